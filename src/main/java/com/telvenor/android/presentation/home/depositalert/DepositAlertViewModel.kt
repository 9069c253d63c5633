/*
 * Drives the deposit-alert screens: each method builds a request from session and user data,
 * launches an ApiService call in a coroutine and passes the outcome to handleResult with a
 * matching ListLiveData. The add flow shares one mutable AddDepositAlertRequest: step 1 sets
 * scheme, step 2 sets accountId, and step 3 sends whatever has built up, so the steps should run
 * in that order. List loads go to one of three holders chosen by status.
 */
package com.telvenor.android.presentation.home.depositalert

import com.telvenor.android.model.AddDepositAlertRequest
import com.telvenor.android.model.AddDepositAlertStep2RS
import com.telvenor.android.model.AddDepositAlertStep3RS
import com.telvenor.android.model.DepositAlertDetailRequest
import com.telvenor.android.model.DepositAlertListResponse
import com.telvenor.android.model.DepositAlertRequest
import com.telvenor.android.model.RecordListResponse
import com.telvenor.android.presentation.core.BaseViewModel
import com.telvenor.android.presentation.utility.ListLiveData
import com.telvenor.android.presentation.utility.SessionStore
import com.telvenor.android.repository.ApiService
import kotlinx.coroutines.launch

class DepositAlertViewModel(private val homeRepo: ApiService): BaseViewModel() {

    val depositAlertItem1 = ListLiveData<DepositAlertListResponse>()
    val depositAlertItem2 = ListLiveData<DepositAlertListResponse>()
    val depositAlertItem3 = ListLiveData<DepositAlertListResponse>()
    val depositAlertDetail = ListLiveData<DepositAlertListResponse>()

    /**
     * This single request is reused by all three add steps, so a field set by one step stays set
     * for every later call.
     */
    val depositAlertRequest = AddDepositAlertRequest(operationName = "dpalert1",clientId = "YOUR_CLIENT_ID", clientSecret = "YOUR_CLIENT_SECRET",
        deviceID = SessionStore.getImei(), loginId = "", scheme = "")

    init {
        // When getUser returns null or has no loginId, the request carries an empty loginId.
        depositAlertRequest.loginId = getUser()?.loginId?:""
    }

    val addStep1Result = ListLiveData<RecordListResponse>()
    val addStep2Result = ListLiveData<AddDepositAlertStep2RS>()
    val addStep3Result = ListLiveData<AddDepositAlertStep3RS>()

    fun addDepositStep1(scheme:String){
        depositAlertRequest.scheme = scheme
        launch {
            homeRepo.addDepositAlertStep1(depositAlertRequest).handleResult(addStep1Result)
        }
    }

    fun addDepositStep2(accointid:String){
        // The account set here is also sent by step 3, which does not set it again.
        depositAlertRequest.accountId = accointid
        launch {
            homeRepo.addDepositAlertStep2(depositAlertRequest).handleResult(addStep2Result)
        }
    }

    /**
     * Sends the shared request as it stands and depends on the scheme and accountId stored by the
     * earlier steps.
     */
    fun addDepositStep3(){
            launch {
                homeRepo.addDepositAlertStep3(depositAlertRequest).handleResult(addStep3Result)
            }
    }

    fun loadDepositAlertDetail(depositid:String){

        // Unlike the add flow, a new request is built on each call, so nothing carries over
        // between detail loads.
        val request = DepositAlertDetailRequest(operationName = "dpalert",clientId = "YOUR_CLIENT_ID", clientSecret = "YOUR_CLIENT_SECRET",
            deviceID = SessionStore.getImei(), loginId = getUser()?.loginId?:"", depositID = depositid)

        launch {
            homeRepo.getDepositAlertDetail(request).handleResult(depositAlertDetail)
        }
    }

    fun loadDepositAlertItem(status:String, downloading:Boolean){

        val request = DepositAlertRequest(operationName = "dpalertList",clientId = "YOUR_CLIENT_ID", clientSecret = "YOUR_CLIENT_SECRET",
            deviceID = SessionStore.getImei(), loginId = getUser()?.loginId?:"", phone = getUser()?.phone?:"",
            depositStatus = status, downloading = downloading)

        // Status "2", for example, posts to depositAlertItem2; any value other than "1", "2" or
        // "3" builds the request but launches no call.
        when(status){
            "1"-> launch {
                homeRepo.getDepositAlerts(request).handleResult(depositAlertItem1)
            }
            "2"-> launch {
                homeRepo.getDepositAlerts(request).handleResult(depositAlertItem2)
            }
            "3"-> launch {
                homeRepo.getDepositAlerts(request).handleResult(depositAlertItem3)
            }
        }
    }
}
