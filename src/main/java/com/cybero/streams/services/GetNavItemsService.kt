/*
 * Fetches navigation JSON over OkHttp and emits it decoded into a list of NavItem. execute wraps
 * the asynchronous call in Observable.create, and the nested Decoder turns the response's data
 * array into items. Each subscription reads url afresh, so changing url affects later requests.
 */
package com.cybero.streams.services

import com.cybero.streams.data.NavItem
import com.cybero.streams.data.decoders.NavItemDecoder
import com.jalsator.json.IJSONObjectDecoder
import com.jalsator.net.okhttp.OkHTTPCallback
import com.jalsator.net.okhttp.OkHTTPJSONObjectTranslator
import com.jalsator.rx.RxScheduler
import io.reactivex.rxjava3.core.Observable
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject

class GetNavItemsService {

    private var client: OkHttpClient
    
    var url: String?

    constructor(client: OkHttpClient, url: String? = "https://dev.video-app.example/api/apps/v1/navigation/video_app_navigation_mobile_apps") {
        this.client = client
        this.url = url
    }

    fun execute() : Observable<ArrayList<NavItem>> {
        
        return Observable
            .create<ArrayList<NavItem>> {
                try {
                    // If url is null, url!! throws. The catch routes that, and any builder failure
                    // on a malformed URL, to onError.
                    val request = Request.Builder().url(url!!).build()
                    val call = client.newCall(request)
    
                    // Disposing the subscription cancels the request that is still in flight.
                    it.setCancellable {
                        call.cancel()
                    }
    
                    call.enqueue(OkHTTPCallback(it, OkHTTPJSONObjectTranslator(Decoder())))
                } catch (error: Throwable) {
                    it.onError(error)
                }
            }
            .compose(RxScheduler.apply<ArrayList<NavItem>>())
    }

    class Decoder : IJSONObjectDecoder<ArrayList<NavItem>> {
        override fun decode(p_input: JSONObject): ArrayList<NavItem> {
            // optJSONArray returns null when data is absent or is not an array, so NavItemDecoder
            // then receives null.
            return NavItemDecoder().decode(p_input.optJSONArray("data"))
        }
    }
}
