/*
 * Holds a loan application as a Gson request body, with each property sent under the JSON key in
 * its SerializedName, such as key as api_key and id as loginid. Only act, key and authCode must be
 * given. Every other field defaults to an empty string, so one left at its default is serialized
 * as "" rather than omitted. equals, hashCode and toString each list the same twenty properties in
 * the same order, so a new constructor property has to be added to all three.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is a var, and all of them feed hashCode. Changing one after the object is stored
 * in a hash-based set, or used as a map key, leaves it in the wrong bucket and lookups miss it.
 */
class ApplyLoanPRQ(
        @SerializedName("act")
        var act: String, @SerializedName("api_key")
        var key: String,
        @SerializedName("api_pass")
        var authCode: String,
        @SerializedName("imei")
        var imei: String? = "",
        @SerializedName("loginid")
        var id: String? = "",
        @SerializedName("code")
        var code: String? = "",
        @SerializedName("amount")
        var amount: String? = "",
        @SerializedName("frequency")
        var frequency: String? = "",
        @SerializedName("savingid")
        var savingId: String? = "",
        @SerializedName("guarantor1")
        var guarantor1: String? = "",
        @SerializedName("guarantor2")
        var guarantor2: String? = "",
        @SerializedName("bankid")
        var bankId: String? = "",
        @SerializedName("accountno")
        var accountNo: String? = "",
        @SerializedName("accountname")
        var accountName: String? = "",
        @SerializedName("file1")
        var file1: String? = "",
        @SerializedName("file2")
        var file2: String? = "",
        @SerializedName("file3")
        var file3: String? = "",
        @SerializedName("file4")
        var file4: String? = "",
        @SerializedName("file5")
        var file5: String? = "",
        @SerializedName("OrganisationID")
        var organisationId: String? = "") {

    /**
     * Every field takes part in equality, including key and authCode, so two requests that
     * differ only in credentials are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Kotlin classes are final by default, so this check admits only instances of this exact
        // class and equality stays symmetric.
        if (other !is ApplyLoanPRQ) return false

        if (act != other.act) return false
        if (key != other.key) return false
        if (authCode != other.authCode) return false
        // From here on the fields are nullable: != on String? treats two nulls as equal and treats
        // null and an empty string as different.
        if (imei != other.imei) return false
        if (id != other.id) return false
        if (code != other.code) return false
        if (amount != other.amount) return false
        if (frequency != other.frequency) return false
        if (savingId != other.savingId) return false
        if (guarantor1 != other.guarantor1) return false
        if (guarantor2 != other.guarantor2) return false
        if (bankId != other.bankId) return false
        if (accountNo != other.accountNo) return false
        if (accountName != other.accountName) return false
        if (file1 != other.file1) return false
        if (file2 != other.file2) return false
        if (file3 != other.file3) return false
        if (file4 != other.file4) return false
        if (file5 != other.file5) return false
        if (organisationId != other.organisationId) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds each field in by multiplying the running result by 31 and adding the field's hash.
        // For act "a" and key "b" that gives 97, then 31 * 97 + 98 = 3105. Int overflow wraps
        // silently and still yields a usable hash.
        var result = act.hashCode()
        result = 31 * result + key.hashCode()
        result = 31 * result + authCode.hashCode()
        // A null field adds 0, so hashCode never throws on the nullable properties, which matches
        // equals treating two nulls as equal.
        result = 31 * result + (imei?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (code?.hashCode() ?: 0)
        result = 31 * result + (amount?.hashCode() ?: 0)
        result = 31 * result + (frequency?.hashCode() ?: 0)
        result = 31 * result + (savingId?.hashCode() ?: 0)
        result = 31 * result + (guarantor1?.hashCode() ?: 0)
        result = 31 * result + (guarantor2?.hashCode() ?: 0)
        result = 31 * result + (bankId?.hashCode() ?: 0)
        result = 31 * result + (accountNo?.hashCode() ?: 0)
        result = 31 * result + (accountName?.hashCode() ?: 0)
        result = 31 * result + (file1?.hashCode() ?: 0)
        result = 31 * result + (file2?.hashCode() ?: 0)
        result = 31 * result + (file3?.hashCode() ?: 0)
        result = 31 * result + (file4?.hashCode() ?: 0)
        result = 31 * result + (file5?.hashCode() ?: 0)
        result = 31 * result + (organisationId?.hashCode() ?: 0)
        return result
    }

    /**
     * Some labels use the JSON key names (api_key, savingid) and others use the property names
     * (id), so the output matches neither form exactly.
     */
    override fun toString(): String {
        // The output includes the key and authCode values in full, so anything that logs this
        // string also logs the credentials.
        return "ApplyLoanPRQ(act=$act, api_key=$key, api_pass=$authCode, imei=$imei, id=$id, code=$code, amount=$amount, frequency=$frequency, savingid=$savingId, guarantor1=$guarantor1, guarantor2=$guarantor2, bankid=$bankId, accountno=$accountNo, accountname=$accountName, file1=$file1, file2=$file2, file3=$file3, file4=$file4, file5=$file5, organisationID=$organisationId)"
    }

}
