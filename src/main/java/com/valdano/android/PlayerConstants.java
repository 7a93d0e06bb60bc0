/*
 * Gathers shared player constants: ad positions and types, player and screen types, version
 * strings, error codes, log levels, player states, configuration keys and the logcat tag prefix.
 * The codes and the player version are reused by PlayerError, and ConfigLoader sends
 * PLAYER_VERSION and APPLICATION_NAME to Aspen.
 */
package com.valdano.android;

public class PlayerConstants {
    /**
     * Passed to Aspen for initialization, hello and config events.
     */
    public static final String APPLICATION_NAME = "cvp";

    /**
     * The numeric positions pair with the string ad types below, in the same preroll, midroll and
     * postroll order.
     */
    public static final int ADS_POSITION_PREROLL = 10;
    public static final int ADS_POSITION_MIDROLL = 11;
    public static final int ADS_POSITION_POSTROLL = 12;
    public static final String AD_TYPE_PREROLL = "preroll";
    public static final String AD_TYPE_MIDROLL = "midroll";
    public static final String AD_TYPE_POSTROLL = "postroll";

    public enum PlayerType {
        NEXSTREAM,
        PRIMETIME
    };

    public enum ScreenSize {
        xlarge,
        large,
        normal,
        small,
        unknown
    };

    /**
     * PLAYER_VERSION is the value ConfigLoader sends in the hello and PlayerError records on every
     * error.
     */
    public static final String NEXPLAYER_VERSION = "6.24.1.300";
    public static final String PRIMETIME_VERSION = "1.4.1.1114";
    public static final String PLAYER_VERSION = "1.1.1.0";

    /**
     * PlayerError.ErrorType uses these codes for its content-entry and player-load entries.
     */
    public static final String CONTENT_ENTRY_LOAD_ERROR = "CTVAmd2024";
    public static final String PLAYER_LOAD_ERROR = "PLPChi1001";
    public static final String PLAYER_LOAD_AMR_ERROR = "PLPChi1001-AMRC2343";

    // Log levels for CVP Player
    public static final int NEXPLAYER_LOG_NONE = -1;
    /**
     * Levels rise from NEXPLAYER_LOG_NONE at -1 through 4.
     */
    public static final int NEXPLAYER_LOG_STANDARD = 0;
    public static final int NEXPLAYER_LOG_LEVEL_1 = 1;
    public static final int NEXPLAYER_LOG_LEVEL_2 = 2;
    public static final int NEXPLAYER_LOG_LEVEL_3 = 3;
    public static final int NEXPLAYER_LOG_LEVEL_4 = 4;

    /**
     * The states are distinct integers from 0 to 6, with buffering split into separate begin and
     * end states.
     */
    public static final int PLAYER_STATE_NONE = 0;
    public static final int PLAYER_STATE_CLOSED = 1;
    public static final int PLAYER_STATE_STOP = 2;
    public static final int PLAYER_STATE_PLAY = 3;
    public static final int PLAYER_STATE_PAUSE = 4;
    public static final int PLAYER_STATE_BUFFERING_BEGIN = 5;
    public static final int PLAYER_STATE_BUFFERING_END = 6;

    /**
     * These are key names for player configuration entries. PLAYER_CONFIG_DATA_SRC_FILE_SELECTION
     * is the Android-specific file selection key.
     */
    public static final String PLAYER_CONFIG_VIDEO_SRC = "videoSrc";
    public static final String PLAYER_CONFIG_DATA_SRC = "dataSrc";
    public static final String PLAYER_CONFIG_PLUGINS = "plugins";
    public static final String PLAYER_CONFIG_MVPD_ID = "mvpdId";
    public static final String PLAYER_CONFIG_DATA_SRC_FILE_SELECTION = "androidFileSelection";
    public static final String PLAYER_CONFIG_FW_AD_VIDEO_ASSET_ID = "adVideoAssetId";
    public static final String PLAYER_CONFIG_FW_AD_SECTION = "adSection";
    public static final String PLAYER_CONFIG_CC_PREVIEW_COPY = "ccPreviewCopy";
    public static final String PLAYER_CONFIG_MAX_BITRATE = "maxBitrate";

    public static final String PLAY_CONFIG_CONVIVA_TAGS = "playConfigConvivaTags";
    public static final String PLAYER_VIDEO_META_NAME_IS_LIVE = "isLive";

    // TAG to prefix the messages when logging to logcat
    public static final String TAG_PREFIX = "CVP_";
}
