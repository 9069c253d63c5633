package com.telvenor.android.fees

import android.os.Looper
import android.view.View
import android.widget.Spinner
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.telvenor.android.cards.CardsTestBase
import com.telvenor.android.presentation.home.fees.ChildDetailFragment
import com.telvenor.android.presentation.home.fees.FeePaymentFragment
import com.telvenor.android.presentation.home.fees.SchoolDetailFragment
import com.telvenor.android.presentation.home.fees.SchoolListFragment
import com.telvenor.android.presentation.home.savings.ToolsFragment
import com.telvenor.android.presentation.utility.formatAmount
import com.telvenor.gopaymepublic.R
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Opens the school screens the way a user does: the home screen's tools tab, then Schools, a
 * school and its child. Seed: member 1 has Tobi (school 1, JSS2 in 2024/2025, the current year)
 * and Kemi (school 2).
 */
abstract class FeesTestBase : CardsTestBase() {

    /** Tools → schools → the school at [school] → its first child: the child's menu. */
    fun openChild(school: Int = 0): ChildDetailFragment {
        openTools()
        waitForScreen<ToolsFragment>().list().tapMenuAt(TOOL_SCHOOLS)
        val schools = waitForScreen<SchoolListFragment>()
        waitFor { schools.list().adapter?.itemCount == 2 }
        schools.list().tapAt(school)
        val children = waitForScreen<SchoolDetailFragment>()
        waitFor { children.list().adapter?.itemCount == 1 }
        children.list().tapAt(0)
        return waitForScreen()
    }

    /** The pay-now screen of Tobi, once the current year's compulsory bill is shown. */
    fun openPayNow(): FeePaymentFragment {
        openChild().list().tapMenuAt(MENU_PAY_NOW)
        val pay = waitForScreen<FeePaymentFragment>()
        waitFor { pay.text(R.id.tvTerm1Balance) == money(25000) }
        // the fee type and the year each ask for the bill when first shown: let every answer arrive first
        val http = org.koin.core.context.GlobalContext.get().get<okhttp3.OkHttpClient>()
        waitFor { http.dispatcher.runningCallsCount() == 0 && http.dispatcher.queuedCallsCount() == 0 }
        Thread.sleep(100)
        waitFor { pay.text(R.id.tvTerm1Balance) == money(25000) }
        return pay
    }

    /** The row at [position], scrolled into view first: the test screen holds few rows. */
    fun RecyclerView.at(position: Int): View {
        scrollToPosition(position)
        return row(position)
    }

    fun RecyclerView.tapAt(position: Int) = at(position).performClick()

    /** Taps a row of a menu list (ImageItemAdapter rows answer on their card view). */
    fun RecyclerView.tapMenuAt(position: Int) = at(position).findViewById<View>(R.id.cardView)!!.performClick()

    fun Fragment.spinner(id: Int): Spinner = requireView().findViewById<Spinner>(id)!!

    /** Picks a spinner entry and lets the layout pass report the choice to its listener. */
    fun Spinner.pick(position: Int) {
        setSelection(position)
        repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }
    }

    fun money(amount: Int) = amount.toString().formatAmount()

    /** The payment page the screen opened last (null when it opened none). */
    fun startedPaymentUrl(): String? = shadowOf(home).nextStartedActivityForResult?.intent?.getStringExtra("url")

    companion object {
        // Positions in the tools list and the child's menu, as the screens build them.
        const val TOOL_SCHOOLS = 0
        const val MENU_PAY_NOW = 0
        const val MENU_STATEMENTS = 1
        const val MENU_GRAND_STATEMENTS = 2
        const val MENU_COMPULSORY = 3
        const val MENU_OPTIONAL = 4
        const val PAY_URL = "http://127.0.0.1:8089/portal/epay?"
    }
}
