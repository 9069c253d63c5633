/*
 * Callbacks for a row being selected or updated, with the item passed untyped.
 */
package com.telvenor.android.presentation.home.listener

interface ItemListener {
    fun onItemSelected(item : Any)
    fun onItemUpdated(item : Any)
}
