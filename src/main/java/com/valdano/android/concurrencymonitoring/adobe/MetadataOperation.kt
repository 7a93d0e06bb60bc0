/*
 * Fetches the required metadata keys with a GET, rebuilds SessionManager.metadataKeys from the
 * returned JSON array and passes that list to the metadata listener.
 */
package com.valdano.android.concurrencymonitoring.adobe

import android.util.Log
import com.valdano.android.concurrencymonitoring.SessionManager
import org.json.JSONArray

internal class MetadataOperation : Operation() {
    override val TAG: String = MetadataOperation::class.java.simpleName
    override val method = MethodType.GET
    override val path = "/metadata"

    override fun success(response: Any) {
        Log.d(TAG, "required metadata keys successfully fetched: $response")
        with (SessionManager) {
            // A new list replaces the old one, so a refetch never adds duplicate keys, and an
            // empty array gives the listener an empty list.
            SessionManager.metadataKeys = ArrayList()
            with (response as JSONArray) {
                for (i in 0 until length()) {
                    metadataKeys.add(getString(i))
                }
            }
            SessionManager.metadataListener.onSuccess(metadataKeys)
        }
    }
}
