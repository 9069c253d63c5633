/*
 * Shows the loan summary taken from the parent's shared view model, fills a bank spinner from a
 * loaded bank list, and collects up to five documents for the loan request. Documents are either
 * scanned images or picked PDFs, copied into the app's private files folder and listed by absolute
 * path. On submit, the bank and account fields are checked, the stored paths are written into the
 * loan request in list order, and the view model is asked to send it. Both document routes follow
 * the same sequence: a Mayi permission check, an activity result launcher, a copy on the IO
 * dispatcher that records its target in pendingFile and pendingUri, and then an append to the
 * adapter back on the main thread. Bank list and submission replies both arrive through LiveData
 * observers, and each observer hides the loading indicator that was shown before the request.
 */
package com.telvenor.android.presentation.home.applyloan.documents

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
import android.widget.ArrayAdapter
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.telvenor.android.binding.ApplyForLoanStep3Binding
import com.telvenor.android.binding.PhotoItemCancellableBinding
import com.telvenor.android.model.ApplyLoanStepRSFinal
import com.telvenor.android.model.BankInfo
import com.telvenor.android.model.BankListRS
import com.telvenor.android.presentation.core.BaseListAdapter
import com.telvenor.android.presentation.core.ErrorHandlingFragment
import com.telvenor.android.presentation.home.description.ErrorMessageDialog
import com.telvenor.android.presentation.utility.DateUtils
import com.telvenor.android.presentation.utility.DebugLog
import com.telvenor.android.presentation.utility.formatAmountWithDefault
import com.telvenor.android.presentation.utility.getDisplayName
import com.telvenor.android.presentation.utility.getFileExtension
import com.telvenor.android.presentation.utility.loadRoundedImageSimple
import com.telvenor.android.presentation.utility.openAppSettings
import com.telvenor.android.presentation.utility.showAlertDialogWithDefaults
import com.telvenor.android.presentation.utility.showStyledToast
import com.telvenor.android.presentation.utility.showToast
import com.telvenor.gopaymepublic.R
import com.scanlibrary.ScanActivity
import permission.PermissionBean
import com.thanosfisherman.mayi.Mayi
import com.thanosfisherman.mayi.PermissionToken
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class LoanStep3Fragment : ErrorHandlingFragment() {

    /**
     * Taken from the parent BaseApplyForLoanFragment in setupViews, so the bank, banks and
     * loanRequest values written here are kept in the parent's view model.
     */
    private var loanViewModel: ApplyForLoanViewModel? = null

    /**
     * Assigned in onCreateView; any access before that throws because the property is lateinit.
     */
    private lateinit var binding: ApplyForLoanStep3Binding

    /**
     * Holds absolute paths of the stored copies. Its item count is what the five-document limit
     * checks, and its order decides which of file1 to file5 each path fills.
     */
    private var documentAdapter: DocumentAdapter? = null

    // Scanner result: copy the scanned image into app storage, then add it to the list
    private val scanLauncherResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> onScanResult(result) }

    // Document picker result: only PDF files are accepted
    private val pickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> onDocumentPicked(result) }

    /**
     * Target file of the latest copy. It is assigned before the bytes are written, so after a
     * failed copy it still points at that partial file.
     */
    private var pendingFile: File? = null

    /**
     * Set by the copy methods: to the FileProvider URI on success, or to the source URI on
     * failure. No code here resets it to null, so once any copy has run, the non-null check on
     * append always passes.
     */
    private var pendingUri: Uri? = null




    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Not attached here; the container attaches the returned root itself.
        binding = ApplyForLoanStep3Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
    }

    /**
     * No view model of its own is given to the base class; this fragment uses the parent's
     * loanViewModel instead.
     */
    override fun getViewModel(): Nothing? = null

    private fun setupViews() {
        // The cast throws if this fragment is not hosted inside a BaseApplyForLoanFragment, so
        // every other step here depends on that parent.
        loanViewModel = (parentFragment as BaseApplyForLoanFragment).loanViewModel

        // Observers are attached before the bank list is requested, so the reply reaches
        // setupBankSpinner and clears the loading indicator shown by loadInitialData.
        observeViewModel()
        setupDocumentList()
        bindClickListeners()
        bindLoanDetails()
        loadInitialData()

    }

    private fun setupDocumentList() {
        // The click callback is empty; removing an item is handled inside the holder through its
        // cancel icon.
        documentAdapter = DocumentAdapter { }
        binding.recyclerView.adapter = documentAdapter
    }

    private fun bindClickListeners() {

        // Scan button
        binding.btnScanDocument.setOnClickListener {
            checkDocumentLimitThenPick()
        }

        // Document picker button
        binding.btnPickDocument.setOnClickListener {
            startStoragePermissionFlow()
        }

        binding.btnSubmit.setOnClickListener {
            submitForm()
        }
    }

    fun bindLoanDetails() {

        // Only the first record is shown. If the view model, the account, its records or the list
        // itself is missing or empty, every field keeps its layout text.
        val step = loanViewModel?.loanAccount
            ?.records
            ?.firstOrNull() ?: return

        binding.tvPrincipalAmount.text = step.principalAmount?.formatAmountWithDefault()
        // The percent sign is always added. For example, a null value shows "%" and "2.5" shows
        // "2.5%".
        binding.tvKopratifInterest.text = "${step.kopratifInterest?:""}%"
        binding.tvTotalInterest.text = step.totalInterest?.formatAmountWithDefault()
        binding.tvTotalPayable.text = step.totalPayable?.formatAmountWithDefault()
        binding.tvNoOfPayment.text = step.noOfPayment?:""
        binding.tvPaymentType.text = step.paymentMode?:""
        binding.tvPaymentTypeValue.text = step.payment?.formatAmountWithDefault()
        binding.tvEstimatedCompleteDate.text = step.estimatedCompletedDate?.let {
            // Converts from the year-month-day input pattern to the display pattern. A null date
            // sets null text, which leaves the view empty.
            DateUtils.reformatDate(it, "yyyy-MM-dd", "dd MMMMM yyyy")
        }
        binding.tvGuarantor1.text = step.guarantor1?:""
        binding.tvGuarantor2.text = step.guarantor2?:""
    }


    private fun loadInitialData() {
        // This indicator is hidden only when the bank list observer receives a non-null value.
        showLoading()
        loanViewModel?.loadBankList()
    }

    private fun observeViewModel() {
        // Observe bank list to populate spinner
        loanViewModel?.bankListResult?.observe(viewLifecycleOwner) { bankList ->
            bankList?.let {
                // Null emissions are ignored, so the loading indicator stays visible until a
                // non-null list arrives.
                hideLoading()
                setupBankSpinner(it)
            }

        }

        loanViewModel?.loanStep3Result?.observe(viewLifecycleOwner) {
            it?.let {
                // Shown by submitForm and hidden here once a non-null submission result arrives.
                hideLoading()
                handleSubmitResult(it)
            }
        }
    }

    private fun setupBankSpinner(bankList: BankListRS) {
        // When the status is false or the view is gone, the spinner is left empty and no bank can
        // be chosen through it.
        if (bankList.isStatus && view != null) {
            val banks = ArrayList<BankInfo>()
            // The placeholder at index 0 means spinner positions line up with this local list, not
            // with records. For example, position 3 is records[2].
            banks.add(BankInfo("", "Select Bank"))
            banks.addAll(bankList.records ?: emptyList())

            // The view model gets the records without the placeholder.
            loanViewModel?.banks = bankList.records?:emptyList()
            // ArrayAdapter shows each BankInfo's toString() in the tvTitle view of the cell
            // layout.
            val adapter = ArrayAdapter(
                requireContext(), R.layout.cell_title_item_only, R.id.tvTitle,
                banks.toTypedArray()
            )
            binding.spinnerBank.adapter = adapter

            // Set selection listener
            binding.spinnerBank.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?, view: View?, position: Int, id: Long
                ) {
                    // Choosing the placeholder again does nothing, so a bank picked earlier stays
                    // in the view model.
                    if (position > 0) { // Skip "Select Bank" placeholder
                        val selectedBank = banks[position]
                        loanViewModel?.bank = selectedBank
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
        }
    }

    /**
     * Checks run in order: bank, account number, account name. The first failure shows a toast and
     * returns false before the loan request is touched. On success, the file fields and bank
     * fields are written and true is returned.
     */
    fun validateAndSave(): Boolean {
        // Validate Bank Selection
        val selectedBank = loanViewModel?.bank
        // The bank is set only by the spinner listener, or by an earlier value already held in the
        // shared view model.
        if (selectedBank == null) {
            context?.showToast(getString(R.string.validation_bank))
            return false
        }

        // Validate Account Number
        val accountNumber = binding.edtAccountNumber.text.toString()
        // Only an empty string is rejected; text made of spaces passes this check and the name
        // check below.
        if (accountNumber.isEmpty()) {
            context?.showToast(getString(R.string.validation_account_number))
            return false
        }

        // Validate Account Name
        val accountName = binding.edtAccountName.text.toString()
        if (accountName.isEmpty()) {
            context?.showToast(getString(R.string.validation_account_name))
            return false
        }


        // Update file fields in loanRequest
        loanViewModel?.loanRequest?.apply {

            // All five slots are cleared first, so documents removed since an earlier save do not
            // remain in the request.
            file1 = ""; file2 = ""; file3 = ""; file4 = ""; file5 = ""
            if ((documentAdapter?.itemCount ?: 0) > 0) {
                val documents = documentAdapter?.getItems() ?: emptyList()
                // Index 0 goes to file1, index 1 to file2, and so on. With three documents, file1
                // to file3 are filled and file4 and file5 stay "". The five-item limit on adding
                // keeps the index at four or below.
                documents.forEachIndexed { index, s ->
                    when (index) {
                        0 -> file1 = s
                        1 -> file2 = s
                        2 -> file3 = s
                        3 -> file4 = s
                        4 -> file5 = s
                    }
                }

            }
        }

        loanViewModel?.loanRequest?.apply {
            // The bank was already checked as non-null above; the "" fallback only covers the view
            // model being null.
            bankId = loanViewModel?.bank?.bankId?:""
            accountNo = accountNumber
            this.accountName = accountName
        }

        return true
    }

    private fun submitForm() {

        // Loading is shown only after validation passes; the loanStep3Result observer hides it
        // again.
        if (validateAndSave()){
            showLoading()
            loanViewModel?.applyLoanStep3()
        }
    }


    private fun handleSubmitResult(result: ApplyLoanStepRSFinal){

        // On success, a toast is shown and the parent navigates back. Otherwise the server
        // message, or "" when it is null, is shown in an error dialog.
        if (result.isStatus){
            context?.showStyledToast(getString(R.string.apply_loan_step3_success))

            (parentFragment as BaseApplyForLoanFragment).navigateBack()
        } else{

            val errorMessage = result.message?:""
            val dialog = ErrorMessageDialog(errorMessage)
            dialog.show(childFragmentManager, dialog.tag)
        }
    }


    // Start document picker
    private fun launchDocumentPicker() {
        // Any MIME type can be chosen. Restricting to PDF happens afterwards in onDocumentPicked,
        // by file extension.
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            type = "*/*"
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            addCategory(Intent.CATEGORY_OPENABLE)
        }
        pickerLauncher.launch(intent)
    }

    // Scan a document after checking the document limit
    private fun checkDocumentLimitThenPick() {

        // Five matches the file1 to file5 slots filled by validateAndSave. At five or more items,
        // the scanner is not started.
        if ((documentAdapter?.itemCount ?: 0) >= 5) {
            context?.showToast(getString(R.string.maximum_document_allowed))
        } else {
            requestScanPermissions()
        }
    }

    private fun onScanResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // Reads the scanned URI from the "scannedResult" extra. The !! requires the scanner to
            // return an extras bundle whenever it reports RESULT_OK.
            val uri = result.data?.extras!!.getParcelable<Uri>("scannedResult")
            uri?.let {

                // With no extension found, the scan is dropped without any message.
                val ext = getFileExtension(it, requireContext())?:""

                if (ext.isNotEmpty()){
                    showLoading()
                    // The copy runs on the IO dispatcher while this main-thread coroutine waits.
                    // Loading is hidden whether the copy succeeds or fails, and on failure nothing
                    // is appended.
                    GlobalScope.launch(Dispatchers.Main) {
                        val result1 = async(Dispatchers.IO) { copyImageToStorage(it,ext) }.await()
                        hideLoading()
                        if (result1) {
                            if (pendingUri != null){
                                pendingFile?.let { file ->
                                    documentAdapter?.appendItems(arrayListOf(file.absolutePath))
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    // Request storage and camera permissions before scanning; from Android 10 on only the camera,
    // as storage permissions are not needed there and newer versions never grant them
    private fun requestScanPermissions() {
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            arrayOf(Manifest.permission.CAMERA)
        } else {
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )
        }
        // Mayi runs the check: a rationale goes to permissionRationaleMultiScan, the final result
        // to permissionResultMultiScan, and an exception to inCaseOfError. The check() call starts
        // the flow.
        Mayi.withActivity(requireActivity())
            .withPermissions(*permissions)
            .onRationale { tasks, task ->
                permissionRationaleMultiScan(tasks, task)
            }
            .onResult { permissions ->

                permissionResultMultiScan(permissions)
            }
            .onErrorListener { e ->
                inCaseOfError(e)
            }
            .check()
    }

    // Pick a document after checking the document limit
    private fun startStoragePermissionFlow() {

        // Same five-document limit as the scan button; the picker route is not started once five
        // are listed.
        if ((documentAdapter?.itemCount ?: 0) >= 5) {
            context?.showToast(getString(R.string.maximum_document_allowed))

        } else {
            requestStoragePermissions()
        }
    }

    private fun requestStoragePermissions() {
        // These two storage permissions are requested on every Android version on this route,
        // unlike the scan route.
        Mayi.withActivity(requireActivity())
            .withPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            .onRationale { tasks, task ->
                permissionRationaleMulti(tasks, task)
            }
            .onResult { permissions ->
                permissionResultMulti(permissions)
            }
            .onErrorListener { e ->
                inCaseOfError(e)
            }
            .check()
    }

    // Show permission rationale
    private fun permissionRationaleMulti(
        p0: Array<PermissionBean>,
        token: PermissionToken
    ) {
        // The request continues only from the OK button's listener, after the dialog is dismissed.
        context?.showAlertDialogWithDefaults(
            title = getString(R.string.app_name),
            msg = getString(R.string.permission_storage),
            positiveText = getString(R.string.ok),
            positiveListener = { dialog, _ ->
                dialog.dismiss()
                token.continuePermissionRequest()
            }
        )
    }

    private fun permissionRationaleMultiScan(
        p0: Array<PermissionBean>,
        token: PermissionToken
    ) {
        // Same as permissionRationaleMulti but shown through the activity with the app_name_io
        // title. It still uses the storage message, even though the scan route can ask for the
        // camera alone.
        activity?.showAlertDialogWithDefaults(
            title = getString(R.string.app_name_io),
            msg = getString(R.string.permission_storage),
            positiveText = getString(R.string.ok),
            positiveListener = { dialog, _ ->
                dialog.dismiss()
                token.continuePermissionRequest()
            }
        )
    }

    // Handle permissions after request
    private fun permissionResultMulti(permissions: Array<PermissionBean>) {
        // The picker opens only when every requested permission is granted.
        val allGranted = permissions.all { it.isGranted }

        if (allGranted) {
            launchDocumentPicker()
        } else {
            // Any denied permission, permanent or not, ends here with an error dialog; the request
            // is not repeated.
            context?.showAlertDialogWithDefaults(
                title = getString(R.string.app_name),
                msg = getString(R.string.permission_error),
                positiveText = getString(R.string.ok),
                positiveListener = { dialog, _ -> dialog.dismiss() }
            )
        }
    }

    private fun permissionResultMultiScan(permissions: Array<PermissionBean>) {
        // Check if user permanently denied
        val permanentlyDenied = permissions.any { it.isPermanentlyDenied }

        if (permanentlyDenied) {
            // A permanent denial takes priority over the grant check. Settings opens the app's
            // settings page, while Cancel dismisses the dialog and sends a back press to the host
            // activity.
            activity?.showAlertDialogWithDefaults(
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
                    activity?.onBackPressed()
                }
            )
            return
        }

        // Check if user denied first time → ask again
        val allGranted = permissions.all { it.isGranted }

        if (allGranted) {
            // The scanner starts only when every requested permission is granted. The
            // "selectContent" value is passed through unchanged, and the result comes back through
            // scanLauncherResult to onScanResult.
            val intent = Intent(requireContext(), ScanActivity::class.java)
            intent.putExtra("selectContent", 4)
            scanLauncherResult.launch(intent)
        } else {
            // While a permission is still missing but none is permanently denied, the request
            // is simply issued again.
            requestScanPermissions()
        }
    }

    private fun inCaseOfError(e: Exception) {

        // The exception's message is placed directly into the dialog text, and "null" appears when
        // it has none.
        activity?.showAlertDialogWithDefaults(
            title = getString(R.string.app_name_io),
            msg = "Error for permission : ${e.message}",
            positiveText = getString(R.string.ok),
            positiveListener = { dialog, _ -> dialog.dismiss() }
        )
    }


    // Document picker result; only PDF files are accepted
    private fun onDocumentPicked(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val uri = result.data?.data
            uri?.let {

                DebugLog.logDebug("JEXCEL Selected file Uri : $uri")
                // The extension is read from the URI; if it is null or empty, the pick is ignored
                // without a message.
                val ext = getFileExtension(uri, requireContext())

                DebugLog.logDebug("JEXCEL Selected file mimeTypeExtension : $ext")

                if (!ext.isNullOrEmpty()) {

                    // The comparison is exact and case-sensitive: only "pdf" is accepted, so "PDF"
                    // falls to the invalid-file toast.
                    if (ext == "pdf") {
                        DebugLog.logDebug("JEXCEL Selected file mimeTypeExtension valid : $ext")
                        copyFileAndExtract(it,ext)
                    } else {
                        context?.showToast(getString(R.string.invalid_file))
                    }
                }
            }
        }
    }

    private fun copyFileAndExtract(uri: Uri,extension: String) {

        showLoading()
        // Same flow as onScanResult: copy on IO, wait on main, hide loading, and append only when
        // the copy returned true.
        GlobalScope.launch(Dispatchers.Main) {
            val result = async(Dispatchers.IO) { copyDocumentToStorage(uri,extension) }.await()
            hideLoading()
            if (result) {
                if (pendingUri != null){
                    pendingFile?.let { file ->
                        documentAdapter?.appendItems(arrayListOf(file.absolutePath))
                    }
                }
            }
        }
    }

    /**
     * A list adapter of stored file paths. Each row shows a PDF icon or the image itself, plus a
     * cancel icon that removes that row.
     */
    class DocumentAdapter(
        private val clickEvent : (Int) -> Unit
    ) : BaseListAdapter<String>() {

        override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val itemBinding = PhotoItemCancellableBinding.inflate(inflater, parent, false)
            return DocumentViewHolder(itemBinding)
        }

        override fun bindItem(
            holder: RecyclerView.ViewHolder,
            item: String?,
            position: Int
        ) {
            // A null item binds nothing, so the holder keeps whatever content it showed before.
            holder?.let {
                item?.let {
                    (holder as DocumentViewHolder).bindItem(it)
                }
            }
        }

        inner class DocumentViewHolder(
            private val itemBinding: PhotoItemCancellableBinding
        ) : RecyclerView.ViewHolder(itemBinding.root) {

            fun bindItem(item: String) {

                // Matches ".pdf" anywhere in the path, case-sensitively. For example,
                // ".../report.pdf" shows the PDF drawable, while an image path is loaded from the
                // file.
                if (item.contains(".pdf")){
                    itemBinding.ivImage.loadRoundedImageSimple(R.drawable.pdf)
                } else {
                    itemBinding.ivImage.loadRoundedImageSimple(item, R.drawable.icn_placeholder_square)
                }

                itemBinding.ivCancel.setOnClickListener {
                    // The position is read at click time, so rows shifted by earlier removals
                    // remove the correct item.
                    this@DocumentAdapter.removeItem(adapterPosition)
                }
            }
        }
    }

    /**
     * Keeps only the part after the last '/' or '\', so the stored name sits directly inside the
     * target folder. For example, "a/b\c.pdf" becomes "c.pdf", and "dir/" gives "", which is
     * returned as null. Empty, "." and ".." return null, and the caller then falls back to a
     * generated name.
     */
    private fun localFileName(displayName: String?): String? {
        val name = displayName?.substringAfterLast('/')?.substringAfterLast('\\')
        return if (name.isNullOrEmpty() || name == "." || name == "..") null else name
    }

    /**
     * Called on the IO dispatcher. It needs the fragment attached, because requireContext and
     * requireActivity throw otherwise. It returns true only when both the byte copy and the
     * FileProvider URI succeed.
     */
    suspend fun copyImageToStorage(uri: Uri, extension: String): Boolean {

        val fileName = localFileName(uri.getDisplayName(requireContext()))
        DebugLog.logDebug("getExtention getFileName > : $fileName")
        val finalFileName =
            if (fileName.isNullOrEmpty()) "loan_image_${System.currentTimeMillis()}" + ".$extension" else fileName


        // A new folder named with the current milliseconds is created under filesDir/documents;
        // the result of mkdirs is not checked.
        val mediaDir = File(requireActivity().filesDir, "documents/${System.currentTimeMillis()}")
        mediaDir.mkdirs()

        val file = File(mediaDir, finalFileName)
        // Set before the write, so the main-thread caller reads this file after await returns.
        pendingFile = file
        // Each copy has its own timestamped folder, so documents with the same display name are
        // each kept as a separate stored copy under that name.
        if (file.exists()) file.delete()



        try {
            pendingFile?.createNewFile()
            val outputStream = FileOutputStream(pendingFile)
            outputStream.use { output ->
                val inputStream =
                    requireContext().contentResolver.openInputStream(uri)
                // If the resolver returns no stream, nothing is copied and the empty file stays,
                // and the method carries on as if the copy succeeded.
                inputStream?.use { input ->
                    input.copyTo(output)
                    output.flush()
                }
            }
        }catch (e: java.lang.Exception){
            // Any exception from creating, opening or copying ends here: the source URI is kept
            // and false tells the caller to append nothing.
            pendingUri = uri
            e.printStackTrace()
            return false
        }

        try {
            // The authority must match a FileProvider declared in the manifest whose paths cover
            // this folder. Otherwise getUriForFile throws and the catch below returns false.
            val fileProviderUri = FileProvider.getUriForFile(
                requireContext(),
                requireContext().packageName + ".fileprovider",
                pendingFile!!
            )
            pendingUri = fileProviderUri
        }catch (e: java.lang.Exception){
            pendingUri = uri
            e.printStackTrace()
            return false
        }

        return true
    }

    /**
     * Same steps as copyImageToStorage; only the fallback name prefix differs, "loan_doc_" with
     * the detected extension.
     */
    suspend fun copyDocumentToStorage(uri: Uri, extension: String): Boolean {

        val fileName = localFileName(uri.getDisplayName(requireContext()))
        DebugLog.logDebug("getExtention getFileName > : $fileName")
        val finalFileName =
            if (fileName.isNullOrEmpty()) "loan_doc_${System.currentTimeMillis()}.$extension" else fileName


        // Same per-copy timestamped folder as the image route, under filesDir/documents.
        val mediaDir = File(requireActivity().filesDir, "documents/${System.currentTimeMillis()}")
        mediaDir.mkdirs()

        val file = File(mediaDir, finalFileName)
        pendingFile = file
        // Each copy has its own timestamped folder, as in copyImageToStorage.
        if (file.exists()) file.delete()



        try {
            pendingFile?.createNewFile()
            val outputStream = FileOutputStream(pendingFile)
            outputStream.use { output ->
                val inputStream =
                    requireContext().contentResolver.openInputStream(uri)
                inputStream?.use { input ->
                    input.copyTo(output)
                    output.flush()
                }
            }
        }catch (e: java.lang.Exception){
            pendingUri = uri
            e.printStackTrace()
            return false
        }

        try {
            val fileProviderUri = FileProvider.getUriForFile(
                requireContext(),
                requireContext().packageName + ".fileprovider",
                pendingFile!!
            )
            pendingUri = fileProviderUri
        }catch (e: java.lang.Exception){
            pendingUri = uri
            e.printStackTrace()
            return false
        }

        // True means the file was written and a FileProvider URI was made for it, so the caller
        // appends pendingFile's path.
        return true
    }
}
