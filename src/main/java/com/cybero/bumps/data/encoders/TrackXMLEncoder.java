/*
 * Writes tracks as self-closing item elements with id, end time and params. Start times are not
 * written.
 */
package com.cybero.bumps.data.encoders;

import com.cybero.bumps.data.Track;
import com.jalsator.utils.TextUtil;
import com.jalsator.utils.URIEncodingUtil;

import java.util.ArrayList;

public class TrackXMLEncoder {

    public String encode(Track p_data) {
        String result = "";
        result += "<item ";
        result += "id='" + p_data.ID + "' ";
        result += "time='" + p_data.end + "' ";

        String msg = p_data.data;
        if (msg != null) {
            // Data is HTML-escaped, then URI-encoded, and encoded spaces are turned back into
            // spaces. Null data omits params entirely.
            msg = URIEncodingUtil.encodeURIComponent(TextUtil.htmlEncode(msg));
            result += "params='" + msg.replaceAll("%20", " ") + "'";
        }
        result += "/>";
        return result;
    }


    public String encode(ArrayList<Track> p_data) {
        String result = "";
        result += "<track>";
        for (Track track : p_data) {
            result += encode(track);
        }
        result += "</track>";
        return result;
    }
}
