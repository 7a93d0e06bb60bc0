/*
 * Holds the app id, MVPD name, subscriber id and optional metadata for a monitored session, and
 * every instance logs its fields at debug level when created.
 */
package com.valdano.android.concurrencymonitoring

import android.util.Log

data class SessionConfiguration(val appId : String, val mvpdName: String, val mvpdSubscriberId: String, val metadata: Map<String, String>?) {
    /**
     * Chains through the appId constructor, so all strings are empty and metadata is null.
     */
    constructor() : this("")

    constructor(appId: String) : this(appId, "", "", null)

    constructor(mvpdName: String, mvpdSubscriberId: String, metadata: Map<String, String>?) : this("", mvpdName, mvpdSubscriberId, metadata)

    init {
        Log.d(TAG, "init: appId - $appId, mvpdName - $mvpdName, mvpdSubscriberId - $mvpdSubscriberId, metadata - $metadata")
    }

    companion object {
        private val TAG = SessionConfiguration::class.java.simpleName

        const val PASSWORD = ""
    }

}
