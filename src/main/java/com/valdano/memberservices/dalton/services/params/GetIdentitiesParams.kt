package com.valdano.memberservices.dalton.services.params

import com.valdano.memberservices.dalton.constants.IdentityType
import com.valdano.memberservices.dalton.data.AuthToken

/** The account's identities; [identityType] asks for those of that kind only. */
class GetIdentitiesParams(val authToken: AuthToken, val identityType: IdentityType?)
