/*
 * Drives the account screen: a profile card built from the stored user, a RecyclerView menu of
 * numbered entries, and a logout confirmation. onViewReady binds the cached profile, registers
 * observers on LoginSignupViewModel, and attaches the listeners and the menu. Then, when the
 * network is up, it shows progress and asks the view model for a fresh profile. The
 * userProfileResult observer dismisses progress and, on success, writes the user to SessionStore
 * and rebinds the card. Menu taps and card taps pass numeric screen ids to the host HomeActivity.
 */
package com.telvenor.android.presentation.loginsignup.changepin

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.gson.Gson
import com.telvenor.android.binding.FragmentProfileBinding
import com.telvenor.android.model.SettingMenuItem
import com.telvenor.android.presentation.core.BaseActivity
import com.telvenor.android.presentation.core.ErrorHandlingFragment
import com.telvenor.android.presentation.home.HomeActivity
import com.telvenor.android.presentation.home.extras.ImagePreviewDialog
import com.telvenor.android.presentation.home.extras.QrDialog
import com.telvenor.android.presentation.home.adapters.ImageItemAdapter
import com.telvenor.android.presentation.loginsignup.LoginSignupViewModel
import com.telvenor.android.presentation.loginsignup.activities.ChangePasswordActivity
import com.telvenor.android.presentation.utility.CustomLinearLayoutManager
import com.telvenor.android.presentation.utility.DebugLog
import com.telvenor.android.presentation.utility.SessionStore
import com.telvenor.android.presentation.utility.isNetworkAvailable
import com.telvenor.android.presentation.utility.loadRoundedImageCroppedWithPlaceholder
import com.telvenor.android.presentation.utility.showAlertDialog
import com.telvenor.android.presentation.utility.showToast
import com.telvenor.gopaymepublic.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class AccountMenuFragment : ErrorHandlingFragment() {
    private lateinit var binding: FragmentProfileBinding
    private var menuAdapter: ImageItemAdapter? = null

    // Resolved lazily by the dependency-injection library
    private val loginSignupViewModel: LoginSignupViewModel by viewModel()

    /**
     * Skipped entirely when the fragment is detached or offline, leaving the card showing only the
     * cached profile.
     */
    private fun refreshSession() {
        val hostActivity = activity
        if (hostActivity != null && hostActivity.isNetworkAvailable()) {
            // Progress is shown only while the activity is not finishing, the same check the
            // observer makes before dismissing it.
            if (!hostActivity.isFinishing) {
                (hostActivity as BaseActivity).showProgress()
            }
            loginSignupViewModel.getUserProfileRemote()
        }
    }

    private fun onViewReady() {
        setupPlaceholder()
        // The cached profile is bound first so the card is filled before the refresh started in
        // refreshSession returns.
        bindUserInfo()
        observeViewModel()
        setupButtons()
        setupMenu()

        refreshSession()

        val q = loginSignupViewModel.currentUser
                    if (q != null) {
                        DebugLog.logDebug("User: ${Gson().toJson(q)}")
                    }
    }

    private fun logoutUser() {
        val activity = activity as BaseActivity
        activity.logout()
    }

    private fun setupMenu() {
        // Each entry's id is what the adapter's click handler switches on; 5025 has no branch, so
        // tapping it falls through to the coming-soon toast.
        val items = ArrayList<SettingMenuItem>()
        items.add(SettingMenuItem(5044, getString(R.string.change_photo), R.drawable.ic_change_photo))
        items.add(SettingMenuItem(5043, getString(R.string.change_pin), R.drawable.ic_change_pin))
        items.add(SettingMenuItem(5072, getString(R.string.change_password), R.drawable.ic_change_pin))
        items.add(SettingMenuItem(6022, getString(R.string.bookmarks), R.drawable.ic_menu_bookmark))
        items.add(SettingMenuItem(5025, getString(R.string.help_desk), R.drawable.icn_m_faqs))

        items.add(SettingMenuItem(5070, getString(R.string.logout), R.drawable.ic_logout))

        // Initialize the adapter
        menuAdapter = ImageItemAdapter { item ->
            when (item.id) {
                // Ids 5044, 5043 and 6022 are forwarded unchanged to HomeActivity.openScreen; the
                // cast throws if the host is null or another activity.
                5044 -> {
                    (activity as HomeActivity).openScreen(5044)
                }
                5043 -> {
                    (activity as HomeActivity).openScreen(5043)
                }
                6022 -> {
                    (activity as HomeActivity).openScreen(6022)
                }
                5072 -> startActivity(Intent(requireContext(), ChangePasswordActivity::class.java))
                // 5070 only asks for confirmation; the logout itself happens in onLogoutYes.
                5070 -> {
                        showLogoutDialog()
                }

                else -> {
                    context?.showToast(getString(R.string.coming_soon))
                }
            }
        }
        // The list is built fresh on each call, so calling setupMenu again replaces the adapter
        // rather than appending entries.
        menuAdapter?.appendItems(items)

        // Setup RecyclerView
        binding.recyclerView.layoutManager = CustomLinearLayoutManager(context)
        binding.recyclerView.adapter = menuAdapter
    }

    private fun setupButtons() {
        binding.ivProfile.setOnClickListener {
                view -> onEditPhotoClick(this, view)
        }

        binding.ivProfileEdit.setOnClickListener {
                view -> onChangePhotoClick(this, view)
        }

        binding.cardViewProfile.setOnClickListener {
                view -> onProfileCardClick(this, view)
        }
    }

    private fun onEditPhotoClick(fragment: AccountMenuFragment, view: View) {
        val currentUser = fragment.loginSignupViewModel.currentUser
        // Starts empty and becomes the user's image only when a current user exists; a null image
        // then also falls back to "" for the dialog.
        var photo: String? = ""
        if (currentUser != null) {
            photo = currentUser.image
        }

        val dialog = ImagePreviewDialog(photo ?: "")
        dialog.show(fragment.childFragmentManager, dialog.tag)
    }

    private fun onChangePhotoClick(fragment: AccountMenuFragment, view: View) {
        (fragment.activity as HomeActivity).openScreen(5044)
    }

    private fun onProfileCardClick(fragment: AccountMenuFragment, view: View) {
        (fragment.activity as HomeActivity).openScreen(5071)
    }

    /**
     * Binds user information to the UI elements.
     * This function updates the profile picture, name, email address, and phone number.
     */
    private fun bindUserInfo() {
        // The cast throws if the host is not a BaseActivity; with no stored profile, the card
        // keeps its layout text.
        val activity = activity as BaseActivity
        val q = activity.loadUserProfile()

        // Update UI elements with user data
        if (q != null) {
            binding.ivProfile.loadRoundedImageCroppedWithPlaceholder(q.image ?: "")

            binding.tvName.text = q.fullName

            // String concatenation prints "null" when the email or phone is null, whereas a null
            // image falls back to an empty string.
            binding.tvAccountId.text = getString(R.string.email_address) + " : " + q.email

            binding.tvMobile.text = getString(R.string.telephone) + " : " + q.phone
        }

        if (q != null) {
            DebugLog.logDebug("User: ${Gson().toJson(q)}")
        }
    }

    private fun setupPlaceholder() {
    }

    private fun showLogoutDialog() {
        // Called through the nullable activity, so no dialog appears when the fragment is
        // detached.
        activity?.showAlertDialog(
            getString(R.string.app_name_io),
            getString(R.string.logout_question),
            getString(R.string.yes),
            { dialog, which -> onLogoutYes(this, dialog, which) },
            getString(R.string.cancel),
            { dialog, which -> onLogoutNo(dialog, which) }
        )
    }

    private fun onLogoutYes(fragment: AccountMenuFragment, dialog: DialogInterface, which: Int) {
        // Dismissed before logoutUser so the dialog is closed before the activity starts its
        // logout.
        dialog.dismiss()
        fragment.logoutUser()
    }

    private fun onLogoutNo(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    /**
     * Observes the view model.
     * On a successful profile refresh it stores the user and rebinds the user information.
     * Displays a generated QR code in a dialog and logs the user out once the logout result arrives.
     */
    private fun observeViewModel() {
        // Each non-null result first dismisses the progress shown by refreshSession, whether the
        // fetch succeeded or not.
        loginSignupViewModel.userProfileRemoteResult.observe(viewLifecycleOwner) { response ->
            response?.let {
                val hostActivity = activity
                if (hostActivity != null && !hostActivity.isFinishing) {
                    (hostActivity as BaseActivity).dismissProgress()
                }
                val user = response.user

                // The session is updated only when the fetch succeeded with a user and the view
                // model already has a current user; otherwise the card keeps its earlier data.
                if (response.isStatus && user != null) {
                    val currentUser = loginSignupViewModel.currentUser
                    if (currentUser != null) {
                        // Both SessionStore calls receive the same user before bindUserInfo, which
                        // rereads the profile through the host activity.
                        SessionStore.setUserProfile(user)
                        SessionStore.saveUserProfile(user)
                        bindUserInfo()
                    }
                }
            }
        }

        loginSignupViewModel.qrCode.observe(viewLifecycleOwner) { photo  ->
                if (photo != null) {
                    hideLoading()
                    val dialog = QrDialog(photo)
                    dialog.show(childFragmentManager, dialog.tag)
                }
        }

        // Any non-null logout result hides loading and logs out, without inspecting the response.
        loginSignupViewModel.logoutResult.observe(viewLifecycleOwner) { response ->
            response?.let {
                hideLoading()

                logoutUser()
            }
        }
    }

    override fun getViewModel(): LoginSignupViewModel {
        return loginSignupViewModel
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding =
                FragmentProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onViewReady needs binding and viewLifecycleOwner, so it runs here rather than in
        // onCreateView.
        onViewReady()
    }
}
