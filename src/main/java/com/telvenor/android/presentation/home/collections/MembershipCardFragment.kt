package com.telvenor.android.presentation.home.collections

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telvenor.android.binding.FragmentMembershipCardBinding
import com.telvenor.android.model.MembershipCardCheckStatusRS
import com.telvenor.android.model.MembershipCardResponse
import com.telvenor.android.model.MyKopratif
import com.telvenor.android.presentation.core.ErrorHandlingFragment
import com.telvenor.android.presentation.home.HomeActivity
import com.telvenor.android.presentation.home.HomeViewModel
import com.telvenor.android.presentation.utility.hideView
import com.telvenor.android.presentation.utility.loadImageSimple
import com.telvenor.android.presentation.utility.loadImageSimpleWithPlaceholder
import com.telvenor.android.presentation.utility.showToast
import com.telvenor.android.presentation.utility.showView
import com.telvenor.gopaymepublic.R
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Shows a membership card QR image and its request status, driven by the card passed in the
 * fragment arguments.
 */
class MembershipCardFragment : ErrorHandlingFragment() {

    private lateinit var binding: FragmentMembershipCardBinding
    private var membershipCard: MyKopratif? = null
    private val cardViewModel by viewModel<HomeViewModel>()
    private var cardUrl: String = ""
    private var refNo: String = ""
    override fun getViewModel(): HomeViewModel {
        return cardViewModel
    }

    // ------------------- Business logic --------------

    private fun bindCardState(state: MembershipCardCheckStatusRS) {

        // Stays empty when the status call fails, so the reference falls back to refNo or "-".
        var originalRef = ""
        if (state.status()) {
            binding.statusView.text = state.qrStatus
            cardUrl = ""

            if (!state.qrFile.isNullOrEmpty()) {
                // A bare file name gets the files host as a prefix. A value that already contains
                // the host is used as it is.
                cardUrl = if (state.qrFile?.contains("https://files.example/") == false) {
                    "https://files.example/${state.qrFile ?: ""}"
                } else {
                    state.qrFile ?: ""
                }
                hideView(binding.tvStatusWaiting)
            } else {
                showView(binding.tvStatusWaiting)
            }
            loadImageSimple(binding.ivImage, cardUrl, R.drawable.icn_placeholder_square)

            // A "Pending" status sends a new card request right away. Its response then triggers
            // another status check through onCardRefChanged.
            if (state.qrStatus == "Pending") {
                hideView(binding.llButtons)
                requestCardStatus()
            } else if (state.qrStatus == "Inprocess") {
                hideView(binding.llButtons)
            } else {
                showView(binding.llButtons)
            }

            originalRef = state.reqRefCode ?: ""
        }

        // The reference comes from the latest request response or the cache first, then from the
        // status response, and "-" otherwise.
        if (refNo.isNotEmpty()) {
            binding.refNoView.text = refNo
        } else if (originalRef.isNotEmpty()) {
            binding.refNoView.text = originalRef
        } else {
            binding.refNoView.text = "-"
        }

    }

    /**
     * Does nothing when no card was passed in, so no loading indicator is shown without a matching
     * response.
     */
    private fun requestCardStatus() {
        membershipCard?.let {
            showLoading()
            cardViewModel.membershipCardRequest(it.qrCode ?: "", it.organisationId ?: "")
        }
    }

    private fun setClickListeners() {
        binding.ivImage.setOnClickListener {
            if (cardUrl.isNotEmpty()) {
                val bundle = Bundle()
                bundle.putString("url", cardUrl)
                (activity as HomeActivity).openFragment(499733, bundle)
            } else {
                context?.showToast(getString(R.string.my_kopratif_no_card))
            }
        }

        binding.downloadCardButton.setOnClickListener {
            // Download reuses the image tap, so it opens the card URL or shows the no-card toast.
            binding.ivImage.performClick()
        }

        binding.refreshStatusButton.setOnClickListener {
            refreshMembershipCard()
        }

        binding.updateCardButton.setOnClickListener {
            requestCardStatus()
        }
    }

    private fun updateCardAvailability() {
        // Without a qrCode, the placeholder and no-card text are shown, and initView skips the
        // status refresh.
        if (membershipCard?.qrCode.isNullOrEmpty()) {
            showView(binding.tvQrCode)
            loadImageSimpleWithPlaceholder(binding.ivImage, R.drawable.icn_placeholder_square)
            hideView(binding.llCardNotAvailable)
            binding.tvQrCode.text = getString(R.string.my_kopratif_no_card)
        } else {
            hideView(binding.tvQrCode)
        }
    }

    // ------------------- END ----------------------

    // ------------- INITIALIZE VIEW MODEL --------------
    private fun observeViewModel() {
        cardViewModel.cardStatusResult.observe(viewLifecycleOwner) {
            onCardStateChanged(it)
        }
        cardViewModel.membershipCardRequestResult.observe(viewLifecycleOwner) {
            onCardRefChanged(it)
        }
    }

    private fun onCardStateChanged(state: MembershipCardCheckStatusRS?) {
        state?.let {
            hideLoading()
            bindCardState(it)
        }
    }

    private fun onCardRefChanged(response: MembershipCardResponse?) {
        response?.let {
            hideLoading()
            // refNo and the stored value are cleared before the new reference is written, so an
            // empty reqRefNum leaves both empty.
            refNo = ""
            d.b.a.a.a.g("pref_membership_card_refno", "")

            val refno = it.reqRefNum ?: ""
            refNo = refno
            d.b.a.a.a.g("pref_membership_card_refno", refno)
            // A status check follows every request response, so the screen reflects the new
            // request.
            refreshMembershipCard()
        }
    }

    private fun refreshMembershipCard() {
        membershipCard?.let {
            showLoading()
            cardViewModel.checkMembershipCardStatus(it.qrCode ?: "", it.organisationId ?: "")
        }
    }

    // ------------- END -------------


    private fun initView() {

        // Read the card passed in the arguments
        arguments?.let {
            // The argument key is the class simple name, so the sender must use the same key.
            if (it.containsKey(MyKopratif::class.java.simpleName)) {
                membershipCard = it.getParcelable(MyKopratif::class.java.simpleName)
            }
        }

        observeViewModel()
        updateCardAvailability()
        setClickListeners()

        // Restore the cached ref no
        refNo = d.b.a.a.a.d("pref_membership_card_refno", "")
        // The first status check happens only when the card has a QR code. Observers are attached
        // earlier so its result is received.
        if (!membershipCard?.qrCode.isNullOrEmpty()) {
            refreshMembershipCard()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        binding = FragmentMembershipCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

}
