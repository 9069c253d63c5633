/*
 * Verifies a typed OTP and lets the user request a new one, with a 45-second countdown that hides
 * the resend link while it runs. init registers both result observers, wires the buttons and
 * starts the first countdown. A verification response always shows an alert. Only a successful
 * response's OK button saves the session through SessionStore and opens the home screen. Each
 * resend response restarts the countdown. The single timer lives in countdownTimer and is
 * cancelled in onDestroy.
 */
package com.telvenor.android.presentation.loginsignup.activities

import android.os.Bundle
import android.os.CountDownTimer
import com.telvenor.android.binding.OtpVerificationBinding
import com.telvenor.android.model.OtpVerificationPRQ
import com.telvenor.android.presentation.core.BaseActivity
import com.telvenor.android.presentation.loginsignup.LoginSignupViewModel
import com.telvenor.android.presentation.utility.ActivityIntents
import com.telvenor.android.presentation.utility.SessionStore
import com.telvenor.android.presentation.utility.makeViewInvisible
import com.telvenor.android.presentation.utility.showAlertDialogWithDefaults
import com.telvenor.android.presentation.utility.showView
import com.telvenor.android.presentation.utility.startActivityDefaultRequest
import com.telvenor.gopaymepublic.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class OtpVerificationActivity : BaseActivity() {
    private lateinit var binding: OtpVerificationBinding
    private val viewModel: LoginSignupViewModel by viewModel()
    /**
     * This is null before the first start and after onDestroy. Otherwise it holds the one timer
     * that updates the countdown views.
     */
    private var countdownTimer: CountDownTimer? = null

    override fun getErrorSource(): LoginSignupViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = OtpVerificationBinding.inflate(
            layoutInflater
        )

        setContentView(binding.root)

        init()
    }

    override fun onDestroy() {
        // The timer is cancelled before super.onDestroy so no further ticks write to the views of
        // a destroyed activity.
        countdownTimer?.cancel()
        countdownTimer = null
        super.onDestroy()
    }

    private fun observeViewModel() {
        // The same alert is shown for success and failure. The isStatus branch inside the OK
        // handler decides whether anything happens after the dialog closes.
        viewModel.verificationResult.observe(this) { response ->
            response?.let {
                dismissProgress()
                showAlertDialogWithDefaults(
                    getString(R.string.app_name_io),
                    response.message.orEmpty(),
                    getString(R.string.ok),
                    { dialog, _ ->
                        dialog.dismiss()
                        if (response.isStatus) {

                            // The response itself is saved as the session before the home intent
                            // is started.
                            SessionStore.saveSession(response)
                            startActivityDefaultRequest(ActivityIntents.createHomeIntent(this, true))

                        }
                    })
            }
        }
        // Any non-null resend response, successful or not, restarts the countdown, which hides the
        // resend link again until the timer finishes.
        viewModel.resendOtpResult.observe(this) { response ->
            response?.let {
                dismissProgress()
                showAlertDialogWithDefaults(
                    getString(R.string.app_name_io),
                    response.message.orEmpty(),
                    getString(R.string.ok),
                    { dialog, _ ->
                        dialog.dismiss()
                    })
                startCountdown()
            }
        }
    }

    private fun submitOtp() {
        val otp = binding.otpView.text.toString()

        // The minimum length comes from the otp_length integer resource, and longer input is not
        // rejected. For example, if otp_length were 6, "1234" would show error_otp and send
        // nothing.
        if (otp.length < resources.getInteger(R.integer.otp_length)) {
            showAlertDialogWithDefaults(
                getString(R.string.app_name_io),
                getString(R.string.error_otp),
                getString(R.string.ok),
                { dialog, _ ->
                    dialog.dismiss()
                })

            return
        }

        showProgress()
        // The first field is sent as an empty string, and the second carries the typed OTP.
        val request = OtpVerificationPRQ(
            "",
            otp
        )
        viewModel.verifyOtp(request)
    }

    /**
     * Nothing is checked here. A tap can only come through tvResendCode, which each tick keeps
     * invisible while the countdown runs.
     */
    private fun requestResend() {
        showProgress()
        viewModel.resendOtp()
    }

    // Shows the remaining seconds, then lets the user request a new code
    private fun startCountdown() {
        // Each call cancels an earlier timer before starting a new one, so only one timer
        // updates the views.
        countdownTimer?.cancel()
        // The timer runs for 45000 ms and ticks every 1000 ms. Seconds come from integer division:
        // 9500 ms gives 9 and is shown as "00:09", while 12000 ms gives "00:12". The minutes part
        // stays "00" because the value never exceeds 45 seconds.
        countdownTimer = object : CountDownTimer(45000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.tvSeconds.showView()
                binding.tvResendCode.makeViewInvisible()

                val seconds = millisUntilFinished / 1000
                val secondsStr = if (seconds < 10) "0$seconds" else "$seconds"
                binding.tvSeconds.text = ("00:$secondsStr")
            }

            // When the time runs out, the seconds label is hidden and the resend link becomes
            // visible, which is the only time resend can be tapped.
            override fun onFinish() {
                binding.tvSeconds.makeViewInvisible()
                binding.tvResendCode.showView()
            }
        }.start()
    }

    private fun setupClickListeners() {
        binding.btnVerify.setOnClickListener {
            submitOtp()
        }

        binding.tvResendCode.setOnClickListener {
            requestResend()
        }

        binding.ivBack.setOnClickListener {
            onBackPressed()
        }
    }


    private fun init() {
        observeViewModel()
        setupClickListeners()
        // Starting the timer here means the resend link is hidden from the first tick after the
        // screen opens.
        startCountdown()
    }
}
