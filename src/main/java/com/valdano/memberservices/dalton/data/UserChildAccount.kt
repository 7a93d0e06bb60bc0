/*
 * Pairs a child account's TID with its nickname, as listed in UserAccount.childAccounts.
 */
package com.valdano.memberservices.dalton.data

data class UserChildAccount(
        internal val TID: String,
        internal val nickName: String
)
