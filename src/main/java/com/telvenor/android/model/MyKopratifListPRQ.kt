package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

/**
 * Same request shape as the loan statement request, without a loan id.
 */
data class MyKopratifListPRQ(

  @SerializedName("act") var act: String,
  @SerializedName("api_key") var api_key: String,
  @SerializedName("api_pass") var api_pass: String,
  @SerializedName("imei") var imei: String,
  @SerializedName("loginid") var id: String,
  @SerializedName("code") var code: String,
  @SerializedName("Downloading") var isDownloading: Boolean? = false
)
