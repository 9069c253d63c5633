/*
 * Renders CollectionStatement rows for a transaction list and reports taps to the listener passed
 * to the constructor. Each row shows a date, the transaction code, the description and one amount.
 * The amount comes from amountIn when that holds a real value, otherwise from amountOut, and its
 * colour tells the two apart. The date and separator are visible only on rows whose isFirst is
 * true, so date grouping depends on how isFirst is set on the items.
 */
package com.telvenor.android.presentation.home.paymentlog.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.telvenor.android.binding.TransactionItemBinding
import com.telvenor.android.model.CollectionStatement
import com.telvenor.android.presentation.core.BaseListAdapter
import com.telvenor.android.presentation.utility.DateUtils
import com.telvenor.android.presentation.utility.formatAmountWithDefault
import com.telvenor.android.presentation.utility.hideView
import com.telvenor.android.presentation.utility.setHtmlText
import com.telvenor.android.presentation.utility.showView
import com.telvenor.gopaymepublic.R

class PaymentItemAdapter(val listener: (item: CollectionStatement) -> Unit) :
    BaseListAdapter<CollectionStatement>() {
    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = TransactionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return PaymentItemViewHolder(binding)
    }

    /**
     * Null items are skipped; the cast holds because createItemViewHolder only builds
     * PaymentItemViewHolder.
     */
    override fun bindItem(holder: RecyclerView.ViewHolder, item: CollectionStatement?, position: Int) {
        if (item != null) {
            (holder as PaymentItemViewHolder).bind(item)
        }
    }

    inner class PaymentItemViewHolder(private val binding: TransactionItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // The listener is attached once per holder on the container view, not on each bind.
            binding.cellTransactionItemContainer.setOnClickListener(::onItemClicked)
        }

        private fun onItemClicked(view: View?) {
            // The item is looked up at the holder's current adapterPosition when tapped.
            this@PaymentItemAdapter.listener.invoke(getItem(adapterPosition))
        }

        fun bind(item: CollectionStatement) {
            //bind data
            binding.tvDate.text = item.transactionDate?.let { DateUtils.reformatDate(it, "dd.MM.yyyy", "dd MMMMM yyyy") }
            binding.tvTransactionRef.text = item.transactionCode
            binding.tvTransactionDesc.text = item.description

            // An incoming amount counts only if it is non-empty and not the literal "0". For
            // example, amountIn "0" with amountOut "150" shows the formatted 150 in colorRed,
            // while amountIn "150" shows it in colorPrimary.
            if (!item.amountIn.isNullOrEmpty() && item.amountIn != "0") {
                binding.tvAmount.setHtmlText(item.amountIn?.formatAmountWithDefault() ?: "")
                binding.tvAmount.setTextColor(ContextCompat.getColor(binding.tvAmount.context, R.color.colorPrimary))
            } else {
                binding.tvAmount.setHtmlText(item.amountOut?.formatAmountWithDefault() ?: "")
                binding.tvAmount.setTextColor(ContextCompat.getColor(binding.tvAmount.context, R.color.colorRed))
            }

            // A null isFirst is treated as false, so the date and the separator view are hidden.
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
