package com.telvenor.android.data.repository

import com.telvenor.android.model.ActivateCardPRQ
import com.telvenor.android.model.ActivateCardRS
import com.telvenor.android.model.AddValuableRS
import com.telvenor.android.model.UploadLoanDocumentPRQ
import com.telvenor.android.model.UploadLoanDocumentResponse
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

class HomeRepository {

    /**
     * Builds the multipart activate-card call. Every text field goes as its own part with the
     * given media type, and a null field is sent as an empty string, not left out, so the server
     * always gets all nine fields.
     */
    private class ActivateCardContinuation(val mediaType: MediaType, val request: ActivateCardPRQ, val repository: HomeRepository) {
        suspend operator fun invoke(): ActivateCardRS {
            val act: RequestBody =
                RequestBody.create(mediaType, request.act?:"")
            val apiKey: RequestBody =
                RequestBody.create(mediaType, request.apiKey?:"")
            val apiPass: RequestBody =
                RequestBody.create(mediaType, request.apiPass?:"")
            val loginId: RequestBody =
                RequestBody.create(mediaType, request.loginId?:"")
            val imei: RequestBody =
                RequestBody.create(mediaType, request.imei?:"")
            val merchantId: RequestBody =
                RequestBody.create(mediaType, request.merchantId?:"")
            val cardQr: RequestBody =
                RequestBody.create(mediaType, request.cardQr?:"")
            val description: RequestBody =
                RequestBody.create(mediaType, request.description?:"")
            val cardPIN: RequestBody =
                RequestBody.create(mediaType, request.cardPin?:"")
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
                    RequestBody.create(MediaType.parse("*/*"), file)
                )
            }
            // The argument order must match the declared parameter order of activateCard. All text
            // parts are RequestBody, so swapping two of them still compiles but sends values under
            // the wrong field names.
            return repository.getTelvenorApi().activateCard(act, apiKey,apiPass,loginId,imei,merchantId,cardQr,description,cardPIN,requestBodyPhoto)
        }
    }

    /**
     * Turns an exception into a failed AddValuableRS, with status false and the exception's
     * toString as the message, so callers get a result instead of a throw.
     */
    private class AddValuableStep2ExceptionContinuation(val exception: Exception) {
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
    private class AddValuableSuccessContinuation {
        operator fun invoke(): AddValuableRS {
            val addValuableRS = AddValuableRS("")
            addValuableRS.status = true
            addValuableRS.message = "Valuable added successfully"
                return addValuableRS
        }
    }

    private class AddValuableStep5ExceptionContinuation(val exception: Exception) {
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
    private class UploadLoanDocumentContinuation(val request: UploadLoanDocumentPRQ, val repository: HomeRepository) {
        suspend operator fun invoke(): UploadLoanDocumentResponse {
            val mediaType: MediaType? = MediaType.parse("multipart/form-data")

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
                RequestBody.create(mediaType, request.code?:"")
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
                    RequestBody.create(MediaType.parse("*/*"), file)
                )
            }
            var requestBodyPhoto2:MultipartBody.Part? = null
            if (!request.file2.isNullOrEmpty()) {
                val file = File(request.file2?:"")
                requestBodyPhoto2 = MultipartBody.Part.createFormData(
                    "file2", file.name,
                    RequestBody.create(MediaType.parse("*/*"), file)
                )
            }
            var requestBodyPhoto3:MultipartBody.Part? = null
            if (!request.file3.isNullOrEmpty()) {
                val file = File(request.file3?:"")
                requestBodyPhoto3 = MultipartBody.Part.createFormData(
                    "file3", file.name,
                    RequestBody.create(MediaType.parse("*/*"), file)
                )
            }
            var requestBodyPhoto4:MultipartBody.Part? = null
            if (!request.file4.isNullOrEmpty()) {
                val file = File(request.file4?:"")
                requestBodyPhoto4 = MultipartBody.Part.createFormData(
                    "file4", file.name,
                    RequestBody.create(MediaType.parse("*/*"), file)
                )
            }
            var requestBodyPhoto5:MultipartBody.Part? = null
            if (!request.file5.isNullOrEmpty()) {
                val file = File(request.file5?:"")
                requestBodyPhoto5 = MultipartBody.Part.createFormData(
                    "file5", file.name,
                    RequestBody.create(MediaType.parse("*/*"), file)
                )
            }
            // This call goes through getBankingApi, not getTelvenorApi. Any unset file slot is
            // passed as null, so from zero to five file parts are sent, in slot order.
            return repository.getBankingApi().updateLoanDocument(act,apiKey,apiPass,imei,loginId,code,loanId,requestBodyPhoto1,requestBodyPhoto2,requestBodyPhoto3,requestBodyPhoto4,requestBodyPhoto5)
        }
    }
}
