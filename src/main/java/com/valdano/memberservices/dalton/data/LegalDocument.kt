/*
 * Records a document's name and version, with its accepted date kept as text.
 */
package com.valdano.memberservices.dalton.data

data class LegalDocument(
    val acceptedDate: String,
    val name: String,
    val version: String
)
