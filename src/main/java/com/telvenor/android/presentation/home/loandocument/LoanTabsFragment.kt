/*
 * Hosts three tabs of loan applications in a ViewPager linked to a TabLayout. Each tab is a
 * `LoanApplicationsFragment` given a `"status"` argument of `"1"`, `"2"` or `"3"`. The inner pager
 * adapter creates these child fragments on demand and keeps a reference to the latest instance for
 * each tab. The refresh action and the tab-title counts both reach the children through those
 * references. The refresh icon reloads only the visible tab, `refreshAllTabs` reloads all three,
 * and `updateTabTitles` writes each list's item count into its tab label. A separate text link
 * opens another fragment through `HomeActivity`.
 */
package com.telvenor.android.presentation.home.loandocument

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.telvenor.android.binding.LoansApplicationBaseBinding
import com.telvenor.android.presentation.core.BaseViewModel
import com.telvenor.android.presentation.core.ErrorHandlingFragment
import com.telvenor.android.presentation.home.HomeActivity
import com.telvenor.android.presentation.home.loans.LoansViewModel
import com.telvenor.gopaymepublic.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class LoanTabsFragment : ErrorHandlingFragment() {
    private val loansViewModel: LoansViewModel by viewModel()

    override fun getViewModel(): BaseViewModel? = loansViewModel

    private lateinit var binding: LoansApplicationBaseBinding
    /**
     * Null until `setupViewPager` runs. Refreshes and title updates use safe calls, so they do
     * nothing before then.
     */
    private var pagerAdapter: LoanTabsAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LoansApplicationBaseBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun initViews() {
        setupObservers()
        setupToolbar()
        setupClickListeners()
        setupViewPager() // Setup ViewPager last
    }

    private fun setupViewPager() {
        pagerAdapter = LoanTabsAdapter(requireContext(), childFragmentManager)
        binding.viewPager.adapter = pagerAdapter
        // The limit is set to the page count (3), so all three child fragments stay alive while
        // the user swipes. The fallback of 3 applies only if the adapter is null.
        binding.viewPager.offscreenPageLimit = pagerAdapter?.count ?: 3
        // `setupWithViewPager` builds the tabs from `getPageTitle`. The `updateTabTitles` call
        // that follows overwrites those labels with the counted ones.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        
        // Update tab titles after setup
        updateTabTitles()
    }
    
    private fun setupObservers() {
    }

    private fun setupClickListeners() {
        binding.redownloadImage.setOnClickListener(this::onActionClicked)
        binding.applyForLoanText.setOnClickListener(this::onNewLoanClicked)
    }

    private fun onActionClicked(view: View) {
        refreshCurrentTab()
    }

    private fun onNewLoanClicked(view: View) {
        (activity as HomeActivity).openFragment(5047)
    }

    /**
     * Maps the visible pager index to its child fragment. An index outside 0–2, or a tab whose
     * fragment has not been created yet, refreshes nothing. The titles are recomputed either way.
     */
    private fun refreshCurrentTab() {
        val currentItem = binding.viewPager.currentItem
        when (currentItem) {
            0 -> pagerAdapter?.getPendingFragment()?.refresh(true)
            1 -> pagerAdapter?.getInProgressFragment()?.refresh(true)
            2 -> pagerAdapter?.getRejectedFragment()?.refresh(true)
        }
        updateTabTitles()
    }

    private fun setupToolbar() {
        binding.toolbar.tvTitle.text = getString(R.string.loan_application)
        binding.toolbar.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white)

        binding.toolbar.toolbar.setNavigationOnClickListener(this::onToolbarBackClicked)
    }

    private fun onToolbarBackClicked(view: View) {
        activity?.onBackPressed()
    }
    
    /**
     * Tabs whose fragment has not been created yet are skipped.
     */
    fun refreshAllTabs() {
        pagerAdapter?.getPendingFragment()?.refresh(true)
        pagerAdapter?.getInProgressFragment()?.refresh(true)
        pagerAdapter?.getRejectedFragment()?.refresh(true)
    }

    // Pager adapter for the pending, in-progress and rejected loan application tabs
    inner class LoanTabsAdapter(
        private val context: Context,
        fm: FragmentManager
    ) :
        FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        /**
         * Each field holds the instance most recently attached by `instantiateItem` for its
         * position, whether newly created by `getItem` or restored from saved state. It stays
         * null until `instantiateItem` has run for that position.
         */
        private var pendingFragment: LoanApplicationsFragment? = null
        private var inProgressFragment: LoanApplicationsFragment? = null
        private var rejectedFragment: LoanApplicationsFragment? = null

        /**
         * Positions 0–2 resolve strings through the outer fragment. Any other position uses the
         * adapter's context and the app name.
         */
        override fun getPageTitle(position: Int): CharSequence {
            return when (position) {
                0 -> getString(R.string.loan_pending)
                1 -> getString(R.string.loan_inprogress)
                2 -> getString(R.string.loan_rejected)
                else -> context.getString(R.string.app_name)
            }
        }

        /**
         * Positions 0 and 1 produce status `"1"` and `"2"`. Every other position falls to the
         * `else` branch with status `"3"`. Each call replaces the stored reference for that tab.
         */
        override fun getItem(position: Int): Fragment {
            return when (position) {
                0 -> {
                    pendingFragment = LoanApplicationsFragment().apply {
                        arguments = Bundle().apply {
                            putString("status", "1")
                        }
                    }
                    pendingFragment!!
                }
                
                1 -> {
                    inProgressFragment = LoanApplicationsFragment().apply {
                        arguments = Bundle().apply {
                            putString("status", "2")
                        }
                    }
                    inProgressFragment!!
                }
                
                else -> {
                    rejectedFragment = LoanApplicationsFragment().apply {
                        arguments = Bundle().apply {
                            putString("status", "3")
                        }
                    }
                    rejectedFragment!!
                }
            }
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val item = super.instantiateItem(container, position)
            val fragment = item as? LoanApplicationsFragment
            when (position) {
                0 -> pendingFragment = fragment
                1 -> inProgressFragment = fragment
                else -> rejectedFragment = fragment
            }
            return item
        }

        fun getPendingFragment(): LoanApplicationsFragment? = pendingFragment
        fun getInProgressFragment(): LoanApplicationsFragment? = inProgressFragment
        fun getRejectedFragment(): LoanApplicationsFragment? = rejectedFragment

        /**
         * Fixed at 3 to match the three branches in `getItem` and the indices used in
         * `refreshCurrentTab`.
         */
        override fun getCount(): Int {
            return 3
        }
    }
    
    /**
     * For example, if the pending list holds 4 items and the in-progress fragment does not exist
     * yet, the labels read `"Pending\n(4)"` and `"In-Progress\n(0)"`. A tab index with no tab is
     * skipped.
     */
    fun updateTabTitles() {
        val pendingCount = pagerAdapter?.getPendingFragment()?.adapter?.itemCount ?: 0
        val inProgressCount = pagerAdapter?.getInProgressFragment()?.adapter?.itemCount ?: 0
        val rejectedCount = pagerAdapter?.getRejectedFragment()?.adapter?.itemCount ?: 0

        binding.tabLayout.getTabAt(0)?.text = "Pending\n($pendingCount)"
        binding.tabLayout.getTabAt(1)?.text = "In-Progress\n($inProgressCount)"
        binding.tabLayout.getTabAt(2)?.text = "Rejected\n($rejectedCount)"
    }
}
