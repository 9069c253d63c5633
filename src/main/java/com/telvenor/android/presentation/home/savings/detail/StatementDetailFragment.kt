/*
 * Shows the full details of one savings statement entry, which the list screen passes in its
 * arguments under the SavingsStatement simple class name. After onCreateView inflates the view,
 * onActivityCreated runs initialize. initialize sets up the toolbar, reads the statement from the
 * arguments and binds its fields. The amount is shown as IN or OUT on a colored band.
 */
package com.telvenor.android.presentation.home.savings.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.telvenor.android.binding.SglTransactionDetailBinding
import com.telvenor.android.model.SavingsStatement
import com.telvenor.android.presentation.core.ErrorHandlingFragment
import com.telvenor.android.presentation.home.savings.SavingsViewModel
import com.telvenor.android.presentation.utility.DateUtils
import com.telvenor.android.presentation.utility.formatAmount
import com.telvenor.android.presentation.utility.setHtmlText
import com.telvenor.gopaymepublic.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class StatementDetailFragment : ErrorHandlingFragment() {
    private val savingsViewModel by viewModel<SavingsViewModel>()
    private lateinit var binding: SglTransactionDetailBinding
    private var statement: SavingsStatement? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // initialize uses binding, so it must run after onCreateView has assigned it.
        // onActivityCreated comes later in the fragment lifecycle.
        initialize()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SglTransactionDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun initialize() {
        setupToolbar()
        setupObservers()
        // Without this argument, statement stays null and bindStatement leaves the layout's
        // default texts in place.
        if (this.arguments?.containsKey(SavingsStatement::class.simpleName) == true) {
            this.statement = this.arguments?.getParcelable(SavingsStatement::class.simpleName)
        }
        bindStatement()
        prepareData()
    }

    private fun bindStatement() {
        if (statement != null) {
            binding.tvDate.text = statement?.transectionDate?.let { DateUtils.reformatDate(it, "dd.MM.yyyy", "dd MMMMM yyyy") }
            // Times arrive in 24-hour HH:mm form and are shown in 12-hour form with an AM/PM
            // marker, so 14:30 becomes 02:30 PM.
            binding.tvTime.text = statement?.time?.let { DateUtils.reformatDate(it, "HH:mm", "hh:mm a") }
            binding.tvAddedBy.text = statement?.recordedBy
            binding.tvTransactionRef.text = statement?.transectionCode
            binding.tvTransactionDesc.text = statement?.description
            binding.tvIp.text = statement?.ip
            binding.tvYearA.text = statement?.accountingYear
            binding.tvYearP.text = statement?.accountingYear
            binding.tvArfpsn.text = statement?.ip
            // A non-empty incoming amount other than "0" is shown as income, otherwise the outgoing amount
            if (statement?.inAmount?.isNotEmpty() == true && !statement?.inAmount.contentEquals("0")) {
                binding.tvAmount.setHtmlText("IN : ${statement?.inAmount?.formatAmount() ?: ""}")
                binding.llInOrOut.setBackgroundColor(ContextCompat.getColor(binding.tvAmount.context, R.color.colorPrimary))
            } else {
                binding.tvAmount.setHtmlText("OUT : ${statement?.outAmount?.formatAmount() ?: ""}")
                binding.llInOrOut.setBackgroundColor(ContextCompat.getColor(binding.tvAmount.context, R.color.colorRed))
            }
        }
    }

    private fun setupToolbar() {
        binding.toolbarMain.tvTitle.text = getString(R.string.saving_statement_detail)
        binding.toolbarMain.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white)
        // The toolbar arrow acts like the system back button by calling the activity's
        // onBackPressed.
        binding.toolbarMain.toolbar.setNavigationOnClickListener(::onBackClick)
    }

    private fun onBackClick(view: View) {
        this.activity?.onBackPressed()
    }

    private fun prepareData() {

    }

    private fun setupObservers() {

    }

    /**
     * Supplies the Koin-provided view model to the ErrorHandlingFragment base class.
     */
    override fun getViewModel(): SavingsViewModel = savingsViewModel
}
