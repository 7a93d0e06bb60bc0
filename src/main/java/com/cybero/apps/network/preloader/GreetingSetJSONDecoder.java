/*
 * Turns one JSON object into a GreetingSet, reading the optional interval and the required
 * messages array. Any failure is rethrown as a RuntimeException that keeps only the original
 * message.
 */
package com.cybero.apps.network.preloader;

import com.jalsator.net.json.AbstractJSONDecoder;
import com.jalsator.net.json.StringArrayJSONDecoder;

import java.util.HashMap;

import org.json.JSONObject;

public class GreetingSetJSONDecoder extends
        AbstractJSONDecoder<HashMap<Integer, String[]>> {

    
    /**************************
     * [SECTION] Properties ***
     **************************/
    @Override
    public GreetingSet decode(JSONObject input) throws RuntimeException {
        try {
            GreetingSet output = new GreetingSet();
            // optLong gives 0 when interval is missing, and a zero interval is matched by any
            // elapsed time.
            output.interval = input.optLong("interval");
            output.messages = new StringArrayJSONDecoder().decode(input.getJSONArray("messages"));
            
            return output;
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage());
        }
    }
}
