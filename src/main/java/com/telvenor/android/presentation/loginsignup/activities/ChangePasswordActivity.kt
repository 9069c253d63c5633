/*
 * Collects the current password, a new one and its confirmation, checks them on the device, and
 * asks the shared LoginSignupViewModel to change the password. onCreate inflates the binding
 * before init, because init and every listener read views from it. validateAndSubmit shows
 * progress and sends the request, and the observer set up in observeResult dismisses that progress
 * when a non-null result arrives. On success the server message appears as a styled toast and the
 * screen closes; on failure a plain toast appears and the screen stays open for another try.
 */
package com.telvenor.android.presentation.loginsignup.activities

import android.os.Bundle
import android.view.MenuItem
import androidx.core.content.ContextCompat
import com.telvenor.android.binding.ChangePasswordBinding
import com.telvenor.android.presentation.core.BaseActivity
import com.telvenor.android.presentation.loginsignup.LoginSignupViewModel
import com.telvenor.android.presentation.utility.isValidPassword
import com.telvenor.android.presentation.utility.passwordsMatch
import com.telvenor.android.presentation.utility.showStyledToast
import com.telvenor.android.presentation.utility.showToast
import com.telvenor.gopaymepublic.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChangePasswordActivity : BaseActivity() {
    private lateinit var binding: ChangePasswordBinding
    private val viewModel: LoginSignupViewModel by viewModel()

    /**
     * BaseActivity reports errors from this view model, which is the same instance whose
     * change-password result this screen observes.
     */
    override fun getErrorSource(): LoginSignupViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ChangePasswordBinding.inflate(
                layoutInflater
        )

        setContentView(binding.root)

        init()
    }


    private fun observeResult() {
        // The observer is tied to this activity's lifecycle, and a null emission is skipped, so
        // progress stays visible until a non-null response arrives.
        viewModel.changePasswordResult.observe(this) { response ->

            response?.let { f ->
                dismissProgress()

                // For example, a response with isStatus true and message "Updated" shows "Updated"
                // and finishes the activity, while isStatus false keeps the form filled so the
                // user can correct it.
                if (f.isStatus) {
                    showStyledToast(this, f.message.orEmpty())
                    this@ChangePasswordActivity.finish()
                } else {
                    showToast(this, f.message.orEmpty())
                }
            }
        }
    }

    private fun init() {

        binding.toolbar.toolbar.let {
            setupToolbar(it,
                    getString(R.string.change_password), true,
                    -1,
                    ContextCompat.getColor(this, R.color.colorPrimary), R.drawable.ic_arrow_back_white)
        }

        // The result observer is registered before the update button is wired, so a tap never
        // sends a request that nothing observes.
        observeResult()
        setupClickListeners()
    }

    private fun setupClickListeners() {
        binding.backImage.setOnClickListener {
            onBackPressed()
        }

        binding.updateButton.setOnClickListener {
            validateAndSubmit()
        }
    }


    /**
     * Checks run in a fixed order and return at the first failure, so each tap shows at most one
     * toast. For example, an empty current password stops at the first check even if the new
     * passwords differ.
     */
    private fun validateAndSubmit() {
        val currentPassword = binding.currentPassword.text.toString()
        val newPassword = binding.newPassword.text.toString()
        val confirmPassword = binding.confirmPassword.text.toString()
        // The current password is only checked for being non-empty. Its format is not validated
        // here.
        if (currentPassword.isEmpty()) {
          showToast(this,getString(R.string.validation_current_password))
            return
        }
        if (!isValidPassword(this, newPassword)) {
        showToast(this,getString(R.string.error_password))
            return
        }
        // The confirmation gets the same error text as the new password, so the message alone does
        // not say which field failed.
        if (!isValidPassword(this, confirmPassword)) {
            showToast(this,getString(R.string.error_password))
            return
        }
        // This runs only when both values pass isValidPassword, so a mismatch toast always refers
        // to two well-formed passwords.
        if (!passwordsMatch(this, newPassword, confirmPassword)) {
            showToast(this,getString(R.string.error_new_password_conflict))
            return
        }


        // Progress is shown before the call, and only the changePasswordResult observer dismisses
        // it.
        showProgress()
        viewModel.changePassword(currentPassword, newPassword)

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's home button behaves like back, but the item is still passed to super and
        // its result is returned.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
