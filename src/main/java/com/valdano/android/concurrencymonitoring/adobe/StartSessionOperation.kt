/*
 * Starts a session with a POST. On success it stores the parsed session and begins heartbeats, and
 * on failure it reports which required metadata keys were missing.
 */
package com.valdano.android.concurrencymonitoring.adobe

import android.util.Log
import com.valdano.android.concurrencymonitoring.SessionManager
import com.valdano.android.concurrencymonitoring.model.Session
import okhttp3.Response
import org.json.JSONObject

internal class StartSessionOperation : Operation() {
    override val TAG: String = StartSessionOperation::class.java.simpleName
    override val method = MethodType.POST
    override val path = "/sessions/$mvpdName/$mvpdSubscriberId"

    override fun failure(response: Response) {
        super.failure(response)
        val providedMetadataKeys = metadata?.keys
        // This runs only when metadata was given, the status is BAD_REQUEST and required keys are
        // missing: with required [a, b, c] and provided {a, c}, the listener gets [b].
        if (providedMetadataKeys != null &&
            response.code == StatusCode.BAD_REQUEST.code &&
            !providedMetadataKeys.containsAll(SessionManager.metadataKeys)
        ) SessionManager.metadataListener.onFailure(SessionManager.metadataKeys.filter { it !in providedMetadataKeys })
    }

    override fun success(response: Any) {
        Log.d(TAG, "response: $response")
        with (SessionManager) {
            session = Session.parseResponse(response as JSONObject)
            Log.d(TAG, "session started with ttl: ${session.ttl} - id: ${session.id}")
            sendSessionHeartbeat()
        }
    }
}
