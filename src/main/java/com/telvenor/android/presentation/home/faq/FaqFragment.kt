/*
 * Shows a searchable list of FAQs that FaqViewModel loads. Views are set up once the layout is
 * inflated, and each resume calls refresh. Refresh shows the host's progress indicator and asks
 * the view model for FAQs. When results arrive, the observer hides the indicator, updates the
 * last-download label and replaces the adapter's items. Tapping an item hands it to HomeActivity
 * in a Bundle, and the download button opens another screen there after a network check and a
 * confirmation dialog.
 */
package com.telvenor.android.presentation.home.faq

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.pixplicity.easyprefs.library.Prefs
import com.telvenor.android.binding.FaqListingBinding
import com.telvenor.android.model.FaqData
import com.telvenor.android.model.FaqModel
import com.telvenor.android.presentation.core.BaseActivity
import com.telvenor.android.presentation.core.ErrorHandlingFragment
import com.telvenor.android.presentation.home.HomeActivity
import com.telvenor.android.presentation.home.faq.adapter.FaqAdapter
import com.telvenor.android.presentation.utility.CustomLinearLayoutManager
import com.telvenor.android.presentation.utility.DebugLog
import com.telvenor.android.presentation.utility.isNetworkAvailable
import com.telvenor.android.presentation.utility.showAlertDialogWithDefaults
import com.telvenor.android.presentation.utility.showNetworkError
import com.telvenor.gopaymepublic.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class FaqFragment : ErrorHandlingFragment() {

	private val faqViewModel: FaqViewModel by viewModel()
	private lateinit var binding: FaqListingBinding
	/**
	 * Created in setupRecyclerView. The search filter and onFaqsChanged reach it through safe
	 * calls, so they do nothing while it is still null.
	 */
	private var adapter: FaqAdapter? = null

	override fun getViewModel(): FaqViewModel = faqViewModel

	/**
	 * This runs after onCreateView, so binding is already set and viewLifecycleOwner is available
	 * for observeFaqs.
	 */
	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)
		setupViews()
		DebugLog.logDebug("FaqFragment : onActivityCreated")
	}

	override fun onCreateView(
			inflater: LayoutInflater, container: ViewGroup?,
			savedInstanceState: Bundle?
	): View? {
		binding = FaqListingBinding.inflate(inflater, container, false)
		return binding.root
	}

	override fun onResume() {
		super.onResume()
		DebugLog.logDebug("FaqFragment : onResume")
		refresh()
	}

	private fun setupViews() {
		setupToolbar()
		observeFaqs()
		setupRecyclerView()
		setupSearch()
		// Shows the stored date right away, before any fetch finishes.
		updateDownloadDate()
	}

	private fun setupRecyclerView() {
		// The adapter starts empty and gets its items later from onFaqsChanged. A tapped FAQ is
		// stored as a parcelable under its class's simple name, the same key FaqImagesFragment
		// reads. The cast to HomeActivity throws if the host is a different activity.
		adapter = FaqAdapter(ArrayList<FaqModel>()) { faq: FaqModel ->
			val bundle = Bundle().also {
				it.putParcelable(FaqModel::class.simpleName, faq)
			}
			(activity as HomeActivity).openFragment(49971, bundle)
		}
		binding.recyclerView.apply {
			layoutManager = CustomLinearLayoutManager(this@FaqFragment.context)
			// Qualified because, inside apply, a bare adapter would refer to the RecyclerView's
			// own property and assign it to itself.
			adapter = this@FaqFragment.adapter
		}
	}

	private fun setupSearch() {
		binding.searchEditText.addTextChangedListener(object : TextWatcher {
			override fun afterTextChanged(s: Editable?) {}

			override fun beforeTextChanged(
					s: CharSequence?, start: Int,
					count: Int, after: Int
			) {
			}

			override fun onTextChanged(
					s: CharSequence?, start: Int,
					before: Int, count: Int
			) {
				// Each keystroke filters with the whole current text, not just the changed range.
				adapter?.filter(s.toString())
			}

		})

		binding.downloadImage.setOnClickListener(::onDownloadClicked)
		binding.refreshImage.setOnClickListener(::onRefreshClicked)
	}

	private fun onDownloadClicked(view: View) {
		showDownloadDialog()
	}

	private fun onRefreshClicked(view: View) {
		refresh()
	}


	private fun setupToolbar() {
		binding.toolbar.toolbarTitle.text = getString(R.string.faqs)
		binding.toolbar.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white)
		binding.toolbar.toolbar.setNavigationOnClickListener(::onToolbarBackClicked)
	}

	private fun onToolbarBackClicked(view: View) {
		activity?.onBackPressed()
	}


	private fun observeFaqs() {
		faqViewModel.faqsResultLiveData.observe(viewLifecycleOwner, Observer(::onFaqsChanged))
	}

	/**
	 * Null emissions are ignored. The progress indicator is dismissed only while the activity is
	 * attached and not finishing, which matches the guard in refresh. A null faqs list becomes an
	 * empty list, so the adapter is cleared instead of keeping old items.
	 */
	private fun onFaqsChanged(faqData: FaqData?) {
		faqData?.let {
			if (activity != null && activity?.isFinishing == false) {
				(activity as BaseActivity).dismissProgress()
			}
			updateDownloadDate()
			adapter?.setItems(it.faqs ?: emptyList())
		}
	}

	private fun updateDownloadDate() {
		// A missing key falls back to an empty string, which is shown as "-". A stored value is
		// inserted into the last_downloaded_on string.
		val downloadDate = Prefs.getString("download_faq", "")
		val date = if (downloadDate.isNotEmpty()) downloadDate else "-"
		binding.lastDownload.text = String.format(getString(R.string.last_downloaded_on), date)
	}

	private fun showDownloadDialog() {
		// Without an activity or a network connection, no dialog appears; only the network error
		// is shown, if an activity exists.
		if (activity != null && isNetworkAvailable(activity as Context)) {
			activity?.showAlertDialogWithDefaults(
					getString(R.string.faq_download),
					getString(R.string.faq_download_des),
					getString(R.string.yes),
					DialogInterface.OnClickListener(::onDownloadConfirmed),
					getString(R.string.cancel),
					DialogInterface.OnClickListener(::onDownloadCancelled))
		} else {
			activity?.showNetworkError()
		}
	}

	private fun onDownloadConfirmed(dialog: DialogInterface, which: Int) {
		dialog.dismiss()
		(activity as HomeActivity).openFragment(4998)
	}

	private fun onDownloadCancelled(dialog: DialogInterface, which: Int) {
		dialog.dismiss()
	}


	/**
	 * Called from onResume, the refresh button and any outside caller. The indicator shown here is
	 * hidden only when a non-null FaqData reaches onFaqsChanged.
	 */
	fun refresh() {
		if (activity != null && activity?.isFinishing == false) {
			(activity as BaseActivity).showProgress()
		}
		faqViewModel.getFaqs()
	}

}
