package com.telvenor.android.model

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Room table "childs" keyed by the server's childId, so saving a child with an existing childId
 * can collide with the stored row rather than add a new one. The same class is parsed from JSON by
 * Gson and passed between Android components as a Parcelable. photoLocal and the extra columns are
 * var so they can be set after parsing. The wire key "class" is a Kotlin keyword, hence the
 * property name className.
 */
@Parcelize
@Entity(tableName = "childs")
data class SchoolChildItem(
    @PrimaryKey(autoGenerate = false)
    @SerializedName("childid")
    @ColumnInfo(name = "childid")
    val childId: String,
    @SerializedName("date")
    val date: String? = "",
    @SerializedName("time")
    val time: String? = "",

    @SerializedName("epsn")
    val epsn: String? = "",
    @SerializedName("surname")
    val surname: String? = "",
    @SerializedName("othername")
    @ColumnInfo(name = "othername")
    val otherName: String? = "",
    @SerializedName("class")
    @ColumnInfo(name = "classX")
    val className: String? = "",
    @SerializedName("ayear")
    @ColumnInfo(name = "ayear")
    val academicYear: String? = "",
    @SerializedName("entryyear")
    @ColumnInfo(name = "entryyear")
    val entryYear: String? = "",
    @SerializedName("entryclass")
    @ColumnInfo(name = "entryclass")
    val entryClass: String? = "",
    @SerializedName("entryterm")
    @ColumnInfo(name = "entryterm")
    val entryTerm: String? = "",
    @SerializedName("photo")
    val photo: String? = "",
    @SerializedName("photoLocal")
    var photoLocal: String? = "",

    @SerializedName("schoolid")
    @ColumnInfo(name = "schoolid")
    val schoolId: String? = "",
    @SerializedName("schoolcode")
    @ColumnInfo(name = "schoolcode")
    val schoolCode: String? = "",
    @SerializedName("schoolname")
    @ColumnInfo(name = "schoolname")
    val schoolName: String? = "",
    @SerializedName("expected")
    val expected: Int? = 0,
    @SerializedName("paid")
    val paid: String? = "",
    @SerializedName("balance")
    val balance: Int? = 0,
    @SerializedName("currency")
    val currency: String? = "",

    @ColumnInfo(name = "extra1")
    @SerializedName("extra1")
    var extra1: String? = "",
    @ColumnInfo(name = "extra2")
    @SerializedName("extra2")
    var extra2: String? = "",
    @ColumnInfo(name = "extra3")
    @SerializedName("extra3")
    var extra3: String? = "",
    @ColumnInfo(name = "extra4")
    @SerializedName("extra4")
    var extra4: String? = ""
) : Parcelable
