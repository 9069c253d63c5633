package com.telvenor.android.data.repository

import android.content.Context
import android.content.Intent
import android.os.Environment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.gson.Gson
import com.telvenor.android.api.BankingApi
import com.telvenor.android.api.MainApi
import com.telvenor.android.data.BaseRepository
import com.telvenor.android.data.Either
import com.telvenor.android.data.database.AppDao
import com.telvenor.android.model.CardTransaction as CardTransactionRS
import com.telvenor.android.domain.exceptions.MyException
import com.telvenor.android.model.ActivateCardPRQ
import com.telvenor.android.model.ActivateCardRS
import com.telvenor.android.model.AddBusinessRequest
import com.telvenor.android.model.AddDepositAlertRequest
import com.telvenor.android.model.AddDepositAlertStep2RS
import com.telvenor.android.model.AddDepositAlertStep3RS
import com.telvenor.android.model.AddValuableRS
import com.telvenor.android.model.AddValuableRequest
import com.telvenor.android.model.AddValuableValidateQrPRQ
import com.telvenor.android.model.AddValuableValidateRS
import com.telvenor.android.model.AntiTheftSticker
import com.telvenor.android.model.ApiCredentials
import com.telvenor.android.model.AppliedLoanItemListRS
import com.telvenor.android.model.AppliedLoanItemListRequest
import com.telvenor.android.model.ApplyLoanPRQ
import com.telvenor.android.model.ApplyLoanStepRS
import com.telvenor.android.model.ApplyLoanStepRSFinal
import com.telvenor.android.model.BankInfoLodgementList
import com.telvenor.android.model.BankListPRQ
import com.telvenor.android.model.BankListRS
import com.telvenor.android.model.BookmarkActionResponse
import com.telvenor.android.model.BookmarkItemListRS
import com.telvenor.android.model.CardPinChangePRQ
import com.telvenor.android.model.CardPinChangeResponse
import com.telvenor.android.model.CardSettingRS
import com.telvenor.android.model.CardSettingRequest
import com.telvenor.android.model.CardStatusChangePRQ
import com.telvenor.android.model.CardStatusChangeRS
import com.telvenor.android.model.CardTransactionListResponse
import com.telvenor.android.model.CardTransactionRequest
import com.telvenor.android.model.CategoryListRS
import com.telvenor.android.model.CollectionStatementListRequest
import com.telvenor.android.model.CollectionStatementResponse
import com.telvenor.android.model.CollectionTrackingPaymentLogListPRQ
import com.telvenor.android.model.CollectionTrackingPaymentLogListRS
import com.telvenor.android.model.CountryItemListPRQ
import com.telvenor.android.model.CountryItemListRS
import com.telvenor.android.model.DepositAlertDetailRequest
import com.telvenor.android.model.DepositAlertListResponse
import com.telvenor.android.model.DepositAlertRequest
import com.telvenor.android.model.JoinRequest
import com.telvenor.android.model.JoinResponse
import com.telvenor.android.model.KopratifBankInfoLodgementRequest
import com.telvenor.android.model.LegalNoticePRQ
import com.telvenor.android.model.LegalNoticeRS
import com.telvenor.android.model.LoanApproveOrRejectRS
import com.telvenor.android.model.LoanApproveOrRejectRequest
import com.telvenor.android.model.LoanItemForGuarantorListPRQ
import com.telvenor.android.model.LoanItemForGuarantorListRS
import com.telvenor.android.model.LoansStatementListPRQ
import com.telvenor.android.model.LoansStatementListRS
import com.telvenor.android.model.LoansTrackingPaymentLogListRS
import com.telvenor.android.model.LoansTrackingPaymentLogRequest
import com.telvenor.android.model.BookmarkRequest
import com.telvenor.android.model.LogoutPRQ
import com.telvenor.android.model.LogoutRS
import com.telvenor.android.model.ManufacturerListRequest
import com.telvenor.android.model.ManufacturerListResponse
import com.telvenor.android.model.MerchantInfoPRQ
import com.telvenor.android.model.MerchantInfoRS
import com.telvenor.android.model.ModelListPRQ
import com.telvenor.android.model.ModelListResponse
import com.telvenor.android.model.MyKopratifListPRQ
import com.telvenor.android.model.MyKopratifListRS
import com.telvenor.android.model.RecordListResponse
import com.telvenor.android.model.SavingAccountListRequest
import com.telvenor.android.model.SavingsStatementListPRQ
import com.telvenor.android.model.SavingsStatementResponse
import com.telvenor.android.model.ShareCardPRQ
import com.telvenor.android.model.ShareCardResponse
import com.telvenor.android.model.ShareCardVerifyRS
import com.telvenor.android.model.StateItemListPRQ
import com.telvenor.android.model.StateItemListResponse
import com.telvenor.android.model.SubCategoryListRequest
import com.telvenor.android.model.TrackingPaymentLogListRS
import com.telvenor.android.model.TrackingPaymentLogListRequest
import com.telvenor.android.model.UploadLoanDocumentPRQ
import com.telvenor.android.model.UploadLoanDocumentResponse
import com.telvenor.android.model.UserCardItemListPRQ
import com.telvenor.android.model.UserCardItemListResponse
import com.telvenor.android.model.UserCardShareRemoveResponse
import com.telvenor.android.model.UserCardSharedItemListRS
import com.telvenor.android.model.UserCardSharedItemListRequest
import com.telvenor.android.model.UsersMerchantItemListRS
import com.telvenor.android.model.UsersMerchantItemListRequest
import com.telvenor.android.model.ValidateInvitationCodeRequest
import com.telvenor.android.model.VendorCategoryItemPRQ
import com.telvenor.android.model.VendorItemListRequest
import com.telvenor.android.model.VendorItemListResponse
import com.telvenor.android.model.VendorProductItemListPRQ
import com.telvenor.android.model.VendorProductItemListRS
import com.telvenor.android.model.VerifyQrPRQ
import com.telvenor.android.presentation.utility.DateUtils
import com.telvenor.android.presentation.utility.DebugLog
import com.telvenor.android.presentation.utility.fileNameFromPath
import com.telvenor.android.presentation.utility.isNetworkAvailable
import com.telvenor.android.repository.ApiService
import java.io.File
import java.io.FileOutputStream
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.joda.time.DateTime

/**
 * The ApiService of the home screens: calls MainApi and BankingApi, and keeps lists in the local
 * database through AppDao so they can be shown offline.
 */
class HomeRepository(
    val context: Context,
    val telvenorApi: MainApi,
    val bankingApi: BankingApi,
    val appDao: AppDao
) : BaseRepository(), ApiService {


    /**
     * Builds the multipart activate-card call. Every text field goes as its own part with the
     * given media type, and a null field is sent as an empty string, not left out, so the server
     * always gets all nine fields.
     */
    private class ActivateCardCall(val mediaType: MediaType, val request: ActivateCardPRQ, val repository: HomeRepository) {
        suspend operator fun invoke(): ActivateCardRS {
            val act: RequestBody =
                RequestBody.create(mediaType, request.act?:"")
            val apiKey: RequestBody =
                RequestBody.create(mediaType, request.apiKey?:"")
            val apiPass: RequestBody =
                RequestBody.create(mediaType, request.apiPass?:"")
            val loginId: RequestBody =
                RequestBody.create(mediaType, request.userProfileId?:"")
            val imei: RequestBody =
                RequestBody.create(mediaType, request.deviceId?:"")
            val merchantId: RequestBody =
                RequestBody.create(mediaType, request.merchantId?:"")
            val cardQr: RequestBody =
                RequestBody.create(mediaType, request.qrRefNo?:"")
            val description: RequestBody =
                RequestBody.create(mediaType, request.notes?:"")
            val cardPIN: RequestBody =
                RequestBody.create(mediaType, request.pin?:"")
            // The photo part is only sent when a photo path is set
            var requestBodyPhoto:MultipartBody.Part? = null
            // Both null and "" skip the part. The photo argument is then null, so no photo part
            // goes out.
            if (!request.photo.isNullOrEmpty()) {
                val file = File(request.photo?:"")
                // The file is not checked for existence here. A missing file only shows up when
                // the body is written during the call.
                requestBodyPhoto = MultipartBody.Part.createFormData(
                    "photo", file.name,
                    RequestBody.create("*/*".toMediaTypeOrNull(), file)
                )
            }
            // The argument order must match the declared parameter order of activateCard. All text
            // parts are RequestBody, so swapping two of them still compiles but sends values under
            // the wrong field names.
            return repository.telvenorApi.activateCard(act, apiKey,apiPass,loginId,imei,merchantId,cardQr,description,cardPIN,requestBodyPhoto)
        }
    }

    /**
     * Turns an exception into a failed AddValuableRS, with status false and the exception's
     * toString as the message, so callers get a result instead of a throw.
     */
    private class AddValuableStep2Failure(val exception: Exception) {
        operator fun invoke(): AddValuableRS {
            val addValuableRS = AddValuableRS("")
            addValuableRS.status = false
            addValuableRS.message = exception.toString()
                return addValuableRS
        }
    }

    /**
     * A fixed success result with status true and a constant message. It holds no data from the
     * server.
     */
    private class AddValuableSuccess {
        operator fun invoke(): AddValuableRS {
            val addValuableRS = AddValuableRS("")
            addValuableRS.status = true
            addValuableRS.message = "Valuable added successfully"
                return addValuableRS
        }
    }

    private class AddValuableStep5Failure(val exception: Exception) {
        operator fun invoke(): AddValuableRS {
            val addValuableRS = AddValuableRS("")
            addValuableRS.status = false
            addValuableRS.message = exception.toString()
                return addValuableRS
        }
    }

    /**
     * Builds the loan-document upload. The text parts use multipart/form-data as their media type,
     * unlike the activate path, which takes its media type from the caller.
     */
    private class UploadLoanDocumentCall(val request: UploadLoanDocumentPRQ, val repository: HomeRepository) {
        suspend operator fun invoke(): UploadLoanDocumentResponse {
            val mediaType: MediaType? = "multipart/form-data".toMediaTypeOrNull()

            val act: RequestBody =
                RequestBody.create(mediaType, request.act?:"")
            val apiKey: RequestBody =
                RequestBody.create(mediaType, request.apiKey?:"")
            val apiPass: RequestBody =
                RequestBody.create(mediaType, request.apiPass?:"")
            val imei: RequestBody =
                RequestBody.create(mediaType, request.imei?:"")
            val loginId: RequestBody =
                RequestBody.create(mediaType, request.loginId?:"")
            val code: RequestBody =
                RequestBody.create(mediaType, request.mobileAccount?:"")
            val loanId: RequestBody =
                RequestBody.create(mediaType, request.loanId?:"")
            // Each file part is only sent when its path is set
            var requestBodyPhoto1:MultipartBody.Part? = null
            // file1 is sent under the part name "file", while the others use "file2" to "file5".
            // Renaming it would change what the server receives.
            if (!request.file1.isNullOrEmpty()) {
                val file = File(request.file1?:"")
                requestBodyPhoto1 = MultipartBody.Part.createFormData(
                    "file", file.name,
                    RequestBody.create("*/*".toMediaTypeOrNull(), file)
                )
            }
            var requestBodyPhoto2:MultipartBody.Part? = null
            if (!request.file2.isNullOrEmpty()) {
                val file = File(request.file2?:"")
                requestBodyPhoto2 = MultipartBody.Part.createFormData(
                    "file2", file.name,
                    RequestBody.create("*/*".toMediaTypeOrNull(), file)
                )
            }
            var requestBodyPhoto3:MultipartBody.Part? = null
            if (!request.file3.isNullOrEmpty()) {
                val file = File(request.file3?:"")
                requestBodyPhoto3 = MultipartBody.Part.createFormData(
                    "file3", file.name,
                    RequestBody.create("*/*".toMediaTypeOrNull(), file)
                )
            }
            var requestBodyPhoto4:MultipartBody.Part? = null
            if (!request.file4.isNullOrEmpty()) {
                val file = File(request.file4?:"")
                requestBodyPhoto4 = MultipartBody.Part.createFormData(
                    "file4", file.name,
                    RequestBody.create("*/*".toMediaTypeOrNull(), file)
                )
            }
            var requestBodyPhoto5:MultipartBody.Part? = null
            if (!request.file5.isNullOrEmpty()) {
                val file = File(request.file5?:"")
                requestBodyPhoto5 = MultipartBody.Part.createFormData(
                    "file5", file.name,
                    RequestBody.create("*/*".toMediaTypeOrNull(), file)
                )
            }
            // This call goes through getBankingApi, not getTelvenorApi. Any unset file slot is
            // passed as null, so from zero to five file parts are sent, in slot order.
            return repository.bankingApi.updateLoanDocument(act,apiKey,apiPass,imei,loginId,code,loanId,requestBodyPhoto1,requestBodyPhoto2,requestBodyPhoto3,requestBodyPhoto4,requestBodyPhoto5)
        }
    }

    override suspend fun getSavingAccountList(request: SavingAccountListRequest) = either {
        val response = bankingApi.getSaving(
            request.act,
            request.key,
            request.authCode,
            request.loginId,
            request.code,
        )
        // Saving records are cached only on a successful response. A null records list inserts an
        // empty list, and the response is returned either way.
        if (response.isStatus) {
            appDao.insertRecords(response.records ?: listOf())
        }
        response
    }

    override suspend fun addBusiness(request: AddBusinessRequest) = either {
        var logoFile: MultipartBody.Part? = null
        // An empty logo path sends no file part, so a null part is passed to the call.
        if (request.logo.isNotEmpty()) {
            val file = File(request.logo)
            // The file is sent under a wildcard media type, with the file's own name and the form
            // field name logo.
            val requestFile: RequestBody = file.asRequestBody("*/*".toMediaType())
            logoFile = MultipartBody.Part.createFormData("logo", file.name, requestFile)
        }
        // orEmpty makes every text part present, so a null name is sent as an empty string rather
        // than left out.
        bankingApi.addBusiness(
            request.act.orEmpty()
                .toRequestBody("multipart/form-data".toMediaType()),
            request.api_key.orEmpty()
                .toRequestBody("multipart/form-data".toMediaType()),
            request.api_pass.orEmpty()
                .toRequestBody("multipart/form-data".toMediaType()),
            request.code.orEmpty()
                .toRequestBody("multipart/form-data".toMediaType()),
            request.name.orEmpty()
                .toRequestBody("multipart/form-data".toMediaType()),
            request.address.orEmpty()
                .toRequestBody("multipart/form-data".toMediaType()),
            request.phone.orEmpty()
                .toRequestBody("multipart/form-data".toMediaType()),
            request.country.orEmpty()
                .toRequestBody("multipart/form-data".toMediaType()),
            logoFile,
        )
    }

    /**
     * Only the first three fields are passed without orEmpty. The remaining nullable fields are
     * sent as empty strings when absent.
     */
    override suspend fun applyLoanStep2(request: ApplyLoanPRQ) = either {
        bankingApi.submitLoanStep2(
            request.act,
            request.key,
            request.authCode,
            request.imei.orEmpty(),
            request.id.orEmpty(),
            request.code.orEmpty(),
            request.amount.orEmpty(),
            request.frequency.orEmpty(),
            request.savingId.orEmpty(),
            request.guarantor1.orEmpty(),
            request.guarantor2.orEmpty(),
        )
    }

    override suspend fun validateInvitationCode(request: ValidateInvitationCodeRequest) = either {
        bankingApi.checkCode(
            request.act,
            request.apiKey,
            request.apiPass,
            request.code,
        )
    }

    override suspend fun fetchSubCategories(request: SubCategoryListRequest) = either {
        telvenorApi.getSubcategoryList(
            request.type,
            request.userkey,
            request.authcode,
            request.cat_id,
        )
    }

    // bookmark
    override suspend fun checkBookmark(request: BookmarkRequest) = either {
        telvenorApi.checkBookmark(
            request.act,
            request.apiKey,
            request.apiPass,
            request.userProfileId,
            request.merchantCode.orEmpty(),
        )
    }

    // state
    override suspend fun fetchStates(request: StateItemListPRQ) = either {
        // The cache is read before the online check so it can decide whether a download is needed
        // and can also serve as the offline result.
        val dbList = appDao.getStates()

        // Download only when online and either forced or nothing is cached yet
        if (isNetworkAvailable(context) && (request.downloading == true || dbList.isEmpty())) {
            telvenorApi.getStates(
                request.type,
                request.userkey,
                request.authcode,
            ).apply {
                if (isStatus) {
                    appDao.insertStates(records ?: listOf())
                }
                // Records are replaced with the database contents even when the call failed. A
                // failed download therefore returns the existing cache, for example an empty list
                // when nothing was stored.
                records = appDao.getStates()
            }
        } else {
            // When offline, or when not forced and the cache is non-empty, a synthetic successful
            // response carries the cached list without a network call.
            StateItemListResponse().apply {
                isStatus = true
                records = dbList
            }
        }
    }

    override suspend fun getVendorProductCategoryList(request: VendorCategoryItemPRQ) = either {
        // The vendor row is loaded first because it is both updated and returned. The API response
        // itself is not the result.
        val dbItem = appDao.getVendorById(request.vendorid.toInt())
        telvenorApi.getVendorCategories(
            request.act,
            request.api_key,
            request.api_pass,
            request.vendorid,
        ).apply {
            // The fetched categories are cached on the vendor row as JSON
            if (isStatus && records != null && records!!.isNotEmpty()) {
                // The JSON replaces any earlier value of extra1. A failed or empty response leaves
                // it unchanged.
                dbItem!!.extra1 = Gson().toJson(records!!)
                appDao.insertVendors(listOf(dbItem))
            }
        }
        dbItem
    }

    override suspend fun removeBookmark(request: BookmarkRequest): Either<MyException, BookmarkActionResponse> = either {
        // A null deleteId is passed as an empty string, because the call takes a non-null value.
        telvenorApi.removeBookmark(
            request.act, request.apiKey, request.apiPass,
            request.userProfileId, request.deleteId ?: ""
        )
    }

    override suspend fun fetchCategories(request: ApiCredentials): Either<MyException, CategoryListRS> = either {
        telvenorApi.getCategoryList(
            request.type, request.userkey, request.authcode
        )
    }

    override suspend fun addDepositAlertStep1(request: AddDepositAlertRequest): Either<MyException, RecordListResponse> = either {
        bankingApi.getDpAlert1(
            request.operationName, request.clientId, request.clientSecret,
            request.deviceID, request.loginId, request.scheme
        )
    }

    /**
     * Records in the result always come from the database read after the network step, never from
     * the server response, which only supplies the status fields.
     */
    override suspend fun getUserCardItems(request: UserCardItemListPRQ): Either<MyException, UserCardItemListResponse> = either {
        UserCardsImageWorker(request, this).load()
    }

    // The local cache is served unless a download is requested or the cache is empty
    override suspend fun getDepositAlerts(request: DepositAlertRequest): Either<MyException, DepositAlertListResponse> = either {
        var localList = appDao.getDepositAlertsByStatus(request.depositStatus)
        var responseData = DepositAlertListResponse()
        responseData.isStatus = true

        // Here downloading is nullable, so null counts as false. Example: network up, downloading
        // null, cache empty means the server is called; network down and downloading true means
        // the cache is returned.
        if (!context.isNetworkAvailable() || request.downloading != true) {
            if (context.isNetworkAvailable() && localList.isNullOrEmpty()) {
                val res = bankingApi.getDpAlertList(
                    request.operationName, request.clientId, request.clientSecret,
                    request.deviceID, request.loginId, request.phone, request.depositStatus
                )
                // Server records carry no status of their own here, so each is tagged with the
                // requested status before insertion; the later query by status depends on this.
                res.records?.forEach { it.status = request.depositStatus }
                if (res.isStatus) {
                    // Rows are inserted without first deleting older cached alerts of the same
                    // status.
                    appDao.insertDepositAlerts(res.records ?: emptyList())
                }
                responseData = res
            } else {
                responseData.records = localList
                // Returns early, so the database is not read a second time.
                return@either responseData
            }
        } else {
            val res = bankingApi.getDpAlertList(
                request.operationName, request.clientId, request.clientSecret,
                request.deviceID, request.loginId, request.phone, request.depositStatus
            )
            res.records?.forEach { it.status = request.depositStatus }
            if (res.isStatus) {
                appDao.insertDepositAlerts(res.records ?: emptyList())
            }
            responseData = res
        }
        // Even after a failed fetch, the records are replaced by whatever the database holds for
        // this status, while the success flag and other fields stay from the server response.
        responseData.records = appDao.getDepositAlertsByStatus(request.depositStatus)
        responseData
    }

    override suspend fun getMyKopratifList(request: MyKopratifListPRQ): Either<MyException, MyKopratifListRS> = either {
        var localList = appDao.getMykopratif()
        var responseData = MyKopratifListRS()
        responseData.isStatus = true

        if (!context.isNetworkAvailable() || request.isDownload != true) {
            if (context.isNetworkAvailable() && localList.isNullOrEmpty()) {
                val res = bankingApi.getKopratif(
                    request.act, request.apiKey, request.apiPass,
                    request.deviceId, request.userProfileId, request.orgId
                )
                if (res.isStatus) {
                    // Unlike deposit alerts, the old cached rows are deleted one by one before
                    // inserting, so entries the server no longer returns disappear from the cache.
                    // Nothing is deleted on failure.
                    localList.forEach { appDao.deleteMykopratif(it) }
                    appDao.insertMykopratifs(res.records ?: emptyList())
                }
                responseData = res
            } else {
                responseData.records = localList
                return@either responseData
            }
        } else {
            val res = bankingApi.getKopratif(
                request.act, request.apiKey, request.apiPass,
                request.deviceId, request.userProfileId, request.orgId
            )
            if (res.isStatus) {
                localList.forEach { appDao.deleteMykopratif(it) }
                appDao.insertMykopratifs(res.records ?: emptyList())
            }
            responseData = res
        }
        // The records are reloaded after the delete and insert, so the caller gets the stored
        // rows, not the raw server list.
        responseData.records = appDao.getMykopratif()
        responseData
    }

    override suspend fun uploadLoanDocument(request: UploadLoanDocumentPRQ): Either<MyException, UploadLoanDocumentResponse> = either {
        UploadLoanDocumentCall(request, this)()
    }

    override suspend fun getCollectionStatement(request: CollectionStatementListRequest): Either<MyException, CollectionStatementResponse> = either {
        val localCollections = appDao.getCollections()
        // collectionId is a string and toInt() throws NumberFormatException if it is not numeric.
        // A missing collection leaves collection null and skips every summary update.
        var collection = localCollections.find { it.collectionId == request.collectionId.toInt() }
        var localList = appDao.getCollectionStatements(request.collectionId.toInt())
        var responseData = CollectionStatementResponse()
        responseData.isStatus = true

        // Unlike the other lists there is no early return. When offline or a non-empty cache is
        // used, responseData stays the default success object and localList is the cache.
        if (!context.isNetworkAvailable() || request.downloading != true) {
            if (context.isNetworkAvailable() && localList.isNullOrEmpty()) {
                val res = bankingApi.getCollectionDetail(
                    request.act, request.apiKey, request.apiPass,
                    request.imei, request.loginId, request.code, request.collectionId
                )
                res.records?.forEach { it.collectionId = request.collectionId.toInt() }
                if (res.isStatus) {
                    appDao.insertCollectionStatements(res.records ?: emptyList())
                    // Mutating the found collection before updateCollection means the later
                    // summary step reads these fresh server values.
                    collection?.let {
                        it.summaryBalance = res.balance
                        it.summaryTotalIn = res.totalIn
                        it.summaryTotalOut = res.totalOut
                        appDao.updateCollection(it)
                    }
                }
                // Re-reads so newly inserted statements for this collection are returned.
                localList = appDao.getCollectionStatements(request.collectionId.toInt())
                responseData = res
            }
        } else {
            val res = bankingApi.getCollectionDetail(
                request.act, request.apiKey, request.apiPass,
                request.imei, request.loginId, request.code, request.collectionId
            )
            res.records?.forEach { it.collectionId = request.collectionId.toInt() }
            if (res.isStatus) {
                appDao.insertCollectionStatements(res.records ?: emptyList())
                collection?.let {
                    it.summaryBalance = res.balance
                    it.summaryTotalIn = res.totalIn
                    it.summaryTotalOut = res.totalOut
                    appDao.updateCollection(it)
                }
            }
            localList = appDao.getCollectionStatements(request.collectionId.toInt())
            responseData = res
        }
        // Summary values always come from the stored collection
        collection?.let {
            responseData.balance = it.summaryBalance
            responseData.totalIn = it.summaryTotalIn
            responseData.totalOut = it.summaryTotalOut
        }
        // Records are always the stored statements for this collection id, whichever branch ran.
        responseData.records = localList
        responseData
    }

    /**
     * Nothing is cached here; each request field maps one-to-one onto an updateCardPin parameter.
     */
    override suspend fun changeCardPin(request: CardPinChangePRQ): Either<MyException, CardPinChangeResponse> {
        return either {
            telvenorApi.updateCardPin(
                request.act,
                request.apiKey,
                request.apiPass,
                request.userProfileId,
                request.cardRegId,
                request.oldPin,
                request.newPin,
                request.confirm
            )
        }
    }

    override suspend fun getAppliedLoanItemList(request: AppliedLoanItemListRequest): Either<MyException, AppliedLoanItemListRS> =
        either {
            val localList = appDao.getAppliedLoansByStatus(request.status)

            var response = AppliedLoanItemListRS()

            // This flag only survives on the cache path; the online branch replaces the whole
            // object, and the server response's own isCacheable decides whether records are
            // stored.
            response.isCacheable = true
            // Fetch from the server when online and a download was asked for or nothing is cached yet.
            if (isNetworkAvailable(context) && (request.isDownloading == true || localList.isEmpty())) {
                response = bankingApi.getLoans(
                    request.act,
                    request.api_key,
                    request.api_pass,
                    request.imei,
                    request.id,
                    request.code,
                    request.status
                )
                // Stamping the requested status onto each record is what lets the
                // getAppliedLoansByStatus query below find them again; untagged rows would not
                // match that status.
                response.records?.forEach {
                    it.loanstatusOur = request.status
                }
                if (response.isCacheable) {
                    appDao.insertAppliedLoans(response.records ?: listOf())
                }
                // The list is read back from the database rather than taken from the response. If
                // the server marked the response not cacheable, its records are dropped and only
                // rows stored earlier for this status are returned.
                response.records = appDao.getAppliedLoansByStatus(request.status)
            } else {
                response.records = localList
            }
            response
        }

    override suspend fun getLoansStatementList(request: LoansStatementListPRQ): Either<MyException, LoansStatementListRS> =
        either {
            // loanId arrives as a string and toInt throws NumberFormatException on non-numeric
            // input; loan is null when this loan is not cached.
            val loan = appDao.getLoans().find { it.loanId == request.loanid.toInt() }
            var localList = appDao.getLoanStatements(request.loanid.toInt())

            var response = LoansStatementListRS()

            response.isCacheable = true
            // Fetch from the server when online and a download was asked for or nothing is cached yet.
            if (isNetworkAvailable(context) && (request.isDownloading == true || localList.isEmpty())) {
                response = bankingApi.getLoanStatement(
                    request.act,
                    request.api_key,
                    request.api_pass,
                    request.imei,
                    request.id,
                    request.code,
                    request.loanid
                )
                // Tagging each statement with the loan id lets getLoanStatements return it on
                // later offline calls.
                response.records?.forEach {
                    it.loanId = request.loanid.toInt()
                }
                if (response.isCacheable) {
                    appDao.insertLoanStatements(response.records ?: listOf())
                    // The server's balance and totals are copied onto the cached loan row, so
                    // offline calls can still report them; this is skipped when the loan is not
                    // cached.
                    loan?.let {
                        it.summaryBalance = response.balance
                        it.summaryTotalIn = response.totalIn
                        it.summaryTotalOut = response.totalOut
                        appDao.updateLoan(loan)
                    }
                }
                localList = appDao.getLoanStatements(request.loanid.toInt())
            }
            // Cached summary values overwrite what the server sent. When loan is null, the
            // server's values stay on the online path and the defaults stay offline.
            loan?.let {
                response.balance = it.summaryBalance
                response.totalIn = it.summaryTotalIn
                response.totalOut = it.summaryTotalOut
            }
            // localList was reread from the database only on the online path; otherwise it is the
            // list read at the start.
            response.records = localList
            response
        }

    override suspend fun getCardSharedWithMe(request: UserCardSharedItemListRequest): Either<MyException, UserCardSharedItemListRS> =
        either {
            // The shared-cards list is fetched directly every time and is never cached.
            telvenorApi.listCardsSharedWithMe(
                request.act,
                request.apiKey,
                request.apiPass,
                request.userProfileId
            )
        }

    /**
     * The flow follows getLoansStatement step for step, keyed by savingId and backed by the
     * savings tables.
     */
    override suspend fun fetchSavingsStatement(request: SavingsStatementListPRQ): Either<MyException, SavingsStatementResponse> =
        either {
            val saving = appDao.getSavings().find { it.savingId == request.savingId.toInt() }
            var localList = appDao.getStatementsBySavingId(request.savingId.toInt())

            var response = SavingsStatementResponse()

            response.isCacheable = true
            // Fetch from the server when online and a download was asked for or nothing (rows, or the
            // saving's status and totals) is cached yet.
            if (isNetworkAvailable(context) && (request.isDownloading == true || localList.isEmpty() || saving == null)) {
                response = bankingApi.getSavingDetail(
                    request.act,
                    request.api_key,
                    request.api_pass,
                    request.imei,
                    request.id,
                    request.code,
                    request.savingId
                )
                // Stamping each statement with savingId keeps it visible to
                // getStatementsBySavingId below.
                response.records?.forEach { it.savingId = request.savingId.toInt() }
                if (response.isCacheable) {
                    appDao.insertStatements(response.records ?: listOf())
                    saving?.let {
                        it.summaryBalance = response.balance
                        it.summaryTotalIn = response.totalIn
                        it.summaryTotalOut = response.totalOut
                        appDao.updateSaving(saving)
                    }
                }

                localList = appDao.getStatementsBySavingId(request.savingId.toInt())
            }
            // As with loans, the cached saving's summary replaces the response's balance and
            // totals whenever that saving exists locally.
            saving?.let {
                response.balance = it.summaryBalance
                response.totalIn = it.summaryTotalIn
                response.totalOut = it.summaryTotalOut
            }
            response.records = localList
            response
        }


    /**
     * Fields are passed positionally in the order getDpAlert2 expects; only accountId is
     * defaulted, so a null accountId is sent as an empty string.
     */
    override suspend fun addDepositAlertStep2(request: AddDepositAlertRequest): Either<MyException, AddDepositAlertStep2RS?> {
        return either {
            bankingApi.getDpAlert2(
                request.operationName,
                request.clientId,
                request.clientSecret,
                request.deviceID,
                request.loginId,
                request.scheme,
                request.accountId ?: ""
            )
        }
    }

    /**
     * The non-null assertion runs inside the either block. Optional fields from imei onward are
     * sent as empty strings when null, while act, apiKey and apiPass pass through unchanged.
     */
    override suspend fun applyLoanStep1(request: ApplyLoanPRQ): Either<MyException, ApplyLoanStepRS?> {
        return either {
            bankingApi.submitLoanStep1(
                request!!.act,
                request.key,
                request.authCode,
                request.imei ?: "",
                request.id ?: "",
                request.code ?: "",
                request.amount ?: "",
                request.frequency ?: "",
                request.savingId ?: ""
            )
        }
    }

    /**
     * Card sharing goes through telvenorApi, not bankingApi; a missing cardId or shareId is sent as an
     * empty string.
     */
    override suspend fun shareCard(request: ShareCardPRQ): Either<MyException, ShareCardResponse?> {
        return either {
            telvenorApi.shareCard(
                request.act,
                request.apiKey,
                request.apiPass,
                request.userProfileId,
                request.cardRegId ?: "",
                request.sharedRecipientId ?: ""
            )
        }
    }

    /**
     * Expects a non-null request; here the assertion runs before the either block, so a null
     * request throws out of the method rather than being wrapped.
     */
    override suspend fun applyManualLoanStep2(request: ApplyLoanPRQ): Either<MyException, ApplyLoanStepRSFinal?> {
        // Every text field becomes its own multipart/form-data body, with null values sent as
        // empty strings so the endpoint always receives all twelve parts.
        val mediaType = "multipart/form-data".toMediaTypeOrNull()
        val act = RequestBody.create(mediaType, request!!.act ?: "")
        val apiKey = RequestBody.create(mediaType, request.key ?: "")
        val apiPass = RequestBody.create(mediaType, request.authCode ?: "")
        val imei = RequestBody.create(mediaType, request.imei ?: "")
        val id = RequestBody.create(mediaType, request.id ?: "")
        val code = RequestBody.create(mediaType, request.code ?: "")
        val amount = RequestBody.create(mediaType, request.amount ?: "")
        val frequency = RequestBody.create(mediaType, request.frequency ?: "")
        val organisationId = RequestBody.create(mediaType, request.organisationId ?: "")
        val bankId = RequestBody.create(mediaType, request.bankId ?: "")
        val accountNo = RequestBody.create(mediaType, request.accountNo ?: "")
        val accountName = RequestBody.create(mediaType, request.accountName ?: "")

        // A non-empty path becomes a part carrying the file's base name. The first part is named
        // "file" and the others file2 to file5. A null or empty path yields null in that slot.
        val f1 = if (!request.file1.isNullOrEmpty()) {
            val f = File(request.file1)
            val requestFile = RequestBody.create("*/*".toMediaTypeOrNull(), f)
            MultipartBody.Part.createFormData("file", f.name, requestFile)
        } else {
            null
        }

        val f2 = if (!request.file2.isNullOrEmpty()) {
            val f = File(request.file2)
            val requestFile = RequestBody.create("*/*".toMediaTypeOrNull(), f)
            MultipartBody.Part.createFormData("file2", f.name, requestFile)
        } else {
            null
        }

        val f3 = if (!request.file3.isNullOrEmpty()) {
            val f = File(request.file3)
            val requestFile = RequestBody.create("*/*".toMediaTypeOrNull(), f)
            MultipartBody.Part.createFormData("file3", f.name, requestFile)
        } else {
            null
        }

        val f4 = if (!request.file4.isNullOrEmpty()) {
            val f = File(request.file4)
            val requestFile = RequestBody.create("*/*".toMediaTypeOrNull(), f)
            MultipartBody.Part.createFormData("file4", f.name, requestFile)
        } else {
            null
        }

        val f5 = if (!request.file5.isNullOrEmpty()) {
            val f = File(request.file5)
            val requestFile = RequestBody.create("*/*".toMediaTypeOrNull(), f)
            MultipartBody.Part.createFormData("file5", f.name, requestFile)
        } else {
            null
        }

        // The argument order must match submitLoanMStep2's parameter order exactly, because every
        // part is passed positionally.
        return either {
            bankingApi.submitLoanMStep2(
                act,
                apiKey,
                apiPass,
                imei,
                id,
                code,
                amount,
                frequency,
                organisationId,
                bankId,
                accountNo,
                accountName,
                f1,
                f2,
                f3,
                f4,
                f5
            )
        }
    }

    /**
     * No server call is made: deleting the "app_db" database drops every cached table, and the
     * success response is built locally.
     */
    override suspend fun logout(request: LogoutPRQ): Either<MyException, LogoutRS?> {
        return either {
            context.deleteDatabase("app_db")
            val response = LogoutRS()
            response.isStatus = true
            response
        }
    }

    /**
     * A null cardId is looked up as an empty string, so it matches no stored card's rows unless
     * rows were saved with that key.
     */
    override suspend fun getCardStatementSharedWithMe(request: CardTransactionRequest): Either<MyException, CardTransactionListResponse?> {
        return either {
            val localData =
                appDao.getUserCardTransactionsByCardId(request!!.cardRegId ?: "")
            // The remote fetch runs only when online and either a download is requested or nothing
            // is cached. For example, being online with isDownloading false and three cached rows
            // returns the cache, while being offline with no cached rows returns an empty response
            // whose status is never set to true.
            val cardTransactionListResponse =
                if ((isNetworkAvailable(context) && request.isDownload == true) || (isNetworkAvailable(
                        context
                    ) && localData.isEmpty())
                ) {
                    telvenorApi.getSharedCardStatus(
                        request.act,
                        request.apiKey,
                        request.apiPass, request.userProfileId, request.cardRegId
                    )

                } else {
                    // Answer from the cached transactions without touching the cache again
                    val response = CardTransactionListResponse()
                    // Only the first row is read because every saved row is stamped with the same
                    // balance and totals when the statement is stored.
                    if (localData.isNotEmpty()) {
                        val status: CardTransactionRS? = localData.get(0)
                        response.balance = status?.balance
                        response.totalIn = status?.totalInMain
                        response.totalOut = status?.totalOutMain
                        response.isStatus = true
                    }
                    response.records = localData
                    // Returning early skips the re-stamping and re-insert below, so cached rows
                    // are never written back.
                    return@either response
                }

            // Only a successful remote response is post-processed and cached; a failed one is
            // returned as is.
            if (cardTransactionListResponse.isStatus) {
                for (record in cardTransactionListResponse.records ?: listOf()) {
                    // Date and time arrive as separate strings. A date at midnight combined with
                    // "14:30" becomes that day at 14:30, stored as epoch milliseconds in text
                    // form. If either part is null, datetime keeps its received value.
                    val date: DateTime? = record!!.date?.let { DateUtils.parseDate(it, "dd.MM.yyyy") }
                    val time: DateTime? = record.time?.let { DateUtils.parseDate(it, "HH:mm") }
                    if (date != null && time != null) {
                        val combined: DateTime? = date
                            .withHourOfDay(time.hourOfDay)
                            .withMinuteOfHour(time.minuteOfHour)
                        record.datetime = combined?.millis.toString()
                    }
                    // Tagging each row with the requested cardId is what lets
                    // getUserCardTransactionsByCardId find these rows later.
                    record.cardId = request.cardRegId

                    // Copying the response-level balance and totals into every row lets the
                    // offline branch rebuild them from the first row.
                    record.balance = cardTransactionListResponse.balance

                    record.totalInMain = cardTransactionListResponse.totalIn

                    record.totalOutMain = cardTransactionListResponse.totalOut
                }

                appDao.insertUserCardTransactions(cardTransactionListResponse.records ?: emptyList())
            }

            cardTransactionListResponse
        }
    }

    /**
     * The legal notice needs only the action and API credentials, with no login or device
     * identifiers.
     */
    override suspend fun legalNotice(request: LegalNoticePRQ): Either<MyException, LegalNoticeRS?> {
        return either {
            telvenorApi.getLegalNotice(request.act, request.apiKey, request.apiPass)
        }
    }
    override suspend fun activateCard(request: ActivateCardPRQ): Either<MyException, ActivateCardRS> {
        // One media type is shared by all text parts, each string field going up as its own
        // multipart/form-data body in the order the activateCard parameters declare.
        val mediaType = "multipart/form-data".toMediaType()
        return either {
            ActivateCardCall(mediaType, request, this)()
        }
    }

    override suspend fun removeCardShare(request: UserCardSharedItemListRequest): Either<MyException, UserCardShareRemoveResponse> {
        return either {
            // Arguments are positional, so their order must match removeCardShare's parameters; a
            // null loginId is sent as an empty string.
            telvenorApi.removeCardShare(
                request.act,request.apiKey, request.apiPass, request.userProfileId?:"", request.cardShareId )
        }
    }

    override suspend fun changeCardStatus(request: CardStatusChangePRQ): Either<MyException, CardStatusChangeRS> {
        return either {
            telvenorApi.getUserCardStatuses(
                request.act,request.apiKey, request.apiPass, request.userProfileId, request.cardRegId,request.status )
        }
    }

    override suspend fun shareCardVerify(request: ShareCardPRQ): Either<MyException, ShareCardVerifyRS> {
        return either {
            telvenorApi.getCardShareCustomer(
                request.act,request.apiKey, request.apiPass, request.userProfileId,request.sharedRecipientId )
        }
    }

    override suspend fun searchMerchant(request: MerchantInfoPRQ): Either<MyException, MerchantInfoRS> {
        return either {
            telvenorApi.searchMerchants(
                request.act,request.apiKey, request.apiPass, request.code )
        }
    }

    override suspend fun getLoanItemForGuarantorList(request: LoanItemForGuarantorListPRQ): Either<MyException, LoanItemForGuarantorListRS> {
        return either {
            // Goes to the loan API rather than the card API, sending the IMEI and status along
            // with the login and code.
            bankingApi.getApprovalListing(
                request.act,request.api_key, request.api_pass, request.imei,request.id,request.code,request.status )
        }
    }

    override suspend fun fetchSavingsTrackingPaymentLog(request: TrackingPaymentLogListRequest): Either<MyException, TrackingPaymentLogListRS> {
        return either {

            val available = context.isNetworkAvailable()
            // The cache key for this saving; toInt throws NumberFormatException if savingId is not
            // a plain integer, before any fetch or database read.
            val id = request.savingId.toInt()

            // Read up front even when a branch below ends up fetching, so it reflects the cache as
            // it was before this call.
            val logs = appDao.getPaymentLogsBySavingId(id)
            val savingRes = TrackingPaymentLogListRS()

            // Only the cache-only path returns this object, so a cached answer always reports
            // success, even when offline with nothing stored and the list is empty.
            savingRes.isStatus = true

            // Cached logs are served unless a download is requested, or the cache is empty while online.
            if (!available || request.isDownloading != true) {
                // Example: online with isDownloading null and no stored rows fetches here; online
                // with rows, or offline with or without rows, falls to the else and returns the
                // cache.
                if (available && logs.isEmpty()) {
                    val res = bankingApi.getSavingTemplate(
                        request.act,
                        request.api_key,
                        request.api_pass,
                        request.imei,
                        request.id,
                        request.code,
                        request.savingId
                    )

                    // Stamps each row with the numeric saving id so the DAO query below finds
                    // them, overwriting whatever value the server sent.
                    res.records?.forEach { it.savingId = id }

                    if (res.success) {
                        // Rows are stored only when the server reports success; a failed response
                        // keeps its success flag, but its records are replaced just below.
                        appDao.insertPaymentLogs(res.records?: emptyList())
                    }

                    // Re-reading returns every stored row for this id, so the caller sees older
                    // and newly inserted rows together, as the DAO returns them, not just the
                    // download.
                    res.records = appDao.getPaymentLogsBySavingId(id)

                    res
                } else {
                    savingRes.records = logs
                    savingRes
                }
            } else {
                // Forced refresh, reached only when online with isDownloading exactly true; it
                // fetches even if the cache already has rows.
                val res = bankingApi.getSavingTemplate(
                    request.act,
                    request.api_key,
                    request.api_pass,
                    request.imei,
                    request.id,
                    request.code,
                    request.savingId
                )

                res.records?.forEach { it.savingId = id }

                if (res.success) {
                    appDao.insertPaymentLogs(res.records?: emptyList())
                }

                // On a failed refresh this yields the previously cached rows alongside the
                // server's failure flag.
                res.records = appDao.getPaymentLogsBySavingId(id)

                res
            }
        }
    }

    override suspend fun getCollectionTrackingPaymentLog(request: CollectionTrackingPaymentLogListPRQ): Either<MyException, CollectionTrackingPaymentLogListRS> {
        return either {

            val available = context.isNetworkAvailable()
            // Collection logs are cached by the numeric collectionId; a non-integer collectionId
            // throws NumberFormatException.
            val id = request.collectionId.toInt()

            val logs = appDao.getCollectionPaymentLogs(id)
            val savingRes = CollectionTrackingPaymentLogListRS()

            savingRes.isStatus = true

            // Cached logs are served unless a download is requested, or the cache is empty while online.
            if (!available || request.downloading != true) {
                if (available && logs.isEmpty()) {
                    val res = bankingApi.getCollectionTemplate(
                        request.act,
                        request.apiKey,
                        request.apiPass,
                        request.imei,
                        request.loginId,
                        request.code,
                        request.collectionId
                    )

                    // Every fetched row gets the collectionId number, which is the
                    // value getCollectionPaymentLogs is queried with.
                    res.records?.forEach { it.collectionId = id }

                    if (res.success) {
                        appDao.insertCollectionPaymentLogs(res.records?: emptyList())
                    }

                    res.records = appDao.getCollectionPaymentLogs(id)

                    res
                } else {
                    savingRes.records = logs
                    savingRes
                }
            } else {
                // Same argument order as the cache-miss fetch above; both calls must change
                // together if the API signature changes.
                val res = bankingApi.getCollectionTemplate(
                    request.act,
                    request.apiKey,
                    request.apiPass,
                    request.imei,
                    request.loginId,
                    request.code,
                    request.collectionId
                )

                res.records?.forEach { it.collectionId = id }

                if (res.success) {
                    appDao.insertCollectionPaymentLogs(res.records?: emptyList())
                }

                // As in the savings path, the list returned is whatever the DAO holds for this key
                // after the optional insert.
                res.records = appDao.getCollectionPaymentLogs(id)

                res
            }
        }
    }

    override suspend fun approveOrRejectLoan(request: LoanApproveOrRejectRequest): Either<MyException, LoanApproveOrRejectRS> {
        return either {
            // Sent with userId where the other loan calls send loginId; a null loanId becomes an
            // empty string.
            bankingApi.approveRejectLoan(
                request.act,request.apiKey, request.apiPass, request.imei,request.id, request.code,request.status,request.loanId,request.savingId?:"" )
        }
    }


    /**
     * Returns the server result, not the cached rows, and replaces the cache only when the call
     * reports success, so a failed call keeps the old countries.
     */
    override suspend fun fetchCountries(i: CountryItemListPRQ): Either<MyException, CountryItemListRS> =
        either {

            val response = CountryItemListRS()
            val countries = appDao.getCountries()
            response.isStatus = true

            val result = telvenorApi.getCountries(
                i.type,
                i.userkey,
                i.authcode,
            )

            if (result.success) {
                // Existing rows are deleted before the insert so that countries the server no
                // longer sends leave the cache.
                countries.forEach { appDao.deleteCountry(it) }
                appDao.insertCountries(
                    result.records ?: emptyList()
                )
            }

            result

        }

    /**
     * Not cached: every call goes to the server with the login id.
     */
    override suspend fun getBookmarks(request: BookmarkRequest): Either<MyException, BookmarkItemListRS> =
        either {

            telvenorApi.getBookmarks(
                request.act,
                request.apiKey,
                request.apiPass,
               request.userProfileId,
            )

        }

    override suspend fun getLoansTrackingPaymentLog(request: LoansTrackingPaymentLogRequest): Either<MyException, LoansTrackingPaymentLogListRS> = either {

        // The cached logs decide whether a network call is needed at all.
        val logs = appDao.getLoanPaymentLogs(request.loanid.toInt())

        // && binds tighter than ||, so this reads: online and (downloading is true or the cache is
        // empty); offline, the cached list is returned even when empty.
        if (isNetworkAvailable(context) && request.isDownloading == true || isNetworkAvailable(context) && logs.isEmpty()
        ) {

            /**
             * Get payment logs from the server and sync the local appDao.
             */

            // Api call to get the loan payment logs
            val result = bankingApi.getLoanTemplate(
                request.act,
                request.api_key,
                request.api_pass,
                request.imei,
                request.id,
                request.code,
                request.loanid
            )

            // Attach Loan Id
            result.records?.forEach {
                // Each record is tagged with the request's loan id so that the later query by that
                // id returns it.
                it.loanId = request.loanid.toInt()
            }

            // Save payment logs to Local Database
            if (result.success) {
                appDao.insertLoanPaymentLogs(result.records ?: emptyList())
            }

            // Return the records stored in the local database
            result.records = appDao.getLoanPaymentLogs(request.loanid.toInt())

            // Keeps the server's success flag, but its records come from the database, so a failed
            // call still returns what was cached.
            result

        } else {
            // Served from the cache and reported as a success, even when logs is empty.
            LoansTrackingPaymentLogListRS().apply {
                isStatus = true
                records = logs
            }
        }

    }

    override suspend fun getDepositAlertDetail(request: DepositAlertDetailRequest): Either<MyException, DepositAlertListResponse> = either {

        // Null when no cached alert matches this deposit.
        val depositAlerts = appDao.getDepositAlerts().find { it.depositId == request.depositID.toInt() }

        // Offline, this is an empty response, filled below only if a cached alert exists.
        val result =
            if (isNetworkAvailable(context)
            ) {
                val response = bankingApi.getDpAlert(
                    request.operationName,
                    request.clientId,
                    request.clientSecret,
                    request.deviceID,
                    request.loginId,
                    request.depositID
                )

                if (response.success) {
                    val response_two = response.records?.get(0)
                    if (response_two != null) {
                      depositAlerts?.notes = response_two.notes
                        depositAlerts?.slip = response_two.slip
                    }
                }

                response

            }

            else  DepositAlertListResponse()

        // A cached alert replaces the server records and carries the copied notes and slip;
        // without one, the server records, or none when offline, are returned.
        depositAlerts?.let { result.records = arrayListOf(it) }

        result

    }

    /**
     * The merchant cache is read before the branch is chosen, because an empty cache forces a
     * network load whenever the network is available.
     */
    override suspend fun getUsersMerchantList(request: UsersMerchantItemListRequest)
            : Either<MyException, UsersMerchantItemListRS> {
        return either {
            var merchantList = UsersMerchantItemListRS()

            val merchants = appDao.getUsersMerchants()
            // Load from the network when a download is requested or nothing is cached yet
            if ((isNetworkAvailable(context) && request.isDownload == true)
                || (isNetworkAvailable(context) && merchants.isEmpty())
            ) {

                // getVendors uses the same folder, so merchant photos and vendor images share one
                // file namespace; mkdir creates only this last directory level.
                val directory = File(
                    context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                    "General"
                )
                if (!directory.exists()) {
                    directory.mkdir()
                }

                // A null loginId is sent as an empty string.
                var responseJson = telvenorApi.getUserMerchants(
                    request.act,
                    request.apiKey,
                    request.apiPass,
                    request.userProfileId ?: ""
                )

                merchantList = responseJson
                // An unsuccessful response is returned as is, before any image is fetched and
                // before the cached merchants are touched.
                if(!responseJson.isSuccess) return@either responseJson

                responseJson.records?.forEach {
                    // The list-level balance is copied onto every record so the offline branch can
                    // rebuild it later from the first cached merchant.
                    it.balanceMain = responseJson.balance ?: ""

                    // Local path of the cached photo, left empty when caching fails
                    var lUrl = ""
                    try {
                        // The cache file is named after the photo URL's file name, so two records
                        // with the same file name share one file, and only the first of them
                        // triggers a download.
                        val fileName = it.photo?.fileNameFromPath()
                        val file = File(directory, fileName)

                        // Only missing files are downloaded; an existing file is reused without
                        // checking its contents.
                        if (!file.exists()) {
                            val response = telvenorApi.fetchUrl(it.photo ?: "")

                            val inputS = response.byteStream()
                            // Nested use closes both the response stream and the file stream even
                            // if copyTo throws.
                            try {
                                inputS.use { input ->
                                    file.createNewFile()
                                    val outputStream = FileOutputStream(file)
                                    outputStream.use { output ->
                                        input.copyTo(output)
                                        output.flush()

                                        DebugLog.logDebug("image created name : " + (file.name ?: ""))
                                        DebugLog.logDebug("image created size : " + file.length())
                                    }
                                }
                            } catch (e: Exception) {
                                file.delete()
                                throw e
                            }

                        } else {
                            DebugLog.logDebug("image already exist name : " + fileName)

                        }

                        // This runs only when no exception occurred, so photoLocal stays empty for
                        // a record whose photo could not be stored.
                        lUrl = file.absolutePath

                    } catch (e: Exception) {
                        // The exception is caught per record, so one failed photo does not stop
                        // the remaining records or the database write.
                        e.printStackTrace()
                    }

                    it.photoLocal = lUrl
                }

                // Deleting before inserting replaces the whole cached set, so merchants missing
                // from the new response no longer appear offline.
                appDao.deleteUsersMerchants()
                appDao.insertUsersMerchants(responseJson.records ?: emptyList())
            } else {
                // In the cached branch the response carries only the records and the balance, with
                // balance taken from the first record's balanceMain.
                merchantList = UsersMerchantItemListRS(records = merchants)
                merchantList.balance = merchants.firstOrNull()?.balanceMain ?: ""

            }

            merchantList
        }
    }

    /**
     * Works like getUsersMerchantList but keyed by merchantId; a null merchantId queries the cache
     * with an empty string.
     */
    override suspend fun getVendors(request: VendorItemListRequest): Either<MyException, VendorItemListResponse> {
        return either {

            var responseItemList = VendorItemListResponse()
            val vendors = appDao.getVendorsByMerchantId(request.merchantId ?: "")
            // Load from the network when a download is requested or nothing is cached yet
            if ((isNetworkAvailable(context) && request.isDownload == true)
                || (isNetworkAvailable(context) && vendors.isEmpty())
            ) {
                val directory = File(
                    context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                    "General"
                )
                if (!directory.exists()) {
                    directory.mkdir()
                }

                responseItemList = telvenorApi.getMerchantVendor(
                    request.act,
                    request.apiKey,
                    request.apiPass,
                    request.merchantId
                )

                if(!responseItemList.isSuccess) return@either responseItemList

                responseItemList.records?.forEach {
                    // Each record is stamped with the requested merchantId so that
                    // getVendorsByMerchantId can find it on later calls.
                    it.merchantId = request.merchantId

                    // Local path of the cached image, left empty when caching fails
                    var lUrl = ""
                    try {
                        val fileName = it.image?.fileNameFromPath()
                        val file = File(directory, fileName)

                        if (!file.exists()) {
                            val response = telvenorApi.fetchUrl(it.image ?: "")

                            val inputS = response.byteStream()
                            try {
                                inputS.use { input ->
                                    file.createNewFile()
                                    val outputStream = FileOutputStream(file)
                                    outputStream.use { output ->
                                        input.copyTo(output)
                                        output.flush()

                                        DebugLog.logDebug("image created name : " + (file.name ?: ""))
                                        DebugLog.logDebug("image created size : " + file.length())
                                    }
                                }
                            } catch (e: Exception) {
                                file.delete()
                                throw e
                            }

                        } else {
                            DebugLog.logDebug("image already exist name : " + fileName)

                        }

                        lUrl = file.absolutePath

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    it.imageLocal = lUrl
                }


                // Unlike the merchant path, the existing vendor rows are not deleted before the
                // insert.
                appDao.insertVendors(responseItemList.records ?: emptyList())
            } else {
                responseItemList.records = vendors
                // success is set by hand because the cached records come from no API response.
                responseItemList.isStatus = true
            }

            return@either responseItemList
        }
    }

    /**
     * The records returned always come from the cache, so a failed server call still yields
     * whatever was stored before. Only the server's status and other fields replace the default
     * response.
     */
    override suspend fun getMyKopratifBankInfo(request: KopratifBankInfoLodgementRequest): Either<MyException, BankInfoLodgementList> {
        return either {
            var existingList = appDao.getMykopratifBankInfo(request.orgId)
            // This is the default for the cache-only path, which reports success even when the
            // cached list is empty.
            var response = BankInfoLodgementList().apply {
                status = true
            }
            // Refresh from the server when online and either asked to or nothing is cached yet
            if (context.isNetworkAvailable() && (request.isDownload == true || existingList.isEmpty())) {
                response = bankingApi.getOrgBankInfo(
                    request.act,
                    request.apiKey,
                    request.apiPass,
                    request.deviceId,
                    request.orgId
                )
                if (response.isStatus) {
                    // The server leaves these fields off each record, so they are copied from the
                    // response and the request. This lets the DAO lookup by organisationId find
                    // the rows again.
                    response.records?.forEach { item ->
                        item.adminText = response.adminText.orEmpty()
                        item.organisationId = request.orgId.orEmpty()
                    }
                    appDao.insertMykopratifBankInfos(response.records.orEmpty())
                }
                // The list is re-read after the insert, so rows cached earlier are returned
                // together with the new ones.
                existingList = appDao.getMykopratifBankInfo(request.orgId)
            }
            response.records = existingList
            response
        }
    }

    override suspend fun getVendorProductList(request: VendorProductItemListPRQ): Either<MyException, VendorProductItemListRS> {
        return either {
            var existingList = appDao.getProductsByCategoryId(request.catid.orEmpty())
            // Because && binds tighter than ||, this reads as online and (downloading or cache
            // empty), the same rule as the bank info method.
            if (context.isNetworkAvailable() && request.isDownloading == true || context.isNetworkAvailable() && existingList.isEmpty()) {
                val response = telvenorApi.getVendorProducts(
                    request.act,
                    request.api_key,
                    request.api_pass,
                    request.catid
                )
                if (response.isStatus) {
                    appDao.insertProducts(response.records.orEmpty())
                }
                // Unlike the bank info method, the server response is returned as is, even when it
                // failed, and the cache is not re-read.
                response
            } else {
                // Offline, or when cached data exists and no refresh is asked for, the cached
                // products are wrapped in a response marked successful.
                val response = VendorProductItemListRS()
                response.records = existingList
                response.status = true
                response
            }
        }
    }

    override suspend fun addValuableValidateQr(request: AddValuableValidateQrPRQ): Either<MyException, AddValuableValidateRS> {
        return either {
            val response = telvenorApi.submitStep1(
                request.act,
                request.apiKey,
                request.apiPass,
                request.custPhone,
                request.qr
            )
            response
        }
    }

    override suspend fun getCardStatement(request: CardTransactionRequest): Either<MyException, CardTransactionListResponse> {
        return either {
            var existingList = appDao.getUserCardTransactionsByCardId(request.cardRegId.orEmpty())
            // The same refresh rule applies: online and either isDownloading or an empty cache.
            if (context.isNetworkAvailable() && request.isDownload == true || context.isNetworkAvailable() && existingList.isEmpty()) {
                val response = telvenorApi.getCardStatus(
                    request.act,
                    request.apiKey,
                    request.apiPass,
                    request.userProfileId,
                    request.cardRegId
                )
                if (response.isStatus) {
                    response.records?.forEach { item ->
                        // Combine the separate date and time fields into epoch millis
                        val dtDate = item.date?.let { DateUtils.parseDate(it, "dd.MM.yyyy") }
                        // The date supplies the day and the time supplies the hour and minute. For
                        // example, a time of "14:30" sets hour 14 and minute 30 on the parsed day,
                        // and the resulting epoch millis are stored as a string. If either part is
                        // missing or does not parse, datetime keeps its earlier value.
                        val dtTime = item.time?.let { DateUtils.parseDate(it, "HH:mm") }
                        if (dtDate != null && dtTime != null) {
                            item.datetime = dtDate.withHourOfDay(dtTime.hourOfDay)
                                .withMinuteOfHour(dtTime.minuteOfHour).millis.toString()
                        }
                        // The card-level balance and totals are copied onto every row, because the
                        // cache has no separate place for them.
                        item.cardId = request.cardRegId
                        item.balance = response.balance
                        item.totalInMain = response.totalIn
                        item.totalOutMain = response.totalOut
                    }
                    appDao.insertUserCardTransactions(response.records.orEmpty())
                }
                response
            } else {
                val response = CardTransactionListResponse()
                // With an empty cache, status keeps its default and the summary fields stay unset.
                if (existingList.isNotEmpty()){
                    // Every cached row carries the same copied summary fields, so the first row is
                    // enough to rebuild balance and totals.
                    val dummyUserCardTransaction = existingList.first()
                    response.balance = dummyUserCardTransaction.balance
                    response.totalIn = dummyUserCardTransaction.totalInMain
                    response.totalOut = dummyUserCardTransaction.totalOutMain
                    response.status = true
                }
                response.records = existingList
                response
            }
        }
    }

    override suspend fun getCardSharedByMe(request: UserCardSharedItemListRequest): Either<MyException, UserCardSharedItemListRS> {
        return either {
            telvenorApi.listCardsSharedByMe(
                request.act,
                request.apiKey,
                request.apiPass,
                request.userProfileId
            )
        }
    }

    override suspend fun addDepositAlertStep3(request: AddDepositAlertRequest): Either<MyException, AddDepositAlertStep3RS> {
        // Every text field is sent as its own form part, and a null field is sent as an empty
        // string.
        val mediaType = "multipart/form-data".toMediaTypeOrNull()
        val act = RequestBody.create(mediaType, request.operationName.orEmpty())
        val apiKey = RequestBody.create(mediaType, request.clientId.orEmpty())
        val apiPass = RequestBody.create(mediaType, request.clientSecret.orEmpty())
        val imei = RequestBody.create(mediaType, request.deviceID.orEmpty())
        val loginId = RequestBody.create(mediaType, request.loginId.orEmpty())
        val scheme = RequestBody.create(mediaType, request.scheme.orEmpty())
        val accountId = RequestBody.create(mediaType, request.accountId.orEmpty())
        val bankId = RequestBody.create(mediaType, request.bankid.orEmpty())
        val date = RequestBody.create(mediaType, request.date.orEmpty())
        val amount = RequestBody.create(mediaType, request.amount.orEmpty())
        val note = RequestBody.create(mediaType, request.note.orEmpty())
        // The slip file is optional; only attach it when a path is given
        val slip = request.slip.takeIf {
            it.isNullOrEmpty().not()
        }?.let { filPath ->
            File(filPath).run {
                MultipartBody.Part.createFormData(
                    "slip",
                    name,
                    RequestBody.create("*/*".toMediaTypeOrNull(), this)
                )
            }
        }
        // The parts are all built before the call, so only the request itself runs inside the
        // block.
        return either {
            bankingApi.submitDpAlert3(
                act,
                apiKey,
                apiPass,
                imei,
                loginId,
                scheme,
                accountId,
                bankId,
                date,
                amount,
                note,
                slip
            )
        }
    }

    override suspend fun changeCardSettings(changeCardSettingPRQ: CardSettingRequest): Either<MyException, CardSettingRS> = either {
        // Null limit and afcp values are sent as empty strings, so the call always gets a non-null
        // argument for every position.
        telvenorApi.updateCardSettings(changeCardSettingPRQ.act, changeCardSettingPRQ.apiKey, changeCardSettingPRQ.apiPass,
                changeCardSettingPRQ.userProfileId, changeCardSettingPRQ.cardRegId, changeCardSettingPRQ.limitType,
                changeCardSettingPRQ.limitAmount ?: "", changeCardSettingPRQ.askPin ?: "")
    }

    override suspend fun addBookmark(addToBookmarkPRQ: BookmarkRequest): Either<MyException, BookmarkActionResponse> = either {
        // A null merchantCode is sent as an empty string; act, apiKey, apiPass and loginId are
        // passed through unchanged.
        telvenorApi.addBookmark(addToBookmarkPRQ.act, addToBookmarkPRQ.apiKey, addToBookmarkPRQ.apiPass, addToBookmarkPRQ.userProfileId, addToBookmarkPRQ.merchantCode ?: "")
    }

    override suspend fun verifyQr(verifyQrPRQ: VerifyQrPRQ): Either<MyException, AntiTheftSticker> = either {
        // loginId, merchantId and qrCode each fall back to an empty string when null.
        telvenorApi.verifyCard(verifyQrPRQ.act, verifyQrPRQ.apiKey, verifyQrPRQ.apiPass, verifyQrPRQ.userProfileId ?: "", verifyQrPRQ.merchantId
                ?: "", verifyQrPRQ.qr ?: "")
    }

    override suspend fun getBankList(bankListPRQ: BankListPRQ): Either<MyException, BankListRS> = either {
        // Goes to the BankingApi instance, unlike the card, bookmark, QR, brand and model calls.
        bankingApi.getBanks(bankListPRQ.act, bankListPRQ.key, bankListPRQ.authCode)
    }

    override suspend fun fetchManufacturers(manufacturerListRequest: ManufacturerListRequest): Either<MyException, ManufacturerListResponse> = either {
        // brandId is passed through as is, with no null fallback.
        telvenorApi.getBrandCategories(manufacturerListRequest.type, manufacturerListRequest.userkey, manufacturerListRequest.authcode, manufacturerListRequest.bcat_id)
    }

    override suspend fun joinKopratif(joinRequest: JoinRequest): Either<MyException, JoinResponse> = either {
        // Passes all seven fields in this order to the BankingApi instance, with no null
        // fallbacks.
        bankingApi.joinKopratif(joinRequest.act, joinRequest.apiKey, joinRequest.apiPass, joinRequest.deviceId, joinRequest.userProfileId, joinRequest.orgId,
                joinRequest.code)
    }

    override suspend fun fetchModels(modelListPRQ: ModelListPRQ): Either<MyException, ModelListResponse> = either {
        // bcatId selects the category whose models are requested.
        telvenorApi.getBrandModels(modelListPRQ.type, modelListPRQ.userkey, modelListPRQ.authcode, modelListPRQ.bcat_id)
    }

    // Sends the loan application as multipart form data; an attachment is only added when its path is not empty.
    override suspend fun applyLoanStep3(applyLoanPRQ: ApplyLoanPRQ): Either<MyException, ApplyLoanStepRSFinal> {
        // Every text part below uses this one media type, and each null field becomes an empty
        // string part rather than being left out.
        val TEXT_TYPE = "multipart/form-data".toMediaTypeOrNull()

        val act = RequestBody.create(TEXT_TYPE, applyLoanPRQ.act ?: "")
        val apiKey = RequestBody.create(TEXT_TYPE, applyLoanPRQ.key ?: "")
        val apiPass = RequestBody.create(TEXT_TYPE, applyLoanPRQ.authCode ?: "")
        val imei = RequestBody.create(TEXT_TYPE, applyLoanPRQ.imei ?: "")
        val loginId = RequestBody.create(TEXT_TYPE, applyLoanPRQ.id ?: "")
        val code = RequestBody.create(TEXT_TYPE, applyLoanPRQ.code ?: "")
        val amount = RequestBody.create(TEXT_TYPE, applyLoanPRQ.amount ?: "")
        val frequency = RequestBody.create(TEXT_TYPE, applyLoanPRQ.frequency ?: "")
        val savingId = RequestBody.create(TEXT_TYPE, applyLoanPRQ.savingId ?: "")
        val guarantor1 = RequestBody.create(TEXT_TYPE, applyLoanPRQ.guarantor1 ?: "")
        val guarantor2 = RequestBody.create(TEXT_TYPE, applyLoanPRQ.guarantor2 ?: "")
        val bankId = RequestBody.create(TEXT_TYPE, applyLoanPRQ.bankId ?: "")
        val accountNo = RequestBody.create(TEXT_TYPE, applyLoanPRQ.accountNo ?: "")
        val accountName = RequestBody.create(TEXT_TYPE, applyLoanPRQ.accountName ?: "")



        // Stays null when file1 is null or empty, and is then passed to the API call as null.
        var file:MultipartBody.Part? =   null

        if(!applyLoanPRQ.file1.isNullOrEmpty()){
            // The elvis fallback is never used here, because the guard above already rules out
            // null and empty paths.
            val file_1 = File(applyLoanPRQ.file1 ?: "")
            // The file is only wrapped here, so this line does not check that the path exists or
            // can be read.
            val reqBody = RequestBody.create("*/*".toMediaTypeOrNull(), file_1)
            // The filename in the part comes from the last path segment, so a path of
            // /sdcard/id.jpg is sent as id.jpg under the field name file.
            file = MultipartBody.Part.createFormData("file", file_1.name, reqBody)
        }

        var file2:MultipartBody.Part? = null

        if(!applyLoanPRQ.file2.isNullOrEmpty()){
            val file_2 = File(applyLoanPRQ.file2 ?: "")
            val reqBody2 = RequestBody.create("*/*".toMediaTypeOrNull(), file_2)
            // Same pattern as file1, under the field name file2; a missing second file leaves
            // file2 null and does not affect the other parts.
            file2 = MultipartBody.Part.createFormData("file2", file_2.name, reqBody2)
        }

        var file3:MultipartBody.Part? = null

        if(!applyLoanPRQ.file3.isNullOrEmpty()){
            val file_3 = File(applyLoanPRQ.file3 ?: "")
            val reqBody3 = RequestBody.create("*/*".toMediaTypeOrNull(), file_3)
            // Sent under the field name file3.
            file3 = MultipartBody.Part.createFormData("file3", file_3.name, reqBody3)
        }

        var file4:MultipartBody.Part? = null

        if(!applyLoanPRQ.file4.isNullOrEmpty()){
            val file_4 = File(applyLoanPRQ.file4 ?: "")
            val reqBody4= RequestBody.create("*/*".toMediaTypeOrNull(), file_4)
            // Sent under the field name file4.
            file4 = MultipartBody.Part.createFormData("file4", file_4.name, reqBody4)
        }

        var file5:MultipartBody.Part? = null

        if(!applyLoanPRQ.file5.isNullOrEmpty()){
            val file_5 = File(applyLoanPRQ.file5 ?: "")
            val reqBody5= RequestBody.create("*/*".toMediaTypeOrNull(), file_5)
            // Sent under the field name file5.
            file5 = MultipartBody.Part.createFormData("file5", file_5.name, reqBody5)
        }



        // All parts are built before this block, so only the API call itself is inside either.
        return either {
            // The argument order must match the submitLoanStep3 parameter list, because all fields
            // are passed by position.
            bankingApi.submitLoanStep3(
                act, apiKey, apiPass, imei, loginId,
                code, amount, frequency, savingId, guarantor1, guarantor2,
                    bankId, accountNo, accountName,file, file2, file3,file4, file5)
        }


    }

    /**
     * On success this returns a new empty AddValuableRS. A step that the server refuses ends the
     * method with a failed result that carries the server's message.
     */
    override suspend fun initialize(context: Context, request: AddValuableRequest): Either<MyException, AddValuableRS> {
        // One media type is reused for every text part of both phases.
        val MEDIA_TYPE_TEXT = "multipart/form-data".toMediaTypeOrNull()

        try{
            val actBody = RequestBody.create(MEDIA_TYPE_TEXT, "step2")
            val api_keyBody = RequestBody.create(MEDIA_TYPE_TEXT, "YOUR_API_KEY")
            val api_passBody = RequestBody.create(MEDIA_TYPE_TEXT, "YOUR_API_PASS")
            // Null request values become empty strings, so each of these parts is still built and
            // sent.
            val propIdBody = RequestBody.create(MEDIA_TYPE_TEXT, request.propId ?: "")
            val categoryB = RequestBody.create(MEDIA_TYPE_TEXT, request.category?.catId ?: "")
            val subcategoryB = RequestBody.create(MEDIA_TYPE_TEXT, request.subCategory?.subcatId ?: "")
            val subcategoryBrandB = RequestBody.create(MEDIA_TYPE_TEXT, request.subCategory?.brandId ?: "")
            val manufacturerB = RequestBody.create(MEDIA_TYPE_TEXT, request.manufacturer?.bcatId ?: "") //-- Manufacturer
            // Free-text manufacturer is built only when the chosen manufacturer id is an empty
            // string; a null manufacturer or null id gives null here, as does any non-empty id.
            val bcatOtherRB: RequestBody? = if (request.manufacturer?.bcatId?.isEmpty() == true) { RequestBody.create(MEDIA_TYPE_TEXT, request.bcatOther ?: "") }else{ null }
            val modelB = RequestBody.create(MEDIA_TYPE_TEXT, request.model?.modelId ?: "")//-- Model
            // Same rule as the manufacturer: free-text model only when the model id is an empty
            // string.
            val bmodelOtherRB: RequestBody? = if (request.model?.modelId?.isEmpty() == true) { RequestBody.create(MEDIA_TYPE_TEXT, request.bmodelOther ?: "") } else { null }
            val serialB = RequestBody.create(MEDIA_TYPE_TEXT, request.custItemSerialNumber ?: "") //-- Serial Number Available : YES or not
            // The serial value is included only when the flag equals "YES" exactly, so "yes" or
            // null leaves it out.
            val custItemSerialNumberVal: RequestBody? = if(request.custItemSerialNumber == "YES"){ RequestBody.create(MEDIA_TYPE_TEXT, request.custItemSerialNumberVal ?: "") }else{ null }
            // The tag part is built only for a non-null, non-empty registration value.
            val itemTagVal: RequestBody? =  if(request.custItemRegNumberValue != null && request.custItemRegNumberValue!!.isNotEmpty()){ RequestBody.create(MEDIA_TYPE_TEXT, request.custItemRegNumberValue ?: "") }else{ null }
            val invoice = RequestBody.create(MEDIA_TYPE_TEXT, request.custItemInvoice ?: "") //-- Invoice / Recipt Availability : YES or not
            var custItemInvoiceFile: MultipartBody.Part? = null //-- If Invoice Recipt Is YES Image of Invoice / Recipt

            // The invoice file is attached only for a "YES" flag; a null path becomes an empty
            // path before the file body is built.
            if(request.custItemInvoice == "YES"){
                val file = File(request.custItemInvoiceFile ?: "")
                val prop_file = RequestBody.create("image/*".toMediaTypeOrNull(), file)
                custItemInvoiceFile =
                    MultipartBody.Part.createFormData("cust_item_invoice_file", file.name, prop_file)
            }

            val requrl = telvenorApi.submitStep2(actBody, api_keyBody, api_passBody, propIdBody, categoryB, subcategoryB, subcategoryBrandB, manufacturerB, bcatOtherRB, modelB, bmodelOtherRB, serialB, custItemSerialNumberVal, itemTagVal, invoice, custItemInvoiceFile)
            DebugLog.logDebug("Basic Info upload : " + Gson().toJson(requrl))
            // A refused step ends here with the server's answer, before any image is sent.
            if (!requrl.success) return either { requrl }

            // The "image" extra tells listeners the details step finished and image upload comes
            // next.
            val restartIntent = Intent("intent.action.improtant_msg")
            restartIntent.putExtra("data", "image")
            LocalBroadcastManager.getInstance(context).sendBroadcast(restartIntent)
        }catch (e: Exception) {
            e.printStackTrace()
            // Returning here ends the method before any image upload, broadcast or confirmation.
            return either { throw e }
        }

        // Upload each image, then confirm the property
        try{
            // Images are sent one request at a time. A null list skips the loop but still
            // broadcasts and confirms. A failure partway leaves earlier images uploaded and skips
            // the confirmation.
            request.images?.forEach {
                val actBody = RequestBody.create(MEDIA_TYPE_TEXT, "step3")
                val api_keyBody = RequestBody.create(MEDIA_TYPE_TEXT, "YOUR_API_KEY")
                val api_passBody = RequestBody.create(MEDIA_TYPE_TEXT, "YOUR_API_PASS")
                val propIdBody = RequestBody.create(MEDIA_TYPE_TEXT, request.propId ?: "")

                val file = File(it ?: "")
                val prop_file = RequestBody.create("image/*".toMediaTypeOrNull(), file)
                val imageFileBody =  MultipartBody.Part.createFormData("prop_file", file.name, prop_file)

                val requrl = telvenorApi.submitStep3(actBody, api_keyBody, api_passBody, propIdBody, imageFileBody)
                DebugLog.logDebug("Image upload : " + Gson().toJson(requrl))
                if (!requrl.success) return either { AddValuableRS("").apply { status = false; message = requrl.message } }
            }

            val restartIntent = Intent("intent.action.improtant_msg")
            restartIntent.putExtra("data", "invoice")
            LocalBroadcastManager.getInstance(context).sendBroadcast(restartIntent)

            // Confirmation runs only after every image call has returned, and propId is passed as
            // is, even when null.
            val requrl2 = telvenorApi.confirmProperty("confirm", "YOUR_API_KEY", "YOUR_API_PASS", request.propId)
            DebugLog.logDebug("Confirm Info upload : " + Gson().toJson(requrl2))
            return either { if (requrl2.success) AddValuableSuccess()() else requrl2 }
        }catch (e: Exception) {
            e.printStackTrace()
            return either { throw e }
        }
    }

    /**
     * act, apiKey and apiPass are passed unchanged, while each nullable field defaults to an empty
     * string.
     */
    override suspend fun applyManualLoanStep1(request: ApplyLoanPRQ) : Either<MyException, ApplyLoanStepRS> = either {
        bankingApi.submitLoanMStep1(request.act, request.key, request.authCode, request.imei ?: "", request.id ?: "", request.code ?: "", request.amount ?: "", request.frequency ?: "", request.organisationId ?: "")
    }
}
