/*
 * Hosts the two-page manual loan flow, a LoanAmountFragment followed by a DocumentUploadFragment,
 * and owns the view model that both pages reach through parentFragment. On view creation it reads
 * a MyKopratif from the arguments and copies its organisation id into the view model's loan
 * request. This happens before the toolbar and pager are built, so the request carries the id from
 * the first page on. The first page calls showFirstStep to move to the upload page and fill its
 * fields. openRedirectScreen sends the user home with a redirect extra and leaves this screen.
 */
package com.telvenor.android.presentation.home.loandocuments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.telvenor.android.MyApplication
import com.telvenor.android.binding.FragmentApplyLoansBaseBinding
import com.telvenor.android.model.MyKopratif
import com.telvenor.android.presentation.core.ErrorHandlingFragment
import com.telvenor.android.presentation.home.applyloan.documents.ApplyForLoanViewModel
import com.telvenor.android.presentation.utility.ActivityIntents
import com.telvenor.android.presentation.utility.startFragmentDefaultRequest
import com.telvenor.gopaymepublic.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class BaseApplyForLoanManualFragment : ErrorHandlingFragment() {

    /**
     * Koin scopes it to this fragment. The child pages cast parentFragment to this class to reach
     * it.
     */
    val loanViewModel: ApplyForLoanViewModel by viewModel()
    private lateinit var binding: FragmentApplyLoansBaseBinding
    private var loanRequest: MyKopratif? = null
    private var pagerAdapter: StepsPagerAdapter? = null

    override fun getViewModel(): ApplyForLoanViewModel? {
        return loanViewModel
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentApplyLoansBaseBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun initViews() {
        // The argument key is the class's simple name, so the caller must put the parcelable under
        // that same key. A null organisationId becomes an empty string.
        if (arguments?.containsKey(MyKopratif::class.java.simpleName) == true) {
            loanRequest = arguments?.getParcelable(MyKopratif::class.java.simpleName)
            loanViewModel.loanRequest.organisationId = loanRequest?.organisationId ?: ""
        }
        else activity?.onBackPressed()
        initLayout()
        setupToolbar()
        setupListeners()
        setupPager()
    }

    private fun setupPager() {
        pagerAdapter = StepsPagerAdapter(requireContext(), childFragmentManager)
        binding.viewPager.adapter = pagerAdapter
        // A limit equal to the count (2) keeps both pages alive, so the upload page exists when
        // showFirstStep looks it up.
        binding.viewPager.offscreenPageLimit = pagerAdapter?.count ?: 2
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }

    private fun setupListeners() {

    }

    private fun setupToolbar() {
        binding.toolbarMain.tvTitle.text = getString(R.string.apply_for_a_loan)
        binding.toolbarMain.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white)
        binding.toolbarMain.toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
    }

    private fun initLayout() {}

    fun showFirstStep() {
        binding.viewPager.setCurrentItem(1, true)
        // Does nothing if the adapter holds no reference to the upload page.
        pagerAdapter?.getSecondFragment()?.populateDetailFields()
    }


    fun openRedirectScreen(){
        MyApplication.setSessionState(0)
        // The context is read with requireContext and the intent is started before onBackPressed,
        // which can remove this fragment.
        val intent = ActivityIntents.createHomeIntent(requireContext(), true)
        intent.putExtras(Bundle().apply {
            putInt("pageRedirect", 5046)
        })
        startFragmentDefaultRequest(intent)
        activity?.onBackPressed()
    }

    /**
     * Position 0 yields the amount page and any other position yields the upload page. Only the
     * upload page is exposed, because only showFirstStep needs it.
     */
    inner class StepsPagerAdapter(private val context: Context, fm: FragmentManager): FragmentPagerAdapter(fm, 0) {

        private var firstFragment: LoanAmountFragment? = null
        private var secondFragment: DocumentUploadFragment? = null

        override fun getCount(): Int {
            return 2
        }

        override fun getPageTitle(position: Int): CharSequence {
            return when(position) {
                0 -> getString(R.string.step1)
                1 -> getString(R.string.step2)
                else -> context.getString(R.string.app_name)
            }
        }

        override fun getItem(position: Int): Fragment {
            when(position) {
                0 -> {
                    firstFragment = LoanAmountFragment()
                    return firstFragment!!
                }
                else -> {
                    secondFragment = DocumentUploadFragment()
                    return secondFragment!!
                }
            }
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val fragment = super.instantiateItem(container, position)
            when (fragment) {
                is LoanAmountFragment -> firstFragment = fragment
                is DocumentUploadFragment -> secondFragment = fragment
            }
            return fragment
        }

        fun getSecondFragment(): DocumentUploadFragment? {
            return secondFragment
        }

    }


}
