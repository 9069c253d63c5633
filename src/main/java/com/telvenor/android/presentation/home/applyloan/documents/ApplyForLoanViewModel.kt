/*
 * Drives the loan application screens: each public method sends a request through ApiService in a
 * coroutine and passes the result, with the ListLiveData for that step, to handleResult. The
 * automatic and manual flows share one mutable loanRequest, and some steps change its act in
 * place, so the order of step calls decides which act each request carries. The bank and
 * saving-account lists build a fresh request on each call. Each method returns at once, and
 * results arrive later through the LiveData fields.
 */
package com.telvenor.android.presentation.home.applyloan.documents

import com.telvenor.android.model.ApplyLoanPRQ
import com.telvenor.android.model.ApplyLoanStepRS
import com.telvenor.android.model.ApplyLoanStepRSFinal
import com.telvenor.android.model.BankInfo
import com.telvenor.android.model.BankListPRQ
import com.telvenor.android.model.BankListRS
import com.telvenor.android.model.SavingAccount
import com.telvenor.android.model.SavingAccountListRequest
import com.telvenor.android.model.SavingAccountListResponse
import com.telvenor.android.model.UploadLoanDocumentPRQ
import com.telvenor.android.model.UploadLoanDocumentResponse
import com.telvenor.android.repository.ApiService
import com.telvenor.android.presentation.core.BaseViewModel
import com.telvenor.android.presentation.utility.ListLiveData
import com.telvenor.android.presentation.utility.SessionStore
import kotlinx.coroutines.launch

class ApplyForLoanViewModel(private val homeRepo: ApiService) : BaseViewModel() {

    /**
     * The manual steps overwrite act and never set it back. applyLoanStep1 sets it again before
     * sending, so a later applyLoanStep1 sends "loanstep1".
     */
    val loanRequest = ApplyLoanPRQ(
        act = "loanstep1",
        key = "YOUR_API_KEY",
        authCode = "YOUR_AUTH_CODE"
    )

    var loanAccount: ApplyLoanStepRS? = null
    var bank: BankInfo? = null
    var selectedSavingAccount: SavingAccount? = null
    var step: Int = 1
    var banks: List<BankInfo> = listOf()
    var savingAccounts: List<SavingAccount> = listOf()

    val bankListResult: ListLiveData<BankListRS> = ListLiveData()
    val savingAccountListResult: ListLiveData<SavingAccountListResponse> = ListLiveData()
    /**
     * Receives the results of both applyLoanStep1 and applyManualLoanStep1, so one observer serves
     * either flow.
     */
    val loanStep1Result: ListLiveData<ApplyLoanStepRS> = ListLiveData()
    val loanStep2Result: ListLiveData<ApplyLoanStepRS> = ListLiveData()
    /**
     * Also receives the response of applyManualLoanStep2, which ends the manual flow with the
     * final response type.
     */
    val loanStep3Result: ListLiveData<ApplyLoanStepRSFinal> = ListLiveData()
    val uploadResult: ListLiveData<UploadLoanDocumentResponse> = ListLiveData()

    /**
     * Fills the device and user fields once, at construction. With no current user, id and code
     * become empty strings, and nothing in this class sets them again.
     */
    init {
        loanRequest.imei = SessionStore.getDeviceId()
        loanRequest.id = currentUser()?.loginId ?: ""
        loanRequest.code = currentUser()?.accountId ?: ""
    }
    /**
     * The caller builds the whole upload request, and nothing from loanRequest or the session is
     * added here.
     */
    fun uploadLoanDocument(prq: UploadLoanDocumentPRQ) {
        launch {
            val result = homeRepo.uploadLoanDocument(prq)
            handleResult(result, uploadResult)
        }
    }


    fun applyLoanStep1() {
        loanRequest.act = "loanstep1"

        launch {
            val result = homeRepo.applyLoanStep1(loanRequest)
            handleResult(result, loanStep1Result)
        }
    }

    /**
     * Does not set act, so the request carries the act left by the last step that set it, for
     * example loanMstep2 after applyManualLoanStep2.
     */
    fun applyLoanStep2() {

        launch {
            val result = homeRepo.applyLoanStep2(loanRequest)
            handleResult(result, loanStep2Result)
        }
    }

    fun applyLoanStep3() {

        launch {
            val result = homeRepo.applyLoanStep3(loanRequest)
            handleResult(result, loanStep3Result)
        }
    }

    //Manual
    fun applyManualLoanStep1() {
        loanRequest.act = "loanMstep1"

        launch {
            val result = homeRepo.applyManualLoanStep1(loanRequest)
            handleResult(result, loanStep1Result)
        }
    }

    fun applyManualLoanStep2() {

        loanRequest.act = "loanMstep2"

        launch {
            val result = homeRepo.applyManualLoanStep2(loanRequest)
            handleResult(result, loanStep3Result)
        }
    }

    fun loadBankList() {

        val bankListRequest = BankListPRQ(
            act = "bank",
            key = "YOUR_API_KEY",
            authCode = "YOUR_AUTH_CODE"
        )

        launch {
            val result = homeRepo.getBankList(bankListRequest)
            handleResult(result, bankListResult)
        }
    }

    fun loadSavingAccountList() {

        // Read from the current user at call time rather than from loanRequest. A null user gives
        // empty strings.
        val loginId = currentUser()?.loginId ?: ""
        val code = currentUser()?.accountId ?: ""

        val savingAccountListRequest = SavingAccountListRequest(
            act = "getsaving",
            key = "YOUR_API_KEY",
            authCode = "YOUR_AUTH_CODE",
            loginId = loginId,
            code = code
        )

        launch {
            val result = homeRepo.getSavingAccountList(savingAccountListRequest)
            handleResult(result, savingAccountListResult)
        }
    }
}
