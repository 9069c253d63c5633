/*
 * Turns spinner choices into payment requests on OptionalPaymentFragment, indexing the same list
 * that the spinner shows.
 */
package com.telvenor.android.presentation.home.fees

import android.view.View
import android.widget.AdapterView
import com.telvenor.android.model.AcademicYear

class BankSelectionListener(
    private val banks: List<AcademicYear>,
    private val fragment: OptionalPaymentFragment
) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Position 0 is the placeholder, so it clears the year and fetches nothing.
        if (position > 0) {
            val bank = banks[position]
            fragment.setAcademicYear(bank.year ?: "")
            fragment.fetchPayments()
        } else {
            fragment.setAcademicYear("")
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
