/*
 * Shows the device's position as a marker on a map and as latitude and longitude text. Setup
 * starts loading the map asynchronously and then checks that GPS is on; if it is off, the user is
 * asked to open location settings, and returning from there reruns the check. With GPS on, the
 * fragment asks for coarse and fine location through Mayi and starts a LocationHelper once both
 * are granted. The first fix stops the helper, is kept in lastLocation and drives the UI refresh.
 * The map, the helper and the fix are nullable fields filled in by separate callbacks, so each
 * refresh uses whatever has arrived by then.
 */
package com.telvenor.android.presentation.home.extras

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.telvenor.android.binding.FragmentCurrentLocationBinding
import com.telvenor.android.presentation.core.ErrorHandlingFragment
import com.telvenor.android.presentation.core.location.LocationCallback
import com.telvenor.android.presentation.core.location.LocationHelper
import com.telvenor.android.presentation.utility.DebugLog
import com.telvenor.android.presentation.utility.showAlertDialogWithDefaults
import com.telvenor.android.presentation.utility.showStyledToast
import com.telvenor.android.presentation.utility.openAppSettings as openAppSettingsActivity
import com.telvenor.gopaymepublic.R
import com.thanosfisherman.mayi.Mayi
import permission.PermissionBean
import com.thanosfisherman.mayi.PermissionToken

class LocationMapFragment : ErrorHandlingFragment(), OnMapReadyCallback {

    /**
     * Set in onCreateView; every setup step and the refresh read views through it.
     */
    private lateinit var binding: FragmentCurrentLocationBinding
    /**
     * Created only when both permissions are granted. It is stopped after the first fix and again
     * in onDestroy.
     */
    private var locationHelper: LocationHelper? = null
    private var lastLocation: Location? = null
    private var googleMap: GoogleMap? = null
    /**
     * Set just before location settings opens, so the onResume that follows the user's return
     * knows to check GPS again. onResume clears it first so that later resumes don't repeat the
     * check.
     */
    private var gpsSettingsOpened = false


    /**
     * No view model backs this screen, so the base class gets null.
     */
    override fun getViewModel(): Nothing? = null


    /**
     * Handles a single fix: it stops the helper at once, so later updates are not awaited. The UI
     * is touched only while the fragment has a view, because the fix can arrive after the view is
     * destroyed.
     */
    private var locationCallback = object : LocationCallback {
        override fun onLocationChanged(location: Location) {
            // For example, latitude 12.5 and longitude -3.25 are logged as 12.500000,-3.250000. %f
            // uses the default locale, so the decimal separator can differ.
            val loc = String.format("%f,%f", location.latitude, location.longitude)
            DebugLog.logDebug("Location received : $loc")
            locationHelper?.stop()
            lastLocation = location
            if (view != null) {
                refreshLocationUI()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCurrentLocationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupScreen()
    }

    override fun onResume() {
        super.onResume()
        if (gpsSettingsOpened) {
            gpsSettingsOpened = false
            checkGpsEnabled()
        }
    }

    /**
     * Also stops updates that are still running when no fix came before the fragment is destroyed.
     */
    override fun onDestroy() {
        locationHelper?.stop()
        locationHelper = null
        super.onDestroy()
    }

    private fun setupScreen() {
        setupToolbar()
        // The map is requested before the GPS check, so it keeps loading while the GPS and
        // permission dialogs are shown.
        initMap()
        checkGpsEnabled()
    }

    private fun setupToolbar() {
        binding.llToolbarMain.toolbarTitle.text = getString(R.string.location)
        binding.llToolbarMain.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white)
        binding.llToolbarMain.toolbar.setNavigationOnClickListener(this::onToolbarBackClicked)
    }

    private fun onToolbarBackClicked(view: View) {
        activity?.onBackPressed()
    }

    private fun initMap() {
        // The cast expects the layout to hold a SupportMapFragment with id map. getMapAsync later
        // calls onMapReady on this fragment.
        val mapFragment: SupportMapFragment =
            childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(this)
    }

    private fun checkGpsEnabled() {
        val locationManager = activity?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Only the GPS provider is checked; other location providers being on does not count.
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            requestLocationPermissions()
        } else {
            // Permissions are not requested on this path. Returning from location settings reruns
            // this check.
            showGpsRequiredDialog()
        }
    }

    private fun showGpsRequiredDialog() {
        activity?.showAlertDialogWithDefaults(
            title = getString(R.string.app_name_io),
            positiveText = getString(R.string.yes),
            negativeText = getString(R.string.cancel),
            positiveListener = this::openLocationSettings,
            negativeListener = this::cancelGpsDialog,
            msg = getString(R.string.gps_permission_msg)
        )
    }

    private fun openLocationSettings(dialog: DialogInterface, buttonId: Int) {
        dialog.dismiss()
        // The flag is set before the settings screen starts, so the onResume that follows the
        // user's return sees it.
        gpsSettingsOpened = true
        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        startActivity(intent)
    }

    private fun cancelGpsDialog(dialog: DialogInterface, buttonId: Int) {
        // Cancelling leaves the flag unset, so the check does not rerun and no location is
        // requested.
        dialog.dismiss()
    }

    private fun requestLocationPermissions() {
        // Mayi calls back into the three handlers below: the rationale handler when the user
        // should be told why, the result handler once the request completes, and the error handler
        // on failure.
        Mayi.withActivity(activity!!)
            .withPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
            .onRationale(::permissionRationaleMultiLocation)
            .onResult(::permissionResultMultiLocation)
            .onErrorListener(::inCaseOfErrorLocation)
            .check()
    }

    /**
     * The permission request is held until the user taps OK; only then does the token continue it.
     */
    private fun permissionRationaleMultiLocation(permissions: Array<PermissionBean>, token: PermissionToken) {
        activity?.showAlertDialogWithDefaults(
            title = getString(R.string.app_name_io),
            msg = getString(R.string.permission_location),
            positiveText = getString(R.string.ok),
            positiveListener = { dialog: DialogInterface, _: Int ->
                dialog.dismiss()
                token.continuePermissionRequest()
            }
        )
    }

    private fun permissionResultMultiLocation(permissions: Array<PermissionBean>) {
        // There are three outcomes. If every permission is permanently denied, a dialog offers app
        // settings or leaves the screen. If every permission is granted, updates start. Any mix,
        // such as coarse granted and fine denied, leads to nothing further here.
        if (permissions.all { it.isPermanentlyDenied }) {
            activity?.showAlertDialogWithDefaults(
                title = getString(R.string.app_name_io),
                msg = getString(R.string.permission_always_denied),
                positiveText = getString(R.string.settings),
                positiveListener = this::openAppSettings,
                negativeText = getString(R.string.cancel),
                negativeListener = this::exitOnDenied
            )
        } else if (permissions.all { it.isGranted }) {
            startLocationUpdates()
        }
    }

    private fun openAppSettings(dialog: DialogInterface, buttonId: Int) {
        dialog.dismiss()
        activity?.openAppSettingsActivity()
    }

    private fun exitOnDenied(dialog: DialogInterface, buttonId: Int) {
        dialog.dismiss()
        // Leaves the screen through the activity's back handling, the same way the toolbar arrow
        // does.
        activity?.onBackPressed()
    }

    private fun inCaseOfErrorLocation(e: Exception) {
        activity?.showAlertDialogWithDefaults(
            title = getString(R.string.app_name_io),
            msg = "Error for permission : ${e.message}",
            positiveText = getString(R.string.ok),
            positiveListener = this::dismissDialog
        )
    }

    /**
     * Each call makes a new helper. The toast is shown before any fix arrives.
     */
    private fun startLocationUpdates() {
        activity?.showStyledToast(getString(R.string.str_location_fetching))
        locationHelper = LocationHelper(activity!!)
        locationHelper?.setCallback(locationCallback)
        locationHelper?.start()
    }

    private fun refreshLocationUI() {
        // isVisible is false while the fragment is hidden or not added, so a fix that arrives then
        // changes nothing on screen.
        if (view != null && isVisible) {
            lastLocation?.let { location ->
                binding.tvLatitude.text = String.format(getString(R.string.latitude_v), location.latitude)
                binding.tvLongitude.text = String.format(getString(R.string.longitude_v), location.longitude)
                val latLng = LatLng(lastLocation?.latitude ?: 0.0, lastLocation?.longitude ?: 0.0)
                // If onMapReady has not run yet, googleMap is null and both the marker and the
                // camera move are skipped for this fix. A new marker is added on each call.
                googleMap?.addMarker(MarkerOptions().position(latLng).title(getString(R.string.location)))
                // Zoom 17 is close to street level. Bearing 90 points the camera east, so east is
                // at the top of the screen. Tilt 30 angles the view 30 degrees from straight down.
                val cameraPosition = CameraPosition.Builder()
                    .target(latLng)
                    .zoom(17f)
                    .bearing(90f)
                    .tilt(30f)
                    .build()
                googleMap?.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
            }
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        // Only stores the map; a fix that arrived before this point is not drawn again.
        this.googleMap = googleMap
    }

    /**
     * Used by the permission error dialog, whose only action is to close itself.
     */
    private fun dismissDialog(dialog: DialogInterface, buttonId: Int) {
        dialog.dismiss()
    }
}
