/*
 * Fetches a channel's emojis over HTTP and decodes the data.emojis array of the JSON response into
 * a map keyed by string. The channel id is substituted into the url template when the observable
 * is subscribed. OkHTTPCallback feeds the asynchronous response to the emitter, and disposing the
 * subscription cancels the call.
 */
package com.cybero.chat.channel.messages.emojis

import com.cybero.chat.config.data.decoders.EmojiConfigDecoder
import com.jalsator.json.AbstractJSONDecoder
import com.jalsator.net.okhttp.OkHTTPCallback
import com.jalsator.net.okhttp.OkHTTPJSONObjectTranslator
import com.jalsator.rx.RxScheduler

import io.reactivex.Observable

import okhttp3.OkHttpClient
import okhttp3.Request

import org.json.JSONObject

class GetEmojisService(private val client: OkHttpClient)
{
	private class Decoder : AbstractJSONDecoder<HashMap<String, Emoji>>()
	{
		override fun decode(p_input: JSONObject): HashMap<String, Emoji>
		{
			return EmojiConfigDecoder().decode(p_input.optJSONObject("data").optJSONArray("emojis"))
		}

	}

	/**
	 * The dollar sign is escaped, so the string holds the literal ${CHANNEL_SLUG} placeholder and
	 * not Kotlin interpolation.
	 */
	var url = "http://dev.chat.example/api/chat/emojis/\${CHANNEL_SLUG}"

	fun execute(p_channelID: String): Observable<HashMap<String, Emoji>>
	{
		return Observable.create<HashMap<String, Emoji>> { e ->

			try
			{
				// Every occurrence of the placeholder is replaced, and url is read here, so a
				// change to it affects later subscriptions.
				val requestUrl = url.replace("\${CHANNEL_SLUG}", p_channelID)
				val call = client.newCall(Request.Builder().url(requestUrl).build())

				e.setCancellable { call.cancel() }

				call.enqueue(OkHTTPCallback(e, OkHTTPJSONObjectTranslator(Decoder())))
			}
			catch (p_exception: Throwable)
			{
				// Reports failures that happen while building or enqueueing the request.
				e.onError(p_exception)
				e.onComplete()
			}

		}.compose(RxScheduler.transformObservable())
	}
}
