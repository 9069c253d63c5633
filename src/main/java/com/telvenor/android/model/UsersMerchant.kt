/*
 * Stores a merchant record that Gson reads from JSON, that Room saves in the usersmerchant table
 * keyed by merchantId, and that can be passed between Android components as a Parcelable.
 * writeToParcel and createFromParcel move the fifteen properties as strings in one fixed order,
 * which is also the constructor's parameter order. Adding, removing or reordering a property
 * therefore means changing the constructor, both parcel methods, equals, hashCode and toString
 * together.
 */
package com.telvenor.android.model

import android.os.Parcel
import android.os.Parcelable

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

/**
 * Properties without ColumnInfo use their property name as the column name. photoLocal,
 * balanceMain and extra1 to extra3 are vars, and they feed hashCode, so changing one after the
 * object is in a hash-based collection makes lookups miss it.
 */
@Entity(tableName = "usersmerchant")
class UsersMerchant(
        //PrimaryKey is required by the Sqlite db
        @SerializedName("merchantid")
        @PrimaryKey(autoGenerate = false)
        val merchantId: String,
        @SerializedName("balance")
        val balance: String? = "",
        @SerializedName("code")
        val code: String? = "",
        @SerializedName("date")
        val date: String? = "",
        @SerializedName("loginid")
        val loginId: String? = "",
        @SerializedName("name")
        val name: String? = "",
        @SerializedName("phone")
        val phone: String? = "",
        @SerializedName("photo")
        val photo: String? = "",
        @SerializedName("photoLocal")
        var photoLocal: String? = "",
        @SerializedName("status")
        val status: String? = "",
        @SerializedName("time")
        val time: String? = "",
        @SerializedName("balanceMain")
        var balanceMain: String? = "",
        @SerializedName("extra1")
        @ColumnInfo(name = "extra1")
        var extra1: String? = "",
        @SerializedName("extra2")
        @ColumnInfo(name = "extra2")
        var extra2: String? = "",
        @SerializedName("extra3")
        @ColumnInfo(name = "extra3")
        var extra3: String? = "") : Parcelable {

    /**
     * The companion is named CREATOR so that it becomes the static CREATOR field, which the
     * Android framework looks up to rebuild Parcelable objects.
     */
    companion object CREATOR : Parcelable.Creator<UsersMerchant> {
        override fun createFromParcel(parcel: Parcel): UsersMerchant {
            // Reads the strings back in the exact order writeToParcel wrote them and passes them
            // to the constructor by position. The first is merchantId, and !! throws a
            // NullPointerException if the parcel holds null there, while every other field may
            // come back null.
            return UsersMerchant(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<UsersMerchant?> {
            // Parcelable.Creator requires this method to build typed arrays, and every entry
            // starts as null.
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This write order must match the read order in createFromParcel, or values land silently
        // in the wrong properties.
        parcel.writeString(merchantId)
        parcel.writeString(balance)
        parcel.writeString(code)
        parcel.writeString(date)
        parcel.writeString(loginId)
        parcel.writeString(name)
        parcel.writeString(phone)
        parcel.writeString(photo)
        parcel.writeString(photoLocal)
        parcel.writeString(status)
        parcel.writeString(time)
        parcel.writeString(balanceMain)
        parcel.writeString(extra1)
        parcel.writeString(extra2)
        parcel.writeString(extra3)
    }

    override fun describeContents(): Int {
        // Returning 0 means the parcel holds no file descriptors.
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UsersMerchant) return false

        // merchantId is the Room primary key, but equality still compares all fifteen properties,
        // so two rows with the same key and different balances are not equal.
        if (merchantId != other.merchantId) return false
        if (balance != other.balance) return false
        if (code != other.code) return false
        if (date != other.date) return false
        if (loginId != other.loginId) return false
        if (name != other.name) return false
        if (phone != other.phone) return false
        if (photo != other.photo) return false
        if (photoLocal != other.photoLocal) return false
        if (status != other.status) return false
        if (time != other.time) return false
        if (balanceMain != other.balanceMain) return false
        if (extra1 != other.extra1) return false
        if (extra2 != other.extra2) return false
        if (extra3 != other.extra3) return false

        return true
    }

    override fun hashCode(): Int {
        var result = merchantId.hashCode()
        result = 31 * result + (balance?.hashCode() ?: 0)
        result = 31 * result + (code?.hashCode() ?: 0)
        result = 31 * result + (date?.hashCode() ?: 0)
        result = 31 * result + (loginId?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (phone?.hashCode() ?: 0)
        result = 31 * result + (photo?.hashCode() ?: 0)
        result = 31 * result + (photoLocal?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (time?.hashCode() ?: 0)
        result = 31 * result + (balanceMain?.hashCode() ?: 0)
        result = 31 * result + (extra1?.hashCode() ?: 0)
        result = 31 * result + (extra2?.hashCode() ?: 0)
        result = 31 * result + (extra3?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // The label reads UsersMerchantItem rather than the class name, and the keys are the JSON
        // names.
        return "UsersMerchantItem(merchantid=$merchantId, balance=$balance, code=$code, date=$date, loginid=$loginId, name=$name, phone=$phone, photo=$photo, photoLocal=$photoLocal, status=$status, time=$time, balanceMain=$balanceMain, extra1=$extra1, extra2=$extra2, extra3=$extra3)"
    }


}
