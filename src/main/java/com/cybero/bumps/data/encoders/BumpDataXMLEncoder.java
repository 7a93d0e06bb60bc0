/*
 * Serialises a Bump into the mashup XML that BumpDataXMLDecoder reads. The sound item goes inside
 * a first track element and the messages inside a second. The sound item is omitted when its ID is
 * null.
 */
package com.cybero.bumps.data.encoders;

import com.cybero.bumps.data.Bump;

public class BumpDataXMLEncoder {

    public BumpDataXMLEncoder() {
    }

    public String encode(Bump p_data) {

        TrackXMLEncoder encoder = new TrackXMLEncoder();
        String result = "";

        result += "<mashup>";
        result += "<track>";
        if (p_data.sound.ID != null)
            result += encoder.encode(p_data.sound);
        result += "</track>";
        result += encoder.encode(p_data.messages);
        result += "</mashup>";

        return result;
    }

}
