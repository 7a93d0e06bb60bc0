/*
 * Bundles the profile and authorization token for the save service.
 */
package com.cybero.account.data

data class SetUserProfileParams(val profile: User, val token: String)
