/*
 * Shows SettingMenuItem entries as cards with an image, a title and either a text count or a
 * trailing icon. Each view holder attaches its click listener once, when it is created. At click
 * time it looks up the item by the row's current position, so onClick receives the item now in
 * that row rather than the one bound when the holder was made. bind decides between the count and
 * the icon from the item's extra text.
 */
package com.telvenor.android.presentation.home.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvenor.android.binding.ItemIconBinding
import com.telvenor.android.model.SettingMenuItem
import com.telvenor.android.presentation.core.BaseListAdapter
import com.telvenor.android.presentation.utility.hideView
import com.telvenor.android.presentation.utility.loadImageSimple
import com.telvenor.android.presentation.utility.showView
import com.telvenor.gopaymepublic.R

class IconItemAdapter(
    val onClick: (SettingMenuItem) -> Unit
) : BaseListAdapter<SettingMenuItem>() {
    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemIconBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return IconItemViewHolder(binding)
    }

    override fun bindItem(holder: RecyclerView.ViewHolder, item: SettingMenuItem?, position: Int) {
        // Only a non-null item is bound. The cast works because createItemViewHolder only ever
        // returns IconItemViewHolder.
        if (holder != null && item != null) {
            (holder as IconItemViewHolder).bind(item)
        }
    }

    inner class IconItemViewHolder(private val itemBinding: ItemIconBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        init {
            itemBinding.cardView.setOnClickListener {
                // Uses bindingAdapterPosition, so the index refers to this adapter's own items.
                val position = bindingAdapterPosition
                // NO_POSITION means the row has no current position, for example while it is being
                // removed, so the click is ignored rather than indexing the list with -1.
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                val item = getItem(position)
                onClick.invoke(item)
            }
        }

        fun bind(item: SettingMenuItem) {
            itemBinding.ivImage.loadImageSimple(item.icon, placeholder = R.drawable.ic_user_placeholder)
            itemBinding.tvTitle.text = item.title
            // A non-empty extra is shown as a count instead of the icon
            if (item.extra?.isNotEmpty() == true) {
                // Both branches set the visibility of both views because holders are reused. For
                // example, extra "3" hides ivIcon and shows "3", while a null or "" extra shows
                // ivIcon and hides tvCount.
                itemBinding.ivIcon.hideView()
                itemBinding.tvCount.showView()
                itemBinding.tvCount.text = item.extra ?: ""
            } else {
                itemBinding.ivIcon.showView()
                itemBinding.tvCount.hideView()
            }
            // rightIcon is applied when set. When null, the icon image is cleared.
            item.rightIcon?.run {
                // The image is set even when ivIcon was just hidden, so a reused holder never
                // keeps an earlier row's right icon.
                itemBinding.ivIcon.setImageResource(this)
            } ?: itemBinding.ivIcon.setImageDrawable(null)
        }
    }
}
