/*
 * Shows links to terms, privacy and permission pages, and on Continue asks for storage, location
 * and camera runtime permissions before returning a result to the caller. init underlines each
 * link label and sends all four clicks to onClick. Continue finishes at once with IS_GRANTED true
 * when nothing is missing. Otherwise the system dialog is shown, and onRequestPermissionsResult
 * finishes with true only if every permission came back granted. Both success paths call
 * Prefs.putString with permission_location and Y before finishing.
 */
package com.telvenor.android.presentation.splash

import android.Manifest
import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.pixplicity.easyprefs.library.Prefs
import com.telvenor.android.binding.ActivityPermissionPrivacyBinding
import com.telvenor.android.presentation.core.BaseActivity
import com.telvenor.android.presentation.utility.DebugLog
import com.telvenor.android.presentation.utility.openUrl
import com.telvenor.gopaymepublic.R

class Activity_Permission_Privacy : BaseActivity(), View.OnClickListener {

    private lateinit var binding: ActivityPermissionPrivacyBinding

    /**
     * onRequestPermissionsResult matches this code to recognise the reply to this activity's own
     * request.
     */
    private val permissionRequestCode = 2221

    /**
     * These hold the label texts set in init, and onClick passes them along as link titles.
     */
    private var permissionUrl: String? = null
    private var privacyUrl: String? = null
    private var termsUrl: String? = null


    /**
     * Returns true when nothing needs to be asked. Below API 23 there are no runtime permissions,
     * and from 23 up only the permissions not yet granted are collected. For example, if only
     * CAMERA is missing, a one-item array is requested and false is returned, which leaves the
     * outcome to onRequestPermissionsResult.
     */
    private fun checkAndRequestPermissions(): Boolean {
        val apiVersion = Build.VERSION.SDK_INT
        DebugLog.logDebug("PermissionVersion :$apiVersion")
        if (apiVersion >= 23)
        {
            val listPermissionsNeeded = ArrayList<String>()
            if (checkSelfPermission(WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
                listPermissionsNeeded.add(WRITE_EXTERNAL_STORAGE)

            if (checkSelfPermission(READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
                listPermissionsNeeded.add(READ_EXTERNAL_STORAGE)

            if (checkSelfPermission(ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
                listPermissionsNeeded.add(ACCESS_COARSE_LOCATION)

            if (checkSelfPermission(ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
                listPermissionsNeeded.add(ACCESS_FINE_LOCATION)

            if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
                listPermissionsNeeded.add(Manifest.permission.CAMERA)

            if (!listPermissionsNeeded.isEmpty()) {
                requestPermissions(listPermissionsNeeded.toTypedArray(), permissionRequestCode)
                return false
            }
        }

        return true
    }

    private fun openLink(url: String, linkTitle: String?) {
        this.openUrl(url)

    }

    private fun init() {
        val toolbar = binding.toolbar.toolbar
        val title = getString(R.string.app_name_io)
        setupToolbar(toolbar, title, true, -1, ContextCompat.getColor(this, R.color.colorPrimary))

        termsUrl = getString(R.string.str_url_toc)
        val contentTerms = SpannableString(termsUrl)
        // The span covers the whole label, from index 0 to its length.
        contentTerms.setSpan(UnderlineSpan(), 0, termsUrl!!.length, 0)
        binding.txtToc.text = contentTerms

        privacyUrl = getString(R.string.str_url_privacy)
        val contentPrivacy = SpannableString(privacyUrl)
        contentPrivacy.setSpan(UnderlineSpan(), 0, privacyUrl!!.length, 0)
        binding.txtPrivacypolicy.text = contentPrivacy

        permissionUrl = getString(R.string.str_url_permission)
        val contentPermission = SpannableString(permissionUrl)
        contentPermission.setSpan(UnderlineSpan(), 0, permissionUrl!!.length, 0)
        binding.txtPermission.text = contentPermission

        binding.txtToc.setOnClickListener(this)
        binding.txtPrivacypolicy.setOnClickListener(this)
        binding.txtPermission.setOnClickListener(this)
        binding.btnContinue.setOnClickListener(this)

    }

    /**
     * The result code is always RESULT_OK and the grant outcome travels only in the IS_GRANTED
     * boolean extra, so callers must read that extra rather than the code.
     */
    fun finishWithGrantResult(isGranted: Boolean) {
        val resultIntent = Intent()
        resultIntent.putExtra("IS_GRANTED", isGranted)
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    override fun getErrorSource(): Nothing? {
        return null
    }

    override fun onClick(v: View) {
        // url starts empty, so a click that opens no page reaches the final check and does nothing
        // more.
        var url = ""
        var title: String? = ""

        when (v.id) {
            R.id.txt_permission -> {
                url = getString(R.string.str_url_permission_link)
                title = permissionUrl
            }
            R.id.txt_privacypolicy -> {
                url = getString(R.string.str_url_privacy_link)
                title = privacyUrl
            }
            R.id.txt_toc -> {
                url = getString(R.string.str_url_toc_link)
                title = termsUrl
            }
            // When a permission is missing, the request has already been sent and this branch
            // falls through with an empty url. The answer arrives later in
            // onRequestPermissionsResult.
            R.id.btn_continue -> {
                if (checkAndRequestPermissions()) {
                    // Store that the permissions have been granted
                    Prefs.putString("permission_location", "Y")
                    finishWithGrantResult(true)
                    return
                }
            }
        }

        if (url.isNotEmpty())
            openLink(url, title)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPermissionPrivacyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Replies carrying any other request code are ignored, and the activity stays open.
        when (requestCode) {
            permissionRequestCode -> {
                // The flag starts true only when grantResults has entries, and flips on the first
                // entry that is not granted. An empty array leaves it false, so the activity
                // finishes as not granted.
                var isAllCameraGranted = grantResults.isNotEmpty()
                for (result in grantResults) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        isAllCameraGranted = false
                        break
                    }
                }

                if (isAllCameraGranted) {
                    Prefs.putString("permission_location", "Y")
                    finishWithGrantResult(true)
                } else {
                    finishWithGrantResult(false)
                    finish()
                }
            }
        }
    }
}
