/*
 * Serves home-screen data by pairing remote API calls with a local DAO cache. Countries are
 * refreshed into the database after a successful call, and bookmarks always come straight from the
 * server. Loan payment logs are read from the cache and fetched only when a download is requested
 * or nothing is cached. Deposit alert details copy the server's notes and slip into the cached
 * alert. Each method builds its result inside either, with the block's last expression as the
 * value.
 */
package com.telvenor.android.data.repository

import android.content.Context
import com.telvenor.android.api.BankingApi
import com.telvenor.android.api.TelvenorApi
import com.telvenor.android.data.BaseRepository
import com.telvenor.android.data.Either
import com.telvenor.android.data.database.AppDao
import com.telvenor.android.domain.exceptions.MyException
import com.telvenor.android.model.BookmarkItemListRS
import com.telvenor.android.model.CountryItemListPRQ
import com.telvenor.android.model.CountryItemListRS
import com.telvenor.android.model.DepositAlertDetailRequest
import com.telvenor.android.model.DepositAlertListResponse
import com.telvenor.android.model.LoginRequest2
import com.telvenor.android.model.LoansTrackingPaymentLogListRS
import com.telvenor.android.model.LoansTrackingPaymentLogRequest
import com.telvenor.android.presentation.utility.isNetworkAvailable
import com.telvenor.android.repository.ApiService

/**
 * context is used only for network checks; remoteApi serves countries and bookmarks, and loanApi
 * serves loans and deposit alerts.
 */
class HomeRepository(
    private val context: Context,
    private val remoteApi: TelvenorApi,
    private val loanApi: BankingApi,
    private val database: AppDao
) : BaseRepository(), ApiService {


    /**
     * Returns the server result, not the cached rows, and replaces the cache only when the call
     * reports success, so a failed call keeps the old countries.
     */
    override suspend fun getCountryList(i: CountryItemListPRQ): Either<MyException, CountryItemListRS> =
        either {

            val response = CountryItemListRS()
            val countries = database.getCountries()
            response.success = true

            val result = remoteApi.getCountries(
                i.act,
                i.apiKey,
                i.apiPass,
            )

            if (result.success) {
                // Existing rows are deleted before the insert so that countries the server no
                // longer sends leave the cache.
                countries.forEach { database.deleteCountry(it) }
                database.insertCountries(
                    result.records ?: emptyList()
                )
            }

            result

        }

    /**
     * Not cached: every call goes to the server with the login id.
     */
    override suspend fun getBookmarkList(h: LoginRequest2): Either<MyException, BookmarkItemListRS> =
        either {

            remoteApi.getBookmarks(
                h.act,
                h.apiKey,
                h.apiPass,
               h.loginId,
            )

        }

    override suspend fun  getLoansTrackingPaymentLog(h: LoansTrackingPaymentLogRequest): Either<MyException, LoansTrackingPaymentLogListRS> = either {

        // The cached logs decide whether a network call is needed at all.
        val logs = database.getLoanPaymentLogs(h.loanId.toInt())

        // && binds tighter than ||, so this reads: online and (downloading is true or the cache is
        // empty); offline, the cached list is returned even when empty.
        if (isNetworkAvailable(context) && h.downloading == true || isNetworkAvailable(context) && logs.isEmpty()
        ) {

            /**
             * Get payment logs from the server and sync the local database.
             */

            // Api call to get the loan payment logs
            val result = loanApi.getLoanTemplate(
                h.action,
                h.apiKey,
                h.apiPass,
                h.imei,
                h.loginId,
                h.code,
                h.loanId
            )

            // Attach Loan Id
            result.records?.forEach {
                // Each record is tagged with the request's loan id so that the later query by that
                // id returns it.
                it.loanId = h.loanId.toInt()
            }

            // Save payment logs to Local Database
            if (result.success) {
                database.insertLoanPaymentLogs(result.records ?: emptyList())
            }

            // Return the records stored in the local database
            result.records = database.getLoanPaymentLogs(h.loanId.toInt())

            // Keeps the server's success flag, but its records come from the database, so a failed
            // call still returns what was cached.
            result

        } else {
            // Served from the cache and reported as a success, even when logs is empty.
            LoansTrackingPaymentLogListRS().apply {
                success = true
                records = logs
            }
        }

    }

    override suspend fun  getDepositAlertDetail(k: DepositAlertDetailRequest): Either<MyException, DepositAlertListResponse> = either {

        // Null when no cached alert matches this deposit.
        val depositAlerts = database.getDepositAlerts().find { it.depositId == k.depositId.toInt() }

        // Offline, this is an empty response, filled below only if a cached alert exists.
        val result =
            if (isNetworkAvailable(context)
            ) {
                val response = loanApi.getDpAlert(
                    k.act,
                    k.apiKey,
                    k.apiPass,
                    k.imei,
                    k.loginId,
                    k.depositId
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

}
