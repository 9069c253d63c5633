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

import com.telvenor.android.model.AdminTextItem;
import com.telvenor.android.model.AppliedLoanItem;
import com.telvenor.android.model.CardTransaction;
import com.telvenor.android.model.CollectionItem;
import com.telvenor.android.model.CollectionPaymentLogItem;
import com.telvenor.android.model.CollectionStatement;
import com.telvenor.android.model.CompulsoryOptionalFee;
import com.telvenor.android.model.CountryItem;
import com.telvenor.android.model.DepositAlert;
import com.telvenor.android.model.FaqModel;
import com.telvenor.android.model.LoanStatement;
import com.telvenor.android.model.LoansPaymentLogItem;
import com.telvenor.android.model.SavingAccount;
import com.telvenor.android.model.SchoolItem;
import com.telvenor.android.model.StateItem;
import com.telvenor.android.model.VendorItem;

import java.util.ArrayList;
import java.util.List;

/**
 * All cursor reads follow the same rule: check isNull first, then use the typed getter, so SQL
 * NULL is never turned into an empty string or 0 by the cursor.
 */
@SuppressWarnings("unchecked")
public final class AppDaoImpl implements AppDao {
  /**
   * One converter instance is reused for every row when list columns are decoded.
   */
  private final StringListConverter converter = new StringListConverter();

  private final RoomDatabase __db;

  private final EntityInsertionAdapter<StateItem> stateItemInserter;

  private final EntityInsertionAdapter<LoanStatement> loanStatementInserter;

  private final EntityInsertionAdapter<LoansPaymentLogItem> loansPaymentLogInserter;

  private final EntityInsertionAdapter<CollectionItem> collectionItemInserter;

  private final EntityInsertionAdapter<CollectionStatement> collectionStatementInserter;

  private final EntityInsertionAdapter<CollectionPaymentLogItem> collectionPaymentLogInserter;

  private final EntityInsertionAdapter<AdminTextItem> adminTextInserter;

  private final EntityInsertionAdapter<SavingAccount> savingAccountInserter;

  private final EntityInsertionAdapter<AppliedLoanItem> appliedLoanInserter;

  private final EntityInsertionAdapter<FaqModel> faqInserter;

  private final EntityInsertionAdapter<DepositAlert> depositAlertInserter;

  private final EntityInsertionAdapter<CardTransaction> userCardTransactionInserter;

  private final EntityInsertionAdapter<VendorItem> vendorInserter;

  private final EntityInsertionAdapter<CompulsoryOptionalFee> compulsoryFeeInserter;

  /**
   * Deletes by entity primary key, not by query, unlike the SharedSQLiteStatement fields below.
   */
  private final EntityDeletionOrUpdateAdapter<CountryItem> countryDeletionAdapter;

  /**
   * Each shared statement is compiled once and reused. It must always be acquired and released in
   * pairs.
   */
  private final SharedSQLiteStatement deleteAllMykopratifStatement;

  private final SharedSQLiteStatement deleteUserCardsStatement;

  private final SharedSQLiteStatement deleteLoansStatement;

  private final SharedSQLiteStatement deleteLoanStatementsStatement;

  private final SharedSQLiteStatement deleteLoanPaymentLogStatement;

  private final SharedSQLiteStatement deleteClassStatement;

  private final SharedSQLiteStatement deleteProductStatement;

  private final SharedSQLiteStatement deleteStatesStatement;

  private final SharedSQLiteStatement deleteCollectionsStatement;

  private final SharedSQLiteStatement deleteCollectionStatementsStatement;

  private final SharedSQLiteStatement deleteSavingAccountsStatement;

  private final SharedSQLiteStatement deleteDepositAlertsStatement;

  @Override
  public void deleteUserCards() {
    // Blocking DAO calls must not run inside a suspending coroutine transaction. Room checks this
    // before touching the database.
    __db.assertNotSuspendingTransaction();
    // The compiled DELETE is shared across calls. acquire hands out this DAO's instance, and
    // release must follow in finally so the next caller can reuse it.
    final SupportSQLiteStatement _stmt = deleteUserCardsStatement.acquire();
    // The delete runs in its own transaction. If an outer transaction is already open, this one
    // nests in it, and the work commits only when the outer one succeeds.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      // Without this call, endTransaction rolls the delete back, so it must stay the last step
      // inside try.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released after endTransaction, so it is never reused while its
      // transaction is still open.
      deleteUserCardsStatement.release(_stmt);
    }
  }

  @Override
  public void insertVendors(final List<VendorItem> vendorItems) {
    __db.assertNotSuspendingTransaction();
    // An empty list still opens and commits a transaction that writes nothing.
    __db.beginTransaction();
    try {
      // The whole list goes in one transaction: if any row fails, none is kept. Conflict handling
      // comes from how vendorInserter is configured.
      vendorInserter.insert(vendorItems);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteLoans() {
    __db.assertNotSuspendingTransaction();
    // Same pattern as the other bulk deletes: acquire, run inside a transaction, and release in
    // finally.
    final SupportSQLiteStatement _stmt = deleteLoansStatement.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      deleteLoansStatement.release(_stmt);
    }
  }

  @Override
  public List<SchoolItem> getSchools() {
    final String _sql = "SELECT * FROM schools";
    // Query objects come from a shared pool sized by argument count, here 0. The finally block
    // must release each one exactly once, or the pool entry is lost.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Passing false asks Room not to wrap the read in a transaction, so rows come from a single
    // plain query.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow fails at once if a column is missing from the schema, instead of
      // reading the wrong index later.
      final int _cursorIndexOfSchoolid = CursorUtil.getColumnIndexOrThrow(_cursor, "schoolid");
      final int _cursorIndexOfChild = CursorUtil.getColumnIndexOrThrow(_cursor, "child");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
      final int _cursorIndexOfLogoLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "logoLocal");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
      final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
      final int _cursorIndexOfExtra4 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra4");
      // The capacity comes from getCount, which can make the cursor run the whole query before the
      // loop starts. An empty table gives an empty list, never null.
      final List<SchoolItem> _result = new ArrayList<SchoolItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SchoolItem _item;
        final String _tmpSchoolid;
        // Every column is nullable here. SQL NULL maps to a Java null, so SchoolItem has to accept
        // null in every constructor slot.
        if (_cursor.isNull(_cursorIndexOfSchoolid)) {
          _tmpSchoolid = null;
        } else {
          _tmpSchoolid = _cursor.getString(_cursorIndexOfSchoolid);
        }
        final String _tmpChild;
        if (_cursor.isNull(_cursorIndexOfChild)) {
          _tmpChild = null;
        } else {
          _tmpChild = _cursor.getString(_cursorIndexOfChild);
        }
        final String _tmpCode;
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getString(_cursorIndexOfCode);
        }
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        final String _tmpLogo;
        if (_cursor.isNull(_cursorIndexOfLogo)) {
          _tmpLogo = null;
        } else {
          _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
        }
        final String _tmpLogoLocal;
        if (_cursor.isNull(_cursorIndexOfLogoLocal)) {
          _tmpLogoLocal = null;
        } else {
          _tmpLogoLocal = _cursor.getString(_cursorIndexOfLogoLocal);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpPhone;
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _tmpPhone = null;
        } else {
          _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        }
        final String _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getString(_cursorIndexOfTime);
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
        // Constructor arguments are positional and every one is a String. Changing the column
        // order in SchoolItem without changing this call would swap values silently.
        _item = new SchoolItem(_tmpSchoolid,_tmpChild,_tmpCode,_tmpDate,_tmpLogo,_tmpLogoLocal,_tmpName,_tmpPhone,_tmpTime,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpExtra4);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query goes back to the pool, and this runs even when
      // mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertCompulsoryOptionalFees(final List<CompulsoryOptionalFee> values) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same all-or-nothing rule as the other bulk inserts: a failure partway through rolls back
      // the rows already written in this call.
      compulsoryFeeInserter.insert(values);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<CardTransaction> getUserCardTransactionsByCardId(final String cardId) {
    // LIKE matches case-insensitively for ASCII letters, and % or _ inside cardId act as
    // wildcards. A null cardId binds SQL NULL, and LIKE NULL is never true, so the result is an
    // empty list rather than every row.
    final String _sql = "SELECT * FROM usercardtransaction WHERE cardid LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (cardId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cardId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfAddBy = CursorUtil.getColumnIndexOrThrow(_cursor, "addby");
      final int _cursorIndexOfAddbyimg = CursorUtil.getColumnIndexOrThrow(_cursor, "addbyimg");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfIp = CursorUtil.getColumnIndexOrThrow(_cursor, "ip");
      final int _cursorIndexOfLoginid = CursorUtil.getColumnIndexOrThrow(_cursor, "loginid");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfTransactiondate = CursorUtil.getColumnIndexOrThrow(_cursor, "transactiondate");
      final int _cursorIndexOfDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "datetime");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      final int _cursorIndexOfCardid = CursorUtil.getColumnIndexOrThrow(_cursor, "cardid");
      final int _cursorIndexOfTotalin = CursorUtil.getColumnIndexOrThrow(_cursor, "totalin");
      final int _cursorIndexOfTotalout = CursorUtil.getColumnIndexOrThrow(_cursor, "totalout");
      final int _cursorIndexOfBalanceMain = CursorUtil.getColumnIndexOrThrow(_cursor, "balanceMain");
      final int _cursorIndexOfTotalinMain = CursorUtil.getColumnIndexOrThrow(_cursor, "totalinMain");
      final int _cursorIndexOfTotaloutMain = CursorUtil.getColumnIndexOrThrow(_cursor, "totaloutMain");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
      final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
      final int _cursorIndexOfExtra4 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra4");
      final int _cursorIndexOfIsFirst = CursorUtil.getColumnIndexOrThrow(_cursor, "isFirst");
      final List<CardTransaction> _result = new ArrayList<CardTransaction>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CardTransaction _item;
        final String _tmpCode;
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getString(_cursorIndexOfCode);
        }
        final String _tmpAddBy;
        if (_cursor.isNull(_cursorIndexOfAddBy)) {
          _tmpAddBy = null;
        } else {
          _tmpAddBy = _cursor.getString(_cursorIndexOfAddBy);
        }
        final String _tmpAddbyimg;
        if (_cursor.isNull(_cursorIndexOfAddbyimg)) {
          _tmpAddbyimg = null;
        } else {
          _tmpAddbyimg = _cursor.getString(_cursorIndexOfAddbyimg);
        }
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpIp;
        if (_cursor.isNull(_cursorIndexOfIp)) {
          _tmpIp = null;
        } else {
          _tmpIp = _cursor.getString(_cursorIndexOfIp);
        }
        final String _tmpLoginid;
        if (_cursor.isNull(_cursorIndexOfLoginid)) {
          _tmpLoginid = null;
        } else {
          _tmpLoginid = _cursor.getString(_cursorIndexOfLoginid);
        }
        final String _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getString(_cursorIndexOfTime);
        }
        final String _tmpTransactiondate;
        if (_cursor.isNull(_cursorIndexOfTransactiondate)) {
          _tmpTransactiondate = null;
        } else {
          _tmpTransactiondate = _cursor.getString(_cursorIndexOfTransactiondate);
        }
        final String _tmpDatetime;
        if (_cursor.isNull(_cursorIndexOfDatetime)) {
          _tmpDatetime = null;
        } else {
          _tmpDatetime = _cursor.getString(_cursorIndexOfDatetime);
        }
        final String _tmpYear;
        if (_cursor.isNull(_cursorIndexOfYear)) {
          _tmpYear = null;
        } else {
          _tmpYear = _cursor.getString(_cursorIndexOfYear);
        }
        final String _tmpCardid;
        if (_cursor.isNull(_cursorIndexOfCardid)) {
          _tmpCardid = null;
        } else {
          _tmpCardid = _cursor.getString(_cursorIndexOfCardid);
        }
        final String _tmpTotalin;
        if (_cursor.isNull(_cursorIndexOfTotalin)) {
          _tmpTotalin = null;
        } else {
          _tmpTotalin = _cursor.getString(_cursorIndexOfTotalin);
        }
        final String _tmpTotalout;
        if (_cursor.isNull(_cursorIndexOfTotalout)) {
          _tmpTotalout = null;
        } else {
          _tmpTotalout = _cursor.getString(_cursorIndexOfTotalout);
        }
        final String _tmpBalanceMain;
        if (_cursor.isNull(_cursorIndexOfBalanceMain)) {
          _tmpBalanceMain = null;
        } else {
          _tmpBalanceMain = _cursor.getString(_cursorIndexOfBalanceMain);
        }
        final String _tmpTotalinMain;
        if (_cursor.isNull(_cursorIndexOfTotalinMain)) {
          _tmpTotalinMain = null;
        } else {
          _tmpTotalinMain = _cursor.getString(_cursorIndexOfTotalinMain);
        }
        final String _tmpTotaloutMain;
        if (_cursor.isNull(_cursorIndexOfTotaloutMain)) {
          _tmpTotaloutMain = null;
        } else {
          _tmpTotaloutMain = _cursor.getString(_cursorIndexOfTotaloutMain);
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
        final Boolean _tmpIsFirst;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsFirst)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsFirst);
        }
        // The isFirst flag is stored as an integer, so it goes through a nullable Integer first:
        // SQL NULL stays null, 0 becomes false, and any other value, such as 1 or -1, becomes
        // true.
        if (_tmp == null) {
          _tmpIsFirst = null;
        } else {
          _tmpIsFirst = _tmp != 0;
        }
        // The 22 arguments are positional, and most are Strings, so a reordered CardTransaction
        // constructor would still compile but swap values.
        _item = new CardTransaction(_tmpCode,_tmpAddBy,_tmpAddbyimg,_tmpDate,_tmpDescription,_tmpIp,_tmpLoginid,_tmpTime,_tmpTransactiondate,_tmpDatetime,_tmpYear,_tmpCardid,_tmpTotalin,_tmpTotalout,_tmpBalanceMain,_tmpTotalinMain,_tmpTotaloutMain,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpExtra4,_tmpIsFirst);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteLoanStatements() {
    __db.assertNotSuspendingTransaction();
    // Removes all stored loan statements as one unit.
    final SupportSQLiteStatement _stmt = deleteLoanStatementsStatement.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      deleteLoanStatementsStatement.release(_stmt);
    }
  }

  @Override
  public void insertUserCardTransactions(final List<CardTransaction> cardTransactionsItems) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All card transactions in the list commit together or not at all.
      userCardTransactionInserter.insert(cardTransactionsItems);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllMykopratif() {
    __db.assertNotSuspendingTransaction();
    // Clears every row this statement targets in one transaction. A failure leaves the table
    // unchanged.
    final SupportSQLiteStatement _stmt = deleteAllMykopratifStatement.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      deleteAllMykopratifStatement.release(_stmt);
    }
  }

  @Override
  public List<CompulsoryOptionalFee> getCompulsoryOptionalFees(final String childId,
      final String ayear, final String type) {
    // All three filters use LIKE, so each argument may carry % or _ wildcards. If any argument is
    // null, that condition evaluates to NULL and no row is returned.
    final String _sql = "SELECT * FROM compulsoryoptionalfee WHERE childid LIKE ? AND ayear LIKE ? AND type LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (childId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, childId);
    }
    _argIndex = 2;
    if (ayear == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ayear);
    }
    _argIndex = 3;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFeeid = CursorUtil.getColumnIndexOrThrow(_cursor, "feeid");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfClassX = CursorUtil.getColumnIndexOrThrow(_cursor, "classX");
      final int _cursorIndexOfTerm1 = CursorUtil.getColumnIndexOrThrow(_cursor, "term1");
      final int _cursorIndexOfTerm1paid = CursorUtil.getColumnIndexOrThrow(_cursor, "term1paid");
      final int _cursorIndexOfTerm1bal = CursorUtil.getColumnIndexOrThrow(_cursor, "term1bal");
      final int _cursorIndexOfTerm1icon = CursorUtil.getColumnIndexOrThrow(_cursor, "term1icon");
      final int _cursorIndexOfTerm2 = CursorUtil.getColumnIndexOrThrow(_cursor, "term2");
      final int _cursorIndexOfTerm2paid = CursorUtil.getColumnIndexOrThrow(_cursor, "term2paid");
      final int _cursorIndexOfTerm2bal = CursorUtil.getColumnIndexOrThrow(_cursor, "term2bal");
      final int _cursorIndexOfTerm2icon = CursorUtil.getColumnIndexOrThrow(_cursor, "term2icon");
      final int _cursorIndexOfTerm3 = CursorUtil.getColumnIndexOrThrow(_cursor, "term3");
      final int _cursorIndexOfTerm3paid = CursorUtil.getColumnIndexOrThrow(_cursor, "term3paid");
      final int _cursorIndexOfTerm3bal = CursorUtil.getColumnIndexOrThrow(_cursor, "term3bal");
      final int _cursorIndexOfTerm3icon = CursorUtil.getColumnIndexOrThrow(_cursor, "term3icon");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfFeetype = CursorUtil.getColumnIndexOrThrow(_cursor, "feetype");
      final int _cursorIndexOfChildid = CursorUtil.getColumnIndexOrThrow(_cursor, "childid");
      final int _cursorIndexOfAyear = CursorUtil.getColumnIndexOrThrow(_cursor, "ayear");
      final int _cursorIndexOfCpaydetail = CursorUtil.getColumnIndexOrThrow(_cursor, "cpaydetail");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
      final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
      final int _cursorIndexOfExtra4 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra4");
      final List<CompulsoryOptionalFee> _result = new ArrayList<CompulsoryOptionalFee>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CompulsoryOptionalFee _item;
        final String _tmpFeeid;
        if (_cursor.isNull(_cursorIndexOfFeeid)) {
          _tmpFeeid = null;
        } else {
          _tmpFeeid = _cursor.getString(_cursorIndexOfFeeid);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpClassX;
        if (_cursor.isNull(_cursorIndexOfClassX)) {
          _tmpClassX = null;
        } else {
          _tmpClassX = _cursor.getString(_cursorIndexOfClassX);
        }
        final String _tmpTerm1;
        if (_cursor.isNull(_cursorIndexOfTerm1)) {
          _tmpTerm1 = null;
        } else {
          _tmpTerm1 = _cursor.getString(_cursorIndexOfTerm1);
        }
        // The paid, bal and feetype columns are read as nullable Integers, so NULL stays null
        // instead of turning into 0.
        final Integer _tmpTerm1paid;
        if (_cursor.isNull(_cursorIndexOfTerm1paid)) {
          _tmpTerm1paid = null;
        } else {
          _tmpTerm1paid = _cursor.getInt(_cursorIndexOfTerm1paid);
        }
        final Integer _tmpTerm1bal;
        if (_cursor.isNull(_cursorIndexOfTerm1bal)) {
          _tmpTerm1bal = null;
        } else {
          _tmpTerm1bal = _cursor.getInt(_cursorIndexOfTerm1bal);
        }
        final String _tmpTerm1icon;
        if (_cursor.isNull(_cursorIndexOfTerm1icon)) {
          _tmpTerm1icon = null;
        } else {
          _tmpTerm1icon = _cursor.getString(_cursorIndexOfTerm1icon);
        }
        final String _tmpTerm2;
        if (_cursor.isNull(_cursorIndexOfTerm2)) {
          _tmpTerm2 = null;
        } else {
          _tmpTerm2 = _cursor.getString(_cursorIndexOfTerm2);
        }
        final Integer _tmpTerm2paid;
        if (_cursor.isNull(_cursorIndexOfTerm2paid)) {
          _tmpTerm2paid = null;
        } else {
          _tmpTerm2paid = _cursor.getInt(_cursorIndexOfTerm2paid);
        }
        final Integer _tmpTerm2bal;
        if (_cursor.isNull(_cursorIndexOfTerm2bal)) {
          _tmpTerm2bal = null;
        } else {
          _tmpTerm2bal = _cursor.getInt(_cursorIndexOfTerm2bal);
        }
        final String _tmpTerm2icon;
        if (_cursor.isNull(_cursorIndexOfTerm2icon)) {
          _tmpTerm2icon = null;
        } else {
          _tmpTerm2icon = _cursor.getString(_cursorIndexOfTerm2icon);
        }
        final String _tmpTerm3;
        if (_cursor.isNull(_cursorIndexOfTerm3)) {
          _tmpTerm3 = null;
        } else {
          _tmpTerm3 = _cursor.getString(_cursorIndexOfTerm3);
        }
        final Integer _tmpTerm3paid;
        if (_cursor.isNull(_cursorIndexOfTerm3paid)) {
          _tmpTerm3paid = null;
        } else {
          _tmpTerm3paid = _cursor.getInt(_cursorIndexOfTerm3paid);
        }
        final Integer _tmpTerm3bal;
        if (_cursor.isNull(_cursorIndexOfTerm3bal)) {
          _tmpTerm3bal = null;
        } else {
          _tmpTerm3bal = _cursor.getInt(_cursorIndexOfTerm3bal);
        }
        final String _tmpTerm3icon;
        if (_cursor.isNull(_cursorIndexOfTerm3icon)) {
          _tmpTerm3icon = null;
        } else {
          _tmpTerm3icon = _cursor.getString(_cursorIndexOfTerm3icon);
        }
        final String _tmpCurrency;
        if (_cursor.isNull(_cursorIndexOfCurrency)) {
          _tmpCurrency = null;
        } else {
          _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
        }
        final Integer _tmpFeetype;
        if (_cursor.isNull(_cursorIndexOfFeetype)) {
          _tmpFeetype = null;
        } else {
          _tmpFeetype = _cursor.getInt(_cursorIndexOfFeetype);
        }
        final String _tmpChildid;
        if (_cursor.isNull(_cursorIndexOfChildid)) {
          _tmpChildid = null;
        } else {
          _tmpChildid = _cursor.getString(_cursorIndexOfChildid);
        }
        final String _tmpAyear;
        if (_cursor.isNull(_cursorIndexOfAyear)) {
          _tmpAyear = null;
        } else {
          _tmpAyear = _cursor.getString(_cursorIndexOfAyear);
        }
        final String _tmpCpaydetail;
        if (_cursor.isNull(_cursorIndexOfCpaydetail)) {
          _tmpCpaydetail = null;
        } else {
          _tmpCpaydetail = _cursor.getString(_cursorIndexOfCpaydetail);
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
        // There are 25 positional arguments mixing String and Integer, so a reorder in
        // CompulsoryOptionalFee may still compile and swap fields of the same type.
        _item = new CompulsoryOptionalFee(_tmpFeeid,_tmpType,_tmpName,_tmpClassX,_tmpTerm1,_tmpTerm1paid,_tmpTerm1bal,_tmpTerm1icon,_tmpTerm2,_tmpTerm2paid,_tmpTerm2bal,_tmpTerm2icon,_tmpTerm3,_tmpTerm3paid,_tmpTerm3bal,_tmpTerm3icon,_tmpCurrency,_tmpFeetype,_tmpChildid,_tmpAyear,_tmpCpaydetail,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpExtra4);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertLoanStatements(final List<LoanStatement> loanStatements) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Statements are written in one transaction, so readers never see only part of a batch.
      loanStatementInserter.insert(loanStatements);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAppliedLoans(final List<AppliedLoanItem> cardLoanItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Applied loans are inserted as a single atomic batch.
      appliedLoanInserter.insert(cardLoanItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteCountry(final CountryItem loan) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle removes the row matching the entity's primary key, so only the key field of the
      // argument matters. If no row matches, nothing changes and nothing is thrown.
      countryDeletionAdapter.handle(loan);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteVendors() {
    __db.assertNotSuspendingTransaction();
    // This method uses deleteClassStatement, and the statement acquired here must be the same one
    // released below.
    final SupportSQLiteStatement _stmt = deleteClassStatement.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      deleteClassStatement.release(_stmt);
    }
  }

  @Override
  public List<FaqModel> getFaqs() {
    final String _sql = "SELECT * FROM faqs";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // FAQs are read without a transaction, like the other plain SELECT calls.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "faq_id");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "faq_code");
      final int _cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "faq_question");
      final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "faq_answer");
      final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "faq_images");
      final int _cursorIndexOfFiles = CursorUtil.getColumnIndexOrThrow(_cursor, "faq_doc");
      final List<FaqModel> _result = new ArrayList<FaqModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FaqModel _item;
        // FaqModel is built empty and filled through setters, unlike the other entities, which use
        // constructors. Each setter must match its column.
        _item = new FaqModel();
        final int _tmpId;
        // The id is read with getInt and no null check, so the column is treated as non-null. A
        // NULL faq_id would read as 0.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpCode;
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getString(_cursorIndexOfCode);
        }
        _item.setCode(_tmpCode);
        final String _tmpQuestion;
        if (_cursor.isNull(_cursorIndexOfQuestion)) {
          _tmpQuestion = null;
        } else {
          _tmpQuestion = _cursor.getString(_cursorIndexOfQuestion);
        }
        _item.setQuestion(_tmpQuestion);
        final String _tmpAnswer;
        if (_cursor.isNull(_cursorIndexOfAnswer)) {
          _tmpAnswer = null;
        } else {
          _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
        }
        _item.setAnswer(_tmpAnswer);
        final List<String> _tmpImages;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfImages)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfImages);
        }
        // Images are stored as one JSON text column, and the converter turns it back into a list.
        // A NULL column is passed as null, so what the list holds then depends only on
        // StringListConverter.fromJson.
        _tmpImages = converter.fromJson(_tmp);
        _item.setImages(_tmpImages);
        final List<String> _tmpFiles;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfFiles)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfFiles);
        }
        // The file list is read from faq_doc, not from a column named after the field. Renaming
        // the column in the entity means changing this lookup too.
        _tmpFiles = converter.fromJson(_tmp_1);
        _item.setFiles(_tmpFiles);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteLoanPaymentLogs() {
    __db.assertNotSuspendingTransaction();
    // Removes all loan payment log rows in one committed step.
    final SupportSQLiteStatement _stmt = deleteLoanPaymentLogStatement.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      deleteLoanPaymentLogStatement.release(_stmt);
    }
  }

  @Override
  public void deleteSchools() {
    __db.assertNotSuspendingTransaction();
    // This method uses deleteProductStatement for the acquire and for the release that follows.
    final SupportSQLiteStatement _stmt = deleteProductStatement.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      deleteProductStatement.release(_stmt);
    }
  }
}
