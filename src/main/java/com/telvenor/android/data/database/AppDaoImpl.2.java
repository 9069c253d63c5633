package com.telvenor.android.data.database;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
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

// Room DAO implementation: insert, update and delete adapters and shared
// delete statements for the app's tables.
public final class AppDaoImpl implements AppDao {
  /**
   * One shared converter instance turns the FAQ image and file lists into JSON text before they
   * are bound.
   */
  private final Converters __converter = new Converters();

  private final RoomDatabase __db;

  private final EntityInsertionAdapter<JobItem> __insertionAdapterOfJobItem;

  private final EntityInsertionAdapter<BatchItem> __insertionAdapterOfBatchItem;

  private final EntityInsertionAdapter<QrItem> __insertionAdapterOfQrItem;

  private final EntityInsertionAdapter<StateItem> __insertionAdapterOfStateItem;

  private final EntityInsertionAdapter<MyKopratif> __insertionAdapterOfMyKopratif;

  private final EntityInsertionAdapter<SavingsItem> __insertionAdapterOfSavingsItem;

  private final EntityInsertionAdapter<SavingsStatement> __insertionAdapterOfSavingsStatement;

  private final EntityInsertionAdapter<PaymentLog> __insertionAdapterOfPaymentLog;

  private final EntityInsertionAdapter<Loan> __insertionAdapterOfLoan;

  private final EntityInsertionAdapter<LoanStatement> __insertionAdapterOfLoanStatement;

  private final EntityInsertionAdapter<LoansPaymentLogItem> __insertionAdapterOfLoansPaymentLogItem;

  private final EntityInsertionAdapter<CollectionItem> __insertionAdapterOfCollectionItem;

  private final EntityInsertionAdapter<CollectionStatement> __insertionAdapterOfCollectionStatement;

  private final EntityInsertionAdapter<CollectionPaymentLogItem> __insertionAdapterOfCollectionPaymentLogItem;

  private final EntityInsertionAdapter<AdminTextItem> __insertionAdapterOfAdminTextItem;

  private final EntityInsertionAdapter<SavingAccount> __insertionAdapterOfSavingAccount;

  private final EntityInsertionAdapter<AppliedLoanItem> __insertionAdapterOfAppliedLoanItem;

  private final EntityInsertionAdapter<FaqModel> __insertionAdapterOfFaqModel;

  private final EntityInsertionAdapter<KopratifBankInfoLodgement> __insertionAdapterOfKopratifBankInfoLodgement;

  private final EntityInsertionAdapter<CountryItem> __insertionAdapterOfCountryItem;

  private final EntityInsertionAdapter<DepositAlert> __insertionAdapterOfDepositAlert;

  private final EntityInsertionAdapter<UsersMerchant> __insertionAdapterOfUsersMerchant;

  private final EntityInsertionAdapter<UserCardItem> __insertionAdapterOfUserCardItem;

  private final EntityInsertionAdapter<CardTransaction> __insertionAdapterOfCardTransaction;

  private final EntityInsertionAdapter<VendorItem> __insertionAdapterOfVendorItem;

  private final EntityInsertionAdapter<SchoolItem> __insertionAdapterOfSchoolItem;

  private final EntityInsertionAdapter<SchoolChildItem> __insertionAdapterOfSchoolChildItem;

  private final EntityInsertionAdapter<ChildPaymentStatement> __insertionAdapterOfChildPaymentStatement;

  private final EntityInsertionAdapter<CompulsoryOptionalFee> __insertionAdapterOfCompulsoryOptionalFee;

  private final EntityInsertionAdapter<AcademicYear> __insertionAdapterOfAcademicYear;

  private final EntityInsertionAdapter<GrandStatement> __insertionAdapterOfGrandStatement;

  private final EntityInsertionAdapter<VendorProduct> __insertionAdapterOfVendorProduct;

  private final EntityDeletionOrUpdateAdapter<MyKopratif> __deletionAdapterOfMyKopratif;

  private final EntityDeletionOrUpdateAdapter<SavingsItem> __deletionAdapterOfSavingsItem;

  private final EntityDeletionOrUpdateAdapter<Loan> __deletionAdapterOfLoan;

  private final EntityDeletionOrUpdateAdapter<CollectionItem> __deletionAdapterOfCollectionItem;

  private final EntityDeletionOrUpdateAdapter<CountryItem> __deletionAdapterOfCountryItem;

  private final EntityDeletionOrUpdateAdapter<SavingsItem> __updateAdapterOfSavingsItem;

  private final EntityDeletionOrUpdateAdapter<Loan> __updateAdapterOfLoan;

  private final EntityDeletionOrUpdateAdapter<CollectionItem> __updateAdapterOfCollectionItem;

  private final EntityDeletionOrUpdateAdapter<AppliedLoanItem> __updateAdapterOfAppliedLoanItem;

  private final SharedSQLiteStatement __preparedStmtOfDeleteMyKopratif;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSavings;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSavingsStatements;

  private final SharedSQLiteStatement __preparedStmtOfDeletePaymentLog;

  private final SharedSQLiteStatement __preparedStmtOfDeleteLoans;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllLoanStatements;

  private final SharedSQLiteStatement __preparedStmtOfDeleteLoansPaymentLog;

  private final SharedSQLiteStatement __preparedStmtOfDeleteCollections;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCollectionStatements;

  private final SharedSQLiteStatement __preparedStmtOfDeleteCollectionPaymentLog;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSavingAccounts;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAppliedLoans;

  private final SharedSQLiteStatement __preparedStmtOfDeleteBankInfoLodgements;

  private final SharedSQLiteStatement __preparedStmtOfDeleteDepositAlerts;

  private final SharedSQLiteStatement __preparedStmtOfDeleteUserMerchants;

  private final SharedSQLiteStatement __preparedStmtOfDeleteUserCards;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllUserCardTransactions;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllVendors;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllSchools;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllStudents;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllChildStatement;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCompulsoryFees;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAcademicYears;

  private final SharedSQLiteStatement __preparedStmtOfDeleteGrandStatement;

  private final SharedSQLiteStatement __preparedStmtOfDeleteProducts;

  public AppDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfJobItem = new EntityInsertionAdapter<JobItem>(__db) {
      @Override
      public String createQuery() {
        // Every insert uses INSERT OR REPLACE. A row that conflicts on a key is deleted and the
        // new row is written whole, so a field left null in the object becomes NULL in the table
        // instead of keeping its old value.
        return "INSERT OR REPLACE INTO `jobs` (`job_ref`,`date`,`org_code`,`org_name`,`qty`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, JobItem value) {
        // Bind indices are 1-based and must follow the column order of the query above. Inserting
        // or removing a column means renumbering every later bind. Null strings are bound as SQL
        // NULL because bindString rejects null.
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
        if (value.getQty() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getQty());
        }
      }
    };
    this.__insertionAdapterOfBatchItem = new EntityInsertionAdapter<BatchItem>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `batches` (`job_batch_id`,`job_batch_code`,`job_ref_code`,`job_status`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BatchItem value) {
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
    this.__insertionAdapterOfQrItem = new EntityInsertionAdapter<QrItem>(__db) {
      @Override
      public String createQuery() {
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
    this.__insertionAdapterOfStateItem = new EntityInsertionAdapter<StateItem>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `states` (`id`,`name`,`extra1`,`extra2`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StateItem value) {
        // The state id is a primitive, so it is always bound as a number and never NULL.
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
    this.__insertionAdapterOfMyKopratif = new EntityInsertionAdapter<MyKopratif>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `mykopratif` (`GRefID`,`Date`,`Time`,`AccountID`,`OrganisationID`,`OrganisationName`,`OrganisationLogo`,`JoinDate`,`qr_code`,`qrdate`,`qrip`,`extra1`,`extra2`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MyKopratif value) {
        // GRefID is bound as a long and is the key used by the delete adapter for this table.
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
        // The extra1 column of mykopratif is filled from getLoansCondition(). Readers of extra1
        // get that value.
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
    this.__insertionAdapterOfSavingsItem = new EntityInsertionAdapter<SavingsItem>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `savings` (`savingid`,`CreateDate`,`StartDate`,`OrganisationID`,`OrganisationName`,`OrganisationLogo`,`SavingsREF`,`Frequency`,`Amount`,`Balance`,`status`,`summaryBalance`,`summaryTotalIN`,`summaryTotalOUT`,`extra1`,`extra2`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SavingsItem value) {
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
    this.__insertionAdapterOfSavingsStatement = new EntityInsertionAdapter<SavingsStatement>(__db) {
      @Override
      public String createQuery() {
        // `By`, `IN` and `OUT` are SQL keywords, so the backticks around column names are required
        // and must be kept.
        return "INSERT OR REPLACE INTO `statements` (`TransectionCode`,`savingid`,`Date`,`Time`,`TransectionDate`,`IP`,`AccountingYear`,`By`,`Description`,`Member`,`IN`,`OUT`,`extra1`,`extra2`,`isFirst`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SavingsStatement value) {
        if (value.getTransectionCode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTransectionCode());
        }
        // The owning saving id is a primitive and is always bound, so a statement row with no
        // saving id stores 0.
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
        // The `By` column takes getRecordedBy().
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
        // A nullable Boolean is stored as NULL, 1 or 0, so true becomes 1 and false becomes 0. A
        // missing flag stays NULL instead of reading back as false.
        final Integer _tmp;
        if (value.getIsFirst() == null) {
          _tmp = null;
        } else {
          _tmp = value.getIsFirst() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp);
        }
      }
    };
    this.__insertionAdapterOfPaymentLog = new EntityInsertionAdapter<PaymentLog>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `paymentlog` (`Date`,`savingid`,`Payment`,`Status`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PaymentLog value) {
        if (value.getDate() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDate());
        }
        // The saving id is always bound as a number; the status is a nullable number bound with
        // bindLong.
        stmt.bindLong(2, value.getSavingId());
        if (value.getPayment() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPayment());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(4);
        } else {
          // Status is stored as an integer, not as text like most other fields.
          stmt.bindLong(4, value.getStatus());
        }
      }
    };
    this.__insertionAdapterOfLoan = new EntityInsertionAdapter<Loan>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `loans` (`loanid`,`CreateDate`,`StartDate`,`EndDate`,`OrganisationID`,`OrganisationName`,`OrganisationLogo`,`LoanCode`,`Frequency`,`Amount`,`Balance`,`loanstatus`,`summaryBalance`,`summaryTotalIN`,`summaryTotalOUT`,`extra1`,`extra2`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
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
      }
    };
    this.__insertionAdapterOfLoanStatement = new EntityInsertionAdapter<LoanStatement>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `loansstatement` (`TransectionCode`,`loanid`,`Date`,`Time`,`TransectionDate`,`IP`,`AccountingYear`,`By`,`Description`,`Member`,`IN`,`OUT`,`extra1`,`extra2`,`isFirst`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LoanStatement value) {
        if (value.getTransactionCode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTransactionCode());
        }
        // The loan id is a primitive, so an unset loan id is stored as 0.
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
        // For loan statements the `By` column takes getCreatedBy().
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
        final Integer _tmp;
        if (value.getIsFirst() == null) {
          _tmp = null;
        } else {
          _tmp = value.getIsFirst() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp);
        }
      }
    };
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
        // The loan id is always bound; the status is a nullable integer.
        stmt.bindLong(2, value.getLoanId());
        if (value.getPayment() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPayment());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getStatus());
        }
      }
    };
    this.__insertionAdapterOfCollectionItem = new EntityInsertionAdapter<CollectionItem>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `collections` (`collectionid`,`CreateDate`,`StartDate`,`OrganisationID`,`OrganisationName`,`OrganisationLogo`,`CollectionREF`,`Frequency`,`Amount`,`Balance`,`collectionstatus`,`summaryBalance`,`summaryTotalIN`,`summaryTotalOUT`,`extra1`,`extra2`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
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
      }
    };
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
        // The collection id is a primitive and is always bound.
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
        // The collection statement getters are named ExtraOne and ExtraTwo but fill the extra1 and
        // extra2 columns.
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
        final Integer _tmp;
        if (value.getIsFirst() == null) {
          _tmp = null;
        } else {
          _tmp = value.getIsFirst() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp);
        }
      }
    };
    this.__insertionAdapterOfCollectionPaymentLogItem = new EntityInsertionAdapter<CollectionPaymentLogItem>(__db) {
      @Override
      public String createQuery() {
        // Binding an id of 0 makes nullif() pass NULL, so SQLite assigns a fresh row id and the
        // row is added. Any other id keeps its value, and INSERT OR REPLACE overwrites the row
        // that already has that id.
        return "INSERT OR REPLACE INTO `collectionspaymentlog` (`id`,`Date`,`collectionid`,`Payment`,`Status`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CollectionPaymentLogItem value) {
        // A primitive id of 0 here means "new row" because of the nullif() in the query.
        stmt.bindLong(1, value.getId());
        if (value.getDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDate());
        }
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
    this.__insertionAdapterOfAdminTextItem = new EntityInsertionAdapter<AdminTextItem>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `admintext` (`id`,`name`,`description`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AdminTextItem value) {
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
    this.__insertionAdapterOfSavingAccount = new EntityInsertionAdapter<SavingAccount>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `savingaccounts` (`savingid`,`SavingsREF`,`Organisation`,`OrganisationID`,`Balance`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SavingAccount value) {
        // The saving id is always bound.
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
        if (value.getBalance() == null) {
          stmt.bindNull(5);
        } else {
          // Balance in savingaccounts is bound as an integer, while balances elsewhere are text.
          stmt.bindLong(5, value.getBalance());
        }
      }
    };
    this.__insertionAdapterOfAppliedLoanItem = new EntityInsertionAdapter<AppliedLoanItem>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `appliedloans` (`loanid`,`Date`,`Organisation`,`OrganisationLogo`,`IP`,`LoanCode`,`AcountID`,`Guarantor1ID`,`Guarantor1Phone`,`Guarantor1Firstname`,`Guarantor1surname`,`Guarantor1Status`,`Guarantor2ID`,`Guarantor2Phone`,`Guarantor2Firstname`,`Guarantor2surname`,`Guarantor2Status`,`PrincipalAmount`,`InterestAmount`,`TotalPayble`,`FreqPayment`,`NoofPayment`,`Frequency`,`Interest`,`loanstatus`,`loanstatusOur`,`summaryBalance`,`summaryTotalIN`,`summaryTotalOUT`,`extra1`,`extra2`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppliedLoanItem value) {
        // The applied loan id is always bound and is the key matched by the update adapter.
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
      }
    };
    this.__insertionAdapterOfFaqModel = new EntityInsertionAdapter<FaqModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `faqs` (`faq_id`,`faq_code`,`faq_question`,`faq_answer`,`faq_images`,`faq_doc`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FaqModel value) {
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
        // The image list is stored as the converter's JSON text in faq_images. A null result from
        // the converter leaves the column NULL.
        final String _tmp;
        _tmp = __converter.toJson(value.getImages());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        // The file list goes through the same converter into faq_doc, with the same NULL rule.
        final String _tmp_1;
        _tmp_1 = __converter.toJson(value.getFiles());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
      }
    };
    this.__insertionAdapterOfKopratifBankInfoLodgement = new EntityInsertionAdapter<KopratifBankInfoLodgement>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `mykopratifbankinfo` (`AccountID`,`AccountName`,`AccountNumber`,`OrganisationID`,`Bank`,`Logo`,`Admintext`,`extra1`,`extra2`,`extra3`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KopratifBankInfoLodgement value) {
        // AccountID is a primitive key and is always bound as a number.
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
    this.__insertionAdapterOfCountryItem = new EntityInsertionAdapter<CountryItem>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `country` (`id`,`name`,`currency_name`,`currency_sortname`,`currency_code`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CountryItem value) {
        // The country id is always bound and is the key used by the country delete adapter.
        stmt.bindLong(1, value.getCountryId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getCurrencyName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCurrencyName());
        }
        if (value.getCurrencySortname() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCurrencySortname());
        }
        if (value.getCurrencyCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCurrencyCode());
        }
      }
    };
    this.__insertionAdapterOfDepositAlert = new EntityInsertionAdapter<DepositAlert>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `depositalert` (`depositid`,`Date`,`depositcode`,`bank`,`scheme`,`amount`,`OrganisationID`,`OrganisationCode`,`OrganisationName`,`OrganisationLogo`,`status`,`slip`,`notes`,`extra1`,`extra2`,`extra3`,`pending`,`completed`,`rejected`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DepositAlert value) {
        // The deposit id is always bound.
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
    this.__insertionAdapterOfUsersMerchant = new EntityInsertionAdapter<UsersMerchant>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `usersmerchant` (`merchantid`,`balance`,`code`,`date`,`loginid`,`name`,`phone`,`photo`,`photoLocal`,`status`,`time`,`balanceMain`,`extra1`,`extra2`,`extra3`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UsersMerchant value) {
        // The merchant id is text and may be bound as NULL. With a NULL key, REPLACE cannot match
        // an existing row by it.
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
    this.__insertionAdapterOfUserCardItem = new EntityInsertionAdapter<UserCardItem>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `usercard` (`cardid`,`cardcount`,`currentbalance`,`date`,`ip`,`merchantcode`,`merchantname`,`qrcode`,`status`,`time`,`datetime`,`datetimeMilles`,`image`,`imageLocal`,`limittype`,`limit`,`afcp`,`activeMain`,`balanceMain`,`blockMain`,`extra1`,`extra2`,`extra3`,`extra4`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserCardItem value) {
        // The card id is text and nullable, bound the same way.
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
    this.__insertionAdapterOfCardTransaction = new EntityInsertionAdapter<CardTransaction>(__db) {
      @Override
      public String createQuery() {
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
        // The balanceMain column of usercardtransaction takes getBalance(), while totalinMain and
        // totaloutMain take their own Main getters.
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
        // The isFirst flag is stored as NULL, 1 or 0, the same as in the savings statement.
        final Integer _tmp;
        if (value.getIsFirst() == null) {
          _tmp = null;
        } else {
          _tmp = value.getIsFirst() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, _tmp);
        }
      }
    };
    this.__insertionAdapterOfVendorItem = new EntityInsertionAdapter<VendorItem>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `vendors` (`vandorid`,`image`,`imageLocal`,`vandorcode`,`vandorname`,`vandorphone`,`merchantid`,`extra1`,`extra2`,`extra3`,`extra4`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VendorItem value) {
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
    this.__insertionAdapterOfSchoolChildItem = new EntityInsertionAdapter<SchoolChildItem>(__db) {
      @Override
      public String createQuery() {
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
        if (value.getExpected() == null) {
          stmt.bindNull(17);
        } else {
          // Expected and balance are bound as integers, but paid is bound as text.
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
    this.__insertionAdapterOfChildPaymentStatement = new EntityInsertionAdapter<ChildPaymentStatement>(__db) {
      @Override
      public String createQuery() {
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
        // isFirst() returns a primitive here, so column 19 always gets 0 or 1 and is never NULL.
        // This differs from the other statement tables, whose isFirst can be NULL.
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
    this.__insertionAdapterOfCompulsoryOptionalFee = new EntityInsertionAdapter<CompulsoryOptionalFee>(__db) {
      @Override
      public String createQuery() {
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
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getClassX() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getClassX());
        }
        if (value.getTerm1() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTerm1());
        }
        if (value.getTerm1Paid() == null) {
          stmt.bindNull(6);
        } else {
          // The per-term paid and balance amounts are integers; the term labels and icons are
          // text.
          stmt.bindLong(6, value.getTerm1Paid());
        }
        if (value.getTerm1Bal() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getTerm1Bal());
        }
        if (value.getTerm1Icon() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTerm1Icon());
        }
        if (value.getTerm2() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTerm2());
        }
        if (value.getTerm2Paid() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getTerm2Paid());
        }
        if (value.getTerm2Bal() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getTerm2Bal());
        }
        if (value.getTerm2Icon() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getTerm2Icon());
        }
        if (value.getTerm3() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getTerm3());
        }
        if (value.getTerm3Paid() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getTerm3Paid());
        }
        if (value.getTerm3Bal() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getTerm3Bal());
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
        if (value.getFeeType() == null) {
          stmt.bindNull(18);
        } else {
          // The fee type is stored as an integer.
          stmt.bindLong(18, value.getFeeType());
        }
        if (value.getChildId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getChildId());
        }
        if (value.getAyear() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getAyear());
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
    this.__insertionAdapterOfAcademicYear = new EntityInsertionAdapter<AcademicYear>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ayear` (`ayear`,`status`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AcademicYear value) {
        // The year string is the only identifying value in ayear and may be NULL.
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
    this.__insertionAdapterOfGrandStatement = new EntityInsertionAdapter<GrandStatement>(__db) {
      @Override
      public String createQuery() {
        // As with the collection payment log, an id of 0 becomes NULL through nullif() and gets a
        // new row id. A nonzero id replaces the existing grand statement row with that id.
        return "INSERT OR REPLACE INTO `grandstatement` (`id`,`classid`,`classX`,`ayear`,`expected`,`paid`,`balance`,`currency`,`childid`,`extra1`,`extra2`,`extra3`,`extra4`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GrandStatement value) {
        stmt.bindLong(1, value.getId());
        if (value.getClassId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getClassId());
        }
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
    // Delete adapters match on the primary key only. Other fields of the passed object are
    // ignored.
    this.__deletionAdapterOfMyKopratif = new EntityDeletionOrUpdateAdapter<MyKopratif>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `mykopratif` WHERE `GRefID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MyKopratif value) {
        // Only GRefID is bound, so two objects with the same GRefID delete the same row.
        stmt.bindLong(1, value.getGRefId());
      }
    };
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
    this.__updateAdapterOfSavingsItem = new EntityDeletionOrUpdateAdapter<SavingsItem>(__db) {
      @Override
      public String createQuery() {
        // The primary key is bound twice: once as the first SET value and again as the last
        // parameter for the WHERE clause. Both must come from the same getter, or the row matched
        // and the key written would differ. OR ABORT stops this statement on a constraint failure
        // and keeps earlier changes in the transaction.
        return "UPDATE OR ABORT `savings` SET `savingid` = ?,`CreateDate` = ?,`StartDate` = ?,`OrganisationID` = ?,`OrganisationName` = ?,`OrganisationLogo` = ?,`SavingsREF` = ?,`Frequency` = ?,`Amount` = ?,`Balance` = ?,`status` = ?,`summaryBalance` = ?,`summaryTotalIN` = ?,`summaryTotalOUT` = ?,`extra1` = ?,`extra2` = ? WHERE `savingid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SavingsItem value) {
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
        // Parameter 17 is the WHERE key. It must stay the last index, one past the 16 SET columns.
        stmt.bindLong(17, value.getSavingId());
      }
    };
    this.__updateAdapterOfLoan = new EntityDeletionOrUpdateAdapter<Loan>(__db) {
      @Override
      public String createQuery() {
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
        // Parameter 18 is the WHERE key, one past the 17 SET columns of the loans row.
        stmt.bindLong(18, value.getLoanId());
      }
    };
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
        // Parameter 17 is the WHERE key, after the 16 SET columns of the collection row.
        stmt.bindLong(17, value.getCollectionId());
      }
    };
    this.__updateAdapterOfAppliedLoanItem = new EntityDeletionOrUpdateAdapter<AppliedLoanItem>(__db) {
      @Override
      public String createQuery() {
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
        // Parameter 32 is the WHERE key, after the 31 SET columns. An applied loan is found by
        // loanid, the same value written back as the first column.
        stmt.bindLong(32, value.getLoanid());
      }
    };
    // Shared statements are compiled once and reused by Room. Each one clears its whole table,
    // because there is no WHERE clause.
    this.__preparedStmtOfDeleteMyKopratif = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM mykopratif";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSavings = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM savings";
        return _query;
      }
    };
    // This clears the savings statements table, which is named `statements`.
    this.__preparedStmtOfDeleteSavingsStatements = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM statements";
        return _query;
      }
    };
    this.__preparedStmtOfDeletePaymentLog = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM paymentlog";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteLoans = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM loans";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllLoanStatements = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM loansstatement";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteLoansPaymentLog = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM loanspaymentlog";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteCollections = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM collections";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllCollectionStatements = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM collectionsstatement";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteCollectionPaymentLog = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM collectionspaymentlog";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSavingAccounts = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM savingaccounts";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAppliedLoans = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM appliedloans";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteBankInfoLodgements = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM mykopratifbankinfo";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteDepositAlerts = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM depositalert";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteUserMerchants = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM usersmerchant";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteUserCards = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM usercard";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllUserCardTransactions = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM usercardtransaction";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllVendors = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM vendors";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllSchools = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM schools";
        return _query;
      }
    };
    // The child rows live in the `childs` table.
    this.__preparedStmtOfDeleteAllStudents = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM childs";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllChildStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM childstatement";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllCompulsoryFees = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM compulsoryoptionalfee";
        return _query;
      }
    };
    // This clears every academic year row.
    this.__preparedStmtOfDeleteAcademicYears = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ayear";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteGrandStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM grandstatement";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteProducts = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM products";
        return _query;
      }
    };
  }

}
