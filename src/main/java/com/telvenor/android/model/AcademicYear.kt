/*
 * Room entity and Gson model for one academic year, keyed by the year string itself, so each year
 * value can occupy only one row.
 */
package com.telvenor.android.model

import androidx.room.Entity
import androidx.room.PrimaryKey

import androidx.room.ColumnInfo
import com.google.gson.annotations.SerializedName

@Entity(tableName = "ayear")
data class AcademicYear(
    @SerializedName("ayear")
    @PrimaryKey(autoGenerate = false) @ColumnInfo(name = "ayear")
    val year: String,
    @SerializedName("status")
    val status: String? = ""
) {
    /**
     * Shows only the year and leaves out status.
     */
    override fun toString() = "$year"
}
