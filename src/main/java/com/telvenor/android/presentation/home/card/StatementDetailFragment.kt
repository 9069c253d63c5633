/*
 * Shows the details of one card transaction that arrives in the fragment arguments, colouring the
 * amount row by whether money came in or went out. initData sets the toolbar, reads the
 * CardTransaction from the arguments and fills the views in bindStatement. SavingsViewModel is
 * only returned to the base class through getViewModel. initData runs from onActivityCreated,
 * after onCreateView has inflated the binding.
 */
package com.telvenor.android.presentation.home.card

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.telvenor.android.binding.SglTransactionDetailBinding
import com.telvenor.android.model.CardTransaction
import com.telvenor.android.presentation.core.ErrorHandlingFragment
import com.telvenor.android.presentation.home.savings.SavingsViewModel
import com.telvenor.android.presentation.utility.DateUtils
import com.telvenor.android.presentation.utility.formatAmountWithDefault
import com.telvenor.android.presentation.utility.setHtmlText
import com.telvenor.gopaymepublic.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class StatementDetailFragment : ErrorHandlingFragment() {
    /**
     * Inflated in onCreateView and read by setupToolbar and bindStatement, so both must run after
     * it.
     */
    private lateinit var binding: SglTransactionDetailBinding
    private val savingsViewModel by viewModel<SavingsViewModel>()
    private var statement: CardTransaction? = null

    private fun onBackClicked(view: View?){
        activity?.onBackPressed()
    }

    private fun obtainViewModel() : SavingsViewModel = savingsViewModel

    private fun initData(){
        setupToolbar()
        onPrepare()
        // The key is the simple class name of CardTransaction. Without it statement stays null and
        // bindStatement sets nothing, leaving the layout's default texts.
        if(arguments != null && arguments!!.containsKey(CardTransaction::class.simpleName)){
            this.statement = arguments?.getParcelable(CardTransaction::class.simpleName)
        }
        bindStatement()
        onSetup()
    }
    private fun bindStatement(){
        this.statement?.let {
            // Dates and times are reformatted between the two patterns given; a null source value
            // sets the text to null.
            binding.tvDate.text = it.transactionDate?.let { it1 -> DateUtils.reformatDate(it1, "dd.MM.yyyy","dd MMMMM yyyy") }
            binding.tvTime.text = it.time?.let { it1 -> DateUtils.reformatDate(it1, "HH:mm","hh:mm a") }
            binding.tvAddedBy.text = it.addBy
            binding.tvTransactionRef.text = it.code
            binding.tvTransactionDesc.text = it.description
            binding.tvIp.text = it.ip
            binding.tvYearA.text = it.year
            binding.tvYearP.text = it.year
            binding.tvArfpsn.text = it.ip
            // Counts as incoming only when totalIn is non-null, non-empty and not exactly the
            // string "0". For example "" or "0" goes to the OUT branch and shows totalOut, while
            // "0.00" is compared as text and counts as IN.
            if(it.totalIn != null && it.totalIn!!.isNotEmpty() && it.totalIn != "0" ){
                setHtmlText(binding.tvAmount, "IN : ${it.totalIn?.let { it1 -> formatAmountWithDefault(it1) } ?: ""}")
                binding.llInOrOut.setBackgroundColor(ContextCompat.getColor(binding.tvAmount.context, R.color.gredient_dark))
            }else{
                setHtmlText(binding.tvAmount, "OUT : ${it.totalOut?.let { it1 -> formatAmountWithDefault(it1) } ?: ""}")
                binding.llInOrOut.setBackgroundColor(ContextCompat.getColor(binding.tvAmount.context, R.color.colorRed))
            }

        }
    }


    private fun setupToolbar() {
        binding.toolbarMain.titleTv.text = this.getString(R.string.saving_statement_detail)
        binding.toolbarMain.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white)
        binding.toolbarMain.toolbar.setNavigationOnClickListener { onBackClicked(it) }
    }

    private fun onPrepare(){

    }

    private fun onSetup(){

    }

    /**
     * Hands the injected SavingsViewModel to the base class.
     */
    override fun getViewModel(): SavingsViewModel {
        return obtainViewModel()
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = SglTransactionDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * initData is called here, after onCreateView, so the binding is already inflated.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initData()
    }

}
