/*
 * Activities extending this class share error display, a loading dialog, toolbar and bottom
 * navigation setup, in-app updates, theme switching and logout. In onCreate it creates the
 * coroutine job and loading dialog, starts observing the error LiveData of the view model a
 * subclass returns, and loads the saved user profile. Errors from that view model go to
 * handleException, which shows a dialog or toast or opens another activity depending on the
 * exception type. The bottom navigation stores the chosen tab index in MyApplication session state
 * and restarts HomeActivity, and setupBottomNavigation reads that index back to check the matching
 * item.
 */
package com.telvenor.android.presentation.core

import android.content.Intent
import android.content.IntentSender
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.widget.Toast

import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Observer

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.gson.Gson
import com.telvenor.android.MyApplication
import com.telvenor.android.model.User
import com.telvenor.android.domain.exceptions.MyException
import com.telvenor.android.presentation.home.HomeActivity
import com.telvenor.android.presentation.home.HomeViewModel
import com.telvenor.android.presentation.utility.ActivityIntents
import com.telvenor.android.presentation.utility.AppConfig
import com.telvenor.android.presentation.utility.DebugLog
import com.telvenor.android.presentation.utility.SessionStore
import com.telvenor.android.presentation.utility.showAlertDialogWithDefaults
import com.telvenor.android.presentation.utility.showToast
import com.telvenor.android.presentation.utility.startActivityDefaultRequest
import com.telvenor.gopaymepublic.R

import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.pixplicity.easyprefs.library.Prefs

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

import kotlin.coroutines.CoroutineContext

abstract class BaseActivity : AppCompatActivity(), CoroutineScope {
    /**
     * Called from onCreate, so a subclass must be able to return its view model at that point;
     * returning null means no errors are observed and showDatabaseError skips the table clearing.
     */
    abstract fun getErrorSource(): BaseViewModel?

    private var progressDialog: LoadingDialog? = null
    /**
     * Nullable, but setupToolbar unwraps it with !!, so passing null there throws.
     */
    private var showBackButton: Boolean? = false
    lateinit var toolbar: Toolbar
    lateinit var job: Job
    lateinit var bottomNavigationMenu: BottomNavigationView
    /**
     * Filled by loadUserProfile; an empty saved profile leaves any earlier value in place.
     */
    var userProfile: User? = null

    /**
     * Request code passed to startUpdateFlowForResult and matched again in onActivityResult.
     */
    private val appUpdateRequestCode = 1991

    /**
     * Maps menu items 1 to 5 onto session indices 0 to 4, then restarts HomeActivity; an id
     * outside these five still restarts it without changing the stored index.
     */
    private val bottomNavListener =
        BottomNavigationView.OnNavigationItemSelectedListener { item ->

            when (item.itemId) {
                R.id.bottom_nav_menu1 -> MyApplication.setSessionState(0)
                R.id.bottom_nav_menu2 -> MyApplication.setSessionState(1)
                R.id.bottom_nav_menu3 -> MyApplication.setSessionState(2)
                R.id.bottom_nav_menu4 -> MyApplication.setSessionState(3)
                R.id.bottom_nav_menu5 -> MyApplication.setSessionState(4)
            }
            val intent = Intent(this, HomeActivity::class.java)
            // The three flags clear the existing task, so HomeActivity starts as the only activity
            // in a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)

            true
        }

    /**
     * Clears every item so that only the one chosen from session state ends up checked.
     */
    private fun uncheckBottomNavItems() {
        bottomNavigationMenu.menu.findItem(R.id.bottom_nav_menu1).isChecked = false
        bottomNavigationMenu.menu.findItem(R.id.bottom_nav_menu2).isChecked = false
        bottomNavigationMenu.menu.findItem(R.id.bottom_nav_menu3).isChecked = false
        bottomNavigationMenu.menu.findItem(R.id.bottom_nav_menu4).isChecked = false
        bottomNavigationMenu.menu.findItem(R.id.bottom_nav_menu5).isChecked = false
    }

    /**
     * The observer is tied to this activity's lifecycle, so errors are only delivered while it is
     * active; the progress dialog is closed first so it does not stay over the error UI.
     */
    private fun observeErrors() {

        getErrorSource()?.errors?.observe(this, Observer {
            dismissProgress()

            handleException(it)
        })
    }

    /**
     * Reads the profile JSON stored under "userprofile" and parses it with Gson; logout writes an
     * empty string there, so after logout this returns null.
     */
    fun loadUserProfile(): User? {
        val userData = Prefs.getString("userprofile", "")
        if (userData.isNotEmpty()) {
            userProfile = Gson().fromJson(userData, User::class.java)
            // Only a non-empty currency replaces the global AppConfig.currencySymbol; otherwise
            // the previous symbol stays.
            if (userProfile?.currency != null && userProfile?.currency!!.isNotEmpty()) {
                AppConfig.currencySymbol = userProfile?.currency ?: ""
                DebugLog.logDebug("New Currency Assigned.")
            }
            return userProfile
        } else {
            return null
        }
    }

    /**
     * Skipped while the activity is finishing, and a dialog that is not showing is left alone.
     */
    fun dismissProgress() {
        if(!isFinishing) {
            if (progressDialog != null && progressDialog!!.isShowing) {
                progressDialog?.dismiss()
            }
        }
    }

    /**
     * Null is ignored. Network and server errors open the error screen, maintenance opens the
     * maintenance screen once, JSON and unknown errors show a dialog, database errors show a toast
     * and the logout dialog, and cancelled calls do nothing.
     */
    fun handleException(exception: MyException?) {
        if (exception != null) {
            when (exception) {

                is MyException.SlowNetworkOrNoInternetConnection -> {
                    val title = getString(R.string.app_name_io)
                    val msg = getString(R.string.exception_error_network)
                    showAlertDialogWithDefaults(this, title, msg, getString(R.string.ok)) { itemView, _ ->
                        itemView.dismiss()
                    }
                }

                is MyException.InternetConnectionException -> {
                    // Sets the flag shared by all BaseActivity instances; only the maintenance
                    // branch reads it.
                    errorHandled = true
                    startActivityDefaultRequest(this, ActivityIntents.createErrorIntent(this, exception.code))
                }

                is MyException.JsonException -> {
                    var m0 = exception.message
                    // An empty (not null) message falls back to localizedMessage before being
                    // appended.
                    if (m0 != null && m0.isEmpty()) {
                        m0 = exception.localizedMessage
                    }
                    val msg = getString(R.string.exception_error_unparceble) + "\n" + m0
                    showErrorDialog(msg)
                }

                is MyException.ServerNotAvailableException -> {
                    errorHandled = true
                    startActivityDefaultRequest(this, ActivityIntents.createErrorIntent(this, exception.code))
                }

                is MyException.DatabaseException -> {
                    val msg = getString(R.string.exception_error_database)
                    showToast(this, msg)
                    showDatabaseError()
                }

                is MyException.NetworkCallCancelException -> {
                    // Cancelled calls are ignored.
                }

                is MyException.MaintenanceException -> {
                    // Because errorHandled is shared and nothing in this class resets it, a
                    // maintenance redirect that follows any earlier network, server or maintenance
                    // redirect is skipped.
                    if (!errorHandled){
                        errorHandled = true
                        val intent = ActivityIntents.createMaintenanceIntent(this)
                        val bundle = Bundle().apply {
                            putInt("loginid", 100000)
                        }
                        intent.putExtras(bundle)
                        startActivityDefaultRequest(this, intent)
                        finish()
                    }
                }

                else -> {
                    // The message is taken from the wrapped throwable first, then the exception
                    // itself, then localizedMessage if still empty.
                    var msg = exception.originalThrowable?.message ?: exception.message ?: ""
                    if (msg.isEmpty()) {
                        if (exception.localizedMessage != null) {
                            msg = exception.localizedMessage
                        }
                    }
                    // A message whose text is literally "null" is replaced, for example "null"
                    // becomes the slow network or maintenance string.
                    if (msg.contentEquals("null")) {
                        msg = getString(R.string.slow_net_or_server_maintainance)
                    }
                    val title =
                        "Unknown error : " + getString(R.string.exception_error_unparceble) + "\n" + msg
                    showErrorDialog(title)
                }
            }
        }
    }

    private fun showErrorDialog(msg: String){
        showAlertDialogWithDefaults(this, getString(R.string.app_name_io),
                msg, getString(R.string.ok)) { itemView, _ -> itemView.dismiss() }

    }

    /**
     * Opens the maintenance screen when SessionStore holds maintenance info whose check is true;
     * this activity is not finished.
     */
    fun redirectIfSessionInvalid() {
        val maintInfo = SessionStore.maintenanceInfo
        if (maintInfo != null && maintInfo.getMaintenanceCheck()) {
            startActivityDefaultRequest(this, ActivityIntents.createMaintenanceIntent(this))
        }
    }

    /**
     * Keeps the saved login and offline profile values, clears the live profile, then returns
     * through the splash screen.
     */
    fun logout() {
        val loginUsername = Prefs.getString("login_email_pin", "")
        val userProfile_offline =
            Prefs.getString("userprofile_offline", "")

        // The two other keys are written back with the values read just above, so only
        // "userprofile" changes.
        Prefs.putString("userprofile", "")
        Prefs.putString("login_email_pin", loginUsername)
        Prefs.putString("userprofile_offline", userProfile_offline)

        startActivityDefaultRequest(
            this,
            ActivityIntents.createSplashIntent(this, true)
        )
    }

    /**
     * Created on first use, which here is onResume or a snackbar action.
     */
    private val appUpdateManager by lazy {
        AppUpdateManagerFactory.create(this)
    }

    /**
     * Status 11 shows the restart snackbar, status 4 unregisters this listener, and any other
     * status is only logged.
     */
    private val installStateListener by lazy {
        object : InstallStateUpdatedListener {
            override fun onStateUpdate(installState: InstallState) {
                if (installState.installStatus() == 11) {
                    showUpdateSnackbar()
                } else if (installState.installStatus() == 4) {
                    appUpdateManager.unregisterListener(this)
                } else {
                    DebugLog.logDebug("InstallStateUpdatedListener: state: " + installState.installStatus())
                }
            }
        }
    }

    /**
     * Only the update request code is handled; any result other than RESULT_OK shows a toast, and
     * no retry is made here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == appUpdateRequestCode) {
            if (resultCode != RESULT_OK) {
                Toast.makeText(
                    this,
                    "App Update failed, please try again on the next app launch.",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Requires a view with id ctlHomeParent in the current layout, otherwise the !! throws; the
     * snackbar stays until RESTART calls completeUpdate.
     */
    private fun showUpdateSnackbar() {
        val snackbar =
            Snackbar.make(
                findViewById<View>(R.id.ctlHomeParent)!!,
                "An update has just been downloaded.",
                Snackbar.LENGTH_INDEFINITE
            )
        snackbar.setAction("RESTART") { appUpdateManager.completeUpdate() }
        snackbar.setActionTextColor(ContextCompat.getColor(this, R.color.colorAccent))
        snackbar.show()
    }

    //A function to replace fragments.
    protected fun replaceFragment(
        @IdRes containerViewId: Int,
        fragment: Fragment,
        fragmentTag: String,
        addToBackStack: Boolean? = false
    ) {
        val fragmentManager: androidx.fragment.app.FragmentManager =
            this.supportFragmentManager
        val fragmentTransaction: FragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.replace(containerViewId, fragment, fragmentTag)
        // The back stack entry is named after the fragment's class when the flag is true and has a
        // null name otherwise; a null flag throws.
        fragmentTransaction.addToBackStack(if (addToBackStack!!) fragment.javaClass.simpleName else null).commit()
    }

    //A function to add fragments.
    protected fun addFragment(@IdRes containerViewId: Int, fragment: Fragment, fragmentTag: String) {
        val fragmentManager: androidx.fragment.app.FragmentManager =
            this.supportFragmentManager
        val fragmentTransaction: FragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.add(containerViewId, fragment, fragmentTag)
        fragmentTransaction.addToBackStack(fragment.javaClass.simpleName).commit()
    }

    //A function to add fragments without a back stack entry.
    protected fun replaceFragmentNow(@IdRes containerViewId: Int, fragment: Fragment, fragmentTag: String) {
        val fragmentManager: androidx.fragment.app.FragmentManager =
            this.supportFragmentManager
        val fragmentTransaction: FragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.add(containerViewId, fragment, fragmentTag)
        // Adds over any fragment already in the container rather than replacing it, and this
        // transaction can no longer be added to the back stack.
        fragmentTransaction.disallowAddToBackStack().commit()
    }

    /**
     * The title goes into the toolbar's txt_header view, not the action bar title, so the toolbar
     * layout must contain that view or the !! throws.
     */
    fun setupToolbar(
        toolbar: Toolbar,
        strTitle: String,
        showBackButton: Boolean? = false,
        textColor: Int? = null,
        bgColor: Int? = null,
        progressVisibility: Int? = null
    ) {
        this.toolbar = toolbar
        this.showBackButton = showBackButton
        setSupportActionBar(toolbar)
        val actionbar = supportActionBar
        actionbar?.setDisplayShowTitleEnabled(false)
        // The back arrow is shown only when the flag is true; false leaves the navigation icon as
        // it was.
        if (showBackButton!!) {
            supportActionBar?.setDisplayShowHomeEnabled(false)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white)
        }

        // Text color defaults to colorBlack when none is given.
        toolbar.findViewById<AppCompatTextView>(R.id.txt_header)!!.text = strTitle
        toolbar.findViewById<AppCompatTextView>(R.id.txt_header)!!.setTextColor(
            textColor ?: ContextCompat.getColor(this, R.color.colorBlack)
        )

        // Without a background color the toolbar gets a ColorDrawable of color value 0, which is
        // transparent.
        if (bgColor != null) {
            toolbar.background = ColorDrawable(bgColor)
        } else {
            toolbar.background =
                ColorDrawable(0)
        }
    }

    /**
     * Does nothing before onCreate has created the dialog or while finishing.
     */
    fun showProgress() {
        if(!isFinishing) {
            progressDialog?.show()
        }
    }

    /**
     * Must run before uncheckBottomNavItems or the listener touch the menu, since
     * bottomNavigationMenu is lateinit.
     */
    fun setupBottomNavigation(bottomMenu: BottomNavigationView) {
        this.bottomNavigationMenu = bottomMenu

        uncheckBottomNavItems()
        bottomNavigationMenu.setOnNavigationItemSelectedListener(bottomNavListener)
        when (MyApplication.getSessionState()) {
            0 -> bottomNavigationMenu.menu.findItem(R.id.bottom_nav_menu1).isChecked = true
            1 -> bottomNavigationMenu.menu.findItem(R.id.bottom_nav_menu2).isChecked = true
            2 -> bottomNavigationMenu.menu.findItem(R.id.bottom_nav_menu3).isChecked = true
            3 -> bottomNavigationMenu.menu.findItem(R.id.bottom_nav_menu4).isChecked = true
            4 -> bottomNavigationMenu.menu.findItem(R.id.bottom_nav_menu5).isChecked = true
        }
    }

    /**
     * The job must exist before any coroutine is launched on this scope, since coroutineContext
     * reads the lateinit job.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        job = Job()
        progressDialog = LoadingDialog(this)
        observeErrors()
        loadUserProfile()
    }

    /**
     * Coroutines run on the main thread and are cancelled together when onDestroy cancels the job.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.invisible, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * The dialog is dismissed before the activity is torn down.
     */
    override fun onDestroy() {
        progressDialog?.dismiss()
        super.onDestroy()
        job.cancel()
    }

    override fun onResume() {
        super.onResume()
        // Update info is fetched again on every resume, so a finished download shows the snackbar
        // again, and an available update (availability 3) starts the flow with type 1 and the
        // request code.
        appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
            DebugLog.logDebug("appUpdateInfo onResume : " + appUpdateInfo.updateAvailability())
            if (appUpdateInfo.installStatus() == 11) {
                showUpdateSnackbar()
            }

            val installType = 1

            try {
                if (appUpdateInfo.updateAvailability() == 3) {
                    appUpdateManager.startUpdateFlowForResult(
                        appUpdateInfo,
                        installType,
                        this,
                        appUpdateRequestCode
                    )
                }
                DebugLog.logDebug("appUpdateInfo onResume : installType : " + installType)
            } catch (e: IntentSender.SendIntentException) {
                e.printStackTrace()
            }

        }
    }

    /**
     * Flips the stored theme flag, applies the matching night mode, then restarts through the
     * splash screen.
     */
    fun toggleThemeMode() {
        Prefs.putBoolean("pref_app_theme_mode", !Prefs.getBoolean("pref_app_theme_mode", false))
        if (Prefs.getBoolean("pref_app_theme_mode", false)) AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES) else AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        startActivityDefaultRequest(
            this,
            ActivityIntents.createSplashIntent(this, true)
        )
    }

    /**
     * Clearing tables happens only when the error source is a HomeViewModel; the dialog offers
     * logout or cancel either way.
     */
    fun showDatabaseError() {
         val errorSource = getErrorSource()
         if (errorSource is HomeViewModel){
             errorSource.logoutWithClearTables()
         }
        val title = getString(R.string.exception_error_database)
        val msg = getString(R.string.exception_error_database_desc)
        showAlertDialogWithDefaults(this, title, msg, getString(R.string.logout),
            { itemView, _ ->
                itemView.dismiss()
                logout()
            }, getString(R.string.cancel) ,
            { itemView, _ ->
                itemView.dismiss()
            })
    }

    companion object {
        /**
         * Companion fields are shared by every BaseActivity for the life of the process.
         */
        var errorHandled: Boolean = false
        var isNoInternetConnectionDialogPresent: Boolean = false
    }
}
