/*
 * Gson model of a merchant's profile: address, map coordinates, codes and name, phone and social
 * links, a header description, vendor and menu name.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

/**
 * No field has a default, so a key missing from the JSON leaves that field null, and callers must
 * allow for null anywhere; latitude and longitude arrive as strings, visitorcount as an Int.
 */
data class MerchantInfo(
    @SerializedName("address") val address: String?,
    @SerializedName("facebook") val facebook: String?,
    @SerializedName("headerdescription") val headerDescription: String?,
    @SerializedName("instagram") val instagram: String?,
    @SerializedName("latitude") val latitude: String?,
    @SerializedName("longitude") val longitude: String?,
    @SerializedName("merchantid") val merchantId: String?,
    @SerializedName("merchantcode") val merchantCode: String?,
    @SerializedName("merchantname") val merchantName: String?,
    @SerializedName("phone") val phone: String?,
    @SerializedName("telegram") val telegram: String?,
    @SerializedName("twitter") val twitter: String?,
    @SerializedName("visitorcount") val visitorCount: Int?,
    @SerializedName("website") val website: String?,
    @SerializedName("whatsapp") val whatsapp: String?,
    @SerializedName("youtube") val youtube: String?,
    @SerializedName("vendor") val vendor: String?,
    @SerializedName("menuname") val menuName: String?
)
