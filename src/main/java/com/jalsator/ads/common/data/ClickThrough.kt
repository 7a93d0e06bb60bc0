package com.jalsator.ads.common.data

/**
 * Where an ad's click leads, and the URLs to ping when it is clicked.
 */
data class ClickThrough(val url: String, val tracking: List<String>)
