/*
 * Holds one email address with on-hold and primary flags and a status string.
 */
package com.valdano.memberservices.dalton.data

data class EmailAddressResource(
    val emailAddress: String,
    val onHold: Boolean,
    val primary: Boolean,
    val status: String
)
