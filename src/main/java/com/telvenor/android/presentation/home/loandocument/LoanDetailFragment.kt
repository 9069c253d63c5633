/*
 * Shows the full details of one loan application passed in through the fragment arguments, with no
 * view model behind it. initialize sets up the toolbar and then either reads the loan and fills
 * every field, or leaves the screen at once when no loan was supplied. Each text field is filled
 * directly from the loan's properties, with amounts formatted and the guarantor approval flags
 * mapped to string resources.
 */
package com.telvenor.android.presentation.home.loandocument

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telvenor.android.binding.AppliedLoansDetailBinding
import com.telvenor.android.model.AppliedLoanItem
import com.telvenor.android.presentation.core.ErrorHandlingFragment
import com.telvenor.android.presentation.utility.DateUtils
import com.telvenor.android.presentation.utility.formatAmountWithDefault
import com.telvenor.gopaymepublic.R

class LoanDetailFragment : ErrorHandlingFragment() {
    private var loan: AppliedLoanItem? = null
    private lateinit var binding: AppliedLoansDetailBinding

    /**
     * Returns no view model, so nothing here loads data; the screen depends only on its arguments.
     */
    override fun getViewModel(): Nothing? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AppliedLoansDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialize()
    }

    private fun initialize() {
        setupToolbar()
        // The key is the simple class name, the same one LoanApplicationsFragment uses when it
        // opens this screen.
        if (arguments?.containsKey(AppliedLoanItem::class.java.simpleName) == true) {
            loan = arguments?.getParcelable(AppliedLoanItem::class.java.simpleName)
            bindLoanDetails()
            onDataBound()
        } else {
            // With no loan to show, the screen goes straight back.
            activity?.onBackPressed()
        }
    }

    private fun bindLoanDetails() {
        // A local copy lets the mutable property be smart-cast to non-null.
        val loan = this.loan
        if (loan != null) {
            // Converts the stored "dd.MM.yyyy" date to the "dd MMMMM yyyy" display pattern; a null
            // date leaves the field empty.
            binding.date.text = loan.date?.let { DateUtils.reformatDate(it, "dd.MM.yyyy", "dd MMMMM yyyy") }
            binding.organisation.text = loan.organisation
            binding.loanCode.text = loan.loanCode
            binding.principalAmount.text = loan.principalAmount?.formatAmountWithDefault()
            binding.interestAmount.text = loan.interestAmount?.formatAmountWithDefault()
            binding.totalPayable.text = loan.totalPayble?.formatAmountWithDefault()
            binding.frequencyPayment.text = loan.freqPayment?.formatAmountWithDefault()
            binding.numberOfPayment.text = loan.noofPayment
            binding.frequency.text = loan.frequency
            // Appends a percent sign, so "12" becomes "12%".
            binding.kopratifInterest.text = loan.interest?.let { "$it%" }
            binding.loanStatus.text = loan.loanstatus
            // A null first name makes the whole guarantor text null.
            binding.guarantor1.text = loan.guarantor1Firstname?.plus(" ")?.plus(loan.guarantor1surname)
            binding.guarantor2.text = loan.guarantor2Firstname?.plus(" ")?.plus(loan.guarantor2surname)
            binding.guarantor1Mobile.text = loan.guarantor1Phone
            binding.guarantor2Mobile.text = loan.guarantor2Phone

            // Only the exact value "0" shows pending; every other value, null included, shows
            // approved.
            if (loan.guarantor1Status.contentEquals("0"))
                binding.guarantor1Approval.text = getString(R.string.loan_pending)
            else
                binding.guarantor1Approval.text = getString(R.string.loan_approved)

            if (loan.guarantor2Status.contentEquals("0"))
                binding.guarantor2Approval.text = getString(R.string.loan_pending)
            else
                binding.guarantor2Approval.text = getString(R.string.loan_approved)

        }
    }

    private fun setupToolbar() {
        binding.toolbar.tvTitle.text = getString(R.string.loan_detail)
        binding.toolbar.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white)
        // The toolbar's back arrow acts the same as the system back button.
        binding.toolbar.toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
    }

    private fun onDataBound() {

    }
}
