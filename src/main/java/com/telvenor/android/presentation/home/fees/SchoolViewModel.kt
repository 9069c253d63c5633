/*
 * Fetches school, child, academic-year, payment and statement data from the Gateway and hands each
 * result to its own LiveData. Each fetch method builds a request model from a fixed operation
 * string, the app id and key and, except for the year list, the current user's login id. It then
 * starts a coroutine that calls the matching repository method and passes the result, with the
 * target LiveData, to postResult. Observers reach results only through the getter methods, which
 * return the same holders kept in the private fields. No call order is enforced; callers must
 * supply the school, child and year ids themselves.
 */
package com.telvenor.android.presentation.home.fees

import androidx.lifecycle.MutableLiveData
import com.telvenor.android.presentation.core.BaseViewModel
import com.telvenor.android.model.AYearListRequest
import com.telvenor.android.model.ChildPaymentRequest
import com.telvenor.android.model.ChildPaymentRS
import com.telvenor.android.model.GrandStatementListRS
import com.telvenor.android.model.GrandStatementListRequest
import com.telvenor.android.model.SchoolChildItemListPRQ
import com.telvenor.android.model.SchoolChildItemListRS
import com.telvenor.android.model.SchoolItemListPRQ
import com.telvenor.android.model.SchoolItemListResponse
import com.telvenor.android.model.YearListRS
import com.telvenor.android.repository.Gateway
import kotlinx.coroutines.launch

class SchoolViewModel(private val repo: Gateway): BaseViewModel() {

    /**
     * Each holder receives results from exactly one fetch method. The three ChildPaymentRS holders
     * are kept apart so that compulsory, optional and statement results never replace one another.
     */
    private val schoolList = MutableLiveData<SchoolItemListResponse>()
    private val schoolChildList = MutableLiveData<SchoolChildItemListRS>()
    private val aYearList = MutableLiveData<YearListRS>()
    private val paymentStatement = MutableLiveData<ChildPaymentRS>()
    private val compulsoryPayment = MutableLiveData<ChildPaymentRS>()
    private val optionalPayment = MutableLiveData<ChildPaymentRS>()
    private val grandStatement = MutableLiveData<GrandStatementListRS>()


    /**
     * Only request sent without a login id, so it does not depend on currentUser().
     */
    fun getAYearList() {
        val request = AYearListRequest(
            operation = "ayear",
            appId = "YOUR_APP_ID",
            appKey = "YOUR_APP_KEY"
        )
        launch {
            postResult(repo.fetchAYearList(request), getAYearListLiveData())
        }
    }

    /**
     * Getters hand out the MutableLiveData itself, so callers can also set values on it, not only
     * observe.
     */
    fun getAYearListLiveData():MutableLiveData<YearListRS>{
        return aYearList
    }

    fun getPaymentStatementLiveData():MutableLiveData<ChildPaymentRS>{
        return paymentStatement
    }

    fun getCompulsoryPayment(childId:String, aYear:String, downloading: Boolean?){
        // With no current user the request is still sent, with an empty login id, rather than
        // being skipped.
        val loginId = currentUser()?.loginId?:""

        // Built with the same fields as the optional payment and payment statement requests,
        // operation "payment" included; the three calls differ only in the repository method and
        // the LiveData that receives the result.
        val requestModel = ChildPaymentRequest(
            operation = "payment",
            appId = "YOUR_APP_ID",
            appKey = "YOUR_APP_KEY",
            loginId = loginId,
            childId = childId,
            aYear = aYear,
            downloading = downloading

        )
        launch {
            postResult(repo.fetchCompulsoryPayment(requestModel), getCompulsoryPaymentLiveData())
        }
    }
    fun getCompulsoryPaymentLiveData():MutableLiveData<ChildPaymentRS>{
        return compulsoryPayment
    }

    /**
     * downloading is passed through unchanged and may be null; its effect is left to the
     * repository.
     */
    fun getGrandStatement(childId:String, aYear:String, downloading: Boolean?){
        val loginId = currentUser()?.loginId?:""

        // Carries the same fields as ChildPaymentRequest but is a separate type with operation
        // "gstatement".
        val requestModel = GrandStatementListRequest(
            operation = "gstatement",
            appId = "YOUR_APP_ID",
            appKey = "YOUR_APP_KEY",
            loginId = loginId,
            childId = childId,
            aYear = aYear,
            downloading = downloading

        )
        launch {
            postResult(repo.fetchGrandStatement(requestModel), getGrandStatementLiveData())
        }
    }
    fun getGrandStatementLiveData():MutableLiveData<GrandStatementListRS>{
        return grandStatement
    }

    fun getOptionalPayment(childId:String, aYear:String, downloading: Boolean?){
        val loginId = currentUser()?.loginId?:""

        // Matches the compulsory request field for field; fetchOptionalPayment decides what comes
        // back.
        val requestModel = ChildPaymentRequest(
            operation = "payment",
            appId = "YOUR_APP_ID",
            appKey = "YOUR_APP_KEY",
            loginId = loginId,
            childId = childId,
            aYear = aYear,
            downloading = downloading

        )
        launch {
            postResult(repo.fetchOptionalPayment(requestModel), getOptionalPaymentLiveData())
        }
    }
    fun getOptionalPaymentLiveData():MutableLiveData<ChildPaymentRS>{
        return optionalPayment
    }


    fun getPaymentStatement(childId:String, aYear:String, downloading: Boolean?){
        val loginId = currentUser()?.loginId?:""

        // Its result goes to paymentStatement, so it never overwrites the compulsory or optional
        // result.
        val requestModel = ChildPaymentRequest(
            operation = "payment",
            appId = "YOUR_APP_ID",
            appKey = "YOUR_APP_KEY",
            loginId = loginId,
            childId = childId,
            aYear = aYear,
            downloading = downloading

        )
        launch {
            postResult(repo.fetchPaymentStatement(requestModel), getPaymentStatementLiveData())
        }
    }

    fun getSchoolChildListLiveData():MutableLiveData<SchoolChildItemListRS>{
        return schoolChildList
    }

    fun getSchoolChildList(schoolId: String, downloading: Boolean?) {
        val loginId = currentUser()?.loginId?:""
        // schoolId narrows the child list to one school for the logged-in user.
        val requestModel = SchoolChildItemListPRQ(
            operation = "viewschoolchild",
            appId = "YOUR_APP_ID",
            appKey = "YOUR_APP_KEY",
            loginId = loginId,
            schoolId = schoolId,
            downloading = downloading
        )

        launch {
            postResult(repo.fetchSchoolChildList(requestModel), getSchoolChildListLiveData())
        }
    }

    fun getSchoolListLiveData():MutableLiveData<SchoolItemListResponse>{
        return schoolList
    }

    fun getSchoolList(downloading: Boolean?) {
        val loginId = currentUser()?.loginId?:""
        // Needs no ids beyond the login id, which makes it the natural source of the schoolId that
        // getSchoolChildList takes.
        val requestModel = SchoolItemListPRQ(
            operation = "viewschool",
            appId = "YOUR_APP_ID",
            appKey = "YOUR_APP_KEY",
            loginId = loginId,
            downloading = downloading
        )

        launch {
            postResult(repo.fetchSchoolList(requestModel), getSchoolListLiveData())
        }
    }
}
