/*
 * Shows a read-only summary of an AddValuableRequest passed in the fragment arguments and submits
 * it when the finalize button is pressed. During initialize, the request is read from the
 * arguments under its class's simple name. It is then bound into text views and an image list.
 * onStart registers a local broadcast receiver, which onStop unregisters. Pressing finalize swaps the
 * content for a progress panel and calls HomeViewModel.addValuableStep2, while broadcasts carrying
 * a "data" extra move the per-section progress indicator. When addValuableStep2Result emits, the
 * content returns and a dialog shows the message; closing it after a success starts the home
 * intent.
 */
package com.telvenor.android.presentation.home.collections

import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import com.telvenor.android.binding.AddValuableSummaryBinding
import com.telvenor.android.binding.PhotoItemOnlyBinding
import com.telvenor.android.model.AddValuableRequest
import com.telvenor.android.model.AddValuableRS
import com.telvenor.android.presentation.core.BaseListAdapter
import com.telvenor.android.presentation.core.ErrorHandlingFragment
import com.telvenor.android.presentation.home.HomeViewModel
import com.telvenor.android.presentation.utility.ActivityIntents
import com.telvenor.android.presentation.utility.DebugLog
import com.telvenor.android.presentation.utility.hideView
import com.telvenor.android.presentation.utility.makeViewInvisible
import com.telvenor.android.presentation.utility.loadRoundedImageSimple
import com.telvenor.android.presentation.utility.showAlertDialog
import com.telvenor.android.presentation.utility.showView
import com.telvenor.android.presentation.utility.startFragmentOptionalResult
import com.telvenor.gopaymepublic.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class DetailFragment : ErrorHandlingFragment() {

    private lateinit var binding: AddValuableSummaryBinding

    //object creation
    private val homeViewModel: HomeViewModel by viewModel()
    /**
     * Null until initialize reads it from the arguments; bindDetail does nothing while it is null,
     * and startLoading unwraps it with !!.
     */
    private var detail: AddValuableRequest? = null

    /**
     * Listens only on the app-local LocalBroadcastManager, so only broadcasts sent through it with
     * this exact action string reach importantMsgReceiver.
     */
    private fun registerImportantReceiver() {
        val broadcaster = LocalBroadcastManager.getInstance(requireContext())
        broadcaster.registerReceiver(
            importantMsgReceiver,
            IntentFilter("intent.action.improtant_msg")
        )
    }

    private fun setupPlaceholder() {

    }

    private fun setupListeners() {
        binding.finalizeButton.setOnClickListener(::onActionClick)
    }

    /**
     * Fills the summary views from detail. Manufacturer and model fall back to the free-text
     * bcatOther and bmodelOther fields when the chosen entry's id is null or empty. For example, a
     * manufacturer whose bcatId is "" shows bcatOther instead of bcatTitle.
     */
    private fun bindDetail() {
        val detailInfo = detail ?: return

        // Thumbnail taps are ignored, since DetailClickNoOp does nothing with the position.
        val adapter = ImageListAdapter(DetailClickNoOp)
        binding.recyclerView.adapter = adapter
        adapter.appendItems(detailInfo.images ?: emptyList())

        binding.categoryText.text = detailInfo.category?.catTitle
        binding.subCategoryText.text = detailInfo.subCategory?.subcatTitle
        binding.subCategoryBrandText.text = detailInfo.subCategory?.brandTitle
        binding.manufacturerText.text = if (!detailInfo.manufacturer?.bcatId.isNullOrEmpty()) {
            detailInfo.manufacturer?.bcatTitle
        } else detailInfo.bcatOther

        binding.modelText.text = if (!detailInfo.model?.modelId.isNullOrEmpty()) {
            detailInfo.model?.title
        } else detailInfo.bmodelOther

        binding.serialNumberText.text = detailInfo.custItemSerialNumberVal
        binding.image.loadRoundedImageSimple(detailInfo.custItemInvoiceFile ?: "")

        // The invoice views are only ever shown here, never hidden, so they keep the layout's
        // visibility unless the flag is exactly "YES".
        if(detailInfo.custItemInvoice == "YES") {
            binding.invoiceText.showView()
            binding.invoiceLayout.showView()
        }

        /**
         * If serial number is empty, show the registration number instead.
         */
        if (detailInfo.custItemSerialNumberVal?.isEmpty() == true) {
            val regNumber = detailInfo.custItemRegNumberValue
            // Only reached when the serial is an empty string; a null serial fails the == true
            // check above and keeps the serial number label. The label is swapped only when a
            // registration number exists.
            if(!regNumber.isNullOrEmpty()) {
                binding.serialNumberTitleText.text = getString(R.string.registration_number)
                binding.serialNumberText.text = regNumber
            }
        }
    }

    private fun onActionClick(view: View) {
        startLoading()
    }

    /**
     * Hides the summary behind the progress panel before submitting, so finalize cannot be pressed
     * again until showContent runs on a result. The basic-info indicator is shown first, and later
     * broadcasts move it to the other sections.
     */
    private fun startLoading() {
        //show progress and submit
        binding.progressLayout.showView()
        binding.contentScroll.hideView()

        val context = requireContext()
        homeViewModel.addValuableStep2(context, detail!!)
        showSectionProgress("basic")
    }

    private fun showContent() {
        binding.progressLayout.hideView()
        binding.contentScroll.showView()
    }

    /**
     * All three indicators are first made invisible, keeping their layout space, so at most one is
     * visible afterwards. A name matching none of the three cases leaves them all hidden.
     */
    private fun showSectionProgress(section: String) {
        binding.basicInfoProgress.makeViewInvisible()
        binding.imagesProgress.makeViewInvisible()
        binding.invoiceProgress.makeViewInvisible()

        when (section) {
            "basic" -> binding.basicInfoProgress.showView()
            "image" -> binding.imagesProgress.showView()
            "invoice" -> binding.invoiceProgress.showView()
        }
    }

    /**
     * A null intent is ignored, and a missing "data" extra becomes a name that matches no section,
     * which hides every indicator.
     */
    private val importantMsgReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            DebugLog.logDebug("Finalize , important msg onReceive")
            intent?.let {
                val data: String = it.getStringExtra("data") ?: ""
                onSectionUpdated(data)
            }
        }

        private fun onSectionUpdated(section: String) {
            showSectionProgress(section)
        }
    }

    private fun setupToolbar() {
        binding.toolbarMain.title.text = getString(R.string.add_new_valuable)
        binding.toolbarMain.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white)
        binding.toolbarMain.toolbar.setNavigationOnClickListener(::onNavigateBack)

    }

    private fun onNavigateBack(view: View) {
        activity?.onBackPressed()
    }

    /**
     * Observed with viewLifecycleOwner, so results stop reaching showResultDialog once the
     * fragment's view is destroyed.
     */
    private fun observeResult() {
        homeViewModel.addValuableStep2Result.observe(viewLifecycleOwner) { result ->
            showResultDialog(result)
        }
    }

    /**
     * A null result is ignored and leaves the progress panel showing. The context is checked after
     * showContent so the dialog is skipped if the fragment is no longer attached.
     */
    private fun showResultDialog(result: AddValuableRS?) {
        if (result == null) return

        showContent()
        val context = context ?: return

        val appName = getString(R.string.app_name_io)
        context.showAlertDialog(
            title = appName,
            msg = result.message ?: "",
            positiveText = getString(R.string.ok),
            positiveListener = { dialog, which ->
                onResultDialogClosed(result, dialog, which)
            }
        )
    }

    /**
     * Only success navigates. On failure the dialog just closes and the summary stays visible, so
     * finalize can be pressed again.
     */
    private fun onResultDialogClosed(
        result: AddValuableRS,
        dialog: DialogInterface,
        which: Int
    ) {

        dialog.dismiss()

        if (result.success) {
            val context = requireContext()
            val intent = ActivityIntents.createHomeIntent(context, true)
            startFragmentOptionalResult(intent, null)
        }
    }

    /**
     * The arguments are read before bindDetail so that detail is set when the views are filled.
     */
    private fun initialize() {
        arguments?.let {
            val key = AddValuableRequest::class.java.simpleName
            if (it.containsKey(key)) {
                detail = it.getParcelable(key)
            }
        }

        setupToolbar()
        observeResult()
        setupPlaceholder()

        setupListeners()
        bindDetail()
    }

    /**
     * Initialization runs here, after onCreateView has inflated binding, which every setup step
     * uses.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initialize()
    }

    override fun getViewModel(): HomeViewModel {
        return homeViewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AddValuableSummaryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        registerImportantReceiver()
    }

    /**
     * Unregisters the receiver that onStart registered, before the fragment finishes stopping.
     */
    override fun onStop() {
        LocalBroadcastManager.getInstance(requireContext())
            .unregisterReceiver(importantMsgReceiver)

        super.onStop()
    }

    /**
     * Shows image URL strings held by BaseListAdapter as rounded thumbnails and reports a tapped
     * row's adapter position to clickEvent.
     */
    class ImageListAdapter(val clickEvent: (Int) -> Unit) :
        BaseListAdapter<String>() {

        inner class ImageViewHolder(private val itemBinding: PhotoItemOnlyBinding) :
            RecyclerView.ViewHolder(itemBinding.root) {

            fun bind(item: String) {

                itemBinding.image.loadRoundedImageSimple(item, R.drawable.ic_user_placeholder)
                itemBinding.root.setOnClickListener(::onItemClick)
            }

            private fun onItemClick(view: View) {
                // adapterPosition can be RecyclerView.NO_POSITION (-1) while the holder is being
                // removed, and that value is passed on unchanged.
                clickEvent(adapterPosition)
            }
        }

        override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding = PhotoItemOnlyBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )

            return ImageViewHolder(binding)
        }

        /**
         * Null items are skipped, leaving the row as it was last bound; the cast relies
         * on every holder coming from createItemViewHolder.
         */
        override fun bindItem(holder: RecyclerView.ViewHolder, item: String?, position: Int) {
            if (item == null) return

            val viewHolder = holder as ImageViewHolder
            viewHolder.bind(item)
        }
    }
}
