/*
 * Shows the fields of a single collection passed in as a CollectionItem argument and links to two
 * further screens. initView sets up the toolbar, then either goes back when the argument is absent
 * or binds the fields and wires the statement and tracking-log buttons. Both buttons forward the
 * same item under the same CollectionItem key, which is the key CollectionStatementsFragment
 * reads. No view model is used, so getViewModel returns null.
 */
package com.telvenor.android.presentation.home.fragment.statementdetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telvenor.android.binding.CollectionDetailFragmentBinding
import com.telvenor.android.model.CollectionItem
import com.telvenor.android.presentation.core.ErrorHandlingFragment
import com.telvenor.android.presentation.home.HomeActivity
import com.telvenor.android.presentation.utility.DateUtils
import com.telvenor.android.presentation.utility.formatAmount
import com.telvenor.android.presentation.utility.loadRoundedImageSimple
import com.telvenor.gopaymepublic.R

class CollectionDetailFragment : ErrorHandlingFragment() {

    private lateinit var binding: CollectionDetailFragmentBinding

    private var collection: CollectionItem? = null

    /**
     * A null collection leaves every view as laid out. A null date, balance or amount sets that
     * text to null, so the view shows nothing instead of stale text.
     */
    private fun bindCollection() {
        collection?.let {
            // When the logo is missing, the load still runs with the square placeholder as
            // fallback.
            binding.profile.loadRoundedImageSimple(it.organisationLogo ?: "", R.drawable.icn_placeholder_square)
            // Dates are parsed with the yyyy-MM-dd pattern and rewritten as day, month name and
            // year.
            binding.createDate.text =  it.createDate?.let { date -> DateUtils.reformatDate(date,"yyyy-MM-dd","dd MMMMM yyyy") }
            binding.startDate.text =  it.startDate?.let { date -> DateUtils.reformatDate(date,"yyyy-MM-dd","dd MMMMM yyyy") }
            binding.orgId.text =  it.organisationId
            binding.orgName.text =  it.organisationName
            binding.savingRef.text =  it.collectionRef
            binding.frequency.text =  it.frequency
            binding.balance.text =  it.balance?.formatAmount()
            binding.amount.text =  it.amount?.formatAmount()
        }

    }

    private fun setupToolbar() {
        binding.toolbarMain.toolbarTitle.text = getString(R.string.collections_detail)
        binding.toolbarMain.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white)
        binding.toolbarMain.toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
    }


    private fun initView() {
        setupToolbar()

        if (arguments != null && arguments?.containsKey(CollectionItem::class.java.simpleName) == true) {
            // The this@ label makes the assignment target the fragment's collection field.
            this@CollectionDetailFragment.collection = (arguments?.getParcelable(CollectionItem::class.java.simpleName))

            bindCollection()
            setupListeners()
        } else {
            activity?.onBackPressed()
        }

    }

    private fun setupListeners() {
        // The item is re-wrapped for destination 5039, so the next screen receives it under the
        // key it checks.
        binding.statement.setOnClickListener {
            val bundle = Bundle()
            bundle.putParcelable(CollectionItem::class.java.simpleName,collection)
            (activity as HomeActivity).openFragment(5039,bundle)
        }

        // This uses the same bundle shape as the statement button, but targets destination 5041.
        binding.trackingLog.setOnClickListener {
            val bundle = Bundle()
            bundle.putParcelable(CollectionItem::class.java.simpleName,collection)
            (activity as HomeActivity).openFragment(5041,bundle)
        }

    }

    /**
     * The Nothing? return type lets this fragment satisfy the base class while supplying
     * no view model.
     */
    override fun getViewModel(): Nothing? {
        return null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CollectionDetailFragmentBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding from onCreateView is already set, which initView needs before touching any
        // view.
        initView()
    }

}
