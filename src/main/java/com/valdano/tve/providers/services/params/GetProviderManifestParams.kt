/*
 * Request parameters; platform defaults to UNDEFINED when the caller gives none.
 */
package com.valdano.tve.providers.services.params

import com.valdano.tve.providers.services.constants.PlatformType

data class GetProviderManifestParams(
        val brand: String?,
        val platformType: PlatformType = PlatformType.UNDEFINED
)
