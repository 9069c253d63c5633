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
import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import com.pixplicity.easyprefs.library.Prefs
import com.telvenor.android.MyApplication
import com.telvenor.android.model.User
import com.telvenor.android.presentation.home.HomeActivity
import com.telvenor.android.testing.AppTest
import com.telvenor.gopaymepublic.R
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The account area's tests: the home screen on the profile tab, the device's location and id,
 * and reading what the screens show (toasts, dialogs, the next screen started).
 */
abstract class AccountTest : AppTest() {

    /** The home screen on tab 5 (profile): the login screen when logged out, else the account menu. */
    fun openProfileTab(): HomeActivity {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        MyApplication.setSessionState(4)
        return Robolectric.buildActivity(HomeActivity::class.java).setup().get()
    }

    /** A fix from the device's GPS at the given place. */
    fun giveLocation(lat: Double = 6.5, lon: Double = 3.4) {
        val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat; longitude = lon; time = System.currentTimeMillis()
        })
        waitFor { true }
    }

    inline fun <reified T : Fragment> FragmentActivity.shown(): T =
        supportFragmentManager.findFragmentById(R.id.container) as T

    fun <T : View> Activity.view(id: Int): T = findViewById(id)

    fun Activity.type(id: Int, text: String) = view<TextView>(id).setText(text)

    fun Activity.click(id: Int) = view<View>(id).performClick()

    fun toast(): String? = ShadowToast.getTextOfLatestToast()

    fun dialog(): AlertDialog? = ShadowDialog.getLatestDialog() as? AlertDialog

    fun dialogText(): String = dialog()?.findViewById<TextView>(android.R.id.message)?.text.toString()

    /** Presses a button of the dialog shown last and lets the screen react. */
    fun press(button: Int = Dialog.BUTTON_POSITIVE) {
        dialog()!!.getButton(button).performClick()
        waitFor { true }
    }

    fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity

    /** Starts the screen the intent names (as the system would) and shows it. */
    fun <T : Activity> launch(intent: Intent): T {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<T>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    fun storedProfile(key: String = "userprofile"): User? = Gson().fromJson(Prefs.getString(key, ""), User::class.java)

    fun member(loginId: String) = server.state.member(loginId)!!
}
