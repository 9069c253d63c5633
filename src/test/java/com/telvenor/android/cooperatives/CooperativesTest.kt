/*
 * Drives the My cooperatives tab of the home activity through its screens. These cover the
 * member's list, joining with an invitation code, a cooperative's detail, the membership card tabs
 * and card image, bank lodgement info, and a collection's statements and payment log, plus the
 * view model's grouping of undated statement lines. Most tests start from cooperatives(), which
 * opens home logged in on tab index 1 and waits until both of the member's cooperatives are
 * listed. The helpers then click views and read texts in whatever fragment is the current screen.
 * Results are checked against view texts, the latest toast or alert, the intents the activity
 * started, and the calls and state the server recorded.
 */
package com.telvenor.android.cooperatives

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.pixplicity.easyprefs.library.Prefs
import com.telvenor.android.presentation.home.HomeActivity
import com.telvenor.android.presentation.home.collections.CardTabsFragment
import com.telvenor.android.presentation.home.collections.KopratifDetailFragment
import com.telvenor.android.presentation.home.collections.KopratifListFragment
import com.telvenor.android.presentation.home.collections.MembershipCardFragment
import com.telvenor.android.presentation.home.collections.MembershipCardImageFragment
import com.telvenor.android.presentation.home.description.ErrorMessageDialog
import com.telvenor.android.presentation.home.fragment.statementdetail.CollectionDetailFragment
import com.telvenor.android.presentation.home.fragment.statementdetail.CollectionStatementsFragment
import com.telvenor.android.presentation.home.fragment.statementdetail.PaymentLogFragment
import com.telvenor.android.presentation.printoption.PrintOptionActivity
import com.telvenor.android.model.CollectionItem
import com.telvenor.android.model.CollectionStatement
import com.telvenor.android.presentation.home.collections.CollectionViewModel
import com.telvenor.android.model.CollectionPaymentLogItem
import com.telvenor.android.presentation.home.kopratifdetail.MyKopratifDetailFragment
import com.telvenor.android.testing.AppTest
import com.telvenor.gopaymepublic.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import stubserver.s
import org.koin.java.KoinJavaComponent
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * My cooperatives (tab 2): the list, joining with a code, the cooperative's detail and the screens
 * it leads to (membership card tabs, the card image, bank-lodgement info).
 */
class CooperativesTest : AppTest() {

    /**
     * These three helpers look a view up in the fragment's root view and fail at once on a null
     * assertion if that layout lacks the id.
     */
    private fun Fragment.list() = requireView().findViewById<RecyclerView>(R.id.recyclerView)!!

    private fun Fragment.text(id: Int) = requireView().findViewById<TextView>(id)!!.text.toString()

    private fun Fragment.click(id: Int) = requireView().findViewById<View>(id)!!.performClick()

    /** Lays the pager out, which makes it create its pages. */
    private fun Fragment.pager(): ViewPager {
        val pager = requireView().findViewById<ViewPager>(R.id.viewPager)!!
        // A fixed exact size is used because the pager gets no real layout pass in the test
        // window. idle() then runs the fragment transactions that add the pages.
        pager.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        pager.layout(0, 0, 1000, 2000)
        idle()
        return pager
    }

    /**
     * Returns the latest dialog only if it is an AlertDialog. If any other dialog was shown after
     * it, this gives null, and the waits treat that as not yet shown.
     */
    private fun alert() = ShadowDialog.getLatestDialog() as? AlertDialog

    private fun dialogMessage() = alert()!!.findViewById<TextView>(android.R.id.message)!!.text.toString()

    /**
     * Taps the positive button and idles, so whatever the button starts has run before the next
     * assertion.
     */
    private fun positive() { alert()!!.getButton(AlertDialog.BUTTON_POSITIVE).performClick(); idle() }

    /** Tab 2 with the logged-in member's cooperatives loaded. */
    private fun cooperatives(): Pair<HomeActivity, RecyclerView> {
        // Tab index 1 is the second tab, the member's cooperatives.
        val activity = openHome(loggedIn = true, tab = 1)
        val rv = (activity.screen() as KopratifListFragment).list()
        // The member belongs to two cooperatives in the server data, so waiting for that count
        // waits for the load to finish.
        waitFor { rv.adapter?.itemCount == 2 }
        return activity to rv
    }

    private fun joinDialog(screen: Fragment): DialogFragment {
        screen.click(R.id.btnAddNew)
        idle()
        // The join dialog is a child of the list screen. single() fails if no dialog or more than
        // one is open.
        return screen.childFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
    }

    /** The membership card tabs of the member's cooperative at this row, on the card tab. */
    private fun membershipCard(row: Int): Pair<HomeActivity, MembershipCardFragment> {
        val (activity, rv) = cooperatives()
        // Tapping the row opens that cooperative's detail.
        rv.holders()[row].performClick()
        (activity.screen() as KopratifDetailFragment).click(R.id.cvQrCode)
        val tabs = activity.screen() as CardTabsFragment
        tabs.pager()
        // After the pager is laid out, exactly one membership card page must be among the tabs'
        // child fragments.
        return activity to tabs.childFragmentManager.fragments.filterIsInstance<MembershipCardFragment>().single()
    }

    @Test
    fun myCooperativesListAndJoinWithACode() {
        val (activity, rv) = cooperatives()
        // The rows keep the order in which the server lists the member's cooperatives.
        assertEquals(listOf("Lagos Teachers Cooperative", "Ibadan Traders Cooperative"), rv.texts(R.id.tvOrgName))

        val join = joinDialog(activity.screen()!!)
        // An empty code is refused locally with a toast, before any request.
        join.click(R.id.btnJoin)
        assertEquals(app.getString(R.string.validation_inviationcode), ShadowToast.getTextOfLatestToast())

        join.requireView().findViewById<EditText>(R.id.edtSubject)!!.setText("JOIN-AAC")
        join.click(R.id.btnJoin)
        // The join answer arrives asynchronously and is shown in an alert, hence the wait.
        waitFor { alert()?.isShowing == true }
        assertEquals("You have joined Abuja Artisans Cooperative", dialogMessage())
        // The member's account goes as the code, beside the invitation code.
        assertEquals(server.state.members[0].s("accountid"), server.lastCalls["joinkopratif"]!!.f("code"))
        // After OK, the list reloads to three rows with the new cooperative last.
        positive()
        waitFor { rv.adapter?.itemCount == 3 }
        assertEquals("Abuja Artisans Cooperative", rv.texts(R.id.tvOrgName)[2])
    }

    @Test
    fun joiningACooperativeTwiceIsRefusedAndTheListStays() {
        val (activity, rv) = cooperatives()
        val join = joinDialog(activity.screen()!!)
        // The lower-case code still leads to Lagos Teachers Cooperative, which the member already
        // belongs to.
        join.requireView().findViewById<EditText>(R.id.edtSubject)!!.setText("join-ltc")
        join.click(R.id.btnJoin)
        waitFor { alert()?.isShowing == true }
        assertEquals("You are already a member of Lagos Teachers Cooperative", dialogMessage())
        // Counting the server's calls across the OK tap shows that dismissing the refusal sends no
        // further request.
        val calls = server.calls.size
        positive()
        idle()
        assertEquals(calls, server.calls.size)
        // The list still has its two rows.
        assertEquals(2, rv.adapter!!.itemCount)

        // Offline, adding one opens the network settings instead
        val cm = app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE) as android.net.ConnectivityManager
        // With empty network capabilities, the app sees no usable connection.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, org.robolectric.shadows.ShadowNetworkCapabilities.newInstance())
        activity.screen()!!.click(R.id.btnAddNew)
        // With no connection, tapping add-new starts the wireless settings screen instead of the
        // join dialog.
        assertEquals(android.provider.Settings.ACTION_WIRELESS_SETTINGS, shadowOf(activity).nextStartedActivity.action)
    }

    @Test
    fun cooperativeDetailLeadsToTheCardTabsAndTheBankInfo() {
        val (activity, rv) = cooperatives()
        // Row 1 is the Ibadan cooperative.
        rv.holders()[1].performClick()
        val detail = activity.screen() as KopratifDetailFragment
        assertEquals("Ibadan Traders Cooperative", detail.text(R.id.tvOrgName))
        assertEquals("ORG2-AC000001", detail.text(R.id.tvAccountId))

        // Bank lodgement opens a list of the cooperative's banks, which has one row here.
        detail.click(R.id.cvBankLodgement)
        val banks = activity.screen() as MyKopratifDetailFragment
        waitFor { banks.list().adapter?.itemCount == 1 }
        banks.click(R.id.ivInfo)
        idle()
        // The info icon shows an ErrorMessageDialog, a child of the bank screen, holding the
        // bank's note.
        val info = banks.childFragmentManager.fragments.filterIsInstance<ErrorMessageDialog>().single()
        assertEquals("Deposits are confirmed within two working days.", info.text(R.id.tvDescription))
        // Going back returns to the cooperative's detail, whose QR card opens the tabs.
        activity.onBackPressed()

        (activity.screen() as KopratifDetailFragment).click(R.id.cvQrCode)
        val tabs = activity.screen() as CardTabsFragment
        val pager = tabs.pager()
        // The pager has two pages in a fixed order: the normal QR first, then the membership card.
        assertEquals(listOf(app.getString(R.string.normal_qr), app.getString(R.string.membership_card)),
            (0..1).map { pager.adapter!!.getPageTitle(it).toString() })
        // The QR page is found by its IP-address view rather than by its class.
        val qr = tabs.childFragmentManager.fragments.first { it.view?.findViewById<View>(R.id.tvQRIpAddress) != null }
        assertEquals("MEM-ORG2-0001", qr.text(R.id.tvQrCode))
        // Both values come from the member's membership in this cooperative.
        assertEquals("10.0.0.3", qr.text(R.id.tvQRIpAddress))
    }

    @Test
    fun readyMembershipCardOpensItsImageToDownloadAndShare() {
        // Row 0 is the first cooperative, whose membership card is ready.
        val (activity, card) = membershipCard(0)
        // The card status loads asynchronously, so the test waits for "Ready" before reading.
        waitFor { card.text(R.id.tvMembershipCardStatus) == "Ready" }
        assertEquals("MC00001", card.text(R.id.tvMembershipCardRefNo))

        card.click(R.id.btnDownloadCard)
        val image = activity.screen() as MembershipCardImageFragment
        image.click(R.id.btnDownload)
        waitFor { alert()?.isShowing == true }
        assertEquals(app.getString(R.string.file_download_successfully), dialogMessage())
        // The image is saved under the app's external Download/Faqs folder, named after the
        // membership QR code.
        val file = File(File(app.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS), "Faqs"), "membercard-MEM-ORG1-0001.png")
        // A non-empty file shows that the image bytes were written.
        assertTrue(file.length() > 0)
        // Share hands the file on through the app's file provider
        positive()
        // The started intent wraps the send intent under EXTRA_INTENT.
        val share = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        // The file is shared through the packageName.fileprovider authority, with the path mapped
        // under external_files.
        assertEquals("content://${app.packageName}.fileprovider/external_files/Download/Faqs/membercard-MEM-ORG1-0001.png",
            share.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM).toString())
    }

    @Test
    fun cardRequestIsSentOnceAndTheStatusCheckedAfterIt() {
        // ORG2's membership has no card yet: the update button asks for one (update, then cardrequest)
        val (_, card) = membershipCard(1)
        // The first status check happens when the card tab opens, before the update button shows.
        waitFor { server.calls.contains("checkstatus") }
        waitFor { card.requireView().findViewById<View>(R.id.llButtons)!!.visibility == View.VISIBLE }
        card.click(R.id.btnUpdateCard)
        // Tapping update sends the update, then the card request. The status turns "Pending" with
        // the new reference.
        waitFor { card.text(R.id.tvMembershipCardStatus) == "Pending" }
        assertEquals("MC00003", card.text(R.id.tvMembershipCardRefNo))
        // The reference number is also kept in preferences under this key.
        assertEquals("MC00003", Prefs.getString("pref_membership_card_refno", ""))
        // the request is not sent again when the check answers "Pending"
        Thread.sleep(300); idle()
        // After the pause, exactly one card request has gone out.
        assertEquals(1, server.calls.count { it == "cardrequest" })
        // drop(1) skips the first matching call, made before the tap. What remains shows the tap
        // sent update, then cardrequest, then a single status check.
        assertEquals(listOf("update", "cardrequest", "checkstatus"), server.calls.filter { it in setOf("update", "cardrequest", "checkstatus") }.drop(1))
        // Once the card is pending, the update buttons are hidden.
        assertEquals(View.GONE, card.requireView().findViewById<View>(R.id.llButtons)!!.visibility)
    }

    /** The membership's collection (from its account row): statements, a statement, the payment log and its printing. */
    @Test
    fun collectionDetailLeadsToItsStatementsAndItsPaymentLogToPrint() {
        val (activity, rv) = cooperatives()
        fun collection(row: Int): CollectionDetailFragment {
            // Goes back until the list screen is current again, so the helper can be called from
            // any depth.
            while (activity.screen() !is KopratifListFragment) activity.onBackPressed()
            rv.holders()[row].performClick()
            (activity.screen() as KopratifDetailFragment).click(R.id.tvAccountId)
            // Tapping the account id opens the membership's collection detail.
            return activity.screen() as CollectionDetailFragment
        }
        var detail = collection(0)
        assertEquals("Lagos Teachers Cooperative", detail.text(R.id.tvOrgName))
        detail.click(R.id.cvStatement)
        var statements = (activity.screen() as CollectionStatementsFragment).list()
        waitFor { statements.adapter?.itemCount == 2 }
        // Statements are listed newest first, so CS0002 comes before CS0001.
        assertEquals(listOf("CS0002", "CS0001"), statements.texts(R.id.tvTransactionRef))
        // Only the row's container view answers a tap. Row 1 is CS0001, whose detail shows its
        // description.
        statements.holders()[1].findViewById<View>(R.id.cellTransactionItemContainer)!!.performClick()
        assertEquals("Building levy", activity.screen()!!.text(R.id.tvTransactionDesc))
        // The first back closes the statement detail and the second closes the statement list,
        // which leaves the collection detail.
        activity.onBackPressed(); activity.onBackPressed()

        (activity.screen() as CollectionDetailFragment).click(R.id.cvTrackingPaymentLog)
        val log = activity.screen() as PaymentLogFragment
        waitFor { log.list().adapter?.itemCount == 3 }
        // Print starts PrintOptionActivity. The collection and its three log items are passed as
        // extras keyed by their classes' simple names.
        log.click(R.id.btnPrint)
        val print = shadowOf(activity).nextStartedActivity
        assertEquals(PrintOptionActivity::class.java.name, print.component?.className)
        assertEquals(1, print.getParcelableExtra<CollectionItem>(CollectionItem::class.java.simpleName)!!.collectionId)
        assertEquals(3, print.getParcelableArrayListExtra<CollectionPaymentLogItem>(CollectionPaymentLogItem::class.java.simpleName)!!.size)

        // The other cooperative's collection: its own statement, and an empty payment log says so.
        detail = collection(1)
        detail.click(R.id.cvStatement)
        statements = (activity.screen() as CollectionStatementsFragment).list()
        waitFor { statements.adapter?.itemCount == 1 }
        assertEquals(listOf("CS0004"), statements.texts(R.id.tvTransactionRef))
        activity.onBackPressed()
        (activity.screen() as CollectionDetailFragment).click(R.id.cvTrackingPaymentLog)
        // The first collection's log made the first collectiontpl call. Waiting for a second one
        // waits for this collection's answer.
        waitFor { server.calls.count { it == "collectiontpl" } == 2 }
        val empty = activity.screen() as PaymentLogFragment
        // An empty answer shows the no-data view and leaves the list with no rows.
        waitFor { empty.requireView().findViewById<View>(R.id.tvNoDataFound)!!.visibility == View.VISIBLE }
        assertEquals(0, empty.list().adapter!!.itemCount)
    }

    @Test
    fun collectionStatementsKeepEveryUndatedLine() {
        openHome(loggedIn = true)
        // Takes the view model from Koin, the same one the screens get.
        val model = KoinJavaComponent.get<CollectionViewModel>(CollectionViewModel::class.java)
        // The input has two undated lines and one dated line.
        val grouped = model.groupByDate(listOf(CollectionStatement("a", 1, transactionDate = null),
            CollectionStatement("b", 1, transactionDate = "01.01.2020"), CollectionStatement("c", 1, transactionDate = null)))
        // Sorting the codes checks only that all three lines are kept, whatever their order.
        assertEquals(listOf("a", "b", "c"), grouped.map { it.transactionCode }.sorted())
        // The pattern true, false, true fits the two undated lines forming one group ahead of the
        // dated one, with the first line of each group flagged.
        assertEquals(listOf(true, false, true), grouped.map { it.isFirst })
    }
}
