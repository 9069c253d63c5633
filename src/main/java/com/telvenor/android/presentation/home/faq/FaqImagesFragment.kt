/*
 * Shows the images of one FaqModel, passed in the fragment arguments, in a swipeable pager with a
 * dot indicator. The arguments are read in onActivityCreated, after onCreateView has inflated the
 * binding the toolbar and pager use. If the FAQ argument is missing, it shows a toast and goes
 * back. An optional "page" argument chooses the image shown first. No view model is involved.
 */
package com.telvenor.android.presentation.home.faq

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telvenor.android.binding.FaqImagesBinding
import com.telvenor.android.model.FaqModel
import com.telvenor.android.presentation.core.ErrorHandlingFragment
import com.telvenor.android.presentation.home.faq.adapter.FaqImagesPagerAdapter
import com.telvenor.android.presentation.utility.showToast
import com.telvenor.gopaymepublic.R

class FaqImagesFragment : ErrorHandlingFragment() {
    private lateinit var binding: FaqImagesBinding
    private var faq: FaqModel? = null

    private var adapter: FaqImagesPagerAdapter? = null

    override fun getViewModel() = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        loadArguments()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FaqImagesBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun loadArguments() {
        setupToolbar()
        // The key is the class's simple name, the same one FaqFragment uses when it opens an item.
        if (arguments?.containsKey(FaqModel::class.simpleName) == true) {
            faq = arguments?.getParcelable(FaqModel::class.simpleName)
            bindFaqImages(faq)
        } else {
            activity?.showToast(getString(R.string.something_went_wrong))
            activity?.onBackPressed()
        }
    }

    private fun bindFaqImages(faqModel: FaqModel?) {
        faqModel?.let {
            // A FAQ with null images gets an empty pager. The adapter is given this fragment's
            // childFragmentManager, not the activity's.
            val images = faqModel.images ?: emptyList()
            adapter = FaqImagesPagerAdapter(childFragmentManager, images)
            binding.viewPager.adapter = adapter
            binding.dotsIndicator.setViewPager(binding.viewPager)
        }
        // This is checked even when no FAQ was bound. For example, page 2 selects the third image,
        // and the indicator is invalidated so it redraws for the new position.
        if (arguments?.containsKey("page") == true) {
            val num = arguments?.getInt("page") ?: 0
            binding.viewPager.currentItem = num
            binding.dotsIndicator.invalidate()
        }

    }

    private fun setupToolbar() {
        binding.toolbar.toolbarTitle.text = getString(R.string.faq_images)
        binding.toolbar.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white)
        binding.toolbar.toolbar.setNavigationOnClickListener(::onBackClicked)
    }

    private fun onBackClicked(view: View) {
        activity?.onBackPressed()
    }
}
