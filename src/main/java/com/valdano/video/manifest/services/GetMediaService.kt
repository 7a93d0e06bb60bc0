package com.valdano.video.manifest.services

import android.util.Base64
import com.jalsator.dependencies.adobe.pass.common.IMediaTokenSupplier
import com.jalsator.dependencies.adobe.pass.common.data.MediaToken
import com.valdano.security.constants.TokenType
import com.valdano.security.services.cdn.GetCDNTokenService
import com.valdano.security.services.cdn.params.GetCDNTokenParams
import com.valdano.video.manifest.data.MediaManifest
import com.valdano.video.manifest.data.ResolvedMediaManifest
import com.valdano.video.manifest.data.TokenizedMedia
import com.valdano.video.manifest.services.params.GetMediaManifestParams
import com.valdano.video.manifest.services.params.GetMediaParams
import com.valdano.video.manifest.utils.IMediaResolver
import com.valdano.video.manifest.utils.MediaDefaultResolver
import io.reactivex.rxjava3.core.Observable
import java.net.URL

 /**
  * This service aggregates the media token supplier, GetMediaManifestService & GetCDNTokenService into a
  * singular service that resolves & signs media_service manifest for playback.
  *
  * @property mediaTokenService the access token service used to fetch media_service tokens.
  * @property manifestService the media_service manifest service used to make network requests for media_service manifests.
  * @property mediaResolver the media manifest resolver used to flatten manifest urls.
  * @property tokenService the media CDN token service used to fetch signed CDN tokens.
  */
class GetMediaService(
    private val mediaTokenService: IMediaTokenSupplier,
    private val manifestService: GetMediaManifestService,
    private val tokenService: GetCDNTokenService
)
{
    /**
     * This is read each time a manifest arrives, so replacing it affects every later request.
     */
    var mediaResolver: IMediaResolver = MediaDefaultResolver()

    /**
     * Holds the state of a single media request.
     */
    private class Request {
        // Mutable state shared by the steps of a single execute chain. Each execute call gets its
        // own instance.
        var mediaID: String? = null
        var profile: String? = null
        var resource: String? = null

        var token: MediaToken? = null
        var manifest: MediaManifest? = null
        var media: TokenizedMedia? = null
    }

    /**
     * @param p_params GetMediaParams
     * @return Observable<ResolvedMediaManifest>
     */
    fun execute(
        p_params: GetMediaParams
    ): Observable<ResolvedMediaManifest> =
            ((Request()).apply {
                this.mediaID = p_params.mediaId
                this.profile = p_params.profile
                this.resource = p_params.resource
            }).let { r ->
                this.getMediaManifest(p_params)
                    .flatMap { manifest ->

                        // We then resolve the manifest to a media object
                        val media: TokenizedMedia = TokenizedMedia(
                            this.mediaResolver.resolve(
                                manifest,
                                p_params.platformType,
                                p_params.drmType
                            )
                        )

                        // Set the manifest & media onto our flat object.
                        r.manifest = manifest
                        // This must be set before getMediaToken and signMedia run, because both
                        // read and write r.media.
                        r.media = media

                        // Start the obs chain.
                        Observable.just(true)
                            .flatMap {

                                // When no auth token is required, r.token stays null. signMedia
                                // then sends no mvpd, device id or token type.
                                if (p_params.authTokenRequired)
                                {
                                    this.getMediaToken(r) // fetch our service token, if any.
                                } else {
                                    Observable.just(r)
                                }

                            }
                            .flatMap {

                                // Signing only happens when the resolved media has a non-blank
                                // playlistProtection. Otherwise tokenizedUrl is never set.
                                if (r.media?.playlistProtection.isNullOrBlank().not())
                                {
                                    this.signMedia(r) // sign our final media url for playback.
                                        .map { manifest } // return our lazy mapped manifest as payload.
                                } else {
                                    // The value emitted here is discarded by the final map. Only
                                    // the changes made to media carry through.
                                    Observable.just(manifest) // return our lazy mapped manifest as payload.
                                }

                            }
                            .map {

                                // media is the same instance changed by getMediaToken and
                                // signMedia, so the result carries the token and the tokenized
                                // url.
                                ResolvedMediaManifest(
                                    manifest.airingIds,
                                    manifest.lastUpdate,
                                    manifest.mediaId,
                                    media,
                                    manifest.network,
                                    manifest.type
                                )

                            }
                    }
            }

     /**
      * Simple wrapper for fetching the media_service manifest.
      * @param p_params The service request model.
      */
     private fun getMediaManifest(
         p_params: GetMediaParams
     ): Observable<MediaManifest> =
         this.manifestService.execute(
             GetMediaManifestParams()
                 .setMediaId(p_params.mediaId)
                 .setDRMType(if (p_params.addDRMFilter) p_params.drmType else null)
                 .setPlatformType(if (p_params.addDRMFilter) p_params.platformType else null)
         )


    /**
     * Simple wrapper for fetching the auth token, if defined.
     * @param p_request The service request model.
     */
    private fun getMediaToken(
        p_request: Request
    ): Observable<Request> =
        this.mediaTokenService.getMediaToken(p_request.resource)
            .doOnNext {
                // The token is stored on media for the caller, and on the request, where it
                // switches signMedia to the authenticated branch.
                p_request.media?.token = it
                p_request.token = it
            }.map { p_request }


     /**
      * Simple helper to sign the media asset's manifest url.
      * @param p_request The service request model.
      */
     private fun signMedia(
         p_request: Request
     ): Observable<TokenizedMedia?> =
         try
         {

             // We grab some values from our request.
             val isAuthenticated: Boolean = p_request.token != null
             val path: String = URL((if (p_request.media?.secureUrl.isNullOrBlank()) p_request.media?.url else p_request.media?.secureUrl)).path
             val mvpd: String? = p_request.token?.mvpd
             // The decoded bytes become the device id string in the platform default charset.
             val deviceId: String? = if (isAuthenticated) String(Base64.decode(p_request.token?.serializedToken, Base64.DEFAULT)) else null
             val tokenType: TokenType? = if (isAuthenticated) TokenType.ADOBE_PASS else null
             val profile: String? = p_request.profile
             val mediaId: String? = p_request.mediaID



             // We execute the sign media_service request.
             this.tokenService.execute(
                 GetCDNTokenParams(
                     path = path,
                     profile = profile,
                     mvpd = mvpd,
                     deviceId = deviceId,
                     tokenType = tokenType,
                     mediaId = mediaId
                 )
             ).doOnNext {

                 // We inject the token into the url params, and return the payload map.
                 (p_request.media)?.tokenizedUrl = "${if ((p_request.media)?.secureUrl.isNullOrBlank()) (p_request.media)?.url else (p_request.media)?.secureUrl}?hdnea=$it"

             }.map {
                 p_request.media
             }
         }
         catch (t: Throwable)
         {
             // Failures thrown while building the params, such as a malformed url or undecodable
             // Base64, are delivered as an error Observable.
             Observable.error(t)
         }

}
