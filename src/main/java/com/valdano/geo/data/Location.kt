package com.valdano.geo.data

/**
 * Where the device is, as the geo service sees it; country is a country code such as "us", null
 * when the service gives none.
 */
data class Location(val country: String?)
