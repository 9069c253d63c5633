/*
 * Shows savings statement entries as list rows and reports a tapped entry through onItemClick. The
 * base list adapter supplies the items. Each holder wires its click once when it is created. bind
 * fills in the date, reference, description and a colored amount, and shows the date header only
 * on rows flagged as first.
 */
package com.telvenor.android.presentation.home.savings.statement.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.telvenor.android.binding.TransactionItemBinding
import com.telvenor.android.model.SavingsStatement
import com.telvenor.android.presentation.core.BaseListAdapter
import com.telvenor.android.presentation.utility.DateUtils
import com.telvenor.android.presentation.utility.formatAmount
import com.telvenor.android.presentation.utility.hideView
import com.telvenor.android.presentation.utility.setHtmlText
import com.telvenor.android.presentation.utility.showView
import com.telvenor.gopaymepublic.R

class StatementAdapter(val onItemClick: (item: SavingsStatement) -> Unit) :
    BaseListAdapter<SavingsStatement>() {
    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = TransactionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return StatementViewHolder(binding)
    }

    override fun bindItem(holder: RecyclerView.ViewHolder, item: SavingsStatement?, position: Int) {
        if (item == null) return;
        (holder as StatementViewHolder).bind(item);
    }

    inner class StatementViewHolder(private val binding: TransactionItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // The listener is set once per holder rather than in bind, because holders are
            // recycled and the item is looked up only when the row is tapped.
            binding.cellTransactionItemContainer.setOnClickListener { dispatchClick(this@StatementAdapter, this, it) }
        }

        private fun dispatchClick(adapter: StatementAdapter, holder: StatementViewHolder, view: View) {
            // adapterPosition is read at the moment of the tap, so the callback gets the item now
            // at that row even if the list changed after binding.
            adapter.onItemClick(adapter.getItem(holder.adapterPosition))
        }

        fun bind(item: SavingsStatement) {
            // A null transectionDate leaves the date text null. Otherwise the date is converted
            // from the dd.MM.yyyy form to the day, month name and year pattern.
            binding.tvDate.text = item.transectionDate?.let { DateUtils.reformatDate(it, "dd.MM.yyyy", "dd MMMMM yyyy") }
            binding.tvTransactionRef.text = item.transectionCode
            binding.tvTransactionDesc.text = item.description
            // A non-empty incoming amount other than "0" is shown as income, otherwise the outgoing amount
            if (item.inAmount?.isNotEmpty() == true && !item.inAmount.contentEquals("0")) {
                binding.tvAmount.setHtmlText(item.inAmount?.formatAmount() ?: "")
                binding.tvAmount.setTextColor(ContextCompat.getColor(binding.tvAmount.context, R.color.colorPrimary))
            } else {
                binding.tvAmount.setHtmlText(item.outAmount?.formatAmount() ?: "")
                binding.tvAmount.setTextColor(ContextCompat.getColor(binding.tvAmount.context, R.color.colorRed))
            }
            // Only rows whose isFirst is true show the date and the divider view. A null isFirst
            // counts as false and hides both.
            when (item.isFirst == true) {
                true -> {
                    binding.tvDate.showView()
                    binding.view.showView()
                }

                false -> {
                    binding.tvDate.hideView()
                    binding.view.hideView()
                }
            }
        }
    }
}
