/*
 * Shows the user's merchants in a list, with a balance line above it, using data loaded through
 * HomeViewModel. After the view is created, initView wires the toolbar, buttons, LiveData observer
 * and adapter, then starts a load. loadData shows the loader and asks the view model for the list.
 * Results come back through usersMerchantListResult to handleMerchantsState, which hides the
 * loader, replaces the rows, toggles the empty message and writes the balance. Both toolbar
 * buttons force a reload, but only the download button makes the next result show a success toast.
 * Tapping a row hands that merchant to HomeActivity in a bundle.
 */
package com.telvenor.android.presentation.home.card

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.telvenor.android.binding.ItemBinding
import com.telvenor.android.binding.RecyclerViewFragmentBinding
import com.telvenor.android.model.UsersMerchant
import com.telvenor.android.model.UsersMerchantItemListRS
import com.telvenor.android.presentation.core.BaseListAdapter
import com.telvenor.android.presentation.core.ErrorHandlingFragment
import com.telvenor.android.presentation.home.HomeActivity
import com.telvenor.android.presentation.home.HomeViewModel
import com.telvenor.android.presentation.utility.formatAmount
import com.telvenor.android.presentation.utility.hideView
import com.telvenor.android.presentation.utility.loadRoundedImageSimple
import com.telvenor.android.presentation.utility.setHtmlText
import com.telvenor.android.presentation.utility.showStyledToast
import com.telvenor.android.presentation.utility.showView
import com.telvenor.gopaymepublic.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class MerchantFragment : ErrorHandlingFragment() {
    private val homeViewModel: HomeViewModel by viewModel()
    private lateinit var binding: RecyclerViewFragmentBinding

    private var adapter: MerchantAdapter? = null

    // Set when the list is reloaded by the download button so a success toast is shown.
    private var showDownloadToast = false

    /**
     * Both buttons call the same forced reload; the only difference is the toast flag each sets
     * before it.
     */
    private fun setClickListeners() {
        binding.refreshImage.setOnClickListener {
            onViewAllClick(it)
        }
        binding.downloadImage.setOnClickListener {
            onDownloadClick(it)
        }
    }

    private fun onViewAllClick(view: View) {
        showDownloadToast = false
        loadData(true)
    }

    private fun onDownloadClick(view: View) {
        showDownloadToast = true
        loadData(true)
    }


    private fun setupRecyclerView() {
        // The bundle key is the simple class name of UsersMerchant, so the receiving screen must
        // read it with that same key. The cast assumes this fragment is always hosted by
        // HomeActivity.
        adapter = MerchantAdapter { merchant ->
            val bundle = bundleOf(
                UsersMerchant::class.java.simpleName to merchant
            )
            (activity as HomeActivity).openFragment(6051, bundle)
        }
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(
            DividerItemDecoration(
                activity,
                DividerItemDecoration.VERTICAL
            ).apply {
                setDrawable(
                    ContextCompat.getDrawable(
                        requireActivity(),
                        R.drawable.divider_line
                    )!!
                )
            }
        )
    }


    /**
     * Clearing before adding means the rows always come from the latest result only, so a repeated
     * load does not append duplicates. The empty state is re-evaluated afterwards because the row
     * count may have changed either way.
     */
    private fun updateList(list: List<UsersMerchant>) {
        adapter?.clearItems()
        adapter?.prependItems(list)
        updateEmptyState()
    }

    private fun setupToolbar() {
        binding.toolbarMain.tvTitle.text = getString(R.string.merchants)
        binding.toolbarMain.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white)
        binding.toolbarMain.toolbar.setNavigationOnClickListener { onNavigationClick(it) }
    }

    private fun onNavigationClick(view: View) {
        activity?.onBackPressed()
    }

    /**
     * LiveData only delivers to this observer once the view lifecycle is started, which is after
     * initView finishes, so the adapter already exists when the first result arrives.
     */
    private fun observeData() {
        homeViewModel.usersMerchantListResult.observe(viewLifecycleOwner) {
            handleMerchantsState(it)
        }
    }

    /**
     * A null result only hides the loader and leaves the current rows and balance as they are.
     * Null records become an empty list, which shows the no-data message. A null balance leaves
     * only the label text.
     */
    private fun handleMerchantsState(merchantsRS: UsersMerchantItemListRS?) {
        hideLoading()
        merchantsRS?.let {
            updateList(it.records ?: listOf())
            binding.lastDownloadText
                .setHtmlText(
                    getString(R.string.total_balance) + (it.balance ?: "")
                )
            if (showDownloadToast) {
                showDownloadToast = false
                context?.let {
                    showStyledToast(
                        it,
                        getString(R.string.download_successfully)
                    )
                }
            }

        }
    }

    /**
     * A missing adapter counts as zero items, so the no-data message is shown rather than an empty
     * list.
     */
    private fun updateEmptyState() {
        if ((adapter?.itemCount ?: 0) > 0) {
            binding.recyclerView.showView()
            binding.noDataFound.tvNoDataFound.hideView()
        } else {
            binding.recyclerView.hideView()
            binding.noDataFound.tvNoDataFound.showView()
        }
    }

    /**
     * A null flag is treated as false. The initial load uses false and both buttons pass true. The
     * value returned is whatever showLoading returns.
     */
    private fun loadData(withForeLoad: Boolean? = false) =
        showLoading().also { homeViewModel.getUsersMerchantList(withForeLoad ?: false) }

    /**
     * Order matters only in that loadData runs last, after the observer and adapter are in place
     * to receive its result.
     */
    private fun initView() {
        setupToolbar()
        setClickListeners()
        observeData()
        setupRecyclerView()
        loadData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is lateinit and first assigned here, so every other method that touches it must
        // run after onCreateView.
        binding = RecyclerViewFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun getViewModel(): HomeViewModel {
        return homeViewModel
    }

    /**
     * Every row view holder is a MerchantViewHolder, which is why bindItem can cast without
     * checking.
     */
    class MerchantAdapter(
        val clickEvent: (merchant: UsersMerchant) -> Unit
    ) : BaseListAdapter<UsersMerchant>() {

        override fun createItemViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            return MerchantViewHolder(
                ItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }

        /**
         * Calls with a null holder or a null item are ignored, so that row keeps whatever it
         * showed before.
         */
        override fun bindItem(holder: RecyclerView.ViewHolder, item: UsersMerchant?, position: Int) {
            if (holder != null && item != null) {
                (holder as MerchantViewHolder).bind(item)
            }
        }

        inner class MerchantViewHolder(private val itemBinding: ItemBinding) :
            RecyclerView.ViewHolder(itemBinding.root) {
            init {
                itemBinding.root.setOnClickListener {
                    // The item is looked up by the holder's current position at tap time, not the
                    // position it was bound at.
                    clickEvent.invoke(getItem(absoluteAdapterPosition))
                }
            }

            /**
             * For example, with photoLocal "" and photo "a.png", the remote photo is used. If both
             * are null, an empty path is passed and the square placeholder is shown. A null
             * balance is formatted as an empty string.
             */
            fun bind(item: UsersMerchant) {
                // Prefer the local photo, fall back to the remote one.
                itemBinding.ivImage.loadRoundedImageSimple(
                    item.photoLocal.takeIf { photo -> !photo.isNullOrEmpty() } ?: item.photo ?: "",
                    R.drawable.icn_placeholder_square
                )
                itemBinding.tvName.text = item.name
                itemBinding.tvPhone.text = item.phone
                itemBinding.tvCode.text = item.code
                itemBinding.tvTitle4
                    .setHtmlText(item.balance.orEmpty().formatAmount())

            }
        }

    }
}
