/*
 * Gson-mapped holder for the FAQ list read from the JSON "Records" key.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

/**
 * The list is nullable, so callers must handle null despite the empty default.
 */
data class FaqData(
    @SerializedName("Records")
    val faqs: List<FaqModel>? = listOf()
)
