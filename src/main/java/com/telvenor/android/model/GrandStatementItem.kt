package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

// region GrandStatementItem
data class GrandStatementItem(
    @SerializedName("statement")
    val statement: List<GrandStatement>? = listOf()
)
// endregion GrandStatementItem
