/*
 * Shows an AntiTheftSticker's invoice file as a single rounded thumbnail and opens the image pager
 * on it when tapped. onActivityCreated reads the sticker, setupList builds a one-entry list and
 * the adapter, and updateVisibility chooses between the list and the no-data message. The click
 * bundle adds an "invoice" key, which makes the pager show the invoice file instead of the item
 * photos.
 */
package com.telvenor.android.presentation.home.documents

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvenor.android.binding.PhotoItemOnlyBinding
import com.telvenor.android.binding.QrInvoiceBinding
import com.telvenor.android.model.AntiTheftSticker
import com.telvenor.android.presentation.core.BaseListAdapter
import com.telvenor.android.presentation.core.ErrorHandlingFragment
import com.telvenor.android.presentation.home.HomeActivity
import com.telvenor.android.presentation.utility.hideView
import com.telvenor.android.presentation.utility.loadRoundedImageSimple
import com.telvenor.android.presentation.utility.showView
import com.telvenor.gopaymepublic.R

class QrInvoiceFragment : ErrorHandlingFragment() {

    private lateinit var binding: QrInvoiceBinding
    private var sticker: AntiTheftSticker? = null
    private var adapter: ImagesAdapter? = null

    override fun getViewModel(): Nothing? = null

    private fun updateVisibility() {
        // The adapter's item count decides which view is shown, and a null adapter counts as zero.
        if (adapter?.itemCount ?: 0 > 0) {
            binding.noDataFound.tvNoDataFound.hideView()
            binding.recyclerView.showView()
        } else {
            binding.noDataFound.tvNoDataFound.showView()
            binding.recyclerView.hideView()
        }
    }

    private fun loadArguments() {
        // A missing key leaves sticker null, which still produces a list of one empty-string entry
        // below.
        if (arguments?.containsKey(AntiTheftSticker::class.java.getSimpleName()) == true) {
            sticker =
                arguments?.getParcelable(AntiTheftSticker::class.java.getSimpleName())
        }
        setupList()
    }

    private fun setupList() {
        adapter = ImagesAdapter(clickEvent = { i ->
            val bundle = Bundle().apply {
                putParcelable(AntiTheftSticker::class.simpleName, sticker)
                putInt("page", i)
                // The pager only checks that this key exists, so the value itself is not read
                // there.
                putString("invoice", "yes")
            }
            (activity as HomeActivity).openFragment(R.id.image_pager_detail, bundle)
        })
        // Exactly one entry is added, an empty string when the sticker or its invoiceFile is null.
        // This means the tapped position is 0, which matches the pager's single invoice page.
        val list = mutableListOf<String>()
        list.add(sticker?.invoiceFile ?: "")
        adapter?.prependItems(list)
        binding.recyclerView.adapter = adapter

        updateVisibility()
    }

    class ImagesAdapter(val clickEvent: (Int) -> Unit) : BaseListAdapter<String>() {

        /**
         * All rows share one photo layout regardless of position.
         */
        override fun createItemViewHolder(parent: ViewGroup, position: Int): RecyclerView.ViewHolder {
            val binding = PhotoItemOnlyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ImageViewHolder(binding)
        }

        /**
         * Null items are skipped, leaving the view as it was last bound.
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
                    // The position is read at click time and passed on as the pager's start page.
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
        binding = QrInvoiceBinding.inflate(inflater, container, false)
        return binding.root
    }
}
