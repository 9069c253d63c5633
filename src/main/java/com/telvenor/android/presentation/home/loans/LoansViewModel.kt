/*
 * Backs the loan screens by building an API request for each query and routing each response into
 * its own LiveData. Every request takes the IMEI from SessionStore and the current user's login
 * and account IDs, falling back to empty strings when there is no user. Each call runs in a
 * coroutine started by launch, and handleResult receives the response together with the LiveData
 * it should fill. Where several lists share one endpoint, the status code picks the target
 * LiveData. Separately, groupByDateAdded orders loan statements newest date first and flags the
 * first entry of each date.
 */
package com.telvenor.android.presentation.home.loans

import androidx.lifecycle.MutableLiveData
import com.telvenor.android.model.BluetoothDeviceModel
import com.telvenor.android.model.LoanApproveOrRejectRS
import com.telvenor.android.model.LoanApproveOrRejectRequest
import com.telvenor.android.model.LoanItemForGuarantorListPRQ
import com.telvenor.android.model.LoanItemForGuarantorListRS
import com.telvenor.android.model.LoanStatement
import com.telvenor.android.model.AppliedLoanItemListRequest
import com.telvenor.android.model.AppliedLoanItemListRS
import com.telvenor.android.model.LoansStatementListPRQ
import com.telvenor.android.model.LoansStatementListRS
import com.telvenor.android.model.MyKopratifListPRQ
import com.telvenor.android.model.MyKopratifListRS
import com.telvenor.android.model.LoansTrackingPaymentLogListRS
import com.telvenor.android.model.LoansTrackingPaymentLogRequest
import com.telvenor.android.model.SavingAccountListRequest
import com.telvenor.android.model.SavingAccountListResponse
import com.telvenor.android.repository.ApiService
import com.telvenor.android.presentation.core.BaseViewModel
import com.telvenor.android.presentation.utility.DebugLog
import com.telvenor.android.presentation.utility.ListLiveData
import com.telvenor.android.presentation.utility.SessionStore
import kotlinx.coroutines.launch

/**
 * Every network call goes through homeRepo, so the ViewModel holds no response data other than
 * what sits in its LiveData fields.
 */
class LoansViewModel(private val homeRepo: ApiService) : BaseViewModel() {

    private val pendingDetails: ListLiveData<*> = ListLiveData<Any>()
    private val loanDetails: ListLiveData<*> = ListLiveData<Any>()
    private val guarantorDetails: ListLiveData<*> = ListLiveData<Any>()

    /**
     * Only this class can reassign the reference, but callers can still add to or remove from the
     * list itself.
     */
    var selectedIds = mutableListOf<String>()
        private set

    val statement = MutableLiveData<LoansStatementListRS>()
    val paymentLog = MutableLiveData<LoansTrackingPaymentLogListRS>()

    val activeLoans = ListLiveData<AppliedLoanItemListRS>()
    val overdueLoans = ListLiveData<AppliedLoanItemListRS>()
    val closedLoans = ListLiveData<AppliedLoanItemListRS>()

    val pendingApprovals = ListLiveData<LoanItemForGuarantorListRS>()
    val approvedApprovals = ListLiveData<LoanItemForGuarantorListRS>()
    val rejectedApprovals = ListLiveData<LoanItemForGuarantorListRS>()

    val approvalResult = ListLiveData<LoanApproveOrRejectRS>()
    val savingAccounts = ListLiveData<SavingAccountListResponse>()

    val kopratifData = MutableLiveData<MyKopratifListRS>()

    /**
     * As with selectedIds, the reference is read-only from outside while the list contents stay
     * mutable.
     */
    var bluetoothDevices = mutableListOf<BluetoothDeviceModel>()
        private set
    /**
     * These padded strings are fixed-width lines of receipt text, with the words centred by
     * leading and trailing spaces.
     */
    var spacerLine = "                                "
        private set
    var separatorLine = "================================"
        private set
    var thankYouText = "           Thank You            "
        private set
    var downloadAppText = "          Download App          "
        private set
    private var receiptTitle = "       Invoice / Receipt       \n"

    /**
     * The result keeps every input item: items are bucketed by transactionDate, and the buckets
     * are concatenated with the newest date first.
     */
    fun groupByDateAdded(list: List<LoanStatement>): List<LoanStatement> {
        val grouped = mutableListOf<LoanStatement>()
        val map = HashMap<String, MutableList<LoanStatement>>()

        // Sorting by date added, latest first before grouping
        for (i in list.sortedByDescending { dateKey(it.transactionDate) }) {
            DebugLog.logDebug("Date Added : ${i.transactionDate} > ${i.transactionDate}")
            // On a Map, contains checks the key, so this tests whether this date already has a
            // bucket.
            if (map.contains(i.transactionDate ?: "")) {
                // Grouping list already exists before, common transaction date
                // Multiple items with same transaction date, existing transaction date list append
                // Not first item of its date
                i.isFirst = false
                // Null dates share the empty-string key here too, so every undated item ends up in
                // one bucket.
                map[i.transactionDate ?: ""]?.add(i)
            } else {
                // Multiple list of different transaction date, add new transaction date with related list
                // First item of its date
                i.isFirst = true
                // A null transactionDate is kept under the empty key.
                map[i.transactionDate ?: ""] = arrayListOf(i)

                DebugLog.logDebug("Date Added :  >>>>>>>>>>>>>>>> ")
            }
        }

        // Sorting grouped by added date
        val keys = map.keys.toList()
        // The keys are "dd.MM.yyyy" dates, compared as "yyyy.MM.dd" so the order is the date order.
        val keys2 = keys.sortedByDescending { dateKey(it) }
        // Each key comes from the map itself, so the emptyList fallback is never used.
        keys2.forEach {
            grouped.addAll(map[it] ?: emptyList())
        }
        return grouped
    }

    /**
     * Splits on dots, reverses the parts and joins them again; "1.2.3" becomes "3.2.1". This gives
     * date order only when the day and month are zero-padded to the same width, and null gives "".
     */
    private fun dateKey(date: String?) = date?.split(".")?.reversed()?.joinToString(".") ?: ""

    var loading = false
    var checked = false

    /**
     * status and loanId go into the request unchanged, and savingId may be null.
     */
    fun approveOrRejectLoanByGuarantor(status: String, loanId: String, savingId: String?) {
        val request = LoanApproveOrRejectRequest(
            "loanapprovereject", "YOUR_APP_KEY", "YOUR_APP_SECRET",
            SessionStore.getImei(), currentUser?.loginId ?: "", currentUser?.accountId ?: "",
            status, loanId, savingId)
        // The result is handed to approvalResult only. This method does not reload any of the
        // approval lists.
        launch {
            val response = homeRepo.approveOrRejectLoan(request)
            handleResult(response, approvalResult)
        }
    }

    /**
     * isDownloading is passed through in the request, and status chooses which list is filled.
     */
    fun loadActiveLoans(status: String, isDownloading: Boolean) {
        val request = AppliedLoanItemListRequest(
            "loans", "YOUR_APP_KEY", "YOUR_APP_SECRET",
            SessionStore.getImei(), currentUser?.loginId ?: "", currentUser?.accountId ?: "",
            status, isDownloading)
        // "1" fills activeLoans, "2" fills overdueLoans and "3" fills closedLoans. Any other
        // status launches no request at all, because this when has no else branch.
        when(status) {
            "1" -> {
                launch {
                    val response = homeRepo.getAppliedLoanItemList(request)
                    handleResult(response, activeLoans)
                }
            }
            "2" -> {
                launch {
                    val response = homeRepo.getAppliedLoanItemList(request)
                    handleResult(response, overdueLoans)
                }
            }
            "3" -> {
                launch {
                    val response = homeRepo.getAppliedLoanItemList(request)
                    handleResult(response, closedLoans)
                }
            }
        }
    }

    /**
     * Uses the same status routing as loadActiveLoans, but against the guarantor approval
     * endpoint.
     */
    fun loadGuarantorApprovals(status: String) {
        val request = LoanItemForGuarantorListPRQ(
            "approvallisting", "YOUR_APP_KEY", "YOUR_APP_SECRET",
            SessionStore.getImei(), currentUser?.loginId ?: "", currentUser?.accountId ?: "",
            status)
        // "1" fills pendingApprovals, "2" fills approvedApprovals and "3" fills rejectedApprovals.
        // Other values do nothing.
        when(status) {
            "1" -> {
                launch {
                    val response = homeRepo.getLoanItemForGuarantorList(request)
                    handleResult(response, pendingApprovals)
                }
            }
            "2" -> {
                launch {
                    val response = homeRepo.getLoanItemForGuarantorList(request)
                    handleResult(response, approvedApprovals)
                }
            }
            "3" -> {
                launch {
                    val response = homeRepo.getLoanItemForGuarantorList(request)
                    handleResult(response, rejectedApprovals)
                }
            }
        }
    }

    /**
     * Sends "savings" as its first request argument, as loadLoanPaymentLog does, and savingId
     * selects the account.
     */
    fun loadLoansStatement(savingId: String, downloading: Boolean) {
        val request = LoansStatementListPRQ(
            "savings", "YOUR_APP_KEY", "YOUR_APP_SECRET",
            SessionStore.getImei(), currentUser?.loginId ?: "", currentUser?.accountId ?: "",
            savingId, downloading)
        // The response goes into statement. groupByDateAdded is not applied here, so any grouping
        // has to be done by the caller.
        launch {
            val response = homeRepo.getLoansStatementList(request)
            handleResult(response, statement)
        }
    }

    /**
     * Takes the same inputs as loadLoansStatement, but calls the payment-log endpoint and fills
     * paymentLog.
     */
    fun loadLoanPaymentLog(savingId: String, downloading: Boolean) {
        val request = LoansTrackingPaymentLogRequest(
            "savings", "YOUR_APP_KEY", "YOUR_APP_SECRET",
            SessionStore.getImei(), currentUser?.loginId ?: "", currentUser?.accountId ?: "",
            savingId, downloading)
        launch {
            val response = homeRepo.getLoansTrackingPaymentLog(request)
            handleResult(response, paymentLog)
        }
    }

    /**
     * Only the downloading flag varies between calls; everything else in the request comes from
     * the session and the current user.
     */
    fun loadKopratifList(downloading: Boolean) {
        val request = MyKopratifListPRQ(
            "kopratif", "YOUR_APP_KEY", "YOUR_APP_SECRET",
            SessionStore.getImei(), currentUser?.loginId ?: "", currentUser?.accountId ?: "",
            downloading)
        launch {
            val response = homeRepo.getMyKopratifList(request)
            handleResult(response, kopratifData)
        }
    }

    /**
     * Unlike the other requests, this one carries no IMEI. It takes only the login and account
     * IDs.
     */
    fun loadSavingAccounts() {
        val request = SavingAccountListRequest(
            "getsaving", "YOUR_APP_KEY", "YOUR_APP_SECRET",
            currentUser?.loginId ?: "", currentUser?.accountId ?: "")
        launch {
            val response = homeRepo.getSavingAccountList(request)
            handleResult(response, savingAccounts)
        }
    }
}
