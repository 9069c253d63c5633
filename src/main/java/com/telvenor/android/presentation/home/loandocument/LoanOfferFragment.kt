/*
 * Lists the user's kopratif records in a single-choice list and sends the user on to the next loan
 * screen. On view creation it sets up the toolbar, observes `LoansViewModel.kopratifData`, builds
 * the adapter and requests the list, keeping a loader up until a non-null response arrives. Each
 * response replaces the whole list and switches between the list and a no-data label. The adapter
 * keeps one selected position. The apply button reads that position and opens one of two fragments
 * depending on the record's `loansCondition`. The callback given to the adapter opens a third
 * fragment with the record it receives.
 */
package com.telvenor.android.presentation.home.loandocument

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.telvenor.android.binding.FragmentApplyforloanKopratifSelectionBinding
import com.telvenor.android.binding.KopratifItemSelectionBinding
import com.telvenor.android.model.MyKopratif
import com.telvenor.android.model.MyKopratifListRS
import com.telvenor.android.presentation.core.BaseListAdapter
import com.telvenor.android.presentation.core.BaseViewModel
import com.telvenor.android.presentation.core.ErrorHandlingFragment
import com.telvenor.android.presentation.home.HomeActivity
import com.telvenor.android.presentation.home.loans.LoansViewModel
import com.telvenor.android.presentation.utility.DebugLog
import com.telvenor.android.presentation.utility.hideView
import com.telvenor.android.presentation.utility.isNetworkAvailable
import com.telvenor.android.presentation.utility.loadRoundedImageSimple
import com.telvenor.android.presentation.utility.openWirelessSettings
import com.telvenor.android.presentation.utility.showToast
import com.telvenor.android.presentation.utility.showView
import com.telvenor.gopaymepublic.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class LoanOfferFragment : ErrorHandlingFragment() {
    /**
     * Resolved through Koin's `viewModel` delegate, so the instance is scoped to this fragment
     * rather than shared with the activity.
     */
    private val loansViewModel: LoansViewModel by viewModel()

    override fun getViewModel(): BaseViewModel? = loansViewModel

    /**
     * Assigned in `onCreateView`. Reading it before then throws because it is `lateinit`.
     */
    private lateinit var binding: FragmentApplyforloanKopratifSelectionBinding
    /**
     * Null until `setupRecycler` runs. Every use goes through safe calls, so before that point
     * list updates do nothing and the item count reads as 0.
     */
    private var adapter: LoanOfferAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentApplyforloanKopratifSelectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun initViews() {
        setupToolbar()
        observeViewModel()
        setupClickListeners()
        setupRecycler()
        // The fetch is started last, after the observer and adapter exist. It passes `true` as the
        // `centralized` flag.
        fetchLoans(true)
    }

    private fun setupClickListeners() {
        binding.btnAddNew.setOnClickListener(this::onApplyClicked)
        binding.ivRedownload.setOnClickListener(this::onRetryClicked)
    }

    private fun setupRecycler() {
        // The record is stored under the simple class name of `MyKopratif`, so the receiving
        // fragment must read it back with the same key.
        adapter = LoanOfferAdapter { item ->
            val bundle = Bundle().apply {
                putParcelable(MyKopratif::class.java.simpleName, item)
            }
            (activity as HomeActivity).openFragment(50451, bundle)
        }

        binding.recyclerView.adapter = adapter

        val divider = DividerItemDecoration(activity, DividerItemDecoration.VERTICAL)
        val drawable =
            ContextCompat.getDrawable(requireActivity(), R.drawable.divider_line)
        // `!!` throws if `getDrawable` returns null for `divider_line`, rather than adding a
        // divider with no drawable.
        divider.setDrawable(drawable!!)

        binding.recyclerView.addItemDecoration(divider)
    }

    private fun observeViewModel() {
        // Bound to `viewLifecycleOwner`, so the observer is dropped when the view is destroyed and
        // registered again on the next `onViewCreated`.
        loansViewModel.kopratifData.observe(viewLifecycleOwner) { loans ->
            onLoansChanged(loans)
        }
    }

    /**
     * A null response is ignored, so the loader stays visible. A response whose `records` is null
     * is shown as an empty list, which brings up the no-data label.
     */
    private fun onLoansChanged(loans: MyKopratifListRS?) {
        if (loans != null) {
            hideLoading()
            val kopratifList = loans.records
            showLoans(kopratifList ?: emptyList())
        }
    }

    private fun showLoans(kopratifList: List<MyKopratif>) {
        // Clearing and then prepending replaces the whole list with the latest response rather
        // than merging it with rows already shown.
        adapter?.clearItems()
        adapter?.prependItems(kopratifList)
        updateEmptyState()
    }

    /**
     * With 0 items, for example, the recycler is hidden and the no-data text is shown. With 3
     * items the opposite happens.
     */
    private fun updateEmptyState() {
        val listSize = adapter?.itemCount ?: 0
        if (listSize > 0) {
            binding.recyclerView.showView()
            binding.llNoDataFound.tvNoDataFound.hideView()
        } else {
            binding.recyclerView.hideView()
            binding.llNoDataFound.tvNoDataFound.showView()
        }
    }

    private fun onApplyClicked(view: View) {
        proceedWithSelectedOffer()
    }

    /**
     * With a network connection the list is fetched again behind the loader. Without one, only the
     * wireless settings screen opens. If the fragment has no context, nothing happens.
     */
    private fun onRetryClicked(view: View) {
        context?.let {
            if (it.isNetworkAvailable()) {
                fetchLoans(true)
            } else {
                it.openWirelessSettings()
            }
        }
    }

    /**
     * The flag is passed unchanged to `loadKopratifList`, and every call in this class passes
     * `true`.
     */
    private fun fetchLoans(centralized: Boolean) {
        showLoading()
        loansViewModel.loadKopratifList(centralized)
    }

    private fun setupToolbar() {
        binding.llToolbarMain.tvTitle.text = getString(R.string.apply_for_a_loan)
        binding.llToolbarMain.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white)
        binding.llToolbarMain.toolbar.setNavigationOnClickListener(this::onToolbarBackClicked)
    }

    private fun proceedWithSelectedOffer() {
        val offerAdapter = adapter

        // -1 is the adapter's "nothing chosen" value, so the user gets a validation toast and the
        // method stops.
        if (offerAdapter?.selectedPosition == -1) {
            context?.let { it.showToast(getString(R.string.validation_kopratif)) }
            return
        }

        // If the adapter is null, the check above is false and `loanItem` ends up null, so the
        // click does nothing.
        val loanItem = offerAdapter?.getItem(offerAdapter.selectedPosition)
        if (loanItem != null) {
            DebugLog.logDebug("Loan Condition : ${loanItem.loansCondition}")

            val bundle = Bundle().apply {
                putParcelable(MyKopratif::class.java.simpleName, loanItem)
            }

            // `contentEquals` is called through `?.`, so a null `loansCondition` falls into the
            // manual branch. The automatic branch opens its fragment without the bundle, so the
            // chosen record is not passed along there.
            if (loanItem.loansCondition?.contentEquals("1") == true) {//Automatic
                DebugLog.logDebug("Loan Condition : Automatic")
                (activity as HomeActivity).openFragment(50471)
            } else {//Manual
                DebugLog.logDebug("Loan Condition : Manual")
                (activity as HomeActivity).openFragment(5053, bundle)
            }
        }
    }

    private fun onToolbarBackClicked(view: View) {
        activity?.onBackPressed()
    }

    class LoanOfferAdapter(private val clickEvent: ((MyKopratif) -> Unit)) :
        BaseListAdapter<MyKopratif>() {

        /**
         * One index shared by every view holder. The value -1 means no row is selected.
         */
        var selectedPosition: Int = -1

        override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding = KopratifItemSelectionBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return LoanOfferViewHolder(binding)
        }

        /**
         * Binding is skipped when either the holder or the item is null.
         */
        override fun bindItem(holder: RecyclerView.ViewHolder, item: MyKopratif?, position: Int) {
            if (holder != null && item != null) {
                (holder as LoanOfferViewHolder).bind(item, position)
            }
        }

        inner class LoanOfferViewHolder(private val itemBinding: KopratifItemSelectionBinding) :
            RecyclerView.ViewHolder(itemBinding.root) {
            fun bind(item: MyKopratif, position: Int) {
                itemBinding.image.loadRoundedImageSimple(
                    item.organisationLogo.orEmpty(), 
                    R.drawable.icn_placeholder_square
                )
                itemBinding.orgNameText.text = item.organisationName
                itemBinding.accountIdText.text = item.accountId
                itemBinding.joinDateText.text = item.joinDate

                // Only the row whose bound position equals the shared index shows as checked. For
                // example, with `selectedPosition` 2, only position 2 is selected.
                itemBinding.checkBoxImage.isSelected = (selectedPosition == position)
            }

            init {
                // The listener is attached once per holder because holders are reused.
                // `adapterPosition` is read at click time so it reflects the row the holder
                // currently shows. `notifyDataSetChanged` then rebinds every row, which unchecks
                // the previously selected one.
                itemBinding.checkBoxImage.setOnClickListener {
                    selectedPosition = adapterPosition
                    notifyDataSetChanged()
                }
            }
        }
    }
}
