/*
 * Checks the loan rules: how statement lines are grouped by date, the order in which step one
 * validates and what it writes into the loan request, the act sent by step one, step three's
 * document handling, and the five-document cap. Each test first logs in member "1" through homeAs.
 * Some tests build view models straight from the Koin container. Others open screen 5047, then
 * 50471 inside it, and reach the step fragment among the top fragment's children. The steps share
 * one loan request, which lives on the top BaseApplyForLoanFragment's loanViewModel.
 */
package com.telvenor.android.loans

import android.view.View
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import com.telvenor.android.model.LoanStatement
import com.telvenor.android.presentation.home.applyloan.documents.ApplyForLoanStep1Fragment
import com.telvenor.android.presentation.home.applyloan.documents.ApplyForLoanViewModel
import com.telvenor.android.presentation.home.applyloan.documents.BaseApplyForLoanFragment
import com.telvenor.android.presentation.home.applyloan.documents.LoanStep3Fragment
import com.telvenor.android.presentation.home.loans.LoansViewModel
import com.telvenor.gopaymepublic.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.context.GlobalContext
import java.io.File

/** The rules the loan screens rest on: statement grouping, the first step's checks, the document limit. */
class LoanRulesTest : LoansTestBase() {

    /**
     * Only the code and the date vary between lines. The date goes into both the third and the
     * fifth constructor positions, and every other argument is fixed.
     */
    private fun line(code: String, date: String?) = LoanStatement(code, 1, date, "", date)

    @Test
    fun statementLinesAreGroupedByDateNewestFirstAcrossMonthsAndYears() {
        homeAs("1")
        val viewModel = LoansViewModel(GlobalContext.get().get())
        // Two lines share 28.08.2023, the dates span two years, and two lines have no date, so the
        // input covers ties, year order and nulls.
        val grouped = viewModel.groupByDateAdded(
            listOf(line("a", "28.08.2023"), line("b", "01.09.2023"), line("c", null), line("d", "28.08.2023"),
                line("e", "15.01.2024"), line("f", null))
        )
        // Trace: e (15.01.2024) comes before b (01.09.2023), which comes before a and d
        // (28.08.2023), and the null-dated c and f come last. Lines with equal dates keep their
        // input order: a before d, then c before f.
        assertEquals(listOf("e", "b", "a", "d", "c", "f"), grouped.map { it.transactionCode })
        // isFirst marks the first line of each date group. a is true and d is false. The two
        // null-dated lines form one group, so c is true and f is false.
        assertEquals(listOf(true, true, true, false, true, false), grouped.map { it.isFirst })
    }

    @Test
    fun theFirstStepChecksFrequencyThenSavingAccountAndSendsTheirPositions() {
        homeAs("1")
        open(5047)
        home.openFragment(50471)
        // Step one is a child fragment of the loan screen, so the test waits for it there until it
        // is resumed.
        waitFor { top().childFragmentManager.fragments.any { it is ApplyForLoanStep1Fragment && it.isResumed } }
        val step1 = top().childFragmentManager.fragments.filterIsInstance<ApplyForLoanStep1Fragment>().first()
        // Three entries mean the saving accounts have loaded. Choosing a position before that
        // would point into an empty adapter.
        waitFor { step1.v<Spinner>(R.id.spinnerSavingAccount).adapter?.count == 3 }
        step1.type(R.id.edtLoanAmount, "1000")
        step1.tap(R.id.btnNext)
        // Neither spinner is chosen yet, but only the frequency message appears. Frequency is
        // checked before the saving account.
        assertEquals(string(R.string.validation_payment_frequency), toast())
        step1.choose(R.id.spinnerFrequency, 1)
        step1.tap(R.id.btnNext)
        assertEquals(string(R.string.validation_saving_account), toast())
        step1.choose(R.id.spinnerSavingAccount, 2)
        // A successful validation writes the chosen values into the shared loan request read
        // below.
        assertEquals(true, step1.validateStep1Inputs())
        val request = top().let { it as com.telvenor.android.presentation.home.applyloan.documents.BaseApplyForLoanFragment }.loanViewModel.loanRequest
        assertEquals("1", request.frequency)
        // The request carries the account's id "4", not the spinner position 2. Frequency position
        // 1, by contrast, arrives as "1".
        assertEquals("4", request.savingId)
        assertEquals("1000", request.amount)
    }

    @Test
    fun anAutomaticFirstStepAfterAManualOneSendsItsOwnAct() {
        homeAs("1")
        val viewModel = ApplyForLoanViewModel(GlobalContext.get().get())
        // The manual step one runs first, so the assertion shows that the later automatic call
        // replaces the act rather than keeping the manual one.
        viewModel.applyManualLoanStep1()
        viewModel.applyLoanStep1()
        assertEquals("loanstep1", viewModel.loanRequest.act)
    }

    @Test
    fun stepThreeKeepsSameNamedDocumentsApartAndSendsNoRemovedOne() {
        homeAs("1")
        // Registers the test document provider and grants the storage and camera permissions that
        // the picker needs.
        setUpDocuments()
        open(5047)
        home.openFragment(50471)
        waitFor { top().childFragmentManager.fragments.any { it is LoanStep3Fragment && it.view != null } }
        val step3 = top().childFragmentManager.fragments.filterIsInstance<LoanStep3Fragment>().first()
        // The bank list is loaded once it has 4 entries. Position 2 is then picked.
        waitFor { step3.v<Spinner>(R.id.spinnerBank).adapter?.count == 4 }
        step3.choose(R.id.spinnerBank, 2)
        step3.type(R.id.edtAccountNumber, "0123456789")
        step3.type(R.id.edtAccountName, "Ada Okafor")
        val docs = step3.v<RecyclerView>(R.id.recyclerView)
        // Both picks use the same file name, payslip.pdf, with different contents. Each pick waits
        // for the list to grow by one before the next pick starts.
        listOf("May", "June").forEachIndexed { n, month ->
            step3.tap(R.id.btnPickDocument)
            answerPicker(document("payslip.pdf", month))
            waitFor { docs.count() == n + 1 }
        }
        val request = (top() as BaseApplyForLoanFragment).loanViewModel.loanRequest
        assertEquals(true, step3.validateAndSave())
        // file1 and file2 are paths whose contents read "May" and "June", so the two same-named
        // documents are stored apart.
        assertEquals(listOf("May", "June"), listOf(request.file1, request.file2).map { File(it!!).readText() })

        // Cancelling row 0 drops the "May" document. Saving again moves "June" into file1 and
        // leaves file2 as an empty string.
        docs.laidOut().findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.ivCancel)!!.performClick()
        assertEquals(true, step3.validateAndSave())
        assertEquals(listOf("June", ""), listOf(File(request.file1!!).readText(), request.file2))
    }

    @Test
    fun aLoanTakesFiveDocumentsAtMost() {
        homeAs("1")
        setUpDocuments()
        val upload = open(5054)
        val docs = upload.v<RecyclerView>(R.id.recyclerView)
        // Five picks fill the list. After that, both a further pick and a scan are refused with
        // the maximum-documents toast.
        for (n in 1..5) {
            upload.tap(R.id.btnPickDocument)
            answerPicker(document("page$n.pdf"))
            waitFor { docs.count() == n }
        }
        upload.tap(R.id.btnPickDocument)
        assertEquals(string(R.string.maximum_document_allowed), toast())
        upload.tap(R.id.btnScanDocument)
        assertEquals(string(R.string.maximum_document_allowed), toast())
    }
}
