/*
 * Renders card statement transactions, one row per CardTransaction. Each row shows the
 * description, a coloured amount and the raw date. A reformatted date header and divider are shown
 * only on rows flagged isFirst, which lets a flat list look grouped by date. Tapping a row's
 * container passes its transaction to listener.
 */
package com.telvenor.android.presentation.home.statement.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.telvenor.android.binding.TransactionItemBinding
import com.telvenor.android.model.CardTransaction
import com.telvenor.android.presentation.core.BaseListAdapter
import com.telvenor.android.presentation.utility.DateUtils
import com.telvenor.android.presentation.utility.formatAmount
import com.telvenor.android.presentation.utility.hideView
import com.telvenor.android.presentation.utility.setHtmlText
import com.telvenor.android.presentation.utility.showView
import com.telvenor.gopaymepublic.R

class TransactionAdapter(val listener: (transaction: CardTransaction) -> Unit) :
    BaseListAdapter<CardTransaction>() {
    override fun createItemViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return TransactionViewHolder(
            TransactionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    /**
     * Null holders or items are skipped. The cast holds because createItemViewHolder only creates
     * TransactionViewHolder.
     */
    override fun bindItem(holder: RecyclerView.ViewHolder, item: CardTransaction?, position: Int) {
        if (holder != null && item != null) {
            (holder as TransactionViewHolder).bind(item)
        }
    }

    inner class TransactionViewHolder(
        private val binding: TransactionItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.cellTransactionItemContainer.setOnClickListener {
                // The transaction is resolved from the holder's position at click time, so the
                // click reports the row as currently bound.
                listener.invoke(getItem(adapterPosition))
            }
        }

        fun bind(item: CardTransaction) {
            // A date stored as dd.MM.yyyy is converted to the longer pattern for the header. If
            // transactionDate is null, the header text is set to null.
            binding.tvDate.text = item.transactionDate?.let {
                DateUtils.reformatDate(
                    it,
                    "dd.MM.yyyy",
                    "dd MMMMM yyyy"
                )
            }

            binding.tvTransactionRef.text = item.transactionDate
            binding.tvTransactionDesc.text = item.description
            // Incoming amounts are shown in the primary color, outgoing ones in red.
            item.totalIn
                .takeIf { !it.isNullOrEmpty() && it != "0" }
                ?.let {
                    binding.tvAmount.setHtmlText(item.totalIn?.formatAmount() ?: "")
                    binding.tvAmount
                        .setTextColor(
                            ContextCompat.getColor(
                                binding.tvAmount.context,
                                R.color.colorPrimary
                            )
                        )
                } ?: run {
                binding.tvAmount
                    .setHtmlText(item.totalOut?.formatAmount() ?: "")
                binding.tvAmount
                    .setTextColor(
                        ContextCompat.getColor(
                            binding.tvAmount.context,
                            R.color.colorRed
                        )
                    )
            }

            // Both branches set visibility explicitly because recycled holders keep the previous
            // row's state. A null or false isFirst hides the header and divider.
            item.isFirst.takeIf { it == true }
                ?.let {
                    binding.tvDate.showView()
                    binding.view.showView()
                } ?: run {
                binding.tvDate.hideView()
                binding.view.hideView()
            }
        }
    }
}
