/*
 * Holds one loan setup step from the server: saving and setup ids, principal and interest amounts,
 * the payment schedule, the penalty and two guarantors with their ids. Every field is a nullable
 * string that defaults to empty, so amounts, counts and dates arrive unparsed and callers must
 * convert them. The JSON keys keep the server's own spelling, such as TotalPayble and
 * KopratifInterest, so a property can be renamed without changing the wire format as long as its
 * SerializedName stays the same.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class LoanStep(
    @SerializedName("savingid") val savingId: String? = "",
    @SerializedName("loansetupid") val loanSetupId: String? = "",
    @SerializedName("PrincipalAmount") val principalAmount: String? = "",
    @SerializedName("KopratifInterest") val kopratifInterest: String? = "",
    @SerializedName("TotalInterest") val totalInterest: String? = "",
    @SerializedName("TotalPayble") val totalPayable: String? = "",
    @SerializedName("NoofPayment") val noOfPayment: String? = "",
    @SerializedName("Payment") val payment: String? = "",
    @SerializedName("PaymentMode") val paymentMode: String? = "",
    @SerializedName("EstimatedCompletedDate") val estimatedCompletedDate: String? = "",
    @SerializedName("PenaltyType") val penaltyType: String? = "",
    @SerializedName("Penalty") val penalty: String? = "",
    @SerializedName("Guarantor1") val guarantor1: String? = "",
    @SerializedName("Guarantor1Id") val guarantor1Id: String? = "",
    @SerializedName("Guarantor2") val guarantor2: String? = "",
    @SerializedName("Guarantor2Id") val guarantor2Id: String? = ""
) {
    /**
     * The labels mix spellings: savingid and totalPayble follow the JSON keys, while others use
     * the property names.
     */
    override fun toString(): String =
        "LoanStep(savingid=$savingId, loansetupid=$loanSetupId, principalAmount=$principalAmount" +
            ", kopratifInterest=$kopratifInterest, totalInterest=$totalInterest, totalPayble=$totalPayable" +
            ", noofPayment=$noOfPayment, payment=$payment, paymentMode=$paymentMode" +
            ", estimatedCompletedDate=$estimatedCompletedDate, penaltyType=$penaltyType, penalty=$penalty" +
            ", Guarantor1=$guarantor1, Guarantor1Id=$guarantor1Id, Guarantor2=$guarantor2" +
            ", Guarantor2Id=$guarantor2Id)"
}
