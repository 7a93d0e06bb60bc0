/*
 * One phone number with an ID and a type label that is any string.
 */
package com.valdano.memberservices.dalton.data

data class UserContactNumber(
        internal val ID: String,
        internal val type: String,
        internal val number: String
)
