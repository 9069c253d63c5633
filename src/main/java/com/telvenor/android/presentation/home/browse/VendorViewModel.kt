/*
 * Builds vendor category and product requests and delivers the API responses to LiveData that
 * screens observe. Each method builds its request on the calling thread, then launches a coroutine
 * in BaseViewModel's scope. postResult passes the response to the given LiveData, and
 * VendorProductsFragment reads productLiveData.
 */
package com.telvenor.android.presentation.home.browse

import androidx.lifecycle.MutableLiveData
import com.telvenor.android.model.VendorCategoryItemPRQ
import com.telvenor.android.model.VendorItem
import com.telvenor.android.model.VendorProductItemListPRQ
import com.telvenor.android.model.VendorProductItemListRS
import com.telvenor.android.repository.ApiService
import com.telvenor.android.presentation.core.BaseViewModel
import kotlinx.coroutines.launch

class VendorViewModel(private val repo: ApiService): BaseViewModel() {

    val categoryLiveData = MutableLiveData<VendorItem>()
    val productLiveData = MutableLiveData<VendorProductItemListRS>()

    fun getVendorProductCategoryList(vendorid:String){
        val request = VendorCategoryItemPRQ("vendorcat", "YOUR_API_CLIENT_ID", "YOUR_API_SECRET", vendorid)

        launch {
            repo.getVendorProductCategoryList(request).postResult(categoryLiveData)
        }
    }

    fun getVendorProductList(categoryId: String, downloading: Boolean?){
        // The fragment's downloading flag is passed unchanged inside the request.
        val request = VendorProductItemListPRQ("vendorprd", "YOUR_API_CLIENT_ID", "YOUR_API_SECRET", categoryId, downloading)

        launch {
            repo.getVendorProductList(request).postResult(productLiveData)
        }
    }

}
