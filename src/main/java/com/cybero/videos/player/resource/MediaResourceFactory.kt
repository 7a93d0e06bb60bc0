package com.cybero.videos.player.resource

import com.cybero.videos.constants.VideoType
import com.cybero.videos.data.Video
import com.cybero.videos.mementos.VideoMementoManager
import com.cybero.videos.services.GetBitratesService
import com.cybero.videos.utils.MediaRSSResourceEncoder
import com.cybero.videos.utils.VideoUtil
import com.jalsator.dependencies.adobe.pass.common.exceptions.NotAuthenticatedException
import com.jalsator.dependencies.auditude.ssai.bootstrap.GetBootstrappedURLService
import com.jalsator.dependencies.auditude.ssai.requests.AuditudeManifestType
import com.jalsator.dependencies.auditude.ssai.requests.AuditudeURLBuilder
import com.valdano.tve.managers.AuthManager
import com.valdano.video.manifest.constants.DRMType
import com.valdano.video.manifest.constants.PlatformType
import com.valdano.video.manifest.data.ResolvedMediaManifest
import com.valdano.video.manifest.services.GetMediaService
import com.valdano.video.manifest.services.params.utils.MediaParamsBuilder

import io.reactivex.rxjava3.core.Observable

import java.net.URLEncoder

/**
 * Resolves a video into a MediaResource: its media manifest and, for videos that need a
 * TV-provider sign-in, the media token and signed URL (GetMediaService); the server-side ad stream
 * when ads apply; the stream's bitrates and the resume offset. Made by MediaResourceFactoryBuilder.
 */
class MediaResourceFactory(
    private val authMgr: AuthManager,
    private val bitratesService: GetBitratesService,
    private val m3u8Service: GetBootstrappedURLService,
    private val mediaService: GetMediaService,
    private val platformType: PlatformType,
    private val profile: String,
    private val mementoMgr: VideoMementoManager
) {
    private var adContext: MediaAdContext? = null

    fun setAdContext(p_value: MediaAdContext): MediaResourceFactory {
        adContext = p_value
        return this
    }

    /**
     * A video that needs sign-in fails with NotAuthenticatedException while signed out, before any
     * request. Manifest, token and ad failures fail the resource; a bitrate failure only leaves
     * the bitrates empty.
     */
    fun create(p_video: Video): Observable<MediaResource> {
        if (p_video.auth && !authMgr.isAuthenticated) return Observable.error(NotAuthenticatedException())

        // The same request the cast loader makes: every platform and DRM type is fetched, and the
        // unprotected media of this platform is picked.
        val params = MediaParamsBuilder()
            .setAddDRMFilter(false)
            .setMediaID(if (p_video.type == VideoType.CLIP) p_video.id else p_video.mediaID)
            .setPlatformType(platformType)
            .setProfile(profile)
            .setResource(MediaRSSResourceEncoder.encode(p_video))
            .setAuthTokenRequired(p_video.auth)
            .setDRMType(DRMType.UNPROTECTED)
            .build()

        return mediaService
            .execute(params)
            .flatMap { manifest ->
                getPlayURL(p_video, manifest).flatMap { url ->
                    bitratesService
                        .execute(url)
                        .onErrorReturn { ArrayList() }
                        .map { MediaResource(p_video, manifest.media, url, getOffset(p_video), it) }
                }
            }
    }

    /**
     * The signed URL when there is one, else the secure URL, else the URL; bootstrapped through
     * Auditude when the ad context allows ads and Auditude is enabled.
     */
    private fun getPlayURL(p_video: Video, p_manifest: ResolvedMediaManifest): Observable<String> {
        val media = p_manifest.media
        val url = media.tokenizedUrl ?: if (media.secureUrl.isNullOrBlank()) media.url else media.secureUrl
        val adContext = adContext

        if (adContext == null || !adContext.enabled || !adContext.config.enabled) return Observable.just(url)

        return m3u8Service.execute(
            AuditudeURLBuilder(
                assetID = p_manifest.mediaId,
                contentURL = url,
                keyValuePairs = URLEncoder.encode("usp=${adContext.usp ?: ""}&uid=${adContext.userID ?: ""}", "UTF-8"),
                live = VideoUtil.isLive(p_video),
                manifestType = AuditudeManifestType.TRACKING,
                publisherAssetID = adContext.config.assetID,
                zone = adContext.config.zoneID
            ).build()
        )
    }

    /**
     * Where to start, in ms: the video's resume point, else its saved memento's; 0 for live
     * videos, for none, and for a video watched to its end.
     */
    private fun getOffset(p_video: Video): Long {
        if (!VideoUtil.canSavePosition(p_video)) return 0

        val time = if (p_video.lastViewedTime > 0) p_video.lastViewedTime else mementoMgr.get(p_video.id)?.lastViewedTime ?: 0
        val duration = p_video.duration ?: 0.0

        return if (time <= 0 || (duration > 0 && time >= duration)) 0 else time * 1000L
    }
}
