/*
 * Shows a child's optional fees for a chosen academic year and lets the user open a single fee or
 * a further screen for the child. Setup runs from onViewCreated: the child comes from the
 * arguments, then SchoolViewModel is asked for the year list. When that list arrives, bindBanks
 * fills the spinner, and BankSelectionListener calls back into setAcademicYear and fetchPayments
 * on each real selection. The payment response flows through optionalPaymentLiveData into
 * BankAdapter, and updateEmptyState then swaps the list for a no-data message when it is empty.
 * The binding must be assigned in onCreateView before any of this runs.
 */
package com.telvenor.android.presentation.home.fees

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.telvenor.android.binding.ItemFeeBinding
import com.telvenor.android.binding.OptionalListFragmentBinding
import com.telvenor.android.model.AcademicYear
import com.telvenor.android.model.ChildPaymentRS
import com.telvenor.android.model.CompulsoryOptionalFee
import com.telvenor.android.model.SchoolChildItem
import com.telvenor.android.model.YearListRS
import com.telvenor.android.presentation.core.BaseListAdapter
import com.telvenor.android.presentation.core.BaseViewModel
import com.telvenor.android.presentation.core.ErrorHandlingFragment
import com.telvenor.android.presentation.home.HomeActivity
import com.telvenor.android.presentation.utility.formatAmountWithDefault
import com.telvenor.android.presentation.utility.hideView
import com.telvenor.android.presentation.utility.showView
import com.telvenor.gopaymepublic.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class OptionalPaymentFragment : ErrorHandlingFragment() {
    private val viewModel by viewModel<SchoolViewModel>()
    private lateinit var binding: OptionalListFragmentBinding
    /**
     * Child whose fees are shown; it stays null when the arguments lack it, and fetchPayments then
     * sends an empty id.
     */
    private var paymentInfo: SchoolChildItem? = null
    override fun getViewModel(): BaseViewModel = viewModel
    private var adapter: BankAdapter? = null
    private var filterPending = false //  false = all, true = pending
    /**
     * Year sent with every payment request; replaced by the spinner selection, or emptied when the
     * placeholder is chosen.
     */
    private var academicYear: String = "2022-2023"

    fun setAcademicYear(year: String) {
        this@OptionalPaymentFragment.academicYear = year
    }

    private fun initViews() {
        // Arguments are optional, so a missing bundle or key just leaves paymentInfo null.
        arguments?.let { bundle ->
            if (bundle.containsKey(SchoolChildItem::class.simpleName)) {
                paymentInfo =
                    bundle.getParcelable(SchoolChildItem::class.simpleName)
            }
        }
        // Observers are attached before reloadData so that the year-list response is handled when
        // it arrives.
        setupToolbar()
        observeViewModel()
        setupClickListeners()
        setupRecycler()
        reloadData()
    }

    private fun setupRecycler() {
        // A tap on a row passes the fee at that row up to onBankClicked.
        adapter = BankAdapter { bank ->
            onBankClicked(bank)
        }
        binding.recyclerView.adapter = adapter
        val divider =
            DividerItemDecoration(activity, DividerItemDecoration.VERTICAL).apply {
                setDrawable(
                    ContextCompat.getDrawable(
                        requireActivity(),
                        R.drawable.divider_line
                    )!!
                )
            }
        binding.recyclerView.addItemDecoration(divider)
    }

    private fun onBankClicked(bank: CompulsoryOptionalFee) {
        // The fee is sent under its Java simple class name as the key.
        val bundle = Bundle().apply {
            putParcelable(CompulsoryOptionalFee::class.java.simpleName, bank)
        }
        (activity as HomeActivity).openFragment(6098, bundle)
    }

    private fun bindBanks(records: List<AcademicYear>) {

        // Capacity is records.size + 1 because a placeholder always sits at index 0, ahead of the
        // records.
        val banks = ArrayList<AcademicYear>(records.size + 1)
        banks.add(AcademicYear("Select Bank", "0"))
        banks.addAll(records)
        val adapter = ArrayAdapter(
            requireContext(),
            R.layout.cell_title_item_only,
            R.id.tvTitle,
            banks.toTypedArray()
        )
        binding.yearSpinner.adapter = adapter
        // The listener gets the same list the spinner shows, so a spinner position maps directly
        // to an index in banks, placeholder included.
        binding.yearSpinner.onItemSelectedListener = BankSelectionListener(banks, this)
        // Pre-select the entry marked "1"; index is shifted by the placeholder at position 0
        records.find {
            it.status == "1"
        }?.let {
            // For example, records [A, B] where B has status "1" give banks [placeholder, A, B]
            // and selection 2, and the listener then loads payments for B's year. If no record has
            // status "1", the placeholder stays at position 0.
            binding.yearSpinner.setSelection(records.indexOf(it) + 1)
        }
    }

    private fun setupClickListeners() {
        // Both images reload payments with true as the flag and differ only in the filterPending
        // value they store.
        binding.refreshImage.setOnClickListener {
            onAllClicked(it)
        }
        binding.downloadImage.setOnClickListener {
            onPendingClicked(it)
        }
        // The statement card is made visible here, whatever its visibility in the layout.
        binding.statementCard.showView()

        binding.statementCard.setOnClickListener {
            onDetailsClicked(it)
        }
    }

    private fun onAllClicked(view: View) {
        filterPending = false
        fetchPayments(true)
    }

    private fun onPendingClicked(view: View) {
        filterPending = true
        fetchPayments(true)
    }

    private fun onDetailsClicked(view: View) {
        // The child goes out under the same key that initViews reads it from.
        val bundle = Bundle().apply {
            putParcelable(SchoolChildItem::class.simpleName, paymentInfo)
        }
        (activity as HomeActivity).openFragment(6094, bundle)
    }

    private fun bindItems(records: List<CompulsoryOptionalFee>) {
        // Clearing first means each response replaces the list instead of adding to it.
        adapter?.clearItems()
        adapter?.prependItems(records)
        updateEmptyState()
    }

    private fun setupToolbar() {
        binding.toolbarMain.toolbarTitle.text = getString(R.string.optional_payment)
        binding.toolbarMain.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white)
        binding.toolbarMain.toolbar.setNavigationOnClickListener {
            onBackClicked(it)
        }
    }

    private fun onBackClicked(view: View) {
        activity?.onBackPressed()
    }

    private fun observeViewModel() {
        // Observing with viewLifecycleOwner ties delivery to the view's lifecycle, so updates stop
        // once the view is destroyed.
        viewModel.getAYearListLiveData().observe(viewLifecycleOwner) {
            onBankListChanged(it)
        }
        viewModel.getOptionalPaymentLiveData().observe(viewLifecycleOwner) {
            onItemsChanged(it)
        }
    }

    private fun onBankListChanged(it: YearListRS?) {
        // A null response is ignored, which also leaves the loading indicator showing.
        it?.let {
            hideLoading()
            bindBanks(it.records ?: emptyList())
        }
    }

    private fun onItemsChanged(it: ChildPaymentRS?) {
        it?.let {
            hideLoading()
            // Missing records or a missing optionalFee list both bind as empty, so the no-data
            // message appears.
            bindItems(it.records?.optionalFee ?: emptyList())
        }
    }

    private fun updateEmptyState() {
        // A null adapter counts as zero items and shows the no-data message.
        if ((adapter?.itemCount ?: 0) > 0) {
            binding.recyclerView.showView()
            binding.noDataFound.tvNoDataFound.hideView()
        } else {
            binding.recyclerView.hideView()
            binding.noDataFound.tvNoDataFound.showView()
        }
    }

    private fun reloadData() {
        showLoading()
        viewModel.getAYearList()
    }

    /**
     * The flag goes to getOptionalPayment unchanged; the spinner calls this with the default
     * false, and the two images call it with true.
     */
    fun fetchPayments(boolean: Boolean? = false) {
        showLoading()
        val id = paymentInfo?.childId ?: ""
        viewModel.getOptionalPayment(id, academicYear, boolean)
    }

    /**
     * Each row shows one fee with three sets of amount, paid and due values.
     */
    class BankAdapter(val clickEvent: (CompulsoryOptionalFee) -> Unit) :
        BaseListAdapter<CompulsoryOptionalFee>() {
        override fun createItemViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            return ItemViewHolder(
                ItemFeeBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )
        }

        override fun bindItem(
            holder: RecyclerView.ViewHolder,
            item: CompulsoryOptionalFee?,
            position: Int
        ) {
            (holder as? ItemViewHolder)?.run {
                item?.let {
                    bind(it, position)
                }
            }
        }

        inner class ItemViewHolder(private val binding: ItemFeeBinding) :
            RecyclerView.ViewHolder(binding.root) {
            init {
                // The selection radio is hidden for this list, and the click handler is set once
                // per holder here instead of on each bind.
                binding.rbSelected.hideView()
                binding.root.setOnClickListener {
                    onItemClicked(it)
                }
            }

            private fun onItemClicked(it: View) {
                // Reads the holder's current position at click time, so a row that has moved since
                // binding still reports the fee it now shows.
                clickEvent(getItem(absoluteAdapterPosition))
            }

            fun bind(item: CompulsoryOptionalFee, position: Int) {
                binding.run {
                    tvFeeName.text = item.feeName

                    tvFirstAmount.text = item.term1Fee?.formatAmountWithDefault()
                    // Paid and due values are turned into strings before formatting, while amounts
                    // are formatted directly; a null field leaves that cell with null text.
                    tvFirstPaid.text = item.term1Paid?.toString()?.formatAmountWithDefault()
                    tvFirstDue.text = item.term1Balance?.toString()?.formatAmountWithDefault()

                    tvSecondAmount.text = item.term2Fee?.formatAmountWithDefault()
                    tvSecondPaid.text = item.term2Paid?.toString()?.formatAmountWithDefault()
                    tvSecondDue.text = item.term2Balance?.toString()?.formatAmountWithDefault()

                    tvThirdAmount.text = item.term3Fee?.formatAmountWithDefault()
                    tvThirdPaid.text = item.term3Paid?.toString()?.formatAmountWithDefault()
                    tvThirdDue.text = item.term3Balance?.toString()?.formatAmountWithDefault()
                }

            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container; the lateinit binding must be set here
        // because every setup method reads it.
        binding = OptionalListFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }
}
