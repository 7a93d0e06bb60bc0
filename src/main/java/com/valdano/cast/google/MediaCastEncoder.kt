/*
 * Converts a MediaCast into the Cast SDK's MediaInfo. encode sets the source URL, an HLS content
 * type and a live or buffered stream type. It then attaches two built parts: MediaMetadata with
 * titles and images, and a custom-data JSON tree. The custom data is assembled from nested helpers
 * for ad key-value pairs, analytics tags, content metadata, captions and user data, and most
 * optional fields are written only when non-null. The encoder holds no state, so one instance can
 * encode any number of items.
 */
package com.valdano.cast.google

import android.net.Uri
import com.jalsator.dependencies.iab.privacy.PrivacyStringBuilder
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.common.images.WebImage
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class MediaCastEncoder
{
    companion object
    {
        // HLS playlist MIME type, applied to every item whatever its video type.
        private const val CONTENT_TYPE = "application/vnd.apple.mpegurl"
    }

    //==============================================================================================
    // METHODS
    //==============================================================================================

    fun encode(data: MediaCast): MediaInfo
    {
        return MediaInfo.Builder(data.videoSource)
            .setContentType(CONTENT_TYPE)
            .setCustomData(getCustomData(data))
            .setMetadata(getMetadata(data))
            .setStreamType(if (data.videoType == VideoType.LIVE) MediaInfo.STREAM_TYPE_LIVE else MediaInfo.STREAM_TYPE_BUFFERED)
            .build()
    }

    //==============================================================================================
    // CUSTOM DATA
    //==============================================================================================

    private fun getAdData(data: MediaCast): JSONObject
    {
        // Produces {"kvp":[["_fw_us_privacy", <privacy string>]]}, a list of pairs in which each
        // pair is a two-element array of key then value.
        return JSONObject().apply {
            put("kvp", JSONArray().apply {
                put(JSONArray().apply {
                    // Only the opt-out flag varies per item, following privacyRequested; notice is
                    // always true and lspaCovered always false.
                    val privacyString = PrivacyStringBuilder(notice = true, optOutSale = data.privacyRequested, lspaCovered = false)

                    put("_fw_us_privacy")
                    put(privacyString.build())
                })
            })
        }
    }

    private fun getAnalyticsData(data: MediaCast): JSONObject
    {
        return JSONObject().apply {
            put("comscore", JSONObject().apply {
                put("tags", JSONObject().apply {
                    // The flag inverts privacyRequested: a request for privacy sends "0", and no
                    // request sends "1".
                    put("cs_ucfr", if (data.privacyRequested) "0" else "1")
                })
            })
        }
    }

    private fun getContentMetadata(data: MediaCast): JSONObject
    {
        return JSONObject().apply {
            try
            {
                // Null fields are left out rather than written as JSON null.
                if (data.episode != null)
                    put("episode", data.episode)

                if (data.franchise != null)
                    put("franchise", data.franchise)

                if (data.season != null)
                    put("season", data.season)

                put("title", data.title)
                put("videoType", data.videoType.value)
            }
            catch (error: JSONException)
            {
                // A failing put does not abort encoding; the object is returned with the keys
                // added before the failure.
                error.printStackTrace()
            }
        }
    }

    private fun getCustomData(data: MediaCast): JSONObject
    {
        return JSONObject().apply {
            try
            {
                put("ads", getAdData(data))
                put("analytics", getAnalyticsData(data))

                if (data.adAssetId != null)
                    put("adAssetId", data.adAssetId)

                if (data.adobeToken != null)
                    put("adobeToken", data.adobeToken)

                if (data.aspenId != null)
                    put("aspenId", data.aspenId)

                if (data.callToActionClass != null)
                    put("callToActionClass", data.callToActionClass)

                // Written only when true, so a false value is sent as an absent key.
                if (data.disablePrerollAd)
                    put("disablePrerollAd", true)

                // Always sent as true, independent of the item.
                put("showCallToAction", true)
                put("contentMetadata", getContentMetadata(data))

                if (data.drmToken != null)
                    put("drmToken", data.drmToken)

                if (data.mediaId != null)
                    put("mediaId", data.mediaId)

                // One object per track, carrying only its subtype, in track order; no tracks
                // yields an empty array.
                put("captions", JSONArray().apply {
                    data.tracks.forEach {
                        put(JSONObject().apply {
                            put("type", it.subType.value)
                        })
                    }
                })

                put("userData", getUserData(data))
            }
            catch (error: JSONException)
            {
                error.printStackTrace()
            }
        }
    }

    private fun getUserData(data: MediaCast): JSONObject
    {
        return JSONObject().apply {

            try {
                if (data.adobeHashId != null)
                    put("adobeHashId", data.adobeHashId)

                if (data.mvpd != null)
                    put("mvpd", data.mvpd)
            }
            catch (e: Throwable)
            {
                // This catch covers any Throwable, not only JSONException as the other builders
                // do.
                e.printStackTrace()
            }
        }
    }

    //==============================================================================================
    // INFO (VIDEO)
    //==============================================================================================

    private fun getMetadata(data: MediaCast): MediaMetadata
    {
        // The media type is always movie, even for live items; subtitle and title go into the
        // standard keys.
        return MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE).apply {
            putString(MediaMetadata.KEY_SUBTITLE, data.subtitle)
            putString(MediaMetadata.KEY_TITLE, data.title)

            // Images
            data.images.forEach {
                // Each image string is parsed as a URI in list order; an empty list adds no
                // images.
                addImage(WebImage(Uri.parse(it)))
            }
        }
    }
}
