/*
 * Fetches a savings statement and a savings payment log through ApiService and publishes each
 * result to its own MutableLiveData through the base class's handleResult; it also reorders
 * statement entries for display. Both load methods build their request from SessionStore.imei and
 * the current user's loginId and accountId, using "" for each when getUser() returns null.
 * groupByDate sorts entries newest first with the companion's dateKey, buckets them per date
 * string, and then concatenates the buckets in descending key order.
 */
package com.telvenor.android.presentation.home.savings

import androidx.lifecycle.MutableLiveData
import com.telvenor.android.model.SavingsStatement
import com.telvenor.android.model.SavingsStatementListPRQ
import com.telvenor.android.model.SavingsStatementResponse
import com.telvenor.android.model.TrackingPaymentLogListRS
import com.telvenor.android.model.TrackingPaymentLogListRequest
import com.telvenor.android.repository.ApiService
import com.telvenor.android.presentation.core.BaseViewModel
import com.telvenor.android.presentation.utility.DebugLog
import com.telvenor.android.presentation.utility.ListLiveData
import com.telvenor.android.presentation.utility.SessionStore
import kotlinx.coroutines.launch

class SavingsViewModel(private val homeRepo: ApiService) : BaseViewModel() {

    private val statementEvents = ListLiveData<Any>()
    private val paymentLogEvents = ListLiveData<Any>()
    private val trackingEvents = ListLiveData<Any>()
    var dateKeys: MutableList<String> = ArrayList()
        private set
    val statementLiveData = MutableLiveData<SavingsStatementResponse>()
    val paymentLogLiveData = MutableLiveData<TrackingPaymentLogListRS>()

    fun loadSavingsStatement(
        savingId: String,
        forPassbook: Boolean
    ) {
        // Arguments are positional, so their order must match the SavingsStatementListPRQ
        // constructor.
        val req = SavingsStatementListPRQ(
            "savings",
            "YOUR_AGENT_ID",
            "YOUR_SERVICE_CODE",
            SessionStore.imei,
            getUser()?.loginId ?: "",
            getUser()?.accountId ?: "",
            savingId, forPassbook)
        // launch is called without a receiver, so it runs in the coroutine scope BaseViewModel
        // provides; this method returns at once and the result arrives later through
        // statementLiveData.
        launch {
            handleResult(
                result = homeRepo.fetchSavingsStatement(req),
                liveData = statementLiveData
            )
        }
    }

    fun loadPaymentLog(
        savingId: String,
        forPassbook: Boolean
    ) {
        val req = TrackingPaymentLogListRequest(
            "savings",
            "YOUR_AGENT_ID",
            "YOUR_SERVICE_CODE",
            SessionStore.imei,
            getUser()?.loginId ?: "",
            getUser()?.accountId ?: "",
            savingId, forPassbook)
        launch {
            handleResult(
                result = homeRepo.fetchSavingsTrackingPaymentLog(req),
                liveData = paymentLogLiveData
            )
        }
    }

    // Orders entries newest date first and flags the first entry of each date.
    fun groupByDate(history: List<SavingsStatement>): List<SavingsStatement> {
        val expenses = mutableListOf<SavingsStatement>()
        val dateMap = HashMap<String?, ArrayList<SavingsStatement>>()
        // compareValues orders null below any value, so with o2 and o1 swapped, entries with a
        // null date end up last.
        val sortedHistories = history.sortedWith(DateDescendingComparator())
        sortedHistories.forEach { values ->
            DebugLog.logDebug("Date Added : " + values.transectionDate + " > " + values.transectionDate)
            // Entries with a null date are kept under "".
            if (dateMap.containsKey(values.transectionDate ?: "")) {
                values.isFirst = false
                dateMap[values.transectionDate ?: ""]?.add(values)
            } else {
                values.isFirst = true
                dateMap[values.transectionDate ?: ""] = arrayListOf(values)
                DebugLog.logDebug("Date Added :  >>>>>>>>>>>>>>>> ")
            }
        }
        // HashMap keys come back in no set order, so they are sorted again here; the "" key maps
        // to an empty dateKey and goes last.
        val dateKeys = dateMap.keys.toList().sortedWith(KeyDescendingComparator())
        dateKeys.forEach { key ->
            val data =
                dateMap[key] ?: listOf<SavingsStatement>()
            expenses.addAll(data)
        }
        // The returned entries are the same objects passed in, now with isFirst overwritten.
        return expenses
    }


    private class DateDescendingComparator : Comparator<SavingsStatement> {
        override fun compare(
            o1: SavingsStatement,
            o2: SavingsStatement
        ): Int {
            return compareValues(o2.transectionDate?.let(::dateKey), o1.transectionDate?.let(::dateKey))
        }
    }

    private class KeyDescendingComparator : Comparator<String?> {
        override fun compare(
            o1: String?,
            o2: String?
        ): Int {
            return compareValues(o2?.let(::dateKey), o1?.let(::dateKey))
        }
    }

    // The dates are "dd.MM.yyyy", compared as "yyyy.MM.dd" so the order is the date order.
    private companion object {
        /**
         * Comparison is by string, so the order matches the date order only for zero-padded parts;
         * "1.2.3" becomes "3.2.1", and a string with no dot is returned unchanged.
         */
        fun dateKey(date: String) = date.split(".").reversed().joinToString(".")
    }
}
