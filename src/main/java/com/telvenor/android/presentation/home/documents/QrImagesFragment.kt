/*
 * Lists the item photos of an AntiTheftSticker from the arguments as rounded thumbnails and opens
 * the image pager at the tapped photo. onActivityCreated reads the sticker, and setupList builds
 * the adapter and fills it. updateVisibility then swaps between the list and the no-data message
 * based on the item count.
 */
package com.telvenor.android.presentation.home.documents

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvenor.android.binding.PhotoItemOnlyBinding
import com.telvenor.android.binding.QrImagesBinding
import com.telvenor.android.model.AntiTheftSticker
import com.telvenor.android.presentation.core.BaseListAdapter
import com.telvenor.android.presentation.core.ErrorHandlingFragment
import com.telvenor.android.presentation.home.HomeActivity
import com.telvenor.android.presentation.utility.hideView
import com.telvenor.android.presentation.utility.loadRoundedImageSimple
import com.telvenor.android.presentation.utility.showView
import com.telvenor.gopaymepublic.R

class QrImagesFragment : ErrorHandlingFragment() {

    private lateinit var binding: QrImagesBinding
    private var sticker: AntiTheftSticker? = null
    private var adapter: ImagesAdapter? = null

    override fun getViewModel(): Nothing? = null

    private fun updateVisibility() {
        // A null adapter counts as zero items. With no sticker or no photos the no-data text is
        // shown and the list is hidden.
        if (adapter?.itemCount ?: 0 > 0) {
            binding.noDataFound.tvNoDataFound.hideView()
            binding.recyclerView.showView()
        } else {
            binding.noDataFound.tvNoDataFound.showView()
            binding.recyclerView.hideView()
        }
    }

    private fun loadArguments() {
        // If the key is missing, sticker stays null and the list is built empty rather than
        // failing.
        if (arguments?.containsKey(AntiTheftSticker::class.java.getSimpleName()) == true) {
            sticker =
                arguments?.getParcelable(AntiTheftSticker::class.java.getSimpleName())
        }
        setupList()
    }

    private fun setupList() {
        // The tapped position becomes the pager's "page" argument, so it indexes the same
        // itemPhoto list the pager shows. The cast requires the host activity to be HomeActivity.
        adapter = ImagesAdapter(clickEvent = { i ->
            val bundle = Bundle().apply {
                putParcelable(AntiTheftSticker::class.simpleName, sticker)
                putInt("page", i)
            }
            (activity as HomeActivity).openFragment(R.id.image_pager_detail, bundle)
        })
        adapter?.prependItems(sticker?.itemPhoto ?: listOf())
        binding.recyclerView.adapter = adapter

        updateVisibility()
    }

    class ImagesAdapter(val clickEvent: (Int) -> Unit) : BaseListAdapter<String>() {

        /**
         * Every row uses the same photo layout, and the position parameter is not consulted.
         */
        override fun createItemViewHolder(parent: ViewGroup, position: Int): RecyclerView.ViewHolder {
            val binding = PhotoItemOnlyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ImageViewHolder(binding)
        }

        /**
         * Null entries are not bound, so a recycled row keeps its previous image and click
         * handler.
         */
        override fun bindItem(holder: RecyclerView.ViewHolder, item: String?, position: Int) {
            if (item != null) {
                (holder as ImageViewHolder).bind(item)
            }
        }

        inner class ImageViewHolder(private val itemBinding: PhotoItemOnlyBinding) :
            RecyclerView.ViewHolder(itemBinding.root) {
            fun bind(photo: String) {
                itemBinding.image.loadRoundedImageSimple(photo, R.drawable.icn_placeholder_square)
                itemBinding.root.setOnClickListener {
                    // adapterPosition is read at click time, so it reflects the row's current
                    // place. RecyclerView reports NO_POSITION (-1) if the row no longer maps to an
                    // item.
                    clickEvent(adapterPosition)
                }
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        loadArguments()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = QrImagesBinding.inflate(inflater, container, false)
        return binding.root
    }
}
