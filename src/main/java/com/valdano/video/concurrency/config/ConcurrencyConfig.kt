/*
 * Holds the application ID read by the concurrency config decoder.
 */
package com.valdano.video.concurrency.config

data class ConcurrencyConfig(
    val appId: String)
