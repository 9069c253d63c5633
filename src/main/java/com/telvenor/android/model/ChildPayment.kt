/*
 * Groups one child's payment data as parsed from JSON: the child, compulsory and optional fees
 * (both typed as CompulsoryOptionalFee), a payment detail, statements and merchant info. The lists
 * default to empty and cpayDetail defaults to a fresh PaymentDetail, while child and merchantInfo
 * default to null.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

// region ChildPayment
data class ChildPayment(
    @SerializedName("child")
    val child: SchoolChildItem? = null,
    @SerializedName("cpayinfo")
    var cpayInfo: List<CompulsoryOptionalFee>? = listOf(),
    @SerializedName("cpaydetail")
    var cpayDetail: PaymentDetail? = PaymentDetail(),
    @SerializedName("optionalfee")
    var optionalFee: List<CompulsoryOptionalFee>? = listOf(),
    @SerializedName("statements")
    var statements: List<ChildPaymentStatement>? = listOf(),
    @SerializedName("merchantinfo")
    var merchantInfo: PaymentMerchantInfo? = null,
) {
    /**
     * The labels follow the JSON keys, except merchantInfo, which keeps its property name.
     */
    override fun toString(): String {
        return "ChildPayment(child=$child, cpayinfo=$cpayInfo, cpaydetail=$cpayDetail, optionalfee=$optionalFee, statements=$statements, merchantInfo=$merchantInfo)"
    }
}
// endregion ChildPayment
