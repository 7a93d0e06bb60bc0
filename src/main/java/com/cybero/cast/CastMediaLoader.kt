/*
 * Casts a Video to a remote device. load resolves the video's manifest through the media service,
 * stores it on a CastRequest, encodes that request with requestEncoder and passes it to the
 * RemoteMediaClient. Both the client and the encoder must be set by the time the manifest arrives,
 * or the returned Observable errors. It emits true once the client's load call returns without
 * throwing.
 */
package com.cybero.cast

import com.cybero.videos.constants.VideoType
import com.cybero.videos.data.Video
import com.cybero.videos.utils.MediaRSSResourceEncoder
import com.jalsator.dependencies.google.cast.media.ICastMediaLoader
import com.jalsator.media.players.loaders.MediaRequest
import com.jalsator.rx.NestedDisposable
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.valdano.video.manifest.constants.DRMType
import com.valdano.video.manifest.constants.PlatformType
import com.valdano.video.manifest.data.ResolvedMediaManifest
import com.valdano.video.manifest.services.GetMediaService
import com.valdano.video.manifest.services.params.utils.MediaParamsBuilder
import io.reactivex.rxjava3.core.Observable

class CastMediaLoader(private val mediaService: GetMediaService, private var platformType: PlatformType, private var profile: String = "AS") : ICastMediaLoader<Video>
{
    private var remoteMediaClient: RemoteMediaClient? = null
    private var disposable = NestedDisposable()

    var requestEncoder: CastRequestEncoder? = null

    override fun load(p_request: MediaRequest<Video>): Observable<Boolean>
    {
        // The manifest starts as null and is filled in by doOnNext before flatMap runs doLoad.
        val request = CastRequest(p_request.start, null, p_request.resource)

        disposable.dispose()

        return getPlayableAsset(p_request.resource).doOnNext { request.manifest = it }.flatMap { doLoad(request) }
    }

    private fun doLoad(request: CastRequest): Observable<Boolean>
    {
        // The properties are copied into locals so the null checks below still hold when they are
        // used.
        val remoteMediaClient = remoteMediaClient
        val requestEncoder = requestEncoder

        return when
        {
            remoteMediaClient == null -> Observable.error(Throwable("RemoteMediaClient not initialized"))
            requestEncoder == null -> Observable.error(Throwable("RemoteMedia requestEncoder not defined"))
            else -> try
            {
                // An exception from encode or from the client's load becomes an error emission;
                // true only means the call was made, not that playback started.
                remoteMediaClient.load(requestEncoder.encode(request))

                Observable.just(true)
            }
            catch (p_error: Throwable)
            {
                Observable.error(p_error)
            }
        }
    }

    private fun getPlayableAsset(p_video: Video): Observable<ResolvedMediaManifest>
    {
        // Clips use the video's id and all other types use mediaID; the manifest is requested
        // without a DRM filter and as unprotected.
        return mediaService.execute(MediaParamsBuilder()
            .setAddDRMFilter(false)
            .setMediaID(if (p_video.type == VideoType.CLIP) p_video.id else p_video.mediaID)
            .setPlatformType(platformType)
            .setProfile(profile)
            .setResource(MediaRSSResourceEncoder.encode(p_video))
            .setAuthTokenRequired(p_video.auth)
            .setDRMType(DRMType.UNPROTECTED)
            .build())
    }

    override fun getRemoteMediaClient(): RemoteMediaClient? { return this.remoteMediaClient }
    override fun setRemoteMediaClient(value: RemoteMediaClient?)
    {
        // Clearing the client also disposes the loader's NestedDisposable.
        if (value == null) disposable.dispose()

        remoteMediaClient = value
    }
}
