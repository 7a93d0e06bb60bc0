package com.valdano.memberservices.dalton.services

import com.jalsator.rx.RxScheduler
import com.valdano.memberservices.dalton.data.decoder.ConfirmEmailDecoder
import com.valdano.memberservices.dalton.services.net.OkHTTPResponseCallback
import com.valdano.memberservices.dalton.services.net.OkHTTPResponseDecoder
import com.valdano.memberservices.dalton.services.params.ConfirmEmailParams
import io.reactivex.rxjava3.core.Observable
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * @param hostName The core services hostname (prepended to the path segments).
 */
class ConfirmEmailService(
	protected var m_client: OkHttpClient,
	val hostName: String
)
{

	/**
	 * The api path segment.
	 */
	var pathSegment: String = "/core/api/1/user/email/confirm"


	/******************************
	 * SERVICE
	 ******************************/

	fun execute(params: ConfirmEmailParams): Observable<Boolean> =
		Observable.create<Boolean> { subscriber ->
			try {
				// Create the url.
				val url = (hostName + pathSegment).toHttpUrl()
					.newBuilder()
					.addPathSegment(params.code)
					.build()

				// Create the request.
				val request = Request.Builder()
					.url(url)
					.build()

				// Create the call.
				val call = m_client.newCall(request)

				// Set the call as the cancellable.
				subscriber.setCancellable { call.cancel() }

				// Enqueue the call.
				call.enqueue(
					OkHTTPResponseCallback(subscriber, OkHTTPResponseDecoder(ConfirmEmailDecoder()))
				)

			}
			catch (e: Throwable) {
				// Covers only building and enqueuing the call. For example, toHttpUrl throws
				// IllegalArgumentException when hostName + pathSegment isn't a valid http(s) URL,
				// and this sends it to the subscriber. The response itself is handled by the
				// callback.
				subscriber.onError(e)
			}
		}.compose(RxScheduler.apply())

}
