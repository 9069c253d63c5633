package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class JoinRequest (
    @SerializedName("act")          val act: String,
    @SerializedName("api_key")      val apiKey: String,
    @SerializedName("api_pass")     val apiPass: String,
    @SerializedName("imei")         val deviceId: String,
    @SerializedName("loginid")      val userProfileId: String,
    @SerializedName("code")         val orgId: String,
    @SerializedName("invitationcode") val code : String
){
/**
 * The output includes apiKey, apiPass and deviceId verbatim, so logging this request prints those
 * values.
 */
override fun toString(): String {
    return "JoinKaprotifPRQ(act=$act, apiKey=$apiKey, apiPass=$apiPass, deviceId=$deviceId, userProfileId=$userProfileId, orgId=$orgId, code=$code)"
}
}
