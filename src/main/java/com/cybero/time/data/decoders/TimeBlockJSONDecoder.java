/*
 * Turns one JSON object with start and end time strings into a TimeBlock, copying an optional ID
 * onto it.
 */
package com.cybero.time.data.decoders;

import com.jalsator.net.json.AbstractJSONDecoder;
import com.jalsator.time.Time;
import com.jalsator.time.TimeBlock;

import org.json.JSONObject;

public class TimeBlockJSONDecoder extends AbstractJSONDecoder<Long>
{
    @Override
    public TimeBlock decode(JSONObject p_input) throws RuntimeException
    {
        try
        {
            // create block
            TimeBlock block = new TimeBlock(Time.createFromString(p_input.getString("start")),
                    Time.createFromString(p_input.getString("end")));

            // assign id
            block.ID = p_input.optString("ID");

            // return time block
            return block;
        }
        catch (final Throwable e)
        {
            // A missing start or end, or a time string that fails to parse, ends here as a
            // RuntimeException. A missing ID does not fail; optString gives an empty string.
            throw new RuntimeException(e.getMessage());
        }
    }
}
