/*
 * Logs a user in by posting a JSON body built from LoginParams and emitting the decoded AuthToken
 * through an Observable. execute stores the params on the service, builds the request body and
 * enqueues an OkHttp call, tying disposal of the Observable to cancelling that call. The inner
 * Decoder reads the response body once and passes it to ResponseDecoder for both success and error
 * statuses. When a social login fails with InvalidCredentials, the Decoder throws a single
 * AccountPendingRegistration error that carries the login identity instead of the original error.
 */
package com.valdano.memberservices.dalton.services

import com.jalsator.json.IJSONObjectDecoder
import com.jalsator.net.okhttp.ContentType
import com.jalsator.rx.RxScheduler
import com.valdano.memberservices.dalton.constants.IdentityType
import com.valdano.memberservices.dalton.data.AuthToken
import com.valdano.memberservices.dalton.data.PendingRegistration
import com.valdano.memberservices.dalton.data.decoder.AccountResponse
import com.valdano.memberservices.dalton.data.decoder.AuthTokenDecoder
import com.valdano.memberservices.dalton.data.decoder.response.ResponseDecoder
import com.valdano.memberservices.dalton.error.AccountError
import com.valdano.memberservices.dalton.error.ErrorIdentifier
import com.valdano.memberservices.dalton.error.ErrorResponse
import com.valdano.memberservices.dalton.services.net.OkHTTPResponseCallback
import com.valdano.memberservices.dalton.services.net.OkHTTPResponseStringDecoder
import com.valdano.memberservices.dalton.services.params.LoginParams
import io.reactivex.rxjava3.core.Observable
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener

class LoginService(private var m_client: OkHttpClient, val hostName: String) {

    /**
     * Holds whatever params the most recent execute call set. Each Decoder keeps its own copy,
     * taken when it is built.
     */
    var params: LoginParams? = null
    private val pathSegment = "/core/api/1/user/login"

    fun execute(params: LoginParams): Observable<AuthToken> {
        this.params = params
        // The lambda runs on each subscription, so nothing is sent until something subscribes, and
        // each subscriber sends its own request.
        return Observable.create<AuthToken> {
            // If hostName plus the path is not a valid http or https URL, toHttpUrl throws, and
            // Observable.create passes that exception to onError.
            val httpUrl = "$hostName$pathSegment".toHttpUrl()
                .newBuilder()
                .build()


            val requestBodyJSON = JSONObject()

            // "apps" is added only when appID is non-null, as a one-element array, e.g. appID "x"
            // gives "apps":["x"].
            params.appID?.let {
                requestBodyJSON.put("apps", JSONArray().put(it))
            }

            requestBodyJSON.put("credential", params.credential)
            requestBodyJSON.put("identityType", params.identityType.rawValue)
            params.principal?.let {
                var principalValue = it
                if (params.identityType != IdentityType.Apple) {
                    principalValue = it.lowercase()
                }
                requestBodyJSON.put("principal", principalValue)
            }

            val data = requestBodyJSON.toString().toRequestBody(ContentType.JSON)
            val request = Request.Builder().apply {
                url(httpUrl)
                post(data)
            }.build()
            val call = m_client.newCall(request)
            // Disposing the Observable cancels the in-flight HTTP call.
            it.setCancellable { call.cancel() }
            call.enqueue(
                OkHTTPResponseCallback<AuthToken>(
                    it,
                    Decoder(AuthTokenDecoder(), params)
                ).setIsSocial(true)
            )
        }.compose(RxScheduler.apply())
    }

    inner class Decoder<T>(m_translator: IJSONObjectDecoder<T>, private val requestParams: LoginParams?) : OkHTTPResponseStringDecoder<T>(m_translator) {

        /**
         * Any status below 400 takes the success path; 400 and above may have an
         * InvalidCredentials error remapped.
         */
        override fun decode(p_input: Response): T {
            p_input.body?.let {
                // string() consumes the body, so the text is kept in responseString and parsed
                // again from that text for jsonObject.
                val responseString = it.string()
                if (p_input.code < 400) {
                    val response = AccountResponse(
                        p_input.code,
                        makeJsonUrlObject("string", responseString)
                    )
                    // as? leaves jsonObject null when the top-level JSON value is not an object,
                    // such as an array or a bare string.
                    response.jsonObject = makeJsonUrlObject("string", responseString).nextValue() as? JSONObject
                    return ResponseDecoder<T>(m_translator).decode(response)
                } else {
                    val response = AccountResponse(
                        p_input.code,
                        JSONTokener(responseString)
                    )
                    response.jsonObject = JSONTokener(responseString).nextValue() as? JSONObject
                    try {
                        return ResponseDecoder<T>(m_translator).decode(response)
                    } catch (errorResponse: ErrorResponse) {
                        requestParams?.let { loginParams ->
                            // A social login with invalid credentials is reported as a pending registration
                            if (loginParams.isSocial && errorResponse.hasError(ErrorIdentifier.InvalidCredentials)) {
                                val list = ArrayList<AccountError>()
                                val pendingRegistration = PendingRegistration(
                                    null,
                                    (loginParams.misc?.get("email") ?: loginParams.principal),
                                    loginParams.identityType,
                                    loginParams.credential
                                )
                                val accountError = AccountError(
                                    code = 0,
                                    data = pendingRegistration,
                                    field = "user",
                                    identifier = ErrorIdentifier.AccountPendingRegistration,
                                    message = ErrorIdentifier.AccountPendingRegistration.rawValue)
                                list.add(accountError)
                                // The new ErrorResponse contains only this entry, with code 0, so
                                // the server's original errors are not passed on.
                                throw ErrorResponse(list)
                            } else {
                                throw errorResponse
                            }
                        } ?: run {
                            throw errorResponse
                        }
                    }
                }

            }
            // Reached only when the response has no body, in which case decoding falls back to the
            // superclass.
            return super.decode(p_input)
        }
    }
}
