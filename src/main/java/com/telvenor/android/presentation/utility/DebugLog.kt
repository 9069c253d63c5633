/*
 * Gives log calls one fixed entry point whose bodies discard every message, so nothing is written.
 */
package com.telvenor.android.presentation.utility

class DebugLog {
    companion object {
        private const val tag: String = "tallomir"

        // Intentionally a no-op.
        fun logError(msg: String) {
        }

        // Intentionally a no-op.
        fun logDebug(msg: String) {
        }

        fun log(msg: String) = logDebug(msg)
    }
}
