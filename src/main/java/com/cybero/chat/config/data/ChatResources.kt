/*
 * Groups the chat configuration. Every field has a default, so an empty instance is usable, and
 * updatedAt starts at creation time in epoch milliseconds.
 */
package com.cybero.chat.config.data

import com.cybero.chat.channel.messages.emojis.Emoji
import java.util.Date

data class ChatResources(
    val colors: HashMap<String, Color> = hashMapOf(),
    val connection: ConnectionConfig = ConnectionConfig(),
    val emojis: HashMap<String, Emoji> = hashMapOf(),
    val profanity: ProfanityConfig = ProfanityConfig(),
    var rateLimit: RateLimit = RateLimit(),
    var updatedAt: Long = Date().time,
    val wmstUsers: HashSet<String> = hashSetOf()
)
