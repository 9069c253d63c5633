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
        // Only SQL NULL yields a new empty list; an empty string passes to Gson, which returns
        // null for it.
        return if (str == null) ArrayList() else gson.fromJson(str, StringListTypeToken().type)
    }
    }
