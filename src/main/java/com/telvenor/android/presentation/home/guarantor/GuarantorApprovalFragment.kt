/*
 * Shows a tabbed screen that splits guarantor loans into three status pages, each a
 * GuarantorLoansFragment told its status through a "status" string argument. Once the view is
 * inflated, onViewCreated builds a toolbar with back navigation, a refresh button and a ViewPager
 * bound to a tab layout. The pager adapter keeps the page fragments it creates, so refresh and
 * tab-title updates can reach them. Those references stay null until the pager has asked for each
 * page. Tab titles show the item count from each page's list adapter.
 */
package com.telvenor.android.presentation.home.guarantor

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.telvenor.android.binding.GuarantorApprovalLoansBaseBinding
import com.telvenor.android.presentation.core.ErrorHandlingFragment
import com.telvenor.android.presentation.home.loans.LoansViewModel
import com.telvenor.gopaymepublic.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class GuarantorApprovalFragment : ErrorHandlingFragment() {

    private val loansViewModel by viewModel<LoansViewModel>()
    private lateinit var binding: GuarantorApprovalLoansBaseBinding
    private var pagerAdapter: LoanPagerAdapter? = null

    /**
     * Only the visible page is resumed; the other pages stay attached but not resumed.
     */
    inner class LoanPagerAdapter(private val context: Context, fm: FragmentManager) : FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        private var pendingFragment: GuarantorLoansFragment? = null
        private var inProgressFragment: GuarantorLoansFragment? = null
        private var rejectedFragment: GuarantorLoansFragment? = null

        /**
         * Each call builds a new fragment and overwrites the stored reference. A page that the
         * FragmentManager reattaches without calling getItem is stored by instantiateItem.
         */
        override fun getItem(position: Int): Fragment {
            return when (position) {
                0 -> {
                    pendingFragment = GuarantorLoansFragment()
                    val args = Bundle()
                    args.putString("status", "1")  // Pending status
                    pendingFragment!!.arguments = args
                    pendingFragment!!
                }
                1 -> {
                    inProgressFragment = GuarantorLoansFragment()
                    val args = Bundle()
                    args.putString("status", "2")  // In-Progress status
                    inProgressFragment!!.arguments = args
                    inProgressFragment!!
                }
                else -> {
                    rejectedFragment = GuarantorLoansFragment()
                    val args = Bundle()
                    args.putString("status", "3")  // Rejected status
                    rejectedFragment!!.arguments = args
                    rejectedFragment!!
                }
            }
        }

        override fun getCount(): Int {
            return 3
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val fragment = super.instantiateItem(container, position) as GuarantorLoansFragment
            when (position) {
                0 -> pendingFragment = fragment
                1 -> inProgressFragment = fragment
                else -> rejectedFragment = fragment
            }
            return fragment
        }

        fun getPendingFragment(): GuarantorLoansFragment? {
            return pendingFragment
        }

        fun getInProgressFragment(): GuarantorLoansFragment? {
            return inProgressFragment
        }

        fun getRejectedFragment(): GuarantorLoansFragment? {
            return rejectedFragment
        }

        /**
         * These resource titles are shown until updateTabTitles overwrites them with count labels.
         */
        override fun getPageTitle(position: Int): CharSequence {
            return when (position) {
                0 -> getString(R.string.loan_pending)
                1 -> getString(R.string.loan_inprogress)
                2 -> getString(R.string.loan_rejected)
                else -> context.getString(R.string.app_name)
            }
        }
    }

    private fun setupViews() {
        setupEmpty()
        setupToolbar()
        setupRefreshButton()
        setupViewPager()
    }

    private fun setupViewPager() {
        pagerAdapter = LoanPagerAdapter(requireContext(), childFragmentManager)
        binding.viewPager.adapter = pagerAdapter
        // With a limit of 3 and three pages, all pages are created at setup, so all three stored
        // references get filled. The fallback of 3 applies only if the adapter were null.
        binding.viewPager.offscreenPageLimit = pagerAdapter?.count ?: 3
        // The tabs take their initial titles from getPageTitle.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        
        // Show the current item counts in the tab titles
        updateTabTitles()
    }

    private fun setupEmpty() {
    }

    private fun setupRefreshButton() {
        binding.redownloadImage.setOnClickListener(::onRefreshClick)
    }

    private fun setupToolbar() {
        binding.toolbarMain.tvTitle.text = getString(R.string.guarantor_approval)
        binding.toolbarMain.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white)
        binding.toolbarMain.toolbar.setNavigationOnClickListener(::onToolbarNavigationClick)
    }

    private fun onToolbarNavigationClick(v: View) {
        // Does nothing when the fragment is no longer attached to an activity.
        activity?.onBackPressed()
    }

    private fun onRefreshClick(v: View) {
        refreshCurrentTab()
    }
    
    /**
     * Positions 0, 1 and 2 map to pending, in-progress and rejected. A page whose fragment was
     * never stored is skipped. The titles are updated either way.
     */
    fun refreshCurrentTab() {
        when (binding.viewPager.currentItem) {
            0 -> pagerAdapter?.getPendingFragment()?.refreshLoans(forceFetch = true)
            1 -> pagerAdapter?.getInProgressFragment()?.refreshLoans(forceFetch = true)
            2 -> pagerAdapter?.getRejectedFragment()?.refreshLoans(forceFetch = true)
        }
        updateTabTitles()
    }
    
    /**
     * Force-refreshes every stored page, not just the visible one, and then recounts the titles.
     */
    fun refreshAllTabs() {
        pagerAdapter?.getPendingFragment()?.refreshLoans(forceFetch = true)
        pagerAdapter?.getInProgressFragment()?.refreshLoans(forceFetch = true)
        pagerAdapter?.getRejectedFragment()?.refreshLoans(forceFetch = true)
        updateTabTitles()
    }
    
    fun updateTabTitles() {
        // The count falls back to 0 when the page or its adapter is missing. For example, a
        // pending list of 4 items gives 4, and an unstored page gives 0.
        val pendingCount = pagerAdapter?.getPendingFragment()?.getAdapter()?.itemCount ?: 0
        val inProgressCount = pagerAdapter?.getInProgressFragment()?.getAdapter()?.itemCount ?: 0
        val rejectedCount = pagerAdapter?.getRejectedFragment()?.getAdapter()?.itemCount ?: 0
        
        // These fixed English labels replace the localized titles from getPageTitle. For example,
        // 4 pending loans show as "Pending" on one line and "(4)" below it.
        binding.tabLayout.getTabAt(0)?.text = "Pending\n($pendingCount)"
        binding.tabLayout.getTabAt(1)?.text = "In-Progress\n($inProgressCount)"
        binding.tabLayout.getTabAt(2)?.text = "Rejected\n($rejectedCount)"
    }

    private fun resolveViewModel(): LoansViewModel {
        return loansViewModel
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // binding is lateinit, so every setup method must run after this, which is why they run
        // from onViewCreated.
        binding = GuarantorApprovalLoansBaseBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    /**
     * Returns the Koin-provided LoansViewModel held by this fragment, so the error-handling base
     * class and this screen share one instance.
     */
    override fun getViewModel(): LoansViewModel {
        return resolveViewModel()
    }
}
