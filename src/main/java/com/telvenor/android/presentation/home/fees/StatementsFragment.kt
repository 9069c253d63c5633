/*
 * Shows one child's payment statements for an academic year, as a list grouped by date. After the
 * view is created, setup reads the child from the arguments and wires the toolbar, observers,
 * buttons and list, then requests the academic years. When the years arrive, the spinner is filled
 * and preselected, and its listener stores academicYear and requests statements. Each statements
 * response is sorted and grouped by groupByDate and loaded into StatementAdapter, and then the
 * empty-state text is toggled. Tapping a row passes that statement in a Bundle to
 * HomeActivity.openFragment.
 */
package com.telvenor.android.presentation.home.fees

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.telvenor.android.binding.AYearRecyclerViewBinding
import com.telvenor.android.binding.TransactionItemBinding
import com.telvenor.android.model.AcademicYear
import com.telvenor.android.model.ChildPaymentStatement
import com.telvenor.android.model.SchoolChildItem
import com.telvenor.android.presentation.core.BaseListAdapter
import com.telvenor.android.presentation.core.ErrorHandlingFragment
import com.telvenor.android.presentation.home.HomeActivity
import com.telvenor.android.presentation.utility.DateUtils
import com.telvenor.android.presentation.utility.DebugLog
import com.telvenor.android.presentation.utility.formatAmountWithDefault
import com.telvenor.android.presentation.utility.hideView
import com.telvenor.android.presentation.utility.setHtmlText
import com.telvenor.android.presentation.utility.showView
import com.telvenor.gopaymepublic.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class StatementsFragment : ErrorHandlingFragment() {
    /**
     * Assigned in onCreateView and read by every setup step, so setup may only run after
     * inflation, which onViewCreated ensures.
     */
    private lateinit var binding: AYearRecyclerViewBinding
    private val schoolViewModel: SchoolViewModel by viewModel()

    override fun getViewModel() = schoolViewModel
    private var adapter: StatementAdapter? = null
    /**
     * Stays null when the arguments lack the key, and fetchStatements then sends an empty child
     * id.
     */
    private var account: SchoolChildItem? = null
    private var showAll = false
    /**
     * Year sent with every statement request; the spinner replaces it on selection and clears it
     * to empty when the placeholder row is chosen.
     */
    private var academicYear = "2022-2023"

    /**
     * Observers are registered before loadData so the year response reaches populateYears, and the
     * adapter exists before any statements response arrives.
     */
    private fun setup() {
        // The key is the class's simple name, the same naming style the row click uses for
        // ChildPaymentStatement.
        if (arguments?.containsKey(SchoolChildItem::class.simpleName) == true) {
            account =
                    arguments?.getParcelable(SchoolChildItem::class.simpleName)
        }
        setupToolbar()
        observeViewModel()
        setupButtons()
        setupRecyclerView()
        loadData()
    }

    private fun setupRecyclerView() {
        adapter = StatementAdapter { item ->
            val bundle = Bundle()
            bundle.putParcelable(ChildPaymentStatement::class.java.simpleName, item)
            (activity as HomeActivity).openFragment(60941, bundle)
        }
        binding.recyclerView.adapter = adapter
        val divider = DividerItemDecoration(activity, DividerItemDecoration.VERTICAL)
        // The !! makes this throw if the divider drawable cannot be resolved.
        divider.setDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.divider_line)!!)
        binding.recyclerView.addItemDecoration(divider)
    }

    private fun setupButtons() {
        binding.refreshImage.setOnClickListener { this.onCurrentClick(it) }
        binding.downloadImage.setOnClickListener { this.onAllClick(it) }
    }

    /**
     * Both buttons request statements with refresh set to true, while spinner selection uses the
     * default of false.
     */
    private fun onCurrentClick(view: View) {
        showAll = false
        fetchStatements(true)
    }

    private fun onAllClick(view: View) {
        showAll = true
        fetchStatements(true)
    }

    // Newest first; only the first item of each date is flagged so the date is shown once per group
    private fun groupByDate(items: List<ChildPaymentStatement>): List<ChildPaymentStatement> {
        val list = mutableListOf<ChildPaymentStatement>()
        val map = HashMap<String, MutableList<ChildPaymentStatement>>()

        // Sorting newest datetime first before grouping means each date's list keeps that order,
        // and isFirst lands on the newest item of each date.
        items.sortedWith(DateAddedComparator()).forEach { item ->
            DebugLog.logDebug("Date Added : " + item.date + " > " + item.datetime)
            if (map.containsKey(item.date ?: "")) {
                item.isFirst = false
                map[item.date ?: ""]?.add(item)
            } else {
                item.isFirst = true
                // A statement with a null date is filed under the empty key, and the containsKey
                // check above uses the same key, so null-dated items share one group.
                map[item.date ?: ""] = arrayListOf(item)
                DebugLog.logDebug("Date Added :  >>>>>>>>>>>>>>>> ")
            }
        }

        val keys = map.keys

        // Groups are ordered by DateStringComparator, so the order inside a group comes from the
        // earlier sort and the order between groups comes from the date keys.
        keys.toList().sortedWith(DateStringComparator()).forEach { date ->
            map[date]?.let { list.addAll(it) }
        }

        return list
    }

    class DateStringComparator : Comparator<String> {
        override fun compare(o1: String, o2: String): Int {
            // Arguments are parsed swapped, so the later date sorts first: o1 "01.02.2023" and o2
            // "15.01.2023" give i1 as January's millis and i2 as February's; i1 is smaller, so
            // February comes first. The millis are compared as decimal strings.
            val i1 = DateUtils.parseDate(o2, "dd.MM.yyyy").millis.toString()
            val i2 = DateUtils.parseDate(o1, "dd.MM.yyyy").millis.toString()
            return i1.compareTo(i2)
        }
    }

    class DateAddedComparator : Comparator<ChildPaymentStatement> {
        override fun compare(o1: ChildPaymentStatement, o2: ChildPaymentStatement): Int {
            // compareValues treats null as smallest; with the arguments swapped, a statement whose
            // datetime is null sorts after all dated ones.
            return compareValues(o2.datetime, o1.datetime)
        }
    }

    private fun populateYears(list: List<AcademicYear>) {
        // The placeholder takes spinner position 0, so each real year sits one position after its
        // index in list.
        val years = mutableListOf<AcademicYear>()
        years.add(AcademicYear("Select AYear", "0"))
        years.addAll(list)
        val adapter =
                ArrayAdapter(
                        requireContext(),
                        R.layout.cell_title_item_only,
                        R.id.tvTitle,
                        years.toTypedArray()
                )
        binding.yearSpinner.adapter = adapter
        binding.yearSpinner.onItemSelectedListener = YearSelectListener(years, this)
        // Only the first year with status "1" is preselected. For list [A status "0", B status
        // "1"], indexOf(B)=1 gives spinner position 2, and years[2] is B. If no year matches, the
        // placeholder stays selected.
        list.firstOrNull { it.status == "1" }?.also {
            binding.yearSpinner.setSelection(list.indexOf(it) + 1)
        }
    }

    private fun showStatements(list: List<ChildPaymentStatement>) {
        // Clearing first stops rows from the previous year staying visible; an empty response
        // leaves the adapter empty so the no-data text shows.
        adapter?.clearItems()
        if (list.isNotEmpty()) {
            adapter?.prependItems(groupByDate(list))
        }
        updateEmptyState()
    }

    private fun setupToolbar() {
        binding.toolbar.title.text = getString(R.string.statements)
        binding.toolbar.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white)
        binding.toolbar.toolbar.setNavigationOnClickListener { onBackClick(it) }
    }

    private fun onBackClick(view: View) {
        activity?.onBackPressed()
    }

    private class YearSelectListener(
            private val years: List<AcademicYear>,
            private val fragment: StatementsFragment
    ) : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
        ) {
            // Position 0 is the placeholder. It clears the year without a request, so the rows
            // already shown stay.
            if (position > 0) {
                // years, not the spinner adapter, is indexed here; it holds the same items in the
                // same order.
                val year = years[position]
                fragment.academicYear = year.year ?: ""
                fragment.fetchStatements()
            } else {
                fragment.academicYear = ""
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }

    private fun observeViewModel() {
        // Both observers call hideLoading to end the showLoading started by loadData or
        // fetchStatements; a null response is ignored and the loading indicator stays.
        schoolViewModel.getAYearListLiveData().observe(
                viewLifecycleOwner,
                { response ->
                    response?.let {
                        hideLoading()
                        // Null records become an empty list, leaving only the placeholder in the
                        // spinner.
                        populateYears(it.records ?: listOf())
                    }
                }
        )
        schoolViewModel.getPaymentStatementLiveData().observe(
                viewLifecycleOwner,
                { response ->
                    response?.let {
                        hideLoading()
                        showStatements(it.records?.statements ?: listOf())
                    }
                }
        )
    }

    private fun updateEmptyState() {
        // A null adapter counts as zero items, which shows the no-data text.
        if ((adapter?.itemCount ?: 0) > 0) {
            binding.recyclerView.showView()
            binding.noDataFound.tvNoDataFound.hideView()
        } else {
            binding.recyclerView.hideView()
            binding.noDataFound.tvNoDataFound.showView()
        }
    }

    private fun loadData() {
        showLoading()
        schoolViewModel.getAYearList()
    }

    /**
     * refresh is passed through unchanged to the view model along with the current child id and
     * year.
     */
    private fun fetchStatements(refresh: Boolean? = false) {
        showLoading()
        schoolViewModel.getPaymentStatement(account?.childId ?: "", academicYear, refresh)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = AYearRecyclerViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setup()
    }

    class StatementAdapter(val clickEvent: (ChildPaymentStatement) -> Unit) :
            BaseListAdapter<ChildPaymentStatement>() {
        override fun createItemViewHolder(
                parent: ViewGroup,
                viewType: Int
        ): RecyclerView.ViewHolder {
            val binding =
                    TransactionItemBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                    )
            return StatementViewHolder(binding)
        }

        override fun bindItem(
                holder: RecyclerView.ViewHolder,
                item: ChildPaymentStatement?,
                position: Int
        ) {
            if (holder != null && item != null)
                    (holder as StatementViewHolder).bind(item)
        }

        inner class StatementViewHolder(private val binding: TransactionItemBinding) :
                RecyclerView.ViewHolder(binding.root) {

            init {
                binding.cellTransactionItemContainer.setOnClickListener {
                    // The position is read at click time, not bind time, so it matches the item
                    // after the list has been cleared and refilled.
                    clickEvent(getItem(absoluteAdapterPosition))
                }
            }

            fun bind(item: ChildPaymentStatement) {
                // A date of "15.01.2023" is shown with its full month name, and a time of "14:05"
                // becomes "02:05 PM". A missing date or time becomes an empty string around the
                // single space.
                binding.tvDate.text =
                        "${item.date?.let {
                            DateUtils.reformatDate(it, "dd.MM.yyyy", "dd MMMMM yyyy")
                        } ?: ""} ${item.time?.let { DateUtils.reformatDate(it, "HH:mm", "hh:mm a") } ?: ""}"
                binding.tvTransactionRef.text = item.code
                binding.tvTransactionDesc.text = item.ayear ?: ""
                binding.tvAmount.setHtmlText(item.amount?.formatAmountWithDefault() ?: "")
                binding.tvAmount.setTextColor(
                        ContextCompat.getColor(
                                binding.tvAmount.context,
                                R.color.colorPrimary
                        )
                )

                // Both branches are needed because holders are recycled. A row bound after a
                // group's first row must hide the date and divider that an earlier binding showed.
                if (item.isFirst == true) {
                    binding.tvDate.showView()
                    binding.view.showView()
                } else {
                    binding.tvDate.hideView()
                    binding.view.hideView()
                }
            }
        }
    }
}
