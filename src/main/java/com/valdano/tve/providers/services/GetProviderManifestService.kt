package com.valdano.tve.providers.services

import com.jalsator.net.okhttp.OkHTTPCallback
import com.jalsator.net.okhttp.OkHTTPJSONObjectTranslator
import com.jalsator.rx.RxScheduler
import com.valdano.tve.providers.data.ProviderManifest
import com.valdano.tve.providers.services.decoders.ProviderManifestDecoder
import com.valdano.tve.providers.services.params.GetProviderManifestParams
import io.reactivex.rxjava3.core.Observable
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Fetches the TV-provider manifest: every provider with its display name, picker and cobranding
 * image templates, primary order, dark phase and per-platform enabled flags.
 *
 * @property url the manifest url (tve.auth providers.config); it must be set before execute.
 */
class GetProviderManifestService(
    private val client: OkHttpClient,
    var url: String = ""
)
{
    /**
     * The brand, when given, is sent as the "brand" query parameter. The platform type only
     * selects which per-platform flags ProviderDecoder reads, so the whole manifest is asked for.
     */
    fun execute(p_params: GetProviderManifestParams): Observable<ProviderManifest> =
        Observable.create<ProviderManifest> {
            // A malformed url makes the !! throw; the catch hands that to the subscriber.
            try
            {
                val urlBuilder = this.url.toHttpUrlOrNull()!!.newBuilder()

                if (!p_params.brand.isNullOrBlank())
                {
                    urlBuilder.addQueryParameter("brand", p_params.brand)
                }

                val call = this.client.newCall(Request.Builder().url(urlBuilder.build()).build())

                // Disposing the subscription cancels the call in flight.
                it.setCancellable { call.cancel() }

                call.enqueue(OkHTTPCallback(it, OkHTTPJSONObjectTranslator(ProviderManifestDecoder(p_params.platformType))))
            }
            catch (t: Throwable)
            {
                it.onError(t)
            }
        }.compose(RxScheduler.apply())
}
