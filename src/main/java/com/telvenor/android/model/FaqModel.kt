package com.telvenor.android.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * Room table row and Gson payload share one class; id comes from the server, so rows with the
 * same id replace rather than duplicate.
 */
@Entity(tableName = "faqs")
data class FaqModel constructor(
  @PrimaryKey(autoGenerate = false)
  @ColumnInfo(name = "faq_id")
  @SerializedName("faq_id") var id: Int = 0,

  @ColumnInfo(name = "faq_code")
  @SerializedName("faq_code") var code: String? = "",

  @ColumnInfo(name = "faq_question")
  @SerializedName("faq_question") var question: String? = "",

  @ColumnInfo(name = "faq_answer")
  @SerializedName("faq_answer") var answer: String? = "",

  @ColumnInfo(name = "faq_images")
  @SerializedName("faq_images") var images: MutableList<String>? = mutableListOf(),

  @ColumnInfo(name = "faq_doc")
  @SerializedName("faq_doc") var files: MutableList<String>? = mutableListOf()

) : Parcelable {
  /**
   * Reads fields in exactly the order writeToParcel writes them; reordering either side corrupts
   * every field after the change.
   */
  constructor(parcel: Parcel) : this(
    parcel.readInt(),
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    parcel.createStringArrayList(),
    parcel.createStringArrayList()
  )

  /**
   * Null strings and lists are written as null markers, so the nullable fields round-trip as null
   * rather than empty.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(id)
    parcel.writeString(code)
    parcel.writeString(question)
    parcel.writeString(answer)
    // The files list is sent under the JSON key "faq_doc" but stored in the column "faq_doc"
    // too.
    parcel.writeStringList(images)
    parcel.writeStringList(files)
  }

  override fun describeContents(): Int {
    return 0
  }

  /**
   * Named CREATOR so the Android Parcelable lookup finds it as the required static field.
   */
  companion object CREATOR : Parcelable.Creator<FaqModel> {
    override fun createFromParcel(parcel: Parcel): FaqModel {
      return FaqModel(parcel)
    }

    override fun newArray(size: Int): Array<FaqModel?> {
      return arrayOfNulls(size)
    }
  }
}
