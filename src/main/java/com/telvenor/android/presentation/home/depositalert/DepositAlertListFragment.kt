/*
 * Shows one tab of deposit alerts in a RecyclerView, with the tab chosen by a status string read
 * from the fragment arguments. When the view is created, initialize reads the status, subscribes
 * to the view model LiveData that matches it, builds the adapter and then asks the view model to
 * load. Each emission goes through handleResult into showItems, which sorts the records newest
 * first, replaces the adapter rows and switches between the list and the no-data text. After each
 * emission the parent LodgementTabsFragment is asked to refresh its tab titles.
 */
package com.telvenor.android.presentation.home.depositalert

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvenor.android.binding.FragmentDepositAlertListBinding
import com.telvenor.android.binding.MyCollectionItemBinding
import com.telvenor.android.model.DepositAlert
import com.telvenor.android.model.DepositAlertListResponse
import com.telvenor.android.presentation.core.BaseListAdapter
import com.telvenor.android.presentation.core.ErrorHandlingFragment
import com.telvenor.android.presentation.home.HomeActivity
import com.telvenor.android.presentation.utility.DateUtils
import com.telvenor.android.presentation.utility.formatAmountWithDefault
import com.telvenor.android.presentation.utility.hideView
import com.telvenor.android.presentation.utility.loadRoundedImageSimple
import com.telvenor.android.presentation.utility.showView
import com.telvenor.gopaymepublic.R
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.comparisons.compareValues

class DepositAlertListFragment : ErrorHandlingFragment() {

    /**
     * This is "1" unless the arguments supply a value. It selects which LiveData observeStatus
     * subscribes to and is passed with every load request.
     */
    private var status: String = "1"
    private lateinit var binding: FragmentDepositAlertListBinding
    private val depositAlertViewModel: DepositAlertViewModel by viewModel()

    /**
     * The adapter is null until setupRecyclerView runs, so showItems and updateEmptyState reach it
     * through null-safe calls.
     */
    var adapter: DepositAdapter? = null
        private set

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentDepositAlertListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialize()
    }

    override fun getViewModel(): DepositAlertViewModel {
        return depositAlertViewModel
    }

    /**
     * The loading indicator shown here is hidden only in handleResult, when the observed LiveData
     * emits. initialize calls this with the default, so forceRefresh is false on the first
     * load.
     */
    fun loadDeposits(
        forceRefresh: Boolean = false,
    ) {
        showLoading()
        depositAlertViewModel.loadDepositAlertItem(
            status,
            forceRefresh,
        )

    }

    private fun initialize() {

        if (arguments != null) {
            if (arguments?.containsKey("status") == true) {
                // A key that is present but holds null still falls back to "1".
                status = arguments?.getString("status") ?: "1"
            }
        }

        // observeStatus must follow the status read because it picks the LiveData by status.
        // setupRecyclerView creates the adapter that showItems later fills.
        observeStatus()
        setupRecyclerView()
        loadDeposits()
    }
    /**
     * A null response leaves the current rows in place but still hides loading and refreshes the
     * tab titles. Null records become an empty list, which clears the rows and shows the no-data
     * text.
     */
    private fun handleResult(v: DepositAlertListResponse?) {
        v?.let {
            showItems(it.records.orEmpty())
        }
        hideLoading()
        (parentFragment as LodgementTabsFragment).updateTabTitles()
    }

    private fun setupRecyclerView() {
        // A click puts the alert into a Bundle keyed by its class simple name and passes it to
        // HomeActivity.openFragment.
        adapter = DepositAdapter(clickEvent = { depositAlert ->

            val b = Bundle()
            b.putParcelable(DepositAlert::class.java.simpleName, depositAlert)
            (this.activity as HomeActivity).openFragment(5066, b)
        })
        binding.recyclerView.adapter = adapter

        val dividerItemDecoration =
            DividerItemDecoration(activity, LinearLayoutManager.VERTICAL).apply {
                val drawable = ContextCompat.getDrawable(requireActivity(), R.drawable.divider_line)!!
                setDrawable(drawable)
            }
        binding.recyclerView.addItemDecoration(dividerItemDecoration)
    }

    // Orders deposits by date, newest first.
    class DepositDateComparator(private val formatter: DateTimeFormatter) :
        Comparator<DepositAlert> {
        /**
         * The arguments are swapped, o2 before o1, so the later day compares as smaller and sorts
         * first. A date that does not match the formatter's pattern makes parse throw.
         */
        override fun compare(o1: DepositAlert, o2: DepositAlert): Int =
            compareValues(
                LocalDate.parse(o2.date, formatter),
                LocalDate.parse(o1.date, formatter)
            )

    }

    class DepositAdapter(val clickEvent: (DepositAlert) -> Unit) :
        BaseListAdapter<DepositAlert>() {
        override fun createItemViewHolder(parent: ViewGroup, viewType: Int) =
            ItemViewHolder(
                MyCollectionItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

        override fun bindItem(
            holder: RecyclerView.ViewHolder,
            item: DepositAlert?,
            position: Int,
        ) {
            // If the item is null, nothing is bound.
            if (item != null) {
                (holder as ItemViewHolder).bind(item)
            }
        }

        inner class ItemViewHolder(private val itemBinding: MyCollectionItemBinding) :
            RecyclerView.ViewHolder(itemBinding.root) {
            init {
                itemBinding.root.setOnClickListener {
                    // The item is looked up by the holder's position at click time. This keeps the
                    // listener, set once in init, correct after the holder is rebound to another
                    // row.
                    clickEvent(getItem(adapterPosition))
                }
            }

            fun bind(item: DepositAlert) {
                itemBinding.image.loadRoundedImageSimple(
                    item.organisationLogo.orEmpty(),
                    R.drawable.icn_placeholder_square
                )
                itemBinding.orgName.text = "Bank : ${item.bank}"
                itemBinding.accountId.text =
                    "${item.depositCode}, ${item.amount?.formatAmountWithDefault()}"
                itemBinding.joinDate.text =
                    "Scheme : ${item.scheme}"
                // This parses the date as dd.MM.yyyy and shows the full month name. A null date
                // leaves formattedDate null, which the template renders as the text null.
                val formattedDate = item.date?.let { DateUtils.reformatDate(it, "dd.MM.yyyy", "dd MMMMM yyyy") }
                itemBinding.month.text =
                    "Date : $formattedDate"
            }
        }
    }

    private fun showItems(list: List<DepositAlert>) {
        val pattern = "dd.MM.yyyy"
        val formatter = DateTimeFormat.forPattern(pattern)

        val itemsList: MutableList<DepositAlert> =
            ArrayList()
        // If any single date fails to parse, the whole list is shown in its received order
        // instead.
        try {
            val sortedItems = list.sortedWith(DepositAlertListFragment.DepositDateComparator(formatter))
            itemsList.addAll(sortedItems)
        } catch (e: Exception) {
            e.printStackTrace()
            itemsList.addAll(list)
        }

        // The adapter is cleared first, so each emission replaces the rows rather than adding to
        // them.
        adapter?.clearItems()
        adapter?.prependItems(itemsList)
        updateEmptyState()
    }

    private fun observeStatus() {
        // The observers are bound to viewLifecycleOwner, so they stop when the view is destroyed.
        // A status other than "1", "2" or "3" registers no observer.
        when (status) {
            "1" -> {
                depositAlertViewModel.depositAlertItem1.observe(viewLifecycleOwner) {
                    handleResult(it)
                }
            }

            "2" -> {
                depositAlertViewModel.depositAlertItem2.observe(viewLifecycleOwner, Observer {
                    handleResult(it)
                })

            }
            "3" -> {
                depositAlertViewModel.depositAlertItem3.observe(viewLifecycleOwner, Observer {
                    handleResult(it)
                })
            }
        }
    }

    private fun updateEmptyState() {
        // A null adapter counts as zero items, so the no-data text is shown.
        if ((adapter?.itemCount ?: 0) > 0) {
            showView(binding.recyclerView)
            hideView(binding.llNoDataFound.tvNoDataFound)
        } else {
            hideView(binding.recyclerView)
            showView(binding.llNoDataFound.tvNoDataFound)
        }
    }
}
