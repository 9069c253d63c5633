/*
 * Declares the Koin factories for the screen view models, each resolving its constructor arguments
 * from other modules through get(). Because they are factories, every injection builds a new
 * instance instead of sharing one.
 */
package com.telvenor.android.di

import com.telvenor.android.presentation.home.HomeViewModel
import com.telvenor.android.presentation.home.browse.VendorViewModel
import com.telvenor.android.presentation.home.collections.CollectionViewModel
import com.telvenor.android.presentation.home.common.CommonSelectionViewModel
import com.telvenor.android.presentation.loginsignup.LoginSignupViewModel
import com.telvenor.android.presentation.home.faq.FaqViewModel
import com.telvenor.android.presentation.splash.SplashViewModel
import com.telvenor.android.presentation.home.loans.LoansViewModel
import com.telvenor.android.presentation.home.applyloan.documents.ApplyForLoanViewModel
import org.koin.dsl.module

val presentationModule = module {

    factory { SplashViewModel(get()) }

    factory { VendorViewModel(get()) }
    factory { com.telvenor.android.presentation.home.depositalert.DepositAlertViewModel(get()) }

    // HomeViewModel takes three injected dependencies, resolved by type in argument order; each
    // one must have a definition in a loaded module, or Koin throws when the view model is
    // created.
    factory { HomeViewModel(get(), get(), get()) }
    factory { com.telvenor.android.presentation.home.savings.SavingsViewModel(get()) }

    factory { LoansViewModel(get()) }

    factory { ApplyForLoanViewModel(get()) }

    factory { CommonSelectionViewModel(get()) }

    factory { LoginSignupViewModel(get()) }
    factory { FaqViewModel(get()) }
    factory { com.telvenor.android.presentation.home.fees.SchoolViewModel(get()) }

    factory { CollectionViewModel(get()) }
}

/**
 * Lets callers reach the same module object through getModule instead of the top-level value.
 */
object PresentationModule {
    fun getModule() = presentationModule
}
