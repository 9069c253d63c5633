/*
 * Declares the Retrofit endpoints for catalog lookups, school payments and statements, card
 * sharing and settings, merchants and bookmarks, and a multi-step property registration with
 * uploads. Retrofit builds the implementation at runtime. Each call posts to a path relative to
 * the base URL of the Retrofit instance that creates it, and the response body is deserialized
 * into the named model. Every POST method takes the act, api_key and api_pass triple, so callers
 * must pass these on each call; nothing is cached here. Most calls are form-encoded, while step2,
 * step3 and cardativate are multipart so they can carry a file part beside text parts.
 */
package com.telvenor.android.api

import com.telvenor.android.model.AddValuableRS
import com.telvenor.android.model.AddValuableValidateRS
import com.telvenor.android.model.AntiTheftSticker
import com.telvenor.android.model.BookmarkActionResponse
import com.telvenor.android.model.BookmarkItemListRS
import com.telvenor.android.model.CardPinChangeResponse
import com.telvenor.android.model.CardSettingRS
import com.telvenor.android.model.CardStatusChangeRS
import com.telvenor.android.model.CardTransactionListResponse
import com.telvenor.android.model.CategoryListRS
import com.telvenor.android.model.ChildPaymentRS
import com.telvenor.android.model.CountryItemListRS
import com.telvenor.android.model.GrandStatementListRS
import com.telvenor.android.model.LegalNoticeRS
import com.telvenor.android.model.ManufacturerListResponse
import com.telvenor.android.model.MerchantInfoRS
import com.telvenor.android.model.ModelListResponse
import com.telvenor.android.model.SchoolChildItemListRS
import com.telvenor.android.model.SchoolItemListResponse
import com.telvenor.android.model.ShareCardResponse
import com.telvenor.android.model.ShareCardVerifyRS
import com.telvenor.android.model.StateItemListResponse
import com.telvenor.android.model.SubCategoryListResponse
import com.telvenor.android.model.UserCardItemListResponse
import com.telvenor.android.model.UserCardShareRemoveResponse
import com.telvenor.android.model.UserCardSharedItemListRS
import com.telvenor.android.model.UsersMerchantItemListRS
import com.telvenor.android.model.ValuableImageResponse
import com.telvenor.android.model.VendorCategoryResponse
import com.telvenor.android.model.VendorItemListResponse
import com.telvenor.android.model.VendorProductItemListRS
import com.telvenor.android.model.YearListRS
import com.telvenor.android.model.ActivateCardRS

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Url

/**
 * The methods are suspend functions that return the model type directly, so a non-2xx status is
 * thrown as an HttpException and a transport failure as an IOException. Callers need their own
 * handling, because nothing in this interface retries or wraps errors.
 */
interface MainApi {
    /**
     * The body holds only the three credential fields, URL-encoded by Retrofit in declaration
     * order.
     */
    @FormUrlEncoded
    @POST("catList")
    suspend fun getCategoryList(
        @Field("act") act: String,
        @Field("api_key") apiKey: String,
        @Field("api_pass") apiPass: String
    ): CategoryListRS

    /**
     * Takes the same credential-only form as getCategoryList. LegalNoticeRS is built from the
     * whole response body by whatever converter the Retrofit instance has.
     */
    @FormUrlEncoded
    @POST("legalnotice")
    suspend fun getLegalNotice(
        @Field("act") act: String,
        @Field("api_key") apiKey: String,
        @Field("api_pass") apiPass: String
    ): LegalNoticeRS

    @FormUrlEncoded
    @POST("country")
    suspend fun getCountries(
        @Field("act") act: String,
        @Field("api_key") apiKey: String,
        @Field("api_pass") apiPass: String
    ): CountryItemListRS

    /**
     * The path shares its name with the ayear field that makePayment and getGStatement send.
     */
    @FormUrlEncoded
    @POST("ayear")
    suspend fun getAcademicYear(
        @Field("act") act: String,
        @Field("api_key") apiKey: String,
        @Field("api_pass") apiPass: String
    ): YearListRS

    @FormUrlEncoded
    @POST("state")
    suspend fun getStates(
        @Field("act") act: String,
        @Field("api_key") apiKey: String,
        @Field("api_pass") apiPass: String
    ): StateItemListResponse

    /**
     * cat_id is nullable. When it is null, Retrofit leaves the field out of the body entirely
     * instead of sending an empty value.
     */
    @FormUrlEncoded
    @POST("subcatList")
    suspend fun getSubcategoryList(
        @Field("act") act: String,
        @Field("api_key") apiKey: String,
        @Field("api_pass") apiPass: String,
        @Field("cat_id") catId: String?
    ): SubCategoryListResponse

    /**
     * brand_id is nullable and is omitted when null. The same field name is also accepted by
     * submitStep2.
     */
    @FormUrlEncoded
    @POST("brandcat")
    suspend fun getBrandCategories(
        @Field("act") act: String,
        @Field("api_key") apiKey: String,
        @Field("api_pass") apiPass: String,
        @Field("brand_id") brandId: String?
    ): ManufacturerListResponse

    /**
     * bcat_id is dropped from the form when null. submitStep2 accepts the same bcat_id part,
     * alongside bcat_other and bmodel_id.
     */
    @FormUrlEncoded
    @POST("brandmodel")
    suspend fun getBrandModels(
        @Field("act") act: String,
        @Field("api_key") apiKey: String,
        @Field("api_pass") apiPass: String,
        @Field("bcat_id") bcatId: String?
    ): ModelListResponse

    /**
     * vendorid is non-null, so an empty string is still sent as a present but empty field.
     */
    @FormUrlEncoded
    @POST("vendorcat")
    suspend fun getVendorCategories(
        @Field("act") act: String,
        @Field("api_key") apiKey: String,
        @Field("api_pass") apiPass: String,
        @Field("vendorid") vendorId: String
    ): VendorCategoryResponse

    /**
     * Both loginid and schoolid are required, which scopes the children list to one login and one
     * school.
     */
    @FormUrlEncoded
    @POST("viewschoolchild")
    suspend fun viewSchoolChild(
        @Field("act") act: String,
        @Field("api_key") apiKey: String,
        @Field("api_pass") apiPass: String,
        @Field("loginid") loginId: String,
        @Field("schoolid") schoolId: String
    ): SchoolChildItemListRS

    /**
     * This call posts catid, while getSubcategoryList posts cat_id. The two field names are not
     * interchangeable.
     */
    @FormUrlEncoded
    @POST("vendorprd")
    suspend fun getVendorProducts(
        @Field("act") act: String,
        @Field("api_key") apiKey: String,
        @Field("api_pass") apiPass: String,
        @Field("catid") catId: String
    ): VendorProductItemListRS


    /**
     * Sends the same loginid, childid and ayear fields as getGStatement. The two calls differ only
     * in path and response model.
     */
    @FormUrlEncoded
    @POST("payment")
    suspend fun makePayment(
        @Field("act") act: String,
        @Field("api_key") apiKey: String,
        @Field("api_pass") apiPass: String,
        @Field("loginid") loginId: String,
        @Field("childid") childId: String,
        @Field("ayear") ayear: String
    ): ChildPaymentRS

    @FormUrlEncoded
    @POST("gstatement")
    suspend fun getGStatement(
        @Field("act") act: String,
        @Field("api_key") apiKey: String,
        @Field("api_pass") apiPass: String,
        @Field("loginid") loginId: String,
        @Field("childid") childId: String,
        @Field("ayear") ayear: String
    ): GrandStatementListRS
    
    /**
     * The school list is keyed by loginid alone.
     */
    @FormUrlEncoded
    @POST("viewschool")
    suspend fun viewSchool(
        @Field("act") act: String,
        @Field("api_key") apiKey: String,
        @Field("api_pass") apiPass: String,
        @Field("loginid") loginId: String
    ): SchoolItemListResponse

    /**
     * Returns the same UserCardSharedItemListRS type as listCardsSharedByMe. Only the path decides
     * which direction of sharing the list covers.
     */
    @FormUrlEncoded
    @POST("usercardsharewithme")
    suspend fun listCardsSharedWithMe(
        @Field("act") act: String,
        @Field("api_key") apiKey: String,
        @Field("api_pass") apiPass: String,
        @Field("loginid") loginId: String
    ): UserCardSharedItemListRS


    @FormUrlEncoded
    @POST("usercardsharebyme")
    suspend fun listCardsSharedByMe(
        @Field("act") act: String,
        @Field("api_key") apiKey: String,
        @Field("api_pass") apiPass: String,
        @Field("loginid") loginId: String
    ): UserCardSharedItemListRS


    /**
     * The shareid sent here is the same field that getCardShareCustomer takes, and that call
     * returns a verification model for it.
     */
    @FormUrlEncoded
    @POST("usercardshare")
    suspend fun shareCard(
        @Field("act") act: String,
        @Field("api_key") apiKey: String,
        @Field("api_pass") apiPass: String,
        @Field("loginid") loginId: String,
        @Field("cardid") cardId: String,
        @Field("shareid") shareId: String
    ): ShareCardResponse

    /**
     * Removal is keyed by sharecardid rather than cardid or shareid.
     */
    @FormUrlEncoded
    @POST("usercardshareremove")
    suspend fun removeCardShare(
        @Field("act") act: String,
        @Field("api_key") apiKey: String,
        @Field("api_pass") apiPass: String,
        @Field("loginid") loginId: String,
        @Field("sharecardid") shareCardId: String
    ): UserCardShareRemoveResponse

    /**
     * Returns the same CardTransactionListResponse type as getCardStatus, but is keyed by
     * sharecardid instead of cardid.
     */
    @FormUrlEncoded
    @POST("usercardswmsts")
    suspend fun getSharedCardStatus(
        @Field("act") act: String,
        @Field("api_key") apiKey: String,
        @Field("api_pass") apiPass: String,
        @Field("loginid") loginId: String,
        @Field("sharecardid") shareCardId: String
    ): CardTransactionListResponse

    @FormUrlEncoded
    @POST("usercardsharecust")
    suspend fun getCardShareCustomer(
        @Field("act") act: String,
        @Field("api_key") apiKey: String,
        @Field("api_pass") apiPass: String,
        @Field("loginid") loginId: String,
        @Field("shareid") shareId: String
    ): ShareCardVerifyRS

    /**
     * currentpin, newpin and confirmnewpin are all posted as plain form strings. No comparison of
     * newpin against confirmnewpin happens in this layer.
     */
    @FormUrlEncoded
    @POST("usercardpin")
    suspend fun updateCardPin(
        @Field("act") act: String,
        @Field("api_key") apiKey: String,
        @Field("api_pass") apiPass: String,
        @Field("loginid") loginId: String,
        @Field("cardid") cardId: String,
        @Field("currentpin") currentPin: String,
        @Field("newpin") newPin: String,
        @Field("confirmnewpin") confirmNewPin: String
    ): CardPinChangeResponse

    /**
     * limittype, limit and afcp are all strings, so any number formatting is up to the caller. For
     * example, 50 and 50.00 reach the server as different text.
     */
    @FormUrlEncoded
    @POST("usercardsetting")
    suspend fun updateCardSettings(
        @Field("act") act: String,
        @Field("api_key") apiKey: String,
        @Field("api_pass") apiPass: String,
        @Field("loginid") loginId: String,
        @Field("cardid") cardId: String,
        @Field("limittype") limitType: String,
        @Field("limit") limit: String,
        @Field("afcp") afcp: String
    ): CardSettingRS

    /**
     * Keyed by loginid and cardid, and returns the same transaction list model as
     * getSharedCardStatus.
     */
    @FormUrlEncoded
    @POST("usercardsts")
    suspend fun getCardStatus(
        @Field("act") act: String,
        @Field("api_key") apiKey: String,
        @Field("api_pass") apiPass: String,
        @Field("loginid") loginId: String,
        @Field("cardid") cardId: String
    ): CardTransactionListResponse

    /**
     * Posts a status value together with cardid, and returns a CardStatusChangeRS rather than a
     * list.
     */
    @FormUrlEncoded
    @POST("userchardsstatus")
    suspend fun getUserCardStatuses(
        @Field("act") act: String,
        @Field("api_key") apiKey: String,
        @Field("api_pass") apiPass: String,
        @Field("loginid") loginId: String,
        @Field("cardid") cardId: String,
        @Field("status") status: String
    ): CardStatusChangeRS

    /**
     * status and merchantid are both non-null, so each request always carries both filters, even
     * when they are empty strings.
     */
    @FormUrlEncoded
    @POST("userchards")
    suspend fun getUserCards(
        @Field("act") act: String,
        @Field("api_key") apiKey: String,
        @Field("api_pass") apiPass: String,
        @Field("loginid") loginId: String,
        @Field("status") status: String,
        @Field("merchantid") merchantId: String
    ): UserCardItemListResponse

    @FormUrlEncoded
    @POST("usermerchants")
    suspend fun getUserMerchants(
        @Field("act") act: String,
        @Field("api_key") apiKey: String,
        @Field("api_pass") apiPass: String,
        @Field("loginid") loginId: String
    ): UsersMerchantItemListRS

    /**
     * Takes only the merchant id. No login is sent, unlike getUserMerchants.
     */
    @FormUrlEncoded
    @POST("merchantvendor")
    suspend fun getMerchantVendor(
        @Field("act") act: String,
        @Field("api_key") apiKey: String,
        @Field("api_pass") apiPass: String,
        @Field("merchantid") merchantId: String
    ): VendorItemListResponse

    /**
     * searchtext is required, so an empty search string is still posted as an empty field.
     */
    @FormUrlEncoded
    @POST("merchant")
    suspend fun searchMerchants(
        @Field("act") act: String,
        @Field("api_key") apiKey: String,
        @Field("api_pass") apiPass: String,
        @Field("searchtext") searchText: String
    ): MerchantInfoRS

    /**
     * cust_phone and qr_code are each nullable and left out of the form when null. For example,
     * passing only a phone sends no qr_code field at all.
     */
    @FormUrlEncoded
    @POST("step1")
    suspend fun submitStep1(
        @Field("act") act: String,
        @Field("api_key") apiKey: String,
        @Field("api_pass") apiPass: String,
        @Field("cust_phone") custPhone: String?,
        @Field("qr_code") qrCode: String?
    ): AddValuableValidateRS

    @Multipart
    @POST("step2")
    suspend fun submitStep2(
        @Part("act") act: RequestBody,
        @Part("api_key") apiKey: RequestBody,
        @Part("api_pass") apiPass: RequestBody,
        @Part("prop_id") propId: RequestBody,
        @Part("cat_id") catId: RequestBody,
        @Part("subcat_id") subcatId: RequestBody,
        @Part("brand_id") brandId: RequestBody?,
        @Part("bcat_id") bcatId: RequestBody?,
        @Part("bcat_other") bcatOther: RequestBody?,
        @Part("bmodel_id") bmodelId: RequestBody?,
        @Part("bmodel_other") bmodelOther: RequestBody?,
        @Part("cust_item_serial_number") serialNumber: RequestBody?,
        @Part("cust_item_serial_number_val") serialNumberVal: RequestBody?,
        @Part("cust_item_reg_number_value") regNumber: RequestBody?,
        @Part("cust_item_invoice") invoiceNumber: RequestBody?,
        @Part file: MultipartBody.Part?
    ): AddValuableRS

    /**
     * Only prop_id and the file are optional beyond the credentials. If both are null, the request
     * carries just the three credential parts.
     */
    @Multipart
    @POST("step3")
    suspend fun submitStep3(
        @Part("act") act: RequestBody,
        @Part("api_key") apiKey: RequestBody,
        @Part("api_pass") apiPass: RequestBody,
        @Part("prop_id") propId: RequestBody?,
        @Part file: MultipartBody.Part?
    ): ValuableImageResponse

    /**
     * Unlike step2 and step3, this is form-encoded, and it returns the same AddValuableRS model as
     * submitStep2. A null prop_id is omitted from the form.
     */
    @FormUrlEncoded
    @POST("confirm")
    suspend fun confirmProperty(
        @Field("act") act: String,
        @Field("api_key") apiKey: String,
        @Field("api_pass") apiPass: String,
        @Field("prop_id") propId: String?
    ): AddValuableRS

    /**
     * Multipart so that an optional file can travel with the activation. description and file may
     * be null and are then omitted, while cardpin, CardQR and the other parts are always sent.
     */
    @Multipart
    @POST("cardativate")
    suspend fun activateCard(
        @Part("act") act: RequestBody,
        @Part("api_key") apiKey: RequestBody,
        @Part("api_pass") apiPass: RequestBody,
        @Part("loginid") loginId: RequestBody,
        @Part("imei") imei: RequestBody,
        @Part("merchantid") merchantId: RequestBody,
        @Part("CardQR") cardQR: RequestBody,
        @Part("description") description: RequestBody?,
        @Part("cardpin") cardPin: RequestBody,
        @Part file: MultipartBody.Part?
    ): ActivateCardRS

    /**
     * Form-encoded counterpart that uses the same CardQR field name as activateCard, without pin,
     * imei or file.
     */
    @FormUrlEncoded
    @POST("cardvarify")
    suspend fun verifyCard(
        @Field("act") act: String,
        @Field("api_key") apiKey: String,
        @Field("api_pass") apiPass: String,
        @Field("loginid") loginId: String,
        @Field("merchantid") merchantId: String,
        @Field("CardQR") cardQr: String
    ): AntiTheftSticker

    /**
     * Shares the merchantcode field with addBookmark and returns the same BookmarkActionResponse
     * type.
     */
    @FormUrlEncoded
    @POST("checkbookmark")
    suspend fun checkBookmark(
        @Field("act") act: String,
        @Field("api_key") apiKey: String,
        @Field("api_pass") apiPass: String,
        @Field("loginid") loginId: String,
        @Field("merchantcode") merchantCode: String
    ): BookmarkActionResponse

    /**
     * Lists bookmarks for one loginid.
     */
    @FormUrlEncoded
    @POST("bookmarks")
    suspend fun getBookmarks(
        @Field("act") act: String,
        @Field("api_key") apiKey: String,
        @Field("api_pass") apiPass: String,
        @Field("loginid") loginId: String
    ): BookmarkItemListRS

    @FormUrlEncoded
    @POST("bookmarkadd")
    suspend fun addBookmark(
        @Field("act") act: String,
        @Field("api_key") apiKey: String,
        @Field("api_pass") apiPass: String,
        @Field("loginid") loginId: String,
        @Field("merchantcode") merchantCode: String
    ): BookmarkActionResponse

    /**
     * Removal is keyed by deleteid rather than merchantcode, so the merchant code used by
     * addBookmark cannot be passed here directly.
     */
    @FormUrlEncoded
    @POST("bookmarkremove")
    suspend fun removeBookmark(
        @Field("act") act: String,
        @Field("api_key") apiKey: String,
        @Field("api_pass") apiPass: String,
        @Field("loginid") loginId: String,
        @Field("deleteid") deleteId: String
    ): BookmarkActionResponse

    /**
     * Fetch raw data from the given URL
     */
    @GET
    suspend fun fetchUrl(@Url url: String): ResponseBody
}
