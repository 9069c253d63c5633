/*
 * Walks a member's savings screens inside HomeActivity against stub server data. The member list
 * leads to a cooperative, its saving, and then the statement list, payment log or statement
 * detail. Each step clicks a row or view and reads the fragment now on top. Statements are checked
 * for order, grouping by day, grand total and colour, and a return trip through the back stack
 * must show the same rows again. The view model's date grouping is also called directly with dates
 * across months, years and missing dates.
 */
package com.telvenor.android.savings

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import android.widget.ImageView
import com.telvenor.android.model.PaymentLog
import com.telvenor.android.model.SavingsItem
import com.telvenor.android.presentation.home.collections.KopratifDetailFragment
import com.telvenor.android.presentation.home.savings.detail.PaymentLogFragment
import com.telvenor.android.presentation.printoption.PrintOptionActivity
import com.telvenor.android.model.SavingsStatement
import com.telvenor.android.presentation.home.HomeActivity
import com.telvenor.android.presentation.home.savings.SavingsViewModel
import com.telvenor.android.presentation.home.savings.detail.SavingDetailFragment
import com.telvenor.android.presentation.home.savings.detail.StatementDetailFragment
import com.telvenor.android.presentation.home.savings.detail.StatementListFragment
import com.telvenor.android.testing.AppTest
import com.telvenor.gopaymepublic.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.java.KoinJavaComponent
import org.robolectric.Shadows.shadowOf
import stubserver.obj

/**
 * A savings account: its detail, its statements (totals, grouped by date, newest first) and a
 * statement's detail.
 */
class SavingsTest : AppTest() {

    private fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    /**
     * Builds a stub statement for saving 1. The same date fills both Date and TransectionDate, and
     * money in and out are the IN and OUT strings.
     */
    private fun statement(code: String, date: String, amountIn: String, amountOut: String) = obj(
        "TransectionCode" to code, "savingid" to 1, "Date" to date, "Time" to "09:30", "TransectionDate" to date, "IP" to "10.0.0.9",
        "AccountingYear" to "2024", "By" to "Teller", "Description" to "Counter $code", "Member" to "Ada Okafor", "IN" to amountIn, "OUT" to amountOut)

    /** My cooperatives (tab 2) → the membership → its saving ref row → the savings detail. */
    private fun openSaving(activity: HomeActivity, cooperative: String = "Lagos Teachers Cooperative"): SavingDetailFragment {
        val rv = activity.screen()!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        // The logged-in member has two memberships, and the click waits for both to load.
        waitFor { rv.adapter?.itemCount == 2 }
        // Picks the row whose nested texts include the cooperative's name, wherever in the row
        // layout that name sits.
        rv.holders().first { row -> row.texts().contains(cooperative) }.performClick()
        val coop = activity.screen() as KopratifDetailFragment
        coop.requireView().findViewById<View>(R.id.tvSavingRef)!!.performClick()
        val detail = activity.screen() as SavingDetailFragment
        assertEquals(cooperative, detail.requireView().text(R.id.tvOrganisationName))
        return detail
    }

    /** The rows of the statements list shown now, once it holds this many, and its grand total. */
    private fun shownStatements(activity: HomeActivity, rowCount: Int): Pair<RecyclerView, String> {
        val list = activity.screen() as StatementListFragment
        val rows = list.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        waitFor { rows.adapter?.itemCount == rowCount }
        // Returns the list together with the grand total text, so a later visit can be compared
        // with this one.
        return rows to list.requireView().text(R.id.tvGrandTotal)
    }

    private fun HomeActivity.statementsAgain(rowCount: Int) =
        shownStatements(this, rowCount).let { (rows, total) -> rows.texts(R.id.tvTransactionRef) to total }

    /**
     * Collects texts depth first. A TextView gives its own text; a ViewGroup gives its children's
     * texts in order; any other view gives nothing.
     */
    private fun View.texts(): List<String> =
        if (this is TextView) listOf(text.toString()) else (this as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).texts() } } ?: emptyList()

    @Test
    fun statementsGroupedNewestFirstAndTheirDetail() {
        // Both added statements share one date and join the stub's three statements for this
        // saving, so five rows are expected.
        server.state.savingsStatements.add(statement("SS0101", "31.01.2024", "2500", "0"))
        server.state.savingsStatements.add(statement("SS0102", "31.01.2024", "0", "500"))
        val activity = openHome(loggedIn = true, tab = 1)
        openSaving(activity).requireView().findViewById<View>(R.id.llHistory)!!.performClick()

        val (rows, total) = shownStatements(activity, 5)
        // Entries of the same day keep the order they were added in, so SS0101 comes before
        // SS0102.
        assertEquals(listOf("SS0101", "SS0102", "SS0003", "SS0002", "SS0001"), rows.holders().map { it.text(R.id.tvTransactionRef) })
        // the date is shown once per day
        assertEquals(listOf(View.VISIBLE, View.GONE, View.VISIBLE, View.VISIBLE, View.VISIBLE),
            rows.holders().map { it.findViewById<View>(R.id.tvDate)!!.visibility })
        // Only the formatted end of the total is checked, with thousands separators and two
        // decimals.
        assertTrue(total.endsWith("17,000.00"))
        val first = rows.texts(R.id.tvTransactionRef) to total
        // an OUT entry is shown in red
        assertEquals(ContextCompat.getColor(app, R.color.colorRed), rows.holders()[1].findViewById<TextView>(R.id.tvAmount)!!.currentTextColor)

        rows.holders()[1].performClick()
        val entry = activity.screen() as StatementDetailFragment
        assertEquals("SS0102", entry.requireView().text(R.id.tvTransactionRef))
        assertEquals("Teller", entry.requireView().text(R.id.tvAddedBy))

        // back from a statement, the list shows the same rows and totals again
        activity.onBackPressed()
        assertEquals(first, activity.statementsAgain(5))

        // the other membership's saving: its statements, then opened again
        repeat(3) { activity.onBackPressed() }
        openSaving(activity, "Ibadan Traders Cooperative").requireView().findViewById<View>(R.id.llHistory)!!.performClick()
        val other = activity.statementsAgain(1)
        assertTrue(other.second.endsWith("5,000.00"))
        activity.onBackPressed()
        (activity.screen() as SavingDetailFragment).requireView().findViewById<View>(R.id.llHistory)!!.performClick()
        // Reopening the other saving's statements must show its own single row and total, not rows
        // kept from the first saving.
        assertEquals(other, activity.statementsAgain(1))
    }

    @Test
    fun paymentLogAndItsReceipt() {
        val activity = openHome(loggedIn = true, tab = 1)
        openSaving(activity).requireView().findViewById<View>(R.id.llSettings)!!.performClick()
        val log = activity.screen() as PaymentLogFragment
        val rows = log.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        waitFor { rows.adapter?.itemCount == 3 }
        // a payment with status 0 is marked as missed
        assertEquals(listOf(R.drawable.ic_right, R.drawable.ic_right, R.drawable.ic_wrong), rows.holders().map {
            shadowOf(it.findViewById<ImageView>(R.id.ivStatus)!!.drawable).createdFromResId })

        log.requireView().findViewById<View>(R.id.btnPrint)!!.performClick()
        val print = shadowOf(activity).nextStartedActivity
        assertEquals(PrintOptionActivity::class.java.name, print.component?.className)
        // The print intent carries the saving and all three payments under the keys PrintTest uses
        // to build its own print screen.
        assertEquals(1, print.getParcelableExtra<SavingsItem>(SavingsItem::class.java.simpleName)!!.savingId)
        assertEquals(3, print.getParcelableArrayListExtra<PaymentLog>(PaymentLog::class.java.simpleName)!!.size)
    }

    @Test
    fun groupingOrdersDatesAcrossMonthsAndYears() {
        openHome(loggedIn = true)
        // The view model comes from Koin, which has been started once the home screen is open.
        val model = KoinJavaComponent.get<SavingsViewModel>(SavingsViewModel::class.java)
        fun s(code: String, date: String?) = SavingsStatement(code, 1, transectionDate = date)
        val grouped = model.groupByDate(listOf(s("a", "28.02.2023"), s("b", "01.03.2023"), s("c", null), s("d", "15.01.2024"),
            s("e", "01.03.2023"), s("f", null)))
        // Dates are read as dd.MM.yyyy and sorted newest first: d in 2024, then b and e on
        // 01.03.2023, then a. Same-date entries keep their input order, and the two null dates
        // come last.
        assertEquals(listOf("d", "b", "e", "a", "c", "f"), grouped.map { it.transectionCode })
        // isFirst marks the first entry of each date group. b starts the 01.03.2023 group and e
        // does not; c starts the group with no date and f does not.
        assertEquals(listOf(true, true, false, true, true, false), grouped.map { it.isFirst })
    }
}
