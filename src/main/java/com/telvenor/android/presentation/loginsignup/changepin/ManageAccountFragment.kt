/*
 * Shows a menu screen with a toolbar and two cards, where tapping a card asks the host
 * HomeActivity to open a screen by numeric id. The toolbar arrow forwards to the activity's back
 * handling. The binding is inflated in onCreateView but only wired up in onActivityCreated, so
 * setupUi must not run before the view exists. No view model is used, so getViewModel returns null
 * to the ErrorHandlingFragment base.
 */
package com.telvenor.android.presentation.loginsignup.changepin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telvenor.android.binding.FragmentManageAccountBinding
import com.telvenor.android.presentation.core.ErrorHandlingFragment
import com.telvenor.android.presentation.home.HomeActivity
import com.telvenor.gopaymepublic.R

class ManageAccountFragment : ErrorHandlingFragment() {
    /**
     * Assigned in onCreateView; reading it any earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentManageAccountBinding

    private fun setupToolbar() {
        binding.toolbarMain.tvTitle.text = getString(R.string.manage_account)

        binding.toolbarMain.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white)

        binding.toolbarMain.toolbar.setNavigationOnClickListener {
                view -> onToolbarBackClick(this, view)
        }
    }

    private fun onToolbarBackClick(fragment: ManageAccountFragment, view: View) {
        fragment.activity?.onBackPressed()
    }

    private fun setupUi() {
        setupToolbar()

        setupClickListeners()
    }

    private fun setupClickListeners() {
        binding.cvChangePin.setOnClickListener {
                view -> onChangePinClick(this, view)
        }

        binding.cvChangePhoto.setOnClickListener {
                view -> onChangePhotoClick(this, view)
        }
    }

    /**
     * Requires the host to be a HomeActivity; the unchecked cast throws if the activity is null or
     * of another type.
     */
    private fun onChangePinClick(fragment: ManageAccountFragment, view: View) {
        (fragment.activity as HomeActivity).openScreen(5043)
    }

    private fun onChangePhotoClick(fragment: ManageAccountFragment, view: View) {
        (fragment.activity as HomeActivity).openScreen(5044)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setupUi()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentManageAccountBinding.inflate(inflater, container, false);

        return binding.root
    }

    override fun getViewModel(): Nothing? {
        return null
    }
}
