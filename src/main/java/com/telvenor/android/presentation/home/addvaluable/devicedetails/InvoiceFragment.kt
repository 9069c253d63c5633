/*
 * Collects whether a valuable has an invoice and, for a yes answer, a scanned image of it, then
 * asks the parent fragment to submit the request. After the activity is created, loadArguments
 * reads the AddValuableRequest from the arguments and wires the listeners. The scan button checks
 * the runtime permissions, and once all of them are granted it launches the scanner through
 * scanLauncher. The scan result is copied into a private file whose path is kept in invoicePath
 * and shown in the image view. Finalize reads the spinner position and writes the answer and path
 * into invoiceData before calling the parent.
 */
package com.telvenor.android.presentation.home.addvaluable.devicedetails

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider

import com.telvenor.android.binding.AddValuableInvoiceBinding
import com.telvenor.android.model.AddValuableRequest
import com.telvenor.android.presentation.core.ErrorHandlingFragment
import com.telvenor.android.presentation.home.HomeViewModel
import com.telvenor.android.presentation.home.modules.menu4.AddValuableBaseFragment
import com.telvenor.android.presentation.utility.DebugLog
import com.telvenor.android.presentation.utility.hideView
import com.telvenor.android.presentation.utility.loadImageSimple
import com.telvenor.android.presentation.utility.openAppSettings
import com.telvenor.android.presentation.utility.showAlertDialog
import com.telvenor.android.presentation.utility.showToast
import com.telvenor.android.presentation.utility.showView
import com.telvenor.gopaymepublic.R
import com.scanlibrary.ScanActivity
import com.thanosfisherman.mayi.Mayi
import permission.PermissionBean
import com.thanosfisherman.mayi.PermissionToken

import io.reactivex.disposables.CompositeDisposable

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class InvoiceFragment : ErrorHandlingFragment() {
    /**
     * Stays null when the arguments lack the key; the safe-call writes in verifyAndSubmit then
     * change nothing, but submission still goes ahead.
     */
    var invoiceData: AddValuableRequest? = null
        private set

    private val resolveViewModel: HomeViewModel by sharedViewModel()

    private val disposables = CompositeDisposable()
    private lateinit var binding: AddValuableInvoiceBinding
    /**
     * Starts as an empty string rather than null, so the empty-path checks treat "nothing scanned
     * yet" as missing.
     */
    private var invoicePath: String? = ""
    private var scannedUri: Uri? = null

    private fun inCaseOfError(e: Exception) {
        activity?.let {
            it.showAlertDialog(
                title = getString(R.string.app_name_io),
                msg = "Error for permission : ${e.message}",
                positiveText = getString(R.string.ok),
                positiveListener = { dialog, _ ->
                    dialog.dismiss()
                },
            )
        }
    }

    private fun loadArguments() {
        // The bundle key is the simple class name of AddValuableRequest, so the caller must store
        // the request under that same key.
        arguments?.let { bundle ->
            if (bundle.containsKey(AddValuableRequest::class.java.simpleName)) {
                invoiceData =
                    bundle.getParcelable(AddValuableRequest::class.java.simpleName)
            }
        }
        setupDefaults()

        // Listeners are attached only here, which runs from onActivityCreated after onCreateView
        // has set binding.
        setupListeners()

    }

    /**
     * Registered in a property initializer so that registration happens during fragment
     * construction, before the fragment is started, as the Activity Result API requires. Only
     * RESULT_OK is handled, so a cancelled scan leaves the earlier path and image unchanged.
     */
    private val scanLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            when (it.resultCode) {
                Activity.RESULT_OK -> {
                    val extras = it.data?.extras
                    val uri = extras!!.getParcelable<Uri>("scannedResult")
                    val previousPath = invoicePath
                    var f: File
                    var fos: FileOutputStream
                    try {
                        // Each scan gets its own timestamped PNG under filesDir/invoices, and
                        // mkdirs does nothing if the folder already exists.
                        val dir = File(activity?.filesDir, "invoices").apply { mkdirs() }
                        f = File(dir, "invoice_${System.currentTimeMillis()}.png")
                        // Deleting before createNewFile means the copy below always starts from an
                        // empty file.
                        if (f.exists()) f.delete()
                        f.createNewFile()
                        invoicePath = f.absolutePath
                        fos = FileOutputStream(f)
                    } catch (e: IOException) {
                        e.printStackTrace()
                        // Leaves the callback before any copy or image update when the file can't
                        // be prepared.
                        return@registerForActivityResult
                    }
                    try {
                        // The use blocks close both the content stream and the file stream once
                        // the scanned image bytes are copied.
                        fos.use { output ->
                            activity?.contentResolver?.openInputStream(uri!!)?.use { input ->
                                input.copyTo(output)
                                output.flush()
                            }
                        }
                        // Get URI from FileProvider
                        scannedUri = FileProvider.getUriForFile(
                            requireContext(),
                            "${activity?.packageName}.fileprovider",
                            f
                        )
                        invoicePath = f.absolutePath
                        // Shows the local copy rather than the scanner's URI, so the preview
                        // matches the file that will be submitted.
                        binding.image.loadImageSimple(
                            invoicePath!!,
                            R.drawable.icn_placeholder_square
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        invoicePath = previousPath
                    }
                    releaseMemory()
                }
            }

        }

    private fun checkScanPermissions() {
        // Storage and camera permissions are requested together, and the outcome is routed to the
        // three callbacks below. From Android 10 on only the camera is asked for, as storage
        // permissions are not needed there and newer versions never grant them.
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            arrayOf(Manifest.permission.CAMERA)
        } else {
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
            )
        }
        Mayi.withActivity(requireActivity())
            .withPermissions(*permissions)
            .onRationale(this::permissionRationaleMultiScan)
            .onResult(this::permissionResultMultiScan)
            .onErrorListener(this::inCaseOfError)
            .check()
    }

    /**
     * The request continues only when OK is tapped, and the dialog offers no other way to resume
     * it.
     */
    private fun permissionRationaleMultiScan(permissions: Array<PermissionBean>, token: PermissionToken) {
        activity?.let {
            it.showAlertDialog(
                title = getString(R.string.app_name_io),
                msg = getString(R.string.permission_storage),
                positiveText = getString(R.string.ok),
                positiveListener = { dialog, _ ->
                    dialog.dismiss()
                    token.continuePermissionRequest()
                },
            )
        }
    }

    private fun permissionResultMultiScan(permissions: Array<PermissionBean>) {
        when {
            // Takes this branch when any permission is permanently denied. Cancel then
            // leaves the screen through back navigation, and Settings opens the app's settings
            // page.
            permissions.any { it.isPermanentlyDenied } -> {
                // If the permissions are denied permanently by the user, it
                // opens the "Settings Page ."
                activity?.let {
                    it.showAlertDialog(
                        title = getString(R.string.app_name_io),
                        msg = getString(R.string.permission_always_denied),
                        positiveText = getString(R.string.settings),
                        negativeText = getString(R.string.cancel),
                        positiveListener = { dialog, _ ->
                            dialog.dismiss()
                            activity?.openAppSettings()
                        },
                        negativeListener = { dialog, _ ->
                            dialog.dismiss()
                            activity?.onBackPressed()
                        }
                    )
                }
            }

            // The scanner opens only when every requested permission is granted. For example, with
            // camera granted and storage denied but not permanently, control falls to the else
            // branch and the check runs again.
            permissions.all { it.isGranted } -> {
                val intent = Intent(requireContext(), ScanActivity::class.java)
                intent.putExtra("selectContent", 4)
                scanLauncher.launch(intent)
            }

            else -> {
                checkScanPermissions()
            }
        }
    }

    private fun setupListeners() {
        binding.scanButton.setOnClickListener {
            checkScanPermissions()
        }

        binding.finalizeButton.setOnClickListener {
            verifyAndSubmit()
        }

        binding.invoiceSpinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parentView: AdapterView<*>?,
                    selectedItemView: View?,
                    position: Int,
                    id: Long
                ) {


                    // Position 1 shows the scan section and position 2 hides it, while position 0
                    // leaves its visibility unchanged.
                    if (position == 1) {
                        binding.scanInvoiceLayout.showView()
                    } else if (position == 2) {
                        binding.scanInvoiceLayout.hideView()
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }

    }

    private fun verifyAndSubmit() {
        // The spinner positions mean 0 = no answer chosen, 1 = has an invoice, and any higher
        // position = no invoice.
        if (binding.invoiceSpinner.selectedItemPosition == 0) {
            context?.showToast(getString(R.string.do_you_have_invoice))
        } else if(binding.invoiceSpinner.selectedItemPosition == 1){
            // "YES" is written before the path check, so it stays set even when the toast blocks
            // submission.
            invoiceData?.custItemInvoice = "YES"
            if(invoicePath.isNullOrEmpty()){
                context?.showToast(getString(R.string.please_select_invoice))
            }else{
                invoiceData?.custItemInvoiceFile = invoicePath
                (parentFragment as AddValuableBaseFragment).submitValuable()
            }
        }else{
            invoiceData?.custItemInvoice = "NO"
            // The current path is sent even with "NO", so an image scanned earlier is still
            // attached to the request.
            invoiceData?.custItemInvoiceFile = invoicePath
            (parentFragment as AddValuableBaseFragment).submitValuable()
        }
    }

    /**
     * Runs the same checks as verifyAndSubmit without showing a toast or submitting. For example,
     * position 1 with an empty path returns false, and position 2 returns true.
     */
    fun hasValidSelection(): Boolean {
        if (binding.invoiceSpinner.selectedItemPosition == 0) {
            return false
        }
        if (binding.invoiceSpinner.selectedItemPosition == 1) {
            if (invoicePath?.isEmpty() == true) {
                return false
            }
        }
        return true
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // onCreateView has already run at this point, so binding is initialised before
        // loadArguments touches it.
        loadArguments()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AddValuableInvoiceBinding.inflate(inflater, container, false)
        return binding.root
    }


    private fun setupDefaults() {

    }

    override fun onDestroy() {
        disposables.dispose()
        DebugLog.logDebug("FragmentDestroy : onDestroy")
        // releaseMemory runs here as well as after each successful scan.
        releaseMemory()
        super.onDestroy()
    }

    override fun getViewModel(): HomeViewModel {
        // sharedViewModel resolves the HomeViewModel from the activity scope, so this fragment
        // shares its instance with the other fragments of that activity.
        return resolveViewModel
    }


}
