package com.valdano.memberservices.dalton.services.params

import com.valdano.memberservices.dalton.constants.IdentityType

/** A sign-in through a social provider's own sign-in. */
class SocialLoginParams(val identityType: IdentityType)
