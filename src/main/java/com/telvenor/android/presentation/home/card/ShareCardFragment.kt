/*
 * Shares one card with another user identified by a phone number. initView requires a UserCardItem
 * in the arguments and leaves at once without one; only after that check are the observers and
 * button listeners attached. Verify looks up the phone through cardShareVerify and fills the
 * customer panel from the response. Submit sends cardShare with the card id and the phone number.
 * Both actions read the phone field on their own, so submitting does not require a prior verify.
 * The share result is shown in a dialog, and dismissing it closes the screen only on success.
 */
package com.telvenor.android.presentation.home.card

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telvenor.android.binding.ShareCardBinding
import com.telvenor.android.model.ShareCardResponse
import com.telvenor.android.model.ShareCardVerifyRS
import com.telvenor.android.model.UserCardItem
import com.telvenor.android.presentation.core.BaseViewModel
import com.telvenor.android.presentation.core.ErrorHandlingFragment
import com.telvenor.android.presentation.home.HomeViewModel
import com.telvenor.android.presentation.utility.loadRoundedImageSimple
import com.telvenor.android.presentation.utility.showAlertDialogWithDefaults
import com.telvenor.android.presentation.utility.showToast
import com.telvenor.android.presentation.utility.showView
import com.telvenor.gopaymepublic.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class ShareCardFragment : ErrorHandlingFragment() {

    private val viewModel by viewModel<HomeViewModel>()
    private lateinit var binding: ShareCardBinding

    /**
     * Set from the arguments in initView, and read only for its cardId when the share is
     * submitted.
     */
    private var cardDetails: UserCardItem? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ShareCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
    }

    override fun getViewModel(): BaseViewModel {
        return viewModel
    }

    private fun showVerifiedDetails(verifiedData: ShareCardVerifyRS) {
        // An unsuccessful response, or one with null records, leaves the customer panel untouched.
        if (verifiedData.success) {
            verifiedData.records?.let {
                binding.llAfterVerify.showView()

                binding.tvTitle1.text = "Customer Code"
                binding.tvTitle2.text = "Customer Name"
                binding.tvTitle3.text = "Customer Phone"

                binding.tvTitle1Value.text = it.code ?: ""
                // Null parts become empty strings around the fixed space. For example, firstname
                // "Ana" with surname null shows "Ana " with a trailing space.
                binding.tvTitle2Value.text = "${it.firstname ?: ""} ${it.surname ?: ""}"
                binding.tvTitle3Value.text = it.phone ?: ""

                binding.ivProfile.loadRoundedImageSimple(it.photo ?: "", R.drawable.icn_placeholder_square)
            }
        }
    }

    /**
     * Called only after initView has accepted the arguments, so the buttons stay inert on a screen
     * that is already leaving.
     */
    private fun setupListeners() {
        binding.btnVerify.setOnClickListener { onVerifyClicked(it) }
        binding.btnSubmit.setOnClickListener { onSubmitClicked(it) }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onVerifyClicked(view: View) {
        verifyCardNumber()
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onSubmitClicked(view: View) {
        submitVerification()
    }

    private fun submitVerification() {
        val phoneNumber = binding.edtPhone.text.toString()
        // Only an empty field is rejected. A field holding just spaces passes and is sent as
        // typed.
        if (phoneNumber.isEmpty()) {
            context?.let { it.showToast(getString(R.string.error_empty)) }
            return
        }

        // The loading state stays up until cardShareResult emits and onVerifyError hides it.
        showLoading()
        viewModel.cardShare(cardDetails?.cardId ?: "", phoneNumber)
    }

    private fun setupHeader() {
        binding.toolbarMain.tvTitle.text = getString(R.string.share_card)
        binding.toolbarMain.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white)
        binding.toolbarMain.toolbar.setNavigationOnClickListener { onBackClicked(it) }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onBackClicked(view: View) {
        activity?.onBackPressed()
    }

    private fun verifyCardNumber() {
        val phoneNumber = binding.edtPhone.text.toString()
        if (phoneNumber.isEmpty()) {
            context?.let { it.showToast(getString(R.string.error_empty)) }
            return
        }

        // onVerifyResult hides the loading state once cardShareVerifyResult emits a non-null
        // response.
        showLoading()
        viewModel.cardShareVerify(phoneNumber)
    }

    private fun observeViewModel() {
        // Both observers are tied to the view lifecycle, so they detach when the view is
        // destroyed.
        viewModel.cardShareVerifyResult.observe(viewLifecycleOwner) { onVerifyResult(it) }
        viewModel.cardShareResult.observe(viewLifecycleOwner) { onVerifyError(it) }
    }

    private fun onVerifyResult(response: ShareCardVerifyRS?) {
        response?.let {
            hideLoading()
            showVerifiedDetails(it)
        }
    }

    /**
     * Handles every share result, success or failure: it hides loading and shows the server
     * message, or an empty message if it is null.
     */
    private fun onVerifyError(response: ShareCardResponse?) {
        response?.let {
            hideLoading()
            context?.showAlertDialogWithDefaults(
                getString(R.string.app_name),
                response.message ?: "",
                getString(R.string.ok),
                { dialogInterface, which ->
                    onVerifyErrorConfirmed(response, dialogInterface, which)
                }
            )
        }
    }

    private fun onVerifyErrorConfirmed(response: ShareCardResponse, dialogInterface: DialogInterface, @Suppress("UNUSED_PARAMETER") which: Int) {
        dialogInterface.dismiss()
        // On success, dismissing the dialog leaves the screen. On failure the form stays so the
        // user can try again.
        if (response.success) {
            activity?.onBackPressed()
        }
    }

    private fun initView() {
        setupHeader()

        // A missing bundle and a bundle without the key both trigger a back press and return
        // early, so the observers and listeners are never attached. The header has already been
        // set at that point.
        arguments?.let {
            if (it.containsKey(UserCardItem::class.java.simpleName)) {
                cardDetails = it.getParcelable(UserCardItem::class.java.simpleName)
            } else {
                // no details passed, go back
                activity?.onBackPressed()
                return
            }
        } ?: run {
            // no details passed, go back
            activity?.onBackPressed()
            return
        }

        observeViewModel()
        setupListeners()
    }
}
