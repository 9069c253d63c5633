/*
 * Shows one tab of the user's loan applications, picked by a "status" argument, as a tappable list
 * that opens a detail screen. On view creation, the fragment reads the status and subscribes to
 * the matching LiveData. It then builds the list adapter and asks the view model to load the data,
 * showing a loading indicator. Each delivery replaces the list contents in reversed order and
 * hides the loading indicator, and the parent fragment is asked to update its tab titles. The nested
 * adapter and view holder draw each loan row and pass taps back to the fragment through a
 * callback.
 */
package com.telvenor.android.presentation.home.loandocument

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.telvenor.android.binding.FragmentAppliedLoanStatusBinding
import com.telvenor.android.binding.MyKopratifItemBinding
import com.telvenor.android.model.AppliedLoanItem
import com.telvenor.android.model.AppliedLoanItemListRS
import com.telvenor.android.model.Loan
import com.telvenor.android.presentation.core.BaseListAdapter
import com.telvenor.android.presentation.core.ErrorHandlingFragment
import com.telvenor.android.presentation.home.HomeActivity
import com.telvenor.android.presentation.home.loans.LoansViewModel
import com.telvenor.android.presentation.utility.formatAmountWithDefault
import com.telvenor.android.presentation.utility.hideView
import com.telvenor.android.presentation.utility.loadRoundedImageSimple
import com.telvenor.android.presentation.utility.showView
import com.telvenor.gopaymepublic.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class LoanApplicationsFragment : ErrorHandlingFragment() {
    private val loansViewModel: LoansViewModel by viewModel()
    /**
     * Readable from outside but only assigned here, in setupRecyclerView; it stays null until the
     * view is created.
     */
    var adapter: LoanApplicationsAdapter? = null
        private set
    private lateinit var binding: FragmentAppliedLoanStatusBinding

    /**
     * Selects which LiveData is observed and is passed to every load; it stays "1" when the
     * argument is missing or null.
     */
    private var status = "1"

    override fun getViewModel() = loansViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAppliedLoanStatusBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadInitialData()
    }

    private fun loadInitialData() {
        // The status has to be read before observeLoans runs, because that method chooses the
        // stream from it.
        if (arguments?.containsKey("status") == true) {
            status = arguments?.getString("status") ?: "1"
        }
        // Subscribing and creating the adapter come before refresh, so loaded records have an
        // observer and an adapter to go into.
        observeLoans()
        setupRecyclerView()
        refresh()
    }

    private fun onLoansReceived(list: AppliedLoanItemListRS?) {
        if (list != null) {
            if (list.records?.isNotEmpty() == true) {
                // Records are shown last-first: [A, B, C] becomes C, B, A.
                submitList(list.records?.reversed() ?: emptyList())
            } else {
                submitList(emptyList())
            }
        }
        // Hidden on every delivery, which closes the loading indicator opened in refresh.
        hideLoading()
        (parentFragment as LoanTabsFragment).updateTabTitles()
    }

    private fun setupRecyclerView() {
        // Tapped items are passed as a Parcelable under their class's simple name, the same key
        // LoanDetailFragment reads.
        adapter = LoanApplicationsAdapter {
            val bundle = Bundle()
            bundle.putParcelable(AppliedLoanItem::class.java.simpleName, it)
            // An application in progress is a running loan: its own screen (5034), with its
            // statement and payment log, opens instead of the application's detail.
            if (status == "2") bundle.putParcelable(Loan::class.java.simpleName, Loan(it.loanid, it.date, it.date, "", "",
                it.organisation, it.organisationLogo, it.loanCode, it.frequency, it.principalAmount, it.totalPayble, it.loanstatus))
            // Open the detail screen for the tapped loan
            (activity as HomeActivity).openFragment(if (status == "2") 5034 else 5048, bundle)
        }
        binding.recyclerView.adapter = adapter
        val itemDecoration = DividerItemDecoration(
            activity,
            DividerItemDecoration.VERTICAL
        )
        val horizontalDivider: Drawable = ContextCompat.getDrawable(requireActivity(), R.drawable.divider_line)!!
        itemDecoration.setDrawable(horizontalDivider)
        binding.recyclerView.addItemDecoration(itemDecoration)
    }

    private fun submitList(list: List<AppliedLoanItem>) {
        // Clearing first means the prepend fills an empty adapter, so only the newest delivery is
        // shown.
        adapter?.clearItems()
        adapter?.prependItems(list)
        updateEmptyState()
    }

    /**
     * Switches between the list and the no-data text based on how many items the adapter holds; a
     * null adapter counts as zero.
     */
    private fun updateEmptyState() {
        if ((adapter?.itemCount ?: 0) > 0) {
            binding.recyclerView.showView()
            binding.llNoDataFound.tvNoDataFound.hideView()
        } else {
            binding.recyclerView.hideView()
            binding.llNoDataFound.tvNoDataFound.showView()
        }
    }

    private fun observeLoans() {
        // Only "1", "2" and "3" attach an observer, and any other status receives no data.
        when (status) {
            "1" -> {
                loansViewModel.activeLoans.observe(viewLifecycleOwner, { this.onLoansReceived(it) })
            }
            "2" -> {
                loansViewModel.overdueLoans.observe(viewLifecycleOwner, { this.onLoansReceived(it) })
            }
            "3" -> {
                loansViewModel.closedLoans.observe(viewLifecycleOwner, { this.onLoansReceived(it) })
            }
        }
    }

    /**
     * Pass forceReload = true to ask the view model for a fresh load rather than a possibly cached
     * one.
     */
    fun refresh(forceReload: Boolean = false) {
        showLoading()
        loansViewModel.loadActiveLoans(status, forceReload)
    }

    class LoanApplicationsAdapter(val clickEvent: (AppliedLoanItem) -> Unit) :
        BaseListAdapter<AppliedLoanItem>() {

        override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            LoanViewHolder(
                MyKopratifItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )

        override fun bindItem(holder: RecyclerView.ViewHolder, item: AppliedLoanItem?, position: Int) {
            if (holder != null && item != null) {
                (holder as LoanViewHolder).bind(item)
            }
        }

        inner class LoanViewHolder(private val itemBinding: MyKopratifItemBinding) :
            RecyclerView.ViewHolder(itemBinding.root) {

            init {
                // The listener is set once per holder and looks up the item by its current
                // position at tap time, so recycled holders report the right loan.
                itemBinding.root.setOnClickListener { clickEvent(getItem(adapterPosition)) }
            }

            fun bind(item: AppliedLoanItem) {
                // A null logo is passed as an empty string, with the square placeholder as the
                // fallback image.
                itemBinding.image.loadRoundedImageSimple(
                    item.organisationLogo ?: "",
                    R.drawable.icn_placeholder_square
                )
                itemBinding.orgName.text = item.organisation
                // Builds "frequency, amount", for example "Monthly, " followed by the formatted
                // principal.
                itemBinding.accountId.text = "${item.frequency}, ${item.principalAmount.orEmpty().formatAmountWithDefault()}"
                itemBinding.joinDate.text = "${item.loanCode}, ${item.interest}%"
            }
        }
    }
}
