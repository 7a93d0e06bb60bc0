/*
 * Builds the navigation menu and fills in each item's data before emitting it. execute loads the
 * nav list. It then loads, in parallel, the stream for every STREAM item by streamId, and the
 * streams list for the first MARATHONS item. Each result is written into that item's data field.
 * The same list is emitted once both branches are done. Setting config redirects the two HTTP
 * services' URLs, so set it before execute.
 */
package com.cybero.streams.services

import com.cybero.streams.constants.NavItemType
import com.cybero.streams.data.NavItem
import io.reactivex.rxjava3.core.Observable
import okhttp3.OkHttpClient

class GetNavManifestService {
    var config: Config? = null
        set(value) {
            // A null config leaves both service URLs unchanged.
            if (value != null) {
                this._streamsService.url = value!!.marathons
                this._navService.url = value!!.navigation
            }

            field = value
        }

    private val _navService: GetNavItemsService
    private val _streamsService: GetStreamsService
    private val _streamService: GetStreamService

    constructor(p_client: OkHttpClient, p_streamService: GetStreamService) {
        this._streamService = p_streamService
        this._streamsService = GetStreamsService(p_client)
        this._navService = GetNavItemsService(p_client)
    }

    fun execute() : Observable<ArrayList<NavItem>> {
        
        return this._navService
            .execute()
            .flatMap {
                val marathons = it.firstOrNull { it.type == NavItemType.MARATHONS }
                val channels = it.filter { it.type == NavItemType.STREAM }

                // Populate the channels and marathons
                Observable.combineLatest(
                    this.loadChannelItems(channels),
                    this.loadChannels(this._streamsService, marathons)
                ) { _, _ -> it }
            }
    }

    private fun loadChannelItems(channels: List<NavItem>) : Observable<Boolean> {

        return Observable
            .fromIterable(channels)
            .flatMap {
                this._streamService
                    .execute(it.streamId!!)
                    .doOnNext { stream ->
                        it.data = stream
                    }
            }
            .toList()
            .map {
                true
            }.toObservable()
    }

    private fun loadChannels(service: GetStreamsService, navItem: NavItem?) : Observable<Boolean> {

        if (navItem != null) {
            return service
                .execute()
                .doOnNext {
                    navItem.data = it
                }
                .map {
                    true
                }
        }

        // Without a marathons item there is nothing to load. Emitting true right away lets
        // combineLatest proceed.
        return Observable.just(true)
    }

    data class Config(val marathons: String, val navigation: String)
}
