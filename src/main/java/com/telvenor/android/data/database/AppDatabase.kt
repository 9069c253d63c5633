/*
 * Declares the Room database whose tables are the model classes listed below, together with the
 * single DAO declared here for reaching them. Room generates the concrete subclass from these
 * annotations. List-of-string fields are stored as text through StringListConverter.
 */
package com.telvenor.android.data.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.telvenor.android.model.AcademicYear
import com.telvenor.android.model.AdminTextItem
import com.telvenor.android.model.AppliedLoanItem
import com.telvenor.android.model.BatchItem
import com.telvenor.android.model.CardTransaction
import com.telvenor.android.model.ChildPaymentStatement
import com.telvenor.android.model.CollectionItem
import com.telvenor.android.model.CollectionPaymentLogItem
import com.telvenor.android.model.CollectionStatement
import com.telvenor.android.model.CompulsoryOptionalFee
import com.telvenor.android.model.CountryItem
import com.telvenor.android.model.DepositAlert
import com.telvenor.android.model.FaqModel
import com.telvenor.android.model.GrandStatement
import com.telvenor.android.model.JobItem
import com.telvenor.android.model.KopratifBankInfoLodgement
import com.telvenor.android.model.Loan
import com.telvenor.android.model.LoanStatement
import com.telvenor.android.model.LoansPaymentLogItem
import com.telvenor.android.model.MyKopratif
import com.telvenor.android.model.PaymentLog
import com.telvenor.android.model.QrItem
import com.telvenor.android.model.SavingAccount
import com.telvenor.android.model.SavingsItem
import com.telvenor.android.model.SavingsStatement
import com.telvenor.android.model.SchoolChildItem
import com.telvenor.android.model.SchoolItem
import com.telvenor.android.model.StateItem
import com.telvenor.android.model.UserCardItem
import com.telvenor.android.model.UsersMerchant
import com.telvenor.android.model.VendorItem
import com.telvenor.android.model.VendorProduct

/**
 * Each listed class becomes one table. Room records a schema hash with version 2 and checks it
 * when the file is opened, so changing any entity's columns needs this number raised. With
 * exportSchema false, no schema JSON is written at build time.
 */
@Database(
    entities = [JobItem::class, BatchItem::class, QrItem::class, StateItem::class, MyKopratif::class,
        SavingsItem::class, SavingsStatement::class, PaymentLog::class, Loan::class, LoanStatement::class,
        LoansPaymentLogItem::class, CollectionItem::class, CollectionStatement::class, CollectionPaymentLogItem::class,
        AdminTextItem::class,SavingAccount::class,AppliedLoanItem::class,FaqModel::class,
                    KopratifBankInfoLodgement::class,CountryItem::class,DepositAlert::class,
                    UsersMerchant::class,UserCardItem::class,CardTransaction::class,VendorItem::class,
                    SchoolItem::class,SchoolChildItem::class,ChildPaymentStatement::class,
                    CompulsoryOptionalFee::class,AcademicYear::class,GrandStatement::class,VendorProduct::class],
    version = 2,
    exportSchema = false
)
/**
 * Registering the converter at database level lets any entity or DAO here store a
 * MutableList<String> as one JSON text column. A null list is written as an empty string and read
 * back as an empty list, not null.
 */
@TypeConverters(StringListConverter::class)
abstract class AppDatabase : RoomDatabase() {
    /**
     * Room implements this getter in the generated database class.
     */
    abstract val appDao: AppDao
}
