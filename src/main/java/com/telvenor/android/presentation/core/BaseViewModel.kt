package com.telvenor.android.presentation.core

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telvenor.android.data.Either
import com.telvenor.android.domain.exceptions.MyException
import com.telvenor.android.model.User
import com.telvenor.android.presentation.utility.SessionStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

/**
 * Base of the view models: a coroutine scope for their calls, which ends when the view model is
 * cleared, and one error stream that the screen (BaseActivity, ErrorHandlingFragment) shows. Each
 * call's result goes into the screen's LiveData, each failure into errors.
 */
abstract class BaseViewModel : ViewModel(), CoroutineScope {

    private val job = SupervisorJob()

    // Results are posted (postValue), so the calls run off the main thread.
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + job

    val errors = MutableLiveData<MyException>()

    /** Raised when a call the screen waits on starts (LoginSignupViewModel's signature upload). */
    val loadingStarted = MutableLiveData<Boolean>()

    fun showLoading() = loadingStarted.postValue(true)

    /**
     * The signed-in member, read from the stored profile; null when logged out.
     */
    fun currentUser(): User? = SessionStore.getUserProfile()

    val currentUser: User?
        get() = currentUser()

    @get:JvmName("userValue")
    val user: User?
        get() = currentUser()

    fun getUser(): User? = currentUser()

    fun <T> postResult(result: Either<MyException, T?>, liveData: MutableLiveData<T>) {
        when (result) {
            is Either.Left -> errors.postValue(result.a)
            is Either.Right -> liveData.postValue(result.b)
        }
    }

    @JvmName("postResultOf")
    fun <T> Either<MyException, T?>.postResult(liveData: MutableLiveData<T>) = postResult(this, liveData)

    fun <T> handleResult(result: Either<MyException, T?>, liveData: MutableLiveData<T>) = postResult(result, liveData)

    @JvmName("handleResultOf")
    fun <T> Either<MyException, T?>.handleResult(liveData: MutableLiveData<T>) = postResult(this, liveData)

    override fun onCleared() {
        super.onCleared()
        cancel()
    }
}
