/*
 * Stores a saving account as a Room entity keyed by savingid, which the caller supplies because
 * the key is not generated. Gson reads it from JSON, and toString builds a display label with the
 * balance passed through formatAmount. As a plain class it has hand-written equals and hashCode
 * over all five constructor fields, and the two must stay consistent.
 */
package com.telvenor.android.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

import com.telvenor.android.presentation.utility.formatAmount

/**
 * This class represents a saving account model
 */
@Entity(tableName = "savingaccounts")
class SavingAccount(
    @ColumnInfo(name = "savingid")
    @PrimaryKey(autoGenerate = false)
    @SerializedName("savingid")
    val savingId: Int,
    @ColumnInfo(name = "SavingsREF")
    @SerializedName("SavingsREF")
    val savingsRef: String? = "",
    @ColumnInfo(name = "Organisation")
    @SerializedName("Organisation")
    val organisation: String? = "",
    @ColumnInfo(name = "OrganisationID")
    @SerializedName("OrganisationID")
    val organisationId: String? = "",
    @ColumnInfo(name = "Balance")
    @SerializedName("Balance")
    val balance: Int? = 0,
){
    override fun toString(): String {
        // A null balance leaves this null, and String.plus prints a null argument as "null". For
        // savingsRef "S1", organisation "Org" and a null balance, the label is "S1 - Org - null".
        val balanceInString = balance?.toString()?.formatAmount()
        // With no organisation only the reference is shown; otherwise "REF - Org - balance". A
        // null savingsRef gives an empty string in both branches.
        return if (organisation.isNullOrEmpty()) savingsRef ?: "" else savingsRef?.plus(" - ")?.plus(organisation)
            ?.plus(" - ")?.plus(balanceInString) ?: ""
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SavingAccount) return false

        // Every constructor field is compared, so a new field must be added here and in hashCode
        // together.
        if (savingId != other.savingId) return false
        if (savingsRef != other.savingsRef) return false
        if (organisation != other.organisation) return false
        if (organisationId != other.organisationId) return false
        if (balance != other.balance) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses a 31-multiplier hash over the same fields that equals compares, with null fields
        // contributing 0, so equal accounts hash alike.
        var result = savingId
        result = 31 * result + (savingsRef?.hashCode() ?: 0)
        result = 31 * result + (organisation?.hashCode() ?: 0)
        result = 31 * result + (organisationId?.hashCode() ?: 0)
        result = 31 * result + (balance?.hashCode() ?: 0)
        return result
    }
}
