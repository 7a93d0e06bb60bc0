/*
 * Builds a SimulcastConfig from east and west time blocks, shifting their hours according to the
 * device's current daylight-saving state and marking both blocks as UTC. A single static TimeBlock
 * decoder is shared by every call.
 */
package com.cybero.apps.network.config.data.decoders;

import com.cybero.apps.network.config.data.SimulcastConfig;
import com.cybero.time.data.decoders.TimeBlockJSONDecoder;
import com.jalsator.net.json.AbstractJSONDecoder;

import java.util.Date;
import java.util.TimeZone;

import org.json.JSONObject;

public class SimulcastConfigJSONDecoder extends AbstractJSONDecoder<SimulcastConfig>{

    static protected final TimeBlockJSONDecoder k_TIMEBLOCK_DECODER = new TimeBlockJSONDecoder();

    public SimulcastConfig decode(JSONObject json) throws RuntimeException {
        try {
            SimulcastConfig data = new SimulcastConfig();


            TimeZone timeZone = TimeZone.getDefault();
            boolean daylightSaving = timeZone.inDaylightTime(new Date());
            // Outside daylight saving, each hour gains one, so a start of 14 becomes 15; during
            // daylight saving, hours stay as given. The check uses the device's default zone at
            // the moment of decoding.
            int hourOffset = daylightSaving ? 0 : 1;

            data.east = k_TIMEBLOCK_DECODER.decode(json.optJSONObject("east"));
            data.east.start.hour += hourOffset;
            data.east.end.hour += hourOffset;
            data.east.timezone = TimeZone.getTimeZone("UTC");

            data.west = k_TIMEBLOCK_DECODER.decode(json.optJSONObject("west"));
            data.west.start.hour += hourOffset;
            data.west.end.hour += hourOffset;
            data.west.timezone = TimeZone.getTimeZone("UTC");

            return data;
        } catch (Throwable e) {
            throw new RuntimeException(e.getMessage());
        }
    }

}
