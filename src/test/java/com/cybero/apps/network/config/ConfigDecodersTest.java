/*
 * Checks that the TV rating decoder maps each rating to its image URL.
 */
package com.cybero.apps.network.config;

import static org.junit.Assert.assertEquals;

import com.cybero.apps.network.config.data.decoders.TVRatingMapDecoder;

import java.util.HashMap;

import org.json.JSONArray;
import org.junit.Test;

public class ConfigDecodersTest
{
    @Test
    public void tvRatingsSkipIncompleteEntriesAndKeepTheLastDuplicate() throws Throwable
    {
        HashMap<String, String> map = new TVRatingMapDecoder().decode(new JSONArray(
            "[{\"rating\":\"TV-PG\",\"imageURL\":\"a.png\"},{\"rating\":\"TV-14\"},\"x\","
            + "{\"rating\":\"TV-PG\",\"imageURL\":\"b.png\"}]"));

        // The entry without imageURL and the bare "x" are dropped, and the later TV-PG replaces
        // the earlier one, leaving one key.
        assertEquals(1, map.size());
        assertEquals("b.png", map.get("TV-PG"));
    }
}
