/*
 * Lists the payment log of one savings item, and lets the user refresh it or hand the current rows
 * to a print-options screen. initialize reads the SavingsItem argument, registers an observer on
 * the view model's paymentLogLiveData, builds the list and buttons, then requests the log. Each
 * non-null response hides the loading state, replaces the adapter contents and switches between
 * the list and the no-data text. Without the argument, the fragment backs out and none of this is
 * set up. PaymentLogAdapter renders each PaymentLog as a date, an amount and a success or failure
 * icon.
 */
package com.telvenor.android.presentation.home.savings.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.telvenor.android.binding.TrackingPaymentLogBinding
import com.telvenor.android.binding.TrackingPaymentLogFragmentBinding
import com.telvenor.android.model.PaymentLog
import com.telvenor.android.model.SavingsItem
import com.telvenor.android.model.TrackingPaymentLogListRS
import com.telvenor.android.presentation.core.BaseListAdapter
import com.telvenor.android.presentation.core.ErrorHandlingFragment
import com.telvenor.android.presentation.home.savings.SavingsViewModel
import com.telvenor.android.presentation.utility.ActivityIntents
import com.telvenor.android.presentation.utility.CustomLinearLayoutManager
import com.telvenor.android.presentation.utility.DateUtils
import com.telvenor.android.presentation.utility.formatAmountWithDefault
import com.telvenor.android.presentation.utility.hideView
import com.telvenor.android.presentation.utility.showView
import com.telvenor.android.presentation.utility.startFragmentDefaultRequest
import com.telvenor.gopaymepublic.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class PaymentLogFragment : ErrorHandlingFragment() {

    /**
     * Koin supplies this instance, and it is also what getViewModel hands to the base class.
     */
    private val savingsViewModel: SavingsViewModel by viewModel()
    private lateinit var binding: TrackingPaymentLogFragmentBinding
    private var savingDetail: SavingsItem? = null
    private var adapter: PaymentLogAdapter? = null

    private fun setupRecyclerView() {
        // Payment log rows have no click action
        adapter = PaymentLogAdapter {}
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = CustomLinearLayoutManager(requireContext())
        val decoration = DividerItemDecoration(activity, DividerItemDecoration.VERTICAL)
        val drawable = ContextCompat.getDrawable(requireActivity(), R.drawable.divider_line)!!
        decoration.setDrawable(drawable)
        binding.recyclerView.addItemDecoration(decoration)
    }

    private fun setupButtons() {
        binding.ivRedownload.setOnClickListener(::onRefreshClick)
        binding.btnPrint.setOnClickListener(::onExportClick)
    }

    private fun onRefreshClick(view: View) = fetchPaymentLogs(true)

    private fun onExportClick(view: View) {
        // The rows are copied into a new ArrayList because the parcelable array list extra needs
        // that type; with no adapter the list is empty. The item and the rows go under their
        // classes' simple-name keys.
        val items = ArrayList<PaymentLog>(adapter?.getItems().orEmpty())
        val intent = ActivityIntents.createPrintOptionIntent(requireContext()).apply {
            putExtra(SavingsItem::class.java.simpleName, savingDetail)
            putParcelableArrayListExtra(PaymentLog::class.java.simpleName, items)
        }
        startFragmentDefaultRequest(intent)
    }

    private fun showPaymentLogs(logs: List<PaymentLog>) {
        // Clearing first makes each response start from an emptied adapter, so a refresh does not
        // stack new rows onto the ones already shown.
        adapter?.clearItems()
        adapter?.prependItems(logs)
        toggleEmptyState()
    }

    private fun setupToolbar() {
        binding.llToolbarMain.tvTitle.text = getString(R.string.saving_tracking_payment_log)
        binding.llToolbarMain.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white)
        binding.llToolbarMain.toolbar.setNavigationOnClickListener(::navigateBack)
    }

    private fun navigateBack(view: View) = activity?.onBackPressed()

    /**
     * The observer is bound to viewLifecycleOwner, so it is dropped along with the view and
     * registered again on the next initialize.
     */
    private fun observeViewModel() = savingsViewModel.paymentLogLiveData.observe(viewLifecycleOwner, ::onPaymentLogsLoaded)

    /**
     * A null emission is ignored entirely, hideLoading included. A response whose records are null
     * is shown as an empty list.
     */
    private fun onPaymentLogsLoaded(response: TrackingPaymentLogListRS?) = response?.let {
        hideLoading()
        showPaymentLogs(it.records.orEmpty())
    }

    /**
     * A missing adapter counts as zero items, so the no-data text is shown.
     */
    private fun toggleEmptyState() = if ((adapter?.itemCount ?: 0) > 0) {
        binding.recyclerView.showView()
        binding.llNoDataFound.tvNoDataFound.hideView()
    } else {
        binding.recyclerView.hideView()
        binding.llNoDataFound.tvNoDataFound.showView()
    }

    /**
     * The first load passes false for showProgress and the refresh icon passes true; showLoading
     * runs either way. The saving id is sent as a string.
     */
    private fun fetchPaymentLogs(showProgress: Boolean) {
        showLoading()
        savingsViewModel.loadPaymentLog(savingDetail?.savingId?.toString().orEmpty(), showProgress)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = TrackingPaymentLogFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialize()
    }

    override fun getViewModel(): SavingsViewModel {
        return savingsViewModel
    }

    private fun initialize() {
        setupToolbar()
        if (arguments?.containsKey(SavingsItem::class.java.simpleName) == true) {
            savingDetail = arguments?.getParcelable(SavingsItem::class.java.simpleName)
            observeViewModel()
            setupRecyclerView()
            setupButtons()
            fetchPaymentLogs(false)
        } else activity?.onBackPressed()
    }

    class PaymentLogAdapter(
        val clickEvent: (log: PaymentLog) -> Unit
    ) : BaseListAdapter<PaymentLog>() {

        override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            PaymentLogViewHolder(TrackingPaymentLogBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun bindItem(holder: RecyclerView.ViewHolder, item: PaymentLog?, position: Int) {
            // Null items are skipped. The cast holds because createItemViewHolder only
            // ever creates a PaymentLogViewHolder.
            if (item != null) (holder as PaymentLogViewHolder).bindItem(item)
        }

        /**
         * The position is read at click time rather than bind time, so the click maps to the row's
         * current place in the adapter.
         */
        private fun onItemClicked(holder: PaymentLogViewHolder, view: View) = clickEvent(getItem(holder.adapterPosition))

        inner class PaymentLogViewHolder(private val binding: TrackingPaymentLogBinding) : RecyclerView.ViewHolder(binding.root) {

            init {
                binding.root.setOnClickListener { onItemClicked(this, it) }
            }

            fun bindItem(item: PaymentLog) {
                // Log dates are parsed as dd.MM.yyyy, unlike the yyyy-MM-dd dates on the detail
                // screen, and a null date leaves the text null.
                binding.tvDate.text = item.date?.let { DateUtils.reformatDate(it, "dd.MM.yyyy", "dd MMMMM yyyy") }
                // A null payment becomes empty text here instead of null.
                binding.tvPayment.text = item.payment?.formatAmountWithDefault().orEmpty()
                // Only a status of exactly 0 is shown as failed
                if (item.status != 0) binding.statusIcon.setImageResource(R.drawable.ic_right)
                else binding.statusIcon.setImageResource(R.drawable.ic_wrong)
            }
        }
    }
}
