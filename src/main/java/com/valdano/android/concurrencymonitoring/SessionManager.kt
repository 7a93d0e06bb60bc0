/*
 * Singleton holding shared state for Adobe Primetime concurrency sessions: initialize sets appId
 * and baseUrl, and each public call then updates sessionConfiguration or the listener before
 * creating an operation and calling sendRequest. Heartbeats are posted on a Handler and delayed by
 * the current session's ttl.
 */
package com.valdano.android.concurrencymonitoring

import android.os.Handler
import com.valdano.android.concurrencymonitoring.adobe.MetadataOperation
import com.valdano.android.concurrencymonitoring.adobe.Operation
import com.valdano.android.concurrencymonitoring.adobe.SessionHeartbeatOperation
import com.valdano.android.concurrencymonitoring.adobe.StartSessionOperation
import com.valdano.android.concurrencymonitoring.adobe.TerminateSessionOperation
import com.valdano.android.concurrencymonitoring.model.Session
import okhttp3.OkHttpClient

object SessionManager {
    /**
     * Adobe Primetime Server Environment
     */
    enum class Environment(val baseUrl: String) {
        PRODUCTION("https://streams.adobeprimetime.com/v2"),
        STAGING("https://streams-stage.adobeprimetime.com/v2")
    }

    interface MetadataListener {
        fun onSuccess(metadataKeys : List<String>)
        fun onFailure(metadataKeysWithoutValues : List<String>)
    }

    private var metadataAttributes = ""

    var metadataKeys = ArrayList<String>()

    /**
     * lateinit, so reading this before fetchMetadataKeys has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var metadataListener : MetadataListener

    var session : Session = Session()

    var baseUrl = ""

    private var appId = ""

    var sessionConfiguration: SessionConfiguration = SessionConfiguration()

    /**
     * The no-argument Handler binds to the Looper of whichever thread first touches
     * SessionManager, so that thread must have a Looper.
     */
    val handler = Handler()

    val okHttpClient = OkHttpClient()

    /**
     * fetch metadata fields currently configured in the app.
     * Use this method to know what kind of user metadata Adobe expects
     */
    @JvmStatic
    fun fetchMetadataKeys(metadataListener: MetadataListener) {
        this.metadataListener = metadataListener
        // Replacing the configuration with an appId-only one clears any MVPD name, subscriber id
        // and metadata left by an earlier startSession.
        sessionConfiguration = SessionConfiguration(appId)
        MetadataOperation().sendRequest(responseType = Operation.ResponseType.JSON_ARRAY)
    }

    /**
     * Configure session manager with application ID and server environment
     */
    @JvmStatic
    fun initialize(appId: String, environment: Environment) {
        // Qualified because the parameter shadows the property of the same name.
        SessionManager.appId = appId
        baseUrl = environment.baseUrl
    }

    fun sendSessionHeartbeat() {
        // postDelayed treats session.ttl as milliseconds and posts only one heartbeat, so each
        // further beat needs another call.
        handler.postDelayed({
            SessionHeartbeatOperation().sendRequest(responseType = Operation.ResponseType.JSON_OBJECT)
        }, session.ttl)
    }

    /**
     * Starts a session with MVPD name, subscriber ID and metadata
     */
    @JvmStatic
    fun startSession(sessionConfiguration: SessionConfiguration) {

        // The caller's appId is ignored, and the value stored by initialize is used instead.
        SessionManager.sessionConfiguration = SessionConfiguration(appId, sessionConfiguration.mvpdName, sessionConfiguration.mvpdSubscriberId, sessionConfiguration.metadata)
        // Reset so that attributes from a previous session do not build up.
        metadataAttributes = ""
        // For metadata {a=1, b=2} this gives "a=1 b=2 " with a trailing space, while null metadata
        // leaves the string empty.
        sessionConfiguration.metadata?.forEach { (key, value) ->
            metadataAttributes += "$key=$value "
        }

        StartSessionOperation().sendRequest(metadataAttributes, Operation.ResponseType.JSON_OBJECT)

    }

    /**
     * Terminate current session
     */
    @JvmStatic
    fun terminateSession() {
        TerminateSessionOperation().sendRequest(responseType = Operation.ResponseType.JSON_OBJECT)
    }

}
