/*
 * Fetches the east and west simulcasts in parallel and combines them into one list. Each ID goes
 * through GetSimulcastService, and zip pairs their results.
 */
package com.cybero.simulcast.services

import com.cybero.simulcast.data.Simulcast
import com.apollographql.apollo3.ApolloClient

import io.reactivex.rxjava3.core.Observable

import java.util.ArrayList

class GetSimulcastManifestService(p_client: ApolloClient,
                                  val eastId: String,
                                  val westId: String)
{
    /*--------------------------------------------------------------------------------------------*/
    // FIELDS
    /*--------------------------------------------------------------------------------------------*/

    val service = GetSimulcastService(p_client);

    /*--------------------------------------------------------------------------------------------*/
    // PUBLIC
    /*--------------------------------------------------------------------------------------------*/

    fun execute (): Observable<ArrayList<Simulcast>>
    {
        // Each inner stream emits at most one Simulcast, so zip emits one list, east first then
        // west; an error from either fetch fails the whole result.
        return Observable.zip(service.execute(eastId), service.execute(westId))
        { east, west ->
            val simulcasts = ArrayList<Simulcast>();
            simulcasts.add(east);
            simulcasts.add(west);

            return@zip simulcasts;
        };
    }
}
