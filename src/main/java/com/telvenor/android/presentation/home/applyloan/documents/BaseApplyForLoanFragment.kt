/*
 * Hosts a three-page tabbed pager for a manual loan application and lets its pages move it
 * forward. The view model comes from Koin's viewModel() delegate and is public, so child pages can
 * reach it through this fragment. onViewCreated builds the toolbar and then the pager, whose
 * adapter keeps a reference to every page it creates. showFirstStep and showSecondStep advance the
 * pager and ask the newly shown page to bind loan details through those references. Both need
 * onCreateView to have run first, because binding is lateinit.
 */
package com.telvenor.android.presentation.home.applyloan.documents

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.telvenor.android.binding.FragmentApplyLoansBaseBinding
import com.telvenor.android.presentation.core.ErrorHandlingFragment
import com.telvenor.gopaymepublic.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class BaseApplyForLoanFragment : ErrorHandlingFragment() {

    /**
     * Scoped to this fragment, so every page that reads it through this fragment shares one
     * instance for as long as this fragment lives.
     */
    val loanViewModel: ApplyForLoanViewModel by viewModel()
    private lateinit var binding: FragmentApplyLoansBaseBinding
    private var pagerAdapter: ManualPagerAdapter? = null

    override fun getViewModel(): ApplyForLoanViewModel? {
        return loanViewModel
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentApplyLoansBaseBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        initLayout()
        setupToolbar()
        initObservers()
        setupViewPager()
    }

    private fun setupViewPager() {
        pagerAdapter = ManualPagerAdapter(requireContext(), childFragmentManager)
        binding.viewPager.adapter = pagerAdapter
        // Using the count (3) as the limit keeps every page alive, so getItem runs for all three
        // once the pager lays out. The 3 after ?: is used only when the adapter is null.
        binding.viewPager.offscreenPageLimit = pagerAdapter?.count ?: 3
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }

    private fun setupToolbar() {
        binding.toolbarMain.tvTitle.text = getString(R.string.apply_for_a_loan)
        binding.toolbarMain.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white)
        binding.toolbarMain.toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
    }

    private fun initObservers() {

    }

    private fun initLayout() {

    }

    fun showFirstStep() {
        binding.viewPager.setCurrentItem(1, true)
        // Binding is skipped when the adapter holds no reference to page 1, for example before
        // the pager has instantiated that page.
        pagerAdapter?.getSecondFragment()?.bindLoanDetails()
    }

    fun showSecondStep() {
        binding.viewPager.setCurrentItem(2, true)
        pagerAdapter?.getThirdFragment()?.bindLoanDetails()
    }

    fun navigateBack() {
        activity?.onBackPressed()
    }

    /**
     * Inner so that page titles can use the outer fragment's getString. getItem is called only for
     * a position the FragmentManager has not already attached, so instantiateItem also records
     * pages restored from saved state.
     */
    inner class ManualPagerAdapter(private val context: Context, fm: FragmentManager): FragmentPagerAdapter(fm, 0) {

        private var firstFragment: ApplyForLoanStep1Fragment? = null
        private var secondFragment: ApplyForLoanStep2Fragment? = null
        private var thirdFragment: LoanStep3Fragment? = null

        override fun getCount(): Int {
            return 3
        }

        /**
         * Any position other than 0 to 2 falls back to the app name. With a count of 3, the
         * TabLayout never asks for those positions.
         */
        override fun getPageTitle(position: Int): CharSequence {
            return when(position) {
                0 -> getString(R.string.step1)
                1 -> getString(R.string.step2)
                2 -> getString(R.string.step3)
                else -> context.getString(R.string.app_name)
            }
        }

        /**
         * Any position other than 0 or 1 yields the third page, so the when needs no failure
         * branch.
         */
        override fun getItem(position: Int): Fragment {
            when(position) {
                0 -> {
                    firstFragment = ApplyForLoanStep1Fragment()
                    return firstFragment!!
                }
                1 -> {
                    secondFragment = ApplyForLoanStep2Fragment()
                    return secondFragment!!
                }
                else -> {
                    thirdFragment = LoanStep3Fragment()
                    return thirdFragment!!
                }
            }
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val fragment = super.instantiateItem(container, position)
            when (fragment) {
                is ApplyForLoanStep1Fragment -> firstFragment = fragment
                is ApplyForLoanStep2Fragment -> secondFragment = fragment
                is LoanStep3Fragment -> thirdFragment = fragment
            }
            return fragment
        }

        fun getSecondFragment(): ApplyForLoanStep2Fragment? {
            return secondFragment
        }

        fun getThirdFragment(): LoanStep3Fragment? {
            return thirdFragment
        }

    }


}
