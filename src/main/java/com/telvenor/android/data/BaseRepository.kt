/*
 * Runs repository calls on the IO dispatcher and turns their outcome into an Either: the value as
 * Right, or a caught exception translated by mapException into a MyException subtype as Left.
 * Subclasses wrap each suspending network or database call in either, so callers receive failures
 * as values instead of exceptions. Cancellation is rethrown rather than wrapped.
 */
package com.telvenor.android.data

import com.google.gson.JsonSyntaxException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.google.gson.stream.MalformedJsonException
import com.telvenor.android.domain.exceptions.MyException
import com.telvenor.android.presentation.utility.DebugLog
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import javax.net.ssl.SSLException
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLPeerUnverifiedException
import retrofit2.HttpException

open class BaseRepository {

    /**
     * Classifies by exception type and, for HTTP errors, by status code. For example, a 504
     * becomes SlowNetworkOrNoInternetConnection carrying 504, while a 418 falls through to
     * UnknownException carrying 418; non-HTTP cases carry the fixed codes 1000 to 1002.
     */
    private fun mapException(e: Exception): MyException {
        return when (e) {
            is HttpException -> {
                DebugLog.logDebug("HttpException code : ${e.code()}")
                when (e.code()) {
                    404 -> MyException.ServerNotAvailableException(e.code(), e)
                    422 -> MyException.ServerNotAvailableException(e.code(), e)
                    500 -> MyException.ServerNotAvailableException(e.code(), e)
                    504 -> MyException.SlowNetworkOrNoInternetConnection(e.code(), e)
                    502 -> MyException.JsonException(e.code(), e)
                    else -> MyException.UnknownException(e.code(), e)
                }
            }

            is CancellationException -> {
                MyException.NetworkCallCancelException(1000, e)
            }

            is ConnectException, is UnknownHostException, is SocketTimeoutException, is SocketException -> {
                MyException.InternetConnectionException(1001, e)
            }
            is IllegalStateException, is JsonSyntaxException, is MalformedJsonException -> {
                // An exception whose message mentions both Room and schema is treated as a
                // database failure, and any other state or parse error counts as a JSON error.
                if (e.message?.contains("Room") == true && e.message?.contains("schema") == true) {
                    MyException.DatabaseException(1002, e)
                } else {
                    MyException.JsonException(1000, e)
                }
            }
            is SSLPeerUnverifiedException, is SSLHandshakeException, is SSLException -> {
                MyException.MaintenanceException(1000, e)
            }
            else -> {
                MyException.UnknownException(1000, e)
            }
        }
    }

    /**
     * It makes sure that every call is wrapped in a try catch with the result of the call (right) or exception mapped to my exception (left).
     */
    suspend fun <R> either(block: suspend () -> R): Either<MyException, R> {
        return try {
            val response = withContext(Dispatchers.IO) { block() }
            return  Either.Right(response)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            return  Either.Left(mapException(e))
        }
    }
}
