/*
 * Shows whether server maintenance is running, starting from any cached info and then replacing it
 * with fresh data from the home view model. On startup, init shows stored info, subscribes to the
 * maintenance result and wires the refresh button. It then either shows a certificate message for
 * a "loginid" extra or requests fresh info when the network is available. Each successful result
 * is stamped with the current time, shown and saved as JSON in Prefs. The shared
 * isMaintenanceRunning flag, set by every displayed result, decides whether going back closes the
 * app.
 */
package com.telvenor.android.presentation.core.errors

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.pixplicity.easyprefs.library.Prefs
import com.telvenor.android.binding.MaintenanceRunningBinding
import com.telvenor.android.model.MaintenanceInfo
import com.telvenor.android.presentation.core.BaseActivity
import com.telvenor.android.presentation.home.HomeViewModel
import com.telvenor.android.presentation.utility.SessionStore
import com.telvenor.android.presentation.utility.isNetworkAvailable
import com.telvenor.android.presentation.utility.showView
import com.telvenor.gopaymepublic.R
import org.joda.time.DateTime
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Activity which shows maintenance info for application
 *
 */
class MaintenanceRunningActivity : BaseActivity() {

    private lateinit var binding: MaintenanceRunningBinding
    /**
     * Written only by showMaintenanceInfo and read by onBackPressed.
     */
    private var isMaintenanceRunning = false

    /************
     *  ViewModelDelegate
     **********/

    private val viewModelDelegate: Lazy<HomeViewModel> = viewModel()

    /***********
     *  Observers setup
     *********/

    private fun observeMaintenance() {
        // The observer is tied to this activity's lifecycle. A null result is ignored, and a
        // non-null result always dismisses the progress indicator. Only a result with isStatus
        // true is shown and stored.
        homeViewModel.maintenanceResult.observe(this) {
            it?.let {
                dismissProgress()
                if (it.isStatus) {
                    // The pattern gives a two-digit day, month and year with a 12-hour clock and
                    // an AM/PM marker.
                    it.result?.setLastSavedTime(
                        DateTime().toString("dd/MM/yy hh:mm a"))
                    showMaintenanceInfo(it.result!!)
                    // The time is set before serialising, so the stored JSON includes the saved
                    // time.
                    Prefs.putString("maintenance_info", Gson().toJson(it.result))
                }
            }
        }
    }

    /**
     * The view model is resolved through viewModelDelegate on first access.
     */
    private val homeViewModel: HomeViewModel
        get() = viewModelDelegate.value


    /**
     * Without a network connection nothing happens, so the screen keeps the cached text or its
     * layout default.
     */
    private fun checkConnectionAndRefresh() {
        if (this.isNetworkAvailable()) {
            showProgress()
            homeViewModel.checkMaintainanceInfo()
        }
    }

    private fun init() {
        val t: Toolbar = binding.toolbarMain.toolbar
        setupToolbar(
            t,
            getString(R.string.maintenance_info),
            true,
            -1, ContextCompat.getColor(this, R.color.colorPrimary),
            R.drawable.ic_arrow_back_white
        ) //setting toolbar title

        //Show stored maintenance info, if any
        SessionStore.getMaintenanceInfo()?.let { info ->
            showMaintenanceInfo(info)
        }

        // The observer is registered before any request is made in checkConnectionAndRefresh.
        observeMaintenance()

        setupRetryButton()

        // When a "loginid" extra is present, no request is made. Any value other than 100000
        // leaves the message unchanged.
        if (intent.extras != null && intent.extras!!.containsKey("loginid")) {
            // 100000 marks a server certificate failure
            if (intent.extras?.getInt("loginid") == 100000) {
                binding.txtErrorMsg.text = getString(R.string.exception_error_server_certificate)
            }
        } else {
            checkConnectionAndRefresh()
        }
    }

    private fun showMaintenanceInfo(maintenanceData: MaintenanceInfo) {
        binding.txtErrorMsg.showView()
        // Cached info sets the flag first, and each later result overwrites it.
        isMaintenanceRunning = maintenanceData.getMaintenanceCheck()
        if (isMaintenanceRunning) {
            binding.txtErrorMsg.text = maintenanceData.maintenanceMsg
        } else {
            binding.txtErrorMsg.text = "No maintenance running. Server working fine."
        }
    }

    private fun setupRetryButton() {
        binding.ivRefresh.setOnClickListener {
            checkConnectionAndRefresh()
        }
    }

    /**
     * Supplies the home view model to BaseActivity as this screen's error source.
     */
    override fun getErrorSource(): HomeViewModel {
        return homeViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MaintenanceRunningBinding.inflate(layoutInflater)
        setContentView(binding.root)

        init()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar arrow goes through the overridden onBackPressed, so it also closes the app
        // during maintenance.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // While maintenance is running the app is closed instead of navigating back
        if (isMaintenanceRunning) {
            // The task is sent to the background before the process is killed, and the exit call
            // follows as a further step.
            moveTaskToBack(true)
            android.os.Process.killProcess(android.os.Process.myPid())
            System.exit(1)
        } else {
            super.onBackPressed()
        }
    }
}
