/*
 * Koin module that registers each repository as a singleton under one service interface, so
 * consumers resolve it by that interface type and not by the repository class. Each get() argument
 * is filled by type from the other modules when the singleton is first requested.
 */
package com.telvenor.android.di

import com.telvenor.android.data.repository.AppInfoRepository
import com.telvenor.android.data.repository.FaqRepository
import com.telvenor.android.data.repository.HomeRepository
import com.telvenor.android.data.repository.LoginSignupApisRepository
import com.telvenor.android.data.repository.SchoolRepository
import com.telvenor.android.repository.ApiService
import com.telvenor.android.repository.DataSource
import com.telvenor.android.repository.Gateway
import com.telvenor.android.repository.LocalStore
import com.telvenor.android.repository.RequestHandler
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * The repositories, each bound to the service interface its view models take.
 */
val dataModule = module {
    // Binding through single<ApiService> registers HomeRepository only under ApiService, so a
    // request for HomeRepository itself finds no definition.
    single<ApiService> { HomeRepository(androidContext(), get(), get(), get()) }
    single<LocalStore> { LoginSignupApisRepository(get(), get()) }
    single<Gateway> { SchoolRepository(androidContext(), get(), get()) }
    single<DataSource> { FaqRepository(get(), get(), androidContext()) }
    single<RequestHandler> { AppInfoRepository(get()) }
}

object DataModule {
    fun getModule() = dataModule
}
