/*
 * Captures the List<String> type so Gson can deserialize generic lists.
 */
package com.telvenor.android.data.database

import com.google.gson.reflect.TypeToken

class StringListTypeToken internal constructor() : TypeToken<List<String>>() {}
