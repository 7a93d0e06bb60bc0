/*
 * Builds an AccountConfig from JSON. String fields use optString, so absent keys give empty
 * strings, and the memberServices object is handed to AccountManagerConfigDecoder.
 */
package com.cybero.apps.network.config.data.decoders;

import com.cybero.apps.network.config.data.AccountConfig;
import com.jalsator.json.IJSONObjectDecoder;
import com.valdano.memberservices.dalton.config.data.decoder.AccountManagerConfigDecoder;

import org.json.JSONObject;

public class AccountConfigDecoder implements IJSONObjectDecoder<AccountConfig> {
    @Override
    public AccountConfig decode(JSONObject obj) throws Throwable{
        AccountConfig cfg = new AccountConfig();
        cfg.authToken = obj.optString("authToken");
        cfg.backgrounds = obj.optString("backgrounds");
        // optJSONObject yields null when memberServices is absent, and that null is passed to the
        // nested decoder as it is.
        cfg.memberServices = (new AccountManagerConfigDecoder()).decode(obj.optJSONObject("memberServices"));
        cfg.profile = obj.optString("profile");
        cfg.validateUsername = obj.optString("validateUsername");
        return cfg;
    }
}
