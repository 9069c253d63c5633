/*
 * Shows one AntiTheftSticker, passed in the fragment arguments, across four tabs (owner, images,
 * invoice and provider) in a ViewPager. onCreateView inflates the binding, then onActivityCreated
 * runs loadArguments, which sets up the toolbar and reads the sticker. If the sticker is present,
 * setupViewPager builds a StickerPagerAdapter on the child fragment manager. Each page gets its
 * own bundle holding the same sticker under the class simple name, the same key this fragment
 * reads. If the arguments or the key are missing, the fragment navigates back instead.
 */
package com.telvenor.android.presentation.home.loans

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.telvenor.android.binding.BaseMykopratifDetailBinding
import com.telvenor.android.model.AntiTheftSticker
import com.telvenor.android.presentation.core.ErrorHandlingFragment
import com.telvenor.android.presentation.home.documents.QrImagesFragment
import com.telvenor.android.presentation.home.documents.QrInvoiceFragment
import com.telvenor.android.presentation.home.documents.QrOwnerFragment
import com.telvenor.android.presentation.home.documents.QrProviderFragment
import com.telvenor.gopaymepublic.R

class StickerDetailFragment : ErrorHandlingFragment() {

    private lateinit var binding: BaseMykopratifDetailBinding
    /**
     * Stays null until loadArguments reads it; setupViewPager dereferences it with !!, so it must
     * run only after this is set.
     */
    private var antiTheftSticker: AntiTheftSticker? = null
    private var pagerAdapter: StickerPagerAdapter? = null

    /**
     * The toolbar is set up before the arguments are checked, so its title and back icon exist
     * even when the fragment leaves straight away.
     */
    private fun loadArguments() {
        setupToolbar()

        // A null bundle and a bundle without the key both end in onBackPressed. The key is
        // AntiTheftSticker's simple class name, matching what StickerPagerAdapter.getItem writes
        // for each page.
        arguments?.let {
            if (it.containsKey(AntiTheftSticker::class.java.simpleName)) {
                antiTheftSticker = it.getParcelable(AntiTheftSticker::class.java.simpleName)
                setupViewPager()
            } else {
                activity?.onBackPressed()
            }
        } ?: activity?.onBackPressed()
    }

    /**
     * Using childFragmentManager nests the page fragments under this fragment. An offscreen limit
     * of 4 with 4 pages keeps every visited page alive instead of destroying it.
     * setupWithViewPager takes the tab labels from getPageTitle.
     */
    private fun setupViewPager() {
        pagerAdapter =
            StickerPagerAdapter(requireContext(), antiTheftSticker!!, childFragmentManager)
        binding.viewPager.adapter = pagerAdapter
        binding.viewPager.offscreenPageLimit = 4
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }

    private fun setupToolbar() {
        binding.toolbarMain.toolbarTitle.text = getString(R.string.sticker_detail)
        binding.toolbarMain.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white)
        binding.toolbarMain.toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
    }

    /**
     * onActivityCreated runs after onCreateView, so the binding is already inflated when
     * loadArguments touches it.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        loadArguments()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BaseMykopratifDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Supplies no view model to ErrorHandlingFragment.
     */
    override fun getViewModel(): Nothing? = null

    /**
     * Holds its own copy of the sticker, passed in by setupViewPager, rather than reading the
     * outer field.
     */
    inner class StickerPagerAdapter(
        private val context: Context, private val antiTheftSticker: AntiTheftSticker,
        fm: FragmentManager
    ) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        /**
         * Each field is assigned only when getItem creates the fragment for that position, and it
         * holds the most recently created instance.
         */
        lateinit var qrOwnerFragment: QrOwnerFragment
        lateinit var qrImagesFragment: QrImagesFragment
        lateinit var qrInvoiceFragment: QrInvoiceFragment
        lateinit var qrProviderFragment: QrProviderFragment

        /**
         * The fixed count of 4 matches the four titled positions in getPageTitle and getItem.
         */
        override fun getCount(): Int {
            return 4
        }

        /**
         * Any position outside 0 to 3 falls back to the owner title.
         */
        override fun getPageTitle(position: Int): CharSequence {
            return when (position) {
                0 -> context.getString(R.string.owner)
                1 -> context.getString(R.string.images)
                2 -> context.getString(R.string.invoice)
                3 -> context.getString(R.string.provider)
                else -> context.getString(R.string.owner)
            }
        }

        /**
         * Builds a fresh bundle on every call, so no two pages share one Bundle instance. For
         * example, position 2 returns a new QrInvoiceFragment whose arguments hold the sticker; an
         * out-of-range position gets an owner page.
         */
        override fun getItem(position: Int): Fragment {

            val args = Bundle().apply {
                putParcelable(AntiTheftSticker::class.java.simpleName, antiTheftSticker)
            }

            return when (position) {
                0 -> {
                    qrOwnerFragment = QrOwnerFragment()
                    qrOwnerFragment.arguments = args
                    qrOwnerFragment
                }
                1 -> {
                    qrImagesFragment = QrImagesFragment()
                    qrImagesFragment.arguments = args
                    qrImagesFragment
                }
                2 -> {
                    qrInvoiceFragment = QrInvoiceFragment()
                    qrInvoiceFragment.arguments = args
                    qrInvoiceFragment
                }
                3 -> {
                    qrProviderFragment = QrProviderFragment()
                    qrProviderFragment.arguments = args
                    qrProviderFragment
                }
                else -> {
                    qrOwnerFragment = QrOwnerFragment()
                    qrOwnerFragment.arguments = args
                    qrOwnerFragment
                }
            }
        }
    }
}
