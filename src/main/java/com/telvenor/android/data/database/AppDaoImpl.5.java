package com.telvenor.android.data.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telvenor.android.model.AcademicYear;
import com.telvenor.android.model.CollectionItem;
import com.telvenor.android.model.CollectionStatement;
import com.telvenor.android.model.CountryItem;
import com.telvenor.android.model.GrandStatement;
import com.telvenor.android.model.KopratifBankInfoLodgement;
import com.telvenor.android.model.Loan;
import com.telvenor.android.model.LoanStatement;
import com.telvenor.android.model.MyKopratif;
import com.telvenor.android.model.PaymentLog;
import com.telvenor.android.model.SavingsItem;
import com.telvenor.android.model.SavingsStatement;
import com.telvenor.android.model.StateItem;
import com.telvenor.android.model.VendorProduct;

import java.util.ArrayList;
import java.util.List;

// Room-backed implementation of AppDao.
public final class AppDaoImpl implements AppDao {
  /**
   * Every query and write below goes through this database. All statements and adapters are tied
   * to it, so none of them may be used with a different instance.
   */
  private final RoomDatabase __db;

  /**
   * Each insertion adapter writes a whole list in one call. The caller wraps that call in a
   * transaction, so a list is stored completely or not at all.
   */
  private final EntityInsertionAdapter<PaymentLog> __insertionAdapterOfPaymentLog;

  private final EntityInsertionAdapter<MyKopratif> __insertionAdapterOfMyKopratif;

  private final EntityInsertionAdapter<SavingsItem> __insertionAdapterOfSavingsItem;

  private final EntityInsertionAdapter<SavingsStatement> __insertionAdapterOfSavingsStatement;

  private final EntityInsertionAdapter<LoanStatement> __insertionAdapterOfLoanStatement;

  private final EntityInsertionAdapter<Loan> __insertionAdapterOfLoan;

  private final EntityInsertionAdapter<StateItem> __insertionAdapterOfStateItem;

  private final EntityInsertionAdapter<KopratifBankInfoLodgement> __insertionAdapterOfKopratifBankInfoLodgement;

  private final EntityInsertionAdapter<CountryItem> __insertionAdapterOfCountryItem;

  private final EntityInsertionAdapter<VendorProduct> __insertionAdapterOfVendorProduct;

  /**
   * The deletion-or-update adapters match rows by the entity's primary key. Fields other than the
   * key only matter where the adapter writes them.
   */
  private final EntityDeletionOrUpdateAdapter<SavingsItem> __deletionAdapterOfSavingsItem;

  private final EntityDeletionOrUpdateAdapter<Loan> __deletionAdapterOfLoan;

  /**
   * Shared statements are compiled once and reused. Each acquire must be paired with a release, or
   * the next caller gets a fresh statement instead of the cached one.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAccountYear;

  private final SharedSQLiteStatement __preparedStmtOfDeleteClass;

  private final SharedSQLiteStatement __preparedStmtOfDeleteProduct;

  private final SharedSQLiteStatement __preparedStmtOfDeleteCategory;

  private final SharedSQLiteStatement __preparedStmtOfDeleteDepositAlerts;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAppliedLoans;

  private final SharedSQLiteStatement __preparedStmtOfDeleteCollectionEntries;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCollectionStatements;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCollectionEntries;

  /**
   * Both filters are matched with LIKE, so '%' and '_' inside them act as wildcards. ASCII letters
   * match regardless of case. A null filter binds SQL NULL, and LIKE NULL is never true, so a null
   * argument always yields an empty list rather than every row.
   */
  @Override
  public List<GrandStatement> getGrandStatements(String filterChildId, String year) {
    final String _sql = "SELECT * FROM grandstatement WHERE childid LIKE? AND ayear LIKE ?";
    // The argument count of 2 must equal the number of '?' placeholders in the SQL. Binding an
    // index above it fails.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (filterChildId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filterChildId);
    }
    _argIndex = 2;
    if (year == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, year);
    }
    // Blocking queries are refused while a suspending transaction holds this thread's connection.
    // Calling from inside one throws instead of deadlocking.
    __db.assertNotSuspendingTransaction();
    // The query is not cancellable here. The cursor is read fully before returning, so no live
    // cursor escapes this method.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once, before the loop, and not per row. A column missing
      // from the table throws IllegalArgumentException rather than silently reading the wrong
      // column.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfClassId = CursorUtil.getColumnIndexOrThrow(_cursor, "classid");
      final int _cursorIndexOfClassX = CursorUtil.getColumnIndexOrThrow(_cursor, "classX");
      final int _cursorIndexOfAyear = CursorUtil.getColumnIndexOrThrow(_cursor, "ayear");
      final int _cursorIndexOfExpected = CursorUtil.getColumnIndexOrThrow(_cursor, "expected");
      final int _cursorIndexOfPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "paid");
      final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfChildid = CursorUtil.getColumnIndexOrThrow(_cursor, "childid");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
      final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
      final int _cursorIndexOfExtra4 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra4");
      // The list is presized to the row count. With no match it is empty, never null.
      final List<GrandStatement> _result = new ArrayList<GrandStatement>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final GrandStatement _item;
        final int _tmpId;
        // The id is read as a primitive int, so a NULL id would come back as 0 rather than null.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpClassId;
        // Every text column keeps SQL NULL as Java null. Callers must handle null for each string
        // field.
        if (_cursor.isNull(_cursorIndexOfClassId)) {
          _tmpClassId = null;
        } else {
          _tmpClassId = _cursor.getString(_cursorIndexOfClassId);
        }
        final String _tmpClassX;
        if (_cursor.isNull(_cursorIndexOfClassX)) {
          _tmpClassX = null;
        } else {
          _tmpClassX = _cursor.getString(_cursorIndexOfClassX);
        }
        final String _tmpAyear;
        if (_cursor.isNull(_cursorIndexOfAyear)) {
          _tmpAyear = null;
        } else {
          _tmpAyear = _cursor.getString(_cursorIndexOfAyear);
        }
        final String _tmpExpected;
        if (_cursor.isNull(_cursorIndexOfExpected)) {
          _tmpExpected = null;
        } else {
          _tmpExpected = _cursor.getString(_cursorIndexOfExpected);
        }
        final String _tmpPaid;
        if (_cursor.isNull(_cursorIndexOfPaid)) {
          _tmpPaid = null;
        } else {
          _tmpPaid = _cursor.getString(_cursorIndexOfPaid);
        }
        final String _tmpBalance;
        if (_cursor.isNull(_cursorIndexOfBalance)) {
          _tmpBalance = null;
        } else {
          _tmpBalance = _cursor.getString(_cursorIndexOfBalance);
        }
        final String _tmpCurrency;
        if (_cursor.isNull(_cursorIndexOfCurrency)) {
          _tmpCurrency = null;
        } else {
          _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
        }
        final String _tmpChildid;
        if (_cursor.isNull(_cursorIndexOfChildid)) {
          _tmpChildid = null;
        } else {
          _tmpChildid = _cursor.getString(_cursorIndexOfChildid);
        }
        final String _tmpExtra1;
        if (_cursor.isNull(_cursorIndexOfExtra1)) {
          _tmpExtra1 = null;
        } else {
          _tmpExtra1 = _cursor.getString(_cursorIndexOfExtra1);
        }
        final String _tmpExtra2;
        if (_cursor.isNull(_cursorIndexOfExtra2)) {
          _tmpExtra2 = null;
        } else {
          _tmpExtra2 = _cursor.getString(_cursorIndexOfExtra2);
        }
        final String _tmpExtra3;
        if (_cursor.isNull(_cursorIndexOfExtra3)) {
          _tmpExtra3 = null;
        } else {
          _tmpExtra3 = _cursor.getString(_cursorIndexOfExtra3);
        }
        final String _tmpExtra4;
        if (_cursor.isNull(_cursorIndexOfExtra4)) {
          _tmpExtra4 = null;
        } else {
          _tmpExtra4 = _cursor.getString(_cursorIndexOfExtra4);
        }
        // Arguments follow the constructor's parameter order, not the column order of the table.
        // Reordering either side swaps values without any error.
        _item = new GrandStatement(_tmpId,_tmpClassId,_tmpClassX,_tmpAyear,_tmpExpected,_tmpPaid,_tmpBalance,_tmpCurrency,_tmpChildid,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpExtra4);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released. This runs on both success and
      // exception, so neither is leaked when a row fails to map.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The int id is bound as a number but compared with LIKE, which matches on its text form. For
   * example, 12 matches a stored 12 or '12', but never 120.
   */
  @Override
  public List<SavingsStatement> getStatementsBySavingId(int id) {
    final String _sql = "SELECT * FROM statements WHERE savingid LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTransectionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "TransectionCode");
      final int _cursorIndexOfSavingid = CursorUtil.getColumnIndexOrThrow(_cursor, "savingid");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "Date");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "Time");
      final int _cursorIndexOfTransectionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "TransectionDate");
      final int _cursorIndexOfIP = CursorUtil.getColumnIndexOrThrow(_cursor, "IP");
      final int _cursorIndexOfAccountingYear = CursorUtil.getColumnIndexOrThrow(_cursor, "AccountingYear");
      final int _cursorIndexOfBy = CursorUtil.getColumnIndexOrThrow(_cursor, "By");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
      final int _cursorIndexOfMember = CursorUtil.getColumnIndexOrThrow(_cursor, "Member");
      final int _cursorIndexOfIN = CursorUtil.getColumnIndexOrThrow(_cursor, "IN");
      final int _cursorIndexOfOUT = CursorUtil.getColumnIndexOrThrow(_cursor, "OUT");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
      final int _cursorIndexOfIsFirst = CursorUtil.getColumnIndexOrThrow(_cursor, "isFirst");
      final List<SavingsStatement> _result = new ArrayList<SavingsStatement>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SavingsStatement _item;
        final String _tmpTransectionCode;
        if (_cursor.isNull(_cursorIndexOfTransectionCode)) {
          _tmpTransectionCode = null;
        } else {
          _tmpTransectionCode = _cursor.getString(_cursorIndexOfTransectionCode);
        }
        final int _tmpSavingid;
        // A NULL savingid reads as 0 through getInt, because the field is a primitive.
        _tmpSavingid = _cursor.getInt(_cursorIndexOfSavingid);
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        final String _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getString(_cursorIndexOfTime);
        }
        final String _tmpTransectionDate;
        if (_cursor.isNull(_cursorIndexOfTransectionDate)) {
          _tmpTransectionDate = null;
        } else {
          _tmpTransectionDate = _cursor.getString(_cursorIndexOfTransectionDate);
        }
        final String _tmpIP;
        if (_cursor.isNull(_cursorIndexOfIP)) {
          _tmpIP = null;
        } else {
          _tmpIP = _cursor.getString(_cursorIndexOfIP);
        }
        final String _tmpAccountingYear;
        if (_cursor.isNull(_cursorIndexOfAccountingYear)) {
          _tmpAccountingYear = null;
        } else {
          _tmpAccountingYear = _cursor.getString(_cursorIndexOfAccountingYear);
        }
        final String _tmpBy;
        if (_cursor.isNull(_cursorIndexOfBy)) {
          _tmpBy = null;
        } else {
          _tmpBy = _cursor.getString(_cursorIndexOfBy);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpMember;
        if (_cursor.isNull(_cursorIndexOfMember)) {
          _tmpMember = null;
        } else {
          _tmpMember = _cursor.getString(_cursorIndexOfMember);
        }
        final String _tmpIn;
        if (_cursor.isNull(_cursorIndexOfIN)) {
          _tmpIn = null;
        } else {
          _tmpIn = _cursor.getString(_cursorIndexOfIN);
        }
        final String _tmpOut;
        if (_cursor.isNull(_cursorIndexOfOUT)) {
          _tmpOut = null;
        } else {
          _tmpOut = _cursor.getString(_cursorIndexOfOUT);
        }
        final String _tmpExtra1;
        if (_cursor.isNull(_cursorIndexOfExtra1)) {
          _tmpExtra1 = null;
        } else {
          _tmpExtra1 = _cursor.getString(_cursorIndexOfExtra1);
        }
        final String _tmpExtra2;
        if (_cursor.isNull(_cursorIndexOfExtra2)) {
          _tmpExtra2 = null;
        } else {
          _tmpExtra2 = _cursor.getString(_cursorIndexOfExtra2);
        }
        // isFirst is a three-state value. A NULL column gives null, 0 gives false, and any other
        // integer, such as 2 or -1, gives true.
        final Boolean _tmpIsFirst;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsFirst)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsFirst);
        }
        if (_tmp == null) {
          _tmpIsFirst = null;
        } else {
          _tmpIsFirst = _tmp != 0;
        }
        // The constructor order must match SavingsStatement's parameters. The IN and OUT columns
        // land in the in and out arguments here.
        _item = new SavingsStatement(_tmpTransectionCode,_tmpSavingid,_tmpDate,_tmpTime,_tmpTransectionDate,_tmpIP,_tmpAccountingYear,_tmpBy,_tmpDescription,_tmpMember,_tmpIn,_tmpOut,_tmpExtra1,_tmpExtra2,_tmpIsFirst);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The adapter runs inside its own transaction. If handle throws, setTransactionSuccessful is
   * skipped and endTransaction rolls the change back.
   */
  @Override
  public void updateLoan(final Loan reg) {
    __db.assertNotSuspendingTransaction();
    // A transaction begun here nests inside any transaction the caller already holds. The outer
    // one still decides the final commit.
    __db.beginTransaction();
    try {
      __deletionAdapterOfLoan.handle(reg);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * An empty list commits a transaction that writes nothing. Conflict handling for duplicate keys
   * is decided by the adapter's insert SQL, not here.
   */
  @Override
  public void insertMykopratifBankInfos(List<KopratifBankInfoLodgement> registrations) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The list is inserted row by row within one transaction. If one row fails, all rows already
      // inserted from this list are rolled back.
      __insertionAdapterOfKopratifBankInfoLodgement.insert(registrations);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The shared statement is acquired before the transaction starts and released after it ends. A
   * statement that is still bound to an open transaction is never handed back to the pool.
   */
  @Override
  public void deleteProducts() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCollectionEntries.acquire();
    __db.beginTransaction();
    try {
      // The number of affected rows is discarded, so deleting from an empty table is not
      // distinguished from deleting many rows.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllCollectionEntries.release(_stmt);
    }
  }

  /**
   * The status is matched with LIKE. 'open', 'OPEN' and 'op%' all select the same rows when the
   * stored value is 'open'. A null status returns an empty list.
   */
  @Override
  public List<CollectionItem> getCollectionsByStatus(String status) {
    final String _sql = "SELECT * FROM collections WHERE collectionstatus LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, status);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCollectionid = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionid");
      final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "CreateDate");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "StartDate");
      final int _cursorIndexOfOrganisationID = CursorUtil.getColumnIndexOrThrow(_cursor, "OrganisationID");
      final int _cursorIndexOfOrganisationName = CursorUtil.getColumnIndexOrThrow(_cursor, "OrganisationName");
      final int _cursorIndexOfOrganisationLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "OrganisationLogo");
      final int _cursorIndexOfCollectionREF = CursorUtil.getColumnIndexOrThrow(_cursor, "CollectionREF");
      final int _cursorIndexOfFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "Frequency");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "Amount");
      final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "Balance");
      final int _cursorIndexOfCollectionstatus = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionstatus");
      final int _cursorIndexOfSummaryBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryBalance");
      final int _cursorIndexOfSummaryTotalIN = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryTotalIN");
      final int _cursorIndexOfSummaryTotalOUT = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryTotalOUT");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
      final List<CollectionItem> _result = new ArrayList<CollectionItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CollectionItem _item;
        final int _tmpCollectionid;
        // collectionid is a primitive int, so a NULL value comes back as 0.
        _tmpCollectionid = _cursor.getInt(_cursorIndexOfCollectionid);
        final String _tmpCreateDate;
        if (_cursor.isNull(_cursorIndexOfCreateDate)) {
          _tmpCreateDate = null;
        } else {
          _tmpCreateDate = _cursor.getString(_cursorIndexOfCreateDate);
        }
        final String _tmpStartDate;
        if (_cursor.isNull(_cursorIndexOfStartDate)) {
          _tmpStartDate = null;
        } else {
          _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
        }
        final String _tmpOrganisationID;
        if (_cursor.isNull(_cursorIndexOfOrganisationID)) {
          _tmpOrganisationID = null;
        } else {
          _tmpOrganisationID = _cursor.getString(_cursorIndexOfOrganisationID);
        }
        final String _tmpOrganisationName;
        if (_cursor.isNull(_cursorIndexOfOrganisationName)) {
          _tmpOrganisationName = null;
        } else {
          _tmpOrganisationName = _cursor.getString(_cursorIndexOfOrganisationName);
        }
        final String _tmpOrganisationLogo;
        if (_cursor.isNull(_cursorIndexOfOrganisationLogo)) {
          _tmpOrganisationLogo = null;
        } else {
          _tmpOrganisationLogo = _cursor.getString(_cursorIndexOfOrganisationLogo);
        }
        final String _tmpCollectionREF;
        if (_cursor.isNull(_cursorIndexOfCollectionREF)) {
          _tmpCollectionREF = null;
        } else {
          _tmpCollectionREF = _cursor.getString(_cursorIndexOfCollectionREF);
        }
        final String _tmpFrequency;
        if (_cursor.isNull(_cursorIndexOfFrequency)) {
          _tmpFrequency = null;
        } else {
          _tmpFrequency = _cursor.getString(_cursorIndexOfFrequency);
        }
        final String _tmpAmount;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmpAmount = null;
        } else {
          _tmpAmount = _cursor.getString(_cursorIndexOfAmount);
        }
        final String _tmpBalance;
        if (_cursor.isNull(_cursorIndexOfBalance)) {
          _tmpBalance = null;
        } else {
          _tmpBalance = _cursor.getString(_cursorIndexOfBalance);
        }
        final String _tmpCollectionstatus;
        if (_cursor.isNull(_cursorIndexOfCollectionstatus)) {
          _tmpCollectionstatus = null;
        } else {
          _tmpCollectionstatus = _cursor.getString(_cursorIndexOfCollectionstatus);
        }
        final String _tmpSummaryBalance;
        if (_cursor.isNull(_cursorIndexOfSummaryBalance)) {
          _tmpSummaryBalance = null;
        } else {
          _tmpSummaryBalance = _cursor.getString(_cursorIndexOfSummaryBalance);
        }
        final String _tmpSummaryTotalIN;
        if (_cursor.isNull(_cursorIndexOfSummaryTotalIN)) {
          _tmpSummaryTotalIN = null;
        } else {
          _tmpSummaryTotalIN = _cursor.getString(_cursorIndexOfSummaryTotalIN);
        }
        final String _tmpSummaryTotalOUT;
        if (_cursor.isNull(_cursorIndexOfSummaryTotalOUT)) {
          _tmpSummaryTotalOUT = null;
        } else {
          _tmpSummaryTotalOUT = _cursor.getString(_cursorIndexOfSummaryTotalOUT);
        }
        final String _tmpExtra1;
        if (_cursor.isNull(_cursorIndexOfExtra1)) {
          _tmpExtra1 = null;
        } else {
          _tmpExtra1 = _cursor.getString(_cursorIndexOfExtra1);
        }
        final String _tmpExtra2;
        if (_cursor.isNull(_cursorIndexOfExtra2)) {
          _tmpExtra2 = null;
        } else {
          _tmpExtra2 = _cursor.getString(_cursorIndexOfExtra2);
        }
        // There are sixteen values, passed in the constructor's order. Amount, Balance and the
        // summary totals stay strings exactly as stored, with no numeric parsing.
        _item = new CollectionItem(_tmpCollectionid,_tmpCreateDate,_tmpStartDate,_tmpOrganisationID,_tmpOrganisationName,_tmpOrganisationLogo,_tmpCollectionREF,_tmpFrequency,_tmpAmount,_tmpBalance,_tmpCollectionstatus,_tmpSummaryBalance,_tmpSummaryTotalIN,_tmpSummaryTotalOUT,_tmpExtra1,_tmpExtra2);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Despite the parameter name, the int is matched against collectionid using LIKE on its text
   * form. For example, 7 selects rows whose collectionid is 7 but not 17.
   */
  @Override
  public List<CollectionStatement> getCollectionStatements(int status) {
    final String _sql = "SELECT * FROM collectionsstatement WHERE collectionid LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, status);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTransectionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "TransectionCode");
      final int _cursorIndexOfCollectionid = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionid");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "Date");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "Time");
      final int _cursorIndexOfTransectionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "TransectionDate");
      final int _cursorIndexOfIP = CursorUtil.getColumnIndexOrThrow(_cursor, "IP");
      final int _cursorIndexOfAccountingYear = CursorUtil.getColumnIndexOrThrow(_cursor, "AccountingYear");
      final int _cursorIndexOfBy = CursorUtil.getColumnIndexOrThrow(_cursor, "By");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
      final int _cursorIndexOfMember = CursorUtil.getColumnIndexOrThrow(_cursor, "Member");
      final int _cursorIndexOfIN = CursorUtil.getColumnIndexOrThrow(_cursor, "IN");
      final int _cursorIndexOfOUT = CursorUtil.getColumnIndexOrThrow(_cursor, "OUT");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
      final int _cursorIndexOfIsFirst = CursorUtil.getColumnIndexOrThrow(_cursor, "isFirst");
      final List<CollectionStatement> _result = new ArrayList<CollectionStatement>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CollectionStatement _item;
        final String _tmpTransectionCode;
        if (_cursor.isNull(_cursorIndexOfTransectionCode)) {
          _tmpTransectionCode = null;
        } else {
          _tmpTransectionCode = _cursor.getString(_cursorIndexOfTransectionCode);
        }
        final int _tmpCollectionid;
        _tmpCollectionid = _cursor.getInt(_cursorIndexOfCollectionid);
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        final String _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getString(_cursorIndexOfTime);
        }
        final String _tmpTransectionDate;
        if (_cursor.isNull(_cursorIndexOfTransectionDate)) {
          _tmpTransectionDate = null;
        } else {
          _tmpTransectionDate = _cursor.getString(_cursorIndexOfTransectionDate);
        }
        final String _tmpIP;
        if (_cursor.isNull(_cursorIndexOfIP)) {
          _tmpIP = null;
        } else {
          _tmpIP = _cursor.getString(_cursorIndexOfIP);
        }
        final String _tmpAccountingYear;
        if (_cursor.isNull(_cursorIndexOfAccountingYear)) {
          _tmpAccountingYear = null;
        } else {
          _tmpAccountingYear = _cursor.getString(_cursorIndexOfAccountingYear);
        }
        final String _tmpBy;
        if (_cursor.isNull(_cursorIndexOfBy)) {
          _tmpBy = null;
        } else {
          _tmpBy = _cursor.getString(_cursorIndexOfBy);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpMember;
        if (_cursor.isNull(_cursorIndexOfMember)) {
          _tmpMember = null;
        } else {
          _tmpMember = _cursor.getString(_cursorIndexOfMember);
        }
        final String _tmpIn;
        if (_cursor.isNull(_cursorIndexOfIN)) {
          _tmpIn = null;
        } else {
          _tmpIn = _cursor.getString(_cursorIndexOfIN);
        }
        final String _tmpOut;
        if (_cursor.isNull(_cursorIndexOfOUT)) {
          _tmpOut = null;
        } else {
          _tmpOut = _cursor.getString(_cursorIndexOfOUT);
        }
        final String _tmpExtra1;
        if (_cursor.isNull(_cursorIndexOfExtra1)) {
          _tmpExtra1 = null;
        } else {
          _tmpExtra1 = _cursor.getString(_cursorIndexOfExtra1);
        }
        final String _tmpExtra2;
        if (_cursor.isNull(_cursorIndexOfExtra2)) {
          _tmpExtra2 = null;
        } else {
          _tmpExtra2 = _cursor.getString(_cursorIndexOfExtra2);
        }
        // The same three-state mapping as for savings statements applies: NULL gives null, 0 gives
        // false, and other values give true.
        final Boolean _tmpIsFirst;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsFirst)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsFirst);
        }
        if (_tmp == null) {
          _tmpIsFirst = null;
        } else {
          _tmpIsFirst = _tmp != 0;
        }
        _item = new CollectionStatement(_tmpTransectionCode,_tmpCollectionid,_tmpDate,_tmpTime,_tmpTransectionDate,_tmpIP,_tmpAccountingYear,_tmpBy,_tmpDescription,_tmpMember,_tmpIn,_tmpOut,_tmpExtra1,_tmpExtra2,_tmpIsFirst);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The transaction ensures the delete is either fully applied or rolled back. The statement is
   * released only after endTransaction in the finally block.
   */
  @Override
  public void deleteAppliedLoans() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAccountYear.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAccountYear.release(_stmt);
    }
  }

  /**
   * The adapter is given the entity and locates the row by its primary key. A missing key affects
   * no rows and raises no error.
   */
  @Override
  public void updateSaving(SavingsItem reg) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfSavingsItem.handle(reg);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * There are no bind arguments, so the acquire count is 0. Rows come back in SQLite's storage
   * order, because the query has no ORDER BY.
   */
  @Override
  public List<AcademicYear> getAcademicYears() {
    final String _sql = "SELECT * FROM ayear";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAyear = CursorUtil.getColumnIndexOrThrow(_cursor, "ayear");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final List<AcademicYear> _result = new ArrayList<AcademicYear>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AcademicYear _item;
        final String _tmpAyear;
        if (_cursor.isNull(_cursorIndexOfAyear)) {
          _tmpAyear = null;
        } else {
          _tmpAyear = _cursor.getString(_cursorIndexOfAyear);
        }
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        _item = new AcademicYear(_tmpAyear,_tmpStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The acquire and release must use the same shared statement field. Releasing into a different
   * pool would leave this statement's lock held.
   */
  @Override
  public void deleteDepositAlerts() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteClass.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteClass.release(_stmt);
    }
  }

  /**
   * All products in the list are written atomically. An exception partway through leaves the table
   * as it was before the call.
   */
  @Override
  public void insertProducts(List<VendorProduct> registrations) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfVendorProduct.insert(registrations);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * catid is compared with LIKE, so a category id containing '_' or '%' also matches other ids. A
   * null id returns no products.
   */
  @Override
  public List<VendorProduct> getProductsByCategoryId(String filterCategoryId) {
    final String _sql = "SELECT * FROM products WHERE catid LIKE?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (filterCategoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filterCategoryId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfProductcode = CursorUtil.getColumnIndexOrThrow(_cursor, "productcode");
      final int _cursorIndexOfCatid = CursorUtil.getColumnIndexOrThrow(_cursor, "catid");
      final int _cursorIndexOfCatname = CursorUtil.getColumnIndexOrThrow(_cursor, "catname");
      final int _cursorIndexOfProductname = CursorUtil.getColumnIndexOrThrow(_cursor, "productname");
      final int _cursorIndexOfProductamount = CursorUtil.getColumnIndexOrThrow(_cursor, "productamount");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
      final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
      final int _cursorIndexOfExtra4 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra4");
      final int _cursorIndexOfExtra5 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra5");
      final List<VendorProduct> _result = new ArrayList<VendorProduct>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final VendorProduct _item;
        final String _tmpProductcode;
        if (_cursor.isNull(_cursorIndexOfProductcode)) {
          _tmpProductcode = null;
        } else {
          _tmpProductcode = _cursor.getString(_cursorIndexOfProductcode);
        }
        final String _tmpCatid;
        if (_cursor.isNull(_cursorIndexOfCatid)) {
          _tmpCatid = null;
        } else {
          _tmpCatid = _cursor.getString(_cursorIndexOfCatid);
        }
        final String _tmpCatname;
        if (_cursor.isNull(_cursorIndexOfCatname)) {
          _tmpCatname = null;
        } else {
          _tmpCatname = _cursor.getString(_cursorIndexOfCatname);
        }
        final String _tmpProductname;
        if (_cursor.isNull(_cursorIndexOfProductname)) {
          _tmpProductname = null;
        } else {
          _tmpProductname = _cursor.getString(_cursorIndexOfProductname);
        }
        final String _tmpProductamount;
        if (_cursor.isNull(_cursorIndexOfProductamount)) {
          _tmpProductamount = null;
        } else {
          _tmpProductamount = _cursor.getString(_cursorIndexOfProductamount);
        }
        final String _tmpCurrency;
        if (_cursor.isNull(_cursorIndexOfCurrency)) {
          _tmpCurrency = null;
        } else {
          _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
        }
        final String _tmpExtra1;
        if (_cursor.isNull(_cursorIndexOfExtra1)) {
          _tmpExtra1 = null;
        } else {
          _tmpExtra1 = _cursor.getString(_cursorIndexOfExtra1);
        }
        final String _tmpExtra2;
        if (_cursor.isNull(_cursorIndexOfExtra2)) {
          _tmpExtra2 = null;
        } else {
          _tmpExtra2 = _cursor.getString(_cursorIndexOfExtra2);
        }
        final String _tmpExtra3;
        if (_cursor.isNull(_cursorIndexOfExtra3)) {
          _tmpExtra3 = null;
        } else {
          _tmpExtra3 = _cursor.getString(_cursorIndexOfExtra3);
        }
        final String _tmpExtra4;
        if (_cursor.isNull(_cursorIndexOfExtra4)) {
          _tmpExtra4 = null;
        } else {
          _tmpExtra4 = _cursor.getString(_cursorIndexOfExtra4);
        }
        final String _tmpExtra5;
        if (_cursor.isNull(_cursorIndexOfExtra5)) {
          _tmpExtra5 = null;
        } else {
          _tmpExtra5 = _cursor.getString(_cursorIndexOfExtra5);
        }
        // The eleven values are passed in constructor order. The product amount is kept as the
        // stored string.
        _item = new VendorProduct(_tmpProductcode,_tmpCatid,_tmpCatname,_tmpProductname,_tmpProductamount,_tmpCurrency,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpExtra4,_tmpExtra5);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The countries are inserted in one transaction. An exception in the adapter rolls back every
   * row from this call.
   */
  @Override
  public void insertCountries(List<CountryItem> registrations) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCountryItem.insert(registrations);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
