/*
 * Decodes a ConcurrencyConfig from JSON whose appId is either a plain string or an object with
 * per-platform keys, picking the key by whether the device is Amazon and whether its screen is a
 * TV.
 */
package com.valdano.video.concurrency.config

import android.content.Context
import com.jalsator.json.IJSONObjectDecoder
import com.jalsator.screen.ScreenType
import com.jalsator.screen.ScreenUtil
import com.jalsator.utils.OSUtil
import org.json.JSONObject

/**
 * Provides decoding for [ConcurrencyConfig]
 */
class ConcurrencyConfigDecoder(p_ctx: Context) : IJSONObjectDecoder<ConcurrencyConfig> {
    private var isTV = ScreenUtil.getScreenType(p_ctx) == ScreenType.TV
    override fun decode(p_input: JSONObject): ConcurrencyConfig {
        val appId = p_input.optJSONObject("appId") ?: return ConcurrencyConfig(p_input.optString("appId"))

        return when {
            // Amazon devices without a TV screen read the android key.
            OSUtil.isAmazon() -> ConcurrencyConfig(appId.optString(if (isTV) "firetv" else "android"))
            isTV -> ConcurrencyConfig(appId.optString("androidtv"))
            else -> ConcurrencyConfig(appId.optString("android"))
        }
    }

}
