/*
 * Covers attaching documents to a running loan from its screen, and a guarantor's approve and
 * reject decisions. The dialog helpers read the latest dialog Robolectric recorded. The text
 * counts only while that dialog is still showing, so a dismissed one reads as null. Each outcome
 * is checked against the application the stub server stored.
 */
package com.telvenor.android.loans

import android.content.DialogInterface
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.telvenor.android.presentation.home.guarantor.GuarantorApprovalFragment
import com.telvenor.android.presentation.home.loandocument.UploadLoanDocumentFragment
import com.telvenor.gopaymepublic.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** Uploading loan documents (from the running loan's screen) and answering as a guarantor (5049). */
class LoanDocumentsAndGuarantorsTest : LoansTestBase() {

    /**
     * as? yields null when the latest dialog is not an AlertDialog.
     */
    private fun latestDialog(): AlertDialog? = ShadowDialog.getLatestDialog() as? AlertDialog

    /**
     * A dialog that was dismissed reads as null, so an old message cannot satisfy a later wait.
     */
    private fun latestDialogText(): String? =
        latestDialog()?.takeIf { it.isShowing }?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    @Test
    fun documentsAreAddedToALoanFromItsScreen() {
        setUpDocuments()
        val tabs = fromSettings(R.string.loan_application)
        val running = tabs.tab("2").v<RecyclerView>(R.id.recyclerView)
        waitFor { running.count() == 1 }
        running.tapRow(0)
        top().tap(R.id.cvManageLoan)
        val upload = top()
        assertTrue(upload is UploadLoanDocumentFragment)

        upload.tap(R.id.btnSubmit)
        assertEquals(string(R.string.validation_mobile_account), toast())
        upload.type(R.id.edtMobileAccountID, "AC000001")
        upload.tap(R.id.btnSubmit)
        // The checks come in order: the mobile account first, then the loan id.
        assertEquals(string(R.string.validation_loan_id), toast())
        upload.type(R.id.edtLoanID, "1")

        val docs = upload.v<RecyclerView>(R.id.recyclerView)
        upload.tap(R.id.btnPickDocument)
        answerPicker(document("contract.pdf"))
        waitFor { docs.count() == 1 }
        upload.tap(R.id.btnPickDocument)
        answerPicker(document("notes.txt"))
        // A .txt file is refused with a toast and the list stays at one document.
        assertEquals(string(R.string.invalid_file), toast())
        upload.tap(R.id.btnScanDocument)
        answerPicker(document("receipt.png"), scanned = true)
        // A scanned image is accepted as the second document.
        waitFor { docs.count() == 2 }

        upload.tap(R.id.btnSubmit)
        waitFor { latestDialogText() == string(R.string.upload_loan_document_success) }
        val loan = server.state.loanApplications.first { it.get("loanid").asString == "1" }
        // Loan 1 ends with three documents: the one it already had plus the two added here.
        assertEquals(3, loan.getAsJsonArray("_docs").size())
    }

    @Test
    fun aGuarantorApprovesWithASavingAccountThatCoversTheLoanAndRejectsAnother() {
        val tabs = fromSettings(R.string.guarantor_approval)
        assertTrue(tabs is GuarantorApprovalFragment)
        val pending = tabs.tab("1").v<RecyclerView>(R.id.recyclerView)
        // Two applications are waiting for this guarantor.
        waitFor { pending.count() == 2 }

        pending.tapRow(1)
        val detail = top()
        assertEquals("LN00004", detail.v<TextView>(R.id.tvLoanCode).text.toString())
        val accounts = detail.v<Spinner>(R.id.spinnerSavingAccounts)
        waitFor { accounts.adapter?.count == 3 }
        detail.tap(R.id.btnApprove)
        assertEquals(View.VISIBLE, detail.v<View>(R.id.cardSavingAccounts).visibility)
        // The first approve only shows the account card; the second, with no account chosen, gives
        // a toast.
        detail.tap(R.id.btnApprove)
        assertEquals(string(R.string.select_saving_account), toast())
        // the account of the other cooperative cannot back this loan
        detail.choose(R.id.spinnerSavingAccounts, 2)
        // The check runs as soon as the account is selected, before any approve.
        assertEquals(string(R.string.loan_approval_validation), latestDialogText())
        latestDialog()!!.dismiss()
        detail.choose(R.id.spinnerSavingAccounts, 1)
        detail.tap(R.id.btnApprove)
        assertEquals(string(R.string.are_you_sure), latestDialogText())
        // Confirming the are-you-sure dialog sends the approval and returns to the tabs.
        latestDialog()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { top() === tabs }
        val approved = server.state.loanApplications.first { it.get("loanid").asString == "4" }
        // Status "1" is stored with the id of the account chosen.
        assertEquals("1", approved.get("Guarantor1Status").asString)
        assertEquals("1", approved.get("Guarantor1SavingId").asString)

        // back on the tabs, whose pages have new views
        tabs.tap(R.id.ivRedownload)
        // The tabs' pages are built anew, so the list is looked up again. It now holds only the
        // other application.
        val stillPending = tabs.tab("1").v<RecyclerView>(R.id.recyclerView)
        waitFor { stillPending.count() == 1 }
        stillPending.tapRow(0)
        val other = top()
        assertEquals("LN00002", other.v<TextView>(R.id.tvLoanCode).text.toString())
        other.tap(R.id.btnReject)
        latestDialog()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { top() === tabs }
        val rejected = server.state.loanApplications.first { it.get("loanid").asString == "2" }
        // A rejection sets both the guarantor's status and the application's status to "3".
        assertEquals("3", rejected.get("Guarantor1Status").asString)
        assertEquals("3", rejected.get("_status").asString)
    }
}
