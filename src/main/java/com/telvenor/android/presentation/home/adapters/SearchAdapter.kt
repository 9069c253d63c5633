/*
 * Lists mixed location and catalogue items (countries, states, LGAs, wards, cities, categories,
 * subcategories, manufacturers and models) as title rows that can be searched. mList holds every
 * item, and filteredItems holds what is displayed. The row count, binding and click lookups all
 * read filteredItems, so they always agree with what is on screen. filter rebuilds filteredItems
 * from mList, while addItems appends to both lists. A tap on the title or the count calls
 * listener.onItemSelected, and a tap on the refresh icon calls listener.onItemUpdated.
 */
package com.telvenor.android.presentation.home.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvenor.android.binding.CellTitleItemBinding
import com.telvenor.android.model.Category
import com.telvenor.android.model.CityItem
import com.telvenor.android.model.CountryItem
import com.telvenor.android.model.LgaItem
import com.telvenor.android.model.Manufacturer
import com.telvenor.android.model.Model
import com.telvenor.android.model.StateItem
import com.telvenor.android.model.SubCategory
import com.telvenor.android.model.WardItem
import com.telvenor.android.presentation.home.listener.ItemListener
import com.telvenor.android.presentation.utility.hideView
import com.telvenor.android.presentation.utility.showView
import com.telvenor.gopaymepublic.R

class SearchAdapter(private val mList: MutableList<Any>,
                    val listener: ItemListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts empty, so nothing is displayed until filter or addItems runs for the first time.
     */
    private var filteredItems = mutableListOf<Any>()

    /**
     * Returns the same list the adapter displays, not a copy. The click handlers read rows through
     * it.
     */
    fun getFilteredItems(): MutableList<Any> {
        return filteredItems
    }

    fun filter(search: String) {
        filteredItems.clear()
        // An empty search shows every item in mList. Otherwise each type is matched on its own
        // title field, ignoring case, so "lag" matches a StateItem titled "Lagos". An item whose
        // title is null never matches, and types not listed here are matched on toString().
        if (search.isEmpty()) {
            filteredItems.addAll(mList)
        } else {
            filteredItems.addAll(mList.filter { item ->
                return@filter when (item) {
                    is CountryItem -> {
                        item.name?.contains(search, true) == true
                    }
                    is StateItem -> {
                        item.stateTitle?.contains(search, true) == true
                    }
                    is LgaItem -> {
                        item.lgaTitle?.contains(search, true) == true
                    }
                    is WardItem -> {
                        item.wardTitle?.contains(search, true) == true
                    }
                    is CityItem -> {
                        item.cityTitle?.contains(search, true) == true
                    }
                    is Category -> {
                        item.catTitle?.contains(search, true) == true
                    }
                    is SubCategory -> {
                        item.subcatTitle?.contains(search, true) == true
                    }
                    is Manufacturer -> {
                        item.bcatTitle?.contains(search, true) == true
                    }
                    is Model -> {
                        item.title?.contains(search, true) == true
                    }
                    else -> item.toString().contains(search, true)
                }
            })
        }
        // The whole displayed list may have changed, so every row is refreshed rather than
        // reporting individual changes.
        notifyDataSetChanged()
    }

    fun addItems(list: List<Any>) {
        mList.addAll(list)
        // start is the index the first new row will take. For example, with 5 rows shown, adding 3
        // items reports an insertion at index 5 of 3 items. The new items are appended without
        // applying the current search text.
        val start = filteredItems.size
        filteredItems.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }

    override fun getItemCount(): Int {
        return filteredItems.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = filteredItems[position]
        if (item != null) {
            (holder as ItemViewHolder).bind(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = CellTitleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }

    inner class ItemViewHolder(private val itemBinding: CellTitleItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        init {
            itemBinding.tvTitle.setOnClickListener {
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                // The item is looked up in filteredItems, so after a search the selected item is
                // the one the user sees in that row.
                val item = getFilteredItems()[adapterPosition]
                listener.onItemSelected(item)
            }
            // Clicking the count acts like clicking the title
            itemBinding.tvCount.setOnClickListener {
                // performClick runs the title's listener, including its NO_POSITION check.
                itemBinding.tvTitle.performClick()
            }
            itemBinding.icRefresh.setOnClickListener {
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                val item = getFilteredItems()[adapterPosition]
                listener.onItemUpdated(item)
            }
        }

        fun bind(item: Any) {
            itemBinding.icRefresh.hideView()
            var itemTitle: String? = ""
            when (item) {
                is CountryItem -> {
                    itemBinding.tvCount.text = ""
                    itemBinding.icRefresh.hideView()
                    itemBinding.tvCount.showView()
                    itemTitle = item.name
                }
                is StateItem -> {
                    itemBinding.tvCount.text = ""
                    itemBinding.icRefresh.hideView()
                    itemBinding.tvCount.showView()
                    itemTitle = item.stateTitle
                }
                is LgaItem -> {
                    // For LGA, ward and city items, the count shows the item's total-count text,
                    // or blank when it is null.
                    itemBinding.tvCount.text = item.lgaTotalCount ?: ""
                    itemTitle = item.lgaTitle
                }
                is WardItem -> {
                    itemBinding.tvCount.text = item.wardTotalCount ?: ""
                    itemTitle = item.wardTitle
                }
                is CityItem -> {
                    itemBinding.tvCount.text = item.cityTotalCount ?: ""
                    itemTitle = item.cityTitle
                }
                is Category -> {
                    itemBinding.tvCount.text = ""
                    itemTitle = item.catTitle
                }
                is SubCategory -> {
                    itemBinding.tvCount.text = ""
                    itemTitle = item.subcatTitle
                }
                is Manufacturer -> {
                    itemBinding.tvCount.text = ""
                    itemTitle = item.bcatTitle
                }
                is Model -> {
                    itemBinding.tvCount.text = ""
                    itemTitle = item.title
                }
            }
            // A null or empty title falls back to the unknown string. An item of a type not listed
            // above keeps its initial "" title and so also shows the unknown string.
            if (itemTitle.isNullOrEmpty()) {
                itemTitle = itemBinding.root.context?.getString(R.string.unknown)
            }
            itemBinding.tvTitle.text = itemTitle
        }
    }
}
