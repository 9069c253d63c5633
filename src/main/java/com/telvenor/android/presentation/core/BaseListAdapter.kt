package com.telvenor.android.presentation.core

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvenor.android.presentation.utility.DebugLog

/**
 * Holds the list shown by a RecyclerView; every mutation is paired with the matching notify call
 * so positions stay in sync.
 */
abstract class BaseListAdapter<T>(mList: ArrayList<T> = ArrayList()) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: ArrayList<T> = mList

    /**
     * Example: with 5 items, appending 3 notifies an insert of 3 at position 5.
     */
    fun appendItems(list: List<T>) {
        val oldSize = items.size
        items.addAll(list)
        notifyItemRangeInserted(oldSize, list.size)
    }

    fun clearItems() {
        DebugLog.logDebug("Adapter : clear called")
        val oldSize = items.size
        items.clear();
        notifyItemRangeRemoved(0, oldSize)
        DebugLog.logDebug("Adapter : Old size : " + oldSize + " , new size : " + itemCount)
    }

    /**
     * Returns the live list, so edits made through it bypass the notify calls.
     */
    fun getItems(): MutableList<T> {
        return items
    }

    fun removeItem(position: Int) {
        items.removeAt(position);
        notifyItemRemoved(position)
    }

    fun getItem(position: Int): T {
        return items[position]
    }


    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * @param list new items to add to the list
     * Adds [list] to the start of the items and notifies the recyclerview of the inserted range.
     */
    fun prependItems(list: List<T>) {
        // Items go to the start of the list, and only the added range is notified.
        items.addAll(0, list)
        notifyItemRangeInserted(0, list.size)
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // When the holder's position is past the list end, bindItem gets a null item, which
        // subclasses must handle.
        if (holder.adapterPosition >= items.size) {
            bindItem(holder, null, position)
        } else {
            bindItem(holder, items[position], position)

        }

    }

    abstract fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder

    abstract fun bindItem(holder: RecyclerView.ViewHolder, item: T?, position: Int)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createItemViewHolder(parent, viewType)
    }
}
