/*
 * Builds a map of time blocks from a JSON array, keyed by the value of one field in each entry;
 * the field is timezone unless another key is passed.
 */
package com.cybero.time.data.decoders;

import com.jalsator.time.TimeBlock;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class TimeBlockListJSONDecoder
{

    protected static final TimeBlockJSONDecoder k_TIMEBLOCK_DECODER = new TimeBlockJSONDecoder();

    protected String m_key;

    public TimeBlockListJSONDecoder()
    {
        this("timezone");
    }

    public TimeBlockListJSONDecoder(String p_key)
    {
        m_key = p_key;
    }

    public HashMap<String, TimeBlock> decode(JSONArray p_data)
    {
        HashMap<String, TimeBlock> data = new HashMap<String, TimeBlock>();

        for (int i = 0, len = p_data.length(); i < len; i++)
        {
            // An entry that is not an object, or that the block decoder rejects, is skipped
            // instead of failing the whole list, so the result may be empty.
            try
            {
                JSONObject json = p_data.getJSONObject(i);

                TimeBlock block = k_TIMEBLOCK_DECODER.decode(json);

                // An entry without the key field is decoded but dropped. A later entry with the
                // same key value overwrites an earlier one.
                if (json.has(m_key))
                {
                    data.put(json.optString(m_key), block);
                }
            }
            catch (Exception e)
            {
                // skip invalid entries
            }
        }

        return data;
    }
}
