/*
 * Collects the old PIN, a new PIN and its confirmation, checks them locally, and asks the
 * LoginSignupViewModel to change the PIN. onViewCreated sets up the toolbar, the result observer
 * and the click listeners. Submitting saves the typed new PIN in a field, shows loading and calls
 * changePin. The reply arrives through changePinResult: on success a dialog's confirmation stores
 * a hash built from the phone and new PIN in Prefs and goes back, and on failure the reply message
 * is toasted.
 */
package com.telvenor.android.presentation.loginsignup.changepin

import android.content.DialogInterface
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telvenor.android.binding.ChangePinBinding
import com.telvenor.android.model.LoginUserResponse
import com.telvenor.android.presentation.core.ErrorHandlingFragment
import com.telvenor.android.presentation.loginsignup.LoginSignupViewModel
import com.telvenor.android.presentation.utility.SessionStore
import com.telvenor.android.presentation.utility.showAlertDialogWithDefaults
import com.telvenor.android.presentation.utility.showToast
import com.telvenor.gopaymepublic.R
import com.pixplicity.easyprefs.library.Prefs
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChangePinFragment : ErrorHandlingFragment() {
    private lateinit var binding: ChangePinBinding
    private val viewModelLazy: LoginSignupViewModel by viewModel()

    /**
     * Overwritten on every submit attempt, even one that fails validation.
     * onSuccessDialogConfirmed reads it later, so it must still hold the submitted PIN when that
     * dialog is confirmed.
     */
    private var newPin: String = ""

    private fun showChangeResult(result: LoginUserResponse?) {
        // A null result is ignored, and the loading indicator stays visible in that case.
        result?.let {
            hideLoading()
            if (it.isStatus) {
                context?.showAlertDialogWithDefaults(
                    getString(R.string.app_name_io),
                    getString(R.string.change_pin_success),
                    getString(R.string.ok),
                    positiveListener = ::onSuccessDialogConfirmed
                )
            } else {
                // A null message becomes an empty toast through orEmpty.
                context?.showToast(it.message.orEmpty())
            }
        }
    }

    private fun onSuccessDialogConfirmed(dialog: DialogInterface, index: Int) {
        dialog.dismiss()
        // The hash input joins phone, "/" and newPin; for example, phone 5550100 and PIN 123456
        // give "5550100/123456". The hash replaces any earlier value under this key.
        Prefs.putString("login_email_pin", SessionStore.pinHash(requireViewModel().user?.phone + "/" + newPin))
        activity?.onBackPressed()
    }

    private fun setClickListeners() {
        binding.ivPassword.setOnClickListener(::onVisibilityClicked)
        binding.tvClearPIN.setOnClickListener(::onClearClicked)
        binding.btnSubmit.setOnClickListener(::onSubmitClicked)
    }

    private fun onVisibilityClicked(view: View) {
        togglePinVisibility()
    }

    private fun onClearClicked(view: View) {
        // Only the new and confirm fields are cleared; the old PIN is kept.
        binding.otpView.setText("")
        binding.otpViewConfirm.setText("")
    }

    private fun onSubmitClicked(view: View) {
        validateAndSubmit()
    }

    // A selected icon means the new PIN is shown in plain digits; otherwise it is masked.
    private fun togglePinVisibility() {
        if (binding.ivPassword.isSelected) {
            binding.ivPassword.isSelected = false
            binding.otpView.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        } else {
            binding.ivPassword.isSelected = true
            binding.otpView.inputType = InputType.TYPE_CLASS_NUMBER
        }
    }

    private fun setupToolbar() {
        binding.llToolbarMain.title.text = getString(R.string.change_pin)
        binding.llToolbarMain.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white)
        binding.llToolbarMain.toolbar.setNavigationOnClickListener(::onToolbarBackClicked)
    }

    private fun onToolbarBackClicked(view: View) {
        activity?.onBackPressed()
    }

    private fun observeChangeResult() {
        // Tied to viewLifecycleOwner, so each new view gets its own observer and updates stop when
        // the view is destroyed.
        requireViewModel().changePinResult.observe(viewLifecycleOwner, ::onChangeResult)
    }

    private fun onChangeResult(result: LoginUserResponse?) {
        showChangeResult(result)
    }

    /**
     * Checks run in order and stop at the first failure with one toast: empty old PIN, empty new
     * PIN, a new PIN shorter than 6, empty confirmation, then a mismatch. For example, a new PIN
     * of "12345" fails the length check even when the confirmation matches. Loading and changePin
     * run only when every check passes.
     */
    private fun validateAndSubmit() {
        val oldPin = binding.otpViewOld.text.toString()
        newPin = binding.otpView.text.toString()
        val confirmPin = binding.otpViewConfirm.text.toString()

        if (oldPin.isEmpty()) {
            context?.showToast(getString(R.string.validation_oldpin))
            return
        }

        if (newPin.isEmpty()) {
            context?.showToast(getString(R.string.validation_pin))
            return
        }

        if (newPin.length < 6) {
            context?.showToast(getString(R.string.error_pin))
            return
        }

        if (confirmPin.isEmpty()) {
            context?.showToast(getString(R.string.validation_pin_confirm))
            return
        }

        if (!newPin.contentEquals(confirmPin)) {
            context?.showToast(getString(R.string.error_pin_conflict))
            return
        }

        showLoading()
        requireViewModel().changePin(oldPin, newPin)
    }

    /**
     * Returns the Koin-provided view model, which is created lazily on first access.
     */
    private fun requireViewModel() = this.viewModelLazy

    private fun initView() {
        setupToolbar()
        observeChangeResult()
        setClickListeners()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The root is not attached here because the fragment manager adds it to the container.
        binding = ChangePinBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    /**
     * Hands ErrorHandlingFragment the same view model instance that this fragment uses.
     */
    override fun getViewModel() = requireViewModel()
}
