/*
 * Hosts three deposit lists, pending, completed and rejected, as tabs of a view pager, together
 * with a toolbar, a refresh icon and an add button. The inner pager adapter creates each
 * DepositAlertListFragment with a status argument and keeps a reference to it. The host uses those
 * references to ask each list to reload and to read its item count for the tab label. Setup runs
 * from onActivityCreated, after onCreateView has inflated the binding. While the fragment is
 * started, a local broadcast with the lodgement update action makes every created list reload.
 */
package com.telvenor.android.presentation.home.depositalert

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.telvenor.android.binding.DepositAlertBaseBinding
import com.telvenor.android.presentation.core.ErrorHandlingFragment
import com.telvenor.android.presentation.home.HomeActivity
import com.telvenor.gopaymepublic.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class LodgementTabsFragment : ErrorHandlingFragment() {
    private lateinit var binding: DepositAlertBaseBinding
    private val depositAlertViewModel: DepositAlertViewModel by viewModel()
    
    /**
     * This stays null until setupViewPager runs, and every use goes through safe calls, so any
     * earlier call does nothing.
     */
    private var pagerAdapter: LodgementPagerAdapter? = null
    
    /**
     * Hands the base class the Koin-injected instance.
     */
    override fun getViewModel(): DepositAlertViewModel = depositAlertViewModel
    
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This runs here because binding, set in onCreateView, already exists by this point in the
        // lifecycle.
        initViews()
    }
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DepositAlertBaseBinding.inflate(inflater, container, false)
        return binding.root
    }
    
    private fun init() {
    }
    
    private fun initViews() {
        init()
        setupToolbar()
        setupClickListeners()
        setupViewPager()
    }
    
    private fun setupViewPager() {
        val context = requireContext()
        pagerAdapter = LodgementPagerAdapter(context, childFragmentManager)
        binding.viewPager.adapter = pagerAdapter
        // count is always 3, so the limit is 3. That is more than the two neighbours a three-page
        // pager needs, so all three pages stay created once the pager has built them.
        binding.viewPager.offscreenPageLimit = pagerAdapter?.count ?: 3
        
        // Connect to TabLayout
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        
        // Update tab titles
        updateTabTitles()
    }
    
    private fun setupClickListeners() {
        binding.ivRedownload.setOnClickListener {
            // refresh list
            refreshTabs()
        }
        
        // This relies on the host activity being HomeActivity to open the add-deposit screen.
        binding.btnAddNew.setOnClickListener {
            (activity as HomeActivity).openAddDeposit(5067)
        }
    }
    
    private fun refreshTabs() {
        // Each list reloads with forceRefresh set, and a tab whose fragment has not been created
        // yet is skipped by the safe call.
        pagerAdapter?.getPendingFragment()?.loadDeposits(forceRefresh = true)
        pagerAdapter?.getCompletedFragment()?.loadDeposits(forceRefresh = true)
        pagerAdapter?.getRejectedFragment()?.loadDeposits(forceRefresh = true)
        // Titles are recomputed from the adapters' item counts right after the reload requests, so
        // they show whatever the lists hold at that moment.
        updateTabTitles()
    }
    
    /**
     * This makes the same reload requests as refreshTabs but leaves the tab titles unchanged; the
     * broadcast receiver calls it.
     */
    private fun reloadTabs() {
        pagerAdapter?.getPendingFragment()?.loadDeposits(forceRefresh = true)
        pagerAdapter?.getCompletedFragment()?.loadDeposits(forceRefresh = true)
        pagerAdapter?.getRejectedFragment()?.loadDeposits(forceRefresh = true)
    }
    
    private fun setupToolbar() {
        binding.toolbarMain.tvTitle.text = getString(R.string.deposit_alert)
        binding.toolbarMain.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white)
        binding.toolbarMain.toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
    }
    
    /**
     * Reads each list's adapter item count, using 0 when the fragment or its adapter does not
     * exist yet. It then overwrites the titles that setupWithViewPager took from getPageTitle. For
     * example, 4 pending items make the first tab read Pending, then a line break, then (4). Tabs
     * are addressed by index 0 to 2, in the same order as getItem.
     */
    fun updateTabTitles() {
        val pendingCount = pagerAdapter?.getPendingFragment()?.adapter?.itemCount ?: 0
        val completedCount = pagerAdapter?.getCompletedFragment()?.adapter?.itemCount ?: 0
        val rejectedCount = pagerAdapter?.getRejectedFragment()?.adapter?.itemCount ?: 0
        
        // Update tab titles with counts
        binding.tabLayout.getTabAt(0)?.text = "Pending\n($pendingCount)"
        binding.tabLayout.getTabAt(1)?.text = "Completed\n($completedCount)"
        binding.tabLayout.getTabAt(2)?.text = "Rejected\n($rejectedCount)"
    }
    
    private val updateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // This fires only for local broadcasts with the lodgement update action that arrive
            // between onStart and onStop.
            reloadTabs()
        }
    }
    
    override fun onStart() {
        super.onStart()
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(
                updateReceiver,
                IntentFilter("intent.action.lodgement_update")
            )
    }
    
    override fun onStop() {
        // Unregistering here pairs with the registration in onStart, so the receiver is only
        // active while the fragment is started.
        LocalBroadcastManager.getInstance(requireContext())
            .unregisterReceiver(updateReceiver)
        super.onStop()
    }
    
    /**
     * The class is inner so that getPageTitle can call the fragment's getString.
     */
    inner class LodgementPagerAdapter(
        private val context: Context,
        fm: FragmentManager
    ) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        
        /**
         * These are set when the pager instantiates a page, whether created by getItem or restored
         * by the fragment manager; before that, each getter returns null.
         */
        private var pendingFragment: DepositAlertListFragment? = null
        private var completedFragment: DepositAlertListFragment? = null
        private var rejectedFragment: DepositAlertListFragment? = null
        
        override fun getCount(): Int = 3
        
        override fun getPageTitle(position: Int): CharSequence {
            return when (position) {
                // These titles seed the tabs when they are first set up, and updateTabTitles later
                // replaces them with labels that include counts.
                0 -> getString(R.string.msg_status_pending)
                1 -> getString(R.string.status_completed)
                2 -> getString(R.string.msg_status_rejected)
                else -> context.getString(R.string.app_name)
            }
        }
        
        /**
         * Position 0 gets status 1, position 1 gets status 2 and any other position gets status 3.
         * Each new instance replaces the stored reference for its tab.
         */
        override fun getItem(position: Int): Fragment {
            return when (position) {
                0 -> DepositAlertListFragment().apply {
                    arguments = Bundle().apply { putString("status", "1") }
                    pendingFragment = this
                }
                1 -> DepositAlertListFragment().apply {
                    arguments = Bundle().apply { putString("status", "2") }
                    completedFragment = this
                }
                else -> DepositAlertListFragment().apply {
                    arguments = Bundle().apply { putString("status", "3") }
                    rejectedFragment = this
                }
            }
        }
        
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val fragment = super.instantiateItem(container, position)
            if (fragment is DepositAlertListFragment) {
                when (position) {
                    0 -> pendingFragment = fragment
                    1 -> completedFragment = fragment
                    else -> rejectedFragment = fragment
                }
            }
            return fragment
        }
        
        fun getPendingFragment(): DepositAlertListFragment? = pendingFragment
        fun getCompletedFragment(): DepositAlertListFragment? = completedFragment
        fun getRejectedFragment(): DepositAlertListFragment? = rejectedFragment
    }
}
