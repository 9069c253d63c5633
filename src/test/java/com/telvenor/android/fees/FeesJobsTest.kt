/*
 * Walks the school-fee screens end to end, starting from the home screen's tools list, and checks
 * what each screen shows against the stub server's seeded schools, children, bills and payments.
 * Each test taps rows or menu cards to move through a chain of fragments. It waits for each screen
 * and for its list to fill, then reads text from row views by id. The pay-now test flips the
 * server's paid flag between two submits, so the same billing URL first fails and then succeeds.
 * Server state, navigation helpers and menu positions come from FeesTestBase.
 */
package com.telvenor.android.fees

import android.content.Intent
import android.os.Environment
import android.view.View
import com.telvenor.android.presentation.home.fees.ChildDetailFragment
import com.telvenor.android.presentation.home.fees.DetailFragment
import com.telvenor.android.presentation.home.fees.OptionalPaymentFragment
import com.telvenor.android.presentation.home.fees.SchoolDetailFragment
import com.telvenor.android.presentation.home.fees.SchoolListFragment
import com.telvenor.android.presentation.home.fees.StatementDetailFragment
import com.telvenor.android.presentation.home.fees.StatementFragment
import com.telvenor.android.presentation.home.fees.StatementsFragment
import com.telvenor.android.presentation.home.fees.GrandStatementsFragment
import com.telvenor.android.presentation.home.savings.ToolsFragment
import com.telvenor.gopaymepublic.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.io.File

/** One test a job of the school-fee screens, from the home screen's tools tab. */
class FeesJobsTest : FeesTestBase() {

    @Test
    fun schoolsLeadToTheirChildrenAndTheChildsMenu() {
        // Logged out, Schools must stop at an error toast instead of opening the list. The next
        // call, with the flag left at its default, is expected to get through.
        openTools(loggedIn = false)
        waitForScreen<ToolsFragment>().list().tapMenuAt(TOOL_SCHOOLS)
        assertEquals(string(R.string.error_login), toast())

        openTools()
        waitForScreen<ToolsFragment>().list().tapMenuAt(TOOL_SCHOOLS)
        val schools = waitForScreen<SchoolListFragment>()
        // The list fills from the server after the screen appears, so rows are read only once both
        // schools are there.
        waitFor { schools.list().adapter?.itemCount == 2 }
        assertEquals("Unity Secondary School", schools.list().at(0).text(R.id.tvLine1))
        // The second school is the one with a single child, Kemi, as its detail screen shows
        // below.
        assertEquals("Record(s): 1", schools.list().at(1).text(R.id.tvLine4))
        // The logos are fetched once and kept for the list to show offline.
        assertTrue(File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "General/school2.png").length() > 0)
        // The logos are already stored by now, yet the download button still has to finish and
        // report success, which arrives later as a toast.
        schools.click(R.id.ivDownload)
        waitFor { toast() == string(R.string.download_successfully) }
        schools.list().tapAt(1)
        val school = waitForScreen<SchoolDetailFragment>()
        assertEquals("Bright Stars Primary", school.text(R.id.tvTitle1))
        waitFor { school.list().adapter?.itemCount == 1 }
        assertEquals("Okafor Kemi", school.list().at(0).text(R.id.tvLine1))
        assertEquals("Class: Primary 4", school.list().at(0).text(R.id.tvLine3))
        school.list().tapAt(0)
        val child = waitForScreen<ChildDetailFragment>()
        assertEquals("EP-2001", child.text(R.id.tvTitle1Value))
        // Five menu entries, one for each MENU_ position from 0 to 4 in FeesTestBase.
        assertEquals(5, child.list().adapter!!.itemCount)
        assertEquals(string(R.string.grand_statements), child.list().at(MENU_GRAND_STATEMENTS).text(R.id.tvTitle))
    }

    @Test
    fun payingATermsFeeOpensTheBillingPageAndRefreshesTheBalance() {
        // openPayNow returns only once term 1 shows Tobi's current-year balance of 25000. Term 2
        // is still unpaid at 45000.
        val pay = openPayNow()
        assertEquals(money(45000), pay.text(R.id.tvTerm2Balance))
        pay.spinner(R.id.spinnerTerm).pick(2) // term 1, balance 25000
        pay.type(R.id.edtAmount, "30000")
        pay.click(R.id.btnContinue)
        // 30000 is above term 1's balance of 25000, so the screen stops with an alert and opens no
        // billing page.
        assertEquals("Amount should be less then " + money(25000), waitForAlert())
        answerAlert()

        pay.type(R.id.edtAmount, "15000")
        pay.click(R.id.btnContinue)
        // The query the screen builds for a single term: annual=0 with the term number, feetype=1
        // for the compulsory bill, and the amount as typed. The parameter names are exactly what
        // the screen sends.
        val url = PAY_URL + "by=CS1&studnetid=1&ayear=2024/2025&annual=0&term=1&feetype=1&amount=15000"
        // The server has not marked the bill paid yet, so the billing page ends in the failure
        // alert.
        assertEquals(string(R.string.payment_failed), runBillingPage(url))
        answerAlert()

        // The amount field still holds 15000, so the next click requests the same URL, and this
        // time the server reports it paid.
        server.state.paid = true
        pay.click(R.id.btnContinue)
        assertEquals(string(R.string.payment_successfully), runBillingPage(url))
        answerAlert()
        // After a success the bill is fetched again: the term 1 balance goes from 25000 to 10000,
        // and paid goes from 20000 to 35000 (45000 in all).
        waitFor { pay.text(R.id.tvTerm1Balance) == money(10000) }
        assertEquals(money(35000), pay.text(R.id.tvTerm1Paid))
        assertEquals("", pay.text(R.id.edtAmount))
    }

    @Test
    fun statementsGroupPaymentsByDateNewestFirstAndOpenTheirInvoices() {
        // MENU_STATEMENTS opens the payment history of the first child of the first school.
        openChild().list().tapMenuAt(MENU_STATEMENTS)
        val statements = waitForScreen<StatementsFragment>()
        // The current year, 2024/2025, has exactly two payments.
        waitFor { statements.list().adapter?.itemCount == 2 }
        // Both payments of 2024/2025 were made on 09.09.2024: the date shows once, on the newer.
        assertEquals("FP0004", statements.list().at(0).text(R.id.tvTransactionRef))
        assertEquals(View.VISIBLE, statements.list().at(0).findViewById<View>(R.id.tvDate)!!.visibility)
        assertEquals(View.GONE, statements.list().at(1).findViewById<View>(R.id.tvDate)!!.visibility)

        // Changing the year replaces the rows in place, so the test waits on the first reference
        // instead of on the count.
        statements.spinner(R.id.spinnerAYear).pick(1) // 2023/2024
        waitFor { statements.list().at(0).text(R.id.tvTransactionRef) == "FP0002" }
        assertEquals("FP0001", statements.list().at(1).text(R.id.tvTransactionRef))
        // The second 2023/2024 row shows its own date, so its date differs from that of FP0002
        // above it.
        assertEquals(View.VISIBLE, statements.list().at(1).findViewById<View>(R.id.tvDate)!!.visibility)
        statements.list().tapAt(1)
        val detail = waitForScreen<StatementDetailFragment>()
        assertEquals("Tuition term 1", detail.text(R.id.tvTransactionDesc))
        assertEquals(money(40000), detail.text(R.id.tvAmount))
        // The invoice opens outside the app as a view intent whose data is the server's files URL
        // for that payment reference.
        detail.click(R.id.llInvoicePDF)
        val opened = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(server.baseUrl + "files/invoice-FP0001.pdf", opened.dataString)
    }

    @Test
    fun grandCompulsoryAndOptionalStatementsLeadToTheFeeDetail() {
        val child = openChild()
        // One row is expected per academic year the child has a bill for; the first row is JSS1 in
        // 2023/2024.
        child.list().tapMenuAt(MENU_GRAND_STATEMENTS)
        val grand = waitForScreen<GrandStatementsFragment>()
        waitFor { grand.list().adapter?.itemCount == 2 }
        assertEquals("Class: JSS1 | AYear : 2023/2024", grand.list().at(0).text(R.id.textClass))
        assertEquals("Balance: " + money(40000), grand.list().at(0).text(R.id.textBalance))
        assertEquals("Paid: " + money(28000), grand.list().at(1).text(R.id.textPaid))
        // Back returns to the child's menu, the screen the next step waits for.
        home.onBackPressed()

        waitForScreen<ChildDetailFragment>().list().tapMenuAt(MENU_COMPULSORY)
        val compulsory = waitForScreen<StatementFragment>()
        waitFor { compulsory.list().adapter?.itemCount == 1 }
        // The row shows term 1's full fee of 45000. The header balance of 25000 means 20000 was
        // paid, which the detail screen confirms.
        assertEquals("Term1 : " + money(45000), compulsory.list().at(0).text(R.id.tvTerm1))
        assertEquals(money(25000), compulsory.text(R.id.tvTerm1Balance))
        compulsory.list().tapAt(0)
        val fee = waitForScreen<DetailFragment>()
        assertEquals(money(20000), fee.text(R.id.tvDetailTerm1Paid))
        assertEquals(money(45000), fee.text(R.id.tvDetailTerm3Balance))
        // Two backs: from the fee detail to the compulsory statement, then to the child's menu.
        home.onBackPressed()
        home.onBackPressed()

        waitForScreen<ChildDetailFragment>().list().tapMenuAt(MENU_OPTIONAL)
        val optional = waitForScreen<OptionalPaymentFragment>()
        // Two optional fees, school bus and lunch, in that order.
        waitFor { optional.list().adapter?.itemCount == 2 }
        assertEquals("School bus", optional.list().at(0).text(R.id.tvFeeName))
        optional.list().tapAt(1)
        val lunch = waitForScreen<DetailFragment>()
        assertEquals("Lunch", lunch.text(R.id.tvTitle))
        // Lunch is 12000 a term, so the total of 36000 covers three terms.
        assertEquals(money(36000), lunch.text(R.id.tvTotalAmount))
        assertTrue(lunch.requireView().findViewById<View>(R.id.llTitles)!!.visibility == View.VISIBLE)
    }
}
