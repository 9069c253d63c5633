/*
 * Each method turns a request object into a positional call on one of two remote services, wraps
 * it in an either block, and returns the block's last expression as its result. Savings records
 * and states are written to the local database through appDao, and vendor product categories are
 * stored as JSON on the vendor row. For states, the cache is read first and the network is used
 * only when needed, and the returned list is re-read from the database after any download. The
 * methods are independent, and the database is the only state they share.
 */
package com.telvenor.android.data.repository

import android.content.Context
import com.google.gson.Gson
import com.telvenor.android.data.BaseRepository
import com.telvenor.android.repository.ApiService
import com.telvenor.android.data.database.AppDao
import com.telvenor.android.model.AddBusinessRequest
import com.telvenor.android.model.ApplyLoanPRQ
import com.telvenor.android.model.LoginRequest2
import com.telvenor.android.model.SavingAccountListRequest
import com.telvenor.android.model.StateItemListPRQ
import com.telvenor.android.model.StateItemListResponse
import com.telvenor.android.model.SubCategoryListRequest
import com.telvenor.android.model.ValidateInvitationCodeRequest
import com.telvenor.android.model.VendorCategoryItemPRQ
import com.telvenor.android.presentation.utility.isNetworkAvailable
import com.telvenor.android.api.BankingApi
import com.telvenor.android.api.TelvenorApi
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File

// Repository that fetches savings, loans, bookmarks, sub-categories, states and vendor data
// from the remote services and caches part of it in the local database.
class HomeRepository(
    private val context: Context,
    private val homeApiService: TelvenorApi,
    private val kopraTifApiService: BankingApi,
    private val appDao: AppDao,
) : BaseRepository(), ApiService {

    override suspend fun getSavingAccountList(request: SavingAccountListRequest) = either {
        val response = kopraTifApiService.getSaving(
            request.action,
            request.apiKey,
            request.apiPass,
            request.loginId,
            request.code,
        )
        // Saving records are cached only on a successful response. A null records list inserts an
        // empty list, and the response is returned either way.
        if (response.isSuccess()) {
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
        kopraTifApiService.addBusiness(
            request.action.orEmpty()
                .toRequestBody("multipart/form-data".toMediaType()),
            request.apiKey.orEmpty()
                .toRequestBody("multipart/form-data".toMediaType()),
            request.apiPass.orEmpty()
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
        kopraTifApiService.submitLoanStep2(
            request.act,
            request.apiKey,
            request.apiPass,
            request.imei.orEmpty(),
            request.loginId.orEmpty(),
            request.code.orEmpty(),
            request.amount.orEmpty(),
            request.frequency.orEmpty(),
            request.savingId.orEmpty(),
            request.guarantor1.orEmpty(),
            request.guarantor2.orEmpty(),
        )
    }

    override suspend fun validateInvitationCode(request: ValidateInvitationCodeRequest) = either {
        kopraTifApiService.checkCode(
            request.action,
            request.apiKey,
            request.apiPass,
            request.code,
        )
    }

    override suspend fun getSubCategoryList(request: SubCategoryListRequest) = either {
        homeApiService.getSubcategoryList(
            request.action,
            request.apiKey,
            request.apiPass,
            request.catId,
        )
    }

    // bookmark
    override suspend fun checkBookmark(request: LoginRequest2) = either {
        homeApiService.checkBookmark(
            request.act,
            request.apiKey,
            request.apiPass,
            request.loginId,
            request.merchantCode.orEmpty(),
        )
    }

    // state
    override suspend fun getStateList(request: StateItemListPRQ) = either {
        // The cache is read before the online check so it can decide whether a download is needed
        // and can also serve as the offline result.
        val dbList = appDao.getStates()

        // Download only when online and either forced or nothing is cached yet
        if (isNetworkAvailable(context) && (request.downloading == true || dbList.isEmpty())) {
            homeApiService.getStateList(
                request.action,
                request.apiKey,
                request.apiPass,
            ).apply {
                if (isSuccess()) {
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
                setSuccess(true)
                records = dbList
            }
        }
    }

    override suspend fun getVendorProductCategoryList(request: VendorCategoryItemPRQ) = either {
        // The vendor row is loaded first because it is both updated and returned. The API response
        // itself is not the result.
        val dbItem = appDao.getVendorById(request.vendorId.toInt())
        homeApiService.getVendorProductCategoryList(
            request.action,
            request.apiKey,
            request.apiPass,
            request.vendorId,
        ).apply {
            // The fetched categories are cached on the vendor row as JSON
            if (isSuccess() && records != null && records!!.isNotEmpty()) {
                // The JSON replaces any earlier value of extra1. A failed or empty response leaves
                // it unchanged.
                dbItem.extra1 = Gson().toJson(records!!)
                appDao.insertVendors(listOf(dbItem))
            }
        }
        dbItem
    }

}
