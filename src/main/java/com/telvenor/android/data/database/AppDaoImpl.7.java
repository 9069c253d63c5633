package com.telvenor.android.data.database;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telvenor.android.model.CardTransaction;
import com.telvenor.android.model.CollectionItem;
import com.telvenor.android.model.CollectionPaymentLogItem;
import com.telvenor.android.model.CountryItem;
import com.telvenor.android.model.DepositAlert;
import com.telvenor.android.model.FaqModel;
import com.telvenor.android.model.KopratifBankInfoLodgement;
import com.telvenor.android.model.LoansPaymentLogItem;
import com.telvenor.android.model.MyKopratif;
import com.telvenor.android.model.SavingsItem;
import com.telvenor.android.model.SavingsStatement;
import com.telvenor.android.model.StateItem;
import com.telvenor.android.model.UserCardItem;
import com.telvenor.android.model.UsersMerchant;
import com.telvenor.android.model.VendorItem;

import java.util.ArrayList;
import java.util.List;

/**
 * This is a Room data access implementation over one RoomDatabase. Each bulk insert runs in its
 * own transaction, and each read maps its rows into model objects, releasing its cursor and query
 * before returning.
 */
public final class AppDaoImpl implements AppDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<StateItem> stateInserter;
    private final EntityInsertionAdapter<MyKopratif> childInsertAdapter;
    private final EntityInsertionAdapter<SavingsStatement> savingsStatementInserter;
    private final EntityInsertionAdapter<LoansPaymentLogItem> loansPaymentLogInserter;
    private final EntityInsertionAdapter<CollectionPaymentLogItem> collectionPaymentLogInserter;
    private final EntityInsertionAdapter<FaqModel> faqInserter;
    private final EntityInsertionAdapter<KopratifBankInfoLodgement> bankInfoInsertionAdapter;
    private final EntityInsertionAdapter<CardTransaction> cardTransactionInserter;
    private final EntityInsertionAdapter<DepositAlert> depositAlertInserter;
    private final EntityInsertionAdapter<UsersMerchant> usersMerchantInserter;
    private final EntityInsertionAdapter<UserCardItem> userCardInserter;
    private final EntityInsertionAdapter<CountryItem> countryInserter;
    /**
     * This is one reusable compiled statement, shared by all calls to deleteChildStatements.
     */
    private final SharedSQLiteStatement deleteAllStatement;

    @Override
    public void insertCollectionPaymentLogs(List<CollectionPaymentLogItem> list) {
        // The assertion rejects calls made while a suspending (coroutine) transaction is open on
        // this thread, because mixing it with a blocking transaction here is not allowed.
        this.database.assertNotSuspendingTransaction();
        // The whole list is written inside one transaction. Either every item is stored, or, if
        // any insert throws, nothing is, because setTransactionSuccessful is then never reached.
        this.database.beginTransaction();
        try {
            this.collectionPaymentLogInserter.insert(list);
            this.database.setTransactionSuccessful();
        } finally {
            // endTransaction in finally always closes the transaction. Without a prior
            // setTransactionSuccessful it rolls the changes back.
            this.database.endTransaction();
        }
    }

    @Override // com.telvenor.android.data.database.AppDao
    public List<UserCardItem> getUserCardsByMerchantCodeAndStatus(String merchantCode, String status) {
        // LIKE with a bound value and no wildcard characters matches the whole column value,
        // ignoring ASCII letter case. A value that contains % or _ acts as a pattern instead of a
        // literal.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM usercard WHERE merchantcode LIKE ? AND status LIKE ?", 2);
        // A null argument is bound as SQL NULL. NULL LIKE anything is NULL, not true, so the call
        // then returns an empty list rather than every card.
        if (merchantCode == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, merchantCode);
        }
        // The same rule applies to status: passing null for either argument yields no rows.
        if (status == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, status);
        }
        this.database.assertNotSuspendingTransaction();
        // The query runs on the calling thread. The false argument asks for a cursor that is not
        // wrapped for cancellation, and null means no cancellation signal.
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            // Column indexes are looked up by name once, before the row loop. A column missing
            // from the table makes this throw before any row is read.
            int cardIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cardid");
            int cardCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cardcount");
            int currentBalanceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "currentbalance");
            int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            int ipIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ip");
            int merchantCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "merchantcode");
            int merchantNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "merchantname");
            int qrCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "qrcode");
            int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            int timeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "time");
            int dateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "datetime");
            int dateTimeMillesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "datetimeMilles");
            int imageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image");
            int imageLocalIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imageLocal");
            int limitTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "limittype");
            // "limit" is an SQL keyword; it is only used here as a cursor column name, never
            // inside the query text.
            int limitIndex = CursorUtil.getColumnIndexOrThrow(cursor, "limit");
            int afcpIndex = CursorUtil.getColumnIndexOrThrow(cursor, "afcp");
            int activeMainIndex = CursorUtil.getColumnIndexOrThrow(cursor, "activeMain");
            int balanceMainIndex = CursorUtil.getColumnIndexOrThrow(cursor, "balanceMain");
            int blockMainIndex = CursorUtil.getColumnIndexOrThrow(cursor, "blockMain");
            int extra1Index = CursorUtil.getColumnIndexOrThrow(cursor, "extra1");
            int extra2Index = CursorUtil.getColumnIndexOrThrow(cursor, "extra2");
            int extra3Index = CursorUtil.getColumnIndexOrThrow(cursor, "extra3");
            int extra4Index = CursorUtil.getColumnIndexOrThrow(cursor, "extra4");
            // The list is pre-sized to the row count, so adding rows does not grow it.
            List<UserCardItem> list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Each NULL column becomes a Java null rather than the empty string or zero that
                // getString could give. The constructor arguments must stay in the same order as
                // the UserCardItem parameters.
                list.add(new UserCardItem(cursor.isNull(cardIdIndex) ? null : cursor.getString(cardIdIndex), cursor.isNull(cardCountIndex) ? null : cursor.getString(cardCountIndex), cursor.isNull(currentBalanceIndex) ? null : cursor.getString(currentBalanceIndex), cursor.isNull(dateIndex) ? null : cursor.getString(dateIndex), cursor.isNull(ipIndex) ? null : cursor.getString(ipIndex), cursor.isNull(merchantCodeIndex) ? null : cursor.getString(merchantCodeIndex), cursor.isNull(merchantNameIndex) ? null : cursor.getString(merchantNameIndex), cursor.isNull(qrCodeIndex) ? null : cursor.getString(qrCodeIndex), cursor.isNull(statusIndex) ? null : cursor.getString(statusIndex), cursor.isNull(timeIndex) ? null : cursor.getString(timeIndex), cursor.isNull(dateTimeIndex) ? null : cursor.getString(dateTimeIndex), cursor.isNull(dateTimeMillesIndex) ? null : cursor.getString(dateTimeMillesIndex), cursor.isNull(imageIndex) ? null : cursor.getString(imageIndex), cursor.isNull(imageLocalIndex) ? null : cursor.getString(imageLocalIndex), cursor.isNull(limitTypeIndex) ? null : cursor.getString(limitTypeIndex), cursor.isNull(limitIndex) ? null : cursor.getString(limitIndex), cursor.isNull(afcpIndex) ? null : cursor.getString(afcpIndex), cursor.isNull(activeMainIndex) ? null : cursor.getString(activeMainIndex), cursor.isNull(balanceMainIndex) ? null : cursor.getString(balanceMainIndex), cursor.isNull(blockMainIndex) ? null : cursor.getString(blockMainIndex), cursor.isNull(extra1Index) ? null : cursor.getString(extra1Index), cursor.isNull(extra2Index) ? null : cursor.getString(extra2Index), cursor.isNull(extra3Index) ? null : cursor.getString(extra3Index), cursor.isNull(extra4Index) ? null : cursor.getString(extra4Index)));
            }
            return list;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override // com.telvenor.android.data.database.AppDao
    public List<KopratifBankInfoLodgement> getMykopratifBankInfo(String organisationId) {
        // LIKE gives a case-insensitive whole-value match here, and a null organisationId makes
        // the filter NULL, which returns an empty list.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM mykopratifbankinfo WHERE OrganisationID LIKE ?", 1);
        if (organisationId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, organisationId);
        }
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            int accountIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "AccountID");
            int accountNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "AccountName");
            int accountNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "AccountNumber");
            int organisationIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "OrganisationID");
            int bankIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Bank");
            int logoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Logo");
            int adminTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Admintext");
            int extra1Index = CursorUtil.getColumnIndexOrThrow(cursor, "extra1");
            int extra2Index = CursorUtil.getColumnIndexOrThrow(cursor, "extra2");
            int extra3Index = CursorUtil.getColumnIndexOrThrow(cursor, "extra3");
            List<KopratifBankInfoLodgement> list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // AccountID is read with getInt, so a NULL there is read as 0, not null. The other
                // columns keep NULL as null.
                list.add(new KopratifBankInfoLodgement(cursor.getInt(accountIdIndex), cursor.isNull(accountNameIndex) ? null : cursor.getString(accountNameIndex), cursor.isNull(accountNumberIndex) ? null : cursor.getString(accountNumberIndex), cursor.isNull(organisationIdIndex) ? null : cursor.getString(organisationIdIndex), cursor.isNull(bankIndex) ? null : cursor.getString(bankIndex), cursor.isNull(logoIndex) ? null : cursor.getString(logoIndex), cursor.isNull(adminTextIndex) ? null : cursor.getString(adminTextIndex), cursor.isNull(extra1Index) ? null : cursor.getString(extra1Index), cursor.isNull(extra2Index) ? null : cursor.getString(extra2Index), cursor.isNull(extra3Index) ? null : cursor.getString(extra3Index)));
            }
            return list;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public void insertStatements(List<SavingsStatement> list) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The insert is atomic for the whole list. How conflicts with existing rows are
            // resolved depends on how savingsStatementInserter is set up.
            this.savingsStatementInserter.insert(list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void insertLoanPaymentLogs(List<LoansPaymentLogItem> list) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // If one loan log fails to insert, the others in the list are not kept.
            this.loansPaymentLogInserter.insert(list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteChildStatements() {
        this.database.assertNotSuspendingTransaction();
        // The compiled delete is taken from a shared pool before the transaction opens. It is
        // handed back in the finally block after endTransaction, so it is returned even when the
        // delete throws.
        SupportSQLiteStatement statement = this.deleteAllStatement.acquire();
        this.database.beginTransaction();
        try {
            // This removes every row of the table bound to deleteAllStatement in one statement.
            // The table's name is defined where that statement is built.
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // Releasing the statement lets the next call reuse the same compiled statement.
            // Skipping this would make later calls compile a new one.
            this.deleteAllStatement.release(statement);
        }
    }

    @Override // com.telvenor.android.data.database.AppDao
    public List<StateItem> getStates() {
        // The query has no bind arguments, so the argument count is 0. It returns every row in
        // storage order.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM states", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int extra1Index = CursorUtil.getColumnIndexOrThrow(cursor, "extra1");
            int extra2Index = CursorUtil.getColumnIndexOrThrow(cursor, "extra2");
            List<StateItem> list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // A NULL id is read as 0 by getInt. The other fields map NULL to null.
                list.add(new StateItem(cursor.getInt(idIndex), cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex), cursor.isNull(extra1Index) ? null : cursor.getString(extra1Index), cursor.isNull(extra2Index) ? null : cursor.getString(extra2Index)));
            }
            return list;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public void insertFaqs(List<FaqModel> list) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The FAQ list is stored all or nothing.
            this.faqInserter.insert(list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override // com.telvenor.android.data.database.AppDao
    public List<CollectionItem> getCollections() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM collections", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            int collectionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "collectionid");
            int createDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "CreateDate");
            int startDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "StartDate");
            int organisationIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "OrganisationID");
            int organisationNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "OrganisationName");
            int organisationLogoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "OrganisationLogo");
            int collectionRefIndex = CursorUtil.getColumnIndexOrThrow(cursor, "CollectionREF");
            int frequencyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Frequency");
            int amountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Amount");
            int balanceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Balance");
            int collectionStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "collectionstatus");
            int summaryBalanceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "summaryBalance");
            int summaryTotalInIndex = CursorUtil.getColumnIndexOrThrow(cursor, "summaryTotalIN");
            int summaryTotalOutIndex = CursorUtil.getColumnIndexOrThrow(cursor, "summaryTotalOUT");
            int extra1Index = CursorUtil.getColumnIndexOrThrow(cursor, "extra1");
            int extra2Index = CursorUtil.getColumnIndexOrThrow(cursor, "extra2");
            List<CollectionItem> list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // collectionid is read as an int, where a NULL becomes 0. Amounts and balances are
                // kept as the stored strings, without conversion to numbers.
                list.add(new CollectionItem(cursor.getInt(collectionIdIndex), cursor.isNull(createDateIndex) ? null : cursor.getString(createDateIndex), cursor.isNull(startDateIndex) ? null : cursor.getString(startDateIndex), cursor.isNull(organisationIdIndex) ? null : cursor.getString(organisationIdIndex), cursor.isNull(organisationNameIndex) ? null : cursor.getString(organisationNameIndex), cursor.isNull(organisationLogoIndex) ? null : cursor.getString(organisationLogoIndex), cursor.isNull(collectionRefIndex) ? null : cursor.getString(collectionRefIndex), cursor.isNull(frequencyIndex) ? null : cursor.getString(frequencyIndex), cursor.isNull(amountIndex) ? null : cursor.getString(amountIndex), cursor.isNull(balanceIndex) ? null : cursor.getString(balanceIndex), cursor.isNull(collectionStatusIndex) ? null : cursor.getString(collectionStatusIndex), cursor.isNull(summaryBalanceIndex) ? null : cursor.getString(summaryBalanceIndex), cursor.isNull(summaryTotalInIndex) ? null : cursor.getString(summaryTotalInIndex), cursor.isNull(summaryTotalOutIndex) ? null : cursor.getString(summaryTotalOutIndex), cursor.isNull(extra1Index) ? null : cursor.getString(extra1Index), cursor.isNull(extra2Index) ? null : cursor.getString(extra2Index)));
            }
            return list;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public void insertMykopratifs(List<MyKopratif> list) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // childInsertAdapter writes MyKopratif rows, and a failure rolls back the whole list.
            this.childInsertAdapter.insert(list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void insertStates(List<StateItem> list) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The states are stored all or nothing. An empty list commits a transaction that
            // changes nothing.
            this.stateInserter.insert(list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override // com.telvenor.android.data.database.AppDao
    public List<SavingsItem> getSavings() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM savings", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            int savingIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "savingid");
            int createDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "CreateDate");
            int startDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "StartDate");
            int organisationIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "OrganisationID");
            int organisationNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "OrganisationName");
            int organisationLogoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "OrganisationLogo");
            int savingsRefIndex = CursorUtil.getColumnIndexOrThrow(cursor, "SavingsREF");
            int frequencyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Frequency");
            int amountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Amount");
            int balanceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Balance");
            int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            int summaryBalanceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "summaryBalance");
            int summaryTotalInIndex = CursorUtil.getColumnIndexOrThrow(cursor, "summaryTotalIN");
            int summaryTotalOutIndex = CursorUtil.getColumnIndexOrThrow(cursor, "summaryTotalOUT");
            int extra1Index = CursorUtil.getColumnIndexOrThrow(cursor, "extra1");
            int extra2Index = CursorUtil.getColumnIndexOrThrow(cursor, "extra2");
            List<SavingsItem> list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // savingid is read with getInt, so a NULL becomes 0. The money fields stay as
                // strings, just as in getCollections.
                list.add(new SavingsItem(cursor.getInt(savingIdIndex), cursor.isNull(createDateIndex) ? null : cursor.getString(createDateIndex), cursor.isNull(startDateIndex) ? null : cursor.getString(startDateIndex), cursor.isNull(organisationIdIndex) ? null : cursor.getString(organisationIdIndex), cursor.isNull(organisationNameIndex) ? null : cursor.getString(organisationNameIndex), cursor.isNull(organisationLogoIndex) ? null : cursor.getString(organisationLogoIndex), cursor.isNull(savingsRefIndex) ? null : cursor.getString(savingsRefIndex), cursor.isNull(frequencyIndex) ? null : cursor.getString(frequencyIndex), cursor.isNull(amountIndex) ? null : cursor.getString(amountIndex), cursor.isNull(balanceIndex) ? null : cursor.getString(balanceIndex), cursor.isNull(statusIndex) ? null : cursor.getString(statusIndex), cursor.isNull(summaryBalanceIndex) ? null : cursor.getString(summaryBalanceIndex), cursor.isNull(summaryTotalInIndex) ? null : cursor.getString(summaryTotalInIndex), cursor.isNull(summaryTotalOutIndex) ? null : cursor.getString(summaryTotalOutIndex), cursor.isNull(extra1Index) ? null : cursor.getString(extra1Index), cursor.isNull(extra2Index) ? null : cursor.getString(extra2Index)));
            }
            return list;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override // com.telvenor.android.data.database.AppDao
    public VendorItem getVendorById(int vendorId) {
        VendorItem vendorItem;
        // With an integer bound to LIKE, SQLite compares the text form of the value, so 42 matches
        // a stored "42" but not "042". A null cannot reach here because the parameter is a
        // primitive int.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM vendors WHERE vandorid LIKE ?", 1);
        query.bindLong(1, vendorId);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            int vendorIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "vandorid");
            int imageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image");
            int imageLocalIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imageLocal");
            int vendorCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "vandorcode");
            int vendorNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "vandorname");
            int vendorPhoneIndex = CursorUtil.getColumnIndexOrThrow(cursor, "vandorphone");
            int merchantIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "merchantid");
            int extra1Index = CursorUtil.getColumnIndexOrThrow(cursor, "extra1");
            int extra2Index = CursorUtil.getColumnIndexOrThrow(cursor, "extra2");
            int extra3Index = CursorUtil.getColumnIndexOrThrow(cursor, "extra3");
            int extra4Index = CursorUtil.getColumnIndexOrThrow(cursor, "extra4");
            // Only the first row is read. If several vendors match the LIKE filter, the one
            // returned depends on SQLite's scan order, because the query has no ORDER BY.
            if (cursor.moveToFirst()) {
                // Unlike the other readers, vendorid is read as a string, so a NULL there stays
                // null.
                vendorItem = new VendorItem(cursor.isNull(vendorIdIndex) ? null : cursor.getString(vendorIdIndex), cursor.isNull(imageIndex) ? null : cursor.getString(imageIndex), cursor.isNull(imageLocalIndex) ? null : cursor.getString(imageLocalIndex), cursor.isNull(vendorCodeIndex) ? null : cursor.getString(vendorCodeIndex), cursor.isNull(vendorNameIndex) ? null : cursor.getString(vendorNameIndex), cursor.isNull(vendorPhoneIndex) ? null : cursor.getString(vendorPhoneIndex), cursor.isNull(merchantIdIndex) ? null : cursor.getString(merchantIdIndex), cursor.isNull(extra1Index) ? null : cursor.getString(extra1Index), cursor.isNull(extra2Index) ? null : cursor.getString(extra2Index), cursor.isNull(extra3Index) ? null : cursor.getString(extra3Index), cursor.isNull(extra4Index) ? null : cursor.getString(extra4Index));
            } else {
                // No matching row gives null rather than an exception, so callers must check the
                // result.
                vendorItem = null;
            }
            return vendorItem;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
