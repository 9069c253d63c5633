/*
 * Serves school lists, academic years, children, fees and statements by choosing between the local
 * AppDao cache and MainApi. Each fetch first reads the cached rows. It calls the API only when the
 * network is up and either the request asks for a download or the cache is empty, and it stores a
 * successful result back through AppDao. Otherwise it returns the cached rows wrapped in a
 * response marked successful. School logos and child photos are downloaded once into a shared
 * "General" folder, and their local paths are written onto the records before they are inserted.
 */
package com.telvenor.android.data.repository

import android.content.Context
import android.os.Environment
import com.google.gson.Gson
import com.telvenor.android.data.BaseRepository
import com.telvenor.android.data.database.AppDao
import com.telvenor.android.repository.Gateway
import com.telvenor.android.model.AYearListRequest
import com.telvenor.android.model.ChildPayment
import com.telvenor.android.model.ChildPaymentRS
import com.telvenor.android.model.ChildPaymentRequest
import com.telvenor.android.model.GrandStatementItem
import com.telvenor.android.model.GrandStatementListRS
import com.telvenor.android.model.GrandStatementListRequest
import com.telvenor.android.model.SchoolChildItemListPRQ
import com.telvenor.android.model.SchoolChildItemListRS
import com.telvenor.android.model.SchoolItemListPRQ
import com.telvenor.android.model.SchoolItemListResponse
import com.telvenor.android.model.YearListRS
import com.telvenor.android.api.MainApi
import com.telvenor.android.presentation.utility.DateUtils
import com.telvenor.android.presentation.utility.DebugLog
import com.telvenor.android.presentation.utility.getFileNameFromPath
import com.telvenor.android.presentation.utility.isNetworkAvailable
import java.io.File
import java.io.FileOutputStream

/**
 * context is used both for every network check and to locate the download folder; appDao is the
 * only cache that the fetch methods read and write.
 */
class SchoolRepository(
    private val context: Context,
    private val homeApiService: MainApi,
    private val appDao: AppDao
) : BaseRepository(), Gateway {

    /**
     * Shared by logo and photo downloads. Local names come from the remote path's file name, so
     * two remote files with the same name map to one local file, and only the first one is
     * downloaded.
     */
    var downloadDir = File(
        context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
        "General"
    )

    /**
     * Runs at construction, so the folder is in place before any fetch writes into it; mkdir
     * creates only the final "General" level.
     */
    init {
        if (!downloadDir.exists()) {
            downloadDir.mkdir()
        }
    }

    override suspend fun fetchSchoolList(request: SchoolItemListPRQ) = either {
        var response = SchoolItemListResponse()
        // The cache is read before the network check because an empty result is one of the two
        // conditions that force an API call.
        val xl = appDao.getSchools()
        // Online with downloading == true goes to the API. Online with an empty cache also goes to
        // the API, even when downloading is false or null. Offline always uses the cache, even if
        // it is empty.
        if ((isNetworkAvailable(context) && request.downloading == true) || (isNetworkAvailable(context) && xl.isEmpty())) {
            response = homeApiService.viewSchool(
                request.operation ?: "",
                request.appId ?: "",
                request.appKey ?: "",
                request.loginId ?: ""
            )
            // Only a response with isStatus == true is written to the database; any other response
            // is returned as received and nothing is cached.
            if (response.isStatus == true) {
                // A successful response with no records still calls insertSchools with an empty
                // list; the effect on stored rows depends on AppDao.
                if (response.records == null) {
                    appDao.insertSchools(emptyList())
                } else {
                    response.records?.forEach {
                        // The try is per record, so a failed logo leaves that record with an empty
                        // logoLocal while the rest are still processed and inserted.
                        try {
                            // When logo is null, fName is null and the File constructor throws
                            // NullPointerException; the catch below turns that into an empty
                            // logoLocal.
                            val fName = it.logo?.let { logo -> logo.getFileNameFromPath() }
                            val shopLogo = File(downloadDir, fName)
                            // An existing file with the same name is reused without checking
                            // whether the remote image has changed.
                            if (!shopLogo.exists()) {
                                val inputStream = homeApiService.fetchUrl(it.logo ?: "")
                                val inputS = inputStream.byteStream()
                                // The file is created before the copy and removed again if the
                                // copy fails, so a partial file does not pass the exists() check.
                                inputS.use {
                                    try {
                                        shopLogo.createNewFile()
                                        val output = FileOutputStream(shopLogo)
                                        output.use {
                                            inputS.copyTo(output)
                                            output.flush()
                                            DebugLog.logDebug("image created name : ${shopLogo.name}")
                                            DebugLog.logDebug("image created size : ${shopLogo.length()}")
                                        }
                                    } catch (e: Exception) {
                                        shopLogo.delete()
                                        throw e
                                    }
                                }
                            } else {
                                DebugLog.logDebug("image already exist name : ${fName}")
                            }
                            // Set for both new and reused files, so every successful record points
                            // at an absolute path inside downloadDir.
                            it.logoLocal = shopLogo.absolutePath
                        } catch (e: Exception) {
                            e.printStackTrace()
                            it.logoLocal = ""
                        }
                    }
                    // Inserted only after the loop, so the stored rows already carry their local
                    // logo paths.
                    appDao.insertSchools(response.records ?: emptyList())
                }
            }
        } else {
            // The cached rows are marked successful, so callers cannot tell them apart from fresh
            // data; offline with an empty cache this yields an empty success.
            response.records = xl
            response.isStatus = true
        }
        return@either response
    }

    /**
     * Uses the same cache-or-network rule as fetchSchoolList, but sends no loginId and has no
     * files to download.
     */
    override suspend fun fetchAYearList(request: AYearListRequest) = either {
        var response = YearListRS()
        val xl = appDao.getAcademicYears()
        if ((isNetworkAvailable(context) && request.isDownloading == true) || (isNetworkAvailable(context) && xl.isEmpty())) {
            response = homeApiService.getAcademicYear(
                request.operation ?: "",
                request.appId ?: "",
                request.appKey ?: ""
            )
            if (response.isStatus == true) {
                appDao.insertAcademicYears(response.records ?: emptyList())
            }
        } else {
            response.records = xl
            response.isStatus = true
        }
        return@either response
    }

    override suspend fun fetchSchoolChildList(request: SchoolChildItemListPRQ) = either {
        var response = SchoolChildItemListRS()
        // The cache is keyed by schoolId, and a null schoolId becomes "" for both the query and
        // the API call.
        val xl = appDao.getChildrenBySchoolId(request.schoolId ?: "")
        if ((isNetworkAvailable(context) && request.downloading == true) || (isNetworkAvailable(context) && xl.isEmpty())) {
            response = homeApiService.viewSchoolChild(
                request.operation ?: "",
                request.appId ?: "",
                request.appKey ?: "",
                request.loginId ?: "",
                request.schoolId ?: ""
            )
            if (response.isStatus == true) {
                if (response.records == null) {
                    appDao.insertChildren(emptyList())
                } else {
                    // Photos follow the same per-record download, reuse and fallback rules as
                    // school logos. A null photo gives an empty photoLocal.
                    response.records?.forEach {
                        try {
                            val fName = it.photo?.let { photo -> photo.getFileNameFromPath() }
                            val pic = File(downloadDir, fName)
                            if (!pic.exists()) {
                                val inputStream = homeApiService.fetchUrl(it.photo ?: "")
                                val inputS = inputStream.byteStream()
                                inputS.use {
                                    try {
                                        pic.createNewFile()
                                        val output = FileOutputStream(pic)
                                        output.use {
                                            inputS.copyTo(output)
                                            output.flush()
                                            DebugLog.logDebug("image created name : ${pic.name}")
                                            DebugLog.logDebug("image created size : ${pic.length()}")
                                        }
                                    } catch (e: Exception) {
                                        pic.delete()
                                        throw e
                                    }
                                }
                            } else {
                                DebugLog.logDebug("image already exist name : ${fName}")
                            }
                            it.photoLocal = pic.absolutePath
                        } catch (e: Exception) {
                            e.printStackTrace()
                            it.photoLocal = ""
                        }
                    }
                    appDao.insertChildren(response.records ?: emptyList())
                }
            }
        } else {
            response.records = xl
            response.isStatus = true
        }
        return@either response
    }

    /**
     * Compulsory and optional fees share one table and are told apart only by the type string
     * passed to this query.
     */
    override suspend fun fetchCompulsoryPayment(request: ChildPaymentRequest) = either {
        val xl = appDao.getCompulsoryOptionalFees(
            request.childId ?: "",
            request.aYear ?: "",
            "Compulsory"
        )
        if ((isNetworkAvailable(context) && request.downloading == true) || (isNetworkAvailable(context) && xl.isEmpty())) {
            // fetchPaymentStatement and fetchOptionalPayment call the same makePayment endpoint;
            // each method caches only its own part of the result.
            val response = homeApiService.makePayment(
                request.operation ?: "",
                request.appId ?: "",
                request.appKey ?: "",
                request.loginId ?: "",
                request.childId ?: "",
                request.aYear ?: ""
            )
            if (response.isStatus == true) {
                if (response.records?.cpayInfo == null || response.records?.cpayInfo.isNullOrEmpty()) {
                    //do nothing
                } else {
                    val gson = Gson()
                    // childId and academicYear are copied onto each row because the cache query
                    // filters by them. cpayDetail is serialized once per row, so every row stores
                    // the same JSON string.
                    response.records?.cpayInfo?.forEach {
                        it.childId = request.childId ?: ""
                        it.academicYear = request.aYear
                        it.cpayDetail = gson.toJson(response.records?.cpayDetail)
                    }
                    appDao.insertCompulsoryOptionalFees(response.records?.cpayInfo ?: emptyList())
                }
            }
            // The network path returns the API response with the added fields, not a fresh read
            // from the database.
            return@either response
        } else {
            // The cached reply fills only cpayInfo; the detail is available only inside each row's
            // stored JSON string.
            return@either ChildPaymentRS(ChildPayment(cpayInfo = xl)).apply {
                this.isStatus = true
            }
        }
    }

    override suspend fun fetchPaymentStatement(request: ChildPaymentRequest) = either {
        val xl = appDao.getChildStatements(
            request.childId ?: "",
            request.aYear ?: ""
        )
        if ((isNetworkAvailable(context) && request.downloading == true) || (isNetworkAvailable(context) && xl.isEmpty())) {
            val response = homeApiService.makePayment(
                request.operation ?: "",
                request.appId ?: "",
                request.appKey ?: "",
                request.loginId ?: "",
                request.childId ?: "",
                request.aYear ?: ""
            )
            if (response.isStatus == true) {
                // Only childId is copied onto statement rows, yet the cache query filters by both
                // child and year.
                response.records?.statements?.forEach {
                    it.childId = request.childId ?: ""
                    try {
                        // The date and time are parsed separately and then merged: a time of
                        // "09:30" sets hour 9 and minute 30 on the parsed day, and the result is
                        // stored as epoch milliseconds in text form.
                        val date =
                            it.date?.let {
                                DateUtils.parseDate(it, "dd.MM.yyyy")
                            }
                        val time =
                            it.time?.let {
                                DateUtils.parseDate(it, "HH:mm")
                            }
                        // If either part is missing, datetime keeps whatever value arrived from
                        // the server.
                        if (date != null && time != null) {
                            it.datetime = date
                                .withHourOfDay(time.hourOfDay)
                                .withMinuteOfHour(time.minuteOfHour)
                                .millis.toString()
                        }
                    } catch (e: Exception) {
                        // A parse failure is only printed, so the row is still inserted with its
                        // original datetime.
                        e.printStackTrace()
                    }
                }
                // A successful response with no statements inserts an empty list.
                appDao.insertChildStatements(response.records?.statements ?: emptyList())
            }
            return@either response
        } else {
            return@either ChildPaymentRS(ChildPayment(statements = xl)).apply {
                this.isStatus = true
            }
        }
    }

    override suspend fun fetchGrandStatement(request: GrandStatementListRequest) = either {
        // distinctBy keeps the first cached row for each className, so cached rows with classes A,
        // A and B come back as two rows. The result is empty only when the query itself returns
        // nothing.
        val xl = appDao.getGrandStatements(
            request.childId ?: "",
            request.aYear ?: ""
        ).distinctBy { it.className }
        if ((isNetworkAvailable(context) && request.downloading == true) || (isNetworkAvailable(context) && xl.isEmpty())) {
            val response = homeApiService.getGStatement(
                request.operation ?: "",
                request.appId ?: "",
                request.appKey ?: "",
                request.loginId ?: "",
                request.childId ?: "",
                request.aYear ?: ""
            )
            if (response.isStatus == true) {
                val list = response.records?.statement
                // An empty or missing statement list leaves the cache untouched, and the response
                // is still returned.
                if (list.isNullOrEmpty()) {
                    //do nothing
                } else {
                    list.forEach {
                        // childId is stamped onto each row because the cached query filters by it.
                        it.childId = request.childId ?: ""
                    }
                    appDao.insertGrandStatements(list)
                }
            }
            return@either response
        } else {
            // Cached grand statements are returned in the same wrapper shape that the API
            // produces, with isStatus forced true.
            return@either GrandStatementListRS(
                records = GrandStatementItem(
                    statement = xl
                )
            ).apply {
                this.isStatus = true
            }
        }
    }

    /**
     * Reads the fee table filtered by "Optional", the counterpart of the "Compulsory" filter in
     * fetchCompulsoryPayment.
     */
    override suspend fun fetchOptionalPayment(request: ChildPaymentRequest) = either {
        val xl = appDao.getCompulsoryOptionalFees(
            request.childId ?: "",
            request.aYear ?: "",
            "Optional"
        )
        if ((isNetworkAvailable(context) && request.downloading == true) || (isNetworkAvailable(context) && xl.isEmpty())) {
            val response = homeApiService.makePayment(
                request.operation ?: "",
                request.appId ?: "",
                request.appKey ?: "",
                request.loginId ?: "",
                request.childId ?: "",
                request.aYear ?: ""
            )
            if (response.isStatus == true) {
                // Only optionalFee is cached from this response; unlike compulsory fees, no
                // cpayDetail JSON is attached.
                val list = response.records?.optionalFee
                if (list.isNullOrEmpty()) {
                    //do nothing
                } else {
                    list.forEach {
                        // Year and child are copied so that later offline calls with the same
                        // request find these rows.
                        it.academicYear = request.aYear
                        it.childId = request.childId ?: ""
                    }
                    appDao.insertCompulsoryOptionalFees(list)
                }
            }
            return@either response
        } else {
            // The offline reply fills only optionalFee, mirroring what the network branch caches.
            return@either ChildPaymentRS(ChildPayment(optionalFee = xl)).apply {
                this.isStatus = true
            }
        }
    }
}
