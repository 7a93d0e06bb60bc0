/*
 * Lists account error kinds, each paired with a string code. from() maps a code back to its
 * constant.
 */
package com.valdano.memberservices.dalton.error

public enum class ErrorIdentifier(public val rawValue:String) {
    AccountPendingRegistration("user.not.registered"),
    AccountPendingVerification("user.not.verified"),
    AuthenticationCancelled("cancelled"),
    InternalError("internal.error"),
    InvalidCredentials("user.credentials.invalid"),
    IdentityInUse("identity.already.in.use"),
    NotAuthenticated("unauth"),
    Uninitialized("uninitialized"),
    Unknown("unknown"),
    InvalidState("invalid state");

    public companion object {
        // the names the Java callers use
        @JvmField val accountPendingRegistration = AccountPendingRegistration
        @JvmField val accountPendingVerification = AccountPendingVerification
        @JvmField val authenticationCancelled = AuthenticationCancelled
        @JvmField val identityInUse = IdentityInUse
        @JvmField val invalidCredentials = InvalidCredentials
        @JvmField val unknown = Unknown

        /**
         * Built once from all constants and keyed by rawValue. The codes are all distinct, so no
         * entry is lost.
         */
        private val map = ErrorIdentifier.values().associateBy(ErrorIdentifier::rawValue)

        /**
         * The match is exact and case-sensitive. For example, "user.not.verified" gives
         * AccountPendingVerification, while an unlisted code gives null.
         */
        fun from(rawValue:String) : ErrorIdentifier? {
            return ErrorIdentifier.map[rawValue]
        }
    }
}
