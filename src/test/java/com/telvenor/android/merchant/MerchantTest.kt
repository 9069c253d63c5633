/*
 * Covers the merchant tab. A typed or scanned code stores the chosen merchant as JSON under
 * pref_merchant_info. After a tab change, the home screen that comes next shows that merchant's
 * info screen. The bookmark row, the merchant menu and the bookmarks list are also tested.
 * Bookmarks are checked on the server by owner "1" and merchant code. storeMerchant writes the
 * stored record directly, so some tests can start on the info screen, and storedMerchantCode reads
 * it back.
 */
package com.telvenor.android.merchant

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.pixplicity.easyprefs.library.Prefs
import com.telvenor.android.MyApplication
import com.telvenor.android.model.MerchantDetail
import com.telvenor.android.presentation.home.HomeActivity
import com.telvenor.android.presentation.home.bookmarks.BookmarksFragment
import com.telvenor.android.presentation.home.merchant.info.MerchantInfoFragment
import com.telvenor.android.presentation.home.merchant.info.ScannerFragment
import com.telvenor.android.testing.AppTest
import com.telvenor.gopaymepublic.R
import me.ydcool.lib.qrmodule.activity.QrScannerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The merchant tab: choosing a merchant (typed or scanned), its info screen with the bookmark row,
 * and the bookmarks list.
 */
class MerchantTest : AppTest() {

    /** A tab change restarts the home screen; this is the new one. */
    private fun restarted(activity: Activity): HomeActivity = next(activity, HomeActivity::class.java)

    /**
     * Reads a text view's text; the !! fails the test if the id is missing.
     */
    private fun Fragment.text(id: Int) = requireView().findViewById<TextView>(id)!!.text.toString()

    /**
     * measure(0, 0) is an unspecified spec. Laying the list out to 1000 by 4000 creates holders
     * for the rows before one is clicked.
     */
    private fun RecyclerView.click(position: Int) {
        measure(0, 0); layout(0, 0, 1000, 4000)
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /**
     * Every row must be laid out, or the !! on its holder fails.
     */
    private fun RecyclerView.titles(): List<String> {
        measure(0, 0); layout(0, 0, 1000, 4000)
        return (0 until adapter!!.itemCount).map {
            findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.tvTitle)!!.text.toString()
        }
    }

    /**
     * Confirms the latest alert with its positive button.
     */
    private fun positive() = (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()

    /**
     * Parses the stored record as MerchantDetail and returns info's merchant code. It is used only
     * once a merchant has been stored.
     */
    private fun storedMerchantCode() =
        Gson().fromJson(Prefs.getString("pref_merchant_info", ""), MerchantDetail::class.java).info?.merchantCode

    private fun storeMerchant(code: String) {
        // Fields whose keys start with "_" are kept out of info. The header and photos go under
        // "Header" and "Photo", and vendor is forced to "YES".
        val m = server.state.merchants.first { it.get("merchantcode").asString == code }
        val info = com.google.gson.JsonObject()
        m.entrySet().filter { !it.key.startsWith("_") }.forEach { info.add(it.key, it.value) }
        info.addProperty("vendor", "YES")
        val records = com.google.gson.JsonObject()
        records.add("info", info)
        records.add("Header", m.get("_header"))
        records.add("Photo", m.get("_photos"))
        setPref("pref_merchant_info", records.toString())
    }

    @Test
    fun typedCodeChoosesTheMerchantAndTheTabShowsIt() {
        val activity = openHome(loggedIn = false)
        val scanner = activity.screen() as ScannerFragment
        // Submitting after manual entry with an empty code shows the error_empty toast.
        scanner.requireView().findViewById<View>(R.id.manualEntryBtn)!!.performClick()
        scanner.requireView().findViewById<View>(R.id.submitBtn)!!.performClick()
        assertEquals(app.getString(R.string.error_empty), ShadowToast.getTextOfLatestToast())

        scanner.requireView().findViewById<EditText>(R.id.codeEt)!!.setText("MRC002")
        scanner.requireView().findViewById<View>(R.id.submitBtn)!!.performClick()
        // The code is confirmed with the server before anything is stored, so the test waits for
        // the preference to fill.
        waitFor { Prefs.getString("pref_merchant_info", "").isNotEmpty() }
        assertEquals("MRC002", storedMerchantCode())

        // The tab change brings a new home screen, which reads the stored merchant and shows its
        // name.
        val info = restarted(activity).screen() as MerchantInfoFragment
        assertEquals("Harbour Canteen", info.text(R.id.tvStoreName))
    }

    @Test
    fun unknownCodeShowsTheServersMessage() {
        val scanner = openHome(loggedIn = false).screen() as ScannerFragment
        scanner.requireView().findViewById<EditText>(R.id.codeEt)!!.setText("NOPE")
        scanner.requireView().findViewById<View>(R.id.submitBtn)!!.performClick()
        // An unknown code shows a dialog and leaves the preference empty.
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(Prefs.getString("pref_merchant_info", "").isEmpty())
    }

    @Test
    fun scannedLinkKeepsTheCodeBeforeTheDash() {
        val activity = openHome(loggedIn = false)
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA)
        activity.screen()!!.requireView().findViewById<View>(R.id.scanBtn)!!.performClick()
        val scan = shadowOf(activity).nextStartedActivityForResult
        assertEquals(QrScannerActivity::class.java.name, scan.intent.component?.className)
        // The scanned text is a link. Only the part before the dash is kept, so "…/MRC001-7781"
        // stores "MRC001".
        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_OK,
            Intent().putExtra("result", "https://shop.example/merchant/MRC001-7781"))
        waitFor { Prefs.getString("pref_merchant_info", "").isNotEmpty() }
        assertEquals("MRC001", storedMerchantCode())
    }

    @Test
    fun bookmarkRowRemovesAndAddsTheMerchant() {
        storeMerchant("MRC001")
        val info = openHome(loggedIn = true).screen() as MerchantInfoFragment
        val row = info.requireView().findViewById<RecyclerView>(R.id.recyclerView3)!!
        waitFor { row.adapter?.itemCount == 1 }
        // Owner "1" already bookmarks MRC001, so the only action offered is removing it.
        assertEquals(listOf(app.getString(R.string.remove_from_bookmark)), row.titles())

        // Removal needs confirmation. Once the server's bookmark is gone, the row switches to the
        // add action.
        row.click(0)
        positive()
        waitFor { server.state.bookmarks.none { it.get("_owner").asString == "1" && it.get("merchantcode").asString == "MRC001" } }
        waitFor { row.titles() == listOf(app.getString(R.string.add_to_bookmark)) }

        // Adding needs no confirmation. The same row puts the bookmark back on the server.
        row.click(0)
        waitFor { server.state.bookmarks.any { it.get("_owner").asString == "1" && it.get("merchantcode").asString == "MRC001" } }
    }

    @Test
    fun merchantMenuAndLoggedOutBookmark() {
        storeMerchant("MRC001")
        val info = openHome(loggedIn = false).screen() as MerchantInfoFragment
        assertEquals("Unity Campus Store", info.text(R.id.tvStoreName))
        val menu = info.requireView().findViewById<RecyclerView>(R.id.recyclerView1)!!
        // The menu shows these entries in this order, including the phone number, the code and the
        // address.
        assertEquals(listOf("Shop", "08020000101", "Share Location", "Official Album", "MRC001", "12 Allen Avenue, Ikeja, Lagos"), menu.titles())

        val row = info.requireView().findViewById<RecyclerView>(R.id.recyclerView3)!!
        waitFor { row.adapter?.itemCount == 1 }
        // Logged out, the bookmark row refuses with the error_login toast.
        row.click(0)
        assertEquals(app.getString(R.string.error_login), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun bookmarksListOpensAndRemovesMerchants() {
        storeMerchant("MRC001")
        val activity = openHome(loggedIn = true)
        val actions = (activity.screen() as MerchantInfoFragment).requireView().findViewById<RecyclerView>(R.id.recyclerView4)!!
        // Position 2 of the action list opens the bookmarks screen.
        actions.click(2)
        val list = activity.screen() as BookmarksFragment
        val rv = list.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        waitFor { rv.adapter?.itemCount == 2 }
        // Owner "1" has two bookmarks, listed in this order.
        assertEquals(listOf("Unity Campus Store", "Harbour Canteen"), rv.titles())

        // Deleting a bookmark asks for confirmation. Afterwards the list and the server each hold
        // one bookmark for owner "1".
        rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.ivDelete)!!.performClick()
        positive()
        waitFor { rv.adapter?.itemCount == 1 }
        assertEquals(1, server.state.bookmarks.count { it.get("_owner").asString == "1" })

        // Tapping the remaining bookmark stores that merchant. The next home screen then shows it.
        rv.click(0)
        waitFor { storedMerchantCode() == "MRC002" }
        assertEquals("Harbour Canteen", (restarted(activity).screen() as MerchantInfoFragment).text(R.id.tvStoreName))
    }
}
