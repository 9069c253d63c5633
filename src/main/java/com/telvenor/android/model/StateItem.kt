/*
 * Serves as a row of the Room table states, is parsed by Gson, and is hand-written Parcelable so
 * it can pass between Android components; stateId is a primary key that is not generated, so it
 * must be supplied.
 */
package com.telvenor.android.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "states")
data class StateItem(

	@ColumnInfo(name = "id")
	@PrimaryKey(autoGenerate = false)
	@SerializedName("id")
	var stateId: Int,

	@ColumnInfo(name = "name")
	@SerializedName("name")
	var stateTitle: String? ="",

	@ColumnInfo(name = "extra1")
	@SerializedName("extra1")
	var extra1: String? = "",

	@ColumnInfo(name = "extra2")
	@SerializedName("extra2")
	var extra2: String? = ""

) : Parcelable{

	/**
	 * The write order must match createFromParcel: id, then name, extra1 and extra2.
	 */
	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeInt(stateId)
		out.writeString(stateTitle)
		out.writeString(extra1)
		out.writeString(extra2)
	}

	override fun describeContents(): Int {
		return 0
	}

	class StateItemCreator : Parcelable.Creator<StateItem> {
		override fun createFromParcel(parcel: Parcel): StateItem {
			// readString may return null, which the nullable properties accept.
			return StateItem(parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString())
		}

		override fun newArray(size: Int): Array<StateItem?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<StateItem> = StateItemCreator()
	}

}
