/*
 * Loan entry that Gson fills from the capitalised JSON keys and that is made Parcelable by hand.
 * writeToParcel writes the fields in constructor order, and CREATOR reads them back in that same
 * order, so both must change together.
 */
package com.telvenor.android.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class LoanItemForGuarantor(
  @SerializedName("loanid")
  var loanId: String? = "",
  @SerializedName("Date")
  var date: String? = "",
  @SerializedName("Time")
  var time: String? = "",
  @SerializedName("LoanCode")
  var loanCode: String? = "",
  @SerializedName("Organisation")
  var organisation: Organisation? = null,
  @SerializedName("Photo")
  var photo: String? = "",
  @SerializedName("Surname")
  var surname: String? = "",
  @SerializedName("FirstName")
  var firstName: String? = "",
  @SerializedName("Tel")
  var tel: String? = "",
  @SerializedName("LoanGuaranty")
  var loanGuaranty: String? = "",
	@SerializedName("loanstatus")
	var loanStatus:String?=""
) :Parcelable{

	/**
	 * A parcel stores no field names, so this write order must match createFromParcel's argument
	 * order exactly; any swap shifts every later value.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(loanId)
		parcel.writeString(date)
		parcel.writeString(time)
		parcel.writeString(loanCode)
		// presence flag, then the organisation itself when set
		val organisation = this.organisation
		if (organisation == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			organisation.writeToParcel(parcel, flags)
		}
		parcel.writeString(photo)
		parcel.writeString(surname)
		parcel.writeString(firstName)
		parcel.writeString(tel)
		parcel.writeString(loanGuaranty)
		parcel.writeString(loanStatus)
	}

	/**
	 * Returns zero because no special contents, such as file descriptors, are written.
	 */
	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<LoanItemForGuarantor> {
		override fun createFromParcel(parcel: Parcel): LoanItemForGuarantor {
			return LoanItemForGuarantor(
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				if (parcel.readInt() == 0) null else Organisation.CREATOR.createFromParcel(parcel),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(), parcel.readString())
		}

		override fun newArray(size: Int): Array<LoanItemForGuarantor?> {
			return arrayOfNulls(size)
		}
	}
}
