/*
 * Shows a child's compulsory fee statement for one academic year, using a list of fee items and a
 * term-by-term payment panel. Setup reads the child from the fragment arguments, then asks the
 * view model for the academic years; once they arrive, the year spinner picks a default year, and
 * its listener requests that year's statement. When the statement arrives, the list is refilled
 * and the first fee item's payment detail is shown in the panel. The two icon buttons request the
 * statement again with refresh set, and tapping a list row or the statement card opens another
 * screen through HomeActivity.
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
import com.google.gson.Gson
import com.telvenor.android.binding.CompulsoryListBinding
import com.telvenor.android.binding.ItemTermBinding
import com.telvenor.android.model.AcademicYear
import com.telvenor.android.model.ChildPaymentRS
import com.telvenor.android.model.CompulsoryOptionalFee
import com.telvenor.android.model.PaymentDetail
import com.telvenor.android.model.SchoolChildItem
import com.telvenor.android.model.YearListRS
import com.telvenor.android.presentation.core.BaseListAdapter
import com.telvenor.android.presentation.core.BaseViewModel
import com.telvenor.android.presentation.core.ErrorHandlingFragment
import com.telvenor.android.presentation.home.HomeActivity
import com.telvenor.android.presentation.utility.formatAmountWithDefault
import com.telvenor.android.presentation.utility.hideView
import com.telvenor.android.presentation.utility.loadImageSimple
import com.telvenor.android.presentation.utility.showView
import com.telvenor.gopaymepublic.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class StatementFragment : ErrorHandlingFragment() {

    private val viewModel by viewModel<SchoolViewModel>()
    override fun getViewModel(): BaseViewModel = viewModel
    private lateinit var binding: CompulsoryListBinding
    /**
     * Child taken from the arguments; its childId keys every statement request, with an empty
     * string sent if it is null.
     */
    private var statement : SchoolChildItem?=null
    /**
     * Year sent with each statement request; the spinner listener overwrites it, and clears it to
     * an empty string when the placeholder row is picked.
     */
    private var selectedYear = "2022-2023"
    private var showCurrentTermOnly = false
    private var adapter : TermAdapter?=null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CompulsoryListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    /**
     * The order matters: observers must be registered before loadData, so the year list that
     * loadData requests has a listener to reach.
     */
    private fun setupViews() {
        if (arguments?.containsKey(SchoolChildItem::class.simpleName) == true){
            statement = arguments?.getParcelable(SchoolChildItem::class.simpleName)
        }
        setupToolbar()
        observeViewModel()
        setupClickListeners()
        setupRecyclerView()

        loadData()
    }

    private fun setupRecyclerView() {
        // A row tap passes the tapped fee item to HomeActivity.openFragment, parcelled under the
        // simple class name of CompulsoryOptionalFee.
        adapter = TermAdapter{
            val bundle = Bundle()
            bundle.putParcelable(CompulsoryOptionalFee::class.java.simpleName,it)
            (activity as HomeActivity).openFragment(6098,bundle)
        }
        binding.recyclerView.adapter = adapter
        val itemDecoration = DividerItemDecoration(activity, DividerItemDecoration.VERTICAL)
        itemDecoration.setDrawable(
            ContextCompat.getDrawable(requireActivity(), R.drawable.divider_line)!!
        )
        binding.recyclerView.addItemDecoration(itemDecoration)
    }

    private fun setupYearSpinner(years: List<AcademicYear>) {
        // Index 0 is a placeholder with year "0", so each real year sits one position later in the
        // spinner than in the years list.
        val yearOptions = mutableListOf<AcademicYear>()
        yearOptions.add(AcademicYear("Select AYear", "0"))
        yearOptions.addAll(years)
        val adapter = ArrayAdapter(
            requireContext(),
            R.layout.cell_title_item_only,
            R.id.tvTitle,
            yearOptions.toTypedArray()
        )
        binding.spinnerAYear.adapter = adapter
        // The listener gets the same list the spinner shows, including the placeholder, so its
        // positions match the spinner's positions.
        binding.spinnerAYear.onItemSelectedListener = YearSpinnerListener(yearOptions,this)

        ///select current year by default
        val selectedYear = years.firstOrNull { it.status == "1" }
        if (selectedYear != null){
            // Adds one to skip the placeholder: if years is [A, B] and only B has status "1",
            // indexOf gives 1 and the spinner selects position 2.
            val index = years.indexOf(selectedYear) + 1
            binding.spinnerAYear.setSelection(index)
        }
    }

    private fun setupClickListeners() {
        binding.ivRefresh.setOnClickListener(this::onAllTermsClick)
        binding.ivDownload.setOnClickListener(this::onCurrentTermClick)
        // The statement card is made visible here, then wired to open the statement screen.
        showView(binding.cardViewStatement)
        binding.cardViewStatement.setOnClickListener(this::onStatementClick)
    }

    private fun onStatementClick(view: View) {
        val bundle = Bundle()
        bundle.putParcelable(SchoolChildItem::class.simpleName,statement)
        (activity as HomeActivity).openFragment(6094,bundle)
    }

    /**
     * Both buttons pass refresh = true, unlike the request the spinner makes, which uses the
     * default false.
     */
    private fun onAllTermsClick(view: View) {
        showCurrentTermOnly = false
        requestStatement(true)
    }
    private fun onCurrentTermClick(view: View) {
        showCurrentTermOnly = true
        requestStatement(true)
    }

    /**
     * feeDetails holds JSON that Gson parses into PaymentDetail. If it is null, the panel stays
     * hidden. If it is an empty string, the panel is shown but its fields keep their earlier
     * values.
     */
    private fun bindTermDetail(item : CompulsoryOptionalFee){
        val detail = item.feeDetails
        if (detail != null){
            showView(binding.llContent)
            if (detail.isNotEmpty()) {
                val paymentDetail =  Gson().fromJson(detail,PaymentDetail::class.java)
                // Each term gets a fee, a balance and a paid amount, formatted through
                // formatAmountWithDefault, plus an icon that falls back to the square placeholder.
                binding.tvTerm1.text = paymentDetail.term1.toString().formatAmountWithDefault()
                binding.tvTerm2.text = paymentDetail.term2.toString().formatAmountWithDefault()
                binding.tvTerm3.text = paymentDetail.term3.toString().formatAmountWithDefault()

                binding.tvTerm1Balance.text = paymentDetail.term1Balance.toString().formatAmountWithDefault()
                binding.tvTerm2Balance.text = paymentDetail.term2Balance.toString().formatAmountWithDefault()
                binding.tvTerm3Balance.text = paymentDetail.term3Balance.toString().formatAmountWithDefault()

                binding.tvTerm1Paid.text = paymentDetail.term1Paid.toString().formatAmountWithDefault()
                binding.tvTerm2Paid.text = paymentDetail.term2Paid.toString().formatAmountWithDefault()
                binding.tvTerm3Paid.text = paymentDetail.term3Paid.toString().formatAmountWithDefault()

                binding.ivTerm1.loadImageSimple(paymentDetail.term1Icon ?:"", R.drawable.icn_placeholder_square)
                binding.ivTerm2.loadImageSimple(paymentDetail.term2Icon ?:"", R.drawable.icn_placeholder_square)
                binding.ivTerm3.loadImageSimple(paymentDetail.term3Icon ?:"", R.drawable.icn_placeholder_square)
            }
        }
    }

   /**
    * Clears the list and then prepends, so the adapter holds only the newest statement's items,
    * never items merged from an earlier year.
    */
   private fun updateTermList(list: List<CompulsoryOptionalFee>) {
        adapter?.clearItems()
       adapter?.prependItems(list)
        updateEmptyState()
    }

    private fun setupToolbar() {
        binding.toolbarMain.tvTitle.text = getString(R.string.compulsory_payment)
        binding.toolbarMain.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white)
        binding.toolbarMain.toolbar.setNavigationOnClickListener(this::onToolbarBackClick)
    }

    private fun onToolbarBackClick(view: View) {
        activity?.onBackPressed()
    }

    private fun observeViewModel() {
        viewModel.getAYearListLiveData().observe(
            viewLifecycleOwner,
            this::onYearsLoaded
        )

        viewModel.getCompulsoryPaymentLiveData().observe(
            viewLifecycleOwner,
            this::onStatementLoaded
        )
    }

    /**
     * Nothing happens for a null response; a non-null one ends the loading state and builds the
     * spinner, with an empty list if records is null.
     */
    private fun onYearsLoaded(data: YearListRS?) {
        data?.let {
            hideLoading()
            setupYearSpinner(
                it.records ?: emptyList()
            )
        }
    }

    /**
     * The panel is hidden first and shown again only if the first fee item has feeDetails, so a
     * previous year's detail is not left on screen.
     */
    private fun onStatementLoaded(data: ChildPaymentRS?) {
        data?.let {
            hideLoading()
            updateTermList(data.records?.cpayInfo ?: emptyList())
            hideView(binding.llContent)


            if (data.records?.cpayInfo?.isNotEmpty() == true){
                val t = data.records?.cpayInfo?.first()
                t?.let { bindTermDetail(it) }
            }
        }
    }

    /**
     * Shows the list when the adapter has at least one item, and otherwise shows the no-data text;
     * a null adapter counts as zero items.
     */
    private fun updateEmptyState() {
        if ((adapter?.itemCount ?: 0) > 0) {
            showView(binding.recyclerView)
            hideView(binding.llNoDataFound.tvNoDataFound)
        } else {
            hideView(binding.recyclerView)
            showView(binding.llNoDataFound.tvNoDataFound)
        }
    }

    private fun loadData() {
        showLoading()
        viewModel.getAYearList()
    }

    /**
     * Every call shows the loading state, and it ends in onStatementLoaded once the view model
     * publishes a non-null result.
     */
    private fun requestStatement(refresh: Boolean? = false) {
        showLoading()
        viewModel.getCompulsoryPayment(statement?.childId ?:"",selectedYear, refresh)
    }

    class TermAdapter(
        val clickEvent:(CompulsoryOptionalFee) -> Unit
    ) : BaseListAdapter<CompulsoryOptionalFee>(){
        override fun bindItem(
            viewHolder: RecyclerView.ViewHolder,
            item: CompulsoryOptionalFee?,
            position: Int
        ) {
            if (viewHolder == null || item == null) return
            // The cast holds because createItemViewHolder only creates TermViewHolder.
            val h = viewHolder as TermViewHolder
            h.bindItem(item)
        }

        override fun createItemViewHolder(group: ViewGroup, layoutType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(group.context)
            val binding =  ItemTermBinding.inflate(inflater,group,false)
            return TermViewHolder(binding)
        }

        inner class TermViewHolder(
            private val binding: ItemTermBinding
        ) : RecyclerView.ViewHolder(binding.root){

            init {
                binding.root.setOnClickListener {
                    // Reads the item at the holder's current adapter position at tap time, so a
                    // row that moved after binding still reports its own item.
                    clickEvent.invoke(getItem(absoluteAdapterPosition))
                }
            }

            fun bindItem(item: CompulsoryOptionalFee) {
                binding.tvFeeName.text = item.feeName
                // Each term line puts a fixed label in front of the formatted fee amount.
                binding.tvTerm1.text = "Term1 : ${item.term1Fee?.formatAmountWithDefault()}"
                binding.tvTerm2.text = "Term2 : ${item.term2Fee?.formatAmountWithDefault()}"
                binding.tvTerm3.text = "Term3 : ${item.term3Fee?.formatAmountWithDefault()}"
            }
        }
    }

    class YearSpinnerListener(
        private val years: List<AcademicYear>,
        private val fragment: StatementFragment
    ): AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            // Position 0 is the placeholder: it clears the year and sends no request. A real year
            // sets the fragment's year and requests with refresh false. An entry with a null year
            // sends an empty string.
            if (position > 0) {
                val selectedYear = years[position]
                fragment.selectedYear = selectedYear.year ?: ""
                fragment.requestStatement()
            } else {
                fragment.selectedYear = ""
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
            // Do nothing
        }
    }
}
