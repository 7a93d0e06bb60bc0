/*
 * One postal address with an id, a description and location fields; its dates are plain strings,
 * and only addressLine2 may be null.
 */
package com.valdano.memberservices.dalton.data

data class UserAddress(
        internal val id: String,
        internal val description: String,
        internal val addressLine1: String,
        internal val addressLine2: String?,
        internal val city: String,
        internal val state: String,
        internal val postalCode: String,
        internal val country: String,
        internal val createDate: String,
        internal val lastUpdateDate: String
)
