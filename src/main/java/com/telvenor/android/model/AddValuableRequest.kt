/*
 * Carries the input for adding a valuable item: telephone, QR code, property id, optional
 * category, sub-category, manufacturer and model selections, free-text fields and image strings.
 * It travels between Android components as a Parcelable. The first three values are fixed at
 * construction, while the rest are vars that callers can fill in later. writeToParcel and
 * CREATOR.createFromParcel are a matched pair that handle the fields in the same order, so adding,
 * removing or reordering a field in one must be mirrored in the other.
 */
package com.telvenor.android.model

import android.os.Parcel
import android.os.Parcelable

data class AddValuableRequest(
    private val telephone: String,
    private val qrCode: String,
    val propId: String,
    var category: Category? = null,
    var subCategory: SubCategory? = null,
    var manufacturer: Manufacturer? = null,
    var model: Model? = null,
    var bcatOther: String? = "",
    var bmodelOther: String? = "",
    var custItemSerialNumber: String? = "",
    var custItemSerialNumberVal: String? = "",
    var custItemInvoice: String? = "",
    var custItemInvoiceFile: String? = "",
    var custItemRegNumberValue: String? = "",
    var images: MutableList<String>? = mutableListOf()
) : Parcelable {

    /**
     * Fields are written in constructor order, and createFromParcel reads them back by position,
     * so a single mismatch shifts every later value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(telephone)
        parcel.writeString(qrCode)
        parcel.writeString(propId)
        // Each nullable nested object gets a marker int: 1 followed by the object's own parcel
        // data, or only 0 when it is null. For example, a null category writes just 0, and the
        // reader then skips creating a Category.
        category?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        subCategory?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        manufacturer?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        model?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        parcel.writeString(bcatOther)
        parcel.writeString(bmodelOther)
        parcel.writeString(custItemSerialNumber)
        parcel.writeString(custItemSerialNumberVal)
        parcel.writeString(custItemInvoice)
        parcel.writeString(custItemInvoiceFile)
        parcel.writeString(custItemRegNumberValue)
        // writeStringList also records a null list, and createStringArrayList restores that as
        // null rather than as an empty list.
        parcel.writeStringList(images)
    }

    override fun describeContents(): Int = 0

    /**
     * Labels start with AddValuablePRQ and use snake_case names for the text fields, so this
     * output differs from the default data class form.
     */
    override fun toString(): String =
        "AddValuablePRQ(telephone=" + telephone + ", qrCode=" + qrCode + ", propId=" + propId +
            ", category=" + category + ", subCategory=" + subCategory + ", manufacturer=" + manufacturer +
            ", model=" + model + ", bcat_other=" + bcatOther + ", bmodel_other=" + bmodelOther +
            ", cust_item_serial_number=" + custItemSerialNumber +
            ", cust_item_serial_number_val=" + custItemSerialNumberVal +
            ", cust_item_invoice=" + custItemInvoice + ", cust_item_invoice_file=" + custItemInvoiceFile +
            ", cust_item_reg_number_value=" + custItemRegNumberValue + ", images=" + images + ")"

    companion object CREATOR : Parcelable.Creator<AddValuableRequest> {
        /**
         * The first three reads use !! because writeToParcel always writes them from non-null
         * vals, while the later strings stay nullable.
         */
        override fun createFromParcel(parcel: Parcel): AddValuableRequest =
            AddValuableRequest(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt().takeIf { it != 0 }?.let { Category.CREATOR.createFromParcel(parcel) },
                parcel.readInt().takeIf { it != 0 }?.let { SubCategory.CREATOR.createFromParcel(parcel) },
                parcel.readInt().takeIf { it != 0 }?.let { Manufacturer.CREATOR.createFromParcel(parcel) },
                parcel.readInt().takeIf { it != 0 }?.let { Model.CREATOR.createFromParcel(parcel) },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList()
            )

        override fun newArray(size: Int): Array<AddValuableRequest?> {
            return arrayOfNulls(size)
        }
    }
}
