/*
 * Defines the concrete SQLite schema behind AppDatabase and hands out the shared AppDao. The code
 * can create, drop, validate and empty 32 tables. createOpenHelper plugs a RoomOpenHelper delegate
 * into the SQLite open-helper factory from the configuration. Opening the database therefore runs
 * createAllTables on a new file, runs the migrations and then onValidateSchema when the stored
 * version differs, and runs onOpen on every open. The same 32 table names are repeated in
 * createAllTables, dropAllTables, onValidateSchema, createInvalidationTracker and clearAllTables.
 * Adding, renaming or removing a table means editing all five places consistently. getAppDao
 * lazily builds one DAO per database instance and shares it between threads.
 */
package com.telvenor.android.data.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database type. Apart from the fields inherited from the Room base class, its only state
 * is the cached DAO below. Each instance owns its own open helper, invalidation tracker and DAO.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Holds the DAO once getAppDao has built it; it stays null until then. It is volatile so that a
   * thread reading a non-null value outside the lock also sees the fully constructed object that
   * another thread published inside the lock.
   */
  private volatile AppDao _appDao;

  /**
   * Builds the helper that Room uses to open the file. The anonymous delegate supplies schema
   * version 2, the DDL, the validation and the lifecycle hooks. The configuration supplies the
   * context, the file name and the factory that creates the real SQLite helper.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration configuration) {
    // The argument 2 is the schema version stored in the file. When an existing file carries a
    // different version, Room runs the migrations registered on the builder, or a destructive
    // fallback if one was allowed, before onValidateSchema checks the result.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      // Called for a brand-new file, and again right after dropAllTables during a destructive
      // migration. Each statement must describe the same columns, types, NOT NULL flags and
      // primary key as the matching block in onValidateSchema.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS makes a repeat run a no-op for tables that are already there. An old table
        // with different columns is also left untouched, and only the validator can detect that.
        // In jobs, job_ref is the key and the only NOT NULL column, so two rows can never share a
        // job_ref.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `jobs` (`job_ref` TEXT NOT NULL, `date` TEXT, `org_code` TEXT, `org_name` TEXT, `qty` TEXT, PRIMARY KEY(`job_ref`))");
        // Rows are keyed by job_batch_id. job_ref_code is plain TEXT with no FOREIGN KEY clause,
        // so SQLite does not tie a batch to a jobs row. Deleting a job leaves its batches in
        // place, and a batch may name a job that does not exist.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `batches` (`job_batch_id` TEXT NOT NULL, `job_batch_code` TEXT, `job_ref_code` TEXT, `job_status` TEXT, PRIMARY KEY(`job_batch_id`))");
        // qr_code is the key, so each code appears at most once. qr_batch_id links to batches by
        // value only, with no constraint. All the other columns are nullable TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `qrs` (`qr_code` TEXT NOT NULL, `qr_batch_id` TEXT, `pl_link` TEXT, `qr_image` TEXT, `qr_gen` TEXT, `qr_status` TEXT, PRIMARY KEY(`qr_code`))");
        // id is declared INTEGER PRIMARY KEY, which makes it the rowid of the table. Lookups by id
        // therefore walk the table's own b-tree rather than a separate index.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `states` (`id` INTEGER NOT NULL, `name` TEXT, `extra1` TEXT, `extra2` TEXT, PRIMARY KEY(`id`))");
        // GRefID is an integer rowid key. Date, Time, JoinDate and qrdate are TEXT, so ORDER BY on
        // them compares strings character by character. For example, '9:00' sorts after '10:00'
        // because '9' is greater than '1'.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `mykopratif` (`GRefID` INTEGER NOT NULL, `Date` TEXT, `Time` TEXT, `AccountID` TEXT, `OrganisationID` TEXT, `OrganisationName` TEXT, `OrganisationLogo` TEXT, `JoinDate` TEXT, `qr_code` TEXT, `qrdate` TEXT, `qrip` TEXT, `extra1` TEXT, `extra2` TEXT, PRIMARY KEY(`GRefID`))");
        // Amount, Balance and the summary totals are TEXT columns. A comparison such as Balance >
        // 500 applies TEXT affinity to the literal and compares strings, so '900' counts as
        // greater than '1000'. Numeric work must convert the values first.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `savings` (`savingid` INTEGER NOT NULL, `CreateDate` TEXT, `StartDate` TEXT, `OrganisationID` TEXT, `OrganisationName` TEXT, `OrganisationLogo` TEXT, `SavingsREF` TEXT, `Frequency` TEXT, `Amount` TEXT, `Balance` TEXT, `status` TEXT, `summaryBalance` TEXT, `summaryTotalIN` TEXT, `summaryTotalOUT` TEXT, `extra1` TEXT, `extra2` TEXT, PRIMARY KEY(`savingid`))");
        // Statement rows are keyed by TransectionCode, and savingid is a required integer that
        // points to savings by value only. The column names IN and By are SQL keywords, which is
        // why every statement wraps names in backticks. Hand-written queries that touch these
        // columns must quote them too.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `statements` (`TransectionCode` TEXT NOT NULL, `savingid` INTEGER NOT NULL, `Date` TEXT, `Time` TEXT, `TransectionDate` TEXT, `IP` TEXT, `AccountingYear` TEXT, `By` TEXT, `Description` TEXT, `Member` TEXT, `IN` TEXT, `OUT` TEXT, `extra1` TEXT, `extra2` TEXT, `isFirst` INTEGER, PRIMARY KEY(`TransectionCode`))");
        // Date alone is the primary key. Two payment-log rows with the same Date therefore cannot
        // coexist, even for different savingid values. What a duplicate insert does depends on the
        // conflict strategy of the DAO method that writes it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `paymentlog` (`Date` TEXT NOT NULL, `savingid` INTEGER NOT NULL, `Payment` TEXT, `Status` INTEGER, PRIMARY KEY(`Date`))");
        // Same shape as savings, plus EndDate and a loanstatus column in place of status. The
        // money columns are TEXT here as well, so the string-comparison caveat above applies.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `loans` (`loanid` INTEGER NOT NULL, `CreateDate` TEXT, `StartDate` TEXT, `EndDate` TEXT, `OrganisationID` TEXT, `OrganisationName` TEXT, `OrganisationLogo` TEXT, `LoanCode` TEXT, `Frequency` TEXT, `Amount` TEXT, `Balance` TEXT, `loanstatus` TEXT, `summaryBalance` TEXT, `summaryTotalIN` TEXT, `summaryTotalOUT` TEXT, `extra1` TEXT, `extra2` TEXT, PRIMARY KEY(`loanid`))");
        // Mirrors the statements table, but the required integer link column is loanid instead of
        // savingid. The quoted IN and By columns carry the same keyword caveat.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `loansstatement` (`TransectionCode` TEXT NOT NULL, `loanid` INTEGER NOT NULL, `Date` TEXT, `Time` TEXT, `TransectionDate` TEXT, `IP` TEXT, `AccountingYear` TEXT, `By` TEXT, `Description` TEXT, `Member` TEXT, `IN` TEXT, `OUT` TEXT, `extra1` TEXT, `extra2` TEXT, `isFirst` INTEGER, PRIMARY KEY(`TransectionCode`))");
        // As in paymentlog, Date is the whole primary key. Only one row per Date value can exist
        // across all loans.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `loanspaymentlog` (`Date` TEXT NOT NULL, `loanid` INTEGER NOT NULL, `Payment` TEXT, `Status` INTEGER, PRIMARY KEY(`Date`))");
        // Same shape as savings, with CollectionREF and collectionstatus in place of SavingsREF
        // and status.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `collections` (`collectionid` INTEGER NOT NULL, `CreateDate` TEXT, `StartDate` TEXT, `OrganisationID` TEXT, `OrganisationName` TEXT, `OrganisationLogo` TEXT, `CollectionREF` TEXT, `Frequency` TEXT, `Amount` TEXT, `Balance` TEXT, `collectionstatus` TEXT, `summaryBalance` TEXT, `summaryTotalIN` TEXT, `summaryTotalOUT` TEXT, `extra1` TEXT, `extra2` TEXT, PRIMARY KEY(`collectionid`))");
        // Mirrors statements, with collectionid as the required integer link column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `collectionsstatement` (`TransectionCode` TEXT NOT NULL, `collectionid` INTEGER NOT NULL, `Date` TEXT, `Time` TEXT, `TransectionDate` TEXT, `IP` TEXT, `AccountingYear` TEXT, `By` TEXT, `Description` TEXT, `Member` TEXT, `IN` TEXT, `OUT` TEXT, `extra1` TEXT, `extra2` TEXT, `isFirst` INTEGER, PRIMARY KEY(`TransectionCode`))");
        // Unlike the other two payment logs, this one has a surrogate AUTOINCREMENT id, so any
        // number of rows may share a Date. SQLite keeps the highest id ever issued in
        // sqlite_sequence and never reuses ids, even after rows are deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `collectionspaymentlog` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `Date` TEXT NOT NULL, `collectionid` INTEGER NOT NULL, `Payment` TEXT, `Status` INTEGER)");
        // Small lookup table keyed by an integer id, holding a name and a description.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `admintext` (`id` INTEGER NOT NULL, `name` TEXT, `description` TEXT, PRIMARY KEY(`id`))");
        // Balance is INTEGER here, while the savings table stores Balance as TEXT. The expected
        // Column for Balance in onValidateSchema also says INTEGER, and the two declarations must
        // stay in step.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `savingaccounts` (`savingid` INTEGER NOT NULL, `SavingsREF` TEXT, `Organisation` TEXT, `OrganisationID` TEXT, `Balance` INTEGER, PRIMARY KEY(`savingid`))");
        // The widest table, with 31 columns. Every column except loanid is nullable TEXT. Two
        // guarantors are flattened into numbered column groups. Names such as AcountID and
        // TotalPayble must be used exactly as spelled, because SQLite matches column names
        // literally.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `appliedloans` (`loanid` INTEGER NOT NULL, `Date` TEXT, `Organisation` TEXT, `OrganisationLogo` TEXT, `IP` TEXT, `LoanCode` TEXT, `AcountID` TEXT, `Guarantor1ID` TEXT, `Guarantor1Phone` TEXT, `Guarantor1Firstname` TEXT, `Guarantor1surname` TEXT, `Guarantor1Status` TEXT, `Guarantor2ID` TEXT, `Guarantor2Phone` TEXT, `Guarantor2Firstname` TEXT, `Guarantor2surname` TEXT, `Guarantor2Status` TEXT, `PrincipalAmount` TEXT, `InterestAmount` TEXT, `TotalPayble` TEXT, `FreqPayment` TEXT, `NoofPayment` TEXT, `Frequency` TEXT, `Interest` TEXT, `loanstatus` TEXT, `loanstatusOur` TEXT, `summaryBalance` TEXT, `summaryTotalIN` TEXT, `summaryTotalOUT` TEXT, `extra1` TEXT, `extra2` TEXT, PRIMARY KEY(`loanid`))");
        // faq_id is the integer rowid key. faq_images and faq_doc are plain TEXT, so any list or
        // path format inside them is left to the code that reads them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `faqs` (`faq_id` INTEGER NOT NULL, `faq_code` TEXT, `faq_question` TEXT, `faq_answer` TEXT, `faq_images` TEXT, `faq_doc` TEXT, PRIMARY KEY(`faq_id`))");
        // AccountID is an INTEGER key here, while mykopratif stores a column with the same name as
        // TEXT. Code that matches the two tables should convert one side explicitly.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `mykopratifbankinfo` (`AccountID` INTEGER NOT NULL, `AccountName` TEXT, `AccountNumber` TEXT, `OrganisationID` TEXT, `Bank` TEXT, `Logo` TEXT, `Admintext` TEXT, `extra1` TEXT, `extra2` TEXT, `extra3` TEXT, PRIMARY KEY(`AccountID`))");
        // Country rows keyed by integer id, with three currency text columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `country` (`id` INTEGER NOT NULL, `name` TEXT, `currency_name` TEXT, `currency_sortname` TEXT, `currency_code` TEXT, PRIMARY KEY(`id`))");
        // status is NOT NULL even though it is not part of the key. Inserting a row whose status
        // is null fails with a constraint error instead of storing an empty status. All other
        // columns accept null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `depositalert` (`depositid` INTEGER NOT NULL, `Date` TEXT, `depositcode` TEXT, `bank` TEXT, `scheme` TEXT, `amount` TEXT, `OrganisationID` TEXT, `OrganisationCode` TEXT, `OrganisationName` TEXT, `OrganisationLogo` TEXT, `status` TEXT NOT NULL, `slip` TEXT, `notes` TEXT, `extra1` TEXT, `extra2` TEXT, `extra3` TEXT, `pending` TEXT, `completed` TEXT, `rejected` TEXT, PRIMARY KEY(`depositid`))");
        // Merchant rows are keyed by the text merchantid. photo and photoLocal are separate
        // columns, so the value of one is not derived from the other.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `usersmerchant` (`merchantid` TEXT NOT NULL, `balance` TEXT, `code` TEXT, `date` TEXT, `loginid` TEXT, `name` TEXT, `phone` TEXT, `photo` TEXT, `photoLocal` TEXT, `status` TEXT, `time` TEXT, `balanceMain` TEXT, `extra1` TEXT, `extra2` TEXT, `extra3` TEXT, PRIMARY KEY(`merchantid`))");
        // limit is an SQL keyword and needs backticks in any hand-written query. datetimeMilles is
        // stored as TEXT, so sorting by it compares strings. For example, '999' sorts after
        // '1000'.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `usercard` (`cardid` TEXT NOT NULL, `cardcount` TEXT, `currentbalance` TEXT, `date` TEXT, `ip` TEXT, `merchantcode` TEXT, `merchantname` TEXT, `qrcode` TEXT, `status` TEXT, `time` TEXT, `datetime` TEXT, `datetimeMilles` TEXT, `image` TEXT, `imageLocal` TEXT, `limittype` TEXT, `limit` TEXT, `afcp` TEXT, `activeMain` TEXT, `balanceMain` TEXT, `blockMain` TEXT, `extra1` TEXT, `extra2` TEXT, `extra3` TEXT, `extra4` TEXT, PRIMARY KEY(`cardid`))");
        // Card transactions are keyed by code. cardid is nullable TEXT with no FOREIGN KEY, so
        // transactions outlive their usercard row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `usercardtransaction` (`code` TEXT NOT NULL, `addby` TEXT, `addbyimg` TEXT, `date` TEXT, `description` TEXT, `ip` TEXT, `loginid` TEXT, `time` TEXT, `transactiondate` TEXT, `datetime` TEXT, `year` TEXT, `cardid` TEXT, `totalin` TEXT, `totalout` TEXT, `balanceMain` TEXT, `totalinMain` TEXT, `totaloutMain` TEXT, `extra1` TEXT, `extra2` TEXT, `extra3` TEXT, `extra4` TEXT, `isFirst` INTEGER, PRIMARY KEY(`code`))");
        // The key and the other column names use the spelling vandor, and queries must match it
        // exactly. merchantid links to usersmerchant by value only.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `vendors` (`vandorid` TEXT NOT NULL, `image` TEXT, `imageLocal` TEXT, `vandorcode` TEXT, `vandorname` TEXT, `vandorphone` TEXT, `merchantid` TEXT, `extra1` TEXT, `extra2` TEXT, `extra3` TEXT, `extra4` TEXT, PRIMARY KEY(`vandorid`))");
        // School rows keyed by the text schoolid. logo and logoLocal are independent columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `schools` (`schoolid` TEXT NOT NULL, `child` TEXT, `code` TEXT, `date` TEXT, `logo` TEXT, `logoLocal` TEXT, `name` TEXT, `phone` TEXT, `time` TEXT, `extra1` TEXT, `extra2` TEXT, `extra3` TEXT, `extra4` TEXT, PRIMARY KEY(`schoolid`))");
        // expected and balance are INTEGER columns but paid is TEXT. Arithmetic mixing them relies
        // on SQLite converting the text. grandstatement, by contrast, stores all three amounts as
        // TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `childs` (`childid` TEXT NOT NULL, `date` TEXT, `time` TEXT, `epsn` TEXT, `surname` TEXT, `othername` TEXT, `classX` TEXT, `ayear` TEXT, `entryyear` TEXT, `entryclass` TEXT, `entryterm` TEXT, `photo` TEXT, `photoLocal` TEXT, `schoolid` TEXT, `schoolcode` TEXT, `schoolname` TEXT, `expected` INTEGER, `paid` TEXT, `balance` INTEGER, `currency` TEXT, `extra1` TEXT, `extra2` TEXT, `extra3` TEXT, `extra4` TEXT, PRIMARY KEY(`childid`))");
        // Unlike the other statement tables, both childid and isFirst are NOT NULL here. A row
        // must name its child and carry an isFirst value, or the insert fails.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `childstatement` (`code` TEXT NOT NULL, `date` TEXT, `time` TEXT, `datetime` TEXT, `ip` TEXT, `term` TEXT, `ayear` TEXT, `classX` TEXT, `type` TEXT, `description` TEXT, `addby` TEXT, `addbyimg` TEXT, `addbyimgLocal` TEXT, `amount` TEXT, `currency` TEXT, `childid` TEXT NOT NULL, `invoice_web` TEXT, `invoice_PDF` TEXT, `isFirst` INTEGER NOT NULL, `extra1` TEXT, `extra2` TEXT, `extra3` TEXT, `extra4` TEXT, PRIMARY KEY(`code`))");
        // One row per fee, with three term groups. Each group holds an amount as TEXT, the paid
        // and bal values as INTEGER, and an icon. childid is required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `compulsoryoptionalfee` (`feeid` TEXT NOT NULL, `type` TEXT, `name` TEXT, `classX` TEXT, `term1` TEXT, `term1paid` INTEGER, `term1bal` INTEGER, `term1icon` TEXT, `term2` TEXT, `term2paid` INTEGER, `term2bal` INTEGER, `term2icon` TEXT, `term3` TEXT, `term3paid` INTEGER, `term3bal` INTEGER, `term3icon` TEXT, `currency` TEXT, `feetype` INTEGER, `childid` TEXT NOT NULL, `ayear` TEXT, `cpaydetail` TEXT, `extra1` TEXT, `extra2` TEXT, `extra3` TEXT, `extra4` TEXT, PRIMARY KEY(`feeid`))");
        // The table and its only key column share the name ayear. Backticks keep the two
        // unambiguous in SQL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ayear` (`ayear` TEXT NOT NULL, `status` TEXT, PRIMARY KEY(`ayear`))");
        // A surrogate AUTOINCREMENT id lets several rows exist for the same child and year.
        // childid is NOT NULL, and expected, paid and balance are TEXT, unlike the INTEGER columns
        // of the same names in childs.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `grandstatement` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `classid` TEXT, `classX` TEXT, `ayear` TEXT, `expected` TEXT, `paid` TEXT, `balance` TEXT, `currency` TEXT, `childid` TEXT NOT NULL, `extra1` TEXT, `extra2` TEXT, `extra3` TEXT, `extra4` TEXT)");
        // Product rows keyed by productcode. Category id and name sit on each row and are not
        // split into a separate table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `products` (`productcode` TEXT NOT NULL, `catid` TEXT, `catname` TEXT, `productname` TEXT, `productamount` TEXT, `currency` TEXT, `extra1` TEXT, `extra2` TEXT, `extra3` TEXT, `extra4` TEXT, `extra5` TEXT, PRIMARY KEY(`productcode`))");
        // Bookkeeping table used by Room itself. It is absent from the drop, clear and
        // invalidation lists, so it survives dropAllTables and clearAllTables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE overwrites the single row with key 42, so repeated runs still leave
        // one row. The stored text must equal the first hash passed to RoomOpenHelper below. Room
        // compares the two on open and refuses to open the database when they differ.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '34fafaab12e943e860bba43816d73d83')");
      }

      // Called when Room falls back to a destructive migration. It drops each of the 32
      // application tables but keeps room_master_table, then tells the callbacks. createAllTables
      // runs afterwards to rebuild the empty tables.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // IF EXISTS lets the drop succeed on a file that never had a given table, such as one
        // created by an older schema.
        _db.execSQL("DROP TABLE IF EXISTS `jobs`");
        _db.execSQL("DROP TABLE IF EXISTS `batches`");
        _db.execSQL("DROP TABLE IF EXISTS `qrs`");
        _db.execSQL("DROP TABLE IF EXISTS `states`");
        _db.execSQL("DROP TABLE IF EXISTS `mykopratif`");
        _db.execSQL("DROP TABLE IF EXISTS `savings`");
        _db.execSQL("DROP TABLE IF EXISTS `statements`");
        _db.execSQL("DROP TABLE IF EXISTS `paymentlog`");
        _db.execSQL("DROP TABLE IF EXISTS `loans`");
        _db.execSQL("DROP TABLE IF EXISTS `loansstatement`");
        _db.execSQL("DROP TABLE IF EXISTS `loanspaymentlog`");
        _db.execSQL("DROP TABLE IF EXISTS `collections`");
        _db.execSQL("DROP TABLE IF EXISTS `collectionsstatement`");
        _db.execSQL("DROP TABLE IF EXISTS `collectionspaymentlog`");
        _db.execSQL("DROP TABLE IF EXISTS `admintext`");
        _db.execSQL("DROP TABLE IF EXISTS `savingaccounts`");
        _db.execSQL("DROP TABLE IF EXISTS `appliedloans`");
        _db.execSQL("DROP TABLE IF EXISTS `faqs`");
        _db.execSQL("DROP TABLE IF EXISTS `mykopratifbankinfo`");
        _db.execSQL("DROP TABLE IF EXISTS `country`");
        _db.execSQL("DROP TABLE IF EXISTS `depositalert`");
        _db.execSQL("DROP TABLE IF EXISTS `usersmerchant`");
        _db.execSQL("DROP TABLE IF EXISTS `usercard`");
        _db.execSQL("DROP TABLE IF EXISTS `usercardtransaction`");
        _db.execSQL("DROP TABLE IF EXISTS `vendors`");
        _db.execSQL("DROP TABLE IF EXISTS `schools`");
        _db.execSQL("DROP TABLE IF EXISTS `childs`");
        _db.execSQL("DROP TABLE IF EXISTS `childstatement`");
        _db.execSQL("DROP TABLE IF EXISTS `compulsoryoptionalfee`");
        _db.execSQL("DROP TABLE IF EXISTS `ayear`");
        _db.execSQL("DROP TABLE IF EXISTS `grandstatement`");
        _db.execSQL("DROP TABLE IF EXISTS `products`");
        // mCallbacks is the callback list registered on the builder, and it is null when none were
        // added. The loop reads the size once before iterating.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // At this point every application table has been dropped and not yet recreated. A
            // callback must not query those tables here.
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Called only after createAllTables has built a new file. It forwards the event to each
      // registered callback, for example to insert seed rows.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Same null-guarded loop as above. With no callbacks registered, creating the database has
        // no side effects beyond the DDL.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Called on every open, after any creation, migration and validation have finished.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open handle on the base class before anything else runs. Tracker setup and
        // callbacks that go through the database object then find the handle already set.
        mDatabase = _db;
        // Sets up change tracking on this connection before the user callbacks run. Writes those
        // callbacks make can then be reported to observers.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          // Callbacks run in registration order and receive the raw connection.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before any migration step. It removes the triggers Room uses to keep full-text tables
      // in sync, so that schema changes made by migrations do not fire them.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Called after migrations to confirm that the file matches what the DAO code expects. The
      // tables are checked in a fixed order, and the first mismatch ends the method with an
      // invalid result. Room turns that result into an exception carrying the message, so the
      // database does not open with a stale schema. A valid result comes back only when all 32
      // tables match.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The initial capacity equals the column count, here 5. The Column arguments are the name,
        // the declared type, NOT NULL, the position in the primary key (1 for the sole key column,
        // 0 otherwise), the default value (null means no DEFAULT clause expected), and the origin
        // flag 1, which marks the column as coming from the entity definition.
        final HashMap<String, TableInfo.Column> _columnsJobs = new HashMap<String, TableInfo.Column>(5);
        // job_ref is the only column with notNull true and key position 1, matching "job_ref TEXT
        // NOT NULL ... PRIMARY KEY(job_ref)" in the DDL.
        _columnsJobs.put("job_ref", new TableInfo.Column("job_ref", "TEXT", true, 1, null, 1));
        _columnsJobs.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, 1));
        _columnsJobs.put("org_code", new TableInfo.Column("org_code", "TEXT", false, 0, null, 1));
        _columnsJobs.put("org_name", new TableInfo.Column("org_name", "TEXT", false, 0, null, 1));
        _columnsJobs.put("qty", new TableInfo.Column("qty", "TEXT", false, 0, null, 1));
        // Empty sets mean the jobs table is expected to carry no foreign keys and no indices.
        // Every table block below does the same.
        final HashSet<TableInfo.ForeignKey> _foreignKeysJobs = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesJobs = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoJobs = new TableInfo("jobs", _columnsJobs, _foreignKeysJobs, _indicesJobs);
        // Reads the live definition of the table from SQLite. For a table that does not exist, the
        // result has no columns, so the comparison below fails and the message shows an empty
        // Found section.
        final TableInfo _existingJobs = TableInfo.read(_db, "jobs");
        // Compares column names, type affinity, nullability and key position with the file. For
        // example, if qty had been created as INTEGER, the message lists qty TEXT under Expected
        // and INTEGER under Found. The early return leaves the remaining 31 tables unchecked.
        if (!_infoJobs.equals(_existingJobs)) {
          return new RoomOpenHelper.ValidationResult(false, "jobs(com.telvenor.android.data.models.JobItem).\n"
                  + " Expected:\n" + _infoJobs + "\n"
                  + " Found:\n" + _existingJobs);
        }
        // Each block below repeats the same build, read, compare and early-return pattern for one
        // table, in the order the tables were created.
        final HashMap<String, TableInfo.Column> _columnsBatches = new HashMap<String, TableInfo.Column>(4);
        _columnsBatches.put("job_batch_id", new TableInfo.Column("job_batch_id", "TEXT", true, 1, null, 1));
        _columnsBatches.put("job_batch_code", new TableInfo.Column("job_batch_code", "TEXT", false, 0, null, 1));
        _columnsBatches.put("job_ref_code", new TableInfo.Column("job_ref_code", "TEXT", false, 0, null, 1));
        _columnsBatches.put("job_status", new TableInfo.Column("job_status", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBatches = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBatches = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBatches = new TableInfo("batches", _columnsBatches, _foreignKeysBatches, _indicesBatches);
        final TableInfo _existingBatches = TableInfo.read(_db, "batches");
        if (!_infoBatches.equals(_existingBatches)) {
          return new RoomOpenHelper.ValidationResult(false, "batches(com.telvenor.android.data.models.BatchItem).\n"
                  + " Expected:\n" + _infoBatches + "\n"
                  + " Found:\n" + _existingBatches);
        }
        // The six columns here must match the qrs DDL one to one. A missing or extra column on
        // disk makes the maps differ.
        final HashMap<String, TableInfo.Column> _columnsQrs = new HashMap<String, TableInfo.Column>(6);
        _columnsQrs.put("qr_code", new TableInfo.Column("qr_code", "TEXT", true, 1, null, 1));
        _columnsQrs.put("qr_batch_id", new TableInfo.Column("qr_batch_id", "TEXT", false, 0, null, 1));
        _columnsQrs.put("pl_link", new TableInfo.Column("pl_link", "TEXT", false, 0, null, 1));
        _columnsQrs.put("qr_image", new TableInfo.Column("qr_image", "TEXT", false, 0, null, 1));
        _columnsQrs.put("qr_gen", new TableInfo.Column("qr_gen", "TEXT", false, 0, null, 1));
        _columnsQrs.put("qr_status", new TableInfo.Column("qr_status", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQrs = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQrs = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQrs = new TableInfo("qrs", _columnsQrs, _foreignKeysQrs, _indicesQrs);
        final TableInfo _existingQrs = TableInfo.read(_db, "qrs");
        if (!_infoQrs.equals(_existingQrs)) {
          return new RoomOpenHelper.ValidationResult(false, "qrs(com.telvenor.android.data.models.QrItem).\n"
                  + " Expected:\n" + _infoQrs + "\n"
                  + " Found:\n" + _existingQrs);
        }
        // id is INTEGER with key position 1. SQLite reports the declared type, and the comparison
        // is by type affinity.
        final HashMap<String, TableInfo.Column> _columnsStates = new HashMap<String, TableInfo.Column>(4);
        _columnsStates.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsStates.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsStates.put("extra1", new TableInfo.Column("extra1", "TEXT", false, 0, null, 1));
        _columnsStates.put("extra2", new TableInfo.Column("extra2", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStates = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStates = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStates = new TableInfo("states", _columnsStates, _foreignKeysStates, _indicesStates);
        final TableInfo _existingStates = TableInfo.read(_db, "states");
        if (!_infoStates.equals(_existingStates)) {
          return new RoomOpenHelper.ValidationResult(false, "states(com.telvenor.android.data.models.StateItem).\n"
                  + " Expected:\n" + _infoStates + "\n"
                  + " Found:\n" + _existingStates);
        }
        // Thirteen columns. Only GRefID is required, and it is the key.
        final HashMap<String, TableInfo.Column> _columnsMykopratif = new HashMap<String, TableInfo.Column>(13);
        _columnsMykopratif.put("GRefID", new TableInfo.Column("GRefID", "INTEGER", true, 1, null, 1));
        _columnsMykopratif.put("Date", new TableInfo.Column("Date", "TEXT", false, 0, null, 1));
        _columnsMykopratif.put("Time", new TableInfo.Column("Time", "TEXT", false, 0, null, 1));
        _columnsMykopratif.put("AccountID", new TableInfo.Column("AccountID", "TEXT", false, 0, null, 1));
        _columnsMykopratif.put("OrganisationID", new TableInfo.Column("OrganisationID", "TEXT", false, 0, null, 1));
        _columnsMykopratif.put("OrganisationName", new TableInfo.Column("OrganisationName", "TEXT", false, 0, null, 1));
        _columnsMykopratif.put("OrganisationLogo", new TableInfo.Column("OrganisationLogo", "TEXT", false, 0, null, 1));
        _columnsMykopratif.put("JoinDate", new TableInfo.Column("JoinDate", "TEXT", false, 0, null, 1));
        _columnsMykopratif.put("qr_code", new TableInfo.Column("qr_code", "TEXT", false, 0, null, 1));
        _columnsMykopratif.put("qrdate", new TableInfo.Column("qrdate", "TEXT", false, 0, null, 1));
        _columnsMykopratif.put("qrip", new TableInfo.Column("qrip", "TEXT", false, 0, null, 1));
        _columnsMykopratif.put("extra1", new TableInfo.Column("extra1", "TEXT", false, 0, null, 1));
        _columnsMykopratif.put("extra2", new TableInfo.Column("extra2", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMykopratif = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMykopratif = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMykopratif = new TableInfo("mykopratif", _columnsMykopratif, _foreignKeysMykopratif, _indicesMykopratif);
        final TableInfo _existingMykopratif = TableInfo.read(_db, "mykopratif");
        if (!_infoMykopratif.equals(_existingMykopratif)) {
          return new RoomOpenHelper.ValidationResult(false, "mykopratif(com.telvenor.android.data.models.MyKopratif).\n"
                  + " Expected:\n" + _infoMykopratif + "\n"
                  + " Found:\n" + _existingMykopratif);
        }
        // Sixteen columns for savings, with every money value expected as TEXT to match the DDL.
        final HashMap<String, TableInfo.Column> _columnsSavings = new HashMap<String, TableInfo.Column>(16);
        _columnsSavings.put("savingid", new TableInfo.Column("savingid", "INTEGER", true, 1, null, 1));
        _columnsSavings.put("CreateDate", new TableInfo.Column("CreateDate", "TEXT", false, 0, null, 1));
        _columnsSavings.put("StartDate", new TableInfo.Column("StartDate", "TEXT", false, 0, null, 1));
        _columnsSavings.put("OrganisationID", new TableInfo.Column("OrganisationID", "TEXT", false, 0, null, 1));
        _columnsSavings.put("OrganisationName", new TableInfo.Column("OrganisationName", "TEXT", false, 0, null, 1));
        _columnsSavings.put("OrganisationLogo", new TableInfo.Column("OrganisationLogo", "TEXT", false, 0, null, 1));
        _columnsSavings.put("SavingsREF", new TableInfo.Column("SavingsREF", "TEXT", false, 0, null, 1));
        _columnsSavings.put("Frequency", new TableInfo.Column("Frequency", "TEXT", false, 0, null, 1));
        _columnsSavings.put("Amount", new TableInfo.Column("Amount", "TEXT", false, 0, null, 1));
        _columnsSavings.put("Balance", new TableInfo.Column("Balance", "TEXT", false, 0, null, 1));
        _columnsSavings.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
        _columnsSavings.put("summaryBalance", new TableInfo.Column("summaryBalance", "TEXT", false, 0, null, 1));
        _columnsSavings.put("summaryTotalIN", new TableInfo.Column("summaryTotalIN", "TEXT", false, 0, null, 1));
        _columnsSavings.put("summaryTotalOUT", new TableInfo.Column("summaryTotalOUT", "TEXT", false, 0, null, 1));
        _columnsSavings.put("extra1", new TableInfo.Column("extra1", "TEXT", false, 0, null, 1));
        _columnsSavings.put("extra2", new TableInfo.Column("extra2", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSavings = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSavings = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSavings = new TableInfo("savings", _columnsSavings, _foreignKeysSavings, _indicesSavings);
        final TableInfo _existingSavings = TableInfo.read(_db, "savings");
        if (!_infoSavings.equals(_existingSavings)) {
          return new RoomOpenHelper.ValidationResult(false, "savings(com.telvenor.android.data.models.SavingsItem).\n"
                  + " Expected:\n" + _infoSavings + "\n"
                  + " Found:\n" + _existingSavings);
        }
        // Expected shape of the statements table. savingid has notNull true but key position 0,
        // which matches its NOT NULL declaration outside the primary key.
        final HashMap<String, TableInfo.Column> _columnsStatements = new HashMap<String, TableInfo.Column>(15);
        _columnsStatements.put("TransectionCode", new TableInfo.Column("TransectionCode", "TEXT", true, 1, null, 1));
        _columnsStatements.put("savingid", new TableInfo.Column("savingid", "INTEGER", true, 0, null, 1));
        _columnsStatements.put("Date", new TableInfo.Column("Date", "TEXT", false, 0, null, 1));
        _columnsStatements.put("Time", new TableInfo.Column("Time", "TEXT", false, 0, null, 1));
        _columnsStatements.put("TransectionDate", new TableInfo.Column("TransectionDate", "TEXT", false, 0, null, 1));
        _columnsStatements.put("IP", new TableInfo.Column("IP", "TEXT", false, 0, null, 1));
        _columnsStatements.put("AccountingYear", new TableInfo.Column("AccountingYear", "TEXT", false, 0, null, 1));
        _columnsStatements.put("By", new TableInfo.Column("By", "TEXT", false, 0, null, 1));
        _columnsStatements.put("Description", new TableInfo.Column("Description", "TEXT", false, 0, null, 1));
        _columnsStatements.put("Member", new TableInfo.Column("Member", "TEXT", false, 0, null, 1));
        _columnsStatements.put("IN", new TableInfo.Column("IN", "TEXT", false, 0, null, 1));
        _columnsStatements.put("OUT", new TableInfo.Column("OUT", "TEXT", false, 0, null, 1));
        _columnsStatements.put("extra1", new TableInfo.Column("extra1", "TEXT", false, 0, null, 1));
        _columnsStatements.put("extra2", new TableInfo.Column("extra2", "TEXT", false, 0, null, 1));
        // isFirst is an INTEGER that may be null in this table. childstatement expects the same
        // column as NOT NULL.
        _columnsStatements.put("isFirst", new TableInfo.Column("isFirst", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStatements = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStatements = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStatements = new TableInfo("statements", _columnsStatements, _foreignKeysStatements, _indicesStatements);
        final TableInfo _existingStatements = TableInfo.read(_db, "statements");
        if (!_infoStatements.equals(_existingStatements)) {
          return new RoomOpenHelper.ValidationResult(false, "statements(com.telvenor.android.data.models.SavingsStatement).\n"
                  + " Expected:\n" + _infoStatements + "\n"
                  + " Found:\n" + _existingStatements);
        }
        // Date is expected as the sole key (position 1), and savingid as required but not part of
        // the key.
        final HashMap<String, TableInfo.Column> _columnsPaymentlog = new HashMap<String, TableInfo.Column>(4);
        _columnsPaymentlog.put("Date", new TableInfo.Column("Date", "TEXT", true, 1, null, 1));
        _columnsPaymentlog.put("savingid", new TableInfo.Column("savingid", "INTEGER", true, 0, null, 1));
        _columnsPaymentlog.put("Payment", new TableInfo.Column("Payment", "TEXT", false, 0, null, 1));
        _columnsPaymentlog.put("Status", new TableInfo.Column("Status", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPaymentlog = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPaymentlog = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPaymentlog = new TableInfo("paymentlog", _columnsPaymentlog, _foreignKeysPaymentlog, _indicesPaymentlog);
        final TableInfo _existingPaymentlog = TableInfo.read(_db, "paymentlog");
        if (!_infoPaymentlog.equals(_existingPaymentlog)) {
          return new RoomOpenHelper.ValidationResult(false, "paymentlog(com.telvenor.android.data.models.PaymentLog).\n"
                  + " Expected:\n" + _infoPaymentlog + "\n"
                  + " Found:\n" + _existingPaymentlog);
        }
        // Seventeen columns for loans, including EndDate, which savings and collections do not
        // have.
        final HashMap<String, TableInfo.Column> _columnsLoans = new HashMap<String, TableInfo.Column>(17);
        _columnsLoans.put("loanid", new TableInfo.Column("loanid", "INTEGER", true, 1, null, 1));
        _columnsLoans.put("CreateDate", new TableInfo.Column("CreateDate", "TEXT", false, 0, null, 1));
        _columnsLoans.put("StartDate", new TableInfo.Column("StartDate", "TEXT", false, 0, null, 1));
        _columnsLoans.put("EndDate", new TableInfo.Column("EndDate", "TEXT", false, 0, null, 1));
        _columnsLoans.put("OrganisationID", new TableInfo.Column("OrganisationID", "TEXT", false, 0, null, 1));
        _columnsLoans.put("OrganisationName", new TableInfo.Column("OrganisationName", "TEXT", false, 0, null, 1));
        _columnsLoans.put("OrganisationLogo", new TableInfo.Column("OrganisationLogo", "TEXT", false, 0, null, 1));
        _columnsLoans.put("LoanCode", new TableInfo.Column("LoanCode", "TEXT", false, 0, null, 1));
        _columnsLoans.put("Frequency", new TableInfo.Column("Frequency", "TEXT", false, 0, null, 1));
        _columnsLoans.put("Amount", new TableInfo.Column("Amount", "TEXT", false, 0, null, 1));
        _columnsLoans.put("Balance", new TableInfo.Column("Balance", "TEXT", false, 0, null, 1));
        _columnsLoans.put("loanstatus", new TableInfo.Column("loanstatus", "TEXT", false, 0, null, 1));
        _columnsLoans.put("summaryBalance", new TableInfo.Column("summaryBalance", "TEXT", false, 0, null, 1));
        _columnsLoans.put("summaryTotalIN", new TableInfo.Column("summaryTotalIN", "TEXT", false, 0, null, 1));
        _columnsLoans.put("summaryTotalOUT", new TableInfo.Column("summaryTotalOUT", "TEXT", false, 0, null, 1));
        _columnsLoans.put("extra1", new TableInfo.Column("extra1", "TEXT", false, 0, null, 1));
        _columnsLoans.put("extra2", new TableInfo.Column("extra2", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLoans = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLoans = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLoans = new TableInfo("loans", _columnsLoans, _foreignKeysLoans, _indicesLoans);
        final TableInfo _existingLoans = TableInfo.read(_db, "loans");
        if (!_infoLoans.equals(_existingLoans)) {
          return new RoomOpenHelper.ValidationResult(false, "loans(com.telvenor.android.data.models.LoansItem).\n"
                  + " Expected:\n" + _infoLoans + "\n"
                  + " Found:\n" + _existingLoans);
        }
        // Same fifteen-column layout as statements, with loanid as the required link.
        final HashMap<String, TableInfo.Column> _columnsLoansstatement = new HashMap<String, TableInfo.Column>(15);
        _columnsLoansstatement.put("TransectionCode", new TableInfo.Column("TransectionCode", "TEXT", true, 1, null, 1));
        _columnsLoansstatement.put("loanid", new TableInfo.Column("loanid", "INTEGER", true, 0, null, 1));
        _columnsLoansstatement.put("Date", new TableInfo.Column("Date", "TEXT", false, 0, null, 1));
        _columnsLoansstatement.put("Time", new TableInfo.Column("Time", "TEXT", false, 0, null, 1));
        _columnsLoansstatement.put("TransectionDate", new TableInfo.Column("TransectionDate", "TEXT", false, 0, null, 1));
        _columnsLoansstatement.put("IP", new TableInfo.Column("IP", "TEXT", false, 0, null, 1));
        _columnsLoansstatement.put("AccountingYear", new TableInfo.Column("AccountingYear", "TEXT", false, 0, null, 1));
        _columnsLoansstatement.put("By", new TableInfo.Column("By", "TEXT", false, 0, null, 1));
        _columnsLoansstatement.put("Description", new TableInfo.Column("Description", "TEXT", false, 0, null, 1));
        _columnsLoansstatement.put("Member", new TableInfo.Column("Member", "TEXT", false, 0, null, 1));
        _columnsLoansstatement.put("IN", new TableInfo.Column("IN", "TEXT", false, 0, null, 1));
        _columnsLoansstatement.put("OUT", new TableInfo.Column("OUT", "TEXT", false, 0, null, 1));
        _columnsLoansstatement.put("extra1", new TableInfo.Column("extra1", "TEXT", false, 0, null, 1));
        _columnsLoansstatement.put("extra2", new TableInfo.Column("extra2", "TEXT", false, 0, null, 1));
        _columnsLoansstatement.put("isFirst", new TableInfo.Column("isFirst", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLoansstatement = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLoansstatement = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLoansstatement = new TableInfo("loansstatement", _columnsLoansstatement, _foreignKeysLoansstatement, _indicesLoansstatement);
        final TableInfo _existingLoansstatement = TableInfo.read(_db, "loansstatement");
        if (!_infoLoansstatement.equals(_existingLoansstatement)) {
          return new RoomOpenHelper.ValidationResult(false, "loansstatement(com.telvenor.android.data.models.LoanStatement).\n"
                  + " Expected:\n" + _infoLoansstatement + "\n"
                  + " Found:\n" + _existingLoansstatement);
        }
        // Mirrors the paymentlog block, with loanid in place of savingid.
        final HashMap<String, TableInfo.Column> _columnsLoanspaymentlog = new HashMap<String, TableInfo.Column>(4);
        _columnsLoanspaymentlog.put("Date", new TableInfo.Column("Date", "TEXT", true, 1, null, 1));
        _columnsLoanspaymentlog.put("loanid", new TableInfo.Column("loanid", "INTEGER", true, 0, null, 1));
        _columnsLoanspaymentlog.put("Payment", new TableInfo.Column("Payment", "TEXT", false, 0, null, 1));
        _columnsLoanspaymentlog.put("Status", new TableInfo.Column("Status", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLoanspaymentlog = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLoanspaymentlog = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLoanspaymentlog = new TableInfo("loanspaymentlog", _columnsLoanspaymentlog, _foreignKeysLoanspaymentlog, _indicesLoanspaymentlog);
        final TableInfo _existingLoanspaymentlog = TableInfo.read(_db, "loanspaymentlog");
        if (!_infoLoanspaymentlog.equals(_existingLoanspaymentlog)) {
          return new RoomOpenHelper.ValidationResult(false, "loanspaymentlog(com.telvenor.android.data.models.LoansPaymentLogItem).\n"
                  + " Expected:\n" + _infoLoanspaymentlog + "\n"
                  + " Found:\n" + _existingLoanspaymentlog);
        }
        // Sixteen columns for collections, matching the savings layout under different reference
        // and status names.
        final HashMap<String, TableInfo.Column> _columnsCollections = new HashMap<String, TableInfo.Column>(16);
        _columnsCollections.put("collectionid", new TableInfo.Column("collectionid", "INTEGER", true, 1, null, 1));
        _columnsCollections.put("CreateDate", new TableInfo.Column("CreateDate", "TEXT", false, 0, null, 1));
        _columnsCollections.put("StartDate", new TableInfo.Column("StartDate", "TEXT", false, 0, null, 1));
        _columnsCollections.put("OrganisationID", new TableInfo.Column("OrganisationID", "TEXT", false, 0, null, 1));
        _columnsCollections.put("OrganisationName", new TableInfo.Column("OrganisationName", "TEXT", false, 0, null, 1));
        _columnsCollections.put("OrganisationLogo", new TableInfo.Column("OrganisationLogo", "TEXT", false, 0, null, 1));
        _columnsCollections.put("CollectionREF", new TableInfo.Column("CollectionREF", "TEXT", false, 0, null, 1));
        _columnsCollections.put("Frequency", new TableInfo.Column("Frequency", "TEXT", false, 0, null, 1));
        _columnsCollections.put("Amount", new TableInfo.Column("Amount", "TEXT", false, 0, null, 1));
        _columnsCollections.put("Balance", new TableInfo.Column("Balance", "TEXT", false, 0, null, 1));
        _columnsCollections.put("collectionstatus", new TableInfo.Column("collectionstatus", "TEXT", false, 0, null, 1));
        _columnsCollections.put("summaryBalance", new TableInfo.Column("summaryBalance", "TEXT", false, 0, null, 1));
        _columnsCollections.put("summaryTotalIN", new TableInfo.Column("summaryTotalIN", "TEXT", false, 0, null, 1));
        _columnsCollections.put("summaryTotalOUT", new TableInfo.Column("summaryTotalOUT", "TEXT", false, 0, null, 1));
        _columnsCollections.put("extra1", new TableInfo.Column("extra1", "TEXT", false, 0, null, 1));
        _columnsCollections.put("extra2", new TableInfo.Column("extra2", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCollections = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCollections = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCollections = new TableInfo("collections", _columnsCollections, _foreignKeysCollections, _indicesCollections);
        final TableInfo _existingCollections = TableInfo.read(_db, "collections");
        if (!_infoCollections.equals(_existingCollections)) {
          return new RoomOpenHelper.ValidationResult(false, "collections(com.telvenor.android.data.models.CollectionItem).\n"
                  + " Expected:\n" + _infoCollections + "\n"
                  + " Found:\n" + _existingCollections);
        }
        // Same statement layout again, with collectionid as the required link column.
        final HashMap<String, TableInfo.Column> _columnsCollectionsstatement = new HashMap<String, TableInfo.Column>(15);
        _columnsCollectionsstatement.put("TransectionCode", new TableInfo.Column("TransectionCode", "TEXT", true, 1, null, 1));
        _columnsCollectionsstatement.put("collectionid", new TableInfo.Column("collectionid", "INTEGER", true, 0, null, 1));
        _columnsCollectionsstatement.put("Date", new TableInfo.Column("Date", "TEXT", false, 0, null, 1));
        _columnsCollectionsstatement.put("Time", new TableInfo.Column("Time", "TEXT", false, 0, null, 1));
        _columnsCollectionsstatement.put("TransectionDate", new TableInfo.Column("TransectionDate", "TEXT", false, 0, null, 1));
        _columnsCollectionsstatement.put("IP", new TableInfo.Column("IP", "TEXT", false, 0, null, 1));
        _columnsCollectionsstatement.put("AccountingYear", new TableInfo.Column("AccountingYear", "TEXT", false, 0, null, 1));
        _columnsCollectionsstatement.put("By", new TableInfo.Column("By", "TEXT", false, 0, null, 1));
        _columnsCollectionsstatement.put("Description", new TableInfo.Column("Description", "TEXT", false, 0, null, 1));
        _columnsCollectionsstatement.put("Member", new TableInfo.Column("Member", "TEXT", false, 0, null, 1));
        _columnsCollectionsstatement.put("IN", new TableInfo.Column("IN", "TEXT", false, 0, null, 1));
        _columnsCollectionsstatement.put("OUT", new TableInfo.Column("OUT", "TEXT", false, 0, null, 1));
        _columnsCollectionsstatement.put("extra1", new TableInfo.Column("extra1", "TEXT", false, 0, null, 1));
        _columnsCollectionsstatement.put("extra2", new TableInfo.Column("extra2", "TEXT", false, 0, null, 1));
        _columnsCollectionsstatement.put("isFirst", new TableInfo.Column("isFirst", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCollectionsstatement = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCollectionsstatement = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCollectionsstatement = new TableInfo("collectionsstatement", _columnsCollectionsstatement, _foreignKeysCollectionsstatement, _indicesCollectionsstatement);
        final TableInfo _existingCollectionsstatement = TableInfo.read(_db, "collectionsstatement");
        if (!_infoCollectionsstatement.equals(_existingCollectionsstatement)) {
          return new RoomOpenHelper.ValidationResult(false, "collectionsstatement(com.telvenor.android.data.models.CollectionStatement).\n"
                  + " Expected:\n" + _infoCollectionsstatement + "\n"
                  + " Found:\n" + _existingCollectionsstatement);
        }
        // Five columns, with the surrogate id as the key.
        final HashMap<String, TableInfo.Column> _columnsCollectionspaymentlog = new HashMap<String, TableInfo.Column>(5);
        // AUTOINCREMENT is not part of the column description this check reads, so removing or
        // adding it on disk would not be reported here.
        _columnsCollectionspaymentlog.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsCollectionspaymentlog.put("Date", new TableInfo.Column("Date", "TEXT", true, 0, null, 1));
        _columnsCollectionspaymentlog.put("collectionid", new TableInfo.Column("collectionid", "INTEGER", true, 0, null, 1));
        _columnsCollectionspaymentlog.put("Payment", new TableInfo.Column("Payment", "TEXT", false, 0, null, 1));
        _columnsCollectionspaymentlog.put("Status", new TableInfo.Column("Status", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCollectionspaymentlog = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCollectionspaymentlog = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCollectionspaymentlog = new TableInfo("collectionspaymentlog", _columnsCollectionspaymentlog, _foreignKeysCollectionspaymentlog, _indicesCollectionspaymentlog);
        final TableInfo _existingCollectionspaymentlog = TableInfo.read(_db, "collectionspaymentlog");
        if (!_infoCollectionspaymentlog.equals(_existingCollectionspaymentlog)) {
          return new RoomOpenHelper.ValidationResult(false, "collectionspaymentlog(com.telvenor.android.data.models.CollectionPaymentLogItem).\n"
                  + " Expected:\n" + _infoCollectionspaymentlog + "\n"
                  + " Found:\n" + _existingCollectionspaymentlog);
        }
        // Three columns. Only id is required.
        final HashMap<String, TableInfo.Column> _columnsAdmintext = new HashMap<String, TableInfo.Column>(3);
        _columnsAdmintext.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsAdmintext.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsAdmintext.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAdmintext = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAdmintext = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAdmintext = new TableInfo("admintext", _columnsAdmintext, _foreignKeysAdmintext, _indicesAdmintext);
        final TableInfo _existingAdmintext = TableInfo.read(_db, "admintext");
        if (!_infoAdmintext.equals(_existingAdmintext)) {
          return new RoomOpenHelper.ValidationResult(false, "admintext(com.telvenor.android.data.models.AdminTextItem).\n"
                  + " Expected:\n" + _infoAdmintext + "\n"
                  + " Found:\n" + _existingAdmintext);
        }
        // Five columns for savingaccounts.
        final HashMap<String, TableInfo.Column> _columnsSavingaccounts = new HashMap<String, TableInfo.Column>(5);
        _columnsSavingaccounts.put("savingid", new TableInfo.Column("savingid", "INTEGER", true, 1, null, 1));
        _columnsSavingaccounts.put("SavingsREF", new TableInfo.Column("SavingsREF", "TEXT", false, 0, null, 1));
        _columnsSavingaccounts.put("Organisation", new TableInfo.Column("Organisation", "TEXT", false, 0, null, 1));
        _columnsSavingaccounts.put("OrganisationID", new TableInfo.Column("OrganisationID", "TEXT", false, 0, null, 1));
        // Balance is expected as INTEGER. A file created with TEXT here would fail validation even
        // though the savings table uses TEXT for the same name.
        _columnsSavingaccounts.put("Balance", new TableInfo.Column("Balance", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSavingaccounts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSavingaccounts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSavingaccounts = new TableInfo("savingaccounts", _columnsSavingaccounts, _foreignKeysSavingaccounts, _indicesSavingaccounts);
        final TableInfo _existingSavingaccounts = TableInfo.read(_db, "savingaccounts");
        if (!_infoSavingaccounts.equals(_existingSavingaccounts)) {
          return new RoomOpenHelper.ValidationResult(false, "savingaccounts(com.telvenor.android.data.models.SavingAccount).\n"
                  + " Expected:\n" + _infoSavingaccounts + "\n"
                  + " Found:\n" + _existingSavingaccounts);
        }
        // Capacity 31 matches the 31 puts that follow. Every column except loanid is nullable.
        final HashMap<String, TableInfo.Column> _columnsAppliedloans = new HashMap<String, TableInfo.Column>(31);
        _columnsAppliedloans.put("loanid", new TableInfo.Column("loanid", "INTEGER", true, 1, null, 1));
        _columnsAppliedloans.put("Date", new TableInfo.Column("Date", "TEXT", false, 0, null, 1));
        _columnsAppliedloans.put("Organisation", new TableInfo.Column("Organisation", "TEXT", false, 0, null, 1));
        _columnsAppliedloans.put("OrganisationLogo", new TableInfo.Column("OrganisationLogo", "TEXT", false, 0, null, 1));
        _columnsAppliedloans.put("IP", new TableInfo.Column("IP", "TEXT", false, 0, null, 1));
        _columnsAppliedloans.put("LoanCode", new TableInfo.Column("LoanCode", "TEXT", false, 0, null, 1));
        _columnsAppliedloans.put("AcountID", new TableInfo.Column("AcountID", "TEXT", false, 0, null, 1));
        _columnsAppliedloans.put("Guarantor1ID", new TableInfo.Column("Guarantor1ID", "TEXT", false, 0, null, 1));
        _columnsAppliedloans.put("Guarantor1Phone", new TableInfo.Column("Guarantor1Phone", "TEXT", false, 0, null, 1));
        _columnsAppliedloans.put("Guarantor1Firstname", new TableInfo.Column("Guarantor1Firstname", "TEXT", false, 0, null, 1));
        _columnsAppliedloans.put("Guarantor1surname", new TableInfo.Column("Guarantor1surname", "TEXT", false, 0, null, 1));
        _columnsAppliedloans.put("Guarantor1Status", new TableInfo.Column("Guarantor1Status", "TEXT", false, 0, null, 1));
        _columnsAppliedloans.put("Guarantor2ID", new TableInfo.Column("Guarantor2ID", "TEXT", false, 0, null, 1));
        _columnsAppliedloans.put("Guarantor2Phone", new TableInfo.Column("Guarantor2Phone", "TEXT", false, 0, null, 1));
        _columnsAppliedloans.put("Guarantor2Firstname", new TableInfo.Column("Guarantor2Firstname", "TEXT", false, 0, null, 1));
        _columnsAppliedloans.put("Guarantor2surname", new TableInfo.Column("Guarantor2surname", "TEXT", false, 0, null, 1));
        _columnsAppliedloans.put("Guarantor2Status", new TableInfo.Column("Guarantor2Status", "TEXT", false, 0, null, 1));
        _columnsAppliedloans.put("PrincipalAmount", new TableInfo.Column("PrincipalAmount", "TEXT", false, 0, null, 1));
        _columnsAppliedloans.put("InterestAmount", new TableInfo.Column("InterestAmount", "TEXT", false, 0, null, 1));
        _columnsAppliedloans.put("TotalPayble", new TableInfo.Column("TotalPayble", "TEXT", false, 0, null, 1));
        _columnsAppliedloans.put("FreqPayment", new TableInfo.Column("FreqPayment", "TEXT", false, 0, null, 1));
        _columnsAppliedloans.put("NoofPayment", new TableInfo.Column("NoofPayment", "TEXT", false, 0, null, 1));
        _columnsAppliedloans.put("Frequency", new TableInfo.Column("Frequency", "TEXT", false, 0, null, 1));
        _columnsAppliedloans.put("Interest", new TableInfo.Column("Interest", "TEXT", false, 0, null, 1));
        _columnsAppliedloans.put("loanstatus", new TableInfo.Column("loanstatus", "TEXT", false, 0, null, 1));
        _columnsAppliedloans.put("loanstatusOur", new TableInfo.Column("loanstatusOur", "TEXT", false, 0, null, 1));
        _columnsAppliedloans.put("summaryBalance", new TableInfo.Column("summaryBalance", "TEXT", false, 0, null, 1));
        _columnsAppliedloans.put("summaryTotalIN", new TableInfo.Column("summaryTotalIN", "TEXT", false, 0, null, 1));
        _columnsAppliedloans.put("summaryTotalOUT", new TableInfo.Column("summaryTotalOUT", "TEXT", false, 0, null, 1));
        _columnsAppliedloans.put("extra1", new TableInfo.Column("extra1", "TEXT", false, 0, null, 1));
        _columnsAppliedloans.put("extra2", new TableInfo.Column("extra2", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppliedloans = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAppliedloans = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAppliedloans = new TableInfo("appliedloans", _columnsAppliedloans, _foreignKeysAppliedloans, _indicesAppliedloans);
        final TableInfo _existingAppliedloans = TableInfo.read(_db, "appliedloans");
        if (!_infoAppliedloans.equals(_existingAppliedloans)) {
          return new RoomOpenHelper.ValidationResult(false, "appliedloans(com.telvenor.android.data.models.AppliedLoanItem).\n"
                  + " Expected:\n" + _infoAppliedloans + "\n"
                  + " Found:\n" + _existingAppliedloans);
        }
        // Six columns for faqs, keyed by the integer faq_id.
        final HashMap<String, TableInfo.Column> _columnsFaqs = new HashMap<String, TableInfo.Column>(6);
        _columnsFaqs.put("faq_id", new TableInfo.Column("faq_id", "INTEGER", true, 1, null, 1));
        _columnsFaqs.put("faq_code", new TableInfo.Column("faq_code", "TEXT", false, 0, null, 1));
        _columnsFaqs.put("faq_question", new TableInfo.Column("faq_question", "TEXT", false, 0, null, 1));
        _columnsFaqs.put("faq_answer", new TableInfo.Column("faq_answer", "TEXT", false, 0, null, 1));
        _columnsFaqs.put("faq_images", new TableInfo.Column("faq_images", "TEXT", false, 0, null, 1));
        _columnsFaqs.put("faq_doc", new TableInfo.Column("faq_doc", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFaqs = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFaqs = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFaqs = new TableInfo("faqs", _columnsFaqs, _foreignKeysFaqs, _indicesFaqs);
        final TableInfo _existingFaqs = TableInfo.read(_db, "faqs");
        if (!_infoFaqs.equals(_existingFaqs)) {
          return new RoomOpenHelper.ValidationResult(false, "faqs(com.telvenor.android.data.models.FaqModel).\n"
                  + " Expected:\n" + _infoFaqs + "\n"
                  + " Found:\n" + _existingFaqs);
        }
        // Ten columns, keyed by the integer AccountID.
        final HashMap<String, TableInfo.Column> _columnsMykopratifbankinfo = new HashMap<String, TableInfo.Column>(10);
        _columnsMykopratifbankinfo.put("AccountID", new TableInfo.Column("AccountID", "INTEGER", true, 1, null, 1));
        _columnsMykopratifbankinfo.put("AccountName", new TableInfo.Column("AccountName", "TEXT", false, 0, null, 1));
        _columnsMykopratifbankinfo.put("AccountNumber", new TableInfo.Column("AccountNumber", "TEXT", false, 0, null, 1));
        _columnsMykopratifbankinfo.put("OrganisationID", new TableInfo.Column("OrganisationID", "TEXT", false, 0, null, 1));
        _columnsMykopratifbankinfo.put("Bank", new TableInfo.Column("Bank", "TEXT", false, 0, null, 1));
        _columnsMykopratifbankinfo.put("Logo", new TableInfo.Column("Logo", "TEXT", false, 0, null, 1));
        _columnsMykopratifbankinfo.put("Admintext", new TableInfo.Column("Admintext", "TEXT", false, 0, null, 1));
        _columnsMykopratifbankinfo.put("extra1", new TableInfo.Column("extra1", "TEXT", false, 0, null, 1));
        _columnsMykopratifbankinfo.put("extra2", new TableInfo.Column("extra2", "TEXT", false, 0, null, 1));
        _columnsMykopratifbankinfo.put("extra3", new TableInfo.Column("extra3", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMykopratifbankinfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMykopratifbankinfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMykopratifbankinfo = new TableInfo("mykopratifbankinfo", _columnsMykopratifbankinfo, _foreignKeysMykopratifbankinfo, _indicesMykopratifbankinfo);
        final TableInfo _existingMykopratifbankinfo = TableInfo.read(_db, "mykopratifbankinfo");
        if (!_infoMykopratifbankinfo.equals(_existingMykopratifbankinfo)) {
          return new RoomOpenHelper.ValidationResult(false, "mykopratifbankinfo(com.telvenor.android.data.models.KopratifBankInfoLodgement).\n"
                  + " Expected:\n" + _infoMykopratifbankinfo + "\n"
                  + " Found:\n" + _existingMykopratifbankinfo);
        }
        // Five columns for country.
        final HashMap<String, TableInfo.Column> _columnsCountry = new HashMap<String, TableInfo.Column>(5);
        _columnsCountry.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsCountry.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsCountry.put("currency_name", new TableInfo.Column("currency_name", "TEXT", false, 0, null, 1));
        _columnsCountry.put("currency_sortname", new TableInfo.Column("currency_sortname", "TEXT", false, 0, null, 1));
        _columnsCountry.put("currency_code", new TableInfo.Column("currency_code", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCountry = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCountry = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCountry = new TableInfo("country", _columnsCountry, _foreignKeysCountry, _indicesCountry);
        final TableInfo _existingCountry = TableInfo.read(_db, "country");
        if (!_infoCountry.equals(_existingCountry)) {
          return new RoomOpenHelper.ValidationResult(false, "country(com.telvenor.android.data.models.CountryItem).\n"
                  + " Expected:\n" + _infoCountry + "\n"
                  + " Found:\n" + _existingCountry);
        }
        // Nineteen columns for depositalert.
        final HashMap<String, TableInfo.Column> _columnsDepositalert = new HashMap<String, TableInfo.Column>(19);
        _columnsDepositalert.put("depositid", new TableInfo.Column("depositid", "INTEGER", true, 1, null, 1));
        _columnsDepositalert.put("Date", new TableInfo.Column("Date", "TEXT", false, 0, null, 1));
        _columnsDepositalert.put("depositcode", new TableInfo.Column("depositcode", "TEXT", false, 0, null, 1));
        _columnsDepositalert.put("bank", new TableInfo.Column("bank", "TEXT", false, 0, null, 1));
        _columnsDepositalert.put("scheme", new TableInfo.Column("scheme", "TEXT", false, 0, null, 1));
        _columnsDepositalert.put("amount", new TableInfo.Column("amount", "TEXT", false, 0, null, 1));
        _columnsDepositalert.put("OrganisationID", new TableInfo.Column("OrganisationID", "TEXT", false, 0, null, 1));
        _columnsDepositalert.put("OrganisationCode", new TableInfo.Column("OrganisationCode", "TEXT", false, 0, null, 1));
        _columnsDepositalert.put("OrganisationName", new TableInfo.Column("OrganisationName", "TEXT", false, 0, null, 1));
        _columnsDepositalert.put("OrganisationLogo", new TableInfo.Column("OrganisationLogo", "TEXT", false, 0, null, 1));
        // status is the one non-key column expected with notNull true, matching its NOT NULL in
        // the DDL.
        _columnsDepositalert.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
        _columnsDepositalert.put("slip", new TableInfo.Column("slip", "TEXT", false, 0, null, 1));
        _columnsDepositalert.put("notes", new TableInfo.Column("notes", "TEXT", false, 0, null, 1));
        _columnsDepositalert.put("extra1", new TableInfo.Column("extra1", "TEXT", false, 0, null, 1));
        _columnsDepositalert.put("extra2", new TableInfo.Column("extra2", "TEXT", false, 0, null, 1));
        _columnsDepositalert.put("extra3", new TableInfo.Column("extra3", "TEXT", false, 0, null, 1));
        _columnsDepositalert.put("pending", new TableInfo.Column("pending", "TEXT", false, 0, null, 1));
        _columnsDepositalert.put("completed", new TableInfo.Column("completed", "TEXT", false, 0, null, 1));
        _columnsDepositalert.put("rejected", new TableInfo.Column("rejected", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDepositalert = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDepositalert = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDepositalert = new TableInfo("depositalert", _columnsDepositalert, _foreignKeysDepositalert, _indicesDepositalert);
        final TableInfo _existingDepositalert = TableInfo.read(_db, "depositalert");
        if (!_infoDepositalert.equals(_existingDepositalert)) {
          return new RoomOpenHelper.ValidationResult(false, "depositalert(com.telvenor.android.data.models.DepositAlert).\n"
                  + " Expected:\n" + _infoDepositalert + "\n"
                  + " Found:\n" + _existingDepositalert);
        }
        // Fifteen columns for usersmerchant, keyed by the text merchantid.
        final HashMap<String, TableInfo.Column> _columnsUsersmerchant = new HashMap<String, TableInfo.Column>(15);
        _columnsUsersmerchant.put("merchantid", new TableInfo.Column("merchantid", "TEXT", true, 1, null, 1));
        _columnsUsersmerchant.put("balance", new TableInfo.Column("balance", "TEXT", false, 0, null, 1));
        _columnsUsersmerchant.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, 1));
        _columnsUsersmerchant.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, 1));
        _columnsUsersmerchant.put("loginid", new TableInfo.Column("loginid", "TEXT", false, 0, null, 1));
        _columnsUsersmerchant.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsUsersmerchant.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, 1));
        _columnsUsersmerchant.put("photo", new TableInfo.Column("photo", "TEXT", false, 0, null, 1));
        _columnsUsersmerchant.put("photoLocal", new TableInfo.Column("photoLocal", "TEXT", false, 0, null, 1));
        _columnsUsersmerchant.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
        _columnsUsersmerchant.put("time", new TableInfo.Column("time", "TEXT", false, 0, null, 1));
        _columnsUsersmerchant.put("balanceMain", new TableInfo.Column("balanceMain", "TEXT", false, 0, null, 1));
        _columnsUsersmerchant.put("extra1", new TableInfo.Column("extra1", "TEXT", false, 0, null, 1));
        _columnsUsersmerchant.put("extra2", new TableInfo.Column("extra2", "TEXT", false, 0, null, 1));
        _columnsUsersmerchant.put("extra3", new TableInfo.Column("extra3", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUsersmerchant = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUsersmerchant = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUsersmerchant = new TableInfo("usersmerchant", _columnsUsersmerchant, _foreignKeysUsersmerchant, _indicesUsersmerchant);
        final TableInfo _existingUsersmerchant = TableInfo.read(_db, "usersmerchant");
        if (!_infoUsersmerchant.equals(_existingUsersmerchant)) {
          return new RoomOpenHelper.ValidationResult(false, "usersmerchant(com.telvenor.android.data.models.UsersMerchantItem).\n"
                  + " Expected:\n" + _infoUsersmerchant + "\n"
                  + " Found:\n" + _existingUsersmerchant);
        }
        // Twenty-four columns for usercard.
        final HashMap<String, TableInfo.Column> _columnsUsercard = new HashMap<String, TableInfo.Column>(24);
        _columnsUsercard.put("cardid", new TableInfo.Column("cardid", "TEXT", true, 1, null, 1));
        _columnsUsercard.put("cardcount", new TableInfo.Column("cardcount", "TEXT", false, 0, null, 1));
        _columnsUsercard.put("currentbalance", new TableInfo.Column("currentbalance", "TEXT", false, 0, null, 1));
        _columnsUsercard.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, 1));
        _columnsUsercard.put("ip", new TableInfo.Column("ip", "TEXT", false, 0, null, 1));
        _columnsUsercard.put("merchantcode", new TableInfo.Column("merchantcode", "TEXT", false, 0, null, 1));
        _columnsUsercard.put("merchantname", new TableInfo.Column("merchantname", "TEXT", false, 0, null, 1));
        _columnsUsercard.put("qrcode", new TableInfo.Column("qrcode", "TEXT", false, 0, null, 1));
        _columnsUsercard.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
        _columnsUsercard.put("time", new TableInfo.Column("time", "TEXT", false, 0, null, 1));
        _columnsUsercard.put("datetime", new TableInfo.Column("datetime", "TEXT", false, 0, null, 1));
        _columnsUsercard.put("datetimeMilles", new TableInfo.Column("datetimeMilles", "TEXT", false, 0, null, 1));
        _columnsUsercard.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, 1));
        _columnsUsercard.put("imageLocal", new TableInfo.Column("imageLocal", "TEXT", false, 0, null, 1));
        _columnsUsercard.put("limittype", new TableInfo.Column("limittype", "TEXT", false, 0, null, 1));
        // The map key and the column name are the bare word limit. Quoting is only needed in SQL
        // text, not in this description.
        _columnsUsercard.put("limit", new TableInfo.Column("limit", "TEXT", false, 0, null, 1));
        _columnsUsercard.put("afcp", new TableInfo.Column("afcp", "TEXT", false, 0, null, 1));
        _columnsUsercard.put("activeMain", new TableInfo.Column("activeMain", "TEXT", false, 0, null, 1));
        _columnsUsercard.put("balanceMain", new TableInfo.Column("balanceMain", "TEXT", false, 0, null, 1));
        _columnsUsercard.put("blockMain", new TableInfo.Column("blockMain", "TEXT", false, 0, null, 1));
        _columnsUsercard.put("extra1", new TableInfo.Column("extra1", "TEXT", false, 0, null, 1));
        _columnsUsercard.put("extra2", new TableInfo.Column("extra2", "TEXT", false, 0, null, 1));
        _columnsUsercard.put("extra3", new TableInfo.Column("extra3", "TEXT", false, 0, null, 1));
        _columnsUsercard.put("extra4", new TableInfo.Column("extra4", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUsercard = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUsercard = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUsercard = new TableInfo("usercard", _columnsUsercard, _foreignKeysUsercard, _indicesUsercard);
        final TableInfo _existingUsercard = TableInfo.read(_db, "usercard");
        if (!_infoUsercard.equals(_existingUsercard)) {
          return new RoomOpenHelper.ValidationResult(false, "usercard(com.telvenor.android.data.models.UserCardItem).\n"
                  + " Expected:\n" + _infoUsercard + "\n"
                  + " Found:\n" + _existingUsercard);
        }
        // Twenty-two columns for usercardtransaction. isFirst is nullable here.
        final HashMap<String, TableInfo.Column> _columnsUsercardtransaction = new HashMap<String, TableInfo.Column>(22);
        _columnsUsercardtransaction.put("code", new TableInfo.Column("code", "TEXT", true, 1, null, 1));
        _columnsUsercardtransaction.put("addby", new TableInfo.Column("addby", "TEXT", false, 0, null, 1));
        _columnsUsercardtransaction.put("addbyimg", new TableInfo.Column("addbyimg", "TEXT", false, 0, null, 1));
        _columnsUsercardtransaction.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, 1));
        _columnsUsercardtransaction.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsUsercardtransaction.put("ip", new TableInfo.Column("ip", "TEXT", false, 0, null, 1));
        _columnsUsercardtransaction.put("loginid", new TableInfo.Column("loginid", "TEXT", false, 0, null, 1));
        _columnsUsercardtransaction.put("time", new TableInfo.Column("time", "TEXT", false, 0, null, 1));
        _columnsUsercardtransaction.put("transactiondate", new TableInfo.Column("transactiondate", "TEXT", false, 0, null, 1));
        _columnsUsercardtransaction.put("datetime", new TableInfo.Column("datetime", "TEXT", false, 0, null, 1));
        _columnsUsercardtransaction.put("year", new TableInfo.Column("year", "TEXT", false, 0, null, 1));
        _columnsUsercardtransaction.put("cardid", new TableInfo.Column("cardid", "TEXT", false, 0, null, 1));
        _columnsUsercardtransaction.put("totalin", new TableInfo.Column("totalin", "TEXT", false, 0, null, 1));
        _columnsUsercardtransaction.put("totalout", new TableInfo.Column("totalout", "TEXT", false, 0, null, 1));
        _columnsUsercardtransaction.put("balanceMain", new TableInfo.Column("balanceMain", "TEXT", false, 0, null, 1));
        _columnsUsercardtransaction.put("totalinMain", new TableInfo.Column("totalinMain", "TEXT", false, 0, null, 1));
        _columnsUsercardtransaction.put("totaloutMain", new TableInfo.Column("totaloutMain", "TEXT", false, 0, null, 1));
        _columnsUsercardtransaction.put("extra1", new TableInfo.Column("extra1", "TEXT", false, 0, null, 1));
        _columnsUsercardtransaction.put("extra2", new TableInfo.Column("extra2", "TEXT", false, 0, null, 1));
        _columnsUsercardtransaction.put("extra3", new TableInfo.Column("extra3", "TEXT", false, 0, null, 1));
        _columnsUsercardtransaction.put("extra4", new TableInfo.Column("extra4", "TEXT", false, 0, null, 1));
        _columnsUsercardtransaction.put("isFirst", new TableInfo.Column("isFirst", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUsercardtransaction = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUsercardtransaction = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUsercardtransaction = new TableInfo("usercardtransaction", _columnsUsercardtransaction, _foreignKeysUsercardtransaction, _indicesUsercardtransaction);
        final TableInfo _existingUsercardtransaction = TableInfo.read(_db, "usercardtransaction");
        if (!_infoUsercardtransaction.equals(_existingUsercardtransaction)) {
          return new RoomOpenHelper.ValidationResult(false, "usercardtransaction(com.telvenor.android.data.models.CardTransactionItem).\n"
                  + " Expected:\n" + _infoUsercardtransaction + "\n"
                  + " Found:\n" + _existingUsercardtransaction);
        }
        // Eleven columns for vendors, using the vandor spelling exactly as in the DDL.
        final HashMap<String, TableInfo.Column> _columnsVendors = new HashMap<String, TableInfo.Column>(11);
        _columnsVendors.put("vandorid", new TableInfo.Column("vandorid", "TEXT", true, 1, null, 1));
        _columnsVendors.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, 1));
        _columnsVendors.put("imageLocal", new TableInfo.Column("imageLocal", "TEXT", false, 0, null, 1));
        _columnsVendors.put("vandorcode", new TableInfo.Column("vandorcode", "TEXT", false, 0, null, 1));
        _columnsVendors.put("vandorname", new TableInfo.Column("vandorname", "TEXT", false, 0, null, 1));
        _columnsVendors.put("vandorphone", new TableInfo.Column("vandorphone", "TEXT", false, 0, null, 1));
        _columnsVendors.put("merchantid", new TableInfo.Column("merchantid", "TEXT", false, 0, null, 1));
        _columnsVendors.put("extra1", new TableInfo.Column("extra1", "TEXT", false, 0, null, 1));
        _columnsVendors.put("extra2", new TableInfo.Column("extra2", "TEXT", false, 0, null, 1));
        _columnsVendors.put("extra3", new TableInfo.Column("extra3", "TEXT", false, 0, null, 1));
        _columnsVendors.put("extra4", new TableInfo.Column("extra4", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVendors = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVendors = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVendors = new TableInfo("vendors", _columnsVendors, _foreignKeysVendors, _indicesVendors);
        final TableInfo _existingVendors = TableInfo.read(_db, "vendors");
        if (!_infoVendors.equals(_existingVendors)) {
          return new RoomOpenHelper.ValidationResult(false, "vendors(com.telvenor.android.data.models.VendorItem).\n"
                  + " Expected:\n" + _infoVendors + "\n"
                  + " Found:\n" + _existingVendors);
        }
        // Thirteen columns for schools.
        final HashMap<String, TableInfo.Column> _columnsSchools = new HashMap<String, TableInfo.Column>(13);
        _columnsSchools.put("schoolid", new TableInfo.Column("schoolid", "TEXT", true, 1, null, 1));
        _columnsSchools.put("child", new TableInfo.Column("child", "TEXT", false, 0, null, 1));
        _columnsSchools.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, 1));
        _columnsSchools.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, 1));
        _columnsSchools.put("logo", new TableInfo.Column("logo", "TEXT", false, 0, null, 1));
        _columnsSchools.put("logoLocal", new TableInfo.Column("logoLocal", "TEXT", false, 0, null, 1));
        _columnsSchools.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsSchools.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, 1));
        _columnsSchools.put("time", new TableInfo.Column("time", "TEXT", false, 0, null, 1));
        _columnsSchools.put("extra1", new TableInfo.Column("extra1", "TEXT", false, 0, null, 1));
        _columnsSchools.put("extra2", new TableInfo.Column("extra2", "TEXT", false, 0, null, 1));
        _columnsSchools.put("extra3", new TableInfo.Column("extra3", "TEXT", false, 0, null, 1));
        _columnsSchools.put("extra4", new TableInfo.Column("extra4", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSchools = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSchools = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSchools = new TableInfo("schools", _columnsSchools, _foreignKeysSchools, _indicesSchools);
        final TableInfo _existingSchools = TableInfo.read(_db, "schools");
        if (!_infoSchools.equals(_existingSchools)) {
          return new RoomOpenHelper.ValidationResult(false, "schools(com.telvenor.android.data.models.SchoolItem).\n"
                  + " Expected:\n" + _infoSchools + "\n"
                  + " Found:\n" + _existingSchools);
        }
        // Twenty-four columns for childs.
        final HashMap<String, TableInfo.Column> _columnsChilds = new HashMap<String, TableInfo.Column>(24);
        _columnsChilds.put("childid", new TableInfo.Column("childid", "TEXT", true, 1, null, 1));
        _columnsChilds.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, 1));
        _columnsChilds.put("time", new TableInfo.Column("time", "TEXT", false, 0, null, 1));
        _columnsChilds.put("epsn", new TableInfo.Column("epsn", "TEXT", false, 0, null, 1));
        _columnsChilds.put("surname", new TableInfo.Column("surname", "TEXT", false, 0, null, 1));
        _columnsChilds.put("othername", new TableInfo.Column("othername", "TEXT", false, 0, null, 1));
        _columnsChilds.put("classX", new TableInfo.Column("classX", "TEXT", false, 0, null, 1));
        _columnsChilds.put("ayear", new TableInfo.Column("ayear", "TEXT", false, 0, null, 1));
        _columnsChilds.put("entryyear", new TableInfo.Column("entryyear", "TEXT", false, 0, null, 1));
        _columnsChilds.put("entryclass", new TableInfo.Column("entryclass", "TEXT", false, 0, null, 1));
        _columnsChilds.put("entryterm", new TableInfo.Column("entryterm", "TEXT", false, 0, null, 1));
        _columnsChilds.put("photo", new TableInfo.Column("photo", "TEXT", false, 0, null, 1));
        _columnsChilds.put("photoLocal", new TableInfo.Column("photoLocal", "TEXT", false, 0, null, 1));
        _columnsChilds.put("schoolid", new TableInfo.Column("schoolid", "TEXT", false, 0, null, 1));
        _columnsChilds.put("schoolcode", new TableInfo.Column("schoolcode", "TEXT", false, 0, null, 1));
        _columnsChilds.put("schoolname", new TableInfo.Column("schoolname", "TEXT", false, 0, null, 1));
        // expected and balance are INTEGER, but paid in between is TEXT. Each line must keep the
        // type declared in the DDL.
        _columnsChilds.put("expected", new TableInfo.Column("expected", "INTEGER", false, 0, null, 1));
        _columnsChilds.put("paid", new TableInfo.Column("paid", "TEXT", false, 0, null, 1));
        _columnsChilds.put("balance", new TableInfo.Column("balance", "INTEGER", false, 0, null, 1));
        _columnsChilds.put("currency", new TableInfo.Column("currency", "TEXT", false, 0, null, 1));
        _columnsChilds.put("extra1", new TableInfo.Column("extra1", "TEXT", false, 0, null, 1));
        _columnsChilds.put("extra2", new TableInfo.Column("extra2", "TEXT", false, 0, null, 1));
        _columnsChilds.put("extra3", new TableInfo.Column("extra3", "TEXT", false, 0, null, 1));
        _columnsChilds.put("extra4", new TableInfo.Column("extra4", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChilds = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChilds = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChilds = new TableInfo("childs", _columnsChilds, _foreignKeysChilds, _indicesChilds);
        final TableInfo _existingChilds = TableInfo.read(_db, "childs");
        if (!_infoChilds.equals(_existingChilds)) {
          return new RoomOpenHelper.ValidationResult(false, "childs(com.telvenor.android.data.models.SchoolChildItem).\n"
                  + " Expected:\n" + _infoChilds + "\n"
                  + " Found:\n" + _existingChilds);
        }
        // Twenty-three columns for childstatement.
        final HashMap<String, TableInfo.Column> _columnsChildstatement = new HashMap<String, TableInfo.Column>(23);
        _columnsChildstatement.put("code", new TableInfo.Column("code", "TEXT", true, 1, null, 1));
        _columnsChildstatement.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, 1));
        _columnsChildstatement.put("time", new TableInfo.Column("time", "TEXT", false, 0, null, 1));
        _columnsChildstatement.put("datetime", new TableInfo.Column("datetime", "TEXT", false, 0, null, 1));
        _columnsChildstatement.put("ip", new TableInfo.Column("ip", "TEXT", false, 0, null, 1));
        _columnsChildstatement.put("term", new TableInfo.Column("term", "TEXT", false, 0, null, 1));
        _columnsChildstatement.put("ayear", new TableInfo.Column("ayear", "TEXT", false, 0, null, 1));
        _columnsChildstatement.put("classX", new TableInfo.Column("classX", "TEXT", false, 0, null, 1));
        _columnsChildstatement.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        _columnsChildstatement.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsChildstatement.put("addby", new TableInfo.Column("addby", "TEXT", false, 0, null, 1));
        _columnsChildstatement.put("addbyimg", new TableInfo.Column("addbyimg", "TEXT", false, 0, null, 1));
        _columnsChildstatement.put("addbyimgLocal", new TableInfo.Column("addbyimgLocal", "TEXT", false, 0, null, 1));
        _columnsChildstatement.put("amount", new TableInfo.Column("amount", "TEXT", false, 0, null, 1));
        _columnsChildstatement.put("currency", new TableInfo.Column("currency", "TEXT", false, 0, null, 1));
        // childid is required but not part of the key.
        _columnsChildstatement.put("childid", new TableInfo.Column("childid", "TEXT", true, 0, null, 1));
        _columnsChildstatement.put("invoice_web", new TableInfo.Column("invoice_web", "TEXT", false, 0, null, 1));
        _columnsChildstatement.put("invoice_PDF", new TableInfo.Column("invoice_PDF", "TEXT", false, 0, null, 1));
        // isFirst has notNull true here, unlike the other statement tables.
        _columnsChildstatement.put("isFirst", new TableInfo.Column("isFirst", "INTEGER", true, 0, null, 1));
        _columnsChildstatement.put("extra1", new TableInfo.Column("extra1", "TEXT", false, 0, null, 1));
        _columnsChildstatement.put("extra2", new TableInfo.Column("extra2", "TEXT", false, 0, null, 1));
        _columnsChildstatement.put("extra3", new TableInfo.Column("extra3", "TEXT", false, 0, null, 1));
        _columnsChildstatement.put("extra4", new TableInfo.Column("extra4", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChildstatement = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChildstatement = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChildstatement = new TableInfo("childstatement", _columnsChildstatement, _foreignKeysChildstatement, _indicesChildstatement);
        final TableInfo _existingChildstatement = TableInfo.read(_db, "childstatement");
        if (!_infoChildstatement.equals(_existingChildstatement)) {
          return new RoomOpenHelper.ValidationResult(false, "childstatement(com.telvenor.android.data.models.ChildPaymentStatement).\n"
                  + " Expected:\n" + _infoChildstatement + "\n"
                  + " Found:\n" + _existingChildstatement);
        }
        // Twenty-five columns for compulsoryoptionalfee. The per-term paid and bal columns are
        // INTEGER, and the other term columns are TEXT.
        final HashMap<String, TableInfo.Column> _columnsCompulsoryoptionalfee = new HashMap<String, TableInfo.Column>(25);
        _columnsCompulsoryoptionalfee.put("feeid", new TableInfo.Column("feeid", "TEXT", true, 1, null, 1));
        _columnsCompulsoryoptionalfee.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        _columnsCompulsoryoptionalfee.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsCompulsoryoptionalfee.put("classX", new TableInfo.Column("classX", "TEXT", false, 0, null, 1));
        _columnsCompulsoryoptionalfee.put("term1", new TableInfo.Column("term1", "TEXT", false, 0, null, 1));
        _columnsCompulsoryoptionalfee.put("term1paid", new TableInfo.Column("term1paid", "INTEGER", false, 0, null, 1));
        _columnsCompulsoryoptionalfee.put("term1bal", new TableInfo.Column("term1bal", "INTEGER", false, 0, null, 1));
        _columnsCompulsoryoptionalfee.put("term1icon", new TableInfo.Column("term1icon", "TEXT", false, 0, null, 1));
        _columnsCompulsoryoptionalfee.put("term2", new TableInfo.Column("term2", "TEXT", false, 0, null, 1));
        _columnsCompulsoryoptionalfee.put("term2paid", new TableInfo.Column("term2paid", "INTEGER", false, 0, null, 1));
        _columnsCompulsoryoptionalfee.put("term2bal", new TableInfo.Column("term2bal", "INTEGER", false, 0, null, 1));
        _columnsCompulsoryoptionalfee.put("term2icon", new TableInfo.Column("term2icon", "TEXT", false, 0, null, 1));
        _columnsCompulsoryoptionalfee.put("term3", new TableInfo.Column("term3", "TEXT", false, 0, null, 1));
        _columnsCompulsoryoptionalfee.put("term3paid", new TableInfo.Column("term3paid", "INTEGER", false, 0, null, 1));
        _columnsCompulsoryoptionalfee.put("term3bal", new TableInfo.Column("term3bal", "INTEGER", false, 0, null, 1));
        _columnsCompulsoryoptionalfee.put("term3icon", new TableInfo.Column("term3icon", "TEXT", false, 0, null, 1));
        _columnsCompulsoryoptionalfee.put("currency", new TableInfo.Column("currency", "TEXT", false, 0, null, 1));
        _columnsCompulsoryoptionalfee.put("feetype", new TableInfo.Column("feetype", "INTEGER", false, 0, null, 1));
        // childid is required, matching its NOT NULL in the DDL.
        _columnsCompulsoryoptionalfee.put("childid", new TableInfo.Column("childid", "TEXT", true, 0, null, 1));
        _columnsCompulsoryoptionalfee.put("ayear", new TableInfo.Column("ayear", "TEXT", false, 0, null, 1));
        _columnsCompulsoryoptionalfee.put("cpaydetail", new TableInfo.Column("cpaydetail", "TEXT", false, 0, null, 1));
        _columnsCompulsoryoptionalfee.put("extra1", new TableInfo.Column("extra1", "TEXT", false, 0, null, 1));
        _columnsCompulsoryoptionalfee.put("extra2", new TableInfo.Column("extra2", "TEXT", false, 0, null, 1));
        _columnsCompulsoryoptionalfee.put("extra3", new TableInfo.Column("extra3", "TEXT", false, 0, null, 1));
        _columnsCompulsoryoptionalfee.put("extra4", new TableInfo.Column("extra4", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCompulsoryoptionalfee = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCompulsoryoptionalfee = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCompulsoryoptionalfee = new TableInfo("compulsoryoptionalfee", _columnsCompulsoryoptionalfee, _foreignKeysCompulsoryoptionalfee, _indicesCompulsoryoptionalfee);
        final TableInfo _existingCompulsoryoptionalfee = TableInfo.read(_db, "compulsoryoptionalfee");
        if (!_infoCompulsoryoptionalfee.equals(_existingCompulsoryoptionalfee)) {
          return new RoomOpenHelper.ValidationResult(false, "compulsoryoptionalfee(com.telvenor.android.data.models.CompulsoryOptionalFee).\n"
                  + " Expected:\n" + _infoCompulsoryoptionalfee + "\n"
                  + " Found:\n" + _existingCompulsoryoptionalfee);
        }
        // Two columns. The key column has the same name as the table.
        final HashMap<String, TableInfo.Column> _columnsAyear = new HashMap<String, TableInfo.Column>(2);
        _columnsAyear.put("ayear", new TableInfo.Column("ayear", "TEXT", true, 1, null, 1));
        _columnsAyear.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAyear = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAyear = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAyear = new TableInfo("ayear", _columnsAyear, _foreignKeysAyear, _indicesAyear);
        final TableInfo _existingAyear = TableInfo.read(_db, "ayear");
        if (!_infoAyear.equals(_existingAyear)) {
          return new RoomOpenHelper.ValidationResult(false, "ayear(com.telvenor.android.data.models.AYear).\n"
                  + " Expected:\n" + _infoAyear + "\n"
                  + " Found:\n" + _existingAyear);
        }
        // Thirteen columns for grandstatement.
        final HashMap<String, TableInfo.Column> _columnsGrandstatement = new HashMap<String, TableInfo.Column>(13);
        // id is the surrogate key, and childid below is required.
        _columnsGrandstatement.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsGrandstatement.put("classid", new TableInfo.Column("classid", "TEXT", false, 0, null, 1));
        _columnsGrandstatement.put("classX", new TableInfo.Column("classX", "TEXT", false, 0, null, 1));
        _columnsGrandstatement.put("ayear", new TableInfo.Column("ayear", "TEXT", false, 0, null, 1));
        _columnsGrandstatement.put("expected", new TableInfo.Column("expected", "TEXT", false, 0, null, 1));
        _columnsGrandstatement.put("paid", new TableInfo.Column("paid", "TEXT", false, 0, null, 1));
        _columnsGrandstatement.put("balance", new TableInfo.Column("balance", "TEXT", false, 0, null, 1));
        _columnsGrandstatement.put("currency", new TableInfo.Column("currency", "TEXT", false, 0, null, 1));
        _columnsGrandstatement.put("childid", new TableInfo.Column("childid", "TEXT", true, 0, null, 1));
        _columnsGrandstatement.put("extra1", new TableInfo.Column("extra1", "TEXT", false, 0, null, 1));
        _columnsGrandstatement.put("extra2", new TableInfo.Column("extra2", "TEXT", false, 0, null, 1));
        _columnsGrandstatement.put("extra3", new TableInfo.Column("extra3", "TEXT", false, 0, null, 1));
        _columnsGrandstatement.put("extra4", new TableInfo.Column("extra4", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGrandstatement = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGrandstatement = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGrandstatement = new TableInfo("grandstatement", _columnsGrandstatement, _foreignKeysGrandstatement, _indicesGrandstatement);
        final TableInfo _existingGrandstatement = TableInfo.read(_db, "grandstatement");
        if (!_infoGrandstatement.equals(_existingGrandstatement)) {
          return new RoomOpenHelper.ValidationResult(false, "grandstatement(com.telvenor.android.data.models.GrandStatement).\n"
                  + " Expected:\n" + _infoGrandstatement + "\n"
                  + " Found:\n" + _existingGrandstatement);
        }
        // Last table checked, with eleven columns keyed by productcode.
        final HashMap<String, TableInfo.Column> _columnsProducts = new HashMap<String, TableInfo.Column>(11);
        _columnsProducts.put("productcode", new TableInfo.Column("productcode", "TEXT", true, 1, null, 1));
        _columnsProducts.put("catid", new TableInfo.Column("catid", "TEXT", false, 0, null, 1));
        _columnsProducts.put("catname", new TableInfo.Column("catname", "TEXT", false, 0, null, 1));
        _columnsProducts.put("productname", new TableInfo.Column("productname", "TEXT", false, 0, null, 1));
        _columnsProducts.put("productamount", new TableInfo.Column("productamount", "TEXT", false, 0, null, 1));
        _columnsProducts.put("currency", new TableInfo.Column("currency", "TEXT", false, 0, null, 1));
        _columnsProducts.put("extra1", new TableInfo.Column("extra1", "TEXT", false, 0, null, 1));
        _columnsProducts.put("extra2", new TableInfo.Column("extra2", "TEXT", false, 0, null, 1));
        _columnsProducts.put("extra3", new TableInfo.Column("extra3", "TEXT", false, 0, null, 1));
        _columnsProducts.put("extra4", new TableInfo.Column("extra4", "TEXT", false, 0, null, 1));
        _columnsProducts.put("extra5", new TableInfo.Column("extra5", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProducts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProducts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProducts = new TableInfo("products", _columnsProducts, _foreignKeysProducts, _indicesProducts);
        final TableInfo _existingProducts = TableInfo.read(_db, "products");
        if (!_infoProducts.equals(_existingProducts)) {
          return new RoomOpenHelper.ValidationResult(false, "products(com.telvenor.android.data.models.VendorProductItem).\n"
                  + " Expected:\n" + _infoProducts + "\n"
                  + " Found:\n" + _existingProducts);
        }
        // Reached only when all 32 tables match. The null message means there is nothing to
        // report.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Paired hook after migrations finish. It does nothing here.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "34fafaab12e943e860bba43816d73d83", "bfb7c5a0dd50bbab928528670810d7f8");
    // The helper configuration carries the context and file name from the builder. A null name
    // yields an in-memory database. The callback is the RoomOpenHelper, which receives the create,
    // upgrade, downgrade and open events and forwards them to the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openHelper)
        .build();
    // The factory comes from the configuration, either the default one or one set on the builder.
    // The resulting helper serves every connection this database hands out.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * No automatic migrations are declared, so this returns an empty list. Any version change relies
   * entirely on migrations added to the builder or on a destructive fallback.
   */
  @NonNull
  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No automatic migration needs a spec class, so an empty set is returned.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * Builds the tracker that notifies observers of queries when tables change.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No full-text shadow tables and no views exist, so both maps are empty and each tracked name
    // stands for itself.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only the names listed here trigger observers. For example, an observed query on products
    // refreshes after an insert into products because products is in this list. A new table left
    // out of it would never notify.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "jobs","batches","qrs","states","mykopratif","savings","statements","paymentlog","loans","loansstatement","loanspaymentlog","collections","collectionsstatement","collectionspaymentlog","admintext","savingaccounts","appliedloans","faqs","mykopratifbankinfo","country","depositalert","usersmerchant","usercard","usercardtransaction","vendors","schools","childs","childstatement","compulsoryoptionalfee","ayear","grandstatement","products");
  }

  /**
   * Empties every application table while keeping the schema and room_master_table.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless main-thread queries were allowed on the
    // builder.
    super.assertNotMainThread();
    // Opens or reuses the writable connection. All the deletes must run on that connection for the
    // transaction to cover them.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All deletes share one transaction. If one throws, setTransactionSuccessful is never
      // reached and endTransaction rolls everything back, leaving all tables as they were.
      super.beginTransaction();
      // No table declares a foreign key, so the order of these deletes does not matter.
      _db.execSQL("DELETE FROM `jobs`");
      _db.execSQL("DELETE FROM `batches`");
      _db.execSQL("DELETE FROM `qrs`");
      _db.execSQL("DELETE FROM `states`");
      _db.execSQL("DELETE FROM `mykopratif`");
      _db.execSQL("DELETE FROM `savings`");
      _db.execSQL("DELETE FROM `statements`");
      _db.execSQL("DELETE FROM `paymentlog`");
      _db.execSQL("DELETE FROM `loans`");
      _db.execSQL("DELETE FROM `loansstatement`");
      _db.execSQL("DELETE FROM `loanspaymentlog`");
      _db.execSQL("DELETE FROM `collections`");
      _db.execSQL("DELETE FROM `collectionsstatement`");
      // DELETE does not reset sqlite_sequence. If collectionspaymentlog held ids up to 57, the
      // first insert after clearing gets 58, not 1. grandstatement behaves the same way.
      _db.execSQL("DELETE FROM `collectionspaymentlog`");
      _db.execSQL("DELETE FROM `admintext`");
      _db.execSQL("DELETE FROM `savingaccounts`");
      _db.execSQL("DELETE FROM `appliedloans`");
      _db.execSQL("DELETE FROM `faqs`");
      _db.execSQL("DELETE FROM `mykopratifbankinfo`");
      _db.execSQL("DELETE FROM `country`");
      _db.execSQL("DELETE FROM `depositalert`");
      _db.execSQL("DELETE FROM `usersmerchant`");
      _db.execSQL("DELETE FROM `usercard`");
      _db.execSQL("DELETE FROM `usercardtransaction`");
      _db.execSQL("DELETE FROM `vendors`");
      _db.execSQL("DELETE FROM `schools`");
      _db.execSQL("DELETE FROM `childs`");
      _db.execSQL("DELETE FROM `childstatement`");
      _db.execSQL("DELETE FROM `compulsoryoptionalfee`");
      _db.execSQL("DELETE FROM `ayear`");
      _db.execSQL("DELETE FROM `grandstatement`");
      _db.execSQL("DELETE FROM `products`");
      // Marks the work for commit. Without this call, endTransaction would discard the deletes.
      super.setTransactionSuccessful();
    } finally {
      // Runs whether or not a delete failed. It commits or rolls back before the cleanup steps
      // below.
      super.endTransaction();
      // A FULL checkpoint copies the write-ahead log back into the main file. The cursor is closed
      // at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If the caller had an outer transaction open,
      // endTransaction closed only the inner one, and the space is not reclaimed on this call.
      if (!_db.inTransaction()) {
        // Rebuilds the file to release the pages freed by the deletes, so the file shrinks instead
        // of keeping empty space.
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Lists the converter classes each DAO needs. Room checks them against the converter instances
   * supplied on the builder when the database is initialised.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // AppDao is the only DAO, so the map holds a single entry whose list comes from the DAO
    // implementation.
    _typeConvertersMap.put(AppDao.class, AppDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * Returns one shared DAO per database instance and builds it on the first call.
   */
  @Override
  public AppDao getAppDao() {
    // Fast path with no lock. After the first construction every call returns here, and the
    // volatile read makes the published object visible.
    if (_appDao != null) {
      return _appDao;
    } else {
      // Locks on this database. For example, if threads A and B both saw null above, A builds the
      // DAO inside the lock, and B then finds it non-null on the second check and returns the same
      // instance.
      synchronized(this) {
        // The second check inside the lock is what prevents a second AppDaoImpl when two threads
        // race past the first check.
        if(_appDao == null) {
          _appDao = new AppDaoImpl(this);
        }
        return _appDao;
      }
    }
  }
}
