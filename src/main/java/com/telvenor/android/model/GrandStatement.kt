/*
 * Room entity and Gson model for one child's statement for a class in an academic year. The
 * expected, paid and balance amounts and the currency are all kept as nullable strings, and four
 * spare extra columns are included.
 */
package com.telvenor.android.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

/**
 * Room generates id, so a row inserted with id 0 gets the next key. Since id has no
 * SerializedName, Gson fills it only from a JSON key literally named id. className is stored in
 * column classX but read from the JSON key class. childId has no default and cannot be null, so
 * every construction must supply it. The amounts are strings, so any arithmetic on them needs
 * parsing first.
 */
@Entity(tableName = "grandstatement")
data class GrandStatement(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id: Int,
    @SerializedName("classid")
    val classId: String? = "",
    @SerializedName("class")
    @ColumnInfo(name = "classX")
    val className: String? = "",
    @SerializedName("ayear")
    @ColumnInfo(name = "ayear")
    val year: String? = "",
    @SerializedName("expected")
    val expected: String? = "",
    @SerializedName("paid")
    val paid: String? = "",
    @SerializedName("balance")
    val balance: String? = "",
    @SerializedName("currency")
    val currency: String? = "",
    @SerializedName("childid")
    var childId: String,
    @SerializedName("extra1")
    @ColumnInfo(name = "extra1")
    var extra1: String? = "",
    @SerializedName("extra2")
    @ColumnInfo(name = "extra2")
    var extra2: String? = "",
    @SerializedName("extra3")
    @ColumnInfo(name = "extra3")
    var extra3: String? = "",
    @SerializedName("extra4")
    @ColumnInfo(name = "extra4")
    var extra4: String? = "",
) {
    /**
     * Includes the Room id alongside every parsed field.
     */
    override fun toString(): String {
        return "GrandStatement(id=$id, classid=$classId, className=$className, year=$year, expected=$expected, paid=$paid, balance=$balance, currency=$currency, childid=$childId, extra1=$extra1, extra2=$extra2, extra3=$extra3, extra4=$extra4)"
    }
}
