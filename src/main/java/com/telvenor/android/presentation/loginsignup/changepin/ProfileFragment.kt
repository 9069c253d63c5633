/*
 * Shows the signed-in user's profile details and lets the user turn the account-id field into a QR
 * code. initView wires the toolbar, subscribes to the view model's qrCode LiveData, fills the
 * fields from the profile the host BaseActivity loads, and attaches click listeners. Tapping the
 * QR icon shows loading and asks LoginSignupViewModel to generate a QR from the field text. The
 * observer then hides loading and opens a QrDialog with the bitmap, while two buttons hand numeric
 * screen ids to the host HomeActivity.
 */
package com.telvenor.android.presentation.loginsignup.changepin

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.gson.Gson
import com.telvenor.android.binding.ProfileDetailBinding
import com.telvenor.android.presentation.core.BaseActivity
import com.telvenor.android.presentation.core.ErrorHandlingFragment
import com.telvenor.android.presentation.home.HomeActivity
import com.telvenor.android.presentation.home.extras.QrDialog
import com.telvenor.android.presentation.loginsignup.LoginSignupViewModel
import com.telvenor.android.presentation.utility.DebugLog
import com.telvenor.android.presentation.utility.loadRoundedImageCroppedWithPlaceholder
import com.telvenor.gopaymepublic.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProfileFragment : ErrorHandlingFragment() {
    private lateinit var binding: ProfileDetailBinding

    // Resolved lazily by the dependency-injection library
    private val loginSignupViewModel: LoginSignupViewModel by viewModel()

    private fun setupClickListeners() {
        binding.ivQrCodeAccountId.setOnClickListener {
            view -> onSaveClick(this, view)
        }

        binding.btnManageAccount.setOnClickListener {
            view -> onEditNameClick(this, view)
        }

        binding.btnMembershipCard.setOnClickListener {
            view -> onEditPhoneClick(this, view)
        }
    }

    /**
     * Reads the account-id field at tap time, so it encodes whatever the field currently holds,
     * which populateUserData fills with the profile email.
     */
    private fun onSaveClick(fragment: ProfileFragment, view: View) {
        fragment.showLoading()

        fragment.loginSignupViewModel.generateQr(fragment.binding.edtAccountId.text.toString())
    }

    private fun onEditNameClick(fragment: ProfileFragment, view: View) {
        (fragment.activity as HomeActivity).openScreen(5042)
    }

    private fun onEditPhoneClick(fragment: ProfileFragment, view: View) {
        (fragment.activity as HomeActivity).openScreen(5045)
    }

    private fun populateUserData(){
        // The cast throws if the host is not a BaseActivity; a null profile leaves every field at
        // its layout default.
        val activity = activity as BaseActivity
        val q = activity.loadUserProfile()

        // Update UI elements with user data
        if (q != null) {
            // A null image, email or phone becomes an empty string, while fullName is passed as it
            // is.
            binding.ivProfile.loadRoundedImageCroppedWithPlaceholder(q.image ?: "")
            binding.edtAccountId.setText(q.email ?: "")
            binding.edtName.setText(q.fullName)
            binding.edtMobile.setText(q.phone ?: "")
        }

        if (q != null) {
            DebugLog.logDebug("User: ${Gson().toJson(q)}")

            // Update country
            if (!q.country.isNullOrEmpty()) {
                binding.edtCountry.setText(q.country)
            } else {
                binding.edtCountry.setText(getString(R.string.country_nigeria)) // Default
            }
        }
    }

    private fun setupToolbar() {
        binding.toolbar.tvTitle.text = getString(R.string.str_bottom_menu_5_profile)

        binding.toolbar.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white)

        binding.toolbar.toolbar.setNavigationOnClickListener {
            view -> onToolbarBackClick(this, view)
        }
    }

    private fun onToolbarBackClick(fragment: ProfileFragment, view: View) {
        fragment.activity?.onBackPressed()
    }

    private fun observePhoto() {
        // Observing with viewLifecycleOwner removes the subscription when the view is destroyed,
        // so a re-created view subscribes again in initView without doubling callbacks.
        loginSignupViewModel.qrCode.observe(viewLifecycleOwner) { photo  ->
            onPhotoLoaded(this, photo)
        }
    }

    private fun onPhotoLoaded(fragment: ProfileFragment, photo: Bitmap?) {
        // Null emissions are ignored, so only a generated bitmap hides the loading and opens the
        // dialog.
        if (photo != null) {
            fragment.hideLoading()
            
            // The second QrDialog argument is the current text of the account-id field.
            val amount = fragment.binding.edtAccountId.text.toString()
            val dialog = QrDialog(photo, amount)
            dialog.show(fragment.childFragmentManager, dialog.tag)
        }
    }

    private fun initView() {
        setupToolbar()

        observePhoto()

        populateUserData()

        setupClickListeners()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = ProfileDetailBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // initView runs here because it reads binding and viewLifecycleOwner, which exist only
        // once onCreateView has returned.
        initView()
    }

    /**
     * Hands the same lazily resolved instance to the ErrorHandlingFragment base.
     */
    override fun getViewModel(): LoginSignupViewModel {
        return loginSignupViewModel
    }
}
