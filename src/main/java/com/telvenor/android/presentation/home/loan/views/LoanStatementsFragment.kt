/*
 * Lists the statements of one loan together with balance and in/out totals. setupView, run from
 * onViewCreated, needs a Loan parcelable in the arguments. With it, setupView subscribes to
 * LoansViewModel.statement, wires the refresh icon, builds the RecyclerView and requests data;
 * without it, the screen backs out. Each response from the view model hides the loader, shows the
 * totals, resets the adapter and selectedIds, and refills the list grouped by date before toggling
 * the empty-state text. Tapping a row opens the detail screen with that statement in a bundle.
 */
package com.telvenor.android.presentation.home.loan.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import com.telvenor.android.binding.FragmentSglTransactionBinding
import com.telvenor.android.model.Loan
import com.telvenor.android.model.LoanStatement
import com.telvenor.android.model.LoansStatementListRS
import com.telvenor.android.presentation.core.ErrorHandlingFragment
import com.telvenor.android.presentation.home.HomeActivity
import com.telvenor.android.presentation.home.loans.LoansViewModel
import com.telvenor.android.presentation.home.stickerdetail.adapter.TransactionAdapter
import com.telvenor.android.presentation.utility.CustomLinearLayoutManager
import com.telvenor.android.presentation.utility.formatAmountWithDefault
import com.telvenor.android.presentation.utility.hideView
import com.telvenor.android.presentation.utility.setHtmlText
import com.telvenor.android.presentation.utility.showView
import com.telvenor.gopaymepublic.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class LoanStatementsFragment : ErrorHandlingFragment() {

    private lateinit var binding: FragmentSglTransactionBinding
    private val viewModelDelegate = viewModel<LoansViewModel>()
    /**
     * Filled only from the arguments. Its loanId is turned into text for the statement request.
     */
    private var selectedLoan: Loan? = null
    /**
     * Nullable until setupRecyclerView runs, so adapter calls made earlier are no-ops.
     */
    private var adapter: TransactionAdapter? = null

    private fun showTotals(balance: String, totalIn: String, totalOut: String) {
        binding.tvGrandTotal.setHtmlText(balance.formatAmountWithDefault())
        // The string resource is formatted with the formatted total-in and total-out values, in
        // that order.
        binding.tvOtherTotal.setHtmlText((getString(R.string.sgl_transactions_totals).format(totalIn.formatAmountWithDefault(), totalOut.formatAmountWithDefault())))
    }

    private fun setupRecyclerView() {
        adapter = TransactionAdapter {
            openStatementDetail(it)
        }
        binding.recyclerView.layoutManager = CustomLinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        val dividerItemDecoration = DividerItemDecoration(activity, DividerItemDecoration.VERTICAL)
        val mDivider = ContextCompat.getDrawable(requireContext(), R.drawable.divider_line)
        // The !! throws if the divider drawable cannot be resolved, so the resource must exist.
        dividerItemDecoration.setDrawable(mDivider!!)
        binding.recyclerView.addItemDecoration(dividerItemDecoration)
    }

    private fun openStatementDetail(loanStatement: LoanStatement) {
        // The key must match what LoanStatementDetailFragment looks up. The host cast throws if
        // the activity is not a HomeActivity.
        val bundle = Bundle().apply {
            putParcelable(LoanStatement::class.simpleName, loanStatement)
        }
        (activity as HomeActivity).openFragment(5036, bundle)
    }

    private fun setupListeners() {
        binding.ivRedownload.setOnClickListener(this::onRefreshClicked)
    }

    private fun onRefreshClicked(view: View) {
        // Refresh passes true for isFresh; the first load uses the default false.
        fetchStatements(true)
    }

    private fun setupToolbar() {
        binding.llToolbarMain.tvTitle.text = getString(R.string.loan_statements)
        binding.llToolbarMain.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white)
        binding.llToolbarMain.toolbar.setNavigationOnClickListener(this::onBackClicked)
    }

    private fun onBackClicked(view: View) {
        activity?.onBackPressed()
    }

    private fun observeStatements() {
        resolveViewModel().statement.observe(viewLifecycleOwner, this::onStatementsLoaded)
    }

    private fun onStatementsLoaded(response: LoansStatementListRS?) {
        response?.let {
            // A null response is skipped entirely, so the loader and the list keep their current
            // state.
            hideLoading()
            // Missing totals become empty strings before formatting.
            val balance = it.balance ?: ""
            val totalIn = it.totalIn ?: ""
            val totalOut = it.totalOut ?: ""
            showTotals(balance, totalIn, totalOut)
            // Clearing the selection and the adapter makes each response replace the list instead
            // of adding to it. An unsuccessful response therefore ends with an empty list and the
            // empty-state text.
            resolveViewModel().selectedIds.clear()
            adapter?.clearItems()
            if (it.success) {
                val items = it.records
                if (!items.isNullOrEmpty()) {
                    // The view model groups the records by date. The groups are then prepended
                    // into the adapter, which was just cleared.
                    val group = resolveViewModel().groupByDateAdded(items)
                    adapter?.prependItems(group)
                }
            }
            updateEmptyState()
        }
    }

    private fun updateEmptyState() {
        // The elvis binds tighter than >, so a null adapter counts as zero items and shows the
        // empty-state text.
        if (adapter?.itemCount ?: 0 > 0) {
            binding.llNoDataFound.tvNoDataFound.hideView()
            binding.recyclerView.showView()
        } else {
            binding.llNoDataFound.tvNoDataFound.showView()
            binding.recyclerView.hideView()
        }
    }

    private fun fetchStatements(isFresh: Boolean = false) {
        // showLoading is paired with the hideLoading call in onStatementsLoaded, which runs when a
        // non-null response arrives.
        showLoading()
        resolveViewModel().loadLoansStatement(selectedLoan?.loanId.toString(), isFresh)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentSglTransactionBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun resolveViewModel() = viewModelDelegate.value

    private fun setupView() {
        setupToolbar()
        if (arguments?.containsKey(Loan::class.java.simpleName) == true) {
            selectedLoan = arguments?.getParcelable(Loan::class.java.simpleName)
            observeStatements()
            setupListeners()
            setupRecyclerView()
            fetchStatements()
        } else {
            // Without a Loan argument the screen closes, and no observer, listener or list is set
            // up.
            activity?.onBackPressed()
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
    }

    /**
     * Resolves the lazy Koin delegate for the base class.
     */
    override fun getViewModel(): LoansViewModel = resolveViewModel()
}
