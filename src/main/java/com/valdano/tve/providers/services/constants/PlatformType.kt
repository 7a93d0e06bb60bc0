/*
 * Platforms whose value names the per-platform key read from provider JSON.
 */
package com.valdano.tve.providers.services.constants

enum class PlatformType(val value: String) {
    ANDROID("android"),
    FIRE_TV("firetv"),
    UNDEFINED("")
}
