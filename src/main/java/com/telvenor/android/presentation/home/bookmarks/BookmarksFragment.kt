/*
 * Shows the user's bookmarked merchants in a list on the home screen, backed by HomeViewModel.
 * When the view is created it hides the search and download controls and sets the toolbar title
 * and back arrow. It then registers observers, builds the adapter and requests the list while a
 * loading indicator shows. Each list result clears and refills the adapter, then switches between
 * the list and the empty-state message. Tapping a row fetches that merchant's details and hands
 * them to HomeActivity; tapping delete asks for confirmation, removes the bookmark and reloads the
 * whole list once the removal result arrives.
 */
package com.telvenor.android.presentation.home.bookmarks

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.telvenor.android.binding.CellBookmarkItemBinding
import com.telvenor.android.binding.RecyclerViewFragmentBinding
import com.telvenor.android.model.BookmarkItem
import com.telvenor.android.model.BookmarkItemListRS
import com.telvenor.android.model.MerchantInfoRS
import com.telvenor.android.presentation.core.BaseListAdapter
import com.telvenor.android.presentation.core.BaseViewModel
import com.telvenor.android.presentation.core.ErrorHandlingFragment
import com.telvenor.android.presentation.home.HomeActivity
import com.telvenor.android.presentation.home.HomeViewModel
import com.telvenor.android.presentation.utility.ListLiveData
import com.telvenor.android.presentation.utility.hideView
import com.telvenor.android.presentation.utility.loadRoundedImageSimple
import com.telvenor.android.presentation.utility.showAlertDialogWithDefaults
import com.telvenor.android.presentation.utility.showToast
import com.telvenor.android.presentation.utility.showView
import com.telvenor.gopaymepublic.R
import com.pixplicity.easyprefs.library.Prefs
import org.koin.androidx.viewmodel.ext.android.viewModel

class BookmarksFragment : ErrorHandlingFragment() {
    override fun getViewModel(): BaseViewModel
        = bookmarkViewModel()

    private lateinit var binding: RecyclerViewFragmentBinding
    private var adapter : BookmarkAdapter? = null
    private val viewModel by viewModel<HomeViewModel>()

    private fun bookmarkViewModel(): HomeViewModel {
        return viewModel
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RecyclerViewFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    /**
     * setupAdapter runs before loadBookmarks because renderBookmarks only fills the adapter when
     * it exists; with a null adapter, renderBookmarks fills nothing.
     */
    private fun setupViews(){
        binding.searchLayout.hideView()
        binding.downloadImage.hideView()
        setupToolbar()
        observeViewModel()
        setupAdapter()
        loadBookmarks()
    }

    /**
     * The adapter is cleared first, so each result replaces the list rather than adding to it; a
     * null response or null records leaves it empty and shows the no-data message.
     */
    private fun renderBookmarks(bookmarkList: BookmarkItemListRS?) {
        adapter?.clearItems()
        adapter?.prependItems(bookmarkList?.records ?: emptyList())
        updateEmptyState()
    }

    private fun setupToolbar() = with(binding.toolbarMain){
        tvTitle.text = getString(R.string.bookmarks)
        toolbar.apply {
            setNavigationIcon(R.drawable.ic_arrow_back_white)
            setNavigationOnClickListener(){
                activity?.onBackPressed()
            }
        }
    }

    //region Observers
    private fun observeViewModel() = bookmarkViewModel().run{
        // Every list result ends the loading state started in loadBookmarks, whatever its content.
        bookmarkListResult.observe(viewLifecycleOwner){
            hideLoading()
            renderBookmarks(it)
        }
        // The removal result's content is never inspected; any emission starts a fresh
        // loadBookmarks, so the list shown comes from a new load rather than from a local edit of
        // the adapter.
        removeFromBookmarkResult.observe(viewLifecycleOwner){
            hideLoading()
            loadBookmarks()
        }
    }
    //endregion

    //region Api Call
    private fun loadBookmarks(){
        // Paired with the hideLoading call in the bookmarkListResult observer.
        showLoading()
        bookmarkViewModel().run {
            getBookmarkList()
        }
    }

    //endregion


    //region Adapter Setup
    private fun setupAdapter(){
        // The first lambda handles row taps and the second handles delete taps; a missing
        // merchantCode is passed on as an empty string.
        adapter = BookmarkAdapter({
            requestMerchant(it.merchantcode ?: "")
        },{ bm ->
            context?.let {
                // Nothing is removed until the user confirms, and the cancel button only dismisses
                // the dialog; if the fragment has no context, the tap does nothing.
                showAlertDialogWithDefaults(it, getString(R.string.app_name), getString(R.string.bookmark_action_warning),getString(R.string.delete),
                    { di: DialogInterface, _: Int ->
                        di.dismiss()
                        showLoading()
                        // The loading indicator stays up until removeFromBookmarkResult emits, and
                        // that observer then starts a reload.
                        bookmarkViewModel().removeFromBookmark(bm.merchantcode ?: "")
                    }, getString(R.string.cancel),
                    { di: DialogInterface, _: Int -> di.dismiss() })
            }
        })
        binding.recyclerView.adapter = adapter
    }

    /**
     * The row callbacks arrive as constructor lambdas, so view holders forward the item at their
     * position without knowing what the fragment does with it.
     */
    inner class BookmarkAdapter(val clickEvent: (BookmarkItem) -> Unit, val onDeleteEvent: (BookmarkItem) -> Unit)
        : BaseListAdapter<BookmarkItem>() {

        inner class BookmarkViewHolder(private val binding: CellBookmarkItemBinding)
            :RecyclerView.ViewHolder(binding.root){
            init {
                binding.root.setOnClickListener {
                    // absoluteAdapterPosition is read at click time, so the item passed matches
                    // the row's current place in the list.
                    clickEvent(getItem(absoluteAdapterPosition))
                }
                binding.ivDelete.setOnClickListener {
                    onDeleteEvent(getItem(absoluteAdapterPosition))
                }
            }
            fun bind(item: BookmarkItem){
                binding.ivImage.loadRoundedImageSimple(item.merchantimage ?: "", R.drawable.icn_placeholder_square)
                binding.tvTitle.text = item.merchantname ?: ""
                // Example: code "M1" and a null phone give "Code : M1" on the first line and
                // "Phone : " on the second.
                binding.tvSubTitle.text = "Code : ${item.merchantcode ?: ""}\nPhone : ${item.merchantphone ?: ""}"
            }
        }

        override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding = CellBookmarkItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return BookmarkViewHolder(binding)
        }

        /**
         * A null holder or null item is skipped, so that row keeps its previous content.
         */
        override fun bindItem(holder: RecyclerView.ViewHolder, item: BookmarkItem?, position: Int) {
            if (holder != null) {
                item?.let {
                    (holder as BookmarkViewHolder).bind(it)
                }
            }
        }

    }

    /**
     * Each request gets its own ListLiveData, which getMerchantInfo fills, instead of an
     * observable field on the view model.
     */
    private fun requestMerchant(merchantNumber: String){
        showLoading()
        val m = ListLiveData<MerchantInfoRS>()
        m.observe(this){
            it?.let{
                hideLoading()
                // Success needs both isSuccess and non-null records; otherwise the response
                // message, or an empty text when it is null, is shown as a toast.
                if(it.isSuccess && it.records != null){
                    // Store the chosen merchant and let the home screen reload it
                    Prefs.putString("pref_merchant_info", Gson().toJson(it.records))
                    (activity as HomeActivity).refreshMerchant()
                }else{
                    context?.let { it1 -> showToast(it1, it.message ?: "") }
                }
            }
        }
        bookmarkViewModel().run {
            getMerchantInfo(merchantNumber, m)
        }
    }
    //endregion

    //region General Helper
    private fun updateEmptyState() {
        (adapter?.itemCount ?: 0).let {
            // Example: two records give itemCount 2, so the list shows and the no-data text hides;
            // with zero records, or no adapter, only the message shows.
            if (it > 0){
                binding.recyclerView.showView()
                binding.noDataFound.tvNoDataFound.hideView()
            }else{
                binding.recyclerView.hideView()
                binding.noDataFound.tvNoDataFound.showView()
            }
        }
    }
    //endregion
}
