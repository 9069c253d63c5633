/*
 * Makes one pager page per image URL, giving each ImageDetailFragment its URL under the "url"
 * argument key. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page in view is resumed.
 */
package com.telvenor.android.presentation.home.stickerdetail.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.telvenor.android.presentation.home.documents.ImageDetailFragment

class ImagePagerAdapter(
    private val fragmentManager: FragmentManager,private val images: List<String>
) : FragmentPagerAdapter(fragmentManager,
    BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
) {

    override fun getCount(): Int {
        return images.size
    }

    /**
     * The position indexes images directly, so it must stay below getCount, which is images.size.
     */
    override fun getItem(position: Int): Fragment {
        return ImageDetailFragment().apply {
            arguments = Bundle().apply {
                putString("url", images[position])
            }
        }
    }


}
