/*
 * Runs the first step of a manual loan application. It collects an amount and a payment frequency,
 * writes them into the loan request held by the parent's view model, starts the step-one request
 * and reacts to the result. It has no view model of its own, since getViewModel returns null, and
 * it borrows the parent's in initViews. That must happen before observeResult and the listeners
 * use it. A successful result stores the account, disables the next button and tells the parent to
 * advance. Any other result opens an error dialog with the returned message.
 */
package com.telvenor.android.presentation.home.loandocuments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import com.telvenor.android.binding.ApplyForLoanStep1Binding
import com.telvenor.android.model.ApplyLoanStepRS
import com.telvenor.android.presentation.core.ErrorHandlingFragment
import com.telvenor.android.presentation.home.description.ErrorMessageDialog
import com.telvenor.android.presentation.home.applyloan.documents.ApplyForLoanViewModel
import com.telvenor.android.presentation.utility.hideView
import com.telvenor.android.presentation.utility.showStyledToast
import com.telvenor.android.presentation.utility.showToast
import com.telvenor.gopaymepublic.R

class LoanAmountFragment : ErrorHandlingFragment() {

    private lateinit var binding: ApplyForLoanStep1Binding
    private var viewModel: ApplyForLoanViewModel? = null

    override fun getViewModel(): Nothing? {
        return null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ApplyForLoanStep1Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun initViews() {
        // The cast throws ClassCastException unless this page sits inside a
        // BaseApplyForLoanManualFragment.
        viewModel = (parentFragment as BaseApplyForLoanManualFragment).loanViewModel
        observeResult()
        setupListeners()
        setupPaymentSpinner()
        binding.savingAccountLayout.hideView()
    }

    private fun setupPaymentSpinner() {
        val frequency = resources.getStringArray(R.array.payment_frequency)
        val adapter = ArrayAdapter(requireContext(), R.layout.cell_title_item_only, R.id.tvTitle, frequency)
        binding.frequencySpinner.adapter = adapter
        binding.frequencySpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapter: AdapterView<*>, view: View?, position: Int, id: Long) {
                // Forwards the raw spinner index to the view model on every selection.
                viewModel?.step = position
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }
    }

    private fun setupListeners() {
        binding.nextButton.setOnClickListener {
            submitIfValid()
        }
    }

    private fun observeResult() {
        // LiveData hands over its latest value on observe, so a result that is already stored is
        // handled again when the view is recreated. Null values are ignored and leave the loading
        // indicator showing.
        viewModel?.loanStep1Result?.observe(viewLifecycleOwner, {
            it?.let {
                hideLoading()
                handleResult(it)
            }
        })
    }

    private fun handleResult(result: ApplyLoanStepRS) {
        if (result.isStatus) {
            viewModel?.loanAccount = result
            binding.nextButton.isEnabled = false
            context?.showStyledToast(getString(R.string.apply_loan_step1_success))
            (parentFragment as BaseApplyForLoanManualFragment).showFirstStep()
        }
        else ErrorMessageDialog(result.message ?: "").also {
            it.show(childFragmentManager, it.tag)
        }
    }

    private fun submitIfValid() {
        if (validateInputs()) {
            // Validation failures return before this point. Loading is hidden only when the
            // observer receives a non-null result.
            showLoading()
            viewModel?.applyManualLoanStep1()
        }
    }

    fun validateInputs(): Boolean {
        val amountStr = binding.loanAmount.text.toString()
        // Position 0 counts as no choice made. The index itself is stored, so the third entry
        // becomes "2".
        val count = binding.frequencySpinner.selectedItemPosition
        if (amountStr.isEmpty()) {
            context?.showToast(getString(R.string.validation_loan_amount))
            return false
        }
        if (count == 0) {
            context?.showToast(getString(R.string.validation_payment_frequency))
            return false
        }
        viewModel?.loanRequest?.also {
            it.amount = amountStr
            it.frequency = binding.frequencySpinner.selectedItemPosition.toString()
        }
        return true
    }

}
