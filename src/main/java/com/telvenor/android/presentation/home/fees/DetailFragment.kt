/*
 * Shows one compulsory or optional fee that arrives in the fragment's arguments. onCreateView
 * inflates the views. onViewCreated then reads the argument, sets up the toolbar and fills the
 * text fields from the fee. When the fee has a non-empty JSON breakdown, Gson parses it into a
 * PaymentDetail, and its per-term amounts, balances, paid values and icons fill a second set of
 * views.
 */
package com.telvenor.android.presentation.home.fees

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.gson.Gson
import com.telvenor.android.binding.DetailBinding
import com.telvenor.android.model.CompulsoryOptionalFee
import com.telvenor.android.model.PaymentDetail
import com.telvenor.android.presentation.core.ErrorHandlingFragment
import com.telvenor.android.presentation.utility.formatAmount
import com.telvenor.android.presentation.utility.hideView
import com.telvenor.android.presentation.utility.loadImageSimple
import com.telvenor.android.presentation.utility.showView
import com.telvenor.gopaymepublic.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class DetailFragment : ErrorHandlingFragment() {

    private lateinit var binding: DetailBinding
    private val schoolViewModel: SchoolViewModel by viewModel()
    /**
     * Stays null when the argument is missing, and then bindDetail changes no views.
     */
    private var detail: CompulsoryOptionalFee? = null

    /**
     * Must run after onCreateView, because setupToolbar and bindDetail use the lateinit binding.
     * The key is the simple class name of CompulsoryOptionalFee, so the caller must store the
     * parcelable under that same key.
     */
    private fun readArguments() {
        if (arguments?.containsKey(CompulsoryOptionalFee::class.java.simpleName) == true) {
            detail = arguments?.getParcelable(CompulsoryOptionalFee::class.java.simpleName)
        }
        setupToolbar()
        bindDetail()
    }

    private fun bindDetail() {
        // Safe calls turn missing fields into null text, so a missing amount leaves its view blank
        // instead of throwing.
        detail?.let {
            binding.tvTitle.text = it.feeName
            binding.tvTotalAmount.text = it.totalAmount?.formatAmount()
            binding.tvTerm1Amount.text = it.term1Fee?.formatAmount()
            binding.tvTerm2Amount.text = it.term2Fee?.formatAmount()
            binding.tvTerm1Date.text = it.term1Date?.formatAmount()
            binding.tvTerm1Paid.text = it.term1Paid?.toString()?.formatAmount()
            binding.tvTerm2Paid.text = it.term2Paid?.toString()?.formatAmount()
            binding.tvTerm2Date.text = it.term2Date?.formatAmount()
            binding.tvTerm3Paid.text = it.term3Paid?.toString()?.formatAmount()
            binding.tvTerm3Amount.text = it.term3Fee?.formatAmount()

            // If detailJson is null, the content section is not shown. If it is an empty string,
            // the section is shown, but the titles stay visible and the breakdown views keep their
            // layout values.
            if (it.feeDetails != null) {
                binding.llContent.showView()
                // The per-term breakdown is stored as a JSON string
                if (it.feeDetails!!.isNotEmpty()) {
                    // Gson throws on malformed JSON, and nothing here catches it, so the error
                    // escapes from onViewCreated.
                    val paymentDetail: PaymentDetail = Gson().fromJson(it.feeDetails, PaymentDetail::class.java)

                    binding.llTitles.hideView()

                    binding.tvDetailTerm1.text = "${paymentDetail.term1}".formatAmount()
                    binding.tvDetailTerm2.text = "${paymentDetail.term2}".formatAmount()
                    binding.tvDetailTerm3.text = "${paymentDetail.term3}".formatAmount()
                    binding.tvDetailTerm1Balance.text = "${paymentDetail.term1Balance}".formatAmount()
                    binding.tvDetailTerm2Balance.text = "${paymentDetail.term2Balance}".formatAmount()
                    binding.tvDetailTerm3Balance.text = "${paymentDetail.term3Balance}".formatAmount()
                    binding.tvDetailTerm1Paid.text = "${paymentDetail.term1Paid}".formatAmount()
                    binding.tvDetailTerm2Paid.text = "${paymentDetail.term2Paid}".formatAmount()
                    binding.tvDetailTerm3Paid.text = "${paymentDetail.term3Paid}".formatAmount()

                    // A missing icon URL is passed as an empty string, together with the square
                    // placeholder drawable.
                    binding.ivTerm1.loadImageSimple(paymentDetail.term1Icon ?: "", R.drawable.icn_placeholder_square)
                    binding.ivTerm2.loadImageSimple(paymentDetail.term2Icon ?: "", R.drawable.icn_placeholder_square)
                    binding.ivTerm3.loadImageSimple(paymentDetail.term3Icon ?: "", R.drawable.icn_placeholder_square)
                }
            }
        }
    }

    private fun setupToolbar() {
        binding.layoutToolbar.toolbarTitle.text = getString(R.string.detail)
        binding.layoutToolbar.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white)
        // If the fragment is detached, activity is null and the tap does nothing.
        binding.layoutToolbar.toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        readArguments()
    }

    override fun getViewModel(): SchoolViewModel {
        return schoolViewModel
    }
}
