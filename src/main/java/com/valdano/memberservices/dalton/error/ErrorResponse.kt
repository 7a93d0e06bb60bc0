/*
 * An Error holding several AccountErrors, searched by identifier. getError returns the first match
 * or null, and hasError reports whether any exist. An empty list gives null and false.
 */
package com.valdano.memberservices.dalton.error

public data class ErrorResponse(val errors: List<AccountError>) : Error() {

    public fun getError(identifier:ErrorIdentifier) : AccountError? {
        return errors.firstOrNull {
            it.identifier == identifier
        }
    }

    public fun hasError(identifier:ErrorIdentifier) : Boolean {
        return this.errors.any {
            it.identifier == identifier
        }
    }
}
