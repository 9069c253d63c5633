/*
 * Shows a single FAQ entry that arrives in the fragment arguments. loadArguments reads a parcelled
 * FaqModel, and bindFaq fills in the title, the question and the HTML answer, showing each card
 * only when its text is non-empty. Images and files are listed with StringListAdapter. Tapping an
 * image passes the same FaqModel and the tapped position to the gallery fragment through
 * HomeActivity, and tapping a file opens it with openFaqDocument. If the arguments are missing,
 * the screen shows a toast and backs out.
 */
package com.telvenor.android.presentation.home.faq

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telvenor.android.binding.FaqDetailBinding
import com.telvenor.android.model.FaqModel
import com.telvenor.android.presentation.core.ErrorHandlingFragment
import com.telvenor.android.presentation.home.HomeActivity
import com.telvenor.android.presentation.home.faq.adapter.StringListAdapter
import com.telvenor.android.presentation.utility.hideView
import com.telvenor.android.presentation.utility.openFaqDocument
import com.telvenor.android.presentation.utility.setHtmlText
import com.telvenor.android.presentation.utility.showToast
import com.telvenor.android.presentation.utility.showView
import com.telvenor.gopaymepublic.R

class FaqDetailFragment: ErrorHandlingFragment() {

	private lateinit var binding: FaqDetailBinding
	private var faq: FaqModel? = null

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		binding = FaqDetailBinding.inflate(inflater, container, false)
		return binding.root
	}

	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)
		loadArguments()
	}

	override fun getViewModel(): Nothing? = null

	private fun loadArguments() {
		setupToolbar()
		// The bundle key is the class's simple name, which is the same key PageClick writes when
		// it forwards the model to the gallery.
		if (arguments?.containsKey(FaqModel::class.simpleName) == true) {
			faq = arguments?.getParcelable(FaqModel::class.simpleName)
			bindFaq(faq)
		} else {
			activity?.showToast(getString(R.string.something_went_wrong))
			activity?.onBackPressed()
		}
	}

	private fun bindFaq(faq: FaqModel?) {
		faq?.let {
			binding.tvTitle.text = faq.code
			binding.tvQuestion.text = faq.question
			// A null answer becomes an empty string so that setHtmlText always gets a value; the
			// answer card is then hidden below.
			binding.tvAnswer.setHtmlText(faq.answer ?: "")
			if (!faq.code.isNullOrEmpty())
				binding.cardTitle.showView()
			else
				binding.cardTitle.hideView()
			if (!faq.question.isNullOrEmpty())
				binding.cardQuestion.showView()
			else
				binding.cardQuestion.hideView()
			if (!faq.answer.isNullOrEmpty())
				binding.cardAnswer.showView()
			else
				binding.cardAnswer.hideView()
			if (!faq.images.isNullOrEmpty()) {
				// context!! throws if the fragment is detached, but bindFaq only runs from
				// onActivityCreated, when a context is attached.
				val adapter = StringListAdapter(context!!, PageClick(faq,this))
				binding.recyclerViewImages.adapter = adapter
				adapter.prependItems(faq.images ?: emptyList())
				binding.llGallery.showView()
				binding.cardGallery.showView()
			}
			if (!faq.files.isNullOrEmpty()) {
				// The adapter is filled from faq.files, so the tapped position indexes that same
				// list; for example, position 1 opens faq.files[1].
				val adapter = StringListAdapter(context!!) { position ->
					context?.openFaqDocument(faq.files?.get(position) ?: "")
				}
				binding.recyclerViewDocument.adapter = adapter
				adapter.prependItems(faq.files ?: emptyList())
				binding.llFiles.showView()
				binding.cardFiles.showView()
			}
		}
	}

	/**
	 * Click callback for the image list. The adapter calls it with the tapped position, which
	 * becomes the "page" argument of the gallery fragment.
	 */
	class PageClick(private val faq: FaqModel, private val fragment: FaqDetailFragment) :
		(Int) -> Unit {

			override fun invoke(page: Int) {
				onPageSelected(page)
			}

			private fun onPageSelected(page: Int) {
				val bundle = Bundle().apply {
					putParcelable(FaqModel::class.simpleName, faq)
					putInt("page", page)
				}
				// The host activity must be a HomeActivity; any other host throws
				// ClassCastException here.
				with (fragment.activity as HomeActivity) {
					openFragment(R.id.faqGalleryFragment, bundle)
				}
			}
		}

	private fun setupToolbar() {
		binding.toolbarMain.tvTitle.text = getString(R.string.faq_detail)
		binding.toolbarMain.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white)
		binding.toolbarMain.toolbar.setNavigationOnClickListener { onNavigationClick(it) }
	}

	private fun onNavigationClick(view: View) {
		activity?.onBackPressed()
	}
}
