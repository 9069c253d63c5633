/*
 * Binds LoanStatement rows from BaseListAdapter into transaction item views and passes row taps to
 * the listener. createItemViewHolder inflates TransactionItemBinding. bindItem forwards non-null
 * items to TransactionViewHolder.bind, which fills the date, reference, description, signed amount
 * and header visibility.
 */
package com.telvenor.android.presentation.home.stickerdetail.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.telvenor.android.binding.TransactionItemBinding
import com.telvenor.android.model.LoanStatement
import com.telvenor.android.presentation.core.BaseListAdapter
import com.telvenor.android.presentation.utility.DateUtils
import com.telvenor.android.presentation.utility.formatAmountWithDefault
import com.telvenor.android.presentation.utility.hideView
import com.telvenor.android.presentation.utility.setHtmlText
import com.telvenor.android.presentation.utility.showView
import com.telvenor.gopaymepublic.R

class TransactionAdapter(val listener: (LoanStatement) -> Unit) :
    BaseListAdapter<LoanStatement>() {

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = TransactionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TransactionViewHolder(binding)
    }

    /**
     * A null item is skipped, so the holder keeps whatever it showed before.
     */
    override fun bindItem(holder: RecyclerView.ViewHolder, item: LoanStatement?, position: Int) {
        if (item != null) {
            (holder as TransactionViewHolder).bind(item)
        }

    }

    inner class TransactionViewHolder(private val binding: TransactionItemBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // The listener is attached once per holder. It reads adapterPosition at click time, so
            // a recycled holder reports the row it currently shows.
            binding.cellTransactionItemContainer.setOnClickListener {
                listener(getItem(adapterPosition))
            }
        }

        fun bind(item: LoanStatement) {
            // Converts a "dd.MM.yyyy" date into the "dd MMMMM yyyy" pattern; a null date sets null
            // text.
            binding.tvDate.text = item.transactionDate?.let { DateUtils.reformatDate(it, "dd.MM.yyyy", "dd MMMMM yyyy") }
            binding.tvTransactionRef.text = item.transactionCode
            binding.tvTransactionDesc.text = item.description

            // cashIn wins only when it is non-empty and not exactly "0". For example, cashIn "200"
            // is shown in colorPrimary, while cashIn "0" with cashOut "150" shows the cashOut in
            // colorRed, as does a null cashIn.
            if (item.cashIn?.isNotEmpty() == true && item.cashIn?.contentEquals("0") == false) {
                binding.tvAmount.setHtmlText(item.cashIn?.formatAmountWithDefault() ?: "")
                binding.tvAmount.setTextColor(ContextCompat.getColor(binding.tvAmount.context, R.color.colorPrimary))
            } else {
                binding.tvAmount.setHtmlText((item.cashOut?.formatAmountWithDefault() ?: ""))
                binding.tvAmount.setTextColor(ContextCompat.getColor(binding.tvAmount.context, R.color.colorRed))
            }

            // Only isFirst == true shows the date and divider, and false or null hides them. Both
            // branches set visibility because recycled holders keep their previous state.
            if (item.isFirst == true) {
                binding.tvDate.showView()
                binding.view.showView()
            } else {
                binding.tvDate.hideView()
                binding.view.hideView()
            }
        }
    }

}
