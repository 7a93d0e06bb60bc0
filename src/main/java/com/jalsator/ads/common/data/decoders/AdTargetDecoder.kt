package com.jalsator.ads.common.data.decoders

import android.os.Bundle
import com.jalsator.ads.common.data.AdSize
import com.jalsator.ads.common.data.AdTarget
import com.jalsator.json.IJSONObjectDecoder
import com.jalsator.json.JSONPlatformValueSelector
import com.jalsator.net.StringDecoder
import org.json.JSONObject

import java.util.ArrayList

/**
 * Decodes an ad placement: "id" (the ad unit), "sizes" and "params". The id and sizes may be given
 * per platform. A missing id stays null; missing sizes or params give empty ones.
 */
class AdTargetDecoder : IJSONObjectDecoder<AdTarget> {
    companion object {
        /**
         * Shared and mutable, like the selectors of the other config decoders.
         */
        var defaultSizeSelector: JSONPlatformValueSelector<ArrayList<AdSize>> = JSONPlatformValueSelector(AdSizeStringDecoder())
        var defaultStringSelector: JSONPlatformValueSelector<String> = JSONPlatformValueSelector(StringDecoder())
    }

    override fun decode(p_value: JSONObject): AdTarget {
        val target = AdTarget()

        target.ID = defaultStringSelector.decode(p_value.opt("id"))
        target.sizes = defaultSizeSelector.decode(p_value.opt("sizes")) ?: ArrayList()
        target.params = p_value.optJSONObject("params")?.let { ParamsDecoder().decode(it) } ?: Bundle()

        return target
    }
}
