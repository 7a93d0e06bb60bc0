package com.valdano.memberservices.dalton.services.params

import com.valdano.memberservices.dalton.data.AuthToken
import com.valdano.memberservices.dalton.data.LegalDocument
import java.util.Date

/** The user made for the identities of [token], with the legal documents they accepted. */
class CreateUserParams(
    val appID: String,
    token: AuthToken,
    val birthdate: Date,
    val emailAddress: String,
    legalDocuments: List<LegalDocument>,
    val attributes: Any?
) {
    val authToken: AuthToken = token
    val legalDocs: List<LegalDocument> = legalDocuments
}
