/*
 * Turns each matching XML item into a Track as the SAX parse reaches it. The tracks go into a list
 * that decode returns before parsing starts. Items whose ID is not "3002", or whose params end in
 * ".mp3", are relabelled "sound" and may get a host prefix. Other "3002" items chain their start
 * times. cleanMessage reverses the percent shielding done by BumpDataXMLDecoder and unescapes HTML
 * entities.
 */
package com.cybero.bumps.data.decoders;

import android.sax.Element;
import android.sax.StartElementListener;

import com.cybero.bumps.data.Track;
import com.jalsator.utils.URIEncodingUtil;

import java.util.ArrayList;

import org.xml.sax.Attributes;

public class TrackXMLDecoder {

    protected Element m_node;
    protected ArrayList<Track> m_data;
    /**
     * End time of the last message item, used as the start of the next item. It is reset only by
     * constructing a new decoder.
     */
    protected int m_start;
    protected boolean m_resolveSoundPaths;


    public TrackXMLDecoder() {
        this(true);
    }


    public TrackXMLDecoder(boolean p_resolveSoundPaths) {
        m_resolveSoundPaths = p_resolveSoundPaths;
        m_start = 0;
    }


    public ArrayList<Track> decode(Element p_node) {

        m_data = new ArrayList<Track>();
        // The listener is registered once per element, so decoding the same element again adds no
        // second listener. m_data is still replaced, and the listener always writes into whichever
        // list is current.
        if (p_node != m_node) {
            m_node = p_node;
            p_node.setStartElementListener(new StartElementListener() {
                @Override
                public void start(Attributes attributes) {
                    try {
                        Track track = new Track();
                        track.data = cleanMessage(attributes.getValue("", "params"));
                        // A missing or non-numeric time throws here, and a missing id throws at
                        // the ID check. In both cases the item is silently dropped.
                        track.end = Integer.parseInt(attributes.getValue("", "time"));
                        track.ID = attributes.getValue("", "id");
                        track.start = m_start;

                        // get index of .mp3
                        int extensionIndex = track.data == null
                                ? -1
                                : track.data.indexOf(".mp3");

                        // ".mp3" must be both the first match and the suffix. "a.mp3" has index 1,
                        // which equals 5 - 4, so it counts. ".mp3" alone (index 0) and
                        // "a.mp3b.mp3" (index 1, not 6) do not.
                        if (!track.ID.equals("3002") || (extensionIndex == track.data.length() - 4 && extensionIndex > 0)) {
                            if (track.data != null) {
                                track.ID = "sound";
                                if (track.data.indexOf("http") == -1 && m_resolveSoundPaths) {
                                    track.data = "http://www.media.example" + track.data;
                                }
                            }
                        } else {
                            // A message starts where the previous message ended: times 1000 then
                            // 2500 give spans 0–1000 and 1000–2500.
                            m_start = track.end;
                        }

                        if (track.data != null) {
                            m_data.add(track);
                        }
                    } catch (Exception e) {
                        // ignore
                    }
                }
            });
        }
        return m_data;
    }


    /**
     * Null or empty input returns "", because the null case is caught. Otherwise the placeholder
     * becomes "%" again before URI decoding. Entities are unescaped with &amp; last, so "&amp;lt;"
     * ends as "&lt;" rather than "<".
     */
    protected String cleanMessage(String p_value) {
        try {
            if (p_value.length() > 0) {
                return URIEncodingUtil.decodeURIComponent(p_value.replaceAll("trackxmldecoder_replace_with_percent_sign", "%"))
                        .replaceAll("&#39;", "'")
                        .replaceAll("&quot;", "\"")
                        .replaceAll("&lt;", "<")
                        .replaceAll("&gt;", ">")
                        .replaceAll("&amp;", "&");
            }
        } catch (Exception e) {
            // ignore
        }
        return "";
    }
}
