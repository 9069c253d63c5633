/*
 * Lets a user who cannot log in submit a mobile number and a six-character PIN for a self device
 * check. init reads an optional "agdevice_code" extra, registers the selfDeviceCheckResult
 * observer and wires the buttons. submitLogin validates the input, splits the PIN into single
 * characters, adds the Android ID and the device code, and shows progress before calling the view
 * model. The observer dismisses progress. On success it shows a styled toast and opens the home
 * screen; on failure it shows a plain toast.
 */
package com.telvenor.android.presentation.loginsignup.activities

import android.os.Bundle
import com.telvenor.android.binding.ActivityLoginIssueBinding
import com.telvenor.android.model.SelfDeviceCheckRequest
import com.telvenor.android.presentation.core.BaseActivity
import com.telvenor.android.presentation.loginsignup.LoginSignupViewModel
import com.telvenor.android.presentation.utility.ActivityIntents
import com.telvenor.android.presentation.utility.getAndroidId
import com.telvenor.android.presentation.utility.isValidPhoneNumber
import com.telvenor.android.presentation.utility.showStyledToast
import com.telvenor.android.presentation.utility.showToast
import com.telvenor.android.presentation.utility.startActivityDefaultRequest
import com.telvenor.gopaymepublic.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class LoginIssueActivity : BaseActivity() {
    private lateinit var binding: ActivityLoginIssueBinding
    private val viewModel : LoginSignupViewModel by viewModel()

    /**
     * This starts as an empty string and is nullable because Bundle.getString can return null. It
     * is sent with orEmpty, so a missing or null extra becomes "".
     */
    private var agDeviceCode: String? = ""
    /**
     * This holds the PIN read by the most recent submitLogin call. It is overwritten on every tap.
     */
    private var pin : String = ""

    override fun getErrorSource(): LoginSignupViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginIssueBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    private fun observeResult() {
        // A null emission is skipped, so progress stays visible until a real response arrives.
        viewModel.selfDeviceCheckResult.observe(this) { response ->
            response?.let {
                dismissProgress()

                if (response.isStatus) {
                    showStyledToast(this, response.message.orEmpty())
                    startActivityDefaultRequest(
                            ActivityIntents.createHomeIntent(this, true))
                } else {
                    showToast(this, response.message.orEmpty())
                }
            }
        }
    }

    private fun init() {
        // The value changes only when the extra is present, so an intent without it keeps the
        // empty default.
        if (intent.extras != null && intent.extras?.containsKey("agdevice_code") == true) {
            agDeviceCode = intent?.extras?.getString("agdevice_code")
        }

        observeResult()
        setupClickListeners()
    }

    private fun setupClickListeners() {
        binding.btnContinue.setOnClickListener {
            submitLogin()
        }

        // Clearing empties only the PIN field; the mobile number is left as it is.
        binding.tvClearPIN.setOnClickListener {
            binding.otpView.setText("")
        }
    }

    /**
     * Checks stop at the first failure, in this order: empty mobile, invalid mobile, empty PIN,
     * PIN shorter than 6. For example, a valid mobile with PIN "123" shows error_pin.
     */
    private fun submitLogin() {
        val mobile = binding.edtMobile.text.toString()
        pin = binding.otpView.text.toString()

        if (mobile.isEmpty()) {
            showToast(this, getString(R.string.validation_mobile))

            return
        }

        if (!isValidPhoneNumber(this, mobile)) {
            showToast(this, getString(R.string.error_mobile))

            return
        }

        if (pin.isEmpty()) {
            showToast(this, getString(R.string.validation_pin))

            return
        }

        // Passing this check guarantees that indexes 0 to 5 exist, so the six pin[...] reads below
        // cannot go out of range. For example, "123456" yields the fields "1" through "6".
        if (pin.length < 6) {
            showToast(this, getString(R.string.error_pin))

            return
        }

        // Each PIN digit is sent as its own field
        val digit1 = pin[0].toString()
        val digit2 = pin[1].toString()
        val digit3 = pin[2].toString()
        val digit4 = pin[3].toString()
        val digit5 = pin[4].toString()
        val digit6 = pin[5].toString()

        // The fields follow the constructor order: the action "self_device_check", two fixed
        // strings, the Android ID from getAndroidId, the device code, the mobile number, then the
        // six PIN characters.
        val request = SelfDeviceCheckRequest(
            "self_device_check",
            "YOUR_REG_TOKEN",
            "YOUR_DEVICE_KEY",
            getAndroidId(this),
            agDeviceCode.orEmpty(), mobile,
            digit1,
            digit2,
            digit3,
            digit4,
            digit5,
            digit6)

        // Progress is shown just before the call, and only the selfDeviceCheckResult observer
        // dismisses it.
        showProgress()
        viewModel.performSelfDeviceCheck(request)
    }
}
