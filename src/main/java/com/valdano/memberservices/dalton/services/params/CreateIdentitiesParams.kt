/*
 * Carries a list of identity requests to be created together.
 */
package com.valdano.memberservices.dalton.services.params

import com.valdano.memberservices.dalton.data.IdentityRequest

class CreateIdentitiesParams(val requests: List<IdentityRequest>)
