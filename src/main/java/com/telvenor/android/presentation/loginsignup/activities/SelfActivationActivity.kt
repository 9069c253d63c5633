/*
 * Collects a mobile number and a six-character PIN, validates them, and sends a self-activation
 * request through LoginSignupViewModel, whose result LiveData is observed to store the user and
 * open the home screen. The pin field is state shared across time: attemptSelfActivation writes it
 * before the request goes out, and the observer reads it only when the asynchronous response
 * arrives, to store a hash of the returned phone and that PIN. For this reason the observer is
 * registered in init before any click can trigger a request.
 */
package com.telvenor.android.presentation.loginsignup.activities

import android.os.Bundle
import com.telvenor.android.binding.SelfActivationBinding
import com.telvenor.android.model.SelfActivationRequest
import com.telvenor.android.presentation.core.BaseActivity
import com.telvenor.android.presentation.loginsignup.LoginSignupViewModel
import com.telvenor.android.presentation.utility.ActivityIntents
import com.telvenor.android.presentation.utility.SessionStore
import com.telvenor.android.presentation.utility.getAndroidId
import com.telvenor.android.presentation.utility.isValidPhoneNumber
import com.telvenor.android.presentation.utility.showStyledToast
import com.telvenor.android.presentation.utility.showToast
import com.telvenor.android.presentation.utility.startActivityDefaultRequest
import com.telvenor.gopaymepublic.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.pixplicity.easyprefs.library.Prefs

/**
 * Activity for handling self activation
 */
class SelfActivationActivity : BaseActivity() {

    /**
     * Assigned in onCreate before init runs, so the observers and click listeners that touch it
     * are set up only after inflation.
     */
    private lateinit var binding: SelfActivationBinding
    private val viewModel: LoginSignupViewModel by viewModel()

    override fun getErrorSource(): LoginSignupViewModel = viewModel

    /**
     * Keeps the PIN from the most recent submit attempt so the result observer can still read it
     * after the response arrives.
     */
    private var pin = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SelfActivationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    /**
     * Init
     */
    private fun init() {
        observeViewModel()
        setupClickListeners()
    }

    /**
     * Observe view model result
     */
    private fun observeViewModel() {
        // Null emissions are skipped entirely, so in that case the progress indicator is not
        // dismissed here.
        viewModel.selfActivationResult.observe(this, { response->
            response?.let {
                dismissProgress()
                if(it.success) {
                    showStyledToast(this, it.message ?: "")
                    it.user?.let { user ->
                        if(pin.isNotEmpty())
                            // Hashes the string "phone/pin" built from the returned user's phone.
                            // For example, phone "0700" with PIN "123456" hashes "0700/123456",
                            // and a null phone gives "/123456".
                            Prefs.putString("login_email_pin", SessionStore.pinHash("${user.phone ?: ""}/${pin}"))

                        SessionStore.saveUser(user)
                        SessionStore.saveUserProfile(user)
                    }
                    if(it.success)
                        startActivityDefaultRequest(this, ActivityIntents.createHomeIntent(this, true))
                } else {
                    showToast(this, it.message ?: "")
                }
            }
        })
    }

    /**
     * Attempt submitting the self activation request
     */
    private fun attemptSelfActivation() {
        val phone = binding.edtMobile.text.toString()
        // Read before any validation, so pin is overwritten even when a later check fails and
        // returns early.
        pin = binding.otpView.text.toString()

        if(phone.isEmpty()) {
            showToast(this, getString(R.string.validation_mobile))
            return
        }

        if(!isValidPhoneNumber(this, phone)) {
            showToast(this, getString(R.string.error_mobile))
            return
        }

        if(pin.isEmpty()) {
            showToast(this, getString(R.string.validation_pin))
            return
        }

        // Only a minimum length is enforced. A longer PIN passes, and characters after the sixth
        // are not sent.
        if(pin.length < 6) {
            showToast(this, getString(R.string.error_pin))
            return
        }

        // Each of the first six characters goes into its own one-character request field.
        val pin1 = pin[0]
        val pin2 = pin[1]
        val pin3 = pin[2]
        val pin4 = pin[3]
        val pin5 = pin[4]
        val pin6 = pin[5]

        showProgress()
        val request = SelfActivationRequest(
            action = "self_activation",
            client_id = "YOUR_CLIENT_ID",
            client_secret = "YOUR_CLIENT_SECRET",
            username = phone,
            pin_one = "$pin1",
            pin_two = "$pin2",
            pin_three = "$pin3",
            pin_four = "$pin4",
            pin_five = "$pin5",
            pin_six = "$pin6",
            device_id = getAndroidId(this)
        )

        // Nothing is returned here; the outcome arrives through selfActivationResult, which
        // observeViewModel handles.
        viewModel.performSelfActivation(request)
    }

    /**
     * Setup click listeners
     */
    private fun setupClickListeners() {
        binding.tvClearPIN.setOnClickListener {
            // This only empties the view; pin keeps its previous value until the next submit reads
            // the field again.
            binding.otpView.setText("")
        }

        binding.btnContinue.setOnClickListener {
            attemptSelfActivation()
        }
    }
}
