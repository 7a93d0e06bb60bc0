/*
 * Builds ChatResources from a response by reading its "data" object and passing each section to
 * its own decoder.
 */
package com.cybero.chat.config.data.decoders

import com.cybero.chat.config.data.ChatResources
import com.jalsator.json.IJSONObjectDecoder
import com.jalsator.json.StringHashSetDecoder
import org.json.JSONObject

class ChatResourcesDecoder : IJSONObjectDecoder<ChatResources> {

    override fun decode(p_input: JSONObject): ChatResources {
        val data = p_input.optJSONObject("data")

        val colors = ColorConfigDecoder().decode(data.optJSONArray("colors"))
        // The connection decoder gets the whole data object, not a nested section.
        val connection = ConnectionConfigDecoder().decode(data)
        val emojis = EmojiConfigDecoder().decode(data.optJSONArray("emojis"))
        val profanity = ProfanityConfigDecoder().decode(data.optJSONObject("profanity"))
        val wmstUsers = StringHashSetDecoder().decode(data.optJSONArray("wmstUsers"))

        // rateLimit and updatedAt keep their defaults, so wmstUsers is passed by name to skip
        // those two positions.
        return ChatResources(colors, connection, emojis, profanity, wmstUsers = wmstUsers)
    }
}
