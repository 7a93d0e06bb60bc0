/*
 * Fetches and parses the XML used to play a video and to obtain a playback token.
 * downloadContentXml fills a URL template with the video id and sends it through one static
 * NetworkClient, which is created on first use and shared with downloadAkamaiToken. parseVideoXml
 * turns the returned XML into a VideoXmlBean. The token flow builds a tokenizer URL and posts a
 * tracking event, and parseResponse pulls the token or error out of the tokenizer's reply and
 * posts the result. Each tracking call creates a new AspenEventPoster and stores it in the static
 * tracker field.
 */
package com.valdano.android.commons.utils;

import android.util.Log;

import com.valdano.android.ConfigLoader;
import com.valdano.android.aspen.AspenLogger;
import com.valdano.android.commons.beans.Action;
import com.valdano.android.commons.beans.ClosedCaptionTrack;
import com.valdano.android.commons.beans.VideoXmlBean;
import com.valdano.android.player.AspenEventPoster;
import com.valdano.android.utils.NetworkClient;
import com.valdano.android.utils.NetworkClientCallback;

import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class CvpDownloadUtils {

    /**
     * Created by the first download call of either kind and reused for every later request.
     */
    private static NetworkClient client = null;

    private static AspenEventPoster tracker;

    /**
     * Reads colon-separated parts as hours, minutes, seconds and frames at 30 per second, then
     * truncates: "01:02:03:15" gives 3600 + 120 + 3 + 0.5, returned as 3723. Parts count from the
     * left, so "90" alone is read as 90 hours; a part that isn't an integer adds nothing, and
     * parts past the fourth are ignored.
     */
    private static int parseTimeToSeconds(String time) {
        double seconds = 0d;
        String[] arr = time.split(":");
        for (int i = 0; i < arr.length; i++) {
            try {
                int nr = Integer.parseInt(arr[i]);
                if (i == 0) {
                    seconds += nr * 3600;
                } else if (i == 1) {
                    seconds += nr * 60;
                } else if (i == 2) {
                    seconds += nr;
                } else if (i == 3) {
                    seconds += nr / 30d;
                }
            } catch (NumberFormatException nfe) {
                // ignore
            }
        }
        return (int) seconds;
    }

    /**
     * Uses videoSrc when given, else the configured data source; with neither, the callback gets
     * onFailure and no request is made. Every ${videoId} in the URL is replaced, which needs a
     * non-null videoId.
     */
    public static void downloadContentXml(String videoSrc, String videoId, NetworkClientCallback callback) {
        String url = videoSrc;
        if (url == null) {
            url = ConfigLoader.getDataSrc();
        }

        if (url == null) {
            callback.onFailure(null, "Cvp isn't configured");
        } else {
            url = url.replace("${videoId}", videoId);
            Log.v("CvpPlayer", "---------downloadContentXml|url=" + url);
            if (client == null) {
                Log.v("CVP_CvpDownloadUtils", "downloadContentXml|NetworkClient.socketTimeout=" + NetworkClient.getSocketTimeout());
                client = new NetworkClient();
            }
            client.get(url, callback);
        }
    }

    /**
     * Returns null when no file id comes from the argument or the config, and also when parsing
     * throws; otherwise it returns a bean whose data map, actions, tracks and video source come
     * from the document.
     */
    public static VideoXmlBean parseVideoXml(String xml, String preferredFileId) {
        VideoXmlBean videoXmlBean = null;
        String myPreferredFileId = preferredFileId;
        if (myPreferredFileId == null) {
            myPreferredFileId = ConfigLoader.getFileSelection();
        }
        if (myPreferredFileId == null) {
            return videoXmlBean;
        }

        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            // keep DTDs and external entities out of downloaded XML
            try {
                factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            } catch (ParserConfigurationException pce) {
                // feature not supported by this parser
            }
            factory.setExpandEntityReferences(false);
            DocumentBuilder builder = factory.newDocumentBuilder();
            InputSource is = new InputSource();
            is.setCharacterStream(new StringReader(xml));
            Document doc = builder.parse(is);
            Element rootElement = doc.getDocumentElement();
            // Root attributes seed the map; child elements handled below add to it and can
            // overwrite an attribute of the same name.
            Map<String, String> videoRootAttributes = new HashMap<String, String>();
            NamedNodeMap videoAttrs = rootElement.getAttributes();

            if (videoAttrs != null) {
                for (int i = 0; i < videoAttrs.getLength(); i++) {
	                Node videoAttr = videoAttrs.item(i);
	                if (videoAttr == null || videoAttr.getNodeName() == null) {
	                    continue;
	                }
	                videoRootAttributes.put(videoAttr.getNodeName(), videoAttr.getNodeValue());
            	}
            }

            videoXmlBean = new VideoXmlBean();
            Element child;
            Node node;
            String value;
            NodeList rootChild = rootElement.getChildNodes();
            // Only direct element children of the root are read, matched by name ignoring case;
            // each one's text is read up front but used only in the final else branch.
            for (int i = 0; i < rootChild.getLength(); i++) {
                if (rootChild.item(i).getNodeType() == Node.ELEMENT_NODE) {
                    child = (Element) rootChild.item(i);
                    String name = child.getNodeName();
                    value = child.getTextContent();
                    if (name.equalsIgnoreCase("actions")) { // Ad
                        NodeList children = child.getChildNodes();
                        for (int j = 0; j < children.getLength(); j++) {
                            node = children.item(j);
                            if (node.getNodeType() == Node.ELEMENT_NODE) {
                                Element subElement = (Element) node;
                                if (subElement.getNodeName().equalsIgnoreCase("action")) {
                                    Action action = new Action();
                                    action.setType(subElement.getAttribute("type"));
                                    // Each action overwrites actionType, so the last action's type
                                    // decides between the C3 and C4 layouts in setContentBreaks.
                                    videoRootAttributes.put("actionType", action.getType());

                                    NodeList grandChildren = subElement.getChildNodes();
                                    for (int k = 0; k < grandChildren.getLength(); k++) {
                                        node = grandChildren.item(k);
                                        if (node.getNodeType() == Node.ELEMENT_NODE) {
                                            subElement = (Element) node;
                                            // Only the time attribute of start and end children is
                                            // read, converted through parseTimeToSeconds.
                                            if (subElement.getNodeName().equalsIgnoreCase("start")) {
                                                action.setStartTime(parseTimeToSeconds(subElement.getAttribute("time")));
                                            } else if (subElement.getNodeName().equalsIgnoreCase("end")) {
                                                action.setEndTime(parseTimeToSeconds(subElement.getAttribute("time")));
                                            }
                                        }
                                    }
                                    videoXmlBean.addAction(action);
                                }
                            }
                        }
                    } else if (name.equalsIgnoreCase("files")) { // Video
                        NodeList children = child.getChildNodes();
                        for (int j = 0; j < children.getLength(); j++) {
                            node = children.item(j);
                            if (node.getNodeType() == Node.ELEMENT_NODE) {
                                Element subElement = (Element) node;
                                if (subElement.getNodeName().equalsIgnoreCase("file")) {
                                    String bitrate = subElement.getAttribute("bitrate");
                                    if (bitrate != null) {
                                        // A file whose bitrate equals the preferred id, ignoring
                                        // case, sets the source; if several match the last one
                                        // wins, and if none match videoSrc stays null.
                                        if (bitrate.equalsIgnoreCase(myPreferredFileId)) {
                                            videoXmlBean.setVideoSrc(subElement.getTextContent());
                                        }
                                    }
                                }
                            }
                        }
                    } else if (name.equalsIgnoreCase("akamai")) {
                        NodeList children = child.getChildNodes();
                        if (children != null) {
                            for (int k = 0; k < children.getLength(); k++) {
                                if (children.item(k) != null) {
                                    Node nchild = children.item(k);
                                    if (nchild.getNodeType() == Node.ELEMENT_NODE) {
                                        Element eChild = (Element) children.item(k);
                                        String akamaiName = eChild.getNodeName();
                                        String akamaiValue = eChild.getTextContent();
                                        // Only the first authTokenType child is stored; the break
                                        // ends the scan of this akamai element.
                                        if ((akamaiName != null) && (akamaiName.equalsIgnoreCase("authTokenType"))) {
                                            Log.v("CVP_CvpDownloadUtils", "akamaiName=" + akamaiName + "|akamaiValue=" + akamaiValue);
                                            videoRootAttributes.put("authTokenType", akamaiValue);
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    } else if (name.equalsIgnoreCase("closedCaptions")) { // Closed
                                                                          // Captions
                        String enabled = child.getAttribute("enabled");
                        // enabled="off" skips the whole element and moves on to the next root
                        // child; any other value, or none, lets tracks be read.
                        if ((enabled != null) && (enabled.equalsIgnoreCase("off"))) {
                            continue;
                        }
                        NodeList children = child.getChildNodes();
                        if (children != null) {
                            for (int k = 0; k < children.getLength(); k++) {
                                if (children.item(k) != null) {
                                    Node nchild = children.item(k);
                                    if (nchild.getNodeType() == Node.ELEMENT_NODE) {
                                        Element eChild = (Element) children.item(k);
                                        String eName = eChild.getNodeName();
                                        if ((eName != null) && (eName.equalsIgnoreCase("source"))) {
                                            String cType = eChild.getAttribute("type");
                                            String cFormat = eChild.getAttribute("format");
                                            // Only an embedded source in format 608 is read; its
                                            // track children get channel ids 1, 2, 3 in document
                                            // order, and the break after them stops at the first
                                            // such source.
                                            if ((cType != null) && (cType.equalsIgnoreCase("embedded"))) {
                                                if ((cFormat != null) && (cFormat.equalsIgnoreCase("608"))) {
                                                    NodeList cctracks = eChild.getChildNodes();
                                                    int trackCount = 1;
                                                    if (cctracks != null) {
                                                        for (int ctr = 0; ctr < cctracks.getLength(); ctr++) {
                                                            if (cctracks.item(ctr) != null) {
                                                                Node ctrackNode = cctracks.item(ctr);
                                                                if (ctrackNode.getNodeType() == Node.ELEMENT_NODE) {
                                                                    Element cTrackElem = (Element) cctracks.item(ctr);
                                                                    if (cTrackElem.getNodeName().equalsIgnoreCase("track")) {
                                                                        String channel = cTrackElem.getAttribute("channel");
                                                                        String lang = cTrackElem.getAttribute("lang");
                                                                        String label = cTrackElem.getAttribute("label");
                                                                        Log.v("CVP_CvpDownloadUtils", "channel=" + channel + "|lang=" + lang + "|label="
                                                                                + label);
                                                                        videoXmlBean.addClosedCaptionTrack(new ClosedCaptionTrack(trackCount, channel, lang,
                                                                                label));
                                                                        trackCount++;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else if (name.equalsIgnoreCase("validation")) {
                        NodeList children = child.getChildNodes();
                        if (children != null) {
                            for (int k = 0; k < children.getLength(); k++) {
                                if (children.item(k) != null) {
                                    Node nchild = children.item(k);
                                    if (nchild.getNodeType() == Node.ELEMENT_NODE) {
                                        Element eChild = (Element) children.item(k);
                                        String eName = eChild.getNodeName();
                                        if ((eName != null) && (eName.equalsIgnoreCase("validator"))) {
                                            String type = eChild.getAttribute("type");
                                            // Each validator overwrites validatorType, so the type
                                            // of the last one is kept.
                                            videoRootAttributes.put("validatorType", type);
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // Any other element is stored under its name with its full text content,
                        // nested text included; a repeated name keeps the last value.
                        videoRootAttributes.put(name, value);
                    }
                }
            }

            // The map must be set before setContentBreaks, which reads actionType and trt from it
            // to build the break table.
            videoXmlBean.setDataMap(videoRootAttributes);
            videoXmlBean.setContentBreaks();
        } catch (Exception e) {
            Log.e("CVP_CvpDownloadUtils", "fail to download videoXml", e);
            // Any parse or DOM error discards the partly built bean.
            videoXmlBean = null;
        }
        return videoXmlBean;
    }

    /**
     * Posts the outcome of a token request with every value as a string, the flag included as
     * "true" or "false".
     */
    private static void reportTokenResult(boolean succeeded, String token, String errorCode, String errorMessage) {
        tracker = new AspenEventPoster();
        Map<String, Object> data = new HashMap<String, Object>();
        data.put("succeeded", Boolean.toString(succeeded));
        data.put("token", token);
        data.put("errorCode", errorCode);
        data.put("errorMessage", errorMessage);
        tracker.postTokenResult(null, data);
    }

    /**
     * Builds the tokenizer request, hands it to the shared client, then posts a token-request
     * tracking event; with no tokenizer source configured, only onFailure is called. The URL takes
     * the form SRC?KEYWORDS&path=P&window=W&videoId=V&sessionId=S&mpvd=M&accessToken=T, where
     * keywords and accessToken are optional and only accessToken is URL-encoded.
     */
    public static void downloadAkamaiToken(String akamaiPath, String videoId, String akamaiWindow, String accessToken, String contentKeywords,
            NetworkClientCallback callback, VideoXmlBean videoXmlBean, String mvpdId) {
        if (ConfigLoader.getTokenizerSrc() == null) {
            callback.onFailure(null, "Cvp isn't configured");
        } else {
            String url;
            String tokenizerSrc = ConfigLoader.getTokenizerSrc();
            // contentKeywords is inserted as it stands, so it must already be a query fragment
            // such as a=1&b=2.
            if (contentKeywords != null) {
                url = tokenizerSrc + "?" + contentKeywords + "&path=" + akamaiPath + "&window=" + akamaiWindow + "&videoId=" + videoId;
            } else {
                url = tokenizerSrc + "?path=" + akamaiPath + "&window=" + akamaiWindow + "&videoId=" + videoId;
            }
            url = url + "&sessionId=" + AspenLogger.getInstance().getSessionId("cvp");
            url = url + "&mpvd=" + mvpdId;
            if (accessToken != null) {
                Log.v("CVP_CvpDownloadUtils", "token is not null");
                try {
                    // If UTF-8 encoding fails the raw token is appended instead; whichever value
                    // is left here also goes into the tracking data below.
                    accessToken = URLEncoder.encode(accessToken, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    Log.v("CVP_CvpDownloadUtils", "URLEncoder.encode(accessToken) failed");
                }
                url = url + "&accessToken=" + accessToken;
            }
            if (client == null) {
                Log.v("CVP_CvpDownloadUtils", "downloadAkamaiToken|NetworkClient.socketTimeout=" + NetworkClient.getSocketTimeout());
                client = new NetworkClient();
            }

            client.get(url, callback);

            // Tracking
            String videoTokenUrl = ConfigLoader.getTokenizerSrc();
            tracker = new AspenEventPoster();
            Map<String, Object> data = new HashMap<String, Object>();
            data.put("contentId", videoId);
            data.put("tokenServiceUrl", videoTokenUrl);
            data.put("mediaPath", akamaiPath);
            data.put("accessToken", accessToken);
            data.put("tokenWindow", akamaiWindow);
            data.put("mvpdId", mvpdId);
            Map<String, String> xmlData = null;
            if (videoXmlBean != null) {
            	xmlData =  videoXmlBean.getDataMap();
            }
            tracker.postTokenRequest(null, data, xmlData);
        }
    }

    /**
     * Scans the root's direct children in order: the first token element returns its text at once
     * and reports success. An error element records the text of its code and msg children and
     * scanning goes on, so a later token still wins.
     */
    public static String parseResponse(String response) {
        String token = "";
        String errorCode = "", errorMsg = "";
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            // keep DTDs and external entities out of downloaded XML
            try {
                factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            } catch (ParserConfigurationException pce) {
                // feature not supported by this parser
            }
            factory.setExpandEntityReferences(false);
            DocumentBuilder builder = factory.newDocumentBuilder();
            InputSource is = new InputSource();
            is.setCharacterStream(new StringReader(response));
            NodeList children;
            children = builder.parse(is).getDocumentElement().getChildNodes();
            for (int i = 0; i < children.getLength(); i++) {
                Node node = children.item(i);
                if (node.getNodeName().equalsIgnoreCase("token")) {
                    token = node.getTextContent();
                    reportTokenResult(true, token, "", "");
                    return token;
                } else if (node.getNodeName().equalsIgnoreCase("error")) {
                    NodeList errorChildren = node.getChildNodes();
                    if (errorChildren != null) {
                        for (int j = 0; j < errorChildren.getLength(); j++) {
                            node = errorChildren.item(j);
                            if (node.getNodeName().equalsIgnoreCase("code")) {
                                errorCode = node.getTextContent();
                                Log.v("CVP_CvpDownloadUtils", "errorCode=" + errorCode);
                            } else if (node.getNodeName().equalsIgnoreCase("msg")) {
                                errorMsg = node.getTextContent();
                                Log.v("CVP_CvpDownloadUtils", "errorMsg=" + errorMsg);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log.v("CVP_CvpDownloadUtils", "Token download not successful", e);
        }
        // Reached when no token was found or parsing threw; the failure report carries the last
        // code and message seen, and the empty string is returned.
        Log.v("CVP_CvpDownloadUtils", "Token download not successful");
        reportTokenResult(false, "", errorCode, errorMsg);
        return "";
    }

}
