/*
 * State list reply: the row total as an Int, the school count as a string, and the state items
 * under Records.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class StateItemListResponse(
    @SerializedName("total_rows_in_list") var totalRowsInList: Int? = 0,
    @SerializedName("total_school_count") var totalSchoolCount: String? = "",
    @SerializedName("Records") var records: List<StateItem>? = emptyList()
) : BaseResponse()
