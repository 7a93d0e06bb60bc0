package com.jalsator.json

import com.jalsator.net.IObjectDecoder
import com.jalsator.screen.ScreenType
import org.json.JSONObject

/**
 * Decodes a config value that may differ by platform. Such a value is an object keyed by
 * "phone", "tablet" or "tv" (with "default" as fallback); the entry for this screen type is
 * decoded. Any other value is decoded as it is.
 */
class JSONPlatformValueSelector<T>(private val screenType: ScreenType?, private val decoder: IObjectDecoder<T>) {

    constructor(decoder: IObjectDecoder<T>) : this(null, decoder)

    fun decode(p_value: Any?): T? {
        if (p_value is JSONObject && KEYS.any { p_value.has(it) }) {
            val key = when (screenType) {
                ScreenType.TABLET_SMALL, ScreenType.TABLET_LARGE -> "tablet"
                ScreenType.TV -> "tv"
                else -> "phone"
            }

            return decoder.decode(if (p_value.has(key)) p_value.opt(key) else p_value.opt("default"))
        }

        return decoder.decode(p_value)
    }

    companion object {
        private val KEYS = arrayOf("phone", "tablet", "tv", "default")
    }
}
