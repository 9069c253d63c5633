package com.telvenor.android.model

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Room table "usercard": one e-card of the member at a merchant. dateTime, dateTimeMilles,
 * imageLocal and the *Main totals are filled in by the repository before the row is saved.
 */
@Parcelize
@Entity(tableName = "usercard")
data class UserCardItem(
    @PrimaryKey
    @ColumnInfo(name = "cardid") @SerializedName("cardid") var cardId: String = "",
    @ColumnInfo(name = "cardcount") @SerializedName("cardcount") var cardCount: String? = "",
    @ColumnInfo(name = "currentbalance") @SerializedName("currentbalance") var currentBalance: String? = "",
    @ColumnInfo(name = "date") @SerializedName("date") var date: String? = "",
    @ColumnInfo(name = "ip") @SerializedName("ip") var ip: String? = "",
    @ColumnInfo(name = "merchantcode") @SerializedName("merchantcode") var merchantCode: String? = "",
    @ColumnInfo(name = "merchantname") @SerializedName("merchantname") var merchantName: String? = "",
    @ColumnInfo(name = "qrcode") @SerializedName("qrcode") var qrCode: String? = "",
    @ColumnInfo(name = "status") @SerializedName("status") var status: String? = "",
    @ColumnInfo(name = "time") @SerializedName("time") var time: String? = "",
    @ColumnInfo(name = "datetime") @SerializedName("datetime") var dateTime: String? = "",
    @ColumnInfo(name = "datetimeMilles") @SerializedName("datetimeMilles") var dateTimeMilles: String? = "",
    @ColumnInfo(name = "image") @SerializedName("image") var image: String? = "",
    @ColumnInfo(name = "imageLocal") @SerializedName("imageLocal") var imageLocal: String? = "",
    @ColumnInfo(name = "limittype") @SerializedName("limittype") var limitType: String? = "",
    @ColumnInfo(name = "limit") @SerializedName("limit") var limit: String? = "",
    @ColumnInfo(name = "afcp") @SerializedName("afcp") var afcp: String? = "",
    @ColumnInfo(name = "activeMain") @SerializedName("activeMain") var activeMain: String? = "",
    @ColumnInfo(name = "balanceMain") @SerializedName("balanceMain") var balanceMain: String? = "",
    @ColumnInfo(name = "blockMain") @SerializedName("blockMain") var blockMain: String? = "",
    @ColumnInfo(name = "extra1") @SerializedName("extra1") var extra1: String? = "",
    @ColumnInfo(name = "extra2") @SerializedName("extra2") var extra2: String? = "",
    @ColumnInfo(name = "extra3") @SerializedName("extra3") var extra3: String? = "",
    @ColumnInfo(name = "extra4") @SerializedName("extra4") var extra4: String? = ""
) : Parcelable
