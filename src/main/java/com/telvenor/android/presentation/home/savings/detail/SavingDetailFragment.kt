/*
 * Shows a read-only summary of one savings item passed in through the fragment arguments, and
 * links onward to that item's history and settings screens. onCreateView inflates the binding,
 * then onViewCreated runs initialize, which sets up the toolbar, reads the SavingsItem parcelable
 * stored under the class's simple name, fills the views and wires the row click listeners. If that
 * key is absent, the fragment backs out at once and nothing is bound. The item is kept in
 * savingDetail so that the history and settings rows can forward it unchanged to the next screen.
 */
package com.telvenor.android.presentation.home.savings.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telvenor.android.binding.FragmentSavingDetailBinding
import com.telvenor.android.model.SavingsItem
import com.telvenor.android.presentation.core.ErrorHandlingFragment
import com.telvenor.android.presentation.home.HomeActivity
import com.telvenor.android.presentation.utility.DateUtils
import com.telvenor.android.presentation.utility.formatAmountWithDefault
import com.telvenor.android.presentation.utility.loadRoundedImageSimple
import com.telvenor.android.presentation.utility.showToast
import com.telvenor.gopaymepublic.R

/**
 * getViewModel answers null, so this screen gives the base class no view model.
 */
class SavingDetailFragment : ErrorHandlingFragment() {

    private var savingDetail: SavingsItem? = null
    private lateinit var binding: FragmentSavingDetailBinding

    private fun openSavingSettings(view: View) {
        // This reuses the same simple-name key that initialize reads, so the next screen can look
        // the item up the same way. The cast below requires the host activity to be a
        // HomeActivity.
        val bundle = Bundle().apply { putParcelable(SavingsItem::class.java.simpleName, savingDetail) }
        (activity as HomeActivity).openFragment(5033, bundle)
    }

    private fun showComingSoon(view: View) {
        // No toast is shown when the fragment has no context, such as after it has been detached.
        context?.let { showToast(it, getString(R.string.coming_soon)) }
    }

    /**
     * Each nullable date or amount is mapped only when it is present, so a missing value leaves
     * its text view with null text instead of a formatted placeholder. A null savingDetail binds
     * nothing at all.
     */
    private fun bindSavingDetail() = savingDetail?.let {
        binding.ivProfile.loadRoundedImageSimple(it.organisationLogo.orEmpty(), R.drawable.icn_placeholder_square)
        binding.tvCreateDate.text = it.createDate?.let { date -> DateUtils.reformatDate(date, "yyyy-MM-dd", "dd MMMMM yyyy") }
        binding.tvStartDate.text = it.startDate?.let { date -> DateUtils.reformatDate(date, "yyyy-MM-dd", "dd MMMMM yyyy") }
        binding.tvOrganisationId.text = it.organisationId
        binding.tvOrganisationName.text = it.organisationName
        binding.tvSavingsRef.text = it.savingsRef
        binding.tvFrequency.text = it.frequency
        binding.tvBalance.text = it.balance?.formatAmountWithDefault()
        binding.tvAmount.text = it.amount?.formatAmountWithDefault()
    }

    private fun setupToolbar() {
        binding.toolbarMain.tvTitle.text = getString(R.string.savings_detail)
        binding.toolbarMain.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white)
        binding.toolbarMain.toolbar.setNavigationOnClickListener(::navigateBack)
    }

    private fun navigateBack(view: View) = activity?.onBackPressed()

    private fun initialize() {
        setupToolbar()
        if (arguments?.containsKey(SavingsItem::class.java.simpleName) == true) {
            savingDetail = arguments?.getParcelable(SavingsItem::class.java.simpleName)
            bindSavingDetail()
            setupClickListeners()
        } else activity?.onBackPressed()
    }

    private fun setupClickListeners() {
        binding.llHistory.setOnClickListener(::openSavingHistory)
        binding.llSettings.setOnClickListener(::openSavingSettings)
        binding.llComingSoon.setOnClickListener(::showComingSoon)
    }

    private fun openSavingHistory(view: View) {
        val bundle = Bundle().apply { putParcelable(SavingsItem::class.java.simpleName, savingDetail) }
        (activity as HomeActivity).openFragment(5031, bundle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSavingDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialize()
    }

    override fun getViewModel(): Nothing? = null
}
