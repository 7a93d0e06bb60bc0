/*
 * Helpers for picking which simulcast stream to start and for recognising the live simulcast
 * videos by slug.
 */
package com.cybero.apps.network.controllers.tve.simulcast.utils

import com.cybero.simulcast.data.Simulcast
import com.cybero.videos.data.Video

import java.util.ArrayList

object SimulcastUtil {
    @JvmStatic
    fun getDefaultStream(p_ID:String?, p_streams:ArrayList<Simulcast>):Simulcast? {
        if(p_streams.size == 0) {
            return null
        }
        else if(p_streams.size > 2) {
            return p_streams[0]
        }
        else {
            // With one or two streams a case-insensitive slug match wins, so p_ID
            // "LIVE-SIMULCAST-WEST" picks the "live-simulcast-west" stream, and no match falls
            // back to the first.
            for(stream in p_streams) {
                if(stream.slug.equals(p_ID, ignoreCase = true)) {
                    return stream
                }
            }
            return p_streams[0]
        }
    }

    @JvmStatic
    fun isSimulcast(p_video:Video):Boolean {
        // Only these two slugs, in any letter case, count as simulcast; a null slug gives false.
        if(p_video.slug != null && p_video.slug.equals("live-simulcast-east", ignoreCase = true)) {
            return true
        }
        if(p_video.slug != null && p_video.slug.equals("live-simulcast-west", ignoreCase = true)) {
            return true
        }
        return false
    }
}
