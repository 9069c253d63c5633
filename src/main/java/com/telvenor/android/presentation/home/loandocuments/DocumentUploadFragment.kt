/*
 * Runs the document and bank-details step of a manual loan application, working against an
 * ApplyForLoanViewModel that it takes from its parent BaseApplyForLoanManualFragment. On start it
 * observes the view model, shows the loan summary, and loads the bank list into a spinner. The
 * user can attach documents by scanning them with ScanActivity or by picking a PDF. Each file is
 * first copied into a private "documents" folder, and its absolute path is added to
 * DocumentAdapter. On submit, validateForm writes the chosen bank, the account fields and up to
 * five file paths into loanRequest before the view model call. The reply comes back through
 * loanStep3Result and either redirects or shows an error dialog.
 */
package com.telvenor.android.presentation.home.loandocuments

import android.Manifest.permission.CAMERA
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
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
import com.telvenor.android.presentation.home.applyloan.documents.ApplyForLoanViewModel
import com.telvenor.android.presentation.utility.DateUtils
import com.telvenor.android.presentation.utility.DebugLog
import com.telvenor.android.presentation.utility.formatAmount
import com.telvenor.android.presentation.utility.getDisplayName
import com.telvenor.android.presentation.utility.getFileExtension
import com.telvenor.android.presentation.utility.hideView
import com.telvenor.android.presentation.utility.loadRoundedImageSimple
import com.telvenor.android.presentation.utility.loadRoundedImageSimpleWithPlaceholder
import com.telvenor.android.presentation.utility.openAppSettings
import com.telvenor.android.presentation.utility.showAlertDialogWithDefaults
import com.telvenor.android.presentation.utility.showSuccessToast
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
import java.io.File
import java.io.FileOutputStream

/**
 * The save functions set documentFile and documentUri as a pair. Callers read them right after a
 * save to decide whether to add the new path to the list.
 */
class DocumentUploadFragment : ErrorHandlingFragment() {
    private lateinit var binding: ApplyForLoanStep3Binding

    /**
     * Holds the absolute paths of the copied files. Its item count limits how many more can be
     * added, and its order decides which of file1..file5 each path fills.
     */
    private var documentAdapter: DocumentAdapter? = null
    private var viewModel: ApplyForLoanViewModel? = null
    /**
     * On success documentUri is the FileProvider uri of documentFile. On failure it is the source
     * uri, so the null checks made after a save do not tell success from failure.
     */
    private var documentFile: File? = null
    private var documentUri: Uri? = null

    /**
     * Both launchers are registered as property initializers, so registration happens while the
     * fragment is being built. The Activity Result API requires registration before the fragment
     * reaches STARTED.
     */
    private val scanLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onScanResult(it)
        }

    private val fileLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onFilePicked(it)
        }

    /**
     * The base class is typed with Nothing because this fragment has no view model of its own; the
     * working one is borrowed from the parent in setupViews.
     */
    override fun getViewModel(): Nothing? {
        return null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ApplyForLoanStep3Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        // The cast needs this fragment to be a child of BaseApplyForLoanManualFragment and throws
        // otherwise. Observers are attached before refreshData so the bank list result is not
        // missed.
        viewModel = (parentFragment as BaseApplyForLoanManualFragment).loanViewModel
        observeViewModel()
        setupDocumentList()
        setupClickListeners()
        populateDetailFields()
        refreshData()
        binding.tvGuarantorInfo.hideView()
        binding.llGuarantorInfo1.hideView()
        binding.llGuarantorInfo2.hideView()
    }

    private fun refreshData() {
        showLoading()
        viewModel?.loadBankList()
    }

    private fun observeViewModel() {
        // Null emissions are ignored, so the loading indicator set by refreshData or submitForm
        // stays until a real result arrives.
        viewModel?.bankListResult?.observe(viewLifecycleOwner) {
            it?.let {
                hideLoading()
                populateBankSpinner(it)
            }
        }
        viewModel?.loanStep3Result?.observe(viewLifecycleOwner) {
            it?.let {
                hideLoading()
                handleSubmitResponse(it)
            }
        }
    }

    private fun populateBankSpinner(bankListRs: BankListRS) {
        if (bankListRs.isStatus && view != null) {
            // The placeholder keeps spinner positions matched to list indexes. For example, with
            // records [A, B] the list is [Select Bank, A, B], and choosing position 2 stores B.
            val list = arrayListOf(BankInfo("", "Select Bank"))
            list.addAll(bankListRs.records ?: emptyList())
            // banks gets the raw records without the placeholder, so its indexes are one lower
            // than the spinner positions.
            viewModel?.banks = bankListRs.records ?: emptyList()
            val arAdapter = ArrayAdapter(
                requireContext(),
                R.layout.cell_title_item_only, R.id.tvTitle, list.toTypedArray()
            )
            binding.spinnerBank.adapter = arAdapter
            binding.spinnerBank.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Index 0 is the "Select Bank" placeholder
                    if (position > 0) {
                        viewModel?.bank = list[position]
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }
        }
    }

    /**
     * On success it shows a toast and asks the parent to open the redirect screen. Otherwise it
     * shows the server's error text in a dialog, or an empty message when there is none.
     */
    private fun handleSubmitResponse(response: ApplyLoanStepRSFinal) {
        if (response.isStatus){
            context?.showSuccessToast(getString(R.string.apply_loan_step3_success))
            (parentFragment as BaseApplyForLoanManualFragment).openRedirectScreen()
        }else {
            val errorDialog = ErrorMessageDialog(response.message ?: "")
            errorDialog.show(childFragmentManager, errorDialog.tag)
        }
    }

    private fun setupDocumentList() {
        // The click callback is empty because items are removed by each row's cancel button in
        // DocumentViewHolder.
        documentAdapter = DocumentAdapter { }
        binding.recyclerView.adapter = documentAdapter
    }

    private fun setupClickListeners() {
        binding.btnScanDocument.setOnClickListener { onScanDocumentClicked() }
        binding.btnPickDocument.setOnClickListener { onUploadDocumentClicked() }
        binding.btnSubmit.setOnClickListener {
            submitForm()
        }
    }

    private fun onUploadDocumentClicked() {
        // The toast appears once the list holds five entries, the number of file fields the request
        // has; with fewer, the permission request goes ahead.
        if ((documentAdapter?.itemCount ?: 0) >= 5){
            context?.showToast(getString(R.string.maximum_document_allowed))
            return
        }
        requestStoragePermissions()
    }

    private fun onScanDocumentClicked() {
        if ((documentAdapter?.itemCount ?: 0) >= 5){
            context?.showToast(getString(R.string.maximum_document_allowed))
            return
        }
        requestScanPermissions()
    }

    /**
     * The Mayi chain sends a rationale to a dialog that resumes the request, sends the outcome to
     * handlePermissionResult, and shows errors in an alert. The file picker opens only from the
     * result handler.
     */
    private fun requestStoragePermissions() {
        Mayi.withActivity(requireActivity())
            .withPermissions(
                READ_EXTERNAL_STORAGE,
                WRITE_EXTERNAL_STORAGE
            )
            .onRationale { permissions, token ->
                showStoragePermissionRationale(permissions, token)
            }
            .onResult(this::handlePermissionResult)
            .onErrorListener(this::showPermissionError)
            .check()
    }

    /**
     * Same flow as the storage request with CAMERA added. The outcome goes to
     * handleScanPermissionResult, which may call this method again.
     */
    private fun requestScanPermissions() {
        Mayi.withActivity(requireActivity())
            .withPermissions(
                READ_EXTERNAL_STORAGE,
                WRITE_EXTERNAL_STORAGE,
                CAMERA
            )
            .onRationale { permissions, token ->
                showScanPermissionRationale(permissions, token)
            }
            .onResult(this::handleScanPermissionResult)
            .onErrorListener(this::showPermissionError)
            .check()
    }

    private fun launchFilePicker() {
        Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            type = "*/*"
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            addCategory(Intent.CATEGORY_OPENABLE)
            fileLauncher.launch(this)
        }
    }

    /**
     * The result comes back through scanLauncher to onScanResult, which reads the scanned image's
     * Uri from the "scannedResult" extra.
     */
    private fun openCameraToScanDocument(){
        Intent(requireContext(), ScanActivity::class.java).also {
            it.putExtra("selectContent", 4)
            scanLauncher.launch(it)
        }
    }

    private fun onScanResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data?.extras
            // The non-null assertion throws if ScanActivity returns RESULT_OK without extras. A
            // missing "scannedResult" Uri is ignored quietly.
            data!!.getParcelable<Uri>("scannedResult")?.let { uri ->
                val fileName = uri.getFileExtension(requireContext())
                // An empty extension returns before showLoading, so the screen is never left in a
                // loading state on this path.
                if (fileName.isNullOrEmpty()) return
                showLoading()
                // The copy runs in a coroutine. The path is added only when the save reports true
                // and documentUri is set; a failed save just hides the loading indicator.
                GlobalScope.launch(Dispatchers.Main) {
                    val isSuccess = async(Dispatchers.IO) {
                        saveImageFile(
                            uri, fileName
                        )
                    }.await()
                    if (isSuccess) {
                        hideLoading()
                        if (documentUri != null) {
                            documentFile?.let { file ->
                                documentAdapter?.appendItems(arrayListOf(file.absolutePath))
                            }
                        }
                    } else {
                        hideLoading()
                    }
                }

            }
        }
    }

    private fun onFilePicked(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.data?.let { uri ->
                DebugLog.logDebug("JEXCEL Selected file Uri : $uri")
                val fileName = uri.getFileExtension(requireContext())
                DebugLog.logDebug("JEXCEL Selected file mimeTypeExtension : $fileName")
                if (fileName.isNullOrEmpty()) return
                // Only PDF documents are accepted from the picker
                if (fileName.contentEquals("pdf")) {
                    DebugLog.logDebug("JEXCEL Selected file mimeTypeExtension valid : $fileName")
                    copyFileAndExtract(uri, fileName)
                } else {
                    context?.showToast(getString(R.string.invalid_file))
                }
            }
        }
    }

    /**
     * Same completion logic as onScanResult, using saveDocumentFile so generated names get the
     * "loan_doc_" prefix instead of "loan_image_".
     */
    private fun copyFileAndExtract(uri: Uri, fileName: String) {
        showLoading()
        GlobalScope.launch(Dispatchers.Main) {
            val isSuccess = async(Dispatchers.IO) {
                saveDocumentFile(
                    uri, fileName
                )
            }.await()
            if (isSuccess) {
                hideLoading()
                if (documentUri != null) {
                    documentFile?.let { file ->
                        documentAdapter?.appendItems(arrayListOf(file.absolutePath))
                    }
                }
            } else {
                hideLoading()
            }
        }
    }

    /**
     * Uses the Uri's display name when it has one; an empty name becomes, for example,
     * "loan_image_<millis>.jpg" for extension "jpg". The bytes are copied through contentResolver
     * into filesDir/documents/<millis>, and a FileProvider uri is then built for the copy.
     */
    suspend fun saveImageFile(uri: Uri, extension: String): Boolean {
        var fileName = uri.getDisplayName(requireContext())
        DebugLog.logDebug("getExtention getFileName > : $fileName")
        if (fileName.isNullOrEmpty()) fileName = "loan_image_${System.currentTimeMillis()}.$extension";
        val docFolderPath = File(requireActivity().filesDir, "documents/${System.currentTimeMillis()}")
        docFolderPath.mkdirs()
        val newFile = File(docFolderPath, fileName)
        // Stops before any file is written if the display name would resolve outside the documents
        // folder.
        if (!isInsideFolder(docFolderPath, newFile)) return false
        documentFile = newFile
        // An existing file with the same name is deleted and recreated. Each copy has its own
        // timestamped folder, so two sources with the same display name keep separate copies.
        if (newFile.exists()) {
            documentFile?.delete()
        }
        try {
            documentFile?.createNewFile()
            val fos = FileOutputStream(documentFile)

            fos.use { output ->
                requireContext().contentResolver.openInputStream(uri)?.use { inputStream ->
                    inputStream.copyTo(output)
                    output.flush()
                }
            }
        } catch (e: Exception) {
            // Whatever fails, the source uri is stored in documentUri and false is returned, so
            // callers skip adding the path.
            documentUri = uri
            e.printStackTrace()
            return false
        }


        try {
            // The authority is the package name plus ".fileprovider". It must match a provider
            // declared in the manifest, and the documents folder must be among its paths, or this
            // throws and the save returns false.
            documentUri = FileProvider.getUriForFile(
                requireContext(),
                requireContext().packageName + ".fileprovider", documentFile!!
            )
        } catch (e: Exception) {
            documentUri = uri
            e.printStackTrace()
            return false
        }

        return true
    }

    /**
     * Identical to saveImageFile apart from the "loan_doc_" prefix used for generated names.
     */
    suspend fun saveDocumentFile(uri: Uri, extension: String): Boolean {
        var fileName = uri.getDisplayName(requireContext())
        DebugLog.logDebug("getExtention getFileName > : $fileName")
        if (fileName.isNullOrEmpty()) fileName = "loan_doc_${System.currentTimeMillis()}.$extension";
        val docFolderPath = File(requireActivity().filesDir, "documents/${System.currentTimeMillis()}")
        docFolderPath.mkdirs()
        val newFile = File(docFolderPath, fileName)
        if (!isInsideFolder(docFolderPath, newFile)) return false
        documentFile = newFile
        if (newFile.exists()) {
            documentFile?.delete()
        }
        try {
            documentFile?.createNewFile()
            val fos = FileOutputStream(documentFile)

            fos.use { output ->
                requireContext().contentResolver.openInputStream(uri)?.use { inputStream ->
                    inputStream.copyTo(output)
                    output.flush()
                }
            }
        } catch (e: Exception) {
            documentUri = uri
            e.printStackTrace()
            return false
        }


        try {
            documentUri = FileProvider.getUriForFile(
                requireContext(),
                requireContext().packageName + ".fileprovider", documentFile!!
            )
        } catch (e: Exception) {
            documentUri = uri
            e.printStackTrace()
            return false
        }

        return true
    }

    /**
     * Adding the separator stops a sibling such as "documents2" from matching. For example, the
     * name "../x.pdf" resolves to filesDir/x.pdf, which does not start with "filesDir/documents/",
     * so the check returns false.
     */
    private fun isInsideFolder(folder: File, file: File): Boolean {
        return file.canonicalPath.startsWith(folder.canonicalPath + File.separator)
    }

    /**
     * validateForm fills loanRequest as a side effect, so it must run before applyManualLoanStep2.
     * Loading is hidden by the loanStep3Result observer.
     */
    private fun submitForm() {
        if (validateForm()) {
            showLoading()
            viewModel?.applyManualLoanStep2()
        }
    }

    /**
     * Only the first loan record is shown; an empty or null record list leaves the fields as laid
     * out.
     */
    fun populateDetailFields() {
        viewModel?.loanAccount?.records?.let {
            if (it.isNotEmpty()) {
                it[0]?.let { loanDetails ->
                    binding.tvPrincipalAmount.text = loanDetails.principalAmount?.formatAmount()
                    // A null interest still shows a lone "%".
                    binding.tvKopratifInterest.text = "${loanDetails.kopratifInterest ?: ""}%"
                    binding.tvTotalInterest.text = loanDetails.totalInterest?.formatAmount()
                    binding.tvTotalPayable.text = loanDetails.totalPayable?.formatAmount()
                    binding.tvNoOfPayment.text = loanDetails.noOfPayment ?: ""
                    binding.tvPaymentType.text = loanDetails.paymentMode ?: ""
                    binding.tvPaymentTypeValue.text = loanDetails.payment?.formatAmount()
                    // Turns a yyyy-MM-dd string into the day, the full month name and the year. A
                    // null date clears the field.
                    binding.tvEstimatedCompleteDate.text =
                        loanDetails.estimatedCompletedDate?.let { date ->
                            DateUtils.reformatDate(
                                date, "yyyy-MM-dd",
                                "dd MMMMM yyyy"
                            )
                        }
                    binding.tvGuarantor1.text = loanDetails.guarantor1 ?: ""
                    binding.tvGuarantor2.text = loanDetails.guarantor2 ?: ""
                }
            }
        }
    }

    /**
     * Checks the bank, then the account number, then the account name, and stops with a toast at
     * the first one missing. It changes viewModel.loanRequest only after all three pass.
     */
    fun validateForm(): Boolean {
        if (viewModel?.bank == null) {
            this.context?.showToast(getString(R.string.validation_bank))
            return false
        }
        val accountNumber = binding.edtAccountNumber.text.toString()
        val accountName = binding.edtAccountName.text.toString()
        if (accountNumber.isEmpty()) {
            this.context?.showToast(getString(R.string.validation_account_number))
            return false
        }
        if (accountName.isEmpty()) {
            this.context?.showToast(getString(R.string.validation_account_name))
            return false
        }

        // List index maps to slot: 0 goes to file1 and 4 goes to file5. Entries after index 4 have
        // no slot, and slots with no matching entry are cleared.
        viewModel?.loanRequest?.let { loanRequest ->
            loanRequest.file1 = ""
            loanRequest.file2 = ""
            loanRequest.file3 = ""
            loanRequest.file4 = ""
            loanRequest.file5 = ""
            if ((documentAdapter?.itemCount ?: 0) > 0) {
                (documentAdapter?.getItems() ?: emptyList()).forEachIndexed { index, s ->
                    when (index) {
                        0 -> {
                            loanRequest.file1 = s
                        }

                        1 -> {
                            loanRequest.file2 = s
                        }

                        2 -> {
                            loanRequest.file3 = s
                        }
                        3 -> {
                            loanRequest.file4 = s
                        }

                        4 -> {
                            loanRequest.file5 = s
                        }
                    }
                }
            }
        }
        viewModel?.loanRequest?.also { loanRequest ->
            loanRequest.bankId = viewModel?.bank?.bankId ?: ""
            loanRequest.accountNo = accountNumber
            loanRequest.accountName = accountName
        }
        return true
    }

    /**
     * The dialog has only an OK button, and it always resumes the permission request. The same
     * holds for the scan rationale below.
     */
    private fun showStoragePermissionRationale(
        permissions: Array<PermissionBean>,
        token: PermissionToken,
    ) {
        context?.let {
            it.showAlertDialogWithDefaults(
                getString(R.string.app_name),
                getString(R.string.permission_storage),
                getString(R.string.ok),
                { dialog, _ ->
                    dialog.dismiss()
                    token.continuePermissionRequest()
                })
        }
    }

    private fun showScanPermissionRationale(
        permissions: Array<PermissionBean>,
        token: PermissionToken,
    ) {
        activity?.let {
            it.showAlertDialogWithDefaults(
                getString(R.string.app_name_io),
                getString(R.string.permission_storage),
                getString(R.string.ok),
                { dialog, _ ->
                    dialog.dismiss()
                    token.continuePermissionRequest()
                })
        }
    }

    private fun showPermissionError(e: Exception) {
        activity?.showAlertDialogWithDefaults(
            getString(R.string.app_name_io),
            "Error for permission : " + e.message,
            getString(R.string.ok),
            { dialog, _ ->
                dialog.dismiss()
            })
    }

    /**
     * The file picker opens only when every requested permission is granted; otherwise a
     * permission error dialog is shown.
     */
    private fun handlePermissionResult(result: Array<PermissionBean>) {
        if (result.all { it.isGranted }) {
            launchFilePicker()
        } else {
            context?.showAlertDialogWithDefaults(
                getString(R.string.app_name),
                getString(R.string.permission_error),
                getString(R.string.ok),
                { dialog, _ ->
                    dialog.dismiss()
                })
        }
    }
    /**
     * If any permission is permanently denied, the user is offered app settings, or cancel,
     * which calls onBackPressed. If all are granted, the scanner opens. Otherwise it asks for the
     * permissions again at once.
     */
    private fun handleScanPermissionResult(result: Array<PermissionBean>) {
        if (result.any { it.isPermanentlyDenied }) {
            activity?.showAlertDialogWithDefaults(
                getString(R.string.app_name_io),
                getString(R.string.permission_always_denied),
                getString(R.string.settings),
                { dialog, _ ->
                    dialog.dismiss()
                    activity?.openAppSettings()
                },
                getString(R.string.cancel),
                { dialog, _ ->
                    dialog.dismiss()
                    activity?.onBackPressed()
                })

        } else if (result.all { it.isGranted }) {
            openCameraToScanDocument()
        } else {
            requestScanPermissions()
        }
    }

    /**
     * A list of file paths as strings. Each row shows a thumbnail and a cancel button that removes
     * that row.
     */
    class DocumentAdapter(private val clickListener: (Int) -> Unit) :
        BaseListAdapter<String>() {

        override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val itemView =
                PhotoItemCancellableBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return DocumentViewHolder(itemView)
        }

        override fun bindItem(holder: RecyclerView.ViewHolder, item: String?, position: Int) {
            if (item != null && holder != null){
                (holder as DocumentViewHolder).bind(item)
            }
        }

        inner class DocumentViewHolder(private val binding: PhotoItemCancellableBinding) :
            RecyclerView.ViewHolder(binding.root) {
            fun bind(item: String){
                // Any path containing ".pdf" gets the bundled PDF icon. Any other path is loaded
                // as an image with a square placeholder.
                if (item.contains(".pdf")){
                    binding.ivImage.loadRoundedImageSimpleWithPlaceholder(R.drawable.pdf)
                }else {
                    binding.ivImage.loadRoundedImageSimple(item, R.drawable.icn_placeholder_square)
                }
                binding.ivCancel.setOnClickListener {
                    // adapterPosition is read when the click happens, so after earlier rows are
                    // removed the correct row still goes.
                    removeItem(adapterPosition)
                }
            }
        }

    }

}
