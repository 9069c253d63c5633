/*
 * Image-position click handler that ignores every position, for lists whose taps need no action.
 */
package com.telvenor.android.presentation.home.collections

object DetailClickNoOp : (Int) -> Unit {
    override fun invoke(position: Int) {

    }
}
