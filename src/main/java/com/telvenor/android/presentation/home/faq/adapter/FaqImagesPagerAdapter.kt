/*
 * Builds one FaqImageFragment per entry in images, passing the entry as the "url" argument along
 * with the shared isRounded flag. FragmentStatePagerAdapter saves and destroys off-screen pages.
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only the visible page resumed.
 */
package com.telvenor.android.presentation.home.faq.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.telvenor.android.presentation.home.faq.FaqImageFragment

class FaqImagesPagerAdapter(private val fragmentManager: FragmentManager, private val images: List<String?>, private val isRounded: Boolean? = false) :
    FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int {
        return images.size
    }

    /**
     * A null entry is stored as a null argument.
     */
    override fun getItem(position: Int): Fragment {
        return FaqImageFragment(isRounded).apply {
            arguments = Bundle().apply {
                putString("url", images[position])
            }
        }
    }
}
