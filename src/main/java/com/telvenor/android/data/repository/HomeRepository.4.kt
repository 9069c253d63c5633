/*
 * Serves card, loan and savings data through the ApiService contract, with every call wrapped in
 * either so that its result type carries a MyException on failure. Card PIN changes and the
 * shared-cards list go straight to TelvenorApi. Applied loans, loan statements and savings
 * statements read the AppDao cache first. They call BankingApi only when the network is available
 * and either a download is requested or the cache is empty. Fresh server records are tagged with
 * the request's key, stored when the response is marked cacheable, then read back from the
 * database, so callers receive cached rows on both paths.
 */
package com.telvenor.android.data.repository

import com.telvenor.android.api.BankingApi
import com.telvenor.android.api.TelvenorApi
import com.telvenor.android.data.BaseRepository
import com.telvenor.android.data.Either
import com.telvenor.android.data.database.AppDao
import com.telvenor.android.domain.exceptions.MyException
import com.telvenor.android.model.AppliedLoanItemListRS
import com.telvenor.android.model.AppliedLoanItemListRequest
import com.telvenor.android.model.CardPinChangePRQ
import com.telvenor.android.model.CardPinChangeResponse
import com.telvenor.android.model.LoansStatementListPRQ
import com.telvenor.android.model.LoansStatementListRS
import com.telvenor.android.model.SavingsStatementListPRQ
import com.telvenor.android.model.SavingsStatementResponse
import com.telvenor.android.model.UserCardSharedItemListRS
import com.telvenor.android.model.UserCardSharedItemListRequest
import com.telvenor.android.presentation.utility.isNetworkAvailable
import com.telvenor.android.repository.ApiService

/**
 * remoteApi serves the card endpoints, loanApi the loan and savings endpoints, and database is the
 * local cache that those loan and savings endpoints fill.
 */
class HomeRepository constructor(private val remoteApi: TelvenorApi, private val loanApi: BankingApi, private val database: AppDao) :
    BaseRepository(), ApiService {

    /**
     * Nothing is cached here; each request field maps one-to-one onto an updateCardPin parameter.
     */
    override suspend fun changeCardPin(request: CardPinChangePRQ): Either<MyException, CardPinChangeResponse> {
        return either {
            remoteApi.updateCardPin(
                action = request.act,
                apiKey = request.apiKey,
                apiPass = request.apiPass,
                loginId = request.loginId,
                cardId = request.cardId,
                currentPin = request.currentPin,
                newPin = request.newPin,
                confirmNewPin = request.confirmNewPin
            )
        }
    }

    override suspend fun getAppliedLoansList(request: AppliedLoanItemListRequest): Either<MyException, AppliedLoanItemListRS> =
        either {
            val localList = database.getAppliedLoansByStatus(request.status)

            var response = AppliedLoanItemListRS()

            // This flag only survives on the cache path; the online branch replaces the whole
            // object, and the server response's own isCacheable decides whether records are
            // stored.
            response.isCacheable = true
            // Fetch from the server when online and a download was asked for or nothing is cached yet.
            if (isNetworkAvailable(context) && (request.isDownloading == true || localList.isEmpty())) {
                response = loanApi.getLoans(
                    action = request.action,
                    apiKey = request.apiKey,
                    apiPass = request.apiPass,
                    imei = request.imei,
                    loginId = request.loginId,
                    customerId = request.code,
                    loanStatus = request.status
                )
                // Stamping the requested status onto each record is what lets the
                // getAppliedLoansByStatus query below find them again; untagged rows would not
                // match that status.
                response.records?.forEach {
                    it.loanstatusOur = request.status
                }
                if (response.isCacheable) {
                    database.insertAppliedLoans(response.records ?: listOf())
                }
                // The list is read back from the database rather than taken from the response. If
                // the server marked the response not cacheable, its records are dropped and only
                // rows stored earlier for this status are returned.
                response.records = database.getAppliedLoansByStatus(request.status)
            } else {
                response.records = localList
            }
            response
        }

    override suspend fun getLoansStatement(request: LoansStatementListPRQ): Either<MyException, LoansStatementListRS> =
        either {
            // loanId arrives as a string and toInt throws NumberFormatException on non-numeric
            // input; loan is null when this loan is not cached.
            val loan = database.getLoans().find { it.loanId == request.loanId.toInt() }
            var localList = database.getLoanStatements(request.loanId.toInt())

            var response = LoansStatementListRS()

            response.isCacheable = true
            // Fetch from the server when online and a download was asked for or nothing is cached yet.
            if (isNetworkAvailable(context) && (request.downloading == true || localList.isEmpty())) {
                response = loanApi.getLoanStatement(
                    action = request.act,
                    apiKey = request.apiKey,
                    apiPass = request.apiPass,
                    imei = request.imei,
                    loginId = request.loginId,
                    customerId = request.code,
                    loanId = request.loanId
                )
                // Tagging each statement with the loan id lets getLoanStatements return it on
                // later offline calls.
                response.records?.forEach {
                    it.loanId = request.loanId.toInt()
                }
                if (response.isCacheable) {
                    database.insertLoanStatements(response.records ?: listOf())
                    // The server's balance and totals are copied onto the cached loan row, so
                    // offline calls can still report them; this is skipped when the loan is not
                    // cached.
                    loan?.let {
                        it.summaryBalance = response.balance
                        it.summaryTotalIn = response.totalIn
                        it.summaryTotalOut = response.totalOut
                        database.updateLoan(loan)
                    }
                }
                localList = database.getLoanStatements(request.loanId.toInt())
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

    override suspend fun cardSharedWithMe(request: UserCardSharedItemListRequest): Either<MyException, UserCardSharedItemListRS> =
        either {
            // The shared-cards list is fetched directly every time and is never cached.
            remoteApi.listCardsSharedWithMe(
                action = request.action,
                apiKey = request.apiKey,
                apiPass = request.apiPass,
                loginId = request.loginId
            )
        }

    /**
     * The flow follows getLoansStatement step for step, keyed by savingId and backed by the
     * savings tables.
     */
    override suspend fun getSavingsStatement(request: SavingsStatementListPRQ): Either<MyException, SavingsStatementResponse> =
        either {
            val saving = database.getSavings().find { it.savingId == request.savingId.toInt() }
            var localList = database.getStatementsBySavingId(request.savingId.toInt())

            var response = SavingsStatementResponse()

            response.isCacheable = true
            // Fetch from the server when online and a download was asked for or nothing is cached yet.
            if (isNetworkAvailable(context) && (request.downloading == true || localList.isEmpty())) {
                response = loanApi.getSavingDetail(
                    action = request.act,
                    apiKey = request.apiKey,
                    apiPass = request.apiPass,
                    imei = request.imei,
                    loginId = request.loginId,
                    customerId = request.code,
                    savingId = request.savingId
                )
                // Stamping each statement with savingId keeps it visible to
                // getStatementsBySavingId below.
                response.records?.forEach { it.savingId = request.savingId.toInt() }
                if (response.isCacheable) {
                    database.insertStatements(response.records ?: listOf())
                    saving?.let {
                        it.summaryBalance = response.balance
                        it.summaryTotalIn = response.totalIn
                        it.summaryTotalOut = response.totalOut
                        database.updateSaving(saving)
                    }
                }

                localList = database.getStatementsBySavingId(request.savingId.toInt())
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
}
