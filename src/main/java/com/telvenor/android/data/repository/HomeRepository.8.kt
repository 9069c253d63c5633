/*
 * Serves merchant and vendor lists from the local database cache, or from the remote API when the
 * network is up and the request either asks for a download or finds nothing cached. On a network
 * load, each record's photo or image is saved once into a "General" folder under the app's
 * external Downloads directory. The record then keeps that file's absolute path before the records
 * are written to the database. Both methods run inside the either builder from BaseRepository and
 * return the finished response as its result.
 */
package com.telvenor.android.data.repository

import android.content.Context
import android.os.Environment
import androidx.annotation.Keep
import com.telvenor.android.api.BankingApi
import com.telvenor.android.api.TelvenorApi
import com.telvenor.android.data.BaseRepository
import com.telvenor.android.data.Either
import com.telvenor.android.data.database.AppDao
import com.telvenor.android.domain.exceptions.MyException
import com.telvenor.android.model.UsersMerchantItemListRS
import com.telvenor.android.model.UsersMerchantItemListRequest
import com.telvenor.android.model.VendorItemListRequest
import com.telvenor.android.model.VendorItemListResponse
import com.telvenor.android.presentation.utility.DebugLog
import com.telvenor.android.presentation.utility.fileNameFromPath
import com.telvenor.android.presentation.utility.isNetworkAvailable
import com.telvenor.android.repository.ApiService
import java.io.File
import java.io.FileOutputStream
import javax.inject.Inject

/**
 * The context is used for network checks and for the external files directory, while remoteApi
 * supplies both the list endpoints and the raw image bytes.
 */
@Keep
class HomeRepository @Inject constructor(
    private var context: Context,
    private val remoteApi: TelvenorApi,
    private val loanApi: BankingApi,
    private val database: AppDao,
) : BaseRepository(), ApiService {

    /**
     * The merchant cache is read before the branch is chosen, because an empty cache forces a
     * network load whenever the network is available.
     */
    override suspend fun getUsersMerchantList(request: UsersMerchantItemListRequest)
            : Either<MyException, UsersMerchantItemListRS> {
        return either {
            var merchantList = UsersMerchantItemListRS()

            val merchants = database.getUsersMerchants()
            // Load from the network when a download is requested or nothing is cached yet
            if ((isNetworkAvailable(context) && request.downloading == true)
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
                var responseJson = remoteApi.getUserMerchants(
                    request.action,
                    request.apiKey,
                    request.apiPass,
                    request.loginId ?: ""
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
                            val response = remoteApi.fetchUrl(it.photo ?: "")

                            val inputS = response.byteStream()
                            file.createNewFile()
                            val outputStream = FileOutputStream(file)

                            // Nested use closes both the response stream and the file stream even
                            // if copyTo throws.
                            inputS.use { input ->
                                outputStream.use { output ->
                                    input.copyTo(output)
                                    output.flush()

                                    DebugLog.logDebug("image created name : " + (file.name ?: ""))
                                    DebugLog.logDebug("image created size : " + file.length())
                                }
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
                database.deleteUsersMerchants()
                database.insertUsersMerchants(responseJson.records ?: emptyList())
            } else {
                // In the cached branch the response carries only the records and the balance, with
                // balance taken from the first record's balanceMain.
                merchantList = UsersMerchantItemListRS(records = merchants)
                merchantList.balance = merchants.first().balanceMain ?: ""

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
            val vendors = database.getVendorsByMerchantId(request.merchantId ?: "")
            // Load from the network when a download is requested or nothing is cached yet
            if ((isNetworkAvailable(context) && request.downloading == true)
                || (isNetworkAvailable(context) && vendors.isEmpty())
            ) {
                val directory = File(
                    context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                    "General"
                )
                if (!directory.exists()) {
                    directory.mkdir()
                }

                responseItemList = remoteApi.getMerchantVendor(
                    request.action,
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
                            val response = remoteApi.fetchUrl(it.image ?: "")

                            val inputS = response.byteStream()
                            file.createNewFile()
                            val outputStream = FileOutputStream(file)

                            inputS.use { input ->
                                outputStream.use { output ->
                                    input.copyTo(output)
                                    output.flush()

                                    DebugLog.logDebug("image created name : " + (file.name ?: ""))
                                    DebugLog.logDebug("image created size : " + file.length())
                                }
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
                database.insertVendors(responseItemList.records ?: emptyList())
            } else {
                responseItemList.records = vendors
                // success is set by hand because the cached records come from no API response.
                responseItemList.success = true
            }

            return@either responseItemList
        }
    }

}
