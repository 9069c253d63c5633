/*
 * Shows one vendor's header fields and its categories, and opens a category when it is tapped. The
 * vendor arrives as a parcelable argument from MerchantListFragment, and its extra1 text holds the
 * categories as JSON, which Gson decodes into the adapter. When that text is empty, the fragment
 * asks VendorViewModel for the vendor detail. The result comes back through categoryLiveData to
 * onMerchantLoaded, which stores the new merchant and parses again. readArguments fixes the order:
 * toolbar, observer, adapter, then the header binding, which may already start that request.
 */
package com.telvenor.android.presentation.home.browse

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.telvenor.android.binding.CellTitleItemOnlyBinding
import com.telvenor.android.binding.FragmentUserMerchantDetailsBinding
import com.telvenor.android.model.VendorCategoryItem
import com.telvenor.android.model.VendorItem
import com.telvenor.android.presentation.core.BaseListAdapter
import com.telvenor.android.presentation.core.BaseViewModel
import com.telvenor.android.presentation.core.ErrorHandlingFragment
import com.telvenor.android.presentation.home.HomeActivity
import com.telvenor.android.presentation.utility.hideView
import com.telvenor.android.presentation.utility.loadRoundedImageSimple
import com.telvenor.android.presentation.utility.showView
import com.telvenor.gopaymepublic.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class CategoryDetailFragment : ErrorHandlingFragment() {
    // MARK: - Views
    private lateinit var binding: FragmentUserMerchantDetailsBinding

    // MARK: - Adapter
    private var adapter: CategoryAdapter? = null

    // MARK: - Data
    private var merchant: VendorItem? = null
    /**
     * Set by the two buttons to record which one started the latest request.
     */
    private var downloadMode = false

    // MARK: - ViewModel
    private val viewModel by viewModel<VendorViewModel>()

    // MARK: - Adapter Setup
    private fun setupRecyclerView() {
        // Tapping a category passes only its id under "catid"; a missing id is sent as an empty
        // string.
        adapter = CategoryAdapter { category ->
            val bundle = Bundle()
            bundle.putString("catid", category.catid ?: "")
            (activity as HomeActivity).openFragment(7001, bundle)
        }
        binding.recyclerView.adapter = adapter
        val dividerItemDecoration = DividerItemDecoration(activity, DividerItemDecoration.VERTICAL)
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.divider_line)!!)
        binding.recyclerView.addItemDecoration(dividerItemDecoration)
    }

    // MARK: - UI Helper: Parse Categories
    private fun parseCategories() {
        merchant?.let {
            if (!it.extra1.isNullOrEmpty()) {
                val gson = Gson()
                // The anonymous TypeToken subclass keeps the List<VendorCategoryItem> element
                // type, which erasure would otherwise drop, so Gson builds category objects rather
                // than generic maps.
                val turnsType = object: TypeToken<List<VendorCategoryItem>>() {}.type
                // If extra1 is not valid JSON for a list, Gson throws here.
                val categories = gson.fromJson<List<VendorCategoryItem>>(it.extra1 ?: "", turnsType)
                showCategories(categories)
            } else {
                // Unlike bindMerchantDetails, this path does not request again, so a fetched
                // vendor with no categories ends on the no-data text instead of looping.
                updateEmptyState()
            }
        }
    }

    // MARK: - Click Listeners
    private fun setupClickListeners() {
        // The button row is hidden; both buttons in it only re-request the vendor detail.
        hideView(binding.llButtons)
        binding.ivRefresh.setOnClickListener { onSearchClicked(it) }
        binding.ivDownload.setOnClickListener { onDownloadClicked(it) }
    }

    // MARK: - Click Listener: Refresh
    private fun onSearchClicked(view: View) {
        downloadMode = false
        loadCategories()
    }

    // MARK: - Click Listener: Download
    private fun onDownloadClicked(view: View) {
        downloadMode = true
        loadCategories()
    }

    // MARK: - Data Presenter
    private fun bindMerchantDetails() {
        // The category section is shown even when no merchant argument was passed; in that case
        // the header stays unbound and nothing is loaded.
        showView(binding.llCategoryList)

        merchant?.let {
            // Same image choice as the list rows: a non-empty local image wins over the remote
            // one.
            val imageUrl = (it.imageLocal ?: "").ifEmpty { it.image ?: "" }
            binding.ivImage.loadRoundedImageSimple(imageUrl, R.drawable.icn_placeholder_square)
            binding.tvTitle1.text = it.vendorName
            binding.tvTitle2.text = it.vendorPhone
            binding.tvTitle3.text = it.vendorCode
            if (!it.extra1.isNullOrEmpty()) {
                val gson = Gson()
                val turnsType = object: TypeToken<List<VendorCategoryItem>>() {}.type
                val categories = gson.fromJson<List<VendorCategoryItem>>(it.extra1 ?: "", turnsType)
                showCategories(categories)
            } else {
                // The argument carried no categories, so they are fetched, and the result
                // re-enters through onMerchantLoaded.
                loadCategories()
            }
        }
    }

    /**
     * Replaces the list rather than merging, then checks the empty state against the new count.
     */
    private fun showCategories(categories: List<VendorCategoryItem>) {
        adapter?.clearItems()
        adapter?.prependItems(categories)
        updateEmptyState()
    }

    // MARK: - Toolbar Setup
    private fun setupToolbar() {
        // The title is a fixed string resource, not taken from the arguments.
        binding.llToolbarMain.tvToolbarTitle.text = getString(R.string.detail)
        binding.llToolbarMain.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white)
        binding.llToolbarMain.toolbar.setNavigationOnClickListener { onToolbarBackClicked(it) }
    }

    // MARK: - Toolbar Click Listener: Back
    private fun onToolbarBackClicked(view: View) {
        activity?.onBackPressed()
    }

    // MARK: - LiveData Setup
    private fun observeMerchant() {
        // Must be registered before bindMerchantDetails can call loadCategories, so the first
        // detail result is observed.
        viewModel.categoryLiveData.observe(viewLifecycleOwner) { merchant -> onMerchantLoaded(merchant) }
    }

    // MARK: - LiveData Observer: Merchant Loaded
    private fun onMerchantLoaded(merchant: VendorItem?) {
        // A null result is ignored, and the loader is left as it was.
        merchant?.let {
            hideLoading()
            // The fetched vendor replaces the argument copy, so later refreshes use its vendorId
            // and its extra1 decides what is listed; the header is not rebound from it.
            this.merchant = merchant
            parseCategories()
        }
    }

    // MARK: - Empty State
    private fun updateEmptyState() {
        // Same rule as the merchant list: a null adapter or zero categories shows the no-data
        // text.
        val itemCount = adapter?.itemCount ?: 0
        if (itemCount > 0) {
            showView(binding.recyclerView)
            hideView(binding.llNoDataFound.tvNoDataFound)
        } else {
            hideView(binding.recyclerView)
            showView(binding.llNoDataFound.tvNoDataFound)
        }
    }

    // MARK: - Networking
    private fun loadCategories() {
        showLoading()
        // With no merchant, an empty id is sent.
        viewModel.getVendorProductCategoryList(merchant?.vendorId ?: "")
    }

    // MARK: - Initial Setup
    private fun readArguments() {
        arguments?.let {
            // The key matches what MerchantListFragment writes; if it is absent, merchant stays
            // null.
            if (it.containsKey(VendorItem::class.simpleName)) {
                merchant = it.getParcelable(VendorItem::class.simpleName)
            }
        }
        setupToolbar()
        observeMerchant()
        setupRecyclerView()
        bindMerchantDetails()
        setupClickListeners()
    }

    // MARK: - Lifecycle Methods
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentUserMerchantDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        readArguments()
    }

    /**
     * Gives the base class the same VendorViewModel instance that runs the detail requests.
     */
    override fun getViewModel(): BaseViewModel = viewModel

    // MARK: - Adapter
    class CategoryAdapter(val clickListener: (VendorCategoryItem) -> Unit) : BaseListAdapter<VendorCategoryItem>() {
        // MARK: - Item Views Setup
        override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding = CellTitleItemOnlyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return CategoryViewHolder(binding)
        }

        // MARK: - Bind Items
        override fun bindItem(holder: RecyclerView.ViewHolder, item: VendorCategoryItem?, position: Int) {
            // A null holder or item skips binding; the cast relies on createItemViewHolder
            // producing every holder.
            if (holder != null && item != null) {
                (holder as CategoryViewHolder).bind(item)
            }
        }

        // MARK: - View Holder
        inner class CategoryViewHolder(private val binding: CellTitleItemOnlyBinding) : RecyclerView.ViewHolder(binding.root) {

            /**
             * One listener per holder, which resolves the item when tapped rather than when bound.
             */
            init {
                binding.root.setOnClickListener { onItemClicked(it) }
            }

            // MARK: - Click Listener
            private fun onItemClicked(view: View) {
                // Uses the current adapter position, so the callback gets the category now in that
                // row.
                val position = absoluteAdapterPosition
                val item = getItem(position)
                clickListener(item)
            }

            // MARK: - Bind Data
            fun bind(item: VendorCategoryItem) {
                binding.tvTitle.text = item.catname
            }
        }
    }
}
