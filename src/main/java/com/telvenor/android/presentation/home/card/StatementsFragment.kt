/*
 * Shows the statements of a card shared with the user, with totals and a transaction list.
 * initViews reads the shared card from the arguments, wires the views and asks HomeViewModel for
 * statements. Results come back through cardStatementResult and onStatementsLoaded. The refresh
 * and download buttons both reload with refresh set to true and differ only in the
 * downloadRequested flag, which is read once the result arrives. The binding is created in
 * onCreateView, so it must exist before onViewCreated calls initViews.
 */
package com.telvenor.android.presentation.home.card

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.telvenor.android.binding.UserCardTransactionStatementBinding
import com.telvenor.android.model.CardTransaction
import com.telvenor.android.model.CardTransactionListResponse
import com.telvenor.android.model.UserCardSharedItem
import com.telvenor.android.presentation.core.ErrorHandlingFragment
import com.telvenor.android.presentation.home.HomeActivity
import com.telvenor.android.presentation.home.HomeViewModel
import com.telvenor.android.presentation.home.statement.adapter.TransactionAdapter
import com.telvenor.android.presentation.utility.CustomLinearLayoutManager
import com.telvenor.android.presentation.utility.formatAmount
import com.telvenor.android.presentation.utility.hideView
import com.telvenor.android.presentation.utility.setHtmlText
import com.telvenor.android.presentation.utility.showStyledToast
import com.telvenor.android.presentation.utility.showView
import com.telvenor.gopaymepublic.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class StatementsFragment : ErrorHandlingFragment() {

    private val statementsViewModel by viewModel<HomeViewModel>()
    /**
     * Returns the same HomeViewModel, so the base class and this fragment work on one instance.
     */
    override fun getViewModel(): HomeViewModel = statementsViewModel
    private var adapter: TransactionAdapter? = null
    private var account: UserCardSharedItem? = null
    /**
     * Set by the download button and cleared by the refresh button or once a result is handled, so
     * the success toast follows only a download-triggered load.
     */
    private var downloadRequested = false

    private lateinit var binding: UserCardTransactionStatementBinding

    private fun showTotals(grandTotal: String, totalIn: String, totalOut: String) {
        binding.grandTotalText.setHtmlText(grandTotal)
        // The format string gets totalIn first and totalOut second.
        val other = getString(R.string.sgl_transactions_totals).format(totalIn, totalOut)
        binding.otherTotalText.setHtmlText(other)
    }

    private fun setupRecyclerView() {
        // The tapped transaction is put in the Bundle under its class's simple name, and the host
        // activity must be a HomeActivity or the cast throws ClassCastException.
        val transactionClickListener: (CardTransaction) -> Unit = { statement ->
            val args = Bundle().apply {
                putParcelable(CardTransaction::class.simpleName, statement)
            }
            (activity as HomeActivity).openFragment(
                    6055,
                    args)
        }
        adapter = TransactionAdapter(transactionClickListener)
        binding.recyclerView.apply {
            layoutManager = CustomLinearLayoutManager(this@StatementsFragment.context)
            adapter = this@StatementsFragment.adapter
        }

        val type = LinearLayoutManager.VERTICAL
        val dividerItemDecoration = DividerItemDecoration(activity, type)
        dividerItemDecoration.setDrawable(
            ContextCompat.getDrawable(requireContext(), R.drawable.divider_line)!!
        )
        binding.recyclerView.addItemDecoration(dividerItemDecoration)
    }

    private fun setupButtons() {
        binding.refreshImage.setOnClickListener(this::onAllClicked)
        binding.downloadImage.setOnClickListener(this::onDownloadClicked)
    }

    /**
     * Clears the flag, so a refresh that follows a download does not show the download toast.
     */
    private fun onAllClicked(view: View) {
        downloadRequested = false
        loadStatements(true)
    }

    private fun onDownloadClicked(view: View) {
        downloadRequested = true
        loadStatements(true)

    }

    private fun setupToolbar() {
        binding.toolbarMain.toolbarTitle.text = getString(R.string.statements)
        binding.toolbarMain.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white)
        binding.toolbarMain.toolbar.setNavigationOnClickListener(this::onBackClicked)
    }

    private fun onBackClicked(view: View) {
        activity?.onBackPressed()
    }

    private fun observeStatements() {
        // Tied to viewLifecycleOwner, so results stop reaching the binding once the view is
        // destroyed.
        statementsViewModel.cardStatementResult.observe(
                        viewLifecycleOwner, { result ->
            onStatementsLoaded(result)
        })
    }

    private fun onStatementsLoaded(result: CardTransactionListResponse?) {
        // A null result is ignored and the loading indicator stays visible.
        if (result == null) return
        hideLoading()
        // A missing amount becomes an empty string before formatting.
        val grandTotal = (result.balance ?: "").formatAmount()
        val totalIn = (result.totalIn ?: "").formatAmount()
        val totalOut = (result.totalOut ?: "").formatAmount()
        showTotals(grandTotal = grandTotal, totalIn = totalIn, totalOut = totalOut)

        // The list is cleared even when the call failed, so a failure ends with an empty list and
        // the no-data message.
        adapter?.clearItems()
        if (result.isSuccess) {
            if (!result.records.isNullOrEmpty()) {
                // Records are grouped by date in the view model, then handed to the adapter as one
                // batch.
                val temp = statementsViewModel.groupByDate(result.records ?: emptyList())
                adapter?.prependItems(temp)
            }
        }
        if (downloadRequested) {
            if (result.isSuccess) {
                context?.showStyledToast(getString(R.string.download_successfully))
            }
            downloadRequested = false
        }
        updateEmptyState()
    }

    private fun updateEmptyState() {
        // A null adapter counts as zero items and shows the empty state.
        val isEmpty = (adapter?.itemCount ?: 0) <= 0
        if (isEmpty) {
            binding.noDataFound.tvNoDataFound.showView()
            binding.recyclerView.hideView()
        } else {
            binding.noDataFound.tvNoDataFound.hideView()
            binding.recyclerView.showView()
        }
    }

    private fun loadStatements(refresh: Boolean) {
        showLoading()
        // If account is null, toString() yields the text "null" as the id.
        statementsViewModel.getCardStatementSharedWithMe(
            account?.sharecardid.toString(), refresh)
    }

    private fun initViews() {
        setupToolbar()
        val args = arguments
        // The key is the class's simple name, the same convention used for the transaction passed
        // on a row tap.
        val hasAccountData = args != null && args.containsKey(UserCardSharedItem::class.java.simpleName)
        if (hasAccountData) {
            account = arguments?.getParcelable<UserCardSharedItem>(UserCardSharedItem::class.java.simpleName)

            // The observer, buttons and adapter are set up before the first load, so a result has
            // a list to fill.
            observeStatements()
            setupButtons()
            setupRecyclerView()
            // The first load passes refresh as false, unlike the button-triggered reloads.
            loadStatements(false)
        } else {
            // Without the shared card there is nothing to show, so leave the screen.
            activity?.onBackPressed()
        }
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = UserCardTransactionStatementBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View,
                               savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after the binding exists, because every setup step reads binding views.
        initViews()
    }
}
