/*
 * Shows a list of vendors fetched through HomeViewModel for the merchant id in the fragment
 * arguments, and opens a vendor's detail when a row is tapped. initViews wires the toolbar, the
 * LiveData observer, the adapter and the buttons, then starts the first load. Every load shows the
 * loader and asks the view model, whose vendorsResult later arrives in onMerchantsLoaded; that
 * handler hides the loader, replaces the adapter contents and switches between the list and the
 * no-data text. The showToastOnLoad flag is shared between the button handlers and the observer,
 * so only a load started by the download button ends with a toast.
 */
package com.telvenor.android.presentation.home.browse

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.telvenor.android.binding.CellUsersMerchantItemBinding
import com.telvenor.android.binding.RecyclerViewFragmentBinding
import com.telvenor.android.model.VendorItem
import com.telvenor.android.model.VendorItemListResponse
import com.telvenor.android.presentation.core.BaseListAdapter
import com.telvenor.android.presentation.core.BaseViewModel
import com.telvenor.android.presentation.core.ErrorHandlingFragment
import com.telvenor.android.presentation.home.HomeActivity
import com.telvenor.android.presentation.home.HomeViewModel
import com.telvenor.android.presentation.utility.hideView
import com.telvenor.android.presentation.utility.loadRoundedImageSimple
import com.telvenor.android.presentation.utility.showStyledToast
import com.telvenor.android.presentation.utility.showView
import com.telvenor.gopaymepublic.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class MerchantListFragment : ErrorHandlingFragment() {
    // MARK: - Views
    private lateinit var binding: RecyclerViewFragmentBinding

    // MARK: - Adapter
    private var adapter: MerchantAdapter? = null

    // MARK: - Data
    private var merchantId: String? = ""
    private var title: String? = ""
    /**
     * Set by onDownloadClicked and read by onMerchantsLoaded, which clears it after the toast so
     * later results do not repeat it.
     */
    private var showToastOnLoad = false

    // MARK: - ViewModel
    private val viewModel by viewModel<HomeViewModel>()

    // MARK: - Adapter Setup
    private fun setupRecyclerView() {
        // The tapped vendor is passed whole as a parcelable; CategoryDetailFragment reads it back
        // under the same key, since both sides use the class's simple name.
        adapter = MerchantAdapter { merchant ->
            val bundle = Bundle()
            bundle.putParcelable(VendorItem::class.java.simpleName, merchant)
            (activity as HomeActivity).openFragment(7000, bundle)
        }

        binding.recyclerView.adapter = adapter
        // Each row gets a divider drawn with the divider_line resource instead of the platform
        // default.
        val dividerItemDecoration = DividerItemDecoration(activity, DividerItemDecoration.VERTICAL)
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.divider_line)!!)
        binding.recyclerView.addItemDecoration(dividerItemDecoration)
    }

    // MARK: - Click Listeners
    private fun setupClickListeners() {
        // search view
        hideView(binding.searchLayout)

        binding.refreshImage.setOnClickListener { onSearchClicked(it) }
        binding.downloadImage.setOnClickListener { onDownloadClicked(it) }
    }

    // MARK: - Click Listener: Refresh
    private fun onSearchClicked(view: View) {
        // A refresh never ends with a toast, even if a download set the flag before this result
        // arrived.
        showToastOnLoad = false
        loadMerchants(true)
    }

    // MARK: - Click Listener: Download
    private fun onDownloadClicked(view: View) {
        showToastOnLoad = true
        // Sends the same request as refresh; only the flag differs, so the toast is the one
        // visible difference.
        loadMerchants(true)
    }

    // MARK: - Data Presenter
    private fun showMerchants(merchants: List<VendorItem>) {
        // Clearing first makes each result replace the list instead of adding to it; the
        // empty-state check must run afterwards because it reads the new item count.
        adapter?.clearItems()
        adapter?.prependItems(merchants)
        updateEmptyState()
    }

    // MARK: - Toolbar Setup
    private fun setupToolbar() {
        binding.toolbarMain.tvToolbarTitle.text = title
        binding.toolbarMain.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white)
        binding.toolbarMain.toolbar.setNavigationOnClickListener { onToolbarBackClicked(it) }
    }

    // MARK: - Toolbar Click Listener: Back
    private fun onToolbarBackClicked(view: View) {
        activity?.onBackPressed()
    }

    // MARK: - LiveData Setup
    private fun observeMerchants() {
        viewModel.vendorsResult.observe(viewLifecycleOwner) { merchants -> onMerchantsLoaded(merchants) }
    }

    // MARK: - LiveData Observer: Merchants Loaded
    private fun onMerchantsLoaded(response: VendorItemListResponse?) {
        // A null value is ignored, leaving the list, the loader and the flag as they were.
        if (response == null) {
            return
        }

        hideLoading()
        // Missing records count as an empty list, which ends on the no-data text.
        showMerchants(response.records ?: emptyList())
        // Show a toast after downloading
        if (showToastOnLoad) {
            // context is null once the fragment is detached; then no toast is shown, but the flag
            // is still cleared.
            context?.let { showStyledToast(it, getString(R.string.download_successfully)) }
            showToastOnLoad = false
        }
    }

    // MARK: - Empty State
    private fun updateEmptyState() {
        // A null adapter counts as zero items; for example, 3 records show the list and hide the
        // text, while 0 records hide the list and show the text.
        val itemCount = adapter?.itemCount ?: 0
        if (itemCount > 0) {
            showView(binding.recyclerView)
            hideView(binding.noDataFound.tvNoDataFound)
        } else {
            hideView(binding.recyclerView)
            showView(binding.noDataFound.tvNoDataFound)
        }
    }

    // MARK: - Networking
    private fun loadMerchants(showLoader: Boolean? = false) {
        showLoading()
        // showLoader is false for the first load from initViews and true for refresh and download,
        // and is forwarded as downloading; a null merchant id is sent as an empty string.
        viewModel.getVendors(merchantId ?: "", downloading = showLoader)
    }

    // MARK: - Initial Setup
    private fun initViews() {
        merchantId = arguments?.getString("merchantid")
        title = arguments?.getString("extra_title")
        // Only an empty title is replaced with the app name; a missing title stays null, so the
        // toolbar shows no text.
        if (title != null && title!!.isEmpty()) {
            title = getString(R.string.app_name)
        }
        // The toolbar reads the resolved title, so it must come after the arguments; loadMerchants
        // runs last, once the observer and adapter exist.
        setupToolbar()
        observeMerchants()
        setupRecyclerView()
        setupClickListeners()
        loadMerchants()
    }

    // MARK: - Lifecycle Methods
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // binding is lateinit and assigned only here, so every other method must run after
        // onCreateView.
        binding = RecyclerViewFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    /**
     * Gives the base class the same view model instance whose loads this fragment starts.
     */
    override fun getViewModel(): BaseViewModel = viewModel

    // MARK: - Adapter
    class MerchantAdapter(val clickListener: (VendorItem) -> Unit) : BaseListAdapter<VendorItem>() {
        // MARK: - Item Views Setup
        override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Rows are inflated without attaching them to the parent, as RecyclerView requires.
            val binding = CellUsersMerchantItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return MerchantViewHolder(binding)
        }

        // MARK: - Bind Items
        override fun bindItem(holder: RecyclerView.ViewHolder, item: VendorItem?, position: Int) {
            // A null holder or item leaves the row unbound; the cast relies on
            // createItemViewHolder producing every holder.
            if (holder != null && item != null) {
                (holder as MerchantViewHolder).bind(item)
            }
        }

        // MARK: - View Holder
        inner class MerchantViewHolder(private val binding: CellUsersMerchantItemBinding) : RecyclerView.ViewHolder(binding.root) {

            /**
             * The listener is set once per holder rather than on every bind, and it looks up the
             * item at click time.
             */
            init {
                binding.root.setOnClickListener { onItemClicked(it) }
            }

            // MARK: - Click Listener
            private fun onItemClicked(view: View) {
                // Uses the holder's current adapter position, so the callback gets whichever
                // vendor is in that row when it is tapped.
                val position = absoluteAdapterPosition
                val item = getItem(position)
                clickListener(item)
            }

            // MARK: - Bind Data
            fun bind(item: VendorItem) {
                // A non-empty local image wins; otherwise the remote one is used. For example, a
                // null imageLocal with image set gives the remote image, and if neither is set an
                // empty URL is passed along with the placeholder.
                val imageUrl = (item.imageLocal ?: "").ifEmpty { item.image ?: "" }
                binding.ivImage.loadRoundedImageSimple(imageUrl, R.drawable.icn_placeholder_square)
                binding.tvTitle1.text = item.vendorName
                binding.tvTitle2.text = item.vendorCode
                binding.tvTitle3.text = item.vendorPhone
            }
        }
    }
}
