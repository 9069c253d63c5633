/*
 * Collects the first step of a loan application (an amount, a payment frequency and a saving
 * account) and submits it through a view model shared with the parent BaseApplyForLoanFragment.
 * When the view is created, it takes the view model from the parent, attaches LiveData observers,
 * wires the button and spinners, and starts the saving-account load behind a loading indicator.
 * Each observer hides the indicator when a non-null value arrives. Spinner choices and validated
 * inputs are written into the shared view model. A successful submission stores its result as
 * loanAccount for the next step and calls back into the parent.
 */
package com.telvenor.android.presentation.home.applyloan.documents

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import com.telvenor.android.binding.ApplyForLoanStep1Binding
import com.telvenor.android.model.ApplyLoanStepRS
import com.telvenor.android.model.SavingAccount
import com.telvenor.android.model.SavingAccountListResponse
import com.telvenor.android.presentation.core.ErrorHandlingFragment
import com.telvenor.android.presentation.home.description.ErrorMessageDialog
import com.telvenor.android.presentation.utility.showStyledToast
import com.telvenor.android.presentation.utility.showToast
import com.telvenor.gopaymepublic.R

class ApplyForLoanStep1Fragment : ErrorHandlingFragment() {
    private var viewModel: ApplyForLoanViewModel? = null
    private lateinit var binding: ApplyForLoanStep1Binding

    /**
     * Maps a spinner position straight into list, so list must be the same list the adapter was
     * built from, placeholder included. Position 0 therefore stores the placeholder as the
     * selection, and validation rejects it later.
     */
    private class SavingAccountSelectListener(val list: List<SavingAccount>, val fragment: ApplyForLoanStep1Fragment) : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
            val savingAccount: SavingAccount = list[position]
            fragment.viewModel?.selectedSavingAccount = savingAccount
        }

        override fun onNothingSelected(adapterView: AdapterView<*>?) {
        }

    }

    private fun showSavingAccounts(response: SavingAccountListResponse) {
        // Returns early when the view is gone, because binding and requireContext cannot be used
        // after the view is destroyed. When b() is false, nothing is shown.
        if (view == null) return
        if (response.isStatus) {
            val listSavingAccount = ArrayList<SavingAccount>()
            // First entry is a placeholder prompt, so position 0 means "nothing selected"
            listSavingAccount.add(SavingAccount(12345, "Select Saving Account", "", "", 0))
            listSavingAccount.addAll(response.records ?: emptyList())
            // The view model gets only the fetched records, without the placeholder, while the
            // spinner uses the padded list. For example, three records give four spinner rows, and
            // positions 1 to 3 map to the records.
            viewModel?.savingAccounts = response.records ?: emptyList()
            val arr = listSavingAccount.toTypedArray()
            val adapterPhoneProduct = ArrayAdapter(requireContext(), R.layout.cell_title_item_only, R.id.tvTitle, arr)
            binding.savingAccountSpinner.adapter = adapterPhoneProduct
            binding.savingAccountSpinner.onItemSelectedListener = SavingAccountSelectListener(listSavingAccount, this)
        }
    }

    /**
     * The observers are tied to viewLifecycleOwner, so they are removed with the view. Null values
     * are ignored, which leaves the loading indicator on.
     */
    private fun observeViewModel() {
        viewModel?.let { vm ->
            vm.savingAccountListResult.observe(viewLifecycleOwner) { response ->
                if (response != null) {
                    hideLoading()
                    showSavingAccounts(response)
                }
            }
            vm.loanStep1Result.observe(viewLifecycleOwner) { result ->
                if (result != null) {
                    hideLoading()
                    handleStep1Result(result)
                }
            }
        }
    }

    /**
     * On success the button is disabled so the step cannot be submitted again. The cast assumes
     * the parent is a BaseApplyForLoanFragment and throws ClassCastException if it is not. On
     * failure a dialog shows a(), or an empty message when a() is null.
     */
    private fun handleStep1Result(result: ApplyLoanStepRS) {
        if (result.isStatus) {
            viewModel?.loanAccount = result
            binding.nextButton.isEnabled = false
            this.context?.showStyledToast(getString(R.string.apply_loan_step1_success))
            val fragment = parentFragment as BaseApplyForLoanFragment
            fragment.showFirstStep()
        } else {
            val fragment = ErrorMessageDialog(result.message ?: "")
            fragment.show(childFragmentManager, fragment.tag)
        }
    }

    private fun setupSubmitButton() {
        binding.nextButton.setOnClickListener { submit() }
    }

    private fun setupFrequencySpinner() {
        val arr = resources.getStringArray(R.array.payment_frequency)
        val adapterPhoneProduct =
            ArrayAdapter(
                requireContext(),
                R.layout.cell_title_item_only,
                R.id.tvTitle,
                arr
            )
        binding.frequencySpinner.adapter = adapterPhoneProduct
        binding.frequencySpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Forwards every selection, including position 0, which the spinner reports when
                // its adapter is first set.
                viewModel?.step = position
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    private fun loadInitialData() {
        showLoading()
        viewModel?.loadSavingAccountList()
    }

    private fun submit() {
        // Loading is shown only after validation passes, so a rejected form never leaves the
        // indicator on.
        if (validateStep1Inputs()) {
            showLoading()
            viewModel?.applyLoanStep1()
        }
    }

    private fun initialize() {
        val fragment = parentFragment as BaseApplyForLoanFragment
        viewModel = fragment.loanViewModel
        // Must run after viewModel is assigned. With a null viewModel no observers are attached
        // and every later view-model call is skipped.
        observeViewModel()
        setupSubmitButton()
        setupFrequencySpinner()
        loadInitialData()
    }

    /**
     * Checks run in order and stop at the first failure with a toast: an empty amount, then
     * frequency position 0, then saving-account position 0. Values are written into loanRequest
     * only when all checks pass: the amount as typed, the frequency as its position in text
     * (position 2 becomes "2") and the selected account's saving id. If loanRequest is null,
     * nothing is stored, yet true is still returned.
     */
    fun validateStep1Inputs(): Boolean {
        val amount = binding.loanAmount.text.toString()
        if (amount.isEmpty()) {
            this.context?.showToast(getString(R.string.validation_loan_amount))
            return false
        }
        if (binding.frequencySpinner.selectedItemPosition == 0) {
            this.context?.showToast(getString(R.string.validation_payment_frequency))
            return false
        }
        if (binding.savingAccountSpinner.selectedItemPosition == 0) {
            this.context?.showToast(getString(R.string.validation_saving_account))
            return false
        }

        viewModel?.loanRequest?.let { x ->
            x.amount = amount
            x.frequency = binding.frequencySpinner.selectedItemPosition.toString()
            x.savingId = (viewModel?.selectedSavingAccount?.savingId).toString()
        }
        return true
    }

    /**
     * Returns null, so the base class holds no view model of its own; this fragment uses the
     * parent's instead.
     */
    override fun getViewModel() = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ApplyForLoanStep1Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialize()
    }
}
