/*
 * Exercises the deposit alert screens inside HomeActivity against the stub server. Navigation
 * starts at the Settings tab and goes through the alert tabs to a detail or the add form. A
 * visible fragment is read only after the main looper is idled, so pending fragment transactions
 * have been committed. The add form is filled step by step, and each step first checks that
 * submitting without that field shows the field's own validation toast. The order is scheme,
 * account, bank, date and amount, which is the order the form expects. Saved values are checked in
 * the stub server's state, and on success the new alert appears in the pending tab.
 */
package com.telvenor.android.savings

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.telvenor.android.presentation.home.HomeActivity
import com.telvenor.android.presentation.home.depositalert.AddLodgementFragment
import com.telvenor.android.presentation.home.depositalert.DepositAlertListFragment
import com.telvenor.android.presentation.home.depositalert.LodgementDetailFragment
import com.telvenor.android.presentation.home.depositalert.LodgementTabsFragment
import com.telvenor.android.presentation.home.settings.SettingsFragment
import com.telvenor.android.testing.AppTest
import com.telvenor.gopaymepublic.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.obj
import java.io.File
import java.util.Calendar

/**
 * Deposit alerts: the tabs opened from Settings, a lodgement's detail, and adding a lodgement
 * (scheme, account, bank, date, amount, note, slip) that then shows among the pending alerts.
 */
class DepositAlertsTest : AppTest() {

    /**
     * Idles the main looper first, so fragment transactions started by the last click have taken
     * effect. Then it returns the last visible fragment, which is the screen on top.
     */
    private fun HomeActivity.top(): Fragment? {
        shadowOf(android.os.Looper.getMainLooper()).idle()
        return supportFragmentManager.fragments.lastOrNull { it.isVisible }
    }

    private fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    private fun Fragment.list() = requireView().findViewById<RecyclerView>(R.id.recyclerView)!!

    /** Settings → deposit alerts, logged in as the first member. */
    private fun openAlerts(): Pair<HomeActivity, LodgementTabsFragment> {
        // Tab index 3 of the home screen shows the settings list.
        val activity = openHome(loggedIn = true, tab = 3)
        val settings = activity.top() as SettingsFragment
        val rows = settings.list().holders()
        // Finds the row by its title string, not its position, so reordering the settings rows
        // does not break the test.
        rows[rows.indexOfFirst { it.text(R.id.tvTitle) == app.getString(R.string.deposit_alert) }].findViewById<View>(R.id.cardView)!!.performClick()
        return activity to activity.top() as LodgementTabsFragment
    }

    /**
     * Each tab holds a list fragment whose "status" argument selects it. "1", "2" and "3" are the
     * pending, completed and rejected tabs, in the order of the tab titles asserted below.
     */
    private fun LodgementTabsFragment.tab(status: String) =
        childFragmentManager.fragments.filterIsInstance<DepositAlertListFragment>().first { it.requireArguments().getString("status") == status }

    /**
     * Builds a stub-server alert owned by member "1". The code is "DP0000" plus the id, so id 4
     * gives DP00004.
     */
    private fun alert(id: Int, status: String, date: String) = obj(
        "depositid" to id, "_owner" to "1", "_status" to status, "Date" to date, "depositcode" to "DP0000$id", "bank" to "First Bank",
        "scheme" to "Savings", "amount" to "2000.00", "OrganisationID" to "1", "slip" to "", "notes" to "", "extra1" to "SV-0001")

    private fun dialogMessage() = ShadowDialog.getLatestDialog()!!.findViewById<TextView>(android.R.id.message)!!.text.toString()

    /**
     * Presses the positive button of the latest dialog, which must be an AlertDialog.
     */
    private fun positive() = (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()

    @Test
    fun tabsListNewestFirstAndOpenTheDetail() {
        // These two join the stub's one pending alert, which gives the three pending rows below.
        server.state.depositAlerts.add(alert(4, "1", "28.02.2023"))
        server.state.depositAlerts.add(alert(5, "1", "15.01.2024"))
        val (activity, tabs) = openAlerts()
        val pending = tabs.tab("1")
        waitFor { pending.adapter?.itemCount == 3 && tabs.tab("2").adapter?.itemCount == 1 && tabs.tab("3").adapter?.itemCount == 1 }
        // newest first by the lodgement date (dd.MM.yyyy)
        assertEquals(listOf("DP00005", "DP00002", "DP00004"), pending.list().holders().map { it.text(R.id.tvAccountId).substringBefore(",") })
        val titles = tabs.requireView().findViewById<TabLayout>(R.id.tabLayout)!!
        // Each tab title carries its row count on a second line.
        assertEquals(listOf("Pending\n(3)", "Completed\n(1)", "Rejected\n(1)"), (0..2).map { titles.getTabAt(it)!!.text.toString() })

        // Row 1 is DP00002, whose note and bank the server detail supplies.
        pending.list().holders()[1].performClick()
        val detail = activity.top() as LodgementDetailFragment
        waitFor { detail.requireView().text(R.id.tvNote) == "April saving" }
        assertEquals("DP00002", detail.requireView().text(R.id.tvRef))
        assertEquals("Zenith Bank", detail.requireView().text(R.id.tvBankRank))
        detail.requireView().findViewById<View>(R.id.ivImage)!!.performClick()
        // Tapping the slip image opens the slip's file URL under the server's files path.
        assertEquals(server.baseUrl + "files/slip2.png", shadowOf(activity).nextStartedActivity.dataString)
    }

    /** Adds a lodgement through the form; [amount] and [slip] as the user gives them. */
    private fun addLodgement(tabs: LodgementTabsFragment, activity: HomeActivity, amount: String, slip: File?): AddLodgementFragment {
        tabs.requireView().findViewById<View>(R.id.btnAddNew)!!.performClick()
        val add = activity.top() as AddLodgementFragment
        val v = add.requireView()
        // Submitting an empty form must name the scheme first.
        v.findViewById<View>(R.id.btnSubmit)!!.performClick()
        assertEquals(app.getString(R.string.validation_scheme), ShadowToast.getTextOfLatestToast())

        val scheme = v.findViewById<Spinner>(R.id.spinnerScheme)!!
        scheme.setSelection(1)
        // The listener is called directly, so the scheme's accounts load now rather than whenever
        // the spinner would dispatch the selection.
        scheme.onItemSelectedListener!!.onItemSelected(scheme, null, 1, 1)
        val accounts = v.findViewById<Spinner>(R.id.spinnerAccount)!!
        // The account list is loaded asynchronously, so the test waits for its three entries
        // before going on.
        waitFor { (accounts.adapter?.count ?: 0) == 3 }
        v.findViewById<View>(R.id.btnSubmit)!!.performClick()
        assertEquals(app.getString(R.string.validation_account), ShadowToast.getTextOfLatestToast())
        accounts.setSelection(1)
        accounts.onItemSelectedListener!!.onItemSelected(accounts, null, 1, 1)
        val banks = v.findViewById<Spinner>(R.id.spinnerBank)!!
        waitFor { (banks.adapter?.count ?: 0) == 3 }
        // The bank list is built from the chosen account's banks, with number and name joined by "
        // - ".
        assertEquals("1012345678 - Zenith Bank", banks.adapter.getItem(2).toString())
        banks.setSelection(2)
        banks.onItemSelectedListener!!.onItemSelected(banks, null, 2, 2)

        v.findViewById<View>(R.id.btnSubmit)!!.performClick()
        assertEquals(app.getString(R.string.validation_lodgement_date), ShadowToast.getTextOfLatestToast())
        v.findViewById<View>(R.id.edtDate)!!.performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // The picker is set to a past day, so the no-later-than-today limit allows it.
        picker.updateDate(2024, Calendar.JANUARY, 15)
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // The form shows the picked date as dd-MM-yyyy, while the server stores it as dd.MM.yyyy.
        assertEquals("15-01-2024", v.findViewById<EditText>(R.id.edtDate)!!.text.toString())

        v.findViewById<View>(R.id.btnSubmit)!!.performClick()
        assertEquals(app.getString(R.string.validation_amount), ShadowToast.getTextOfLatestToast())
        v.findViewById<EditText>(R.id.edtAmount)!!.setText(amount)
        v.findViewById<EditText>(R.id.edtNote)!!.setText("January saving")
        // A null slip leaves the form without an attachment, which submitting still accepts.
        slip?.let { pick(activity, it) }
        v.findViewById<View>(R.id.btnSubmit)!!.performClick()
        // The result dialog appears only after the server replies, so the wait ends on a showing
        // AlertDialog, whether it reports success or failure.
        waitFor { ShadowDialog.getLatestDialog() is AlertDialog && ShadowDialog.getLatestDialog()!!.isShowing }
        return add
    }

    /** The user picks this file in the document picker the slip button opens. */
    private fun pick(activity: HomeActivity, file: File) {
        // Storage permissions are granted first, so the slip button goes straight to the document
        // picker.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        activity.top()!!.requireView().findViewById<View>(R.id.btnSelect)!!.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, started.intent.action)
        // A FileProvider URI under the app's own authority stands in for the document the user
        // picks.
        val uri = FileProvider.getUriForFile(app, app.packageName + ".fileprovider", file)
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(uri))
        // a taken file is copied while the loading indicator shows
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == false }
    }

    /**
     * Writes a few fixed bytes, so the file is not empty and its extension alone decides whether
     * it is accepted.
     */
    private fun slipFile(name: String) = File(app.filesDir, name).apply { writeBytes(byteArrayOf(37, 80, 68, 70, 45, 49)) }

    @Test
    fun addedLodgementShowsAmongThePendingAlerts() {
        val (activity, tabs) = openAlerts()
        val pending = tabs.tab("1")
        // The stub starts with one pending alert.
        waitFor { pending.adapter?.itemCount == 1 }
        val add = addLodgement(tabs, activity, "7500", null)
        assertEquals(app.getString(R.string.deposit_alert_success), dialogMessage())
        positive()
        // Pressing OK on the success dialog closes the form, and the pending tab reloads to two
        // rows.
        waitFor { pending.adapter?.itemCount == 2 }
        assertTrue(!add.isAdded)
        val saved = server.state.depositAlerts.last()
        // The amount typed as "7500" reaches the server as "7500.00".
        assertEquals(listOf("15.01.2024", "7500.00", "Zenith Bank", "January saving", "Savings"),
            listOf("Date", "amount", "bank", "notes", "scheme").map { saved.get(it).asString })
    }

    @Test
    fun slipIsSentWithTheLodgement() {
        val (activity, tabs) = openAlerts()
        waitFor { tabs.tab("1").adapter?.itemCount == 1 }
        addLodgement(tabs, activity, "1200", slipFile("bank-slip.pdf"))
        positive()
        val saved = server.state.depositAlerts.last()
        // The slip field holds a files URL; its last part is the key under which the stub stored
        // the upload.
        val slip = saved.get("slip").asString.removePrefix(server.baseUrl + "files/")
        assertEquals("bank-slip.pdf", server.state.uploads[slip]?.fileName)
    }

    @Test
    fun failureShowsTheServersMessage() {
        val (activity, tabs) = openAlerts()
        waitFor { tabs.tab("1").adapter?.itemCount == 1 }
        // An amount of "0" passes the form's own check but is refused by the server.
        val add = addLodgement(tabs, activity, "0", null)
        assertEquals("Enter the amount you paid in", dialogMessage())
        positive()
        assertTrue(add.isAdded)
        // The stub starts with three alerts, so the count shows nothing was added.
        assertEquals(3, server.state.depositAlerts.size)
    }

    @Test
    fun anotherSchemeAsksForItsAccountAgain() {
        val (activity, tabs) = openAlerts()
        waitFor { tabs.tab("1").adapter?.itemCount == 1 }
        // After the refusal, the form keeps its earlier choices.
        val v = addLodgement(tabs, activity, "0", null).requireView() // refused: the form stays filled
        positive()
        val scheme = v.findViewById<Spinner>(R.id.spinnerScheme)!!
        // Choosing a different scheme reloads the accounts and clears the chosen one, so
        // submitting must ask for an account again.
        scheme.setSelection(2)
        scheme.onItemSelectedListener!!.onItemSelected(scheme, null, 2, 2)
        // The account reload shows a loading dialog, and the submit waits until it closes.
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == false }
        v.findViewById<View>(R.id.btnSubmit)!!.performClick()
        assertEquals(app.getString(R.string.validation_account), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun onlyPdfJpgOrPngSlipsAreTaken() {
        val (activity, tabs) = openAlerts()
        tabs.requireView().findViewById<View>(R.id.btnAddNew)!!.performClick()
        // A .txt file is picked, a type outside the accepted PDF, JPG and PNG.
        pick(activity, slipFile("notes.txt"))
        waitFor { ShadowToast.getTextOfLatestToast() == app.getString(R.string.invalid_file) }
    }

    @Test
    fun lodgementDateCannotBeAfterToday() {
        val (activity, tabs) = openAlerts()
        tabs.requireView().findViewById<View>(R.id.btnAddNew)!!.performClick()
        activity.top()!!.requireView().findViewById<View>(R.id.edtDate)!!.performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        val startOfToday = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0) }.timeInMillis
        // maxDate must be today and no later than now; it must not fall on a past day or any
        // moment after the current time.
        assertTrue(picker.datePicker.maxDate in startOfToday..System.currentTimeMillis())
    }
}
