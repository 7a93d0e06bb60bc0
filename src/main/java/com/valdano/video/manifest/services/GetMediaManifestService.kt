package com.valdano.video.manifest.services

import com.jalsator.net.okhttp.OkHTTPCallback
import com.jalsator.net.okhttp.OkHTTPJSONObjectTranslator
import com.jalsator.rx.RxScheduler
import com.valdano.video.manifest.data.MediaManifest
import com.valdano.video.manifest.services.decoders.GetMediaManifestDecoder
import com.valdano.video.manifest.services.params.GetMediaManifestParams
import io.reactivex.rxjava3.core.Observable
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * The goal of this service is to fetch a specific media_service manifest.
 *
 * @property url The base url of the media_service endpoint.
 */
class GetMediaManifestService(
    private val client: OkHttpClient,
    var url: String = "http://media-service.example/media",
)
{
    /**
     * Execute the service in an RxJava context.
     * @param p_params [GetMediaManifestParams]
     * @return JSON-to-object mapped [MediaManifest] payload or `error`
     */
    fun execute(
        p_params: GetMediaManifestParams
    ): Observable<MediaManifest> =
        Observable.create<MediaManifest> {
            // A null from toHttpUrlOrNull makes the !! throw, and the catch below passes that
            // failure to the subscriber as onError.
            try
            {
                // We create our url builder from the public url property.
                val urlBuilder: HttpUrl.Builder = this.url.toHttpUrlOrNull()!!.newBuilder()

                // We add the media id to the path
                urlBuilder.addPathSegment(p_params.mediaId)

                // addPathSegment does not accept null rewrites of the path segment param.
                if (p_params.platformType != null)
                {
                    // The segment is the lowercased enum constant name, so a constant FOO_BAR adds
                    // the segment "foo_bar".
                    urlBuilder.addPathSegment(p_params.platformType!!.name.lowercase())

                   // The DRM segment is only added after a platform segment, so the path is always
                   // base/mediaId[/platform[/drm]]. A drmType without a platformType is dropped.
                   if (p_params.drmType != null)
                   {
                       urlBuilder.addPathSegment(p_params.drmType!!.name.lowercase())
                   }
                }

                // We then construct our Request object from the target url.
                val request: Request = Request.Builder().url(urlBuilder.build()).build()

                // We then construct and initialize are OkHTTP request with our decoders.
                this.client.newCall(request).enqueue(
                    OkHTTPCallback(it, OkHTTPJSONObjectTranslator(GetMediaManifestDecoder()))
                )
            }
            catch (t: Throwable)
            {
                it.onError(t)
            }
        }.compose(RxScheduler.apply())

}
