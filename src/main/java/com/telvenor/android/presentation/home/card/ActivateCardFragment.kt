/*
 * Runs a screen that activates a card in two stages: the user scans a QR code and verifies it
 * through the shared HomeViewModel, then enters a description, a PIN and a photo and submits the
 * activation. Scanning needs camera permission, and the photo needs camera permission plus storage
 * permissions on older Android versions. Each permission flow re-asks when only some permissions
 * are granted and offers the settings screen when all are permanently denied. The photo goes
 * through camera capture, square crop, a copy to a file, scaling and re-encoding, and the result
 * is tracked in the imagePath and imageUri fields. View model answers arrive as LiveData values
 * that hide loading and then show a toast, a dialog, the next section or another screen.
 */
package com.telvenor.android.presentation.home.card

import android.Manifest
import android.app.Activity
import android.content.Intent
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
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import com.telvenor.android.binding.FragmentActivateCardBinding
import com.telvenor.android.model.ActivateCardRS
import com.telvenor.android.model.AntiTheftSticker
import com.telvenor.android.presentation.home.HomeActivity
import com.telvenor.android.model.UsersMerchant
import com.telvenor.android.presentation.core.BaseViewModel
import com.telvenor.android.presentation.core.ErrorHandlingFragment
import com.telvenor.android.presentation.home.HomeViewModel
import com.telvenor.android.presentation.utility.BitmapUtils
import com.telvenor.android.presentation.utility.DebugLog
import com.telvenor.android.presentation.utility.getAndroidId
import com.telvenor.android.presentation.utility.hideView
import com.telvenor.android.presentation.utility.loadCroppedImageWithPlaceholder
import com.telvenor.android.presentation.utility.showView
import com.telvenor.android.presentation.utility.openAppSettings
import com.telvenor.android.presentation.utility.showAlertDialog
import com.telvenor.android.presentation.utility.showStyledToast
import com.telvenor.android.presentation.utility.showToast
import com.telvenor.gopaymepublic.R
import com.thanosfisherman.mayi.Mayi
import permission.PermissionBean
import com.thanosfisherman.mayi.PermissionToken
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.ydcool.lib.qrmodule.activity.QrScannerActivity
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.io.copyTo
import kotlin.io.use
import kotlin.text.substringAfterLast

class ActivateCardFragment : ErrorHandlingFragment() {

    private lateinit var binding: FragmentActivateCardBinding

    /**
     * Read from the fragment arguments; its merchantId goes to both verifyQR and activateCard.
     */
    private var cardInfo: UsersMerchant? = null
    /**
     * Content uri of the capture file, later of the scaled output; set back to null when capture
     * or crop does not succeed.
     */
    private var imageUri: Uri? = null
    /**
     * Starts as an empty string, not null, and only ever receives non-empty scan text, so both
     * submit checks treat "not scanned yet" as empty.
     */
    private var scannedText: String? = ""
    /**
     * Absolute path of the file most recently made by createImageFile, which assigns this field on
     * each call; it is the path sent with activation.
     */
    private var imagePath: String? = ""

    /**
     * Holds the background image-processing Single, so clearing it in onDestroyView keeps a late
     * result from touching a destroyed binding.
     */
    private val disposables = CompositeDisposable()
    /**
     * Scoped to the activity, so its LiveData values outlive this fragment; onCreate resets them
     * for that reason.
     */
    private val viewModel: HomeViewModel by sharedViewModel()

    override fun getViewModel(): BaseViewModel = viewModel

    /**
     * Registered as a field initializer, which runs before the fragment is created, the point by
     * which registerForActivityResult must be called.
     */
    private val scanLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        onScanResult(result)
    }

    /**
     * Receives the cropper's CropResult, whether the crop succeeded, failed or was cancelled.
     */
    private val cropLauncher = registerForActivityResult(
        CropImageContract()
    ) { result ->
        onCropResult(result)
    }

    companion object {
        /**
         * Identifies the camera capture in onActivityResult; only capture uses the older
         * startActivityForResult path.
         */
        private const val IMAGE_CAPTURE_CODE = 1000
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After a recreation the old values are kept, so the observers deliver them again to the
        // new view.
        if (savedInstanceState == null) {
            // A fresh screen starts without the answers left by an earlier visit.
            viewModel.verifyQrResult.value = null
            viewModel.activateCardResult.value = null
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentActivateCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
    }

    override fun onDestroyView() {
        // clear rather than dispose, so the same composite still accepts work if the view is
        // created again.
        disposables.clear()
        super.onDestroyView()
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A successful capture passes the file uri to the cropper with a fixed 1:1 ratio,
        // guidelines on and no extra image sources; a null uri shows the generic error toast
        // instead.
        if (requestCode == IMAGE_CAPTURE_CODE && resultCode == Activity.RESULT_OK) {
            DebugLog.logDebug("Selected Image URI : $imageUri")
            DebugLog.logDebug("Selected Image Path : $imagePath")
            imageUri?.let {
                cropLauncher.launch(
                    CropImageContractOptions(it, CropImageOptions(
                        imageSourceIncludeGallery = false,
                        imageSourceIncludeCamera = false,
                        guidelines = CropImageView.Guidelines.ON,
                        fixAspectRatio = true, aspectRatioX = 1, aspectRatioY = 1
                    ))
                )
            } ?: context?.showToast(getString(R.string.something_went_wrong))
        } else if (requestCode == IMAGE_CAPTURE_CODE) {
            // A cancelled or failed capture drops the uri, so activation is refused until a new
            // photo is taken.
            imageUri = null
        }
    }

    private fun setupView() {
        // The card is optional; without it the merchant id is sent as an empty string to both
        // verify and activate.
        arguments?.let { bundle ->
            if (bundle.containsKey(UsersMerchant::class.simpleName)) {
                // The key is the class's simple name; the caller must use the same key for the
                // card to be picked up.
                cardInfo = arguments?.getParcelable(UsersMerchant::class.simpleName)
            }
        }

        // Observers are attached before listeners, so a kept result is handled before the user can
        // start a new request.
        setupToolbar()
        observeViewModel()
        setClickListeners()
    }

    private fun onToolbarBack() {
        activity?.onBackPressed()
    }

    private fun setupToolbar() {
        binding.llToolbarMain.tvTitle.text = getString(R.string.activate_card)
        binding.llToolbarMain.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white)
        binding.llToolbarMain.toolbar.setNavigationOnClickListener { onToolbarBack() }
    }

    private fun observeViewModel() = with(viewModel) {
        // Bound to viewLifecycleOwner, so observation ends with the view; the null values set by
        // resets are ignored by both handlers.
        verifyQrResult.observe(viewLifecycleOwner) {
            handleVerifyResult(it)
        }
        activateCardResult.observe(viewLifecycleOwner) {
            showResultDialog(it)
        }
    }

    /**
     * Null results are ignored. On a true isStatus, pressing OK leaves the screen; otherwise the
     * dialog only closes, and the user stays to correct the input.
     */
    private fun showResultDialog(result: ActivateCardRS?) {
        result?.let {
            hideLoading()
            context?.showAlertDialog(
                title = getString(R.string.app_name),
                msg = it.message ?: "",
                positiveText = getString(R.string.ok),
                positiveListener = { dialog, _ ->
                    dialog.dismiss()
                    if (it.isStatus) {
                        activity?.onBackPressed()
                    }
                }
            )
        }
    }

    /**
     * Picks one of three outcomes: failure, a sticker that already carries a category title, or a
     * plain verified code that opens the activation section.
     */
    private fun handleVerifyResult(result: AntiTheftSticker?) {
        result?.let {
            hideLoading()
            // On failure the screen is left unchanged, so the user can scan again and verify
            // again.
            if (!it.isSuccess) {
                context?.showToast(it.message ?: "")
            } else if (!it.catTitle.isNullOrEmpty()) {
                // The code is the sticker of a registered valuable: its details open instead of an
                // activation, and the answer is cleared so coming back does not open them again.
                viewModel.verifyQrResult.value = null
                (activity as HomeActivity).openFragment(3011, Bundle().apply { putParcelable(AntiTheftSticker::class.java.simpleName, it) })
            } else {
                // The verify button is hidden and the scan area loses its listener, so the
                // verified code can no longer be replaced before activation.
                hideView(binding.btnVerify)
                showView(binding.llAfterVerify)
                binding.rlScanQr.setOnClickListener(null)
                context?.showStyledToast(it.message ?: "")
            }
        }
    }

    /**
     * Each view starts its own flow: scan, verify, photo, activate, and the info dialog.
     */
    private fun setClickListeners() {
        binding.rlScanQr.setOnClickListener {
            onCameraClick()
        }
        binding.btnVerify.setOnClickListener {
            onSubmitClick()
        }
        binding.llProfilePhoto.setOnClickListener {
            onPhotoClick()
        }
        binding.btnSubmit.setOnClickListener {
            onActivateClick()
        }
        binding.ivInfo.setOnClickListener {
            showActivateCardInfo()
        }
    }

    private fun showActivateCardInfo() {
        context?.showAlertDialog(
            title = getString(R.string.app_name),
            msg = getString(R.string.activate_card_info),
            positiveText = getString(R.string.ok),
            positiveListener = { dialog, _ ->
                dialog.dismiss()
            }
        )
    }

    private fun onCameraClick() {
        requestCameraPermission()
    }

    private fun onSubmitClick() {
        submitScannedCard()
    }

    private fun onPhotoClick() {
        requestStoragePermission()
    }

    private fun onActivateClick() {
        submitActivation()
    }

    /**
     * Permissions
     */
    private fun requestCameraPermission() {
        // Asks only for CAMERA; the outcome goes to permissionResultMulti, which opens the scanner
        // once it is granted.
        Mayi.withActivity(requireActivity())
            .withPermissions(Manifest.permission.CAMERA)
            .onRationale { beans, next ->
                permissionRationaleMulti(beans, next)
            }
            .onResult { beans ->
                permissionResultMulti(beans)
            }
            .onErrorListener { ex ->
                inCaseOfError(ex)
            }
            .check()
    }

    private fun requestStoragePermission() {
        // From Android 10 on only CAMERA is requested; older versions also request both storage
        // permissions. The capture file is in the app's own getExternalFilesDir directory.
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            arrayOf(Manifest.permission.CAMERA)
        } else {
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )
        }
        Mayi.withActivity(requireActivity())
            .withPermissions(*permissions)
            .onRationale { beans, next ->
                permissionRationaleMultiPhoto(beans, next)
            }
            .onResult { beans ->
                permissionResultMultiPhoto(beans)
            }
            .onErrorListener { ex ->
                inCaseOfErrorPhoto(ex)
            }
            .check()
    }

    /**
     * HELPER FUNCTIONS
     */

    private fun launchCamera() {
        // Builds a capture intent whose output is a FileProvider uri with the authority package
        // name plus ".fileprovider"; the camera is started only if the file could be made.
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

        // Select the camera facing depending on the Android version
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1 && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            intent.putExtra("android.intent.extras.CAMERA_FACING", android.hardware.Camera.CameraInfo.CAMERA_FACING_BACK)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.putExtra("android.intent.extras.CAMERA_FACING", android.hardware.Camera.CameraInfo.CAMERA_FACING_BACK)
            intent.putExtra("android.intent.extra.USE_FRONT_CAMERA", true)

        } else {
            intent.putExtra("android.intent.extras.CAMERA_FACING", android.hardware.Camera.CameraInfo.CAMERA_FACING_FRONT)
        }

        // Create the output file for the captured image
        val file: File? = try {
            createImageFile()
        } catch (e: Exception) {
            // A failure here is only logged; file stays null, imagePath becomes empty and no
            // camera starts.
            e.printStackTrace()
            null
        }
        // Continue only if the File was successfully created
        imagePath = file?.absolutePath ?: ""

        file?.let {
            imageUri = FileProvider.getUriForFile(
                requireContext(),
                "${requireActivity().packageName}.fileprovider",
                it
            )
            intent.putExtra(
                MediaStore.EXTRA_OUTPUT,
                imageUri
            )
            // The result comes back through onActivityResult with IMAGE_CAPTURE_CODE, not through
            // a launcher.
            startActivityForResult(intent, IMAGE_CAPTURE_CODE)
        }
    }

    /**
     * The scanner's answer is handled by onScanResult.
     */
    private fun launchQrScanner() {
        val intent = Intent(requireContext(), QrScannerActivity::class.java)
        scanLauncher.launch(intent)
    }

    @SuppressWarnings("deprecation")
    @Throws(IOException::class)
    private fun createImageFile(): File {
        val storageDir = requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        // Names are unique by millisecond: a call at 123 ms gives profilepic123.jpg; a file of the
        // same name is deleted and recreated empty.
        val imagePath = "profilepic" + System.currentTimeMillis() + ".jpg"
        val file = File(storageDir, imagePath)
        if (file.exists()) {
            file.delete()
        }
        file.createNewFile()
        val mCurrentPhotoPathq = file.absolutePath
        // This side effect means the last call wins; in compressImage that is the scaled output
        // file.
        this.imagePath = mCurrentPhotoPathq
        return file
    }

    /**
     * A successful crop with a uri starts the background processing. A successful crop without a
     * uri does nothing. Failure or cancellation clears imageUri and shows the error message, or
     * empty text if there is none.
     */
    private fun onCropResult(result: CropImageView.CropResult) {
        if (result.isSuccessful) {
            result.uriContent?.let {
                startCrop(it)
            }
        } else {
            imageUri = null
            val e = result.error
            context?.showToast(e?.message ?: "")
        }
    }

    /**
     * Cancelled scans and empty text leave the previous code and label untouched.
     */
    private fun onScanResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val text = result.data?.extras?.getString("result")
            if (!text.isNullOrEmpty()) {
                DebugLog.logDebug("ScanText before : $text")
                // Keeps only the text after the last slash, for example "a/b/ABC123" gives
                // "ABC123". Text without a slash is kept whole.
                scannedText = text.substringAfterLast("/")
                DebugLog.logDebug("ScanText final : $scannedText")
                binding.tvQrCode.text = scannedText
            }
        }
    }

    /**
     * The permission request goes on only when OK is pressed, through continuePermissionRequest.
     */
    private fun permissionRationaleMultiPhoto(beans: Array<out PermissionBean>?, token: PermissionToken) {
        context?.showAlertDialog(
            title = getString(R.string.app_name_io),
            msg = getString(R.string.permission_storage),
            positiveText = getString(R.string.ok),
            positiveListener = { dialog, _ ->
                dialog.dismiss()
                token.continuePermissionRequest()
            }
        )
    }

    private fun permissionRationaleMulti(beans: Array<PermissionBean>?, token: PermissionToken) {
        context?.showAlertDialog(
            title = getString(R.string.app_name_io),
            msg = getString(R.string.permission_camera),
            positiveText = getString(R.string.ok),
            positiveListener = { dialog, _ ->
                dialog.dismiss()
                token.continuePermissionRequest()
            }
        )
    }

    /**
     * Every permission permanently denied leads to a settings dialog, every permission granted
     * opens the scanner, and any other mix asks again; for the single CAMERA permission, a plain
     * denial repeats the request.
     */
    private fun permissionResultMulti(beans: Array<PermissionBean>) {
        if (beans.all { it.isPermanentlyDenied }) {
            //Navigate to settings screen
            context?.showAlertDialog(
                title = getString(R.string.app_name_io),
                msg = getString(R.string.permission_always_denied),
                positiveText = getString(R.string.settings),
                positiveListener = { dialog, _ ->
                    dialog.dismiss()
                    activity?.openAppSettings()
                },
                negativeText = getString(R.string.cancel),
                negativeListener = { dialog, _ ->
                    dialog.dismiss()
                }
            )
        } else if (beans.all { it.isGranted }) {
            launchQrScanner()
        } else {
            requestCameraPermission()
        }
    }

    private fun inCaseOfError(ex: Exception) {
        context?.showAlertDialog(
            title = getString(R.string.app_name_io),
            msg = "Error for permission : ${ex.message}",
            positiveText = getString(R.string.ok),
            positiveListener = { dialog, _ ->
                dialog.dismiss()
            }
        )
    }

    private fun permissionResultMultiPhoto(beans: Array<out PermissionBean>) {
        // With several permissions, a mix such as CAMERA granted and storage permanently denied is
        // neither case above, so it falls to a new request rather than to settings.
        if (beans.all { it.isPermanentlyDenied }) {
            //Navigate to settings screen
            context?.showAlertDialog(
                title = getString(R.string.app_name_io),
                msg = getString(R.string.permission_always_denied),
                positiveText = getString(R.string.settings),
                positiveListener = { dialog, _ ->
                    dialog.dismiss()
                    requireActivity().openAppSettings()
                },
                negativeText = getString(R.string.cancel),
                negativeListener = { dialog, _ ->
                    dialog.dismiss()
                }
            )
        } else if (beans.all { it.isGranted }) {
            launchCamera()
        } else {
            // Any permission still missing asks for them all again.
            requestStoragePermission()
        }
    }

    private fun inCaseOfErrorPhoto(ex: Exception) {
        context?.showAlertDialog(
            title = getString(R.string.app_name_io),
            msg = "Error for permission : ${ex.message}",
            positiveText = getString(R.string.ok),
            positiveListener = { dialog, _ ->
                dialog.dismiss()
            }
        )
    }

    //Crop
    private fun startCrop(uri: Uri) {
        // compressImage runs on the io scheduler and its result comes back on the main thread;
        // loading is shown here and hidden by both the success and error handlers.
        showLoading()
        disposables.add(
            Single.fromCallable {
                compressImage(uri)
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { s -> onImageCropped(s) },
                    { throwable ->
                        onCropError(throwable)
                    }
                )
        )
    }

    @Throws(IOException::class)
    private fun compressImage(uri: Uri): File {
        //Copy uri to file
        val pictureFile: File = createImageFile()
        val fileOutputStream = FileOutputStream(pictureFile)
        fileOutputStream.use {
            requireContext().contentResolver.openInputStream(uri)?.use { inputStream ->
                inputStream.copyTo(it)
                it.flush()
            }
        }
        pictureFile.absolutePath

        FileProvider.getUriForFile(
            requireContext(),
            requireContext().packageName + ".fileprovider",
            pictureFile
        )

        // The decoded bitmap is passed to BitmapUtils.scale with 200 and 200 before being written
        // out.
        val myBitmap = BitmapFactory.decodeFile(pictureFile.absolutePath)
        val scaledBitmap = BitmapUtils.scale(myBitmap, 200, 200)
        // Compress Image

        val file = createImageFile()
        // The second file becomes the current image: onImageCropped displays it and
        // submitActivation requires it.
        imageUri = FileProvider.getUriForFile(
            requireContext(),
            "${requireActivity().packageName}.fileprovider",
            file
        )

        return file.apply {
            // JPEG at quality 100 is written into a file named .jpg; only the resolution drops,
            // not the encoding quality.
            requireContext().contentResolver.openOutputStream(imageUri!!)
                .also { fos ->
                    scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos!!)
                    fos?.close()
                }
        }
    }

    /**
     * Shows the image at imageUri and hides the plus icon; a null file or uri only hides loading.
     */
    private fun onImageCropped(file: File?) {
        hideLoading()
        file?.let {
            DebugLog.logDebug("Cropped Image URI After : $imageUri")
            DebugLog.logDebug("Cropped Image Path After : $imagePath")

            imageUri?.let {
                binding.ivProfile.loadCroppedImageWithPlaceholder(it)
                hideView(binding.ivProfilePlus)
            }
        }
    }

    /**
     * The toast shows the throwable's toString, meaning its class name and message.
     */
    private fun onCropError(throwable: Throwable) {
        hideLoading()
        throwable.printStackTrace()
        context?.showToast(throwable.toString())
    }

    /**
     * Verification needs a scanned code; without a card the merchant id goes as an empty string.
     */
    private fun submitScannedCard() {
        if (scannedText.isNullOrEmpty()) {
            context?.showToast(getString(R.string.error_empty))
            return
        }

        showLoading()
        viewModel.verifyQR(scannedText ?: "", cardInfo?.merchantId ?: "")
    }

    private fun submitActivation() {
        // Checks for emptiness only, which matches the verify check because scannedText is never
        // set to null in this class.
        if (scannedText?.isEmpty() == true) {
            context?.showToast(getString(R.string.error_empty))
            return
        }
        val description = binding.edtDescription.text.toString()
        val pin = binding.otpView.text.toString()
        if (description.isEmpty()) {
            context?.showToast(getString(R.string.validation_description))
            return
        }

        if (pin.isEmpty()) {
            context?.showToast(getString(R.string.validation_pin))
            return
        }

        // PINs shorter than four characters are refused, so "123" fails and "1234" passes; no
        // upper limit is checked here.
        if (pin.length < 4) {
            context?.showToast(getString(R.string.error_pin_card))
            return
        }

        // imageUri is set once a capture file is made and cleared if capture or crop is cancelled,
        // so a photo has to have been taken and cropped before activation.
        if (imageUri == null) {
            context?.showToast(getString(R.string.validation_profile_image))
            return
        }

        showLoading()
        // Arguments in order: device id, merchant id, scanned code, description, PIN and image
        // path; any missing value is sent as an empty string.
        viewModel.activateCard(
            context?.getAndroidId() ?: "", cardInfo?.merchantId ?: "", scannedText ?: "",
            description, pin, imagePath ?: ""
        )
    }
}
