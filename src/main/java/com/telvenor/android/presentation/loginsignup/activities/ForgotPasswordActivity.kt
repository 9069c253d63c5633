/*
 * Takes a mobile number, checks it on the device, and sends a forgot-PIN request through the
 * shared LoginSignupViewModel. submitMobile shows progress before sending. The forgotPinResult
 * observer dismisses that progress when a non-null response arrives and then branches on isStatus.
 * On success an alert shows the server message, and its OK button opens the home screen. On
 * failure a toast shows the message and the user stays on this screen.
 */
package com.telvenor.android.presentation.loginsignup.activities

import android.os.Bundle
import com.telvenor.android.binding.ForgotPasswordBinding
import com.telvenor.android.model.ForgotPinPRQ
import com.telvenor.android.presentation.core.BaseActivity
import com.telvenor.android.presentation.loginsignup.LoginSignupViewModel
import com.telvenor.android.presentation.utility.ActivityIntents
import com.telvenor.android.presentation.utility.isValidPhoneNumber
import com.telvenor.android.presentation.utility.showAlertDialogWithDefaults
import com.telvenor.android.presentation.utility.showToast
import com.telvenor.android.presentation.utility.startActivityDefaultRequest
import com.telvenor.gopaymepublic.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class ForgotPasswordActivity : BaseActivity() {
    private lateinit var binding: ForgotPasswordBinding
    private val viewModel: LoginSignupViewModel by viewModel()

    /**
     * BaseActivity reports errors from this view model, which is the same one that produces
     * forgotPinResult.
     */
    override fun getErrorSource(): LoginSignupViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ForgotPasswordBinding.inflate(
                layoutInflater
        )

        setContentView(binding.root)
        
        init()
    }

    private fun observeResult() {
        // A null emission is ignored, so progress is dismissed only when a real response arrives.
        viewModel.forgotPinResult.observe(this) { response ->
            response?.let {
                dismissProgress()
                if (response.isStatus) {
                    // Navigation happens only in the OK handler of this dialog. The home screen
                    // opens after the user dismisses the message, not when the response arrives.
                    showAlertDialogWithDefaults(
                            getString(R.string.app_name_io),
                            response.message.orEmpty(),
                            getString(R.string.ok),
                            { dialog, _ ->
                                dialog.dismiss()
                                startActivityDefaultRequest(
                                        ActivityIntents.createHomeIntent(this, true))
                            })
                } else {
                    showToast(this, response.message.orEmpty())
                }
            }
        }
    }

    private fun init() {
        // The observer is registered before the continue button is wired, so every request sent
        // from a tap has an observer.
        observeResult()
        setupClickListeners()
    }

    private fun setupClickListeners() {
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }

        binding.btnContinue.setOnClickListener {
            submitMobile()
        }
    }

    private fun submitMobile() {
        val mobile = binding.edtMobile.text.toString()
        // An empty field gets its own message. For example, "" shows validation_mobile, while a
        // non-empty number that fails isValidPhoneNumber shows error_mobile.
        if (mobile.isEmpty()) {
            showToast(this, getString(R.string.validation_mobile))
            return
        }
        if (isValidPhoneNumber(this, mobile)) {
            showProgress()
            // The request holds the fixed action "sms_to_repin", two fixed string values and the
            // typed number, in the order the constructor takes them.
            val request = ForgotPinPRQ("sms_to_repin", "YOUR_REG_TOKEN",
                    "YOUR_DEVICE_KEY", mobile)
            viewModel.performForgotPin(request)
        } else {
            showToast(this, getString(R.string.error_mobile))
        }
    }
}
