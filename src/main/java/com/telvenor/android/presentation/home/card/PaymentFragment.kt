/*
 * Takes an amount for the card passed in the arguments and starts PaymentActivity with a payment
 * URL built from the user's login id, the card id and the amount. The result comes back through an
 * activity-result launcher. Success needs RESULT_OK plus a "result" extra that is true. It shows a
 * confirmation, broadcasts the card-list update action so CardListFragment reloads its balances,
 * and leaves the screen. Every other outcome shows the same failure dialog, and without a card
 * argument the fragment backs out at once.
 */
package com.telvenor.android.presentation.home.card

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.telvenor.android.binding.FragmentCardPayNowBinding
import com.telvenor.android.model.UserCardItem
import com.telvenor.android.presentation.core.ErrorHandlingFragment
import com.telvenor.android.presentation.home.HomeViewModel
import com.telvenor.android.presentation.home.PaymentActivity
import com.telvenor.android.presentation.utility.DebugLog
import com.telvenor.android.presentation.utility.showAlertDialogWithDefaults
import com.telvenor.android.presentation.utility.showToast
import com.telvenor.gopaymepublic.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class PaymentFragment : ErrorHandlingFragment() {

    private lateinit var binding: FragmentCardPayNowBinding
    private val homeViewModel by viewModel<HomeViewModel>()
    /**
     * Stays null when the argument is missing, in which case an empty card id would go into the
     * URL.
     */
    private var selectedCard: UserCardItem? = null

    override fun getViewModel(): HomeViewModel {
        return homeViewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCardPayNowBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        setupToolbar()
        setupPayButton()
        if (arguments?.containsKey(UserCardItem::class.java.simpleName) == true) {
            selectedCard =
                arguments?.getParcelable(UserCardItem::class.java.simpleName)
        } else {
            // With no card to pay for, the screen closes immediately.
            activity?.onBackPressed()
        }
    }

    private fun setupPayButton() {
        binding.btnSubmit.setOnClickListener {
           submitPayment()
        }
    }

    private fun submitPayment() {
        val amount = binding.edtAmount.text.toString()
        // Only empty input is rejected; any other text goes into the URL unchanged.
        if(amount.isEmpty()){
            context?.showToast(getString(R.string.error_empty))
            return
        }
        val baseUrl = getString(R.string.payment_url)
        // Login id "u1", card id "c9" and amount "50" give "by=CSu1&cardid=c9&amount=50".
        val listOfParameters = "by=CS" + (homeViewModel.getUser()?.loginId ?: "") + "&" +
            "cardid=" + selectedCard?.cardId.orEmpty() + "&" + "amount=${amount}"
        val urlFull = "$baseUrl$listOfParameters"
        DebugLog.logDebug("URLFull URL : $urlFull")
        val bundle = Bundle()
        // The URL travels to PaymentActivity under the key "url".
        bundle.putString("url", urlFull)
        val intent = Intent(activity, PaymentActivity::class.java)
        intent.putExtras(bundle)
        paymentLauncher.launch(intent)
    }

    /**
     * The launcher is created as a property initializer because registerForActivityResult must be
     * called before the fragment reaches the created state.
     */
    private val paymentLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result != null && result.resultCode == Activity.RESULT_OK) {
                val isSuccess = result.data?.extras
                // A missing extras bundle or a missing "result" key counts as failure.
                if (isSuccess != null && isSuccess.containsKey("result")) {
                    if (isSuccess.getBoolean("result")) {
                        context?.showAlertDialogWithDefaults(
                            getString(R.string.app_name),
                            getString(R.string.payment_successfully),
                            getString(R.string.ok),
                            { dialog, _ ->
                                dialog.dismiss()
                                // Let the card list reload its balances
                                LocalBroadcastManager.getInstance(requireContext())
                                    .sendBroadcast(Intent("intent.action.card.list.update"))
                                // The screen is left only after the dialog is dismissed and the
                                // broadcast is sent.
                                activity?.onBackPressed()
                            }
                        )
                    } else {
                        // An explicit false result from PaymentActivity.
                        context?.showAlertDialogWithDefaults(
                            getString(R.string.app_name),
                            getString(R.string.payment_failed),
                            getString(R.string.ok),
                            { dialog, _ ->
                                dialog.dismiss()
                            }
                        )
                    }
                } else {
                    // RESULT_OK arrived without a "result" extra.
                    context?.showAlertDialogWithDefaults(
                        getString(R.string.app_name),
                        getString(R.string.payment_failed),
                        getString(R.string.ok),
                        { dialog, _ ->
                            dialog.dismiss()
                        }
                    )
                }
            } else {
                // A cancelled or any other non-OK result code.
                context?.showAlertDialogWithDefaults(
                    getString(R.string.app_name),
                    getString(R.string.payment_failed),
                    getString(R.string.ok),
                    { dialog, _ ->
                        dialog.dismiss()
                    }
                )
            }
        }


    private fun setupToolbar() {
        binding.toolbar.tvTitle.text = getString(R.string.pay_now)
        binding.toolbar.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white)
        // The toolbar's back arrow behaves like the system back action.
        binding.toolbar.toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
    }
}
