/*
 * Lists FAQ attachment addresses as thumbnails in a RecyclerView. Entries containing ".pdf" get a
 * fixed PDF icon. Other entries load from the address when online, or from the same-named file in
 * the Faqs download folder when offline, which is the same lookup FaqImageFragment makes. A tap
 * reports only the adapter position, so the caller maps it back to its own list. The folder is
 * created once, when the adapter is constructed.
 */
package com.telvenor.android.presentation.home.faq.adapter

import android.content.Context
import android.os.Environment
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.telvenor.android.binding.FaqFileItemBinding
import com.telvenor.android.presentation.core.BaseListAdapter
import com.telvenor.android.presentation.utility.getFileNameFromPath
import com.telvenor.android.presentation.utility.isNetworkAvailable
import com.telvenor.android.presentation.utility.loadImageSimple
import com.telvenor.android.presentation.utility.loadImageSimpleWithPlaceholder
import com.telvenor.gopaymepublic.R
import java.io.File

class StringListAdapter(val context: Context, val listener: (position: Int) -> Unit) : BaseListAdapter<String?>() {

    val faqDirectory = File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "Faqs")

    init {
        if (!faqDirectory.exists()) {
            faqDirectory.mkdir()
        }
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ImageViewHolder(FaqFileItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun bindItem(holder: RecyclerView.ViewHolder, item: String?, position: Int) {
        // Null holders or null items are skipped, so that row keeps whatever it showed before.
        if (holder != null && item != null) {
            (holder as ImageViewHolder).bind(item)
        }
    }

    inner class ImageViewHolder(private val itemBinding: FaqFileItemBinding) : RecyclerView.ViewHolder(itemBinding.root) {

        init {
            itemBinding.ivImage.setOnClickListener {
                // The position is read when the click happens, not when the holder is bound, so it
                // follows later moves.
                listener.invoke(adapterPosition)
            }
        }

        fun bind(item: String) {

            // The check is contains, not endsWith, so ".pdf" anywhere in the address, for example
            // in a query string, counts as a PDF.
            if (item.contains(".pdf")){
                // ConstraintLayout.LayoutParams takes pixels, so the icon is 150 by 150 pixels
                // whatever the screen density.
                itemBinding.ivImage.layoutParams = ConstraintLayout.LayoutParams(150,150)
                itemBinding.ivImage.setImageResource(R.drawable.icn_pdf_type)

            }
            else {

                if(context.isNetworkAvailable()){
                    itemBinding.ivImage.loadImageSimpleWithPlaceholder(item)
                }
                else {
                    // The offline lookup needs only the file name; the rest of the address is
                    // dropped.
                    val fileName = item.getFileNameFromPath()
                    val file = File(faqDirectory, fileName)
                    val fileAbsolutePath = file.absolutePath
                    itemBinding.ivImage.loadImageSimple(fileAbsolutePath, R.drawable.icn_placeholder_square)
                }
            }
        }
    }

}
