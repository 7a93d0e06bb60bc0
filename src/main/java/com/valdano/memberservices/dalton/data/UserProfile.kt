/*
 * Groups a user's application type, optional marketing code, accepted legal documents, optional
 * attribute map and status.
 */
package com.valdano.memberservices.dalton.data

data class UserProfile(
    val applicationType: String,
    val marketingCode: String?,
    val acceptedLegalDocuments: List<LegalDocument>,
    val attributes: Map<String, Any?>?,
    val status: String
)
