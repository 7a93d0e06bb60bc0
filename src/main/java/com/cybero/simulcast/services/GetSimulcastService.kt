/*
 * Runs the GetSimulcast GraphQL query for one ID and decodes the stream node into a Simulcast. The
 * Apollo call is wrapped as a Single, mapped, then turned into an Observable emitting one item or
 * an error.
 */
package com.cybero.simulcast.services

import com.cybero.graphql.video.GetSimulcastQuery
import com.cybero.simulcast.data.Simulcast
import com.cybero.simulcast.data.decoders.SimulcastDecoder
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.rx3.rxSingle
import com.jalsator.rx.RxScheduler

import io.reactivex.rxjava3.core.Observable

class GetSimulcastService(val client: ApolloClient)
{
    /*--------------------------------------------------------------------------------------------*/
    // PUBLIC
    /*--------------------------------------------------------------------------------------------*/

    fun execute (p_simulcastId: String): Observable<Simulcast>
    {
        return client.query(GetSimulcastQuery(p_simulcastId))
            .rxSingle()
            .map {

                // Null data, a null simulcast or a null streamNode all fail the same way.
                response -> return@map if (response.data != null && response.data!!.simulcast?.streamNode != null) {
                    // A new decoder is built for each response.
                    SimulcastDecoder().decode(response.data!!.simulcast!!.streamNode!!)
                }
                else {
                    // Throwing inside map turns into an onError for subscribers.
                    throw Throwable("Video not found");
                }
            }
            .toObservable()
            .compose(RxScheduler.apply());
    }
}
