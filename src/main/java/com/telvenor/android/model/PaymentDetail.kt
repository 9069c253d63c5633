/*
 * Gson model of a fee's payment breakdown over three terms: each term's amount, paid value,
 * balance and icon, plus currency and fee type.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin provides a no-argument constructor and a key missing
 * from the JSON keeps its 0 or empty string; term1paid is text, unlike the other paid values.
 */
data class PaymentDetail(
    @SerializedName("term1") val term1: Int? = 0,
    @SerializedName("term1paid") val term1Paid: String? = "",
    @SerializedName("term1bal") val term1Balance: Int? = 0,
    @SerializedName("term1icon") val term1Icon: String? = "",
    @SerializedName("term2") val term2: Int? = 0,
    @SerializedName("term2paid") val term2Paid: Int? = 0,
    @SerializedName("term2bal") val term2Balance: Int? = 0,
    @SerializedName("term2icon") val term2Icon: String? = "",
    @SerializedName("term3") val term3: Int? = 0,
    @SerializedName("term3paid") val term3Paid: Int? = 0,
    @SerializedName("term3bal") val term3Balance: Int? = 0,
    @SerializedName("term3icon") val term3Icon: String? = "",
    @SerializedName("currency") val currency: String? = "",
    @SerializedName("feetype") val feetype: Int? = 0,
)
