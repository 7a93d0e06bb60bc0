package com.jalsator.json

import org.json.JSONObject

/**
 * The string under [name], or null when the key is missing or holds JSON null (where optString
 * would give "" or "null").
 */
fun JSONObject.optNullableString(name: String): String? {
    return if (isNull(name)) null else optString(name)
}
