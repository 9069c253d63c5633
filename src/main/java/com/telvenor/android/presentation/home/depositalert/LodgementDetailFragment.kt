/*
 * Shows one deposit alert, which is passed in the fragment arguments as a Parcelable keyed by the
 * DepositAlert class's simple name. The alert is shown at once and then refreshed from the view
 * model by its deposit id. The observer on depositAlertDetail rebinds the screen with the first
 * returned record, so bindLodgement runs twice: first with the passed data, then with the fetched
 * data. Tapping the slip image opens the slip through openFaqDocument.
 */
package com.telvenor.android.presentation.home.depositalert

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telvenor.android.binding.DepositAlertDetailBinding
import com.telvenor.android.model.DepositAlert
import com.telvenor.android.presentation.core.ErrorHandlingFragment
import com.telvenor.android.presentation.utility.DateUtils
import com.telvenor.android.presentation.utility.formatAmountWithDefault
import com.telvenor.android.presentation.utility.hideView
import com.telvenor.android.presentation.utility.loadImageSimple
import com.telvenor.android.presentation.utility.loadRoundedImageSimple
import com.telvenor.android.presentation.utility.openFaqDocument
import com.telvenor.android.presentation.utility.showView
import com.telvenor.gopaymepublic.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class LodgementDetailFragment : ErrorHandlingFragment() {
    private lateinit var binding: DepositAlertDetailBinding
    private val depositAlertViewModel: DepositAlertViewModel by viewModel()
    
    override fun getViewModel(): DepositAlertViewModel = depositAlertViewModel
    
    /**
     * Holds the alert on screen, and is replaced by the first fetched record when the detail
     * request succeeds.
     */
    private var lodgement: DepositAlert? = null
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after onCreateView, so binding is ready and viewLifecycleOwner can be
        // observed.
        initView()
    }
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DepositAlertDetailBinding.inflate(inflater, container, false)
        return binding.root
    }
    
    private fun prepare() {
    }
    
    private fun initView() {
        setupToolbar()
        
        // Without the alert there is nothing to show or fetch, so the screen leaves through back
        // navigation.
        if (arguments?.containsKey(DepositAlert::class.java.simpleName) == true) {
            lodgement = arguments?.getParcelable(DepositAlert::class.java.simpleName)
            
            // The observer is attached before loadDetail sends the request, so the response is
            // handled once it arrives.
            observeData()
            bindLodgement()
            prepare()
            loadDetail()
            
            // Open the slip document
            binding.ivImage.setOnClickListener {
                // A missing slip is passed on as an empty string.
                context?.openFaqDocument(lodgement?.slip.orEmpty())
            }
        } else {
            activity?.onBackPressed()
        }
    }
    
    private fun setupToolbar() {
        binding.toolbar.tvTitle.text = getString(R.string.deposit_alert_detail)
        binding.toolbar.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white)
        binding.toolbar.toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
    }
    
    private fun bindLodgement() {
        // Every field comes from the current lodgement, and when it is null the views are left
        // unchanged.
        lodgement?.let { item ->
            binding.ivProfile.loadRoundedImageSimple(
                item.organisationLogo ?: "",
                R.drawable.icn_placeholder_square
            )
            
            // Show slip if available
            if (!item.slip.isNullOrEmpty()) {
                binding.llSlip.showView()
                // A slip whose string contains .pdf anywhere shows a PDF icon and a note instead
                // of being loaded as an image.
                if (item.slip?.contains(".pdf") == true) {
                    binding.tvPdfNote.showView()
                    binding.ivImage.setImageResource(R.drawable.pdf)
                } else {
                    binding.ivImage.loadImageSimple(
                        item.slip ?: "",
                        R.drawable.icn_placeholder_square
                    )
                }
            } else {
                binding.llSlip.hideView()
            }
            
            // Date formatting
            binding.tvCreateDate.text = item.date?.let { date ->
                DateUtils.reformatDate(
                    date,
                    "dd.MM.yyyy",
                    "dd MMMMM yyyy"
                )
            }
            
            binding.tvOrgName.text = item.organisationName
            binding.tvRef.text = item.depositCode
            binding.tvBankRank.text = item.bank
            // A null note shows as empty text, while the other fields are set exactly as they are.
            binding.tvNote.text = item.notes ?: ""
            binding.tvStatus.text = item.getStatusLabel()
            
            // Amount
            binding.tvAmount.text = item.amount?.let { amount ->
                amount.formatAmountWithDefault()
            }
        }
    }
    
    private fun observeData() {
        depositAlertViewModel.depositAlertDetail.observe(viewLifecycleOwner) { v ->
            v?.let {
                // Loading is hidden for any non-null result, whether the request succeeded or not.
                hideLoading()
                if (it.success) {
                    // Only the first record is used, and an empty or null list keeps the alert
                    // that came in the arguments.
                    if (!it.records.isNullOrEmpty()) {
                        lodgement = it.records?.get(0)
                        bindLodgement()
                    }
                }
            }
        }
    }
    
    private fun loadDetail() {
        showLoading()
        // The id is converted to a string for the request, and the showLoading call here is
        // matched by hideLoading in observeData.
        depositAlertViewModel.loadDepositAlertDetail(lodgement?.depositId.toString())
    }
}
