/*
 * Runs AppDao against an in-memory Room database that is built before each test and closed after
 * it, so the tests share no rows. The tests insert rows and read them back by key and by filter,
 * round-trip list fields, update rows written with raw SQL, and delete rows by key or clear whole
 * tables.
 */
package com.telvenor.android.data

import android.app.Application
import androidx.room.Room

import com.telvenor.android.data.database.AppDao
import com.telvenor.android.data.database.AppDatabase
import com.telvenor.android.model.CollectionItem
import com.telvenor.android.model.CompulsoryOptionalFee
import com.telvenor.android.model.CountryItem
import com.telvenor.android.model.FaqModel
import com.telvenor.android.model.Loan
import com.telvenor.android.model.MyKopratif
import com.telvenor.android.model.SavingsItem
import com.telvenor.android.model.StateItem
import com.telvenor.android.model.UserCardItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The hand-written Room code (AppDatabase_Impl, AppDaoImpl) against a real SQLite database. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppDatabaseTest {
    private lateinit var db: AppDatabase
    private lateinit var dao: AppDao

    @Before
    fun open() {
        // allowMainThreadQueries is needed because the DAO is called straight from the test
        // thread, and Room otherwise throws on database access from the main thread.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
            .allowMainThreadQueries().build()
        dao = db.appDao
    }

    @After
    fun close() = db.close()

    @Test
    fun insertedRowsReadBackByTheirKeys() {
        dao.insertStates(listOf(StateItem(1, "Lagos"), StateItem(2, "Kano")))
        // The states come back in the order they were inserted.
        assertEquals(listOf("Lagos", "Kano"), dao.getStates().map { it.stateTitle })

        // The two list fields must come back equal after the round trip through the table.
        dao.insertFaqs(listOf(FaqModel(5, "F5", "Q?", "A.", mutableListOf("a.png", "b.png"), mutableListOf("c.pdf"))))
        val faq = dao.getFaqs().single()
        assertEquals(mutableListOf("a.png", "b.png"), faq.images)
        assertEquals(mutableListOf("c.pdf"), faq.files)

        dao.insertUserCards(listOf(
            UserCardItem(cardId = "C1", merchantCode = "M1", status = "Active", balanceMain = "10"),
            UserCardItem(cardId = "C2", merchantCode = "M1", status = "Blocked"),
            UserCardItem(cardId = "C3", merchantCode = "M2", status = "Active")))
        // Both filters apply: only C1 has merchant M1 and status Active, because C2 is Blocked and
        // C3 belongs to M2.
        assertEquals(listOf("C1"), dao.getUserCardsByMerchantCodeAndStatus("M1", "Active").map { it.cardId })
        assertEquals("10", dao.getUserCardsByMerchantCodeAndStatus("M1", "Active").single().balanceMain)

        dao.insertCompulsoryOptionalFees(listOf(
            CompulsoryOptionalFee(feeId = "F1", type = "Compulsory", term1Fee = "100", term1Paid = 40, term1Balance = 60, childId = "K1", academicYear = "2023"),
            CompulsoryOptionalFee(feeId = "F2", type = "Optional", childId = "K1", academicYear = "2023")))
        // F2 shares the child and the year but is Optional, so only F1 matches; its term1Balance
        // comes back as 60.
        val fee = dao.getCompulsoryOptionalFees("K1", "2023", "Compulsory").single()
        assertEquals("F1", fee.feeId)
        assertEquals(60, fee.term1Balance)
    }

    @Test
    fun aFaqSavedWithoutImagesReadsBackAnEmptyList() {
        // A null image list is read back as an empty list, not as null.
        dao.insertFaqs(listOf(FaqModel(6, "F6", "Q?", "A.", null, mutableListOf())))
        assertEquals(mutableListOf<String>(), dao.getFaqs().single().images)
    }

    @Test
    fun updatesChangeTheStoredRow() {
        // The rows are inserted with raw SQL, so the updates are checked against rows the DAO
        // never wrote; the table and column names here must match the schema.
        val sql = db.openHelper.writableDatabase
        sql.execSQL("INSERT INTO savings (savingid, status) VALUES (?, ?)", arrayOf<Any>(7, "1"))
        sql.execSQL("INSERT INTO loans (loanid, loanstatus) VALUES (?, ?)", arrayOf<Any>(8, "1"))
        sql.execSQL("INSERT INTO collections (collectionid, collectionstatus) VALUES (?, ?)", arrayOf<Any>(9, "1"))

        // Each update finds its row by its key (7, 8 and 9) and replaces the summary fields read
        // back below.
        dao.updateSaving(SavingsItem(7, status = "1", summaryBalance = "50", summaryTotalIn = "70", summaryTotalOut = "20"))
        dao.updateLoan(Loan(8, loanStatus = "1", summaryBalance = "30"))
        dao.updateCollection(CollectionItem(9, status = "1", summaryTotalIn = "5"))

        assertEquals("50" to "70", dao.getSavings().single().let { it.summaryBalance to it.summaryTotalIn })
        assertEquals("30", dao.getLoans().single().summaryBalance)
        assertEquals("5", dao.getCollectionsByStatus("1").single().summaryTotalIn)
    }

    @Test
    fun deletesRemoveByKeyOrWholeTable() {
        dao.insertCountries(listOf(CountryItem(1, "Nigeria"), CountryItem(2, "Ghana")))
        // Deleting matches on the key alone: CountryItem(1) has no name but still removes the
        // "Nigeria" row.
        dao.deleteCountry(CountryItem(1))
        assertEquals(listOf("Ghana"), dao.getCountries().map { it.name })

        dao.insertMykopratifs(listOf(MyKopratif(gRefId = 1), MyKopratif(gRefId = 2)))
        dao.deleteMykopratif(MyKopratif(gRefId = 2))
        assertEquals(listOf(1), dao.getMykopratif().map { it.gRefId })

        dao.insertStates(listOf(StateItem(1, "Lagos")))
        dao.deleteStates()
        dao.deleteAllMykopratif()
        assertTrue(dao.getStates().isEmpty())
        assertTrue(dao.getMykopratif().isEmpty())
        // Clearing the states and MyKopratif tables leaves the countries table alone, so its one
        // row remains.
        assertEquals(1, dao.getCountries().size)
    }
}
