/*
 * Runs a screen for registering a business: the user validates an invitation code, which reveals
 * the business form, picks a country, optionally takes a photo, and submits. Photos flow from a
 * permission check to the camera, which writes into a new file, then to a square cropper, then to
 * a background step that shrinks the crop into another new file whose path is sent with the
 * request. The fields imagePath, imageUri and selectedCountry carry state between these steps and
 * the submit. Requests go through the view model, and results come back through two LiveData
 * observers that hide the loading indicator and show dialogs.
 */
package com.telvenor.android.presentation.home.addbusiness

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import android.content.pm.PackageManager
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import com.telvenor.android.binding.AddBusinessBinding
import com.telvenor.android.model.AddBusinessRequest
import com.telvenor.android.model.AddBusinessResponse
import com.telvenor.android.model.CountryItem
import com.telvenor.android.model.ValidateInvitationCodeRS
import com.telvenor.android.presentation.core.BaseViewModel
import com.telvenor.android.presentation.core.ErrorHandlingFragment
import com.telvenor.android.presentation.home.HomeViewModel
import com.telvenor.android.presentation.home.common.CommonSelectionActivity
import com.telvenor.android.presentation.utility.ActivityIntents
import com.telvenor.android.presentation.utility.BitmapUtils
import com.telvenor.android.presentation.utility.DebugLog
import com.telvenor.android.presentation.utility.hideView
import com.telvenor.android.presentation.utility.loadCroppedImageWithPlaceholder
import com.telvenor.android.presentation.utility.openAppSettings
import com.telvenor.android.presentation.utility.showAlertDialogWithDefaults
import com.telvenor.android.presentation.utility.showStyledToast
import com.telvenor.android.presentation.utility.showToast
import com.telvenor.android.presentation.utility.showView
import com.telvenor.android.presentation.utility.startFragmentOptionalResult
import com.telvenor.gopaymepublic.R
import com.thanosfisherman.mayi.Mayi
import permission.PermissionBean
import com.thanosfisherman.mayi.PermissionToken
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File

class AddBusinessFragment : ErrorHandlingFragment() {

    /**
     * Supplies the invitation-code and add-business calls and the two LiveData results observed in
     * observeViewModel, plus the stored user used for the default country.
     */
    private val viewModel: HomeViewModel by viewModel()

    override fun getViewModel(): BaseViewModel = viewModel
    /**
     * Assigned in onCreateView; every other method reads it, so none of them may run before the
     * view is inflated.
     */
    private lateinit var binding: AddBusinessBinding

    /**
     * Overwritten by createImageFile each time a file is made, so it holds the most recently
     * created image file; empty until then or after a failed camera file creation.
     */
    private var imagePath: String = ""
    /**
     * FileProvider URI of the latest image file; the camera writes to it, onActivityResult passes
     * it to the cropper, and cropAndSaveBitmap replaces it with the cropped file's URI.
     */
    private var imageUri: Uri? = null
    /**
     * Holds the background crop subscription so it can be disposed when the view goes away.
     */
    private val disposables = CompositeDisposable()
    /**
     * Set to a default by populateCountry at start and replaced by the country selection result;
     * its countryId is sent on submit.
     */
    private var selectedCountry: CountryItem? = null

    /**
     * Registered as a property initializer because AndroidX requires result launchers to be
     * registered before the fragment is created.
     */
    private val cropImageLauncher = registerForActivityResult(CropImageContract()) { result ->
        onCropResult(result)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = AddBusinessBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // clear disposes a running crop so onImageCropped cannot touch a destroyed binding, yet
        // keeps the container usable for a later view.
        disposables.clear()
        super.onDestroyView()
    }

    /**
     * Creates an empty file in the app's external pictures directory, named with the current
     * millisecond time so each call gets a new name, and records its path in imagePath as a side
     * effect.
     */
    private fun createImageFile() = File(
        requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES),
        "add_susiness${System.currentTimeMillis()}.jpg"
    ).apply {
        // Removing an existing file first means createNewFile always starts from an empty file.
        if (exists()) delete()
        createNewFile()
        imagePath = absolutePath
    }

    /**
     * A successful result without a content URI does nothing; a failure without an error shows an
     * empty toast.
     */
    private fun onCropResult(result: CropImageView.CropResult) {
        if (result.isSuccessful) result.uriContent?.let { cropImage(it) }
        else context?.showToast(result.error?.message ?: "")
    }

    /**
     * Error listener for the permission library; it shows the exception message in a dialog that
     * only dismisses.
     */
    private fun inCaseOfError(e: Exception) {
        context?.showAlertDialogWithDefaults(
            getString(R.string.app_name_io),
            "Error for permission : ${e.message}",
            getString(R.string.ok),
            ::dismissPermissionErrorDialog
        )
    }

    private fun dismissPermissionErrorDialog(dialog: DialogInterface, which: Int) = dialog.dismiss()

    /**
     * Views are set up here, after onCreateView, so binding and viewLifecycleOwner are available
     * to the observers and listeners.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initViews()
    }

    private fun cropAndSaveBitmap(originalUri: Uri): File {
        // The cropper's content URI is read through the content resolver. The decoded image is
        // cropped around its centre to 200 by 200.
        val croppedBitmap = BitmapUtils.cropToCenter(
            requireContext().contentResolver.openInputStream(originalUri).use { BitmapFactory.decodeStream(it) }, 200, 200)
        // Creating the file also moves imagePath from the camera file to this cropped file.
        val imageFile = createImageFile()
        imageUri = FileProvider.getUriForFile(
            requireContext(),
            "${requireActivity().packageName}.fileprovider",
            imageFile
        )
        // If the resolver returns no stream, the !! throws, and the Single passes that exception
        // to onCropError.
        val outputStream = requireContext().contentResolver.openOutputStream(imageUri!!)
        croppedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream!!)
        outputStream?.close()
        return imageFile
    }

    /**
     * The Single only ever emits a non-null file, and the image is loaded from imageUri rather
     * than from file; hiding the plus icon marks that a photo is set.
     */
    private fun onImageCropped(file: File?) {
        hideLoading()
        if (file != null) {
            DebugLog.logDebug("Cropped Image URI After : $imageUri")
            DebugLog.logDebug("Cropped Image Path After : $imagePath")
            imageUri?.let { uri ->
                binding.ivProfile.loadCroppedImageWithPlaceholder(uri)
                binding.ivProfilePlus.hideView()
            }
        }

    }

    /**
     * toString includes the exception class as well as its message.
     */
    private fun onCropError(error: Throwable) {
        hideLoading()
        error.printStackTrace()
        context?.showToast(
            error.toString()
        )
    }

    /**
     * The country field opens the selection screen, and the photo area starts the permission check
     * that leads to the camera.
     */
    private fun setClickListeners() = with(binding) {
        edtCountry.setOnClickListener(::onPickImageClick)
        btnValidate.setOnClickListener(::onInvitationCodeClick)
        btnSubmit.setOnClickListener(::onSubmitClick)
        llProfilePhoto.setOnClickListener(::onPermissionClick)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Code 1000 matches startActivityForResult in openCamera; the returned intent is ignored
        // because the photo was already written to imageUri.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            DebugLog.logDebug("Selected Image URI : $imageUri")
            DebugLog.logDebug("Selected Image Path : $imagePath")
            cropImageLauncher.launch(
                CropImageContractOptions(imageUri, CropImageOptions(
                    guidelines = CropImageView.Guidelines.ON,
                    fixAspectRatio = true, aspectRatioX = 1, aspectRatioY = 1
                ))
            )
        } else if (requestCode == CommonSelectionActivity.SCREEN_TYPE_COUNTRY) {
            data?.extras?.let {
                if (it.containsKey(CountryItem::class.java.simpleName)) {
                    // The key is the simple class name, which must match the key the selection
                    // screen puts in its result.
                    selectedCountry = it.getParcelable(CountryItem::class.java.simpleName)
                    binding.edtCountry.setText(selectedCountry?.name.orEmpty())
                }
            }
        }
    }

    /**
     * Uses SCREEN_TYPE_COUNTRY both as the screen type and as the request code that
     * onActivityResult matches.
     */
    private fun onPickImageClick(view: View) {
        startFragmentOptionalResult(
            ActivityIntents.createSelectionIntent(requireContext(), CommonSelectionActivity.SCREEN_TYPE_COUNTRY),
            CommonSelectionActivity.SCREEN_TYPE_COUNTRY
        )

    }

    private fun onInvitationCodeClick(view: View) = submitInvitationCode()

    private fun onSubmitClick(view: View) = submitBusiness()

    /**
     * Calls this fragment's own no-argument requestPermissions, not the framework overload that
     * takes permissions and a code.
     */
    private fun onPermissionClick(view: View) = requestPermissions()

    /**
     * A null or empty stored countryID becomes 1; otherwise it is parsed, so "4" gives 4 and a
     * non-numeric value throws. The single currency string fills demonym, code and symbol alike.
     */
    private fun populateCountry() {
        viewModel.getUser()?.let {
            val countryId = if (it.countryID.isNullOrEmpty()) 1 else it.countryID.orEmpty().toInt()
            selectedCountry = CountryItem(
                countryId = countryId,
                name = it.country.orEmpty(),
                demonym = it.currency.orEmpty(),
                currencyCode = it.currency.orEmpty(),
                currencySymbol = it.currency.orEmpty()
            )
            binding.edtCountry.setText(selectedCountry?.name.orEmpty())
        } ?: run {
            // No stored user: default to Nigeria
            selectedCountry = CountryItem(
                countryId = 1,
                name = "Nigeria",
                demonym = "Nigerian",
                currencyCode = "NGN",
                currencySymbol = "₦"
            )
            binding.edtCountry.setText(selectedCountry?.name.orEmpty())
        }
    }

    /**
     * Observers are attached before listeners, so no request can be sent before its result is
     * watched.
     */
    private fun initViews() {
        setupToolbar()
        observeViewModel()
        setClickListeners()
        populateCountry()
    }

    /**
     * Does nothing if no app handles image capture; if the file cannot be created, imagePath is
     * cleared and the camera is not launched.
     */
    private fun openCamera() {
        Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
            resolveActivity(requireActivity().packageManager)?.also {
                val photoFile: File? = try {
                    createImageFile()
                } catch (ex: Exception) {
                    null
                }
                imagePath = photoFile?.absolutePath?: ""
                photoFile?.also {
                    imageUri = FileProvider.getUriForFile(
                        requireContext(),
                        "${requireContext().packageName}.fileprovider",
                        it
                    )
                    // EXTRA_OUTPUT makes the camera write the full image into the FileProvider
                    // file instead of returning a thumbnail.
                    putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
                    startActivityForResult(this, 1000)
                }
            }
        }
    }

    private fun setupToolbar() = with(binding.toolbar) {
        tvToolbarTitle.text = getString(R.string.add_business)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white)
        toolbar.setNavigationOnClickListener(::onToolbarBackClick)
    }

    /**
     * Fields are checked in order and only the first failure is reported, e.g. an empty name hides
     * any empty address message.
     */
    private fun submitBusiness() = with(binding) {
        val name = edtBusinessName.text.toString()
        val address = edtBusinessAddress.text.toString()
        val phone = edtBusinessTelephone.text.toString()
        if (name.isEmpty()) {
            context?.showToast(getString(R.string.validation_business_name))
        } else if (address.isEmpty()) {
            context?.showToast(getString(R.string.validation_business_address))
        } else if (phone.isEmpty()) {
            context?.showToast(getString(R.string.validation_business_phone))
        } else if (selectedCountry == null) {
            context?.showToast(getString(R.string.validation_country))
        } else {
            showLoading()
            val invitationCode = edtInvitationCode.text.toString()
            // This sends the local path of the last created image file. The path is empty if no
            // photo was written to it, and it belongs to the camera file until a crop replaces it.
            val path = if (File(imagePath).length() > 0) imagePath else ""
            // selectedCountry is non-null in this branch, so an id of 1 is sent as "1".
            val countryId = selectedCountry?.countryId.toString()
            // The outcome arrives through businessListResult and observeResponse, which also hides
            // the loading shown above.
            viewModel.addBusiness(
                AddBusinessRequest(
                    "addBusiness",
                    "YOUR_APP_KEY",
                    "YOUR_APP_SECRET",
                    invitationCode,
                    name,
                    address,
                    phone,
                    "",
                    path,
                    countryId
                )
            )
        }
    }

    private fun onToolbarBackClick(view: View) {
        activity?.onBackPressed()
    }

    /**
     * Bound to viewLifecycleOwner so the observers stop with the view and are not duplicated when
     * it is recreated.
     */
    private fun observeViewModel() = with(viewModel) {
        invitationCodeResult.observe(viewLifecycleOwner, ::observeInvitation)
        businessListResult.observe(viewLifecycleOwner, ::observeResponse)
    }

    /**
     * Empty codes are rejected locally; others go to the view model and return through
     * invitationCodeResult.
     */
    private fun submitInvitationCode() = with(binding) {
        val invitationCode = edtInvitationCode.text.toString()
        if (invitationCode.isEmpty()) {
            context?.showToast(getString(R.string.validation_inviationcode))
        } else {
            showLoading()
            viewModel.validateInvitationCode(invitationCode)
        }
    }

    /**
     * Null emissions are ignored; only a real result hides loading and is shown.
     */
    private fun observeInvitation(result: ValidateInvitationCodeRS?) {
        result?.let {
            hideLoading()
            showInvitationResult(it)
        }
    }

    private fun observeResponse(response: AddBusinessResponse?) {
        response?.let {
            hideLoading()
            showResponse(it)
        }
    }

    /**
     * On success the records text is shown and dismissing it leaves the screen; on failure the
     * message is shown and the form stays.
     */
    private fun showResponse(response: AddBusinessResponse) {
        if (response.isStatus) {
            context?.showAlertDialogWithDefaults(
                getString(R.string.app_name),
                response.records.orEmpty(),
                getString(R.string.ok),
                ::onResponseDismissed
            )
        } else {
            context?.showAlertDialogWithDefaults(
                getString(R.string.app_name),
                response.message.orEmpty(),
                getString(R.string.ok),
                ::dismissResultDialog
            )
        }
    }

    /**
     * Leaves the screen only after the user acknowledges the success dialog.
     */
    private fun onResponseDismissed(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        activity?.onBackPressed()
    }

    private fun dismissResultDialog(dialog: DialogInterface, which: Int) = dialog.dismiss()

    /**
     * On success the business form appears and the code field and button are disabled, so the
     * validated code cannot be changed before submit.
     */
    private fun showInvitationResult(result: ValidateInvitationCodeRS) {
        if (result.isStatus) {
            binding.llBusinessContent.showView()
            binding.edtInvitationCode.isEnabled = false
            binding.btnValidate.isEnabled = false
            context?.showStyledToast(getString(R.string.invitation_code_success))
        } else {
            context?.showAlertDialogWithDefaults(
                getString(R.string.app_name),
                result.message.orEmpty(),
                getString(R.string.ok),
                ::dismissInvitationDialog
            )
        }
    }

    private fun dismissInvitationDialog(dialog: DialogInterface, which: Int) = dialog.dismiss()

    /**
     * Checks storage and camera permissions together; the library then calls the rationale, result
     * or error callback below.
     */
    private fun requestPermissions() {
        Mayi.withActivity(requireActivity())
            .withPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )
            .onRationale(::permissionRationaleMulti)
            .onResult(::permissionResultMulti)
            .onErrorListener(::inCaseOfError)
            .check()
    }

    /**
     * Continuing the token after the user dismisses the dialog lets the library go on with the
     * system permission prompt.
     */
    private fun permissionRationaleMulti(
        deniedBeans: Array<PermissionBean>,
        token: PermissionToken
    ) {
        context?.showAlertDialogWithDefaults(
            getString(R.string.app_name_io),
            getString(R.string.permission_storage),
            getString(R.string.ok),
            { dialog, _ ->
                run {
                    dialog.dismiss()
                    token.continuePermissionRequest()
                }
            }
        )
    }

    /**
     * For example, if only storage is permanently denied while the camera is granted, the camera
     * opens.
     */
    private fun permissionResultMulti(results: Array<PermissionBean>) {
        // Permanent denial is checked before the camera grant, so the settings dialog wins when every
        // permission is blocked. Without the camera permission the request is made again through
        // requestPermissions.
        if (results.all { it.isPermanentlyDenied }) {
            context?.showAlertDialogWithDefaults(
                getString(R.string.app_name_io),
                getString(R.string.permission_always_denied),
                getString(R.string.settings),
                ::openSettingsFromDialog,
                getString(R.string.cancel),
                ::dismissPermissionDeniedDialog
            )
        } else if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA)
            == PackageManager.PERMISSION_GRANTED) {
            openCamera()
        } else {
            requestPermissions()
        }
    }

    /**
     * Dismisses first, then opens this app's system settings page so the user can grant the
     * blocked permissions.
     */
    private fun openSettingsFromDialog(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        requireActivity().openAppSettings()
    }

    private fun dismissPermissionDeniedDialog(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    /**
     * Decoding and writing the bitmap run on the io scheduler, and the result is delivered on the
     * main thread where the views are updated.
     */
    private fun cropImage(uri: Uri) {
        showLoading()
        disposables.add(
            Single.fromCallable {
                cropAndSaveBitmap(uri)
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::onImageCropped, ::onCropError)
        )
    }
}
