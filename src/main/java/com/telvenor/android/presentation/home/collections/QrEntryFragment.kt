/*
 * Lets the user add a valuable by QR code, either scanned with a camera scanner activity or typed
 * into five fields, behind a legal notice that must be accepted first. Both paths store the code
 * in scannedCode and call submitCode, which asks HomeViewModel to validate it. The
 * validateQrResult observer then shows a success dialog or the server message. The success dialog
 * reads scannedCode again to build the request for the next screen, so that field must not change
 * between submit and dialog. Camera access goes through the Mayi permission callbacks before the
 * scanner is launched.
 */
package com.telvenor.android.presentation.home.collections

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import com.telvenor.android.binding.AddNewValuableBinding
import com.telvenor.android.model.AddValuableRequest
import com.telvenor.android.model.AddValuableValidateRS
import com.telvenor.android.model.LegalNoticeRS
import com.telvenor.android.presentation.core.ErrorHandlingFragment
import com.telvenor.android.presentation.home.HomeActivity
import com.telvenor.android.presentation.home.HomeViewModel
import com.telvenor.android.presentation.utility.DebugLog
import com.telvenor.android.presentation.utility.hideView
import com.telvenor.android.presentation.utility.isValidObjectId
import com.telvenor.android.presentation.utility.openAppSettings
import com.telvenor.android.presentation.utility.setHtmlText
import com.telvenor.android.presentation.utility.showAlertDialog
import com.telvenor.android.presentation.utility.showToast
import com.telvenor.android.presentation.utility.showView
import com.telvenor.gopaymepublic.R
import com.thanosfisherman.mayi.Mayi
import permission.PermissionBean
import com.thanosfisherman.mayi.PermissionToken
import me.ydcool.lib.qrmodule.activity.QrScannerActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class QrEntryFragment : ErrorHandlingFragment() {
    /**
     * Assigned in onCreateView; setupViews runs later from onActivityCreated, so every listener
     * set there can already use it.
     */
    private lateinit var binding: AddNewValuableBinding
    private val homeViewModel: HomeViewModel by viewModel()
    /**
     * Shared state written by the manual and scan paths and read by submitCode and
     * showSuccessDialog.
     */
    private var scannedCode: String? = ""
    override fun getViewModel() = homeViewModel
    /**
     * Registered as a field initializer, during construction, because the Activity Result API
     * requires registration before the fragment is started.
     */
    private val scanLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onScanResult(it)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupViews()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AddNewValuableBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The rationale callback shows an explanation dialog, the result callback decides between
     * scanner, settings or asking again, and failures show an error dialog.
     */
    private fun requestCameraPermission() {
        Mayi.withActivity(requireActivity())
            .withPermissions(Manifest.permission.CAMERA)
            .onRationale(this::permissionRationaleMulti)
            .onResult(this::permissionResultMulti)
            .onErrorListener(this::inCaseOfError)
            .check()
    }

    /**
     * The length check covers only the joined text: five groups of four, such as ABCD, EFGH, IJKL,
     * MNOP, QRST, pass and are stored as "ABCD-EFGH-IJKL-MNOP-QRST", but groups of 5, 3, 4, 4, 4
     * would pass too.
     */
    private fun submitManualCode(){
        val qrKey1 = binding.edt1.text.toString()
        val qrKey2 = binding.edt2.text.toString()
        val qrKey3 = binding.edt3.text.toString()
        val qrKey4 = binding.edt4.text.toString()
        val qrKey5 = binding.edt5.text.toString()
        val qrKey = qrKey1 + qrKey2 + qrKey3 + qrKey4 + qrKey5
        if (qrKey.length != 20){
            context?.showToast(getString(R.string.validation_qr_length))
            return
        }

        scannedCode = "$qrKey1-$qrKey2-$qrKey3-$qrKey4-$qrKey5"
        submitCode()
    }

    private fun setupViews() {
        setupToolbar()
        observeData()
        setupClickListeners()
        // The five watchers chain the fields: a field that reaches four characters passes focus to
        // the next one, and a field that becomes empty returns focus to the previous one.
        binding.edt1.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Typing "ABCD" makes the length 4, so focus jumps to edt2; edt1 has no empty
                // branch because no field precedes it.
                if (s?.length == 4){
                    binding.edt2.requestFocus()
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        binding.edt2.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s?.length == 4){
                    binding.edt3.requestFocus()
                }
                else if (s?.isEmpty() == true){
                    binding.edt1.requestFocus()
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        binding.edt3.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s?.length == 4){
                    binding.edt4.requestFocus()
                }
                else if (s?.isEmpty() == true){
                    binding.edt2.requestFocus()
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        binding.edt4.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s?.length == 4){
                    binding.edt5.requestFocus()
                }
                else if (s?.isEmpty() == true){
                    binding.edt3.requestFocus()
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        binding.edt5.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // edt5 is the last field, so it only moves focus backwards.
                if (s?.isEmpty() == true){
                    binding.edt4.requestFocus()
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        // The legal notice panel is shown and the entry panel hidden until the user presses Agree.
        loadValuables()
        binding.llBottom.showView()
        binding.llMain.hideView()
    }

    /**
     * On OK, the request is built from the current user's phone (empty when there is no user) and
     * scannedCode. It is passed as a parcelable keyed by the class's simple name. The host must be
     * a HomeActivity, otherwise the cast throws.
     */
    private fun showSuccessDialog(propId: String){
        context?.showAlertDialog(getString(R.string.app_name_io),
                getString(R.string.sticker_success), getString(R.string.ok), { dialog, _ ->
            dialog.dismiss()

            val user = homeViewModel.getUser()
            val valuable = AddValuableRequest(telephone = user?.phone ?: "", qrCode = scannedCode?:"", propId = propId)
            val args = Bundle().apply {
                putParcelable(AddValuableRequest::class.java.simpleName, valuable)
            }

                (activity as HomeActivity).openFragment(3008, args)
        })
    }

    private fun launchScanner(){
        val intent = Intent(requireContext(), QrScannerActivity::class.java)
        scanLauncher.launch(intent)
    }

    /**
     * Pressing OK resumes the paused permission request through the token.
     */
    private fun permissionRationaleMulti(permissionBeans: Array<PermissionBean>, task: PermissionToken) {
        context?.showAlertDialog(getString(R.string.app_name_io),
            getString(R.string.permission_camera), getString(R.string.ok), { dialog, _ ->
                dialog.dismiss()
                task.continuePermissionRequest()
            })
    }

    /**
     * All permanently denied offers the app settings screen, all granted launches the scanner, and
     * any other outcome asks again, which comes back here.
     */
    private fun permissionResultMulti(permissionBeans: Array<PermissionBean>) {
        if (permissionBeans.all { it.isPermanentlyDenied }) {
            context?.showAlertDialog(getString(R.string.app_name_io),
                getString(R.string.permission_always_denied), getString(R.string.settings), { dialog, _ ->
                    dialog.dismiss()
                    activity?.openAppSettings()
                }, getString(R.string.cancel), { dialog, _ -> dialog.dismiss() })
            return
        } else if (permissionBeans.all { it.isGranted }) {
            launchScanner()
            return
        }
        requestCameraPermission()
    }

    private fun inCaseOfError(e: Exception) {
        context?.showAlertDialog(getString(R.string.app_name_io),
            "Error for permission : ${e.message}", getString(R.string.ok), { dialog, _ ->
                dialog.dismiss()
            })
    }

    /**
     * Only RESULT_OK is handled. The "result" extra is cut after its last "/", so "a/b/XYZ"
     * becomes "XYZ", and it is submitted only when isValidObjectId accepts it. A cancelled or
     * rejected scan gives the user no message.
     */
    private fun onScanResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK){
            scannedCode = result.data?.extras?.getString("result")
            if (scannedCode?.isNotEmpty() == true){
                DebugLog.logDebug("ScanText : $scannedCode")
                // Keep only the part after the last "/" of the scanned text
                scannedCode = scannedCode?.substringAfterLast("/")
                DebugLog.logDebug("ScanText : $scannedCode")
                scannedCode?.let {
                    if (it.isValidObjectId()){
                        submitCode()
                    }
                }
            }

        }
    }

    /**
     * Agree swaps the notice panel for the entry panel; Disagree leaves the screen.
     */
    private fun setupClickListeners(){
        binding.rlScanQr.setOnClickListener {
            requestCameraPermission()
        }
        binding.rlManualEntry.setOnClickListener {
            toggleManualEntry()
        }
        binding.btnValidate.setOnClickListener {
            submitManualCode()
        }
        binding.btnAgree.setOnClickListener {
            binding.llBottom.hideView()
            binding.llMain.showView()
        }
        binding.btnDisAgree.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    /**
     * Toggles the manual entry panel on each press.
     */
    private fun toggleManualEntry(){
        if (binding.llManual.isVisible){
            binding.llManual.hideView()
        }
        else{
            binding.llManual.showView()
        }
    }

    private fun setupToolbar() {
        binding.toolbarMain.tvTitle.text = getString(R.string.add_new_valuable)
        binding.toolbarMain.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white)
        binding.toolbarMain.toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
    }

    /**
     * The loading shown here is hidden in onResultState once the result arrives.
     */
    private fun submitCode() {
        showLoading()
        homeViewModel.addValuableValidateQR(scannedCode?:"")
    }

    /**
     * Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and are
     * added again if the view is recreated.
     */
    private fun observeData() {
        homeViewModel.validateQrResult.observe(viewLifecycleOwner){
            onResultState(it)
        }
        homeViewModel.legalNoticeResult.observe(viewLifecycleOwner){
            onValuableChanged(it)
        }
    }

    /**
     * A null value is ignored and leaves the loading state on. Success needs both a true status
     * and a non-empty prop_id; anything else shows the server message, which is empty when the
     * message is null.
     */
    private fun onResultState(result: AddValuableValidateRS?){
        if (result == null)
            return
        hideLoading()
        if (result.isStatus && result.prop_id.isNullOrEmpty().not()){
            showSuccessDialog(result.prop_id?:"")
            return
        }
        context?.showAlertDialog(getString(R.string.app_name_io), result.message?:"", getString(R.string.ok), { dialog, _ ->
            dialog.dismiss()
        })
    }

    private fun onValuableChanged(value: LegalNoticeRS?) {
        if (value == null)
            return
        hideLoading()
        showValuable(value)
    }

    /**
     * Only the first record is shown, as HTML. A false status or no records leaves the notice text
     * unchanged.
     */
    private fun showValuable(value: LegalNoticeRS){
        if (value.isStatus) {
            value.records?.firstOrNull()?.let { binding.tvLegalInfo.setHtmlText(it.text.orEmpty()) }
        }
    }

    /**
     * The loading shown here is hidden in onValuableChanged when the notice result arrives.
     */
    private fun loadValuables(){
        showLoading()
        homeViewModel.getLegalNotice()
    }
}
