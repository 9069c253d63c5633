package com.telvenor.android.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * Room table "admintext": a text block from the administration (id, name, description).
 */
@Entity(tableName = "admintext")
data class AdminTextItem(
    @PrimaryKey
    @ColumnInfo(name = "id") @SerializedName("id") var textId: Int = 0,
    @ColumnInfo(name = "name") @SerializedName("name") var textName: String? = "",
    @ColumnInfo(name = "description") @SerializedName("description") var textDescription: String? = ""
)
