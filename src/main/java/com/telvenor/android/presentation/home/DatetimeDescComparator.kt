package com.telvenor.android.presentation.home

import com.telvenor.android.model.CardTransaction

class DatetimeDescComparator : Comparator<CardTransaction> {
    /**
     * Sorts card transactions newest first by the numeric datetime; compareValues treats null as
     * smallest, so missing or non-numeric datetimes sort last.
     */
    override fun compare(
        a: CardTransaction,
        b: CardTransaction
    ) = compareValues(b.datetime?.toLongOrNull(), a.datetime?.toLongOrNull())

}
