/*
 * Serves home-screen data by combining two remote APIs with a local database cache. Lodgement bank
 * info, vendor products and card transactions are read from the DAO first, and fetched from the
 * server only when the device is online and the caller asks for a refresh or nothing is cached;
 * successful results are written back before returning. QR validation, shared-card listing and
 * deposit alert submission go straight to the server. Each method passes its block to run, whose
 * result is the returned Either.
 */
package com.telvenor.android.data.repository

import android.content.Context
import com.telvenor.android.data.BaseRepository
import com.telvenor.android.data.Either
import com.telvenor.android.data.database.AppDao
import com.telvenor.android.model.AddDepositAlertRequest
import com.telvenor.android.model.AddDepositAlertStep3RS
import com.telvenor.android.model.AddValuableValidateQrPRQ
import com.telvenor.android.model.AddValuableValidateRS
import com.telvenor.android.model.BankInfoLodgementList
import com.telvenor.android.model.CardTransactionListResponse
import com.telvenor.android.model.CardTransactionRequest
import com.telvenor.android.model.KopratifBankInfoLodgementRequest
import com.telvenor.android.model.UserCardSharedItemListRequest
import com.telvenor.android.model.UserCardSharedItemListRS
import com.telvenor.android.model.VendorProductItemListPRQ
import com.telvenor.android.model.VendorProductItemListRS
import com.telvenor.android.repository.ApiService
import com.telvenor.android.domain.exceptions.MyException
import com.telvenor.android.api.BankingApi
import com.telvenor.android.network.api.HomeApi
import com.telvenor.android.presentation.utility.DateUtils
import com.telvenor.android.presentation.utility.isNetworkAvailable
import java.io.File
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * The context is used only for the network check, and the DAO is the cache behind three of the
 * read methods.
 */
class HomeRepository(
    private val homeApiService: HomeApi,
    private val kopraTifApiService: BankingApi,
    private val context: Context,
    private val appDao: AppDao
) : BaseRepository(), ApiService {

    /**
     * The records returned always come from the cache, so a failed server call still yields
     * whatever was stored before. Only the server's status and other fields replace the default
     * response.
     */
    override suspend fun getMyKopratifBankInfoLodgement(request: KopratifBankInfoLodgementRequest): Either<MyException, BankInfoLodgementList> {
        return run {
            var existingList = appDao.getMykopratifBankInfo(request.organisationId)
            // This is the default for the cache-only path, which reports success even when the
            // cached list is empty.
            var response = BankInfoLodgementList().apply {
                status = true
            }
            // Refresh from the server when online and either asked to or nothing is cached yet
            if (context.isNetworkAvailable() && (request.downloading == true || existingList.isEmpty())) {
                response = kopraTifApiService.getOrgBankInfo(
                    request.act,
                    request.apiKey,
                    request.apiPass,
                    request.imei,
                    request.organisationId
                )
                if (response.isSuccess()) {
                    // The server leaves these fields off each record, so they are copied from the
                    // response and the request. This lets the DAO lookup by organisationId find
                    // the rows again.
                    response.records?.forEach { item ->
                        item.adminText = response.adminText.orEmpty()
                        item.organisationId = request.organisationId.orEmpty()
                    }
                    appDao.insertMykopratifBankInfos(response.records.orEmpty())
                }
                // The list is re-read after the insert, so rows cached earlier are returned
                // together with the new ones.
                existingList = appDao.getMykopratifBankInfo(request.organisationId)
            }
            response.records = existingList
            response
        }
    }

    override suspend fun getVendorProductList(request: VendorProductItemListPRQ): Either<MyException, VendorProductItemListRS> {
        return run {
            var existingList = appDao.getProductsByCategoryId(request.catId.orEmpty())
            // Because && binds tighter than ||, this reads as online and (downloading or cache
            // empty), the same rule as the bank info method.
            if (context.isNetworkAvailable() && request.downloading == true || context.isNetworkAvailable() && existingList.isEmpty()) {
                val response = homeApiService.getVendorProducts(
                    request.act,
                    request.apiKey,
                    request.apiPass,
                    request.catId
                )
                if (response.isSuccess()) {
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

    override suspend fun addValuableValidateQR(request: AddValuableValidateQrPRQ): Either<MyException, AddValuableValidateRS> {
        return run {
            val response = homeApiService.submitStep1(
                request.act,
                request.apiKey,
                request.apiPass,
                request.custPhone,
                request.qrCode
            )
            response
        }
    }

    override suspend fun getCardTransaction(request: CardTransactionRequest): Either<MyException, CardTransactionListResponse> {
        return run {
            var existingList = appDao.getUserCardTransactionsByCardId(request.cardId.orEmpty())
            // The same refresh rule applies: online and either isDownloading or an empty cache.
            if (context.isNetworkAvailable() && request.isDownloading == true || context.isNetworkAvailable() && existingList.isEmpty()) {
                val response = homeApiService.getCardStatus(
                    request.act,
                    request.apiKey,
                    request.apiPass,
                    request.loginId,
                    request.cardId
                )
                if (response.isSuccess()) {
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
                        item.cardId = request.cardId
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

    override suspend fun cardSharedByMe(request: UserCardSharedItemListRequest): Either<MyException, UserCardSharedItemListRS> {
        return run {
            homeApiService.listCardsSharedByMe(
                request.action,
                request.apiKey,
                request.apiPass,
                request.loginId
            )
        }
    }

    override suspend fun depositAlertStep3(request: AddDepositAlertRequest): Either<MyException, AddDepositAlertStep3RS> {
        // Every text field is sent as its own form part, and a null field is sent as an empty
        // string.
        val mediaType = MediaType.parse("multipart/form-data")
        val act = RequestBody.create(mediaType, request.action.orEmpty())
        val apiKey = RequestBody.create(mediaType, request.apiKey.orEmpty())
        val apiPass = RequestBody.create(mediaType, request.apiPass.orEmpty())
        val imei = RequestBody.create(mediaType, request.imei.orEmpty())
        val loginId = RequestBody.create(mediaType, request.loginId.orEmpty())
        val scheme = RequestBody.create(mediaType, request.scheme.orEmpty())
        val accountId = RequestBody.create(mediaType, request.accountId.orEmpty())
        val bankId = RequestBody.create(mediaType, request.bankId.orEmpty())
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
                    RequestBody.create(MediaType.parse("*/*"), this)
                )
            }
        }
        // The parts are all built before the call, so only the request itself runs inside the
        // block.
        return run {
            kopraTifApiService.submitDpAlert3(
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
}
