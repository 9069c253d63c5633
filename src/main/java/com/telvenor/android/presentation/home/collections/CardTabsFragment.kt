/*
 * Shows a membership, read from the arguments as a MyKopratif, in two tabs: a normal QR page and a
 * membership card page. After onViewCreated, loadArguments reads the membership and then sets up
 * the toolbar and the pager. The pager's adapter builds a new child fragment for each page and
 * hands each the same membership under the MyKopratif class-name key. The tab layout takes its
 * titles from the adapter.
 */
package com.telvenor.android.presentation.home.collections

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.telvenor.android.binding.BaseMykopratifDetailBinding
import com.telvenor.android.model.MyKopratif
import com.telvenor.android.presentation.core.ErrorHandlingFragment
import com.telvenor.android.presentation.home.HomeViewModel
import com.telvenor.gopaymepublic.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class CardTabsFragment : ErrorHandlingFragment() {
    //object creation
    private val homeViewModel: HomeViewModel by viewModel()

    private lateinit var binding: BaseMykopratifDetailBinding

    /**
     * Stays null when the arguments lack the key; that null is then passed on to both child pages.
     */
    private var membership: MyKopratif? = null
    private var pagerAdapter: CardPagerAdapter? = null

    /**
     * The membership is read before setupPager runs, so it is already set when getItem copies it
     * into each page's arguments.
     */
    private fun loadArguments() {
        arguments?.let {
            val key = MyKopratif::class.java.simpleName
            if (it.containsKey(key)) {
                membership = it.getParcelable(key)
            }
        }


        setupToolbar()
        setupPager()
    }

    //handle tabbedview with only 2 pages
    private fun setupPager() {
        pagerAdapter = CardPagerAdapter(requireContext(), childFragmentManager)
        binding.viewPager.adapter = pagerAdapter
        // With a count of 2, the limit of 2 keeps both pages alive while the user switches tabs.
        // The fallback of 2 applies only when pagerAdapter is null.
        binding.viewPager.offscreenPageLimit = pagerAdapter?.count ?: 2
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }

    private fun setupToolbar() {
        binding.toolbarMain.title.text = getString(R.string.membership_card)
        binding.toolbarMain.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white)
        binding.toolbarMain.toolbar.setNavigationOnClickListener(::onBackClick)
    }

    private fun onBackClick(view: View) {
        activity?.onBackPressed()
    }

    /**
     * Titles for pages 0 and 1 come from the outer fragment's getString; any other position uses
     * the passed context.
     */
    inner class CardPagerAdapter(private val context: Context, fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        private var normalQrFragment: MyKopratifFragment? = null
        private var membershipFragment: MembershipCardFragment? = null

        override fun getCount(): Int {
            return 2
        }

        override fun getPageTitle(position: Int): CharSequence {

            return when (position) {
                0 -> getString(R.string.normal_qr)
                1 -> getString(R.string.membership_card)
                else -> context.getString(R.string.app_name)
            }
        }

        /**
         * Each call creates a fresh fragment and overwrites the stored reference, so the fields
         * hold only the most recently created page of each kind. Position 0 gives the QR page, and
         * every other position gives the card page.
         */
        override fun getItem(position: Int): Fragment {

            return if (position == 0) {
                normalQrFragment = MyKopratifFragment()
                normalQrFragment!!.arguments = Bundle().apply {
                    putParcelable(MyKopratif::class.java.simpleName, membership)
                }
                normalQrFragment!!
            } else {
                membershipFragment = MembershipCardFragment()
                membershipFragment!!.arguments = Bundle().apply {
                    putParcelable(MyKopratif::class.java.simpleName, membership)
                }

                membershipFragment!!
            }
        }
    }

    override fun getViewModel(): HomeViewModel {
        return homeViewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BaseMykopratifDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadArguments()
    }
}
