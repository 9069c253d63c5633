/*
 * Shows one school and the children listed under it. setUp takes the SchoolItem from the fragment
 * arguments, fills the header from it and asks SchoolViewModel for that school's child list. The
 * reply arrives through schoolChildListLiveData in onStudentsLoaded, which replaces the adapter
 * contents and switches between the list and the no-data text. Refresh and download both request
 * the list again with clear set to true; they differ only in showSuccessToast, which decides
 * whether the next reply shows a toast. Tapping a child hands it as a parcelable to
 * HomeActivity.openFragment with 6092.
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
import com.telvenor.android.binding.SchoolDetailsBinding
import com.telvenor.android.model.SchoolChildItem
import com.telvenor.android.model.SchoolChildItemListRS
import com.telvenor.android.model.SchoolItem
import com.telvenor.android.presentation.core.BaseListAdapter
import com.telvenor.android.presentation.core.ErrorHandlingFragment
import com.telvenor.android.presentation.home.HomeActivity
import com.telvenor.android.presentation.utility.hideView
import com.telvenor.android.presentation.utility.loadRoundedImageSimple
import com.telvenor.android.presentation.utility.showStyledToast
import com.telvenor.android.presentation.utility.showView
import com.telvenor.gopaymepublic.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class SchoolDetailFragment : ErrorHandlingFragment() {
    private val schoolViewModel by viewModel<SchoolViewModel>()

    /**
     * Set by the refresh and download buttons and read when the next reply arrives. The toast
     * clears it, so only the reply to a download shows the toast.
     */
    private var showSuccessToast = false

    /**
     * Assigned in onCreateView, so every setup method must run after that; setUp is called from
     * onViewCreated, which keeps that order.
     */
    private lateinit var binding: SchoolDetailsBinding

    /**
     * Stays null when the arguments lack the key; fetchStudents then sends an empty id and
     * bindSchool leaves the header as inflated.
     */
    private var school: SchoolItem? = null

    private var adapter: StudentAdapter? = null

    private fun setupStudentList() {
        // The click lambda stores the tapped child under the simple class name of SchoolChildItem
        // as the bundle key.
        adapter = StudentAdapter {
            val bundle = Bundle()
            bundle.putParcelable(SchoolChildItem::class.java.simpleName, it)
            (activity as HomeActivity).openFragment(6092, bundle)
        }
        binding.recyclerView.adapter = adapter
        val dividerItemDecoration = DividerItemDecoration(this.activity, RecyclerView.VERTICAL)
        // The !! throws if the divider drawable cannot be resolved.
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.divider_line)!!)
        binding.recyclerView.addItemDecoration(dividerItemDecoration)
    }

    private fun setupButtons() {
        binding.ivRefresh.setOnClickListener(::onFetchClick)
        binding.ivDownload.setOnClickListener(::onDownloadClick)
    }

    private fun onFetchClick(v: View) {
        showSuccessToast = false
        fetchStudents(true)
    }

    private fun onDownloadClick(v: View) {
        showSuccessToast = true
        fetchStudents(true)
    }

    private fun bindSchool() {
        // Does nothing when school is null.
        school?.let {
            // Prefer the local logo; fall back to the remote one when it is missing or empty
            binding.ivImage.loadRoundedImageSimple((it.logoLocal ?: "").ifEmpty { it.logo ?: "" }, R.drawable.icn_placeholder_square)
            binding.tvTitle1.text = it.name
            binding.tvTitle2.text = "Code: ${it.code}"
            binding.tvTitle3.text = "Phone: ${it.phone}"
            binding.tvTitle4.text = "Record(s): ${it.child}"
        }
    }

    private fun submitStudents(data: List<SchoolChildItem>) {
        // Each reply goes through clearItems and then prependItems, and only after both does
        // updateEmptyState read itemCount, so the visibility switch matches the records just
        // added.
        adapter?.clearItems()
        adapter?.prependItems(data)
        updateEmptyState()
    }

    private fun setupToolbar() {
        binding.llToolbarMain.tvTitle.text = getString(R.string.school_detail_info)
        binding.llToolbarMain.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white)
        binding.llToolbarMain.toolbar.setNavigationOnClickListener(::onToolbarBackClick)
    }

    private fun onToolbarBackClick(v: View) {
        activity?.onBackPressed()
    }

    private fun observeViewModel() {
        schoolViewModel.getSchoolChildListLiveData().observe(viewLifecycleOwner, ::onStudentsLoaded)
    }

    private fun onStudentsLoaded(response: SchoolChildItemListRS?) {
        // A null emission returns before hideLoading, so the loading state started by
        // fetchStudents is left as it was.
        response ?: return
        hideLoading()
        if(showSuccessToast) {
            showSuccessToast = false
            context?.let { showStyledToast(it, getString(R.string.download_successfully)) }
        }
        // Null records become an empty list, which ends in the no-data text being shown.
        submitStudents(response.records ?: listOf())
    }

    private fun updateEmptyState() {
        // A null adapter counts as zero items. For example, 3 records show the list and hide the
        // text, while 0 records hide the list and show the text.
        val count = adapter?.itemCount ?: 0
        if (count > 0) {
            showView(binding.recyclerView)
            hideView(binding.llNoDataFound.tvNoDataFound)
        } else {
            hideView(binding.recyclerView)
            showView(binding.llNoDataFound.tvNoDataFound)
        }
    }

    /**
     * The first load uses the default false and only the buttons pass true; the value goes
     * unchanged to getSchoolChildList together with the school id.
     */
    private fun fetchStudents(clear: Boolean? = false) {
        showLoading()
        schoolViewModel.getSchoolChildList(school?.schoolId ?: "", clear)
    }

    override fun getViewModel(): SchoolViewModel = schoolViewModel

    private fun setUp() {
        // The key must match the one SchoolListFragment uses in putParcelable;
        // SchoolItem::class.simpleName and SchoolItem::class.java.simpleName yield the same name.
        if (arguments?.containsKey(SchoolItem::class.simpleName) == true)
            school = arguments?.getParcelable(SchoolItem::class.simpleName)

        setupToolbar()
        // observeViewModel and setupStudentList run before fetchStudents so that a reply finds
        // both an observer and an adapter. Without an adapter, submitStudents would lose the
        // records through adapter?.
        observeViewModel()
        setupStudentList()
        setupButtons()
        fetchStudents()
        bindSchool()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SchoolDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUp()
    }

    class StudentAdapter(val clickEvent: (SchoolChildItem) -> Unit) : BaseListAdapter<SchoolChildItem>() {

        override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding = ItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return StudentViewHolder(binding)
        }

        override fun bindItem(holder: RecyclerView.ViewHolder, item: SchoolChildItem?, position: Int) {
            // A null holder or item leaves the row showing whatever it was last bound with.
            if (holder == null || item == null) return
            (holder as StudentViewHolder).bind(item)
        }

        inner class StudentViewHolder(private val itemBinding: ItemBinding) : RecyclerView.ViewHolder(itemBinding.root) {
            init {
                itemBinding.root.setOnClickListener { onItemClick(it) }
            }

            private fun onItemClick(view: View) {
                // The item is looked up by absoluteAdapterPosition when the click happens, not by
                // a position captured in bind, so the child passed on follows the current list.
                clickEvent(getItem(absoluteAdapterPosition))
            }

            fun bind(item: SchoolChildItem) {
                // Prefer the local photo; fall back to the remote one when it is missing or empty
                itemBinding.ivImage.loadRoundedImageSimple((item.photoLocal ?: "").ifEmpty { item.photo ?: "" }, R.drawable.icn_placeholder_square)
                itemBinding.tvLine1.text = "${item.surname} ${item.otherName}"
                itemBinding.tvLine2.text = "EPSN: ${item.epsn}"
                itemBinding.tvLine3.text = "Class: ${item.className}"
                itemBinding.tvLine4.text = "Entry Year: ${item.entryYear}"
            }
        }
    }
}
