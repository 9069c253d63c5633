/*
 * Lets the user get a merchant code either by scanning a QR code in QrScannerActivity or by typing
 * it, then asks HomeViewModel for that merchant's info. Tapping scan runs a camera permission
 * request. Only a grant launches the scanner, and its result is trimmed and passed to submitCode.
 * The merchantInfoResult observer ends the loading state and either stores the returned record and
 * refreshes HomeActivity or shows the error message in an alert. Both input paths write the shared
 * scannedText field, which submitCode then reads.
 */
package com.telvenor.android.presentation.home.merchant.info

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import com.google.gson.Gson
import com.telvenor.android.binding.FragmentScannerBinding
import com.telvenor.android.model.MerchantDetail
import com.telvenor.android.presentation.core.ErrorHandlingFragment
import com.telvenor.android.presentation.home.HomeActivity
import com.telvenor.android.presentation.home.HomeViewModel
import com.telvenor.android.presentation.utility.DebugLog
import com.telvenor.android.presentation.utility.hideView
import com.telvenor.android.presentation.utility.openAppSettings
import com.telvenor.android.presentation.utility.showAlertDialogWithDefaults
import com.telvenor.android.presentation.utility.showToast
import com.telvenor.android.presentation.utility.showView
import com.telvenor.gopaymepublic.R
import permission.PermissionBean
import com.thanosfisherman.mayi.Mayi
import com.thanosfisherman.mayi.PermissionToken
import com.pixplicity.easyprefs.library.Prefs
import org.koin.androidx.viewmodel.ext.android.viewModel
import me.ydcool.lib.qrmodule.activity.QrScannerActivity

class ScannerFragment : ErrorHandlingFragment() {

    private lateinit var binding: FragmentScannerBinding
    private val viewModelDelegate: Lazy<HomeViewModel> = viewModel()
    /**
     * Holds the latest code from either path. submitCode sends it, turning null into an empty
     * string.
     */
    private var scannedText: String? = ""
    /**
     * Built as a property initializer so the launcher is registered before the fragment starts, as
     * registerForActivityResult requires. Any non-OK result is ignored. With RESULT_OK, a missing
     * or empty "result" extra still overwrites scannedText but submits nothing.
     */
    private val scanLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            val qrCode = data?.extras?.getString("result")

            scannedText = qrCode
            if (!scannedText.isNullOrEmpty()) {
                DebugLog.log("ScanText before : $scannedText")
                // Keep only the last path segment, and of that only the part before the first dash
                scannedText = scannedText?.substringAfterLast("/")
                // For example, "shop/merchant/ABC-123" becomes "ABC-123" and then "ABC". A segment
                // with no dash, such as "ABC", is kept whole.
                if (scannedText?.contains("-") == true) {
                    scannedText = scannedText?.split("-").orEmpty()[0]
                }
                DebugLog.log("ScanText final : $scannedText")
                submitCode()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentScannerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupScanner()
    }

    /**
     * The loading state shown here is hidden only when the observer receives a non-null response.
     */
    private fun submitCode() {
        showLoading()
        requireViewModel().getMerchantInfo(scannedText.orEmpty())
    }

    /**
     * Gives the base class the same lazily resolved instance this fragment uses.
     */
    override fun getViewModel(): HomeViewModel = requireViewModel()

    private fun requireViewModel(): HomeViewModel = viewModelDelegate.value

    private fun setupScanner() {
        bindClickListeners()
        observeViewModel()
    }

    private fun launchScanner() {
        val intent = Intent(requireContext(), QrScannerActivity::class.java)
        scanLauncher.launch(intent)
    }

    private fun bindClickListeners() {
        binding.scanBtn.setOnClickListener {
            requestCameraPermission()
        }

        binding.manualEntryBtn.setOnClickListener {
            toggleManualInput()
        }

        binding.submitBtn.setOnClickListener {
            val code = binding.codeEt.text.toString()
            if (code.isNotEmpty()) {
                // Typed text is sent exactly as entered, without the slash and dash trimming that
                // scanned codes get.
                scannedText = code
                submitCode()
            } else {
                context?.showToast(getString(R.string.error_empty))
            }
        }
    }

    private fun toggleManualInput() {
        val layout = binding.llManual
        if (layout.isVisible) hideView(layout) else showView(layout)
    }

    private fun observeViewModel() {
        // Tied to viewLifecycleOwner, so the observer is removed with the view. Because it is
        // registered in onViewCreated, each new view gets its own observer.
        requireViewModel().merchantInfoResult.observe(viewLifecycleOwner) { response ->
            response?.let {
                hideLoading()
                // Success needs both the flag and non-null records. Any other response shows its
                // message, or empty text when the message is null.
                if (it.isStatus && it.records != null) {
                    saveMerchantInfo(it.records!!)
                } else {
                    context?.let { ctx ->
                        ctx.showAlertDialogWithDefaults(
                            getString(R.string.app_name) ,
                            it.message ?: "",
                            getString(R.string.ok),
                            { dialog, _ ->
                                dialog.dismiss()
                            }
                        )
                    }
                }
            }
        }
    }

    private fun saveMerchantInfo(merchantInfo: MerchantDetail) {
        Prefs.putString("pref_merchant_info", Gson().toJson(merchantInfo))
        (activity as HomeActivity).refreshMerchant()
    }

    private fun requestCameraPermission() {
        Mayi.withActivity(requireActivity())
            .withPermissions(Manifest.permission.CAMERA)
            .onRationale(::permissionRationaleMulti)
            .onResult(::permissionResultMulti)
            .onErrorListener(::inCaseOfError)
            .check()
    }

    /**
     * Registered as the rationale callback of the request chain. The token is used only after the
     * user confirms the dialog.
     */
    private fun permissionRationaleMulti(permissions: Array<PermissionBean>, token: PermissionToken) {
        context?.showAlertDialogWithDefaults(
            getString(R.string.app_name_io),
            getString(R.string.permission_camera),
            getString(R.string.ok),
            { dialog, _ ->
                dialog.dismiss()
                token.continuePermissionRequest()
            }
        )
    }

    private fun permissionResultMulti(permissions: Array<PermissionBean>) {
        // This check runs before the grant check. The return stops here, so neither a launch nor a
        // new request follows the settings dialog.
        val allPermanentlyDenied = permissions.all { it.isPermanentlyDenied }
        if (allPermanentlyDenied) {
            context?.showAlertDialogWithDefaults(
                getString(R.string.app_name_io),
                getString(R.string.permission_always_denied),
                getString(R.string.settings),
                { dialog, _ ->
                    dialog.dismiss()
                    activity?.openAppSettings()
                },
                getString(R.string.cancel),
                { dialog, _ -> dialog.dismiss() }
            )
            return
        }

        // Only when every entry is granted does the scanner open. Otherwise the user is told, and
        // a new tap asks again.
        val allGranted = permissions.all { it.isGranted }
        if (allGranted) {
            launchScanner()
        } else {
            context?.showToast(getString(R.string.permission_camera))
        }
    }

    /**
     * Shows the exception text in an alert. The string template prints "null" when the exception
     * has no message.
     */
    private fun inCaseOfError(e: Exception) {
        context?.showAlertDialogWithDefaults(
            getString(R.string.app_name_io),
            "Error for permission : ${e.message}",
            getString(R.string.ok),
            { dialog, _ ->
                dialog.dismiss()
            }
        )
    }
}
