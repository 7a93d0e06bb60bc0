package com.jalsator.ads.common.data.decoders

import android.os.Bundle
import com.jalsator.json.IJSONObjectDecoder
import com.jalsator.json.JSONPlatformValueSelector
import com.jalsator.net.StringDecoder
import org.json.JSONObject

/**
 * Decodes ad targeting params into a Bundle of strings. Each value may be given per platform; a
 * key whose value selects to null is left out.
 */
class ParamsDecoder : IJSONObjectDecoder<Bundle> {
    companion object {
        /**
         * Shared and mutable, so replacing it changes how every decoder instance reads values.
         */
        var defaultValueSelector: JSONPlatformValueSelector<String> = JSONPlatformValueSelector(StringDecoder())
    }

    override fun decode(p_value: JSONObject): Bundle {
        val params = Bundle()

        for (key in p_value.keys()) {
            val value = defaultValueSelector.decode(p_value.opt(key))

            if (value != null) params.putString(key, value)
        }

        return params
    }
}
