package com.telvenor.android.savings

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.telvenor.android.model.SavingsItem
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

    private fun HomeActivity.top(): Fragment? {
        shadowOf(android.os.Looper.getMainLooper()).idle()
        return supportFragmentManager.findFragmentById(R.id.container)
    }

    private fun RecyclerView.holders(): List<View> {
        measure(0, 0); layout(0, 0, 1000, 6000)
        return (0 until adapter!!.itemCount).map { findViewHolderForAdapterPosition(it)!!.itemView }
    }

    private fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    private fun statement(code: String, date: String, amountIn: String, amountOut: String) = obj(
        "TransectionCode" to code, "savingid" to 1, "Date" to date, "Time" to "09:30", "TransectionDate" to date, "IP" to "10.0.0.9",
        "AccountingYear" to "2024", "By" to "Teller", "Description" to "Counter $code", "Member" to "Ada Okafor", "IN" to amountIn, "OUT" to amountOut)

    @Test
    fun statementsGroupedNewestFirstAndTheirDetail() {
        server.state.savingsStatements.add(statement("SS0101", "31.01.2024", "2500", "0"))
        server.state.savingsStatements.add(statement("SS0102", "31.01.2024", "0", "500"))
        val activity = openHome(loggedIn = true)
        activity.openFragment(5030, Bundle().apply {
            putParcelable(SavingsItem::class.java.simpleName, SavingsItem(1, "05.01.2023", "05.01.2023", "1", "Lagos Teachers Cooperative", "", "1"))
        })
        val detail = activity.top() as SavingDetailFragment
        assertEquals("Lagos Teachers Cooperative", detail.requireView().text(R.id.tvOrganisationName))
        detail.requireView().findViewById<View>(R.id.llHistory)!!.performClick()

        val list = activity.top() as StatementListFragment
        val rows = list.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        waitFor { rows.adapter?.itemCount == 5 }
        assertEquals(listOf("SS0101", "SS0102", "SS0003", "SS0002", "SS0001"), rows.holders().map { it.text(R.id.tvTransactionRef) })
        // the date is shown once per day
        assertEquals(listOf(View.VISIBLE, View.GONE, View.VISIBLE, View.VISIBLE, View.VISIBLE),
            rows.holders().map { it.findViewById<View>(R.id.tvDate)!!.visibility })
        assertTrue(list.requireView().text(R.id.tvGrandTotal).endsWith("17,000.00"))
        // an OUT entry is shown in red
        assertEquals(ContextCompat.getColor(app, R.color.colorRed), rows.holders()[1].findViewById<TextView>(R.id.tvAmount)!!.currentTextColor)

        rows.holders()[1].performClick()
        val entry = activity.top() as StatementDetailFragment
        assertEquals("SS0102", entry.requireView().text(R.id.tvTransactionRef))
        assertEquals("Teller", entry.requireView().text(R.id.tvAddedBy))
    }

    @Test
    fun groupingOrdersDatesAcrossMonthsAndYears() {
        openHome(loggedIn = true)
        val model = KoinJavaComponent.get<SavingsViewModel>(SavingsViewModel::class.java)
        fun s(code: String, date: String?) = SavingsStatement(code, 1, transectionDate = date)
        val grouped = model.groupByDate(listOf(s("a", "28.02.2023"), s("b", "01.03.2023"), s("c", null), s("d", "15.01.2024"),
            s("e", "01.03.2023"), s("f", null)))
        assertEquals(listOf("d", "b", "e", "a", "c", "f"), grouped.map { it.transectionCode })
        assertEquals(listOf(true, true, false, true, true, false), grouped.map { it.isFirst })
    }
}
