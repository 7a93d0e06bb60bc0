/*
 * Turns a stream into a StreamInfo stream. For a Marathon, the collection slug is looked up and
 * its show is loaded, and the result is zipped with the marathon's schedule. Any other IStream is
 * wrapped directly from its own fields, and any other input is emitted as an error.
 */
package com.cybero.apps.network.controllers.streams.channel.stream.sections.info.services

import com.cybero.apps.network.controllers.streams.channel.stream.sections.info.content.StreamInfo
import com.cybero.schedule.services.GetMarathonScheduleService
import com.cybero.shows.data.Show
import com.cybero.shows.services.GetShowService
import com.cybero.streams.data.IStream
import com.cybero.streams.data.Marathon
import com.cybero.streams.services.GetMarathonCollectionSlugService
import io.reactivex.rxjava3.core.Observable

class GetStreamInfoService(
    private val slugService: GetMarathonCollectionSlugService,
    private val showService: GetShowService,
    private val marathonScheduleService: GetMarathonScheduleService
)
{
    fun execute(p_value: Any?): Observable<StreamInfo>
    {
        // Marathon is tested before IStream because a Marathon also counts as an IStream, as the
        // fallback create(p_value) shows.
        if(p_value is Marathon)
        {
            // The schedule error becomes an empty list, so the show details still arrive. A
            // failure in the slug or show chain instead falls back to the basic IStream fields.
            return Observable.zip(
                slugService.execute(p_value.slug)
                    .flatMap { showService.execute(it) }
                    .map { show -> create(show, p_value) },
                marathonScheduleService.execute(p_value.vod2liveid).onErrorReturn { arrayListOf() }
            ) { value, schedule -> value.copy(schedule = schedule) }
                .onErrorReturn { create(p_value) }
        }
        else if(p_value is IStream)
        {
            return Observable.just(create(p_value))
        }
        else return Observable.error(Throwable("Unknown type"))
    }

    private fun create(p_value: IStream): StreamInfo
    {
        return StreamInfo(
            p_value.description,
            title = p_value.title,
            tvRating = p_value.video?.tvRating
        )
    }

    /**
     * The marathon's own description wins, and the collection description is used only when it is
     * null.
     */
    private fun create(p_value: Show, p_marathon: Marathon): StreamInfo
    {
        return StreamInfo(
            p_marathon.description ?: p_value.collection?.description,
            p_value.liveShow?.contactInfo?.email,
            p_value.liveShow?.links,
            seasonOrder = p_value.seasonOrder,
            seasons = p_value.collection?.seasons,
            telephone = p_value.liveShow?.contactInfo?.telephone,
            title = p_value.title,
            tvRating = p_value.collection?.tvRating
        )
    }
}
