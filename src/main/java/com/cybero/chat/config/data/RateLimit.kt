/*
 * Pairs a count with a window length, defaulting to 3 and 10,000.
 */
package com.cybero.chat.config.data

data class RateLimit(
    val count: Int = 3,
    val window: Long = (10 * 1000L)
)
