/*
 * Pairs an email address with a flag marking whether it is the primary one.
 */
package com.valdano.memberservices.dalton.data

data class UserEmail(val emailAddress: String, val primary: Boolean)
