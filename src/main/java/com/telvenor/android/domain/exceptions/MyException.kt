/*
 * Defines a closed set of error kinds, each carrying a numeric code and the exception it wraps, so
 * callers can branch on the subclass.
 */
package com.telvenor.android.domain.exceptions

/**
 * The private constructor limits subclasses to those nested here. The wrapped error is not passed
 * to Exception as its cause, so it is reached only through originalThrowable.
 */
sealed class MyException private constructor(val code:Int,val originalThrowable: Throwable) :
    Exception(){
    class InternetConnectionException(code: Int, e: Exception) :
        MyException(code,e)

    class JsonException(code: Int, e: Exception) :
       MyException(code,e)

    class NetworkCallCancelException(code:Int,e: Exception):
        MyException(code,e)
    class ServerNotAvailableException(code:Int,e: Exception):
        MyException(code,e)
    class DatabaseException(code:Int,e: Exception):
        MyException(code,e)

    class UnknownException(code: Int, e: Exception) :
        MyException(code,e)
    class SlowNetworkOrNoInternetConnection(code: Int, e: Exception) :
        MyException(code,e)
    /**
     * Adding another subclass forces every exhaustive when over MyException to handle it.
     */
    class MaintenanceException(code:Int,e: Exception):
        MyException(code,e)
}
