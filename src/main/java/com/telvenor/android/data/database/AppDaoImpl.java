/*
 * Maps the app's model objects to and from a local SQLite database through Room, with one table
 * per model type. The constructor builds every statement holder up front: insert adapters that
 * write with INSERT OR REPLACE, delete and update adapters keyed on a table's id column, and
 * whole-table DELETE statements. Write methods wrap one adapter call or shared statement in a
 * database transaction that commits only when the call returns normally. Read methods take a
 * pooled query, bind their filter arguments and copy each cursor row into a new model object. They
 * then close the cursor and release the query in a finally block, and every instance method first
 * asserts it is not running inside a suspending transaction.
 */
package com.telvenor.android.data.database;

import java.util.Collections;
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
import com.telvenor.android.model.AdminTextItem;
import com.telvenor.android.model.AppliedLoanItem;
import com.telvenor.android.model.BatchItem;
import com.telvenor.android.model.CardTransaction;
import com.telvenor.android.model.ChildPaymentStatement;
import com.telvenor.android.model.CollectionItem;
import com.telvenor.android.model.CollectionPaymentLogItem;
import com.telvenor.android.model.CollectionStatement;
import com.telvenor.android.model.CompulsoryOptionalFee;
import com.telvenor.android.model.CountryItem;
import com.telvenor.android.model.DepositAlert;
import com.telvenor.android.model.FaqModel;
import com.telvenor.android.model.GrandStatement;
import com.telvenor.android.model.JobItem;
import com.telvenor.android.model.KopratifBankInfoLodgement;
import com.telvenor.android.model.Loan;
import com.telvenor.android.model.LoanStatement;
import com.telvenor.android.model.LoansPaymentLogItem;
import com.telvenor.android.model.MyKopratif;
import com.telvenor.android.model.PaymentLog;
import com.telvenor.android.model.QrItem;
import com.telvenor.android.model.SavingAccount;
import com.telvenor.android.model.SavingsItem;
import com.telvenor.android.model.SavingsStatement;
import com.telvenor.android.model.SchoolChildItem;
import com.telvenor.android.model.SchoolItem;
import com.telvenor.android.model.StateItem;
import com.telvenor.android.model.UserCardItem;
import com.telvenor.android.model.UsersMerchant;
import com.telvenor.android.model.VendorItem;
import com.telvenor.android.model.VendorProduct;
import java.util.ArrayList;
import java.util.List;


// Room DAO implementation: insert, update and delete adapters and shared
// delete statements for the app's tables.
public final class AppDaoImpl implements AppDao {
  /**
   * One converter instance is shared by the faqs insert adapter and getFaqs. The text it produces
   * for the image and file lists on the way in is therefore the text the same instance parses back
   * into lists on the way out.
   */
  private final StringListConverter __converter = new StringListConverter();

  /**
   * The Room database behind every adapter, shared statement and query in this class. The write
   * methods open and end their transactions on it, and the read methods run their cursors through
   * it; nothing here opens or closes the database itself.
   */
  private final RoomDatabase __db;

  /**
   * Insert adapter for the jobs table. Like every insertion adapter here, it holds one compiled
   * INSERT OR REPLACE statement that is bound and executed again for each element when given a
   * list.
   */
  private final EntityInsertionAdapter<JobItem> __insertionAdapterOfJobItem;

  /**
   * Insert adapter for the batches table, binding four text fields of a BatchItem in column order,
   * with SQL NULL for any field whose getter returns null.
   */
  private final EntityInsertionAdapter<BatchItem> __insertionAdapterOfBatchItem;

  /**
   * Insert adapter for the qrs table. All six QrItem fields, including the image and link fields,
   * are bound as text or NULL.
   */
  private final EntityInsertionAdapter<QrItem> __insertionAdapterOfQrItem;

  /**
   * Insert adapter for the states table, used by insertStates. The id goes in as an integer and
   * the name and two extra columns as text.
   */
  private final EntityInsertionAdapter<StateItem> __insertionAdapterOfStateItem;

  /**
   * Insert adapter for mykopratif, used by insertMykopratifs. A row whose key matches one already
   * stored replaces it instead of adding a duplicate, because the SQL is INSERT OR REPLACE.
   */
  private final EntityInsertionAdapter<MyKopratif> __insertionAdapterOfMyKopratif;

  /**
   * Insert adapter for the savings table. It writes the same sixteen columns that getSavings reads
   * back and that the savings update adapter rewrites.
   */
  private final EntityInsertionAdapter<SavingsItem> __insertionAdapterOfSavingsItem;

  /**
   * Insert adapter for the statements table, used by insertStatements. It stores the nullable
   * isFirst flag as 1, 0 or NULL.
   */
  private final EntityInsertionAdapter<SavingsStatement> __insertionAdapterOfSavingsStatement;

  /**
   * Insert adapter for paymentlog, used by insertPaymentLogs. Each row carries the savingid that
   * getPaymentLogsBySavingId later filters on.
   */
  private final EntityInsertionAdapter<PaymentLog> __insertionAdapterOfPaymentLog;

  /**
   * Insert adapter for loans. It writes the seventeen columns that getLoans reads back and that
   * updateLoan rewrites.
   */
  private final EntityInsertionAdapter<Loan> __insertionAdapterOfLoan;

  /**
   * Insert adapter for loansstatement, used by insertLoanStatements. Its layout matches the
   * savings statements apart from the loanid link column.
   */
  private final EntityInsertionAdapter<LoanStatement> __insertionAdapterOfLoanStatement;

  /**
   * Insert adapter for loanspaymentlog, used by insertLoanPaymentLogs. The loanid it writes is the
   * column getLoanPaymentLogs filters on.
   */
  private final EntityInsertionAdapter<LoansPaymentLogItem> __insertionAdapterOfLoansPaymentLogItem;

  /**
   * Insert adapter for collections. It uses the same sixteen-column layout that updateCollection
   * rewrites and that getCollections and getCollectionsByStatus read.
   */
  private final EntityInsertionAdapter<CollectionItem> __insertionAdapterOfCollectionItem;

  /**
   * Insert adapter for collectionsstatement, used by insertCollectionStatements.
   */
  private final EntityInsertionAdapter<CollectionStatement> __insertionAdapterOfCollectionStatement;

  /**
   * Insert adapter for collectionspaymentlog, used by insertCollectionPaymentLogs. Its id
   * placeholder is wrapped in nullif, so an id of 0 is stored as NULL.
   */
  private final EntityInsertionAdapter<CollectionPaymentLogItem> __insertionAdapterOfCollectionPaymentLogItem;

  /**
   * Insert adapter for admintext, binding an integer id with a text name and description.
   */
  private final EntityInsertionAdapter<AdminTextItem> __insertionAdapterOfAdminTextItem;

  /**
   * Insert adapter for savingaccounts, used by insertRecords. It stores a numeric Balance, unlike
   * the text Balance column of the savings table.
   */
  private final EntityInsertionAdapter<SavingAccount> __insertionAdapterOfSavingAccount;

  /**
   * Insert adapter for appliedloans, used by insertAppliedLoans. It binds thirty-one columns, each
   * at the position it holds in the column list.
   */
  private final EntityInsertionAdapter<AppliedLoanItem> __insertionAdapterOfAppliedLoanItem;

  /**
   * Insert adapter for faqs, used by insertFaqs. The two list fields pass through __converter
   * before binding, so they are stored as single text values.
   */
  private final EntityInsertionAdapter<FaqModel> __insertionAdapterOfFaqModel;

  /**
   * Insert adapter for mykopratifbankinfo, used by insertMykopratifBankInfos.
   */
  private final EntityInsertionAdapter<KopratifBankInfoLodgement> __insertionAdapterOfKopratifBankInfoLodgement;

  /**
   * Insert adapter for country, used by insertCountries.
   */
  private final EntityInsertionAdapter<CountryItem> __insertionAdapterOfCountryItem;

  /**
   * Insert adapter for depositalert, used by insertDepositAlerts. It writes the nineteen columns
   * that both deposit alert readers expect.
   */
  private final EntityInsertionAdapter<DepositAlert> __insertionAdapterOfDepositAlert;

  /**
   * Insert adapter for usersmerchant, used by insertUsersMerchants.
   */
  private final EntityInsertionAdapter<UsersMerchant> __insertionAdapterOfUsersMerchant;

  /**
   * Insert adapter for usercard, used by insertUserCards. All twenty-four columns are bound as
   * text.
   */
  private final EntityInsertionAdapter<UserCardItem> __insertionAdapterOfUserCardItem;

  /**
   * Insert adapter for usercardtransaction, used by insertUserCardTransactions.
   */
  private final EntityInsertionAdapter<CardTransaction> __insertionAdapterOfCardTransaction;

  /**
   * Insert adapter for vendors, used by insertVendors.
   */
  private final EntityInsertionAdapter<VendorItem> __insertionAdapterOfVendorItem;

  /**
   * Insert adapter for schools, used by insertSchools.
   */
  private final EntityInsertionAdapter<SchoolItem> __insertionAdapterOfSchoolItem;

  /**
   * Insert adapter for childs, used by insertChildren.
   */
  private final EntityInsertionAdapter<SchoolChildItem> __insertionAdapterOfSchoolChildItem;

  /**
   * Insert adapter for childstatement, used by insertChildStatements. Its isFirst flag is a
   * primitive, so it is never written as NULL.
   */
  private final EntityInsertionAdapter<ChildPaymentStatement> __insertionAdapterOfChildPaymentStatement;

  /**
   * Insert adapter for compulsoryoptionalfee, used by insertCompulsoryOptionalFees.
   */
  private final EntityInsertionAdapter<CompulsoryOptionalFee> __insertionAdapterOfCompulsoryOptionalFee;

  /**
   * Insert adapter for ayear, used by insertAcademicYears.
   */
  private final EntityInsertionAdapter<AcademicYear> __insertionAdapterOfAcademicYear;

  /**
   * Insert adapter for grandstatement, used by insertGrandStatements. Like the collection payment
   * log adapter, it turns an id of 0 into NULL.
   */
  private final EntityInsertionAdapter<GrandStatement> __insertionAdapterOfGrandStatement;

  /**
   * Insert adapter for products, used by insertProducts.
   */
  private final EntityInsertionAdapter<VendorProduct> __insertionAdapterOfVendorProduct;

  /**
   * Deletes the single mykopratif row whose GRefID equals the passed object's. deleteMykopratif
   * runs it, and no other field of the object is read.
   */
  private final EntityDeletionOrUpdateAdapter<MyKopratif> __deletionAdapterOfMyKopratif;

  /**
   * Deletes one savings row matched on savingid, taken from SavingsItem.getSavingId.
   */
  private final EntityDeletionOrUpdateAdapter<SavingsItem> __deletionAdapterOfSavingsItem;

  /**
   * Deletes one loans row matched on loanid.
   */
  private final EntityDeletionOrUpdateAdapter<Loan> __deletionAdapterOfLoan;

  /**
   * Deletes one collections row matched on collectionid.
   */
  private final EntityDeletionOrUpdateAdapter<CollectionItem> __deletionAdapterOfCollectionItem;

  /**
   * Deletes one country row matched on id. deleteCountry runs it.
   */
  private final EntityDeletionOrUpdateAdapter<CountryItem> __deletionAdapterOfCountryItem;

  /**
   * Rewrites every column of the savings row whose savingid matches the object's. updateSaving
   * runs it.
   */
  private final EntityDeletionOrUpdateAdapter<SavingsItem> __updateAdapterOfSavingsItem;

  /**
   * Rewrites every column of the loans row whose loanid matches. updateLoan runs it.
   */
  private final EntityDeletionOrUpdateAdapter<Loan> __updateAdapterOfLoan;

  /**
   * Rewrites every column of the collections row whose collectionid matches. updateCollection runs
   * it.
   */
  private final EntityDeletionOrUpdateAdapter<CollectionItem> __updateAdapterOfCollectionItem;

  /**
   * Rewrites every column of the appliedloans row whose loanid matches the object's.
   */
  private final EntityDeletionOrUpdateAdapter<AppliedLoanItem> __updateAdapterOfAppliedLoanItem;

  /**
   * Whole-table DELETE for mykopratif, run by deleteAllMykopratif. Unlike the deletion adapter
   * above, it binds nothing and removes every row.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteMyKopratif;

  /**
   * Whole-table DELETE for savings, run by deleteSavings.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteSavings;

  /**
   * Whole-table DELETE for the statements table that holds savings statements, run by
   * deleteStatements.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteSavingsStatements;

  /**
   * Whole-table DELETE for paymentlog, run by deletePaymentLogs.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeletePaymentLog;

  /**
   * Whole-table DELETE for loans, run by deleteLoans.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteLoans;

  /**
   * Whole-table DELETE for loansstatement, run by deleteLoanStatements.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllLoanStatements;

  /**
   * Whole-table DELETE for loanspaymentlog, run by deleteLoanPaymentLogs.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteLoansPaymentLog;

  /**
   * Whole-table DELETE for collections, run by deleteCollections.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteCollections;

  /**
   * Whole-table DELETE for collectionsstatement, run by deleteCollectionStatements.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCollectionStatements;

  /**
   * Whole-table DELETE for collectionspaymentlog, run by deleteCollectionPaymentLogs.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteCollectionPaymentLog;

  /**
   * Whole-table DELETE for savingaccounts, run by deleteSavingAccounts.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteSavingAccounts;

  /**
   * Whole-table DELETE for appliedloans, run by deleteAppliedLoans.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAppliedLoans;

  /**
   * Whole-table DELETE for the mykopratifbankinfo table, run by deleteMykopratifBankInfo.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteBankInfoLodgements;

  /**
   * Whole-table DELETE for depositalert, run by deleteDepositAlerts.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteDepositAlerts;

  /**
   * Whole-table DELETE for usersmerchant, run by deleteUsersMerchants.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteUserMerchants;

  /**
   * Whole-table DELETE for usercard, run by deleteUserCards.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteUserCards;

  /**
   * Whole-table DELETE for usercardtransaction, run by deleteUserCardTransactions.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllUserCardTransactions;

  /**
   * Whole-table DELETE for vendors, run by deleteVendors.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllVendors;

  /**
   * Whole-table DELETE for schools, run by deleteSchools.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllSchools;

  /**
   * Whole-table DELETE for the childs table, run by deleteChildren.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllStudents;

  /**
   * Whole-table DELETE for childstatement, run by deleteChildStatements.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllChildStatement;

  /**
   * Whole-table DELETE for compulsoryoptionalfee, run by deleteCompulsoryOptionalFees.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCompulsoryFees;

  /**
   * Whole-table DELETE for ayear, run by deleteAcademicYears.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAcademicYears;

  /**
   * Whole-table DELETE for grandstatement, run by deleteGrandStatements.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteGrandStatement;

  /**
   * Whole-table DELETE for products, run by deleteProducts.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteProducts;

  /**
   * Whole-table DELETE for states, run by deleteStates.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteStates;

  /**
   * Builds every adapter and shared statement against the one database passed in. Each anonymous
   * class only supplies its SQL text and binding code here; Room compiles the statement when it is
   * first acquired, so the constructor itself runs no SQL.
   */
  public AppDaoImpl(RoomDatabase __db) {
    // Stored before the adapters are built. Each adapter also receives the same database, and the
    // DAO methods reach the database through this field to open transactions and run queries.
    this.__db = __db;
    // The jobs adapter binds every field as text. There is no integer key here, so which stored
    // row OR REPLACE displaces depends on the key the jobs table declares.
    this.__insertionAdapterOfJobItem = new EntityInsertionAdapter<JobItem>(__db) {
      @Override
      public String createQuery() {
        // Placeholders are numbered 1 to 5 in the order of the column list, and bind must use the
        // same numbers. Swapping one side without the other writes values into the wrong columns
        // without any error.
        return "INSERT OR REPLACE INTO `jobs` (`job_ref`,`date`,`org_code`,`org_name`,`qty`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, JobItem value) {
        // bindString does not accept null, so each nullable field is checked first and written as
        // SQL NULL when its getter returns null. The same check repeats for every text column in
        // every adapter below.
        if (value.getJobRef() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getJobRef());
        }
        if (value.getDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDate());
        }
        if (value.getOrgCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOrgCode());
        }
        if (value.getOrgName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOrgName());
        }
        // qty is bound with bindString like the other job fields, so it is stored as whatever text
        // the getter returns.
        if (value.getQty() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getQty());
        }
      }
    };
    // Same shape as the jobs adapter: four text placeholders bound in column order, with NULL for
    // any null getter.
    this.__insertionAdapterOfBatchItem = new EntityInsertionAdapter<BatchItem>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `batches` (`job_batch_id`,`job_batch_code`,`job_ref_code`,`job_status`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BatchItem value) {
        // The batch id is a text value here, not a number, so it goes through the same null check
        // as the other fields.
        if (value.getJobBatchId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getJobBatchId());
        }
        if (value.getJobBatchCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getJobBatchCode());
        }
        if (value.getJobRefCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getJobRefCode());
        }
        if (value.getJobStatus() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getJobStatus());
        }
      }
    };
    // The qrs adapter binds six text values in column order, including the link and the image
    // field, with NULL standing in for any null.
    this.__insertionAdapterOfQrItem = new EntityInsertionAdapter<QrItem>(__db) {
      @Override
      public String createQuery() {
        // qr_image and qr_gen are written with bindString like the other four columns, so this
        // table receives them only in text form.
        return "INSERT OR REPLACE INTO `qrs` (`qr_code`,`qr_batch_id`,`pl_link`,`qr_image`,`qr_gen`,`qr_status`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QrItem value) {
        if (value.getQrCode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getQrCode());
        }
        if (value.getQrBatchId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getQrBatchId());
        }
        if (value.getPlLink() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPlLink());
        }
        if (value.getQrImage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getQrImage());
        }
        if (value.getQrGen() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getQrGen());
        }
        if (value.getQrStatus() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getQrStatus());
        }
      }
    };
    // The states adapter binds the id as an integer with bindLong and the name and two extra
    // fields as text or NULL.
    this.__insertionAdapterOfStateItem = new EntityInsertionAdapter<StateItem>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `states` (`id`,`name`,`extra1`,`extra2`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StateItem value) {
        // getStateId is bound without a null check, unlike the three text fields that follow it.
        stmt.bindLong(1, value.getStateId());
        if (value.getStateTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getStateTitle());
        }
        if (value.getExtra1() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getExtra1());
        }
        if (value.getExtra2() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getExtra2());
        }
      }
    };
    // The mykopratif adapter fills thirteen columns; its first value, GRefID, is the key that the
    // matching deletion adapter uses.
    this.__insertionAdapterOfMyKopratif = new EntityInsertionAdapter<MyKopratif>(__db) {
      @Override
      public String createQuery() {
        // Thirteen placeholders, one per listed column. An object whose GRefID already exists in
        // the table replaces that row under OR REPLACE instead of being added again.
        return "INSERT OR REPLACE INTO `mykopratif` (`GRefID`,`Date`,`Time`,`AccountID`,`OrganisationID`,`OrganisationName`,`OrganisationLogo`,`JoinDate`,`qr_code`,`qrdate`,`qrip`,`extra1`,`extra2`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MyKopratif value) {
        // GRefID goes in as an integer from getGRefId with no null check; getMykopratif reads it
        // back with getInt and hands it to setGRefId.
        stmt.bindLong(1, value.getGRefId());
        if (value.getDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDate());
        }
        if (value.getTime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTime());
        }
        if (value.getAccountId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAccountId());
        }
        if (value.getOrganisationId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getOrganisationId());
        }
        if (value.getOrganisationName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOrganisationName());
        }
        if (value.getOrganisationLogo() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getOrganisationLogo());
        }
        if (value.getJoinDate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getJoinDate());
        }
        if (value.getQrCode() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getQrCode());
        }
        if (value.getQrDate() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getQrDate());
        }
        if (value.getQrIp() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getQrIp());
        }
        // The extra1 column is filled from getLoansCondition, and getMykopratif reads extra1 back
        // through setLoansCondition. The value therefore round-trips under that name while the
        // column keeps its generic name.
        if (value.getLoansCondition() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLoansCondition());
        }
        if (value.getExtra2() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getExtra2());
        }
      }
    };
    // The savings adapter fills sixteen columns with savingid first; the delete and update
    // adapters for savings match on the same key.
    this.__insertionAdapterOfSavingsItem = new EntityInsertionAdapter<SavingsItem>(__db) {
      @Override
      public String createQuery() {
        // Amounts, balances and the summary totals are all bound as text here, so their format is
        // whatever the model strings carry, with nothing parsed or rounded on the way in.
        return "INSERT OR REPLACE INTO `savings` (`savingid`,`CreateDate`,`StartDate`,`OrganisationID`,`OrganisationName`,`OrganisationLogo`,`SavingsREF`,`Frequency`,`Amount`,`Balance`,`status`,`summaryBalance`,`summaryTotalIN`,`summaryTotalOUT`,`extra1`,`extra2`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SavingsItem value) {
        // savingid is bound as an integer with no null check; the savings delete and update
        // adapters match rows on this value.
        stmt.bindLong(1, value.getSavingId());
        if (value.getCreateDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCreateDate());
        }
        if (value.getStartDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStartDate());
        }
        if (value.getOrganisationId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOrganisationId());
        }
        if (value.getOrganisationName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getOrganisationName());
        }
        if (value.getOrganisationLogo() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOrganisationLogo());
        }
        if (value.getSavingsRef() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSavingsRef());
        }
        if (value.getFrequency() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFrequency());
        }
        if (value.getAmount() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAmount());
        }
        if (value.getBalance() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getBalance());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getStatus());
        }
        if (value.getSummaryBalance() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSummaryBalance());
        }
        if (value.getSummaryTotalIn() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getSummaryTotalIn());
        }
        if (value.getSummaryTotalOut() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getSummaryTotalOut());
        }
        if (value.getExtra1() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getExtra1());
        }
        if (value.getExtra2() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getExtra2());
        }
      }
    };
    // The savings statements adapter writes fifteen columns per statement, linking each row to its
    // saving through savingid.
    this.__insertionAdapterOfSavingsStatement = new EntityInsertionAdapter<SavingsStatement>(__db) {
      @Override
      public String createQuery() {
        // `By` and `IN` are SQL keywords as well as column names here, and the backticks around
        // every name in the list are what let them be used as columns.
        return "INSERT OR REPLACE INTO `statements` (`TransectionCode`,`savingid`,`Date`,`Time`,`TransectionDate`,`IP`,`AccountingYear`,`By`,`Description`,`Member`,`IN`,`OUT`,`extra1`,`extra2`,`isFirst`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SavingsStatement value) {
        if (value.getTransectionCode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTransectionCode());
        }
        // savingid links each statement row to a savings row; getStatementsBySavingId filters on
        // this column.
        stmt.bindLong(2, value.getSavingId());
        if (value.getDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDate());
        }
        if (value.getTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTime());
        }
        if (value.getTransectionDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTransectionDate());
        }
        if (value.getIp() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getIp());
        }
        if (value.getAccountingYear() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAccountingYear());
        }
        // The `By` column is filled from getRecordedBy, so the column name and the getter name
        // differ.
        if (value.getRecordedBy() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getRecordedBy());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDescription());
        }
        if (value.getMember() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getMember());
        }
        if (value.getInAmount() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getInAmount());
        }
        if (value.getOutAmount() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getOutAmount());
        }
        if (value.getExtra1() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getExtra1());
        }
        if (value.getExtra2() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getExtra2());
        }
        // isFirst is a nullable Boolean, so it is first turned into a nullable Integer: null stays
        // null, true becomes 1, false becomes 0. getStatementsBySavingId reverses this, reading
        // NULL as null and any nonzero number as true.
        final Integer _tmp;
        if (value.isFirst() == null) {
          _tmp = null;
        } else {
          _tmp = value.isFirst() ? 1 : 0;
        }
        // Only after the conversion is the value bound, as NULL or as a long, so the column never
        // receives anything but NULL, 0 or 1 from this adapter.
        if (_tmp == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp);
        }
      }
    };
    // The paymentlog adapter writes four columns: the date, the saving it belongs to, the payment
    // text and a numeric status.
    this.__insertionAdapterOfPaymentLog = new EntityInsertionAdapter<PaymentLog>(__db) {
      @Override
      public String createQuery() {
        // No id column is listed, so whether OR REPLACE displaces an existing row depends on the
        // key the paymentlog table itself declares.
        return "INSERT OR REPLACE INTO `paymentlog` (`Date`,`savingid`,`Payment`,`Status`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PaymentLog value) {
        if (value.getDate() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDate());
        }
        // savingid ties the log entry to a savings row and is what getPaymentLogsBySavingId
        // filters on; it is bound without a null check.
        stmt.bindLong(2, value.getSavingId());
        if (value.getPayment() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPayment());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(4);
        } else {
          // Status is a nullable Integer bound as a number with bindLong, which is why the readers
          // fetch it with getInt and not getString.
          stmt.bindLong(4, value.getStatus());
        }
      }
    };
    // The loans adapter fills seventeen columns starting with loanid, the key the loan delete and
    // update adapters share.
    this.__insertionAdapterOfLoan = new EntityInsertionAdapter<Loan>(__db) {
      @Override
      public String createQuery() {
        // Seventeen placeholders. Compared with savings, loans add an EndDate column and name
        // their status column loanstatus.
        return "INSERT OR REPLACE INTO `loans` (`loanid`,`CreateDate`,`StartDate`,`EndDate`,`OrganisationID`,`OrganisationName`,`OrganisationLogo`,`LoanCode`,`Frequency`,`Amount`,`Balance`,`loanstatus`,`summaryBalance`,`summaryTotalIN`,`summaryTotalOUT`,`extra1`,`extra2`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Loan value) {
        // loanid is bound first as an integer and is the key the loan delete and update adapters
        // match on.
        stmt.bindLong(1, value.getLoanId());
        if (value.getCreateDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCreateDate());
        }
        if (value.getStartDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStartDate());
        }
        if (value.getEndDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEndDate());
        }
        if (value.getOrganisationId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getOrganisationId());
        }
        if (value.getOrganisationName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOrganisationName());
        }
        if (value.getOrganisationLogo() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getOrganisationLogo());
        }
        if (value.getLoanCode() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLoanCode());
        }
        if (value.getFrequency() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getFrequency());
        }
        if (value.getAmount() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAmount());
        }
        if (value.getBalance() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getBalance());
        }
        if (value.getLoanStatus() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLoanStatus());
        }
        if (value.getSummaryBalance() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getSummaryBalance());
        }
        if (value.getSummaryTotalIn() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getSummaryTotalIn());
        }
        if (value.getSummaryTotalOut() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getSummaryTotalOut());
        }
        if (value.getExtra1() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getExtra1());
        }
        if (value.getExtra2() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getExtra2());
        }
      }
    };
    // The loan statements adapter writes fifteen columns with the same layout as the savings
    // statements, except that each row links to a loan.
    this.__insertionAdapterOfLoanStatement = new EntityInsertionAdapter<LoanStatement>(__db) {
      @Override
      public String createQuery() {
        // The column list matches the savings statements table except for loanid in second place;
        // placeholder numbers follow this list.
        return "INSERT OR REPLACE INTO `loansstatement` (`TransectionCode`,`loanid`,`Date`,`Time`,`TransectionDate`,`IP`,`AccountingYear`,`By`,`Description`,`Member`,`IN`,`OUT`,`extra1`,`extra2`,`isFirst`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LoanStatement value) {
        if (value.getTransactionCode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTransactionCode());
        }
        // loanid links the statement to a loan and is what getLoanStatements filters on.
        stmt.bindLong(2, value.getLoanId());
        if (value.getDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDate());
        }
        if (value.getTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTime());
        }
        if (value.getTransactionDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTransactionDate());
        }
        if (value.getIp() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getIp());
        }
        if (value.getAccountingYear() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAccountingYear());
        }
        // The `By` column is filled from getCreatedBy here, while the savings and collection
        // statement adapters fill the same column from getRecordedBy.
        if (value.getCreatedBy() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCreatedBy());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDescription());
        }
        if (value.getMember() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getMember());
        }
        // The IN and OUT columns take getCashIn and getCashOut, both bound as text.
        if (value.getCashIn() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCashIn());
        }
        if (value.getCashOut() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCashOut());
        }
        if (value.getExtra1() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getExtra1());
        }
        if (value.getExtra2() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getExtra2());
        }
        // Same tri-state encoding as the savings statements: a null Boolean writes NULL, otherwise
        // 1 for true and 0 for false.
        final Integer _tmp;
        if (value.isFirst() == null) {
          _tmp = null;
        } else {
          _tmp = value.isFirst() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp);
        }
      }
    };
    // The loan payment log adapter writes date, loanid, payment text and a numeric status for each
    // entry.
    this.__insertionAdapterOfLoansPaymentLogItem = new EntityInsertionAdapter<LoansPaymentLogItem>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `loanspaymentlog` (`Date`,`loanid`,`Payment`,`Status`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LoansPaymentLogItem value) {
        if (value.getDate() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDate());
        }
        // loanid is bound without a null check and is the column getLoanPaymentLogs filters on.
        stmt.bindLong(2, value.getLoanId());
        if (value.getPayment() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPayment());
        }
        // A null Status is written as NULL; otherwise the number is bound with bindLong, matching
        // the getInt read in getLoanPaymentLogs.
        if (value.getStatus() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getStatus());
        }
      }
    };
    // The collections adapter writes sixteen columns, mirroring savings but with CollectionREF and
    // collectionstatus where savings has SavingsREF and status.
    this.__insertionAdapterOfCollectionItem = new EntityInsertionAdapter<CollectionItem>(__db) {
      @Override
      public String createQuery() {
        // Placeholders follow this column list; the collections update adapter repeats the same
        // order and adds a seventeenth for the WHERE key.
        return "INSERT OR REPLACE INTO `collections` (`collectionid`,`CreateDate`,`StartDate`,`OrganisationID`,`OrganisationName`,`OrganisationLogo`,`CollectionREF`,`Frequency`,`Amount`,`Balance`,`collectionstatus`,`summaryBalance`,`summaryTotalIN`,`summaryTotalOUT`,`extra1`,`extra2`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CollectionItem value) {
        // collectionid is bound first as an integer; the collection delete and update adapters
        // match on it.
        stmt.bindLong(1, value.getCollectionId());
        if (value.getCreateDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCreateDate());
        }
        if (value.getStartDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStartDate());
        }
        if (value.getOrganisationId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOrganisationId());
        }
        if (value.getOrganisationName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getOrganisationName());
        }
        if (value.getOrganisationLogo() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOrganisationLogo());
        }
        if (value.getCollectionRef() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCollectionRef());
        }
        if (value.getFrequency() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFrequency());
        }
        if (value.getAmount() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAmount());
        }
        if (value.getBalance() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getBalance());
        }
        // getStatus feeds the collectionstatus column, which getCollectionsByStatus later filters
        // with LIKE.
        if (value.getStatus() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getStatus());
        }
        if (value.getSummaryBalance() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSummaryBalance());
        }
        if (value.getSummaryTotalIn() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getSummaryTotalIn());
        }
        if (value.getSummaryTotalOut() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getSummaryTotalOut());
        }
        if (value.getExtra1() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getExtra1());
        }
        if (value.getExtra2() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getExtra2());
        }
      }
    };
    // The collection statements adapter writes fifteen columns per statement, linked to a
    // collection through collectionid.
    this.__insertionAdapterOfCollectionStatement = new EntityInsertionAdapter<CollectionStatement>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `collectionsstatement` (`TransectionCode`,`collectionid`,`Date`,`Time`,`TransectionDate`,`IP`,`AccountingYear`,`By`,`Description`,`Member`,`IN`,`OUT`,`extra1`,`extra2`,`isFirst`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CollectionStatement value) {
        if (value.getTransactionCode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTransactionCode());
        }
        // collectionid links the statement to a collection; getCollectionStatements filters on it.
        stmt.bindLong(2, value.getCollectionId());
        if (value.getDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDate());
        }
        if (value.getTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTime());
        }
        if (value.getTransactionDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTransactionDate());
        }
        if (value.getIp() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getIp());
        }
        if (value.getAccountingYear() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAccountingYear());
        }
        if (value.getRecordedBy() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getRecordedBy());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDescription());
        }
        if (value.getMember() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getMember());
        }
        // The IN and OUT columns come from getAmountIn and getAmountOut here, bound as text like
        // in the other statement adapters.
        if (value.getAmountIn() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAmountIn());
        }
        if (value.getAmountOut() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAmountOut());
        }
        // This model names its spare fields ExtraOne and ExtraTwo, but they fill the same extra1
        // and extra2 columns as the other statement tables.
        if (value.getExtraOne() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getExtraOne());
        }
        if (value.getExtraTwo() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getExtraTwo());
        }
        // Same tri-state isFirst encoding as the other statement adapters: null becomes NULL, true
        // becomes 1 and false becomes 0.
        final Integer _tmp;
        if (value.isFirst() == null) {
          _tmp = null;
        } else {
          _tmp = value.isFirst() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp);
        }
      }
    };
    // The collection payment log adapter writes five columns, with an id first whose value 0 is
    // treated specially by the SQL.
    this.__insertionAdapterOfCollectionPaymentLogItem = new EntityInsertionAdapter<CollectionPaymentLogItem>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a bound id of 0 into NULL before the insert; for an integer primary
        // key, SQLite then picks the next row id itself. An id of 7 is kept as 7, and OR REPLACE
        // then overwrites any row that already has it.
        return "INSERT OR REPLACE INTO `collectionspaymentlog` (`id`,`Date`,`collectionid`,`Payment`,`Status`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CollectionPaymentLogItem value) {
        // getId is bound with bindLong and no null check; the nullif in the SQL, not this code, is
        // what treats 0 as no id.
        stmt.bindLong(1, value.getId());
        if (value.getDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDate());
        }
        // collectionid ties the entry to a collection and is what getCollectionPaymentLogs filters
        // on.
        stmt.bindLong(3, value.getCollectionId());
        if (value.getPayment() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPayment());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getStatus());
        }
      }
    };
    // The admintext adapter stores an integer id with a text name and description.
    this.__insertionAdapterOfAdminTextItem = new EntityInsertionAdapter<AdminTextItem>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `admintext` (`id`,`name`,`description`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AdminTextItem value) {
        // The id is bound as an integer without a null check; name and description fall back to
        // NULL.
        stmt.bindLong(1, value.getTextId());
        if (value.getTextName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTextName());
        }
        if (value.getTextDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTextDescription());
        }
      }
    };
    // The saving accounts adapter writes five columns: savingid, the reference, the organisation
    // name and id, and a numeric Balance.
    this.__insertionAdapterOfSavingAccount = new EntityInsertionAdapter<SavingAccount>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `savingaccounts` (`savingid`,`SavingsREF`,`Organisation`,`OrganisationID`,`Balance`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SavingAccount value) {
        // savingid is bound first as an integer with no null check.
        stmt.bindLong(1, value.getSavingId());
        if (value.getSavingsRef() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSavingsRef());
        }
        if (value.getOrganisation() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOrganisation());
        }
        if (value.getOrganisationId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOrganisationId());
        }
        // Balance here is a nullable number bound with bindLong, unlike the text Balance column of
        // the savings table.
        if (value.getBalance() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getBalance());
        }
      }
    };
    // The applied loans adapter writes thirty-one columns, all text except the integer loanid that
    // leads the list.
    this.__insertionAdapterOfAppliedLoanItem = new EntityInsertionAdapter<AppliedLoanItem>(__db) {
      @Override
      public String createQuery() {
        // Each bind index below must match the position in this column list. The applied loans
        // update adapter uses the same order and adds a thirty-second placeholder for the WHERE
        // key.
        return "INSERT OR REPLACE INTO `appliedloans` (`loanid`,`Date`,`Organisation`,`OrganisationLogo`,`IP`,`LoanCode`,`AcountID`,`Guarantor1ID`,`Guarantor1Phone`,`Guarantor1Firstname`,`Guarantor1surname`,`Guarantor1Status`,`Guarantor2ID`,`Guarantor2Phone`,`Guarantor2Firstname`,`Guarantor2surname`,`Guarantor2Status`,`PrincipalAmount`,`InterestAmount`,`TotalPayble`,`FreqPayment`,`NoofPayment`,`Frequency`,`Interest`,`loanstatus`,`loanstatusOur`,`summaryBalance`,`summaryTotalIN`,`summaryTotalOUT`,`extra1`,`extra2`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppliedLoanItem value) {
        // loanid is bound first as an integer, and the update adapter matches rows on it.
        stmt.bindLong(1, value.getLoanid());
        if (value.getDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDate());
        }
        if (value.getOrganisation() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOrganisation());
        }
        if (value.getOrganisationLogo() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOrganisationLogo());
        }
        if (value.getIp() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getIp());
        }
        if (value.getLoanCode() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLoanCode());
        }
        if (value.getAcountID() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAcountID());
        }
        // Each of the two guarantors fills five columns: ID, phone, first name, surname and
        // status. The first guarantor takes positions eight to twelve and the second thirteen to
        // seventeen.
        if (value.getGuarantor1ID() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getGuarantor1ID());
        }
        if (value.getGuarantor1Phone() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getGuarantor1Phone());
        }
        if (value.getGuarantor1Firstname() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getGuarantor1Firstname());
        }
        if (value.getGuarantor1surname() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getGuarantor1surname());
        }
        if (value.getGuarantor1Status() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getGuarantor1Status());
        }
        if (value.getGuarantor2ID() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getGuarantor2ID());
        }
        if (value.getGuarantor2Phone() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getGuarantor2Phone());
        }
        if (value.getGuarantor2Firstname() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getGuarantor2Firstname());
        }
        if (value.getGuarantor2surname() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getGuarantor2surname());
        }
        if (value.getGuarantor2Status() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getGuarantor2Status());
        }
        // Principal, interest, total payable, per-payment amount, payment count and interest rate
        // are all bound as text from eighteen to twenty-four.
        if (value.getPrincipalAmount() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getPrincipalAmount());
        }
        if (value.getInterestAmount() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getInterestAmount());
        }
        if (value.getTotalPayble() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getTotalPayble());
        }
        if (value.getFreqPayment() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getFreqPayment());
        }
        if (value.getNoofPayment() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getNoofPayment());
        }
        if (value.getFrequency() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getFrequency());
        }
        if (value.getInterest() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getInterest());
        }
        if (value.getLoanstatus() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getLoanstatus());
        }
        // loanstatusOur is a separate column from loanstatus; getAppliedLoansByStatus filters on
        // loanstatusOur only.
        if (value.getLoanstatusOur() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getLoanstatusOur());
        }
        if (value.getSummaryBalance() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getSummaryBalance());
        }
        if (value.getSummaryTotalIN() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getSummaryTotalIN());
        }
        if (value.getSummaryTotalOUT() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getSummaryTotalOUT());
        }
        if (value.getExtra1() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getExtra1());
        }
        if (value.getExtra2() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getExtra2());
        }
      }
    };
    // The faqs adapter writes the id, code, question and answer directly, and the image and file
    // lists after converting each to one text value.
    this.__insertionAdapterOfFaqModel = new EntityInsertionAdapter<FaqModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `faqs` (`faq_id`,`faq_code`,`faq_question`,`faq_answer`,`faq_images`,`faq_doc`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FaqModel value) {
        // The id is bound as an integer without a null check.
        stmt.bindLong(1, value.getId());
        if (value.getCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCode());
        }
        if (value.getQuestion() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getQuestion());
        }
        if (value.getAnswer() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAnswer());
        }
        // __converter.toJson turns the image list into one text value. If that returns null the
        // column gets NULL; otherwise the text is stored, and getFaqs later hands it back to
        // fromJson.
        final String _tmp;
        _tmp = __converter.toJson(value.getImages());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        // The file list goes through the same conversion into faq_doc; getFaqs reads that column
        // back into setFiles.
        final String _tmp_1;
        _tmp_1 = __converter.toJson(value.getFiles());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
      }
    };
    // The bank info adapter writes ten columns per account, with the integer AccountID first.
    this.__insertionAdapterOfKopratifBankInfoLodgement = new EntityInsertionAdapter<KopratifBankInfoLodgement>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `mykopratifbankinfo` (`AccountID`,`AccountName`,`AccountNumber`,`OrganisationID`,`Bank`,`Logo`,`Admintext`,`extra1`,`extra2`,`extra3`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KopratifBankInfoLodgement value) {
        // AccountID is bound as an integer without a null check; getMykopratifBankInfo reads it
        // back with getInt.
        stmt.bindLong(1, value.getAccountId());
        if (value.getAccountName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAccountName());
        }
        if (value.getAccountNumber() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAccountNumber());
        }
        // OrganisationID is the column getMykopratifBankInfo filters on with LIKE.
        if (value.getOrganisationId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOrganisationId());
        }
        if (value.getBank() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBank());
        }
        if (value.getLogo() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLogo());
        }
        // The Admintext column is filled from getAdminText, bound as text or NULL.
        if (value.getAdminText() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAdminText());
        }
        if (value.getExtra1() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getExtra1());
        }
        if (value.getExtra2() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getExtra2());
        }
        if (value.getExtra3() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getExtra3());
        }
      }
    };
    // The country adapter writes an integer id and four text columns.
    this.__insertionAdapterOfCountryItem = new EntityInsertionAdapter<CountryItem>(__db) {
      @Override
      public String createQuery() {
        // currency_name and currency_sortname take getDemonym and getCurrencySymbol respectively,
        // so the getter names and column names differ for those two values.
        return "INSERT OR REPLACE INTO `country` (`id`,`name`,`currency_name`,`currency_sortname`,`currency_code`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CountryItem value) {
        // The country id is bound without a null check and is the key the country deletion adapter
        // matches on.
        stmt.bindLong(1, value.getCountryId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        // getDemonym fills currency_name; getCountries passes that column back as the third
        // constructor argument.
        if (value.getDemonym() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDemonym());
        }
        if (value.getCurrencySymbol() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCurrencySymbol());
        }
        if (value.getCurrencyCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCurrencyCode());
        }
      }
    };
    // The deposit alert adapter writes nineteen columns with the integer depositid first and every
    // other value as text.
    this.__insertionAdapterOfDepositAlert = new EntityInsertionAdapter<DepositAlert>(__db) {
      @Override
      public String createQuery() {
        // pending, completed and rejected close the column list after the three extras, so they
        // take placeholders seventeen to nineteen.
        return "INSERT OR REPLACE INTO `depositalert` (`depositid`,`Date`,`depositcode`,`bank`,`scheme`,`amount`,`OrganisationID`,`OrganisationCode`,`OrganisationName`,`OrganisationLogo`,`status`,`slip`,`notes`,`extra1`,`extra2`,`extra3`,`pending`,`completed`,`rejected`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DepositAlert value) {
        // depositid is bound without a null check; both deposit alert readers fetch it with
        // getInt.
        stmt.bindLong(1, value.getDepositId());
        if (value.getDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDate());
        }
        if (value.getDepositCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDepositCode());
        }
        if (value.getBank() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBank());
        }
        if (value.getScheme() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getScheme());
        }
        if (value.getAmount() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAmount());
        }
        if (value.getOrganisationId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getOrganisationId());
        }
        if (value.getOrganisationCode() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getOrganisationCode());
        }
        if (value.getOrganisationName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getOrganisationName());
        }
        if (value.getOrganisationLogo() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getOrganisationLogo());
        }
        // status is the column getDepositAlertsByStatus filters on with LIKE.
        if (value.getStatus() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getStatus());
        }
        if (value.getSlip() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSlip());
        }
        if (value.getNotes() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getNotes());
        }
        if (value.getExtra1() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getExtra1());
        }
        if (value.getExtra2() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getExtra2());
        }
        if (value.getExtra3() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getExtra3());
        }
        // pending, completed and rejected are three separate text columns, each null-checked on
        // its own.
        if (value.getPending() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getPending());
        }
        if (value.getCompleted() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getCompleted());
        }
        if (value.getRejected() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getRejected());
        }
      }
    };
    // The merchant adapter writes fifteen text columns, with merchantid first.
    this.__insertionAdapterOfUsersMerchant = new EntityInsertionAdapter<UsersMerchant>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `usersmerchant` (`merchantid`,`balance`,`code`,`date`,`loginid`,`name`,`phone`,`photo`,`photoLocal`,`status`,`time`,`balanceMain`,`extra1`,`extra2`,`extra3`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UsersMerchant value) {
        // merchantid is a text value, null-checked like every other field here, so a merchant
        // without an id is stored with NULL in that column.
        if (value.getMerchantId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMerchantId());
        }
        if (value.getBalance() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBalance());
        }
        if (value.getCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCode());
        }
        if (value.getDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDate());
        }
        if (value.getLoginId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLoginId());
        }
        if (value.getName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getName());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPhone());
        }
        if (value.getPhoto() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPhoto());
        }
        if (value.getPhotoLocal() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPhotoLocal());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getStatus());
        }
        if (value.getTime() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTime());
        }
        // balanceMain is a text column separate from balance, bound twelfth.
        if (value.getBalanceMain() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getBalanceMain());
        }
        if (value.getExtra1() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getExtra1());
        }
        if (value.getExtra2() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getExtra2());
        }
        if (value.getExtra3() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getExtra3());
        }
      }
    };
    // The user card adapter writes twenty-four columns, all of them text.
    this.__insertionAdapterOfUserCardItem = new EntityInsertionAdapter<UserCardItem>(__db) {
      @Override
      public String createQuery() {
        // `limit` is an SQL keyword, and it works as a column name only because every name in this
        // list is wrapped in backticks.
        return "INSERT OR REPLACE INTO `usercard` (`cardid`,`cardcount`,`currentbalance`,`date`,`ip`,`merchantcode`,`merchantname`,`qrcode`,`status`,`time`,`datetime`,`datetimeMilles`,`image`,`imageLocal`,`limittype`,`limit`,`afcp`,`activeMain`,`balanceMain`,`blockMain`,`extra1`,`extra2`,`extra3`,`extra4`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserCardItem value) {
        if (value.getCardId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCardId());
        }
        if (value.getCardCount() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCardCount());
        }
        if (value.getCurrentBalance() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCurrentBalance());
        }
        if (value.getDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDate());
        }
        if (value.getIp() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getIp());
        }
        // merchantcode is one of the two columns getUserCardsByMerchantCodeAndStatus filters on;
        // status is the other.
        if (value.getMerchantCode() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMerchantCode());
        }
        if (value.getMerchantName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMerchantName());
        }
        if (value.getQrCode() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getQrCode());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getStatus());
        }
        if (value.getTime() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTime());
        }
        if (value.getDateTime() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDateTime());
        }
        // datetimeMilles is bound with bindString, so it is held as text like the other date and
        // time fields.
        if (value.getDateTimeMilles() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDateTimeMilles());
        }
        if (value.getImage() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getImage());
        }
        if (value.getImageLocal() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getImageLocal());
        }
        if (value.getLimitType() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getLimitType());
        }
        if (value.getLimit() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getLimit());
        }
        if (value.getAfcp() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getAfcp());
        }
        if (value.getActiveMain() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getActiveMain());
        }
        if (value.getBalanceMain() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getBalanceMain());
        }
        if (value.getBlockMain() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getBlockMain());
        }
        if (value.getExtra1() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getExtra1());
        }
        if (value.getExtra2() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getExtra2());
        }
        if (value.getExtra3() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getExtra3());
        }
        if (value.getExtra4() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getExtra4());
        }
      }
    };
    // The card transaction adapter writes twenty-two columns: twenty-one text values and the
    // tri-state isFirst flag last.
    this.__insertionAdapterOfCardTransaction = new EntityInsertionAdapter<CardTransaction>(__db) {
      @Override
      public String createQuery() {
        // The placeholder count must stay at twenty-two to match both the column list and the
        // highest bind index below.
        return "INSERT OR REPLACE INTO `usercardtransaction` (`code`,`addby`,`addbyimg`,`date`,`description`,`ip`,`loginid`,`time`,`transactiondate`,`datetime`,`year`,`cardid`,`totalin`,`totalout`,`balanceMain`,`totalinMain`,`totaloutMain`,`extra1`,`extra2`,`extra3`,`extra4`,`isFirst`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CardTransaction value) {
        if (value.getCode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCode());
        }
        if (value.getAddBy() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAddBy());
        }
        if (value.getAddByImg() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAddByImg());
        }
        if (value.getDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDate());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescription());
        }
        if (value.getIp() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getIp());
        }
        if (value.getLoginId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLoginId());
        }
        if (value.getTime() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTime());
        }
        if (value.getTransactionDate() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTransactionDate());
        }
        if (value.getDatetime() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDatetime());
        }
        if (value.getYear() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getYear());
        }
        // cardid links the transaction to a card; getUserCardTransactionsByCardId filters on it
        // with LIKE.
        if (value.getCardId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCardId());
        }
        if (value.getTotalIn() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getTotalIn());
        }
        if (value.getTotalOut() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getTotalOut());
        }
        // getBalance fills the balanceMain column, position fifteen; the reader passes balanceMain
        // back as the fifteenth constructor argument.
        if (value.getBalance() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getBalance());
        }
        if (value.getTotalInMain() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getTotalInMain());
        }
        if (value.getTotalOutMain() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getTotalOutMain());
        }
        if (value.getExtra1() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getExtra1());
        }
        if (value.getExtra2() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getExtra2());
        }
        if (value.getExtra3() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getExtra3());
        }
        if (value.getExtra4() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getExtra4());
        }
        // isFirst uses the same tri-state encoding as the statement tables: null becomes NULL,
        // true 1 and false 0.
        final Integer _tmp;
        if (value.isFirst() == null) {
          _tmp = null;
        } else {
          _tmp = value.isFirst() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, _tmp);
        }
      }
    };
    // The vendors adapter writes eleven text columns per vendor.
    this.__insertionAdapterOfVendorItem = new EntityInsertionAdapter<VendorItem>(__db) {
      @Override
      public String createQuery() {
        // The columns are spelled vandorid, vandorcode, vandorname and vandorphone, and every
        // query against this table, including getVendorById, uses that spelling.
        return "INSERT OR REPLACE INTO `vendors` (`vandorid`,`image`,`imageLocal`,`vandorcode`,`vandorname`,`vandorphone`,`merchantid`,`extra1`,`extra2`,`extra3`,`extra4`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VendorItem value) {
        // The vendor id is text here and null-checked, while getVendorById looks it up with an int
        // argument.
        if (value.getVendorId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getVendorId());
        }
        if (value.getImage() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getImage());
        }
        if (value.getImageLocal() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImageLocal());
        }
        if (value.getVendorCode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getVendorCode());
        }
        if (value.getVendorName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getVendorName());
        }
        if (value.getVendorPhone() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getVendorPhone());
        }
        // merchantid ties a vendor to a merchant and is what getVendorsByMerchantId filters on.
        if (value.getMerchantId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMerchantId());
        }
        if (value.getExtra1() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getExtra1());
        }
        if (value.getExtra2() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getExtra2());
        }
        if (value.getExtra3() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getExtra3());
        }
        if (value.getExtra4() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getExtra4());
        }
      }
    };
    // The schools adapter writes thirteen text columns, starting with schoolid.
    this.__insertionAdapterOfSchoolItem = new EntityInsertionAdapter<SchoolItem>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `schools` (`schoolid`,`child`,`code`,`date`,`logo`,`logoLocal`,`name`,`phone`,`time`,`extra1`,`extra2`,`extra3`,`extra4`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SchoolItem value) {
        if (value.getSchoolId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSchoolId());
        }
        // The child column is text and is bound second, between schoolid and code.
        if (value.getChild() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getChild());
        }
        if (value.getCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCode());
        }
        if (value.getDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDate());
        }
        if (value.getLogo() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLogo());
        }
        if (value.getLogoLocal() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLogoLocal());
        }
        if (value.getName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getName());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPhone());
        }
        if (value.getTime() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTime());
        }
        if (value.getExtra1() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getExtra1());
        }
        if (value.getExtra2() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getExtra2());
        }
        if (value.getExtra3() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getExtra3());
        }
        if (value.getExtra4() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getExtra4());
        }
      }
    };
    // The children adapter writes twenty-four columns into the childs table; three of them carry
    // amounts, in two different column types.
    this.__insertionAdapterOfSchoolChildItem = new EntityInsertionAdapter<SchoolChildItem>(__db) {
      @Override
      public String createQuery() {
        // Placeholders follow this column list; classX holds the class name and ayear the academic
        // year.
        return "INSERT OR REPLACE INTO `childs` (`childid`,`date`,`time`,`epsn`,`surname`,`othername`,`classX`,`ayear`,`entryyear`,`entryclass`,`entryterm`,`photo`,`photoLocal`,`schoolid`,`schoolcode`,`schoolname`,`expected`,`paid`,`balance`,`currency`,`extra1`,`extra2`,`extra3`,`extra4`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SchoolChildItem value) {
        if (value.getChildId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getChildId());
        }
        if (value.getDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDate());
        }
        if (value.getTime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTime());
        }
        if (value.getEpsn() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEpsn());
        }
        if (value.getSurname() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSurname());
        }
        if (value.getOtherName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOtherName());
        }
        // getClassName fills the classX column, and getAcademicYear fills ayear.
        if (value.getClassName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getClassName());
        }
        if (value.getAcademicYear() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAcademicYear());
        }
        if (value.getEntryYear() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getEntryYear());
        }
        if (value.getEntryClass() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getEntryClass());
        }
        if (value.getEntryTerm() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getEntryTerm());
        }
        if (value.getPhoto() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPhoto());
        }
        if (value.getPhotoLocal() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPhotoLocal());
        }
        // schoolid links a child to a school; getChildrenBySchoolId filters on it.
        if (value.getSchoolId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getSchoolId());
        }
        if (value.getSchoolCode() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getSchoolCode());
        }
        if (value.getSchoolName() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getSchoolName());
        }
        // expected and balance are nullable numbers bound with bindLong, while paid between them
        // is text, so the three amount columns of a child do not share a type.
        if (value.getExpected() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getExpected());
        }
        if (value.getPaid() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getPaid());
        }
        if (value.getBalance() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getBalance());
        }
        if (value.getCurrency() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getCurrency());
        }
        if (value.getExtra1() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getExtra1());
        }
        if (value.getExtra2() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getExtra2());
        }
        if (value.getExtra3() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getExtra3());
        }
        if (value.getExtra4() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getExtra4());
        }
      }
    };
    // The child statement adapter writes twenty-three columns per payment, with the isFirst flag
    // in the middle of the list.
    this.__insertionAdapterOfChildPaymentStatement = new EntityInsertionAdapter<ChildPaymentStatement>(__db) {
      @Override
      public String createQuery() {
        // isFirst sits nineteenth, before the four extras, and the bind indexes below follow that
        // placement.
        return "INSERT OR REPLACE INTO `childstatement` (`code`,`date`,`time`,`datetime`,`ip`,`term`,`ayear`,`classX`,`type`,`description`,`addby`,`addbyimg`,`addbyimgLocal`,`amount`,`currency`,`childid`,`invoice_web`,`invoice_PDF`,`isFirst`,`extra1`,`extra2`,`extra3`,`extra4`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChildPaymentStatement value) {
        if (value.getCode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCode());
        }
        if (value.getDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDate());
        }
        if (value.getTime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTime());
        }
        if (value.getDatetime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDatetime());
        }
        if (value.getIp() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getIp());
        }
        if (value.getTerm() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTerm());
        }
        if (value.getAyear() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAyear());
        }
        if (value.getClassX() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getClassX());
        }
        if (value.getType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getType());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDescription());
        }
        if (value.getAddby() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAddby());
        }
        if (value.getAddbyimg() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAddbyimg());
        }
        if (value.getAddbyimgLocal() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getAddbyimgLocal());
        }
        if (value.getAmount() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getAmount());
        }
        if (value.getCurrency() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCurrency());
        }
        // childid links the statement to a child; getChildStatements filters on it and on ayear.
        if (value.getChildId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getChildId());
        }
        if (value.getInvoiceWeb() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getInvoiceWeb());
        }
        if (value.getInvoicePdf() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getInvoicePdf());
        }
        // isFirst is a primitive boolean here, so it is always written as 1 or 0 and never as
        // NULL, unlike the Boolean flag on the other statement tables.
        final int _tmp;
        _tmp = value.isFirst() ? 1 : 0;
        stmt.bindLong(19, _tmp);
        if (value.getExtra1() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getExtra1());
        }
        if (value.getExtra2() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getExtra2());
        }
        if (value.getExtra3() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getExtra3());
        }
        if (value.getExtra4() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getExtra4());
        }
      }
    };
    // The fee adapter writes twenty-five columns: fee details, three term blocks, and the child
    // and academic year the fee belongs to.
    this.__insertionAdapterOfCompulsoryOptionalFee = new EntityInsertionAdapter<CompulsoryOptionalFee>(__db) {
      @Override
      public String createQuery() {
        // The column list holds three blocks of term, paid, balance and icon columns between
        // classX and currency; bind indexes five to sixteen follow that grouping.
        return "INSERT OR REPLACE INTO `compulsoryoptionalfee` (`feeid`,`type`,`name`,`classX`,`term1`,`term1paid`,`term1bal`,`term1icon`,`term2`,`term2paid`,`term2bal`,`term2icon`,`term3`,`term3paid`,`term3bal`,`term3icon`,`currency`,`feetype`,`childid`,`ayear`,`cpaydetail`,`extra1`,`extra2`,`extra3`,`extra4`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CompulsoryOptionalFee value) {
        if (value.getFeeId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getFeeId());
        }
        if (value.getType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getType());
        }
        if (value.getFeeName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFeeName());
        }
        if (value.getClassX() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getClassX());
        }
        // Each term has four columns: the fee as text, paid and balance as nullable numbers, and
        // an icon as text. Terms two and three repeat the pattern at the next four indexes.
        if (value.getTerm1Fee() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTerm1Fee());
        }
        // paid and balance are bound with bindLong after a null check, so
        // getCompulsoryOptionalFees reads them back with getInt.
        if (value.getTerm1Paid() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getTerm1Paid());
        }
        if (value.getTerm1Balance() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getTerm1Balance());
        }
        if (value.getTerm1Icon() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTerm1Icon());
        }
        if (value.getTerm2Fee() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTerm2Fee());
        }
        if (value.getTerm2Paid() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getTerm2Paid());
        }
        if (value.getTerm2Balance() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getTerm2Balance());
        }
        if (value.getTerm2Icon() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getTerm2Icon());
        }
        if (value.getTerm3Fee() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getTerm3Fee());
        }
        if (value.getTerm3Paid() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getTerm3Paid());
        }
        if (value.getTerm3Balance() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getTerm3Balance());
        }
        if (value.getTerm3Icon() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getTerm3Icon());
        }
        if (value.getCurrency() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getCurrency());
        }
        // feetype is a nullable number, bound with bindLong, unlike the text type column bound
        // second.
        if (value.getFeeType() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getFeeType());
        }
        // childid and ayear are two of the three columns getCompulsoryOptionalFees filters on;
        // type is the third.
        if (value.getChildId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getChildId());
        }
        if (value.getAcademicYear() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getAcademicYear());
        }
        if (value.getCpayDetail() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getCpayDetail());
        }
        if (value.getExtra1() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getExtra1());
        }
        if (value.getExtra2() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getExtra2());
        }
        if (value.getExtra3() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getExtra3());
        }
        if (value.getExtra4() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getExtra4());
        }
      }
    };
    // The academic year adapter writes two text columns, the year and its status.
    this.__insertionAdapterOfAcademicYear = new EntityInsertionAdapter<AcademicYear>(__db) {
      @Override
      public String createQuery() {
        // ayear is filled from getYear and status from getStatus, both null-checked.
        return "INSERT OR REPLACE INTO `ayear` (`ayear`,`status`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AcademicYear value) {
        if (value.getYear() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getYear());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getStatus());
        }
      }
    };
    // The grand statement adapter writes thirteen columns, with an id that the SQL treats
    // specially when it is 0.
    this.__insertionAdapterOfGrandStatement = new EntityInsertionAdapter<GrandStatement>(__db) {
      @Override
      public String createQuery() {
        // As in the collection payment log, nullif(?, 0) stores an id of 0 as NULL, leaving SQLite
        // to assign the key for an integer primary key. A nonzero id is kept, and OR REPLACE then
        // overwrites any row with that id.
        return "INSERT OR REPLACE INTO `grandstatement` (`id`,`classid`,`classX`,`ayear`,`expected`,`paid`,`balance`,`currency`,`childid`,`extra1`,`extra2`,`extra3`,`extra4`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GrandStatement value) {
        // getId is bound with bindLong without a null check; the nullif in the SQL handles the 0
        // case.
        stmt.bindLong(1, value.getId());
        if (value.getClassId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getClassId());
        }
        // getClassName fills classX, and getYear fills ayear.
        if (value.getClassName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getClassName());
        }
        if (value.getYear() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getYear());
        }
        // expected, paid and balance are all text in this table, bound with bindString.
        if (value.getExpected() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getExpected());
        }
        if (value.getPaid() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPaid());
        }
        if (value.getBalance() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBalance());
        }
        if (value.getCurrency() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCurrency());
        }
        if (value.getChildId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getChildId());
        }
        if (value.getExtra1() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getExtra1());
        }
        if (value.getExtra2() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getExtra2());
        }
        if (value.getExtra3() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getExtra3());
        }
        if (value.getExtra4() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getExtra4());
        }
      }
    };
    // The products adapter writes eleven text columns per product, including five spare extras.
    this.__insertionAdapterOfVendorProduct = new EntityInsertionAdapter<VendorProduct>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `products` (`productcode`,`catid`,`catname`,`productname`,`productamount`,`currency`,`extra1`,`extra2`,`extra3`,`extra4`,`extra5`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VendorProduct value) {
        if (value.getProductCode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getProductCode());
        }
        // catid is the column getProductsByCategoryId filters on with LIKE.
        if (value.getCatId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCatId());
        }
        if (value.getCatName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCatName());
        }
        if (value.getProductName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getProductName());
        }
        if (value.getProductAmount() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getProductAmount());
        }
        if (value.getCurrency() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCurrency());
        }
        if (value.getExtra1() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getExtra1());
        }
        if (value.getExtra2() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getExtra2());
        }
        if (value.getExtra3() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getExtra3());
        }
        if (value.getExtra4() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getExtra4());
        }
        if (value.getExtra5() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getExtra5());
        }
      }
    };
    // Only GRefID is bound, so the rest of the passed object is ignored; an out-of-date copy with
    // the right key still deletes the row.
    this.__deletionAdapterOfMyKopratif = new EntityDeletionOrUpdateAdapter<MyKopratif>(__db) {
      @Override
      public String createQuery() {
        // The single placeholder is the key; a value with no matching row deletes nothing and
        // raises no error.
        return "DELETE FROM `mykopratif` WHERE `GRefID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MyKopratif value) {
        stmt.bindLong(1, value.getGRefId());
      }
    };
    // The savings deletion adapter binds only savingid.
    this.__deletionAdapterOfSavingsItem = new EntityDeletionOrUpdateAdapter<SavingsItem>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `savings` WHERE `savingid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SavingsItem value) {
        stmt.bindLong(1, value.getSavingId());
      }
    };
    // The loan deletion adapter binds only loanid.
    this.__deletionAdapterOfLoan = new EntityDeletionOrUpdateAdapter<Loan>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `loans` WHERE `loanid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Loan value) {
        stmt.bindLong(1, value.getLoanId());
      }
    };
    // The collection deletion adapter binds only collectionid.
    this.__deletionAdapterOfCollectionItem = new EntityDeletionOrUpdateAdapter<CollectionItem>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `collections` WHERE `collectionid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CollectionItem value) {
        stmt.bindLong(1, value.getCollectionId());
      }
    };
    // The country deletion adapter binds only the country id; deleteCountry runs it.
    this.__deletionAdapterOfCountryItem = new EntityDeletionOrUpdateAdapter<CountryItem>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `country` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CountryItem value) {
        stmt.bindLong(1, value.getCountryId());
      }
    };
    // The savings update adapter binds all sixteen fields and then savingid again for the WHERE
    // clause.
    this.__updateAdapterOfSavingsItem = new EntityDeletionOrUpdateAdapter<SavingsItem>(__db) {
      @Override
      public String createQuery() {
        // savingid appears both in SET and in WHERE, and both are bound from getSavingId, so the
        // key never changes through this statement. OR ABORT makes a constraint failure throw, and
        // updateSaving then never marks its transaction successful.
        return "UPDATE OR ABORT `savings` SET `savingid` = ?,`CreateDate` = ?,`StartDate` = ?,`OrganisationID` = ?,`OrganisationName` = ?,`OrganisationLogo` = ?,`SavingsREF` = ?,`Frequency` = ?,`Amount` = ?,`Balance` = ?,`status` = ?,`summaryBalance` = ?,`summaryTotalIN` = ?,`summaryTotalOUT` = ?,`extra1` = ?,`extra2` = ? WHERE `savingid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SavingsItem value) {
        // The first sixteen binds mirror the insert adapter exactly, in the same order and with
        // the same null checks.
        stmt.bindLong(1, value.getSavingId());
        if (value.getCreateDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCreateDate());
        }
        if (value.getStartDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStartDate());
        }
        if (value.getOrganisationId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOrganisationId());
        }
        if (value.getOrganisationName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getOrganisationName());
        }
        if (value.getOrganisationLogo() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOrganisationLogo());
        }
        if (value.getSavingsRef() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSavingsRef());
        }
        if (value.getFrequency() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFrequency());
        }
        if (value.getAmount() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAmount());
        }
        if (value.getBalance() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getBalance());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getStatus());
        }
        if (value.getSummaryBalance() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSummaryBalance());
        }
        if (value.getSummaryTotalIn() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getSummaryTotalIn());
        }
        if (value.getSummaryTotalOut() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getSummaryTotalOut());
        }
        if (value.getExtra1() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getExtra1());
        }
        if (value.getExtra2() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getExtra2());
        }
        // Index 17 is the WHERE key, bound from the same getter as index 1. A SavingsItem with id
        // 12 binds 12 at both positions, so it updates only row 12.
        stmt.bindLong(17, value.getSavingId());
      }
    };
    // The loans update adapter binds seventeen SET values and loanid again for the WHERE clause.
    this.__updateAdapterOfLoan = new EntityDeletionOrUpdateAdapter<Loan>(__db) {
      @Override
      public String createQuery() {
        // loanid is both assigned and matched; since both come from getLoanId, the statement
        // rewrites a loan in place without moving it to a new id.
        return "UPDATE OR ABORT `loans` SET `loanid` = ?,`CreateDate` = ?,`StartDate` = ?,`EndDate` = ?,`OrganisationID` = ?,`OrganisationName` = ?,`OrganisationLogo` = ?,`LoanCode` = ?,`Frequency` = ?,`Amount` = ?,`Balance` = ?,`loanstatus` = ?,`summaryBalance` = ?,`summaryTotalIN` = ?,`summaryTotalOUT` = ?,`extra1` = ?,`extra2` = ? WHERE `loanid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Loan value) {
        stmt.bindLong(1, value.getLoanId());
        if (value.getCreateDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCreateDate());
        }
        if (value.getStartDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStartDate());
        }
        if (value.getEndDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEndDate());
        }
        if (value.getOrganisationId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getOrganisationId());
        }
        if (value.getOrganisationName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOrganisationName());
        }
        if (value.getOrganisationLogo() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getOrganisationLogo());
        }
        if (value.getLoanCode() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLoanCode());
        }
        if (value.getFrequency() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getFrequency());
        }
        if (value.getAmount() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAmount());
        }
        if (value.getBalance() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getBalance());
        }
        if (value.getLoanStatus() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLoanStatus());
        }
        if (value.getSummaryBalance() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getSummaryBalance());
        }
        if (value.getSummaryTotalIn() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getSummaryTotalIn());
        }
        if (value.getSummaryTotalOut() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getSummaryTotalOut());
        }
        if (value.getExtra1() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getExtra1());
        }
        if (value.getExtra2() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getExtra2());
        }
        // Index 18 is the WHERE loanid, one past the seventeen SET values. A loan with id 5 binds
        // 5 at positions 1 and 18.
        stmt.bindLong(18, value.getLoanId());
      }
    };
    // The collections update adapter binds sixteen SET values and collectionid again for the WHERE
    // clause.
    this.__updateAdapterOfCollectionItem = new EntityDeletionOrUpdateAdapter<CollectionItem>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `collections` SET `collectionid` = ?,`CreateDate` = ?,`StartDate` = ?,`OrganisationID` = ?,`OrganisationName` = ?,`OrganisationLogo` = ?,`CollectionREF` = ?,`Frequency` = ?,`Amount` = ?,`Balance` = ?,`collectionstatus` = ?,`summaryBalance` = ?,`summaryTotalIN` = ?,`summaryTotalOUT` = ?,`extra1` = ?,`extra2` = ? WHERE `collectionid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CollectionItem value) {
        stmt.bindLong(1, value.getCollectionId());
        if (value.getCreateDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCreateDate());
        }
        if (value.getStartDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStartDate());
        }
        if (value.getOrganisationId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOrganisationId());
        }
        if (value.getOrganisationName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getOrganisationName());
        }
        if (value.getOrganisationLogo() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOrganisationLogo());
        }
        if (value.getCollectionRef() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCollectionRef());
        }
        if (value.getFrequency() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFrequency());
        }
        if (value.getAmount() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAmount());
        }
        if (value.getBalance() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getBalance());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getStatus());
        }
        if (value.getSummaryBalance() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSummaryBalance());
        }
        if (value.getSummaryTotalIn() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getSummaryTotalIn());
        }
        if (value.getSummaryTotalOut() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getSummaryTotalOut());
        }
        if (value.getExtra1() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getExtra1());
        }
        if (value.getExtra2() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getExtra2());
        }
        // Index 17 is the WHERE collectionid, bound from the same getter as index 1.
        stmt.bindLong(17, value.getCollectionId());
      }
    };
    // The applied loans update adapter binds thirty-one SET values followed by loanid for the
    // WHERE clause.
    this.__updateAdapterOfAppliedLoanItem = new EntityDeletionOrUpdateAdapter<AppliedLoanItem>(__db) {
      @Override
      public String createQuery() {
        // loanid is both assigned and matched, and the thirty-one SET placeholders are bound in
        // the same order as the insert adapter's columns.
        return "UPDATE OR ABORT `appliedloans` SET `loanid` = ?,`Date` = ?,`Organisation` = ?,`OrganisationLogo` = ?,`IP` = ?,`LoanCode` = ?,`AcountID` = ?,`Guarantor1ID` = ?,`Guarantor1Phone` = ?,`Guarantor1Firstname` = ?,`Guarantor1surname` = ?,`Guarantor1Status` = ?,`Guarantor2ID` = ?,`Guarantor2Phone` = ?,`Guarantor2Firstname` = ?,`Guarantor2surname` = ?,`Guarantor2Status` = ?,`PrincipalAmount` = ?,`InterestAmount` = ?,`TotalPayble` = ?,`FreqPayment` = ?,`NoofPayment` = ?,`Frequency` = ?,`Interest` = ?,`loanstatus` = ?,`loanstatusOur` = ?,`summaryBalance` = ?,`summaryTotalIN` = ?,`summaryTotalOUT` = ?,`extra1` = ?,`extra2` = ? WHERE `loanid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppliedLoanItem value) {
        stmt.bindLong(1, value.getLoanid());
        if (value.getDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDate());
        }
        if (value.getOrganisation() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOrganisation());
        }
        if (value.getOrganisationLogo() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOrganisationLogo());
        }
        if (value.getIp() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getIp());
        }
        if (value.getLoanCode() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLoanCode());
        }
        if (value.getAcountID() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAcountID());
        }
        if (value.getGuarantor1ID() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getGuarantor1ID());
        }
        if (value.getGuarantor1Phone() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getGuarantor1Phone());
        }
        if (value.getGuarantor1Firstname() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getGuarantor1Firstname());
        }
        if (value.getGuarantor1surname() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getGuarantor1surname());
        }
        if (value.getGuarantor1Status() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getGuarantor1Status());
        }
        if (value.getGuarantor2ID() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getGuarantor2ID());
        }
        if (value.getGuarantor2Phone() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getGuarantor2Phone());
        }
        if (value.getGuarantor2Firstname() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getGuarantor2Firstname());
        }
        if (value.getGuarantor2surname() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getGuarantor2surname());
        }
        if (value.getGuarantor2Status() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getGuarantor2Status());
        }
        if (value.getPrincipalAmount() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getPrincipalAmount());
        }
        if (value.getInterestAmount() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getInterestAmount());
        }
        if (value.getTotalPayble() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getTotalPayble());
        }
        if (value.getFreqPayment() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getFreqPayment());
        }
        if (value.getNoofPayment() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getNoofPayment());
        }
        if (value.getFrequency() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getFrequency());
        }
        if (value.getInterest() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getInterest());
        }
        if (value.getLoanstatus() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getLoanstatus());
        }
        if (value.getLoanstatusOur() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getLoanstatusOur());
        }
        if (value.getSummaryBalance() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getSummaryBalance());
        }
        if (value.getSummaryTotalIN() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getSummaryTotalIN());
        }
        if (value.getSummaryTotalOUT() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getSummaryTotalOUT());
        }
        if (value.getExtra1() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getExtra1());
        }
        if (value.getExtra2() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getExtra2());
        }
        // Index 32 is the WHERE loanid, one past the thirty-one SET values and taken from the same
        // getLoanid as index 1.
        stmt.bindLong(32, value.getLoanid());
      }
    };
    // Shared statements have no bind method because their SQL has no placeholders. acquire hands
    // out one cached compiled statement, and while it is already out, a second acquire compiles a
    // separate one.
    this.__preparedStmtOfDeleteMyKopratif = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row of mykopratif goes, unlike deleteMykopratif,
        // which removes one row by GRefID.
        final String _query = "DELETE FROM mykopratif";
        return _query;
      }
    };
    // Removes every savings row; the statements and payment log rows tied to those savings are
    // left alone by this statement.
    this.__preparedStmtOfDeleteSavings = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM savings";
        return _query;
      }
    };
    // Deletes every savings statement for every saving at once; the table is named plainly
    // statements.
    this.__preparedStmtOfDeleteSavingsStatements = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM statements";
        return _query;
      }
    };
    // Clears paymentlog completely, for every saving.
    this.__preparedStmtOfDeletePaymentLog = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM paymentlog";
        return _query;
      }
    };
    // Clears the loans table; loan statements and loan payment logs live in their own tables and
    // are not touched here.
    this.__preparedStmtOfDeleteLoans = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM loans";
        return _query;
      }
    };
    // Clears loansstatement for every loan.
    this.__preparedStmtOfDeleteAllLoanStatements = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM loansstatement";
        return _query;
      }
    };
    // Clears loanspaymentlog for every loan.
    this.__preparedStmtOfDeleteLoansPaymentLog = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM loanspaymentlog";
        return _query;
      }
    };
    // Clears the collections table; collection statements and payment logs need their own deletes.
    this.__preparedStmtOfDeleteCollections = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM collections";
        return _query;
      }
    };
    // Clears collectionsstatement for every collection.
    this.__preparedStmtOfDeleteAllCollectionStatements = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM collectionsstatement";
        return _query;
      }
    };
    // Clears collectionspaymentlog for every collection.
    this.__preparedStmtOfDeleteCollectionPaymentLog = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM collectionspaymentlog";
        return _query;
      }
    };
    // Clears savingaccounts.
    this.__preparedStmtOfDeleteSavingAccounts = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM savingaccounts";
        return _query;
      }
    };
    // Clears appliedloans.
    this.__preparedStmtOfDeleteAppliedLoans = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM appliedloans";
        return _query;
      }
    };
    // This statement holder is named after bank info lodgements, and it clears the
    // mykopratifbankinfo table.
    this.__preparedStmtOfDeleteBankInfoLodgements = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM mykopratifbankinfo";
        return _query;
      }
    };
    // Clears depositalert, whatever the status of each alert.
    this.__preparedStmtOfDeleteDepositAlerts = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM depositalert";
        return _query;
      }
    };
    // Clears usersmerchant.
    this.__preparedStmtOfDeleteUserMerchants = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM usersmerchant";
        return _query;
      }
    };
    // Clears usercard; the card transactions table is cleared separately.
    this.__preparedStmtOfDeleteUserCards = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM usercard";
        return _query;
      }
    };
    // Clears usercardtransaction for every card.
    this.__preparedStmtOfDeleteAllUserCardTransactions = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM usercardtransaction";
        return _query;
      }
    };
    // Clears vendors for every merchant.
    this.__preparedStmtOfDeleteAllVendors = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM vendors";
        return _query;
      }
    };
    // Clears schools; the childs table is cleared by its own statement.
    this.__preparedStmtOfDeleteAllSchools = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM schools";
        return _query;
      }
    };
    // This statement holder is named after students, and it deletes every row of the childs table.
    this.__preparedStmtOfDeleteAllStudents = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM childs";
        return _query;
      }
    };
    // Clears childstatement for every child and year.
    this.__preparedStmtOfDeleteAllChildStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM childstatement";
        return _query;
      }
    };
    // Clears compulsoryoptionalfee for every child, year and type.
    this.__preparedStmtOfDeleteAllCompulsoryFees = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM compulsoryoptionalfee";
        return _query;
      }
    };
    // Clears ayear.
    this.__preparedStmtOfDeleteAcademicYears = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ayear";
        return _query;
      }
    };
    // Clears grandstatement for every child and year.
    this.__preparedStmtOfDeleteGrandStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM grandstatement";
        return _query;
      }
    };
    // Clears products across all categories.
    this.__preparedStmtOfDeleteProducts = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM products";
        return _query;
      }
    };
    // Clears states.
    this.__preparedStmtOfDeleteStates = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM states";
        return _query;
      }
    };
  }


  /**
   * Deletes the one mykopratif row whose GRefID equals the passed object's, inside its own
   * transaction. A GRefID with no stored row changes nothing and raises no error.
   */
  @Override
  public void deleteMykopratif(final MyKopratif mykopratifs) {
    // Room's guard for blocking DAO calls: it fails if this call is made while a suspending
    // transaction is in progress. Every method in this class starts with it.
    __db.assertNotSuspendingTransaction();
    // Opening the transaction before handle means any failure inside it rolls back, because
    // setTransactionSuccessful is then never reached.
    __db.beginTransaction();
    try {
      // handle binds the GRefID, executes the DELETE and returns the number of rows removed, which
      // this method discards.
      __deletionAdapterOfMyKopratif.handle(mykopratifs);
      // Marks the work for commit; endTransaction in the finally block commits only when this line
      // has run.
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction must run on every path, or the __db stays locked by an open
      // transaction.
      __db.endTransaction();
    }
  }

  /**
   * Empties savingaccounts in one transaction, using the shared statement instead of a per-row
   * adapter.
   */
  @Override
  public void deleteSavingAccounts() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and released only after it ends, so
    // this compiled instance is not handed to another caller while it is in use.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSavingAccounts.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns how many rows were removed; the count is ignored, so clearing
      // an empty table succeeds quietly.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // release returns the compiled statement to its holder for the next call; it runs after
      // endTransaction so the statement stays owned until the transaction has finished.
      __preparedStmtOfDeleteSavingAccounts.release(_stmt);
    }
  }

  /**
   * Returns the payment log rows of one collection, matched on collectionid, as a new list; no
   * match gives an empty list.
   */
  @Override
  public List<CollectionPaymentLogItem> getCollectionPaymentLogs(final int cId) {
    // LIKE on an integer argument compares text forms, and a number has no wildcard characters, so
    // it matches only the exact value. cId 12 matches a collectionid of 12 but not 120 or 112.
    final String _sql = "SELECT * FROM collectionspaymentlog WHERE collectionid LIKE ?";
    // acquire takes a query object from Room's shared pool, sized for one argument; the finally
    // block releases it so it can be reused.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binding indexes start at 1, matching the first and only placeholder.
    _statement.bindLong(_argIndex, cId);
    __db.assertNotSuspendingTransaction();
    // false tells DBUtil not to copy the cursor into memory, and null means no cancellation
    // signal; the cursor stays open until the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop. getColumnIndexOrThrow throws
      // if the table lacks a column, so a renamed column fails here instead of yielding wrong
      // data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "Date");
      final int _cursorIndexOfCollectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionid");
      final int _cursorIndexOfPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "Payment");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "Status");
      // getCount presizes the list to the number of rows, so adding one item per row never has to
      // grow it.
      final List<CollectionPaymentLogItem> _result = new ArrayList<CollectionPaymentLogItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CollectionPaymentLogItem _item;
        final int _tmpId;
        // id and collectionid are read with getInt and no null check, while Date, Payment and
        // Status test isNull first so that a NULL column becomes a Java null.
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
        // Status is a nullable Integer: NULL stays null, otherwise the stored number, mirroring
        // how the insert adapter binds it with bindLong.
        final Integer _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        }
        // The constructor receives values in the table's column order: id, Date, collectionid,
        // Payment, Status.
        _item = new CollectionPaymentLogItem(_tmpId,_tmpDate,_tmpCollectionId,_tmpPayment,_tmpStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query returned to the pool on every path, including when
      // converting a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every mykopratif row, each built through the no-argument constructor and setters
   * instead of a full constructor as most readers here use.
   */
  @Override
  public List<MyKopratif> getMykopratif() {
    // No WHERE and no ORDER BY, so rows come back in whatever order SQLite scans them.
    final String _sql = "SELECT * FROM mykopratif";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // _cursorIndexOfSite holds the position of the GRefID column; the value read through it goes
      // to setGRefId.
      final int _cursorIndexOfSite = CursorUtil.getColumnIndexOrThrow(_cursor, "GRefID");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "Date");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "Time");
      final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "AccountID");
      final int _cursorIndexOfOrganisationId = CursorUtil.getColumnIndexOrThrow(_cursor, "OrganisationID");
      final int _cursorIndexOfOrganisationName = CursorUtil.getColumnIndexOrThrow(_cursor, "OrganisationName");
      final int _cursorIndexOfOrganisationLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "OrganisationLogo");
      final int _cursorIndexOfJoinDate = CursorUtil.getColumnIndexOrThrow(_cursor, "JoinDate");
      final int _cursorIndexOfQrCode = CursorUtil.getColumnIndexOrThrow(_cursor, "qr_code");
      final int _cursorIndexOfQrDate = CursorUtil.getColumnIndexOrThrow(_cursor, "qrdate");
      final int _cursorIndexOfQrIp = CursorUtil.getColumnIndexOrThrow(_cursor, "qrip");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
      final List<MyKopratif> _result = new ArrayList<MyKopratif>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MyKopratif _item;
        // Each row gets a fresh MyKopratif, and the setters below fill it one column at a time in
        // table order.
        _item = new MyKopratif();
        final int _tmpSite;
        // GRefID is read with getInt and no null check, unlike the text columns that follow.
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
        // extra1 is handed to setLoansCondition, matching the insert adapter that writes
        // getLoansCondition into extra1.
        _item.setLoansCondition(_tmpExtra1);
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

  /**
   * Empties the childs table through the shared statement named for students; there is no filter,
   * so the children of every school go.
   */
  @Override
  public void deleteChildren() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllStudents.acquire();
    __db.beginTransaction();
    try {
      // The removed-row count is discarded, as in every whole-table delete here.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllStudents.release(_stmt);
    }
  }

  /**
   * Returns all loan rows in the order SQLite yields them, since the query has no ORDER BY.
   */
  @Override
  public List<Loan> getLoans() {
    final String _sql = "SELECT * FROM loans";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLoanid = CursorUtil.getColumnIndexOrThrow(_cursor, "loanid");
      final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "CreateDate");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "StartDate");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "EndDate");
      final int _cursorIndexOfOrganisationID = CursorUtil.getColumnIndexOrThrow(_cursor, "OrganisationID");
      final int _cursorIndexOfOrganisationName = CursorUtil.getColumnIndexOrThrow(_cursor, "OrganisationName");
      final int _cursorIndexOfOrganisationLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "OrganisationLogo");
      final int _cursorIndexOfLoanCode = CursorUtil.getColumnIndexOrThrow(_cursor, "LoanCode");
      final int _cursorIndexOfFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "Frequency");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "Amount");
      final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "Balance");
      final int _cursorIndexOfLoanStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "loanstatus");
      final int _cursorIndexOfSummaryBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryBalance");
      final int _cursorIndexOfSummaryTotalIN = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryTotalIN");
      final int _cursorIndexOfSummaryTotalOUT = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryTotalOUT");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
      // Presized to the row count so the list never grows while the loop fills it.
      final List<Loan> _result = new ArrayList<Loan>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Loan _item;
        final int _tmpId;
        // loanid is read with getInt and no null check; every other loan column is text and
        // null-checked.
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
        // The seventeen values go to Loan's constructor in table column order, the same order the
        // insert adapter binds them.
        _item = new Loan(_tmpId,_tmpCreateDate,_tmpStartDate,_tmpEndDate,_tmpOrganisationId,_tmpOrganisationName,_tmpOrganisationLogo,_tmpLoanCode,_tmpFrequency,_tmpAmount,_tmpBalance,_tmpLoanStatus,_tmpSummaryBalance,_tmpSummaryTotalIN,_tmpSummaryTotalOUT,_tmpExtra1,_tmpExtra2);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Empties collectionsstatement for every collection at once, in its own transaction.
   */
  @Override
  public void deleteCollectionStatements() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCollectionStatements.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllCollectionStatements.release(_stmt);
    }
  }

  /**
   * Writes the whole list in one transaction: either every school is stored or, if any insert
   * throws, none are. A school whose key already exists replaces the stored row.
   */
  @Override
  public void insertSchools(final List<SchoolItem> childRecord) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insert(list) reuses one compiled statement, binding and executing it once per element in
      // list order. An empty list runs nothing and still commits.
      __insertionAdapterOfSchoolItem.insert(childRecord);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Stores SavingAccount rows in savingaccounts, all or nothing within one transaction, replacing
   * rows with matching keys.
   */
  @Override
  public void insertRecords(final List<SavingAccount> records) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each record is bound through the saving accounts adapter, so a null Balance is stored as
      // NULL.
      __insertionAdapterOfSavingAccount.insert(records);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Empties usercard in its own transaction; card transactions stay until
   * deleteUserCardTransactions runs.
   */
  @Override
  public void deleteUserCards() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUserCards.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteUserCards.release(_stmt);
    }
  }

  /**
   * Returns deposit alerts whose status matches the argument under SQLite LIKE: % and _ act as
   * wildcards, and by default ASCII letters match regardless of case. A null argument is bound as
   * NULL, and NULL LIKE anything is never true, so the result is then empty.
   */
  @Override
  public List<DepositAlert> getDepositAlertsByStatus(final String tStatus) {
    // A pattern such as "A%" would match any status starting with a or A; a plain word matches
    // only that word, ignoring ASCII case.
    final String _sql = "SELECT * FROM depositalert WHERE status LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null filter cannot go through bindString, so it is bound as NULL, which is what makes the
    // result empty.
    if (tStatus == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tStatus);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Several index variables here are named after model fields, such as Id and Ref, but the
      // strings passed are the real column names depositid and depositcode.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "depositid");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "Date");
      final int _cursorIndexOfRef = CursorUtil.getColumnIndexOrThrow(_cursor, "depositcode");
      final int _cursorIndexOfBank = CursorUtil.getColumnIndexOrThrow(_cursor, "bank");
      final int _cursorIndexOfScheme = CursorUtil.getColumnIndexOrThrow(_cursor, "scheme");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfOrganisationId = CursorUtil.getColumnIndexOrThrow(_cursor, "OrganisationID");
      final int _cursorIndexOfOrganisationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "OrganisationCode");
      final int _cursorIndexOfOrganisationName = CursorUtil.getColumnIndexOrThrow(_cursor, "OrganisationName");
      final int _cursorIndexOfOrganisationLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "OrganisationLogo");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfSlip = CursorUtil.getColumnIndexOrThrow(_cursor, "slip");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
      final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
      final int _cursorIndexOfPending = CursorUtil.getColumnIndexOrThrow(_cursor, "pending");
      final int _cursorIndexOfCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "completed");
      final int _cursorIndexOfRejected = CursorUtil.getColumnIndexOrThrow(_cursor, "rejected");
      final List<DepositAlert> _result = new ArrayList<DepositAlert>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DepositAlert _item;
        final int _tmpId;
        // depositid is read with getInt and no null check; the eighteen columns after it are text
        // and null-checked.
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
        // Nineteen values in depositalert column order; getDepositAlerts builds the same object
        // from the same columns.
        _item = new DepositAlert(_tmpId,_tmpDate,_tmpRef,_tmpBank,_tmpScheme,_tmpAmount,_tmpOrganisationId,_tmpOrganisationCode,_tmpOrganisationName,_tmpOrganisationLogo,_tmpStatus,_tmpSlip,_tmpNotes,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpPending,_tmpCompleted,_tmpRejected);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the vendors whose merchantid matches the argument under LIKE, with % and _ acting as
   * wildcards. A null argument yields an empty list.
   */
  @Override
  public List<VendorItem> getVendorsByMerchantId(final String bId) {
    final String _sql = "SELECT * FROM vendors WHERE merchantid LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (bId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The id index points at vandorid, spelled as the column is spelled in the table.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "vandorid");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfImageLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "imageLocal");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "vandorcode");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "vandorname");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "vandorphone");
      final int _cursorIndexOfMerchantId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchantid");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
      final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
      final int _cursorIndexOfExtra4 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra4");
      final List<VendorItem> _result = new ArrayList<VendorItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final VendorItem _item;
        final String _tmpId;
        // vandorid is read as text with a null check, unlike the integer ids of most other tables
        // here.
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
        // Eleven values go to VendorItem in column order; getVendorById builds vendors with the
        // same order.
        _item = new VendorItem(_tmpId,_tmpImage,_tmpImageLocal,_tmpVendorcode,_tmpVendorname,_tmpVendorphone,_tmpMerchantId,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpExtra4);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Empties savings in its own transaction; savings statements and payment logs are cleared by
   * their own methods.
   */
  @Override
  public void deleteSavings() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSavings.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSavings.release(_stmt);
    }
  }

    
    /**
     * Returns the statements of one loan. The int argument is compared with LIKE, so it matches
     * loanid values whose text is exactly that number.
     */
    @Override
    public List<LoanStatement> getLoanStatements(int loanId) {
        final String _sql = "SELECT * FROM loansstatement WHERE loanid LIKE ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The loan id is bound as a number; its text form is what LIKE compares against the stored
        // loanid.
        _statement.bindLong(_argIndex, loanId);
        
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfTransectionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "TransectionCode");
            final int _cursorIndexOfLoanid = CursorUtil.getColumnIndexOrThrow(_cursor, "loanid");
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
                // loanid is read with getInt and no null check.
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
                // The `By` column is read into _tmpBy and passed eighth to the constructor, the
                // position the insert adapter fills from getCreatedBy.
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
                // isFirst is decoded in two steps: the column becomes a nullable Integer, then
                // null stays null and any nonzero value becomes true. 1 gives true, 0 gives false,
                // and 2 also gives true.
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
                // Fifteen values in loansstatement column order, the order the insert adapter
                // binds them.
                _item = new LoanStatement(_tmpTransectionCode,_tmpLoanid,_tmpDate,_tmpTime,_tmpTransectionDate,_tmpIP,_tmpAccountingYear,_tmpBy,_tmpDescription,_tmpMember,_tmpIN,_tmpOUT,_tmpExtra1,_tmpExtra2,_tmpIsFirst);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
    
    /**
     * Filters appliedloans on loanstatusOur, not on loanstatus, using LIKE. A null argument yields
     * an empty list.
     */
    @Override
    public List<AppliedLoanItem> getAppliedLoansByStatus(String loanstatusOur) {
        final String _sql = "SELECT * FROM appliedloans WHERE loanstatusOur LIKE ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null status is bound as NULL, and the LIKE comparison then never holds.
        if (loanstatusOur == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, loanstatusOur);
        }
        
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfLoanid = CursorUtil.getColumnIndexOrThrow(_cursor, "loanid");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "Date");
            final int _cursorIndexOfOrganisation = CursorUtil.getColumnIndexOrThrow(_cursor, "Organisation");
            final int _cursorIndexOfOrganisationLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "OrganisationLogo");
            final int _cursorIndexOfIP = CursorUtil.getColumnIndexOrThrow(_cursor, "IP");
            final int _cursorIndexOfLoanCode = CursorUtil.getColumnIndexOrThrow(_cursor, "LoanCode");
            final int _cursorIndexOfAcountID = CursorUtil.getColumnIndexOrThrow(_cursor, "AcountID");
            final int _cursorIndexOfGuarantor1ID = CursorUtil.getColumnIndexOrThrow(_cursor, "Guarantor1ID");
            final int _cursorIndexOfGuarantor1Phone = CursorUtil.getColumnIndexOrThrow(_cursor, "Guarantor1Phone");
            final int _cursorIndexOfGuarantor1Firstname = CursorUtil.getColumnIndexOrThrow(_cursor, "Guarantor1Firstname");
            final int _cursorIndexOfGuarantor1Surname = CursorUtil.getColumnIndexOrThrow(_cursor, "Guarantor1surname");
            final int _cursorIndexOfGuarantor1Status = CursorUtil.getColumnIndexOrThrow(_cursor, "Guarantor1Status");
            final int _cursorIndexOfGuarantor2ID = CursorUtil.getColumnIndexOrThrow(_cursor, "Guarantor2ID");
            final int _cursorIndexOfGuarantor2Phone = CursorUtil.getColumnIndexOrThrow(_cursor, "Guarantor2Phone");
            final int _cursorIndexOfGuarantor2Firstname = CursorUtil.getColumnIndexOrThrow(_cursor, "Guarantor2Firstname");
            final int _cursorIndexOfGuarantor2Surname = CursorUtil.getColumnIndexOrThrow(_cursor, "Guarantor2surname");
            final int _cursorIndexOfGuarantor2Status = CursorUtil.getColumnIndexOrThrow(_cursor, "Guarantor2Status");
            final int _cursorIndexOfPrincipalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "PrincipalAmount");
            final int _cursorIndexOfInterestAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "InterestAmount");
            final int _cursorIndexOfTotalPayble = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalPayble");
            final int _cursorIndexOfFreqPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "FreqPayment");
            final int _cursorIndexOfNoOfPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "NoofPayment");
            final int _cursorIndexOfFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "Frequency");
            final int _cursorIndexOfInterest = CursorUtil.getColumnIndexOrThrow(_cursor, "Interest");
            final int _cursorIndexOfLoanstatus = CursorUtil.getColumnIndexOrThrow(_cursor, "loanstatus");
            final int _cursorIndexOfLoanstatusOur = CursorUtil.getColumnIndexOrThrow(_cursor, "loanstatusOur");
            final int _cursorIndexOfSummaryBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryBalance");
            final int _cursorIndexOfSummaryTotalIN = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryTotalIN");
            final int _cursorIndexOfSummaryTotalOUT = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryTotalOUT");
            final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
            final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
            final List<AppliedLoanItem> _result = new ArrayList<AppliedLoanItem>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final AppliedLoanItem _item;
                final int _tmpLoanid;
                // loanid is the only value read with getInt; the thirty other columns are text and
                // null-checked.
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
                // Thirty-one values in the appliedloans column order; the guarantor fields follow
                // in two blocks of five.
                _item = new AppliedLoanItem(_tmpLoanid,_tmpDate,_tmpOrganisation,_tmpOrganisationLogo,_tmpIP,_tmpLoanCode,_tmpAcountID,_tmpGuarantor1ID,_tmpGuarantor1Phone,_tmpGuarantor1Firstname,_tmpGuarantor1Surname,_tmpGuarantor1Status,_tmpGuarantor2ID,_tmpGuarantor2Phone,_tmpGuarantor2Firstname,_tmpGuarantor2Surname,_tmpGuarantor2Status,_tmpPrincipalAmount,_tmpInterestAmount,_tmpTotalPayble,_tmpFreqPayment,_tmpNoOfPayment,_tmpFrequency,_tmpInterest,_tmpLoanstatus,_tmpLoanstatusOur,_tmpSummaryBalance,_tmpSummaryTotalIN,_tmpSummaryTotalOUT,_tmpExtra1,_tmpExtra2);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
    
    /**
     * Stores academic years in one transaction; a year matching an existing key replaces that row.
     */
    @Override
    public void insertAcademicYears(List<AcademicYear> academicYears) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // All rows are written through the one compiled statement of the academic year
            // adapter.
            __insertionAdapterOfAcademicYear.insert(academicYears);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
    
    /**
     * Empties usersmerchant in its own transaction.
     */
    @Override
    public void deleteUsersMerchants() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUserMerchants.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteUserMerchants.release(_stmt);
        }
    }
    
    /**
     * Returns the children whose schoolid matches the argument under LIKE. An id containing % or _
     * would also match other ids, since LIKE treats those characters as wildcards.
     */
    @Override
    public List<SchoolChildItem> getChildrenBySchoolId(String schoolid) {
        // The result keeps SQLite's scan order, since there is no ORDER BY.
        final String _sql = "SELECT * FROM childs WHERE schoolid LIKE ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (schoolid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, schoolid);
        }
        
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfChildid = CursorUtil.getColumnIndexOrThrow(_cursor, "childid");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final int _cursorIndexOfEpsn = CursorUtil.getColumnIndexOrThrow(_cursor, "epsn");
            final int _cursorIndexOfSurname = CursorUtil.getColumnIndexOrThrow(_cursor, "surname");
            final int _cursorIndexOfOthername = CursorUtil.getColumnIndexOrThrow(_cursor, "othername");
            // The index of the classX column is named Classid here, and its value is passed as the
            // seventh constructor argument.
            final int _cursorIndexOfClassid = CursorUtil.getColumnIndexOrThrow(_cursor, "classX");
            final int _cursorIndexOfAyear = CursorUtil.getColumnIndexOrThrow(_cursor, "ayear");
            final int _cursorIndexOfEntryyear = CursorUtil.getColumnIndexOrThrow(_cursor, "entryyear");
            final int _cursorIndexOfEntryclass = CursorUtil.getColumnIndexOrThrow(_cursor, "entryclass");
            final int _cursorIndexOfEntryterm = CursorUtil.getColumnIndexOrThrow(_cursor, "entryterm");
            final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
            final int _cursorIndexOfPhotoLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "photoLocal");
            final int _cursorIndexOfSchoolid = CursorUtil.getColumnIndexOrThrow(_cursor, "schoolid");
            final int _cursorIndexOfSchoolcode = CursorUtil.getColumnIndexOrThrow(_cursor, "schoolcode");
            final int _cursorIndexOfSchoolname = CursorUtil.getColumnIndexOrThrow(_cursor, "schoolname");
            final int _cursorIndexOfExpected = CursorUtil.getColumnIndexOrThrow(_cursor, "expected");
            final int _cursorIndexOfPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "paid");
            final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
            final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
            final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
            final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
            final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
            final int _cursorIndexOfExtra4 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra4");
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
                // expected is read as a nullable Integer, mirroring the bindLong used by the
                // insert adapter; NULL stays null.
                final Integer _tmpExpected;
                if (_cursor.isNull(_cursorIndexOfExpected)) {
                    _tmpExpected = null;
                } else {
                    _tmpExpected = _cursor.getInt(_cursorIndexOfExpected);
                }
                // paid is text, between the two numeric columns expected and balance.
                final String _tmpPaid;
                if (_cursor.isNull(_cursorIndexOfPaid)) {
                    _tmpPaid = null;
                } else {
                    _tmpPaid = _cursor.getString(_cursorIndexOfPaid);
                }
                // balance, like expected, is read with getInt after an isNull check.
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
                // Twenty-four values in childs column order, the same order insertChildren binds
                // them.
                _item = new SchoolChildItem(_tmpChildid,_tmpDate,_tmpTime,_tmpEpsn,_tmpSurname,_tmpOthername,_tmpClassid,_tmpAyear,_tmpEntryyear,_tmpEntryclass,_tmpEntryterm,_tmpPhoto,_tmpPhotoLocal,_tmpSchoolid,_tmpSchoolcode,_tmpSchoolname,_tmpExpected,_tmpPaid,_tmpBalance,_tmpCurrency,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpExtra4);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
    
    /**
     * Empties the statements table, which holds savings statements, for every saving at once.
     */
    @Override
    public void deleteStatements() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSavingsStatements.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteSavingsStatements.release(_stmt);
        }
    }
    
    /**
     * Stores merchants in one transaction, all or nothing, replacing rows whose key already
     * exists.
     */
    @Override
    public void insertUsersMerchants(List<UsersMerchant> users) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfUsersMerchant.insert(users);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
    
    /**
     * Empties compulsoryoptionalfee for every child, year and type in one transaction.
     */
    @Override
    public void deleteCompulsoryOptionalFees() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCompulsoryFees.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAllCompulsoryFees.release(_stmt);
        }
    }
    
    /**
     * Empties ayear in its own transaction.
     */
    @Override
    public void deleteAcademicYears() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAcademicYears.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAcademicYears.release(_stmt);
        }
    }
    
    /**
     * Runs the whole-table delete for card transactions in its own transaction, so on failure
     * nothing is removed.
     */
    @Override
    public void deleteUserCardTransactions() {
        __db.assertNotSuspendingTransaction();
        // This clears the usercardtransaction table; the acquire, commit and release
        // order matches the other deletes.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllUserCardTransactions.acquire();
        __db.beginTransaction();
        try {
            // The returned row count is discarded, so clearing an empty table succeeds quietly.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAllUserCardTransactions.release(_stmt);
        }
    }
    
    /**
     * Stores collection statements in one transaction; a statement matching an existing key
     * replaces the stored row.
     */
    @Override
    public void insertCollectionStatements(List<CollectionStatement> collectionStatements) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfCollectionStatement.insert(collectionStatements);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

  /**
   * Returns grand statement rows for one child and academic year, both matched with LIKE. A null
   * for either argument binds NULL, the AND then never holds, and the list is empty.
   */
  @Override
  public List<GrandStatement> getGrandStatements(String filterChildId, String year) {
    final String _sql = "SELECT * FROM grandstatement WHERE childid LIKE? AND ayear LIKE ?";
    // The pooled query is sized for two arguments, matching the two placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (filterChildId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filterChildId);
    }
    // The second placeholder, ayear, is addressed by setting the index to 2 directly.
    _argIndex = 2;
    if (year == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, year);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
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
      final List<GrandStatement> _result = new ArrayList<GrandStatement>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final GrandStatement _item;
        final int _tmpId;
        // id is read with getInt and no null check.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpClassId;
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
        // expected, paid and balance are text in this table, so they are read with getString,
        // unlike the numeric expected and balance of childs.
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
        // Thirteen values in grandstatement column order, starting with the id.
        _item = new GrandStatement(_tmpId,_tmpClassId,_tmpClassX,_tmpAyear,_tmpExpected,_tmpPaid,_tmpBalance,_tmpCurrency,_tmpChildid,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpExtra4);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the statements of one saving. The int argument is compared with LIKE, so only savingid
   * values whose text is exactly that number match.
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
        // savingid is read with getInt and no null check.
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
        // isFirst: NULL becomes null, 0 becomes false, and any other number becomes true,
        // reversing the insert adapter's encoding.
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
        // Fifteen values in statements column order, the order insertStatements binds them.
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
   * Rewrites the loans row whose loanid equals reg's id with every field of reg. If no row has
   * that id, nothing is written and no error is raised.
   */
  @Override
  public void updateLoan(final Loan reg) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the UPDATE and returns the count of changed rows, which is discarded here.
      __updateAdapterOfLoan.handle(reg);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Stores bank info rows in one transaction, replacing rows whose key already exists.
   */
  @Override
  public void insertMykopratifBankInfos(List<KopratifBankInfoLodgement> registrations) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfKopratifBankInfoLodgement.insert(registrations);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Empties products for every category in its own transaction.
   */
  @Override
  public void deleteProducts() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteProducts.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteProducts.release(_stmt);
    }
  }

  /**
   * Returns the collections whose collectionstatus matches the argument under LIKE; a null
   * argument yields an empty list.
   */
  @Override
  public List<CollectionItem> getCollectionsByStatus(String status) {
    final String _sql = "SELECT * FROM collections WHERE collectionstatus LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Null is bound as NULL, and NULL LIKE anything is never true.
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
        // collectionid is read with getInt and no null check.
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
        // Sixteen values in collections column order; getCollections builds the same object from
        // the same columns.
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
   * The int argument, named status, is compared with collectionid, so it selects the statements of
   * one collection whose id text is exactly that number.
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
        // collectionid is read with getInt and no null check.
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
        // isFirst: NULL becomes null, 0 false, and any other number true.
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
        // Fifteen values in collectionsstatement column order.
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
   * Empties appliedloans in its own transaction.
   */
  @Override
  public void deleteAppliedLoans() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAppliedLoans.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAppliedLoans.release(_stmt);
    }
  }

  /**
   * Rewrites the savings row whose savingid equals reg's id with every field of reg. A missing row
   * means no change and no error.
   */
  @Override
  public void updateSaving(SavingsItem reg) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds all sixteen values plus the key for WHERE, executes, and returns a count that
      // is discarded.
      __updateAdapterOfSavingsItem.handle(reg);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns every academic year row, in SQLite's scan order.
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
        // Both columns are text and may be null; the constructor takes the year first, then the
        // status.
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
   * Empties depositalert in its own transaction, whatever each alert's status.
   */
  @Override
  public void deleteDepositAlerts() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDepositAlerts.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteDepositAlerts.release(_stmt);
    }
  }

  /**
   * Stores products in one transaction, all or nothing, replacing rows whose key already exists.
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
   * Returns the products whose catid matches the argument under LIKE; a null argument yields an
   * empty list.
   */
  @Override
  public List<VendorProduct> getProductsByCategoryId(String filterCategoryId) {
    // SQLite accepts the placeholder written directly after LIKE, so this query binds one argument
    // like the others.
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
        // Eleven values in products column order, ending with the five extras.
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
   * Stores countries in one transaction, replacing rows whose id already exists.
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

  /**
   * Stores vendors in one transaction, all or nothing.
   */
  @Override
  public void insertVendors(final List<VendorItem> vendorItems) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfVendorItem.insert(vendorItems);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Empties loans in its own transaction; loan statements and loan payment logs need their own
   * deletes.
   */
  @Override
  public void deleteLoans() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLoans.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteLoans.release(_stmt);
    }
  }

  /**
   * Returns every school row, in SQLite's scan order.
   */
  @Override
  public List<SchoolItem> getSchools() {
    final String _sql = "SELECT * FROM schools";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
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
      final List<SchoolItem> _result = new ArrayList<SchoolItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SchoolItem _item;
        final String _tmpSchoolid;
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
        // Thirteen text values in schools column order.
        _item = new SchoolItem(_tmpSchoolid,_tmpChild,_tmpCode,_tmpDate,_tmpLogo,_tmpLogoLocal,_tmpName,_tmpPhone,_tmpTime,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpExtra4);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Stores fee rows in one transaction, replacing rows whose key already exists.
   */
  @Override
  public void insertCompulsoryOptionalFees(final List<CompulsoryOptionalFee> values) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCompulsoryOptionalFee.insert(values);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the card transactions whose cardid matches the argument under LIKE; a null argument
   * yields an empty list.
   */
  @Override
  public List<CardTransaction> getUserCardTransactionsByCardId(final String cardId) {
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
      // The balanceMain column is read into _tmpBalanceMain and passed fifteenth, the position
      // whose value the insert adapter takes from getBalance.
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
        // isFirst: NULL becomes null, 0 false, and any other number true.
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
        // Twenty-two values in usercardtransaction column order, with isFirst last.
        _item = new CardTransaction(_tmpCode,_tmpAddBy,_tmpAddbyimg,_tmpDate,_tmpDescription,_tmpIp,_tmpLoginid,_tmpTime,_tmpTransactiondate,_tmpDatetime,_tmpYear,_tmpCardid,_tmpTotalin,_tmpTotalout,_tmpBalanceMain,_tmpTotalinMain,_tmpTotaloutMain,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpExtra4,_tmpIsFirst);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Empties loansstatement for every loan in its own transaction.
   */
  @Override
  public void deleteLoanStatements() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllLoanStatements.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllLoanStatements.release(_stmt);
    }
  }

  /**
   * Stores card transactions in one transaction, all or nothing.
   */
  @Override
  public void insertUserCardTransactions(final List<CardTransaction> cardTransactionsItems) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCardTransaction.insert(cardTransactionsItems);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes every mykopratif row through the shared whole-table delete; deleteMykopratif removes a
   * single row instead.
   */
  @Override
  public void deleteAllMykopratif() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMyKopratif.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteMyKopratif.release(_stmt);
    }
  }

  /**
   * Returns fee rows matching a child, an academic year and a type, each compared with LIKE. A
   * null in any of the three binds NULL and empties the result; % in any argument matches any run
   * of characters in that column.
   */
  @Override
  public List<CompulsoryOptionalFee> getCompulsoryOptionalFees(final String childId,
      final String ayear, final String type) {
    final String _sql = "SELECT * FROM compulsoryoptionalfee WHERE childid LIKE ? AND ayear LIKE ? AND type LIKE ?";
    // Sized for three arguments, bound in the order childid, ayear, type.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (childId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, childId);
    }
    // Each later placeholder is addressed by setting the index directly, 2 for ayear and 3 for
    // type.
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
        // The paid and balance columns of each term are read as nullable Integers, mirroring the
        // bindLong used on insert.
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
        // feetype is a nullable Integer, separate from the text type column the query filters on.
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
        // Twenty-five values in compulsoryoptionalfee column order: fee details, three term
        // blocks, then currency, feetype, child, year and detail.
        _item = new CompulsoryOptionalFee(_tmpFeeid,_tmpType,_tmpName,_tmpClassX,_tmpTerm1,_tmpTerm1paid,_tmpTerm1bal,_tmpTerm1icon,_tmpTerm2,_tmpTerm2paid,_tmpTerm2bal,_tmpTerm2icon,_tmpTerm3,_tmpTerm3paid,_tmpTerm3bal,_tmpTerm3icon,_tmpCurrency,_tmpFeetype,_tmpChildid,_tmpAyear,_tmpCpaydetail,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpExtra4);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Stores loan statements in one transaction, all or nothing.
   */
  @Override
  public void insertLoanStatements(final List<LoanStatement> loanStatements) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLoanStatement.insert(loanStatements);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Stores applied loans in one transaction; a loan whose loanid already exists replaces the
   * stored row.
   */
  @Override
  public void insertAppliedLoans(final List<AppliedLoanItem> cardLoanItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAppliedLoanItem.insert(cardLoanItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the country row whose id equals the passed object's, in its own transaction; a missing
   * row changes nothing.
   */
  @Override
  public void deleteCountry(final CountryItem loan) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Only the country id is bound; the other fields of the object are not read.
      __deletionAdapterOfCountryItem.handle(loan);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Empties vendors for every merchant in its own transaction.
   */
  @Override
  public void deleteVendors() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllVendors.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllVendors.release(_stmt);
    }
  }

  /**
   * Returns every FAQ, each built with the no-argument constructor and setters, with its image and
   * file lists rebuilt from stored text.
   */
  @Override
  public List<FaqModel> getFaqs() {
    final String _sql = "SELECT * FROM faqs";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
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
        // A fresh FaqModel per row, filled by setters in column order.
        _item = new FaqModel();
        final int _tmpId;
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
        // The stored text, or null for a NULL column, goes to __converter.fromJson, which rebuilds
        // the image list written by insertFaqs.
        _tmpImages = __converter.fromJson(_tmp);
        _item.setImages(_tmpImages);
        final List<String> _tmpFiles;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfFiles)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfFiles);
        }
        // The file list goes through the same conversion from the faq_doc column.
        _tmpFiles = __converter.fromJson(_tmp_1);
        _item.setFiles(_tmpFiles);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Empties loanspaymentlog for every loan in its own transaction.
   */
  @Override
  public void deleteLoanPaymentLogs() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLoansPaymentLog.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteLoansPaymentLog.release(_stmt);
    }
  }

  /**
   * Empties schools in its own transaction; children stay until deleteChildren runs.
   */
  @Override
  public void deleteSchools() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllSchools.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllSchools.release(_stmt);
    }
  }

    /**
     * Stores collection payment logs in one transaction. An entry with id 0 gets a key from SQLite
     * through the nullif in the adapter's SQL, while a nonzero id replaces any row with that id.
     */
    @Override
    public void insertCollectionPaymentLogs(List<CollectionPaymentLogItem> list) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfCollectionPaymentLogItem.insert(list);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Returns the cards whose merchantcode and status both match their arguments under LIKE. A
     * null in either argument binds NULL and empties the result.
     */
    @Override // com.telvenor.android.data.database.AppDao
    public List<UserCardItem> getUserCardsByMerchantCodeAndStatus(String merchantCode, String status) {
        // The query text is passed straight to acquire, sized for two arguments: merchantcode
        // first, then status.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM usercard WHERE merchantcode LIKE ? AND status LIKE ?", 2);
        if (merchantCode == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, merchantCode);
        }
        if (status == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, status);
        }
        __db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(__db, query, false, null);
        try {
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
            int limitIndex = CursorUtil.getColumnIndexOrThrow(cursor, "limit");
            int afcpIndex = CursorUtil.getColumnIndexOrThrow(cursor, "afcp");
            int activeMainIndex = CursorUtil.getColumnIndexOrThrow(cursor, "activeMain");
            int balanceMainIndex = CursorUtil.getColumnIndexOrThrow(cursor, "balanceMain");
            int blockMainIndex = CursorUtil.getColumnIndexOrThrow(cursor, "blockMain");
            int extra1Index = CursorUtil.getColumnIndexOrThrow(cursor, "extra1");
            int extra2Index = CursorUtil.getColumnIndexOrThrow(cursor, "extra2");
            int extra3Index = CursorUtil.getColumnIndexOrThrow(cursor, "extra3");
            int extra4Index = CursorUtil.getColumnIndexOrThrow(cursor, "extra4");
            // Presized to the row count, so the list does not grow during the loop.
            List<UserCardItem> list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Every argument applies the same isNull test inline; all twenty-four usercard
                // columns are text, so no value here is read with getInt.
                list.add(new UserCardItem(cursor.isNull(cardIdIndex) ? null : cursor.getString(cardIdIndex), cursor.isNull(cardCountIndex) ? null : cursor.getString(cardCountIndex), cursor.isNull(currentBalanceIndex) ? null : cursor.getString(currentBalanceIndex), cursor.isNull(dateIndex) ? null : cursor.getString(dateIndex), cursor.isNull(ipIndex) ? null : cursor.getString(ipIndex), cursor.isNull(merchantCodeIndex) ? null : cursor.getString(merchantCodeIndex), cursor.isNull(merchantNameIndex) ? null : cursor.getString(merchantNameIndex), cursor.isNull(qrCodeIndex) ? null : cursor.getString(qrCodeIndex), cursor.isNull(statusIndex) ? null : cursor.getString(statusIndex), cursor.isNull(timeIndex) ? null : cursor.getString(timeIndex), cursor.isNull(dateTimeIndex) ? null : cursor.getString(dateTimeIndex), cursor.isNull(dateTimeMillesIndex) ? null : cursor.getString(dateTimeMillesIndex), cursor.isNull(imageIndex) ? null : cursor.getString(imageIndex), cursor.isNull(imageLocalIndex) ? null : cursor.getString(imageLocalIndex), cursor.isNull(limitTypeIndex) ? null : cursor.getString(limitTypeIndex), cursor.isNull(limitIndex) ? null : cursor.getString(limitIndex), cursor.isNull(afcpIndex) ? null : cursor.getString(afcpIndex), cursor.isNull(activeMainIndex) ? null : cursor.getString(activeMainIndex), cursor.isNull(balanceMainIndex) ? null : cursor.getString(balanceMainIndex), cursor.isNull(blockMainIndex) ? null : cursor.getString(blockMainIndex), cursor.isNull(extra1Index) ? null : cursor.getString(extra1Index), cursor.isNull(extra2Index) ? null : cursor.getString(extra2Index), cursor.isNull(extra3Index) ? null : cursor.getString(extra3Index), cursor.isNull(extra4Index) ? null : cursor.getString(extra4Index)));
            }
            return list;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Returns the bank info rows whose OrganisationID matches the argument under LIKE; a null
     * argument yields an empty list.
     */
    @Override // com.telvenor.android.data.database.AppDao
    public List<KopratifBankInfoLodgement> getMykopratifBankInfo(String organisationId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM mykopratifbankinfo WHERE OrganisationID LIKE ?", 1);
        if (organisationId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, organisationId);
        }
        __db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(__db, query, false, null);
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
                // AccountID is read with getInt and no null check; the nine other columns are text
                // and null-checked inline.
                list.add(new KopratifBankInfoLodgement(cursor.getInt(accountIdIndex), cursor.isNull(accountNameIndex) ? null : cursor.getString(accountNameIndex), cursor.isNull(accountNumberIndex) ? null : cursor.getString(accountNumberIndex), cursor.isNull(organisationIdIndex) ? null : cursor.getString(organisationIdIndex), cursor.isNull(bankIndex) ? null : cursor.getString(bankIndex), cursor.isNull(logoIndex) ? null : cursor.getString(logoIndex), cursor.isNull(adminTextIndex) ? null : cursor.getString(adminTextIndex), cursor.isNull(extra1Index) ? null : cursor.getString(extra1Index), cursor.isNull(extra2Index) ? null : cursor.getString(extra2Index), cursor.isNull(extra3Index) ? null : cursor.getString(extra3Index)));
            }
            return list;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Stores savings statements in one transaction, all or nothing.
     */
    @Override
    public void insertStatements(List<SavingsStatement> list) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfSavingsStatement.insert(list);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Stores loan payment logs in one transaction, all or nothing.
     */
    @Override
    public void insertLoanPaymentLogs(List<LoansPaymentLogItem> list) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfLoansPaymentLogItem.insert(list);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Empties childstatement for every child and year in its own transaction.
     */
    @Override
    public void deleteChildStatements() {
        __db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = __preparedStmtOfDeleteAllChildStatement.acquire();
        __db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAllChildStatement.release(statement);
        }
    }

    /**
     * Returns every state row, in SQLite's scan order.
     */
    @Override // com.telvenor.android.data.database.AppDao
    public List<StateItem> getStates() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM states", 0);
        __db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(__db, query, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int extra1Index = CursorUtil.getColumnIndexOrThrow(cursor, "extra1");
            int extra2Index = CursorUtil.getColumnIndexOrThrow(cursor, "extra2");
            List<StateItem> list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // The id is read with getInt and no null check; name and the two extras are
                // null-checked inline.
                list.add(new StateItem(cursor.getInt(idIndex), cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex), cursor.isNull(extra1Index) ? null : cursor.getString(extra1Index), cursor.isNull(extra2Index) ? null : cursor.getString(extra2Index)));
            }
            return list;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Stores FAQs in one transaction; each image and file list is converted to text by the insert
     * adapter.
     */
    @Override
    public void insertFaqs(List<FaqModel> list) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfFaqModel.insert(list);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Returns every collection row without a filter, in SQLite's scan order;
     * getCollectionsByStatus reads the same columns with a status filter.
     */
    @Override // com.telvenor.android.data.database.AppDao
    public List<CollectionItem> getCollections() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM collections", 0);
        __db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(__db, query, false, null);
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
                // collectionid is the only getInt; the other fifteen values are text, passed in
                // column order.
                list.add(new CollectionItem(cursor.getInt(collectionIdIndex), cursor.isNull(createDateIndex) ? null : cursor.getString(createDateIndex), cursor.isNull(startDateIndex) ? null : cursor.getString(startDateIndex), cursor.isNull(organisationIdIndex) ? null : cursor.getString(organisationIdIndex), cursor.isNull(organisationNameIndex) ? null : cursor.getString(organisationNameIndex), cursor.isNull(organisationLogoIndex) ? null : cursor.getString(organisationLogoIndex), cursor.isNull(collectionRefIndex) ? null : cursor.getString(collectionRefIndex), cursor.isNull(frequencyIndex) ? null : cursor.getString(frequencyIndex), cursor.isNull(amountIndex) ? null : cursor.getString(amountIndex), cursor.isNull(balanceIndex) ? null : cursor.getString(balanceIndex), cursor.isNull(collectionStatusIndex) ? null : cursor.getString(collectionStatusIndex), cursor.isNull(summaryBalanceIndex) ? null : cursor.getString(summaryBalanceIndex), cursor.isNull(summaryTotalInIndex) ? null : cursor.getString(summaryTotalInIndex), cursor.isNull(summaryTotalOutIndex) ? null : cursor.getString(summaryTotalOutIndex), cursor.isNull(extra1Index) ? null : cursor.getString(extra1Index), cursor.isNull(extra2Index) ? null : cursor.getString(extra2Index)));
            }
            return list;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Stores mykopratif rows in one transaction; a row whose GRefID already exists is replaced.
     */
    @Override
    public void insertMykopratifs(List<MyKopratif> list) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfMyKopratif.insert(list);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Stores states in one transaction, replacing rows whose key already exists.
     */
    @Override
    public void insertStates(List<StateItem> list) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfStateItem.insert(list);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Returns every savings row, in SQLite's scan order.
     */
    @Override // com.telvenor.android.data.database.AppDao
    public List<SavingsItem> getSavings() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM savings", 0);
        __db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(__db, query, false, null);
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
                // savingid is the only getInt; the other fifteen values are text, passed in column
                // order.
                list.add(new SavingsItem(cursor.getInt(savingIdIndex), cursor.isNull(createDateIndex) ? null : cursor.getString(createDateIndex), cursor.isNull(startDateIndex) ? null : cursor.getString(startDateIndex), cursor.isNull(organisationIdIndex) ? null : cursor.getString(organisationIdIndex), cursor.isNull(organisationNameIndex) ? null : cursor.getString(organisationNameIndex), cursor.isNull(organisationLogoIndex) ? null : cursor.getString(organisationLogoIndex), cursor.isNull(savingsRefIndex) ? null : cursor.getString(savingsRefIndex), cursor.isNull(frequencyIndex) ? null : cursor.getString(frequencyIndex), cursor.isNull(amountIndex) ? null : cursor.getString(amountIndex), cursor.isNull(balanceIndex) ? null : cursor.getString(balanceIndex), cursor.isNull(statusIndex) ? null : cursor.getString(statusIndex), cursor.isNull(summaryBalanceIndex) ? null : cursor.getString(summaryBalanceIndex), cursor.isNull(summaryTotalInIndex) ? null : cursor.getString(summaryTotalInIndex), cursor.isNull(summaryTotalOutIndex) ? null : cursor.getString(summaryTotalOutIndex), cursor.isNull(extra1Index) ? null : cursor.getString(extra1Index), cursor.isNull(extra2Index) ? null : cursor.getString(extra2Index)));
            }
            return list;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Returns the first vendor whose vandorid matches the number, or null when none does. vendorId
     * is an int while vandorid is read as text, and LIKE compares their text forms: 42 matches
     * "42" but not "042".
     */
    @Override // com.telvenor.android.data.database.AppDao
    public VendorItem getVendorById(int vendorId) {
        VendorItem vendorItem;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM vendors WHERE vandorid LIKE ?", 1);
        // The int is bound as a long; SQLite converts it to text for the LIKE comparison.
        query.bindLong(1, vendorId);
        __db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(__db, query, false, null);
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
            // Only the first row is used; if several vendors match, the rest are ignored, and with
            // no row the method returns null.
            if (cursor.moveToFirst()) {
                vendorItem = new VendorItem(cursor.isNull(vendorIdIndex) ? null : cursor.getString(vendorIdIndex), cursor.isNull(imageIndex) ? null : cursor.getString(imageIndex), cursor.isNull(imageLocalIndex) ? null : cursor.getString(imageLocalIndex), cursor.isNull(vendorCodeIndex) ? null : cursor.getString(vendorCodeIndex), cursor.isNull(vendorNameIndex) ? null : cursor.getString(vendorNameIndex), cursor.isNull(vendorPhoneIndex) ? null : cursor.getString(vendorPhoneIndex), cursor.isNull(merchantIdIndex) ? null : cursor.getString(merchantIdIndex), cursor.isNull(extra1Index) ? null : cursor.getString(extra1Index), cursor.isNull(extra2Index) ? null : cursor.getString(extra2Index), cursor.isNull(extra3Index) ? null : cursor.getString(extra3Index), cursor.isNull(extra4Index) ? null : cursor.getString(extra4Index));
            } else {
                vendorItem = null;
            }
            return vendorItem;
        } finally {
            cursor.close();
            query.release();
        }
    }

  // The DAO methods that none of the pieces above held.
  @Override
  public void deleteCollectionPaymentLogs() {
    // Empties collectionspaymentlog for every collection in one transaction.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCollectionPaymentLog.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteCollectionPaymentLog.release(_stmt);
    }
  }

  /**
   * Empties collections in its own transaction; collection statements and payment logs need their
   * own deletes.
   */
  @Override
  public void deleteCollections() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCollections.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteCollections.release(_stmt);
    }
  }

  /**
   * Empties grandstatement for every child and year in its own transaction.
   */
  @Override
  public void deleteGrandStatements() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteGrandStatement.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteGrandStatement.release(_stmt);
    }
  }

  /**
   * Empties mykopratifbankinfo for every organisation in its own transaction.
   */
  @Override
  public void deleteMykopratifBankInfo() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBankInfoLodgements.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteBankInfoLodgements.release(_stmt);
    }
  }

  /**
   * Empties paymentlog for every saving in its own transaction.
   */
  @Override
  public void deletePaymentLogs() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePaymentLog.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletePaymentLog.release(_stmt);
    }
  }

  /**
   * Empties states in its own transaction.
   */
  @Override
  public void deleteStates() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteStates.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteStates.release(_stmt);
    }
  }

  /**
   * Stores child payment statements in one transaction, all or nothing; isFirst is written as 1 or
   * 0.
   */
  @Override
  public void insertChildStatements(final List<ChildPaymentStatement> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfChildPaymentStatement.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Stores children in one transaction, replacing rows whose key already exists.
   */
  @Override
  public void insertChildren(final List<SchoolChildItem> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSchoolChildItem.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Stores deposit alerts in one transaction, all or nothing.
   */
  @Override
  public void insertDepositAlerts(final List<DepositAlert> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDepositAlert.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Stores grand statements in one transaction. An id of 0 lets SQLite assign the key through the
   * adapter's nullif, and a nonzero id replaces any row with that id.
   */
  @Override
  public void insertGrandStatements(final List<GrandStatement> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGrandStatement.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Stores savings payment logs in one transaction, all or nothing.
   */
  @Override
  public void insertPaymentLogs(final List<PaymentLog> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPaymentLog.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Stores user cards in one transaction, all or nothing.
   */
  @Override
  public void insertUserCards(final List<UserCardItem> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserCardItem.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites the collections row whose collectionid equals item's id with every field of item. A
   * missing row means no change and no error.
   */
  @Override
  public void updateCollection(final CollectionItem item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds sixteen values plus the key for WHERE and returns a count that is discarded.
      __updateAdapterOfCollectionItem.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns a child's payment statements for one academic year, both matched with LIKE. A null in
   * either argument empties the result.
   */
  @Override
  public List<ChildPaymentStatement> getChildStatements(final String childId, final String ayear) {
    final String _sql = "SELECT * FROM childstatement WHERE childid LIKE ? AND ayear LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Positions are given as literals here, 1 for childid and 2 for ayear, instead of through an
    // index variable.
    if (childId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, childId);
    }
    if (ayear == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, ayear);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfcode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfdate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOftime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfdatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "datetime");
      final int _cursorIndexOfip = CursorUtil.getColumnIndexOrThrow(_cursor, "ip");
      final int _cursorIndexOfterm = CursorUtil.getColumnIndexOrThrow(_cursor, "term");
      final int _cursorIndexOfayear = CursorUtil.getColumnIndexOrThrow(_cursor, "ayear");
      final int _cursorIndexOfclassX = CursorUtil.getColumnIndexOrThrow(_cursor, "classX");
      final int _cursorIndexOftype = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfdescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfaddby = CursorUtil.getColumnIndexOrThrow(_cursor, "addby");
      final int _cursorIndexOfaddbyimg = CursorUtil.getColumnIndexOrThrow(_cursor, "addbyimg");
      final int _cursorIndexOfaddbyimgLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "addbyimgLocal");
      final int _cursorIndexOfamount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfcurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfchildid = CursorUtil.getColumnIndexOrThrow(_cursor, "childid");
      final int _cursorIndexOfinvoice_web = CursorUtil.getColumnIndexOrThrow(_cursor, "invoice_web");
      final int _cursorIndexOfinvoice_PDF = CursorUtil.getColumnIndexOrThrow(_cursor, "invoice_PDF");
      final int _cursorIndexOfisFirst = CursorUtil.getColumnIndexOrThrow(_cursor, "isFirst");
      final int _cursorIndexOfextra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
      final int _cursorIndexOfextra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
      final int _cursorIndexOfextra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
      final int _cursorIndexOfextra4 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra4");
      // Presized to the row count.
      final List<ChildPaymentStatement> _result = new ArrayList<ChildPaymentStatement>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _tmpCode = _cursor.isNull(_cursorIndexOfcode) ? null : _cursor.getString(_cursorIndexOfcode);
        final String _tmpDate = _cursor.isNull(_cursorIndexOfdate) ? null : _cursor.getString(_cursorIndexOfdate);
        final String _tmpTime = _cursor.isNull(_cursorIndexOftime) ? null : _cursor.getString(_cursorIndexOftime);
        final String _tmpDatetime = _cursor.isNull(_cursorIndexOfdatetime) ? null : _cursor.getString(_cursorIndexOfdatetime);
        final String _tmpIp = _cursor.isNull(_cursorIndexOfip) ? null : _cursor.getString(_cursorIndexOfip);
        final String _tmpTerm = _cursor.isNull(_cursorIndexOfterm) ? null : _cursor.getString(_cursorIndexOfterm);
        final String _tmpAyear = _cursor.isNull(_cursorIndexOfayear) ? null : _cursor.getString(_cursorIndexOfayear);
        final String _tmpClassX = _cursor.isNull(_cursorIndexOfclassX) ? null : _cursor.getString(_cursorIndexOfclassX);
        final String _tmpType = _cursor.isNull(_cursorIndexOftype) ? null : _cursor.getString(_cursorIndexOftype);
        final String _tmpDescription = _cursor.isNull(_cursorIndexOfdescription) ? null : _cursor.getString(_cursorIndexOfdescription);
        final String _tmpAddby = _cursor.isNull(_cursorIndexOfaddby) ? null : _cursor.getString(_cursorIndexOfaddby);
        final String _tmpAddbyimg = _cursor.isNull(_cursorIndexOfaddbyimg) ? null : _cursor.getString(_cursorIndexOfaddbyimg);
        final String _tmpAddbyimgLocal = _cursor.isNull(_cursorIndexOfaddbyimgLocal) ? null : _cursor.getString(_cursorIndexOfaddbyimgLocal);
        final String _tmpAmount = _cursor.isNull(_cursorIndexOfamount) ? null : _cursor.getString(_cursorIndexOfamount);
        final String _tmpCurrency = _cursor.isNull(_cursorIndexOfcurrency) ? null : _cursor.getString(_cursorIndexOfcurrency);
        final String _tmpChildId = _cursor.isNull(_cursorIndexOfchildid) ? null : _cursor.getString(_cursorIndexOfchildid);
        final String _tmpInvoiceWeb = _cursor.isNull(_cursorIndexOfinvoice_web) ? null : _cursor.getString(_cursorIndexOfinvoice_web);
        final String _tmpInvoicePdf = _cursor.isNull(_cursorIndexOfinvoice_PDF) ? null : _cursor.getString(_cursorIndexOfinvoice_PDF);
        // isFirst is read with getInt and no isNull check, matching the primitive boolean the
        // model holds; any nonzero value reads as true.
        final boolean _tmpIsFirst = _cursor.getInt(_cursorIndexOfisFirst) != 0;
        final String _tmpExtra1 = _cursor.isNull(_cursorIndexOfextra1) ? null : _cursor.getString(_cursorIndexOfextra1);
        final String _tmpExtra2 = _cursor.isNull(_cursorIndexOfextra2) ? null : _cursor.getString(_cursorIndexOfextra2);
        final String _tmpExtra3 = _cursor.isNull(_cursorIndexOfextra3) ? null : _cursor.getString(_cursorIndexOfextra3);
        final String _tmpExtra4 = _cursor.isNull(_cursorIndexOfextra4) ? null : _cursor.getString(_cursorIndexOfextra4);
        // Twenty-three values in childstatement column order, with isFirst nineteenth.
        _result.add(new ChildPaymentStatement(_tmpCode,_tmpDate,_tmpTime,_tmpDatetime,_tmpIp,_tmpTerm,_tmpAyear,_tmpClassX,_tmpType,_tmpDescription,_tmpAddby,_tmpAddbyimg,_tmpAddbyimgLocal,_tmpAmount,_tmpCurrency,_tmpChildId,_tmpInvoiceWeb,_tmpInvoicePdf,_tmpIsFirst,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpExtra4));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every country row, in SQLite's scan order.
   */
  @Override
  public List<CountryItem> getCountries() {
    final String _sql = "SELECT * FROM country";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfid = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfname = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfcurrency_name = CursorUtil.getColumnIndexOrThrow(_cursor, "currency_name");
      final int _cursorIndexOfcurrency_sortname = CursorUtil.getColumnIndexOrThrow(_cursor, "currency_sortname");
      final int _cursorIndexOfcurrency_code = CursorUtil.getColumnIndexOrThrow(_cursor, "currency_code");
      final List<CountryItem> _result = new ArrayList<CountryItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // The id is read with getInt and no null check; the four text columns are null-checked
        // inline.
        final int _tmpCountryId = _cursor.getInt(_cursorIndexOfid);
        final String _tmpName = _cursor.isNull(_cursorIndexOfname) ? null : _cursor.getString(_cursorIndexOfname);
        final String _tmpCurrencyName = _cursor.isNull(_cursorIndexOfcurrency_name) ? null : _cursor.getString(_cursorIndexOfcurrency_name);
        final String _tmpCurrencySortname = _cursor.isNull(_cursorIndexOfcurrency_sortname) ? null : _cursor.getString(_cursorIndexOfcurrency_sortname);
        final String _tmpCurrencyCode = _cursor.isNull(_cursorIndexOfcurrency_code) ? null : _cursor.getString(_cursorIndexOfcurrency_code);
        // currency_name and currency_sortname go third and fourth, the positions the insert
        // adapter fills from getDemonym and getCurrencySymbol.
        _result.add(new CountryItem(_tmpCountryId,_tmpName,_tmpCurrencyName,_tmpCurrencySortname,_tmpCurrencyCode));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every deposit alert without a status filter; getDepositAlertsByStatus builds the same
   * objects for matching rows only.
   */
  @Override
  public List<DepositAlert> getDepositAlerts() {
    final String _sql = "SELECT * FROM depositalert";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfdepositid = CursorUtil.getColumnIndexOrThrow(_cursor, "depositid");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "Date");
      final int _cursorIndexOfdepositcode = CursorUtil.getColumnIndexOrThrow(_cursor, "depositcode");
      final int _cursorIndexOfbank = CursorUtil.getColumnIndexOrThrow(_cursor, "bank");
      final int _cursorIndexOfscheme = CursorUtil.getColumnIndexOrThrow(_cursor, "scheme");
      final int _cursorIndexOfamount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfOrganisationID = CursorUtil.getColumnIndexOrThrow(_cursor, "OrganisationID");
      final int _cursorIndexOfOrganisationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "OrganisationCode");
      final int _cursorIndexOfOrganisationName = CursorUtil.getColumnIndexOrThrow(_cursor, "OrganisationName");
      final int _cursorIndexOfOrganisationLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "OrganisationLogo");
      final int _cursorIndexOfstatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfslip = CursorUtil.getColumnIndexOrThrow(_cursor, "slip");
      final int _cursorIndexOfnotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final int _cursorIndexOfextra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
      final int _cursorIndexOfextra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
      final int _cursorIndexOfextra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
      final int _cursorIndexOfpending = CursorUtil.getColumnIndexOrThrow(_cursor, "pending");
      final int _cursorIndexOfcompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "completed");
      final int _cursorIndexOfrejected = CursorUtil.getColumnIndexOrThrow(_cursor, "rejected");
      final List<DepositAlert> _result = new ArrayList<DepositAlert>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // depositid is read with getInt and no null check; the other eighteen values are text.
        final int _tmpDepositId = _cursor.getInt(_cursorIndexOfdepositid);
        final String _tmpDate = _cursor.isNull(_cursorIndexOfDate) ? null : _cursor.getString(_cursorIndexOfDate);
        final String _tmpDepositCode = _cursor.isNull(_cursorIndexOfdepositcode) ? null : _cursor.getString(_cursorIndexOfdepositcode);
        final String _tmpBank = _cursor.isNull(_cursorIndexOfbank) ? null : _cursor.getString(_cursorIndexOfbank);
        final String _tmpScheme = _cursor.isNull(_cursorIndexOfscheme) ? null : _cursor.getString(_cursorIndexOfscheme);
        final String _tmpAmount = _cursor.isNull(_cursorIndexOfamount) ? null : _cursor.getString(_cursorIndexOfamount);
        final String _tmpOrganisationId = _cursor.isNull(_cursorIndexOfOrganisationID) ? null : _cursor.getString(_cursorIndexOfOrganisationID);
        final String _tmpOrganisationCode = _cursor.isNull(_cursorIndexOfOrganisationCode) ? null : _cursor.getString(_cursorIndexOfOrganisationCode);
        final String _tmpOrganisationName = _cursor.isNull(_cursorIndexOfOrganisationName) ? null : _cursor.getString(_cursorIndexOfOrganisationName);
        final String _tmpOrganisationLogo = _cursor.isNull(_cursorIndexOfOrganisationLogo) ? null : _cursor.getString(_cursorIndexOfOrganisationLogo);
        final String _tmpStatus = _cursor.isNull(_cursorIndexOfstatus) ? null : _cursor.getString(_cursorIndexOfstatus);
        final String _tmpSlip = _cursor.isNull(_cursorIndexOfslip) ? null : _cursor.getString(_cursorIndexOfslip);
        final String _tmpNotes = _cursor.isNull(_cursorIndexOfnotes) ? null : _cursor.getString(_cursorIndexOfnotes);
        final String _tmpExtra1 = _cursor.isNull(_cursorIndexOfextra1) ? null : _cursor.getString(_cursorIndexOfextra1);
        final String _tmpExtra2 = _cursor.isNull(_cursorIndexOfextra2) ? null : _cursor.getString(_cursorIndexOfextra2);
        final String _tmpExtra3 = _cursor.isNull(_cursorIndexOfextra3) ? null : _cursor.getString(_cursorIndexOfextra3);
        final String _tmpPending = _cursor.isNull(_cursorIndexOfpending) ? null : _cursor.getString(_cursorIndexOfpending);
        final String _tmpCompleted = _cursor.isNull(_cursorIndexOfcompleted) ? null : _cursor.getString(_cursorIndexOfcompleted);
        final String _tmpRejected = _cursor.isNull(_cursorIndexOfrejected) ? null : _cursor.getString(_cursorIndexOfrejected);
        // Nineteen values in depositalert column order.
        _result.add(new DepositAlert(_tmpDepositId,_tmpDate,_tmpDepositCode,_tmpBank,_tmpScheme,_tmpAmount,_tmpOrganisationId,_tmpOrganisationCode,_tmpOrganisationName,_tmpOrganisationLogo,_tmpStatus,_tmpSlip,_tmpNotes,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpPending,_tmpCompleted,_tmpRejected));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the payment logs of one loan. The int argument is compared with LIKE, so only loanid
   * values whose text is exactly that number match.
   */
  @Override
  public List<LoansPaymentLogItem> getLoanPaymentLogs(final int loanid) {
    final String _sql = "SELECT * FROM loanspaymentlog WHERE loanid LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, loanid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "Date");
      final int _cursorIndexOfloanid = CursorUtil.getColumnIndexOrThrow(_cursor, "loanid");
      final int _cursorIndexOfPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "Payment");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "Status");
      final List<LoansPaymentLogItem> _result = new ArrayList<LoansPaymentLogItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _tmpDate = _cursor.isNull(_cursorIndexOfDate) ? null : _cursor.getString(_cursorIndexOfDate);
        // loanid is read with getInt and no null check, while Status below is a nullable Integer.
        final int _tmpLoanId = _cursor.getInt(_cursorIndexOfloanid);
        final String _tmpPayment = _cursor.isNull(_cursorIndexOfPayment) ? null : _cursor.getString(_cursorIndexOfPayment);
        final Integer _tmpStatus = _cursor.isNull(_cursorIndexOfStatus) ? null : _cursor.getInt(_cursorIndexOfStatus);
        // Four values in loanspaymentlog column order: Date, loanid, Payment, Status.
        _result.add(new LoansPaymentLogItem(_tmpDate,_tmpLoanId,_tmpPayment,_tmpStatus));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the payment logs of one saving, matched with LIKE on the text form of savingid.
   */
  @Override
  public List<PaymentLog> getPaymentLogsBySavingId(final int savingId) {
    final String _sql = "SELECT * FROM paymentlog WHERE savingid LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, savingId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "Date");
      final int _cursorIndexOfsavingid = CursorUtil.getColumnIndexOrThrow(_cursor, "savingid");
      final int _cursorIndexOfPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "Payment");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "Status");
      final List<PaymentLog> _result = new ArrayList<PaymentLog>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _tmpDate = _cursor.isNull(_cursorIndexOfDate) ? null : _cursor.getString(_cursorIndexOfDate);
        // savingid is read with getInt and no null check.
        final int _tmpSavingId = _cursor.getInt(_cursorIndexOfsavingid);
        final String _tmpPayment = _cursor.isNull(_cursorIndexOfPayment) ? null : _cursor.getString(_cursorIndexOfPayment);
        final Integer _tmpStatus = _cursor.isNull(_cursorIndexOfStatus) ? null : _cursor.getInt(_cursorIndexOfStatus);
        // Four values in paymentlog column order: Date, savingid, Payment, Status.
        _result.add(new PaymentLog(_tmpDate,_tmpSavingId,_tmpPayment,_tmpStatus));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every merchant row, in SQLite's scan order.
   */
  @Override
  public List<UsersMerchant> getUsersMerchants() {
    final String _sql = "SELECT * FROM usersmerchant";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfmerchantid = CursorUtil.getColumnIndexOrThrow(_cursor, "merchantid");
      final int _cursorIndexOfbalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
      final int _cursorIndexOfcode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfdate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfloginid = CursorUtil.getColumnIndexOrThrow(_cursor, "loginid");
      final int _cursorIndexOfname = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfphone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfphoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
      final int _cursorIndexOfphotoLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "photoLocal");
      final int _cursorIndexOfstatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOftime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfbalanceMain = CursorUtil.getColumnIndexOrThrow(_cursor, "balanceMain");
      final int _cursorIndexOfextra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
      final int _cursorIndexOfextra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
      final int _cursorIndexOfextra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
      final List<UsersMerchant> _result = new ArrayList<UsersMerchant>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _tmpMerchantId = _cursor.isNull(_cursorIndexOfmerchantid) ? null : _cursor.getString(_cursorIndexOfmerchantid);
        final String _tmpBalance = _cursor.isNull(_cursorIndexOfbalance) ? null : _cursor.getString(_cursorIndexOfbalance);
        final String _tmpCode = _cursor.isNull(_cursorIndexOfcode) ? null : _cursor.getString(_cursorIndexOfcode);
        final String _tmpDate = _cursor.isNull(_cursorIndexOfdate) ? null : _cursor.getString(_cursorIndexOfdate);
        final String _tmpLoginId = _cursor.isNull(_cursorIndexOfloginid) ? null : _cursor.getString(_cursorIndexOfloginid);
        final String _tmpName = _cursor.isNull(_cursorIndexOfname) ? null : _cursor.getString(_cursorIndexOfname);
        final String _tmpPhone = _cursor.isNull(_cursorIndexOfphone) ? null : _cursor.getString(_cursorIndexOfphone);
        final String _tmpPhoto = _cursor.isNull(_cursorIndexOfphoto) ? null : _cursor.getString(_cursorIndexOfphoto);
        final String _tmpPhotoLocal = _cursor.isNull(_cursorIndexOfphotoLocal) ? null : _cursor.getString(_cursorIndexOfphotoLocal);
        final String _tmpStatus = _cursor.isNull(_cursorIndexOfstatus) ? null : _cursor.getString(_cursorIndexOfstatus);
        final String _tmpTime = _cursor.isNull(_cursorIndexOftime) ? null : _cursor.getString(_cursorIndexOftime);
        final String _tmpBalanceMain = _cursor.isNull(_cursorIndexOfbalanceMain) ? null : _cursor.getString(_cursorIndexOfbalanceMain);
        final String _tmpExtra1 = _cursor.isNull(_cursorIndexOfextra1) ? null : _cursor.getString(_cursorIndexOfextra1);
        final String _tmpExtra2 = _cursor.isNull(_cursorIndexOfextra2) ? null : _cursor.getString(_cursorIndexOfextra2);
        final String _tmpExtra3 = _cursor.isNull(_cursorIndexOfextra3) ? null : _cursor.getString(_cursorIndexOfextra3);
        // Fifteen text values in usersmerchant column order, null-checked inline.
        _result.add(new UsersMerchant(_tmpMerchantId,_tmpBalance,_tmpCode,_tmpDate,_tmpLoginId,_tmpName,_tmpPhone,_tmpPhoto,_tmpPhotoLocal,_tmpStatus,_tmpTime,_tmpBalanceMain,_tmpExtra1,_tmpExtra2,_tmpExtra3));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /** The type converters this DAO uses, for RoomDatabase's converter check. */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
