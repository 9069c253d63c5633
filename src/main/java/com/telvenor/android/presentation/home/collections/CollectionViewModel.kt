/*
 * Fetches the statement and the tracking/payment log for one collection, and orders statement rows
 * into date groups for display. Each fetch builds its request from the session user's loginId and
 * accountId (empty when there is no user) and the IMEI from SessionStore. It then runs the
 * repository call in a coroutine and hands the result to handleResult, together with the LiveData
 * that should receive it. groupByDate is a pure reordering step, apart from setting isFirst on the
 * items it receives.
 */
package com.telvenor.android.presentation.home.collections

import androidx.lifecycle.MutableLiveData
import com.telvenor.android.model.CollectionStatement
import com.telvenor.android.model.CollectionStatementListRequest
import com.telvenor.android.model.CollectionStatementResponse
import com.telvenor.android.model.CollectionTrackingPaymentLogListPRQ
import com.telvenor.android.model.CollectionTrackingPaymentLogListRS
import com.telvenor.android.repository.ApiService
import com.telvenor.android.presentation.core.BaseViewModel
import com.telvenor.android.presentation.utility.DateUtils
import com.telvenor.android.presentation.utility.DebugLog
import com.telvenor.android.presentation.utility.ListLiveData
import com.telvenor.android.presentation.utility.SessionStore
import kotlinx.coroutines.launch

/**
 * Takes its ApiService through the constructor, so whoever builds the ViewModel supplies the
 * repository.
 */
class CollectionViewModel (
    private val homeRepo: ApiService
) : BaseViewModel() {

    private val statementLiveData = ListLiveData<CollectionStatement>()
    private val trackingLiveData = ListLiveData<Any>()
    private val paymentLogLiveData = ListLiveData<Any>()


    val collectionIds = mutableListOf<String>()

    /**
     * Observers of this LiveData get the statement response after getCollectionsStatement's call
     * completes, through handleResult.
     */
    val statementResult = MutableLiveData<CollectionStatementResponse?>()
    /**
     * Filled the same way as statementResult, but by getCollectionsTrackingPaymentLog.
     */
    val trackingResult = MutableLiveData<CollectionTrackingPaymentLogListRS?>()
    private val paymentLiveData = ListLiveData<Any>()

    /**
     * collectionId and downloading are copied into the request unchanged; the action name
     * "collectiondetail" selects the statement endpoint's operation.
     */
    fun getCollectionsStatement(collectionId: String, downloading: Boolean) {
        val loginId = user?.loginId ?: ""
        val accountId = user?.accountId ?: ""

        val req = CollectionStatementListRequest(
            act = "collectiondetail",
            apiKey = "API_KEY_PLACEHOLDER",
            apiPass = "API_PASS_PLACEHOLDER",
            imei = SessionStore.getImei(),
            loginId = loginId,
            code = accountId,
            collectionId = collectionId,
            downloading = downloading
        )

        launch {
            val result = homeRepo.getCollectionStatement(req)
            handleResult(result, statementResult)
        }
    }

    /**
     * Same request shape as getCollectionsStatement, but with action "collectiontpl" and the
     * tracking/payment-log repository call.
     */
    fun getCollectionsTrackingPaymentLog(collectionId: String, downloading: Boolean) {
        val loginId = user?.loginId ?: ""
        val accountId = user?.accountId ?: ""

        val req = CollectionTrackingPaymentLogListPRQ(
            act = "collectiontpl",
            apiKey = "API_KEY_PLACEHOLDER",
            apiPass = "API_PASS_PLACEHOLDER",
            imei = SessionStore.getImei(),
            loginId = loginId,
            code = accountId,
            collectionId = collectionId,
            downloading = downloading

        )

        launch {
            val result = homeRepo.getCollectionTrackingPaymentLog(req)
            handleResult(result, trackingResult)
        }
    }


    /**
     * Sorts newest first by date and keeps items with the same transactionDate together. The first item of
     * each date gets isFirst = true so it can head its group. For dates B, A, B (B later), the
     * output is B(first), B, A(first).
     */
    fun groupByDate(list: List<CollectionStatement>): MutableList<CollectionStatement> {
        val grouped = ArrayList<CollectionStatement>()
        // Keyed by the raw transactionDate text, so rows with a null date share one null-keyed
        // bucket, and two spellings of the same day form separate groups.
        val map = HashMap<String?, ArrayList<CollectionStatement>>()



        // Sort from latest to oldest, by the "dd.MM.yyyy" dates themselves rather than their text
        val sorted = list.sortedByDescending { DateUtils.parseDate(it.transactionDate ?: "", "dd.MM.yyyy") }

        // Because the input is already sorted, the first row met for each date is the one that
        // gets isFirst = true. This mutates the caller's objects, so calling again on the same
        // items resets their flags.
        for (cs in sorted) {
            DebugLog.logDebug(
                "Date Added : " + cs.transactionDate + " > " + cs.transactionDate
            )
            if (map.containsKey(cs.transactionDate)) {
                cs.isFirst = false
                map[cs.transactionDate]?.add(cs)
            } else {
                cs.isFirst = true
                map[cs.transactionDate] = arrayListOf(cs)
                DebugLog.logDebug(
                    "Date Added : " + " >>>>>>>>>>>>>>>> "
                )
            }
        }

        // Read in to grouped list
        val labels = map.keys.toList().sortedByDescending { DateUtils.parseDate(it ?: "", "dd.MM.yyyy") }

        // HashMap key order is arbitrary, so the keys are sorted again by parsed date before the
        // buckets are concatenated; skipping this would scatter the groups.
        for(v in labels) {
            grouped.addAll(map[v].orEmpty())

        }

        return grouped
    }


}
