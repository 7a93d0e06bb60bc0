/*
 * Turns a CastRequest into a Google Cast MediaLoadRequestData. encode calls encodeTurnerData,
 * which fills a MediaCast from the request's video and manifest token and encodes it with
 * MediaCastEncoder. encode then adds the video as JSON custom data and sets autoplay and the start
 * time. privacyRequested and disablePreroll are read during each call, so set them first.
 */
package com.cybero.cast

import android.text.TextUtils
import android.util.Base64
import com.cybero.videos.constants.VideoType
import com.jalsator.dependencies.google.cast.config.GoogleCastConfig
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaLoadRequestData
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.valdano.cast.google.MediaCast
import com.valdano.cast.google.MediaCastEncoder
import com.valdano.cast.google.TextTrackType
import com.valdano.cast.google.Track
import java.nio.charset.Charset

class CastRequestEncoder {

    var config: GoogleCastConfig? = null
    var privacyRequested = false
    var disablePreroll = false

    /**
     * The video is serialized with GSON under "video" only when the MediaInfo has custom data; if
     * that throws, the request is still built without it.
     */
    fun encode(p_request: CastRequest): MediaLoadRequestData {
        val mediaInfo = this.encodeTurnerData(p_request)
        try {
            mediaInfo.customData?.put("video", GSON.toJson(p_request.video))
        } catch (e: Throwable) {
        }

        return MediaLoadRequestData.Builder()
                .setAutoplay(true)
                .setCurrentTime(p_request.start)
                .setMediaInfo(mediaInfo)
                .build()
    }

    private fun encodeTurnerData(p_payload: CastRequest): MediaInfo {
        val cast = MediaCast()

        // video, manifest and manifest.media are required; a null in any of them throws a
        // NullPointerException before anything is built.
        val video = p_payload.video!!
        val manifest = p_payload.manifest!!
        val mediaManifest = manifest.media!!
        val token = mediaManifest.token

        cast.privacyRequested = this.privacyRequested

        if (token != null) {
            cast.adobeHashId = token.userID
            try {
                // If Base64 decoding fails, adobeToken stays unset while the hash id and mvpd are
                // still filled.
                val decodedBytes = Base64.decode(token.serializedToken.toByteArray(Charset.forName("UTF-8")), Base64.DEFAULT)
                cast.adobeToken = String(decodedBytes, Charsets.UTF_8)
            } catch (e: Throwable) {
            }
            cast.mvpd = token.mvpd
        }

        // Clips are identified by their own id, every other type by mediaID.
        cast.mediaId = if (video.type == VideoType.CLIP) video.id else video.mediaID
        cast.callToActionClass = "cta-tve"
        cast.videoSource = video.mediaID
        cast.disablePrerollAd = this.disablePreroll
        cast.franchise = video.collectionTitle

        if (!TextUtils.isEmpty(video.poster)) {
            cast.images.add(video.poster)
        }

        // One CEA-608 track is added when any captions exist, however many there are.
        if (mediaManifest.captions.size > 0) {
            cast.tracks.add(Track().setSubType(TextTrackType.CEA_608))
        }

        // Streams get one title and LIVE; other types show the collection as title and the video
        // title as subtitle, typed EPISODE.
        when (video.type) {
            VideoType.STREAM -> {
                cast.title = video.title
                cast.videoType = com.valdano.cast.google.VideoType.LIVE
            }
            else -> {
                cast.title = video.collectionTitle
                cast.subtitle = video.title
                cast.videoType = com.valdano.cast.google.VideoType.EPISODE
            }
        }

        return MediaCastEncoder().encode(cast)

    }

    companion object {
        private val GSON: Gson  = GsonBuilder().setDateFormat("MMM dd yyyy HH:mm:ss aaa").create()
    }
}
