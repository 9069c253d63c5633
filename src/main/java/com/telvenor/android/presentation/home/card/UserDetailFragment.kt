/*
 * Shows one merchant user's details taken from the fragment arguments, and offers two actions that
 * pass that user on to other HomeActivity screens. After the view is created, initArguments reads
 * the user, sets up the toolbar, fills the views and attaches the listeners, in that order. The
 * activate-card button opens the edit screen and the view-card button opens the transfer screen.
 * Each puts the user in a bundle keyed by the UsersMerchant class's simple name, the same key this
 * fragment reads.
 */
package com.telvenor.android.presentation.home.card

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telvenor.android.binding.FragmentUserMerchantDetailsBinding
import com.telvenor.android.model.UsersMerchant
import com.telvenor.android.presentation.core.ErrorHandlingFragment
import com.telvenor.android.presentation.home.HomeActivity
import com.telvenor.android.presentation.home.HomeViewModel
import com.telvenor.android.presentation.utility.formatAmount
import com.telvenor.android.presentation.utility.loadRoundedImageSimple
import com.telvenor.android.presentation.utility.setHtmlText
import com.telvenor.gopaymepublic.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class UserDetailFragment : ErrorHandlingFragment() {
    private val homeViewModel by viewModel<HomeViewModel>()
    private lateinit var binding: FragmentUserMerchantDetailsBinding
    /**
     * This is null when the argument is missing. bindUser then leaves the views unchanged, but
     * both buttons still forward the null user.
     */
    private var user: UsersMerchant? = null

    override fun getViewModel(): HomeViewModel {
        return homeViewModel
    }

    /**
     * Wired to btnViewCard. The cast assumes HomeActivity hosts this fragment.
     */
    private fun onSendClick(mView: View) {
        val data = Bundle()
        data.putParcelable(UsersMerchant::class.java.simpleName, user)
        // 6052: transfer to this user's account
        (activity as HomeActivity)
            .openFragment(6052, data)
    }

    private fun bindUser() {
        // Without a user the views keep their layout defaults.
        if (user == null) return

        // Prefer the local photo, fall back to the remote one
        val photo = if (user!!.photoLocal == null) "" else user!!.photoLocal!!
        // For example, a null local photo and a remote photo of "a.png" give "a.png". If both are
        // null, an empty string goes to the loader along with the placeholder resource.
        val image = photo.ifEmpty { if (user!!.photo == null) "" else user!!.photo!! }
        binding.ivImage.loadRoundedImageSimple(
            image,
            R.drawable.icn_placeholder_square
        )

        binding.tvTitle1.text = user!!.name
        binding.tvTitle2.text = user!!.phone
        binding.tvTitle3.text = user!!.code

        // A null balance becomes "" before formatAmount, and the result is rendered as HTML.
        val balance = if (user!!.balance == null) "" else user!!.balance!!
        binding.tvTitle4.setHtmlText(formatAmount(balance))
    }

    private fun setupToolbar() {
        binding.llToolbarMain.tvTitle.text = getString(R.string.detail)
        binding.llToolbarMain.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white)
        binding.llToolbarMain.toolbar.setNavigationOnClickListener { v: View ->
            this.onToolbarBackClick(v)
        }
    }

    private fun onToolbarBackClick(mView: View) {
        activity?.onBackPressed()
    }

    private fun initArguments() {
        val args = arguments
        // KClass.simpleName here gives the same name as the class.java.simpleName used for the
        // outgoing bundles, so the keys match.
        if (args != null && args.containsKey(UsersMerchant::class.simpleName)) {
            user = args.getParcelable(UsersMerchant::class.simpleName)
        }
        setupToolbar()
        bindUser()
        setupClickListeners()
    }

    private fun setupClickListeners() {
        binding.btnActivateCard.setOnClickListener { view -> onEditClick(view) }
        binding.btnViewCard.setOnClickListener { view -> onSendClick(view) }
    }

    /**
     * Wired to btnActivateCard, and it opens screen 6060 with the current user, even if that user
     * is null.
     */
    private fun onEditClick(mView: View) {
        val data = Bundle()
        data.putParcelable(UsersMerchant::class.java.simpleName, user)

        // 6060: edit this user
        (activity as HomeActivity).openFragment(6060, data)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentUserMerchantDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initArguments()
    }
}
