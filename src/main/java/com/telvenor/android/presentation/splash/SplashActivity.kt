/*
 * Gates start-up on a stored consent flag, then routes by the maintenance answer. onCreate
 * registers the maintenanceResult observer before either path can call checkMaintenance, and the
 * consent screen's result either resumes that check or closes the activity. Each time the observer
 * fires, it starts one next screen and finishes the splash.
 */
package com.telvenor.android.presentation.splash

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatDelegate
import com.google.gson.Gson
import com.pixplicity.easyprefs.library.Prefs
import com.telvenor.android.binding.SplashActivityBinding
import com.telvenor.android.presentation.core.BaseActivity
import com.telvenor.android.presentation.utility.ActivityIntents
import com.telvenor.android.presentation.utility.showView
import org.joda.time.DateTime
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The launcher: applies the saved theme, asks for the permission and privacy consent until it has
 * been given, runs the maintenance check and then opens the maintenance screen or the home screen.
 */
class SplashActivity : BaseActivity() {

    private lateinit var binding: SplashActivityBinding

    private val splashViewModel: SplashViewModel by viewModel()

    private val consentRequestCode = 2220

    override fun getErrorSource(): SplashViewModel = splashViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // The night mode is applied before super.onCreate, so the first layout already uses the
        // saved theme.
        AppCompatDelegate.setDefaultNightMode(
            if (Prefs.getBoolean("pref_app_theme_mode", false)) AppCompatDelegate.MODE_NIGHT_YES
            else AppCompatDelegate.MODE_NIGHT_NO
        )
        super.onCreate(savedInstanceState)
        binding = SplashActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.version.text = packageManager.getPackageInfo(packageName, 0).versionName

        observeMaintenance()
        // Activity_Permission_Privacy stores "Y" once every permission is granted.
        if (Prefs.getString("permission_location", "") == "Y") {
            checkMaintenance()
        } else {
            startActivityForResult(ActivityIntents.createPermissionPrivacyIntent(this), consentRequestCode)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == consentRequestCode) {
            // A null intent or a missing extra counts as refusal, so the splash finishes without
            // opening any other screen.
            if (data?.getBooleanExtra("IS_GRANTED", false) == true) checkMaintenance() else finish()
        }
    }

    private fun checkMaintenance() {
        binding.progress.showView()
        splashViewModel.checkMaintenanceInfo()
    }

    private fun observeMaintenance() {
        splashViewModel.maintenanceResult.observe(this) { response ->
            val info = response?.result?.takeIf { response.isStatus }
            if (info != null) {
                // The saved time uses a 12-hour clock with an AM/PM marker, in the device's
                // default time zone.
                info.setLastSavedTime(DateTime().toString("dd/MM/yy hh:mm a"))
                Prefs.putString("maintenance_info", Gson().toJson(info))
            }
            if (info?.getMaintenanceCheck() == true) {
                startActivity(ActivityIntents.createMaintenanceIntent(this))
            } else {
                startActivity(ActivityIntents.createHomeIntent(this))
            }
            finish()
        }
    }
}
