/*
 * Shows one loan statement entry, received as a LoanStatement parcelable in the fragment
 * arguments. onCreateView inflates the binding, and then onActivityCreated runs setupScreen.
 * setupScreen configures the toolbar, reads the argument and binds its fields into the detail
 * layout, relying on the binding already existing by that point in the lifecycle. The
 * LoansViewModel comes from Koin and is handed to the base class through getViewModel.
 */
package com.telvenor.android.presentation.home.loan.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.telvenor.android.binding.SglTransactionDetailBinding
import com.telvenor.android.model.LoanStatement
import com.telvenor.android.presentation.core.ErrorHandlingFragment
import com.telvenor.android.presentation.home.loans.LoansViewModel
import com.telvenor.android.presentation.utility.DateUtils
import com.telvenor.android.presentation.utility.formatAmountWithDefault
import com.telvenor.android.presentation.utility.setHtmlText
import com.telvenor.gopaymepublic.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class LoanStatementDetailFragment : ErrorHandlingFragment() {

    private lateinit var binding: SglTransactionDetailBinding
    /**
     * The Koin delegate is lazy, so the view model is created on first access through
     * resolveViewModel.
     */
    private val viewModelDelegate = viewModel<LoansViewModel>()
    private var statement: LoanStatement? = null

    private fun onBackClicked(view: View) {
        activity?.onBackPressed()
    }

    private fun resolveViewModel() = viewModelDelegate.value

    private fun setupScreen() {
        setupToolbar()
        setupListeners()

        // The key must match the one LoanStatementsFragment.openStatementDetail uses,
        // LoanStatement::class.simpleName; if either side changes, the lookup finds nothing.
        // Without the key, statement stays null and bindStatement leaves every field unset.
        if (arguments?.containsKey(LoanStatement::class.simpleName) == true) {
            statement = arguments?.getParcelable(LoanStatement::class.simpleName)
        }

        bindStatement()
        setupObservers()
    }

    private fun bindStatement() {
        statement?.let { statement ->
            binding.tvDate.text = statement.transactionDate?.let { DateUtils.reformatDate(it, "dd.MM.yyyy", "dd MMMMM yyyy") }
            // Turns 24-hour time into 12-hour time with a marker; for example, "14:30" under
            // "HH:mm" becomes "02:30 PM" under "hh:mm a".
            binding.tvTime.text = statement.time?.let { DateUtils.reformatDate(it, "HH:mm", "hh:mm a") }
            binding.tvAddedBy.text = statement.createdBy
            binding.tvTransactionRef.text = statement.transactionCode
            binding.tvTransactionDesc.text =statement.description
            binding.tvIp.text = statement.ip
            binding.tvYearA.text = statement.accountingYear
            binding.tvYearP.text = statement.accountingYear
            binding.tvArfpsn.text = statement.ip

            // A non-empty, non-zero cash-in marks an incoming entry; anything else is shown as outgoing
            if (!statement.cashIn.isNullOrEmpty() && statement.cashIn != "0") {
                binding.tvAmount.setHtmlText("IN : ${statement.cashIn?.formatAmountWithDefault() ?: ""}")
                // The row container's background shows direction: the primary colour for IN, red
                // for OUT. The colour is resolved from the amount view's context.
                binding.llInOrOut.setBackgroundColor(ContextCompat.getColor(binding.tvAmount.context, R.color.colorPrimary))
            } else {
                binding.tvAmount.setHtmlText("OUT : ${statement.cashOut?.formatAmountWithDefault() ?: ""}")
                binding.llInOrOut.setBackgroundColor(ContextCompat.getColor(binding.tvAmount.context, R.color.colorRed))
            }
        }
    }

    private fun setupToolbar() {
        binding.toolbarMain.tvTitle.text = getString(R.string.loan_statement_detail)
        binding.toolbarMain.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white)
        // Tapping the toolbar's back arrow goes through onBackClicked to the activity's back
        // handling.
        binding.toolbarMain.toolbar.setNavigationOnClickListener(this::onBackClicked)
    }

    private fun setupObservers() {
    }

    private fun setupListeners() {}

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupScreen()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflate the layout for this fragment
        binding = SglTransactionDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Forces the lazy delegate so the base class receives the LoansViewModel instance.
     */
    override fun getViewModel() = resolveViewModel()

}
