/*
 * Lists schools from SchoolViewModel and opens a detail screen for the one that is tapped. setUp
 * wires the toolbar, registers onSchoolsLoaded on schoolListLiveData, builds the adapter and
 * buttons, and then requests the list with clear left false. Each non-null reply hides loading,
 * may show a toast, replaces the adapter contents and switches between the list and the no-data
 * text. The tapped SchoolItem goes into a bundle under its simple class name, which
 * SchoolDetailFragment reads back, and HomeActivity.openFragment is called with 6091.
 */
package com.telvenor.android.presentation.home.fees

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.telvenor.android.binding.ItemBinding
import com.telvenor.android.binding.RecyclerViewFragmentBinding
import com.telvenor.android.model.SchoolItem
import com.telvenor.android.model.SchoolItemListResponse
import com.telvenor.android.presentation.core.BaseListAdapter
import com.telvenor.android.presentation.core.ErrorHandlingFragment
import com.telvenor.android.presentation.home.HomeActivity
import com.telvenor.android.presentation.utility.hideView
import com.telvenor.android.presentation.utility.loadRoundedImageSimple
import com.telvenor.android.presentation.utility.showStyledToast
import com.telvenor.android.presentation.utility.showView
import com.telvenor.gopaymepublic.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class SchoolListFragment : ErrorHandlingFragment() {
    private val schoolViewModel by viewModel<SchoolViewModel>()

    /**
     * Only the download image sets this to true; the refresh image and the toast set it back to
     * false, so only the reply to a download shows the toast.
     */
    private var showSuccessToast = false

    /**
     * Assigned in onCreateView before onViewCreated calls setUp, which is the first code to use
     * it.
     */
    private lateinit var binding: RecyclerViewFragmentBinding

    private var adapter: SchoolAdapter? = null
    private fun setupSchoolList() {
        adapter =
            SchoolAdapter {
                val bundle = Bundle()
                bundle.putParcelable(SchoolItem::class.java.simpleName, it)
                (activity as HomeActivity).openFragment(6091, bundle)
            }
        binding.recyclerView.adapter = adapter
        val dividerItemDecoration = DividerItemDecoration(this.activity, RecyclerView.VERTICAL)
        // The !! throws when the divider drawable cannot be resolved.
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.divider_line)!!)
        binding.recyclerView.addItemDecoration(dividerItemDecoration)
    }

    private fun setupSearch() {
        // The llSearch row of the shared layout is hidden here, while the refresh and download
        // images still get listeners.
        hideView(binding.searchLayout)
        binding.refreshImage.setOnClickListener(::onFirstSearchClick)
        binding.downloadImage.setOnClickListener(::onSecondSearchClick)
    }

    /**
     * Both buttons request the list again with clear set to true and differ only in the toast
     * flag.
     */
    private fun onFirstSearchClick(v: View) {
        showSuccessToast = false
        fetchSchools(true)
    }

    private fun onSecondSearchClick(v: View) {
        showSuccessToast = true
        fetchSchools(true)
    }

    private fun submitSchools(data: List<SchoolItem>) {
        // clearItems runs before prependItems, and itemCount is read only after both, so the
        // empty-state switch reflects the new records.
        adapter?.clearItems()
        adapter?.prependItems(data)
        updateEmptyState()
    }

    private fun setupToolbar() {
        binding.toolbarMain.tvTitle.text = getString(R.string.school)
        binding.toolbarMain.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white)
        binding.toolbarMain.toolbar.setNavigationOnClickListener(::onToolbarBackClick)
    }

    private fun onToolbarBackClick(v: View) {
        activity?.onBackPressed()
    }

    private fun observeViewModel() {
        schoolViewModel.getSchoolListLiveData().observe(
            viewLifecycleOwner,
            ::onSchoolsLoaded,
        )
    }

    private fun onSchoolsLoaded(response: SchoolItemListResponse?) {
        // A null emission returns before hideLoading, so the loading state from fetchSchools stays
        // as it was.
        response ?: return
        hideLoading()
        if (showSuccessToast) {
            showSuccessToast = false
            context?.let { showStyledToast(it, getString(R.string.download_successfully)) }
        }
        // Null records become an empty list and lead to the no-data text.
        submitSchools(response.records ?: listOf())
    }

    private fun updateEmptyState() {
        // A null adapter counts as 0 items. For example, 2 schools show the list, while 0 schools
        // hide it and show the text.
        val count = adapter?.itemCount ?: 0
        if (count > 0) {
            showView(binding.recyclerView)
            hideView(binding.noDataFound.tvNoDataFound)
        } else {
            hideView(binding.recyclerView)
            showView(binding.noDataFound.tvNoDataFound)
        }
    }

    /**
     * The initial load passes the default false and the buttons pass true. Unlike
     * getSchoolChildList, no school id is sent.
     */
    private fun fetchSchools(clear: Boolean? = false) {
        showLoading()
        schoolViewModel.getSchoolList(clear)
    }

    override fun getViewModel(): SchoolViewModel = schoolViewModel

    private fun setUp() {
        setupToolbar()
        // The observer and the adapter are set up before fetchSchools, so the reply has somewhere
        // to land.
        observeViewModel()
        setupSchoolList()
        setupSearch()
        fetchSchools()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = RecyclerViewFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setUp()
    }

    class SchoolAdapter(
        val clickEvent: (SchoolItem) -> Unit,
    ) : BaseListAdapter<SchoolItem>() {
        override fun createItemViewHolder(
            parent: ViewGroup,
            viewType: Int,
        ): RecyclerView.ViewHolder {
            val binding = ItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return SchoolViewHolder(binding)
        }

        override fun bindItem(
            holder: RecyclerView.ViewHolder,
            item: SchoolItem?,
            position: Int,
        ) {
            // A null holder or item skips binding and leaves the row's previous content in place.
            if (holder == null || item == null) return
            (holder as SchoolViewHolder).bind(item)
        }

        inner class SchoolViewHolder(
            private val itemBinding: ItemBinding,
        ) : RecyclerView.ViewHolder(itemBinding.root) {
            init {
                itemBinding.root.setOnClickListener { onItemClick(it) }
            }

            private fun onItemClick(view: View) {
                // The item is resolved from absoluteAdapterPosition at click time, so the school
                // passed on matches the list as it currently stands.
                clickEvent(getItem(absoluteAdapterPosition))
            }

            fun bind(item: SchoolItem) {
                // Prefer the local logo; fall back to the remote one when it is missing or empty
                itemBinding.ivImage.loadRoundedImageSimple((item.logoLocal ?: "").ifEmpty { item.logo ?: "" }, R.drawable.icn_placeholder_square)
                itemBinding.tvLine1.text = item.name
                itemBinding.tvLine2.text = "Code: ${item.code}"
                itemBinding.tvLine3.text = "Phone: ${item.phone}"
                itemBinding.tvLine4.text = "Record(s): ${item.child}"
            }
        }
    }
}
