/*
 * Deletes the current session and, on success, cancels everything still queued on
 * SessionManager.handler.
 */
package com.valdano.android.concurrencymonitoring.adobe

import android.util.Log
import com.valdano.android.concurrencymonitoring.SessionManager

internal class TerminateSessionOperation : Operation() {
    override val TAG: String = TerminateSessionOperation::class.java.simpleName
    override val path = "/sessions/$mvpdName/$mvpdSubscriberId/${SessionManager.session.id}"
    override val method = MethodType.DELETE

    override fun success(response: Any) {
        Log.d(TAG, "response: $response")
        // A null token removes every pending callback and message on this handler, including any
        // queued heartbeat.
        SessionManager.handler.removeCallbacksAndMessages(null)
        Log.d(TAG, "cleared all requests")
    }
}
