/*
 * Event value marking exit from content, with an optional context.
 */
package com.jalsator.dependencies.auditude.ssai.tracking.ads.events

data class ContentExitedEvent(val context: Any?)
