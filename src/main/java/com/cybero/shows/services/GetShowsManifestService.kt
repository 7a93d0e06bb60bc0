/*
 * Builds the shows landing data: the full show list plus the user's recently watched videos.
 * execute fills one ShowsManifest as values pass through, shows first and then the resume list,
 * and emits that same object. loadRecents loads each saved memento's video, carries over its saved
 * and viewed times, and removes mementos whose video could not be loaded.
 */
package com.cybero.shows.services

import android.text.TextUtils

import com.cybero.shows.data.ShowsManifest
import com.cybero.streams.services.GetStreamsService
import com.cybero.videos.data.Video
import com.cybero.videos.mementos.VideoMementoManager
import com.cybero.videos.services.GetVideoService

import io.reactivex.rxjava3.core.Observable

class GetShowsManifestService(
    private var streamsService: GetStreamsService,
    private var mementoMgr: VideoMementoManager,
    private var showsService: GetShowsService,
    private var videoService: GetVideoService) {

    fun execute(): Observable<ShowsManifest> {
        // The doOnNext steps mutate this single instance and map emits it, so every emission from
        // showsService yields the same object.
        val manifest = ShowsManifest()

        return showsService
            .execute()
            .doOnNext { manifest.shows = it }
            .flatMap { loadRecents() }
            .doOnNext { manifest.watched = it }
            .map { manifest }
    }

    /**
     * Any error in this chain ends in an empty list, so execute still emits the manifest.
     */
    private fun loadRecents(): Observable<ArrayList<Video>> {
        return Observable
            .fromIterable(mementoMgr.getResumeList(10))
            .flatMap {
                val memento = it
                val vidID = it.id

                if (vidID != null) {
                    videoService
                        .execute(vidID)
                        .map {
                            it.copy(
                                lastSavedTime = memento.lastSavedTime,
                                lastViewedTime = memento.lastViewedTime
                            )
                        }
                        .onErrorReturn {
                            // A failed lookup falls back to the memento itself with its slug
                            // cleared, which marks it for removal below.
                            memento.copy(slug = null)
                        }
                } else {
                    Observable.just(memento.copy(slug = null))
                }
            }
            .toList()
            .toObservable()
            .flatMap {
                val list = it
                val filtered = ArrayList<Video>()

                // videos without a slug are dropped from the resume list
                list.forEach {
                    val id = it.id

                    // An entry with an empty slug and an id is deleted from the memento store. One
                    // with neither a slug nor an id reaches the else branch and is kept.
                    if (TextUtils.isEmpty(it.slug) && id != null) {
                        mementoMgr.remove(id)
                    } else {
                        filtered.add(it)
                    }
                }

                // Newest first by lastSavedTime, so saved times 100, 300, 200 come out as 300,
                // 200, 100.
                Observable.just(
                    ArrayList(filtered.sortedWith(Comparator { a, b ->
                        b.lastSavedTime.compareTo(a.lastSavedTime)
                    }))
                )
            }
            .onErrorReturn { arrayListOf() }
    }
}
