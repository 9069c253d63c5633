/*
 * Shows the details of a single collection statement passed in through the fragment arguments.
 * Setup runs in onActivityCreated, after onCreateView has inflated the binding. It sets the
 * toolbar, reads the statement and then fills the views. Dates and times are reformatted, and the
 * amount is shown as either an IN or an OUT line with a matching background colour. The collection
 * view model is returned through getViewModel for the ErrorHandlingFragment base.
 */
package com.telvenor.android.presentation.home.fragment.statementdetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.telvenor.android.binding.SglTransactionDetailBinding
import com.telvenor.android.model.CollectionStatement
import com.telvenor.android.presentation.core.ErrorHandlingFragment
import com.telvenor.android.presentation.home.collections.CollectionViewModel
import com.telvenor.android.presentation.utility.DateUtils
import com.telvenor.android.presentation.utility.formatAmount
import com.telvenor.android.presentation.utility.setHtmlText
import com.telvenor.gopaymepublic.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class StatementDetailFragment : ErrorHandlingFragment() {

    private lateinit var binding: SglTransactionDetailBinding

    private val collectionViewModel: CollectionViewModel by viewModel()

    private var collectionStatement: CollectionStatement? = null

    private fun setupFromArguments() {
        setupToolbar()
        onInitEmpty()

        arguments?.let {
            // Uses the Kotlin simple name, which is the same string as the Java simple name. The
            // caller must store the statement under that key.
            if (it.containsKey(CollectionStatement::class.simpleName)) {
                collectionStatement = it.getParcelable(CollectionStatement::class.simpleName)
            }
        }

        bindStatement()

        onSetupEmpty()
    }

    private fun bindStatement() {
        // With no statement in the arguments, every view keeps its layout default.
        if (collectionStatement != null) {
            binding.tvDate.text = collectionStatement?.transactionDate?.let {
                // Converts a dotted day.month.year string into the second pattern, whose day,
                // month-name and year form is produced by DateUtils.
                DateUtils.reformatDate(it, "dd.MM.yyyy", "dd MMMMM yyyy")
            }

            binding.tvTime.text = collectionStatement?.time?.let {
                // Turns a 24-hour time into a 12-hour time with an AM/PM marker.
                DateUtils.reformatDate(it, "HH:mm", "hh:mm a")
            }

            binding.tvAddedBy.text = collectionStatement?.recordedBy
            binding.tvTransactionRef.text = collectionStatement?.transactionCode
            binding.tvTransactionDesc.text = collectionStatement?.description
            binding.tvIp.text = collectionStatement?.ip
            binding.tvYearA.text = collectionStatement?.accountingYear
            binding.tvYearP.text = collectionStatement?.accountingYear
            binding.tvArfpsn.text = collectionStatement?.ip
            // IN is chosen only when amountIn is non-null, non-empty and not exactly "0". For
            // example, "0.00" still shows as IN, while "0", "" or null falls to OUT.
            if (collectionStatement?.amountIn != null && collectionStatement?.amountIn!!.isNotEmpty() && !collectionStatement?.amountIn.contentEquals("0")) {
                binding.tvAmount.setHtmlText("IN : ${collectionStatement?.amountIn?.formatAmount() ?: ""}")
                binding.llInOrOut.setBackgroundColor(
                    ContextCompat.getColor(
                        binding.tvAmount.context,
                        R.color.colorPrimary
                    )
                )
            } else {
                // The OUT branch reads amountOut. If that is null, the line shows "OUT : " with no
                // amount.
                binding.tvAmount.setHtmlText("OUT : ${collectionStatement?.amountOut?.formatAmount() ?: ""}")
                binding.llInOrOut.setBackgroundColor(
                    ContextCompat.getColor(
                        binding.tvAmount.context,
                        R.color.colorRed
                    )
                )
            }
        }
    }

    private fun setupToolbar() {
        binding.toolbarMain.tvTitle.text = getString(R.string.collection_statement_detail)
        binding.toolbarMain.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white)
        binding.toolbarMain.toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
    }

    /**
     * The binding is already inflated here because onCreateView runs before this callback.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupFromArguments()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SglTransactionDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun getViewModel(): CollectionViewModel {
        return collectionViewModel
    }

    private fun onSetupEmpty() {}

    private fun onInitEmpty() {}

}
