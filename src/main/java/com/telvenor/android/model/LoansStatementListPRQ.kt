/*
 * Request for one loan's statement; id is sent as "loginid" and isDownloading as "Downloading",
 * which defaults to false when not given.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class LoansStatementListPRQ(

  @SerializedName("act") var act: String,
  @SerializedName("api_key") var api_key: String,
  @SerializedName("api_pass") var api_pass: String,
  @SerializedName("imei") var imei: String,
  @SerializedName("loginid") var id: String,
  @SerializedName("code") var code: String,
  @SerializedName("loanid") var loanid: String,
  @SerializedName("Downloading") var isDownloading: Boolean? = false
)
