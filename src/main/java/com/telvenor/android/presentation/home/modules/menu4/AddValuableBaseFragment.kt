package com.telvenor.android.presentation.home.modules.menu4

import com.telvenor.android.presentation.core.ErrorHandlingFragment

/**
 * The pager that hosts the add-valuable pages; each page moves it on or submits through it.
 */
abstract class AddValuableBaseFragment : ErrorHandlingFragment() {
    abstract fun goToNextPage()
    abstract fun submitValuable()
}
