/*
 * Gson body for the device check: API key and pass, device IMEI and device code, the phone and a
 * six-field PIN, all required and non-null.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

/**
 * Unlike LoginRequest, it carries agdevice_code and has no OS, version or location fields.
 */
data class SelfDeviceCheckRequest(
    @SerializedName("act")
    val act: String,
    @SerializedName("api_key")
    val api_key: String,
    @SerializedName("api_pass")
    val api_pass: String,
    @SerializedName("imei")
    val agdevice_imei: String,

    @SerializedName("agdevice_code")
    val agdevice_code: String,

    @SerializedName("phone")
    val agent_phone: String,

    @SerializedName("pin1")
    val agent_pin1: String,
    @SerializedName("pin2")
    val agent_pin2: String,
    @SerializedName("pin3")
    val agent_pin3: String,
    @SerializedName("pin4")
    val agent_pin4: String,
    @SerializedName("pin5")
    val agent_pin5: String,
    @SerializedName("pin6")
    val agent_pin6: String
)
