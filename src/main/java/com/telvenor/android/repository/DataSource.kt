/*
 * Declares suspend calls for FAQs, FAQ downloads, membership cards and a string lookup by bill
 * number. Each returns an Either holding a MyException or a result.
 */
package com.telvenor.android.repository

import androidx.lifecycle.MutableLiveData
import com.telvenor.android.data.Either
import com.telvenor.android.model.FaqData
import com.telvenor.android.model.FaqModel
import com.telvenor.android.model.MembershipCardCheckStatusRS
import com.telvenor.android.model.MembershipCardPRQ
import com.telvenor.android.model.MembershipCardResponse
import com.telvenor.android.domain.exceptions.MyException

interface DataSource {
    suspend fun fetchFaqs(forceRefresh: Boolean): Either<MyException, FaqData?>
    /**
     * Takes the caller's MutableLiveData for progress text. Its success type is a non-null
     * Boolean, unlike the nullable results of the other calls.
     */
    suspend fun downloadFaqList(faqs: List<FaqModel>, liveProgress: MutableLiveData<String>): Either<MyException, Boolean>
    /**
     * Shares MembershipCardPRQ with membershipCardRequest, so one request object can drive both
     * the status check and the request.
     */
    suspend fun checkMembershipCardStatus(setuserRequest: MembershipCardPRQ): Either<MyException, MembershipCardCheckStatusRS?>
    suspend fun fetchString(billNo: String): Either<MyException, String?>
    suspend fun membershipCardRequest(membershipCardRQ: MembershipCardPRQ): Either<MyException, MembershipCardResponse?>
}
