/*
 * Shows one card's transaction statement. After the view is created, it reads the card from the
 * arguments, sets up the toolbar, buttons and list, and asks the shared HomeViewModel for the
 * statement. Each non-null result from the observed card-statement source hides the loading
 * indicator, fills the totals, replaces the list with records grouped by date, and switches
 * between the list and the empty-state view. Both buttons reload with refresh set. Only the
 * download button sets the flag that makes the next result show a success toast, and the result
 * then clears that flag. Without a card argument the screen backs out at once.
 */
package com.telvenor.android.presentation.home.card

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import com.telvenor.android.binding.UserCardTransactionStatementBinding
import com.telvenor.android.model.CardTransaction
import com.telvenor.android.model.CardTransactionListResponse
import com.telvenor.android.model.UserCardItem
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

class CardStatementsFragment : ErrorHandlingFragment() {
    private val homeViewModel by viewModel<HomeViewModel>()
    private lateinit var binding: UserCardTransactionStatementBinding
    /**
     * Set once from the arguments in initView; loadTransactions reads its id for every request.
     */
    private var card: UserCardItem? = null
    private var adapter: TransactionAdapter? = null
    /**
     * True from a download click until the next non-null result. onStatementLoaded toasts only
     * while it is set and then resets it.
     */
    private var downloadRequested = false

    override fun getViewModel(): HomeViewModel {
        return homeViewModel
    }

    /**
     * The grand total is rendered as HTML as it is. The in and out totals are put, in that order,
     * into the sgl_transactions_totals format string, which is then rendered as HTML.
     */
    private fun showTotals(grandTotal: String, totalIn: String, totalOut: String) {
        binding.grandTotalText.setHtmlText(grandTotal)
        binding.otherTotalText.setHtmlText(
            String.format(
                getString(R.string.sgl_transactions_totals),
                totalIn, totalOut
            )
        )
    }

    private fun setupRecyclerView() {
        // A tapped row is put in a bundle keyed by the CardTransaction class's simple name and
        // handed to HomeActivity. The cast assumes that activity hosts this fragment.
        adapter = TransactionAdapter { clickedCard: CardTransaction ->
            val data = Bundle()
            data.putParcelable(CardTransaction::class.simpleName, clickedCard)
            // 6055: transaction details screen
            (activity as HomeActivity)
                .openFragment(6055, data)
        }
        binding.recyclerView.layoutManager = CustomLinearLayoutManager(context)
        binding.recyclerView.adapter = adapter

        val divider = DividerItemDecoration(
            activity,
            DividerItemDecoration.VERTICAL
        )
        val shape = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.divider_line
        )
        // The !! makes setup throw if the divider_line drawable cannot be resolved.
        divider.setDrawable(shape!!)
        binding.recyclerView.addItemDecoration(divider)
    }

    private fun setupClickListeners() {
        binding.refreshImage.setOnClickListener { v: View -> onPrimaryFilterClick(v) }
        binding.downloadImage.setOnClickListener { v: View -> onDownloadFilterClick(v) }
    }

    private fun onPrimaryFilterClick(mView: View) {
        // Clearing the flag means a plain refresh never toasts, even if the result for an earlier
        // download click has not yet arrived.
        downloadRequested = false
        loadTransactions(true)
    }

    private fun onDownloadFilterClick(mView: View) {
        downloadRequested = true
        loadTransactions(true)
    }

    private fun setupToolbar() {
        binding.toolbarMain.tvTitle.text = getString(R.string.statements)
        binding.toolbarMain.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white)
        binding.toolbarMain.toolbar.setNavigationOnClickListener { v: View ->
            onToolbarBackClick(v)
        }
    }

    private fun onToolbarBackClick(mView: View) {
        activity?.onBackPressed()
    }

    private fun observeViewModel() {
        // Binding the observer to viewLifecycleOwner ties it to this view, so a recreated view
        // subscribes again without stacking observers.
        homeViewModel.cardStatementResult.observe(viewLifecycleOwner) { onStatementLoaded(it) }
    }

    private fun onStatementLoaded(response: CardTransactionListResponse?) {
        // A null result is ignored completely, so the loading indicator and downloadRequested stay
        // as they were.
        if (response != null) {
            hideLoading()

            // Missing figures become empty strings before formatAmount, so all three totals are
            // rewritten on every result. For example, a null balance gives formatAmount("").
            val grandTotalText =
                formatAmount(if (response.balance == null) "" else response.balance!!)
            val totalInText =
                formatAmount(if (response.totalIn == null) "" else response.totalIn!!)
            val totalOutText =
                formatAmount(if (response.totalOut == null) "" else response.totalOut!!)
            showTotals(grandTotalText, totalInText, totalOutText)

            // The list is cleared on every non-null result, even a failed one. A failed or
            // empty response therefore ends with no rows and the empty-state view.
            adapter?.clearItems()

            if (response.isSuccess && response.records != null && response.records!!
                    .isNotEmpty()
            ) {
                // The view model groups the records by date before they reach the adapter. The
                // emptyList fallback cannot apply here because the condition already checked for
                // null.
                val groupedByDate = homeViewModel.groupByDate(response.records ?: emptyList())
                adapter?.prependItems(groupedByDate)
            }

            if (downloadRequested) {
                if (response.isSuccess) {
                    context?.let { it1 -> showStyledToast(it1, getString(R.string.download_successfully)) }
                }
                downloadRequested = false
            }

            // This runs after the new rows are added, so the count reflects this result.
            updateEmptyState()
        }
    }

    private fun updateEmptyState() {
        // A missing adapter counts as zero rows and shows the empty state.
        val count = adapter?.itemCount ?: 0
        if (count > 0) {
            hideView(binding.noDataFound.tvNoDataFound)
            showView(binding.recyclerView)
        } else {
            showView(binding.noDataFound.tvNoDataFound)
            hideView(binding.recyclerView)
        }
    }

    private fun loadTransactions(refresh: Boolean) {
        showLoading()
        // refresh is false only for the first load from initView; both buttons pass true.
        homeViewModel.getCardStatement(card?.cardId.toString(), refresh)
    }

    private fun initView() {
        setupToolbar()

        val args = arguments
        // The observer and adapter are set up before the first load. onStatementLoaded reaches the
        // list only through adapter, so a result arriving before setupRecyclerView would add no
        // rows.
        if (args != null && args.containsKey(UserCardItem::class.java.simpleName)) {
            card = args.getParcelable(UserCardItem::class.java.simpleName)
            observeViewModel()
            setupClickListeners()
            setupRecyclerView()
            loadTransactions(false)
        } else {
            activity?.onBackPressed()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is lateinit and every helper reads it, so this must run before initView in
        // onViewCreated.
        binding = UserCardTransactionStatementBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }
}
