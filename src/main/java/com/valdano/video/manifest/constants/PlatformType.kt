/*
 * Device classes that key the outer map of a decoded manifest.
 */
package com.valdano.video.manifest.constants

enum class PlatformType {
  DESKTOP,
  PHONE,
  TABLET,
  TV
}
