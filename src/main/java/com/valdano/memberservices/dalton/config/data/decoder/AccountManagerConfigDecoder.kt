/*
 * Decodes the account manager config from JSON, field by field, in constructor order.
 */
package com.valdano.memberservices.dalton.config.data.decoder

import com.jalsator.json.IJSONObjectDecoder
import com.valdano.memberservices.dalton.config.data.AccountManagerConfig
import org.json.JSONObject

class AccountManagerConfigDecoder : IJSONObjectDecoder<AccountManagerConfig> {

    override fun decode(p_value: JSONObject): AccountManagerConfig {
        // A missing appID or basePath throws JSONException, while a missing callbackPath becomes
        // empty.
        return AccountManagerConfig(
            p_value.getString("appID"),
            p_value.getString("basePath"),
            p_value.optString("callbackPath")
        )
    }
}
