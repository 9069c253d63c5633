/*
 * Lets the user attach up to five loan documents, either camera scans or picked PDFs, and upload
 * them with a mobile account and a loan ID. Both routes check permissions through Mayi and launch
 * an activity for a result. The returned content is then copied, on an IO coroutine, into a new
 * timestamped folder under the app's files directory, and the copy's absolute path is appended to
 * DocumentAdapter. The copy methods report back through the shared selectedFile and selectedUri
 * fields, which the launcher callbacks read once the copy has returned. Submitting maps the listed
 * paths, in order, onto the request's five file fields and passes the request to the view model,
 * whose uploadResult LiveData drives the outcome dialog.
 */
package com.telvenor.android.presentation.home.loandocument

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.telvenor.android.binding.PhotoItemCancellableBinding
import com.telvenor.android.binding.UploadLoanDocumentBinding
import com.telvenor.android.model.UploadLoanDocumentPRQ
import com.telvenor.android.model.UploadLoanDocumentResponse
import com.telvenor.android.presentation.core.BaseListAdapter
import com.telvenor.android.presentation.core.BaseViewModel
import com.telvenor.android.presentation.core.ErrorHandlingFragment
import com.telvenor.android.presentation.home.applyloan.documents.ApplyForLoanViewModel
import com.telvenor.android.presentation.home.description.ErrorMessageDialog
import com.telvenor.android.presentation.utility.DebugLog
import com.telvenor.android.presentation.utility.SessionStore
import com.telvenor.android.presentation.utility.getDisplayName
import com.telvenor.android.presentation.utility.getFileExtension
import com.telvenor.android.presentation.utility.loadRoundedImageSimple
import com.telvenor.android.presentation.utility.loadRoundedImageSimpleWithPlaceholder
import com.telvenor.android.presentation.utility.openAppSettings
import com.telvenor.android.presentation.utility.showAlertDialogWithDefaults
import com.telvenor.android.presentation.utility.showToast
import com.telvenor.gopaymepublic.R
import com.scanlibrary.ScanActivity
import com.thanosfisherman.mayi.Mayi
import permission.PermissionBean
import com.thanosfisherman.mayi.PermissionToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File
import java.io.FileOutputStream

/**
 * onCreateView must assign binding before onViewCreated calls setupViews, because every setup step
 * reads binding.
 */
class UploadLoanDocumentFragment : ErrorHandlingFragment() {

    private lateinit var binding: UploadLoanDocumentBinding
    /**
     * Returned from getViewModel for the base fragment, and used both to send the upload and to
     * observe its result.
     */
    private val uploadViewModel: ApplyForLoanViewModel by viewModel()
    /**
     * Written by the copy methods. After a successful copy it holds the FileProvider content URI
     * of the local copy, and after an exception it holds the source URI.
     */
    private var selectedUri: Uri? = null
    /**
     * Holds the most recent copy destination. It is assigned before copying starts, so it keeps
     * pointing at that path even when the copy then fails.
     */
    private var selectedFile: File? = null
    /**
     * Created in setupAdapter and null before then, which is why every item-count check falls back
     * to zero.
     */
    private var adapter: DocumentAdapter? = null

    /**
     * Handles the scanner's reply. Only a RESULT_OK carrying a "scannedResult" URI whose extension
     * resolves to a non-empty string is copied; any other reply is dropped without feedback.
     */
    private val scanLauncherResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val extras = result.data?.extras!!
            extras.getParcelable<Uri>("scannedResult")?.let { uri ->

                val mimeTypeExtension = getFileExtension(uri, requireContext())

                if (mimeTypeExtension != null && mimeTypeExtension.isNotEmpty()) {

                    // Perform the file copy and other operations using the file
                    showLoading()
                    // The copy runs on IO through async and is awaited, so the adapter is only
                    // updated back on the main thread.
                    GlobalScope.launch(Dispatchers.Main) {

                        val result1 = async(Dispatchers.IO) {
                            copyImageToFile(uri, mimeTypeExtension)
                        }.await()

                        // False covers both a copy exception and a source that yields no input
                        // stream; in both cases only the loading indicator is cleared.
                        when (result1) {
                            true -> {
                                hideLoading()

                                DebugLog.logDebug("Adapter Scan FileURI : $selectedUri")
                                DebugLog.logDebug("Adapter Scan file : ${selectedFile?.absolutePath}")
                                if(selectedUri!=null && selectedFile!=null) {
                                    // The appended entry is the absolute path of the local copy.
                                    // The adapter displays this path, and submitLoanDocument later
                                    // sends it.
                                    adapter?.appendItems(arrayListOf(selectedFile?.absolutePath ?: ""))
                                    DebugLog.logDebug("Adapter Count Select : ${adapter?.itemCount}")
                                }
                            }

                            false -> {
                                hideLoading()
                            }
                        }

                    }
                }
            }
        }
    }

    /**
     * Accepts a picked document only when its resolved extension is exactly "pdf". The comparison
     * is case-sensitive, so "PDF" gets the invalid-file toast, and a null or empty extension is
     * dropped silently.
     */
    private val pickFileLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->

        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.data?.let { pickedFileUri ->

                DebugLog.logDebug("JEXCEL Selected file Uri : $pickedFileUri")
                val mimeTypeExtension = getFileExtension(pickedFileUri, requireContext())
                DebugLog.logDebug("JEXCEL Selected file mimeTypeExtension : $mimeTypeExtension")

                if (mimeTypeExtension != null && mimeTypeExtension.isNotEmpty()) {

                    if (mimeTypeExtension.contentEquals("pdf")) {
                        DebugLog.logDebug("JEXCEL Selected file mimeTypeExtension valid : $mimeTypeExtension")
                        copyFileAndExtractSelect(pickedFileUri, mimeTypeExtension)
                    } else {
                        context?.showToast(getString(R.string.invalid_file))
                    }
                }
            }
        }

    }

    override fun getViewModel(): BaseViewModel? {
        return uploadViewModel
    }

    /**
     * All four steps need binding to be inflated, and the observer also needs a view lifecycle
     * owner, so this runs from onViewCreated.
     */
    private fun setupViews() {

        setupToolbar()
        observeUploadResult()
        setupAdapter()
        setupClickListeners()
    }

    private fun observeUploadResult() {

        // Tied to viewLifecycleOwner so that observation stops with the view. A null value is
        // ignored, which leaves the loading indicator showing.
        uploadViewModel.uploadResult.observe(viewLifecycleOwner) { response ->

            response?.let {
                hideLoading()
                showUploadResult(it)
            }
        }
    }

    /**
     * On success, a confirmation dialog appears whose OK button also leaves the screen via back
     * press. On failure, the server message (or an empty string when it is null) appears in
     * ErrorMessageDialog and the screen stays open.
     */
    private fun showUploadResult(response: UploadLoanDocumentResponse) {

        if (response.isStatus) {
            context?.showAlertDialogWithDefaults(getString(R.string.app_name), getString(R.string.upload_loan_document_success), getString(R.string.ok), { dialog, which ->
                dialog.dismiss()
                activity?.onBackPressed()
            })
        } else {

            val dialog = ErrorMessageDialog(response.message ?: "")
            dialog.show(childFragmentManager, dialog.tag)
        }
    }

    /**
     * Scanning needs the camera permission as well as both storage permissions. Its callbacks use
     * app_name_io as the dialog title.
     */
    private fun requestScanPermissions() {

        val manager = Mayi.withActivity(requireActivity())
            .withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
            .onRationale { permissions, token ->
                permissionRationaleMultiScan(permissions, token)
            }.onResult { permissions ->
                permissionResultMultiScan(permissions)
            }.onErrorListener {
                inCaseOfError(it)
            }

        manager.check()
    }

    /**
     * Picking asks only for the storage permissions, and all of them must be granted before the
     * picker opens.
     */
    private fun requestDocumentPermissions() {

        val manager = Mayi.withActivity(requireActivity())
            .withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .onRationale { permissions, token ->
                permissionRationaleMulti(permissions, token)
            }.onResult { permissions ->
                permissionResultMulti(permissions)
            }.onErrorListener {
                inCaseOfError(it)
            }

        manager.check()
    }

    private fun permissionRationaleMulti(permissions: Array<PermissionBean>, token: PermissionToken) {

        context?.showAlertDialogWithDefaults(getString(R.string.app_name), getString(R.string.permission_storage), getString(R.string.ok), { dialog, which ->
            dialog.dismiss()
            // Resumes the pending request after OK, so the system prompt still appears after the
            // explanation.
            token.continuePermissionRequest()
        })
    }

    private fun permissionRationaleMultiScan(permissions: Array<PermissionBean>, token: PermissionToken) {

        activity?.showAlertDialogWithDefaults(getString(R.string.app_name_io), getString(R.string.permission_storage), getString(R.string.ok), { dialog, which ->
            dialog.dismiss()
            // Same continuation as the document rationale, shown through the activity instead of
            // the context.
            token.continuePermissionRequest()
        })
    }

    /**
     * Any denial, permanent or not, ends with an error dialog. Unlike the scan path, this path
     * offers no route to the app settings.
     */
    private fun permissionResultMulti(permissions: Array<PermissionBean>) {

        if (permissions.all { it.isGranted }) {
            launchDocumentPicker()
        } else {
            context?.showAlertDialogWithDefaults(getString(R.string.app_name), getString(R.string.permission_error), getString(R.string.ok), { dialog, which ->
                dialog.dismiss()
            })
        }
    }


    private fun permissionResultMultiScan(permissions: Array<PermissionBean>) {

        // All permissions permanently denied leads to the settings dialog, and cancelling it
        // leaves the screen. A partial grant shows an error dialog instead of asking again.
        if (permissions.all { it.isPermanentlyDenied }) {
            activity?.showAlertDialogWithDefaults(getString(R.string.app_name_io), getString(R.string.permission_always_denied), getString(R.string.settings), { dialog, which ->
                dialog.dismiss()
                activity?.openAppSettings()
            }, getString(R.string.cancel), { dialog, which ->
                dialog.dismiss()
                activity?.onBackPressed()
            })
        } else if (permissions.all { it.isGranted }) {
            startScan()
        } else {
            activity?.showAlertDialogWithDefaults(getString(R.string.app_name_io), getString(R.string.permission_error), getString(R.string.ok), { dialog, which ->
                dialog.dismiss()
            })
        }
    }

    /**
     * The scanner's reply arrives in scanLauncherResult.
     */
    private fun startScan() {

        val intent = Intent(requireContext(), ScanActivity::class.java).apply {
            putExtra("selectContent", 4)
        }
        scanLauncherResult.launch(intent)
    }

    /**
     * Opens the system picker for openable content of any MIME type. Type filtering happens
     * afterwards in pickFileLauncher, which keeps only PDFs.
     */
    private fun launchDocumentPicker() {

        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            type = "*/*"
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            addCategory(Intent.CATEGORY_OPENABLE)
        }
        pickFileLauncher.launch(intent)
    }

    /**
     * Copies a scanned image into app storage and returns whether it succeeded. The method has no
     * suspension points, so callers run it on Dispatchers.IO to keep the blocking I/O off the main
     * thread. Example: a display name "scan.jpg" at time T lands at files/documents/T/scan.jpg.
     */
    suspend fun copyImageToFile(sourceUri: Uri, fileExtension: String): Boolean {

        val fileName = sourceUri.getDisplayName(requireContext())
        DebugLog.logDebug("getExtention getFileName > : $fileName")

        // Each copy gets its own timestamped folder, so two picks with the same display name get
        // separate paths while the file keeps the name it is uploaded under.
        val file = File(requireActivity().filesDir, "documents/${System.currentTimeMillis()}").also {
            it.mkdirs()
        }
        val destinationFileName: String

        // The timestamped name is used only when the display name is unusable.
        destinationFileName = documentFileName(fileName, "loan_image_${System.currentTimeMillis()}.$fileExtension")

        selectedFile = File(file, destinationFileName)

        // An existing file with the target name is deleted first, so the copy always starts from
        // an empty file.
        if (selectedFile!!.exists()) {
            selectedFile?.delete()
        }

        // If the source stream is null, this returns false without touching selectedUri. An
        // exception instead stores the source URI before returning false.
        try {

            selectedFile?.createNewFile()
            requireContext().contentResolver.openInputStream(sourceUri)?.use { inputStream ->
                FileOutputStream(selectedFile).use {
                    inputStream.copyTo(it)
                    it.flush()
                }
            } ?: return false

        } catch (e: Exception) {

            // selectedUri falls back to the source URI here, but the false return makes both
            // callers skip the append.
            selectedUri = sourceUri
            e.printStackTrace()
            return false
        }

        try {

            // The authority is the package name plus ".fileprovider". FileProvider throws when the
            // file's path is not covered by that provider's configuration, and the catch below
            // turns that into false.
            selectedUri = FileProvider.getUriForFile(requireContext(), requireContext().packageName + ".fileprovider", selectedFile!!)
        } catch (e: Exception) {

            selectedUri = sourceUri
            e.printStackTrace()
            return false
        }

        return true
    }

    /**
     * Follows the same steps as copyImageToFile, differing only in the "loan_doc_" fallback name.
     * Used for picked PDFs.
     */
    suspend fun copyDocumentToFile(sourceUri: Uri, fileExtension: String): Boolean {

        val fileName = sourceUri.getDisplayName(requireContext())
        DebugLog.logDebug("getExtention getFileName > : $fileName")

        val file = File(requireActivity().filesDir, "documents/${System.currentTimeMillis()}").also {
            it.mkdirs()
        }

        val destinationFileName: String

        destinationFileName = documentFileName(fileName, "loan_doc_${System.currentTimeMillis()}.$fileExtension")

        selectedFile = File(file, destinationFileName)

        // Same replace-on-existing rule as the image copy.
        if (selectedFile!!.exists()) {
            selectedFile?.delete()
        }

        try {

            selectedFile?.createNewFile()
            requireContext().contentResolver.openInputStream(sourceUri)?.use { inputStream ->
                FileOutputStream(selectedFile).use {
                    inputStream.copyTo(it)
                    it.flush()
                }
            } ?: return false

        } catch (e: Exception) {

            selectedUri = sourceUri
            e.printStackTrace()
            return false
        }

        try {

            selectedUri = FileProvider.getUriForFile(requireContext(), requireContext().packageName + ".fileprovider", selectedFile!!)
        } catch (e: Exception) {

            selectedUri = sourceUri
            e.printStackTrace()
            return false
        }

        return true
    }

    /**
     * Keeps only the last path segment of the display name, splitting on both '/' and '\\', so the
     * copy stays inside its timestamped folder. Example: "a/b\\c.pdf" becomes "c.pdf", while null,
     * "", ".", "..", or a name ending in '/' yields the fallback.
     */
    private fun documentFileName(displayName: String?, fallback: String): String {
        val name = displayName?.substringAfterLast('/')?.substringAfterLast('\\')
        return if (name.isNullOrEmpty() || name == "." || name == "..") fallback else name
    }

    /**
     * Shown when the permission library reports an error. The exception's message is inserted into
     * the dialog text as is.
     */
    private fun inCaseOfError(e: Exception) {
        activity?.let { activity ->
            activity.showAlertDialogWithDefaults(getString(R.string.app_name_io), "Error for permission : ${e.message}", getString(R.string.ok), { dialog, which ->
                dialog.dismiss()
            })
        }
    }

    private fun setupAdapter() {

        // Rows remove themselves through their own cancel button inside DocumentViewHolder.
        adapter = DocumentAdapter {

        }
        binding.recyclerView.adapter = adapter
        // Marks the list for redraw after the adapter is attached.
        binding.recyclerView.invalidate()
    }

    private fun onScanClicked() {
        // New scans and picks are refused once the list holds five entries, the number of file
        // fields the request has.
        if ((adapter?.itemCount ?: 0) >= 5) {
            context?.showToast(getString(R.string.maximum_document_allowed))
        } else {
            requestScanPermissions()
        }
    }

    private fun onPickFileClicked() {
        // Applies the same five-entry limit as scanning.
        if ((adapter?.itemCount ?: 0) >= 5) {
            context?.showToast(getString(R.string.maximum_document_allowed))
        } else {
            requestDocumentPermissions()
        }
    }

    private fun setupClickListeners() {
        binding.btnScanDocument.setOnClickListener { onScanClicked() }
        binding.btnPickDocument.setOnClickListener { onPickFileClicked() }
        binding.btnSubmit.setOnClickListener { submitLoanDocument() }
    }

    private fun setupToolbar() {
        binding.llToolbarMain.tvTitle.text = getString(R.string.upload_loan_document)
        binding.llToolbarMain.toolbar.let { toolbar ->
            toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white)
            toolbar.setNavigationOnClickListener {
                activity?.onBackPressed()
            }
        }
    }

    /**
     * Both text fields must be non-empty. Each failed check shows its own toast and returns before
     * anything is sent.
     */
    private fun submitLoanDocument() {

        with(binding) {
            val mobileAccount = edtMobileAccountID.text.toString()
            val loanId = edtLoanID.text.toString()

            // Validate inputs
            if (mobileAccount.isEmpty()) {
                context?.showToast(getString(R.string.validation_mobile_account))
                return
            }

            if (loanId.isEmpty()) {
                context?.showToast(getString(R.string.validation_loan_id))
                return
            }

            // Create request
            val request = UploadLoanDocumentPRQ(
                act = "loandocupd",
                apiKey = "YOUR_DEVICE_ID",
                apiPass = "YOUR_SECURITY_TOKEN",
                imei = SessionStore.getImei(),
                loginId = uploadViewModel.getUser()?.loginId ?: "",
                mobileAccount = mobileAccount,
                loanId = loanId,
            )


            // Entries map by list position, from index 0 to file1 through index 4 to file5, so
            // after a removal the remaining paths shift down one field. Example: with three rows,
            // file1 to file3 are set here and file4 and file5 are not assigned; any index above 4
            // is ignored.
            if ((adapter?.itemCount ?: 0) > 0) {

                (adapter?.getItems() ?: emptyList()).forEachIndexed { index, s ->

                    if (!s.contentEquals("12345")) {

                        when(index) {
                            0 -> request.file1 = s
                            1 -> request.file2 = s
                            2 -> request.file3 = s
                            3 -> request.file4 = s
                            4 -> request.file5 = s
                            else -> {}
                        }
                    }
                }

            }

            // Show loading and make API call
            showLoading()
            // The matching hideLoading happens in the uploadResult observer once a non-null
            // response arrives.
            uploadViewModel.uploadLoanDocument(request)
        }
    }
    /**
     * Shows each stored path as a thumbnail row with a cancel button. Null items are not bound.
     */
    class DocumentAdapter(private val clickEvent: (Int) -> Unit) : BaseListAdapter<String>() {
        override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding = PhotoItemCancellableBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return DocumentViewHolder(binding)
        }

        override fun bindItem(holder: RecyclerView.ViewHolder, item: String?, position: Int) {
            if (holder != null && item != null) {
                (holder as DocumentViewHolder).bind(item)
            }
        }

        inner class DocumentViewHolder(
            private val itemBinding: PhotoItemCancellableBinding,
        ) : RecyclerView.ViewHolder(itemBinding.root) {

            fun bind(item: String) {
                // Any path containing ".pdf" anywhere, not just at the end, gets the static PDF
                // icon. Every other path is loaded as an image from the path itself.
                if(item.contains(".pdf")) {
                    itemBinding.ivImage.loadRoundedImageSimpleWithPlaceholder(
                        R.drawable.pdf
                    )
                }
                else {
                    itemBinding.ivImage.loadRoundedImageSimple(
                        item,
                        R.drawable.icn_placeholder_square
                    )
                }

                itemBinding.ivCancel.setOnClickListener {
                    // adapterPosition is read at click time, so the row removed is the one
                    // currently shown, even after earlier removals have shifted it.
                    removeItem(adapterPosition)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = UploadLoanDocumentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    /**
     * Counterpart of the scan callback for picked files: it copies on IO, then appends the path
     * and scrolls the list by one pixel.
     */
    private fun copyFileAndExtractSelect(pickedFileUri: Uri, mimeTypeExtension: String) {

        showLoading()
        GlobalScope.launch(Dispatchers.Main) {

            val result = async(Dispatchers.IO) {
                copyDocumentToFile(pickedFileUri, mimeTypeExtension)
            }.await()

            when (result) {
                true -> {
                    hideLoading()

                    DebugLog.logDebug("Adapter Select FileURI : $selectedUri")
                    DebugLog.logDebug("Adapter Select file : ${selectedFile?.absolutePath}")
                    // As in the scan path, both shared fields are read after the awaited copy
                    // rather than being returned by it.
                    if(selectedUri!=null && selectedFile!=null) {
                        DebugLog.logDebug("Adapter Select Scroll")
                        adapter?.appendItems(arrayListOf(selectedFile?.absolutePath ?: ""))
                        DebugLog.logDebug("Adapter Count Select : ${adapter?.itemCount}")
                        binding.recyclerView.scrollBy(0,1)
                    }
                }

                false -> {
                    hideLoading()
                }
            }

        }
    }

    override fun onResume() {
        super.onResume()
        // Rebinds every row when the fragment resumes, which reloads the thumbnails from their
        // stored paths.
        adapter?.notifyDataSetChanged()
    }
}
