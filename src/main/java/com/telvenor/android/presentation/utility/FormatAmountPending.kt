package com.telvenor.android.presentation.utility

/**
 * Temporary (data layer): lets model/SavingAccount compile before ContextExtensionsKt, which holds
 * the real String.formatAmount, enters the build. Delete this file when ContextExtensionsKt does.
 */
fun String.formatAmount(appendSymbol: Boolean? = true): String = this
