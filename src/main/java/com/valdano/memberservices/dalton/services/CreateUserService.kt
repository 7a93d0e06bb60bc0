/*
 * Registers a new user by building a JSON body from the app ID, formatted birthdate, email
 * address, accepted legal documents and free-form attributes. The body is posted with the caller's
 * Authorization token, and the AuthToken decoded from the response string is emitted. The
 * callback's acceptable status codes are widened to 200 through 499. Failures while building the
 * request reach the subscriber through onError, and disposing the stream cancels the call.
 */
package com.valdano.memberservices.dalton.services

import android.text.format.DateFormat
import com.jalsator.net.okhttp.ContentType
import com.jalsator.rx.RxScheduler
import com.google.gson.Gson
import com.valdano.memberservices.dalton.data.AuthToken
import com.valdano.memberservices.dalton.data.decoder.AuthTokenDecoder
import com.valdano.memberservices.dalton.services.net.OkHTTPResponseCallback
import com.valdano.memberservices.dalton.services.net.OkHTTPResponseStringDecoder
import com.valdano.memberservices.dalton.services.params.CreateUserParams
import io.reactivex.rxjava3.core.Observable
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

/**
 * @param hostName The core services hostname (prepended to the path segments).
 */
class CreateUserService(protected var m_client: OkHttpClient, val hostName: String)
{
	

	
	/******************************
	 * API
	 ******************************/
	
	/**
	 * The api path segment.
	 */
	var pathSegment: String = "/core/api/1/user"
	
	/**
	 * Used only to turn params.attributes into a JSON tree.
	 */
	private val gson = Gson()
	
	/**
	 * Pattern for Android's DateFormat; a birthdate of 4 March 1990 is sent as "19900304".
	 */
	private val birthdateFormat = "yyyyMMdd"
	
	fun execute(params: CreateUserParams): Observable<AuthToken> =
		Observable.create<AuthToken> { subscriber ->
			try {
				// Create the url.
				val url = (hostName + pathSegment).toHttpUrl()
				
				// Create the json object.
				val json = JSONObject()
				
				// Add app.
				val appJSON = JSONArray()
				// "apps" is sent as a one-element array that holds only this app's ID.
				appJSON.put(params.appID)
				json.put("apps", appJSON)
				
				// Add dob.
				json.put("birthdate", DateFormat.format(birthdateFormat, params.birthdate))
				
				// Add email address.
				json.put("emailAddress", params.emailAddress)
				
				// Add legal docs.
				val legalDocs = params.legalDocs
				// Each legal document becomes an object with docName and version, and the
				// documents stay in the order of params.legalDocs.
				val legalDocsTyped = legalDocs.map { legalDoc ->
					
					val legalJSON = JSONObject()
					legalJSON.put("docName", legalDoc.name)
					legalJSON.put("version", legalDoc.version)
					legalJSON
				}
				val legalDocsArray = JSONArray()
				for (legalDoc in legalDocsTyped) legalDocsArray.put(legalDoc)
				// The key is lowercase "legaldocs", unlike the camel-case keys above.
				json.put("legaldocs", legalDocsArray)
				
				// Add attributes.
				val attributesJSON = gson.toJsonTree(params.attributes)
				// Gson's tree is converted to an org.json JSONObject by going through its string
				// form. asJsonObject throws IllegalStateException if the attributes don't
				// serialize to an object (null becomes JsonNull), and the catch below delivers
				// that error.
				json.put("attributes", JSONObject(attributesJSON.asJsonObject.toString()))
				
				// Create the request body.
				val body = json.toString().toRequestBody(ContentType.JSON)
				
				// Create the request.
				val request = Request.Builder()
					.addHeader("Authorization", params.authToken.rawToken)
					.url(url)
					.post(body)
					.build()
				
				// Create the call.
				val call = m_client.newCall(request)
				
				// Set the call as the cancellable.
				subscriber.setCancellable { call.cancel() }
				
				// Enqueue the call.
				call.enqueue(
					OkHTTPResponseCallback(
						subscriber,
						OkHTTPResponseStringDecoder(AuthTokenDecoder())
					).apply { acceptableStatusCodes = (200 until 500) })
			}
			catch (e: Throwable) {
				// Build failures, such as an unparsable URL or non-object attributes, end the
				// stream here instead of escaping create.
				subscriber.onError(e)
			}
		}.compose(RxScheduler.apply())
}
