/*
 * Describes one account record that Gson parses from JSON and Room stores as a row of the table
 * mykopratifbankinfo, with each property's serialized name matching its column name.
 */
package com.telvenor.android.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

/**
 * accountId is the primary key and has no default, so callers must always supply it and two
 * records with the same AccountID cannot both be stored; the string fields default to empty.
 */
@Entity(tableName = "mykopratifbankinfo")
data class KopratifBankInfoLodgement(
    @SerializedName("AccountID")
    @ColumnInfo(name = "AccountID")
    @PrimaryKey(autoGenerate = false)
    var accountId: Int,
    @SerializedName("AccountName")
    @ColumnInfo(name = "AccountName")
    var accountName: String? = "",
    @SerializedName("AccountNumber")
    @ColumnInfo(name = "AccountNumber")
    var accountNumber: String? = "",
    @SerializedName("OrganisationID")
    @ColumnInfo(name = "OrganisationID")
    var organisationId: String? = "",
    @SerializedName("Bank")
    @ColumnInfo(name = "Bank")
    var bank: String? = "",
    @SerializedName("Logo")
    @ColumnInfo(name = "Logo")
    var logo: String? = "",
    @SerializedName("Admintext")
    @ColumnInfo(name = "Admintext")
    var adminText: String? = "",
    @SerializedName("extra1")
    @ColumnInfo(name = "extra1")
    var extra1: String? = "",
    @SerializedName("extra2")
    @ColumnInfo(name = "extra2")
    var extra2: String? = "",
    @SerializedName("extra3")
    @ColumnInfo(name = "extra3")
    var extra3: String? = ""
)
