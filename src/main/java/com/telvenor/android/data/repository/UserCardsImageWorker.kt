/*
 * Loads a merchant's user cards for one status, either from the local database or, when the
 * network is up and a download is requested or nothing is stored, from the remote API. On the
 * remote path, each returned card gets a combined date-time, an image file cached under the app's
 * Downloads "General" folder, and the response totals copied onto it. The list is then written
 * through insertUserCards. The offline path rebuilds the response totals from the first stored
 * card.
 */
package com.telvenor.android.data.repository

import android.os.Environment
import com.telvenor.android.model.UserCardItemListPRQ
import com.telvenor.android.model.UserCardItemListResponse
import com.telvenor.android.presentation.utility.DateUtils
import com.telvenor.android.presentation.utility.DebugLog
import com.telvenor.android.presentation.utility.getFileNameFromPath
import com.telvenor.android.presentation.utility.isNetworkAvailable
import java.io.File
import java.io.FileOutputStream

class UserCardsImageWorker(private val request: UserCardItemListPRQ, private val repository: HomeRepository) {

    suspend fun load(): UserCardItemListResponse {
        val userCardItemListResponse = UserCardItemListResponse()
        // Only "1" maps to "Active"; any other value, including null, queries "Blocked" cards.
        val status = if (request.status == "1") "Active" else "Blocked"
        val userCards =
            repository.appDao.getUserCardsByMerchantCodeAndStatus(
                request.code ?: "",
                status
            )
        // Because && binds tighter than ||, this is true only when the network is available and
        // either isDownload is true or no cards are stored; a null isDownload counts as false.
        val makeApiCall = isNetworkAvailable(repository.context) && request.isDownload == true ||
                isNetworkAvailable(repository.context) && userCards.isEmpty()
        // Without a refresh, answer from the locally stored cards
        if (!makeApiCall) {
            if (userCards.isNotEmpty()) {
                // Every downloaded card carries the same response totals, so the first one is
                // enough; with no cards, status keeps its default and records is an empty list.
                val card = userCards.first()
                userCardItemListResponse.balance = card.balanceMain
                userCardItemListResponse.active = card.activeMain
                userCardItemListResponse.block = card.blockMain
                userCardItemListResponse.status = true
            }
            userCardItemListResponse.records = userCards
            return userCardItemListResponse
        }
        val imageFolder = File(
            repository.context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
            "General"
        )
        if (!imageFolder.exists()) {
            imageFolder.mkdir()
        }
        val response = repository.telvenorApi.getUserCards(
            request.act,
            request.apiKey,
            request.apiPass,
            request.userProfileId,
            request.status,
            request.merchantId ?: ""
        )
        // A failed API status is returned as is, leaving the database untouched.
        if (response.status != true) {
            return response
        }
        if (response.records == null) {
            // A successful response with no records stores an empty list.
            repository.appDao.insertUserCards(emptyList())
            return response
        }
        for (card in response.records!!) {

            val dateTime1 = card.date?.let { DateUtils.parseDate(it, "dd.MM.yyyy") }
            val dateTime2 = card.time?.let { DateUtils.parseDate(it, "HH:mm") }

            if (dateTime1 != null && dateTime2 != null) {
                // The date supplies the day, and the parsed time supplies hour, minute and second;
                // nothing is set unless both parse.
                val updatedDateTime = dateTime1.withHourOfDay(dateTime2.hourOfDay).withMinuteOfHour(dateTime2.minuteOfHour).withSecondOfMinute(dateTime2.secondOfMinute)
                card.dateTimeMilles = updatedDateTime.millis.toString()
                card.dateTime = updatedDateTime.toString("dd MMMMM yyyy hh:mm a")
            }

            // Cache the card image on disk; any failure leaves an empty local path
            try {
                val imageName = card.image?.let { it.getFileNameFromPath() }
                // The name is the last path part of the image URL, so cards sharing a name share
                // one file and later ones skip the download. A null name makes File throw, which
                // ends with an empty local path.
                val imageFile = File(imageFolder, imageName)
                if (imageFile.exists()) {
                    DebugLog.logDebug("image already exist name : $imageName")
                } else {
                    val `is` = repository.telvenorApi.fetchUrl(card.image ?: "").byteStream()
                    try {
                        `is`.use {
                            imageFile.createNewFile()
                            val fos = FileOutputStream(imageFile)
                            fos.use {
                                `is`.copyTo(fos)
                                fos.flush()
                                DebugLog.logDebug("image created name : " + imageFile.name)
                                DebugLog.logDebug("image created size : " + imageFile.length())
                            }
                        }
                    } catch (e: java.lang.Exception) {
                        // The partial file must go, because an existing file is taken as already
                        // cached; the rethrow lets the outer catch clear imageLocal.
                        imageFile.delete()
                        throw e
                    }
                }
                card.imageLocal = imageFile.absolutePath
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                card.imageLocal = ""
            }
            // Copying the totals onto each card lets the offline path read them back from stored
            // cards.
            card.balanceMain = response.balance
            card.activeMain = response.active
            card.blockMain = response.block
        }
        repository.appDao.insertUserCards(response.records ?: emptyList())
        return response
    }
}
