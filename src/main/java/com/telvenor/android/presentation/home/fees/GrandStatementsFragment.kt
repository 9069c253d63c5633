/*
 * Shows a child's grand fee statements in a list, fed by a view model whose live data redraws the
 * list on each emission. When the view is created, setupViews reads the child from the arguments,
 * wires the toolbar, observer, buttons and list, then makes a first request with the flag false.
 * The refresh and download buttons request again with the flag true. Each non-null response hides
 * the loader, replaces the rows, toggles the empty message, and adds a toast when
 * downloadRequested is set, the only state linking a click to its later response.
 */
package com.telvenor.android.presentation.home.fees

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvenor.android.binding.AYearRecyclerViewBinding
import com.telvenor.android.binding.ItemTermBinding
import com.telvenor.android.model.GrandStatement
import com.telvenor.android.model.GrandStatementListRS
import com.telvenor.android.model.SchoolChildItem
import com.telvenor.android.presentation.core.BaseListAdapter
import com.telvenor.android.presentation.core.ErrorHandlingFragment
import com.telvenor.android.presentation.home.HomeActivity
import com.telvenor.android.presentation.utility.formatAmount
import com.telvenor.android.presentation.utility.hideView
import com.telvenor.android.presentation.utility.showStyledToast
import com.telvenor.android.presentation.utility.showView
import com.telvenor.gopaymepublic.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class GrandStatementsFragment : ErrorHandlingFragment() {

    /**
     * This view model serves both the requests and getViewModel, which hands it to the
     * error-handling base class.
     */
    private val schoolViewModel: SchoolViewModel by viewModel()
    /**
     * The child passed in by the previous screen stays null when the arguments lack it, and
     * requests then send an empty child id.
     */
    private var statement: SchoolChildItem? = null
    private lateinit var binding: AYearRecyclerViewBinding
    private var adapter: StatementsAdapter? = null

    /**
     * Each toolbar button sets this before requesting, and handleResponse reads it when data
     * arrives; the first load leaves it false.
     */
    private var downloadRequested = false

    private fun setupRecyclerView() {
        // Item clicks currently lead nowhere
        adapter = StatementsAdapter {
            Bundle()
        }
        binding.recyclerView.adapter = adapter
        val dividerItemDecoration = DividerItemDecoration(activity, LinearLayoutManager.VERTICAL)
        // The non-null assertion throws if the divider drawable cannot be resolved.
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.divider_line)!!)
        binding.recyclerView.addItemDecoration(dividerItemDecoration)
    }

    private fun setupListeners() {
        hideView(binding.searchLayout)
        // Refresh clears the download flag, so its response brings no download toast.
        binding.refreshImage.setOnClickListener(::onAllClick)
        binding.downloadImage.setOnClickListener(::onDownloadClick)
        showView(binding.statementCard)
        binding.statementCard.setOnClickListener(::onStatementCardClick)
    }

    private fun onAllClick(view: View) {
        downloadRequested = false
        loadStatements(true)
    }

    private fun onDownloadClick(view: View) {
        downloadRequested = true
        loadStatements(true)
    }

    private fun onStatementCardClick(view: View) {
        val bundle = Bundle()
        // The child is stored under the same simple-name key that setupViews reads, and may be
        // null if none arrived.
        bundle.putParcelable(SchoolChildItem::class.simpleName, statement)
        // Screen id handled by HomeActivity
        (activity as HomeActivity).openFragment(6094, bundle)
    }

    private fun showStatements(statements: List<GrandStatement>) {
        // Clearing before adding makes each response replace the rows instead of appending to
        // them.
        adapter?.clearItems()
        adapter?.appendItems(statements)
        updateEmptyState()
    }

    private fun setupToolbar() {
        binding.toolbar.tvTitle.text = getString(R.string.grand_statements)
        binding.toolbar.toolbarView.setNavigationIcon(R.drawable.ic_arrow_back_white)
        binding.toolbar.toolbarView.setNavigationOnClickListener(::onToolbarBackClick)
    }

    private fun onToolbarBackClick(view: View) {
        activity?.onBackPressed()
    }

    private fun observeViewModel() {
        schoolViewModel.getGrandStatementLiveData().observe(viewLifecycleOwner) { response ->
            handleResponse(response)
        }
    }

    private fun handleResponse(response: GrandStatementListRS?) {
        response?.let {
            hideLoading()
            // Missing records or a missing statement list becomes an empty list, which leads
            // updateEmptyState to show the no-data message.
            val statements: List<GrandStatement> = it.records?.statement ?: emptyList()
            showStatements(statements)

            // The toast follows a response only while the last button pressed was download.
            if (downloadRequested) {
                downloadRequested = false
                context?.showStyledToast(getString(R.string.download_successfully))
            }
        }
    }

    private fun updateEmptyState() {
        // A null adapter counts as zero items, so the no-data text is shown.
        val itemCount = adapter?.itemCount ?: 0
        if (itemCount > 0) {
            showView(binding.recyclerView)
            hideView(binding.noDataFound.tvNoDataFound)
        } else {
            hideView(binding.recyclerView)
            showView(binding.noDataFound.tvNoDataFound)
        }
    }

    private fun loadStatements(getStatements: Boolean) {
        showLoading()
        // The second argument is always empty. getStatements is false for the first load and true
        // for both buttons.
        schoolViewModel.getGrandStatement(statement?.childId ?: "", "", getStatements)
    }

    private fun setupViews() {
        if (arguments?.containsKey(SchoolChildItem::class.simpleName) == true) {
            statement = arguments?.getParcelable(SchoolChildItem::class.simpleName)
        }

        setupToolbar()
        observeViewModel()
        setupListeners()
        setupRecyclerView()

        loadStatements(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = AYearRecyclerViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Setup runs here because observeViewModel needs viewLifecycleOwner and the listeners need
        // the binding made in onCreateView.
        setupViews()
    }

    override fun getViewModel(): SchoolViewModel {
        return schoolViewModel
    }

    /**
     * clickEvent receives the GrandStatement of the tapped row.
     */
    class StatementsAdapter(val clickEvent: (GrandStatement) -> Unit) :
        BaseListAdapter<GrandStatement>() {
        override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding = ItemTermBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return StatementViewHolder(binding)
        }

        override fun bindItem(holder: RecyclerView.ViewHolder, item: GrandStatement?, position: Int) {
            // A null holder or item skips binding, so the row keeps its previous text.
            if (holder != null && item != null) {
                (holder as StatementViewHolder).bind(item)
            }
        }

        inner class StatementViewHolder(private val itemBinding: ItemTermBinding) :
            RecyclerView.ViewHolder(itemBinding.root) {

            init {
                itemBinding.root.setOnClickListener {
                    // The position is read at click time, so the item passed is whatever the row
                    // shows now.
                    clickEvent(getItem(absoluteAdapterPosition))
                }
            }

            fun bind(item: GrandStatement) {
                itemBinding.textClass.text = "Class: ${item.className} | AYear : ${item.year}"
                // Amounts go through formatAmount only when present.
                itemBinding.textExpected.text = "Expected: ${item.expected?.formatAmount()}"
                itemBinding.textPaid.text = "Paid: ${item.paid?.formatAmount()}"
                itemBinding.textBalance.text = "Balance: ${item.balance?.formatAmount()}"
            }
        }

    }

}
