/*
 * Lists the user's MyKopratif memberships, lets the user join another one with a code, and opens a
 * detail screen when a row is tapped. loadKopratif and onSearchQuery both show loading and call
 * HomeViewModel. The two observers registered in observeViewModel hide loading and then either
 * refill the adapter or show the join outcome in an alert. After a successful join, confirming the
 * alert forces a list reload. The add and refresh buttons first check the network and open the
 * network settings instead when offline.
 */
package com.telvenor.android.presentation.home.collections

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.telvenor.android.binding.MyKopratifItemBinding
import com.telvenor.android.binding.MykoprotifFragmentBinding
import com.telvenor.android.model.MyKopratif
import com.telvenor.android.presentation.core.BaseListAdapter
import com.telvenor.android.presentation.core.ErrorHandlingFragment
import com.telvenor.android.presentation.home.HomeActivity
import com.telvenor.android.presentation.home.HomeViewModel
import com.telvenor.android.presentation.home.addvaluable.devicedetails.InvoiceCodeDialog
import com.telvenor.android.presentation.utility.hideView
import com.telvenor.android.presentation.utility.isNetworkAvailable
import com.telvenor.android.presentation.utility.loadRoundedImageSimple
import com.telvenor.android.presentation.utility.openWirelessSettings
import com.telvenor.android.presentation.utility.showAlertDialog
import com.telvenor.android.presentation.utility.showView
import com.telvenor.gopaymepublic.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class KopratifListFragment : ErrorHandlingFragment() {

    private lateinit var binding: MykoprotifFragmentBinding
    /**
     * Created in setupRecyclerView; until then, the adapter calls in updateAdapter do nothing.
     */
    private var adapter: KopratifAdapter? = null

    private val homeViewModel by viewModel<HomeViewModel> {
        parametersOf()
    }

    /**
     * Runs from onActivityCreated, after onCreateView has set binding. The observers are
     * registered before the first load request is sent.
     */
    private fun setupViews() {
        observeViewModel()
        setupToolbar()
        setupRecyclerView()
        setupClickListeners()
        loadKopratif()
    }

    private fun setupRecyclerView() {
        // The tapped item goes under the simple-class-name key that KopratifDetailFragment reads
        // back.
        adapter = KopratifAdapter {

            val bundle = Bundle()
            bundle.putParcelable(MyKopratif::class.java.simpleName, it)
            (activity as HomeActivity).openFragment(50451, bundle)
        }
        binding.recyclerView.adapter = adapter
        val itemDecor =
            DividerItemDecoration(activity, DividerItemDecoration.VERTICAL)
        itemDecor.setDrawable(
            ContextCompat.getDrawable(
                requireActivity(),
                R.drawable.divider_line
            )!!
        )
        binding.recyclerView.addItemDecoration(itemDecor)
    }

    /**
     * Replaces the contents instead of adding to them: clearing first means 3 new records after 5
     * old ones leave exactly 3 rows.
     */
    private fun updateAdapter(records: List<MyKopratif>) {
        adapter?.clearItems()
        adapter?.prependItems(records)
        updateEmptyState()
    }

    /**
     * Switches between the list and the no-data text based on the adapter's count; a missing
     * adapter counts as 0.
     */
    private fun updateEmptyState() {
        val itemCount = adapter?.itemCount ?: 0
        if (itemCount > 0) {
            binding.recyclerView.showView()
            binding.noDataFound.tvNoDataFound.hideView()
        } else {
            binding.recyclerView.hideView()
            binding.noDataFound.tvNoDataFound.showView()
        }
    }

    /**
     * The code entered in the dialog is sent as a join request; the reply arrives through
     * joinKopratifResult.
     */
    private fun onSearchQuery(code: String) {
        showLoading()
        homeViewModel.joinKaprotif(code)
    }

    /**
     * Defaults to false for the first load; the refresh button and a successful join pass true.
     */
    private fun loadKopratif(isForceRefresh: Boolean = false) {
        showLoading()
        homeViewModel.getMyKopraTifList(isForceRefresh)
    }

    private fun setupToolbar() {
        binding.toolbarMain.toolbarTitle.text = getString(R.string.my_kopratif)
        binding.toolbarMain.toolbar.setNavigationIcon(
            R.drawable.ic_arrow_back_white
        )
        binding.toolbarMain.toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
    }

    private fun observeViewModel() {
        // Null records are treated as an empty list, which shows the no-data text.
        homeViewModel.kopratifListResult.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                hideLoading()
                updateAdapter(it.records ?: listOf())
            }
        })

        // The alert text is the status's action, or empty when that is null. The list reloads only
        // for a successful status, and only after OK is tapped.
        homeViewModel.joinKopratifResult.observe(viewLifecycleOwner, Observer { status ->
            if (status != null) {
                hideLoading()
                context?.showAlertDialog(
                    getString(R.string.app_name),
                    status.action ?: "",
                    getString(R.string.ok),
                    DialogInterface.OnClickListener { dialog, which ->
                        dialog.dismiss()
                        if (status.isStatus) {
                            loadKopratif(true)
                        }
                    }
                )
            }
        })
    }

    /**
     * The dialog lives in the child fragment manager, and its callback receives the entered code.
     */
    private fun showAddDialog() {
        val invoiceCodeDialog = InvoiceCodeDialog(
            {
                onSearchQuery(it)
            }
        )
        invoiceCodeDialog.show(childFragmentManager, invoiceCodeDialog.tag)
    }

    private fun setupClickListeners() {
        // Offline taps open the network settings instead of the join dialog.
        binding.addNew.setOnClickListener {
            context?.let {
                if(it.isNetworkAvailable())
                    showAddDialog()
                else
                    it.openWirelessSettings()
            }
        }

        // Refresh always forces a reload when the network is available.
        binding.redownloadIcon.setOnClickListener {
            context?.let {
                if (it.isNetworkAvailable())
                    loadKopratif(true)
                else
                    it.openWirelessSettings()
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupViews()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = MykoprotifFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun getViewModel(): HomeViewModel? {
        return homeViewModel
    }

    /**
     * Item storage and clearing come from BaseListAdapter; this class only builds rows and
     * forwards taps to clickEvent.
     */
    class KopratifAdapter(val clickEvent: (item: MyKopratif) -> Unit) : BaseListAdapter<MyKopratif>() {

        override fun createItemViewHolder(
            parent: ViewGroup,
            i: Int
        ): RecyclerView.ViewHolder {
            val itemBinding = MyKopratifItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
            return KopratifViewHolder(itemBinding)
        }

        /**
         * Null items are skipped. The cast relies on createItemViewHolder producing
         * only KopratifViewHolder.
         */
        override fun bindItem(holder: RecyclerView.ViewHolder, item: MyKopratif?, position: Int) {
            if (item != null) {
                (holder as KopratifViewHolder).apply {
                    bind(item)
                }
            }
        }

        inner class KopratifViewHolder(
            private val itemBinding: MyKopratifItemBinding
        ) : RecyclerView.ViewHolder(itemBinding.root) {

            /**
             * The listener is set once per holder. It reads adapterPosition at tap time, so a
             * recycled holder reports the item it currently shows.
             */
            init {

                itemBinding.root.setOnClickListener {
                    clickEvent.invoke(getItem(adapterPosition))
                }

            }

            /**
             * The join date is shown exactly as stored here, unlike the detail screen, which
             * reformats it.
             */
            fun bind(item: MyKopratif) {
                itemBinding.image.loadRoundedImageSimple(
                    item.organisationLogo.orEmpty(),
                    R.drawable.icn_placeholder_square
                )
                itemBinding.orgName.text = item.organisationName
                itemBinding.accountId.text = item.accountId
                itemBinding.joinDate.text = item.joinDate
            }
        }
    }

}
