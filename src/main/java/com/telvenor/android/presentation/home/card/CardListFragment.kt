/*
 * Shows the user's cards newest first, loaded through the home view model. After the view is
 * created, readArguments applies the optional status and merchant filters, observes a private
 * LiveData, builds the adapter and requests the cards. The view model posts its response into that
 * LiveData, and the observer hides the loader, sorts the records, refills the adapter, toggles the
 * empty-state text and tells the parent fragment to update its tab titles. Tapping a card hands it to
 * the host activity, and while the fragment is started a local card-update broadcast triggers a
 * reload that also asks for the wallet.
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
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.telvenor.android.binding.ItemBinding
import com.telvenor.android.binding.UserCardFragmentBinding
import com.telvenor.android.model.UserCardItem
import com.telvenor.android.model.UserCardItemListResponse
import com.telvenor.android.model.UsersMerchant
import com.telvenor.android.presentation.core.BaseListAdapter
import com.telvenor.android.presentation.core.ErrorHandlingFragment
import com.telvenor.android.presentation.home.HomeActivity
import com.telvenor.android.presentation.home.HomeViewModel
import com.telvenor.android.presentation.utility.formatAmountWithDefault
import com.telvenor.android.presentation.utility.hideView
import com.telvenor.android.presentation.utility.loadRoundedImageSimple
import com.telvenor.android.presentation.utility.setHtmlText
import com.telvenor.android.presentation.utility.showView
import com.telvenor.gopaymepublic.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class CardListFragment : ErrorHandlingFragment() {

    /**
     * Assigned in onCreateView; every other method assumes the view already exists.
     */
    private lateinit var binding: UserCardFragmentBinding
    /**
     * Stays null until setupAdapter runs, so getAdapter can return null before the view is
     * created.
     */
    private var adapter: CardAdapter? = null
    private var merchant : UsersMerchant? = null
    private val homeViewModel by viewModel<HomeViewModel>()
    /**
     * Sent to getUserCards as is unless the "status" argument overrides it.
     */
    private var status : String = "1"

    override fun getViewModel(): HomeViewModel {
        return homeViewModel
    }

    class CardAdapter(val clickEvent: (UserCardItem) -> Unit) : BaseListAdapter<UserCardItem>() {
        inner class CardViewHolder(private val binding: ItemBinding) :
            RecyclerView.ViewHolder(binding.root) {
            init {
                // Set once per holder, and the position is read at click time, so a recycled
                // holder reports the item it currently shows.
                binding.root.setOnClickListener { onItemClick(this@CardAdapter, this@CardViewHolder, it) }
            }

            fun bind(item: UserCardItem) {
                // Prefer the local image, fall back to the remote one
                val imageUrl = item.imageLocal.orEmpty().ifEmpty { item.image.orEmpty() }
                binding.ivImage.loadRoundedImageSimple(imageUrl, R.drawable.icn_placeholder_square)
                binding.tvTitle.text = item.qrCode
                // A merchant name "A" with code "7" gives "A (7)".
                binding.tvSubtitle.text = String.format("%s (%s)",item.merchantName, item.merchantCode)
                // A missing balance is formatted from an empty string and set as HTML.
                binding.tvTitle4.setHtmlText(item.currentBalance.orEmpty().formatAmountWithDefault())
                binding.tvDate.text = item.dateTime
            }
        }

        override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return CardViewHolder(
                ItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

        override fun bindItem(holder: RecyclerView.ViewHolder, item: UserCardItem?, position: Int) {
            // A null holder or item leaves the row unbound.
            if (holder != null && item != null) {
                (holder as CardViewHolder).bind(item)
            }
        }

        private fun onItemClick(adapter: CardAdapter, holder: CardViewHolder, it: View?) {
            adapter.clickEvent.invoke(adapter.getItem(holder.absoluteAdapterPosition))
        }
    }

    private fun readArguments() {
        if (arguments?.containsKey("status") == true) {
            // A present key holding a null value still falls back to "1".
            status = arguments?.getString("status") ?: "1"
        }
        if (arguments?.containsKey(UsersMerchant::class.java.simpleName) == true) {
            merchant =  arguments?.getParcelable(UsersMerchant::class.java.simpleName)
        }
        observeCards()
        // The adapter must exist before loadCards, because showCards uses null-safe adapter calls
        // and would silently drop a response that arrived first.
        setupAdapter()
        loadCards()
    }

    private fun setupAdapter() {
        adapter = CardAdapter() {

                val bundle = Bundle()
                // The card is keyed by UserCardItem's simple name, the same key PaymentFragment
                // reads its selected card from.
                bundle.putParcelable(UserCardItem::class.java.simpleName,it)

                (activity as HomeActivity).openFragment(
                    6053,
                    bundle
                )


        }


        binding.recyclerView.adapter = adapter
        val divider = DividerItemDecoration(activity, DividerItemDecoration.VERTICAL)
        divider.setDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.divider_line)!!)
        binding.recyclerView.addItemDecoration(divider)

    }

    // Most recent cards first
    class RecentCardComparator : Comparator<UserCardItem> {
        override fun compare(o1: UserCardItem, o2: UserCardItem): Int {
            // The arguments are swapped to sort descending: timestamps 2000 and 1000 give
            // compareValues(1000, 2000) < 0, so 2000 comes first, and cards with no timestamp go
            // last.
            return compareValues(o2.dateTimeMilles?.toLong(), o1.dateTimeMilles?.toLong())
        }
    }



    /**
     * This fragment must be hosted inside UsersCardFragment, whose tab titles are recounted after
     * every update.
     */
    private fun showCards(user: List<UserCardItem>){
        val sortedList = user.sortedWith(RecentCardComparator())
        // Clearing first makes each response replace the list instead of adding to it.
        adapter?.clearItems()
        adapter?.prependItems(sortedList)
        updateEmptyState()
        (parentFragment as UsersCardFragment).updateTabTitles()
    }
    /**
     * Passed to getUserCards as the sink for results and observed with the view lifecycle, so
     * updates stop once the view is destroyed.
     */
    private val cards = MutableLiveData<UserCardItemListResponse>()
    private fun observeCards() {
        cards.observe(viewLifecycleOwner) {
            hideLoading()
           // Null records count as an empty list, which shows the no-data text.
           showCards(it.records ?: emptyList())
        }
    }

    private fun updateEmptyState() {
        // An empty list, or no adapter at all, hides the list and shows the no-data text.
        if ((adapter?.itemCount ?: 0) > 0) {
            binding.recyclerView.showView()
            binding.noDataFound.tvNoDataFound.hideView()
        } else {
            binding.recyclerView.hideView()
            binding.noDataFound.tvNoDataFound.showView()
        }
    }

    private fun loadCards(loadWalletAsWell:Boolean? = false) {
        showLoading()
        homeViewModel
            .getUserCards(status,merchant?.merchantId ?: "", merchant?.code ?: "",loadWalletAsWell ?: false,cards)
    }

    fun refreshCards(loadWalletAsWell:Boolean?) {
        loadCards(loadWalletAsWell)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = UserCardFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        readArguments()
    }

    private val cardUpdateReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Any matching broadcast reloads the cards together with the wallet.
            loadCards(true)
        }
    }

    override fun onStart() {
        super.onStart()
        // The receiver is registered only between onStart and onStop, so a stopped fragment never
        // reloads.
        context?.let {
            LocalBroadcastManager.getInstance(it)
                .registerReceiver(cardUpdateReceiver, IntentFilter("intent.action.card.list.update"))
        }
    }

    override fun onStop() {
        context?.let {
            LocalBroadcastManager.getInstance(it).unregisterReceiver(cardUpdateReceiver)
        }
        super.onStop()
    }

    fun getAdapter(): CardAdapter? {
        return adapter
    }

}
