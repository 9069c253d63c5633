/*
 * A sign-up screen: it collects name, mobile, email and a six-digit PIN, can take and crop a
 * profile photo, validates the form and sends a RegisterUserRequest through LoginSignupViewModel.
 * The photo goes tap, requestMediaPermissions, permissionResultMulti, openCamera,
 * onActivityResult, cropImageLauncher. Along the way imagePath and selectedImageUri are
 * overwritten, and validateAndRegister later reads imagePath into the request. The registration
 * result comes back through observeViewModel, which shows a dialog and, on success, stores the
 * auth key and opens OTP verification. initView must run from onViewCreated, because the observer
 * is bound to the view's lifecycle.
 */
package com.telvenor.android.presentation.loginsignup

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.InputType
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.FileProvider
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageView
import com.canhub.cropper.CropImageOptions
import com.telvenor.android.binding.SignupBinding
import com.telvenor.android.model.RegisterUserRequest
import com.telvenor.android.presentation.core.ErrorHandlingFragment
import com.telvenor.android.presentation.loginsignup.activities.OtpVerificationActivity
import com.telvenor.android.presentation.utility.ActivityIntents
import com.telvenor.android.presentation.utility.DebugLog
import com.telvenor.android.presentation.utility.SessionStore
import com.telvenor.android.presentation.utility.hideView
import com.telvenor.android.presentation.utility.isValidEmail
import com.telvenor.android.presentation.utility.isValidPhoneNumber
import com.telvenor.android.presentation.utility.loadCroppedImageWithPlaceholder
import com.telvenor.android.presentation.utility.openAppSettings
import com.telvenor.android.presentation.utility.showAlertDialogWithDefaults
import com.telvenor.android.presentation.utility.showToast
import com.telvenor.android.presentation.utility.startFragmentDefaultRequest
import com.telvenor.gopaymepublic.R
import com.thanosfisherman.mayi.Mayi
import permission.PermissionBean
import com.thanosfisherman.mayi.PermissionToken
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File
import java.io.IOException

class SignupFragment : ErrorHandlingFragment() {
    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: SignupBinding
    private val signupViewModel: LoginSignupViewModel by viewModel<LoginSignupViewModel>()
    /**
     * File path sent as the request's imagePath; an empty string means no photo. It is set when
     * the camera file is made, replaced by the cropped file's path and restored when a capture is
     * cancelled.
     */
    private var imagePath: String = ""
    private var selectedImageUri: Uri? = null
    /**
     * Snapshot of imagePath and selectedImageUri taken just before a capture, so that a cancelled
     * capture can put the earlier photo back.
     */
    private var previousImagePath: String = ""
    private var previousImageUri: Uri? = null
    /**
     * Registered as a property initializer, so it exists before the fragment is created, as
     * registerForActivityResult requires.
     */
    private val cropImageLauncher: ActivityResultLauncher<CropImageContractOptions> =
        registerForActivityResult(CropImageContract()) { result ->
            if (result.isSuccessful) {
                (result.uriContent)?.let {
                    selectedImageUri = it
                    // Falls back to an empty path if the cropped URI cannot be resolved to a file.
                    imagePath = result.getUriFilePath(requireContext()).orEmpty()
                    DebugLog.logDebug("Selected Image URI After : $selectedImageUri")
                    DebugLog.logDebug("Selected Image Path After : $imagePath")
                    selectedImageUri?.let { uri ->
                        binding.ivProfile.loadCroppedImageWithPlaceholder(uri)
                        binding.ivProfilePlus.hideView()
                    }
                }
            } else {
                // A failed crop leaves imagePath and selectedImageUri at the camera capture set in
                // openCamera; a missing error message gives a toast with empty text.
                val error = result.error
                context?.let { showToast(it, error?.message.orEmpty()) }
            }
        }

    /**
     * Receives errors from the Mayi permission check and shows their message in a dismiss-only
     * dialog.
     */
    private fun inCaseOfError(exception: Exception) {
        context?.let {
            showAlertDialogWithDefaults(
                it,
                getString(R.string.app_name_io),
                "Error for permission : ${exception.message}",
                getString(R.string.ok),
                { dialog, _ -> dialog.dismiss() })
        }
    }

    private fun initView() {
        observeViewModel()
        setClickListeners()
    }

    private fun validateAndRegister() {
        val firstName = binding.edtFirstName.text.toString()
        val surname = binding.edtSurname.text.toString()
        val phone = binding.edtMobile.text.toString()
        val email = binding.edtEmail.text.toString()
        val pin = binding.otpView.text.toString()
        val pinConfirm = binding.otpViewConfirm.text.toString()

        // Checks run top to bottom and only the first failing one is toasted. For example, an
        // empty first name together with a bad email shows only the first-name message. The
        // request is built only when every check passes.
        when {
            firstName.isEmpty() -> context?.let {
                showToast(
                    it,
                    getString(R.string.validation_firstname)
                )
            }

            surname.isEmpty() -> context?.let {
                showToast(
                    it,
                    getString(R.string.validation_surname)
                )
            }

            phone.isEmpty() -> context?.let {
                showToast(
                    it,
                    getString(R.string.validation_mobile)
                )
            }

            // If the fragment has no context, the let yields null, the comparison with true is
            // false and this check is skipped; the email check works the same way.
            context?.let { !isValidPhoneNumber(it, phone) } == true -> context?.let {
                showToast(
                    it,
                    getString(R.string.error_mobile)
                )
            }

            email.isEmpty() -> context?.let {
                showToast(
                    it,
                    getString(R.string.validation_email)
                )
            }

            context?.let {
                !isValidEmail(
                    it,
                    email
                )
            } == true -> context?.let { showToast(it, getString(R.string.error_email)) }

            pin.isEmpty() -> context?.let {
                showToast(
                    it,
                    getString(R.string.validation_pin)
                )
            }

            // Requiring at least six characters here keeps the pin[0] to pin[5] reads below within
            // bounds.
            pin.length < 6 -> context?.let {
                showToast(
                    it,
                    getString(R.string.error_pin)
                )
            }

            pinConfirm.isEmpty() -> context?.let {
                showToast(
                    it,
                    getString(R.string.validation_pin_confirm)
                )
            }

            pin != pinConfirm -> context?.let {
                showToast(
                    it,
                    getString(R.string.error_pin_conflict)
                )
            }

            else -> {
                // With PIN "123456", pinDigit1 to pinDigit6 become "1" to "6". Characters after
                // the sixth are not sent, although the confirm check compares the whole strings.
                val registerRequest = RegisterUserRequest(
                    action = "userreg",
                    appId = "YOUR_APP_ID",
                    appSecret = "YOUR_APP_SECRET",
                    firstName = firstName,
                    surname = surname,
                    phone = phone,
                    email = email,
                    password = "",
                    pinDigit1 = pin[0].toString(),
                    pinDigit2 = pin[1].toString(),
                    pinDigit3 = pin[2].toString(),
                    pinDigit4 = pin[3].toString(),
                    pinDigit5 = pin[4].toString(),
                    pinDigit6 = pin[5].toString(),
                    imagePath = imagePath
                )
                // The loader stays up until observeViewModel receives a result and calls
                // hideLoading.
                showLoading()
                signupViewModel.registerUser(registerRequest)
            }
        }
    }

    /**
     * Shown when Mayi asks for a rationale; the permission request resumes only after OK is
     * tapped.
     */
    private fun permissionRationaleMulti(permissions: Array<PermissionBean>, token: PermissionToken) {
        context?.let {
            showAlertDialogWithDefaults(
                it,
                getString(R.string.app_name_io),
                getString(R.string.permission_storage),
                getString(R.string.ok),
                { dialog, _ ->
                    dialog.dismiss()
                    token.continuePermissionRequest()
                })
        }
    }

    private fun permissionResultMulti(permissions: Array<PermissionBean>) {
        // Only when every requested permission is permanently denied is the settings dialog
        // offered. A mix of granted and denied falls through to the toast below.
        if (permissions.all { it.isPermanentlyDenied }) {
            context?.let {
                showAlertDialogWithDefaults(
                    it,
                    getString(R.string.app_name_io),
                    getString(R.string.permission_always_denied),
                    getString(R.string.settings),
                    { dialog, _ ->
                        dialog.dismiss()
                        activity?.let { openAppSettings(it) }
                    },
                    getString(R.string.cancel),
                    { dialog, _ ->
                        dialog.dismiss()
                        // Cancel finishes the hosting activity, which leaves the sign-up flow
                        // entirely.
                        requireActivity().finish()
                    })
            }
        } else if (permissions.all { it.isGranted }) {
            openCamera()
        } else {
            // Tells the user the permissions are needed; tapping the photo again asks once more.
            context?.let { showToast(it, getString(R.string.permission_storage)) }
        }
    }

    private fun setClickListeners() {
        binding.llProfilePhoto.setOnClickListener {
            requestMediaPermissions()
        }
        binding.btnSingup.setOnClickListener {
            validateAndRegister()
        }
        binding.ivPassword.setOnClickListener {
            togglePinVisibility()
        }
        binding.tvClearPIN.setOnClickListener {
            binding.otpView.setText("")
            binding.otpViewConfirm.setText("")
        }
    }

    private fun observeViewModel() {
        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed; null
        // results are ignored.
        signupViewModel.registerResult.observe(viewLifecycleOwner) { result ->
            result?.let {
                hideLoading()
                // The elvis applies only to the else branch. A failure with a null message shows
                // an empty dialog body.
                val message =
                    if (it.isStatus) getString(R.string.signup_successfully) else it.message
                        ?: ""
                context?.let { ctx ->
                    showAlertDialogWithDefaults(
                        ctx,
                        getString(R.string.app_name_io),
                        message,
                        getString(R.string.ok),
                        { dialog, _ ->
                            dialog.dismiss()
                            // Only a successful registration moves to home once the dialog is
                            // dismissed; on failure the user stays on the form.
                            // The new member's mobile number is verified by the code sent to it.
                            if (result.isStatus) {
                                // The auth key is stored before the OTP screen starts, so that
                                // screen can read it from SessionStore.
                                SessionStore.saveAuthKey(result.authKey)
                                startFragmentDefaultRequest(
                                    this,
                                    Intent(requireContext(), OtpVerificationActivity::class.java)
                                )
                            }
                        })
                }
            }
        }
    }

    private fun requestMediaPermissions() {
        // On API 33 and above only CAMERA is requested; below that the two storage permissions are
        // requested as well.
        val requested = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(Manifest.permission.CAMERA)
        } else {
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )
        }
        Mayi.withActivity(requireActivity())
            .withPermissions(*requested)
            .onRationale { permissions, token -> permissionRationaleMulti(permissions, token) }
            .onResult { permissionResultMulti(it) }
            .onErrorListener { inCaseOfError(it) }
            .check()
    }

    @Throws(IOException::class)
    private fun createProfileImageFile(): File {
        // The app's external Pictures directory holds one fixed file name, so every capture reuses
        // the same file. createNewFile returns false rather than throwing when the file already
        // exists.
        return File(
            requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES),
            "profilepic.png"
        ).apply {
            createNewFile()
            imagePath = absolutePath
        }
    }

    private fun openCamera() {
        Intent(MediaStore.ACTION_IMAGE_CAPTURE).also { pictureIntent ->
            when {
                // The extras added depend only on the SDK range: API 22 to 25 gets the first key
                // with 0, API 26 and above gets both keys, and older versions get the first key
                // with 1.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1 && Build.VERSION.SDK_INT < Build.VERSION_CODES.O -> pictureIntent.putExtra(
                    "android.intent.extras.CAMERA_FACING",
                    0
                )

                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                    pictureIntent.putExtra("android.intent.extras.CAMERA_FACING", 0)
                    pictureIntent.putExtra("android.intent.extra.USE_FRONT_CAMERA", true)
                }

                else -> pictureIntent.putExtra("android.intent.extras.CAMERA_FACING", 1)
            }
            // If the file cannot be created, imagePath becomes empty, the error is toasted and the
            // camera is never launched.
            previousImagePath = imagePath
            previousImageUri = selectedImageUri
            val file = try {
                createProfileImageFile()
            } catch (e: Exception) {
                context?.let { showToast(it, e.message ?: e.toString()) }
                null
            }
            imagePath = file?.absolutePath.orEmpty()

            file?.let {
                // The authority must match a FileProvider declared for this package, or
                // getUriForFile throws. The camera app writes the photo through this URI.
                selectedImageUri = FileProvider.getUriForFile(
                    requireContext(),
                    "${requireActivity().packageName}.fileprovider",
                    it
                )
                pictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, selectedImageUri)
                // Request code 1000 is the value onActivityResult matches to tell this capture
                // apart.
                startActivityForResult(pictureIntent, 1000)
            }
        }
    }

    private fun togglePinVisibility() {
        // A selected icon means the PIN is shown as plain digits. Only otpView is toggled;
        // otpViewConfirm keeps its input type.
        if (binding.ivPassword.isSelected) {
            binding.ivPassword.isSelected = false
            binding.otpView.inputType =
                InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        } else {
            binding.ivPassword.isSelected = true
            binding.otpView.inputType = InputType.TYPE_CLASS_NUMBER
        }
    }

    /**
     * Hands the base class this screen's view model.
     */
    override fun getViewModel(): LoginSignupViewModel = signupViewModel

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A successful capture is passed straight to the cropper, locked to a square with
        // guidelines on. The crop result then replaces the camera file's URI and path.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            DebugLog.logDebug("Selected Image URI : $selectedImageUri")
            DebugLog.logDebug("Selected Image Path : $imagePath")
            cropImageLauncher.launch(
                CropImageContractOptions(selectedImageUri, CropImageOptions(
                    guidelines = CropImageView.Guidelines.ON,
                    // 1 and 1, the square shape the profile image is cropped to.
                    fixAspectRatio = true, aspectRatioX = 1, aspectRatioY = 1
                ))
            )
        } else if (requestCode == 1000) {
            // A cancelled capture leaves the empty camera file; the earlier picture, if any, stays.
            imagePath = previousImagePath
            selectedImageUri = previousImageUri
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = SignupBinding.inflate(layoutInflater)
        // Restores the photo state saved in onSaveInstanceState, so a capture that finishes after
        // the fragment is recreated still finds its path and URI.
        savedInstanceState?.let {
            imagePath = it.getString("imagePath").orEmpty()
            selectedImageUri = it.getString("selectedImageUri")?.let(Uri::parse)
        }
        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The previous* snapshot is not saved, so after recreation a cancelled capture restores
        // imagePath to empty and the URI to null.
        outState.putString("imagePath", imagePath)
        outState.putString("selectedImageUri", selectedImageUri?.toString())
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The home item triggers back navigation and the call still falls through to the
            // superclass.
            android.R.id.home -> requireActivity().onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view exists only from here on, which observeViewModel's use of viewLifecycleOwner
        // requires.
        initView()
    }

}
