package com.jalsator.net.okhttp

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType

/**
 * Media types of request bodies.
 */
object ContentType {
    @JvmField
    val JSON: MediaType = "application/json; charset=utf-8".toMediaType()
}
