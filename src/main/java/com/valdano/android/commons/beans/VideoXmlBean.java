/*
 * Holds the parsed data of one video: a string metadata map, actions, closed-caption tracks and
 * the chosen video source. Once the map and actions are filled, setContentBreaks turns the actions
 * into a table of ContentBreakBean rows, choosing the C4 or C3 layout from the map's actionType.
 * seekToPlayerPos and playerPosToSeek use that table to convert between content seconds, which
 * exclude ads, and player seconds, which include them, and both return their input unchanged while
 * no table exists.
 */
package com.valdano.android.commons.beans;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoXmlBean {

    /**
     * The actionType and trt entries here drive isC3, isC4, getTrt and setContentBreaks;
     * setDataMap replaces the whole map, so entries put earlier by setTrt or setVideoId do not
     * carry over.
     */
    private Map<String, String> dataMap = new HashMap<String, String>();

    private List<Action> actions = new ArrayList<Action>();

    private List<ClosedCaptionTrack> closedCaptionTracks = new ArrayList<ClosedCaptionTrack>();

    private String videoId;

    private String videoSrc;

    private int trt = -1;

    private String freewheelId;

    private ContentBreakBean[] contentBreaks;

    private int contentDurationActual;

    private int ccWarningTimeOut;

    public VideoXmlBean() {
    }

    public String getFreewheelId() {
        return freewheelId;
    }

    public void setFreewheelId(String freewheelId) {
        this.freewheelId = freewheelId;
    }

    /**
     * @param trt
     *            the trt to set
     */
    public void setTrt(int trt) {
        this.trt = trt;
        // Mirrored into the map because the C3 branch of setContentBreaks reads trt from there,
        // not from the field.
        this.dataMap.put("trt", String.valueOf(trt));
    }

    /**
     * @return the trt
     */
    public double getTrt() {
        double trtValue = 0;
        // An explicit setTrt value wins; otherwise the map text is parsed, so "1800.5" gives
        // 1800.5, and a missing or non-numeric entry gives 0.
        if (trt != -1) {
            trtValue = trt;
        } else {
            try {
                trtValue = Double.parseDouble(dataMap.get("trt"));
            } catch (Exception e) {
                trtValue = 0;
            }
        }
        return trtValue;
    }

    public String getData(String key) {
        return dataMap.get(key);
    }

    public void setData(String key, String value) {
        dataMap.put(key, value);
    }

    public List<ClosedCaptionTrack> getClosedCaptionTracks() {
        return closedCaptionTracks;
    }

    public void setClosedCaptionTracks(List<ClosedCaptionTrack> closedCaptionTracks) {
        this.closedCaptionTracks = closedCaptionTracks;
    }

    public void addClosedCaptionTrack(ClosedCaptionTrack closedCaptionTrack) {
        closedCaptionTracks.add(closedCaptionTrack);
    }

    public List<Action> getActions() {
        return actions;
    }

    public void setActions(List<Action> actions) {
        this.actions = actions;
    }

    public void setContentDurationActual(int contentDurationActual) {
        // The last table row holds the total ad time, so setContentBreaks must run first; 1800
        // with a C3 table ending in adDuration 150 leaves 1650.
        if (contentBreaks != null) {
            this.contentDurationActual = contentDurationActual - contentBreaks[contentBreaks.length - 1].getAdDuration();
        } else {
            this.contentDurationActual = contentDurationActual;
        }

        // Content of 120 or less gets 600; longer content gets 20% of its length capped at 600, so
        // 1650 gives 330 and 4000 gives 800, cut to 600.
        if (this.contentDurationActual <= 120) {
            ccWarningTimeOut = 600;
        } else {
            ccWarningTimeOut = (int) (this.contentDurationActual * 0.2);
            if (ccWarningTimeOut > 600) {
                ccWarningTimeOut = 600;
            }
        }
    }

    public int getContentDurationActual() {
        return contentDurationActual;
    }

    public int getCcWarningTimeOut() {
        return ccWarningTimeOut;
    }

    public boolean isC4() {
        String actionType = dataMap.get("actionType");
        return (actionType == null || !actionType.equalsIgnoreCase("c4")) ? false : true;
    }

    public boolean isC3() {
        String actionType = dataMap.get("actionType");
        return (actionType == null || !actionType.equalsIgnoreCase("c3")) ? false : true;
    }

    /**
     * Maps a content second to a player second by adding the ad time of the first row whose
     * contentEnd minus adDuration is at or after sec. With rows (300,0), (900,60), (1800,150), sec
     * 500 passes 300, matches 840 and gives 560; a sec past every row gives 0.
     */
    public int seekToPlayerPos(int sec) {
        if (contentBreaks != null) {
            for (int i = 0; i < contentBreaks.length; i++) {
                ContentBreakBean bean = contentBreaks[i];
                if (bean.getContentEnd() - bean.getAdDuration() >= sec) {
                    Log.v("CvpPlayer",
                            "seekToPlayerPos|bean.content=" + bean.getContentEnd() + "|duration=" + bean.getAdDuration() + "|sec=" + sec);
                    sec += bean.getAdDuration();
                    return sec;
                }
            }
            return 0;
        } else {
            return sec;
        }

    }

    /**
     * Reverse mapping: the first row whose contentEnd is at or after the player second has its ad
     * time subtracted, so 560 maps back to 500; a position past the last row gives 0.
     */
    public int playerPosToSeek(int sec) {
        if (contentBreaks != null) {
            for (int i = 0; i < contentBreaks.length; i++) {
                ContentBreakBean bean = contentBreaks[i];
                if (sec <= bean.getContentEnd()) {
                    sec -= bean.getAdDuration();
                    return sec;
                }
            }
            return 0;
        } else {
            return sec;
        }
    }

    /**
     * Needs actionType in dataMap and the actions added first; when actionType is neither c3 nor
     * c4, contentBreaks keeps its previous value.
     */
    public void setContentBreaks() {
        if (isC4()) {
            // C4 treats each action as a content run: contentEnd is its end and adDuration sums
            // the gaps before each start, so (10,100),(130,200) give rows (100,10),(200,40).
            contentBreaks = new ContentBreakBean[actions.size()];
            int adDurationTemp = 0;
            int i = 0;
            int tempEnd = 0;
            for (Action action : actions) {
                ContentBreakBean cb = new ContentBreakBean();
                cb.setContentEnd(action.getEndTime());
                adDurationTemp += action.getStartTime() - tempEnd;
                cb.setAdDuration(adDurationTemp);
                tempEnd = action.getEndTime();
                contentBreaks[i] = cb;
                i++;
            }

        } else if (isC3()) {
            // C3 treats each action as an ad break: contentEnd is its start and adDuration is the
            // ad time before it, so (300,360),(900,990) with trt 1800 give (300,0),(900,60) and a
            // closing (1800,150).
            contentBreaks = new ContentBreakBean[actions.size() + 1];
            int i = 0;
            int adDurationTemp = 0;
            for (Action action : actions) {
                ContentBreakBean cb = new ContentBreakBean();
                cb.setContentEnd(action.getStartTime());
                cb.setAdDuration(adDurationTemp);
                adDurationTemp += action.getEndTime() - action.getStartTime();
                contentBreaks[i] = cb;
                i++;
            }
            ContentBreakBean cb = new ContentBreakBean();
            try {
                // If trt is missing or not an integer, the closing row keeps contentEnd 0 but
                // still gets the total ad time.
                cb.setContentEnd(Integer.parseInt(dataMap.get("trt")));
            } catch (Exception e) {
                // suppress all errors
            }
            cb.setAdDuration(adDurationTemp);
            contentBreaks[i] = cb;
        }
        if (contentBreaks != null) {
            for (int i = 0; i < contentBreaks.length; i++) {
                Log.v("CvpPlayer", "contentBreaks[" + i + "]=" + contentBreaks[i]);
            }
        }
    }

    /**
     * One row: contentEnd is a player second and adDuration the ad seconds played before the
     * content ending there, so their difference is the same point in content-only seconds.
     */
    private class ContentBreakBean {

        private int contentEnd;

        private int adDuration;

        public int getContentEnd() {
            return contentEnd;
        }

        public void setContentEnd(int contentEnd) {
            this.contentEnd = contentEnd;
        }

        public int getAdDuration() {
            return adDuration;
        }

        public void setAdDuration(int adDuration) {
            this.adDuration = adDuration;
        }

        @Override
        public String toString() {
            StringBuffer buffer = new StringBuffer();
            buffer.append("contentEnd=" + contentEnd).append("adDuration=" + adDuration);
            return buffer.toString();
        }
    }

    public Map<String, String> getDataMap() {
        return dataMap;
    }

    public void setDataMap(Map<String, String> dataMap) {
        this.dataMap = dataMap;
    }

    public void addAction(Action action) {
        actions.add(action);
    }

    public String getVideoSrc() {
        return videoSrc;
    }

    public void setVideoSrc(String videoSrc) {
        this.videoSrc = videoSrc;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
        // set contentId when it doesn't exist
        if (dataMap.get("contentId") == null) {
            this.dataMap.put("contentId", videoId);
        }
    }

}
