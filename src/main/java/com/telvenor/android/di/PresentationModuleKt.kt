package com.telvenor.android.di

import org.koin.dsl.module

/**
 * Every view model is a factory, so each injection builds a new instance.
 * Each view model's line is added here as that view model enters the build.
 */
val presentationModule = module {
}

object PresentationModule {
    fun getModule() = presentationModule
}
