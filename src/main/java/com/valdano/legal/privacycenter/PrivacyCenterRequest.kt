package com.valdano.legal.privacycenter

import org.json.JSONObject

/**
 * What the privacy center page is opened with: the app's privacy-center credentials, its version
 * and the device, posted as JSON to url.
 */
class PrivacyCenterRequest(
    val accessKey: String?,
    val appId: String?,
    val appName: String?,
    val appVersion: String?,
    val deviceId: String?,
    val url: String
) {
    /**
     * The POST body; absent values are left out.
     */
    fun toJSONString(): String =
        JSONObject()
            .putOpt("accessKey", accessKey)
            .putOpt("appId", appId)
            .putOpt("appName", appName)
            .putOpt("appVersion", appVersion)
            .putOpt("deviceId", deviceId)
            .toString()
}
