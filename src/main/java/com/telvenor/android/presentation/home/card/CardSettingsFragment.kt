/*
 * Edits the daily limit of a card, and whether a PIN is asked for it, for a card passed in through
 * the fragment arguments. initialize reads the card, wires the toolbar, the result observer and
 * the listeners, then prefills the form from the card. On submit, the spinner positions are
 * checked and turned into the string codes sent to HomeViewModel.changeCardSettings, with position
 * 0 of each spinner treated as nothing chosen. The result from changeCardSettingsResult is shown
 * in a dialog. On success a local broadcast announces the card list change before the screen pops
 * back.
 */
package com.telvenor.android.presentation.home.card

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.telvenor.android.binding.FragmentCardSettingsBinding
import com.telvenor.android.model.UserCardItem
import com.telvenor.android.presentation.core.ErrorHandlingFragment
import com.telvenor.android.presentation.home.HomeViewModel
import com.telvenor.android.presentation.utility.hideView
import com.telvenor.android.presentation.utility.showAlertDialogWithDefaults
import com.telvenor.android.presentation.utility.showToast
import com.telvenor.android.presentation.utility.showView
import com.telvenor.gopaymepublic.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class CardSettingsFragment : ErrorHandlingFragment() {
    private lateinit var binding: FragmentCardSettingsBinding
    private val homeViewModel by viewModel<HomeViewModel>()
    override fun getViewModel(): HomeViewModel = homeViewModel

    private var card: UserCardItem? = null

    /**
     * Limit type positions map to codes as 1 → "0" and 2 → "1". Ask-for-PIN positions map as 1 →
     * "1" and 2 → "0". For example, limit position 2 with amount "500" and ask position 2 sends
     * ("1", "500", "0").
     */
    private fun submitCardSettings() {
        val amount = binding.edtAmount.text.toString()
        if (binding.spinnerCardLimit.selectedItemPosition == 0) {
            context?.let { showToast(it, getString(R.string.validation_card_daily_limit_type)) }
        } else if (binding.spinnerCardLimit.selectedItemPosition == 2 && amount.isEmpty()) {
            context?.let { showToast(it, getString(R.string.validation_card_daily_limit)) }
        } else if (binding.spinnerAskForPin.selectedItemPosition == 0) {
            context?.let { showToast(it, getString(R.string.validation_card_ask_for_pin)) }
        } else {
            showLoading()
            homeViewModel.changeCardSettings(
                card?.cardId ?: "",
                if (binding.spinnerCardLimit.selectedItemPosition == 1) "0" else "1",
                amount,
                if (binding.spinnerAskForPin.selectedItemPosition == 1) "1" else "0"
            )
        }
    }

    private fun setupListeners() {
        binding.btnSubmit.setOnClickListener { submitCardSettings() }

        // Position 2 is the only limit type that uses an amount, so the amount field is shown only
        // for it and hidden for the prompt and for position 1.
        binding.spinnerCardLimit.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    if (position == 2) {
                        showView(binding.tilAmount)
                    } else {
                        hideView(binding.tilAmount)
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}

            }
    }

    /**
     * Reverses the mapping in submitCardSettings: limitType "0"/"1" selects positions 1/2, and
     * afcp "0"/"1" selects positions 2/1. Any other value, null included, leaves that spinner at
     * its current selection. The amount is filled from limit even when the amount field ends up
     * hidden.
     */
    private fun prefillFields() {
        card?.let {
            binding.edtAmount.setText(it.limit ?: "")
            //set limit type
            when (it.limitType) {
                "0" -> binding.spinnerCardLimit.setSelection(1)
                "1" -> binding.spinnerCardLimit.setSelection(2)
            }
            //set afcp
            when (it.afcp) {
                "0" -> binding.spinnerAskForPin.setSelection(2)
                "1" -> binding.spinnerAskForPin.setSelection(1)
            }
        }
    }

    private fun setupToolbar() {
        binding.toolbar.titleText.text = getString(R.string.card_settings)
        binding.toolbar.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white)
        binding.toolbar.toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
    }

    private fun observeViewModel() {
        homeViewModel.changeCardSettingsResult
            .observe(viewLifecycleOwner, Observer { response ->
                if (response != null) {
                    // Ends the loading state started in submitCardSettings.
                    hideLoading()
                    context?.let {
                        it.showAlertDialogWithDefaults(
                            getString(R.string.app_name),
                            response.message ?: "",
                            getString(R.string.ok),
                            { dialog: DialogInterface, which: Int ->
                                dialog.dismiss()
                                if (response.isSuccess) {
                                    // Sent through LocalBroadcastManager, so only receivers
                                    // registered in this process for this action get it. It goes
                                    // out before the screen pops back.
                                    val intent = Intent("intent.action.card.list.update")
                                    LocalBroadcastManager.getInstance(requireContext())
                                            .sendBroadcast(intent)
                                    activity?.onBackPressed()
                                }
                            })
                    }
                }
            })
    }

    private fun initialize() {
        // The card is read under the simple class name of UserCardItem. A missing key pops back
        // with nothing wired.
        if (arguments?.containsKey(UserCardItem::class.java.simpleName) == true) {
            card = arguments?.getParcelable(UserCardItem::class.java.simpleName)

            setupToolbar()
            observeViewModel()
            setupListeners()
            // Listeners are attached before prefilling, so a prefilled limit type at position 2
            // reaches the selection listener and reveals the amount field.
            prefillFields()

        } else activity?.onBackPressed()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCardSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialize()
    }
}
