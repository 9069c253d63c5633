package com.telvenor.android.di

import com.google.gson.Gson
import com.telvenor.android.api.BankingApi
import com.telvenor.android.api.CardRequestApi
import com.telvenor.android.api.MainApi
import com.telvenor.android.api.MaintenanceApi
import com.telvenor.android.api.UserApi
import com.telvenor.gopaymepublic.R
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The HTTP side: one OkHttp client, one Gson and one Retrofit on the base URL of the string
 * resource base_url, and the API interfaces made from it.
 */
val httpModule = module {
    single { OkHttpClient.Builder().build() }
    single { Gson() }
    single {
        Retrofit.Builder()
            .baseUrl(androidContext().getString(R.string.base_url))
            .client(get())
            .addConverterFactory(GsonConverterFactory.create(get()))
            .build()
    }
    single { get<Retrofit>().create(MainApi::class.java) }
    single { get<Retrofit>().create(BankingApi::class.java) }
    single { get<Retrofit>().create(UserApi::class.java) }
    single { get<Retrofit>().create(CardRequestApi::class.java) }
    single { get<Retrofit>().create(MaintenanceApi::class.java) }
}

object HttpModule {
    fun getModule() = httpModule
}
