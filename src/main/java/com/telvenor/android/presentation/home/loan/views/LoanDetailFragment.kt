/*
 * Shows one loan passed in the fragment arguments and sends its action cards on to other screens.
 * onCreateView inflates the binding, then onViewCreated calls initialize, which sets up the
 * toolbar, reads the Parcelable loan stored under the Loan class simple name, fills the views and
 * wires the cards; without that argument it goes back instead. The loan field is the state that
 * both the population step and the two navigation handlers read, so it must be set before either
 * runs.
 */
package com.telvenor.android.presentation.home.loan.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telvenor.android.binding.LoansDetailBinding
import com.telvenor.android.model.Loan
import com.telvenor.android.presentation.core.ErrorHandlingFragment
import com.telvenor.android.presentation.home.HomeActivity
import com.telvenor.android.presentation.utility.DateUtils
import com.telvenor.android.presentation.utility.formatAmountWithDefault
import com.telvenor.android.presentation.utility.loadRoundedImageSimple
import com.telvenor.android.presentation.utility.showToast
import com.telvenor.gopaymepublic.R

class LoanDetailFragment : ErrorHandlingFragment() {

    private lateinit var binding: LoansDetailBinding

    private var loan: Loan? = null

    /**
     * Forwards the current loan under the same class-name key used for this fragment's own
     * arguments and asks HomeActivity to open the screen with id 5035; the cast throws if the host
     * is any other activity.
     */
    private fun openPrimaryLoanAction(view: View) {
        val args = Bundle()
        args.putParcelable(Loan::class.java.simpleName, loan)

        val activity = activity as HomeActivity
        activity.openFragment(5035, args)
    }

    /**
     * Builds the same bundle as the primary action but opens id 5037, so both targets receive
     * identical arguments.
     */
    private fun openSecondaryLoanAction(view: View) {
        val args = Bundle()
        args.putParcelable(Loan::class.java.simpleName, loan)

        val activity = activity as HomeActivity
        activity.openFragment(5037, args)
    }

    private fun showComingSoon(view: View) {
        context?.let { it.showToast(getString(R.string.coming_soon)) }
    }

    private fun showComingSoonMessage(view: View) {
        context?.let { it.showToast(getString(R.string.coming_soon)) }
    }

    private fun populateDetails() {
        // With no loan nothing is touched and the layout keeps its default text.
        val item = loan ?: return
        // A null logo is passed as an empty string together with the square placeholder drawable.
        binding.ivProfile.loadRoundedImageSimple(
            item.organisationLogo ?: "",
            R.drawable.icn_placeholder_square
        )
        // Dates are read with the dd.MM.yyyy pattern and rewritten to dd MMMMM yyyy; a null date
        // leaves the text null.
        binding.tvCreateDate.text =
            item.startDate?.let {
                DateUtils.reformatDate(it, "dd.MM.yyyy", "dd MMMMM yyyy")
            }
        binding.tvStartDate.text =
            item.endDate?.let {
                DateUtils.reformatDate(it, "dd.MM.yyyy", "dd MMMMM yyyy")
            }
        binding.tvOrgId.text = item.organisationId
        binding.tvOrgName.text = item.organisationName
        binding.tvSavingRef.text = item.loanCode
        binding.tvFrequency.text = item.frequency
        binding.tvBalance.text = item.balance?.formatAmountWithDefault()
        binding.tvAmount.text = item.amount?.formatAmountWithDefault()
    }

    private fun setupToolbar() {
        binding.llToolbarMain.tvTitle.text = getString(R.string.loan_detail)
        binding.llToolbarMain.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white)
        binding.llToolbarMain.toolbar.setNavigationOnClickListener { navigateBack(it) }
    }

    private fun navigateBack(view: View) {
        activity?.onBackPressed()
    }

    private fun initialize() {
        setupToolbar()
        // The key must match the one the navigation handlers write, the Loan class simple name.
        if (arguments?.containsKey(Loan::class.java.simpleName) == true) {
            loan = arguments?.getParcelable(Loan::class.java.simpleName)
            populateDetails()
            bindClickListeners()
        } else {
            activity?.onBackPressed()
        }
    }

    private fun bindClickListeners() {
        binding.cvStatement.setOnClickListener { openPrimaryLoanAction(it) }
        binding.cvTrackingPaymentLog.setOnClickListener { openSecondaryLoanAction(it) }
        binding.cvManageLoan.setOnClickListener { (activity as HomeActivity).openFragment(5054) }
        binding.cvApplyLoan.setOnClickListener { showComingSoonMessage(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LoansDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialize()
    }

    /**
     * This screen uses no view model, so the base class is typed with Void? and given null.
     */
    override fun getViewModel(): Nothing? {
        return null
    }
}
