package com.valdano.memberservices.dalton.services.params

import com.valdano.memberservices.dalton.data.AuthToken

/** The account's email addresses; [emailAddress] asks for that one only. */
class GetEmailsParams(val authToken: AuthToken, val emailAddress: String?)
