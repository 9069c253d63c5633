/*
 * Lists card shares in one of two modes chosen by the "sharebyme" argument: shares the user made,
 * which can be revoked, or shares made to the user, which open another screen when tapped.
 * initViews reads the mode first, because the header title, the adapter's allowDelete flag and the
 * request sent by refreshData all depend on it. Responses arrive through HomeViewModel LiveData
 * observed against the view lifecycle. Each list response replaces the adapter rows and switches
 * between the list and the empty-state text. A revoke goes from a confirm dialog to
 * removeCardShare and then to a result dialog, and only a successful result reloads the list.
 */
package com.telvenor.android.presentation.home.card

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.content.DialogInterface
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvenor.android.binding.ItemBinding
import com.telvenor.android.binding.RecyclerViewFragmentBinding
import com.telvenor.android.model.UserCardShareRemoveResponse
import com.telvenor.android.model.UserCardSharedItem
import com.telvenor.android.model.UserCardSharedItemListRS
import com.telvenor.android.presentation.core.BaseListAdapter
import com.telvenor.android.presentation.core.BaseViewModel
import com.telvenor.android.presentation.core.ErrorHandlingFragment
import com.telvenor.android.presentation.home.HomeActivity
import com.telvenor.android.presentation.home.HomeViewModel
import com.telvenor.android.presentation.utility.hideView
import com.telvenor.android.presentation.utility.loadRoundedImageSimple
import com.telvenor.android.presentation.utility.showAlertDialogWithDefaults
import com.telvenor.android.presentation.utility.showView
import com.telvenor.gopaymepublic.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class SharedAccessFragment : ErrorHandlingFragment() {

    private val viewModel by viewModel<HomeViewModel>()
    /**
     * Assigned in onCreateView, so touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: RecyclerViewFragmentBinding
    /**
     * Stays null until setupRecyclerView runs, which is why updateList and updateEmptyState use
     * safe calls and an item count of 0 as the fallback.
     */
    private var adapter: ShareListAdapter? = null

    /**
     * Defaults to the shared-by-me mode when no argument overrides it.
     */
    private var shareByMe = true

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RecyclerViewFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()
    }

    override fun getViewModel(): BaseViewModel {
        return viewModel
    }

    private fun initViews() {

        // The mode changes only when the key is present, so missing arguments or a missing key
        // keep the default of true.
        arguments?.let {
            if (it.containsKey("sharebyme")) {
                shareByMe = it.getBoolean("sharebyme")
            }
        }

        // The shared list layout carries search, download and refresh controls that this screen
        // does not use.
        binding.searchLayout.hideView()
        binding.downloadImage.hideView()
        binding.refreshImage.hideView()
        setupHeader()
        observeViewModel()
        // The mode must be known before the adapter is built, because allowDelete is fixed when
        // the adapter is constructed and cannot change afterwards.
        setupRecyclerView()
        refreshData()
    }

    private fun showStopShareDialog(card: UserCardSharedItem) {
        context?.showAlertDialogWithDefaults(
            getString(R.string.app_name),
            getString(R.string.are_you_sure_stop_share),
            getString(R.string.ok),
            { dialogInterface, which ->
                onStopShareConfirmed(card, dialogInterface, which)
            },
            getString(R.string.cancel),
            { dialogInterface, which ->
                onStopShareCancelled(dialogInterface, which)
            }
        )
    }

    private fun onStopShareConfirmed(card: UserCardSharedItem, dialogInterface: DialogInterface, @Suppress("UNUSED_PARAMETER") which: Int) {
        dialogInterface.dismiss()
        // The loading state stays up until removeCardShareResult emits and onShareError hides it.
        showLoading()
        viewModel.removeCardShare(card.sharecardid ?: "")
    }

    private fun onStopShareCancelled(dialogInterface: DialogInterface, @Suppress("UNUSED_PARAMETER") which: Int) {
        dialogInterface.dismiss()
    }

    private fun setupRecyclerView() {
        adapter = ShareListAdapter(
            allowDelete = shareByMe,
            clickEvent = {
                val bundle = Bundle()
                bundle.putParcelable(UserCardSharedItem::class.java.simpleName, it)
                (activity as HomeActivity).openFragment(60541, bundle)
            },
            deleteEvent = {
                showStopShareDialog(it)
            }
        )
        binding.recyclerView.adapter = adapter

        val itemDecorationVertical = DividerItemDecoration(activity, LinearLayoutManager.VERTICAL)
        // The !! throws if the divider drawable cannot be resolved.
        itemDecorationVertical.setDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.divider_line)!!)
        binding.recyclerView.addItemDecoration(itemDecorationVertical)
    }

    private fun updateList(list: List<UserCardSharedItem>) {
        // clearItems runs before prependItems on every response, and updateEmptyState then reads the
        // resulting itemCount.
        adapter?.clearItems()
        adapter?.prependItems(list)
        updateEmptyState()
    }

    private fun setupHeader() {
        binding.toolbarMain.tvTitle.text = if (shareByMe) {
            getString(R.string.share_by_me)
        } else {
            getString(R.string.share_with_me)
        }
        binding.toolbarMain.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white)
        binding.toolbarMain.toolbar.setNavigationOnClickListener { onNavigateBack(it) }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onNavigateBack(view: View) {
        activity?.onBackPressed()
    }

    private fun observeViewModel() {
        // Binding to viewLifecycleOwner removes these observers when the view is destroyed, so
        // recreating the view does not stack duplicate handlers.
        viewModel.cardSharedByMeResult.observe(viewLifecycleOwner) { onSharesLoaded(it) }
        viewModel.removeCardShareResult.observe(viewLifecycleOwner) { onShareError(it) }
    }

    private fun onSharesLoaded(response: UserCardSharedItemListRS?) {
        // A null response is ignored and leaves the loading state showing. Null records become an
        // empty list, which shows the no-data text.
        response?.let {
            hideLoading()
            updateList(response.records ?: emptyList())
        }
    }

    /**
     * Runs for every removal result, not only for failures: the server message is shown either
     * way, or an empty message if it is null.
     */
    private fun onShareError(response: UserCardShareRemoveResponse?) {
        response?.let {
            hideLoading()
            context?.showAlertDialogWithDefaults(
                getString(R.string.app_name),
                response.message ?: "",
                getString(R.string.ok),
                { dialogInterface, which ->
                    onShareErrorConfirmed(response, dialogInterface, which)
                }
            )
        }
    }

    private fun onShareErrorConfirmed(response: UserCardShareRemoveResponse, dialogInterface: DialogInterface, @Suppress("UNUSED_PARAMETER") which: Int) {
        dialogInterface.dismiss()
        // Only a successful removal reloads the list. A failure leaves the current rows unchanged.
        if (response.success) {
            refreshData()
        }
    }

    private fun updateEmptyState() {
        // A null adapter counts as zero items, so the no-data text is shown.
        if ((adapter?.itemCount ?: 0) > 0) {
            binding.recyclerView.showView()
            binding.noDataFound.tvNoDataFound.hideView()
        } else {
            binding.recyclerView.hideView()
            binding.noDataFound.tvNoDataFound.showView()
        }
    }

    /**
     * Both modes show loading before the request, and onSharesLoaded hides it when
     * cardSharedByMeResult emits.
     */
    private fun refreshData() {
        if (shareByMe) {
            showLoading()
            viewModel.cardSharedByMe()
        } else {
            showLoading()
            viewModel.cardSharedWithMe()
        }
    }

    /**
     * The constructor flags and callbacks are read by the inner ShareViewHolder, so one adapter
     * instance serves exactly one mode.
     */
    class ShareListAdapter(
        val allowDelete: Boolean,
        val clickEvent: (UserCardSharedItem) -> Unit,
        val deleteEvent: (UserCardSharedItem) -> Unit
    ) : BaseListAdapter<UserCardSharedItem>() {

        override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return ShareViewHolder(ItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        override fun bindItem(holder: RecyclerView.ViewHolder, item: UserCardSharedItem?, position: Int) {
            holder?.let { _holder ->
                item?.let { _item ->
                    (_holder as ShareViewHolder).bind(_item)
                }
            }
        }

        /**
         * Declared inner so it can reach allowDelete, both callbacks and getItem from the
         * enclosing adapter.
         */
        inner class ShareViewHolder(private val itemBinding: ItemBinding) : RecyclerView.ViewHolder(itemBinding.root) {

            init {
                // In delete mode only the icon is clickable, and tapping the row does nothing. In
                // the other mode the whole row opens the item and ivDelete keeps its inflated
                // visibility. Listeners are set once per holder here, not on each bind.
                if (allowDelete) {
                    itemBinding.ivDelete.showView()
                    itemBinding.ivDelete.setOnClickListener { onDeleteClicked(it) }
                } else {
                    itemBinding.root.setOnClickListener { onItemClicked(it) }
                }
            }

            @Suppress("UNUSED_PARAMETER")
            private fun onDeleteClicked(view: View) {
                // The position is read when the click happens, so a recycled holder reports the
                // item it currently shows.
                deleteEvent(getItem(absoluteAdapterPosition))
            }

            @Suppress("UNUSED_PARAMETER")
            private fun onItemClicked(view: View) {
                clickEvent(getItem(absoluteAdapterPosition))
            }

            fun bind(item: UserCardSharedItem) {
                if (allowDelete) {

                    // empty placeholder if no logo url provided
                    itemBinding.ivImage.loadRoundedImageSimple(item.photoLocal.orEmpty().ifEmpty { item.photo ?: "" }, R.drawable.icn_placeholder_square)

                    itemBinding.tvCard.text = item.card
                    itemBinding.tvSharedName.text = item.sharewith
                } else {
                    // empty placeholder if no logo url provided
                    itemBinding.ivImage.loadRoundedImageSimple(item.sharebyphotoLocal.orEmpty().ifEmpty { item.sharebyphoto ?: "" }, R.drawable.icn_placeholder_square)

                    itemBinding.tvCard.text = item.card
                    itemBinding.tvSharedName.text = item.sharebyname
                    // The merchant line is filled only in shared-with-me mode. For example,
                    // merchantname "A" with merchantcode "7" shows "A (7)".
                    itemBinding.tvMerchant.text = "${item.merchantname} (${item.merchantcode})"
                }
            }
        }
    }
}
