/*
 * Shows SettingMenuItem entries as cards with only an image and a title, and reports taps through
 * onClick. Each holder attaches its click listener once and reads the item at its position when
 * clicked, so the callback follows the row's current content.
 */
package com.telvenor.android.presentation.home.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvenor.android.binding.SettingItemBinding
import com.telvenor.android.model.SettingMenuItem
import com.telvenor.android.presentation.core.BaseListAdapter
import com.telvenor.android.presentation.utility.loadImageSimple
import com.telvenor.gopaymepublic.R

class ImageItemAdapter(
    val onClick: (SettingMenuItem) -> Unit
) : BaseListAdapter<SettingMenuItem>() {
    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = SettingItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ImageItemViewHolder(binding)
    }

    /**
     * A null item is skipped. The cast relies on createItemViewHolder only building
     * ImageItemViewHolder.
     */
    override fun bindItem(holder: RecyclerView.ViewHolder, item: SettingMenuItem?, position: Int) {
        if (item != null) {
            (holder as ImageItemViewHolder).bind(item)
        }
    }

    inner class ImageItemViewHolder(private val itemBinding: SettingItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        init {
            itemBinding.cardView.setOnClickListener {
                // NO_POSITION means the row has no current position, for example while it is
                // animating out. The click then does nothing instead of calling getItem with -1.
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                val item = getItem(adapterPosition)
                onClick.invoke(item)
            }
        }

        fun bind(item: SettingMenuItem) {
            // Both fields are set on every bind, so a reused holder never shows the previous row's
            // image or title.
            itemBinding.ivImage.loadImageSimple(item.icon, placeholder = R.drawable.ic_user_placeholder)
            itemBinding.tvTitle.text = item.title
        }
    }
}
