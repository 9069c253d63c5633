/*
 * Lets the user change the PIN of one card passed in through the fragment arguments. onCreateView
 * inflates the view, then onViewCreated runs initialize, which reads the card and only then wires
 * the toolbar, the result observer and the click listeners. A submit click checks the three PIN
 * fields locally, shows a loading state and asks HomeViewModel to change the PIN. The result
 * arrives through changeCardPinResult, which clears the loading state and shows a dialog whose OK
 * button leaves the screen only on success.
 */
package com.telvenor.android.presentation.home.card

import android.content.DialogInterface
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.telvenor.android.binding.CardChangePinBinding
import com.telvenor.android.model.UserCardItem
import com.telvenor.android.presentation.core.ErrorHandlingFragment
import com.telvenor.android.presentation.home.HomeViewModel
import com.telvenor.android.presentation.utility.showAlertDialogWithDefaults
import com.telvenor.android.presentation.utility.showToast
import com.telvenor.gopaymepublic.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChangeCardPinFragment : ErrorHandlingFragment() {
    private lateinit var binding: CardChangePinBinding
    /**
     * HomeViewModel is obtained through Koin and returned from getViewModel, so the
     * ErrorHandlingFragment base uses the same instance that carries changeCardPinResult.
     */
    private val homeViewModel by viewModel<HomeViewModel>()
    override fun getViewModel(): HomeViewModel = homeViewModel

    private var card: UserCardItem? = null
    /**
     * Holds the last submitted new PIN and is overwritten on every submit click, before validation
     * runs.
     */
    private var newPin = ""

    private fun setupListeners() {
        binding.ivPassword.setOnClickListener {
            togglePasswordVisibility()
        }

        // Clears the new and confirm fields but leaves the old PIN field as typed.
        binding.tvClearPIN.setOnClickListener{
            binding.otpView.setText("")
            binding.otpViewConfirm.setText("")
        }

        binding.btnSubmit.setOnClickListener { submitChangePin() }
    }

    /**
     * The icon's selected state tracks visibility: selected shows the digits in clear, unselected
     * masks them as a numeric password. Only the new PIN field is switched.
     */
    private fun togglePasswordVisibility() {
        if (binding.ivPassword.isSelected) {
            binding.ivPassword.isSelected = false
            binding.otpView.inputType =
                InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        } else {
            binding.ivPassword.isSelected = true
            binding.otpView.inputType = InputType.TYPE_CLASS_NUMBER
        }
    }

    private fun setupToolbar() {
        binding.llToolbarMain.titleText.text = getString(R.string.change_pin)
        binding.llToolbarMain.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white)
        binding.llToolbarMain.toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
    }

    private fun observeViewModel() {
        homeViewModel.changeCardPinResult
            .observe(viewLifecycleOwner, Observer { response ->
                if (response != null) {
                    // Ends the loading state started in submitChangePin.
                    hideLoading()
                    context?.let {
                        it.showAlertDialogWithDefaults(
                            getString(R.string.app_name),
                            response.message ?: "",
                            getString(R.string.ok),
                            { dialog: DialogInterface, which: Int ->
                                dialog.dismiss()
                                // On failure the dialog just closes, and the entered PINs stay for
                                // another try.
                                if (response.isSuccess) {
                                    activity?.onBackPressed()
                                }
                            })
                    }
                }
            })
    }

    private fun submitChangePin() {
        val oldPin = binding.otpViewOld.text.toString()
        newPin = binding.otpView.text.toString()
        val confirmPin = binding.otpViewConfirm.text.toString()

        // Checks run in order and only the first failure is shown. For example, old "1234" and new
        // "123" pass the first two checks and stop at the length check with error_pin_card. The
        // request is sent only when every check passes.
        if (oldPin.isEmpty()) {
            context?.let { showToast(it, getString(R.string.validation_oldpin)) }
        } else if (newPin.isEmpty()) {
            context?.let { showToast(it, getString(R.string.validation_pin)) }
        } else if (newPin.length < 4) {
            context?.let { showToast(it, getString(R.string.error_pin_card)) }
        } else if (confirmPin.isEmpty()) {
            context?.let { showToast(it, getString(R.string.validation_pin_confirm)) }
        } else if (newPin != confirmPin) {
            context?.let { showToast(it, getString(R.string.error_pin_conflict)) }
        } else {
            showLoading()
            homeViewModel.changeCardPin(card?.cardId ?: "", oldPin, newPin)
        }
    }

    private fun initialize() {
        // The card is stored under the simple class name of UserCardItem. Without that key the
        // screen pops back without wiring any listeners or observers.
        if (arguments?.containsKey(UserCardItem::class.java.simpleName) == true) {
            card = arguments?.getParcelable(UserCardItem::class.java.simpleName)

            setupToolbar()
            observeViewModel()
            setupListeners()

        } else activity?.onBackPressed()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CardChangePinBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialize()
    }
}
