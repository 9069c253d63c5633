package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class JoinRequest (
    @SerializedName("act")          val tx: String,
    @SerializedName("api_key")      val ch: String,
    @SerializedName("api_pass")     val ts: String,
    @SerializedName("imei")         val deviceId: String,
    @SerializedName("loginid")      val userProfileId: String,
    @SerializedName("code")         val orgId: String,
    @SerializedName("invitationcode") val code : String
){
/**
 * The output includes ch, ts and deviceId verbatim, so logging this request prints those
 * values.
 */
override fun toString(): String {
    return "JoinKaprotifPRQ(tx=$tx, ch=$ch, ts=$ts, deviceId=$deviceId, userProfileId=$userProfileId, orgId=$orgId, code=$code)"
}
}
