/*
 * Runs a bulk FAQ download screen driven by FaqViewModel. initialize sets up the toolbar,
 * observers and list, then shows the activity's progress indicator and asks the view model for the
 * FAQs to download. When faqsResultLiveData delivers them, the progress is dismissed, the list is
 * stored in the view model and displayed, and downloadFaqs is called. downloadDateLiveData then
 * sets adapter.downloadingId. loadingLiveData reports the outcome: true shows a success dialog and
 * false shows a toast, and both leave the screen with a back press.
 */
package com.telvenor.android.presentation.home.faq

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telvenor.android.binding.FragmentFaqDownloadBinding
import com.telvenor.android.model.FaqData
import com.telvenor.android.model.FaqModel
import com.telvenor.android.presentation.core.BaseActivity
import com.telvenor.android.presentation.core.ErrorHandlingFragment
import com.telvenor.android.presentation.home.faq.adapter.FaqAdapter
import com.telvenor.android.presentation.utility.CustomLinearLayoutManager
import com.telvenor.android.presentation.utility.showAlertDialogWithDefaults
import com.telvenor.android.presentation.utility.showToast
import com.telvenor.gopaymepublic.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class FaqDownloadFragment : ErrorHandlingFragment() {

	private lateinit var binding: FragmentFaqDownloadBinding

	/**
	 * A lazy Koin view model read through requireViewModel, so getViewModel and every observer use
	 * the same instance.
	 */
	private val viewModelDelegate: Lazy<FaqViewModel> = viewModel()

	private var adapter: FaqAdapter? = null

	private fun initialize() {
		setupToolbar()
		// Observers and the adapter are set up before startDownload, so the FAQ list it requests
		// has an adapter to fill.
		observeViewModel()
		setupRecyclerView()
		startDownload()
		cleanup()
	}

	private fun setupRecyclerView() {
		adapter = FaqAdapter(
			mutableListOf(),
			IgnoreItem
		)
		binding.recyclerView.layoutManager = CustomLinearLayoutManager(context)
		binding.recyclerView.adapter = adapter
	}

	private fun requestData() {
		requireViewModel().downloadFaqs()
	}

	private fun setupToolbar() {
		binding.toolbarMain.tvTitle.text = getString(R.string.faq_download)
		binding.toolbarMain.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white)
		binding.toolbarMain.toolbar.setNavigationOnClickListener { onNavigationClick(it) }
	}

	private fun onNavigationClick(view: View) {
		activity?.onBackPressed()
	}

	private fun observeViewModel() {
		// Observing with viewLifecycleOwner stops delivery once the view is destroyed, so these
		// handlers do not run against a destroyed view.
		requireViewModel().faqsResultLiveData.observe(viewLifecycleOwner) {
			onDownloadsLoaded(it)
		}
		requireViewModel().downloadDateLiveData.observe(viewLifecycleOwner) {
			onProgressChanged(it)
		}
		requireViewModel().loadingLiveData.observe(viewLifecycleOwner){
			onDownloadFinished(it)
		}
	}

	private fun onDownloadsLoaded(faqData: FaqData?) {
		faqData?.let {
			// The host must be a BaseActivity. The isFinishing check skips dismissing progress on
			// an activity that is closing.
			activity?.let {
				if (!it.isFinishing)
					(it as BaseActivity).dismissProgress()
			}
			// setFaqList runs before requestData, so the list is already in the view model when
			// downloadFaqs is called.
			requireViewModel().setFaqList(faqData.faqs ?: emptyList())
			adapter?.setItems(faqData.faqs ?: emptyList())
			requestData()
		}
	}

	private fun onProgressChanged(progress: String?) {
		progress?.let {
			adapter?.downloadingId = it
		}
	}

	private fun onDownloadFinished(success: Boolean?) {
		// A null value is ignored; only an explicit true or false ends the screen.
		success?.let {
			if (it) {
				adapter?.downloadingId = ""
				activity?.showAlertDialogWithDefaults(
					getString(R.string.faq_download),
					getString(R.string.download_successfully),
					getString(R.string.ok)
				) { di: DialogInterface, _: Int ->
					di.dismiss()
					activity?.onBackPressed()
				}
			} else {
				activity?.showToast(getString(R.string.download_error))
				activity?.onBackPressed()
			}
		}

	}

	private fun startDownload() {
		activity?.let {
			if (!it.isFinishing)
				(it as BaseActivity).showProgress()
		}
		requireViewModel().getFaqsForDownload()
	}

	private fun cleanup() {
	}

	private fun requireViewModel(): FaqViewModel {
		return viewModelDelegate.value
	}

	/**
	 * Item-click callback for FaqAdapter. Its invoke does nothing, so tapping a row on this screen
	 * has no effect.
	 */
	object IgnoreItem : (FaqModel) -> Unit {

		override fun invoke(faq: FaqModel) {
			ignoreItem(faq)
		}

		private fun ignoreItem(faq: FaqModel) {
			/* do nothing */
		}
	}

	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)
		initialize()
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?,
	): View {
		binding = FragmentFaqDownloadBinding.inflate(inflater, container, false)
		return binding.root
	}

	override fun getViewModel(): FaqViewModel {
		return requireViewModel()
	}
}
