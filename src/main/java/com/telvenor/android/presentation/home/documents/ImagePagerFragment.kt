/*
 * Shows a sticker's images in a swipeable pager with a dot indicator, taken from the
 * AntiTheftSticker parcelable in the arguments. onActivityCreated runs loadData, which sets up the
 * toolbar and then either builds the pager or, when the sticker key is absent, shows an error
 * toast and goes back. Two optional argument keys shape the result: the presence of "invoice"
 * switches the pager to the single invoice file, and "page" picks the starting item.
 */
package com.telvenor.android.presentation.home.documents

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telvenor.android.binding.ListOfImagesBinding
import com.telvenor.android.model.AntiTheftSticker
import com.telvenor.android.presentation.core.ErrorHandlingFragment
import com.telvenor.android.presentation.home.stickerdetail.adapter.ImagePagerAdapter
import com.telvenor.android.presentation.utility.showToast
import com.telvenor.gopaymepublic.R

class ImagePagerFragment : ErrorHandlingFragment() {

    override fun getViewModel(): Nothing? = null

    private lateinit var binding: ListOfImagesBinding
    private var sticker: AntiTheftSticker? = null
    private var pagerAdapter: ImagePagerAdapter? = null

    private fun loadData() {
        setupToolbar()

        // The key is the class's simple name, matching how QrImagesFragment and QrInvoiceFragment
        // put the sticker into the bundle.
        if (arguments?.containsKey(AntiTheftSticker::class.simpleName) == true) {
            sticker = arguments?.getParcelable(AntiTheftSticker::class.simpleName)
            showImages(sticker)
        } else {
            activity?.showToast(getString(R.string.something_went_wrong))
            activity?.onBackPressed()
        }
    }

    private fun showImages(sticker: AntiTheftSticker?) {
        if (sticker != null) {
            val list = mutableListOf<String>()
            // Only the key's presence is tested, not its value. Without it every item photo is
            // shown, and with it a null invoiceFile still yields one empty-string page.
            if (arguments?.containsKey("invoice") == true) {
                list.add(sticker.invoiceFile ?: "")
            } else
                list.addAll(sticker.itemPhoto ?: listOf())
            pagerAdapter = ImagePagerAdapter(childFragmentManager, list)
            binding.viewPager.adapter = pagerAdapter
            binding.dotsIndicator.setViewPager(binding.viewPager)
        }

        // This is set after the adapter is attached so the index refers to the new list. For
        // example, page 2 opens on the third photo, and invalidate redraws the dots to match.
        if (arguments?.containsKey("page") == true) {
            val currentPage = arguments?.getInt("page") ?: 0
            binding.viewPager.currentItem = currentPage
            binding.dotsIndicator.invalidate()
        }
    }

    private fun setupToolbar() {
        binding.toolbar.tvTitle.text = getString(R.string.faq_images)
        binding.toolbar.toolbar.apply {
            setNavigationIcon(R.drawable.ic_arrow_back_white)
            setNavigationOnClickListener {
                activity?.onBackPressed()
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        loadData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ListOfImagesBinding.inflate(inflater, container, false)
        return binding.root
    }
}
