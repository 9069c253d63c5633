package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

/**
 * Same request shape as the loan statement request, without a loan userProfileId.
 */
data class MyKopratifListPRQ(

  @SerializedName("act") var act: String,
  @SerializedName("api_key") var apiKey: String,
  @SerializedName("api_pass") var apiPass: String,
  @SerializedName("imei") var deviceId: String,
  @SerializedName("loginid") var userProfileId: String,
  @SerializedName("code") var orgId: String,
  @SerializedName("Downloading") var isDownload: Boolean? = false
)
