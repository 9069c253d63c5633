/*
 * Repository that turns typed request objects into calls on two remote API interfaces and returns
 * each result as an Either of MyException or a response model. Most methods unpack a request's
 * fields into positional arguments, sending an empty string wherever an optional field is null.
 * The home calls go to the TelvenorApi instance and the bank, join and loan calls go to the
 * BankingApi instance, each chosen through a private getter. The loan step builds its text fields
 * and optional file attachments as multipart parts before making its call.
 */
package com.telvenor.android.data.repository

import com.telvenor.android.api.BankingApi
import com.telvenor.android.api.TelvenorApi
import com.telvenor.android.data.Either
import com.telvenor.android.data.BaseRepository
import com.telvenor.android.data.database.AppDao
import com.telvenor.android.domain.exceptions.MyException
import com.telvenor.android.model.ApplyLoanPRQ
import com.telvenor.android.model.ApplyLoanStepRSFinal
import com.telvenor.android.model.AntiTheftSticker
import com.telvenor.android.model.BankListPRQ
import com.telvenor.android.model.BankListRS
import com.telvenor.android.model.BookmarkActionResponse
import com.telvenor.android.model.CardSettingRS
import com.telvenor.android.model.CardSettingRequest
import com.telvenor.android.model.JoinRequest
import com.telvenor.android.model.JoinRequest2
import com.telvenor.android.model.LoginRequest2
import com.telvenor.android.model.ManufacturerListRequest
import com.telvenor.android.model.ManufacturerListResponse
import com.telvenor.android.model.ModelListPRQ
import com.telvenor.android.model.ModelListResponse
import com.telvenor.android.model.VerifyQrPRQ
import com.telvenor.android.repository.ApiService
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

/**
 * Both API instances are supplied by the caller, and every method reads them only through the two
 * private getters.
 */
class HomeRepository(private val remoteApi: TelvenorApi, private val loanApi: BankingApi, private val database: AppDao) : BaseRepository(), ApiService {

    override suspend fun changeCardSettings(changeCardSettingPRQ: CardSettingRequest): Either<MyException, CardSettingRS> = either {
        // Null limit and afcp values are sent as empty strings, so the call always gets a non-null
        // argument for every position.
        getHomeApiService().updateCardSettings(changeCardSettingPRQ.action, changeCardSettingPRQ.apiKey, changeCardSettingPRQ.apiPass,
                changeCardSettingPRQ.loginId, changeCardSettingPRQ.cardId, changeCardSettingPRQ.limitType,
                changeCardSettingPRQ.limit ?: "", changeCardSettingPRQ.afcp ?: "")
    }

    override suspend fun addToBookmark(addToBookmarkPRQ: LoginRequest2): Either<MyException, BookmarkActionResponse> = either {
        // A null merchantCode is sent as an empty string; act, apiKey, apiPass and loginId are
        // passed through unchanged.
        getHomeApiService().addBookmark(addToBookmarkPRQ.act, addToBookmarkPRQ.apiKey, addToBookmarkPRQ.apiPass, addToBookmarkPRQ.loginId, addToBookmarkPRQ.merchantCode ?: "")
    }

    override suspend fun verifyQR(verifyQrPRQ: VerifyQrPRQ): Either<MyException, AntiTheftSticker> = either {
        // loginId, merchantId and qrCode each fall back to an empty string when null.
        getHomeApiService().verifyCard(verifyQrPRQ.act, verifyQrPRQ.apiKey, verifyQrPRQ.apiPass, verifyQrPRQ.loginId ?: "", verifyQrPRQ.merchantId
                ?: "", verifyQrPRQ.qrCode ?: "")
    }

    override suspend fun getBankList(bankListPRQ: BankListPRQ): Either<MyException, BankListRS> = either {
        // Goes to the BankingApi instance, unlike the card, bookmark, QR, brand and model calls.
        getKopraTifApiService().getBanks(bankListPRQ.act, bankListPRQ.apiKey, bankListPRQ.apiPass)
    }

    override suspend fun getManufacturerList(manufacturerListRequest: ManufacturerListRequest): Either<MyException, ManufacturerListResponse> = either {
        // brandId is passed through as is, with no null fallback.
        getHomeApiService().getBrandCategories(manufacturerListRequest.act, manufacturerListRequest.apiKey, manufacturerListRequest.apiPass, manufacturerListRequest.brandId)
    }

    override suspend fun joinKaprotif(joinRequest: JoinRequest): Either<MyException, JoinRequest2> = either {
        // Passes all seven fields in this order to the BankingApi instance, with no null
        // fallbacks.
        getKopraTifApiService().joinKopratif(joinRequest.act, joinRequest.apiKey, joinRequest.apiPass, joinRequest.imei, joinRequest.loginId, joinRequest.code,
                joinRequest.invitationCode)
    }

    override suspend fun getModelList(modelListPRQ: ModelListPRQ): Either<MyException, ModelListResponse> = either {
        // bcatId selects the category whose models are requested.
        getHomeApiService().getBrandModels(modelListPRQ.act, modelListPRQ.apiKey, modelListPRQ.apiPass, modelListPRQ.bcatId)
    }

    private fun getHomeApiService(): TelvenorApi {
        return remoteApi
    }

    private fun getKopraTifApiService(): BankingApi {
        return loanApi
    }

    // Sends the loan application as multipart form data; an attachment is only added when its path is not empty.
    override suspend fun applyLoanStep3(applyLoanPRQ: ApplyLoanPRQ): Either<MyException, ApplyLoanStepRSFinal> {
        // Every text part below uses this one media type, and each null field becomes an empty
        // string part rather than being left out.
        val TEXT_TYPE = MediaType.parse("multipart/form-data")

        val act = RequestBody.create(TEXT_TYPE, applyLoanPRQ.act ?: "")
        val apiKey = RequestBody.create(TEXT_TYPE, applyLoanPRQ.apiKey ?: "")
        val apiPass = RequestBody.create(TEXT_TYPE, applyLoanPRQ.apiPass ?: "")
        val imei = RequestBody.create(TEXT_TYPE, applyLoanPRQ.imei ?: "")
        val loginId = RequestBody.create(TEXT_TYPE, applyLoanPRQ.loginId ?: "")
        val code = RequestBody.create(TEXT_TYPE, applyLoanPRQ.code ?: "")
        val amount = RequestBody.create(TEXT_TYPE, applyLoanPRQ.amount ?: "")
        val frequency = RequestBody.create(TEXT_TYPE, applyLoanPRQ.frequency ?: "")
        val savingId = RequestBody.create(TEXT_TYPE, applyLoanPRQ.savingId ?: "")
        val guarantor1 = RequestBody.create(TEXT_TYPE, applyLoanPRQ.guarantor1 ?: "")
        val guarantor2 = RequestBody.create(TEXT_TYPE, applyLoanPRQ.guarantor2 ?: "")
        val bankId = RequestBody.create(TEXT_TYPE, applyLoanPRQ.bankId ?: "")
        val accountNo = RequestBody.create(TEXT_TYPE, applyLoanPRQ.accountNo ?: "")
        val accountName = RequestBody.create(TEXT_TYPE, applyLoanPRQ.accountName ?: "")



        // Stays null when file1 is null or empty, and is then passed to the API call as null.
        var file:MultipartBody.Part? =   null

        if(!applyLoanPRQ.file1.isNullOrEmpty()){
            // The elvis fallback is never used here, because the guard above already rules out
            // null and empty paths.
            val file_1 = File(applyLoanPRQ.file1 ?: "")
            // The file is only wrapped here, so this line does not check that the path exists or
            // can be read.
            val reqBody = RequestBody.create(MediaType.parse("*/*"), file_1)
            // The filename in the part comes from the last path segment, so a path of
            // /sdcard/id.jpg is sent as id.jpg under the field name file.
            file = MultipartBody.Part.createFormData("file", file_1.name, reqBody)
        }

        var file2:MultipartBody.Part? = null

        if(!applyLoanPRQ.file2.isNullOrEmpty()){
            val file_2 = File(applyLoanPRQ.file2 ?: "")
            val reqBody2 = RequestBody.create(MediaType.parse("*/*"), file_2)
            // Same pattern as file1, under the field name file2; a missing second file leaves
            // file2 null and does not affect the other parts.
            file2 = MultipartBody.Part.createFormData("file2", file_2.name, reqBody2)
        }

        var file3:MultipartBody.Part? = null

        if(!applyLoanPRQ.file3.isNullOrEmpty()){
            val file_3 = File(applyLoanPRQ.file3 ?: "")
            val reqBody3 = RequestBody.create(MediaType.parse("*/*"), file_3)
            // Sent under the field name file3.
            file3 = MultipartBody.Part.createFormData("file3", file_3.name, reqBody3)
        }

        var file4:MultipartBody.Part? = null

        if(!applyLoanPRQ.file4.isNullOrEmpty()){
            val file_4 = File(applyLoanPRQ.file4 ?: "")
            val reqBody4= RequestBody.create(MediaType.parse("*/*"), file_4)
            // Sent under the field name file4.
            file4 = MultipartBody.Part.createFormData("file4", file_4.name, reqBody4)
        }

        var file5:MultipartBody.Part? = null

        if(!applyLoanPRQ.file5.isNullOrEmpty()){
            val file_5 = File(applyLoanPRQ.file5 ?: "")
            val reqBody5= RequestBody.create(MediaType.parse("*/*"), file_5)
            // Sent under the field name file5.
            file5 = MultipartBody.Part.createFormData("file5", file_5.name, reqBody5)
        }



        // All parts are built before this block, so only the API call itself is inside either.
        return either {
            // The argument order must match the submitLoanStep3 parameter list, because all fields
            // are passed by position.
            getKopraTifApiService().submitLoanStep3(
                act, apiKey, apiPass, imei, loginId,
                code, amount, frequency, savingId, guarantor1, guarantor2,
                    bankId, accountNo, accountName,file, file2, file3,file4, file5)
        }


    }

}
