/*
 * Orders dd.MM.yyyy date strings newest first by parsing both to milliseconds and comparing them
 * in swapped order.
 */
package com.telvenor.android.presentation.home

import com.telvenor.android.presentation.utility.DateUtils

class DateStringComparator : Comparator<String> {
    override fun compare(
        a: String,
        b: String
    ): Int {
        val lateDateString = DateUtils.parseDate(b,"dd.MM.yyyy").millis
        val oldDateString = DateUtils.parseDate(a,"dd.MM.yyyy").millis
        return lateDateString.compareTo(oldDateString)
    }
}
