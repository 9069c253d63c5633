/*
 * Shows the payment log of one collection as a list with an empty-state message, a retry icon and
 * a print button. On view creation the fragment reads a CollectionItem from its arguments, or
 * closes itself if there is none. It then subscribes to the view model's trackingLiveData and only
 * afterwards asks the view model for the log. Each response reaches onPaymentLogLoaded, which
 * hides the loader, replaces the adapter rows and switches between the list and the no-data text.
 * The print button hands the collection and the rows currently in the adapter to the print-option
 * screen.
 */
package com.telvenor.android.presentation.home.fragment.statementdetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.telvenor.android.binding.TrackingPaymentLogBinding
import com.telvenor.android.binding.TrackingPaymentLogFragmentBinding
import com.telvenor.android.model.CollectionItem
import com.telvenor.android.model.CollectionPaymentLogItem
import com.telvenor.android.model.CollectionTrackingPaymentLogListRS
import com.telvenor.android.presentation.core.BaseListAdapter
import com.telvenor.android.presentation.core.ErrorHandlingFragment
import com.telvenor.android.presentation.home.collections.CollectionViewModel
import com.telvenor.android.presentation.utility.ActivityIntents
import com.telvenor.android.presentation.utility.CustomLinearLayoutManager
import com.telvenor.android.presentation.utility.DateUtils
import com.telvenor.android.presentation.utility.hideView
import com.telvenor.android.presentation.utility.showView
import com.telvenor.android.presentation.utility.startFragmentOptionalResult
import com.telvenor.android.presentation.utility.formatAmount
import com.telvenor.gopaymepublic.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class PaymentLogFragment : ErrorHandlingFragment() {
    private val collectionViewModel: CollectionViewModel by viewModel()
    /**
     * Exposes the Koin-injected view model to ErrorHandlingFragment, so the base class works with
     * the same instance this fragment observes.
     */
    override fun getViewModel(): CollectionViewModel = collectionViewModel

    /**
     * Assigned in onCreateView; any use before that throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: TrackingPaymentLogFragmentBinding
    /**
     * Stays null until initialize reads it from the arguments; it supplies the id for loading and
     * the extra for export.
     */
    private var collection: CollectionItem? = null
    /**
     * Null until setupRecyclerView runs, which is why every use goes through a safe call.
     */
    private var adapter: PaymentLogAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = TrackingPaymentLogFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initialize()
    }

    private fun initialize() {
        setupToolbar()

        // The argument key is the simple class name of CollectionItem, the same key onExportClick
        // uses when it puts the collection into the print intent.
        if (arguments?.containsKey(CollectionItem::class.java.simpleName) == true) {
            collection = arguments?.getParcelable(CollectionItem::class.java.simpleName)

            // The adapter is created before loadLog runs, so the rows have a target when a result
            // arrives; showItems does nothing while the adapter is null.
            observeViewModel()
            setupRecyclerView()
            setupListeners()
            loadLog()
        } else {
            // Without a collection there is nothing to load, so the screen is popped immediately.
            activity?.onBackPressed()
        }
    }

    private fun setupRecyclerView() {
        // The row callback is empty, so tapping a log row has no effect on this screen.
        adapter = PaymentLogAdapter { }

        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = CustomLinearLayoutManager(requireContext())

        //add divider line
        val itemDecor = DividerItemDecoration(activity, DividerItemDecoration.VERTICAL)
        // The non-null assertion throws if the divider drawable cannot be resolved.
        val divider = ContextCompat.getDrawable(requireActivity(), R.drawable.divider_line)!!
        itemDecor.setDrawable(divider)
        binding.recyclerView.addItemDecoration(itemDecor)
    }

    private fun setupListeners() {
        binding.ivRedownload.setOnClickListener(::onRetryClick)
        binding.btnPrint.setOnClickListener(::onExportClick)
    }

    private fun onRetryClick(view: View) {
        // Passes ignoreCached = true, while the first load in initialize uses the default false.
        loadLog(true)
    }

    private fun onExportClick(view: View) {
        // Copies the rows currently in the adapter into an ArrayList for
        // putParcelableArrayListExtra; a null adapter gives an empty list.
        val list: MutableList<CollectionPaymentLogItem> = mutableListOf()

        adapter?.getItems()?.forEach { item ->
            list.add(item)
        }

        val intent = ActivityIntents.createPrintOptionIntent(requireContext())
        intent.putExtra(CollectionItem::class.java.simpleName, collection)
        intent.putParcelableArrayListExtra(CollectionPaymentLogItem::class.java.simpleName, ArrayList(list))
        
        startFragmentOptionalResult(intent, null)
    }

    private fun showItems(items: List<CollectionPaymentLogItem>) {
        // Clearing first means each response replaces the shown rows instead of adding to them, so
        // a retry never duplicates entries.
        adapter?.clearItems()
        adapter?.prependItems(items)
        // Runs after every update, so the visibility of the list and the no-data text follows the
        // latest result.
        updateEmptyState()
    }

    private fun setupToolbar() {
        binding.llToolbarMain.title.text = getString(R.string.collection_tracking_payment_log)
        binding.llToolbarMain.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white)
        binding.llToolbarMain.toolbar.setNavigationOnClickListener(::onToolbarBackClick)
    }

    private fun onToolbarBackClick(view: View) {
        activity?.onBackPressed()
    }

    private fun observeViewModel() {
        // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed and
        // the fragment instance stays alive.
        collectionViewModel.trackingResult.observe(viewLifecycleOwner, ::onPaymentLogLoaded)
    }

    private fun onPaymentLogLoaded(response: CollectionTrackingPaymentLogListRS?) {
        // A null response is ignored, so the list and the loading state stay as they were.
        response?.let { rs ->
            hideLoading()

            // Null records become an empty list, so the no-data message appears rather than stale
            // rows.
            val items = rs.records ?: listOf()
            showItems(items)
        }
    }

    private fun updateEmptyState() {
        // A null adapter counts as zero items and shows the no-data text.
        if ((adapter?.itemCount ?: 0) > 0) {
            binding.recyclerView.showView()
            binding.llNoDataFound.tvNoDataFound.hideView()
        } else {
            binding.recyclerView.hideView()
            binding.llNoDataFound.tvNoDataFound.showView()
        }
    }

    private fun loadLog(ignoreCached: Boolean = false) {
        // The loader shown here is hidden only in onPaymentLogLoaded, when a non-null response
        // arrives.
        showLoading()

        collectionViewModel.getCollectionsTrackingPaymentLog(collection?.collectionId?.toString() ?: "", ignoreCached)
    }

    /**
     * The row adapter used by this fragment; clickEvent receives the item of the tapped row.
     */
    class PaymentLogAdapter(val clickEvent: (item: CollectionPaymentLogItem) -> Unit) :
        BaseListAdapter<CollectionPaymentLogItem>() {
        override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding = TrackingPaymentLogBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

            return PaymentLogViewHolder(binding)
        }

        override fun bindItem(holder: RecyclerView.ViewHolder, item: CollectionPaymentLogItem?, position: Int) {
            if (item != null) {
                (holder as PaymentLogViewHolder).bind(item)
            }
        }

        inner class PaymentLogViewHolder(private val itemBinding: TrackingPaymentLogBinding) :
            RecyclerView.ViewHolder(itemBinding.root) {
            init {
                itemBinding.root.setOnClickListener(::onItemClicked)
            }

            private fun onItemClicked(view: View?) {
                // Looks up the item at the holder's adapterPosition when the tap happens, so a
                // holder that has been rebound reports its current row.
                this@PaymentLogAdapter.clickEvent.invoke(getItem(adapterPosition))
            }

            fun bind(item: CollectionPaymentLogItem) {
                //bind data
                itemBinding.tvDate.text = item.date?.let { DateUtils.reformatDate(it, "dd.MM.yyyy", "dd MMMMM yyyy") }
                itemBinding.tvPayment.text = item.payment?.formatAmount() ?: ""

                // Any non-zero status shows ic_right and zero shows ic_wrong, for example status 1
                // gives ic_right.
                if (item.status != 0) {
                    itemBinding.statusIcon.setImageResource(R.drawable.ic_right)
                } else {
                    itemBinding.statusIcon.setImageResource(R.drawable.ic_wrong)
                }
            }
        }
    }
}
