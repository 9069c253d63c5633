/*
 * Runs a loan application from the loan-applications screen through to the server, once for a
 * cooperative that gets the automatic three-step form and once for one that gets the manual
 * two-step form. applyWith picks the cooperative's row on the offer screen and returns the
 * fragment that hosts the steps' pager. Each step page is found by type among the host's child
 * fragments, and after each Next the test waits for the pager's current item to change. The final
 * assertions read the last application the stub server stored.
 */
package com.telvenor.android.loans

import android.content.Intent
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.telvenor.android.presentation.home.HomeActivity
import com.telvenor.android.presentation.home.applyloan.documents.ApplyForLoanStep1Fragment
import com.telvenor.android.presentation.home.applyloan.documents.ApplyForLoanStep2Fragment
import com.telvenor.android.presentation.home.applyloan.documents.LoanStep3Fragment
import com.telvenor.android.presentation.home.loandocument.LoanOfferFragment
import com.telvenor.android.presentation.home.loandocument.LoanTabsFragment
import com.telvenor.android.presentation.home.loandocuments.DocumentUploadFragment
import com.telvenor.android.presentation.home.loandocuments.LoanAmountFragment
import com.telvenor.gopaymepublic.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Applying for a loan (5047): the automatic three steps (50471) and the manual two steps (5053). */
class ApplyForLoanTest : LoansTestBase() {

    /**
     * The pager's pages are child fragments of the host, so a page is looked up by its type.
     * first() throws if no such page has been created.
     */
    private inline fun <reified T : Fragment> Fragment.page(): T = childFragmentManager.fragments.filterIsInstance<T>().first()

    /** The cooperatives offer; picks the row of the cooperative and applies. */
    private fun applyWith(row: Int): Fragment {
        val tabs = fromSettings(R.string.loan_application)
        tabs.tap(R.id.tvApplyForLoan)
        waitFor { top() is LoanOfferFragment && top().isResumed }
        val offer = top()
        val list = offer.v<RecyclerView>(R.id.recyclerView)
        // The offer screen lists the two seeded cooperatives.
        waitFor { list.count() == 2 }
        // Applying before any cooperative is checked must show a toast and leave the offer screen
        // in place.
        offer.tap(R.id.btnAddNew)
        assertEquals(string(R.string.validation_kopratif), toast())
        assertTrue(top() is LoanOfferFragment)
        list.laidOut().findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(R.id.ivCheckBox)!!.performClick()
        offer.tap(R.id.btnAddNew)
        // The check compares identity, so the wait ends only when a different fragment is on top
        // and resumed.
        waitFor { top() !== offer && top().isResumed }
        return top()
    }

    @Test
    fun automaticApplicationGoesThroughItsThreeSteps() {
        setUpDocuments()
        // The first cooperative leads to the automatic flow.
        val host = applyWith(0)
        val pager = host.v<ViewPager>(R.id.viewPager)

        val step1 = host.page<ApplyForLoanStep1Fragment>()
        waitFor { step1.v<Spinner>(R.id.spinnerSavingAccount).adapter?.count == 3 }
        // An empty amount is the first thing step 1 rejects.
        step1.tap(R.id.btnNext)
        assertEquals(string(R.string.validation_loan_amount), toast())
        step1.type(R.id.edtLoanAmount, "20000")
        step1.choose(R.id.spinnerFrequency, 3)
        step1.choose(R.id.spinnerSavingAccount, 1)
        step1.tap(R.id.btnNext)
        val step2 = host.page<ApplyForLoanStep2Fragment>()
        waitFor { pager.currentItem == 1 }
        // Step 2 shows the number of payments worked out from the amount and frequency chosen on
        // step 1.
        assertEquals("6", step2.v<TextView>(R.id.tvNoOfPayment).text.toString())

        step2.type(R.id.edtMobile1, "08037654321")
        // Step 2 needs both guarantors' mobiles, not just the first.
        step2.tap(R.id.btnNext)
        assertEquals(string(R.string.validation_guarantor_2), toast())
        step2.type(R.id.edtMobile2, "08051112222")
        step2.tap(R.id.btnNext)
        waitFor { pager.currentItem == 2 }

        val step3 = host.page<LoanStep3Fragment>()
        // Step 3 shows the name behind the first guarantor mobile entered on step 2.
        assertEquals("Bayo Adeyemi", step3.v<TextView>(R.id.tvGuarantor1).text.toString())
        waitFor { step3.v<Spinner>(R.id.spinnerBank).adapter?.count == 4 }
        step3.tap(R.id.btnSubmit)
        assertEquals(string(R.string.validation_bank), toast())
        step3.choose(R.id.spinnerBank, 2)
        step3.type(R.id.edtAccountNumber, "0123456789")
        step3.type(R.id.edtAccountName, "Ada Okafor")
        step3.tap(R.id.btnPickDocument)
        // A pdf from the picker is accepted and listed.
        answerPicker(document("payslip.pdf"))
        val docs = step3.v<RecyclerView>(R.id.recyclerView)
        waitFor { docs.count() == 1 }
        step3.tap(R.id.btnSubmit)

        // A successful submit returns to the offer screen with a toast.
        waitFor { top() is LoanOfferFragment }
        assertEquals(string(R.string.apply_loan_step3_success), toast())
        val filed = server.state.loanApplications.last()
        assertEquals("6", filed.get("loanid").asString)
        assertEquals("1", filed.get("_orgid").asString)
        // The amount is stored with two decimals, 20000 becoming "20000.00".
        assertEquals("20000.00", filed.get("PrincipalAmount").asString)
        assertEquals("2", filed.getAsJsonObject("_bank").get("bankid").asString)
        // The second guarantor reaches the server as an id, not as the mobile typed.
        assertEquals("3", filed.get("Guarantor2ID").asString)
        assertEquals(1, filed.getAsJsonArray("_docs").size())
    }

    @Test
    fun manualApplicationGoesThroughItsTwoStepsAndHomeToTheApplications() {
        // The second cooperative leads to the manual flow, which has no saving-account section.
        val host = applyWith(1)
        val pager = host.v<ViewPager>(R.id.viewPager)

        val amount = host.page<LoanAmountFragment>()
        assertEquals(View.GONE, amount.v<View>(R.id.llSavingAccount).visibility)
        amount.type(R.id.edtLoanAmount, "9000")
        amount.tap(R.id.btnNext)
        // An amount alone is not enough; a payment frequency must be chosen.
        assertEquals(string(R.string.validation_payment_frequency), toast())
        amount.choose(R.id.spinnerFrequency, 2)
        amount.tap(R.id.btnNext)
        waitFor { pager.currentItem == 1 }

        val documents = host.page<DocumentUploadFragment>()
        waitFor { documents.v<Spinner>(R.id.spinnerBank).adapter?.count == 4 }
        documents.choose(R.id.spinnerBank, 3)
        documents.type(R.id.edtAccountNumber, "5566778899")
        documents.tap(R.id.btnSubmit)
        // The bank and account number are set, so the missing account name is what stops the
        // submit.
        assertEquals(string(R.string.validation_account_name), toast())
        documents.type(R.id.edtAccountName, "Ada Okafor")
        documents.tap(R.id.btnSubmit)

        var redirect: Intent? = null
        // The redirect intent is kept when it appears, because nextStartedActivity hands each
        // intent out only once.
        waitFor { shadowOf(home).nextStartedActivity?.also { redirect = it } != null }
        assertEquals(5046, redirect!!.getIntExtra("pageRedirect", 0))
        val filed = server.state.loanApplications.last()
        assertEquals("2", filed.get("_orgid").asString)
        assertEquals("9000.00", filed.get("PrincipalAmount").asString)
        assertEquals("3", filed.getAsJsonObject("_bank").get("bankid").asString)
        // The manual flow sends no guarantor, only an empty id.
        assertEquals("", filed.get("Guarantor1ID").asString)

        // The redirect intent is replayed in a new HomeActivity, which has to land on the loan
        // tabs.
        home = Robolectric.buildActivity(HomeActivity::class.java, redirect).setup().get()
        waitFor { top() is LoanTabsFragment }
    }
}
