package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

/**
 * Request body sent to the server; each property name maps to its serialized key, so renaming a
 * property is safe but changing a key breaks the wire format.
 */
data class SelfActivationRequest(

        @SerializedName("act")
        val act: String,


        @SerializedName("api_key")
        val api_key: String,

        @SerializedName("api_pass")
        val api_pass: String,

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
        val agent_pin6: String,

        @SerializedName("current_ip")
        val current_ip: String
)
