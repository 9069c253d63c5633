/*
 * Provides Koin singletons: one Room database built on the app context, and its appDao taken from
 * it.
 */
package com.telvenor.android.di

import androidx.room.Room
import com.telvenor.android.data.database.AppDatabase
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val databaseModule = module {
    single {
        Room.databaseBuilder(androidContext(), AppDatabase::class.java, "app_db")
            .fallbackToDestructiveMigration()
            .build()
    }

    single { get<AppDatabase>().appDao }
}

object DatabaseModule {
    fun getModule() = databaseModule
}
