/*
 * Signs a member in with a mobile number and a six-digit PIN, either online through the view model
 * or offline against a PIN hash saved by an earlier online login. When the view is created it
 * attaches observers and click handlers, fills in the mobile number from the cached offline
 * profile, and starts a chain that checks GPS, asks for location permission and then starts a
 * LocationHelper whose first fix is kept in lastLocation. Tapping continue checks the input. If a
 * different user's profile is cached, it asks for confirmation and calls logoutWithClearTables,
 * and the logoutResult observer then goes back into attemptLogin. A successful loginResult stores
 * a PIN hash, saves the session and opens either terms signing or home.
 */
package com.telvenor.android.presentation.loginsignup.changepin

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import com.google.gson.Gson
import com.telvenor.android.MyApplication
import com.telvenor.android.binding.LoginBinding
import com.telvenor.android.model.LoginRequest
import com.telvenor.android.model.User
import com.telvenor.android.presentation.core.ErrorHandlingFragment
import com.telvenor.android.presentation.core.location.LocationCallback
import com.telvenor.android.presentation.core.location.LocationHelper
import com.telvenor.android.presentation.loginsignup.LoginSignupViewModel
import com.telvenor.android.presentation.loginsignup.activities.ForgotPasswordActivity
import com.telvenor.android.presentation.loginsignup.activities.LoginIssueActivity
import com.telvenor.android.presentation.loginsignup.activities.SelfActivationActivity
import com.telvenor.android.presentation.loginsignup.activities.TermConditionSignatureActivity
import com.telvenor.android.presentation.utility.ActivityIntents
import com.telvenor.android.presentation.utility.DebugLog
import com.telvenor.android.presentation.utility.SessionStore
import com.telvenor.android.presentation.utility.getAndroidId
import com.telvenor.android.presentation.utility.isNetworkAvailable
import com.telvenor.android.presentation.utility.isValidPhoneNumber
import com.telvenor.android.presentation.utility.openAppSettings
import com.telvenor.android.presentation.utility.showAlertDialogWithDefaults
import com.telvenor.android.presentation.utility.showStyledToast
import com.telvenor.android.presentation.utility.showToast
import com.telvenor.android.presentation.utility.showView
import com.telvenor.android.presentation.utility.startFragmentDefaultRequest
import com.telvenor.gopaymepublic.R
import com.pixplicity.easyprefs.library.Prefs
import com.thanosfisherman.mayi.Mayi
import org.koin.androidx.viewmodel.ext.android.viewModel

class LoginFragment : ErrorHandlingFragment() {

    /**
     * Set in onCreateView, so every method that touches views must run after it, which initViews
     * from onViewCreated ensures.
     */
    private lateinit var binding: LoginBinding

    /**
     * Created in startLocationUpdates and stopped either after the first fix or in onDestroyView.
     */
    private var locationTracker: LocationHelper? = null
    /**
     * Stays null until the first fix arrives, and attemptLogin refuses to send a request while it
     * is null; it is never cleared, so a later fix simply replaces it.
     */
    private var lastLocation: Location? = null

    private val loginViewModel: LoginSignupViewModel by viewModel()

    override fun getViewModel(): LoginSignupViewModel = loginViewModel

    /**
     * Holds the PIN last read from the input, because the loginResult observer needs it after the
     * asynchronous login to build the offline hash.
     */
    private var pin = ""

    /**
     * Registered as a field initializer so registration happens before the fragment is started, as
     * the Activity Result API requires.
     */
    private val locationSettingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Re-check GPS when returning from the location settings screen
            checkLocationEnabled()
        }

    private val locationCallback = object : LocationCallback {
        override fun onLocationChanged(location: Location) {
            DebugLog.logDebug(
                "Location received : " + String.format(
                    "%f,%f",
                    location.latitude, location.longitude
                )
            )
            // Stopping on the first fix makes each tracker one-shot; a new fix only comes when
            // startLocationUpdates runs again, for example after returning from location settings.
            locationTracker?.stop()
            lastLocation = location
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LoginBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun prefillMobile() {
        // The empty default means no cached profile, in which case the field is left as it is.
        val userJson = Prefs.getString("userprofile_offline", "")
        if (userJson.isNotEmpty()) {
            val profile: User? = Gson().fromJson(userJson, User::class.java)
            profile?.let {
                binding.edtMobile.setText(it.phone ?: "")
            }
        }
    }

    private fun initViews() {
        // Observers are attached first so no result is missed; checkLocationEnabled runs last
        // because it may open dialogs or the settings screen.
        observeViewModel()
        setupEmpty()
        setClickListeners()
        showAppVersion()
        prefillMobile()
        checkLocationEnabled()
    }

    private fun showAppVersion() {
        binding.tvAppVersion.text = "v1.2"
        binding.tvAppVersion.showView()
    }

    private fun setClickListeners() {
        binding.tvSignup.setOnClickListener {
            startFragmentDefaultRequest(this, ActivityIntents.createSignupIntent(requireContext()))
        }

        binding.btnContinue.setOnClickListener {
            onLoginClicked()
        }

        binding.tvClearPIN.setOnClickListener {
            binding.otpView.setText("")
        }

        binding.tvForgot.setOnClickListener {
            context?.showAlertDialogWithDefaults(
                getString(R.string.app_name_io),
                getString(R.string.forgot_pin_warning),
                getString(R.string.ok),
                { dialog, _ ->
                    dialog.dismiss()
                    // The forgot-PIN screen opens only after the warning dialog is acknowledged
                    // with OK.
                    startActivity(Intent(requireContext(), ForgotPasswordActivity::class.java))
                }
            )
        }
    }

    private fun setupEmpty() {

    }

    /**
     * Checks run in order, and the first one that fails shows a toast and returns; for example an
     * empty mobile shows validation_mobile, and PIN "12345" (length 5) shows error_pin.
     */
    private fun onLoginClicked() {
        val mobile = binding.edtMobile.text.toString()
        pin = binding.otpView.text.toString()

        if (mobile.isEmpty()) {
            context?.showToast(getString(R.string.validation_mobile))
            return
        }

        // When the fragment has no context, the phone format check is skipped rather than failed.
        context?.let {
            if (!it.isValidPhoneNumber(mobile)) {
                context?.showToast(getString(R.string.error_mobile))
                return
            }
        }

        if (pin.isEmpty()) {
            context?.showToast(getString(R.string.validation_pin))
            return
        }

        // Passing this check guarantees that indices 0 to 5 exist when attemptLogin splits the
        // PIN.
        if (pin.length < 6) {
            context?.showToast(getString(R.string.error_pin))
            return
        }

        // Decides whether the typed number belongs to the cached user; with no cached profile the
        // login goes ahead directly.
        val userJson = Prefs.getString("userprofile_offline", "")
        if (userJson.isNotEmpty()) {
            val profile: User? = Gson().fromJson(userJson, User::class.java)

            profile?.let {
                val p = it.phone
                // Different user scenario
                if (p.isNullOrEmpty().not() && p.contentEquals(mobile)) {
                    attemptLogin()
                } else {
                    //Log out the current user if other user is logging in
                    confirmLoginWarning()
                }

            }
        } else {
            attemptLogin()
        }

    }

    private fun confirmLoginWarning() {
        context?.showAlertDialogWithDefaults(
            getString(R.string.app_name_io),
            getString(R.string.login_warning),
            getString(R.string.yes),
            { dialog, _ ->
                dialog.dismiss()
                // Only Yes continues; Cancel leaves the cached user and its data in place.
                performLogin()
            },
            getString(R.string.cancel),
            { dialog, _ ->
                dialog.dismiss()
            }
        )
    }

    private fun performLogin() {
        showLoading()
        // The login resumes in the logoutResult observer, which hides the loading indicator and
        // calls attemptLogin once the logout reports success.
        loginViewModel.logoutWithClearTables()
    }

    /**
     * Checks the input again because it is also reached from the logout observer, after an
     * asynchronous delay, and reads the fields fresh each time.
     */
    private fun attemptLogin() {
        val mobile = binding.edtMobile.text.toString()
        pin = binding.otpView.text.toString()

        if (mobile.isEmpty()) {
            context?.showToast(getString(R.string.validation_mobile))
            return
        }

        context?.let {
            if (!it.isValidPhoneNumber(mobile)) {
                context?.showToast(getString(R.string.error_mobile))
                return
            }
        }

        if (pin.isEmpty()) {
            context?.showToast(getString(R.string.validation_pin))
            return
        }

        if (pin.length < 6) {
            context?.showToast(getString(R.string.error_pin))
            return
        }

        // Without a location fix no request is sent; both dialog buttons only dismiss it, so the
        // user must wait for a fix and tap continue again.
        lastLocation ?: run {
            activity?.showAlertDialogWithDefaults(
                getString(R.string.app_name_io),
                getString(R.string.location_error),
                getString(R.string.ok),
                { dialog, _ ->
                    dialog.dismiss()
                },
                getString(R.string.cancel),
                { dialog, _ ->
                    dialog.dismiss()
                }
            )
            return
        }

        // Splits the PIN into single characters for the request, so "482913" becomes "4", "8",
        // "2", "9", "1", "3".
        val pin1 = pin[0]
        val pin2 = pin[1]
        val pin3 = pin[2]
        val pin4 = pin[3]
        val pin5 = pin[4]
        val pin6 = pin[5]


        // Only an explicit true takes the online path; a missing context or no network falls
        // through to the offline check.
        if (context?.isNetworkAvailable() == true) {
            showLoading()

            // lastLocation is known to be non-null here because of the earlier check, so the
            // latitude and longitude strings hold real coordinates.
            val loginRequest = LoginRequest(
                "userlogin",
                "YOUR_API_KEY",
                "YOUR_API_SECRET",
                context?.getAndroidId(),
                mobile,
                pin1.toString(),
                pin2.toString(),
                pin3.toString(),
                pin4.toString(),
                pin5.toString(),
                pin6.toString(),
                Build.VERSION.SDK_INT.toString(),
                "1.2",
                lastLocation?.latitude.toString(),
                lastLocation?.longitude.toString()
            )
            // The outcome arrives in the loginResult observer set up in observeViewModel.
            loginViewModel.login(loginRequest)
        } else {
            // Offline login works only after an earlier successful online login has stored the
            // hash; an empty value shows invalid_credentials.
            val emailPin = Prefs.getString("login_email_pin", "")
            // For mobile "0712" and PIN "482913" the string "0712/482913" is checked against the
            // hash the observer stored from the server phone plus "/" plus the PIN.
            if (emailPin.isNotEmpty() && SessionStore.pinMatches(emailPin, "$mobile/$pin")) {
                val userJson = Prefs.getString("userprofile_offline", "")
                // Uses the cached profile without a null check, on the assumption that it was
                // stored alongside the PIN hash.
                val profile: User = Gson().fromJson(userJson, User::class.java)

                SessionStore.saveUserProfile(profile)
                MyApplication.setSessionState(1)

                startFragmentDefaultRequest(
                    this,
                    ActivityIntents.createHomeIntent(requireContext(), true)
                )
            } else {
                context?.showToast(getString(R.string.invalid_credentials))
            }
        }
    }

    private fun observeViewModel() {
        loginViewModel.loginResult.observe(
            viewLifecycleOwner,
            { response ->
                response?.let { d ->
                    hideLoading()
                    // Success needs both the status flag and a user record; any other response
                    // takes the error branch.
                    if (d.isStatus && d.user != null) {
                        d.user?.let { user ->

                            if (pin.isNotEmpty())
                                // The hash is built from the phone the server returned, so a later
                                // offline login matches only if the typed mobile equals that exact
                                // string.
                                Prefs.putString(
                                    "login_email_pin",
                                    SessionStore.pinHash((user.phone ?: "") + "/" + pin)
                                )

                            // The session and user are saved before navigating, so the next screen
                            // can read them.
                            SessionStore.saveSession(user)
                            SessionStore.saveUser(user)

                            context?.let {
                                it.showStyledToast(getString(R.string.login_successfully))
                            }

                            if (d.isStatus) {
                                // A member who has not signed the terms yet signs them first.
                                startFragmentDefaultRequest(
                                    this,
                                    if (user.signature.isNullOrEmpty()) Intent(requireContext(), TermConditionSignatureActivity::class.java)
                                    else ActivityIntents.createHomeIntent(requireContext(), true)
                                )
                            }
                        }
                    } else {
                        // A null message shows an empty toast before routing: a device code opens
                        // LoginIssueActivity with it as the "agdevice_code" extra, and a user
                        // record with no code opens SelfActivationActivity.
                        context?.showToast(d.message ?: "")
                        // A new device gets a device code; a member not yet activated comes back with the record.
                        if (d.agDeviceCode != null) {
                            startActivity(Intent(requireContext(), LoginIssueActivity::class.java).putExtra("agdevice_code", d.agDeviceCode))
                        } else if (d.user != null) {
                            startActivity(Intent(requireContext(), SelfActivationActivity::class.java))
                        }
                    }
                }
            }
        )


        // Fires only after performLogin; on success attemptLogin runs again with the current field
        // values, and on failure the cached user remains.
        loginViewModel.logoutResult.observe(
            viewLifecycleOwner,
            { response ->
                response?.let { d ->
                    hideLoading()
                    if (d.isStatus) {
                        attemptLogin()
                    } else {
                        context?.showToast(d.message ?: "")
                    }
                }
            }
        )
    }

    private fun requestLocationPermission() {
        // Both coarse and fine location are requested; the rationale dialog resumes the request
        // through its token, and results lead to settings, back navigation or location updates.
        Mayi.withActivity(requireActivity())
            .withPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
            .onRationale { _, token ->
                activity?.let {
                    it.showAlertDialogWithDefaults(
                        getString(R.string.app_name_io),
                        getString(R.string.permission_location),
                        getString(R.string.ok),
                        { dialog, _ ->
                            dialog.dismiss()
                            token.continuePermissionRequest()
                        }
                    )
                }
            }
            .onResult { results ->
                if (results.all { it.isPermanentlyDenied }) {
                    // Reached only when every permission is permanently denied; a mixed result,
                    // such as coarse granted and fine denied, matches neither branch and does
                    // nothing.
                    activity?.let {
                        it.showAlertDialogWithDefaults(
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
                                // Cancel leaves the login screen, since login cannot proceed
                                // without location.
                                activity?.onBackPressed()
                            }
                        )
                    }

                } else if (results.all { it.isGranted }) {
                    // Location updates start only when both permissions are granted.
                    startLocationUpdates()
                }
            }
            .onErrorListener { exception ->
                activity?.let {
                    it.showAlertDialogWithDefaults(
                        getString(R.string.app_name_io),
                        "Error for permission : " + exception.message,
                        getString(R.string.ok),
                        { dialog, _ ->
                            dialog.dismiss()
                        }
                    )
                }
            }
            .check()
    }

    /**
     * Runs from initViews and again on every return from location settings, so each return repeats
     * the permission check and restarts the tracker.
     */
    private fun checkLocationEnabled() {
        val locationManager = activity?.getSystemService(Context.LOCATION_SERVICE)
                as LocationManager
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            requestLocationPermission()
        } else {
            confirmGpsRequest()
        }
    }

    private fun confirmGpsRequest() {
        activity?.let { activity ->
            activity.showAlertDialogWithDefaults(
                getString(R.string.app_name_io),
                getString(R.string.gps_permission_msg),
                getString(R.string.yes),
                { dialog, which ->
                    dialog.dismiss()
                    val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                    // The launcher callback calls checkLocationEnabled again once the user comes
                    // back.
                    locationSettingsLauncher.launch(intent)
                },
                getString(R.string.cancel),
                { dialog, which ->
                    dialog.dismiss()
                }
            )
        }
    }

    override fun onDestroyView() {
        // The tracker is stopped before the view is torn down so its callback no longer fires for
        // a destroyed view.
        locationTracker?.stop()
        locationTracker = null
        super.onDestroyView()
    }

    private fun startLocationUpdates() {
        // Any earlier tracker is stopped first so only one runs; every tracker shares the same
        // callback, which writes to lastLocation.
        locationTracker?.stop()
        locationTracker = LocationHelper(requireContext())
        locationTracker?.setLocationCallback(locationCallback)
        locationTracker?.start()
    }
}
