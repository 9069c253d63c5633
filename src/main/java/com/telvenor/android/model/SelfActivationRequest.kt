/*
 * Gson body for self-activation: the action, the API key and pass, the phone number and a PIN
 * split into six one-digit fields.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

/**
 * Property names differ from the keys sent: username goes out as phone, and device_id goes out as
 * current_ip.
 */
data class SelfActivationRequest(

        @SerializedName("act")
        val action: String,


        @SerializedName("api_key")
        val client_id: String,

        @SerializedName("api_pass")
        val client_secret: String,

        @SerializedName("phone")
        val username: String,

        @SerializedName("pin1")
        val pin_one: String,

        @SerializedName("pin2")
        val pin_two: String,

        @SerializedName("pin3")
        val pin_three: String,

        @SerializedName("pin4")
        val pin_four: String,

        @SerializedName("pin5")
        val pin_five: String,

        @SerializedName("pin6")
        val pin_six: String,

        @SerializedName("current_ip")
        val device_id: String
)
