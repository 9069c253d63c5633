/*
 * Lets the user take a camera photo, crop it square, scale it down, save it, preview it and upload
 * it through LoginSignupViewModel. Tapping the photo area checks permissions; once all are
 * granted, launchCamera has the camera write into a new file and starts request 1000, and
 * onActivityResult hands that file's URI to the cropper. onCropResult passes the crop to
 * cropImage, which on an IO thread scales and rewrites it to another file and updates the shared
 * photoUri and photoPath. Submit sends photoPath to changePhoto, and the observed
 * changePhotoResult then drives a success dialog or an error toast.
 */
package com.telvenor.android.presentation.loginsignup.changepin

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageView
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.telvenor.android.MyApplication
import com.telvenor.android.binding.ChangePhotoBinding
import com.telvenor.android.model.LoginUserResponse
import com.telvenor.android.presentation.core.ErrorHandlingFragment
import com.telvenor.android.presentation.loginsignup.LoginSignupViewModel
import com.telvenor.android.presentation.utility.ActivityIntents
import com.telvenor.android.presentation.utility.BitmapUtils
import com.telvenor.android.presentation.utility.DebugLog
import com.telvenor.android.presentation.utility.hideView
import com.telvenor.android.presentation.utility.loadCroppedImageWithPlaceholder
import com.telvenor.android.presentation.utility.openAppSettings
import com.telvenor.android.presentation.utility.showAlertDialogWithDefaults
import com.telvenor.android.presentation.utility.showToast
import com.telvenor.android.presentation.utility.startFragmentDefaultRequest
import com.telvenor.gopaymepublic.R
import com.thanosfisherman.mayi.Mayi
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File
import java.io.IOException

class ProfilePictureFragment : ErrorHandlingFragment() {

    private lateinit var binding: ChangePhotoBinding
    private val loginSignupViewModel by viewModel<LoginSignupViewModel>()
    /**
     * Absolute path of the newest file made by createImageFile, which rewrites it on every call,
     * so after a crop it points at the scaled file; this path, not the URI, is what gets uploaded.
     * It is empty when no file could be made.
     */
    private var photoPath = ""
    /**
     * Content URI of the current picture, null until launchCamera makes a file;
     * uploadProfilePicture treats null as "no picture chosen".
     */
    private var photoUri: Uri? = null
    /**
     * Picture URI and path in effect before launchCamera replaced them, restored when the capture
     * does not complete.
     */
    private var previousPhotoUri: Uri? = null
    private var previousPhotoPath = ""
    /**
     * Holds the background subscription started by cropImage.
     */
    private val disposables = CompositeDisposable()

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment reaches STARTED.
     */
    private val cropLauncher =
        registerForActivityResult(CropImageContract()) { result ->
            onCropResult(result)
        }

    /**
     * A successful crop without uriContent does nothing; a failed crop shows the error message, or
     * an empty toast when the error has none.
     */
    private fun onCropResult(result: com.canhub.cropper.CropImageView.CropResult) {
        if (result.isSuccessful) {
            result.uriContent?.let { uri ->
                cropImage(uri)
            }
        } else {
            val error = result.error?.message
            context?.let { ctx ->
                ctx.showToast(error ?: "")
            }
        }
    }

    override fun getViewModel(): LoginSignupViewModel = loginSignupViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ChangePhotoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    private fun initView() {
        setupToolbar()
        observeViewModel()
        setClickListeners()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only reacts to the capture started by launchCamera with code 1000; any other result
        // code, such as a cancelled capture, skips cropping and restores the previous picture.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            DebugLog.logDebug("Selected Image URI : $photoUri")
            DebugLog.logDebug("Selected Image Path : $photoPath")

            // The 1:1 aspect ratio makes the crop square, so it fits the square 200 by 200 target
            // that cropImage scales to.
            val cropOptions = CropImageContractOptions(photoUri, CropImageOptions(
                guidelines = CropImageView.Guidelines.ON,
                fixAspectRatio = true, aspectRatioX = 1, aspectRatioY = 1
            ))

            // Launch the Cropper
            cropLauncher.launch(cropOptions)
        } else if (requestCode == 1000) {
            photoUri = previousPhotoUri
            photoPath = previousPhotoPath
        }
    }

    private fun setClickListeners() {
        binding.btnSubmit.setOnClickListener {
            uploadProfilePicture()
        }

        binding.llProfilePhoto.setOnClickListener {
            requestImagePermissions()
        }
    }

    private fun setupToolbar() {
        binding.llToolbarMain.toolbarTitle.text = getString(R.string.str_bottom_menu_5_profile)
        binding.llToolbarMain.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white)
        binding.llToolbarMain.toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
    }

    private fun launchCamera() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

        // The facing extras are only hints read by the camera app: API 22 to 25 and API 26 and up
        // send 0, with API 26 and up also sending USE_FRONT_CAMERA true, while anything below 22
        // sends 1.
        if (Build.VERSION.SDK_INT in 22..25) {
            intent.putExtra("android.intent.extras.CAMERA_FACING", 0)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.putExtra("android.intent.extras.CAMERA_FACING", 0)
            intent.putExtra("android.intent.extra.USE_FRONT_CAMERA", true)
        } else {
            intent.putExtra("android.intent.extras.CAMERA_FACING", 1)
        }

        // If creating the file throws, the error is toasted, photoFile stays null, photoPath
        // becomes empty and no camera is launched.
        previousPhotoUri = photoUri
        previousPhotoPath = photoPath
        var photoFile: File? = null
        try {
            photoFile = createImageFile()
        } catch (ex: Exception) {
            // Error occurred while creating the File
            context?.showToast(ex.message ?: ex.toString())
        }

        photoPath = photoFile?.absolutePath ?: String()

        if (photoFile != null) {
            // The camera app cannot write to a raw file path from this app, so FileProvider turns
            // the file into a content URI that is passed through EXTRA_OUTPUT.
            photoUri = FileProvider.getUriForFile(
                requireContext(),
                "${requireActivity().packageName}.fileprovider",
                photoFile
            )
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
            startActivityForResult(intent, 1000)
        }
    }

    private fun observeViewModel() {
        loginSignupViewModel.changePhotoResult.observe(viewLifecycleOwner) { changePhotoResponse ->
            handleChangePhotoResult(changePhotoResponse)
        }
    }

    /**
     * Null results are ignored and leave the loading indicator shown. On success, pressing OK
     * opens the home screen with isGoToProfile set to true; on failure, the server message is
     * toasted.
     */
    private fun handleChangePhotoResult(changePhotoResponse: LoginUserResponse?) {
        changePhotoResponse?.let { response ->
            hideLoading()

            if (response.isStatus) {
                context?.let { ctx ->
                    ctx.showAlertDialogWithDefaults(
                        title = getString(R.string.app_name_io),
                        msg = getString(R.string.change_photo_success),
                        positiveText = getString(R.string.ok),
                        positiveListener = { dialog, _ ->
                            dialog.dismiss()
                            MyApplication.setSessionState(4)
                            startFragmentDefaultRequest(
                                intent = ActivityIntents.createHomeIntent(requireContext(), true)
                            )
                        }
                    )
                }
            } else {
                context?.let { ctx ->
                    ctx.showToast(response.message ?: "")
                }
            }
        }
    }

    /**
     * Sends the path of the current file rather than the URI; after a crop that is the scaled file
     * written by cropImage.
     */
    private fun uploadProfilePicture() {
        if (photoUri == null) {
            context?.let { ctx ->
                ctx.showToast(getString(R.string.validation_profile_image))
            }
            return
        }

        showLoading()
        loginSignupViewModel.changePhoto(photoPath)
    }

    /**
     * Requests storage and camera permissions together; the rationale dialog resumes the pending
     * request through the token only after OK is pressed.
     */
    private fun requestImagePermissions() {
        Mayi.withActivity(requireActivity())
            .withPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )
            .onRationale { permissions, token ->
                context?.let { ctx ->
                    ctx.showAlertDialogWithDefaults(
                        title = getString(R.string.app_name_io),
                        msg = getString(R.string.permission_storage),
                        positiveText = getString(R.string.ok),
                        positiveListener = { dialog, _ ->
                            dialog.dismiss()
                            token.continuePermissionRequest()
                        }
                    )
                }
            }
            .onResult { permissions ->
                val allPermanentlyDenied = permissions.all { permissionBean -> permissionBean.isPermanentlyDenied }

                // The settings dialog appears only when every permission is permanently denied; a
                // mix such as camera granted and storage permanently denied falls through to the
                // check below.
                if (allPermanentlyDenied) {
                    context?.let { ctx ->
                        ctx.showAlertDialogWithDefaults(
                            title = getString(R.string.app_name_io),
                            msg = getString(R.string.permission_always_denied),
                            positiveText = getString(R.string.settings),
                            positiveListener = { dialog, _ ->
                                dialog.dismiss()
                                requireActivity().openAppSettings()
                            },
                            negativeText = getString(R.string.cancel),
                            negativeListener = { dialog, _ -> dialog.dismiss() }
                        )
                    }

                    return@onResult
                }

                val allGranted = permissions.all { permissionBean -> permissionBean.isGranted }
                val cameraGranted = context?.let { ctx ->
                    ContextCompat.checkSelfPermission(ctx, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                } ?: false

                if (allGranted || cameraGranted) {
                    launchCamera()
                } else {
                    // The camera permission is missing; the user is told and can tap again to
                    // repeat the request.
                    context?.showToast(getString(R.string.permission_camera))
                }
            }
            .onErrorListener { e -> inCaseOfError(exception = e) }
            .check()
    }

    /**
     * Reports permission library failures with their message in a dialog, only while the fragment
     * is attached.
     */
    private fun inCaseOfError(exception: Exception) {
        context?.let { ctx ->
            ctx.showAlertDialogWithDefaults(
                title = getString(R.string.app_name_io),
                msg = "Error for permission : ${exception.message}",
                positiveText = getString(R.string.ok),
                positiveListener = { dialog, _ -> dialog.dismiss() }
            )
        }
    }

    @Throws(IOException::class)
    private fun createImageFile(): File {
        // Uses the app-specific external pictures directory; the millisecond timestamp gives each
        // call a new name, and the exists check clears a same-millisecond leftover before an empty
        // file is created.
        val storageDir: File? = requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        var image = File(storageDir, "profilepic${System.currentTimeMillis()}.jpg")

        if (image.exists()) {
            image.delete()
        }

        image.createNewFile()

        // This side effect is how launchCamera and cropImage both update photoPath; from cropImage
        // it runs on the IO thread.
        photoPath = image.absolutePath
        return image
    }

    /**
     * Decodes the cropped image through the content resolver, scales it with 200 by
     * 200 targets, and writes it to a new file. The work runs on the IO scheduler and the result
     * is delivered on the main thread.
     */
    private fun cropImage(uriContent: Uri) {
        showLoading()
        disposables.add(
            Single.fromCallable {
                // 1. Decode the cropped image (the cropper's content URI) and scale it down
                val scaledBitmap = BitmapUtils.scaleBitmap(
                    bitmap = requireContext().contentResolver.openInputStream(uriContent).use { BitmapFactory.decodeStream(it) },
                    targetWidth = 200,
                    targetHeight = 200
                )

                // 2. Save this scaled bitmap to a File
                val imageFile = createImageFile()

                // Replacing photoUri here means the preview and the upload check both refer to the
                // scaled file, not the original camera file.
                photoUri = FileProvider.getUriForFile(
                    requireContext(),
                    "${requireActivity().packageName}.fileprovider",
                    imageFile
                )

                // Writes through the content resolver using the FileProvider URI, encoding the
                // bitmap as JPEG at quality 100.
                val outputStream = requireContext().contentResolver.openOutputStream(photoUri!!)
                scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream!!)
                outputStream?.close()

                // Return the file to the next step
                imageFile
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    // SUCCESS: File saved, now update UI
                    { file ->
                        hideLoading()

                        if (file != null) {
                            DebugLog.logDebug("Cropped Image URI After : $photoUri")
                            DebugLog.logDebug("Cropped Image Path After : $photoPath")

                            // Shows the new photoUri in the profile image and hides the plus icon,
                            // so the view signals that a picture is ready to submit.
                            photoUri?.let { uri ->
                                binding.ivProfile.loadCroppedImageWithPlaceholder(uri)
                                binding.ivProfilePlus.hideView()
                            }
                        }
                    },
                    // ERROR: Handle failure
                    { error ->
                        hideLoading()
                        // Any failure in decoding, scaling, file creation or writing ends here;
                        // the loading indicator is hidden and the raw error text is toasted.
                        error.printStackTrace()
                        context?.showToast(error.toString())
                    }
                )
        )
    }
}
