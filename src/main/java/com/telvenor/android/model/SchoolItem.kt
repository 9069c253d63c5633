package com.telvenor.android.model

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Room table "schools": a school the member's children attend. logoLocal is the cached logo file,
 * set by the repository.
 */
@Parcelize
@Entity(tableName = "schools")
data class SchoolItem(
    @PrimaryKey
    @ColumnInfo(name = "schoolid") @SerializedName("schoolid") var schoolId: String = "",
    @ColumnInfo(name = "child") @SerializedName("child") var child: String? = "",
    @ColumnInfo(name = "code") @SerializedName("code") var code: String? = "",
    @ColumnInfo(name = "date") @SerializedName("date") var date: String? = "",
    @ColumnInfo(name = "logo") @SerializedName("logo") var logo: String? = "",
    @ColumnInfo(name = "logoLocal") @SerializedName("logoLocal") var logoLocal: String? = "",
    @ColumnInfo(name = "name") @SerializedName("name") var name: String? = "",
    @ColumnInfo(name = "phone") @SerializedName("phone") var phone: String? = "",
    @ColumnInfo(name = "time") @SerializedName("time") var time: String? = "",
    @ColumnInfo(name = "extra1") @SerializedName("extra1") var extra1: String? = "",
    @ColumnInfo(name = "extra2") @SerializedName("extra2") var extra2: String? = "",
    @ColumnInfo(name = "extra3") @SerializedName("extra3") var extra3: String? = "",
    @ColumnInfo(name = "extra4") @SerializedName("extra4") var extra4: String? = ""
) : Parcelable
