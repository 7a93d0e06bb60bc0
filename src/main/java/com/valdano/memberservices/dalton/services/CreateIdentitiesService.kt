/*
 * Posts a batch of identity requests to the identity endpoint and emits the AuthToken decoded from
 * the response string. Each request becomes one JSON item, and the items are gathered into an
 * "identityRequests" array that is sent as a JSON POST body. Disposing the stream cancels the HTTP
 * call through the cancellable.
 */
package com.valdano.memberservices.dalton.services

import com.jalsator.net.okhttp.ContentType
import com.jalsator.rx.RxScheduler
import com.valdano.memberservices.dalton.data.AuthToken
import com.valdano.memberservices.dalton.data.decoder.AuthTokenDecoder
import com.valdano.memberservices.dalton.services.net.OkHTTPResponseCallback
import com.valdano.memberservices.dalton.services.net.OkHTTPResponseStringDecoder
import com.valdano.memberservices.dalton.services.params.CreateIdentitiesParams
import io.reactivex.rxjava3.core.Observable
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import java.util.Locale

/**
 * @param hostName The core services hostname (prepended to the path segments).
 */
class CreateIdentitiesService(
	protected var m_client: OkHttpClient,
	val hostName: String
)
{
	
	/**
	 * The api path segment.
	 */
	private val pathSegment: String = "/core/api/1/identity"
	
	/******************************
	 * API
	 ******************************/
	
	fun execute(params: CreateIdentitiesParams): Observable<AuthToken> =
		Observable.create<AuthToken> { subscriber ->
			// Create the url.
			val url = (hostName + pathSegment).toHttpUrl()
			
			// Create the json object.
			val json = JSONObject()
			// Items keep the order of params.requests; an empty list sends an empty array.
			val identityRequests = params.requests.map { request ->
				val itemJSON = JSONObject()
				// The credential is left out of the item when it is null or empty rather than
				// being sent as a blank value.
				request.credential.let { if (!it.isNullOrEmpty()) itemJSON.put("credential", it) }
				// identityType is always sent, using its rawValue.
				itemJSON.put("identityType", request.identityType.rawValue)
				request.principal.let { if (!it.isNullOrEmpty()) itemJSON.put("principal", it.toLowerCase(Locale.ROOT)) }
				itemJSON
			}
			// The mapped items are copied into an org.json array one by one, in order.
			val jsonArray = JSONArray()
			for (identityRequest in identityRequests) {
				jsonArray.put(identityRequest)
			}
			
			json.put("identityRequests", jsonArray)
			
			// Create the request body.
			val body = json.toString().toRequestBody(ContentType.JSON)
			
			// Create the request.
			val request = Request.Builder()
				.url(url)
				.post(body)
				.build()
			
			// Create the call.
			val call = m_client.newCall(request)
			
			// Set the call as the cancellable.
			subscriber.setCancellable { call.cancel() }
			
			// Call enqueue.
			call.enqueue(
				OkHTTPResponseCallback(subscriber, OkHTTPResponseStringDecoder(AuthTokenDecoder())).apply {
					// Accept status codes 200 through 499.
					acceptableStatusCodes = 200 until 500
				}
			)
		}.compose(RxScheduler.apply())
	
}
