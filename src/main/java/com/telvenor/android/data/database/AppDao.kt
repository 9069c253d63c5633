/*
 * Declares the Room data-access calls over the app's local cache tables, mostly as a list insert,
 * a DELETE that empties the table, and SELECTs that are either unfiltered or filtered by one or
 * more columns. Room generates the implementation, so each annotated function runs its SQL
 * synchronously on the calling thread and returns plain lists, not observable results. Every list
 * insert uses REPLACE: a row whose primary key already exists is removed and the new one written
 * in its place. Filters use LIKE with a bound parameter, so the argument matches exactly unless it
 * holds % or _, and SQLite compares ASCII letters case-insensitively. The two functions with
 * bodies at the end are not Room queries; they only forward to generated ones.
 */
package com.telvenor.android.data.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy.REPLACE
import androidx.room.Query
import androidx.room.Update
import com.telvenor.android.model.AcademicYear
import com.telvenor.android.model.AppliedLoanItem
import com.telvenor.android.model.ChildPaymentStatement
import com.telvenor.android.model.CollectionItem
import com.telvenor.android.model.CollectionPaymentLogItem
import com.telvenor.android.model.CollectionStatement
import com.telvenor.android.model.CompulsoryOptionalFee
import com.telvenor.android.model.CountryItem
import com.telvenor.android.model.DepositAlert
import com.telvenor.android.model.FaqModel
import com.telvenor.android.model.GrandStatement
import com.telvenor.android.model.KopratifBankInfoLodgement
import com.telvenor.android.model.Loan
import com.telvenor.android.model.LoanStatement
import com.telvenor.android.model.LoansPaymentLogItem
import com.telvenor.android.model.MyKopratif
import com.telvenor.android.model.PaymentLog
import com.telvenor.android.model.SavingAccount
import com.telvenor.android.model.SavingsItem
import com.telvenor.android.model.SavingsStatement
import com.telvenor.android.model.SchoolChildItem
import com.telvenor.android.model.SchoolItem
import com.telvenor.android.model.StateItem
import com.telvenor.android.model.UserCardItem
import com.telvenor.android.model.UsersMerchant
import com.telvenor.android.model.VendorItem
import com.telvenor.android.model.VendorProduct
import com.telvenor.android.model.CardTransaction

@Dao
interface AppDao {

    /**
     * Returns every row, or an empty list when the table holds none.
     */
    @Query("SELECT * FROM schools")
    fun getSchools(): List<SchoolItem>

    @Query("DELETE FROM schools")
    fun deleteSchools()


    /**
     * If the list holds two schools with the same primary key, the one later in the list is the
     * row that stays.
     */
    @Insert(onConflict = REPLACE)
    fun insertSchools(job: List<SchoolItem>)



    @Insert(onConflict = REPLACE)
    fun insertUsersMerchants(jobs: List<UsersMerchant>)

    /**
     * No WHERE clause, so this empties the whole table.
     */
    @Query("DELETE FROM usersmerchant")
    fun deleteUsersMerchants()
    @Insert(onConflict = REPLACE)
    fun insertFaqs(job: List<FaqModel>)


    @Query("SELECT * FROM faqs")
    fun getFaqs(): List<FaqModel>



    /**
     * Room matches the passed item by its primary key alone; if no row has that key, nothing is
     * deleted and no error is raised.
     */
    @Delete
    fun deleteCountry(job: CountryItem)


    @Query("SELECT * FROM usersmerchant")
    fun getUsersMerchants(): List<UsersMerchant>

    /**
     * Because LIKE is case-insensitive for ASCII, a status of "pending" also matches rows stored
     * as "Pending".
     */
    @Query("SELECT * FROM depositalert WHERE status LIKE :status")
    fun getDepositAlertsByStatus(status: String): List<DepositAlert>



    @Insert(onConflict = REPLACE)
    fun insertDepositAlerts(job: List<DepositAlert>)


    @Query("DELETE FROM depositalert")
    fun deleteDepositAlerts()

    @Query("SELECT * FROM depositalert")
    fun getDepositAlerts(): List<DepositAlert>


    /**
     * The Int is bound as a number and SQLite compares both sides as text, so 5 matches a savingid
     * of 5 but not 15.
     */
    @Query("SELECT * FROM statements WHERE savingid LIKE :savingId")
    fun getStatementsBySavingId(savingId: Int): List<SavingsStatement>

    @Query("SELECT * FROM ayear")
    fun getAcademicYears(): List<AcademicYear>

    @Insert(onConflict = REPLACE)
    fun insertChildStatements(job: List<ChildPaymentStatement>)

    @Query("DELETE FROM childstatement")
    fun deleteChildStatements()


    @Query("SELECT * FROM country")
    fun getCountries(): List<CountryItem>

    @Insert(onConflict = REPLACE)
    fun insertAcademicYears(job: List<AcademicYear>)

    @Query("DELETE FROM ayear")
    fun deleteAcademicYears()


    @Insert(onConflict = REPLACE)
    fun insertCompulsoryOptionalFees(job: List<CompulsoryOptionalFee>)

    /**
     * All three filters must match; passing "%" for type returns every fee of that child and year
     * whose type is not NULL, since NULL never matches LIKE.
     */
    @Query("SELECT * FROM compulsoryoptionalfee WHERE childid LIKE :childId AND ayear LIKE :ayear AND type LIKE :type")
    fun getCompulsoryOptionalFees(childId: String, ayear: String, type: String): List<CompulsoryOptionalFee>

    @Query("DELETE FROM compulsoryoptionalfee")
    fun deleteCompulsoryOptionalFees()

    @Query("DELETE FROM statements")
    fun deleteStatements()

    @Query("SELECT * FROM childstatement WHERE childid LIKE :childId AND ayear LIKE :ayear")
    fun getChildStatements(childId: String, ayear: String): List<ChildPaymentStatement>


    /**
     * The schoolId string is compared as text, so "12" does not match a schoolid of "120" unless
     * the argument is "12%".
     */
    @Query("SELECT * FROM childs WHERE schoolid LIKE :schoolId")
    fun getChildrenBySchoolId(schoolId: String): List<SchoolChildItem>

    @Insert(onConflict = REPLACE)
    fun insertChildren(job: List<SchoolChildItem>)

    @Query("DELETE FROM childs")
    fun deleteChildren()



    @Insert(onConflict = REPLACE)
    fun insertVendors(job: List<VendorItem>)


    @Query("DELETE FROM vendors")
    fun deleteVendors()



    @Insert(onConflict = REPLACE)
    fun insertCountries(job: List<CountryItem>)
    @Insert(onConflict = REPLACE)
    fun insertUserCards(job: List<UserCardItem>)

    @Query("DELETE FROM usercard")
    fun deleteUserCards()

    @Query("SELECT * FROM usercard WHERE merchantcode LIKE :merchantCode AND status LIKE :status")
    fun getUserCardsByMerchantCodeAndStatus(merchantCode: String, status: String): List<UserCardItem>

    /**
     * Updates the row with the same primary key as the item; if no such row exists, nothing
     * changes and nothing is inserted.
     */
    @Update
    fun updateCollection(job: CollectionItem)

    @Query("DELETE FROM collections")
    fun deleteCollections()
    @Insert(onConflict = REPLACE)
    fun insertGrandStatements(job: List<GrandStatement>)

    /**
     * LIKE and the parameter need no space between them, so "LIKE:childId" binds childId just as
     * the other queries do.
     */
    @Query("SELECT * FROM grandstatement WHERE childid LIKE:childId AND ayear LIKE :aYear")
    fun getGrandStatements(childId: String, aYear: String): List<GrandStatement>



    @Insert(onConflict = REPLACE)
    fun insertProducts(job: List<VendorProduct>)

    @Query("SELECT * FROM products WHERE catid LIKE:categoryId")
    fun getProductsByCategoryId(categoryId: String): List<VendorProduct>


    @Query("DELETE FROM products")
    fun deleteProducts()

    @Insert(onConflict = REPLACE)
    fun insertMykopratifBankInfos(job: List<KopratifBankInfoLodgement>)

    @Query("SELECT * FROM mykopratifbankinfo WHERE OrganisationID LIKE :orgId")
    fun getMykopratifBankInfo(orgId: String): List<KopratifBankInfoLodgement>

    @Query("DELETE FROM mykopratifbankinfo")
    fun deleteMykopratifBankInfo()

    @Query("DELETE FROM grandstatement")
    fun deleteGrandStatements()

    @Query("SELECT * FROM vendors WHERE merchantid LIKE :merchantID")
    fun getVendorsByMerchantId(merchantID: String): List<VendorItem>

    @Query("DELETE FROM usercardtransaction")
    fun deleteUserCardTransactions()


    @Insert(onConflict = REPLACE)
    fun insertUserCardTransactions(job: List<CardTransaction>)

    @Query("SELECT * FROM usercardtransaction WHERE cardid LIKE :cardId")
    fun getUserCardTransactionsByCardId(cardId: String): List<CardTransaction>

    /**
     * Returns null when no vendor has that id; if several rows match, Room returns the first one
     * the query yields.
     */
    @Query("SELECT * FROM vendors WHERE vandorid LIKE :vendorId")
    fun getVendorById(vendorId: Int): VendorItem?

    @Query("DELETE FROM mykopratif")
    fun deleteAllMykopratif()



    @Query("SELECT * FROM mykopratif")
    fun getMykopratif(): List<MyKopratif>

    @Query("DELETE FROM collectionsstatement")
    fun deleteCollectionStatements()

    @Query("SELECT * FROM collectionsstatement WHERE collectionid LIKE :collectionid")
    fun getCollectionStatements(collectionid: Int): List<CollectionStatement>

    @Insert(onConflict = REPLACE)
    fun insertCollectionStatements(job: List<CollectionStatement>)

    @Insert(onConflict = REPLACE)
    fun insertMykopratifs(job: List<MyKopratif>)

    /**
     * Deletes only the row whose primary key equals the item's; deleteAllMykopratif empties the
     * table instead.
     */
    @Delete
    fun deleteMykopratif(job: MyKopratif)

    @Insert(onConflict = REPLACE)
    fun insertStates(job: List<StateItem>)

    /**
     * The returned list is a fresh in-memory copy, so callers may add to or remove from it without
     * touching the table.
     */
    @Query("SELECT * FROM states")
    fun getStates(): MutableList<StateItem>

    @Insert(onConflict = REPLACE)
    fun insertRecords(job: List<SavingAccount>)

    @Query("DELETE FROM savingaccounts")
    fun deleteSavingAccounts()
    @Query("DELETE FROM savings")
    fun deleteSavings()

    /**
     * The filter is on the column loanstatusOur, so the status passed must be the value stored
     * there.
     */
    @Query("SELECT * FROM appliedloans WHERE loanstatusOur LIKE :status")
    fun getAppliedLoansByStatus(status: String): List<AppliedLoanItem>

    @Query("DELETE FROM appliedloans")
    fun deleteAppliedLoans()

    @Update
    fun updateLoan(job: Loan)

    @Query("DELETE FROM loans")
    fun deleteLoans()


    @Query("SELECT * FROM collections WHERE collectionstatus LIKE :status")
    fun getCollectionsByStatus(status: String): List<CollectionItem>

    @Query("SELECT * FROM loansstatement WHERE loanid LIKE :loanId")
    fun getLoanStatements(loanId: Int): List<LoanStatement>

    @Query("SELECT * FROM paymentlog WHERE savingid LIKE :savingId")
    fun getPaymentLogsBySavingId(savingId: Int): List<PaymentLog>

    @Insert(onConflict = REPLACE)
    fun insertAppliedLoans(job: List<AppliedLoanItem>)

    @Insert(onConflict = REPLACE)
    fun insertLoanPaymentLogs(job: List<LoansPaymentLogItem>)
    @Insert(onConflict = REPLACE)
    fun insertLoanStatements(job: List<LoanStatement>)

    @Insert(onConflict = REPLACE)
    fun insertCollectionPaymentLogs(job: List<CollectionPaymentLogItem>)

    @Query("DELETE FROM collectionspaymentlog")
    fun deleteCollectionPaymentLogs()

    @Insert(onConflict = REPLACE)
    fun insertPaymentLogs(job: List<PaymentLog>)

    @Query("DELETE FROM paymentlog")
    fun deletePaymentLogs()

    @Query("SELECT * FROM collectionspaymentlog WHERE collectionid LIKE :collectionid")
    fun getCollectionPaymentLogs(collectionid: Int): List<CollectionPaymentLogItem>



    @Insert(onConflict = REPLACE)
    fun insertStatements(job: List<SavingsStatement>)




    @Query("SELECT * FROM loanspaymentlog WHERE loanid LIKE :loanid")
    fun getLoanPaymentLogs(loanid: Int): List<LoansPaymentLogItem>

    @Query("SELECT * FROM loans")
    fun getLoans(): List<Loan>

    @Query("SELECT * FROM collections")
    fun getCollections(): MutableList<CollectionItem>

    @Query("DELETE FROM loansstatement")
    fun deleteLoanStatements()

    @Query("DELETE FROM loanspaymentlog")
    fun deleteLoanPaymentLogs()

    /**
     * The whole SavingsItem row is overwritten from the passed item, so fields left at their
     * defaults replace the stored values.
     */
    @Update
    fun updateSaving(job: SavingsItem)

    @Query("SELECT * FROM savings")
    fun getSavings(): MutableList<SavingsItem>
    @Query("DELETE FROM states")
    fun deleteStates()

    /** The collections with the given status, as the daily notification reads them. */
    fun getCollectionItems(status: String): List<CollectionItem> = getCollectionsByStatus(status)

    /** The payment log of one collection, as the daily notification reads it. */
    fun getPaymentLogItems(collectionId: Int): List<CollectionPaymentLogItem> = getCollectionPaymentLogs(collectionId)
}
