/*
 * Lists the payment log of one loan, fetched through LoansViewModel, and hands the loaded entries
 * to a print intent. initialize reads the loan from the arguments, registers an observer on
 * paymentLog, builds the list and its adapter, wires the buttons and only then requests the log.
 * Each response ends the loading state, replaces the adapter contents and switches between the
 * list and the no-data label. The refresh icon repeats the request with forceReload set, while the
 * print button sends whatever the adapter currently holds.
 */
package com.telvenor.android.presentation.home.loan.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.telvenor.android.binding.TrackingPaymentLogBinding
import com.telvenor.android.binding.TrackingPaymentLogFragmentBinding
import com.telvenor.android.model.Loan
import com.telvenor.android.model.LoansPaymentLogItem
import com.telvenor.android.model.LoansTrackingPaymentLogListRS
import com.telvenor.android.presentation.core.BaseListAdapter
import com.telvenor.android.presentation.core.ErrorHandlingFragment
import com.telvenor.android.presentation.home.loans.LoansViewModel
import com.telvenor.android.presentation.utility.ActivityIntents
import com.telvenor.android.presentation.utility.CustomLinearLayoutManager
import com.telvenor.android.presentation.utility.DateUtils
import com.telvenor.android.presentation.utility.formatAmountWithDefault
import com.telvenor.android.presentation.utility.hideView
import com.telvenor.android.presentation.utility.showView
import com.telvenor.android.presentation.utility.startFragmentDefaultRequest
import com.telvenor.gopaymepublic.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class LoanPaymentLogFragment : ErrorHandlingFragment() {

    private lateinit var binding: TrackingPaymentLogFragmentBinding

    private val loansViewModel: LoansViewModel by viewModel()

    private var loan: Loan? = null

    private var adapter: PaymentLogAdapter? = null

    private fun resolveViewModel(): LoansViewModel {
        return loansViewModel
    }

    private fun setupRecyclerView() {
        // The click callback is empty, so tapping a row has no effect.
        adapter = PaymentLogAdapter {

        }
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = CustomLinearLayoutManager(requireContext())
        val itemDecoration = DividerItemDecoration(activity, DividerItemDecoration.VERTICAL)
        // The !! throws if divider_line cannot be resolved, so that drawable must exist in the app
        // resources.
        itemDecoration.setDrawable(
            ContextCompat.getDrawable(
                requireActivity(),
                R.drawable.divider_line
            )!!
        )
        binding.recyclerView.addItemDecoration(itemDecoration)
    }

    private fun setupClickListeners() {
        binding.ivRedownload.setOnClickListener { onRefreshClicked(it) }
        binding.btnPrint.setOnClickListener { sharePaymentLog(it) }
    }

    private fun onRefreshClicked(view: View) {
        loadPaymentLog(true)
    }

    private fun sharePaymentLog(view: View) {
        // The extra needs an ArrayList, so the adapter items are copied into one; with no adapter
        // an empty list is sent.
        val logs = arrayListOf<LoansPaymentLogItem>()
        adapter?.getItems()?.let { logs.addAll(it) }

        val context = requireContext()
        val sendIntent = ActivityIntents.createPrintOptionIntent(context)
        sendIntent.putExtra(Loan::class.java.simpleName, loan)
        sendIntent.putParcelableArrayListExtra(LoansPaymentLogItem::class.java.simpleName, logs)
        startFragmentDefaultRequest(this, sendIntent)
    }

    private fun showPaymentLog(logs: List<LoansPaymentLogItem>) {
        // Clearing first makes each response replace the previous list instead of adding to it,
        // and the empty-state check runs only after the new items are in.
        adapter?.clearItems()
        adapter?.prependItems(logs)
        updateEmptyState()
    }

    private fun setupToolbar() {
        binding.llToolbarMain.tvTitle.text = getString(R.string.loan_tracking_payment_log)
        binding.llToolbarMain.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white)
        binding.llToolbarMain.toolbar.setNavigationOnClickListener { navigateBack(it) }
    }

    private fun navigateBack(view: View) {
        activity?.onBackPressed()
    }

    private fun observeViewModel() {
        // Observing with viewLifecycleOwner ties the observer to the view, so it is dropped when
        // the view is destroyed and a recreated view registers a fresh one.
        resolveViewModel().paymentLog.observe(viewLifecycleOwner) { this.handleState(it) }
    }

    private fun handleState(
        state: LoansTrackingPaymentLogListRS?
    ) {
        // A null value is ignored and the loading indicator stays visible; a response with null
        // records is shown as an empty list, which brings up the no-data label.
        state?.let { response ->
            hideLoading()
            showPaymentLog(response.records ?: emptyList())
        }
    }

    private fun updateEmptyState() {
        // A missing adapter counts as zero items.
        if ((adapter?.itemCount ?: 0) > 0) {
            binding.recyclerView.showView()
            binding.llNoDataFound.tvNoDataFound.hideView()
        } else {
            binding.recyclerView.hideView()
            binding.llNoDataFound.tvNoDataFound.showView()
        }
    }

    private fun loadPaymentLog(forceReload: Boolean) {
        showLoading()
        resolveViewModel().loadLoanPaymentLog(loan?.loanId?.toString() ?: "", forceReload)
    }

    private fun initialize() {
        setupToolbar()
        if (arguments?.containsKey(Loan::class.java.simpleName) == true) {
            loan = arguments?.getParcelable(Loan::class.java.simpleName)
            // The observer and adapter are set up before the first load so that the response has a
            // list to fill.
            observeViewModel()
            setupRecyclerView()
            setupClickListeners()
            loadPaymentLog(false)
        } else {
            activity?.onBackPressed()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TrackingPaymentLogFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialize()
    }

    override fun getViewModel(): LoansViewModel {
        return resolveViewModel()
    }

    /**
     * clickEvent receives the entry of a tapped row; the adapter itself only builds and binds
     * PaymentLogViewHolder rows.
     */
    class PaymentLogAdapter(val clickEvent: (LoansPaymentLogItem) -> Unit) :
        BaseListAdapter<LoansPaymentLogItem>() {

        override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding = TrackingPaymentLogBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return PaymentLogViewHolder(binding)
        }

        override fun bindItem(viewHolder: RecyclerView.ViewHolder, item: LoansPaymentLogItem?, position: Int) {
            // Null holders or items are skipped, and the cast holds because createItemViewHolder
            // only ever returns PaymentLogViewHolder.
            if (viewHolder != null && item != null) {
                (viewHolder as PaymentLogViewHolder).bind(item)
            }
        }

        inner class PaymentLogViewHolder(private val binding: TrackingPaymentLogBinding) :
            RecyclerView.ViewHolder(binding.root) {

            init {
                // The listener is attached once per holder and reads adapterPosition at tap time,
                // so a recycled holder reports the row it currently shows.
                binding.root.setOnClickListener {
                    onItemClick(this@PaymentLogAdapter, this, it)
                }
            }

            private fun onItemClick(
                adapter: PaymentLogAdapter,
                holder: PaymentLogViewHolder,
                view: View
            ) {
                adapter.clickEvent(adapter.getItem(holder.adapterPosition))
            }

            fun bind(item: LoansPaymentLogItem) {
                binding.tvDate.text = item.date?.let {
                    DateUtils.reformatDate(it, "dd.MM.yyyy", "dd MMMMM yyyy")
                }
                binding.tvPayment.text =
                    item.payment?.formatAmountWithDefault() ?: ""
                // Any non-zero status shows ic_right and only zero shows ic_wrong, so status 2
                // gets ic_right.
                if (item.status != 0) {
                    binding.statusIcon.setImageResource(R.drawable.ic_right)
                } else {
                    binding.statusIcon.setImageResource(R.drawable.ic_wrong)
                }
            }
        }
    }
}
