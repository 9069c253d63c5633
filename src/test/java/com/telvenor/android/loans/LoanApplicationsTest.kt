/*
 * Checks the loan-applications tabs and the screens reached from them, using the stub server's
 * seed: one application in each of the pending, in-progress and rejected tabs, and a running loan
 * with three statement lines and three payment-log entries. Tests move by tapping rows and cards,
 * go back with home.onBackPressed, and compare fragment identity to confirm the earlier screen
 * came back. The print test inspects the extras of the activity the log screen starts.
 */
package com.telvenor.android.loans

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.telvenor.android.model.Loan
import com.telvenor.android.model.LoansPaymentLogItem
import com.telvenor.android.presentation.home.loandocument.LoanTabsFragment
import com.telvenor.gopaymepublic.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Loan applications (5046) in their three tabs, the application detail and the running loan's screens. */
class LoanApplicationsTest : LoansTestBase() {

    @Test
    fun applicationsAreCountedPerTabAndOpenTheirDetail() {
        val tabs = fromSettings(R.string.loan_application)
        assertTrue(tabs is LoanTabsFragment)
        val titles = tabs.v<TabLayout>(R.id.tabLayout)
        // The tab titles carry their counts after a newline, and they change only once the
        // applications have loaded.
        waitFor {
            titles.getTabAt(0)?.text == "Pending\n(1)" && titles.getTabAt(1)?.text == "In-Progress\n(1)" &&
                titles.getTabAt(2)?.text == "Rejected\n(1)"
        }

        // The tab keys "1", "2" and "3" are used here for pending, in-progress and rejected.
        tabs.tab("1").v<RecyclerView>(R.id.recyclerView).tapRow(0)
        val pending = top()
        assertEquals("LN00005", pending.v<TextView>(R.id.tvLoanCode).text.toString())
        assertEquals("Ibadan Traders Cooperative", pending.v<TextView>(R.id.tvOrganisation).text.toString())

        home.onBackPressed()
        // Back must return the same tabs instance, not a rebuilt one.
        waitFor { top() === tabs }
        tabs.tab("3").v<RecyclerView>(R.id.recyclerView).tapRow(0)
        assertEquals("LN00003", top().v<TextView>(R.id.tvLoanCode).text.toString())
        // A rejected application's detail shows its guarantor by name.
        assertEquals("Bayo Adeyemi", top().v<TextView>(R.id.tvGuarantor1).text.toString())
    }

    @Test
    fun runningLoanShowsItsStatementAndPaymentLogAndPrintsTheLog() {
        val tabs = fromSettings(R.string.loan_application)
        val running = tabs.tab("2").v<RecyclerView>(R.id.recyclerView)
        // The in-progress tab holds the one running loan.
        waitFor { running.count() == 1 }
        running.tapRow(0)
        val loan = top()
        assertEquals("LN00001", loan.v<TextView>(R.id.tvSavingRef).text.toString())

        loan.tap(R.id.cvStatement)
        val statement = top()
        val lines = statement.v<RecyclerView>(R.id.recyclerView)
        waitFor { lines.count() == 3 }
        lines.tapRow(0)
        assertEquals("LS0003", top().v<TextView>(R.id.tvTransactionRef).text.toString())

        // Two backs: from the statement line's detail, then from the statement, to the loan
        // screen.
        home.onBackPressed()
        home.onBackPressed()
        waitFor { top() === loan }
        loan.tap(R.id.cvTrackingPaymentLog)
        val log = top()
        val payments = log.v<RecyclerView>(R.id.recyclerView)
        waitFor { payments.count() == 3 }
        log.tap(R.id.btnPrint)
        val print = shadowOf(home).nextStartedActivity
        // Printing starts the print-option activity, with the loan and its log items stored under
        // their classes' simple names.
        assertEquals("com.telvenor.android.presentation.printoption.PrintOptionActivity", print.component?.className)
        assertEquals("LN00001", print.getParcelableExtra<Loan>(Loan::class.java.simpleName)?.loanCode)
        assertEquals(3, print.getParcelableArrayListExtra<LoansPaymentLogItem>(LoansPaymentLogItem::class.java.simpleName)?.size)
        // Every item in the log belongs to loan 1.
        assertTrue(print.getParcelableArrayListExtra<LoansPaymentLogItem>(LoansPaymentLogItem::class.java.simpleName)!!.all { it.loanId == 1 })
    }
}
