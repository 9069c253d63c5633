/*
 * Serves the home screen's loan, deposit-alert, card-sharing, card-statement, legal-notice and
 * logout operations by mapping request objects onto the HomeApi and BankingApi endpoints. Each
 * operation runs inside the either builder and returns an Either whose left side is a MyException.
 * The shared-card statement is the one path that combines network and cache. It reads cached rows
 * from the DAO, decides whether to fetch remotely, and saves fetched rows back so a later offline
 * call can rebuild the same response. Logout makes no network call and only removes the local
 * database.
 */
package com.telvenor.android.data.repository

import android.content.Context
import com.telvenor.android.data.BaseRepository
import com.telvenor.android.data.Either
import com.telvenor.android.repository.ApiService
import com.telvenor.android.data.database.AppDao
import com.telvenor.android.model.AddDepositAlertRequest
import com.telvenor.android.model.AddDepositAlertStep2RS
import com.telvenor.android.model.ApplyLoanPRQ
import com.telvenor.android.model.ApplyLoanStepRS
import com.telvenor.android.model.ApplyLoanStepRSFinal
import com.telvenor.android.model.CardTransactionListResponse
import com.telvenor.android.data.model.CardTransactionRS
import com.telvenor.android.model.CardTransactionRequest
import com.telvenor.android.model.LegalNoticePRQ
import com.telvenor.android.model.LegalNoticeRS
import com.telvenor.android.model.LogoutPRQ
import com.telvenor.android.model.LogoutRS
import com.telvenor.android.model.ShareCardPRQ
import com.telvenor.android.model.ShareCardResponse
import com.telvenor.android.domain.exceptions.MyException
import com.telvenor.android.api.BankingApi
import com.telvenor.android.network.api.HomeApi
import com.telvenor.android.presentation.utility.DateUtils
import com.telvenor.android.presentation.utility.isNetworkAvailable
import java.io.File
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.joda.time.DateTime

/**
 * The context is used both to check network availability and to delete the database file; loan and
 * deposit-alert calls go to loanApi, all other remote calls to remoteApi.
 */
class HomeRepository(
    private val context: Context,
    private val remoteApi: HomeApi,
    private val loanApi: BankingApi,
    private val database: AppDao
) : BaseRepository(), ApiService {


    /**
     * Fields are passed positionally in the order getDpAlert2 expects; only accountId is
     * defaulted, so a null accountId is sent as an empty string.
     */
    override suspend fun submitDepositAlert(request: AddDepositAlertRequest): Either<MyException, AddDepositAlertStep2RS?>? {
        return either {
            loanApi.getDpAlert2(
                request.action,
                request.apiKey,
                request.apiPass,
                request.imei,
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
    override suspend fun applyLoan(request: ApplyLoanPRQ?): Either<MyException, ApplyLoanStepRS?>? {
        return either {
            loanApi.submitLoanStep1(
                request!!.act,
                request.apiKey,
                request.apiPass,
                request.imei ?: "",
                request.loginId ?: "",
                request.code ?: "",
                request.amount ?: "",
                request.frequency ?: "",
                request.savingId ?: ""
            )
        }
    }

    /**
     * Card sharing goes through remoteApi, not loanApi; a missing cardId or shareId is sent as an
     * empty string.
     */
    override suspend fun shareCard(request: ShareCardPRQ): Either<MyException, ShareCardResponse?>? {
        return either {
            remoteApi.shareCard(
                request.act,
                request.apiKey,
                request.apiPass,
                request.loginId,
                request.cardId ?: "",
                request.shareId ?: ""
            )
        }
    }

    /**
     * Expects a non-null request; here the assertion runs before the either block, so a null
     * request throws out of the method rather than being wrapped.
     */
    override suspend fun applyManualLoan(request: ApplyLoanPRQ?): Either<MyException, ApplyLoanStepRSFinal?>? {
        // Every text field becomes its own multipart/form-data body, with null values sent as
        // empty strings so the endpoint always receives all twelve parts.
        val mediaType = MediaType.parse("multipart/form-data")
        val act = RequestBody.create(mediaType, request!!.act ?: "")
        val apiKey = RequestBody.create(mediaType, request.apiKey ?: "")
        val apiPass = RequestBody.create(mediaType, request.apiPass ?: "")
        val imei = RequestBody.create(mediaType, request.imei ?: "")
        val id = RequestBody.create(mediaType, request.loginId ?: "")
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
            val requestFile = RequestBody.create(MediaType.parse("*/*"), f)
            MultipartBody.Part.createFormData("file", f.name, requestFile)
        } else {
            null
        }

        val f2 = if (!request.file2.isNullOrEmpty()) {
            val f = File(request.file2)
            val requestFile = RequestBody.create(MediaType.parse("*/*"), f)
            MultipartBody.Part.createFormData("file2", f.name, requestFile)
        } else {
            null
        }

        val f3 = if (!request.file3.isNullOrEmpty()) {
            val f = File(request.file3)
            val requestFile = RequestBody.create(MediaType.parse("*/*"), f)
            MultipartBody.Part.createFormData("file3", f.name, requestFile)
        } else {
            null
        }

        val f4 = if (!request.file4.isNullOrEmpty()) {
            val f = File(request.file4)
            val requestFile = RequestBody.create(MediaType.parse("*/*"), f)
            MultipartBody.Part.createFormData("file4", f.name, requestFile)
        } else {
            null
        }

        val f5 = if (!request.file5.isNullOrEmpty()) {
            val f = File(request.file5)
            val requestFile = RequestBody.create(MediaType.parse("*/*"), f)
            MultipartBody.Part.createFormData("file5", f.name, requestFile)
        } else {
            null
        }

        // The argument order must match submitLoanMStep2's parameter order exactly, because every
        // part is passed positionally.
        return either {
            loanApi.submitLoanMStep2(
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
    override suspend fun logoutAndClearTables(request: LogoutPRQ): Either<MyException, LogoutRS?>? {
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
    override suspend fun getSharedCardStatement(request: CardTransactionRequest?): Either<MyException, CardTransactionListResponse?>? {
        return either {
            val appDao = database
            val localData =
                appDao.getUserCardTransactionsByCardId(request!!.cardId ?: "")
            // The remote fetch runs only when online and either a download is requested or nothing
            // is cached. For example, being online with isDownloading false and three cached rows
            // returns the cache, while being offline with no cached rows returns an empty response
            // whose status is never set to true.
            val cardTransactionListResponse =
                if ((isNetworkAvailable(context) && request.isDownloading == true) || (isNetworkAvailable(
                        context
                    ) && localData.isEmpty())
                ) {
                    remoteApi.getSharedCardStatus(
                        request.act,
                        request.apiKey,
                        request.apiPass, request.loginId, request.cardId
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
                    record.cardId = request.cardId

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
    override suspend fun getLegalNotice(request: LegalNoticePRQ): Either<MyException, LegalNoticeRS?>? {
        return either {
            remoteApi.getLegalNotice(request.act, request.apiKey, request.apiPass)
        }
    }


}
