/*
 * Declares the Retrofit calls for user accounts: login, registration, activation, device checks,
 * PIN and password changes, OTP calls, picture and signature uploads, and settings. Two request
 * styles coexist. Most methods send act, api_key and api_pass, while changePassword, verifyOtp and
 * resendOtp instead send auth_key, live under the api/ path and fill language from SessionStore by
 * default. Form calls use @Field. File calls are multipart with a nullable MultipartBody.Part,
 * which Retrofit drops from the request when it is null.
 */
package com.telvenor.android.api

import com.telvenor.android.model.BaseResponse
import com.telvenor.android.model.LegalNoticeRS
import com.telvenor.android.model.UploadSignatureRS
import com.telvenor.android.model.User
import com.telvenor.android.model.SelfActivationResponse
import com.telvenor.android.model.SelfDeviceCheckRS
import com.telvenor.android.model.ForgotPinRS
import com.telvenor.android.model.LoginUserResponse
import com.telvenor.android.presentation.utility.SessionStore

import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Field
import retrofit2.http.Part
import retrofit2.http.FormUrlEncoded

import okhttp3.MultipartBody
import okhttp3.RequestBody

interface UserApi {

    @Multipart
    @POST("signature")
    suspend fun uploadSignature(
        @Part("act") act: RequestBody,
        @Part("api_key") api_key: RequestBody,
        @Part("api_pass") api_pass: RequestBody,
        @Part("imei") imei: RequestBody,
        @Part("type") type: RequestBody,
        @Part("loginid") loginid: RequestBody,
        @Part("name") name: RequestBody,
        @Part file: MultipartBody.Part?
    ): UploadSignatureRS


    /**
     * currentpin, newpin and confirmnewpin are sent exactly as given; nothing in this call
     * compares the two new values. The reply is the same LoginUserResponse type that login
     * returns.
     */
    @FormUrlEncoded
    @POST("userchangepin")
    suspend fun changePin(
        @Field("act") act: String,
        @Field("api_key") api_key: String,
        @Field("api_pass") api_pass: String,
        @Field("loginid") loginid: String,
        @Field("imei") imei: String,
        @Field("currentpin") currentpin: String,
        @Field("newpin") newpin: String,
        @Field("confirmnewpin") confirmnewpin: String
    ): LoginUserResponse

    /**
     * Kotlin evaluates the language default, SessionStore.getLanguage(), on each call, so the
     * language in effect at that moment is sent unless the caller passes one.
     */
    @FormUrlEncoded
    @POST("api/change_password")
    suspend fun changePassword(
        @Field("auth_key") authKey: String,
        @Field("old_password") oldPassword: String,
        @Field("new_password") newPassword: String,
        @Field("language") language: String = SessionStore.getLanguage()
    ): BaseResponse


    /**
     * The caller has to fill each of pin1 to pin6 separately, and it also supplies current_ip
     * itself.
     */
    @FormUrlEncoded
    @POST("self_activation")
    suspend fun selfActivate(
        @Field("act") act: String,
        @Field("api_key") api_key: String,
        @Field("api_pass") api_pass: String,
        @Field("current_ip") current_ip: String,
        @Field("phone") phone: String,
        @Field("pin1") pin1: String,
        @Field("pin2") pin2: String,
        @Field("pin3") pin3: String,
        @Field("pin4") pin4: String,
        @Field("pin5") pin5: String,
        @Field("pin6") pin6: String,
    ): SelfActivationResponse

    /**
     * Returns User, the same type as verifyOtp and resendOtp, while login returns
     * LoginUserResponse. A null file is left out of the request.
     */
    @Multipart
    @POST("userreg")
    suspend fun registerUser(
        @Part("act") act: RequestBody,
        @Part("api_key") api_key: RequestBody,
        @Part("api_pass") api_pass: RequestBody,
        @Part("firstname") firstname: RequestBody,
        @Part("surname") surname: RequestBody,
        @Part("phone") phone: RequestBody,
        @Part("email") email: RequestBody,
        @Part("pin") pin: RequestBody,
        @Part file: MultipartBody.Part?
    ): User

    /**
     * Needs only loginid beyond the three credentials, with no imei.
     */
    @FormUrlEncoded
    @POST("userinfo")
    suspend fun getUserInfo(
        @Field("act") act: String,
        @Field("api_key") api_key: String,
        @Field("api_pass") api_pass: String,
        @Field("loginid") loginid: String
    ): LoginUserResponse

    @Multipart
    @POST("userupdpic")
    suspend fun updateUserPicture(
        @Part("act") act: RequestBody,
        @Part("api_key") api_key: RequestBody,
        @Part("api_pass") api_pass: RequestBody,
        @Part("imei") imei: RequestBody,
        @Part("loginid") loginid: RequestBody,
        @Part file: MultipartBody.Part?
    ): LoginUserResponse

    /**
     * Posts to the setting path but replies with LegalNoticeRS.
     */
    @FormUrlEncoded
    @POST("setting")
    suspend fun getSettings(
        @Field("act") act: String,
        @Field("api_key") api_key: String,
        @Field("api_pass") api_pass: String,
        @Field("loginid") loginid: String
    ): LegalNoticeRS

    /**
     * Uses auth_key like changePassword, with the same per-call language default.
     */
    @FormUrlEncoded
    @POST("api/verify_otp")
    suspend fun verifyOtp(
        @Field("auth_key") authKey: String,
        @Field("otp") otp: String,
        @Field("language") language: String = SessionStore.getLanguage()
    ): User


    @FormUrlEncoded
    @POST("api/resend_otp")
    suspend fun resendOtp(
        @Field("auth_key") authKey: String,
        @Field("language") language: String = SessionStore.getLanguage()
    ): User

    /**
     * lat and lon are Strings, so the caller chooses the number format, for example 6.45 sent as
     * "6.45". os and version are also passed through as given.
     */
    @FormUrlEncoded
    @POST("userlogin")
    suspend fun login(
        @Field("act") act: String,
        @Field("api_key") api_key: String,
        @Field("api_pass") api_pass: String,
        @Field("username") username: String,
        @Field("pin") pin: String,
        @Field("imei") imei: String,
        @Field("os") os: String,
        @Field("version") version: String,
        @Field("lat") lat: String,
        @Field("lon") lon: String
    ): LoginUserResponse

    /**
     * Identified only by phone; no loginid or imei is sent.
     */
    @FormUrlEncoded
    @POST("sms_to_repin")
    suspend fun sendRepinSms(
        @Field("act") act: String,
        @Field("api_key") api_key: String,
        @Field("api_pass") api_pass: String,
        @Field("phone") phone: String
    ): ForgotPinRS

    /**
     * Sends imei, code, phone and pin together in one form request.
     */
    @FormUrlEncoded
    @POST("self_device_check")
    suspend fun checkDevice(
        @Field("act") act: String,
        @Field("api_key") api_key: String,
        @Field("api_pass") api_pass: String,
        @Field("imei") imei: String,
        @Field("code") code: String,
        @Field("phone") phone: String,
        @Field("pin") pin: String
    ): SelfDeviceCheckRS

}
