package com.jalsator.dependencies.auditude.ssai.requests

import android.text.TextUtils
import android.util.Base64

import com.jalsator.security.MD5HashFactory

import java.nio.charset.Charset

/**
 * Builds the manifest request URL. Null optionals are left out of the query.
 */
class AuditudeURLBuilder
    (

        val assetID: String,
        val c3Enabled: Boolean? = null,
        val contentURL: String,
        val clientType: String = "1000015",
        val cueFormat: String? = null,
        val debugEnabled: Boolean = false,
        val keyValuePairs: String? = null,
        val live: Boolean? = null,
        val manifestType: AuditudeManifestType = AuditudeManifestType.VIDEO,
        val publisherAssetID: String,
        val timeline: String? = null,
        val trackingMode: AuditudeTrackingMode? = null,
        val trackingVersion: AuditudeTrackingVersion? = null,
        val tsSegmentAuthTokensEnabled: Boolean? = null,
        val zone: Int

    )
{
    // keyValuePairs, cueFormat and timeline go in verbatim, so they must already be query-safe.
    // timeline is skipped when empty, while the other optionals are skipped only when null.
    fun build() : String
    {
        try
        {
            // URL_SAFE and NO_WRAP keep the encoded content URL in one path segment. Every parameter
            // ends with '&' except __sid__, so __sid__ must stay last.
            var url = "https://manifest.auditude.com/auditude/variant/"

            // append publisher asset id
            url += "$publisherAssetID/"

            // append base64 of content manifest url
            url += Base64.encodeToString(contentURL.toByteArray(Charset.forName("UTF-8")), Base64.URL_SAFE or Base64.NO_WRAP)

            // append request type
            url += "." + manifestType.value + "?"

            // append asset id
            url += "u=" + MD5HashFactory.create(assetID) + "&"

            // append publisher asset id
            url += "ptassetid=$publisherAssetID&"

            // append zone
            url += "z=$zone&"

            // append client type
            url += "g=$clientType&"

            //////// OPTIONALS ////////

            // append c3
            if(c3Enabled != null) url += "enableC3=$c3Enabled&"

            // append cue format
            if(cueFormat != null) url += "ptcueformat=$cueFormat&"

            // append key value
            if(keyValuePairs != null) url += "k=$keyValuePairs&"

            // append live
            if(live != null) url += "live=$live&"

            // append timeline
            if(!TextUtils.isEmpty(timeline)) url += "pttimeline=$timeline&"

            // append token
            if(tsSegmentAuthTokensEnabled != null) url += "pttoken=$tsSegmentAuthTokensEnabled&"

            // append tracking mode
            if(trackingMode != null) url += "pttrackingmode=${trackingMode.value}&"

            // append tracking version
            if(trackingVersion != null) url += "pttrackingversion=${trackingVersion.value}&"

            // append debug
            if(debugEnabled) url += "ptdebug=true&"

            // append cache bust
            url += "__sid__=${System.currentTimeMillis()}"

            return url
        }
        catch(e: Throwable)
        {
            // Any exception while building returns the unmodified contentURL.
            return contentURL
        }
    }
}
