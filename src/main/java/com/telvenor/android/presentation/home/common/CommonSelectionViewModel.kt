/*
 * Loads the lookup lists behind selection screens: countries, states, categories, subcategories,
 * manufacturers and models. Each load method builds a request with a fixed type string and
 * credential fields, plus any id the caller passes. It then calls the matching ApiService fetch
 * inside launch and hands the result to postResult along with the matching public holder. Callers
 * observe the public getters, which return the private holders themselves. The load methods share
 * no state, so they can be called in any order.
 */
package com.telvenor.android.presentation.home.common

import androidx.lifecycle.MutableLiveData
import com.telvenor.android.data.model.CategoryListRQ
import com.telvenor.android.model.CategoryListRS
import com.telvenor.android.model.CountryItemListPRQ
import com.telvenor.android.model.CountryItemListRS
import com.telvenor.android.model.ManufacturerListRequest
import com.telvenor.android.model.ManufacturerListResponse
import com.telvenor.android.model.ModelListPRQ
import com.telvenor.android.model.ModelListResponse
import com.telvenor.android.model.StateItemListPRQ
import com.telvenor.android.model.StateItemListResponse
import com.telvenor.android.model.SubCategoryListRequest
import com.telvenor.android.model.SubCategoryListResponse
import com.telvenor.android.presentation.core.BaseViewModel
import com.telvenor.android.presentation.utility.ListLiveData
import com.telvenor.android.repository.ApiService
import kotlinx.coroutines.launch

/**
 * The repository comes in through the constructor, so whoever builds this view model chooses the
 * ApiService that serves every fetch.
 */
class CommonSelectionViewModel(private val homeRepo: ApiService) : BaseViewModel() {


    private val countryList = MutableLiveData<CountryItemListRS>()
    /**
     * The getter returns the same MutableLiveData instance, so observers of countryListResult also see
     * any value posted through countryList.
     */
    val countryListResult: MutableLiveData<CountryItemListRS>
        get() = countryList

    private val stateList = MutableLiveData<StateItemListResponse>()
    val stateListResult: MutableLiveData<StateItemListResponse>
        get() = stateList


    private val firstSpareLiveData = MutableLiveData<Any>()
    private val secondSpareLiveData = MutableLiveData<Any>()
    private val thirdSpareLiveData = MutableLiveData<Any>()

    /**
     * Category, subcategory, manufacturer and model results use ListLiveData, while country and
     * state use plain MutableLiveData. postResult receives whichever holder the caller passes.
     */
    private val categoryList = ListLiveData<CategoryListRS>()
    val categoryListResult: ListLiveData<CategoryListRS>
        get() = categoryList


    private val subCategoryList = ListLiveData<SubCategoryListResponse>()
    val subCategoryListResult: ListLiveData<SubCategoryListResponse>
        get() = subCategoryList

    private val manufacturerList = ListLiveData<ManufacturerListResponse>()
    val manufacturerListResult: ListLiveData<ManufacturerListResponse>
        get() = manufacturerList


    private val modelList = ListLiveData<ModelListResponse>()
    val modelListResult: ListLiveData<ModelListResponse>
        get() = modelList





    fun loadCategoryList() {
        val map = CategoryListRQ(
            type = "catList",
            userkey = "YOUR_USER_KEY",
            authcode = "YOUR_AUTH_CODE"
        )


        // postResult runs only after fetchCategories returns, so if the fetch throws, nothing is
        // posted to categoryListResult.
        launch {
            val result = homeRepo.fetchCategories(map)
            postResult(result, categoryListResult)
        }
    }

    fun loadCountryList() {
        val map = CountryItemListPRQ(
            type = "country",
            userkey = "YOUR_USER_KEY",
            authcode = "YOUR_AUTH_CODE"
        )

        launch {
            val result = homeRepo.fetchCountries(map)
            postResult(result, countryListResult)
        }
    }

    /**
     * brand_id is sent in the request's bcat_id field, the same field name that loadModelList
     * fills from its argument.
     */
    fun loadManufacturerList(brand_id: String) {
        val map = ManufacturerListRequest(
            type = "brandcat",
            userkey = "YOUR_USER_KEY",
            authcode = "YOUR_AUTH_CODE",
            bcat_id = brand_id

        )

        launch {
            val result = homeRepo.fetchManufacturers(map)
            postResult(result, manufacturerListResult)
        }
    }

    fun loadModelList(bcat_id : String) {
        val map = ModelListPRQ(
            type = "brandmodel",
            userkey = "YOUR_USER_KEY",
            authcode = "YOUR_AUTH_CODE",
            bcat_id = bcat_id
        )

        launch {
            val result = homeRepo.fetchModels(map)
            postResult(result, modelListResult)
        }
    }

    /**
     * downloading is nullable and defaults to false. An explicit null is placed into the request
     * unchanged.
     */
    fun loadStateList(downloading: Boolean? = false) {
        val map = StateItemListPRQ(
            type = "state",
            userkey = "YOUR_USER_KEY",
            authcode = "YOUR_AUTH_CODE",
            downloading = downloading
        )

        launch {
            val result = homeRepo.fetchStates(map)
            postResult(result, stateListResult)

        }
    }



    /**
     * cat_id is copied into the request as given, with no check for empty or blank, so an empty id
     * is still sent to fetchSubCategories.
     */
    fun loadSubCategoryList(cat_id : String){
        val map = SubCategoryListRequest(
            type = "subcatList",
            userkey = "YOUR_USER_KEY",
            authcode = "YOUR_AUTH_CODE",
            cat_id = cat_id
        )

        launch {
            val result = homeRepo.fetchSubCategories(map)
            postResult(result, subCategoryListResult)
        }
    }



}
