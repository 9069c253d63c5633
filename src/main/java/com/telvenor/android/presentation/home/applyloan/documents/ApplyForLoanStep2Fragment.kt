/*
 * Shows the loan terms returned by step one and collects two guarantor mobile numbers for the
 * second step, using the view model of the parent BaseApplyForLoanFragment. When the view is
 * created, it takes the view model from the parent, observes the step-two result, wires the button
 * and fills in the terms from loanAccount. Submitting validates the numbers, writes them into
 * loanRequest and calls applyLoanStep2. The observer then hides loading and either stores the
 * result and notifies the parent, or shows an error dialog.
 */
package com.telvenor.android.presentation.home.applyloan.documents

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telvenor.android.binding.ApplyForLoanStep2Binding
import com.telvenor.android.model.ApplyLoanStepRS
import com.telvenor.android.presentation.core.ErrorHandlingFragment
import com.telvenor.android.presentation.home.description.ErrorMessageDialog
import com.telvenor.android.presentation.utility.DateUtils
import com.telvenor.android.presentation.utility.formatAmountWithDefault
import com.telvenor.android.presentation.utility.showStyledToast
import com.telvenor.android.presentation.utility.showToast
import com.telvenor.gopaymepublic.R

class ApplyForLoanStep2Fragment : ErrorHandlingFragment() {
    private var viewModel: ApplyForLoanViewModel? = null
    private lateinit var binding: ApplyForLoanStep2Binding

    private fun observeViewModel() {
        viewModel?.let { vm ->
            vm.loanStep2Result.observe(viewLifecycleOwner) { result ->
                if (result != null) {
                    hideLoading()
                    handleStep2Result(result)
                }
            }
        }
    }

    /**
     * On success, btnNext is disabled so the same guarantors cannot be submitted twice. The parent
     * cast throws if the host is not a BaseApplyForLoanFragment. On failure, a() is shown in a
     * dialog, or an empty message when it is null.
     */
    private fun handleStep2Result(result: ApplyLoanStepRS) {
        if (result.isStatus) {
            viewModel?.loanAccount = result
            binding.btnNext.isEnabled = false
            this.context?.showStyledToast(getString(R.string.apply_loan_step2_success))
            val fragment = parentFragment as BaseApplyForLoanFragment
            fragment.showSecondStep()
        } else {
            val fragment = ErrorMessageDialog(result.message ?: "")
            fragment.show(childFragmentManager, fragment.tag)
        }
    }

    private fun setupSubmitButton() {
        binding.btnNext.setOnClickListener { submit() }
    }

    private fun submit() {
        if (validateGuarantors()) {
            showLoading()
            viewModel?.applyLoanStep2()
        }
    }

    private fun initialize() {
        val fragment = parentFragment as BaseApplyForLoanFragment
        viewModel = fragment.loanViewModel
        observeViewModel()
        setupSubmitButton()
        // Runs last and reads loanAccount once, so it shows whatever step one stored before this
        // view was created; later changes are not picked up.
        bindLoanDetails()
    }

    /**
     * Uses only the first record. A null loanAccount, null records, an empty list or a null first
     * entry leaves every field as it was laid out.
     */
    fun bindLoanDetails() {
        val response = viewModel?.loanAccount
        response?.records?.let { list ->
            if (list.isNotEmpty()) {
                val details = list[0];

                if (details != null) {
                    binding.tvPrincipalAmount.text = details.principalAmount?.formatAmountWithDefault()
                    // A missing rate shows just "%". The amount fields get null text when their
                    // source is null, because formatAmountWithDefault is reached only through the
                    // safe call.
                    binding.tvKopratifInterest.text = "${details.kopratifInterest ?: ""}%"
                    binding.tvTotalInterest.text = details.totalInterest?.formatAmountWithDefault()
                    binding.tvTotalPayable.text = details.totalPayable?.formatAmountWithDefault()
                    binding.tvNoOfPayment.text = details.noOfPayment ?: ""
                    binding.tvPaymentType.text = details.paymentMode ?: ""
                    binding.tvPaymentTypeValue.text = details.payment?.formatAmountWithDefault()
                    binding.tvEstimatedCompleteDate.text = details.estimatedCompletedDate?.let {
                        // Converts a date stored as yyyy-MM-dd into the display pattern; a null
                        // date leaves the field empty.
                        DateUtils.reformatDate(it, "yyyy-MM-dd", "dd MMMMM yyyy")
                    }
                }
            }
        }
    }

    /**
     * Both numbers must be non-empty, checked in order, and no format check is made. They are
     * stored in loanRequest only after both checks pass, and true is returned even when
     * loanRequest is null.
     */
    fun validateGuarantors(): Boolean {
        val mobile1 = binding.edtMobile1.text.toString()
        val mobile2 = binding.edtMobile2.text.toString()
        if (mobile1.isEmpty()) {
            this.context?.showToast(getString(R.string.validation_guarantor_1))
            return false
        }
        if (mobile2.isEmpty()) {
            this.context?.showToast(getString(R.string.validation_guarantor_2))
            return false
        }
        viewModel?.loanRequest?.let { x ->
            x.guarantor1 = mobile1
            x.guarantor2 = mobile2
        }
        return true
    }

    override fun getViewModel() = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ApplyForLoanStep2Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialize()
    }
}
