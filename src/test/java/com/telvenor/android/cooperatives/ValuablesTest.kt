/*
 * Drives the add-valuable flow end to end under Robolectric and checks both the screens and the
 * records the test server keeps. The flow runs from agreeing to the legal notice, through a typed
 * or scanned sticker code, then the three pages of the pager, to submitting the summary. The
 * private helpers build on one another: qrEntry reaches the code entry, pager gets a code accepted
 * and lays out the ViewPager, and fillDetails and summary walk the pages, so each test starts from
 * the deepest helper it needs. Selection lists, the camera and the document scanner run as
 * separate activities: the test takes the intent a page started, runs or answers that activity,
 * and hands the result back with receiveResult. Dialogs and toasts are read from Robolectric's
 * latest-dialog and latest-toast shadows, so each check sees only the most recent one.
 */
package com.telvenor.android.cooperatives

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.telvenor.android.presentation.home.HomeActivity
import com.telvenor.android.presentation.home.collections.AddValuableFragment
import com.telvenor.android.presentation.home.collections.DetailFragment
import com.telvenor.android.presentation.home.collections.QrEntryFragment
import com.telvenor.android.presentation.home.common.CommonSelectionActivity
import com.telvenor.android.presentation.home.settings.SettingsFragment
import com.telvenor.android.testing.AppTest
import com.telvenor.gopaymepublic.R
import com.scanlibrary.ScanActivity
import me.ydcool.lib.qrmodule.activity.QrScannerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.FileOutputStream

/**
 * Adding a valuable: the legal notice and the sticker's code (typed or scanned), the three pages
 * (device details through the selection lists, photos, invoice) and the summary that submits it.
 */
class ValuablesTest : AppTest() {

    /**
     * The `!!` turns a missing view id into an immediate failure instead of a click that does
     * nothing.
     */
    private fun Fragment.click(id: Int) = requireView().findViewById<View>(id)!!.performClick()

    private fun Fragment.text(id: Int) = requireView().findViewById<TextView>(id)!!.text.toString()

    /**
     * setText replaces whatever the field held, so typeCode can be called again on the same screen
     * after a refused code.
     */
    private fun Fragment.type(id: Int, text: String) = requireView().findViewById<EditText>(id)!!.setText(text)

    /**
     * Selects by position, not by label, so these tests depend on the order of each spinner's
     * entries.
     */
    private fun Fragment.spinner(id: Int, position: Int) = requireView().findViewById<Spinner>(id)!!.setSelection(position)

    /**
     * Null when no dialog has shown yet or the latest one is not an AlertDialog, which lets the
     * waitFor conditions use `?.` before the dialog exists.
     */
    private fun alert() = ShadowDialog.getLatestDialog() as? AlertDialog

    private fun dialogMessage() = alert()!!.findViewById<TextView>(android.R.id.message)!!.text.toString()

    /**
     * Idles after the click so that any work the button posts runs before the next assertion looks
     * at the screen.
     */
    private fun positive() { alert()!!.getButton(AlertDialog.BUTTON_POSITIVE).performClick(); idle() }

    /**
     * Only the text of the latest toast is returned, so a toast left from an earlier step with the
     * same text would still match.
     */
    private fun toast() = ShadowToast.getTextOfLatestToast()

    /** Settings → "Add new valuable", the legal notice shown and agreed to. */
    private fun qrEntry(): Pair<HomeActivity, QrEntryFragment> {
        // With a logged-in user, tab 3 must show the settings screen, or the cast on the next line
        // fails.
        val activity = openHome(loggedIn = true, tab = 3)
        val settings = activity.screen() as SettingsFragment
        val rows = settings.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!.holders()
        // The row is found by its visible title rather than its position, and the click goes to
        // the row's card view.
        rows.first { it.findViewById<TextView>(R.id.tvTitle)!!.text == app.getString(R.string.add_new_valuable) }
            .findViewById<View>(R.id.cardView)!!.performClick()
        val entry = activity.screen() as QrEntryFragment
        // The notice text is checked only once it is non-empty, so the assertion does not run
        // against a blank view.
        waitFor { entry.text(R.id.tvLegalInfo).isNotEmpty() }
        assertTrue(entry.text(R.id.tvLegalInfo).startsWith("By using this app"))
        // Agreeing is what opens the code entry; disagreeingWithTheNoticeLeavesTheScreen covers
        // the other button.
        entry.click(R.id.btnAgree)
        return activity to entry
    }

    private fun typeCode(entry: QrEntryFragment, vararg parts: String) {
        // Fills all five boxes in order and writes "" for any part not given, so a shorter call
        // also clears boxes left over from an earlier attempt; typeCode(entry, "A") leaves "A" in
        // edt1 and empties edt2 to edt5.
        listOf(R.id.edt1, R.id.edt2, R.id.edt3, R.id.edt4, R.id.edt5).forEachIndexed { i, id -> entry.type(id, parts.getOrElse(i) { "" }) }
        entry.click(R.id.btnValidate)
    }

    /** A typed sticker code accepted: the pager of the three pages. */
    private fun pager(code: List<String> = listOf("STK1", "0002", "B01A", "ORG1", "2024")): Pair<HomeActivity, AddValuableFragment> {
        val (activity, entry) = qrEntry()
        entry.click(R.id.rlManualEntry)
        typeCode(entry, *code.toTypedArray())
        // Only the success dialog lets the flow go on; a refused code shows the server's message
        // instead, as stickerCodeChecks shows.
        waitFor { alert()?.isShowing == true }
        assertEquals(app.getString(R.string.sticker_success), dialogMessage())
        positive()
        val pager = activity.screen() as AddValuableFragment
        val vp = pager.requireView().findViewById<ViewPager>(R.id.viewPager)!!
        // ViewPager creates its page fragments while it is measured, and under Robolectric nothing
        // measures it, so it is measured and laid out here at 1000×2000; without this, page<T>()
        // finds no child fragment.
        vp.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        vp.layout(0, 0, 1000, 2000)
        // Idles so that the page fragments' transactions finish before the helpers look them up.
        idle()
        return activity to pager
    }

    /**
     * The pages are child fragments of the pager fragment; single() fails the test if there is no
     * page of that type or more than one.
     */
    private inline fun <reified T : Fragment> AddValuableFragment.page(): T =
        childFragmentManager.fragments.filterIsInstance<T>().single()

    /** Answers the selection list that the page opened with the row of this title. */
    private fun pick(activity: Activity, title: String) {
        // Takes the next intent started for a result, so each pick must follow exactly one click
        // that opens a list.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(CommonSelectionActivity::class.java.name, started.intent.component?.className)
        // The list activity is built from the very intent the page sent, so whatever that intent
        // carries to choose the list's contents reaches it.
        val list = Robolectric.buildActivity(CommonSelectionActivity::class.java, started.intent).setup().get()
        val rv = list.findViewById<RecyclerView>(R.id.recyclerView)!!
        // Waits for more than one row because the first row, "Not On The List", comes before the
        // loaded entries.
        waitFor { (rv.adapter?.itemCount ?: 0) > 1 }
        assertEquals("Not On The List", rv.holders()[0].findViewById<TextView>(R.id.tvTitle)!!.text.toString())
        rv.holders().first { it.findViewById<TextView>(R.id.tvTitle)!!.text == title }.findViewById<View>(R.id.tvTitle)!!.performClick()
        assertTrue(list.isFinishing)
        // Returns the list's result code and intent to the home activity as the answer to the
        // page's original request; this is how the page receives the picked row.
        shadowOf(activity).receiveResult(started.intent, shadowOf(list).resultCode, shadowOf(list).resultIntent)
        idle()
    }

    /**
     * Writes a real 8×8 PNG, so the code that reads the file back gets an image it can decode.
     */
    private fun png(file: File) = FileOutputStream(file).use {
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
    }

    /** The camera takes a photo into the file the page gave it. */
    private fun takePhoto(activity: Activity, page: Fragment) {
        page.click(R.id.btnAddNew)
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, started.intent.action)
        // The newest file in the app's Pictures folder is taken as the camera's target; with two
        // photos, the second click's file is newer than the first, so each photo lands in its own
        // file.
        val target = app.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!.listFiles()!!.maxByOrNull { it.lastModified() }!!
        png(target)
        // Answers with RESULT_OK and no data, because the photo is already in the file the page
        // chose.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null)
    }

    private fun allowCameraAndScanner() {
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Registers an activity for ACTION_IMAGE_CAPTURE with the default category, so the page's
        // camera intent resolves under Robolectric's package manager.
        val camera = ComponentName("camera.app", "camera.app.Capture")
        shadowOf(app.packageManager).addActivityIfNotPresent(camera)
        shadowOf(app.packageManager).addIntentFilterForActivity(camera,
            IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE).apply { addCategory(Intent.CATEGORY_DEFAULT) })
    }

    /** The details page filled in for a phone (the brand follows from the subcategory), and submitted. */
    private fun fillDetails(activity: Activity, pager: AddValuableFragment) {
        val details = pager.page<com.telvenor.android.presentation.home.addvaluable.devicedetails.DeviceDetailsFragment>()
        // Order matters: the subcategory list is refused until a category is chosen, as
        // eachPageChecksItsAnswersBeforeGoingOn shows.
        details.click(R.id.etCategory); pick(activity, "Phones")
        details.click(R.id.etSubcategory); pick(activity, "Smartphone")
        // The brand is filled in from the chosen subcategory and has no list of its own.
        assertEquals("Tecno", details.text(R.id.etBrand))
        details.click(R.id.etManufacturer); pick(activity, "Camon")
        details.click(R.id.etModel); pick(activity, "Camon 30")
        details.spinner(R.id.spinnerHasSerialNumber, 1)
        details.type(R.id.etSerialNumber, "356938035640001")
        // A complete submission moves the pager to page 1, which
        // theImagesAndInvoicePagesRefuseMissingAnswers asserts.
        details.click(R.id.btnSubmit)
    }

    /** From the sticker code through every page to the summary, with two photos and an invoice. */
    private fun summary(): Pair<HomeActivity, DetailFragment> {
        // Must come before pager(), so the camera's permission and activity exist before the photo
        // page is used.
        allowCameraAndScanner()
        val (activity, pager) = pager()

        fillDetails(activity, pager)

        val images = pager.page<com.telvenor.android.presentation.home.modules.menu4.fragments.AddValuableImagesFragment>()
        // Waits for n + 1 rows after each photo, first 1 and then 2; the two photos show up later
        // as the sticker's item_photo array of size 2.
        repeat(2) { n ->
            takePhoto(activity, images)
            val rv = images.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
            waitFor { rv.adapter?.itemCount == n + 1 }
        }
        images.click(R.id.btnNext)

        val invoice = pager.page<com.telvenor.android.presentation.home.addvaluable.devicedetails.InvoiceFragment>()
        invoice.spinner(R.id.spinnerInvoice, 1)
        invoice.click(R.id.btnScan)
        val scan = shadowOf(activity).nextStartedActivityForResult
        assertEquals(ScanActivity::class.java.name, scan.intent.component?.className)
        // The scanner activity starts its own image pick, which is answered with a file URI to a
        // PNG in the cache dir; the scanner's result is then forwarded to the home activity as the
        // answer to the scan request.
        val scanner = Robolectric.buildActivity(ScanActivity::class.java, scan.intent).setup().get()
        val pickImage = shadowOf(scanner).nextStartedActivityForResult
        val picked = File(app.cacheDir, "invoice.png").also { png(it) }
        shadowOf(scanner).receiveResult(pickImage.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        shadowOf(activity).receiveResult(scan.intent, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)
        idle()
        // Finalizing the invoice page leads to the summary screen that is cast on the next line.
        invoice.click(R.id.btnFinalize)

        val summary = activity.screen() as DetailFragment
        return activity to summary
    }

    @Test
    fun addAValuableFromTheStickerCodeToItsSubmission() {
        val (activity, summary) = summary()
        assertEquals("Phones", summary.text(R.id.tvCategory))
        assertEquals("Smartphone", summary.text(R.id.tvSubCategory))
        assertEquals("Camon", summary.text(R.id.tvManufacturer))
        assertEquals("Camon 30", summary.text(R.id.tvModel))
        assertEquals("356938035640001", summary.text(R.id.tvSerialNumber))
        summary.click(R.id.btnFinalize)
        // Submitting makes several calls to the server, so this wait is given a longer limit than
        // the default.
        waitFor(20_000) { alert()?.isShowing == true }
        assertEquals("Valuable added successfully", dialogMessage())

        // The saved sticker is found by its hyphen-joined code, and the test then checks the
        // fields the submission wrote into it.
        val sticker = server.state.stickers.first { it.get("qr_code").asString == "STK1-0002-B01A-ORG1-2024" }
        assertEquals("1", sticker.get("_owner").asString)
        assertEquals("Camon 30", sticker.get("model").asString)
        assertEquals(2, sticker.getAsJsonArray("item_photo").size())
        assertTrue(sticker.get("invoice_file").asString.isNotEmpty())
        positive()
        // Pressing OK on the success dialog starts HomeActivity again.
        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun aStepTheServerRefusesIsToldAndTheSummaryStays() {
        val (activity, summary) = summary()
        // Clearing the server's properties makes one step of the submission fail, and the server's
        // message "Unknown item" is what the dialog shows.
        server.state.properties.clear()
        summary.click(R.id.btnFinalize)
        waitFor(20_000) { alert()?.isShowing == true }
        assertEquals("Unknown item", dialogMessage())
        positive()
        // Drains every started activity; generateSequence stops at the first null, and none of the
        // drained activities may be HomeActivity.
        assertTrue(generateSequence { shadowOf(activity).nextStartedActivity }.none { it.component?.className == HomeActivity::class.java.name })
    }

    @Test
    fun stickerCodeChecks() {
        val (activity, entry) = qrEntry()
        entry.click(R.id.rlManualEntry)
        // 19 characters: refused before any call
        typeCode(entry, "STK1", "0002", "B01A", "ORG1", "202")
        assertEquals(app.getString(R.string.validation_qr_length), toast())
        // The too-short code is refused locally, so the server records no "step1" call.
        assertFalse(server.calls.contains("step1"))

        // a sticker that is already someone's: the server's message, and the screen stays
        typeCode(entry, "STK1", "0001", "B01A", "ORG1", "2024")
        waitFor { alert()?.isShowing == true }
        assertEquals("This sticker is already in use", dialogMessage())
        positive()
        assertTrue(activity.screen() is QrEntryFragment)

        // a scanned link keeps the code after its last "/"; text that is no sticker code is dropped
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA)
        // Counts the "step1" calls before the scans, so the next check proves the rejected scan
        // added none.
        val calls = server.calls.count { it == "step1" }
        entry.click(R.id.rlScanQr)
        var scan = shadowOf(activity).nextStartedActivityForResult
        assertEquals(QrScannerActivity::class.java.name, scan.intent.component?.className)
        // The scanner's text comes back in the "result" extra; after its last "/", this one has no
        // valid sticker code.
        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_OK, Intent().putExtra("result", "https://stickers.example/q/NOT-A-CODE"))
        idle()
        assertEquals(calls, server.calls.count { it == "step1" })
        entry.click(R.id.rlScanQr)
        scan = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_OK,
            Intent().putExtra("result", "https://stickers.example/q/STK1-0003-B01A-ORG1-2024"))
        // The code after the link's last "/" is accepted, and the success dialog appears without
        // anything typed.
        waitFor { alert()?.isShowing == true && dialogMessage() == app.getString(R.string.sticker_success) }
    }

    @Test
    fun disagreeingWithTheNoticeLeavesTheScreen() {
        val activity = openHome(loggedIn = true, tab = 3)
        // openFragment(3010) opens the code entry directly, without the notice having been agreed
        // to.
        activity.openFragment(3010)
        val entry = activity.screen() as QrEntryFragment
        // The main part stays GONE until the notice is agreed to.
        assertEquals(View.GONE, entry.requireView().findViewById<View>(R.id.llMain)!!.visibility)
        entry.click(R.id.btnDisAgree)
        assertTrue(activity.screen() is SettingsFragment)
    }

    @Test
    fun eachPageChecksItsAnswersBeforeGoingOn() {
        allowCameraAndScanner()
        val (activity, pager) = pager()
        val details = pager.page<com.telvenor.android.presentation.home.addvaluable.devicedetails.DeviceDetailsFragment>()
        // Both the subcategory list and submitting are refused with the same toast while no
        // category is chosen.
        details.click(R.id.etSubcategory)
        assertEquals(app.getString(R.string.select_category), toast())
        details.click(R.id.btnSubmit)
        assertEquals(app.getString(R.string.select_category), toast())

        // category 10 (vehicles) asks for a registration number instead of a serial number
        details.click(R.id.etCategory); pick(activity, "Vehicles")
        // Choosing the vehicles category swaps the serial number field for the registration number
        // field.
        assertEquals(View.VISIBLE, details.requireView().findViewById<View>(R.id.llRegistrationNumber)!!.visibility)
        assertEquals(View.GONE, details.requireView().findViewById<View>(R.id.llSerialNumber)!!.visibility)
        details.click(R.id.etSubcategory); pick(activity, "Car")
        details.click(R.id.btnSubmit)
        assertEquals(app.getString(R.string.select_manufacturer), toast())
        // "Not On The List" asks for the name in free text
        details.click(R.id.etManufacturer); pick(activity, "Not On The List")
        assertEquals(View.VISIBLE, details.requireView().findViewById<View>(R.id.tilManufacturerOther)!!.visibility)
        details.click(R.id.btnSubmit)
        // Choosing "Not On The List" is not enough; submitting is refused until the free-text name
        // is filled in.
        assertEquals(app.getString(R.string.select_manufacturer), toast())
        details.type(R.id.etManufacturerOther, "Lexus")
        details.click(R.id.etModel); pick(activity, "Not On The List")
        details.type(R.id.etModelOther, "RX 350")
        details.click(R.id.btnSubmit)
        assertEquals(app.getString(R.string.enter_registration_number), toast())
        details.type(R.id.etRegistrationNumber, "LAG-123-XY")
        // No assertion follows; this final submit only has to complete without failing.
        details.click(R.id.btnSubmit)
    }

    @Test
    fun theImagesAndInvoicePagesRefuseMissingAnswers() {
        allowCameraAndScanner()
        val (activity, pager) = pager()
        fillDetails(activity, pager)
        val vp = pager.requireView().findViewById<ViewPager>(R.id.viewPager)!!
        // Filling in the details moved the pager to page 1, the photos page.
        assertEquals(1, vp.currentItem)

        // one photo is too few; a seventh is refused without opening the camera
        val hint = app.getString(R.string.add_valuable_image_hint)
        val images = pager.page<com.telvenor.android.presentation.home.modules.menu4.fragments.AddValuableImagesFragment>()
        val rv = images.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        // Takes six photos; after the first, Next is refused with the hint, and the pager stays on
        // page 1.
        repeat(6) { n ->
            takePhoto(activity, images)
            waitFor { rv.adapter?.itemCount == n + 1 }
            if (n == 0) {
                images.click(R.id.btnNext)
                assertEquals(hint, toast())
                assertEquals(1, vp.currentItem)
            }
        }
        // Resetting the toasts makes sure the next check sees a new hint toast, not the one left
        // from the first Next.
        ShadowToast.reset()
        images.click(R.id.btnAddNew)
        assertEquals(hint, toast())
        // At six photos the seventh click starts no camera, and the row count stays at 6.
        assertNull(shadowOf(activity).nextStartedActivityForResult)
        assertEquals(6, rv.adapter!!.itemCount)
        images.click(R.id.btnNext)
        assertEquals(2, vp.currentItem)

        // no answer, then "yes" without a scanned invoice: each refused with its message
        val invoice = pager.page<com.telvenor.android.presentation.home.addvaluable.devicedetails.InvoiceFragment>()
        // Finalize is refused without an answer, and again with "yes" but no scanned invoice; the
        // screen stays the pager.
        invoice.click(R.id.btnFinalize)
        assertEquals(app.getString(R.string.do_you_have_invoice), toast())
        invoice.spinner(R.id.spinnerInvoice, 1)
        invoice.click(R.id.btnFinalize)
        assertEquals(app.getString(R.string.please_select_invoice), toast())
        assertTrue(activity.screen() is AddValuableFragment)
    }

    @Test
    fun theSelectionListsSearchNarrowsItsRowsAndHandsBackThePickedOne() {
        // No camera setup is needed here, since only the selection list is used.
        val (activity, pager) = pager()
        val details = pager.page<com.telvenor.android.presentation.home.addvaluable.devicedetails.DeviceDetailsFragment>()
        details.click(R.id.etCategory)
        val started = shadowOf(activity).nextStartedActivityForResult
        val list = Robolectric.buildActivity(CommonSelectionActivity::class.java, started.intent).setup().get()
        val rv = list.findViewById<RecyclerView>(R.id.recyclerView)!!
        waitFor { (rv.adapter?.itemCount ?: 0) > 1 }
        val search = list.findViewById<EditText>(R.id.edtSearch)!!
        fun titles() = rv.holders().map { it.findViewById<TextView>(R.id.tvTitle)!!.text.toString() }
        // any case, within the title; "Not On The List" stays only when it matches too
        search.setText("ES")
        assertEquals(listOf("Phones", "Vehicles"), titles())
        search.setText("list")
        assertEquals(listOf("Not On The List"), titles())
        search.setText("")
        // An empty search brings back every row in its first order, with "Not On The List" first.
        assertEquals(listOf("Not On The List", "Phones", "Vehicles", "Laptops"), titles())
        search.setText("es")
        // With "es" the rows are "Phones" and "Vehicles", so row 1 is "Vehicles" although row 1 of
        // the full list is "Phones"; the result below shows the pick follows the filtered rows.
        rv.holders()[1].findViewById<View>(R.id.tvTitle)!!.performClick()
        assertTrue(list.isFinishing)
        shadowOf(activity).receiveResult(started.intent, shadowOf(list).resultCode, shadowOf(list).resultIntent)
        idle()
        assertEquals("Vehicles", details.text(R.id.etCategory))
    }
}
