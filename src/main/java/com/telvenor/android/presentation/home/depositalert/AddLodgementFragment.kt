/*
 * Runs the screen for adding a lodgement alert as a chain of server steps. Picking a scheme calls
 * step 1, whose result fills the account spinner. Picking an account calls step 2, whose result
 * fills the bank spinner. Submit validates the form, writes the bank id, date, note, amount and
 * slip path into the view model's depositAlertRequest, and calls step 3. The slip comes either
 * from the scanner activity or from the document picker, each behind a Mayi permission check.
 * Either way it is copied into app-private storage and kept in filePath and fileUri. Each server
 * result arrives through a LiveData observer, which hides the loading indicator shown before the
 * call.
 */
package com.telvenor.android.presentation.home.depositalert

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.telvenor.android.binding.AddDepositBinding
import com.telvenor.android.model.AccountItem
import com.telvenor.android.model.AddDepositAlertStep2RS
import com.telvenor.android.model.AddDepositAlertStep3RS
import com.telvenor.android.model.BankAccountInfo
import com.telvenor.android.model.RecordListResponse
import com.telvenor.android.presentation.core.ErrorHandlingFragment
import com.telvenor.android.presentation.utility.DateUtils
import com.telvenor.android.presentation.utility.DebugLog
import com.telvenor.android.presentation.utility.getDisplayName
import com.telvenor.android.presentation.utility.getFileExtension
import com.telvenor.android.presentation.utility.loadImageSimple
import com.telvenor.android.presentation.utility.loadImageSimpleWithPlaceholder
import com.telvenor.android.presentation.utility.openAppSettings
import com.telvenor.android.presentation.utility.showAlertDialog
import com.telvenor.android.presentation.utility.showToast
import com.telvenor.gopaymepublic.R
import com.scanlibrary.ScanActivity
import com.thanosfisherman.mayi.Mayi
import permission.PermissionBean
import com.thanosfisherman.mayi.PermissionToken
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import org.joda.time.DateTime
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * Selection and slip state lives in these fields, which the spinner listeners, the copy routines
 * and submitLodgement all read and write.
 */
class AddLodgementFragment : ErrorHandlingFragment() {

    private lateinit var binding: AddDepositBinding
    /**
     * content URI for the last copied slip, built with FileProvider; copyUriToFile and
     * onScanResult set it, and a failed pick copy sets it back to null.
     */
    private var fileUri: Uri? = null
    /**
     * Destination of the picked document. It is assigned before the copy runs, so it can point at
     * a file whose copy failed.
     */
    private var documentFile: File? = null
    /**
     * Set only by AccountSelectListener, and set back to null whenever a new scheme is picked, so
     * an account from an earlier scheme cannot reach step 2 or submit.
     */
    private var selectedAccount: AccountItem? = null
    private var selectedBank: BankAccountInfo? = null
    private val disposables = CompositeDisposable()
    /**
     * Sent as the slip on submit; an empty string means no slip was attached, and submit does not
     * require one.
     */
    private var filePath: String = ""
    /**
     * Supplies the step calls, the three result LiveData and the shared depositAlertRequest that
     * submit fills in.
     */
    private val depositAlertViewModel: DepositAlertViewModel by viewModel()

    override fun getViewModel() = depositAlertViewModel

    /**
     * Activity-result launchers have to be registered as fields, while the fragment is being
     * created; registering them later throws.
     */
    private val scanLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { onScanResult(it) }

    private val pickFileLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { onFilePickResult(it) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container.
        binding = AddDepositBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun onDestroy() {
        // Clearing disposes a pending file copy, so its callbacks cannot touch the binding after
        // the fragment is gone.
        disposables.clear()
        DebugLog.logDebug("FragmentDestroy : onDestroy")
        releaseMemory()
        super.onDestroy()
    }

    /**
     * Runs on each view creation, and observers are tied to viewLifecycleOwner, so they are
     * removed with the view rather than piling up.
     */
    private fun setupViews() {
        setupToolbar()
        observeViewModel()
        setupClickListeners()
        setupSchemeSpinner()
    }

    private fun setupToolbar() {
        binding.toolbar.tvTitle.text = getString(R.string.add_lodgement_alert)
        binding.toolbar.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white)
        binding.toolbar.toolbar.setNavigationOnClickListener { onNavigateBack() }
    }

    private fun setupSchemeSpinner() {
        // Spinners report a selection of position 0 on first layout. The guard below ignores that,
        // so only a real scheme choice reaches submitSelectedScheme.
        binding.spinnerScheme.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, position: Int, p3: Long) {
                if (position <= 0) return
                val reference = binding.spinnerScheme.selectedItemPosition.toString()
                // Old account and bank choices are dropped here, but the account and bank spinners
                // keep their old adapters until step 1 or 2 replaces them.
                selectedAccount = null
                selectedBank = null
                submitSelectedScheme()
            }
            override fun onNothingSelected(p0: AdapterView<*>?) {}
        }
    }

    private fun setupClickListeners() {
        binding.btnScan.setOnClickListener { requestScanPermissions() }
        binding.btnSubmit.setOnClickListener { submitLodgement() }
        binding.edtDate.setOnClickListener { showDatePicker() }
        binding.btnSelect.setOnClickListener { checkStoragePermissionAndPick() }
    }

    private fun observeViewModel() {
        // Each step's result drives the next stage: step 1 fills accounts, step 2 fills banks,
        // step 3 shows the outcome.
        depositAlertViewModel.addStep1Result.observe(viewLifecycleOwner) { onAccountsLoaded(it) }
        depositAlertViewModel.addStep2Result.observe(viewLifecycleOwner) { onBanksLoaded(it) }
        depositAlertViewModel.addStep3Result.observe(viewLifecycleOwner) { onLodgementResult(it) }
    }

    private fun onAccountsLoaded(rs: RecordListResponse?) {
        // A null value is skipped entirely. A failed or empty response shows the server message
        // (an empty toast if it has none) and leaves the spinner as it was.
        rs?.let { response ->
            hideLoading()
            if (!response.isStatus || response.records.isNullOrEmpty()) {
                context?.showToast(response.message ?: "")
                return
            }
            populateAccounts(response.records)
        }
    }

    private fun onBanksLoaded(rs: AddDepositAlertStep2RS?) {
        rs?.let { response ->
            hideLoading()
            // Same rule as for accounts: failure or no records gives a toast and no new bank list.
            if (!response.isStatus || response.records.isNullOrEmpty()) {
                context?.showToast(response.message ?: "")
                return
            }
            populateBanks(response.records)
        }
    }

    private fun onLodgementResult(rs: AddDepositAlertStep3RS?) {
        // Any non-null step 3 response is shown, whether it succeeded or not.
        rs?.let { response ->
            hideLoading()
            showLodgementResult(response)
        }
    }

    private fun populateAccounts(records: List<AccountItem>?) {
        // Row 0 is a placeholder item, so the listener's position guard skips it and real records
        // start at index 1. With two records the list holds three items, and position 2 maps to
        // the second record.
        val list = mutableListOf<AccountItem>()
        list.add(AccountItem("", "", "Account", "Select"))
        list.addAll(records ?: listOf())
        // ArrayAdapter puts each item's toString() into tvTitle.
        val adapter = ArrayAdapter(requireContext(), R.layout.cell_title_item_only, R.id.tvTitle, list.toTypedArray())
        binding.spinnerAccount.adapter = adapter
        // The listener gets the same list the adapter shows, so spinner positions and list indexes
        // line up.
        binding.spinnerAccount.onItemSelectedListener = AccountSelectListener(list)
    }

    private fun populateBanks(records: List<BankAccountInfo>?) {
        val list = mutableListOf<BankAccountInfo>()
        // Same placeholder-at-index-0 layout as the account list.
        list.add(BankAccountInfo("", "", "Account", "Select"))
        list.addAll(records ?: listOf())
        val adapter = ArrayAdapter(requireContext(), R.layout.cell_title_item_only, R.id.tvTitle, list.toTypedArray())
        binding.spinnerBank.adapter = adapter
        binding.spinnerBank.onItemSelectedListener = BankSelectListener(list)
    }

    private fun submitSelectedScheme() {
        // The selected position itself becomes the step 1 reference: position 2 is sent as "2".
        // Position 0 is turned away with the scheme toast.
        val position = binding.spinnerScheme.selectedItemPosition
        if (position == 0) {
            context?.showToast(getString(R.string.validation_scheme))
            return
        }
        val ref = binding.spinnerScheme.selectedItemPosition.toString()
        showLoading()
        depositAlertViewModel.addDepositStep1(ref)
    }

    private fun submitSelectedAccount() {
        // Three checks in order: the request's scheme must be non-empty, the scheme spinner must
        // not be at 0, and an account must be chosen. Only then is step 2 called with the account
        // id.
        if (depositAlertViewModel.depositAlertRequest.scheme.isEmpty()) {
            context?.showToast(getString(R.string.validation_scheme))
            return
        }
        val chk = binding.spinnerScheme.selectedItemPosition
        if (chk == 0) {
            context?.let { it.showToast(getString(R.string.validation_scheme)) }
            return
        }
        if (selectedAccount == null) {
            context?.let { it.showToast(getString(R.string.validation_account)) }
            return
        }
        showLoading()
        depositAlertViewModel.addDepositStep2(selectedAccount?.accountId ?: "")
    }

    private fun requestScanPermissions() {
        // Scanning needs storage and camera permissions; the rationale, result and error handlers
        // are passed as function references.
        Mayi.withActivity(requireActivity())
            .withPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )
            .onRationale(::permissionRationaleMultiScan)
            .onResult(::permissionResultMultiScan)
            .onErrorListener(::inCaseOfError)
            .check()
    }

    /**
     * The settings dialog appears when any requested permission is permanently denied. Otherwise,
     * if some are granted and some are not, the request is made again, until all are granted or
     * one is permanently denied.
     */
    private fun permissionResultMultiScan(permissions: Array<PermissionBean>) {
        val granted = permissions.all { it.isGranted }
        val denied = permissions.any { it.isPermanentlyDenied }
        if (denied) {
            activity?.showAlertDialog(
                getString(R.string.app_name_io),
                getString(R.string.permission_always_denied),
                getString(R.string.settings),
                { dialog, _ -> onOpenSettingsClicked(dialog) },
                getString(R.string.cancel),
                { dialog, which -> onExitConfirmed(dialog, which) }
            )
            return
        }
        if (granted) {
            val intent = Intent(requireContext(), ScanActivity::class.java)
            intent.putExtra("selectContent", 4)
            // The scanned image comes back through scanLauncher to onScanResult.
            scanLauncher.launch(intent)
        } else {
            requestScanPermissions()
        }
    }

    private fun permissionResultMulti(permissions: Array<PermissionBean>) {
        // Unlike the scan path, a refusal here only shows a dismiss-only error dialog; the request
        // is not retried.
        val allGranted = permissions.all { it.isGranted }
        if (allGranted) openDocumentPicker() else context?.showAlertDialog(
            getString(R.string.app_name),
            getString(R.string.permission_error),
            getString(R.string.ok),
            { dialog, _ -> dialog.dismiss() }
        )
    }

    private fun permissionRationaleMulti(permissions: Array<PermissionBean>, token: PermissionToken) {
        // The permission request goes on only after OK is tapped, through
        // token.continuePermissionRequest().
        context?.showAlertDialog(
            getString(R.string.app_name),
            getString(R.string.permission_storage),
            getString(R.string.ok),
            { dialog, _ -> dialog.dismiss(); token.continuePermissionRequest() }
        )
    }

    private fun permissionRationaleMultiScan(permissions: Array<PermissionBean>, token: PermissionToken) {
        activity?.showAlertDialog(
            getString(R.string.app_name_io),
            getString(R.string.permission_storage),
            getString(R.string.ok),
            { dialog, _ -> dialog.dismiss(); token.continuePermissionRequest() }
        )
    }

    private fun inCaseOfError(e: Exception) {
        // Any error the permission library reports is shown with its exception message.
        activity?.showAlertDialog(
            getString(R.string.app_name_io),
            "Error for permission : ${e.message}",
            getString(R.string.ok),
            { dialog, _ -> dialog.dismiss() }
        )
    }

    private fun onOpenSettingsClicked(dialog: DialogInterface) {
        dialog.dismiss()
        activity?.openAppSettings()
    }

    private fun checkStoragePermissionAndPick() {
        requestStoragePermissions()
    }

    private fun openDocumentPicker() {
        // Any MIME type can be chosen here, so the type check happens afterwards in
        // onFilePickResult. CATEGORY_OPENABLE limits the picker to documents that can be opened as
        // a stream, which the copy needs. Setting flags by assignment replaces any flags set
        // earlier.
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.type = "*/*"
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        pickFileLauncher.launch(intent)
    }

    private fun requestStoragePermissions() {
        Mayi.withActivity(requireActivity())
            .withPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            .onRationale(::permissionRationaleMulti)
            .onResult(::permissionResultMulti)
            .onErrorListener(::inCaseOfError)
            .check()
    }

    private fun onFilePickResult(result: ActivityResult) {
        // A cancelled pick or a result without a URI is ignored silently, and so is an empty
        // extension.
        if (result.resultCode != Activity.RESULT_OK) return
        val uri = result.data?.data ?: return
        DebugLog.logDebug("JEXCEL Selected file Uri : $uri")
        val mimeTypeExtension = uri.getFileExtension(requireContext())
        DebugLog.logDebug("JEXCEL Selected file mimeTypeExtension : $mimeTypeExtension")
        if (mimeTypeExtension.isNullOrEmpty()) return
        // The match is exact, so an extension of "jpeg" or "PDF" is rejected with the invalid-file
        // toast.
        if (mimeTypeExtension != "pdf" && mimeTypeExtension != "jpg" && mimeTypeExtension != "png") {
            context?.showToast(getString(R.string.invalid_file))
            return
        }
        DebugLog.logDebug("JEXCEL Selected file mimeTypeExtension valid : $mimeTypeExtension")
        loadPickedFile(uri, mimeTypeExtension)
    }

    private fun loadPickedFile(uri: Uri, ext: String) {
        // The copy runs on the io scheduler and its result comes back on the main thread. The
        // subscription is added to disposables so onDestroy can cancel it.
        showLoading()
        disposables.add(
            Single.fromCallable { copyUriToFile(uri, this, ext) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { onFileCopied(it) },
                    { onFileCopyError(it) }
                )
        )
    }

    /**
     * Runs off the main thread but writes documentFile, filePath and fileUri through f;
     * onFileCopied reads them on the main thread after observeOn. It returns true only when the
     * copy and the URI lookup both succeed, and false for any exception inside the try. An
     * exception thrown before the try, such as requireContext on a detached fragment, reaches
     * onFileCopyError instead.
     */
    private fun copyUriToFile(uri: Uri, f: AddLodgementFragment, extension: String): Boolean {
        // File(it).name keeps only the last path segment: "a/b/slip.pdf" becomes "slip.pdf", so
        // the file lands directly in the documents directory.
        var displayName = uri.getDisplayName(f.requireContext())?.let { File(it).name }
        DebugLog.logDebug("getExtention getFileName > : $displayName")
        // A name that is missing, empty, "." or ".." cannot be used as a file name, so it is replaced with
        // "loan_doc_<millis>.<extension>", for example "loan_doc_1700000000000.pdf".
        if (displayName == null || displayName.isEmpty() || displayName == "." || displayName == "..") {
            displayName = "loan_doc_" + System.currentTimeMillis() + "." + extension
        }
        val dir = File(f.requireActivity().filesDir, "documents")
        // The result of mkdirs is ignored; it also returns false when the directory already
        // exists.
        dir.mkdirs()
        val file = File(dir, displayName)
        f.documentFile = file
        // A file with the same display name is deleted first, so picking the same name again
        // replaces the earlier copy.
        if (file.exists()) f.documentFile?.delete()
        try {
            f.documentFile?.createNewFile()
            val fo = FileOutputStream(f.documentFile)
            // use closes both the output and the input stream, even when copyTo throws.
            fo.use { output ->
                f.requireContext().contentResolver.openInputStream(uri)?.use { input ->
                    input.copyTo(output)
                    output.flush()
                }
            }
            f.filePath = f.documentFile?.absolutePath ?: ""
            // The authority must match a FileProvider declared for this package. getUriForFile
            // throws for a file outside the provider's configured paths, and that lands in the
            // catch as false.
            val authority = f.requireContext().packageName + ".fileprovider"
            f.fileUri = FileProvider.getUriForFile(f.requireContext(), authority, f.documentFile!!)
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    private fun onFileCopied(success: Boolean) {
        hideLoading()
        // On failure the path and URI are cleared and the placeholder shown; documentFile keeps
        // the failed destination.
        if (!success) {
            filePath = ""
            fileUri = null
            binding.ivImage.loadImageSimpleWithPlaceholder(R.drawable.icn_placeholder_square)
            context?.showToast(getString(R.string.invalid_file))
            return
        }
        DebugLog.logDebug("Adapter Select FileURI : " + fileUri)
        DebugLog.logDebug("Adapter Select file : " + documentFile?.absolutePath)
        val path = documentFile?.absolutePath
        // Any path containing ".pdf", such as ".../documents/slip.pdf", shows the pdf icon. Other
        // paths load the copied image as the preview.
        if (path?.contains(".pdf") == true) {
            binding.ivImage.loadImageSimpleWithPlaceholder(R.drawable.pdf)
        } else {
            binding.ivImage.loadImageSimpleWithPlaceholder(filePath)
        }
    }

    private fun onFileCopyError(e: Throwable) {
        // Only logs and hides loading: no toast, and the slip fields are left as they were.
        e.printStackTrace()
        hideLoading()
    }

    private fun onNavigateBack() {
        // Back navigation is handed to the activity's onBackPressed.
        val act = activity as? ComponentActivity
        act?.onBackPressed()
    }

    private fun onScanResult(result: ActivityResult) {
        // The scanner returns a Uri under "scannedResult", which is copied to
        // filesDir/deposit/depositalert_<millis>.png, for example depositalert_1700000000000.png.
        if (result.resultCode != Activity.RESULT_OK) return
        val data = result.data
        val bundle = data?.extras!!
        val selectedImage = bundle.getParcelable<Uri>("scannedResult")
        try {
            val dir = File(activity?.filesDir, "deposit")
            dir.mkdirs()
            val file = File(dir, "depositalert_" + System.currentTimeMillis() + ".png")
            if (file.exists()) file.delete()
            file.createNewFile()
            // filePath is set before the copy starts. If the copy then throws, filePath is
            // cleared.
            filePath = file.absolutePath
            val fo = FileOutputStream(file)
            try {
                fo.use { output ->
                    activity?.contentResolver?.openInputStream(selectedImage!!)?.use { input ->
                        input.copyTo(output)
                        output.flush()
                    }
                }
                val authority = activity?.packageName + ".fileprovider"
                // fileUri is updated only after a successful copy, and the preview then loads the
                // saved PNG.
                fileUri = FileProvider.getUriForFile(requireContext(), authority, file)
                filePath = file.absolutePath
                binding.ivImage.loadImageSimple(filePath, R.drawable.icn_placeholder_square)
            } catch (e: Exception) {
                e.printStackTrace()
                filePath = ""
                binding.ivImage.loadImageSimpleWithPlaceholder(R.drawable.icn_placeholder_square)
                context?.showToast(getString(R.string.invalid_file))
            }
            releaseMemory()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    private fun onExitConfirmed(dialog: DialogInterface, which: Int) {
        // Cancelling the permanently-denied dialog leaves the screen instead of staying without
        // permissions.
        dialog.dismiss()
        val act = activity as? ComponentActivity
        act?.onBackPressed()
    }

    private fun showDatePicker() {
        // The picker opens on today, and maxDate set to now rules out future dates.
        val c = Calendar.getInstance()
        val year = c.get(Calendar.YEAR)
        val month = c.get(Calendar.MONTH)
        val day = c.get(Calendar.DAY_OF_MONTH)
        val dialog = DatePickerDialog(requireContext(), { _, y, m, d -> onDatePicked(c, y, m, d) }, year, month, day)
        dialog.datePicker.maxDate = DateTime().millis
        dialog.show()
    }

    /**
     * The picker's month is zero-based like Calendar.MONTH, so it is stored as is: d = 5 and m = 2
     * format as "05-03-" followed by the year. SimpleDateFormat uses the default locale here.
     */
    private fun onDatePicked(c: Calendar, y: Int, m: Int, d: Int) {
        c.set(Calendar.YEAR, y)
        c.set(Calendar.MONTH, m)
        c.set(Calendar.DAY_OF_MONTH, d)
        val df = SimpleDateFormat("dd-MM-yyyy")
        binding.edtDate.setText(df.format(c.time).toString())
    }

    private fun submitLodgement() {
        // Checks run in order: scheme in the request, scheme spinner, account, bank, date, amount.
        // The first failure shows its toast and stops. The amount is not parsed, and the slip is
        // not required.
        val records = depositAlertViewModel.depositAlertRequest
        if (records.scheme.isEmpty()) { context?.showToast(getString(R.string.validation_scheme)); return }
        val scheme = binding.spinnerScheme.selectedItemPosition
        if (scheme == 0) { context?.showToast(getString(R.string.validation_scheme)); return }
        if (selectedAccount == null) { context?.showToast(getString(R.string.validation_account)); return }
        if (selectedBank == null) { context?.showToast(getString(R.string.validation_bank)); return }
        val date = binding.edtDate.text.toString()
        val amount = binding.edtAmount.text.toString()
        val note = binding.edtNote.text.toString()
        if (date.isEmpty()) { context?.showToast(getString(R.string.validation_lodgement_date)); return }
        // Turns the displayed dd-MM-yyyy text into yyyy-MM-dd order for the request.
        val formatted = DateUtils.reformatDate(date, "dd-MM-yyyy", "yyyy-MM-dd")
        if (amount.isEmpty()) { context?.showToast(getString(R.string.validation_amount)); return }
        // Same object as records. addDepositStep3 takes no arguments, so these fields must be on
        // the shared request before it is called.
        val items = depositAlertViewModel.depositAlertRequest
        items.bankid = selectedBank?.bankid ?: ""
        items.date = formatted
        items.note = note
        items.amount = amount
        items.slip = filePath
        showLoading()
        depositAlertViewModel.addDepositStep3()
    }

    private fun showLodgementResult(rs: AddDepositAlertStep3RS) {
        // On failure, the message shown is the server's message.
        var msg = if (rs.isStatus) getString(R.string.deposit_alert_success) else (rs.message ?: "")
        context?.showAlertDialog(getString(R.string.app_name), msg, getString(R.string.ok), { dialog, _ ->
            dialog.dismiss()
            // Only a success, after OK is tapped, sends the update broadcast and leaves the
            // screen. After a failure the form stays open for another try.
            if (rs.isStatus) {
                val intent = Intent("intent.action.lodgement_update")
                intent.putExtra("data", "invoice")
                // LocalBroadcastManager delivers only to receivers in this process that are
                // registered for the "intent.action.lodgement_update" action.
                LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(intent)
                val act = activity as? ComponentActivity
                act?.onBackPressed()
            }
        })
    }

    /**
     * An inner class so it can write the fragment's selectedAccount. Picking an account calls step
     * 2 at once.
     */
    private inner class AccountSelectListener(private val items: List<AccountItem>) : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(p0: AdapterView<*>?, p1: View?, position: Int, p3: Long) {
            if (position <= 0) return
            selectedAccount = items[position]
            submitSelectedAccount()
        }
        override fun onNothingSelected(p0: AdapterView<*>?) {}
    }

    /**
     * Only records the bank; the bank is sent to the server later, on submit.
     */
    private inner class BankSelectListener(private val items: List<BankAccountInfo>) : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(p0: AdapterView<*>?, p1: View?, position: Int, p3: Long) {
            if (position <= 0) return
            selectedBank = items[position]
        }
        override fun onNothingSelected(p0: AdapterView<*>?) {}
    }
}
