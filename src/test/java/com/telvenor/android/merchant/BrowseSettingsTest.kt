/*
 * Exercises browsing and the settings tab for a logged-out user: merchant screen 6000 with its
 * vendors, then categories, then products; the settings entries and app version; contact us; the
 * location screen; and the alert shown when GPS is off. Every test opens home through the same
 * helper, with only the tab varying. Results come from the test server's state or from Robolectric
 * shadows, such as the last started activity, the location manager and the latest dialog.
 */
package com.telvenor.android.merchant

import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.telvenor.android.MyApplication
import com.telvenor.android.presentation.home.HomeActivity
import com.telvenor.android.presentation.home.browse.CategoryDetailFragment
import com.telvenor.android.presentation.home.browse.MerchantListFragment
import com.telvenor.android.presentation.home.browse.VendorProductsFragment
import com.telvenor.android.presentation.home.extras.LocationMapFragment
import com.telvenor.android.presentation.home.settings.SettingsFragment
import com.telvenor.android.testing.AppTest
import com.telvenor.gopaymepublic.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Browsing a merchant's vendors down to products, the settings tab with its entries, contact us,
 * the location screen and adding a business.
 */
class BrowseSettingsTest : AppTest() {

    /**
     * Every test here starts logged out. Only the tab index changes.
     */
    private fun home(tab: Int): HomeActivity = openHome(loggedIn = false, tab = tab)

    private fun Fragment.list() = requireView().findViewById<RecyclerView>(R.id.recyclerView)!!

    @Test
    fun vendorsCategoriesAndProducts() {
        val activity = home(0)
        // Screen 6000 takes the merchant id and a title from its bundle.
        activity.openFragment(6000, Bundle().apply { putString("merchantid", "1"); putString("extra_title", "Shop") })
        val vendors = (activity.screen() as MerchantListFragment).list()
        waitFor { vendors.adapter?.itemCount == 2 }
        // Two vendors are listed, in the server's order.
        assertEquals(listOf("Campus Books", "Snack Corner"), vendors.texts(R.id.tvTitle1))

        // Tapping a vendor opens its category list.
        vendors.holders()[0].performClick()
        val categories = (activity.screen() as CategoryDetailFragment).list()
        waitFor { categories.adapter?.itemCount == 2 }
        assertEquals(listOf("Textbooks", "Stationery"), categories.texts(R.id.tvTitle))

        // Tapping the second category, Stationery, must show exactly the server products with
        // catid "2", in the server's order.
        categories.holders()[1].performClick()
        val products = (activity.screen() as VendorProductsFragment).list()
        waitFor { products.adapter?.itemCount ?: 0 > 0 }
        assertEquals(server.state.products.filter { it.get("catid").asString == "2" }.map { it.get("productname").asString },
            products.texts(R.id.tvTitle1))
    }

    @Test
    fun settingsListsEveryEntryItHandles() {
        val settings = home(3).screen() as SettingsFragment
        val titles = settings.list().texts(R.id.tvTitle)
        // Using each title as the assertion message means a failure names the missing entry.
        listOf(R.string.location, R.string.setting_menu_faq, R.string.add_new_valuable, R.string.my_kopratif,
            R.string.loan_application, R.string.guarantor_approval, R.string.deposit_alert)
            .forEach { assertTrue(app.getString(it), titles.contains(app.getString(it))) }
        assertEquals("v1.2", settings.requireView().findViewById<TextView>(R.id.tvAppVersion)!!.text.toString())
    }

    @Test
    fun contactUsSendsAnEmail() {
        val activity = home(3)
        val settings = activity.screen() as SettingsFragment
        settings.requireView().findViewById<View>(R.id.tvContactUs)!!.performClick()
        // Contact us shows a DialogFragment as the first child of the settings screen. The main
        // looper is idled before the dialog's fields are used.
        val dialog = activity.screen()!!.childFragmentManager.fragments.first() as DialogFragment
        shadowOf(android.os.Looper.getMainLooper()).idle()
        dialog.requireView().findViewById<EditText>(R.id.edtSubject)!!.setText("Card")
        dialog.requireView().findViewById<EditText>(R.id.edtBody)!!.setText("My card is blocked")
        dialog.requireView().findViewById<View>(R.id.btnSend)!!.performClick()
        // Send starts a chooser. The email intent is inside its EXTRA_INTENT and carries the typed
        // subject and body.
        val chooser = shadowOf(activity).nextStartedActivity
        val email = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("Card", email.getStringExtra(Intent.EXTRA_SUBJECT))
        assertEquals("My card is blocked", email.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun locationShowsTheFix() {
        // GPS is enabled with a last known fix and location permissions are granted before home
        // opens, so the screen can read the fix straight away.
        val lm = app.getSystemService(LocationManager::class.java)
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 6.6018; longitude = 3.3515; time = 1
        })
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION)
        val activity = home(3)
        val settings = activity.screen() as SettingsFragment
        // The holder is found by the index of the location title among the row titles, not by a
        // fixed position.
        settings.list().holders()[settings.list().texts(R.id.tvTitle).indexOf(app.getString(R.string.location))].findViewById<View>(R.id.cardView)!!.performClick()
        val location = activity.screen() as LocationMapFragment
        waitFor { location.requireView().findViewById<TextView>(R.id.tvLatitude)!!.text.isNotEmpty() }
        // The latitude 6.6018 appears through the latitude_v format string.
        assertEquals(String.format(app.getString(R.string.latitude_v), 6.6018),
            location.requireView().findViewById<TextView>(R.id.tvLatitude)!!.text.toString())
    }

    @Test
    fun gpsOffAsksForTheLocationSettings() {
        val lm = app.getSystemService(LocationManager::class.java)
        // With GPS disabled, opening screen 3000 must show the GPS message in an alert.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        val activity = home(3)
        activity.openFragment(3000)
        activity.screen()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(app.getString(R.string.gps_permission_msg), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
    }

}
