package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class JoinRequest (
    @SerializedName("act")          val act: String,
    @SerializedName("api_key")      val api_key: String,
    @SerializedName("api_pass")     val api_pass: String,
    @SerializedName("imei")         val imei: String,
    @SerializedName("loginid")      val id: String,
    @SerializedName("code")         val code: String,
    @SerializedName("invitationcode") val invitationcode : String
){
/**
 * The output includes api_key, api_pass and imei verbatim, so logging this request prints those
 * values.
 */
override fun toString(): String {
    return "JoinKaprotifPRQ(act=$act, api_key=$api_key, api_pass=$api_pass, imei=$imei, id=$id, code=$code, invitationcode=$invitationcode)"
}
}
