package com.telvenor.android.data.database;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import com.telvenor.android.model.AcademicYear;
import com.telvenor.android.model.CollectionItem;
import com.telvenor.android.model.CollectionPaymentLogItem;
import com.telvenor.android.model.CollectionStatement;
import com.telvenor.android.model.CompulsoryOptionalFee;
import com.telvenor.android.model.CountryItem;
import com.telvenor.android.model.DepositAlert;
import com.telvenor.android.model.AppliedLoanItem;
import com.telvenor.android.model.AdminTextItem;
import com.telvenor.android.model.BatchItem;
import com.telvenor.android.model.CardTransaction;
import com.telvenor.android.model.ChildPaymentStatement;
import com.telvenor.android.model.FaqModel;
import com.telvenor.android.model.GrandStatement;
import com.telvenor.android.model.JobItem;
import com.telvenor.android.model.KopratifBankInfoLodgement;
import com.telvenor.android.model.LoanStatement;
import com.telvenor.android.model.Loan;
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

/**
 * Room DAO implementation for AppDao: it holds one prepared adapter or statement per operation,
 * all bound to a single RoomDatabase, so each query's SQL is compiled once and reused instead of
 * being rebuilt per call.
 */
public final class AppDaoImpl implements AppDao {
  /**
   * Instance-level converter for list columns; since it is created with the DAO rather than
   * shared, every AppDaoImpl carries its own copy.
   */
  private final StringListConverter converter = new StringListConverter();

  /**
   * Every adapter and shared statement below is built against this database, so they must not be
   * used with a different RoomDatabase instance.
   */
  private final RoomDatabase database;

  /**
   * Insertion adapters are Room's reusable insert statements, one per entity type; the conflict
   * strategy each applies lives in its SQL, not in these declarations.
   */
  private final EntityInsertionAdapter<JobItem> jobItemInserter;

  private final EntityInsertionAdapter<BatchItem> batchInserter;

  private final EntityInsertionAdapter<QrItem> qrItemInserter;

  private final EntityInsertionAdapter<StateItem> stateItemInserter;

  /**
   * Despite the name, this adapter inserts MyKopratif rows, not a child entity.
   */
  private final EntityInsertionAdapter<MyKopratif> childInsertAdapter;

  private final EntityInsertionAdapter<SavingsItem> savingsItemInserter;

  private final EntityInsertionAdapter<SavingsStatement> savingsStatementInserter;

  private final EntityInsertionAdapter<PaymentLog> paymentLogInserter;

  private final EntityInsertionAdapter<Loan> loanInserter;

  private final EntityInsertionAdapter<LoanStatement> loanStatementInserter;

  private final EntityInsertionAdapter<LoansPaymentLogItem> loansPaymentLogInserter;

  private final EntityInsertionAdapter<CollectionItem> collectionInserter;

  private final EntityInsertionAdapter<CollectionStatement> collectionStatementInserter;

  private final EntityInsertionAdapter<CollectionPaymentLogItem> collectionPaymentLogInserter;

  private final EntityInsertionAdapter<AdminTextItem> adminTextInserter;

  private final EntityInsertionAdapter<SavingAccount> savingAccountInserter;

  private final EntityInsertionAdapter<AppliedLoanItem> appliedLoanInserter;

  private final EntityInsertionAdapter<FaqModel> faqInserter;

  private final EntityInsertionAdapter<KopratifBankInfoLodgement> bankInfoInsertionAdapter;

  /**
   * Despite the name, this adapter inserts CountryItem rows, not categories.
   */
  private final EntityInsertionAdapter<CountryItem> categoryInsertAdapter;

  private final EntityInsertionAdapter<DepositAlert> depositAlertInserter;

  private final EntityInsertionAdapter<UsersMerchant> usersMerchantInserter;

  private final EntityInsertionAdapter<UserCardItem> userCardInserter;

  private final EntityInsertionAdapter<CardTransaction> userCardTransactionInserter;

  private final EntityInsertionAdapter<VendorItem> vendorItemInserter;

  /**
   * Inserts SchoolItem rows; the separate SchoolChildItem entity uses childInserter below.
   */
  private final EntityInsertionAdapter<SchoolItem> childRecordInserter;

  private final EntityInsertionAdapter<SchoolChildItem> childInserter;

  private final EntityInsertionAdapter<ChildPaymentStatement> childStatementInserter;

  private final EntityInsertionAdapter<CompulsoryOptionalFee> compulsoryFeeInserter;

  private final EntityInsertionAdapter<AcademicYear> academicYearInserter;

  private final EntityInsertionAdapter<GrandStatement> grandStatementInserter;

  private final EntityInsertionAdapter<VendorProduct> vendorProductInserter;

  /**
   * Deletion and update adapters match rows by the entity's primary key, so an entity with an
   * unset key changes nothing.
   */
  private final EntityDeletionOrUpdateAdapter<MyKopratif> myKopratifDeleter;

  /**
   * SavingsItem, Loan and CollectionItem each have both a deleter and an updater; the two are
   * separate statements and cannot be swapped.
   */
  private final EntityDeletionOrUpdateAdapter<SavingsItem> savingsItemDeleter;

  private final EntityDeletionOrUpdateAdapter<Loan> loanDeleter;

  private final EntityDeletionOrUpdateAdapter<CollectionItem> collectionDeleter;

  private final EntityDeletionOrUpdateAdapter<CountryItem> countryItemUpdater;

  private final EntityDeletionOrUpdateAdapter<SavingsItem> savingsItemUpdater;

  private final EntityDeletionOrUpdateAdapter<Loan> loanUpdater;

  /**
   * Despite the name, this updater writes CollectionItem rows.
   */
  private final EntityDeletionOrUpdateAdapter<CollectionItem> alertReminderUpdater;

  private final EntityDeletionOrUpdateAdapter<AppliedLoanItem> appliedLoanUpdater;

  /**
   * Shared statements are single compiled SQL statements reused across calls; Room lets only one
   * caller hold a given one at a time and others get a fresh statement, so each must be released
   * after use or later calls stop reusing it.
   */
  private final SharedSQLiteStatement firstSharedStatement;

  private final SharedSQLiteStatement secondSharedStatement;

  private final SharedSQLiteStatement thirdSharedStatement;

  private final SharedSQLiteStatement fourthSharedStatement;

  private final SharedSQLiteStatement fifthSharedStatement;

  private final SharedSQLiteStatement sixthSharedStatement;

  private final SharedSQLiteStatement seventhSharedStatement;

  private final SharedSQLiteStatement eighthSharedStatement;

  private final SharedSQLiteStatement ninthSharedStatement;

  private final SharedSQLiteStatement tenthSharedStatement;

  private final SharedSQLiteStatement eleventhSharedStatement;

  private final SharedSQLiteStatement twelfthSharedStatement;

  private final SharedSQLiteStatement thirteenthSharedStatement;

  private final SharedSQLiteStatement fourteenthSharedStatement;

  private final SharedSQLiteStatement fifteenthSharedStatement;

  private final SharedSQLiteStatement sixteenthSharedStatement;

  private final SharedSQLiteStatement seventeenthSharedStatement;

  private final SharedSQLiteStatement eighteenthSharedStatement;

  private final SharedSQLiteStatement nineteenthSharedStatement;

  private final SharedSQLiteStatement twentiethSharedStatement;

  private final SharedSQLiteStatement twentyFirstSharedStatement;

  private final SharedSQLiteStatement twentySecondSharedStatement;

  private final SharedSQLiteStatement twentyThirdSharedStatement;

  private final SharedSQLiteStatement twentyFourthSharedStatement;

  private final SharedSQLiteStatement twentyFifthSharedStatement;
}
