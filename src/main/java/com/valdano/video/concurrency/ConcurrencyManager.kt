package com.valdano.video.concurrency

import android.content.Context
import com.jalsator.utils.DeviceID
import com.jalsator.utils.OSUtil
import com.valdano.android.concurrencymonitoring.SessionConfiguration
import com.valdano.android.concurrencymonitoring.SessionManager
import com.valdano.tve.managers.AuthManager

/**
 * Concurrency monitoring session manager.
 */
class ConcurrencyManager(p_ctx: Context, p_authMgr: AuthManager) {
    private val platform: String = if (OSUtil.isAmazonTV(p_ctx)) "firetv" else "android"

    private var deviceID: String = DeviceID.get(p_ctx)
    private var authMgr: AuthManager = p_authMgr
    private var active: Boolean = false

    /**
     * Initializes the monitoring session.
     * MUST be called before session is started and/or data is reported
     * @param p_appId {String} Application ID given to you by CPM.
     * @param p_debug {Boolean} Initializes in Staging mode when `true`, otherwise in Production mode
     */
    fun init(p_appId: String, p_debug: Boolean) {
        SessionManager.initialize(p_appId, if (p_debug) SessionManager.Environment.STAGING else SessionManager.Environment.PRODUCTION)
    }

    /**
     * Start the monitoring session.
     * */
    fun start() {
        SessionManager.fetchMetadataKeys(object : SessionManager.MetadataListener {
            override fun onSuccess(metadataKeys: List<String>) {
                startSession()
            }

            // When the keys can't be fetched, no session starts, active stays false and stop()
            // does nothing.
            override fun onFailure(metadataKeysWithoutValues: List<String>) {}
        })
    }

    /** Stop active session */
    fun stop() {
        // A session is ended only if this manager started one, so calling stop() twice or before
        // start is harmless.
        if (active) {
            active = false
            SessionManager.terminateSession()
        }
    }

    /** Start session by getting local author-z details  */
    private fun startSession() {
        // Repeated start() calls each trigger a fetch; this guard keeps a second success from
        // opening another session.
        if (active)
            return

        val metadata: MutableMap<String, String> = mutableMapOf()

        //Add optional metadata
        metadata["hba_status"] = authMgr.getUser()?.hbaStatus ?: ""
        metadata["channel"] = authMgr.getRequestor() ?: ""
        metadata["applicationPlatform"] = platform
        metadata["deviceId"] = deviceID

        // A missing provider or user is sent as an empty string, never null.
        SessionManager.startSession(SessionConfiguration(authMgr.selectedProvider?.mvpd ?: "", authMgr.getUser()?.upstreamId ?: "", metadata))

        active = true
    }
}
