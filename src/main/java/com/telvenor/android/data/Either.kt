package com.telvenor.android.data

/**
 * Represents a value of one of two possible types. Instances of Either are either an instance of Left or Right.
 * Commonly used to implement explicit error handling. By convention, Left is used for error handling (holds the error),
 * and Right is used for success values. Always biased towards Right
 * */
sealed class Either<out L, out R> {
    /** * Represents the left side of [Either] class which by convention is a "Failure". */
    data class Left<out L>(val a: L) : Either<L, Nothing>()

    /** * Represents the right side of [Either] class which by convention is a "Success". */
    data class Right<out R>(val b: R) : Either<Nothing, R>()

    /**
     * Applies fnL if this is a Left or fnR if this is a Right.
     *
     * fun fnL(l: L) = l
     *
     * fun fnR(r: R) = r
     *
     * either.fold(::fnL, ::fnR)
     * */
    fun fold(fnL: (L) -> Any, fnR: (R) -> Any): Any {
        /**
         * The sealed hierarchy makes this when exhaustive, so a new subclass fails to compile
         * until handled here.
         */
        return when (this) {
            is Left -> fnL(a)
            is Right -> fnR(b)
        }
    }
}
