package com.valdano.android;

import android.os.Build;
import android.text.format.Formatter;
import android.util.Log;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

/**
 * Encapsulate the Player error
 */
public class PlayerError {
    /**
     * The tag for this class is "CVP_CvpPlayer".
     */
    private static String logTag = PlayerConstants.TAG_PREFIX + "CvpPlayer";

    /**
     * ErrorType contains all the error types defined. Each type carries its error code.
     */
    public enum ErrorType {
        /**
         * The three config-missing types below share "PLPChi0004", so getType alone cannot tell
         * them apart.
         */
        PLAYER_APP_CONFIG_XML_ERROR("PLPChi0003"),
        PLAYER_APP_CONFIG_URL_MISSING_ERROR("PLPChi0004"),
        PLAYER_APP_CONFIG_PROFILE_MISSING_ERROR("PLPChi0004"),
        PLAYER_APP_CONFIG_SITE_MISSING_ERROR("PLPChi0004"),

        // Nexplayer load error
        PLAYER_LOAD_ERROR(PlayerConstants.PLAYER_LOAD_ERROR),
        // nexplayer AMR filter error
        PLAYER_LOAD_AMR_ERROR(PlayerConstants.PLAYER_LOAD_AMR_ERROR),

        // Content entry errors
        CONTENT_ENTRY_LOAD_ERROR(PlayerConstants.CONTENT_ENTRY_LOAD_ERROR),

        // Ad Server Errors
        AD_NO_SERVER_CONFIGURED_ERROR("ADRThi4002"), // no ad server configured
        AD_SERVER_LOAD_ERROR("ADLDhi4001"), // load ad server error
        AD_FW_MSG_ERROR("ADRThi4012"), // fw life cycle error, e.g. load , render , call back, etc

        // CC Errors
        CC_IN_XML_NOT_IN_STREAM_CC_ON_ERROR("CTCChi3000"), // cc enabled but CC not on the stream;
        CC_IN_XML_NOT_IN_STREAM_CC_OFF_ERROR("CTCCmd3000"), // cc disabled and CC not on the stream
        CC_IN_STREAM_NOT_IN_XML_ERROR("CTCCmd3001"), // CC on the stream but not in the xml
        CC_TRACK_NOT_IN_STREAM("CTCChi3002"), // cc track is not in the stream

        // Token service
        TOKEN_SERVICE_ERROR("ASTShi0001"),

        // Blackout service
        BLACKOUT_SERVICE_ERROR("ASBOhi0001");

        private String code;

        private ErrorType(String code) {
            this.code = code;
        }

        /**
         * get the type for the error
         *
         * @return the error code
         */
        public String getType() {
            return code;
        }
    }

    /**
     * errorType is required. getType and toString dereference it with no null check.
     */
    private ErrorType errorType;
    private String playerVersion;
    /**
     * Keeps "0x0000" only in constructors that do not take a nexCode. The full constructor stores
     * whatever is passed, including null.
     */
    private String nexCode = "0x0000";
    private String videoId;
    private String videoUrl;
    private String desc;
    private String deviceModel;
    private String ipAddress;
    private String errorCategory;
    /**
     * -1 stays when no status report values are given.
     */
    private int statusReportMsgId = -1;
    private int statusReportMsgParam = -1;

    public static String PLAYER_ERROR_CATEGORY_VIDEOXML_DOWNLOAD = "VIDEOXML_DOWNLOAD";
    public static String PLAYER_ERROR_CATEGORY_VIDEOTOKEN_DOWNLOAD = "VIDEOTOKEN_DOWNLOAD";
    public static String PLAYER_ERROR_CATEGORY_INITIALIZATION = "PLAYER_INITIALIZATION";
    public static String PLAYER_ERROR_CATEGORY_ANDROID_PLAYER = "ANDROID_PLAYER";
    public static String PLAYER_ERROR_CATEGORY_VIEW_PLAYER = "WEBVIEW_PLAYER";
    public static String PLAYER_ERROR_CATEGORY_CLOSED_CAPTION = "CLOSED CAPTION";
    public static String PLAYER_ERROR_CATEGORY_BLACKOUTSERVICE = "BLACKOUT SERVICE";

    /**
     * Constructor
     */
    public PlayerError(ErrorType errorType, String nexCode, String errorCategory, int statusReportMsgId, int statusReportMsgParam, String videoId, String videoUrl, String desc) {
        this.errorType = errorType;
        this.nexCode = nexCode;
        this.errorCategory = errorCategory;
        this.statusReportMsgId = statusReportMsgId;
        this.statusReportMsgParam = statusReportMsgParam;
        this.videoId = videoId;
        this.videoUrl = videoUrl;
        this.desc = desc;
        // Every constructor enumerates network interfaces for the IP address, so building an error
        // does a network lookup.
        initDeviceInfo();
    }

    /**
     * Constructor
     */
    public PlayerError(ErrorType errorType, String errorCategory, String videoId, String videoUrl, String desc) {
        this.errorType = errorType;
        this.errorCategory = errorCategory;
        this.videoId = videoId;
        this.videoUrl = videoUrl;
        this.desc = desc;
        initDeviceInfo();
    }

    /**
     * Constructor that specifies the error's category and description
     */
    public PlayerError(ErrorType errorType, String errorCategory) {
        this.errorType = errorType;
        this.errorCategory = errorCategory;
        // With no separate description the category doubles as desc.
        this.desc = errorCategory;
        initDeviceInfo();
    }

    /**
     * Constructor that includes category and description.
     */
    public PlayerError(ErrorType errorType, String errorCategory, String description) {
        this.errorType = errorType;
        this.errorCategory = errorCategory;
        this.desc = description;
        initDeviceInfo();
    }

    /**
     * Constructor
     */
    public PlayerError(ErrorType errorType) {
        // Sets the same three fields as initDeviceInfo, inline.
        this.errorType = errorType;
        this.deviceModel = Build.MODEL;
        this.ipAddress = localIpAddress();
        this.playerVersion = PlayerConstants.PLAYER_VERSION;
    }

    private void initDeviceInfo() {
        this.deviceModel = Build.MODEL;
        this.ipAddress = localIpAddress();
        this.playerVersion = PlayerConstants.PLAYER_VERSION;
    }

    @Override
    public String toString() {

        StringBuffer buff = new StringBuffer();
        buff.append(getType()).append("|").append(this.playerVersion).append("|").append(this.deviceModel).append("|").append(this.ipAddress).append("|").append(this.nexCode).append("|")
                .append(this.errorCategory).append("|").append(this.statusReportMsgId).append("|").append(this.statusReportMsgParam).append("|").append(this.videoId).append("|")
                .append(this.videoUrl).append("|").append(this.desc);

        return buff.toString();
    }

    /**
     * @return the error code
     */
    public String getType() {
        return errorType.getType();
    }

    /**
     * @return the nexCode
     */
    public String getNexCode() {
        return nexCode;
    }

    public int getStatusReportMsgId() {
        return statusReportMsgId;
    }

    public int getStatusReportMsgParam() {
        return statusReportMsgParam;
    }

    /**
     * @return the VideoId
     */
    public String getVideoId() {
        return videoId;
    }

    /**
     * @return the videoUrl
     */
    public String getVideoUrl() {
        return videoUrl;
    }

    /**
     * @return the desc
     */
    public String getDesc() {
        return desc;
    }

    /**
     * @return the playerVersion
     */
    public String getPlayerVersion() {
        return playerVersion;
    }

    /**
     * @return the errorCategory
     */
    public String getErrorCategory() {
        return errorCategory;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    /**
     * get the local ip address
     *
     * @return
     */
    private static String localIpAddress() {
        // Returns the first non-loopback address in enumeration order, which may be IPv4 or IPv6.
        // Returns null when none is found or a SocketException occurs.
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements();) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements();) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        }
        catch (SocketException e) {
            Log.e(logTag, e.toString());
        }

        return null;
    }
}
