/*
 * Fetches bookmark, category, card, deposit-alert, kopratif, loan-document and
 * collection-statement data from two remote APIs and caches several of the lists in the local
 * AppDao database. The list methods share one decision: hit the server when the network is up and
 * either the request asks for a download or the cached list is empty, otherwise serve the cache.
 * After a fetch, successful records are written to the database, and the returned records are
 * usually re-read from it, so the database is what callers see. Every method builds its result
 * inside the either block inherited from BaseRepository.
 */
package com.telvenor.android.data.repository

import com.telvenor.android.api.BankingApi
import com.telvenor.android.remote.api.HomeApi
import com.telvenor.android.data.BaseRepository
import com.telvenor.android.data.Either
import com.telvenor.android.data.database.AppDao
import com.telvenor.android.domain.exceptions.MyException
import com.telvenor.android.model.AddDepositAlertRequest
import com.telvenor.android.model.ApiCredentials
import com.telvenor.android.model.BookmarkActionResponse
import com.telvenor.android.model.CollectionStatementListRequest
import com.telvenor.android.model.CollectionStatementResponse
import com.telvenor.android.model.CategoryListRS
import com.telvenor.android.model.DepositAlertListResponse
import com.telvenor.android.model.DepositAlertRequest
import com.telvenor.android.model.LoginRequest2
import com.telvenor.android.model.MyKopratifListPRQ
import com.telvenor.android.model.MyKopratifListRS
import com.telvenor.android.model.RecordListResponse
import com.telvenor.android.model.UploadLoanDocumentPRQ
import com.telvenor.android.model.UploadLoanDocumentResponse
import com.telvenor.android.model.UserCardItemListPRQ
import com.telvenor.android.model.UserCardItemListResponse
import com.telvenor.android.presentation.utility.isNetworkAvailable
import com.telvenor.android.repository.ApiService
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Implements ApiService by splitting calls across remoteApi for bookmarks, categories and card
 * items and loanApi for deposit alerts, kopratif lists, loan uploads and collection statements,
 * with database as the shared cache.
 */
class HomeRepository @Inject constructor(
    private val remoteApi: HomeApi,
    private val loanApi: BankingApi,
    private val database: AppDao
) : BaseRepository(), ApiService {

    override suspend fun removeFromBookmark(request: LoginRequest2): Either<MyException, BookmarkActionResponse> = either {
        // A null deleteId is passed as an empty string, because the call takes a non-null value.
        remoteApi.removeBookmark(
            request.act, request.apiKey, request.apiPass,
            request.loginId, request.deleteId ?: ""
        )
    }

    override suspend fun getCategoryList(request: ApiCredentials): Either<MyException, CategoryListRS> = either {
        remoteApi.getCategoryList(
            request.action, request.apiKey, request.apiPass
        )
    }

    override suspend fun depositAlertStep1(request: AddDepositAlertRequest): Either<MyException, RecordListResponse> = either {
        loanApi.getDpAlert1(
            request.action, request.apiKey, request.apiPass,
            request.imei, request.loginId, request.scheme
        )
    }

    /**
     * Records in the result always come from the database read after the network step, never from
     * the server response, which only supplies the status fields.
     */
    override suspend fun getUserCardItemList(request: UserCardItemListPRQ): Either<MyException, UserCardItemListResponse> = either {
        val cards = database.getUserCards()
        var responseData: UserCardItemListResponse? = null

        // Example: offline gives no call; online with downloading false calls only if no cards are
        // cached; online with downloading true always calls.
        if (!getContext().isNetworkAvailable() || !request.downloading) {
            if (getContext().isNetworkAvailable() && cards.isEmpty()) {
                responseData = remoteApi.getUserCardItemList(
                    request.act, request.apiKey, request.apiPass,
                    request.imei, request.loginId, request.code
                )
            }
        } else {
            responseData = remoteApi.getUserCardItemList(
                request.act, request.apiKey, request.apiPass,
                request.imei, request.loginId, request.code
            )
        }

        val finalCards = database.getUserCards()
        // When no call was made, an empty response is marked successful so that cached cards still
        // reach the caller as a success.
        if (responseData == null) {
            responseData = UserCardItemListResponse()
            responseData.setSuccess(true)
        }
        responseData.setRecords(finalCards)
        responseData
    }

    // The local cache is served unless a download is requested or the cache is empty
    override suspend fun getDepositAlertList(request: DepositAlertRequest): Either<MyException, DepositAlertListResponse> = either {
        var localList = database.getDepositAlertsByStatus(request.status)
        var responseData = DepositAlertListResponse()
        responseData.setSuccess(true)

        // Here downloading is nullable, so null counts as false. Example: network up, downloading
        // null, cache empty means the server is called; network down and downloading true means
        // the cache is returned.
        if (!getContext().isNetworkAvailable() || request.downloading != true) {
            if (getContext().isNetworkAvailable() && localList.isNullOrEmpty()) {
                val res = loanApi.getDpAlertList(
                    request.act, request.apiKey, request.apiPass,
                    request.imei, request.loginId, request.code, request.status
                )
                // Server records carry no status of their own here, so each is tagged with the
                // requested status before insertion; the later query by status depends on this.
                res.records?.forEach { it.status = request.status }
                if (res.isSuccess()) {
                    // Rows are inserted without first deleting older cached alerts of the same
                    // status.
                    database.insertDepositAlerts(res.records ?: emptyList())
                }
                responseData = res
            } else {
                responseData.setRecords(localList)
                // Returns early, so the database is not read a second time.
                return@either responseData
            }
        } else {
            val res = loanApi.getDpAlertList(
                request.act, request.apiKey, request.apiPass,
                request.imei, request.loginId, request.code, request.status
            )
            res.records?.forEach { it.status = request.status }
            if (res.isSuccess()) {
                database.insertDepositAlerts(res.records ?: emptyList())
            }
            responseData = res
        }
        // Even after a failed fetch, the records are replaced by whatever the database holds for
        // this status, while the success flag and other fields stay from the server response.
        responseData.setRecords(database.getDepositAlertsByStatus(request.status))
        responseData
    }

    override suspend fun getMyKopraTifList(request: MyKopratifListPRQ): Either<MyException, MyKopratifListRS> = either {
        var localList = database.getMykopratif()
        var responseData = MyKopratifListRS()
        responseData.setSuccess(true)

        if (!getContext().isNetworkAvailable() || request.downloading != true) {
            if (getContext().isNetworkAvailable() && localList.isNullOrEmpty()) {
                val res = loanApi.getMyKopratifList(
                    request.act, request.apiKey, request.apiPass,
                    request.imei, request.loginId, request.code
                )
                if (res.isSuccess()) {
                    // Unlike deposit alerts, the old cached rows are deleted one by one before
                    // inserting, so entries the server no longer returns disappear from the cache.
                    // Nothing is deleted on failure.
                    localList.forEach { database.deleteMykopratif(it) }
                    database.insertMykopratifs(res.records ?: emptyList())
                }
                responseData = res
            } else {
                responseData.setRecords(localList)
                return@either responseData
            }
        } else {
            val res = loanApi.getMyKopratifList(
                request.act, request.apiKey, request.apiPass,
                request.imei, request.loginId, request.code
            )
            if (res.isSuccess()) {
                localList.forEach { database.deleteMykopratif(it) }
                database.insertMykopratifs(res.records ?: emptyList())
            }
            responseData = res
        }
        // The records are reloaded after the delete and insert, so the caller gets the stored
        // rows, not the raw server list.
        responseData.setRecords(database.getMykopratif())
        responseData
    }

    override suspend fun uploadLoanDocument(request: UploadLoanDocumentPRQ): Either<MyException, UploadLoanDocumentResponse> = either {
        // Each text field becomes its own text/plain multipart part keyed by the form field name
        // the server reads, for example loginid in lower case.
        val requestMap = mutableMapOf<String, RequestBody>()
        requestMap["act"] = request.act.toRequestBody("text/plain".toMediaTypeOrNull())
        requestMap["apiKey"] = request.apiKey.toRequestBody("text/plain".toMediaTypeOrNull())
        requestMap["apiPass"] = request.apiPass.toRequestBody("text/plain".toMediaTypeOrNull())
        requestMap["imei"] = request.imei.toRequestBody("text/plain".toMediaTypeOrNull())
        requestMap["loginid"] = request.loginId.toRequestBody("text/plain".toMediaTypeOrNull())
        requestMap["kopratifid"] = request.kopratifId.toRequestBody("text/plain".toMediaTypeOrNull())
        requestMap["code"] = request.code.toRequestBody("text/plain".toMediaTypeOrNull())

        // The file is sent as one part named files with the file's own name. asRequestBody reads
        // the file from disk when the request is written, so it must still exist at that point.
        val filePart = MultipartBody.Part.createFormData(
            "files", request.file.name,
            request.file.asRequestBody("application/jpg".toMediaTypeOrNull())
        )

        // docName is passed beside the multipart map rather than inside it.
        loanApi.uploadLoanDoc(requestMap, filePart, request.docName)
    }

    override suspend fun getCollectionsStatement(request: CollectionStatementListRequest): Either<MyException, CollectionStatementResponse> = either {
        val localCollections = database.getCollections()
        // collectionId is a string and toInt() throws NumberFormatException if it is not numeric.
        // A missing collection leaves collection null and skips every summary update.
        var collection = localCollections.find { it.collectionId == request.collectionId.toInt() }
        var localList = database.getCollectionStatements(request.collectionId.toInt())
        var responseData = CollectionStatementResponse()
        responseData.setSuccess(true)

        // Unlike the other lists there is no early return. When offline or a non-empty cache is
        // used, responseData stays the default success object and localList is the cache.
        if (!getContext().isNetworkAvailable() || request.downloading != true) {
            if (getContext().isNetworkAvailable() && localList.isNullOrEmpty()) {
                val res = loanApi.getCollectionStatement(
                    request.act, request.apiKey, request.apiPass,
                    request.imei, request.loginId, request.code, request.collectionId
                )
                res.records?.forEach { it.collectionId = request.collectionId.toInt() }
                if (res.isSuccess()) {
                    database.insertCollectionStatements(res.records ?: emptyList())
                    // Mutating the found collection before updateCollection means the later
                    // summary step reads these fresh server values.
                    collection?.let {
                        it.summaryBalance = res.balance
                        it.summaryTotalIn = res.totalIn
                        it.summaryTotalOut = res.totalOut
                        database.updateCollection(it)
                    }
                }
                // Re-reads so newly inserted statements for this collection are returned.
                localList = database.getCollectionStatements(request.collectionId.toInt())
                responseData = res
            }
        } else {
            val res = loanApi.getCollectionStatement(
                request.act, request.apiKey, request.apiPass,
                request.imei, request.loginId, request.code, request.collectionId
            )
            res.records?.forEach { it.collectionId = request.collectionId.toInt() }
            if (res.isSuccess()) {
                database.insertCollectionStatements(res.records ?: emptyList())
                collection?.let {
                    it.summaryBalance = res.balance
                    it.summaryTotalIn = res.totalIn
                    it.summaryTotalOut = res.totalOut
                    database.updateCollection(it)
                }
            }
            localList = database.getCollectionStatements(request.collectionId.toInt())
            responseData = res
        }
        // Summary values always come from the stored collection
        collection?.let {
            responseData.setBalance(it.summaryBalance)
            responseData.setTotalIn(it.summaryTotalIn)
            responseData.setTotalOut(it.summaryTotalOut)
        }
        // Records are always the stored statements for this collection id, whichever branch ran.
        responseData.setRecords(localList)
        responseData
    }


}
