/*
 * Checks the checks the pay-now screen makes before it opens a billing page, and which academic
 * year the fee screens select first. Each test seeds or edits the stub server's state, opens the
 * screen through FeesTestBase, sets the spinners and the amount, then clicks continue. It then
 * asserts the alert or toast text and whether a payment page was started. startedPaymentUrl reads
 * the url extra of the next activity started for a result, so null means the submit stopped before
 * any page.
 */
package com.telvenor.android.fees

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.telvenor.android.presentation.home.fees.StatementFragment
import com.telvenor.gopaymepublic.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import stubserver.obj
import stubserver.put

/** The amount rules of the pay-now screen and the year the fee screens start on. */
class FeesRulesTest : FeesTestBase() {

    @Test
    fun anAnnualPaymentMustEqualTheSumOfTheTermBalances() {
        // Position 1 of the term spinner is the annual choice.
        val pay = openPayNow()
        pay.spinner(R.id.spinnerTerm).pick(1) // annual
        // For annual, the screen fills in the sum of the balances and locks the field: 25000 +
        // 45000 + 45000 = 115000 for the current year.
        assertEquals("115000", pay.text(R.id.edtAmount))
        assertFalse(pay.requireView().findViewById<View>(R.id.edtAmount)!!.isEnabled)
        // The locked field can still be set from code, which shows that an amount other than the
        // exact sum is refused.
        pay.type(R.id.edtAmount, "100000")
        pay.click(R.id.btnContinue)
        assertEquals("Amount should be equal to " + money(115000), waitForAlert())
        answerAlert()
        assertNull(startedPaymentUrl())

        pay.type(R.id.edtAmount, "115000")
        pay.click(R.id.btnContinue)
        // An annual payment sends annual=1 and an empty term.
        assertEquals(PAY_URL + "by=CS1&studnetid=1&ayear=2024/2025&annual=1&term=&feetype=1&amount=115000", startedPaymentUrl())
    }

    @Test
    fun theInstalmentMinimumAppliesOnlyWhileTheBalanceIsAboveIt() {
        // 38000 of term 2's 45000 paid: a balance of 7000, below the school's minimum of 10000.
        server.state.feePayments.add(obj("code" to "FP0100", "_feeid" to "2", "childid" to "1", "ayear" to "2024/2025",
            "term" to "2", "amount" to "38000", "date" to "10.01.2025", "time" to "10:00"))
        val pay = openPayNow()
        pay.spinner(R.id.spinnerTerm).pick(2) // term 1, balance 25000
        pay.type(R.id.edtAmount, "5000")
        pay.click(R.id.btnContinue)
        // Term 1's balance of 25000 is above the minimum of 10000, so 5000 is refused.
        assertEquals("The amount should be 10000 or greater.", waitForAlert())
        answerAlert()
        assertNull(startedPaymentUrl())

        // Term 2's balance of 7000 is below the minimum, so the minimum no longer applies and 5000
        // goes through.
        pay.spinner(R.id.spinnerTerm).pick(3) // term 2, balance 7000
        pay.type(R.id.edtAmount, "5000")
        pay.click(R.id.btnContinue)
        assertEquals(PAY_URL + "by=CS1&studnetid=1&ayear=2024/2025&annual=0&term=2&feetype=1&amount=5000", startedPaymentUrl())
    }

    @Test
    fun aPaidTermAsksNothingMoreAndStopsTheSubmit() {
        val pay = openPayNow()
        pay.spinner(R.id.spinnerAYear).pick(1) // 2023/2024: terms 1 and 2 paid
        // The bill for the chosen year is fetched again, so the test waits until term 1 shows a
        // balance of 0 before it goes on.
        waitFor { pay.text(R.id.tvTerm1Balance) == money(0) }
        pay.spinner(R.id.spinnerTerm).pick(3) // term 2
        pay.type(R.id.edtAmount, "100")
        // Once the term's balance is 0, any amount is refused with the already-paid alert.
        pay.click(R.id.btnContinue)
        assertEquals(string(R.string.fee_already_paid), waitForAlert())
        answerAlert()
        assertNull(startedPaymentUrl())
    }

    @Test
    fun optionalFeesNeedAFeeATermAndAnAmountAboveZero() {
        val pay = openPayNow()
        // Fee type position 1 switches to optional fees, which lists the school's fees to choose
        // from.
        pay.spinner(R.id.spinnerFeeType).pick(1)
        val fees = pay.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        waitFor { fees.adapter?.itemCount == 2 }
        val term = pay.spinner(R.id.spinnerTerm)
        // Choosing a term before a fee gives a toast and puts the term spinner back to its first
        // entry.
        term.pick(1)
        assertEquals("Select any one fee", toast())
        assertEquals(0, term.selectedItemPosition)
        pay.type(R.id.edtAmount, "500")
        pay.click(R.id.btnContinue)
        // With no term chosen, the submit stops at a toast.
        assertEquals("Please select term", toast())

        fees.at(1).findViewById<View>(R.id.rbSelected)!!.performClick() // lunch: 12000 a term
        term.pick(1)
        // Choosing the term fills in lunch's full term amount.
        assertEquals("12000", pay.text(R.id.edtAmount))
        pay.type(R.id.edtAmount, "1000")
        pay.click(R.id.btnContinue)
        // Optional fees have a minimum of 2000, so 1000 is refused.
        assertEquals("The amount should be 2000 or greater.", waitForAlert())
        answerAlert()

        fees.at(0).findViewById<View>(R.id.rbSelected)!!.performClick() // school bus: term 1 paid
        assertEquals("0", pay.text(R.id.edtAmount)) // the amount follows the newly chosen fee at once
        term.pick(0)
        // Choosing the term again still gives 0, because the bus's term 1 is already paid.
        term.pick(1)
        assertEquals("0", pay.text(R.id.edtAmount))
        pay.click(R.id.btnContinue)
        // A zero amount is refused by a toast, not an alert.
        assertEquals("Amount cannot be zero", toast())
        assertNull(startedPaymentUrl())

        term.pick(2)
        pay.type(R.id.edtAmount, "3000")
        pay.click(R.id.btnContinue)
        // An optional fee puts its feeid (3 for the bus) first in the query and sends feetype=2.
        assertEquals(PAY_URL + "feeid=3&by=CS1&studnetid=1&ayear=2024/2025&annual=0&term=2&feetype=2&amount=3000", startedPaymentUrl())
    }

    @Test
    fun theFeeScreensStartOnTheCurrentYear() {
        // The status "1" marks the current year. Here it moves from the seeded current year to
        // 2023/2024.
        server.state.academicYears.forEach { it.put("status", if (it.get("ayear").asString == "2023/2024") "1" else "0") }
        openChild().list().tapMenuAt(MENU_COMPULSORY)
        val compulsory = waitForScreen<StatementFragment>()
        waitFor { compulsory.list().adapter?.itemCount == 1 }
        assertEquals(1, compulsory.spinner(R.id.spinnerAYear).selectedItemPosition)
        // That year is fully paid for term 1, so the header shows 0.
        assertEquals(money(0), compulsory.text(R.id.tvTerm1Balance))
    }
}
