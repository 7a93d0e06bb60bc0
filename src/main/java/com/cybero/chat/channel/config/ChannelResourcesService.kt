/*
 * Loads the shared chat resources and then replaces their emoji map with the channel's own emojis.
 * A non-empty emoji result replaces the whole map and stamps updatedAt with the current time. An
 * empty result leaves the loaded resources as they are.
 */
package com.cybero.chat.channel.config

import com.cybero.chat.channel.messages.emojis.GetEmojisService
import com.cybero.chat.config.data.ChatResources
import com.cybero.chat.config.services.ChatResourcesService

import io.reactivex.Observable

import java.util.Date

class ChannelResourcesService(private var emojisService: GetEmojisService, private var resourcesService: ChatResourcesService)
{
	fun execute(p_chatId: String): Observable<ChatResources>
	{
		return resourcesService.execute().flatMap { config ->
			emojisService.execute(p_chatId)
				.map {
					// An empty channel map counts as no data, so the default emojis and the
					// earlier updatedAt are kept.
					if (it.size > 0)
					{
						// Clearing first drops every default emoji, so the map ends up holding
						// exactly the channel's set.
						config.emojis.clear()
						config.emojis.putAll(it)

						config.updatedAt = Date().time
					}
					return@map config
				}
				// fall back to the default resources when the channel emojis can't be loaded
				.onErrorResumeNext(Observable.just(config))
			}
	}
}
