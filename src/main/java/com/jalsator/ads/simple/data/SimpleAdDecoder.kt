package com.jalsator.ads.simple.data

import com.jalsator.json.IJSONObjectDecoder
import com.jalsator.json.JSONPlatformValueSelector
import com.jalsator.net.StringDecoder
import org.json.JSONObject

/**
 * Decodes a house ad from "image" and "link", each of which may be given per platform.
 */
class SimpleAdDecoder : IJSONObjectDecoder<SimpleAd> {
    companion object {
        /**
         * Shared and mutable, so replacing it changes how every decoder instance reads values.
         */
        var defaultValueSelector: JSONPlatformValueSelector<String> = JSONPlatformValueSelector(StringDecoder())
    }

    override fun decode(p_value: JSONObject): SimpleAd {
        val ad = SimpleAd()

        ad.image = defaultValueSelector.decode(p_value.opt("image"))
        ad.link = defaultValueSelector.decode(p_value.opt("link"))

        return ad
    }
}
