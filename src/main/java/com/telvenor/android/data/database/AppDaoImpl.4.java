package com.telvenor.android.data.database;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telvenor.android.model.AcademicYear;
import com.telvenor.android.model.BatchItem;
import com.telvenor.android.model.CollectionStatement;
import com.telvenor.android.model.DepositAlert;
import com.telvenor.android.model.JobItem;
import com.telvenor.android.model.LoanStatement;
import com.telvenor.android.model.QrItem;
import com.telvenor.android.model.SchoolChildItem;
import com.telvenor.android.model.StateItem;
import com.telvenor.android.model.AppliedLoanItem;
import com.telvenor.android.model.UsersMerchant;

import java.util.ArrayList;
import java.util.List;

public final class AppDaoImpl implements AppDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<JobItem> jobItemInserter;
    private final EntityInsertionAdapter<BatchItem> batchInserter;
    private final EntityInsertionAdapter<QrItem> qrItemInserter;
    private final EntityInsertionAdapter<StateItem> stateItemInserter;
    private final EntityInsertionAdapter<CollectionStatement> collectionStatementInserter;
    private final EntityInsertionAdapter<DepositAlert> depositAlertInserter;
    private final EntityInsertionAdapter<UsersMerchant> usersMerchantInserter;
    private final EntityInsertionAdapter<AcademicYear> academicYearInserter;
    private final SharedSQLiteStatement deleteStatementsStatement;
    private final SharedSQLiteStatement deleteLoanPaymentLogStatement;
    private final SharedSQLiteStatement clearMerchantStatement;
    private final SharedSQLiteStatement deleteCollectionStatementsStatement;
    private final SharedSQLiteStatement clearLoanStatement;
    private final SharedSQLiteStatement deleteSavingAccountsStatement;
    private final SharedSQLiteStatement deleteAppliedLoansStatement;
    private final SharedSQLiteStatement clearChildStatement;
    private final SharedSQLiteStatement deleteAccountYearStatement;
    private final SharedSQLiteStatement deleteAllCollectionStatements;
    private final SharedSQLiteStatement deleteCompulsoryFeesStatement;
    private final SharedSQLiteStatement deleteAcademicYearsStatement;

    
    @Override
    public List<LoanStatement> getLoanStatements(int loanId) {
        // The int loanId is matched with LIKE, so the column is compared as text against the
        // number's decimal form; "%" or "_" never arise from an int.
        final String _sql = "SELECT * FROM loansstatement WHERE loanid LIKE ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, loanId);
        
        // The check comes before the query so a call from inside a suspending transaction fails
        // before any cursor is opened.
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfTransectionCode = CursorUtil.e(_cursor, "TransectionCode");
            final int _cursorIndexOfLoanid = CursorUtil.e(_cursor, "loanid");
            final int _cursorIndexOfDate = CursorUtil.e(_cursor, "Date");
            final int _cursorIndexOfTime = CursorUtil.e(_cursor, "Time");
            final int _cursorIndexOfTransectionDate = CursorUtil.e(_cursor, "TransectionDate");
            final int _cursorIndexOfIP = CursorUtil.e(_cursor, "IP");
            final int _cursorIndexOfAccountingYear = CursorUtil.e(_cursor, "AccountingYear");
            final int _cursorIndexOfBy = CursorUtil.e(_cursor, "By");
            final int _cursorIndexOfDescription = CursorUtil.e(_cursor, "Description");
            final int _cursorIndexOfMember = CursorUtil.e(_cursor, "Member");
            final int _cursorIndexOfIN = CursorUtil.e(_cursor, "IN");
            final int _cursorIndexOfOUT = CursorUtil.e(_cursor, "OUT");
            final int _cursorIndexOfExtra1 = CursorUtil.e(_cursor, "extra1");
            final int _cursorIndexOfExtra2 = CursorUtil.e(_cursor, "extra2");
            final int _cursorIndexOfIsFirst = CursorUtil.e(_cursor, "isFirst");
            // The list is sized from the row count; no matching rows gives an empty list, never
            // null.
            final List<LoanStatement> _result = new ArrayList<LoanStatement>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final LoanStatement _item;
                final String _tmpTransectionCode;
                if (_cursor.isNull(_cursorIndexOfTransectionCode)) {
                    _tmpTransectionCode = null;
                } else {
                    _tmpTransectionCode = _cursor.getString(_cursorIndexOfTransectionCode);
                }
                final int _tmpLoanid;
                // loanid is read as a primitive int with no isNull branch, unlike the text columns
                // around it.
                _tmpLoanid = _cursor.getInt(_cursorIndexOfLoanid);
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
                final String _tmpIN;
                if (_cursor.isNull(_cursorIndexOfIN)) {
                    _tmpIN = null;
                } else {
                    _tmpIN = _cursor.getString(_cursorIndexOfIN);
                }
                final String _tmpOUT;
                if (_cursor.isNull(_cursorIndexOfOUT)) {
                    _tmpOUT = null;
                } else {
                    _tmpOUT = _cursor.getString(_cursorIndexOfOUT);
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
                // isFirst keeps three states: a NULL column stays null, 0 becomes false and any
                // other value becomes true (1 or 2 both give true).
                final Boolean _tmpIsFirst;
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfIsFirst)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfIsFirst);
                }
                // Only the boxed Integer can carry NULL through to the Boolean; unboxing it here
                // would throw on a NULL column.
                if (_tmp == null) {
                    _tmpIsFirst = null;
                } else {
                    _tmpIsFirst = _tmp != 0;
                }
                // The constructor arguments must follow LoanStatement's parameter order; a swapped
                // pair of String columns would still compile.
                _item = new LoanStatement(_tmpTransectionCode,_tmpLoanid,_tmpDate,_tmpTime,_tmpTransectionDate,_tmpIP,_tmpAccountingYear,_tmpBy,_tmpDescription,_tmpMember,_tmpIN,_tmpOUT,_tmpExtra1,_tmpExtra2,_tmpIsFirst);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
    
    @Override
    public List<AppliedLoanItem> getAppliedLoansByStatus(String loanstatusOur) {
        // The status is a LIKE pattern, so "%" and "_" in the argument act as wildcards and ASCII
        // letters match case-insensitively under SQLite's default LIKE.
        final String _sql = "SELECT * FROM appliedloans WHERE loanstatusOur LIKE ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null status binds SQL NULL, and "x LIKE NULL" is never true, so a null argument
        // returns an empty list rather than every row.
        if (loanstatusOur == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, loanstatusOur);
        }
        
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfLoanid = CursorUtil.e(_cursor, "loanid");
            final int _cursorIndexOfDate = CursorUtil.e(_cursor, "Date");
            final int _cursorIndexOfOrganisation = CursorUtil.e(_cursor, "Organisation");
            final int _cursorIndexOfOrganisationLogo = CursorUtil.e(_cursor, "OrganisationLogo");
            final int _cursorIndexOfIP = CursorUtil.e(_cursor, "IP");
            final int _cursorIndexOfLoanCode = CursorUtil.e(_cursor, "LoanCode");
            final int _cursorIndexOfAcountID = CursorUtil.e(_cursor, "AcountID");
            final int _cursorIndexOfGuarantor1ID = CursorUtil.e(_cursor, "Guarantor1ID");
            final int _cursorIndexOfGuarantor1Phone = CursorUtil.e(_cursor, "Guarantor1Phone");
            final int _cursorIndexOfGuarantor1Firstname = CursorUtil.e(_cursor, "Guarantor1Firstname");
            final int _cursorIndexOfGuarantor1Surname = CursorUtil.e(_cursor, "Guarantor1surname");
            final int _cursorIndexOfGuarantor1Status = CursorUtil.e(_cursor, "Guarantor1Status");
            final int _cursorIndexOfGuarantor2ID = CursorUtil.e(_cursor, "Guarantor2ID");
            final int _cursorIndexOfGuarantor2Phone = CursorUtil.e(_cursor, "Guarantor2Phone");
            final int _cursorIndexOfGuarantor2Firstname = CursorUtil.e(_cursor, "Guarantor2Firstname");
            final int _cursorIndexOfGuarantor2Surname = CursorUtil.e(_cursor, "Guarantor2surname");
            final int _cursorIndexOfGuarantor2Status = CursorUtil.e(_cursor, "Guarantor2Status");
            final int _cursorIndexOfPrincipalAmount = CursorUtil.e(_cursor, "PrincipalAmount");
            final int _cursorIndexOfInterestAmount = CursorUtil.e(_cursor, "InterestAmount");
            final int _cursorIndexOfTotalPayble = CursorUtil.e(_cursor, "TotalPayble");
            final int _cursorIndexOfFreqPayment = CursorUtil.e(_cursor, "FreqPayment");
            final int _cursorIndexOfNoOfPayment = CursorUtil.e(_cursor, "NoofPayment");
            final int _cursorIndexOfFrequency = CursorUtil.e(_cursor, "Frequency");
            final int _cursorIndexOfInterest = CursorUtil.e(_cursor, "Interest");
            final int _cursorIndexOfLoanstatus = CursorUtil.e(_cursor, "loanstatus");
            final int _cursorIndexOfLoanstatusOur = CursorUtil.e(_cursor, "loanstatusOur");
            final int _cursorIndexOfSummaryBalance = CursorUtil.e(_cursor, "summaryBalance");
            final int _cursorIndexOfSummaryTotalIN = CursorUtil.e(_cursor, "summaryTotalIN");
            final int _cursorIndexOfSummaryTotalOUT = CursorUtil.e(_cursor, "summaryTotalOUT");
            final int _cursorIndexOfExtra1 = CursorUtil.e(_cursor, "extra1");
            final int _cursorIndexOfExtra2 = CursorUtil.e(_cursor, "extra2");
            final List<AppliedLoanItem> _result = new ArrayList<AppliedLoanItem>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final AppliedLoanItem _item;
                final int _tmpLoanid;
                // loanid is read as a primitive int with no isNull branch; every other column here
                // keeps NULL as null.
                _tmpLoanid = _cursor.getInt(_cursorIndexOfLoanid);
                final String _tmpDate;
                if (_cursor.isNull(_cursorIndexOfDate)) {
                    _tmpDate = null;
                } else {
                    _tmpDate = _cursor.getString(_cursorIndexOfDate);
                }
                final String _tmpOrganisation;
                if (_cursor.isNull(_cursorIndexOfOrganisation)) {
                    _tmpOrganisation = null;
                } else {
                    _tmpOrganisation = _cursor.getString(_cursorIndexOfOrganisation);
                }
                final String _tmpOrganisationLogo;
                if (_cursor.isNull(_cursorIndexOfOrganisationLogo)) {
                    _tmpOrganisationLogo = null;
                } else {
                    _tmpOrganisationLogo = _cursor.getString(_cursorIndexOfOrganisationLogo);
                }
                final String _tmpIP;
                if (_cursor.isNull(_cursorIndexOfIP)) {
                    _tmpIP = null;
                } else {
                    _tmpIP = _cursor.getString(_cursorIndexOfIP);
                }
                final String _tmpLoanCode;
                if (_cursor.isNull(_cursorIndexOfLoanCode)) {
                    _tmpLoanCode = null;
                } else {
                    _tmpLoanCode = _cursor.getString(_cursorIndexOfLoanCode);
                }
                final String _tmpAcountID;
                if (_cursor.isNull(_cursorIndexOfAcountID)) {
                    _tmpAcountID = null;
                } else {
                    _tmpAcountID = _cursor.getString(_cursorIndexOfAcountID);
                }
                final String _tmpGuarantor1ID;
                if (_cursor.isNull(_cursorIndexOfGuarantor1ID)) {
                    _tmpGuarantor1ID = null;
                } else {
                    _tmpGuarantor1ID = _cursor.getString(_cursorIndexOfGuarantor1ID);
                }
                final String _tmpGuarantor1Phone;
                if (_cursor.isNull(_cursorIndexOfGuarantor1Phone)) {
                    _tmpGuarantor1Phone = null;
                } else {
                    _tmpGuarantor1Phone = _cursor.getString(_cursorIndexOfGuarantor1Phone);
                }
                final String _tmpGuarantor1Firstname;
                if (_cursor.isNull(_cursorIndexOfGuarantor1Firstname)) {
                    _tmpGuarantor1Firstname = null;
                } else {
                    _tmpGuarantor1Firstname = _cursor.getString(_cursorIndexOfGuarantor1Firstname);
                }
                final String _tmpGuarantor1Surname;
                if (_cursor.isNull(_cursorIndexOfGuarantor1Surname)) {
                    _tmpGuarantor1Surname = null;
                } else {
                    _tmpGuarantor1Surname = _cursor.getString(_cursorIndexOfGuarantor1Surname);
                }
                final String _tmpGuarantor1Status;
                if (_cursor.isNull(_cursorIndexOfGuarantor1Status)) {
                    _tmpGuarantor1Status = null;
                } else {
                    _tmpGuarantor1Status = _cursor.getString(_cursorIndexOfGuarantor1Status);
                }
                final String _tmpGuarantor2ID;
                if (_cursor.isNull(_cursorIndexOfGuarantor2ID)) {
                    _tmpGuarantor2ID = null;
                } else {
                    _tmpGuarantor2ID = _cursor.getString(_cursorIndexOfGuarantor2ID);
                }
                final String _tmpGuarantor2Phone;
                if (_cursor.isNull(_cursorIndexOfGuarantor2Phone)) {
                    _tmpGuarantor2Phone = null;
                } else {
                    _tmpGuarantor2Phone = _cursor.getString(_cursorIndexOfGuarantor2Phone);
                }
                final String _tmpGuarantor2Firstname;
                if (_cursor.isNull(_cursorIndexOfGuarantor2Firstname)) {
                    _tmpGuarantor2Firstname = null;
                } else {
                    _tmpGuarantor2Firstname = _cursor.getString(_cursorIndexOfGuarantor2Firstname);
                }
                final String _tmpGuarantor2Surname;
                if (_cursor.isNull(_cursorIndexOfGuarantor2Surname)) {
                    _tmpGuarantor2Surname = null;
                } else {
                    _tmpGuarantor2Surname = _cursor.getString(_cursorIndexOfGuarantor2Surname);
                }
                final String _tmpGuarantor2Status;
                if (_cursor.isNull(_cursorIndexOfGuarantor2Status)) {
                    _tmpGuarantor2Status = null;
                } else {
                    _tmpGuarantor2Status = _cursor.getString(_cursorIndexOfGuarantor2Status);
                }
                final String _tmpPrincipalAmount;
                if (_cursor.isNull(_cursorIndexOfPrincipalAmount)) {
                    _tmpPrincipalAmount = null;
                } else {
                    _tmpPrincipalAmount = _cursor.getString(_cursorIndexOfPrincipalAmount);
                }
                final String _tmpInterestAmount;
                if (_cursor.isNull(_cursorIndexOfInterestAmount)) {
                    _tmpInterestAmount = null;
                } else {
                    _tmpInterestAmount = _cursor.getString(_cursorIndexOfInterestAmount);
                }
                final String _tmpTotalPayble;
                if (_cursor.isNull(_cursorIndexOfTotalPayble)) {
                    _tmpTotalPayble = null;
                } else {
                    _tmpTotalPayble = _cursor.getString(_cursorIndexOfTotalPayble);
                }
                final String _tmpFreqPayment;
                if (_cursor.isNull(_cursorIndexOfFreqPayment)) {
                    _tmpFreqPayment = null;
                } else {
                    _tmpFreqPayment = _cursor.getString(_cursorIndexOfFreqPayment);
                }
                final String _tmpNoOfPayment;
                if (_cursor.isNull(_cursorIndexOfNoOfPayment)) {
                    _tmpNoOfPayment = null;
                } else {
                    _tmpNoOfPayment = _cursor.getString(_cursorIndexOfNoOfPayment);
                }
                final String _tmpFrequency;
                if (_cursor.isNull(_cursorIndexOfFrequency)) {
                    _tmpFrequency = null;
                } else {
                    _tmpFrequency = _cursor.getString(_cursorIndexOfFrequency);
                }
                final String _tmpInterest;
                if (_cursor.isNull(_cursorIndexOfInterest)) {
                    _tmpInterest = null;
                } else {
                    _tmpInterest = _cursor.getString(_cursorIndexOfInterest);
                }
                final String _tmpLoanstatus;
                if (_cursor.isNull(_cursorIndexOfLoanstatus)) {
                    _tmpLoanstatus = null;
                } else {
                    _tmpLoanstatus = _cursor.getString(_cursorIndexOfLoanstatus);
                }
                final String _tmpLoanstatusOur;
                if (_cursor.isNull(_cursorIndexOfLoanstatusOur)) {
                    _tmpLoanstatusOur = null;
                } else {
                    _tmpLoanstatusOur = _cursor.getString(_cursorIndexOfLoanstatusOur);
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
                // Thirty-one arguments in LoanItem parameter order; most are Strings, so a swapped
                // pair compiles but puts values in the wrong fields.
                _item = new AppliedLoanItem(_tmpLoanid,_tmpDate,_tmpOrganisation,_tmpOrganisationLogo,_tmpIP,_tmpLoanCode,_tmpAcountID,_tmpGuarantor1ID,_tmpGuarantor1Phone,_tmpGuarantor1Firstname,_tmpGuarantor1Surname,_tmpGuarantor1Status,_tmpGuarantor2ID,_tmpGuarantor2Phone,_tmpGuarantor2Firstname,_tmpGuarantor2Surname,_tmpGuarantor2Status,_tmpPrincipalAmount,_tmpInterestAmount,_tmpTotalPayble,_tmpFreqPayment,_tmpNoOfPayment,_tmpFrequency,_tmpInterest,_tmpLoanstatus,_tmpLoanstatusOur,_tmpSummaryBalance,_tmpSummaryTotalIN,_tmpSummaryTotalOUT,_tmpExtra1,_tmpExtra2);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
    
    @Override
    public void insertAcademicYears(List<AcademicYear> academicYears) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            academicYearInserter.insert(academicYears);
            // Marking success must be the last step in the try; anything that throws after it
            // would still be committed.
            database.setTransactionSuccessful();
        } finally {
            // endTransaction sits in finally so the transaction is always closed, committing or
            // rolling back, even when the insert throws.
            database.endTransaction();
        }
    }
    
    @Override
    public void deleteUsersMerchants() {
        database.assertNotSuspendingTransaction();
        // The shared statement is acquired before the transaction and released only after
        // endTransaction, so it is returned to the pool on every path.
        final SupportSQLiteStatement _stmt = deleteAccountYearStatement.acquire();
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // Release comes after endTransaction, so the statement is not handed back while its
            // delete is still part of an open transaction.
            deleteAccountYearStatement.release(_stmt);
        }
    }
    
    @Override
    public List<SchoolChildItem> getChildrenBySchoolId(String schoolid) {
        // The school id is used as a LIKE pattern: "%" or "_" inside it widen the match, and a
        // null id binds NULL and matches no rows.
        final String _sql = "SELECT * FROM childs WHERE schoolid LIKE ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (schoolid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, schoolid);
        }
        
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfChildid = CursorUtil.e(_cursor, "childid");
            final int _cursorIndexOfDate = CursorUtil.e(_cursor, "date");
            final int _cursorIndexOfTime = CursorUtil.e(_cursor, "time");
            final int _cursorIndexOfEpsn = CursorUtil.e(_cursor, "epsn");
            final int _cursorIndexOfSurname = CursorUtil.e(_cursor, "surname");
            final int _cursorIndexOfOthername = CursorUtil.e(_cursor, "othername");
            final int _cursorIndexOfClassid = CursorUtil.e(_cursor, "classX");
            final int _cursorIndexOfAyear = CursorUtil.e(_cursor, "ayear");
            final int _cursorIndexOfEntryyear = CursorUtil.e(_cursor, "entryyear");
            final int _cursorIndexOfEntryclass = CursorUtil.e(_cursor, "entryclass");
            final int _cursorIndexOfEntryterm = CursorUtil.e(_cursor, "entryterm");
            final int _cursorIndexOfPhoto = CursorUtil.e(_cursor, "photo");
            final int _cursorIndexOfPhotoLocal = CursorUtil.e(_cursor, "photoLocal");
            final int _cursorIndexOfSchoolid = CursorUtil.e(_cursor, "schoolid");
            final int _cursorIndexOfSchoolcode = CursorUtil.e(_cursor, "schoolcode");
            final int _cursorIndexOfSchoolname = CursorUtil.e(_cursor, "schoolname");
            final int _cursorIndexOfExpected = CursorUtil.e(_cursor, "expected");
            final int _cursorIndexOfPaid = CursorUtil.e(_cursor, "paid");
            final int _cursorIndexOfBalance = CursorUtil.e(_cursor, "balance");
            final int _cursorIndexOfCurrency = CursorUtil.e(_cursor, "currency");
            final int _cursorIndexOfExtra1 = CursorUtil.e(_cursor, "extra1");
            final int _cursorIndexOfExtra2 = CursorUtil.e(_cursor, "extra2");
            final int _cursorIndexOfExtra3 = CursorUtil.e(_cursor, "extra3");
            final int _cursorIndexOfExtra4 = CursorUtil.e(_cursor, "extra4");
            final List<SchoolChildItem> _result = new ArrayList<SchoolChildItem>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final SchoolChildItem _item;
                final String _tmpChildid;
                if (_cursor.isNull(_cursorIndexOfChildid)) {
                    _tmpChildid = null;
                } else {
                    _tmpChildid = _cursor.getString(_cursorIndexOfChildid);
                }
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
                final String _tmpEpsn;
                if (_cursor.isNull(_cursorIndexOfEpsn)) {
                    _tmpEpsn = null;
                } else {
                    _tmpEpsn = _cursor.getString(_cursorIndexOfEpsn);
                }
                final String _tmpSurname;
                if (_cursor.isNull(_cursorIndexOfSurname)) {
                    _tmpSurname = null;
                } else {
                    _tmpSurname = _cursor.getString(_cursorIndexOfSurname);
                }
                final String _tmpOthername;
                if (_cursor.isNull(_cursorIndexOfOthername)) {
                    _tmpOthername = null;
                } else {
                    _tmpOthername = _cursor.getString(_cursorIndexOfOthername);
                }
                final String _tmpClassid;
                if (_cursor.isNull(_cursorIndexOfClassid)) {
                    _tmpClassid = null;
                } else {
                    _tmpClassid = _cursor.getString(_cursorIndexOfClassid);
                }
                final String _tmpAyear;
                if (_cursor.isNull(_cursorIndexOfAyear)) {
                    _tmpAyear = null;
                } else {
                    _tmpAyear = _cursor.getString(_cursorIndexOfAyear);
                }
                final String _tmpEntryyear;
                if (_cursor.isNull(_cursorIndexOfEntryyear)) {
                    _tmpEntryyear = null;
                } else {
                    _tmpEntryyear = _cursor.getString(_cursorIndexOfEntryyear);
                }
                final String _tmpEntryclass;
                if (_cursor.isNull(_cursorIndexOfEntryclass)) {
                    _tmpEntryclass = null;
                } else {
                    _tmpEntryclass = _cursor.getString(_cursorIndexOfEntryclass);
                }
                final String _tmpEntryterm;
                if (_cursor.isNull(_cursorIndexOfEntryterm)) {
                    _tmpEntryterm = null;
                } else {
                    _tmpEntryterm = _cursor.getString(_cursorIndexOfEntryterm);
                }
                final String _tmpPhoto;
                if (_cursor.isNull(_cursorIndexOfPhoto)) {
                    _tmpPhoto = null;
                } else {
                    _tmpPhoto = _cursor.getString(_cursorIndexOfPhoto);
                }
                final String _tmpPhotoLocal;
                if (_cursor.isNull(_cursorIndexOfPhotoLocal)) {
                    _tmpPhotoLocal = null;
                } else {
                    _tmpPhotoLocal = _cursor.getString(_cursorIndexOfPhotoLocal);
                }
                final String _tmpSchoolid;
                if (_cursor.isNull(_cursorIndexOfSchoolid)) {
                    _tmpSchoolid = null;
                } else {
                    _tmpSchoolid = _cursor.getString(_cursorIndexOfSchoolid);
                }
                final String _tmpSchoolcode;
                if (_cursor.isNull(_cursorIndexOfSchoolcode)) {
                    _tmpSchoolcode = null;
                } else {
                    _tmpSchoolcode = _cursor.getString(_cursorIndexOfSchoolcode);
                }
                final String _tmpSchoolname;
                if (_cursor.isNull(_cursorIndexOfSchoolname)) {
                    _tmpSchoolname = null;
                } else {
                    _tmpSchoolname = _cursor.getString(_cursorIndexOfSchoolname);
                }
                // expected and balance are nullable Integers, so a NULL column reaches
                // SchoolChildItem as null, not 0; paid is read as text.
                final Integer _tmpExpected;
                if (_cursor.isNull(_cursorIndexOfExpected)) {
                    _tmpExpected = null;
                } else {
                    _tmpExpected = _cursor.getInt(_cursorIndexOfExpected);
                }
                final String _tmpPaid;
                if (_cursor.isNull(_cursorIndexOfPaid)) {
                    _tmpPaid = null;
                } else {
                    _tmpPaid = _cursor.getString(_cursorIndexOfPaid);
                }
                final Integer _tmpBalance;
                if (_cursor.isNull(_cursorIndexOfBalance)) {
                    _tmpBalance = null;
                } else {
                    _tmpBalance = _cursor.getInt(_cursorIndexOfBalance);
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
                // SchoolChildItem takes these 24 values in order; "classX" is read into the class
                // id slot.
                _item = new SchoolChildItem(_tmpChildid,_tmpDate,_tmpTime,_tmpEpsn,_tmpSurname,_tmpOthername,_tmpClassid,_tmpAyear,_tmpEntryyear,_tmpEntryclass,_tmpEntryterm,_tmpPhoto,_tmpPhotoLocal,_tmpSchoolid,_tmpSchoolcode,_tmpSchoolname,_tmpExpected,_tmpPaid,_tmpBalance,_tmpCurrency,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpExtra4);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
    
    @Override
    public void deleteStatements() {
        database.assertNotSuspendingTransaction();
        // The delete and its commit run in their own transaction; if executeUpdateDelete throws,
        // nothing is removed.
        final SupportSQLiteStatement _stmt = deleteStatementsStatement.acquire();
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteStatementsStatement.release(_stmt);
        }
    }
    
    @Override
    public void insertUsersMerchants(List<UsersMerchant> users) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            usersMerchantInserter.insert(users);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
    
    @Override
    public void deleteCompulsoryOptionalFees() {
        database.assertNotSuspendingTransaction();
        // The statement is released in finally after the transaction ends, so repeated calls reuse
        // one compiled delete.
        final SupportSQLiteStatement _stmt = deleteCompulsoryFeesStatement.acquire();
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteCompulsoryFeesStatement.release(_stmt);
        }
    }
    
    @Override
    public void deleteAcademicYears() {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deleteAcademicYearsStatement.acquire();
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteAcademicYearsStatement.release(_stmt);
        }
    }
    
    @Override
    public void deleteUserCardTransactions() {
        database.assertNotSuspendingTransaction();
        // This clears rows through deleteAllCollectionStatements; the acquire, commit and release
        // order matches the other deletes.
        final SupportSQLiteStatement _stmt = deleteAllCollectionStatements.acquire();
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteAllCollectionStatements.release(_stmt);
        }
    }
    
    @Override
    public void insertCollectionStatements(List<CollectionStatement> collectionStatements) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            collectionStatementInserter.insert(collectionStatements);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
    
}
