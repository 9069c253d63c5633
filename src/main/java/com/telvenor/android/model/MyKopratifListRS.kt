/*
 * Gson target holding the records list under the capitalized "Records" key.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class MyKopratifListRS(

  @SerializedName("Records") var records: List<MyKopratif>? = listOf()

) : BaseResponse()
