/*
 * Parses a bump's mashup XML into a Bump, with one sound track and a list of message tracks.
 * decode(String) creates the SAX root and registers listeners through decode(Element). It then
 * unescapes the text and parses it. The Bump is returned only after the parse has fired every
 * listener, and the end listener sorts the collected items when the root element closes.
 */
package com.cybero.bumps.data.decoders;

import android.sax.Element;
import android.sax.EndElementListener;
import android.sax.RootElement;
import android.util.Xml;

import com.cybero.bumps.data.Bump;
import com.cybero.bumps.data.Track;
import com.jalsator.net.IStringDecoder;
import com.jalsator.utils.URIEncodingUtil;

import java.util.ArrayList;

public class BumpDataXMLDecoder implements IStringDecoder {

    protected boolean m_replacePercentChars;
    protected boolean m_resolveSoundPaths;


    public BumpDataXMLDecoder(boolean p_replacePercentChars) {
        this(p_replacePercentChars, true);
    }


    public BumpDataXMLDecoder(boolean p_replacePercentChars, boolean p_resolveSoundPaths) {
        m_replacePercentChars = p_replacePercentChars;
        m_resolveSoundPaths = p_resolveSoundPaths;
    }


    /**
     * Only registers listeners, so the returned Bump and the track list stay empty until a parse
     * walks this element. The list is the same object TrackXMLDecoder fills, so the end listener
     * sees every item collected under track/item.
     */
    public Bump decode(Element p_node) {
        final Bump data = new Bump();
        final ArrayList<Track> tracks =
                new TrackXMLDecoder(m_resolveSoundPaths).decode(p_node
                        .getChild("track")
                        .getChild("item"));

        p_node.setEndElementListener(new EndElementListener() {
            @Override
            public void end() {
                // The first item becomes the sound unless its ID is "3002". For items [s, a, b],
                // sound is s and messages are [a, b]. If the first item is "3002", every item
                // stays a message.
                if (tracks.size() > 0 && !tracks.get(0).ID.equals("3002"))
                    data.sound = tracks.remove(0);
                data.messages = tracks;
            }
        });
        return data;
    }


    @Override
    public Object decode(String p_input) {
        try {
            RootElement root = new RootElement("mashup");
            Bump data = decode(root);

            // Every "%" is hidden so the two decodes below leave escapes alone; cleanMessage
            // restores and decodes them per value. "&amp;" in the input becomes "&amp;amp;",
            // parses to "&amp;", and cleanMessage turns it into "&".
            if (m_replacePercentChars) {
                p_input = p_input
                        .replaceAll("%", "trackxmldecoder_replace_with_percent_sign")
                        .replaceAll("&", "&amp;");
            }
            p_input = URIEncodingUtil.decodeURIComponent(URIEncodingUtil.decodeURIComponent(p_input));
            // Parsing is synchronous, so by the return below the listeners have filled data.
            Xml.parse(p_input, root.getContentHandler());
            return data;
        } catch (Exception e) {
            // Any failure, including malformed XML, is rethrown unchecked with only the original
            // message.
            throw new RuntimeException(e.getMessage());
        }

    }
}
