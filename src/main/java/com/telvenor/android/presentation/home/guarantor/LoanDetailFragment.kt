/*
 * Shows one loan a guarantor is asked to back, and lets the guarantor approve it with one of their
 * saving accounts or reject it. The loan arrives as a fragment argument and is bound into the
 * view. If the loan's status is "Pending", the action buttons are shown and the saving accounts
 * are fetched through the shared LoansViewModel. Two LiveData observers hide the loading indicator
 * and handle the account list and the approval result. A submission is only sent after a
 * confirmation dialog, and approval also needs a chosen account that passes validateSelection.
 */
package com.telvenor.android.presentation.home.guarantor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import com.telvenor.android.binding.FragmentLoanDetailBinding
import com.telvenor.android.model.LoanApproveOrRejectRS
import com.telvenor.android.model.LoanItemForGuarantor
import com.telvenor.android.model.SavingAccount
import com.telvenor.android.model.SavingAccountListResponse
import com.telvenor.android.presentation.core.ErrorHandlingFragment
import com.telvenor.android.presentation.home.loans.LoansViewModel
import com.telvenor.android.presentation.utility.DateUtils
import com.telvenor.android.presentation.utility.DebugLog
import com.telvenor.android.presentation.utility.formatAmountWithDefault
import com.telvenor.android.presentation.utility.hideView
import com.telvenor.android.presentation.utility.loadRoundedImageSimple
import com.telvenor.android.presentation.utility.showAlertDialogWithDefaults
import com.telvenor.android.presentation.utility.showStyledToast
import com.telvenor.android.presentation.utility.showToast
import com.telvenor.android.presentation.utility.showView
import com.telvenor.gopaymepublic.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class LoanDetailFragment : ErrorHandlingFragment() {

    private val loansViewModel: LoansViewModel by viewModel()

    override fun getViewModel(): LoansViewModel {
        return loansViewModel
    }

    private lateinit var binding: FragmentLoanDetailBinding
    private var loan: LoanItemForGuarantor? = null
    private var selectedAccount: SavingAccount? = null
    private var submitted = false

    /**
     * Set to true only after a successful approve or reject result, just before the fragment pops
     * itself, so the host can check it afterwards.
     */
    val isSubmitted: Boolean
        get() = submitted

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = FragmentLoanDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        readArguments()
    }

    private fun loadSavingAccounts() {
        showLoading()
        loansViewModel.loadSavingAccounts()
    }

    private fun readArguments() {
        setupToolbar()
        // The loan is stored under its class's simple name as the key; without it there is nothing
        // to show, so the fragment leaves at once.
        if (arguments?.containsKey(LoanItemForGuarantor::class.java.simpleName) == true) {
            loan = arguments?.getParcelable(LoanItemForGuarantor::class.java.simpleName)
            // Observers are registered before bindLoanDetails, which may start the account load
            // whose result they receive.
            observeViewModel()
            bindLoanDetails()
            setupClickListeners()
        } else {
            activity?.onBackPressed()
        }
    }

    private fun validateSelection(account: SavingAccount): Boolean {
        DebugLog.logDebug("Saving account id : " + account.organisationId)
        DebugLog.logDebug("Saving account bal : " + account.balance?.toDouble())
        DebugLog.logDebug("Loan Org id : " + loan?.organisation?.id)
        DebugLog.logDebug("Loan amount : " + loan?.loanGuaranty?.toDouble())

        // The loan's organisation id (a string) must equal the account's organisationId rendered
        // as text; a missing loan or organisation id counts as a mismatch.
        val conditionForOrgId = loan?.organisation?.id?.contentEquals(account.organisationId.toString()) ?: false

        // A missing balance or guaranty counts as 0.0, and the balance must be strictly greater: a
        // balance of 500 against a guaranty of 500 fails, while 500.01 passes.
        val conditionForBalance =
                (account.balance?.toDouble() ?: 0.0) > (loan?.loanGuaranty?.toDouble() ?: 0.0)

        DebugLog.logDebug("isOrgSame :  $conditionForOrgId")
        DebugLog.logDebug("isAmountHave :  $conditionForBalance")
        return if (!conditionForOrgId || !conditionForBalance) {
            DebugLog.logDebug("Something invalid")

            false
        } else true
    }

    private fun observeViewModel() {
        // A non-null result hides the loading indicator shown by submitApproval and is then acted
        // on.
        loansViewModel.approvalResult.observe(viewLifecycleOwner) { result ->
            result?.let {
                hideLoading()
                showApprovalResult(it)
            }
        }

        // savingAccounts is nullable on the view model; if it is null, no observer is attached and
        // the spinner is never filled.
        loansViewModel.savingAccounts?.observe(viewLifecycleOwner) { list ->
            list?.let {
                hideLoading()
                showSavingAccounts(it)
            }
        }
    }

    private fun showApprovalResult(result: LoanApproveOrRejectRS) {
        if (result.success) {
            submitted = true
            context?.let {
                it.showStyledToast(result.message ?: "")
            }
            activity?.onBackPressed()
        } else {
            context?.let {
                it.showAlertDialogWithDefaults(getString(R.string.app_name), result.message
                        ?: "", getString(R.string.ok), { dialog, _ -> dialog.dismiss() })
            }
        }
    }

    private fun showSavingAccounts(response: SavingAccountListResponse) {
        // Results that arrive after the view is gone are dropped, so the binding is not touched.
        view ?: return

        // An unsuccessful response leaves the spinner as it was, with no message.
        if (response.success) {
            val list = ArrayList<SavingAccount>()
            // First entry is a prompt; id 12345 marks it as not a real account
            list.add(SavingAccount(12345, "Select Saving Account", "", "", 0))
            list.addAll(response.records ?: listOf())
            val adapter = ArrayAdapter(requireContext(), R.layout.cell_title_item_only,
                    R.id.tvTitle, list.toTypedArray())
            binding.spinnerSavingAccounts.adapter = adapter
            binding.spinnerSavingAccounts.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

                override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                ) {
                    val account = list[position]
                    // Picking the prompt entry is ignored, so selectedAccount keeps whatever it
                    // held before.
                    if (account.savingId != 12345) {
                        if (validateSelection(account)) {
                            selectedAccount = account
                        } else {
                            // Resetting to position 0 fires onItemSelected again with the prompt
                            // entry, which the check above ignores.
                            binding.spinnerSavingAccounts.setSelection(0)
                            context?.let {
                                it.showAlertDialogWithDefaults(
                                        getString(R.string.app_name),
                                        getString(R.string.loan_approval_validation),
                                        getString(R.string.ok)) { dialog, _ ->
                                    dialog.dismiss()
                                }
                            }
                        }
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {

                }
            }
        }
    }

    private fun setupClickListeners() {
        // The reject button leads to confirmSubmission(false); the approve button goes through
        // onSavingAccountsClicked.
        binding.btnReject.setOnClickListener { view: View? -> onApproveClicked(view) }
        binding.btnApprove.setOnClickListener { view: View? -> onSavingAccountsClicked(view) }
    }

    private fun onApproveClicked(view: View?) {
        confirmSubmission(false)
    }

    private fun onSavingAccountsClicked(view: View?) {
        // The first approve tap only reveals the account card; the next tap, with the card
        // visible, starts the approval confirmation.
        if (binding.cardSavingAccounts.visibility == View.VISIBLE) {
            confirmSubmission(true)
        } else {
            binding.cardSavingAccounts.showView()
        }
    }

    private fun bindLoanDetails() {
        val item = loan ?: return

        binding.ivProfile.loadRoundedImageSimple(
                item.photo ?: "",
                R.drawable.icn_placeholder_square)

        // A date in "dd.MM.yyyy" form is reformatted to "dd MMMMM yyyy"; a null date leaves the
        // text null.
        binding.tvDate.text = item.date?.let { DateUtils.reformatDate(it, "dd.MM.yyyy", "dd MMMMM yyyy") }
        // The full name is built only when firstName is present; otherwise the text is null.
        binding.tvName.text = item.firstName?.let { "$it ${item.surname}" }
        binding.tvPhone.text = item.tel ?: ""
        binding.tvLoanAmount.text = item.loanGuaranty?.let { it.formatAmountWithDefault() }
        binding.tvLoanCode.text = item.loanCode
        binding.tvOrganisationName.text = item.organisation?.name ?: ""
        binding.tvOrganisationPhone.text = item.organisation?.phone ?: ""

        // Only a loan whose status is "Pending" gets the buttons and the account load; any other
        // status leaves it read-only.
        if (item.loanStatus.contentEquals("Pending")) {
            binding.llButtons.showView()
            loadSavingAccounts()
        } else {
            binding.llButtons.hideView()
        }
    }

    private fun confirmSubmission(isApproved: Boolean) {
        if (isApproved) {

            // Rejection skips both checks; approval needs an account, and that account is checked
            // again here before the dialog is shown.
            if (selectedAccount == null) {
                context?.let { it.showToast(getString(R.string.select_saving_account)) }
                return
            }
            if (!validateSelection(selectedAccount!!)) {
                context?.let {
                    it.showAlertDialogWithDefaults(
                            getString(R.string.app_name),
                            getString(R.string.loan_approval_validation),
                            getString(R.string.ok)) { dialog, _ ->
                        dialog.dismiss()
                    }
                }
                return
            }
        }
        context?.let {
            it.showAlertDialogWithDefaults(
                    getString(R.string.app_name),
                    getString(R.string.are_you_sure),
                    getString(R.string.yes), { dialog, _ ->
                dialog.dismiss()
                // The request is sent only from the dialog's yes button, after the dialog is
                // dismissed.
                submitApproval(isApproved)
            },
                    getString(R.string.cancel), { dialog, _ -> dialog.dismiss() })
        }
    }

    private fun setupToolbar() {
        binding.includeToolbar.tvTitle.text = getString(R.string.loan_detail)
        // The navigation arrow behaves the same as the system back action.
        binding.includeToolbar.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white)
        binding.includeToolbar.toolbar.setNavigationOnClickListener { view: View -> onBackClicked(view) }
    }

    private fun onBackClicked(view: View?) {
        activity?.onBackPressed()
    }

    private fun submitApproval(isApproved: Boolean) {
        // The loading indicator stays up until the approvalResult observer receives a non-null
        // result.
        showLoading()
        // Approval sends "1" and any other call sends "3"; a missing loan id or account becomes an
        // empty string, which is the case for a rejection made with no account chosen.
        loansViewModel.approveOrRejectLoanByGuarantor(
                if (isApproved) "1" else "3",
                loan?.loanId ?: "",
                selectedAccount?.savingId?.toString() ?: ""
        )
    }

}
