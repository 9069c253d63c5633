package com.telvenor.android.api

import com.telvenor.android.model.FaqData
import com.telvenor.android.model.MembershipCardCheckStatusRS
import com.telvenor.android.model.MembershipCardResponse
import com.telvenor.android.model.UpdateKopratifCustomerRS

import okhttp3.ResponseBody

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * API interface for membership card request submission
 */
interface CardRequestApi {
    /**
     * Submit a membership card request
     */
    @FormUrlEncoded
    @POST("cardrequest")
    suspend fun submitCardRequest(
        @Field("act") act: String,
        @Field("api_key") apiKey: String,
        @Field("api_pass") apiPass: String,
        @Field("qr_code") qrCode: String,
        @Field("user_org_id") userOrgId: String
    ): MembershipCardResponse

    /**
     * Get FAQ data
     */
    @FormUrlEncoded
    @POST("faq")
    suspend fun getFaq(
        @Field("act") act: String,
        @Field("api_key") apiKey: String,
        @Field("api_pass") apiPass: String,
        @Field("faq_type") faqType: String
    ): FaqData

    /**
     * Check membership card status
     */
    @FormUrlEncoded
    @POST("checkstatus")
    suspend fun checkCardStatus(
        @Field("act") act: String,
        @Field("api_key") apiKey: String,
        @Field("api_pass") apiPass: String,
        @Field("qr_code") qrCode: String,
        @Field("user_org_id") userOrgId: String
    ): MembershipCardCheckStatusRS

    /**
     * Update Kopratif customer account
     */
    @FormUrlEncoded
    @POST("update")
    suspend fun updateUserAccount(
        @Field("act") act: String,
        @Field("api_key") apiKey: String,
        @Field("api_pass") apiPass: String,
        @Field("user_account_id") userAccountId: String,
        @Field("user_org_id") userOrgId: String
    ): UpdateKopratifCustomerRS
    
    /**
     * Fetch raw data from the given URL
     */
    @GET
    suspend fun fetchUrl(@Url url: String): ResponseBody
}
