package com.cybero.videos.services

import com.jalsator.dependencies.auditude.ssai.bootstrap.services.GetM3U8RenditionsService

import io.reactivex.rxjava3.core.Observable

import okhttp3.OkHttpClient

/**
 * The bitrates (bits per second) a stream offers: the BANDWIDTH of each rendition of its HLS master
 * playlist, in playlist order.
 */
class GetBitratesService(p_client: OkHttpClient) {

    private val renditionsService = GetM3U8RenditionsService(p_client)

    fun execute(p_url: String): Observable<ArrayList<Int>> =
        renditionsService
            .execute(p_url)
            .map { renditions -> ArrayList(renditions.map { it.bandwidth.toInt() }) }
}
