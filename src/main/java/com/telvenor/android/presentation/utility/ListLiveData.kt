package com.telvenor.android.presentation.utility

import androidx.lifecycle.MutableLiveData

/**
 * LiveData that view models post their results to and screens observe.
 */
open class ListLiveData<T> : MutableLiveData<T>()
