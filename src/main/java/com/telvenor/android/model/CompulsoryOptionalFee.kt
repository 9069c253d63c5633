package com.telvenor.android.model

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * Room table "compulsoryoptionalfee": one compulsory or optional fee of a child in an academic
 * year, with amount, paid, balance and icon for each of the three terms. childId, academicYear and
 * cpayDetail (the payment detail as JSON) are stamped by the repository before the row is saved.
 */
@Parcelize
@Entity(tableName = "compulsoryoptionalfee")
data class CompulsoryOptionalFee(
    @PrimaryKey
    @ColumnInfo(name = "feeid") @SerializedName("feeid") var feeId: String = "",
    @ColumnInfo(name = "type") @SerializedName("type") var type: String? = "",
    @ColumnInfo(name = "name") @SerializedName("name") var feeName: String? = "",
    @ColumnInfo(name = "classX") @SerializedName("class") var classX: String? = "",
    @ColumnInfo(name = "term1") @SerializedName("term1") var term1Fee: String? = "",
    @ColumnInfo(name = "term1paid") @SerializedName("term1paid") var term1Paid: Int? = 0,
    @ColumnInfo(name = "term1bal") @SerializedName("term1bal") var term1Balance: Int? = 0,
    @ColumnInfo(name = "term1icon") @SerializedName("term1icon") var term1Icon: String? = "",
    @ColumnInfo(name = "term2") @SerializedName("term2") var term2Fee: String? = "",
    @ColumnInfo(name = "term2paid") @SerializedName("term2paid") var term2Paid: Int? = 0,
    @ColumnInfo(name = "term2bal") @SerializedName("term2bal") var term2Balance: Int? = 0,
    @ColumnInfo(name = "term2icon") @SerializedName("term2icon") var term2Icon: String? = "",
    @ColumnInfo(name = "term3") @SerializedName("term3") var term3Fee: String? = "",
    @ColumnInfo(name = "term3paid") @SerializedName("term3paid") var term3Paid: Int? = 0,
    @ColumnInfo(name = "term3bal") @SerializedName("term3bal") var term3Balance: Int? = 0,
    @ColumnInfo(name = "term3icon") @SerializedName("term3icon") var term3Icon: String? = "",
    @ColumnInfo(name = "currency") @SerializedName("currency") var currency: String? = "",
    @ColumnInfo(name = "feetype") @SerializedName("feetype") var feeType: Int? = 0,
    @ColumnInfo(name = "childid") @SerializedName("childid") var childId: String = "",
    @ColumnInfo(name = "ayear") @SerializedName("ayear") var academicYear: String? = "",
    @ColumnInfo(name = "cpaydetail") @SerializedName("cpaydetail") var cpayDetail: String? = "",
    @ColumnInfo(name = "extra1") @SerializedName("extra1") var extra1: String? = "",
    @ColumnInfo(name = "extra2") @SerializedName("extra2") var extra2: String? = "",
    @ColumnInfo(name = "extra3") @SerializedName("extra3") var extra3: String? = "",
    @ColumnInfo(name = "extra4") @SerializedName("extra4") var extra4: String? = ""
) : Parcelable {
    /** Marks the row picked in the fee list ("Y"); not stored. */
    @Ignore
    @IgnoredOnParcel
    var selected: String = ""

    /** The payment detail JSON under the name the fee screens read. */
    val feeDetails: String?
        get() = cpayDetail

    /** The fee over its three terms, shown on the fee detail. */
    val totalAmount: String
        get() = listOf(term1Fee, term2Fee, term3Fee).sumOf { it?.toIntOrNull() ?: 0 }.toString()

    /** Term dates, shown on the fee detail: neither the fee rows nor the table carry them. */
    @Ignore
    @IgnoredOnParcel
    val term1Date: String? = null
    @Ignore
    @IgnoredOnParcel
    val term2Date: String? = null
}
