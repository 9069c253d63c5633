/*
 * Shows a legal notice fetched through LoginSignupViewModel, then lets the user enter a full name
 * and draw a signature, which is written to a JPEG file and uploaded. The path runs from init
 * requesting the notice, to showPanelButton swapping the bottom bar for the signing panel, to
 * submitSignature validating the name and the signed flag. The bitmap is then saved on an io
 * thread, and only the save's success callback calls uploadSignature with the imagePath set during
 * saving. The upload result is shown in a dialog whose OK opens home on success. The signed flag
 * is kept in step with the pad by its listener, and disposables holds the save job so onDestroy
 * can dispose it.
 */
package com.telvenor.android.presentation.loginsignup.activities

import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.telvenor.android.binding.ActivityTermConditionSignatureBinding
import com.telvenor.android.model.LegalNoticeRS
import com.telvenor.android.presentation.core.BaseActivity
import com.telvenor.android.presentation.loginsignup.LoginSignupViewModel
import com.telvenor.android.presentation.utility.ActivityIntents
import com.telvenor.android.presentation.utility.DebugLog
import com.telvenor.android.presentation.utility.hideView
import com.telvenor.android.presentation.utility.setHtmlText
import com.telvenor.android.presentation.utility.showAlertDialogWithDefaults
import com.telvenor.android.presentation.utility.showToast
import com.telvenor.android.presentation.utility.showView
import com.telvenor.android.presentation.utility.startActivityDefaultRequest
import com.telvenor.gopaymepublic.R
import com.williamww.silkysignature.views.SignaturePad
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Activity for handling the Terms and Conditions
 * This activity displays the legal notice and
 * allows the user to provide a signature that will
 * be uploaded.
 */
class TermConditionSignatureActivity : BaseActivity() {

    private lateinit var binding: ActivityTermConditionSignatureBinding
    private val viewModel: LoginSignupViewModel by viewModel()

    override fun getErrorSource(): LoginSignupViewModel = viewModel

    /**
     * Holds the pending save subscription; clearing it in onDestroy disposes the job so its
     * callbacks are no longer delivered.
     */
    private val disposables = CompositeDisposable()
    /**
     * Tracks whether the pad holds a drawing. The pad listener sets it, and submitSignature
     * refuses to continue while it is false.
     */
    private var signed: Boolean = false
    private var croppedImageUri: Uri?= null
    /**
     * Written on the io thread while saving and read on the main thread by uploadSignature, which
     * runs only after the save succeeds.
     */
    private var imagePath = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTermConditionSignatureBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    /**
     * Initialization of the activity
     */
    private fun init(){
        val toolbar = binding.llToolbarMain.toolbar
        setupToolbar(toolbar, getString(R.string.terms_and_conditions), true, -1, ContextCompat.getColor(this, R.color.colorPrimary), R.drawable.ic_arrow_back_white)
        observeViewModel()
        setupButtons()
        fetchLegalInfo()
        // The activity starts with the bottom bar visible and the signing panel hidden until
        // showPanelButton swaps them.
        binding.llBottom.showView()
        binding.llMain.hideView()
        setupPenControls()
    }

    /**
     * Fetch the legal notice for the app
     */
    private fun fetchLegalInfo(){
        showProgress()
        viewModel.getLegalNotice()
    }

    /**
     * Observe view model result
     */
    private fun observeViewModel() {
        // Progress from fetchLegalInfo is dismissed for any non-null response, whether or not the
        // notice request succeeded.
        viewModel.legalNoticeResult.observe(this, { response->
            response?.let {
                dismissProgress()
                handleLegalInfo(it)
            }
        })

        // On success the message is a fixed string. On failure it is the server message, or empty
        // if that is null. The dialog's OK button navigates home only on success, so a failed
        // upload leaves the user here to retry.
        viewModel.signatureUploadResult.observe(this, { response->
            response?.let {
                dismissProgress()
                val message = if(it.success)
                    getString(R.string.upload_signature_success)
                else
                    it.message ?: ""

                showAlertDialogWithDefaults(
                    this,
                    getString(R.string.app_name),
                    message,
                    getString(R.string.ok),
                    { dialog, _ ->
                        dialog.dismiss()
                        if(it.success)
                            startActivityDefaultRequest(this, ActivityIntents.createHomeIntent(this, true))
                    })
            }
        })
    }

    /**
     * Setup the clicks for the buttons
     */
    private fun setupButtons(){

        binding.showPanelButton.setOnClickListener {
            binding.llBottom.hideView()
            binding.llMain.showView()
        }

        binding.backButton.setOnClickListener {
            showExitConfirmation()
        }

        binding.submitButton.setOnClickListener {
            submitSignature()
        }

        binding.signaturePad.setOnSignedListener(object: SignaturePad.OnSignedListener {
            override fun onClear() {
                signed = false
            }

            override fun onSigned() {
                signed = true
            }

            override fun onStartSigning() {

            }
        })
    }

    /**
     * Submit the provided signature
     */
    private fun submitSignature(){
        // Only emptiness is checked, so a name made only of spaces passes.
        if(binding.fullNameInput.text.toString().isEmpty()){
            showToast(this, getString(R.string.validation_fullname))
            return
        }

        if(!signed){
            showToast(this, getString(R.string.validation_signature))
            return
        }

        showProgress()
        // The bitmap is saved first, and the upload is started only from the save's success
        // callback, never directly from here.
        val signatureBitmap = binding.signaturePad.signatureBitmap
        signatureBitmap?.let { saveSignatureImage(it) }
    }

    private fun setupPenControls() {
        binding.penBlackButton.setOnClickListener {
            binding.signaturePad.setPenColor(Color.BLACK)
            updatePenSelection(Color.BLACK)
        }

        binding.penBlueButton.setOnClickListener {
            binding.signaturePad.setPenColor(Color.BLUE)
            updatePenSelection(Color.BLUE)
        }

        binding.penGreenButton.setOnClickListener {
            binding.signaturePad.setPenColor(Color.GREEN)
            updatePenSelection(Color.GREEN)
        }

        binding.penRedButton.setOnClickListener {
            binding.signaturePad.setPenColor(Color.RED)
            updatePenSelection(Color.RED)
        }

        binding.clearButton.setOnClickListener {
            binding.signaturePad.clear()
        }
    }

    private fun updatePenSelection(color: Int) {
        // Changing colour discards the current drawing, so the saved signature uses only the pen
        // chosen last.
        binding.signaturePad.clear()

        // Resource 0 removes the check mark from every pen button before the chosen one gets
        // ic_right.
        binding.penBlackButton.setImageResource(0)
        binding.penBlueButton.setImageResource(0)
        binding.penGreenButton.setImageResource(0)
        binding.penRedButton.setImageResource(0)

        // A colour outside these four leaves no button marked.
        when (color) {
            Color.BLACK -> binding.penBlackButton.setImageResource(R.drawable.ic_right)
            Color.BLUE -> binding.penBlueButton.setImageResource(R.drawable.ic_right)
            Color.GREEN -> binding.penGreenButton.setImageResource(R.drawable.ic_right)
            Color.RED -> binding.penRedButton.setImageResource(R.drawable.ic_right)
        }
    }

    /**
     * Save the signature bitmap to a file to be ready for uploading
     */
    private fun saveSignatureImage(bitmap: Bitmap) {
        showProgress()
        // The callable runs on Schedulers.io. Exceptions are logged and rethrown so they reach the
        // error callback, which dismisses progress and shows the error as a toast.
        val disposable = Single.fromCallable {
            try {
                val file = createImageFile()
                imagePath = file.absolutePath
                // The authority is packageName plus ".fileprovider". If no FileProvider is
                // declared with that authority covering this directory, getUriForFile throws and
                // the error callback handles it.
                val photoURI = FileProvider.getUriForFile(
                    this, packageName + ".fileprovider",
                    file
                )
                croppedImageUri = photoURI
                val fileOutputStream= contentResolver.openOutputStream(photoURI)
                // The image is written as a JPEG at quality 100 through the content URI rather
                // than the raw file path.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream!!)
                fileOutputStream?.close()
                file
            } catch (e: Exception) {
                e.printStackTrace()
                throw e
            }
        }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            { file ->
                dismissProgress()
                if (file != null) {
                    DebugLog.logDebug("Cropped Image URI After : $croppedImageUri")
                    DebugLog.logDebug("Cropped Image Path After : $imagePath")
                    uploadSignature()
                }
            },
            {
                dismissProgress()
                it.printStackTrace()
                showToast(this, it.toString())
            }
        )
        disposables.add(disposable)
    }

    /**
     * Upload the generated signature
     */
    private fun uploadSignature(){
        val fullname = binding.fullNameInput.text.toString()
        showProgress()
        // The file path is sent, not the URI. The result comes back through signatureUploadResult,
        // observed in observeViewModel.
        viewModel.uploadSignature(fullname, imagePath)
    }

    /**
     * Handle the receive legal notice
     */
    private fun handleLegalInfo(m: LegalNoticeRS){
        if(m.success){
            // Only the first record is displayed. A failed response, null records or an empty list
            // leaves the text view unchanged.
            m.records?.let {
                if(it.isNotEmpty()){
                    val k = it[0]
                    binding.tvLegalInfo.setHtmlText(k.text.toString())
                }
            }
        }
    }

    private fun createImageFile(): File {
        val storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        // The name is "user_sign_" followed by the current time in milliseconds. The file goes in
        // the app's external Pictures directory, and a file with the same name is deleted and
        // recreated empty.
        val imageFileName =  "user_sign_" + System.currentTimeMillis() + ".jpg"
        val fileToReturn = File(storageDir, imageFileName)
        if (fileToReturn.exists()) fileToReturn.delete()
        fileToReturn.createNewFile()
        return fileToReturn
    }

    /**
     * Show exit confirmation
     */
    private fun showExitConfirmation() {
        // Continue finishes the activity without submitting anything, while Cancel only closes the
        // dialog and keeps any entered name and drawing.
        showAlertDialogWithDefaults(
            this,
            getString(R.string.app_name),
            getString(R.string.are_you_sure),
            getString(R.string.str_continue),
            { dialog, _ ->
                dialog.dismiss()
                finish()
            },
            getString(R.string.cancel),
            { dialog, _ ->
                dialog.dismiss()
            }
        )
    }
}
