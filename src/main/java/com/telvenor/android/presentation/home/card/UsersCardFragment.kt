/*
 * Hosts two tabs of card lists for one merchant user, one for active cards and one for blocked
 * cards. The inner pager adapter builds each tab as a CardListFragment, giving it a status
 * argument and the user from this fragment's arguments. The adapter keeps references to the
 * fragments it creates, and the refresh button and updateTabTitles reach the tab lists and their
 * item counts through them. Tab titles are recalculated from those counts at setup and after each
 * refresh.
 */
package com.telvenor.android.presentation.home.card

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.telvenor.android.binding.CollectionsFragmentBinding
import com.telvenor.android.model.UsersMerchant
import com.telvenor.android.presentation.core.ErrorHandlingFragment
import com.telvenor.android.presentation.home.HomeViewModel
import com.telvenor.android.presentation.utility.hideView
import com.telvenor.gopaymepublic.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class UsersCardFragment : ErrorHandlingFragment() {

    private val homeViewModel by viewModel<HomeViewModel>()
    private lateinit var binding: CollectionsFragmentBinding
    /**
     * This stays null when the argument is missing, and null is still passed to both tabs.
     */
    private var user: UsersMerchant? = null
    private var pagerAdapter: UsersPagerAdapter? = null

    override fun getViewModel(): HomeViewModel {
        return homeViewModel
    }

    private fun onRefreshClick(mView: View) {
        refreshCurrentTab()
    }

    private fun refreshCurrentTab() {
        // Only the visible tab reloads: position 0 is active and 1 is blocked. Any other index
        // reloads nothing but still updates the titles.
        when (binding.viewPager.currentItem) {
            0 -> pagerAdapter?.getActiveFragment()?.refreshCards(true)
            1 -> pagerAdapter?.getBlockedFragment()?.refreshCards(true)
        }
        // The counts are read from the adapters straight after refreshCards is called, so they
        // reflect whatever the lists hold at that moment.
        updateTabTitles()
    }

    private fun setupToolbar() {
        binding.toolbarMain.tvTitle.text = getString(R.string.users_card)
        binding.toolbarMain.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white)
        binding.toolbarMain.toolbar.setNavigationOnClickListener { v: View ->
            this.onToolbarBackClick(v)
        }
    }

    private fun onToolbarBackClick(mView: View) {
        activity?.onBackPressed()
    }

    /**
     * Any missing link in the chain counts as 0. For example, before getItem has built the blocked
     * tab, its title reads "Blocked\n(0)". These fixed-text titles replace the ones from
     * getPageTitle.
     */
    fun updateTabTitles() {
        val activeCount = pagerAdapter?.getActiveFragment()?.getAdapter()?.getItemCount() ?: 0
        val blockedCount = pagerAdapter?.getBlockedFragment()?.getAdapter()?.getItemCount() ?: 0

        binding.tabLayout.getTabAt(0)?.text = "Active\n($activeCount)"
        binding.tabLayout.getTabAt(1)?.text = "Blocked\n($blockedCount)"
    }

    private fun initViews() {
        val args = arguments
        if (args != null && args.containsKey(UsersMerchant::class.simpleName)) {
            user = args.getParcelable(UsersMerchant::class.simpleName)
        }

        // user is read before the pager is built, so getItem can pass it into both tab bundles.
        setupToolbar()
        setupListeners()
        setupViewPager()
    }

    private fun setupViewPager() {
        pagerAdapter = UsersPagerAdapter(requireContext(), childFragmentManager)

        binding.viewPager.adapter = pagerAdapter
        // Two pages are kept off screen, so the pager builds both fragments up front and both tab
        // counts are reachable. The fallback of 2 applies only if pagerAdapter is null.
        binding.viewPager.offscreenPageLimit = pagerAdapter?.getCount() ?: 2
        // setupWithViewPager labels the tabs from getPageTitle. updateTabTitles therefore has to
        // run after it, or its count titles would be overwritten.
        binding.tabLayout.setupWithViewPager(binding.viewPager)

        updateTabTitles()
    }

    private fun setupListeners() {
        binding.redownloadImage.setOnClickListener { v: View -> onRefreshClick(v) }
        hideView(binding.infoImage)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CollectionsFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    inner class UsersPagerAdapter(
        private val context: Context,
        fm: FragmentManager
    ) : FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        /**
         * These are set when getItem builds a fragment, and again in instantiateItem, which also
         * covers fragments the fragment manager reuses.
         */
        private var activeFragment: CardListFragment? = null
        private var blockedFragment: CardListFragment? = null

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val item = super.instantiateItem(container, position)
            when (position) {
                0 -> activeFragment = item as? CardListFragment
                1 -> blockedFragment = item as? CardListFragment
            }
            return item
        }

        override fun getCount(): Int {
            return 2
        }

        override fun getPageTitle(position: Int): CharSequence {
            // app_name is the title for any position other than 0 and 1.
            var text = context.getString(R.string.app_name)
            when (position) {
                0 -> text = getString(R.string.status_active)
                1 -> text = getString(R.string.status_blocked)
            }
            return text
        }

        // Status "1" lists active cards, "2" blocked ones
        override fun getItem(position: Int): Fragment {
            // The else branch covers position 1 and any other position, so only position 0 gets
            // status "1".
            return when (position) {
                0 -> {
                    val fragment = CardListFragment()
                    activeFragment = fragment
                    val bundle = Bundle()
                    bundle.putString("status", "1")
                    bundle.putParcelable(UsersMerchant::class.simpleName, user)
                    fragment.setArguments(bundle)
                    fragment
                }

                else -> {
                    val fragment = CardListFragment()
                    blockedFragment = fragment
                    val bundle = Bundle()
                    bundle.putString("status", "2")
                    bundle.putParcelable(UsersMerchant::class.simpleName, user)
                    fragment.setArguments(bundle)
                    fragment
                }
            }
        }

        fun getActiveFragment(): CardListFragment? {
            return activeFragment
        }

        fun getBlockedFragment(): CardListFragment? {
            return blockedFragment
        }
    }
}
