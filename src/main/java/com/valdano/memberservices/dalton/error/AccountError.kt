/*
 * A single account failure as a throwable Error. The companion with() and the secondary
 * constructor both build one from an identifier alone, using its rawValue as the message and
 * leaving code, data and field null.
 */
package com.valdano.memberservices.dalton.error

public data class AccountError(var code: Int?, var data: Any?, val field: String?, val identifier: ErrorIdentifier, override val message: String) : Error() {

    companion object {
        fun with(identifier:ErrorIdentifier) : AccountError {
            return AccountError(null, null, null, identifier, identifier.rawValue)
        }
    }

    public constructor(identifier:ErrorIdentifier) : this(null, null, null, identifier, identifier.rawValue) {}
}
