/*
 * Tells whether an Error is an AccountError with the given identifier. Any other Error subclass,
 * ErrorResponse included, gives false.
 */
package com.valdano.memberservices.dalton.error

public class AccountErrorUtil {

    companion object {
        @Suppress("NOTHING_TO_INLINE")
        inline internal fun isError(error:Error, identifier: ErrorIdentifier) : Boolean {
            return when (error) {
                is AccountError -> error.identifier == identifier
                else -> false
            }
        }
    }
}
