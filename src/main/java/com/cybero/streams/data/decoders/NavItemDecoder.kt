/*
 * Reads one navigation entry from JSON, mapping snake_case keys to properties. For example,
 * "authed_icon_rollover" becomes authRolloverIcon and "view_order" becomes order. The icon
 * variants and video use optNullableString, while the other strings use optString and become empty
 * when absent. A missing order becomes 0.
 */
package com.cybero.streams.data.decoders

import com.cybero.streams.constants.decoders.NavItemTypeDecoder
import com.cybero.streams.data.NavItem
import com.jalsator.json.AbstractJSONDecoder
import com.jalsator.json.optNullableString
import org.json.JSONObject

class NavItemDecoder : AbstractJSONDecoder<NavItem>() {

    override fun decode(p_input: JSONObject): NavItem {
        return NavItem(
            authedIcon = p_input.optNullableString("authed_icon"),
            authRolloverIcon = p_input.optNullableString("authed_icon_rollover"),
            description = p_input.optString("description"),
            icon = p_input.optString("icon"),
            rolloverIcon = p_input.optNullableString("icon_rollover"),
            streamId = p_input.optString("stream_id"),
            title = p_input.optString("title"),
            type = TYPE_DECODER.decode(p_input.optString("type")),
            videoId = p_input.optNullableString("video"),
            order = p_input.optInt("view_order")
        )
    }

    companion object {
        /**
         * Unlike the other decoders' companions, this one is public, so TYPE_DECODER is reachable
         * from outside the class.
         */
        val TYPE_DECODER = NavItemTypeDecoder()
    }

}
