/*
 * Declares suspend calls for school data: school and child lists, academic year lists, payments
 * and statements. Each returns an Either of MyException or a nullable response.
 */
package com.telvenor.android.repository

import com.telvenor.android.data.Either
import com.telvenor.android.model.AYearListRequest
import com.telvenor.android.model.ChildPaymentRS
import com.telvenor.android.model.ChildPaymentRequest
import com.telvenor.android.model.GrandStatementListRS
import com.telvenor.android.model.GrandStatementListRequest
import com.telvenor.android.model.SchoolChildItemListPRQ
import com.telvenor.android.model.SchoolChildItemListRS
import com.telvenor.android.model.SchoolItemListPRQ
import com.telvenor.android.model.SchoolItemListResponse
import com.telvenor.android.model.YearListRS
import com.telvenor.android.domain.exceptions.MyException

interface Gateway {

    suspend fun fetchSchoolChildList(request: SchoolChildItemListPRQ): Either<MyException, SchoolChildItemListRS?>

    /**
     * fetchCompulsoryPayment, fetchOptionalPayment and fetchPaymentStatement all take
     * ChildPaymentRequest and return ChildPaymentRS. Only the method chosen tells the three apart,
     * and one response handler fits all of them.
     */
    suspend fun fetchCompulsoryPayment(setuserRequest: ChildPaymentRequest): Either<MyException, ChildPaymentRS?>


    suspend fun fetchAYearList(setuserRequest: AYearListRequest): Either<MyException, YearListRS?>

    /**
     * Grand statement lookup with its own request and response types, separate from the child
     * payment calls.
     */
    suspend fun fetchGrandStatement(apiData: GrandStatementListRequest): Either<MyException, GrandStatementListRS?>

    suspend fun fetchOptionalPayment(setuserRequest: ChildPaymentRequest): Either<MyException, ChildPaymentRS?>

    suspend fun fetchSchoolList(body: SchoolItemListPRQ): Either<MyException, SchoolItemListResponse?>


    suspend fun fetchPaymentStatement(setuserRequest: ChildPaymentRequest): Either<MyException, ChildPaymentRS?>

}
