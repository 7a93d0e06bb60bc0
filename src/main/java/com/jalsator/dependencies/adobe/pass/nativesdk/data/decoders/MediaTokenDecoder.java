/*
 * Turns a media token XML payload into a MediaToken: listeners on authToken's children are
 * registered first, then the parse fills fields as each element ends. The payload as received is
 * kept Base64-encoded, and expiration sums issue time in milliseconds and ttl.
 */
package com.jalsator.dependencies.adobe.pass.nativesdk.data.decoders;

import android.sax.Element;
import android.sax.RootElement;
import android.util.Base64;
import android.util.Xml;

import com.jalsator.dependencies.adobe.pass.common.data.MediaToken;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MediaTokenDecoder
{
    public MediaToken decode(String payload) throws Throwable
    {
        RootElement root = new RootElement("root");
        Element parent = root.getChild("authToken");
        MediaToken token = new MediaToken();

        // Encoded before payload is rewritten below, so it holds the payload as received.
        token.serializedToken = Base64.encodeToString(payload.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);

        parent.getChild("mvpdId").setEndTextElementListener(body -> token.mvpd = body.trim());
        parent.getChild("requestorID").setEndTextElementListener(body -> token.requestor = body.trim());
        parent.getChild("resourceID").setEndTextElementListener(body -> token.resource = body.trim());
        parent.getChild("sessionGUID").setEndTextElementListener(body -> token.userID = body.trim());
        parent.getChild("issueTime").setEndTextElementListener(body ->
        {
            try
            {
                // issueTime and ttl both add into expiration; e.g. 1,000 ms parsed plus ttl 500
                // adds 1,500.
                token.expiration += new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").parse(body.trim()).getTime();
            }
            catch(Exception e)
            {
                token.expiration += new Date().getTime();
            }
        });
        parent.getChild("ttl").setEndTextElementListener(body -> token.expiration += Long.parseLong(body.trim()));

        //now fix non-root authToken
        payload = payload.replace("<signatureInfo><authToken>", "</signatureInfo><authToken>");
        // The wrapper gives one document element named root, matching the RootElement, so
        // authToken sits directly under it.
        payload = "<root>" + payload + "</root>";

        Xml.parse(payload, root.getContentHandler());

        return token;
    }
}
