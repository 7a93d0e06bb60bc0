package com.cybero.videos.player.resource

import android.content.Context

import com.cybero.videos.mementos.VideoMementoManager
import com.cybero.videos.services.GetBitratesService
import com.jalsator.dependencies.auditude.ssai.bootstrap.GetBootstrappedURLService
import com.valdano.tve.managers.AuthManager
import com.valdano.video.manifest.constants.PlatformType
import com.valdano.video.manifest.services.GetMediaService

/**
 * Collects the services a MediaResourceFactory needs (set once, by the dependency module); each
 * player builds its own factory, so each keeps its own ad context. Every service setter must have been
 * called before build().
 */
class MediaResourceFactoryBuilder {
    private var authMgr: AuthManager? = null
    private var bitratesService: GetBitratesService? = null
    private var context: Context? = null
    private var m3u8Service: GetBootstrappedURLService? = null
    private var mediaService: GetMediaService? = null
    private var platformType: PlatformType? = null
    private var profile: String? = null
    private var mementoMgr: VideoMementoManager? = null

    fun setAuthManager(p_value: AuthManager) = apply { authMgr = p_value }

    fun setBitratesService(p_value: GetBitratesService) = apply { bitratesService = p_value }

    /**
     * The application context; the factory itself needs none.
     */
    fun setContext(p_value: Context) = apply { context = p_value }

    fun setM3U8Service(p_value: GetBootstrappedURLService) = apply { m3u8Service = p_value }

    fun setMediaService(p_value: GetMediaService) = apply { mediaService = p_value }

    fun setPlatformType(p_value: PlatformType) = apply { platformType = p_value }

    fun setProfile(p_value: String) = apply { profile = p_value }

    fun setVideoMementoManager(p_value: VideoMementoManager) = apply { mementoMgr = p_value }

    fun build(): MediaResourceFactory =
        MediaResourceFactory(authMgr!!, bitratesService!!, m3u8Service!!, mediaService!!, platformType!!, profile!!, mementoMgr!!)
}
