/*
 * Implements the ApiService calls by passing each request's fields to one of two APIs: TelvenorApi
 * for card and merchant calls, and BankingApi for loan and tracking calls. Each call runs inside
 * the inherited either block and comes back as an Either of MyException or the response. The two
 * payment-log methods also use the AppDao cache. They decide from network state and the request's
 * isDownloading flag whether to serve stored rows or fetch. A fetch stamps rows with the local
 * numeric id, stores them only on success, then re-reads the cache, so the list returned always
 * comes from the database.
 */
package com.telvenor.android.data.repository

import android.content.Context
import com.telvenor.android.api.BankingApi
import com.telvenor.android.api.TelvenorApi
import com.telvenor.android.data.BaseRepository
import com.telvenor.android.data.Either
import com.telvenor.android.data.database.AppDao
import com.telvenor.android.domain.exceptions.MyException
import com.telvenor.android.model.ActivateCardPRQ
import com.telvenor.android.model.ActivateCardRS
import com.telvenor.android.model.CardStatusChangePRQ
import com.telvenor.android.model.CardStatusChangeRS
import com.telvenor.android.model.CollectionTrackingPaymentLogListPRQ
import com.telvenor.android.model.CollectionTrackingPaymentLogListRS
import com.telvenor.android.model.LoanApproveOrRejectRequest
import com.telvenor.android.model.LoanApproveOrRejectRS
import com.telvenor.android.model.LoanItemForGuarantorListPRQ
import com.telvenor.android.model.LoanItemForGuarantorListRS
import com.telvenor.android.model.MerchantInfoPRQ
import com.telvenor.android.model.MerchantInfoRS
import com.telvenor.android.model.ShareCardPRQ
import com.telvenor.android.model.ShareCardVerifyRS
import com.telvenor.android.model.TrackingPaymentLogListRequest
import com.telvenor.android.model.TrackingPaymentLogListRS
import com.telvenor.android.model.UserCardSharedItemListRequest
import com.telvenor.android.model.UserCardShareRemoveResponse
import com.telvenor.android.presentation.utility.isNetworkAvailable
import com.telvenor.android.repository.ApiService
import okhttp3.MediaType
import okhttp3.RequestBody
import org.koin.java.KoinJavaComponent

// Handles remote and local calls for cards, merchants, loans and payment logs.
class HomeRepository(
    private val context: Context,
    private val remoteApi: TelvenorApi,
    private val loanApi: BankingApi
) : BaseRepository(), ApiService {


    /**
     * Looked up from Koin's global context when the repository is built rather than passed in, so
     * an AppDao definition must already be registered by then or construction fails.
     */
    private val database = KoinJavaComponent.get<AppDao>(AppDao::class.java)

    override suspend fun activateCard(request: ActivateCardPRQ): Either<MyException, ActivateCardRS> {
        // One media type is shared by all five parts, so each string field goes up as its own
        // multipart/form-data body in the order the activateCard parameters declare.
        val mediaType = MediaType.parse("multipart/form-data")
        return either {
            remoteApi.activateCard(
                RequestBody.create(mediaType, request.act),
                RequestBody.create(mediaType, request.apiKey),
                RequestBody.create(mediaType, request.apiPass),
                RequestBody.create(mediaType, request.cardId),
                RequestBody.create(mediaType, request.loginId)
            )
        }
    }

    override suspend fun removeCardShare(request: UserCardSharedItemListRequest): Either<MyException, UserCardShareRemoveResponse> {
        return either {
            // Arguments are positional, so their order must match removeCardShare's parameters; a
            // null loginId is sent as an empty string.
            remoteApi.removeCardShare(
                request.action,request.apiKey, request.apiPass, request.cardId, request.loginId?:"" )
        }
    }

    override suspend fun changeCardStatus(request: CardStatusChangePRQ): Either<MyException, CardStatusChangeRS> {
        return either {
            remoteApi.changeCardStatus(
                request.act,request.apiKey, request.apiPass, request.cardId, request.loginId,request.status )
        }
    }

    override suspend fun cardShareVerify(request: ShareCardPRQ): Either<MyException, ShareCardVerifyRS> {
        return either {
            remoteApi.cardShareVerify(
                request.act,request.apiKey, request.apiPass, request.cardId,request.shareId )
        }
    }

    override suspend fun getMerchantInfo(request: MerchantInfoPRQ): Either<MyException, MerchantInfoRS> {
        return either {
            remoteApi.getMerchantInfo(
                request.act,request.apiKey, request.apiPass, request.searchText )
        }
    }

    override suspend fun getLoanListingForGuarantorApproval(request: LoanItemForGuarantorListPRQ): Either<MyException, LoanItemForGuarantorListRS> {
        return either {
            // Goes to the loan API rather than the card API, sending the IMEI and status along
            // with the login and code.
            loanApi.getLoanListingForGuarantorApproval(
                request.act,request.apiKey, request.apiPass, request.code,request.loginId,request.imei,request.status )
        }
    }

    override suspend fun getSavingsTrackingPaymentLog(request: TrackingPaymentLogListRequest): Either<MyException, TrackingPaymentLogListRS> {
        return either {

            val available = context.isNetworkAvailable()
            // The cache key for this saving; toInt throws NumberFormatException if savingId is not
            // a plain integer, before any fetch or database read.
            val id = request.savingId.toInt()

            // Read up front even when a branch below ends up fetching, so it reflects the cache as
            // it was before this call.
            val logs = database.getPaymentLogsBySavingId(id)
            val savingRes = TrackingPaymentLogListRS()

            // Only the cache-only path returns this object, so a cached answer always reports
            // success, even when offline with nothing stored and the list is empty.
            savingRes.success = true

            // Cached logs are served unless a download is requested, or the cache is empty while online.
            if (!available || request.isDownloading != true) {
                // Example: online with isDownloading null and no stored rows fetches here; online
                // with rows, or offline with or without rows, falls to the else and returns the
                // cache.
                if (available && logs.isEmpty()) {
                    val res = loanApi.getSavingsTrackingPaymentLog(
                        request.act,
                        request.apiKey,
                        request.apiPass,
                        request.code,
                        request.loginId,
                        request.imei,
                        request.savingId
                    )

                    // Stamps each row with the numeric saving id so the DAO query below finds
                    // them, overwriting whatever value the server sent.
                    res.records?.forEach { it.savingId = id }

                    if (res.success) {
                        // Rows are stored only when the server reports success; a failed response
                        // keeps its success flag, but its records are replaced just below.
                        database.insertPaymentLogs(res.records?: emptyList())
                    }

                    // Re-reading returns every stored row for this id, so the caller sees older
                    // and newly inserted rows together, as the DAO returns them, not just the
                    // download.
                    res.records = database.getPaymentLogsBySavingId(id)

                    res
                } else {
                    savingRes.records = logs
                    savingRes
                }
            } else {
                // Forced refresh, reached only when online with isDownloading exactly true; it
                // fetches even if the cache already has rows.
                val res = loanApi.getSavingsTrackingPaymentLog(
                    request.act,
                    request.apiKey,
                    request.apiPass,
                    request.code,
                    request.loginId,
                    request.imei,
                    request.savingId
                )

                res.records?.forEach { it.savingId = id }

                if (res.success) {
                    database.insertPaymentLogs(res.records?: emptyList())
                }

                // On a failed refresh this yields the previously cached rows alongside the
                // server's failure flag.
                res.records = database.getPaymentLogsBySavingId(id)

                res
            }
        }
    }

    override suspend fun getCollectionsTrackingPaymentLog(request: CollectionTrackingPaymentLogListPRQ): Either<MyException, CollectionTrackingPaymentLogListRS> {
        return either {

            val available = context.isNetworkAvailable()
            // Collection logs are cached by the numeric loginId, not by collectionId; a
            // non-integer loginId throws NumberFormatException.
            val id = request.loginId.toInt()

            val logs = database.getCollectionPaymentLogs(id)
            val savingRes = CollectionTrackingPaymentLogListRS()

            savingRes.success = true

            // Cached logs are served unless a download is requested, or the cache is empty while online.
            if (!available || request.isDownloading != true) {
                if (available && logs.isEmpty()) {
                    val res = loanApi.getCollectionsTrackingPaymentLog(
                        request.act,
                        request.apiKey,
                        request.apiPass,
                        request.collectionId,
                        request.code,
                        request.imei,
                        request.loginId
                    )

                    // Every fetched row gets the loginId number as its collectionId, which is the
                    // value getCollectionPaymentLogs is queried with.
                    res.records?.forEach { it.collectionId = id }

                    if (res.success) {
                        database.insertCollectionPaymentLogs(res.records?: emptyList())
                    }

                    res.records = database.getCollectionPaymentLogs(id)

                    res
                } else {
                    savingRes.records = logs
                    savingRes
                }
            } else {
                // Same argument order as the cache-miss fetch above; both calls must change
                // together if the API signature changes.
                val res = loanApi.getCollectionsTrackingPaymentLog(
                    request.act,
                    request.apiKey,
                    request.apiPass,
                    request.collectionId,
                    request.code,
                    request.imei,
                    request.loginId
                )

                res.records?.forEach { it.collectionId = id }

                if (res.success) {
                    database.insertCollectionPaymentLogs(res.records?: emptyList())
                }

                // As in the savings path, the list returned is whatever the DAO holds for this key
                // after the optional insert.
                res.records = database.getCollectionPaymentLogs(id)

                res
            }
        }
    }

    override suspend fun approveOrRejectLoanByGuarantor(request: LoanApproveOrRejectRequest): Either<MyException, LoanApproveOrRejectRS> {
        return either {
            // Sent with userId where the other loan calls send loginId; a null loanId becomes an
            // empty string.
            loanApi.approveOrRejectLoanByGuarantor(
                request.act,request.apiKey, request.apiPass, request.code,request.userId, request.imei,request.savingId,request.status,request.loanId?:"" )
        }
    }



}
