package com.jalsator.json

import com.jalsator.net.IObjectDecoder
import com.jalsator.screen.ScreenType
import org.json.JSONObject

/**
 * Decodes a config value that is either given once for all devices or as an object keyed by
 * platform ("phone", "tablet", "tv"). For a keyed object the entry of this screen type is decoded;
 * any other value, or an object without that entry, is decoded as it is.
 */
class JSONPlatformValueSelector<T>(
    private val screenType: ScreenType,
    private val decoder: IObjectDecoder<T>
) : IObjectDecoder<T> {

    /**
     * Without a screen type the phone entries are used.
     */
    constructor(decoder: IObjectDecoder<T>) : this(ScreenType.PHONE, decoder)

    private val platformKey: String = when (screenType) {
        ScreenType.TV -> "tv"
        ScreenType.TABLET_SMALL, ScreenType.TABLET_LARGE -> "tablet"
        ScreenType.PHONE -> "phone"
    }

    @Throws(Throwable::class)
    override fun decode(p_input: Any?): T? {
        val value = if (p_input is JSONObject && p_input.has(platformKey)) p_input.opt(platformKey) else p_input
        return decoder.decode(value)
    }
}
