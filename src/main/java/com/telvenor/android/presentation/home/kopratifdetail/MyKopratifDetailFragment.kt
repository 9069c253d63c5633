/*
 * Shows the bank lodgement records of one MyKopratif that arrives in the fragment arguments.
 * readArguments unpacks that object and then sets up the toolbar, the result observer, the click
 * listeners and the recycler, in that order, before it requests data. Results come back through
 * HomeViewModel's myKopratifBankInfoResult LiveData into onLodgementResult. That method hides the
 * loader, refills the adapter on success and switches between the list and the no-data text. The
 * info icon reads the same LiveData value to pick an admin text to show, and the redownload icon
 * repeats the request with forceRefresh set.
 */
package com.telvenor.android.presentation.home.kopratifdetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.telvenor.android.binding.BankLodgementBinding
import com.telvenor.android.binding.MyKopratifItemBinding
import com.telvenor.android.model.BankInfoLodgementList
import com.telvenor.android.model.KopratifBankInfoLodgement
import com.telvenor.android.model.MyKopratif
import com.telvenor.android.presentation.core.BaseListAdapter
import com.telvenor.android.presentation.core.ErrorHandlingFragment
import com.telvenor.android.presentation.home.HomeViewModel
import com.telvenor.android.presentation.home.description.ErrorMessageDialog
import com.telvenor.android.presentation.utility.CustomLinearLayoutManager
import com.telvenor.android.presentation.utility.hideView
import com.telvenor.android.presentation.utility.isNetworkAvailable
import com.telvenor.android.presentation.utility.loadRoundedImageSimple
import com.telvenor.android.presentation.utility.openWirelessSettings
import com.telvenor.android.presentation.utility.showView
import com.telvenor.gopaymepublic.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class MyKopratifDetailFragment : ErrorHandlingFragment() {
    private lateinit var binding: BankLodgementBinding
    /**
     * Set only by readArguments, which does so before setupRecycler dereferences it with !!.
     */
    private var myKopratif: MyKopratif? = null
    private val homeViewModel: HomeViewModel by viewModel<HomeViewModel>()
    /**
     * Stays null until setupRecycler runs, and the handlers reach it through safe calls.
     */
    private var adapter: KopratifAdapter? = null

    private fun setupRecycler() {
        adapter = KopratifAdapter(myKopratif!!, clickEvent = {
        })
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = CustomLinearLayoutManager(context)

        // The default vertical divider gets the divider_line drawable in place of its built-in
        // one.
        val dividerItemDecoration = DividerItemDecoration(
            activity,
            DividerItemDecoration.VERTICAL
        )
        val horizontalDivider = ContextCompat.getDrawable(requireActivity(), R.drawable.divider_line)
        dividerItemDecoration.setDrawable(horizontalDivider!!)
        binding.recyclerView.addItemDecoration(dividerItemDecoration)
    }

    private fun handleLodgementList(w: BankInfoLodgementList) {
        // Only a successful result touches the rows. The adapter goes through clearItems and is then
        // given the records, with null records taken as an empty list. A failed result leaves the
        // current rows, and the empty state is still re-evaluated either way.
        if (w.isStatus) {
            adapter?.clearItems()
            adapter?.prependItems(w.records ?: emptyList())
        }

        updateEmptyState()
    }

    private fun setupClickListeners() {
        binding.ivRedownload.setOnClickListener {
            onRedownloadClick()
        }

        binding.ivInfo.setOnClickListener {
            onInfoClick()
        }
    }

    private fun onRedownloadClick() {
        // With no context the comparison with true is false, so control reaches the else branch,
        // whose safe call then does nothing. Offline users get the network settings instead of a
        // retry.
        if (context?.isNetworkAvailable() == true) {
            loadData(true)
        } else {
            context?.openWirelessSettings()
        }
    }

    private fun onInfoClick() {
        showInfoDialog()
    }

    /**
     * Shows an information dialog with the admin text of the lodgement list
     */
    private fun showInfoDialog() {
        // Does nothing if no result has arrived yet. Otherwise the list-level admin text wins on
        // success, and the first row's admin text is the fallback.
        homeViewModel.myKopratifBankInfoResult.value?.let { lodgementList ->
            // Try showing with message from BankInfoLodgementList first
            if (lodgementList.isStatus && lodgementList.adminText?.isNotEmpty() == true) {
                ErrorMessageDialog(description = lodgementList.adminText ?: "").let {
                    it.show(childFragmentManager, it.tag)
                }
                return
            }

            // Fallback: show first item's AdminText
            val firstItemAdminText = if ((adapter?.itemCount ?: 0) > 0) {
                adapter?.getItem(0)?.adminText ?: ""
            } else {
                ""
            }
            if (firstItemAdminText.isNotEmpty()) {
                ErrorMessageDialog(description = firstItemAdminText).let {
                    it.show(childFragmentManager, it.tag)
                }
            }
        }
    }

    private fun setupToolbar() {
        binding.llToolbarMain.tvTitle.text = getString(R.string.my_kopratif_detail)

        // Toolbar setup
        binding.llToolbarMain.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white)
        binding.llToolbarMain.toolbar.setNavigationOnClickListener {
            onBackClick()
        }
    }

    private fun onBackClick() {
        activity?.onBackPressed()
    }

    private fun observeViewModel() {
        // Bound to viewLifecycleOwner, so the observer goes away with the view and is re-added on
        // the next onViewCreated.
        homeViewModel.myKopratifBankInfoResult.observe(viewLifecycleOwner) { result -> onLodgementResult(result) }
    }

    private fun onLodgementResult(w: BankInfoLodgementList?) {
        // A null value is ignored, and the loader stays visible.
        w?.let {
            hideLoading()
            handleLodgementList(w)
        }
    }

    private fun updateEmptyState() {
        // A null adapter counts as zero items and shows the no-data text.
        if ((adapter?.itemCount ?: 0) > 0) {
            binding.recyclerView.showView()
            binding.llNoDataFound.tvNoDataFound.hideView()
        } else {
            binding.recyclerView.hideView()
            binding.llNoDataFound.tvNoDataFound.showView()
        }
    }

    private fun loadData(forceRefresh: Boolean = false) {
        showLoading()
        // A missing myKopratif or organisationId sends an empty string. The first load passes
        // false, and only the redownload path passes true.
        homeViewModel.getMyKopratifBankInfoLodgement(myKopratif?.organisationId ?: "", forceRefresh)
    }

    private fun readArguments() {
        // The key is the class's simple name, "MyKopratif". When the arguments or the key are
        // absent the screen backs out and none of the setup below runs.
        if (arguments == null || !arguments!!.containsKey(MyKopratif::class.java.simpleName)) {
            activity?.onBackPressed()
        } else {
            myKopratif = arguments?.getParcelable(MyKopratif::class.java.simpleName)
            setupToolbar()
            observeViewModel()
            setupClickListeners()
            setupRecycler()
            loadData()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // binding is lateinit and every setup method reads it, so it has to be assigned here
        // before onViewCreated.
        binding = BankLodgementBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        readArguments()
    }

    /**
     * Hands the base class the same Koin-provided HomeViewModel instance that this fragment
     * observes.
     */
    override fun getViewModel(): HomeViewModel = homeViewModel

    /**
     * The constructor keeps myKopratif, but bind reads only the row item's own fields.
     */
    class KopratifAdapter(private val myKopratif: MyKopratif, val clickEvent: (KopratifBankInfoLodgement) -> Unit) :
        BaseListAdapter<KopratifBankInfoLodgement>() {

        inner class ItemViewHolder(private val itemBinding: MyKopratifItemBinding) : RecyclerView.ViewHolder(itemBinding.root) {

            init {
                itemBinding.root.setOnClickListener {
                    // The item is looked up by adapterPosition at click time, so it matches the
                    // row's current position.
                    clickEvent(getItem(adapterPosition))
                }
            }

            fun bind(item: KopratifBankInfoLodgement) {
                // A null logo is passed as an empty string, with the square placeholder image.
                itemBinding.image.loadRoundedImageSimple(item.logo ?: "", placeholder = R.drawable.icn_placeholder_square)

                itemBinding.orgName.text = item.accountName
                // The accountNumber is shown via toString, and the joinDate view shows the bank
                // name, or empty text when that is null.
                itemBinding.accountId.text = item.accountNumber.toString()
                itemBinding.joinDate.text = item.bank ?: ""
            }
        }

        override fun bindItem(holder: RecyclerView.ViewHolder, item: KopratifBankInfoLodgement?, position: Int) {
            // Skips binding when the item is null.
            if (item == null) return
            // The cast holds because createItemViewHolder here returns an ItemViewHolder for every
            // view type.
            val itemHolder = holder as ItemViewHolder
            itemHolder.bind(item)
        }

        override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return ItemViewHolder(
                MyKopratifItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ))
        }

    }
}
