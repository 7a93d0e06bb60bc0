/*
 * One playlist rendition: its URL, bandwidth, and pixel width and height.
 */
package com.jalsator.dependencies.auditude.ssai.bootstrap.data

data class M3U8Rendition(val url: String, val bandwidth: Long, val width: Int, var height: Int);
