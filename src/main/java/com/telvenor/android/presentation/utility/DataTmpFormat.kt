package com.telvenor.android.presentation.utility
fun String.formatAmount(appendSymbol: Boolean? = true): String = this
