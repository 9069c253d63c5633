/*
 * Shows FAQ entries as cards. mList holds the full set and filteredItems holds what is displayed.
 * setItems replaces both lists, and filter rebuilds filteredItems from mList. Because
 * filteredItems starts empty, nothing is displayed until setItems or filter runs. downloadingId
 * marks one entry by its code, and that entry's progress view is shown.
 */
package com.telvenor.android.presentation.home.faq.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvenor.android.binding.FaqItemBinding
import com.telvenor.android.model.FaqModel
import com.telvenor.android.presentation.utility.hideView
import com.telvenor.android.presentation.utility.showView

class FaqAdapter(private val mList: MutableList<FaqModel>, val listener: (item: FaqModel) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var filteredItems: MutableList<FaqModel> = mutableListOf()
        private set

    /**
     * Every assignment rebinds all rows, even when the value is unchanged; a value matching no
     * entry's code hides every progress view.
     */
    var downloadingId: String = "-1"
        set(downloadingFaq) {
            field = downloadingFaq
            notifyDataSetChanged()
        }

    fun filter(search: String) {
        filteredItems.clear()
        // An empty search restores the full list. Otherwise the match ignores case, so "ab"
        // matches the question "About" or the code "AB1".
        if (search.isEmpty()) {
            filteredItems.addAll(mList)
        }
        else {
            val filteredList = mList.filter {
                (it.question?.contains(search, true) == true || it.code?.contains(search, true)==true)
            }
            filteredItems.addAll(filteredList)
        }
        notifyDataSetChanged()
    }

    fun setItems(list: List<FaqModel>) {
        // The old count is read before clearing so that every old row is announced as removed
        // before the new rows are inserted; for example, 5 old and 3 new items gives remove(0, 5)
        // and then insert(0, 3).
        val oldCount = filteredItems.count()
        filteredItems.clear()
        notifyItemRangeRemoved(0, oldCount)
        filteredItems.addAll(list)
        notifyItemRangeInserted(0, filteredItems.count())
        // mList is refilled as well, so later calls to filter search the new items.
        mList.clear()
        mList.addAll(list)
    }

    override fun getItemCount(): Int {
        return filteredItems.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        filteredItems[position]?.let {
            (holder as FaqViewHolder).bind(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return FaqViewHolder(FaqItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    inner class FaqViewHolder(private val itemBinding: FaqItemBinding) : RecyclerView.ViewHolder(itemBinding.root) {

        init {
            itemBinding.cardView.setOnClickListener {
                // The item is looked up at click time through filteredItems, so it reflects the
                // filter currently applied.
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION) listener.invoke(filteredItems[position])
            }
        }

        fun bind(item: FaqModel) {
            itemBinding.tvTitle.text = item.code.toString()
            itemBinding.tvQuestion.text = item.question.toString()
            // An entry with a null code is compared as an empty string.
            if(downloadingId.contentEquals(item.code ?: "")) {
               itemBinding.progress.showView()
            }
            else {
                itemBinding.progress.hideView()
            }
        }
    }
}
