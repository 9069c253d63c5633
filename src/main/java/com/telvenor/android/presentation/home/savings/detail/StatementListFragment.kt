/*
 * Lists the statements of one savings account, with its balance and in/out totals, and opens the
 * detail screen when an entry is tapped. The account arrives in the arguments under the
 * SavingsItem simple class name. initialize then observes the view model's statement LiveData,
 * wires the reload button and the list, and starts a load. Each response reaches
 * onStatementsLoaded, which replaces the totals and the list contents and toggles the empty-state
 * message.
 */
package com.telvenor.android.presentation.home.savings.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import com.telvenor.android.binding.FragmentSglTransactionBinding
import com.telvenor.android.model.SavingsItem
import com.telvenor.android.model.SavingsStatement
import com.telvenor.android.model.SavingsStatementResponse
import com.telvenor.android.presentation.core.ErrorHandlingFragment
import com.telvenor.android.presentation.home.HomeActivity
import com.telvenor.android.presentation.home.savings.SavingsViewModel
import com.telvenor.android.presentation.home.savings.statement.adapter.StatementAdapter
import com.telvenor.android.presentation.utility.CustomLinearLayoutManager
import com.telvenor.android.presentation.utility.formatAmount
import com.telvenor.android.presentation.utility.hideView
import com.telvenor.android.presentation.utility.setHtmlText
import com.telvenor.android.presentation.utility.showView
import com.telvenor.gopaymepublic.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class StatementListFragment : ErrorHandlingFragment() {
    private val savingsViewModel by viewModel<SavingsViewModel>()
    private lateinit var binding: FragmentSglTransactionBinding
    private var adapter: StatementAdapter? = null
    private var account: SavingsItem? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSglTransactionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialize()
    }

    private fun initialize() {
        setupToolbar()
        // Without an account argument, the screen goes straight back and loads nothing.
        if (this.arguments?.containsKey(SavingsItem::class.java.simpleName) == true) {
            this.account = this.arguments?.getParcelable(SavingsItem::class.java.simpleName)
            // The observer and the adapter are set up before loadStatements, so a response has
            // both a listener and a list to fill.
            observeStatements()
            setupFilterButton()
            setupRecyclerView()
            loadStatements()
        } else {
            this.activity?.onBackPressed()
        }
    }

    private fun setupToolbar() {
        binding.llToolbarMain.tvTitle.text = getString(R.string.statements)
        binding.llToolbarMain.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white)
        binding.llToolbarMain.toolbar.setNavigationOnClickListener(::onBackClick)
    }

    private fun onBackClick(view: View) {
        this.activity?.onBackPressed()
    }

    private fun observeStatements() {
        // Observing with viewLifecycleOwner ties delivery to the view's lifetime, so responses
        // arrive only while the view exists.
        savingsViewModel.statementLiveData.observe(viewLifecycleOwner, ::onStatementsLoaded)
    }

    private fun loadStatements(isFilter: Boolean = false) {
        showLoading()
        savingsViewModel.loadSavingsStatement(account?.savingId.toString(), isFilter)
    }

    private fun onStatementsLoaded(data: SavingsStatementResponse?) {
        // Only a non-null response hides the loading indicator and updates the screen.
        if (data != null) {
            hideLoading()
            // Missing totals become empty strings before formatting, so showTotals always receives
            // non-null text.
            val balance = data.balance ?: ""
            val totalIn = data.totalIn ?: ""
            val totalOut = data.totalOut ?: ""
            showTotals(balance, totalIn, totalOut)
            // Date keys and adapter items are cleared on every response before groupByDate runs,
            // so nothing from an earlier load remains.
            savingsViewModel.dateKeys.clear()
            adapter?.clearItems()
            // Totals are shown even when success is false. The list is filled only when success is
            // true and records is non-empty; otherwise it stays empty.
            if ((data.success) && !data.records.isNullOrEmpty()) {
                val list = savingsViewModel.groupByDate(data.records ?: emptyList())
                // The adapter was just cleared, so after prependItems it holds exactly the grouped
                // list.
                adapter?.prependItems(list)
            }
            updateEmptyState()
        }
    }

    private fun updateEmptyState() {
        // A null adapter counts as zero items and shows the no-data message.
        if ((adapter?.itemCount ?: 0) > 0) {
            binding.llNoDataFound.tvNoDataFound.hideView()
            binding.recyclerView.showView()
        } else {
            binding.llNoDataFound.tvNoDataFound.showView()
            binding.recyclerView.hideView()
        }
    }

    private fun setupRecyclerView() {
        adapter = StatementAdapter { statement ->
            run {
                // The statement is stored under the same SavingsStatement simple name key that the
                // detail fragment reads.
                val bundle = Bundle().also { it.putParcelable(SavingsStatement::class.simpleName, statement) }
                (this.activity as HomeActivity).openFragment(5032, bundle)
            }
        }
        val manager = CustomLinearLayoutManager(this.context)
        binding.recyclerView.layoutManager = manager
        binding.recyclerView.adapter = adapter
        val dividerItemDecoration = DividerItemDecoration(activity, DividerItemDecoration.VERTICAL)
        val dividerLine = ContextCompat.getDrawable(requireContext(), R.drawable.divider_line)!!
        dividerItemDecoration.setDrawable(dividerLine)
        binding.recyclerView.addItemDecoration(dividerItemDecoration)
    }

    private fun setupFilterButton() {
        binding.ivRedownload.setOnClickListener(::onFilterClick)
    }

    private fun onFilterClick(view: View) {
        // The reload icon repeats the load with isFilter set to true.
        loadStatements(true)
    }

    private fun showTotals(grandTotal: String, otherTotalIn: String, otherTotalOut: String) {
        binding.tvGrandTotal.setHtmlText(grandTotal.formatAmount())
        // The string resource receives the formatted total in first and the formatted total out
        // second.
        binding.tvOtherTotal.setHtmlText(
            String.format(
                getString(R.string.sgl_transactions_totals),
                otherTotalIn.formatAmount(),
                otherTotalOut.formatAmount()
            )
        )
    }

    override fun getViewModel(): SavingsViewModel = savingsViewModel
}
