/*
 * Shows one collection's statement: a grand total, an in/out totals line, and a date-grouped list
 * of records fetched through CollectionViewModel. When the view is created, initView reads the
 * CollectionItem argument and goes back if it is missing. Otherwise it subscribes to
 * statementLiveData, wires the redownload icon, builds the list and requests the statement. Each
 * response resets the view model's collectionIds and the adapter, refills them and then toggles
 * between the list and the no-data text. The redownload icon repeats the request with has_report
 * set and goes through the same observer.
 */
package com.telvenor.android.presentation.home.fragment.statementdetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import com.telvenor.android.binding.FragmentSglTransactionBinding
import com.telvenor.android.model.CollectionItem
import com.telvenor.android.model.CollectionStatement
import com.telvenor.android.model.CollectionStatementResponse
import com.telvenor.android.presentation.core.ErrorHandlingFragment
import com.telvenor.android.presentation.home.HomeActivity
import com.telvenor.android.presentation.home.collections.CollectionViewModel
import com.telvenor.android.presentation.home.paymentlog.adapter.PaymentItemAdapter
import com.telvenor.android.presentation.utility.CustomLinearLayoutManager
import com.telvenor.android.presentation.utility.formatAmount
import com.telvenor.android.presentation.utility.hideView
import com.telvenor.android.presentation.utility.setHtmlText
import com.telvenor.android.presentation.utility.showView
import com.telvenor.gopaymepublic.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class CollectionStatementsFragment : ErrorHandlingFragment() {


    /**
     * Koin supplies this view model, and getViewModel hands it to ErrorHandlingFragment.
     */
    private val viewModelLazy: CollectionViewModel by viewModel()

    private lateinit var binding: FragmentSglTransactionBinding

    /**
     * This is read from the arguments in initView, and its collectionId keys every statement
     * request.
     */
    private var collection: CollectionItem? = null

    /**
     * Stays null until setupRecyclerView runs; every use goes through ?. so nothing fails before
     * then.
     */
    private var adapter: PaymentItemAdapter? = null


    /**
     * The grand total shows the balance alone; the second line fills the sgl_transactions_totals
     * placeholders with the in amount first and the out amount second.
     */
    private fun showTotals(balance: String, isIn: String, totalOut: String) {

        binding.tvGrandTotal.setHtmlText(balance.formatAmount())

        val totalsMessage = String.format(
            getString(R.string.sgl_transactions_totals),
            isIn.formatAmount(),
            totalOut.formatAmount()
        )

        binding.tvOtherTotal.setHtmlText(totalsMessage)
    }


    private fun setupRecyclerView() {
        // A tapped row is put in a bundle under the CollectionStatement simple name and passed to
        // HomeActivity as destination 5040.
        adapter = PaymentItemAdapter { item ->
            val bundle = Bundle()
            bundle.putParcelable(CollectionStatement::class.simpleName, item)
            (activity as HomeActivity).openFragment(5040, bundle)
        }

        binding.recyclerView.layoutManager = CustomLinearLayoutManager(context)
        binding.recyclerView.adapter = adapter

        // Divider between items
        val itemDecoration = DividerItemDecoration(activity, DividerItemDecoration.VERTICAL)
        val dashDivider = ContextCompat.getDrawable(requireContext(), R.drawable.divider_line)
        itemDecoration.setDrawable(dashDivider!!)

        binding.recyclerView.addItemDecoration(itemDecoration)
    }


    private fun setupListeners() {
        binding.ivRedownload.setOnClickListener {
            // This re-requests the same collection with has_report true, and the response replaces
            // the list through the existing observer.
            loadStatements(has_report = true)
        }
    }


    private fun setupToolbar() {
        binding.llToolbarMain.toolbarTitle.text = getString(R.string.collection_statements)
        binding.llToolbarMain.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white)
        binding.llToolbarMain.toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
    }


    override fun getViewModel(): CollectionViewModel {
        return viewModelLazy
    }

    private fun observeViewModel() {
        // Tying the observer to viewLifecycleOwner removes it when the view is destroyed, so a
        // recreated view never gets a duplicate observer.
        viewModelLazy.statementResult.observe(viewLifecycleOwner) { balances ->
            onStatementsLoaded(balances)

        }
    }

    private fun onStatementsLoaded(data: CollectionStatementResponse?) {

        // A null response is ignored entirely: totals, list and empty state stay as they were.
        data?.let {
            hideLoading()

            showTotals(
                it.balance ?: "",
                it.totalIn ?: "",
                it.totalOut ?: ""
            )

            // Clear previous and load new
            viewModelLazy.collectionIds.clear()
            adapter?.clearItems()

            // Totals are already shown even when success is false; records are added only for a
            // successful, non-empty list, so otherwise updateEmptyState shows the no-data text.
            if (it.success && !it.records.isNullOrEmpty()) {
                val groupedRecords = viewModelLazy.groupByDate(it.records ?: emptyList())
                adapter?.prependItems(groupedRecords)
            }

            updateEmptyState()
        }

    }

    private fun initView() {
        setupToolbar()

        // Without the CollectionItem argument nothing is observed or loaded and the screen is
        // popped.
        if (arguments != null && arguments?.containsKey(CollectionItem::class.java.simpleName) == true) {
            this.collection = (arguments?.getParcelable(CollectionItem::class.java.simpleName))

            // The observer is registered before the first request so that its response is
            // delivered here.
            observeViewModel()
            setupListeners()
            setupRecyclerView()
            loadStatements(false)
        } else {
            activity?.onBackPressed()
        }
    }


    private fun loadStatements(has_report: Boolean) {
        showLoading()
        viewModelLazy.getCollectionsStatement(collection?.collectionId.toString(), has_report)

    }

    private fun updateEmptyState() {
        // A null adapter counts as zero items, which shows the no-data view.
        val itemCount = adapter?.itemCount ?: 0
        if (itemCount > 0) {
            binding.llNoDataFound.tvNoDataFound.hideView()
            binding.recyclerView.showView()
        } else {
            binding.llNoDataFound.tvNoDataFound.showView()
            binding.recyclerView.hideView()
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passing false for attach leaves adding the view to the container to the fragment
        // manager.
        binding = FragmentSglTransactionBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs here because every step it takes uses the binding inflated in
        // onCreateView.
        initView()
    }
}
