/*
 * Shows one card passed in through the fragment arguments, builds its action menu and lets the
 * user switch the card between blocked and unblocked. The card is read once in initData and drawn
 * by bindCardInfo. While the fragment is started, a local broadcast on
 * "intent.action.card.list.update" makes refreshCard ask HomeViewModel for the user's cards, and
 * onCardListLoaded swaps in the record with the same cardId and redraws it. Status changes go
 * through HomeViewModel.changeCardStatus, and their result arrives through changeCardStatusResult
 * as a dialog. Everything that touches views runs from onViewCreated, after onCreateView has
 * inflated the binding.
 */
package com.telvenor.android.presentation.home.card

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.telvenor.android.binding.FragmentCardDetailBinding
import com.telvenor.android.model.CardStatusChangeRS
import com.telvenor.android.model.SettingMenuItem
import com.telvenor.android.model.UserCardItem
import com.telvenor.android.model.UserCardItemListResponse
import com.telvenor.android.presentation.core.ErrorHandlingFragment
import com.telvenor.android.presentation.home.HomeActivity
import com.telvenor.android.presentation.home.HomeViewModel
import com.telvenor.android.presentation.home.adapters.ImageItemAdapter
import com.telvenor.android.presentation.utility.CustomLinearLayoutManager
import com.telvenor.android.presentation.utility.formatAmountWithDefault
import com.telvenor.android.presentation.utility.loadRoundedImageSimple
import com.telvenor.android.presentation.utility.setHtmlText
import com.telvenor.android.presentation.utility.showAlertDialogWithDefaults
import com.telvenor.android.presentation.utility.showToast
import com.telvenor.gopaymepublic.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class CardDetailFragment : ErrorHandlingFragment() {

    /**
     * Inflated in onCreateView; every bind and setup method reads it, so none of them may run
     * before that callback.
     */
    private lateinit var binding: FragmentCardDetailBinding
    private val homeViewModel by viewModel<HomeViewModel>()
    private var adapter: ImageItemAdapter? = null
    /**
     * Current card shown; replaced only when a refresh returns a record with the same cardId, and
     * while null the bind step leaves the views untouched.
     */
    private var card: UserCardItem? = null
    /**
     * Private to this fragment and handed to getUserCards, so only refreshes started here reach
     * onCardListLoaded through the observer set in observeData.
     */
    private val cardListLiveData = MutableLiveData<UserCardItemListResponse>()


    /**
     * Registered in onStart and removed in onStop, so broadcasts sent while the fragment is
     * stopped trigger no refresh.
     */
    private val updateReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
           refreshCard(true)
        }
    }


    /**
     * Filters by the current card's status ("Active" is list "1", any other "2") and merchant
     * code, sending an empty string when the code is null; a null isRefresh is sent as false. The
     * loading shown here is hidden in onCardListLoaded.
     */
    private fun refreshCard(isRefresh: Boolean?) {
        showLoading()
        obtainViewModel().getUserCards(if (card?.status == "Active") "1" else "2","", card?.merchantCode?:"", isRefresh ?: false, userCardItemListRSLiveData = cardListLiveData )
    }

    /**
     * Loading is hidden for every response, but the card changes only on success with a non-empty
     * list holding a match. For example, with current cardId "A" and records [B, A], A replaces
     * the card and the views are redrawn; with no match the old card stays.
     */
    private fun onCardListLoaded(retString : UserCardItemListResponse){
        hideLoading()
        if (retString.isSuccess) {
            val items = retString.records
            if (items != null && items.size > 0) {
                val updated = items.firstOrNull { it.cardId == this.card?.cardId }
                if (updated != null) {
                    this.card = updated
                    bindCardInfo()
                    setupMenu()
                }
            }
        }
    }
    private fun obtainViewModel() : HomeViewModel = homeViewModel


    private fun initData(){

        setupToolbar()
        // The key is the simple class name of UserCardItem; without it nothing is set up and the
        // screen goes back at once. Observers are registered before the first bind so later
        // results reach the views.
        if(arguments != null && arguments!!.containsKey(UserCardItem::class.java.simpleName)){
            this.card = arguments?.getParcelable(UserCardItem::class.java.simpleName)
            observeData()
            bindCardInfo()
            onPrepare()
            setupMenu()
        }else{
            activity?.onBackPressed()
        }

    }

    /**
     * Data list adapter
     */
    private fun setupMenu(){
        // Each id here is matched again in onMenuItemClick, which also passes it to
        // HomeActivity.openFragment as the screen to open.
        val items = mutableListOf<SettingMenuItem>()
        items.add(SettingMenuItem(6054, getString(R.string.statements), R.drawable.ic_s_statement))
        items.add(SettingMenuItem(6065, getString(R.string.change_pin), R.drawable.ic_change_pin))
        val blockTitle = run { getString(R.string.block_card) }
        // Only the exact status "Active" gets the block label; any other status, null included,
        // gets the unblock label.
        val blockIcon = if (card?.status == "Active") { run { getString(R.string.block_card) } }else{run { getString(R.string.unblock_card) }}

        items.add(SettingMenuItem(6066, blockIcon, R.drawable.icn_m_admin_login))
        items.add(SettingMenuItem(6067, getString(R.string.card_settings), R.drawable.icn_m_maintenance))
        items.add(SettingMenuItem(6068, getString(R.string.share_card), R.drawable.icn_manage_eo))
        items.add(SettingMenuItem(6071, getString(R.string.pay_now), R.drawable.ic_tools_shared_by_me))
        adapter = ImageItemAdapter(MenuClickHandler())

        adapter?.prependItems(items)
        binding.rvMenuItems.layoutManager = CustomLinearLayoutManager(context)
        binding.rvMenuItems.adapter = adapter

    }
    /**
     * Inner so that it can reach this fragment's onMenuItemClick; ImageItemAdapter calls it with
     * the tapped item.
     */
    inner class MenuClickHandler : (SettingMenuItem) -> Unit {
        override fun invoke(item: SettingMenuItem) {
            onMenuItemClick(item)
        }
    }

    private fun onMenuItemClick(item: SettingMenuItem) {
        // The navigating branches put the card under the same key initData reads, so the opened
        // screen can read it the same way. The cast needs the host activity to be a HomeActivity,
        // or it throws ClassCastException.
        when (item.id) {
            6065 -> {
                val args = Bundle()
                args.putParcelable(UserCardItem::class.java.simpleName, card)
                (activity as HomeActivity).openFragment(6065, args)
            }
            6054-> {
                val args = Bundle()
                args.putParcelable(UserCardItem::class.java.simpleName, card)
                (activity as HomeActivity).openFragment(6054, args)
            }
            6071-> {
                val args = Bundle()
                args.putParcelable(UserCardItem::class.java.simpleName, card)
                (activity as HomeActivity).openFragment(6071, args)
            }
            6068-> {
                val args = Bundle()
                args.putParcelable(UserCardItem::class.java.simpleName, card)
                (activity as HomeActivity).openFragment(6068, args)
            }
            6067-> {
                val args = Bundle()
                args.putParcelable(UserCardItem::class.java.simpleName, card)
                (activity as HomeActivity).openFragment(6067, args)
            }
            // This id does not open a screen and asks to confirm the status change; any id not
            // listed here shows a coming-soon toast.
            6066-> {
                confirmBlockToggle()
            }else->
                context?.let { showToast(it, getString(R.string.coming_soon)) }

        }
    }

    private fun setupToolbar() {
        binding.toolbarMain.titleTv.text = getString(R.string.card_detail)
        binding.toolbarMain.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white)
        binding.toolbarMain.toolbar.setNavigationOnClickListener { onBackClicked(it) }
    }

    private fun onBackClicked(view: View?){
        activity?.onBackPressed()
    }



    private fun observeData(){
        // Tied to viewLifecycleOwner, so both observers stop when the view is destroyed; this is
        // why it must run after the view exists.
        obtainViewModel().changeCardStatusResult.observe(viewLifecycleOwner, showUpdateResult())
        cardListLiveData.observe(viewLifecycleOwner,{
            onCardListLoaded(it)
        })
    }

    /**
     * Null results are ignored. On success a fixed success message replaces the server's text; on
     * failure the server message, or an empty string, is shown. hideLoading ends the loading
     * started in confirmBlockToggle.
     */
    private fun showUpdateResult(): Observer<CardStatusChangeRS> {
        return Observer {
            if(it!=null ){
              var msg = it.message?:""
                if(it.isSuccess){
                    msg = getString(R.string.card_update_success)
                }
                hideLoading()
                context?.let {ctx->
                    showAlertDialogWithDefaults(ctx,getString(R.string.app_name),msg,getString(R.string.ok), { dialog, _ -> dialog.dismiss() } )
                }
            }
        }
    }


    /**
     * "Active" maps to status "0" and any other status to "1". The change is sent once the user
     * confirms the question; a null cardId is sent as an empty string, and the result comes back
     * through showUpdateResult.
     */
    private fun confirmBlockToggle(){
        val queText: String
        val blockStatus: String
        if(this.card?.status == "Active"){
            queText = getString(R.string.block_card_ques)
            blockStatus = "0"
        }else{
            queText = getString(R.string.unblock_card_ques)
            blockStatus = "1"
        }
        context?.let { ctx ->
            showAlertDialogWithDefaults(ctx, getString(R.string.app_name), queText, getString(R.string.ok), { dialog, _ ->
                dialog.dismiss()
                showLoading()
                obtainViewModel().changeCardStatus(this.card?.cardId ?: "", blockStatus)
            }, getString(R.string.cancel), { dialog, _ -> dialog.dismiss() })
        }
    }


    /**
     * The balance is formatted and set as HTML. The image prefers imageLocal when it is non-empty
     * and otherwise uses the remote image, with a placeholder drawable passed for the load.
     */
    private fun bindCardInfo(){
        this.card?.let {
            binding.tvDatetime.text = it.dateTime
            binding.tvQrCode.text = it.qrCode
            binding.tvName.text = it.merchantName
            binding.tvCode.text = it.merchantCode
            setHtmlText(binding.tvBalance, formatAmountWithDefault(it.currentBalance?:""))
            val imagePath = it.imageLocal?:""
            binding.ivImage.loadRoundedImageSimple(if(imagePath.isEmpty()) {it.image?:""} else {imagePath}, R.drawable.icn_placeholder_square)
        }
    }

    private fun onPrepare(){

    }

    override fun getViewModel(): HomeViewModel {
        return obtainViewModel()
    }

    override fun onStart() {
        super.onStart()
        context?.let {
            LocalBroadcastManager.getInstance(it)
                .registerReceiver(updateReceiver, IntentFilter("intent.action.card.list.update"))
        }
    }

    /**
     * Unregisters before super.onStop, the reverse of the registration order in onStart.
     */
    override fun onStop() {
        context?.let {
            LocalBroadcastManager.getInstance(it).unregisterReceiver(updateReceiver)
        }
        super.onStop()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentCardDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * initData runs here because both the binding and viewLifecycleOwner are available by this
     * point.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
    }


}
