/*
 * Shows one category's vendor products in a list, fetching them through VendorViewModel and
 * redrawing whenever its productLiveData emits. onViewCreated reads the category id from the
 * arguments, then wires the observer, list, buttons and first fetch. Refresh and download both
 * refetch, and isDownload records which one was tapped so that the next emission shows a success
 * toast once. Every emission replaces the list and then toggles between the list and the no-data
 * text by item count.
 */
package com.telvenor.android.presentation.home.browse

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.telvenor.android.binding.CellVendorProductBinding
import com.telvenor.android.binding.RecyclerViewFragmentBinding
import com.telvenor.android.model.VendorProduct
import com.telvenor.android.presentation.core.BaseListAdapter
import com.telvenor.android.presentation.core.ErrorHandlingFragment
import com.telvenor.android.presentation.utility.formatAmount
import com.telvenor.android.presentation.utility.hideView
import com.telvenor.android.presentation.utility.showStyledToast
import com.telvenor.android.presentation.utility.showView
import com.telvenor.gopaymepublic.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class VendorProductsFragment : ErrorHandlingFragment() {

    private lateinit var binding: RecyclerViewFragmentBinding
    private val vendorViewModel: VendorViewModel by viewModel()
    private var adapter: ProductAdapter? = null
    /**
     * Stays empty unless a "catid" argument is given, and an empty string is sent when it is null.
     */
    private var categoryId: String? = ""
    /**
     * Set by the buttons before a fetch and cleared by the observer after the toast, so only the
     * emission that answers a download shows it.
     */
    private var isDownload = false


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RecyclerViewFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Checking the key first keeps the empty default when no category is passed.
        if (arguments?.containsKey("catid") == true){
            categoryId = arguments?.getString("catid")
        }
        setupToolbar()
        // The observer is registered before the adapter exists, but LiveData delivers only once
        // the view lifecycle is started, which is after this method has built the adapter.
        observeProducts()
        setupRecyclerView()
        setupClickListeners()
        fetchProducts()
    }

    private fun setupToolbar(){
        binding.toolbarMain.tvTitle.text = getString(R.string.products)
        binding.toolbarMain.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white)
        binding.toolbarMain.toolbar.setNavigationOnClickListener { activity?.onBackPressed(); }
    }

    private fun setupRecyclerView(){
        adapter = ProductAdapter { product ->
            val b = Bundle().apply {

            }
        }
        binding.recyclerView.adapter = adapter

        val itemDecorator = DividerItemDecoration(activity, DividerItemDecoration.VERTICAL)
        itemDecorator.setDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.divider_line)!!)
        binding.recyclerView.addItemDecoration(itemDecorator)
    }

    private fun setupClickListeners(){
        // This screen has no search, so the shared layout's search bar is hidden.
        binding.searchLayout.hideView()

        binding.refreshImage.setOnClickListener {
            isDownload = false
            // Both buttons pass true to the view model, so the toast shows only because of
            // isDownload.
            fetchProducts(true)
        }

        binding.downloadImage.setOnClickListener {
            isDownload = true
            fetchProducts(true)
        }
    }

    private fun observeProducts(){
        vendorViewModel.productLiveData.observe(viewLifecycleOwner) {
            // A null value is ignored, so the loading indicator stays until a real response
            // arrives.
            it ?: return@observe
            hideLoading()
            // Null records become an empty list, which leads to the no-data text.
            showProducts(it.records ?: listOf())
            if (isDownload){
                context?.showStyledToast(getString(R.string.download_successfully))
                isDownload = false
            }
        }
    }

    /**
     * The first fetch from onViewCreated uses the default false.
     */
    private fun fetchProducts(download: Boolean? = false){
        showLoading()
        vendorViewModel.getVendorProductList(categoryId ?: "", download!!)
    }

    private fun showProducts(list: List<VendorProduct>){
        adapter?.clearItems()
        adapter?.prependItems(list)
        // This runs after the adapter is updated, so itemCount reflects the new list.
        updateEmptyState()
    }

    private fun updateEmptyState() {
        // A null adapter counts as zero items and shows the no-data text.
        if (adapter?.itemCount ?: 0 > 0) {
            binding.recyclerView.showView()
            binding.noDataFound.tvNoDataFound.hideView()
        } else {
            binding.recyclerView.hideView()
            binding.noDataFound.tvNoDataFound.showView()
        }
    }

    override fun getViewModel(): VendorViewModel = vendorViewModel

    /**
     * Binds VendorProduct rows and sends the tapped row's product to clickEvent.
     */
    class ProductAdapter(val clickEvent: (VendorProduct) -> Unit): BaseListAdapter<VendorProduct>() {

        inner class ProductViewHolder(private val binding: CellVendorProductBinding): RecyclerView.ViewHolder(binding.root){
            init {
                binding.root.setOnClickListener {
                    // The position is read when the row is tapped, so the item reflects the row's
                    // current place in the adapter.
                    clickEvent(getItem(absoluteAdapterPosition))
                }
            }
            fun bind(item: VendorProduct){
                binding.tvTitle1.text = item.productName
                binding.tvTitle2.text = item.productCode
                // The currency is placed directly before the formatted amount with no space, so
                // "$" and "10.00" become "$10.00".
                binding.tvPrice.text = StringBuilder().append(item.currency)
                    .append(item.productAmount?.formatAmount(false)).toString()
            }
        }

        override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding = CellVendorProductBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ProductViewHolder(binding)
        }

        override fun bindItem(holder: RecyclerView.ViewHolder, item: VendorProduct?, position: Int) {
            // A null holder or item leaves the row unbound.
            if (holder == null || item == null) return
            (holder as ProductViewHolder).bind(item)
        }

    }

}
