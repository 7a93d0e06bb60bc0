/*
 * Resolves a master playlist URL from the given URL and fetches its renditions. It then requests
 * the first rendition, resolved relative to the master URL, and finally emits the master URL. Each
 * step starts only after the previous one emits, and the private Response holder carries the
 * master URL into the later stages.
 */
package com.jalsator.dependencies.auditude.ssai.bootstrap

import com.jalsator.dependencies.auditude.ssai.bootstrap.services.GetM3U8RenditionsService
import com.jalsator.dependencies.auditude.ssai.bootstrap.services.GetMasterM3U8URLService
import com.jalsator.net.services.SimpleService

import io.reactivex.rxjava3.core.Observable

import okhttp3.OkHttpClient

import java.net.URL

class GetBootstrappedURLService(protected val m_client: OkHttpClient) {

    val m_pingService = SimpleService(m_client)
    val m_urlService = GetMasterM3U8URLService(m_client)
    val m_renditionsService = GetM3U8RenditionsService(m_client)

    fun execute(p_url:String) : Observable<String> {

        // A fresh holder per call keeps concurrent executions apart. An empty renditions list
        // makes it[0] throw inside flatMap, which RxJava reports as an error.
        val response = Response();

        // resolve the master URL, ping its first rendition, then emit the master URL
        return m_urlService.execute(p_url)
            .flatMap {
                // Stored because the following stages receive only the renditions list.
                response.url = it
                m_renditionsService.execute(it) }
            .flatMap {  m_pingService.execute(URL(URL(response.url), it[0].url).toString()) }
            .map { response.url }

    }

    private class Response {
        var url : String? = null
    }

}
