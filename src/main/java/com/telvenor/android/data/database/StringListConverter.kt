package com.telvenor.android.data.database

import androidx.room.TypeConverter
import com.google.gson.Gson

/**
 * Room creates one instance of this converter and reuses it, so the Gson field is built once.
 */
class StringListConverter {
        private val gson = Gson()


    @TypeConverter
    fun toJson(list: MutableList<String>?): String {
        return if (list == null) "" else gson.toJson(list)
    }

    @TypeConverter
    fun fromJson(str: String?): MutableList<String> {
        // SQL NULL and an empty string both yield a new empty list; anything else passes to
        // Gson.
        return if (str.isNullOrEmpty()) ArrayList() else gson.fromJson(str, StringListTypeToken().type)
    }
    }
