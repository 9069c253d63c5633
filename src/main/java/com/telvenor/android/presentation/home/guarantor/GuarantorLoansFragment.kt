/*
 * Shows one tab of loans the user guarantees, filtered by a status string taken from the fragment
 * arguments. initialize picks the view model LiveData that matches that status, attaches the list
 * adapter, then asks the view model to load. Each response flows through handleLoanResponse into
 * the adapter and switches between the list and the no-data text. Loading is shown before each
 * request and hidden when any response arrives, even a null one, and then the parent fragment
 * refreshes its tab titles. Tapping a row hands the loan to HomeActivity in a Bundle.
 */
package com.telvenor.android.presentation.home.guarantor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.telvenor.android.binding.FragmentAppliedLoanStatusBinding
import com.telvenor.android.binding.MyCollectionItemBinding
import com.telvenor.android.model.LoanItemForGuarantor
import com.telvenor.android.model.LoanItemForGuarantorListRS
import com.telvenor.android.presentation.core.BaseListAdapter
import com.telvenor.android.presentation.core.ErrorHandlingFragment
import com.telvenor.android.presentation.home.HomeActivity
import com.telvenor.android.presentation.home.loans.LoansViewModel
import com.telvenor.android.presentation.utility.formatAmountWithDefault
import com.telvenor.android.presentation.utility.hideView
import com.telvenor.android.presentation.utility.loadRoundedImageSimple
import com.telvenor.android.presentation.utility.showView
import org.koin.androidx.viewmodel.ext.android.viewModel

class GuarantorLoansFragment : ErrorHandlingFragment() {

    private lateinit var binding: FragmentAppliedLoanStatusBinding

    // View model resolved lazily from the dependency container with no parameters
    private val loansViewModel: LoansViewModel by viewModel()
    /**
     * The status is sent to loadGuarantorApprovals and also picks which LiveData to observe. It
     * stays "1" when the arguments lack the key or hold null under it.
     */
    private var status: String = "1"
    /**
     * This stays null until setupAdapter runs, and the adapter?. calls do nothing before then.
     */
    private var adapter: GuarantorLoanAdapter? = null

    override fun getViewModel(): LoansViewModel = loansViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAppliedLoanStatusBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialize()
    }

    /**
     * Observers are registered before refreshLoans starts a load, so its result is not missed. The
     * adapter exists before any response can reach submitLoans.
     */
    private fun initialize() {
        // Get the status from arguments
        arguments?.let {
            if (it.containsKey("status")) {
                status = it.getString("status") ?: "1"
            }
        }

        observeLoans()
        setupAdapter()
        refreshLoans()
    }

    /**
     * A null response leaves the list untouched, but loading is still hidden and the titles are
     * still updated. The cast requires this fragment to be a child of
     * GuarantorApprovalFragment, or it throws ClassCastException.
     */
    private fun handleLoanResponse(response: LoanItemForGuarantorListRS?) {
        response?.let {
            submitLoans(it.records ?: emptyList())
        }
        hideLoading()

        (parentFragment as GuarantorApprovalFragment).updateTabTitles()
    }

    /**
     * Each call shows loading and reloads for the current status. The result arrives through the
     * observer registered in observeLoans, not as a return value.
     */
    fun refreshLoans(forceFetch: Boolean = false) {
        showLoading()
        loansViewModel.loadGuarantorApprovals(status)
    }

    private fun setupAdapter() {
        // The loan is stored under a key equal to the class simple name, so the screen opened by
        // openFragment must read it with that same key.
        adapter = GuarantorLoanAdapter { loan ->
            val bundle = Bundle()
            bundle.putParcelable(LoanItemForGuarantor::class.java.simpleName, loan)
            (activity as HomeActivity).openFragment(5050, bundle)
        }

        binding.recyclerView.adapter = adapter

        val divider = DividerItemDecoration(activity, DividerItemDecoration.VERTICAL)
        val drawable = ContextCompat.getDrawable(requireActivity(), com.telvenor.gopaymepublic.R.drawable.divider_line)
        divider.setDrawable(drawable!!)
        binding.recyclerView.addItemDecoration(divider)
    }

    /**
     * Null records were already turned into an empty list, and that ends with the no-data text
     * shown.
     */
    private fun submitLoans(records: List<LoanItemForGuarantor>) {
        adapter?.clearItems()
        adapter?.prependItems(records)
        updateEmptyState()
    }

    private fun observeLoans() {
        // Only "1", "2" and "3" get an observer. Any other status registers none, so its load
        // never reaches handleLoanResponse and loading stays shown.
        when (status) {
            "1" -> {
                loansViewModel.pendingApprovals.observe(viewLifecycleOwner) { response ->
                    onStatusOneLoans(response)
                }
            }

            "2" -> {
                loansViewModel.approvedApprovals.observe(viewLifecycleOwner) { response ->
                    onStatusTwoLoans(response)
                }
            }

            "3" -> {
                loansViewModel.rejectedApprovals.observe(viewLifecycleOwner) { response ->
                    onStatusThreeLoans(response)
                }
            }
        }
    }

    private fun onStatusOneLoans(response: LoanItemForGuarantorListRS?) {
        // Handle loading completion
        handleLoanResponse(response)
    }


    private fun onStatusTwoLoans(response: LoanItemForGuarantorListRS?) {
        // Handle loading completion
        handleLoanResponse(response)
    }


    private fun onStatusThreeLoans(response: LoanItemForGuarantorListRS?) {
        // Handle loading completion
        handleLoanResponse(response)
    }

    /**
     * With no adapter the count is taken as 0, so the no-data text shows. After each call exactly
     * one of the list and the text is visible.
     */
    private fun updateEmptyState() {
        val itemCount = adapter?.itemCount ?: 0
        if (itemCount > 0) {
            binding.recyclerView.showView()
            binding.llNoDataFound.tvNoDataFound.hideView()
        } else {
            binding.recyclerView.hideView()
            binding.llNoDataFound.tvNoDataFound.showView()
        }
    }

    fun getAdapter(): GuarantorLoanAdapter? = adapter

    /**
     * This adapter builds its rows on BaseListAdapter, and clickEvent receives the loan at the
     * tapped position.
     */
    class GuarantorLoanAdapter(
        val clickEvent: (LoanItemForGuarantor) -> Unit
    ): BaseListAdapter<LoanItemForGuarantor>() {

        override fun createItemViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder = LoanViewHolder(
            MyCollectionItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

        override fun bindItem(
            holder: RecyclerView.ViewHolder,
            item: LoanItemForGuarantor?,
            position: Int
        ) {
            // Null holders or items are skipped, and the row keeps whatever it showed before.
            if (holder != null && item != null) {
                (holder as LoanViewHolder).bind(item)
            }
        }

        inner class LoanViewHolder(
            private val itemBinding: MyCollectionItemBinding
        ) : RecyclerView.ViewHolder(itemBinding.root) {

            /**
             * The listener is set once per holder rather than in bind. The position is read at tap
             * time, so a recycled holder reports its current row. Being an inner class gives it
             * access to clickEvent and getItem.
             */
            init {
                itemBinding.root.setOnClickListener {
                    clickEvent(getItem(adapterPosition))
                }
            }

            fun bind(item: LoanItemForGuarantor) {
                itemBinding.image.loadRoundedImageSimple(
                    image = item.photo ?: "",
                    placeholder = com.telvenor.gopaymepublic.R.drawable.icn_placeholder_square
                )
                // A present first name gets a trailing space before the surname, and a missing
                // surname adds nothing. So a first name A with no surname shows "A ".
                itemBinding.orgName.text = "${item.firstName?.plus(" ").orEmpty()}${item.surname.orEmpty()}"
                itemBinding.accountId.text = item.tel
                itemBinding.joinDate.text = item.loanCode
                itemBinding.month.text = "Loan Guaranty : ${item.loanGuaranty?.formatAmountWithDefault()}"
            }
        }
    }
}
