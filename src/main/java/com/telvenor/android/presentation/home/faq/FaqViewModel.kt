/*
 * Runs DataSource requests in coroutines started with BaseViewModel's launch and posts each result
 * through postResult to LiveData the fragments observe. It also holds a FAQ list, set by
 * setFaqList, that downloadFaqs sends to the repository, so setFaqList should be called first or
 * an empty list is sent.
 */
package com.telvenor.android.presentation.home.faq

import androidx.lifecycle.MutableLiveData
import com.telvenor.android.model.FaqData
import com.telvenor.android.model.FaqModel
import com.telvenor.android.repository.DataSource
import com.telvenor.android.presentation.core.BaseViewModel
import kotlinx.coroutines.launch

class FaqViewModel(private val faqRepo: DataSource) : BaseViewModel() {

	private val faqsResult = MutableLiveData<FaqData>()
	private val loading = MutableLiveData<Boolean>()
	private val downloadDate = MutableLiveData<String>()

	private var faqs: List<FaqModel> = ArrayList()

	val faqList: List<FaqModel>
		get() = faqs

	public fun setFaqList(models: List<FaqModel>) {
		this.faqs = models
	}

	fun downloadFaqs() {
		launch {
			// Reads the list once, so a setFaqList call made during the request does not change
			// what is sent.
			val faqDownloadList = faqList
			val result =
					faqRepo.downloadFaqList(faqDownloadList, downloadDateLiveData)
			postResult(result, loadingLiveData)
		}
	}

	fun getFaqs() {
		launch {
			val result = faqRepo.fetchFaqs(true)
			postResult(result, faqsResultLiveData)
		}
	}

	fun getFaqsForDownload() {
		launch {
			// This differs from getFaqs only in the flag passed to fetchFaqs. Both post to
			// faqsResultLiveData, so an observer cannot tell which call produced a result.
			val result = faqRepo.fetchFaqs(false)
			postResult(result, faqsResultLiveData)
		}
	}

	val faqsResultLiveData: MutableLiveData<FaqData>
		get() = faqsResult

	val downloadDateLiveData: MutableLiveData<String>
		get() = downloadDate

	val loadingLiveData: MutableLiveData<Boolean>
		get() = loading

}
