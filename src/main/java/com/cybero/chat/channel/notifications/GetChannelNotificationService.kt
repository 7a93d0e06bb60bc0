/*
 * Requests a channel's notification data by appending the channel id to url as a path segment. The
 * JSON response is decoded through ChannelNotificationResponseDecoder and delivered asynchronously
 * by OkHTTPCallback on the schedulers set by RxScheduler.
 */
package com.cybero.chat.channel.notifications

import com.jalsator.net.okhttp.OkHTTPCallback
import com.jalsator.net.okhttp.OkHTTPJSONObjectTranslator
import com.jalsator.rx.RxScheduler

import io.reactivex.Observable

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * url is read at subscription time, so changing it affects only later subscriptions.
 */
class GetChannelNotificationService(private val client: OkHttpClient, var url: String = "https://www.chat.example/api/chat/notifications/")
{
	fun get(p_channelID: String): Observable<ChannelNotificationResponse>
	{
		return Observable.create<ChannelNotificationResponse> { e ->

			try
			{
				// An unparsable url makes toHttpUrl throw, and onError reports it.
				val builder = url.toHttpUrl().newBuilder()
				// The id is percent-encoded as a single segment, and OkHttp replaces the trailing
				// empty segment, so ".../notifications/" plus "abc" gives ".../notifications/abc".
				builder.addPathSegment(p_channelID)

				client.newCall(Request.Builder().url(builder.build()).build()).enqueue(OkHTTPCallback(e, OkHTTPJSONObjectTranslator(ChannelNotificationResponseDecoder())))
			}
			catch (p_exception: Throwable)
			{
				e.onError(p_exception)
			}

		}.compose(RxScheduler.transformObservable())
	}
}
