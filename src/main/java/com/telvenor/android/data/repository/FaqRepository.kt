/*
 * Serves FAQ content and membership card calls by combining a remote API, a local DAO and a
 * downloads folder. FAQ lists come from the API only when a refresh is requested and the network
 * is up, and that response is written to the DAO; otherwise they come from the DAO alone. Images
 * and documents listed by FAQ items are saved once into a Faqs folder under the app's external
 * downloads directory, named by what getFileNameFromPath returns for their URL, so later calls
 * reuse files already there. Every public method wraps its work in either, whose block value
 * becomes the returned result.
 */
package com.telvenor.android.data.repository

import android.content.Context
import android.os.Environment
import androidx.lifecycle.MutableLiveData
import com.telvenor.android.api.CardRequestApi
import com.telvenor.android.data.BaseRepository
import com.telvenor.android.data.Either
import com.telvenor.android.data.database.AppDao
import com.telvenor.android.domain.exceptions.MyException
import com.telvenor.android.model.FaqData
import com.telvenor.android.model.FaqModel
import com.telvenor.android.model.MembershipCardCheckStatusRS
import com.telvenor.android.model.MembershipCardPRQ
import com.telvenor.android.model.MembershipCardResponse
import com.telvenor.android.presentation.utility.DebugLog
import com.telvenor.android.presentation.utility.getFileNameFromPath
import com.telvenor.android.presentation.utility.isNetworkAvailable
import com.telvenor.android.repository.DataSource
import com.pixplicity.easyprefs.library.Prefs
import java.io.File
import java.io.FileOutputStream
import org.joda.time.DateTime

/**
 * The one context supplies both the network check and the external files directory, and the same
 * API service serves the FAQ, file download and card endpoints.
 */
class FaqRepository(
    private val faqApiService: CardRequestApi,
    private val appDao: AppDao,
    private val context: Context
) : BaseRepository(), DataSource {

    /**
     * Only refresh plus connectivity reaches the API: refresh false reads the cache even when
     * online, and refresh true while offline also falls back to the cache.
     */
    override suspend fun fetchFaqs(refresh: Boolean): Either<MyException, FaqData> {
        return either {
            if (context.isNetworkAvailable() && refresh) {
                faqApiService.getFaq(
                    "faq",
                    "YOUR_API_KEY",
                    "YOUR_API_PASS",
                    "1"
                ).also {
                    // A null faqs list is stored as empty, and the API response itself, not the
                    // stored rows, is what this branch returns.
                    appDao.insertFaqs(it.faqs ?: emptyList())
                }
            } else {
                // Cached rows are wrapped in a new FaqData so both branches yield the same type.
                appDao.getFaqs().let { FaqData(it) }
            }
        }
    }

    /**
     * Posts each item's code to liveData before fetching its files, so observers see which item is
     * in progress; the value is true only if every file was already present or downloaded.
     */
    override suspend fun downloadFaqList(
        items: List<FaqModel>,
        liveData: MutableLiveData<String>
    ): Either<MyException, Boolean> {

        return either {
            val savePath = File(
                context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                "Faqs"
            )
            // mkdir creates only the Faqs folder itself, relying on the parent returned by
            // getExternalFilesDir.
            if (!savePath.exists()) {
                savePath.mkdir()
            }

            try {
                DebugLog.logDebug("FAQ Download start >>>>")

                // For each item, images are handled before documents and both land in the same
                // folder, so an image and a document with the same file name map to one file and
                // the second is skipped as existing.
                items.forEach { faq ->
                    DebugLog.logDebug("FAQ Item : ${faq.code ?: ""}")
                    liveData.postValue(faq.code ?: "")

                    faq.images.orEmpty().forEach { imageUrl ->
                        DebugLog.logDebug("FAQ image : ${imageUrl ?: ""}")
                        val url = imageUrl

                        val name = url.getFileNameFromPath()
                        val newFile = File(savePath, name)

                        // Existence is the only check: a file already present is never downloaded
                        // again or compared, whatever its size.
                        if (!newFile.exists()) {
                            val input = faqApiService.fetchUrl(url = url).byteStream()
                            try {
                                input.use { inputStream ->
                                    newFile.createNewFile()
                                    FileOutputStream(newFile).use { fileOut ->
                                        inputStream.copyTo(fileOut)
                                        fileOut.flush()
                                        DebugLog.logDebug("FAQ image created name : ${newFile.name}")
                                        DebugLog.logDebug("FAQ image created size : ${newFile.length()}")
                                    }
                                }
                            } catch (e: Exception) {
                                // Deleting the partial file before rethrowing keeps the existence
                                // check from treating a broken download as complete on the next
                                // run.
                                newFile.delete()
                                // The rethrow reaches the outer catch, which ends the whole loop,
                                // so files after the failed one are not attempted in this call.
                                throw e
                            }
                        } else {
                            DebugLog.logDebug("FAQ image already exist name : ${name}")
                        }
                    }

                    faq.files.orEmpty().forEach { imageUrl ->
                        DebugLog.logDebug("FAQ doc : ${imageUrl ?: ""}")
                        val url = imageUrl

                        val name = url.getFileNameFromPath()
                        val newFile = File(savePath, name)

                        if (!newFile.exists()) {
                            val input = faqApiService.fetchUrl(url = url).byteStream()
                            try {
                                input.use { inputStream ->
                                    newFile.createNewFile()
                                    FileOutputStream(newFile).use { fileOut ->
                                        inputStream.copyTo(fileOut)
                                        fileOut.flush()
                                        DebugLog.logDebug("FAQ doc created name : ${newFile.name}")
                                        DebugLog.logDebug("FAQ doc created size : ${newFile.length()}")
                                    }
                                }
                            } catch (e: Exception) {
                                newFile.delete()
                                throw e
                            }
                        } else {
                            DebugLog.logDebug("FAQ doc already exist name : ${name}")
                        }
                    }

                }

                DebugLog.logDebug("FAQ Download End >>>>")

                // The completion time is saved only when the loop finished without an exception;
                // hh and a give 12-hour time with an AM/PM marker.
                Prefs.putString("download_faq", DateTime().toString("dd/MM/yy hh:mm a"))

                true
            } catch (e: Exception) {
                // A failure is reported as a false value inside the result rather than as an error
                // from either.
                e.printStackTrace()
                false
            }
        }

    }

    /**
     * The request fields go straight to the status endpoint, with no cache and no network check.
     */
    override suspend fun checkMembershipCardStatus(request: MembershipCardPRQ): Either<MyException, MembershipCardCheckStatusRS> {
        return either {
            faqApiService.checkCardStatus(
                request.act,
                request.apiKey,
                request.apiPass,
                request.cardRegNo,
                request.orgId
            )
        }
    }

    /**
     * Returns the local absolute path for url, downloading into the shared Faqs folder first if
     * needed; on any failure the value is an empty string instead of a path.
     */
    override suspend fun fetchString(url: String): Either<MyException, String> {
        return either {
            val savePath = File(
                context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                "Faqs"
            )
            if (!savePath.exists()) {
                savePath.mkdir()
            }

            try {
                val name = url.getFileNameFromPath()
                val newFile = File(savePath, name)

                // A file already present is returned without contacting the API, so a second call
                // with the same URL gets the path saved by the first call or by downloadFaqList.
                if (newFile.exists()) {
                    DebugLog.logDebug("image already exist name : ${name}")
                    newFile.absolutePath
                } else {
                    val input = faqApiService.fetchUrl(url = url).byteStream()
                    try {
                        input.use { inputStream ->
                            newFile.createNewFile()
                            FileOutputStream(newFile).use { fileOut ->
                                inputStream.copyTo(fileOut)
                                fileOut.flush()
                                DebugLog.logDebug("image created name : ${newFile.name ?: ""}")
                                DebugLog.logDebug("image created size : ${newFile.length()}")
                            }
                        }
                    } catch (e: Exception) {
                        // Removing the partial file makes the next call retry the download rather
                        // than return a truncated file.
                        newFile.delete()
                        throw e
                    }
                    newFile.absolutePath
                }
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        }
    }

    /**
     * The card request is submitted only after the account update returns; if the update throws,
     * submitCardRequest is never called.
     */
    override suspend fun membershipCardRequest(request: MembershipCardPRQ): Either<MyException, MembershipCardResponse> {
        return either {
            // The customer account is updated first; its response is not used.
            faqApiService.updateUserAccount(
                request.act,
                request.apiKey,
                request.apiPass,
                request.userAccountId,
                request.orgId
            )
            // Only this call's response becomes the result.
            faqApiService.submitCardRequest(
                request.act,
                request.apiKey,
                request.apiPass,
                request.cardRegNo,
                request.orgId
            )
        }
    }
}
