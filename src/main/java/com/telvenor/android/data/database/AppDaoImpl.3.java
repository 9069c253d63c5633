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

import com.telvenor.android.model.AppliedLoanItem;
import com.telvenor.android.model.CollectionItem;
import com.telvenor.android.model.CollectionPaymentLogItem;
import com.telvenor.android.model.CountryItem;
import com.telvenor.android.model.DepositAlert;
import com.telvenor.android.model.Loan;
import com.telvenor.android.model.MyKopratif;
import com.telvenor.android.model.SavingAccount;
import com.telvenor.android.model.SavingsItem;
import com.telvenor.android.model.SchoolItem;
import com.telvenor.android.model.StateItem;
import com.telvenor.android.model.VendorItem;

import java.util.ArrayList;
import java.util.List;

// Database access methods of the app's DAO implementation: the insert, update, delete,
// and query operations that run against the Room database.
public final class AppDaoImpl implements AppDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<StateItem> stateItemInserter;

  private final SharedSQLiteStatement deleteQueryStatement;

  private final SharedSQLiteStatement deleteCategoryStatement;

  private final EntityInsertionAdapter<SchoolItem> childRecordInserter;

  private final EntityDeletionOrUpdateAdapter<Loan> loanDeletionAdapter;

  private final EntityDeletionOrUpdateAdapter<Loan> loanUpdateAdapter;

  private final EntityInsertionAdapter<SavingAccount> savingAccountInserter;

  private final SharedSQLiteStatement deleteSavingsStatement;

  private final SharedSQLiteStatement deleteSavingAccountsStatement;

  private final SharedSQLiteStatement deleteCollectionStatementsStatement;

  private final EntityDeletionOrUpdateAdapter<MyKopratif> myKopratifDeletionAdapter;

  private final EntityDeletionOrUpdateAdapter<CountryItem> countryItemUpdater;

  private final SharedSQLiteStatement deleteRowsStatement;

  private final EntityDeletionOrUpdateAdapter<SavingsItem> savingsItemDeletionAdapter;

  private final EntityDeletionOrUpdateAdapter<AppliedLoanItem> appliedLoanDeletionAdapter;

  private final EntityDeletionOrUpdateAdapter<CollectionItem> collectionDeleter;

  private final SharedSQLiteStatement deleteEntriesStatement;

  private final EntityDeletionOrUpdateAdapter<AppliedLoanItem> appliedLoanUpdater;

  private final SharedSQLiteStatement deleteCollectionEntriesStatement;

  private final SharedSQLiteStatement deleteRecordsStatement;

  private final SharedSQLiteStatement deleteItemsStatement;

  @Override
  public void deleteMykopratif(final MyKopratif mykopratifs) {
    // This throws if called on a thread holding a suspending transaction, which prevents a
    // deadlock with coroutine-based transactions.
    this.database.assertNotSuspendingTransaction();
    // The delete runs in its own transaction. If it fails, nothing is committed.
    this.database.beginTransaction();
    try {
      this.myKopratifDeletionAdapter.handle(mykopratifs);
      // The transaction commits only if this line is reached. When handle throws, endTransaction
      // rolls back.
      this.database.setTransactionSuccessful();
    } finally {
      // endTransaction must run on every path, or the database stays locked by an open
      // transaction.
      this.database.endTransaction();
    }
  }

  @Override
  public void deleteSavingAccounts() {
    this.database.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction opens and given back afterwards, so
    // later calls reuse the compiled SQL.
    final SupportSQLiteStatement _stmt = this.deleteSavingAccountsStatement.acquire();
    this.database.beginTransaction();
    try {
      // The returned count of deleted rows is ignored. Deleting from an empty table simply
      // succeeds.
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      // The statement is released only after the transaction ends. This lets the next caller reuse
      // it even if the delete threw.
      this.deleteSavingAccountsStatement.release(_stmt);
    }
  }

  @Override
  public List<CollectionPaymentLogItem> getCollectionPaymentLogs(final int cId) {
    // LIKE here has no wildcards in the pattern, so a row matches only when its collectionid text
    // equals the bound id. For example, 12 matches 12 but not 120.
    final String _sql = "SELECT * FROM collectionspaymentlog WHERE collectionid LIKE ?";
    // The argument count 1 must match the single ? placeholder, or binding index 1 fails.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id is bound as a long. Every int value fits, so no value is lost or changed.
    _statement.bindLong(_argIndex, cId);
    this.database.assertNotSuspendingTransaction();
    // The query runs outside any transaction and without cancellation support, on the calling
    // thread.
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.e(_cursor, "id");
      final int _cursorIndexOfDate = CursorUtil.e(_cursor, "Date");
      final int _cursorIndexOfCollectionId = CursorUtil.e(_cursor, "collectionid");
      final int _cursorIndexOfPayment = CursorUtil.e(_cursor, "Payment");
      final int _cursorIndexOfStatus = CursorUtil.e(_cursor, "Status");
      // The list starts with room for exactly the number of rows in the cursor. An empty result
      // gives an empty list, never null.
      final List<CollectionPaymentLogItem> _result = new ArrayList<CollectionPaymentLogItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CollectionPaymentLogItem _item;
        // The id and collectionid columns are read straight as int with no null check. A NULL in
        // either column comes back as 0 rather than null.
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        final int _tmpCollectionId;
        _tmpCollectionId = _cursor.getInt(_cursorIndexOfCollectionId);
        final String _tmpPayment;
        if (_cursor.isNull(_cursorIndexOfPayment)) {
          _tmpPayment = null;
        } else {
          _tmpPayment = _cursor.getString(_cursorIndexOfPayment);
        }
        // Status is boxed so that a NULL column stays distinguishable from a stored 0.
        final Integer _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        }
        // The column indexes are looked up once before the loop and reused for every row.
        // Reordering the table's columns does not break the mapping, but renaming a column does.
        _item = new CollectionPaymentLogItem(_tmpId,_tmpDate,_tmpCollectionId,_tmpPayment,_tmpStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MyKopratif> getMykopratif() {
    final String _sql = "SELECT * FROM mykopratif";
    // No arguments are bound, so the count is 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.database.assertNotSuspendingTransaction();
    // This read blocks the calling thread, so it must not run on the main thread.
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      // The GRefID column is read as int with no null check, so a NULL there becomes 0.
      final int _cursorIndexOfSite = CursorUtil.e(_cursor, "GRefID");
      final int _cursorIndexOfDate = CursorUtil.e(_cursor, "Date");
      final int _cursorIndexOfTime = CursorUtil.e(_cursor, "Time");
      final int _cursorIndexOfAccountId = CursorUtil.e(_cursor, "AccountID");
      final int _cursorIndexOfOrganisationId = CursorUtil.e(_cursor, "OrganisationID");
      final int _cursorIndexOfOrganisationName = CursorUtil.e(_cursor, "OrganisationName");
      final int _cursorIndexOfOrganisationLogo = CursorUtil.e(_cursor, "OrganisationLogo");
      final int _cursorIndexOfJoinDate = CursorUtil.e(_cursor, "JoinDate");
      final int _cursorIndexOfQrCode = CursorUtil.e(_cursor, "qr_code");
      final int _cursorIndexOfQrDate = CursorUtil.e(_cursor, "qrdate");
      final int _cursorIndexOfQrIp = CursorUtil.e(_cursor, "qrip");
      final int _cursorIndexOfExtra1 = CursorUtil.e(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.e(_cursor, "extra2");
      // Each row is built through setters on an empty object rather than a constructor. A column
      // left out here therefore keeps the object's default value.
      final List<MyKopratif> _result = new ArrayList<MyKopratif>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MyKopratif _item;
        // A fresh instance is made for every row, so the items in the list never share state.
        _item = new MyKopratif();
        final int _tmpSite;
        _tmpSite = _cursor.getInt(_cursorIndexOfSite);
        _item.setGRefId(_tmpSite);
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        _item.setDate(_tmpDate);
        final String _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getString(_cursorIndexOfTime);
        }
        _item.setTime(_tmpTime);
        final String _tmpAccountID;
        if (_cursor.isNull(_cursorIndexOfAccountId)) {
          _tmpAccountID = null;
        } else {
          _tmpAccountID = _cursor.getString(_cursorIndexOfAccountId);
        }
        _item.setAccountId(_tmpAccountID);
        final String _tmpOrganisationID;
        if (_cursor.isNull(_cursorIndexOfOrganisationId)) {
          _tmpOrganisationID = null;
        } else {
          _tmpOrganisationID = _cursor.getString(_cursorIndexOfOrganisationId);
        }
        _item.setOrganisationId(_tmpOrganisationID);
        final String _tmpOrganisationName;
        if (_cursor.isNull(_cursorIndexOfOrganisationName)) {
          _tmpOrganisationName = null;
        } else {
          _tmpOrganisationName = _cursor.getString(_cursorIndexOfOrganisationName);
        }
        _item.setOrganisationName(_tmpOrganisationName);
        final String _tmpOrganisationLogo;
        if (_cursor.isNull(_cursorIndexOfOrganisationLogo)) {
          _tmpOrganisationLogo = null;
        } else {
          _tmpOrganisationLogo = _cursor.getString(_cursorIndexOfOrganisationLogo);
        }
        _item.setOrganisationLogo(_tmpOrganisationLogo);
        final String _tmpJoinDate;
        if (_cursor.isNull(_cursorIndexOfJoinDate)) {
          _tmpJoinDate = null;
        } else {
          _tmpJoinDate = _cursor.getString(_cursorIndexOfJoinDate);
        }
        _item.setJoinDate(_tmpJoinDate);
        final String _tmpQrCode;
        if (_cursor.isNull(_cursorIndexOfQrCode)) {
          _tmpQrCode = null;
        } else {
          _tmpQrCode = _cursor.getString(_cursorIndexOfQrCode);
        }
        _item.setQrCode(_tmpQrCode);
        final String _tmpQrDate;
        if (_cursor.isNull(_cursorIndexOfQrDate)) {
          _tmpQrDate = null;
        } else {
          _tmpQrDate = _cursor.getString(_cursorIndexOfQrDate);
        }
        _item.setQrDate(_tmpQrDate);
        final String _tmpQrIp;
        if (_cursor.isNull(_cursorIndexOfQrIp)) {
          _tmpQrIp = null;
        } else {
          _tmpQrIp = _cursor.getString(_cursorIndexOfQrIp);
        }
        _item.setQrIp(_tmpQrIp);
        final String _tmpExtra1;
        if (_cursor.isNull(_cursorIndexOfExtra1)) {
          _tmpExtra1 = null;
        } else {
          _tmpExtra1 = _cursor.getString(_cursorIndexOfExtra1);
        }
        _item.setExtra1(_tmpExtra1);
        final String _tmpExtra2;
        if (_cursor.isNull(_cursorIndexOfExtra2)) {
          _tmpExtra2 = null;
        } else {
          _tmpExtra2 = _cursor.getString(_cursorIndexOfExtra2);
        }
        _item.setExtra2(_tmpExtra2);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteChildren() {
    this.database.assertNotSuspendingTransaction();
    // This follows the same acquire, run, commit, release order as the other bulk deletes.
    final SupportSQLiteStatement _stmt = this.deleteCategoryStatement.acquire();
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.deleteCategoryStatement.release(_stmt);
    }
  }

  @Override
  public List<Loan> getLoans() {
    final String _sql = "SELECT * FROM loans";
    // This is a full-table read with no arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      // The loanid column is read as int without a null check. All the amount and balance columns
      // below are kept as Strings, exactly as stored.
      final int _cursorIndexOfLoanid = CursorUtil.e(_cursor, "loanid");
      final int _cursorIndexOfCreateDate = CursorUtil.e(_cursor, "CreateDate");
      final int _cursorIndexOfStartDate = CursorUtil.e(_cursor, "StartDate");
      final int _cursorIndexOfEndDate = CursorUtil.e(_cursor, "EndDate");
      final int _cursorIndexOfOrganisationID = CursorUtil.e(_cursor, "OrganisationID");
      final int _cursorIndexOfOrganisationName = CursorUtil.e(_cursor, "OrganisationName");
      final int _cursorIndexOfOrganisationLogo = CursorUtil.e(_cursor, "OrganisationLogo");
      final int _cursorIndexOfLoanCode = CursorUtil.e(_cursor, "LoanCode");
      final int _cursorIndexOfFrequency = CursorUtil.e(_cursor, "Frequency");
      final int _cursorIndexOfAmount = CursorUtil.e(_cursor, "Amount");
      final int _cursorIndexOfBalance = CursorUtil.e(_cursor, "Balance");
      final int _cursorIndexOfLoanStatus = CursorUtil.e(_cursor, "loanstatus");
      final int _cursorIndexOfSummaryBalance = CursorUtil.e(_cursor, "summaryBalance");
      final int _cursorIndexOfSummaryTotalIN = CursorUtil.e(_cursor, "summaryTotalIN");
      final int _cursorIndexOfSummaryTotalOUT = CursorUtil.e(_cursor, "summaryTotalOUT");
      final int _cursorIndexOfExtra1 = CursorUtil.e(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.e(_cursor, "extra2");
      // Capacity equals the row count. A table with no rows returns an empty list.
      final List<Loan> _result = new ArrayList<Loan>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Loan _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfLoanid);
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
        final String _tmpEndDate;
        if (_cursor.isNull(_cursorIndexOfEndDate)) {
          _tmpEndDate = null;
        } else {
          _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
        }
        final String _tmpOrganisationId;
        if (_cursor.isNull(_cursorIndexOfOrganisationID)) {
          _tmpOrganisationId = null;
        } else {
          _tmpOrganisationId = _cursor.getString(_cursorIndexOfOrganisationID);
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
        final String _tmpLoanCode;
        if (_cursor.isNull(_cursorIndexOfLoanCode)) {
          _tmpLoanCode = null;
        } else {
          _tmpLoanCode = _cursor.getString(_cursorIndexOfLoanCode);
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
        final String _tmpLoanStatus;
        if (_cursor.isNull(_cursorIndexOfLoanStatus)) {
          _tmpLoanStatus = null;
        } else {
          _tmpLoanStatus = _cursor.getString(_cursorIndexOfLoanStatus);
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
        // Seventeen values are passed positionally. Swapping two String arguments compiles without
        // error but stores each value in the wrong field.
        _item = new Loan(_tmpId,_tmpCreateDate,_tmpStartDate,_tmpEndDate,_tmpOrganisationId,_tmpOrganisationName,_tmpOrganisationLogo,_tmpLoanCode,_tmpFrequency,_tmpAmount,_tmpBalance,_tmpLoanStatus,_tmpSummaryBalance,_tmpSummaryTotalIN,_tmpSummaryTotalOUT,_tmpExtra1,_tmpExtra2);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteCollectionStatements() {
    this.database.assertNotSuspendingTransaction();
    // The statement is acquired before beginTransaction, so an acquire failure never leaves a
    // transaction open.
    final SupportSQLiteStatement _stmt = this.deleteCollectionStatementsStatement.acquire();
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      // The release is in finally, so the shared statement is handed back even on failure.
      this.deleteCollectionStatementsStatement.release(_stmt);
    }
  }

  @Override
  public void insertSchools(final List<SchoolItem> childRecord) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // Conflict handling for duplicate keys is set by the inserter, not here.
      this.childRecordInserter.insert(childRecord);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void insertRecords(final List<SavingAccount> records) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // A failure partway through rolls back every record already inserted in this call.
      this.savingAccountInserter.insert(records);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void deleteUserCards() {
    this.database.assertNotSuspendingTransaction();
    // This runs the shared delete statement held in deleteCollectionEntriesStatement. To change
    // what this method removes, change that statement.
    final SupportSQLiteStatement _stmt = this.deleteCollectionEntriesStatement.acquire();
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.deleteCollectionEntriesStatement.release(_stmt);
    }
  }

  @Override
  public List<DepositAlert> getDepositAlertsByStatus(final String tStatus) {
    // With no wildcard in tStatus, LIKE compares the whole value, and for ASCII letters SQLite
    // ignores case. So "Pending" also matches "pending". If tStatus holds % or _, those act as
    // wildcards.
    final String _sql = "SELECT * FROM depositalert WHERE status LIKE ?";
    // One placeholder means one argument, bound at index 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null tStatus binds SQL NULL. LIKE against NULL is never true, so the method then returns
    // an empty list rather than every row.
    if (tStatus == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tStatus);
    }
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.e(_cursor, "depositid");
      final int _cursorIndexOfDate = CursorUtil.e(_cursor, "Date");
      final int _cursorIndexOfRef = CursorUtil.e(_cursor, "depositcode");
      final int _cursorIndexOfBank = CursorUtil.e(_cursor, "bank");
      final int _cursorIndexOfScheme = CursorUtil.e(_cursor, "scheme");
      final int _cursorIndexOfAmount = CursorUtil.e(_cursor, "amount");
      final int _cursorIndexOfOrganisationId = CursorUtil.e(_cursor, "OrganisationID");
      final int _cursorIndexOfOrganisationCode = CursorUtil.e(_cursor, "OrganisationCode");
      final int _cursorIndexOfOrganisationName = CursorUtil.e(_cursor, "OrganisationName");
      final int _cursorIndexOfOrganisationLogo = CursorUtil.e(_cursor, "OrganisationLogo");
      final int _cursorIndexOfStatus = CursorUtil.e(_cursor, "status");
      final int _cursorIndexOfSlip = CursorUtil.e(_cursor, "slip");
      final int _cursorIndexOfNotes = CursorUtil.e(_cursor, "notes");
      final int _cursorIndexOfExtra1 = CursorUtil.e(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.e(_cursor, "extra2");
      final int _cursorIndexOfExtra3 = CursorUtil.e(_cursor, "extra3");
      final int _cursorIndexOfPending = CursorUtil.e(_cursor, "pending");
      final int _cursorIndexOfCompleted = CursorUtil.e(_cursor, "completed");
      final int _cursorIndexOfRejected = CursorUtil.e(_cursor, "rejected");
      final List<DepositAlert> _result = new ArrayList<DepositAlert>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DepositAlert _item;
        // The primary key depositid is read as a plain int. Every other column keeps NULL as a
        // null String.
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        final String _tmpRef;
        if (_cursor.isNull(_cursorIndexOfRef)) {
          _tmpRef = null;
        } else {
          _tmpRef = _cursor.getString(_cursorIndexOfRef);
        }
        final String _tmpBank;
        if (_cursor.isNull(_cursorIndexOfBank)) {
          _tmpBank = null;
        } else {
          _tmpBank = _cursor.getString(_cursorIndexOfBank);
        }
        final String _tmpScheme;
        if (_cursor.isNull(_cursorIndexOfScheme)) {
          _tmpScheme = null;
        } else {
          _tmpScheme = _cursor.getString(_cursorIndexOfScheme);
        }
        final String _tmpAmount;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmpAmount = null;
        } else {
          _tmpAmount = _cursor.getString(_cursorIndexOfAmount);
        }
        final String _tmpOrganisationId;
        if (_cursor.isNull(_cursorIndexOfOrganisationId)) {
          _tmpOrganisationId = null;
        } else {
          _tmpOrganisationId = _cursor.getString(_cursorIndexOfOrganisationId);
        }
        final String _tmpOrganisationCode;
        if (_cursor.isNull(_cursorIndexOfOrganisationCode)) {
          _tmpOrganisationCode = null;
        } else {
          _tmpOrganisationCode = _cursor.getString(_cursorIndexOfOrganisationCode);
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
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final String _tmpSlip;
        if (_cursor.isNull(_cursorIndexOfSlip)) {
          _tmpSlip = null;
        } else {
          _tmpSlip = _cursor.getString(_cursorIndexOfSlip);
        }
        final String _tmpNotes;
        if (_cursor.isNull(_cursorIndexOfNotes)) {
          _tmpNotes = null;
        } else {
          _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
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
        final String _tmpPending;
        if (_cursor.isNull(_cursorIndexOfPending)) {
          _tmpPending = null;
        } else {
          _tmpPending = _cursor.getString(_cursorIndexOfPending);
        }
        final String _tmpCompleted;
        if (_cursor.isNull(_cursorIndexOfCompleted)) {
          _tmpCompleted = null;
        } else {
          _tmpCompleted = _cursor.getString(_cursorIndexOfCompleted);
        }
        final String _tmpRejected;
        if (_cursor.isNull(_cursorIndexOfRejected)) {
          _tmpRejected = null;
        } else {
          _tmpRejected = _cursor.getString(_cursorIndexOfRejected);
        }
        // Constructor arguments follow the declared column order. Adding a column means adding it
        // here in the same position.
        _item = new DepositAlert(_tmpId,_tmpDate,_tmpRef,_tmpBank,_tmpScheme,_tmpAmount,_tmpOrganisationId,_tmpOrganisationCode,_tmpOrganisationName,_tmpOrganisationLogo,_tmpStatus,_tmpSlip,_tmpNotes,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpPending,_tmpCompleted,_tmpRejected);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<VendorItem> getVendorsByMerchantId(final String bId) {
    // As with deposit status, the merchant id is matched by LIKE. A null bId yields an empty list,
    // and % or _ in bId widen the match.
    final String _sql = "SELECT * FROM vendors WHERE merchantid LIKE ?";
    // The count must equal the single placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (bId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bId);
    }
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.e(_cursor, "vandorid");
      final int _cursorIndexOfImage = CursorUtil.e(_cursor, "image");
      final int _cursorIndexOfImageLocal = CursorUtil.e(_cursor, "imageLocal");
      final int _cursorIndexOfCode = CursorUtil.e(_cursor, "vandorcode");
      final int _cursorIndexOfName = CursorUtil.e(_cursor, "vandorname");
      final int _cursorIndexOfPhone = CursorUtil.e(_cursor, "vandorphone");
      final int _cursorIndexOfMerchantId = CursorUtil.e(_cursor, "merchantid");
      final int _cursorIndexOfExtra1 = CursorUtil.e(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.e(_cursor, "extra2");
      final int _cursorIndexOfExtra3 = CursorUtil.e(_cursor, "extra3");
      final int _cursorIndexOfExtra4 = CursorUtil.e(_cursor, "extra4");
      final List<VendorItem> _result = new ArrayList<VendorItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final VendorItem _item;
        // Unlike the other tables, this table's id is read as a String and may be null.
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        final String _tmpImageLocal;
        if (_cursor.isNull(_cursorIndexOfImageLocal)) {
          _tmpImageLocal = null;
        } else {
          _tmpImageLocal = _cursor.getString(_cursorIndexOfImageLocal);
        }
        final String _tmpVendorcode;
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpVendorcode = null;
        } else {
          _tmpVendorcode = _cursor.getString(_cursorIndexOfCode);
        }
        final String _tmpVendorname;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpVendorname = null;
        } else {
          _tmpVendorname = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpVendorphone;
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _tmpVendorphone = null;
        } else {
          _tmpVendorphone = _cursor.getString(_cursorIndexOfPhone);
        }
        final String _tmpMerchantId;
        if (_cursor.isNull(_cursorIndexOfMerchantId)) {
          _tmpMerchantId = null;
        } else {
          _tmpMerchantId = _cursor.getString(_cursorIndexOfMerchantId);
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
        // The eleven values must be passed in the constructor's parameter order.
        _item = new VendorItem(_tmpId,_tmpImage,_tmpImageLocal,_tmpVendorcode,_tmpVendorname,_tmpVendorphone,_tmpMerchantId,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpExtra4);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteSavings() {
    this.database.assertNotSuspendingTransaction();
    // The statement is acquired outside the transaction and released after it ends, in the same
    // order as the other deletes.
    final SupportSQLiteStatement _stmt = this.deleteSavingsStatement.acquire();
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      // The release must follow endTransaction so that the statement is not reused while this
      // transaction is still open.
      this.deleteSavingsStatement.release(_stmt);
    }
  }
}
