package com.telvenor.android.di

import com.telvenor.android.presentation.home.HomeViewModel
import com.telvenor.android.presentation.home.common.CommonSelectionViewModel
import com.telvenor.android.presentation.home.depositalert.DepositAlertViewModel
import com.telvenor.android.presentation.home.sections.list.items.ListViewModel
import com.telvenor.android.presentation.home.state.HomeState
import com.telvenor.android.presentation.home.faq.FaqViewModel
import com.telvenor.android.presentation.home.fees.SchoolViewModel
import com.telvenor.android.presentation.home.loans.LoansViewModel
import com.telvenor.android.presentation.home.applyloan.documents.ApplyForLoanViewModel
import com.telvenor.android.presentation.home.collections.CollectionViewModel
import com.telvenor.android.presentation.home.savings.SavingsViewModel
import com.telvenor.android.presentation.loginsignup.LoginSignupViewModel
import com.telvenor.android.presentation.splash.SplashViewModel
import org.koin.dsl.module.module

/**
 * Every view model is a factory, so each injection builds a new instance.
 */
val presentationModule = module {


    factory { SplashViewModel(get()) }


    factory { LoginSignupViewModel(get()) }


    // A factory yields a fresh HomeState on each injection, so separate consumers never share this
    // state object.
    factory { HomeState() }

    // The three arguments are resolved from whatever definitions Koin holds for their types; a
    // missing one fails at resolution time.
    factory { HomeViewModel(get(), get(), get()) }

    factory { CommonSelectionViewModel(get()) }


    factory { SavingsViewModel(get()) }

    factory { LoansViewModel(get()) }


    factory { CollectionViewModel(get()) }

    factory { ApplyForLoanViewModel(get()) }

    factory { FaqViewModel(get()) }

    factory { DepositAlertViewModel(get()) }

    factory { SchoolViewModel(get()) }

    factory { ListViewModel(get()) }

}
