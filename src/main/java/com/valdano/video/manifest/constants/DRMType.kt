/*
 * Protection schemes that key each platform's inner media map in a manifest.
 */
package com.valdano.video.manifest.constants

enum class DRMType {
  BULKAES,
  FAIRPLAY,
  PREVIEW,
  PRIMETIME,
  UNPROTECTED,
  WIDEVINE
}
