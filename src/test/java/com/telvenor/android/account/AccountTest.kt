package com.telvenor.android.account

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import com.pixplicity.easyprefs.library.Prefs
import com.telvenor.android.model.User
import com.telvenor.android.presentation.home.HomeActivity
import com.telvenor.android.presentation.utility.SessionStore
import com.telvenor.android.testing.AppTest
import com.telvenor.gopaymepublic.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The account area's tests: the home screen on the profile tab, the device's location and id,
 * and reading what the screens show (toasts, dialogs, the next screen started).
 */
abstract class AccountTest : AppTest() {

    /**
     * The home screen on tab 5 (profile): the login screen when logged out, else the account menu;
     * the device has an id and lets the app use its location and camera.
     */
    fun openProfileTab(loggedIn: Boolean = false): HomeActivity {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        shadowOf(app).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        return openHome(loggedIn, 4)
    }

    /** A fix from the device's GPS at the given place. */
    fun giveLocation(lat: Double = 6.5, lon: Double = 3.4) {
        val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat; longitude = lon; time = System.currentTimeMillis()
        })
        waitFor { true }
    }

    fun FragmentActivity.shown(): Fragment? = supportFragmentManager.findFragmentById(R.id.container)

    fun <T : View> Activity.view(id: Int): T = findViewById<T>(id)!!

    fun Activity.type(id: Int, text: String) = view<TextView>(id).setText(text)

    fun Activity.click(id: Int) = view<View>(id).performClick()

    /** Taps the entry with this title in the screen's menu list (account menu, settings). */
    fun Activity.tapEntry(title: Int) {
        val list = view<RecyclerView>(R.id.recyclerView)
        val text = getString(title)
        list.measure(0, 0); list.layout(0, 0, 1000, 6000)
        (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
            .first { it.findViewById<TextView>(R.id.tvTitle)!!.text == text }
            .findViewById<View>(R.id.cardView)!!.performClick()
        waitFor { true }
    }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()

    fun dialog(): AlertDialog? = ShadowDialog.getLatestDialog() as? AlertDialog

    fun dialogText(): String = dialog()?.findViewById<TextView>(android.R.id.message)?.text.toString()

    /** Presses a button of the dialog shown last and lets the screen react. */
    fun press(button: Int = Dialog.BUTTON_POSITIVE) {
        dialog()!!.getButton(button).performClick()
        waitFor { true }
    }

    fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity

    fun storedProfile(key: String = "userprofile"): User? = Gson().fromJson(Prefs.getString(key, ""), User::class.java)

    /** The offline login's phone and PIN are stored as a hash that matches them, and the PIN itself is not there. */
    fun assertPinStored(phone: String, pin: String) {
        val stored = Prefs.getString("login_email_pin", "")
        assertFalse(stored.contains(pin))
        assertTrue(SessionStore.pinMatches(stored, "$phone/$pin"))
    }

    fun member(loginId: String) = server.state.member(loginId)!!

    /** Types the phone and PIN into the login screen (or a screen with the same fields) and continues. */
    fun Activity.enterPhoneAndPin(phone: String, pin: String, button: Int = R.id.btnContinue) {
        type(R.id.edtMobile, phone)
        type(R.id.otpView, pin)
        click(button)
    }
}
