/*
 * Posts a heartbeat for the current session. On success it replaces SessionManager.session with
 * the parsed response and calls sendSessionHeartbeat again, so each success leads into the next
 * heartbeat.
 */
package com.valdano.android.concurrencymonitoring.adobe

import android.util.Log
import com.valdano.android.concurrencymonitoring.SessionManager
import com.valdano.android.concurrencymonitoring.model.Session
import org.json.JSONObject

internal class SessionHeartbeatOperation : Operation() {
    override val TAG: String = SessionHeartbeatOperation::class.java.simpleName
    override val method = MethodType.POST
    /**
     * The path is built when the operation is constructed, so it keeps the session id that was
     * current at that moment.
     */
    override val path = "/sessions/$mvpdName/$mvpdSubscriberId/${SessionManager.session.id}"

    override fun success(response: Any) {
        Log.d(TAG, "response: $response")
        with (SessionManager) {
            SessionManager.session = Session.parseResponse(response as JSONObject)
            Log.d(TAG, "session heartbeat sent with ttl: ${session.ttl} - session.id: ${session.id}")
            sendSessionHeartbeat()
        }
    }
}
