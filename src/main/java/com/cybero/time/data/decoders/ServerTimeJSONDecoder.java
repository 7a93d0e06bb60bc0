/*
 * Decodes the server's time response into a ServerTime holding the server value and its offset
 * from the device clock, which is read in UTC.
 */
package com.cybero.time.data.decoders;

import com.cybero.time.data.ServerTime;
import com.jalsator.net.json.AbstractJSONDecoder;

import java.util.Calendar;
import java.util.TimeZone;

import org.json.JSONObject;

public class ServerTimeJSONDecoder extends AbstractJSONDecoder<Long>
{
    @Override
    public ServerTime decode(JSONObject p_input) throws RuntimeException
    {
        try
        {
            // offset is the server value minus local milliseconds, so a positive offset means the
            // server is ahead; for example, 1000500 minus 1000000 gives 500.
            ServerTime data = new ServerTime();

            // check remote time
            data.time = p_input.getLong("utc_timestamp");

            // check local time
            long localTime = Calendar.getInstance(TimeZone.getTimeZone("UTC")).getTimeInMillis();

            // get time offset
            data.offset = (data.time) - localTime;

            // return data
            return data;
        }
        catch (final Throwable e)
        {
            // Any failure, including a missing utc_timestamp key, is rethrown as an unchecked
            // exception that carries only the original message.
            throw new RuntimeException(e.getMessage());
        }
    }
}
