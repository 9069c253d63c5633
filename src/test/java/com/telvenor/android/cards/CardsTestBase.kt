package com.telvenor.android.cards

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.telvenor.android.MyApplication
import com.telvenor.android.presentation.home.HomeActivity
import com.telvenor.android.presentation.home.PaymentActivity
import com.telvenor.android.presentation.home.card.CardDetailFragment
import com.telvenor.android.presentation.home.card.UsersCardFragment
import com.telvenor.android.presentation.home.savings.ToolsFragment
import com.telvenor.android.testing.AppTest
import com.telvenor.gopaymepublic.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.URL

/**
 * Opens the tools tab of the home screen the way a user does (the bottom navigation's third tab)
 * and walks the card screens from there.
 */
abstract class CardsTestBase : AppTest() {

    lateinit var home: HomeActivity
    private val opened = mutableListOf<ActivityController<HomeActivity>>()

    /**
     * The screens' local-broadcast receivers live in a process-wide LocalBroadcastManager, which
     * outlasts a test's Application: the home screens are stopped so that no later test reaches them.
     */
    @After
    fun closeHome() {
        opened.forEach { runCatching { it.pause().stop().destroy() } }
    }

    /** The home screen, then a tap on the tools tab, which restarts home on that tab. */
    fun openTools(loggedIn: Boolean = true) {
        if (loggedIn) logIn()
        MyApplication.setSessionState(0)
        val first = Robolectric.buildActivity(HomeActivity::class.java).also { opened += it }.setup().get()
        first.findViewById<BottomNavigationView>(R.id.navigation)!!.selectedItemId = R.id.bottom_nav_menu3
        val next = shadowOf(first).nextStartedActivity
        home = Robolectric.buildActivity(HomeActivity::class.java, next).also { opened += it }.setup().get()
        waitFor { screen() is ToolsFragment }
    }

    fun screen(): Fragment? = home.supportFragmentManager.findFragmentById(R.id.container)

    inline fun <reified T : Fragment> waitForScreen(): T {
        waitFor { screen() is T && screen()!!.view != null }
        return screen() as T
    }

    fun Fragment.list(id: Int = R.id.recyclerView): RecyclerView = requireView().findViewById<RecyclerView>(id)!!

    /** The row at that position, scrolled into view first (the test screen is small). */
    fun RecyclerView.row(position: Int): View {
        waitFor { (adapter?.itemCount ?: 0) > position }
        scrollToPosition(position)
        measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        layout(left, top, right, bottom)
        waitFor { findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Taps a row of a menu list (ImageItemAdapter rows answer on their card view). */
    fun RecyclerView.tapMenu(position: Int) {
        row(position).findViewById<View>(R.id.cardView)!!.performClick()
    }

    fun RecyclerView.tapRow(position: Int) {
        row(position).performClick()
    }

    fun View.text(id: Int): String = findViewById<TextView>(id)!!.text.toString()

    fun Fragment.text(id: Int): String = requireView().text(id)

    fun Fragment.click(id: Int) {
        requireView().findViewById<View>(id)!!.performClick()
    }

    fun Fragment.type(id: Int, text: String) {
        requireView().findViewById<TextView>(id)!!.text = text
    }

    /** The latest alert shown (the loading dialog is not one). */
    fun alert(): AlertDialog? = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().lastOrNull { it.isShowing }

    fun alertText(): String = alert()!!.findViewById<TextView>(android.R.id.message)!!.text.toString()

    fun waitForAlert(): String {
        waitFor { alert() != null }
        return alertText()
    }

    fun answerAlert(which: Int = AlertDialog.BUTTON_POSITIVE) {
        alert()!!.getButton(which).performClick()
        waitFor { true }
    }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    fun string(id: Int): String = app.getString(id)

    /** Tools → my e-cards → the first active card's detail. */
    fun openFirstCard(): CardDetailFragment {
        openTools()
        waitForScreen<ToolsFragment>().list().tapMenu(TOOL_MY_ECARDS)
        val cards = waitForScreen<UsersCardFragment>()
        val active = cards.childFragmentManager.fragments.first { it.arguments?.getString("status") == "1" }
        waitFor { active.list().adapter?.itemCount == 1 }
        active.list().tapRow(0)
        return waitForScreen()
    }

    /** Delivers the result of the activity that the screen started last. */
    fun answerStartedActivity(resultCode: Int = Activity.RESULT_OK, data: Intent? = null): Intent {
        val started = shadowOf(home).nextStartedActivityForResult
        shadowOf(home).receiveResult(started.intent, resultCode, data)
        waitFor { true }
        return started.intent
    }

    /**
     * Runs PaymentActivity on the intent the screen started. Robolectric's web view runs no page,
     * so the billing page is fetched from the stand-in and the address it leads on to is handed to
     * the web view's client, as a loading page would.
     */
    fun runBillingPage(expectedUrl: String): String {
        val started = shadowOf(home).nextStartedActivityForResult
        val url = started.intent.getStringExtra("url")!!
        assertEquals(expectedUrl, url)
        val payment = Robolectric.buildActivity(PaymentActivity::class.java, started.intent).setup().get()
        val webView = payment.findViewById<WebView>(R.id.webView)!!
        assertEquals(url, shadowOf(webView).lastLoadedUrl)
        val next = Regex("href=\"([^\"]+)\"").find(URL(url).readText())!!.groupValues[1]
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, request(next))
        assertTrue(payment.isFinishing)
        shadowOf(home).receiveResult(started.intent, shadowOf(payment).resultCode, shadowOf(payment).resultIntent)
        return waitForAlert()
    }

    /** A main-frame request for this address, as the web view hands its client. */
    fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = true
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders(): Map<String, String> = emptyMap()
    }

    companion object {
        // Positions in the tools list and the card menu, as the screens build them.
        const val TOOL_MERCHANTS = 1
        const val TOOL_MY_ECARDS = 2
        const val TOOL_SHARED_BY_ME = 3
        const val TOOL_SHARED_WITH_ME = 4
        const val MENU_STATEMENTS = 0
        const val MENU_CHANGE_PIN = 1
        const val MENU_BLOCK = 2
        const val MENU_SETTINGS = 3
        const val MENU_SHARE = 4
        const val MENU_PAY = 5
    }
}
