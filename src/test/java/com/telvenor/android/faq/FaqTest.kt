/*
 * Drives the FAQ screens reached from the settings tab, against the test server. It covers the
 * list with its search and refresh, an entry's detail with its images and documents, the download
 * into the app's external Downloads/Faqs folder, and reading offline from the downloaded copies.
 * openFaqs reaches a loaded list, and download walks the confirmation, the download screen and the
 * success dialog back to the list. The offline test downloads first, then removes the network and
 * stops the server, so only the local copies can fill the screens.
 */
package com.telvenor.android.faq

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.net.ConnectivityManager
import android.os.Environment
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.pixplicity.easyprefs.library.Prefs
import com.telvenor.android.presentation.home.HomeActivity
import com.telvenor.android.presentation.home.faq.FaqDetailFragment
import com.telvenor.android.presentation.home.faq.FaqDownloadFragment
import com.telvenor.android.presentation.home.faq.FaqFragment
import com.telvenor.android.presentation.home.faq.FaqImagesFragment
import com.telvenor.android.presentation.home.settings.SettingsFragment
import com.telvenor.android.testing.AppTest
import com.telvenor.gopaymepublic.R
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.File

/**
 * The FAQ screens from the settings tab: the list with its search and refresh, an entry's detail
 * with its gallery and files, and the download for reading offline.
 */
class FaqTest : AppTest() {

    /**
     * The `!!` fails the test at once when the id is not found in the fragment's view.
     */
    private fun Fragment.view(id: Int): View = requireView().findViewById(id)!!

    private fun Fragment.text(id: Int) = (view(id) as TextView).text.toString()

    private fun Fragment.list(id: Int = R.id.recyclerView) = view(id) as RecyclerView

    /** The alert dialog on screen once it shows this message. */
    private fun alert(message: Int): AlertDialog {
        // Waits for a dialog with this exact message, because an earlier dialog may still be the
        // latest one when the check starts.
        waitFor {
            val dialog = ShadowDialog.getLatestDialog() as? AlertDialog
            dialog?.isShowing == true && dialog.findViewById<TextView>(android.R.id.message)?.text?.toString() == app.getString(message)
        }
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    /**
     * The folder the download writes into; the tests compare its file names and bytes.
     */
    private val faqFolder get() = File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "Faqs")

    private fun goOffline() {
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Gives the active network empty capabilities, so it no longer reports internet access.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance())
    }

    /** Home on the settings tab, then its FAQ entry (3001), with the list loaded. */
    private fun openFaqs(): Pair<HomeActivity, FaqFragment> {
        // Opened with no login, which shows the FAQ needs no signed-in user.
        val activity = openHome(loggedIn = false, tab = 3)
        val settings = activity.screen() as SettingsFragment
        val entries = settings.list()
        // Finds the FAQ row by the index of its title among the settings rows and clicks that
        // row's card.
        entries.holders()[entries.texts(R.id.tvTitle).indexOf(app.getString(R.string.setting_menu_faq))]
            .findViewById<View>(R.id.cardView)!!.performClick()
        val faqs = activity.screen() as FaqFragment
        // The server starts with three FAQ entries, so a count of 3 means the list is loaded.
        waitFor { faqs.list().adapter?.itemCount == 3 }
        return activity to faqs
    }

    /** The download icon, its confirmation and the download screen (4998) until its success dialog. */
    private fun download(activity: HomeActivity, faqs: FaqFragment) {
        faqs.view(R.id.ivDownload).performClick()
        // Confirming the dialog moves to the download screen; OK on its success dialog then
        // returns to the list.
        alert(R.string.faq_download_des).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertTrue(activity.screen() is FaqDownloadFragment)
        alert(R.string.download_successfully).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { activity.screen() is FaqFragment }
    }

    @Test
    fun listOpensFromSettingsAndRefreshes() {
        val (_, faqs) = openFaqs()
        assertEquals(listOf("FAQ01", "FAQ02", "FAQ03"), faqs.list().texts(R.id.tvTitle))
        assertEquals("What if I forget my PIN?", faqs.list().texts(R.id.tvQuestion)[2])

        // Adds a fifth entry on the server only; the refresh must fetch it again, giving 4 rows
        // with FAQ05 last.
        server.state.faqs.add(JsonObject().apply {
            addProperty("faq_id", 5); addProperty("_type", "1"); addProperty("faq_code", "FAQ05")
            addProperty("faq_question", "Can I share my card?"); addProperty("faq_answer", "Yes, from the card's settings.")
            add("faq_images", JsonArray()); add("faq_doc", JsonArray())
        })
        faqs.view(R.id.ivRefresh).performClick()
        waitFor { faqs.list().adapter?.itemCount == 4 }
        assertEquals("FAQ05", faqs.list().texts(R.id.tvTitle)[3])
    }

    @Test
    fun searchMatchesQuestionOrCodeIgnoringCase() {
        val (_, faqs) = openFaqs()
        val search = faqs.view(R.id.edtSearch) as EditText
        // "pin" matches FAQ03's question and "faq02" matches a code, both ignoring case; "loan"
        // matches nothing, and an empty search restores all three.
        search.setText("pin")
        assertEquals(listOf("FAQ03"), faqs.list().texts(R.id.tvTitle))
        search.setText("faq02")
        assertEquals(listOf("FAQ02"), faqs.list().texts(R.id.tvTitle))
        search.setText("cooperative")
        assertEquals(listOf("FAQ02"), faqs.list().texts(R.id.tvTitle))
        search.setText("loan")
        assertEquals(0, faqs.list().adapter!!.itemCount)
        search.setText("")
        assertEquals(listOf("FAQ01", "FAQ02", "FAQ03"), faqs.list().texts(R.id.tvTitle))
    }

    @Test
    fun detailShowsTheEntryAndOpensTheGalleryAtTheTappedImage() {
        val (activity, faqs) = openFaqs()
        faqs.list().holders()[0].findViewById<View>(R.id.cardView)!!.performClick()
        val detail = activity.screen() as FaqDetailFragment
        assertEquals("FAQ01", detail.text(R.id.tvTitle))
        assertEquals("How do I top up my card?", detail.text(R.id.tvQuestion))
        assertTrue(detail.text(R.id.tvAnswer).startsWith("Open the card, tap Pay now"))
        val images = detail.list(R.id.recyclerViewImages)
        assertEquals(2, images.holders().size)
        val files = detail.list(R.id.recyclerViewDocument)
        assertEquals(1, files.holders().size)

        // Online, tapping a document starts ACTION_VIEW on the file's server URL.
        files.holders()[0].findViewById<View>(R.id.ivImage)!!.performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(server.baseUrl + "files/faq1-guide.pdf", opened.dataString)

        // Tapping the second image opens the gallery with both images and starts it at index 1.
        images.holders()[1].findViewById<View>(R.id.ivImage)!!.performClick()
        val gallery = activity.screen() as FaqImagesFragment
        val pager = gallery.view(R.id.viewPager) as ViewPager
        assertEquals(2, pager.adapter!!.count)
        assertEquals(1, pager.currentItem)
    }

    @Test
    fun downloadFetchesEveryImageAndFileAndShowsWhen() {
        val (activity, faqs) = openFaqs()
        // Before any download, the last-download line shows "-".
        assertEquals(String.format(app.getString(R.string.last_downloaded_on), "-"), faqs.text(R.id.tvLastDownload))
        download(activity, faqs)

        // Six files in all: each image and document of the entries that have them, stored under
        // their own names.
        val expected = listOf("faq1-step1.png", "faq1-step2.png", "faq1-guide.pdf", "faq2-join.png", "faq2-terms.pdf", "faq2-form.pdf")
        assertEquals(expected.sorted(), faqFolder.list()!!.sorted())
        // The downloaded copy must match the server's bytes exactly.
        assertArrayEquals(java.net.URL(server.baseUrl + "files/faq2-terms.pdf").readBytes(), File(faqFolder, "faq2-terms.pdf").readBytes())
        val stored = Prefs.getString("download_faq", "")
        // The stored time has two-digit fields and an AM/PM marker; the stored value is passed as
        // the failure message, so a mismatch shows it.
        assertTrue(stored, Regex("\\d\\d/\\d\\d/\\d\\d \\d\\d:\\d\\d [AaPp][Mm]").matches(stored))
        val shown = activity.screen() as FaqFragment
        assertEquals(String.format(app.getString(R.string.last_downloaded_on), stored), shown.text(R.id.tvLastDownload))
    }

    @Test
    fun downloadWithoutANetworkShowsTheNetworkError() {
        val (activity, faqs) = openFaqs()
        goOffline()
        faqs.view(R.id.ivDownload).performClick()
        alert(R.string.exception_error_network)
        assertTrue(activity.screen() is FaqFragment)
        // list() is null when the folder was never made, so orEmpty treats a missing folder the
        // same as an empty one.
        assertTrue(faqFolder.list().orEmpty().isEmpty())
    }

    @Test
    fun offlineTheListGalleryAndFilesUseTheDownloadedCopies() {
        val (activity, faqs) = openFaqs()
        download(activity, faqs)
        goOffline()
        // With the network gone and the server stopped, every remote call fails, so what shows
        // below must come from local data.
        server.stop()

        val offline = activity.screen() as FaqFragment
        offline.view(R.id.ivRefresh).performClick()
        waitFor { offline.list().adapter?.itemCount == 3 }
        offline.list().holders()[1].findViewById<View>(R.id.cardView)!!.performClick()
        val detail = activity.screen() as FaqDetailFragment
        assertEquals("FAQ02", detail.text(R.id.tvTitle))

        // The second document, faq2-form.pdf, opens through the app's file provider content URI
        // for the local copy, not through the server URL.
        detail.list(R.id.recyclerViewDocument).holders()[1].findViewById<View>(R.id.ivImage)!!.performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals("content://com.telvenor.gopaymepublic.fileprovider/external_files/Download/Faqs/faq2-form.pdf",
            opened.dataString)

        detail.list(R.id.recyclerViewImages).holders()[0].findViewById<View>(R.id.ivImage)!!.performClick()
        val gallery = activity.screen() as FaqImagesFragment
        val page = gallery.childFragmentManager.fragments.first().requireView().findViewById<ImageView>(R.id.imageView)!!
        // The gallery loads its image in the background, so the test waits until the shown
        // bitmap's first pixel equals the one decoded from the downloaded file.
        val local = BitmapFactory.decodeFile(File(faqFolder, "faq2-join.png").path).getPixel(0, 0)
        waitFor { (page.drawable as? BitmapDrawable)?.bitmap?.getPixel(0, 0) == local }
    }
}
