/*
 * Gson body for the login call: the API key and pass, the device IMEI, the agent's phone, a PIN
 * split into six one-digit fields pin1 to pin6, the OS and app version, and latitude and longitude
 * as strings.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to an empty string, so a field the caller leaves unset goes
 * out as "" rather than being dropped from the JSON.
 */
data class LoginRequest(
        @SerializedName("act")
        var act: String? = "",
        @SerializedName("api_key")
        var api_key: String? = "",
        @SerializedName("api_pass")
        var api_pass: String? = "",
        @SerializedName("imei")
        var agdevice_imei: String? = "",
        @SerializedName("phone")
        var agent_phone: String? = "",
        @SerializedName("pin1")
        var agent_pin1: String? = "",
        @SerializedName("pin2")
        var agent_pin2: String? = "",
        @SerializedName("pin3")
        var agent_pin3: String? = "",
        @SerializedName("pin4")
        var agent_pin4: String? = "",
        @SerializedName("pin5")
        var agent_pin5: String? = "",
        @SerializedName("pin6")
        var agent_pin6: String? = "",
        @SerializedName("os")
        var agent_androidos: String? = "",
        @SerializedName("version")
        var agent_appversion: String? = "",
        @SerializedName("lat")
        var agent_lat: String? = "",
        @SerializedName("lon")
        var agent_lon: String? = ""

)
