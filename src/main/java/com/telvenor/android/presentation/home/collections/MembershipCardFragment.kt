/*
 * Shows the QR membership card for the card passed in the fragment arguments, and keeps its status
 * current through HomeViewModel. initView reads the card, registers observers, restores the cached
 * reference number from Prefs and, when the card has a qrCode, asks for its status. Status results
 * go through onCardStateChanged to bindCardState, which sets the image URL, the button visibility
 * and the reference label. A "Pending" status can automatically send one card request per screen.
 * The request's response stores the new reference number in Prefs and starts another status check,
 * closing the loop.
 */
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
import com.telvenor.android.presentation.utility.showToast
import com.telvenor.android.presentation.utility.showView
import com.telvenor.gopaymepublic.R
import com.pixplicity.easyprefs.library.Prefs
import org.koin.androidx.viewmodel.ext.android.viewModel

class MembershipCardFragment : ErrorHandlingFragment() {

    private lateinit var binding: FragmentMembershipCardBinding
    private var membershipCard: MyKopratif? = null
    private val cardViewModel by viewModel<HomeViewModel>()
    /**
     * Empty means no card image is available; the image click handler then shows a toast instead
     * of opening the viewer.
     */
    private var cardUrl: String = ""
    /**
     * Persisted under "pref_membership_card_refno" and shown in preference to the reqRefCode from
     * the status response.
     */
    private var refNo: String = ""
    /**
     * Set by every requestCardStatus call, including the manual update button, and never reset in
     * this class. After that, a "Pending" status no longer triggers a request automatically.
     */
    private var cardRequested = false
    override fun getViewModel(): HomeViewModel {
        return cardViewModel
    }

    // ------------------- Business logic --------------

    private fun bindCardState(state: MembershipCardCheckStatusRS) {

        // Stays empty when isStatus is false, so only the reference label changes in that case and
        // the previous cardUrl is kept.
        var originalRef = ""
        if (state.isStatus) {
            binding.tvMembershipCardStatus.text = state.qrStatus
            // Cleared first so that a status without qrFile leaves no stale URL for the click
            // handler.
            cardUrl = ""

            if (!state.qrFile.isNullOrEmpty()) {
                // A bare file name gets the files host (a setting) as a prefix. A value that already
                // contains the host is used as it is.
                val filesUrl = getString(R.string.files_url)
                cardUrl = if (state.qrFile?.contains(filesUrl) == false) {
                    "$filesUrl${state.qrFile ?: ""}"
                } else {
                    state.qrFile ?: ""
                }
                binding.tvStatusWaiting.hideView()
            } else {
                binding.tvStatusWaiting.showView()
            }
            // Also called with an empty cardUrl when there is no file.
            binding.ivImage.loadImageSimple(cardUrl, R.drawable.icn_placeholder_square)

            // A "Pending" status sends a card request once per screen. Its response triggers
            // another status check through onCardRefChanged, which no longer requests again.
            if (state.qrStatus == "Pending") {
                binding.llButtons.hideView()
                if (!cardRequested) requestCardStatus()
            } else if (state.qrStatus == "Inprocess") {
                binding.llButtons.hideView()
            } else {
                binding.llButtons.showView()
            }

            originalRef = state.reqRefCode ?: ""
        }

        // Priority order: the cached or requested refNo, then the response's reqRefCode, then "-".
        // For example, refNo "" with reqRefCode "R1" shows R1.
        if (refNo.isNotEmpty()) {
            binding.tvMembershipCardRefNo.text = refNo
        } else if (originalRef.isNotEmpty()) {
            binding.tvMembershipCardRefNo.text = originalRef
        } else {
            binding.tvMembershipCardRefNo.text = "-"
        }

    }

    /**
     * Does nothing when no card was passed in, so cardRequested stays false in that case.
     */
    private fun requestCardStatus() {
        membershipCard?.let {
            cardRequested = true
            showLoading()
            cardViewModel.membershipCardRequest(it.qrCode ?: "", it.organisationId ?: "")
        }
    }

    private fun setClickListeners() {
        // The card URL is handed to the next screen under the bundle key "url".
        binding.ivImage.setOnClickListener {
            if (cardUrl.isNotEmpty()) {
                val bundle = Bundle()
                bundle.putString("url", cardUrl)
                (activity as HomeActivity).openFragment(499733, bundle)
            } else {
                context?.showToast(getString(R.string.my_kopratif_no_card))
            }
        }

        binding.btnDownloadCard.setOnClickListener {
            // Download reuses the image click path, so it has the same empty-URL toast behaviour.
            binding.ivImage.performClick()
        }

        binding.btnRefreshStatus.setOnClickListener {
            refreshMembershipCard()
        }

        binding.btnUpdateCard.setOnClickListener {
            requestCardStatus()
        }
    }

    private fun updateCardAvailability() {
        // A missing or empty qrCode means there is no card to query; initView skips the status
        // check in the same case.
        if (membershipCard?.qrCode.isNullOrEmpty()) {
            binding.tvQrCode.showView()
            binding.ivImage.loadImageSimple(R.drawable.icn_placeholder_square)
            binding.llCardNotAvailable.hideView()
            binding.tvQrCode.text = getString(R.string.my_kopratif_no_card)
        } else {
            binding.tvQrCode.hideView()
        }
    }

    // ------------------- END ----------------------

    // ------------- INITIALIZE VIEW MODEL --------------
    private fun observeViewModel() {
        // Both observers are bound to viewLifecycleOwner, so they stop when the view is destroyed
        // and are registered again on the next initView.
        cardViewModel.cardStatusResult.observe(viewLifecycleOwner) {
            onCardStateChanged(it)
        }
        cardViewModel.membershipCardRequestResult.observe(viewLifecycleOwner) {
            onCardRefChanged(it)
        }
    }

    /**
     * Null results are ignored, so the loading indicator is hidden only when a non-null status
     * arrives.
     */
    private fun onCardStateChanged(state: MembershipCardCheckStatusRS?) {
        state?.let {
            hideLoading()
            bindCardState(it)
        }
    }

    /**
     * The net effect is that refNo and the stored preference become reqRefCode, or "" when it is
     * null. The follow-up refresh then shows that value, or falls back to the status's own
     * reference.
     */
    private fun onCardRefChanged(response: MembershipCardResponse?) {
        response?.let {
            hideLoading()
            refNo = ""
            Prefs.putString("pref_membership_card_refno", "")

            val refno = it.reqRefCode ?: ""
            refNo = refno
            Prefs.putString("pref_membership_card_refno", refno)
            refreshMembershipCard()
        }
    }

    /**
     * Missing qrCode or organisationId is sent as an empty string.
     */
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
            // The argument key is the MyKopratif class's simple name; without that key
            // membershipCard stays null and the refresh and request actions do nothing.
            if (it.containsKey(MyKopratif::class.java.simpleName)) {
                membershipCard = it.getParcelable(MyKopratif::class.java.simpleName)
            }
        }

        // The observers are registered before the first status check below is sent.
        observeViewModel()
        updateCardAvailability()
        setClickListeners()

        // Restore the cached ref no
        refNo = Prefs.getString("pref_membership_card_refno", "")
        // Without a qrCode no request is made, and the no-card message set by
        // updateCardAvailability remains.
        if (!membershipCard?.qrCode.isNullOrEmpty()) {
            refreshMembershipCard()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment framework adds the returned root view to the
        // container itself.
        binding = FragmentMembershipCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

}
