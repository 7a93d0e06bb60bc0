/*
 * Saves a user profile by POSTing a JSON body built by Encoder, with the given token as the
 * Authorization header. A decoded response always yields true, and failures arrive as errors. The
 * call begins on subscription and is cancelled on dispose.
 */
package com.cybero.account.services

import com.jalsator.json.IJSONObjectDecoder
import io.reactivex.Observable
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONException
import org.json.JSONObject

class SetUserProfileService(
        var m_client: okhttp3.OkHttpClient) {

    var url = "https://www.cybero.com/api/chat/profile/"

    fun execute(params: com.cybero.account.data.SetUserProfileParams): Observable<Boolean>
    {
        return Observable.create<Boolean> {
            try {
                // Parsing only validates the url; no path segments are added, so the post goes to
                // the base address itself. An unparsable url throws and reaches onError.
                val builder = url
                        .toHttpUrlOrNull()!!
                        .newBuilder()
                        .build()

                val body = SetUserProfileService.Encoder().encode(params.profile).toString().toRequestBody(com.jalsator.net.okhttp.ContentType.JSON)

                // The token is sent as given, with no scheme prefix added.
                val request = okhttp3.Request.Builder().url(builder).post(body).addHeader("Authorization", params.token).build()
                val call = m_client.newCall(request)

                it.setCancellable { call.cancel() }

                call.enqueue(
                        com.jalsator.net.okhttp.OkHTTPCallback(
                                it,
                                com.jalsator.net.okhttp.OkHTTPJSONObjectTranslator(
                                        SetUserProfileService.Decoder())))
            }
            catch (e : Throwable) {
                it.onError(e)
            }
        }.compose(com.jalsator.rx.RxScheduler.transformObservable())
    }

    class Encoder {
        @Throws(JSONException::class)
        fun encode(profile: com.cybero.account.data.User): org.json.JSONObject {
            val json = org.json.JSONObject()
            // org.json removes a key whose value is null, so unset fields are left out of the
            // body.
            json.put("firstName", profile.firstName)
            json.put("lastName", profile.lastName)
            json.put("bio", profile.bio)
            json.put("hometown", profile.hometown)
            json.put("poster", profile.poster)
            json.put("favoriteShow", profile.favoriteShow)
            val sites = org.json.JSONArray()
            // Copies sites in order into a JSON array; an empty list yields an empty array.
            val itr = profile.sites.iterator()
            while (itr.hasNext()) {
                sites.put(itr.next())
            }
            json.put("sites", sites)
            return json
        }
    }

    class Decoder
        : IJSONObjectDecoder<Boolean> {

        override fun decode(p_input: JSONObject): Boolean {
            // The response content is ignored: any body that reaches decode counts as success.
            return true
        }
    }
}
