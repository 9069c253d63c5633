/*
 * Declares the Retrofit calls for the banking screens: each method is a suspend POST to a path
 * relative to the Retrofit base URL, and Retrofit builds the request body from its parameters and
 * parses the reply into the named model type. Text-only calls are form-encoded through @Field.
 * Calls that carry files are multipart: every text value is a prebuilt RequestBody and each file
 * is an optional MultipartBody.Part. Every method sends act, api_key and api_pass, and most also
 * send imei and loginid. The loan application is split across loanstep1, loanstep2 and loanstep3,
 * or loanMstep1 and loanMstep2, and each later step resends the earlier step's fields before
 * adding its own.
 */
package com.telvenor.android.api

import com.telvenor.android.model.AddBusinessResponse
import com.telvenor.android.model.AddDepositAlertStep2RS
import com.telvenor.android.model.AddDepositAlertStep3RS
import com.telvenor.android.model.ApplyLoanStepRS
import com.telvenor.android.model.ApplyLoanStepRSFinal
import com.telvenor.android.model.AppliedLoanItemListRS
import com.telvenor.android.model.BankInfoLodgementList
import com.telvenor.android.model.BankListRS
import com.telvenor.android.model.CollectionStatementResponse
import com.telvenor.android.model.CollectionTrackingPaymentLogListRS
import com.telvenor.android.model.DepositAlertListResponse
import com.telvenor.android.model.JoinResponse
import com.telvenor.android.model.LoanApproveOrRejectRS
import com.telvenor.android.model.LoanItemForGuarantorListRS
import com.telvenor.android.model.LoansStatementListRS
import com.telvenor.android.model.LoansTrackingPaymentLogListRS
import com.telvenor.android.model.MyKopratifListRS
import com.telvenor.android.model.RecordListResponse
import com.telvenor.android.model.SavingAccountListResponse
import com.telvenor.android.model.SavingsStatementResponse
import com.telvenor.android.model.TrackingPaymentLogListRS
import com.telvenor.android.model.UploadLoanDocumentResponse
import com.telvenor.android.model.ValidateInvitationCodeRS

import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Field
import retrofit2.http.Part
import retrofit2.http.FormUrlEncoded

import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Retrofit's runtime proxy implements this interface. Each method returns the body type directly
 * rather than a Response, so a non-2xx status surfaces as a thrown HttpException and a network
 * failure as an IOException; callers have to catch around each call.
 */
interface BankingApi {

    /**
     * Scoped by OrganisationID instead of loginid, and it is the only call here that sends imei
     * without loginid.
     */
    @FormUrlEncoded
    @POST("orgbankInfo")
    suspend fun getOrgBankInfo(
        @Field("act") act: String,
        @Field("api_key") api_key: String,
        @Field("api_pass") api_pass: String,
        @Field("imei") imei: String,
        @Field("OrganisationID") OrganisationID: String
    ): BankInfoLodgementList

    /**
     * Every field is a non-null String, so each one is always sent; Retrofit omits a form field
     * only when its value is null, and even a blank string is still sent.
     */
    @FormUrlEncoded
    @POST("collectiondetail")
    suspend fun getCollectionDetail(
        @Field("act") act: String,
        @Field("api_key") api_key: String,
        @Field("api_pass") api_pass: String,
        @Field("imei") imei: String,
        @Field("loginid") loginid: String,
        @Field("code") code: String,
        @Field("collectionid") collectionid: String,
    ): CollectionStatementResponse


    /**
     * Shares its reply type, DepositAlertListResponse, with getDpAlertList. Unlike that call, it
     * sends depositid and sends no code or status.
     */
    @FormUrlEncoded
    @POST("dpalert")
    suspend fun getDpAlert(
        @Field("act") act: String,
        @Field("api_key") api_key: String,
        @Field("api_pass") api_pass: String,
        @Field("imei") imei: String,
        @Field("loginid") loginid: String,
        @Field("depositid") depositid: String,
    ): DepositAlertListResponse

    @Multipart
    @POST("addBusiness")
    suspend fun addBusiness(
        @Part("act") act: RequestBody,
        @Part("api_key") api_key: RequestBody,
        @Part("api_pass") api_pass: RequestBody,
        @Part("code") code: RequestBody,
        @Part("name") name: RequestBody,
        @Part("address") address: RequestBody,
        @Part("phone") phone: RequestBody,
        @Part("country") country: RequestBody,
        @Part file: MultipartBody.Part?
    ): AddBusinessResponse

    /**
     * Sends loanid in the same position where savingstpl and collectiontpl send savingid or
     * collectionid. Each of the three returns its own tracking log type.
     */
    @FormUrlEncoded
    @POST("loantpl")
    suspend fun getLoanTemplate(
        @Field("act") act: String,
        @Field("api_key") api_key: String,
        @Field("api_pass") api_pass: String,
        @Field("imei") imei: String,
        @Field("loginid") loginid: String,
        @Field("code") code: String,
        @Field("loanid") loanid: String,
    ): LoansTrackingPaymentLogListRS

    /**
     * Sends invitationcode next to the usual identity fields. checkCode takes a code without
     * loginid or imei, but nothing here links the two calls, so their order is up to the caller.
     */
    @FormUrlEncoded
    @POST("joinkopratif")
    suspend fun joinKopratif(
        @Field("act") act: String,
        @Field("api_key") api_key: String,
        @Field("api_pass") api_pass: String,
        @Field("imei") imei: String,
        @Field("loginid") loginid: String,
        @Field("code") code: String,
        @Field("invitationcode") invitationcode: String,
    ): JoinResponse

    /**
     * status is passed through unchecked as a form field, as it is in getLoans and
     * getApprovalListing.
     */
    @FormUrlEncoded
    @POST("dpalertList")
    suspend fun getDpAlertList(
        @Field("act") act: String,
        @Field("api_key") api_key: String,
        @Field("api_pass") api_pass: String,
        @Field("imei") imei: String,
        @Field("loginid") loginid: String,
        @Field("code") code: String,
        @Field("status") status: String,
    ): DepositAlertListResponse


    /**
     * amount and frequency are Strings, so the caller formats numbers itself, for example 5000
     * sent as "5000". submitLoanStep2 and submitLoanStep3 resend the same amount, frequency and
     * savingid, so the caller has to keep these values between steps.
     */
    @FormUrlEncoded
    @POST("loanstep1")
    suspend fun submitLoanStep1(
        @Field("act") act: String,
        @Field("api_key") api_key: String,
        @Field("api_pass") api_pass: String,
        @Field("imei") imei: String,
        @Field("loginid") loginid: String,
        @Field("code") code: String,
        @Field("amount") amount: String,
        @Field("frequency") frequency: String,
        @Field("savingid") savingid: String,
    ): ApplyLoanStepRS

    /**
     * No item id is sent; the request is scoped only by loginid and code.
     */
    @FormUrlEncoded
    @POST("kopratif")
    suspend fun getKopratif(
        @Field("act") act: String,
        @Field("api_key") api_key: String,
        @Field("api_pass") api_pass: String,
        @Field("imei") imei: String,
        @Field("loginid") loginid: String,
        @Field("code") code: String,
    ): MyKopratifListRS

    /**
     * Multipart because of the optional file. scheme and accointid repeat the values given to
     * getDpAlert2, and bankid, date, amount and note are added. Each RequestBody becomes its own
     * named part, sent with whatever content type it was built with.
     */
    @Multipart
    @POST("dpalert3")
    suspend fun submitDpAlert3(
        @Part("act") act: RequestBody,
        @Part("api_key") api_key: RequestBody,
        @Part("api_pass") api_pass: RequestBody,
        @Part("imei") imei: RequestBody,
        @Part("loginid") loginid: RequestBody,
        @Part("scheme") scheme: RequestBody,
        @Part("accointid") accointid: RequestBody,
        @Part("bankid") bankid: RequestBody,
        @Part("date") date: RequestBody,
        @Part("amount") amount: RequestBody,
        @Part("note") note: RequestBody,
        @Part file: MultipartBody.Part?
    ): AddDepositAlertStep3RS


    /**
     * Approve and reject share this one path. status, loanid and savingid are the only fields
     * specific to the request, and all three are passed through unchecked.
     */
    @FormUrlEncoded
    @POST("loanapprovereject")
    suspend fun approveRejectLoan(
        @Field("act") act: String,
        @Field("api_key") api_key: String,
        @Field("api_pass") api_pass: String,
        @Field("imei") imei: String,
        @Field("loginid") loginid: String,
        @Field("code") code: String,
        @Field("status") status: String,
        @Field("loanid") loanid: String,
        @Field("savingid") savingid: String
    ): LoanApproveOrRejectRS


    /**
     * Unlike the other savings calls, this one sends no imei and no savingid.
     */
    @FormUrlEncoded
    @POST("getsaving")
    suspend fun getSaving(
        @Field("act") act: String,
        @Field("api_key") api_key: String,
        @Field("api_pass") api_pass: String,
        @Field("loginid") loginid: String,
        @Field("code") code: String
    ): SavingAccountListResponse

    /**
     * Takes the same fields as getSavingDetail; only the path and the reply type differ.
     */
    @FormUrlEncoded
    @POST("savingstpl")
    suspend fun getSavingTemplate(
        @Field("act") act: String,
        @Field("api_key") api_key: String,
        @Field("api_pass") api_pass: String,
        @Field("imei") imei: String,
        @Field("loginid") loginid: String,
        @Field("code") code: String,
        @Field("savingid") savingid: String
    ): TrackingPaymentLogListRS

    @FormUrlEncoded
    @POST("savingsdetail")
    suspend fun getSavingDetail(
        @Field("act") act: String,
        @Field("api_key") api_key: String,
        @Field("api_pass") api_pass: String,
        @Field("imei") imei: String,
        @Field("loginid") loginid: String,
        @Field("code") code: String,
        @Field("savingid") savingid: String
    ): SavingsStatementResponse


    /**
     * The result is filtered only by the status string the caller passes.
     */
    @FormUrlEncoded
    @POST("loans")
    suspend fun getLoans(
        @Field("act") act: String,
        @Field("api_key") api_key: String,
        @Field("api_pass") api_pass: String,
        @Field("imei") imei: String,
        @Field("loginid") loginid: String,
        @Field("code") code: String,
        @Field("status") status: String
    ): AppliedLoanItemListRS


    /**
     * Resends every step 1 field and adds guarantor1 and guarantor2. Both are non-null Strings, so
     * an absent guarantor still has to be sent as some string value rather than left out.
     */
    @FormUrlEncoded
    @POST("loanstep2")
    suspend fun submitLoanStep2(
        @Field("act") act: String,
        @Field("api_key") api_key: String,
        @Field("api_pass") api_pass: String,
        @Field("imei") imei: String,
        @Field("loginid") loginid: String,
        @Field("code") code: String,
        @Field("amount") amount: String,
        @Field("frequency") frequency: String,
        @Field("savingid") savingid: String,
        @Field("guarantor1") guarantor1: String,
        @Field("guarantor2") guarantor2: String
    ): ApplyLoanStepRS

    /**
     * Repeats all step 2 fields as RequestBody parts, adds bankid, accountno and accountname, and
     * carries up to five optional files. Retrofit leaves out any null file, so sending two
     * documents means passing two parts and null for the other three. The reply is
     * ApplyLoanStepRSFinal, not the ApplyLoanStepRS that the first two steps return.
     */
    @Multipart
    @POST("loanstep3")
    suspend fun submitLoanStep3(
        @Part("act") act: RequestBody,
        @Part("api_key") api_key: RequestBody,
        @Part("api_pass") api_pass: RequestBody,
        @Part("imei") imei: RequestBody,
        @Part("loginid") loginid: RequestBody,
        @Part("code") code: RequestBody,
        @Part("amount") amount: RequestBody,
        @Part("frequency") frequency: RequestBody,
        @Part("savingid") savingid: RequestBody,
        @Part("guarantor1") guarantor1: RequestBody,
        @Part("guarantor2") guarantor2: RequestBody,
        @Part("bankid") bankid: RequestBody,
        @Part("accountno") accountno: RequestBody,
        @Part("accountname") accountname: RequestBody,
        @Part file1: MultipartBody.Part?,
        @Part file2: MultipartBody.Part?,
        @Part file3: MultipartBody.Part?,
        @Part file4: MultipartBody.Part?,
        @Part file5: MultipartBody.Part?
    ): ApplyLoanStepRSFinal

    /**
     * Sends loanid, as getLoanTemplate does, but on a different path and with LoansStatementListRS
     * as the reply.
     */
    @FormUrlEncoded
    @POST("loanstatement")
    suspend fun getLoanStatement(
        @Field("act") act: String,
        @Field("api_key") api_key: String,
        @Field("api_pass") api_pass: String,
        @Field("imei") imei: String,
        @Field("loginid") loginid: String,
        @Field("code") code: String,
        @Field("loanid") loanid: String
    ): LoansStatementListRS

    /**
     * Adds accointid to the scheme that getDpAlert1 sends. submitDpAlert3 later resends both
     * values.
     */
    @FormUrlEncoded
    @POST("dpalert2")
    suspend fun getDpAlert2(
        @Field("act") act: String,
        @Field("api_key") api_key: String,
        @Field("api_pass") api_pass: String,
        @Field("imei") imei: String,
        @Field("loginid") loginid: String,
        @Field("scheme") scheme: String,
        @Field("accointid") accointid: String
    ): AddDepositAlertStep2RS

    /**
     * Sends only act, api_key and api_pass, so it needs no loginid, imei or code from the caller.
     */
    @FormUrlEncoded
    @POST("bank")
    suspend fun getBanks(
        @Field("act") act: String,
        @Field("api_key") api_key: String,
        @Field("api_pass") api_pass: String
    ): BankListRS

    /**
     * Sends documents for an existing loanid using the same five nullable file slots as
     * submitLoanStep3. Null slots are omitted, so only the files actually passed appear in the
     * request.
     */
    @Multipart
    @POST("loandocupd")
    suspend fun updateLoanDocument(
        @Part("act") act: RequestBody,
        @Part("api_key") api_key: RequestBody,
        @Part("api_pass") api_pass: RequestBody,
        @Part("imei") imei: RequestBody,
        @Part("loginid") loginid: RequestBody,
        @Part("code") code: RequestBody,
        @Part("loanid") loanid: RequestBody,
        @Part file1: MultipartBody.Part?,
        @Part file2: MultipartBody.Part?,
        @Part file3: MultipartBody.Part?,
        @Part file4: MultipartBody.Part?,
        @Part file5: MultipartBody.Part?,
    ): UploadLoanDocumentResponse

    /**
     * Resends amount, frequency and OrganisationID from submitLoanMStep1, then adds the bank and
     * account fields and up to five files. Unlike submitLoanStep3, it carries no savingid and no
     * guarantors.
     */
    @Multipart
    @POST("loanMstep2")
    suspend fun submitLoanMStep2(
        @Part("act") act: RequestBody,
        @Part("api_key") api_key: RequestBody,
        @Part("api_pass") api_pass: RequestBody,
        @Part("imei") imei: RequestBody,
        @Part("loginid") loginid: RequestBody,
        @Part("code") code: RequestBody,
        @Part("amount") amount: RequestBody,
        @Part("frequency") frequency: RequestBody,
        @Part("OrganisationID") OrganisationID: RequestBody,
        @Part("bankid") bankid: RequestBody,
        @Part("accountno") accountno: RequestBody,
        @Part("accountname") accountname: RequestBody,
        @Part file1: MultipartBody.Part?,
        @Part file2: MultipartBody.Part?,
        @Part file3: MultipartBody.Part?,
        @Part file4: MultipartBody.Part?,
        @Part file5: MultipartBody.Part?
    ): ApplyLoanStepRSFinal

    /**
     * Like getBanks and addBusiness, it needs no loginid or imei. Here code is the value being
     * checked, not a scope for other data.
     */
    @FormUrlEncoded
    @POST("checkcode")
    suspend fun checkCode(
        @Field("act") act: String,
        @Field("api_key") api_key: String,
        @Field("api_pass") api_pass: String,
        @Field("code") code: String
    ): ValidateInvitationCodeRS


    /**
     * Mirrors submitLoanStep1 but sends OrganisationID in place of savingid, and it returns the
     * same ApplyLoanStepRS type.
     */
    @FormUrlEncoded
    @POST("loanMstep1")
    suspend fun submitLoanMStep1(
        @Field("act") act: String,
        @Field("api_key") api_key: String,
        @Field("api_pass") api_pass: String,
        @Field("imei") imei: String,
        @Field("loginid") loginid: String,
        @Field("code") code: String,
        @Field("amount") amount: String,
        @Field("frequency") frequency: String,
        @Field("OrganisationID") OrganisationID: String
    ): ApplyLoanStepRS


    /**
     * Sends collectionid in the position where getCollectionDetail also sends it, but returns a
     * tracking log type instead of a statement.
     */
    @FormUrlEncoded
    @POST("collectiontpl")
    suspend fun getCollectionTemplate(
        @Field("act") act: String,
        @Field("api_key") api_key: String,
        @Field("api_pass") api_pass: String,
        @Field("imei") imei: String,
        @Field("loginid") loginid: String,
        @Field("code") code: String,
        @Field("collectionid") collectionid: String
    ): CollectionTrackingPaymentLogListRS

    /**
     * Takes the same fields as getLoans, status included, but replies with
     * LoanItemForGuarantorListRS.
     */
    @FormUrlEncoded
    @POST("approvallisting")
    suspend fun getApprovalListing(
        @Field("act") act: String,
        @Field("api_key") api_key: String,
        @Field("api_pass") api_pass: String,
        @Field("imei") imei: String,
        @Field("loginid") loginid: String,
        @Field("code") code: String,
        @Field("status") status: String
    ): LoanItemForGuarantorListRS

    /**
     * Sends only scheme beyond the identity fields. Its reply type, RecordListResponse, differs
     * from those of the later deposit-alert calls.
     */
    @FormUrlEncoded
    @POST("dpalert1")
    suspend fun getDpAlert1(
        @Field("act") act: String,
        @Field("api_key") api_key: String,
        @Field("api_pass") api_pass: String,
        @Field("imei") imei: String,
        @Field("loginid") loginid: String,
        @Field("scheme") scheme: String
    ): RecordListResponse


}
