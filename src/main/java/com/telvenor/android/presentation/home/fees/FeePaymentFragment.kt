/*
 * Lets a user choose an academic year, a fee type and a term for one student, shows the
 * outstanding balances, checks the amount entered and hands a built payment URL to
 * PaymentActivity. loadYears starts the flow, and observeViewModel routes the three LiveData
 * results into onFeeListLoaded, onFeeBillLoaded for compulsory bills and onTermBillLoaded for
 * optional bills. Those handlers refill compulsoryTotal, optionalTotal and thirdTotal, which hold
 * the term 1, 2 and 3 balances. The term spinner listeners and onSubmitClicked read these three
 * fields to prefill and check the amount. Changing a spinner fetches the bill again, and a
 * successful payment result resets the form and fetches once more.
 */
package com.telvenor.android.presentation.home.fees

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.telvenor.android.binding.ItemFeeBinding
import com.telvenor.android.binding.PayNowForTermBinding
import com.telvenor.android.model.AcademicYear
import com.telvenor.android.model.ChildPaymentRS
import com.telvenor.android.model.CompulsoryOptionalFee
import com.telvenor.android.model.PaymentDetail
import com.telvenor.android.model.PaymentMerchantInfo
import com.telvenor.android.model.SchoolChildItem
import com.telvenor.android.model.YearListRS
import com.telvenor.android.presentation.core.BaseListAdapter
import com.telvenor.android.presentation.core.BaseViewModel
import com.telvenor.android.presentation.core.ErrorHandlingFragment
import com.telvenor.android.presentation.home.PaymentActivity
import com.telvenor.android.presentation.utility.DebugLog
import com.telvenor.android.presentation.utility.formatAmountWithDefault
import com.telvenor.android.presentation.utility.hideView
import com.telvenor.android.presentation.utility.loadImageSimple
import com.telvenor.android.presentation.utility.showAlertDialogWithDefaults
import com.telvenor.android.presentation.utility.showToast
import com.telvenor.android.presentation.utility.showView
import com.telvenor.gopaymepublic.R
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * State lives in the fields below between asynchronous bill loads, so the order in which responses
 * and spinner callbacks arrive decides what the totals hold when the user submits.
 */
class FeePaymentFragment : ErrorHandlingFragment() {
    private lateinit var binding: PayNowForTermBinding
    private var feeAdapter: FeeAdapter? = null
    /**
     * Read from the arguments under the SchoolChildItem simple class name. When it is absent, both
     * the bill requests and the payment URL use an empty child id.
     */
    private var studentInfo: SchoolChildItem? = null
    /**
     * Minimum installment amounts from the last loaded bill. Every compulsory or optional response
     * replaces it. It may stay null, and then the minimum-amount checks in onSubmitClicked are
     * skipped.
     */
    private var feeLimits: PaymentMerchantInfo? = null
    /**
     * Term 1 balance of the current bill. In compulsory mode it comes from the parsed fee details,
     * and in optional mode from the selected fee row. It is reset to zero before each recompute,
     * so a missing balance counts as zero.
     */
    var compulsoryTotal = 0
        private set
    /**
     * Term 2 balance, filled and reset the same way as compulsoryTotal.
     */
    var optionalTotal = 0
        private set
    /**
     * Term 3 balance, filled and reset the same way as compulsoryTotal.
     */
    var thirdTotal = 0
        private set
    /**
     * Sent as the ayear request and URL parameter. The year spinner overwrites it with the chosen
     * item's year, or with an empty string when its placeholder row is chosen.
     */
    private var academicYear = "2022-2023"
    /**
     * Optional-fee rows from the last optional response. updateFeeSummary indexes into this list
     * with the adapter's selected position.
     */
    private var feeItems: List<CompulsoryOptionalFee> = emptyList()
    private val schoolViewModel by viewModel<SchoolViewModel>()
    /**
     * Registered while the fragment is being constructed, because the Activity Result API requires
     * registration before the fragment is started. onSubmitClicked launches it with the
     * PaymentActivity intent.
     */
    private val paymentLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result?.resultCode == Activity.RESULT_OK) {
                val extras = result.data?.extras
                // Success needs RESULT_OK plus a boolean "result" extra set to true. Any other
                // combination, including a missing extra or a cancelled activity, falls through to
                // the failure dialog.
                if (extras != null && extras.containsKey("result")) {
                    val isSuccess = extras.getBoolean("result")
                    if (isSuccess) {
                        context?.showAlertDialogWithDefaults(
                            getString(R.string.app_name),
                            getString(R.string.payment_successfully),
                            getString(R.string.ok),
                            { dialog, _ ->
                                dialog.dismiss()
                                // The amount is cleared and the term spinner is returned to its
                                // placeholder before refetching. The form then waits for a fresh
                                // choice against the updated balances instead of keeping the
                                // amount just paid.
                                binding.edtAmount.setText("")
                                binding.spinnerTerm.setSelection(0)
                                fetchFeeBill()
                            }
                        )
                    } else {
                        context?.showAlertDialogWithDefaults(
                            getString(R.string.app_name),
                            getString(R.string.payment_failed),
                            getString(R.string.ok),
                            { dialog, _ ->
                                dialog.dismiss()
                            }
                        )
                    }
                } else {
                    context?.showAlertDialogWithDefaults(
                        getString(R.string.app_name),
                        getString(R.string.payment_failed),
                        getString(R.string.ok),
                        { dialog, _ ->
                            dialog.dismiss()
                        }
                    )
                }
            } else {
                context?.showAlertDialogWithDefaults(
                    getString(R.string.app_name),
                    getString(R.string.payment_failed),
                    getString(R.string.ok),
                    { dialog, _ ->
                        dialog.dismiss()
                    }
                )
            }
        }

    /**
     * Satisfies ErrorHandlingFragment with the same instance as schoolViewModel, so the observers
     * and the requests all go through one ViewModel.
     */
    private val viewModel: SchoolViewModel
        get() = getPaymentViewModel()

    override fun getViewModel(): BaseViewModel = getPaymentViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = PayNowForTermBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs only once the view exists, because every setup step touches binding or
        // viewLifecycleOwner.
        initializeScreen()
    }

    private fun setupToolbar() {
        binding.toolbarMain.tvTitle.text = getString(R.string.pay_now)
        binding.toolbarMain.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white)
        // Back navigation is delegated to the hosting activity's back handling.
        binding.toolbarMain.toolbar.setNavigationOnClickListener { onToolbarBackClicked(it) }
    }

    private fun setupSpinnerListeners() {
        binding.spinnerFeeType.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(adapterView: AdapterView<*>?) {

                }

                override fun onItemSelected(
                    adapterView: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // The order matters: the term spinner first gets the adapter and listener that
                    // match the new fee type, and only then is the bill requested. A spinner also
                    // reports its initial selection after layout, so this runs once without any
                    // user input.
                    setupTermSpinner()
                    fetchFeeBill()
                }
            }

        // Only the continue button is wired here. The term spinner's listener is replaced in
        // setupTermSpinner each time the fee type changes.
        binding.btnContinue.setOnClickListener { onSubmitClicked(it) }
    }

    private fun setupRecyclerView() {
        feeAdapter = FeeAdapter()
        feeAdapter?.onSelectionChanged = { updateFeeSummary() }
        binding.recyclerView.adapter = feeAdapter

        val dividerItemDecoration = DividerItemDecoration(
            activity, DividerItemDecoration.VERTICAL
        )
        val drawable = ContextCompat.getDrawable(
            requireActivity(),
            R.drawable.divider_line
        )
        // The divider drawable is forced non-null, so the divider_line resource must exist.
        dividerItemDecoration.setDrawable(drawable!!)
        binding.recyclerView.addItemDecoration(dividerItemDecoration)
    }

    /**
     * Fee type position 0 is compulsory and any other position is optional. Each branch installs
     * its own term list and its own selection rule, replacing the previous adapter and listener.
     */
    private fun setupTermSpinner() {
        if (binding.spinnerFeeType.selectedItemPosition == 0) {
            //Compulsory Fee
            hideView(binding.tvCompulsoryFeeTitle)
            val termAdapter = ArrayAdapter.createFromResource(
                requireContext(),
                R.array.arr_terms_compulsory,
                android.R.layout.simple_spinner_item,
            )
            termAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            binding.spinnerTerm.adapter = termAdapter

            binding.spinnerTerm.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        p0: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        p3: Long
                    ) {
                        // Position 1 is the annual choice. The amount is fixed to the sum of all
                        // three term balances and the field is locked; for example, balances 5000,
                        // 3000 and 2000 prefill 10000. Any other position unlocks and clears the
                        // field for manual entry.
                        if (position == 1) {
                            val amount =
                                compulsoryTotal + optionalTotal + thirdTotal
                            binding.edtAmount.setText("" + amount)
                            binding.edtAmount.setEnabled(false)
                        } else {
                            binding.edtAmount.setEnabled(true)
                            binding.edtAmount.setText("")
                        }
                    }

                    override fun onNothingSelected(p0: AdapterView<*>?) {}
                }
        } else {
            // Optional Fees
            showView(binding.tvCompulsoryFeeTitle)
            // Switching to optional fees always leaves an empty, editable amount, because a locked
            // annual amount from compulsory mode would not apply.
            binding.edtAmount.setText("")
            binding.edtAmount.setEnabled(true)
            val termAdapter = ArrayAdapter.createFromResource(
                requireContext(),
                R.array.arr_terms_optional,
                android.R.layout.simple_spinner_item,
            )
            termAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

            binding.spinnerTerm.adapter = termAdapter
            binding.spinnerTerm.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        p0: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        p3: Long
                    ) {
                        // Position 0 is the placeholder. A term can only be picked once a fee row
                        // is selected. Otherwise the spinner snaps back to 0, which calls this
                        // listener again with position 0 and changes nothing.
                        if (position > 0) {
                            if (feeAdapter?.getSelectedIndex() == -1) {
                                context?.showToast("Select any one fee")
                                binding.spinnerTerm.setSelection(0)
                                return
                            }
                            // The totals are recomputed from the selected row before prefilling,
                            // so the amount reflects that row and not totals left over from a
                            // compulsory bill.
                            updateFeeSummary()
                            when (position) {
                                1 -> binding.edtAmount.setText("" + compulsoryTotal)
                                2 -> binding.edtAmount.setText("" + optionalTotal)
                                3 -> binding.edtAmount.setText("" + thirdTotal)
                            }
                        }
                    }

                    override fun onNothingSelected(p0: AdapterView<*>?) {}
                }
        }
    }

    private fun loadYears() {
        // The loader stays up until the year list arrives through aYearListLiveData.
        showLoading()
        viewModel.getAYearList()
    }

    private fun populateYearSpinner(yearList: List<AcademicYear>) {
        val mYearList = mutableListOf<AcademicYear>()
        // Index 0 is a placeholder year, so spinner positions are one ahead of yearList: position
        // p maps to yearList[p - 1], which is mYearList[p].
        mYearList.add(AcademicYear("Select AYear", "0"))
        mYearList.addAll(yearList)
        val adapter = ArrayAdapter<AcademicYear>(
            requireContext(),
            R.layout.cell_title_item_only,
            R.id.tvTitle,
            mYearList.toTypedArray()
        )
        binding.spinnerAYear.adapter = adapter

        binding.spinnerAYear.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    p0: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    p3: Long
                ) {
                    // Only a real year triggers a fetch. Picking the placeholder just blanks
                    // academicYear and keeps the previously shown bill.
                    if (position > 0) {
                        val yearItem = mYearList[position]
                        academicYear = yearItem.year ?: ""
                        fetchFeeBill()
                    } else {
                        academicYear = ""
                    }
                }

                override fun onNothingSelected(p0: AdapterView<*>?) {}

            }
        // Preselects the first year whose status is "1", adding 1 to skip the placeholder.
        // setSelection fires the listener above, which fetches that year's bill. If no year
        // matches, the placeholder stays selected and no bill is fetched from here.
        val defaultIndex = yearList.firstOrNull { it.status == "1" }
        if (defaultIndex != null) {
            binding.spinnerAYear.setSelection(yearList.indexOf(defaultIndex) + 1)
        }
    }

    /**
     * Hides the amount and summary sections until a response arrives. Fee type position 0 requests
     * the compulsory bill and any other position requests the optional bill, and the matching
     * LiveData observer shows the result.
     */
    private fun fetchFeeBill() {
        hideView(binding.llAmount)
        hideView(binding.llFinalFee)
        showLoading()
        val feeType = binding.spinnerFeeType.selectedItemPosition
        // With no student argument the request still goes out, with an empty child id.
        val childId = studentInfo?.childId ?: ""
        if (feeType == 0) {
            getPaymentViewModel().getCompulsoryPayment(
                childId,
                academicYear,
                true
            )
        } else {
            getPaymentViewModel().getOptionalPayment(
                childId,
                academicYear,
                true
            )
        }
    }

    private fun onToolbarBackClicked(it: View?) {
        activity?.onBackPressed()
    }

    private fun initializeScreen() {
        // Arguments are read before the observers, listeners and the first fetch are set up, so
        // every request carries the child id.
        arguments?.let {
            if (it.containsKey(SchoolChildItem::class.simpleName)) {
                studentInfo = it.getParcelable(SchoolChildItem::class.simpleName)
            }
        }
        setupToolbar()
        observeViewModel()
        setupSpinnerListeners()
        setupRecyclerView()
        loadYears()
    }

    private fun observeViewModel() {
        // Observed with viewLifecycleOwner, so callbacks stop when the view is destroyed. LiveData
        // redelivers its last value to a new observer, so a recreated view repopulates from the
        // cached results.
        viewModel.getAYearListLiveData().observe(viewLifecycleOwner) { onFeeListLoaded(it) }
        viewModel.getCompulsoryPaymentLiveData().observe(viewLifecycleOwner) { onFeeBillLoaded(it) }
        viewModel.getOptionalPaymentLiveData().observe(viewLifecycleOwner) { onTermBillLoaded(it) }
    }


    /**
     * A null response changes nothing on screen.
     */
    private fun onFeeListLoaded(data: YearListRS?) {
        if (data != null) {
            hideLoading()
            populateYearSpinner(data.records ?: emptyList())
        }
    }

    /**
     * Shows the compulsory section, stores the merchant limits and binds only the first cpayInfo
     * entry. When that list is empty or missing, bindFeeItem is not called and the totals keep
     * their earlier values.
     */
    private fun onFeeBillLoaded(data: ChildPaymentRS?) {
        if (data != null) {
            hideLoading()
            showView(binding.llFinalFee)
            showView(binding.llFeeCompulsory)
            hideView(binding.llFeeOptional)
            feeLimits = data.records?.merchantInfo
            if (data.records?.cpayInfo.orEmpty()
                    .isNotEmpty()
            ) data.records?.cpayInfo?.first()?.let { bindFeeItem(it) }
        }
    }

    /**
     * Shows the optional section, stores the rows in feeItems, refills the adapter and then
     * recomputes the totals. The totals stay zero unless a row in the new list is already marked
     * selected.
     */
    private fun onTermBillLoaded(data: ChildPaymentRS?) {
        if (data != null) {
            hideLoading()
            showView(binding.llFinalFee)
            hideView(binding.llFeeCompulsory)
            showView(binding.llFeeOptional)
            feeLimits = data.records?.merchantInfo
            feeItems = data.records?.optionalFee ?: emptyList()
            updateFeeList(data.records?.optionalFee ?: emptyList())
            updateFeeSummary()
        }
    }

    /**
     * The totals are reset first, so a blank feeDetails leaves all three at zero while the amount
     * section is still shown. feeDetails is a JSON string that Gson parses into PaymentDetail, and
     * a null term balance counts as zero.
     */
    private fun bindFeeItem(item: CompulsoryOptionalFee) {
        compulsoryTotal = 0
        optionalTotal = 0
        thirdTotal = 0
        val feeDetails = item.feeDetails
        if (!feeDetails.isNullOrEmpty()) {
            val feeDetail = Gson().fromJson(feeDetails, PaymentDetail::class.java)
            compulsoryTotal = feeDetail.term1Balance ?: 0
            optionalTotal = feeDetail.term2Balance ?: 0
            thirdTotal = feeDetail.term3Balance ?: 0
            // Nullable values pass through Kotlin's toString, so a missing value reaches
            // formatAmountWithDefault as the text "null".
            binding.tvTerm1.text = feeDetail.term1.toString().formatAmountWithDefault()
            binding.tvTerm2.text = feeDetail.term2.toString().formatAmountWithDefault()
            binding.tvTerm3.text = feeDetail.term3.toString().formatAmountWithDefault()
            binding.tvTerm1Balance.text = feeDetail.term1Balance.toString().formatAmountWithDefault()
            binding.tvTerm2Balance.text = feeDetail.term2Balance.toString().formatAmountWithDefault()
            binding.tvTerm3Balance.text = feeDetail.term3Balance.toString().formatAmountWithDefault()
            binding.tvTerm1Paid.text = feeDetail.term1Paid.toString().formatAmountWithDefault()
            binding.tvTerm2Paid.text = feeDetail.term2Paid.toString().formatAmountWithDefault()
            binding.tvTerm3Paid.text = feeDetail.term3Paid.toString().formatAmountWithDefault()
            binding.ivTerm1.loadImageSimple(
                feeDetail.term1Icon ?: "",
                R.drawable.icn_placeholder_square
            )
            binding.ivTerm2.loadImageSimple(
                feeDetail.term2Icon ?: "",
                R.drawable.icn_placeholder_square
            )
            binding.ivTerm3.loadImageSimple(
                feeDetail.term3Icon ?: "",
                R.drawable.icn_placeholder_square
            )
        }
        showView(binding.llAmount)
    }

    /**
     * Empties the adapter, adds the new rows, then shows or hides the list depending on how many
     * rows it now holds.
     */
    private fun updateFeeList(list: List<CompulsoryOptionalFee>) {
        feeAdapter?.clearItems()
        feeAdapter?.prependItems(list)
        refreshFeeListVisibility()
    }

    private fun refreshFeeListVisibility() {
        // A null adapter counts as zero rows, which hides the list.
        if ((feeAdapter?.getItemCount() ?: 0) > 0) {
            showView(binding.recyclerView)
        } else {
            hideView(binding.recyclerView)
        }
    }


    /**
     * Recomputes the three totals from the selected optional row, and all stay zero when no row is
     * selected. It then prefills the amount for term positions 1 to 3; position 0 leaves the field
     * as it is. For example, a selected row with term2Balance 1500 and term position 2 writes
     * 1500.
     */
    private fun updateFeeSummary() {
        compulsoryTotal = 0
        optionalTotal = 0
        thirdTotal = 0
        if (feeAdapter?.getSelectedIndex() != -1) {
            // Depends on feeItems and the adapter's items listing rows in the same order. Both are
            // filled from the same optionalFee list in onTermBillLoaded.
            val item = feeItems[feeAdapter?.getSelectedIndex()!!]
            compulsoryTotal += item.term1Balance ?: 0
            optionalTotal += item.term2Balance ?: 0
            thirdTotal += item.term3Balance ?: 0
        }
        when (binding.spinnerTerm.selectedItemPosition) {
            1 -> binding.edtAmount.setText("" + compulsoryTotal)
            2 -> binding.edtAmount.setText("" + optionalTotal)
            3 -> binding.edtAmount.setText("" + thirdTotal)
        }
        showView(binding.llAmount)
    }

    /**
     * Checks run in order: a non-empty amount, then a chosen term, then the checks for the fee
     * type. Any failed check shows a message and returns before the URL is built. Compulsory
     * payments use compulsoryInstallment as the minimum, and optional payments use
     * optionalInstallment.
     */
    private fun onSubmitClicked(it: View?) {
        val amount = binding.edtAmount.text.toString()
        if (amount.isEmpty()) {
            context?.showToast(getString(R.string.error_empty))
            return
        }
        // Term position 0 is the spinner placeholder, so it is rejected for both fee types.
        if (binding.spinnerTerm.selectedItemPosition == 0) {
            context?.showToast("Please select term")
            return
        }
        val itemId: String
        val submitTerm: String
        var url = getString(R.string.fees_payment_url)
        if (binding.spinnerFeeType.selectedItemPosition == 0) {
            //COMPULSORY
            submitTerm = if (binding.spinnerTerm.selectedItemPosition == 1) {
                ""
            } else {
                "" + (binding.spinnerTerm.selectedItemPosition - 1)
            }
            when (binding.spinnerTerm.selectedItemPosition) {
                1 -> {
                    // An annual payment must equal the full sum of the balances exactly. For
                    // example, balances 4000, 3000 and 0 accept only 7000.
                    val eqTotal = compulsoryTotal + optionalTotal + thirdTotal
                    if (eqTotal != amount.toInt()) {
                        context?.showAlertDialogWithDefaults(
                            getString(R.string.app_name),
                            "Amount should be equal to " + eqTotal.toString()
                                .formatAmountWithDefault(),
                            getString(R.string.ok),
                            { dialog, _ ->
                                dialog.dismiss()
                            }
                        )
                        return
                    }
                }
                // Position 2 checks the amount against the term 1 balance held in compulsoryTotal.
                2 -> {
                    if (compulsoryTotal == 0 && amount.toInt() > 0) {
                        context?.showAlertDialogWithDefaults(
                            getString(R.string.app_name),
                            getString(R.string.fee_already_paid),
                            getString(R.string.ok),
                            { dialog, _ ->
                                dialog.dismiss()
                            }
                        )
                        return
                    }
                    // An amount equal to the balance passes. Only amounts above it are rejected.
                    if (amount.toInt() > compulsoryTotal) {
                        context?.showAlertDialogWithDefaults(
                            getString(R.string.app_name),
                            "Amount should be less then " + compulsoryTotal.toString()
                                .formatAmountWithDefault(),
                            getString(R.string.ok),
                            { dialog, _ ->
                                dialog.dismiss()
                            }
                        )
                        return
                    }
                    // The minimum applies only when a limit is set and the balance is above it, so
                    // a balance at or below the minimum can be paid in any smaller amount. For
                    // example, with minimum 1000 and balance 5000, 800 is rejected and 1200
                    // passes; with balance 600, 500 passes.
                    val minimumAmount = feeLimits?.compulsoryInstallment
                    if (!minimumAmount.isNullOrEmpty() && compulsoryTotal > minimumAmount.toInt() && amount.toInt() < minimumAmount.toInt()) {
                        context?.showAlertDialogWithDefaults(
                            getString(R.string.app_name),
                            "The amount should be $minimumAmount or greater.",
                            getString(R.string.ok),
                            { dialog, _ ->
                                dialog.dismiss()
                            }
                        )
                        return
                    }
                }
                // Same checks as position 2, but against the term 2 balance in optionalTotal.
                3 -> {
                    if (optionalTotal == 0 && amount.toInt() > 0) {
                        context?.showAlertDialogWithDefaults(
                            getString(R.string.app_name),
                            getString(R.string.fee_already_paid),
                            getString(R.string.ok),
                            { dialog, _ ->
                                dialog.dismiss()
                            }
                        )
                        return
                    }
                    if (amount.toInt() > optionalTotal) {
                        context?.showAlertDialogWithDefaults(
                            getString(R.string.app_name),
                            "Amount should be less then " + optionalTotal.toString()
                                .formatAmountWithDefault(),
                            getString(R.string.ok),
                            { dialog, _ ->
                                dialog.dismiss()
                            }
                        )
                        return
                    }
                    val minimumAmount = feeLimits?.compulsoryInstallment
                    if (!minimumAmount.isNullOrEmpty() && optionalTotal > minimumAmount.toInt() && amount.toInt() < minimumAmount.toInt()) {
                        context?.showAlertDialogWithDefaults(
                            getString(R.string.app_name),
                            "The amount should be $minimumAmount or greater.",
                            getString(R.string.ok),
                            { dialog, _ ->
                                dialog.dismiss()
                            }
                        )
                        return
                    }
                }
                // Same checks again, against the term 3 balance in thirdTotal.
                4 -> {
                    if (thirdTotal == 0 && amount.toInt() > 0) {
                        context?.showAlertDialogWithDefaults(
                            getString(R.string.app_name),
                            getString(R.string.fee_already_paid),
                            getString(R.string.ok),
                            { dialog, _ ->
                                dialog.dismiss()
                            }
                        )
                        return
                    }
                    if (amount.toInt() > thirdTotal) {
                        context?.showAlertDialogWithDefaults(
                            getString(R.string.app_name),
                            "Amount should be less then " + thirdTotal.toString()
                                .formatAmountWithDefault(),
                            getString(R.string.ok),
                            { dialog, _ ->
                                dialog.dismiss()
                            }
                        )
                        return
                    }
                    val minimumAmount = feeLimits?.compulsoryInstallment
                    if (!minimumAmount.isNullOrEmpty() && thirdTotal > minimumAmount.toInt() && amount.toInt() < minimumAmount.toInt()) {
                        context?.showAlertDialogWithDefaults(
                            getString(R.string.app_name),
                            "The amount should be $minimumAmount or greater.",
                            getString(R.string.ok),
                            { dialog, _ ->
                                dialog.dismiss()
                            }
                        )
                        return
                    }
                }
            }
        } else {
            // OPTIONAL FEE SELECTED
            //Validate FEE selection
            if (feeAdapter?.getSelectedIndex() == -1) {
                context?.showToast("Select any one fee")
                return
            }
            // Optional fees send the term position unchanged. For example, position 2 sends "2".
            submitTerm = binding.spinnerTerm.selectedItemPosition.toString()
            val feeList = feeAdapter?.getItems() ?: emptyList()
            // The selected row is read from the adapter's own list, and its feeId goes into the
            // URL.
            val item = feeList[feeAdapter?.getSelectedIndex()!!]
            // Optional payments compare this minimum against the selected row's term balances,
            // which updateFeeSummary copied into the three totals.
            val minimumAmount = feeLimits?.optionalInstallment

            when (binding.spinnerTerm.selectedItemPosition) {
                1 -> {
                    if (!minimumAmount.isNullOrEmpty() && compulsoryTotal > minimumAmount.toInt() && amount.toInt() < minimumAmount.toInt()) {
                        context?.showAlertDialogWithDefaults(
                            getString(R.string.app_name),
                            "The amount should be $minimumAmount or greater.",
                            getString(R.string.ok),
                            { dialog, _ ->
                                dialog.dismiss()
                            }
                        )
                        return
                    }
                }
                2 -> {
                    if (!minimumAmount.isNullOrEmpty() && optionalTotal > minimumAmount.toInt() && amount.toInt() < minimumAmount.toInt()) {
                        context?.showAlertDialogWithDefaults(
                            getString(R.string.app_name),
                            "The amount should be $minimumAmount or greater.",
                            getString(R.string.ok),
                            { dialog, _ ->
                                dialog.dismiss()
                            }
                        )
                        return
                    }
                }
                3 -> {
                    if (!minimumAmount.isNullOrEmpty() && thirdTotal > minimumAmount.toInt() && amount.toInt() < minimumAmount.toInt()) {
                        context?.showAlertDialogWithDefaults(
                            getString(R.string.app_name),
                            "The amount should be $minimumAmount or greater.",
                            getString(R.string.ok),
                            { dialog, _ ->
                                dialog.dismiss()
                            }
                        )
                        return
                    }
                }
            }
            // A zero or negative amount is rejected only in the optional branch, after the minimum
            // checks.
            if (amount.toInt() <= 0) {
                context?.showToast("Amount cannot be zero")
                return
            }
            itemId = item.feeId ?: ""
            // Optional payments add feeid as the first query parameter. Compulsory payments keep
            // the base URL, so their parameters start directly after it.
            url =
                getString(R.string.fees_payment_url) + "feeid=" + itemId + "&"
        }
        // feeType "1" means compulsory and "2" means optional. annual is "1" only for a compulsory
        // payment with term position 1, so a compulsory annual payment sends annual=1 with an
        // empty term, while every other case sends annual=0 with a term number.
        var feeType = "1" // for compulsory
        var terms = "0" // Zero unless Annual is selected for compulsory
        if (binding.spinnerFeeType.selectedItemPosition == 0) {
            terms = if (binding.spinnerTerm.selectedItemPosition == 1) {
                "1" // One for Annual selected compulsory
            } else {
                "0"
            }
        }
        if (binding.spinnerFeeType.selectedItemPosition != 0) {
            feeType = "2"
        }
        // The by parameter carries the login id after a CS prefix. A missing user or child id
        // produces empty values rather than stopping the request.
        val user = getPaymentViewModel().getUser()
        url = "$url" +
                "by=CS" + (user?.loginId ?: "") + "&" +
                "studnetid=" + (studentInfo?.childId ?: "") + "&" +
                "ayear=" + academicYear + "&" +
                "annual=" + terms + "&" +
                "term=" + submitTerm + "&" +
                "feetype=" + feeType + "&" +
                "amount=" + amount
        DebugLog.logDebug("URLFull URL : $url")
        val bundle = Bundle()
        // PaymentActivity receives the target under the "url" extra, and its outcome comes back
        // through paymentLauncher.
        bundle.putString("url", url)
        val intent = Intent(activity, PaymentActivity::class.java)
        intent.putExtras(bundle)
        paymentLauncher.launch(intent)
    }

    private fun getPaymentViewModel(): SchoolViewModel {
        return schoolViewModel
    }

    /**
     * A single-selection list of optional fee rows. The selection is stored on the rows themselves
     * as selected == "Y" rather than in the adapter, so it survives rebinding and is found again
     * by scanning the rows.
     */
    class FeeAdapter :
        BaseListAdapter<CompulsoryOptionalFee>() {
        var onSelectionChanged: (() -> Unit)? = null

        override fun createItemViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            val binding = ItemFeeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return FeeViewHolder(binding)
        }

        override fun bindItem(
            holder: RecyclerView.ViewHolder,
            item: CompulsoryOptionalFee?,
            position: Int
        ) {
            if (holder != null && item != null) {
                (holder as FeeViewHolder).bind(item, position)
            }
        }

        /**
         * Returns the position of the first row marked "Y", or -1 when no row is marked. It never
         * returns null, even though the return type allows it.
         */
        fun getSelectedIndex(): Int? {
            val activeItem =
                getItems().firstOrNull { it.selected == "Y" }
            return if (activeItem != null) getItems().indexOf(activeItem) else -1
        }

        /**
         * Clears the flag on every row, then marks only the first row whose feeId matches, so with
         * duplicate feeIds the first one wins. All rows are redrawn so the previously checked
         * radio button clears.
         */
        fun selectItem(item: CompulsoryOptionalFee) {
            getItems().forEach { it.selected = "" }
            getItems().firstOrNull { it.feeId == item.feeId }?.selected = "Y"
            notifyDataSetChanged()
            onSelectionChanged?.invoke()
        }

        inner class FeeViewHolder(private val binding: ItemFeeBinding) :
            RecyclerView.ViewHolder(binding.root) {

            /**
             * Listeners are set once per holder. The clicked position is read at click time
             * through absoluteAdapterPosition, so a recycled holder acts on the row it currently
             * shows.
             */
            init {
                showView(binding.rbSelected)
                binding.root.setOnClickListener { onRootClicked(it) }
                binding.rbSelected.setOnClickListener { onSelectClicked(this@FeeAdapter, this, it) }
            }

            private fun onRootClicked(v: View) {

            }

            private fun onSelectClicked(
                feeAdapter: FeeAdapter,
                feeViewHolder: FeeViewHolder,
                v: View
            ) {
                feeAdapter.selectItem(feeAdapter.getItem(feeViewHolder.absoluteAdapterPosition))
            }

            /**
             * Safe calls pass null for missing amounts, which leaves those texts empty. The radio
             * state comes only from the row's flag, so after selectItem's notifyDataSetChanged
             * this bind is what clears the previously checked row.
             */
            fun bind(item: CompulsoryOptionalFee, position: Int) {
                binding.tvFeeName.text = item.feeName
                binding.tvTerm1Fee.text = item.term1Fee?.formatAmountWithDefault()
                binding.tvTerm1Paid.text = item.term1Paid?.toString()?.formatAmountWithDefault()
                binding.tvTerm1Balance.text = item.term1Balance?.toString()?.formatAmountWithDefault()
                binding.tvTerm2Fee.text = item.term2Fee?.formatAmountWithDefault()
                binding.tvTerm2Paid.text = item.term2Paid?.toString()?.formatAmountWithDefault()
                binding.tvTerm2Balance.text = item.term2Balance?.toString()?.formatAmountWithDefault()
                binding.tvTerm3Fee.text = item.term3Fee?.formatAmountWithDefault()
                binding.tvTerm3Paid.text = item.term3Paid?.toString()?.formatAmountWithDefault()
                binding.tvTerm3Balance.text = item.term3Balance?.toString()?.formatAmountWithDefault()
                binding.rbSelected.isChecked = item.selected == "Y"
            }

        }
    }

}
