/*
 * Abstract base for a video player that loads a video's metadata, runs FreeWheel ad breaks around
 * it, fetches a playback token and reports each lifecycle step to a client callback and to
 * analytics posters. After the static setAppConfiguration has run, create() picks a subclass.
 * initMedia resets per-video state and uses a cached or downloaded VideoXmlBean, then
 * startPlayback looks up the advertising ID. continueToPlayEvent then chooses between C3 ad
 * windows tracked by monitorMidroll and an ad context whose request, slot and impression listeners
 * drive prerolls, midrolls and postrolls. Content starts through downloadContent, which builds
 * mainVideoUrl directly or after a token callback and hands off to the subclass's playContent.
 * Events queued by putPlayerEvent are drained in order by one posting thread into fireCallback,
 * while static state (configuration, caption settings, metadata cache, advertising ID, display
 * base) is shared by every player instance.
 */
package com.valdano.android.player;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.PowerManager;
import android.provider.Settings.Secure;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.util.SparseArray;
import android.view.SurfaceView;
import android.webkit.URLUtil;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.valdano.android.AppConfigInfo;
import com.valdano.android.ConfigLoader;
import com.valdano.android.PlayerConstants;
import com.valdano.android.PlayerError;
import com.valdano.android.ads.AdDisplaySlot;
import com.valdano.android.analytics.AnalyticEventListener;
import com.valdano.android.analytics.AnalyticEventPoster;
import com.valdano.android.commons.beans.Action;
import com.valdano.android.commons.beans.ClosedCaptionTrack;
import com.valdano.android.commons.beans.VideoXmlBean;
import com.valdano.android.commons.utils.CvpDownloadUtils;
import com.valdano.android.player.closedCaption.Settings;
import com.valdano.android.player.nexstream.Player;
import com.valdano.android.regionalBlackout.BlackoutManager;
import com.valdano.android.utils.NetworkClientCallback;

import java.io.IOException;
import java.lang.ref.SoftReference;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import tv.freewheel.ad.interfaces.IAdContext;
import tv.freewheel.ad.interfaces.IAdManager;
import tv.freewheel.ad.interfaces.IConstants;
import tv.freewheel.ad.interfaces.IEvent;
import tv.freewheel.ad.interfaces.IEventListener;
import tv.freewheel.ad.interfaces.ISlot;

/**
 * Subclasses supply the media engine through the abstract hooks, while this class keeps the ad,
 * metadata, token and event bookkeeping and calls those hooks at fixed points of a video's
 * lifecycle.
 */
public abstract class CvpPlayer {

	/**
	 * Event codes passed to putPlayerEvent and switched on in fireCallback; a code with no case
	 * there is only logged as an error, and -1 is reserved as the posting thread's stop signal.
	 * getState() results are compared against these same codes, as muteVideo does with
	 * PLAYER_ON_BEGIN.
	 */
	public static final int PLAYER_ON_INIT = 1;
	public static final int PLAYER_ON_MEDIA_INIT = 2;
	public static final int PLAYER_ON_BEGIN = 3;
	public static final int PLAYER_ON_PLAY = 4;
	public static final int PLAYER_ON_PAUSED = 5;
	public static final int PLAYER_ON_RESUMED = 6;
	public static final int PLAYER_ON_STOPPED = 7;
	public static final int PLAYER_ON_COMPLETED = 8;
	
	public static final int PLAYER_ON_PLAY_HEAD = 9;
	public static final int PLAYER_ON_AD_STARTED = 10;
	public static final int PLAYER_ON_AD_ENDED = 11;
	
	public static final int PLAYER_ON_MIDROLL_LIST = 12;
	public static final int PLAYER_ON_BUFFERING_BEGIN = 13;
	public static final int PLAYER_ON_BUFFERING_END = 14;
	public static final int PLAYER_ON_CLOSED_CAPTION_DATA = 15;
	public static final int PLAYER_ON_INTERRUPTED = 16;
	
	public static final int PLAYER_ON_AD_PLAY_HEAD = 18;
	public static final int PLAYER_ON_AUDIO_ONLY_BEGIN = 19;
	public static final int PLAYER_ON_AUDIO_ONLY_END = 20;	
	
	public static final int PLAYER_ON_AD_CREATIVE_STARTED = 21;
	public static final int PLAYER_ON_AD_CREATIVE_ENDED = 22;
	
	public static final int PLAYER_ON_BITRATE_INIT = 24;
	public static final int PLAYER_ON_BITRATE_SWITCH_START = 25;
	public static final int PLAYER_ON_BITRATE_SWITCH_STOP = 26;
	
	public static final int PLAYER_ON_ERROR = 100;
		
	/**
	 * Values accepted by setDisplayMode; anything outside 0 to 2 is stored as DISPLAY_MODE_NORMAL.
	 */
	public static final int DISPLAY_MODE_NORMAL = 0;
    public static final int DISPLAY_MODE_FIT = 1;
    public static final int DISPLAY_MODE_FILL = 2;
    
    
    
    public static final String CAPTION_SETTING_FILENAME = ".cvpdb";
    
    /**
     * Reported as width and height in ad analytics by getAspenAdEventData; buildAdEventData then
     * replaces them with the ad slot's own size.
     */
    public int mVideoHeight; 
    public int mVideoWidth; 
    
    public int uVideoHeight; 
    public int uVideoWidth; 
    
    public String videoId;
    public int contentDuration;
    /**
     * Milliseconds, like currentPosition; monitorMidroll compares both in whole seconds and treats
     * passing this value as the end of content. Reset to 0 with contentDuration for each new
     * video.
     */
    public int contentEndPosition;
    /**
     * Null until a cached or downloaded bean is in place; startPlayback does nothing and
     * downloadContent reports an error while it is null.
     */
    public VideoXmlBean videoDataBean;
    /**
     * URL handed to playContent: the bean's source as is when it is a network URL, otherwise
     * prefixed with the configured media source, with a token query appended when an access token
     * was given.
     */
    public String mainVideoUrl;  
    public ClosedCaptionTrack closedCaptionTrack;
    /**
     * Per-video ad context, built in createAdContext and disposed and nulled on each new load and
     * in onDestroy. It stays null for PRIMETIME players, when no ad manager is set or when config
     * disables ads.
     */
    public IAdContext adContext;       
    /**
     * Created during construction, so it posts to the Looper of the constructing thread; slot
     * play() calls go through it. The no-argument Handler constructor throws if that thread has no
     * Looper.
     */
    public Handler mHandler = new Handler();  
    public SurfaceView mSurfaceView;
    /**
     * Content playhead in milliseconds read by monitorMidroll; this class only resets it to 0 on a
     * new load.
     */
    public int currentPosition;
    /**
     * Created on the first non-null listener given to setAnalyticEventListener, so it can stay
     * null and every use is guarded; onDestroy destroys it.
     */
    public AnalyticEventPoster analyticEventPoster;
    /**
     * Created in the constructor and posted to from most fireCallback cases; onDestroy nulls it.
     */
    public AspenEventPoster aspenEventPoster;
    
    /**
     * Read from the ad context in createAdContext and kept after that context is disposed, so the
     * dispose sequences on later loads can still use it.
     */
    protected IConstants adConstants;   
    /**
     * Precedence in createAdContext: adSectionOverride from initMedia's map, then the value given
     * to setAdSection, then the config's section.
     */
    protected String adSection;
    /**
     * Parses the video XML unless androidFileSelectionOverride from initMedia is set.
     */
    protected String androidFileSelection;  
    /**
     * Extra targeting pairs added to each ad request in submitRequestToFW, after the fixed keys.
     */
    protected Map<String, String> adKeyValues;
    /**
     * Keyed by parameter name, so setting the same key again replaces the earlier value and level.
     */
    protected Map<String, AdParameter> adParameters;     
    protected String adSectionOverride;
    protected String androidFileSelectionOverride;   
    /**
     * Ad windows in whole seconds, each covering its start up to but not including its end. C3
     * takes them straight from the bean's actions; C4 takes the gaps between consecutive actions.
     * All four midroll collections here are cleared on each new load.
     */
    protected ArrayList<MidRollAd> midRollAds = new ArrayList<MidRollAd>();
    /**
     * Whole-second midroll position to slot custom ID, filled by prepareMidRoll and used by
     * playMidroll when no slot matches a position directly.
     */
    protected SparseArray<String> midrolls = new SparseArray<String>();  
    /**
     * Seek positions from playerPosToSeek, one per midroll, handed to the listener by
     * onCvpMidrollList.
     */
    protected ArrayList<Integer> midrollsPoints = new ArrayList<Integer>();
    /**
     * Midroll start seconds in slot order; getAspenAdEventData counts the entries before a match
     * to number ad blocks.
     */
    protected ArrayList<Integer> midrollTimePositions = new ArrayList<Integer>();
    /**
     * Preroll slots still to play after the first; slotEndedListener plays them one at a time and
     * clears this when none remain.
     */
    protected Iterator<ISlot> adSlotIter = null;
    /**
     * Hooks called from this class: onRequestContentVideoPauseByFW before a midroll slot plays and
     * onRequestContentVideoResumeByFW after it ends, playContent once mainVideoUrl is final,
     * blinkCaption after each ad start or end is delivered, seekToInternal in milliseconds to skip
     * played ad windows, and stopPlayer when C4 content passes contentEndPosition.
     */
    protected abstract void onRequestContentVideoResumeByFW();
    protected abstract void onRequestContentVideoPauseByFW();    
    protected abstract void playContent();
    protected abstract void blinkCaption() ;   
    /**
     * A PRIMETIME result makes this class skip the ad context and the ad request entirely.
     */
    public abstract PlayerConstants.PlayerType getPlayerType();
    public abstract void pause();  
    public abstract void resume();  
    public abstract boolean canPause() ;
    public abstract int  getDuration() ;
    public abstract int  getCurrentPosition() ;
    public abstract void  seekTo(int pos) ;
    protected abstract void  seekToInternal(int pos) ;
    public abstract boolean  isPlaying() ;
    public abstract void  resize(int wid, int hei) ;
    public abstract void  resizeToOriginal();
    public abstract void resizeToAspectFill();
    public abstract void resizeToAspectFit();
    
    /**
     * Compared against the PLAYER_ON_* codes; muteVideo and unmuteVideo act only while it equals
     * PLAYER_ON_BEGIN.
     */
    public abstract int getState();
    public abstract void stop();    
    protected abstract void stopPlayer();
    public abstract void close();
    /**
     * Builds ad analytics data for an ad event by resolving the event's slot from its custom ID
     * and classing it as preroll (position 0), midroll or postroll (the slot's time position
     * truncated to int). Slot ID, duration, width and height are put after getAspenAdEventData's
     * map is built, so they replace that map's midroll duration and video width and height. A null
     * event gives an empty map, and a slot in none of the three classes gives an empty adType.
     */
    static Map buildAdEventData(CvpPlayer cvpPlayer, int eventCode, IEvent event) {
		String slotCustomId;
		ISlot slot;
		String adType = "";
		int adPosition = 0;
		Map adEventData = new HashMap();
		if (event != null) {
			slotCustomId = (String)event.getData().get(cvpPlayer.adConstants.INFO_KEY_CUSTOM_ID());
			slot = cvpPlayer.adContext.getSlotByCustomId(slotCustomId);
			int timePositionClass = slot.getTimePositionClass();
			if (timePositionClass == cvpPlayer.adConstants.TIME_POSITION_CLASS_PREROLL()) {
				adType = "preroll";			
			} else if (timePositionClass == cvpPlayer.adConstants.TIME_POSITION_CLASS_MIDROLL()) {
				adType = "midroll";						
				adPosition = (int)slot.getTimePosition();
			} else if (timePositionClass == cvpPlayer.adConstants.TIME_POSITION_CLASS_POSTROLL()) {
				adType = "postroll";
				adPosition = (int)slot.getTimePosition();
			}
			adEventData = cvpPlayer.getAspenAdEventData(eventCode, adType, adPosition);
			adEventData.put("slotId", slot.getCustomId());
			adEventData.put("duration", slot.getTotalDuration());
			adEventData.put("width", slot.getWidth());
			adEventData.put("height", slot.getHeight());
		}
		return adEventData;
	}
	/**
	 * Keeps base in a static field shared by all players, so the latest create call decides the
	 * display base that submitRequestToFW registers with the ad context. Any player type other
	 * than NEXSTREAM and PRIMETIME gets null.
	 */
	public static CvpPlayer create(PlayerConstants.PlayerType playType, Activity activity, FrameLayout base) {
		videoDisplayBase = base;
		
		if (playType.equals(PlayerConstants.PlayerType.NEXSTREAM)) {
			return new com.valdano.android.player.nexstream.Player(activity, videoDisplayBase);
		} else if (playType.equals(PlayerConstants.PlayerType.PRIMETIME)) {
			return new com.valdano.android.player.primetime.Player(activity, videoDisplayBase);
		} else {
			return null;
		}
	}	
	private static FrameLayout videoDisplayBase;
	

	protected static final String TAG = "CVP_CvpPlayer";
	
	/**
	 * Set from the device's screen layout in setAppConfiguration; normal until then.
	 */
	private static PlayerConstants.ScreenSize screenSize = PlayerConstants.ScreenSize.normal;
	/**
	 * Written on each load, so with several players it holds the video loaded last.
	 */
	protected static String currentVideoId;  
	/**
	 * Read by submitRequestToFW in three states: null when the lookup failed (no ID keys sent),
	 * empty when ad tracking is limited (optout 1), or an ID (optout 0). Written from background
	 * threads by AdvertisingIdTask and updateAdvertisingId.
	 */
	protected static String advertisingID="";
	
	public static PlayerConstants.ScreenSize getScreenSize() {
		return screenSize;
	}
    
    /**
	 * Cache of VideoXmlBean by video ID
	 */
	protected static HashMap<String, SoftReference<VideoXmlBean>> Cache = new HashMap<String, SoftReference<VideoXmlBean>>();
	/**
	 * Fetched from the first context given to setAppConfiguration and kept; isMuted treats a null
	 * manager as not muted.
	 */
	protected static AudioManager audMgr;
	/**
	 * Holds the CC enabled flag and selected track for every player, so choices carry across
	 * videos and players.
	 */
	protected static Settings captionSetting = null;
		
	private static String analyticsContext;
	/**
	 * Null by default, which leaves createAdContext without ads until setAdManager is called.
	 */
	private static IAdManager adManager = null;
	
	/**
	 * 0 means no override, so both FreeWheel network IDs come from config.
	 */
	private static int adNetworkOverride = 0;
	
	// timeout passed to the Freewheel ad request
	private static final Double AD_REQUEST_TIMEOUT = 10.0;
		
	protected static int logLevel = 0;
	
	static int millisPerSecond = 1000;
	protected static final String FW_PREROLL = "temporal-slot-preroll";
	protected static final String FW_POSTROLL = "temporal-slot-postroll";
	/**
	 * Custom IDs of the temporal slots added in submitRequestToFW; midrolls take their index in
	 * midRollAds, e.g. temporal-slot-midroll-0 for the first window.
	 */
	protected static final String FW_MIDROLL_PREFIX = "temporal-slot-midroll-";
			
	/**
	 * Get current played video's media ID
	 *
	 * @return  current played video's media ID
	 */
	public static String getCurrentVideoId() {
		return currentVideoId;
	}
	
	
	public static String getCurrentAdId(){		
		return advertisingID;
	}
	
	/**
	 * Creates the shared settings on first use; later calls return the same object.
	 */
	public static Settings getCaptionSetting() {
		if(captionSetting == null) {
			captionSetting = new Settings();
		}
		return captionSetting;
	}
	
	/**
	 * Looks up the metadata cache, whose entries are soft references filled only after a parsed
	 * bean with a video source; the garbage collector may clear them under memory pressure.
	 * Returns null for an ID never cached, and get() on the result can still be null after
	 * collection.
	 */
	public static SoftReference<VideoXmlBean> getVideoXmlBean(String videoId){
		return Cache.get(videoId);
	}
	
    /**
     * Initiate Player with propertyName and analyticNode name.  this must be called by client app before any other operation in player.
     *
     * @param appConfig application config such as the context of the called activity, player config context, property name and analytics context.
     */
    public static void setAppConfiguration(AppConfigInfo appConfig) {
    	setAppConfiguration(appConfig, null);
    }
    
    /**
     * Initiate Player with propertyName and analyticNode name.  this must be called by client app before any other operation in player.
     *
     * @param appConfig application config such as the context of the called activity, player config context, property name and analytics context.
     * @param ConfigSrcOverride path to a config json file, if ist's null, then normal Config retrieval process is used.
     */
    public static void setAppConfiguration(AppConfigInfo appConfig, String ConfigSrcOverride) {
    	analyticsContext = appConfig.getAnalyticsContext();
    	setAppConfiguration(appConfig.getApplicationContext(), appConfig.getPlayerConfigContext(), appConfig.getPropertyName(), appConfig.getAnalyticsContext(), ConfigSrcOverride);
    }
    
    /**
     * Initiate Player with propertyName and analyticNode name.  this must be called by client app before any other operation in player.
     *
     * @param context the context of the called activity
     * @param property player config context
     * @param lega_cn brand name
     * @param analyticNode analytic node name
     */
    public static void setAppConfiguration(Context context, String property, String lega_cn, String analyticNode) {
    	analyticsContext = analyticNode;
    	setAppConfiguration(context, property, lega_cn, analyticsContext, null);
    }
    
    /**
     * Initiate Player with propertyName and analyticNode name.  this must be called by client app before any other operation in player.
     *
     * @param context the context of the called activity
     * @param property player config context
     * @param lega_cn brand name
     * @param analyticNode analytic node name
     * @param ConfigSrcOverride path to a config json file, if ist's null, then normal Config retrieval process is used.
     */
    public static void setAppConfiguration(Context context, String property, String lega_cn, String analyticNode, String ConfigSrcOverride) {
        // The audio manager is fetched only once; later calls with another context keep the first
        // one.
        if(audMgr == null) {
            audMgr = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        }
        
    	// Runs only while the shared caption settings are unset: Player.init gets the context
    	// first, and loading the "cvp" settings runs on its own thread so this method returns
    	// without waiting for it.
    	if(captionSetting == null){
    		Player.init(context);    		
    		(new Thread() {
    			@Override
    			public void run() {
    				captionSetting.load("cvp");
    			}
    		}).start();
    	}
    	
    	analyticsContext = analyticNode;
    	// The player constructor throws while ConfigLoader.getAppConfiguration() is false, so this
    	// configuration step must run before any player is built.
    	ConfigLoader.setAppConfiguration(context, property, lega_cn, analyticsContext, ConfigSrcOverride);
    	if (context != null) {
	        int screenLayout = context.getResources().getConfiguration().screenLayout;
		// Only the size bits of the layout are kept: large maps to large, normal and small both
		// map to normal, and every other value, xlarge or undefined, falls to xlarge. A null
		// context skips this and leaves the previous size.
		int sizeBits = screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
		if (sizeBits == Configuration.SCREENLAYOUT_SIZE_LARGE) {
			screenSize = PlayerConstants.ScreenSize.large;
		} else if (sizeBits == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
			screenSize = PlayerConstants.ScreenSize.normal;
		} else if (sizeBits == Configuration.SCREENLAYOUT_SIZE_SMALL) {
			 screenSize = PlayerConstants.ScreenSize.normal;
		} else {
			screenSize = PlayerConstants.ScreenSize.xlarge;
		}
    	}
    	
    	Log.v(TAG, "setAppConfiguration: playerContext=" + property + "|brand=" + lega_cn + "|analyticNode=" + analyticNode + "|screenSize=" + screenSize);
    }
    
    
    /**
     * this must be called before request to play content, this is intended for if client app want to use a dummy adManager to override the Freewheel adManager.
     *
     * @param ad Manager Freewheel's adManager or a custom adManager from client app. If the client app wants to use the actual ads, use the Freewheel adManager.
     */
    public static void setAdManager(IAdManager adManager) {
    	// Static, so the manager is shared by every player; createAdContext reads it on the next
    	// video load, and null turns ad contexts off.
    	Log.v(TAG, "setAdManager|adManager="+adManager);
		CvpPlayer.adManager = adManager;
    }
    
    /**
     * Set Freewheel Ad networkID 
     *
     * @param Freewheel Ad networkID 
     */
    public static void setAdNetworkOverride(int newNetworkId) {
    	// A nonzero value replaces both the site-section network ID and the video network ID on
    	// the next ad context and request; 0 restores the config values.
    	adNetworkOverride = newNetworkId;
    }
	    
    /**
     * Set log level for CvpPlayer.  Valid values are from android.util.Log: ASSERT, DEBUG, ERROR, INFO, VERBOSE, WARN, or -1 to turn off logging.
     *
     * @param level log level for CvpPlayer
     */
    public static void setLogLevel(int level) {
    	// Only -1 through 4 are stored; any other value is ignored and the previous level,
    	// initially 0, stays.
    	if (level >= -1 && level <= 4) {
    		logLevel = level;
    	}
    }
    
	/**
	 * Enable or disable CC
	 *
	 * @param isEnable whether to enable or disable CC
	 */
	
	public void setCaptions(boolean isEnable) {
		// Writes only on a change; the setting is shared, so it applies to every player.
		if(isEnable != getCaptionSetting().isCcEnabled()) {
			getCaptionSetting().setCcEnabled(isEnable);
		}
	}
	
	/**
	 * Is CC enabled
	 *
	 * @return Whether CC is enabled
	 */
	public static boolean isCaptionsEnabled() {
		return getCaptionSetting().isCcEnabled();
	}
	
	public Activity activity;
    
	/**
	 * Throws RuntimeException when ConfigLoader.getAppConfiguration() returns false. Ad key
	 * values, ad parameters and the aspen poster are created per player, while all static state
	 * stays shared.
	 */
	public CvpPlayer(Activity activity) throws RuntimeException{
    	
        if (ConfigLoader.getAppConfiguration() == false) {
            throw new RuntimeException("CvpPlayer configuration isn't set.  Please set CvpPlayer configuration with CvpPlayer.setAppConfiguration(AppConfigInfo) method.");
        }
        this.activity = activity;
        adKeyValues = new HashMap<String, String>();
		adParameters = new HashMap<String, AdParameter>();
		aspenEventPoster = new AspenEventPoster();
	}
	
	/**
     * set display mode for player, or default display mode (fit) will be used
     */
	public void setDisplayMode(int mode) {
		// Example: 5 or -1 is stored as 0, DISPLAY_MODE_NORMAL; the field itself starts at
		// DISPLAY_MODE_FIT.
		this.displayMode = (mode > DISPLAY_MODE_FILL || mode < DISPLAY_MODE_NORMAL) ? DISPLAY_MODE_NORMAL : mode;
	}
	
	/**
     * set Freewheel ad section if the use doesn't want to use the default one from config response
     */
	public void setAdSection(String adSection) {
		// Read by createAdContext, where adSectionOverride wins, and by getAspenAdEventData, which
		// ignores the override.
		this.adSection = adSection;
	}
	
	/**
     * set Freewheel android file selection if the use doesn't want to use the default one from config response
     */
	public void setAndroidFileSelection(String androidFileSelection) {
		// Takes effect on the next XML download; an androidFileSelection override passed to
		// initMedia wins over it.
		this.androidFileSelection = androidFileSelection;
	}
	
	/**
     * this can be used to apply custom targeting values for Freewheel ads
     *
     * @param key custom targeting parameter name
     * @param value value for the custom targeting
     */
	public void setAdKeyValue(String key, String value) {
		// A null key is ignored and a null value deletes the key instead of storing null; changes
		// apply from the next ad request.
		if(key != null) {
			if(value != null) {
				adKeyValues.put(key, value);
			}else {
				adKeyValues.remove(key);
			}
		}
	}
	
	/**
     * use this method to set Ad dispaly slots for companion ads to show up.
     *
     */
	public void setAdDisplaySlots(ArrayList<AdDisplaySlot> adSlots){
		// One companion slot, named companion-slot plus its 0-based index, is registered per list
		// entry when the ad context is built, so the list must be in place before that step.
		this.adDisplaySlots = adSlots;
	}
	
	
	/**
     * this can be used to apply Freewheel ad parameters.
     *
     * @param key Freewheel ad parameter name
     * @param value value for the Freewheel ad parameter
     * @param level Freewheel ad parameter level
     */	
	public void setAdParameter(String key, Object value, int level){
		// Replayed onto each new ad context in createAdContext after the device ID parameter; a
		// null value removes the key.
		if(key != null) {
			if(value != null) {
				adParameters.put(key, new AdParameter(key,value, level));
			}else {
				adParameters.remove(key);
			}
		}
	}
	
	/**
	 * Key, value and level triple stored by setAdParameter and applied unchanged to each new ad
	 * context.
	 */
	private final class AdParameter {
		public String getKey() {
			return key;
		}

		public Object getValue() {
			return value;
		}

		public int getLevel() {
			return level;
		}

		private String key;
		private Object value;
		private int level;
		
		public AdParameter(String key, Object value, int level) {
			super();
			this.key = key;
			this.value = value;
			this.level = level;
		}
		
		@Override
		public String toString() {
			return "key:" + key + "|value:" + value + "|level:" + level; 
		}
	}
	
	/**
	 * Builds the ad context for the current video: disposes any previous one, then creates a new
	 * one only when an ad manager is set, the player is not PRIMETIME and config does not disable
	 * ads. Only the request-complete listener is attached here; submitRequestToFW attaches the
	 * rest. adContext may still be null afterwards, and continueToPlayEvent takes the no-ads path
	 * on that.
	 */
	private void createAdContext(){
		Log.v(TAG, "-------------------entering creatAdContext--------------adManager="+adManager + "|playerType=" + getPlayerType());
		if (adManager != null && (getPlayerType() != PlayerConstants.PlayerType.PRIMETIME)) {		
			// The old context is moved through paused and stopped video and activity states before
			// dispose, the same sequence used on each new load.
			if (adContext != null) {
				Log.v(TAG, "-------------------creatAdContext|disposing ad--------------");
				adContext.setVideoState(adConstants.VIDEO_STATE_PAUSED());
				adContext.setActivityState(adContext.getConstants().ACTIVITY_STATE_PAUSE());
				adContext.setVideoState(adConstants.VIDEO_STATE_STOPPED());	
				adContext.setActivityState(adContext.getConstants().ACTIVITY_STATE_STOP());				
				adContext.dispose();
				adContext = null;
			}			
			if (ConfigLoader.isDisableFW() == false) {
				adContext = adManager.newContext();
			} else {
				Log.v(TAG, "-------------------exiting creatAdContext--------------FW disabled via config");
				return;
			}
			adContext.setActivity(activity);	
			adConstants = adContext.getConstants();
			
			adContext.addEventListener(adConstants.EVENT_REQUEST_COMPLETE(), adRequestListener); 
		
			adContext.setProfile(ConfigLoader.getFwAdPlayerProfile(), null, null, null);
			adContext.setCapability(adConstants.CAPABILITY_CHECK_COMPANION(), adConstants.CAPABILITY_STATUS_OFF());
			adContext.setCapability(adConstants.CAPABILITY_CHECK_TARGETING(), adConstants.CAPABILITY_STATUS_OFF());
			
			// Example: with no initMedia override and no setAdSection call the config section is
			// used; an initMedia override beats both.
			String adSection = adSectionOverride != null? adSectionOverride : this.adSection == null? ConfigLoader.getFwAdSection(): this.adSection;
			int fwAdNetworkId = adNetworkOverride != 0 ? adNetworkOverride : ConfigLoader.getFwAdNetworkId();
			adContext.setSiteSection(adSection, 0, fwAdNetworkId, 0, 0);
			Log.v(TAG, "FwAdSection=" + adSection + "|FwAdNetworkId=" + fwAdNetworkId);
			Log.v(TAG, "getFwAdPlayerProfile=" + ConfigLoader.getFwAdPlayerProfile());
			
			int fwCompanionSlot = 0;	
			// Indexes start at 0 and match the companion-slot names looked up when the request
			// completes.
			for (AdDisplaySlot slot : adDisplaySlots) {
				adContext.addSiteSectionNonTemporalSlot("companion-slot" + fwCompanionSlot, null, 0, 0, null, true, "text/html_doc_lit_mobile", "text/html_doc_lit_mobile");
				fwCompanionSlot++;
			}		
			
			// The device ID parameter value comes from config and is set at override level before
			// any client parameters.
			adContext.setParameter(adConstants.PARAMETER_ANDROID_ID(), ConfigLoader.getFwEnableDeviceId(), adConstants.PARAMETER_LEVEL_OVERRIDE());
			
			if(adParameters.isEmpty() == false) {
				for(String key: adParameters.keySet()){
					AdParameter adParm = adParameters.get(key);
					Log.v(TAG, "setAdParameter - " + adParm.toString()); 
					adContext.setParameter(adParm.getKey(), adParm.getValue(), adParm.getLevel());
				}
			}
		}
	}
	
    /**
     * A non-null file selection clears the other string overrides and maxBitrateOverride, keeps
     * mvpdId and maxBitrate as they were, and loads by ID. A null one falls to the two-argument
     * form, which clears the string overrides, mvpdId and maxBitrate.
     */
    public void initMedia(String videoContentId, String overString, String accessToken) {
    	if (overString != null) {
    		this.androidFileSelectionOverride = overString;
			this.adSectionOverride = null;
			this.adVideoAssetId = null;
			this.dataSrc = null;
			this.videoSrcOverride = null;
			this.maxBitrateOverride = 0;
			Log.v(TAG, "initMedia|videoId="+videoContentId+"|androidFileSelectionOverride="+androidFileSelectionOverride);
			loadVideoId(videoContentId, accessToken);
    	} else {
    		initMedia(videoContentId, accessToken);
    	}
	}
    
	/**
     * Initiate Player with all the config override info, this must be called in order to play videos 
     *
     * @param videoContentId video ID from CMS
     * @param accessToken token used to download the media token before playing content
     * @param overrideParmaMap override values read from the keys "androidFileSelection", "adSection", "adVideoAssetId", "dataSrc", "videoSrc", "mvpdId" and "maxBitrate"
     */
    
    public void initMedia(String videoContentId, String accessToken, Map<String, String> overrideParmaMap) {
        
    	// A key missing from the map sets its field to null, so each call replaces the overrides
    	// instead of merging with the previous ones.
    	if (overrideParmaMap != null) {
        	this.androidFileSelectionOverride = overrideParmaMap.get("androidFileSelection");
			
        	this.adSectionOverride = overrideParmaMap.get("adSection");
        	
        	this.adVideoAssetId = overrideParmaMap.get("adVideoAssetId");
        	this.dataSrc = overrideParmaMap.get("dataSrc");
        	this.videoSrcOverride = overrideParmaMap.get("videoSrc");
        	this.mvpdId = overrideParmaMap.get("mvpdId");
        	// Example: "2000" stores 2000, an absent key stores 0, and an unparsable value such as
        	// "2k" is logged while the previous override stays.
        	String maxBitrateString = overrideParmaMap.get("maxBitrate");
        	if (maxBitrateString != null) {
            	try {
            		this.maxBitrateOverride = Integer.parseInt(maxBitrateString);
            	} catch(NumberFormatException e) {
            		Log.d(TAG,"ERROR parsing Override maxBitrate "+maxBitrateString);
            	}
            } else {
            	this.maxBitrateOverride = 0;
            }
        	Log.d(TAG,"initMedia Override maxBitrate "+this.maxBitrateOverride);
			Log.v(TAG, "initMedia|androidFileSelectionOverride=" + this.androidFileSelectionOverride + "|adSectionOverride=" + this.adSectionOverride);
    		Log.v(TAG, "initMedia|dataSrcOverride=" + this.dataSrc);
			loadVideoId(videoContentId, accessToken);
		} else {
			initMedia(videoContentId, accessToken);
		}
	}
    
    /**
     * Initiate Player with video and token info
     *
     * @param videoContentId video ID from CMS
     * @param accessToken token used to download the media token before playing content
     */
    public void initMedia(String videoContentId,
    		String accessToken) {
        
		// Clearing mvpdId means no _fw_ae key and no mvpd value go out for this video.
		this.androidFileSelectionOverride = null;
		this.adSectionOverride = null;
		this.adVideoAssetId = null;
		this.dataSrc = null;
		this.videoSrcOverride = null;
		this.mvpdId = null;
		this.maxBitrate = 0;
		
		loadVideoId(videoContentId, accessToken);
	}
    
    /**
     * Shared reset for loading by ID: dispose the old ad context, stop and close the subclass
     * player, clear per-video fields, ad state and the midroll collections, then record the new ID
     * and caption track and let playVideo find or fetch the metadata.
     */
    private void loadVideoId(String videoContentId, String accessToken) {
    	if (adContext != null) {
			adContext.setVideoState(adConstants.VIDEO_STATE_PAUSED());
			adContext.setActivityState(adConstants.ACTIVITY_STATE_PAUSE());
			adContext.setVideoState(adConstants.VIDEO_STATE_STOPPED());
			adContext.setActivityState(adConstants.ACTIVITY_STATE_STOP());				
			adContext.dispose();
			adContext = null;
		}
		
		// These subclass calls run before the fields below are reset.
		stop();
		close();
		Log.v(TAG, "initMedia...before creatAdContext()");
 
		this.mainVideoUrl = null;
		this.videoDataBean = null;
		this.currentPosition = 0;
		this.contentDuration = 0;
		this.contentEndPosition = 0;
		this.contentEnded = false;
		
		midRollAds.clear();
		midrolls.clear();
		midrollsPoints.clear();
		midrollTimePositions.clear();
		adBlockId = 0;
		adSlotIter = null;
		this.currentAdSlot = null;
		this.currentAdSlotId = null;
		this.inAds = false;
		this.lastAdBlockPlayed = false;
		this.lastMidrollSecond = 0;
		this.adCreativeCount = 0;	
		this.adTimeSpentPlaying = 0;
		this.newVideo = true;
		
		this.videoId = videoContentId;
		// Static, so getCurrentVideoId reflects this load for every caller.
		CvpPlayer.currentVideoId = videoId;
		this.accessToken = accessToken;		
		// The track comes from the shared caption settings, so a track chosen for an earlier video
		// carries over.
		this.closedCaptionTrack = getCaptionSetting().getCcTrack();
		playVideo(videoId);
	}

	/**
	 * Same override handling as loading by ID, except that maxBitrate is not read from the map.
	 */
	public void initMedia(VideoXmlBean videoDataBean, String accessToken, Map<String, String> overrideParmaMap) {
		if (overrideParmaMap != null) {
			this.androidFileSelectionOverride = overrideParmaMap.get("androidFileSelection");			
			this.adSectionOverride = overrideParmaMap.get("adSection");			
			this.adVideoAssetId = overrideParmaMap.get("adVideoAssetId");			
			this.dataSrc = overrideParmaMap.get("dataSrc");			
			this.videoSrcOverride = overrideParmaMap.get("videoSrc");
			this.mvpdId = overrideParmaMap.get("mvpdId");
			
			loadVideoBean(videoDataBean, accessToken);
		} else {
			initMedia(videoDataBean, accessToken);
		}
	}
	
	public void initMedia(VideoXmlBean videoDataBean, String accessToken) {
        
		this.androidFileSelectionOverride = null;
		this.adSectionOverride = null;
		this.adVideoAssetId = null;
		this.dataSrc = null;
		this.videoSrcOverride = null;
		this.mvpdId = null;
		this.maxBitrate = 0;
				
		loadVideoBean(videoDataBean, accessToken);
	}
	
	/**
	 * Like loadVideoId but takes the given bean: no cache lookup or XML download, and the bean is
	 * not added to the cache. The bean must be non-null because its video ID is read.
	 */
	private void loadVideoBean(VideoXmlBean videoDataBean, String accessToken) {
    	if (adContext != null) {
			adContext.setVideoState(adConstants.VIDEO_STATE_PAUSED());
			adContext.setActivityState(adConstants.ACTIVITY_STATE_PAUSE());
			adContext.setVideoState(adConstants.VIDEO_STATE_STOPPED());
			adContext.setActivityState(adConstants.ACTIVITY_STATE_STOP());				
			adContext.dispose();
			adContext = null;
		}
		
		stop();
		close();
		
		this.mainVideoUrl = null;
		this.videoDataBean = null;
		this.currentPosition = 0;
		this.contentDuration = 0;
		this.contentEndPosition = 0;
		this.contentEnded = false;
		
		midRollAds.clear();
		midrolls.clear();
		midrollsPoints.clear();
		midrollTimePositions.clear();
		adBlockId = 0;
		adSlotIter = null;
		this.inAds = false;
		this.lastAdBlockPlayed = false;
		this.lastMidrollSecond = 0;
		this.adCreativeCount = 0;
		this.adTimeSpentPlaying = 0;
		this.newVideo = true;
		
		this.videoDataBean = videoDataBean;
		this.videoId = videoDataBean.getVideoId();
		CvpPlayer.currentVideoId = videoId;
		this.accessToken = accessToken;		
		this.closedCaptionTrack = getCaptionSetting().getCcTrack();
		
		startPlayback();
	}
	
	public VideoXmlBean getMeta(){
		return videoDataBean;
	}
    /**
     * Companion slot list from setAdDisplaySlots; its size sets how many companion slots
     * createAdContext registers.
     */
    protected ArrayList<AdDisplaySlot> adDisplaySlots = new ArrayList<AdDisplaySlot> ();
    
    protected String accessToken;
    protected boolean isMuted;
    /**
     * Set when C3 content passes contentEndPosition; reset per video.
     */
    protected boolean contentEnded;
    /**
     * True while an ad block is in progress: set by the first impression or by monitorMidroll for
     * C3 windows and the C3 postroll, cleared when a slot ends or a C3 window is left. AD_STARTED
     * and AD_ENDED are tied to these transitions, so a block with several creatives yields one
     * pair.
     */
    protected boolean inAds = false;
    protected boolean newVideo = false;
    /**
     * Set at the end of onDestroy; fireCallback then drops the listener after a stop or interrupt
     * notice.
     */
    private boolean destroyed;
    private PowerManager.WakeLock wakeLock;
    private Thread eventPostingThread;
    /**
     * Unbounded FIFO between putPlayerEvent and the single posting thread.
     */
    private BlockingQueue<PlayerEvent > eventQueue = new LinkedBlockingQueue<PlayerEvent>();
    
    protected boolean isOnSaveInstanceStatePaused = false;
    public int ccTimerCount = 0;    
    public boolean noCcDataWarningSent = false;
    public boolean ccExistInStream = false;
    /**
     * Block number of the midroll in progress, saved by getAspenAdEventData so the matching
     * AD_ENDED and ad playheads report the same block.
     */
    protected int adBlockId = 0;   
    /**
     * Reset to 0 on AD_STARTED and raised on each creative start, giving adImpressionId 1, 2, 3
     * within a block.
     */
    protected int adCreativeCount = 0;
    /**
     * Ad ticks counted about once a second by updateAdPlayhead, or by monitorMidroll inside C3
     * windows; reset when a slot starts and per video.
     */
    protected int adTimeSpentPlaying = 0;
    /**
     * Set by a preroll AD_STARTED; shifts midroll and postroll block numbers up by one.
     */
    protected boolean prerollExist = false;
    public int displayMode = DISPLAY_MODE_FIT;
    
    /**
     * Register a callback to be invoked when certain events of the CvpPlayer happen
     * 
     * @param playerCallbackListener the callback that will be run
     */
    public void setPlayerListener(CvpPlayerCallback playerCallbackListener) {
    	// The posting thread starts once, with the first non-null listener; a later null listener
    	// leaves it waiting, and putPlayerEvent drops events while no listener is set.
    	if (playerCallbackListener != null && eventPostingThread == null) {
    		eventPostingThread = new Thread(eventPostingRunnable);
    		eventPostingThread.setName("PlayerEventPostingThread");
    		eventPostingThread.start();
    	}
        this.playerCallbackListner = playerCallbackListener;
        
    }
    
    public void setAnalyticEventListener(AnalyticEventListener analyticEventListener) {
    	// The poster is created on the first non-null listener and kept; a later null just sets a
    	// null listener on it.
    	if (analyticEventListener != null && analyticEventPoster == null) {
    		analyticEventPoster = new AnalyticEventPoster();
    	}
    	if (analyticEventPoster != null) {
    		analyticEventPoster.setEventListener(analyticEventListener);
    	}
    }
    
    protected CvpPlayerCallback playerCallbackListner;
        
    /**
	 * Check if volume is mute
	 *
	 * @return Whether volume is mute
	 */
	public boolean isMuted(){
		// Muted means the music stream volume reads 0; without an audio manager it reports false.
		return audMgr == null? false : audMgr.getStreamVolume(AudioManager.STREAM_MUSIC) == 0 ? true : false;
	}
	
	 /**
     * initialize player configuration
     */
    public void initPlayer() {
    	Log.v(TAG, "--------------------------download configs------------------");
    
    	// Starts a config refresh for the analytics context given to setAppConfiguration; the
    	// completion callback is empty, so nothing waits for the refresh.
    	ConfigLoader.updateConfig(
    			new ConfigLoader.DownloadCompleteListener() {
					
					@Override
					public void onDownloadComplete() {
					}
				}, 
				analyticsContext
				);
    }
    
    public void muteVideo() {
		// Acts only in the PLAYER_ON_BEGIN state and only when the volume is above 0; it mutes the
		// whole music stream, not just this player.
		if(getState() == PLAYER_ON_BEGIN && audMgr.getStreamVolume(AudioManager.STREAM_MUSIC)>0) {
			audMgr.setStreamMute(AudioManager.STREAM_MUSIC, true);
			isMuted = true;
		}
	}
	public void unmuteVideo() {
		// Mirror of muteVideo: only in PLAYER_ON_BEGIN and only when the stream volume reads 0.
		if(getState() == PLAYER_ON_BEGIN && audMgr.getStreamVolume(AudioManager.STREAM_MUSIC) == 0) {
			audMgr.setStreamMute(AudioManager.STREAM_MUSIC,  false);
			isMuted = false;
		}
	}

	/**
     * Set the closed caption track to use if available
     * 
     * @param captionTrack  the ClosedCaptionTrack object to use
     * 
     */
    public void setClosedCaptionTrack(ClosedCaptionTrack captionTrack) {
    	// Also stores the track in the shared caption settings, so the next loaded video starts
    	// with it.
    	this.closedCaptionTrack = captionTrack;
    	getCaptionSetting().setCcTrack(closedCaptionTrack);
    }
    /**
     * Get current closed caption track
     *  
     * @return ClosedCaptionTrack  the ClosedCaptionTrack object
     */
    public ClosedCaptionTrack getClosedCaptionTrack() {
    	return this.closedCaptionTrack;
    }
    
    public void onStart() {
    	// Requests lasting focus on the music stream; audioFocusOn records the grant so onResume
    	// does not ask again and onStop and onDestroy know to abandon it.
    	if (audMgr.requestAudioFocus(afChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            Log.d(TAG, "onStart|requestAudioFocus|AudioManager.AUDIOFOCUS_REQUEST_GRANTED");
            audioFocusOn = true;
        }
    }

    public void onResume() {
    	// Refreshes the advertising ID in the background when config enables it, then resumes the
    	// ad context's activity while its video state stays paused.
    	updateAdvertisingId();
    	if (!audioFocusOn && audMgr.requestAudioFocus(afChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
    		Log.v(TAG, "onResume|requestAudioFocus|AudioManager.AUDIOFOCUS_REQUEST_GRANTED");
    		audioFocusOn = true;
    	}
    	if (adContext != null) {
			adContext.setVideoState(adConstants.VIDEO_STATE_PAUSED());
			adContext.setActivityState(adConstants.ACTIVITY_STATE_RESUME());
		}	
    }
    
    /**
     * Looks up the advertising ID on a background thread, then on the UI thread decides how
     * playback goes on: a PRIMETIME video whose validatorType is exactly "0" is handed to the
     * blackout manager, and any other video turns blackout handling off and goes to
     * continueToPlayEvent.
     */
    private final class AdvertisingIdTask extends AsyncTask<Void, Void, Void> {

    	private CvpPlayer player = CvpPlayer.this;
    	protected Void doInBackground(Void... unused) {
    		return (fetchAdvertisingId());
    	}
    	protected void onPostExecute(Void unused){
    		
    		String validatorTypeData = player.videoDataBean.getData("validatorType");    			
			// matches is a full regular-expression match, so only the exact string "0" qualifies;
			// "00" or " 0" does not.
			if(player.getPlayerType() == PlayerConstants.PlayerType.PRIMETIME &&  (validatorTypeData != null && validatorTypeData.matches("0"))){				
				BlackoutManager blackoutManager = BlackoutManager.getBlackoutManager(player.activity.getApplicationContext());
				blackoutManager.updateServiceUrl(ConfigLoader.getServiceUrl());
				blackoutManager.updateShouldManageBlackout(true);
				// continueToPlayEvent is not called in this branch.
				blackoutManager.kickoffBlackoutManager(player.videoDataBean, player.activity.getApplicationContext());
				
			}else {	
				BlackoutManager blackoutManager = BlackoutManager.getBlackoutManager(player.activity.getApplicationContext());
				blackoutManager.updateShouldManageBlackout(false);
				player.continueToPlayEvent();
			}
		}
    	/**
    	 * Stores the ID when ad tracking is allowed, an empty string when it is limited, the
    	 * device's ANDROID_ID when Play services throws an IOException or a repairable error, and
    	 * null for any other exception.
    	 */
    	private Void fetchAdvertisingId() {
    		final Context context = player.activity.getApplicationContext();
    		
    		try {
				@SuppressWarnings("deprecation")
				final AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(context);    				
				if (!info.isLimitAdTrackingEnabled()) {
					advertisingID = info.getId();
				} else {
					advertisingID = "";
				}
			} catch (IOException | GooglePlayServicesRepairableException e) {
				advertisingID = Secure.getString(context.getContentResolver(), Secure.ANDROID_ID);
			} catch (Exception e) {
				advertisingID=null;
			}
			return null;
    	}
    }
    public void onSaveInstanceState() {
    	
    }
    
    /**
     * Reports paused video and activity states to the ad context.
     */
    public void onPause() {
    	if (adContext != null) {
			adContext.setVideoState(adConstants.VIDEO_STATE_PAUSED());
			adContext.setActivityState(adConstants.ACTIVITY_STATE_PAUSE());
		}
    }
    
    
    /**
     * Abandons focus only if it is held, then moves the ad context's activity to stop and blocks
     * the calling thread for 200 ms.
     */
    public void onStop() {
    	if (audioFocusOn && audMgr.abandonAudioFocus(afChangeListener) ==  AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
    		Log.d(TAG, "onStop|abandonAudioFocus|AudioManager.AUDIOFOCUS_REQUEST_GRANTED");
            audioFocusOn = false;
        }
    	
    	if (adContext != null) {		
    		adContext.setActivityState(adConstants.ACTIVITY_STATE_STOP());
			try {
				Thread.sleep(200);
			} catch (InterruptedException ignore) {
			}
			Log.v(TAG, "------------------adContext.stopped-------");
		}
	}

	/**
	 * Teardown order: cancel the ad playhead timer, give up audio focus, dispose the ad context,
	 * clear ad state, stop the posting thread, then drop the listener and posters.
	 */
	public void onDestroy() {
        if (adTimer != null) {
        	adTimer.cancel();
        	adTimer = null;
        }
		if (audioFocusOn) {
			Log.v(TAG, "onDestroy|abandonAudioFocus");
            audMgr.abandonAudioFocus(afChangeListener);
        }
		
		
		// let adContext to do nothing anymore
		if (adContext != null) {
			adContext.setVideoState(adConstants.VIDEO_STATE_STOPPED());			
			adContext.dispose();
			adContext = null;
		}
		
		// stop Ad
		inAds = false;
		currentAdSlot = null;
		currentAdSlotId = null;
		
		if (eventPostingThread != null && eventPostingThread.isAlive() == true) {
			// The -1 event lands behind any pending events, so those are still delivered first;
			// the loop below polls every 100 ms until the posting thread clears eventPostingThread
			// on exit.
			eventQueue.add(new PlayerEvent(-1, null));
			
			while (eventPostingThread != null) {
				Log.d(TAG, "wait for PlayerEventThread to exit");
				try {
					Thread.sleep(100);
				} catch (InterruptedException ignore) {
					
				}
			}
		}
		// Nulled only after the posting thread has exited, so queued callbacks still found a
		// listener.
		playerCallbackListner = null;
		aspenEventPoster = null;
		if (analyticEventPoster != null) {
			analyticEventPoster.destroy();
			analyticEventPoster = null;
		}
		destroyed = true;
	}

	/**
	 * loadVideoId has just cleared videoDataBean, so it stays null unless the cache still holds a
	 * live bean; a miss downloads the XML from dataSrc, null unless overridden, and continues in
	 * videoXmlCallback.
	 */
	protected void playVideo(String videoId) {
		SoftReference<VideoXmlBean> videoXmlBeanReference = Cache.get(videoId);
		if (videoXmlBeanReference != null && videoXmlBeanReference.get() != null) {
			this.videoDataBean = videoXmlBeanReference
					.get();

		}

		if (videoDataBean == null) {
			Log.v(TAG, "playVideo|----------------------DO NOT have the videoXmlBean-------------------");			
			CvpDownloadUtils.downloadContentXml(this.dataSrc, videoId, videoXmlCallback);
		} else {
			Log.v(TAG, "playVideo|----------------------have the videoXmlBean-------------------" + videoDataBean);
			startPlayback();
		}
	}
	/**
	 * Parses with the override file selection when one was given, else the value from
	 * setAndroidFileSelection. A missing bean or video source becomes a PLAYER_ON_ERROR event and
	 * nothing is cached; on success the bean is tagged with the requested ID, playback starts and
	 * then the bean goes into the cache.
	 */
	private NetworkClientCallback videoXmlCallback = new NetworkClientCallback() {		
		@Override
		public void onSuccess(String response) {
			String fileSelection = androidFileSelectionOverride == null ? androidFileSelection
					: androidFileSelectionOverride;

			videoDataBean = CvpDownloadUtils.parseVideoXml(response, fileSelection);			
			Log.v(TAG, "------------DownloadVideoDataTask|videoDataBean=" + videoDataBean);
			if (videoDataBean == null || videoDataBean.getVideoSrc() == null) {
				putPlayerEvent(PLAYER_ON_ERROR, obtainErrorMessage(
						new PlayerError(PlayerError.ErrorType.PLAYER_LOAD_ERROR , PlayerError.PLAYER_ERROR_CATEGORY_VIDEOXML_DOWNLOAD,videoId,mainVideoUrl,"Null videoDataBean"),
						    "Null videoDataBean"));
				return; 
			}
			videoDataBean.setVideoId(videoId);
			startPlayback();
			Cache.put(videoId,new SoftReference<VideoXmlBean>(videoDataBean));
		}

		@Override
		public void onFailure(Throwable e, String response) {
			Log.v(TAG, "----------------------videoDataDownloadCallbackHandler|failed",e);
			putPlayerEvent(PLAYER_ON_ERROR, obtainErrorMessage(
					new PlayerError(PlayerError.ErrorType.PLAYER_LOAD_ERROR , PlayerError.PLAYER_ERROR_CATEGORY_VIDEOXML_DOWNLOAD,videoId,mainVideoUrl,"video xml download failed|"+e.toString()),
					    "video xml download failed|"+e.toString()));			
		}
	};
	
	/**
	 * Starts the advertising-ID task from the UI thread, where AsyncTask must be started; from
	 * Honeycomb on it runs on the shared thread pool instead of the default serial executor. Does
	 * nothing when there is no bean.
	 */
	private void startPlayback() {
		if (videoDataBean != null) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				activity.runOnUiThread(new Runnable() {
					public void run() {
						new AdvertisingIdTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
					}
				});
			} else {
				activity.runOnUiThread(new Runnable() {
					public void run() {
						new AdvertisingIdTask().execute();
					}
				});
			}
		}
	}
	
	
	/**
	 * Runs once the advertising ID is known. Emits media init, plus caption data when the bean has
	 * tracks, feeds the bean to analytics, reads maxBitrate from config, then picks a path: C3
	 * builds windows and goes straight to content; otherwise an ad context is built and, if one
	 * exists, an ad request is submitted, with content following from the ad listeners.
	 */
	protected void continueToPlayEvent() {
		putPlayerEvent(PLAYER_ON_MEDIA_INIT, null);      
        if(videoDataBean.getClosedCaptionTracks().size()>0){
        	putPlayerEvent(PLAYER_ON_CLOSED_CAPTION_DATA, null);
        }
        if (analyticEventPoster != null) {
        	analyticEventPoster.putVideoData(videoDataBean.getDataMap());
		}
        
        // Example: a config value "1500" sets maxBitrate 1500, while an unparsable value is logged
        // and maxBitrate keeps its current value.
        if(ConfigLoader.getMaxBitrate() != null) {
		    String maxValue = ConfigLoader.getMaxBitrate();
		    if (maxValue != null) {
		    	try {
		    		maxBitrate = Integer.parseInt(maxValue);
		    	} catch(NumberFormatException e) {
		    		Log.d(TAG,"ERROR parsing maxBitrate "+maxValue);
		    	}
		    } else {
		    	maxBitrate = 0;
		    }
        }
		
        if(videoDataBean.isC3()) {
							
			// Each C3 action is itself a window, e.g. an action from 600 to 660 becomes window 600
			// up to 660.
			for (Action actionData : videoDataBean.getActions()) {
				midRollAds.add(new MidRollAd(actionData.getStartTime(), actionData.getEndTime()));
			}			
			prepareMidRollForC3();
			
			downloadContent();
		} else {
			createAdContext();
			
			// C4 windows are the gaps between actions: actions 0–600, 660–1200 and 1260–1800 give
			// windows 600–660 and 1200–1260; fewer than two actions give none.
			if(videoDataBean.isC4()){					
				 List<Action> actions = videoDataBean.getActions();
				 if(actions.size() > 1){
					 int startTime = actions.get(0).getEndTime();	
					 for(int idx = 1; idx < actions.size(); idx++){
						midRollAds.add(new MidRollAd(startTime, actions.get(idx).getStartTime()));	
						startTime = actions.get(idx).getEndTime();
					 }
				 }
				 Log.v(TAG, "midRollAds.size()==" + midRollAds.size());
			 } 
			if (adContext != null) {
				// A false result, such as when there is no bean, skips ads and starts content
				// directly.
				boolean result = submitRequestToFW();
				if (!result) {
					downloadContent();
				}
			} else {
				// No ad context: the URL is built and BEGIN emitted here, because no request
				// listener will do it.
				if (URLUtil.isNetworkUrl(videoDataBean.getVideoSrc())) {
					mainVideoUrl = videoDataBean.getVideoSrc();
				} else {
					mainVideoUrl = ConfigLoader.getMediaSrc()
							+ videoDataBean.getVideoSrc();
				}
				putPlayerEvent(PLAYER_ON_BEGIN, null);
				downloadContent();
			}
		}
	}
	
	/**
	 * Builds a PLAYER_LOAD_AMR_ERROR for the current video and URL with the given subtype and
	 * message.
	 */
	public PlayerError getAmrPlayerError(String errorSubType, String errorMsg) {
		return new PlayerError(PlayerError.ErrorType.PLAYER_LOAD_AMR_ERROR, errorSubType, videoId, mainVideoUrl, errorMsg);			
	}
	
	/**
	 * @return returns true if the request was submitted, otherwise false
	 */
	protected boolean submitRequestToFW() {
		// Fills and submits the ad request for the current video: attaches impression and slot
		// listeners, resolves the ad video ID and duration, picks network IDs, adds preroll, C4
		// midroll and postroll slots plus targeting keys, then submits with AD_REQUEST_TIMEOUT.
		// adRequestListener continues when the request completes; a PRIMETIME player returns false
		// before any of this.
		int channelId=0;
		if(getPlayerType() == PlayerConstants.PlayerType.PRIMETIME) {
			Log.v(TAG, "PT player ---- returing submitRequestToFW");
			return false;
		}
		
		Log.v(TAG, "entering-------------------submitRequestToFW");
		String fwVideoId = "";
		double trt = 0;
		
		adContext
		.addEventListener(adConstants.EVENT_AD_IMPRESSION(), impressionListener);
		adContext
		.addEventListener(adConstants.EVENT_AD_IMPRESSION_END(), impressionEndedListener);
		adContext.addEventListener(adConstants.EVENT_SLOT_ENDED(), slotEndedListener);
		adContext.addEventListener(adConstants.EVENT_SLOT_STARTED(), slotStartedListener);

		if (videoDataBean != null) {
			// An ID already on the bean wins. Otherwise the asset ID template comes from
			// initMedia's adVideoAssetId or config, and the resolved ID is saved on the bean,
			// which the cache holds by reference, so later loads of the same cached bean reuse it.
			if (videoDataBean.getFreewheelId() != null) {
				fwVideoId = videoDataBean.getFreewheelId();
				Log.v(TAG, "videoDataBean.getFreewheelId=" + fwVideoId);
			} else {
				String fwVideoIdStr = this.adVideoAssetId == null ? ConfigLoader
						.getFwAdVideoAssetId() : this.adVideoAssetId;
				String fwVideoIdFromVideoXml = "";
				// Example: "pre${video.show}post" splits into prefix "pre", "${video.show" and
				// suffix "post"; stripping gives "video.show", dropping text through the first
				// period gives "show", and the bean's show value is wrapped as "pre" + value +
				// "post". A closing brace at the end leaves the suffix empty and is removed by the
				// stripping, and a name with no period is used whole.
				if (fwVideoIdStr.indexOf("${") >= 0
						&& fwVideoIdStr.indexOf("}") > 0) {

					int startIdx = fwVideoIdStr.indexOf("${");
					String prefix = "";
					if (startIdx > 0) {
						prefix = fwVideoIdStr.substring(0, startIdx);
						fwVideoIdStr = fwVideoIdStr.substring(startIdx);
						startIdx = 0;
					}
					int endIdx = fwVideoIdStr.indexOf("}");
					String suffix = "";
					if (endIdx >= 0 && endIdx < fwVideoIdStr.length() - 1) {
						suffix = fwVideoIdStr.substring(endIdx + 1);
						fwVideoIdStr = fwVideoIdStr.substring(startIdx, endIdx);
						
					}

					String videoXmlName = fwVideoIdStr.replaceAll("\\$\\{", "")
							.replaceAll("\\}", "");
					int periodIdx = videoXmlName.indexOf('.');
					videoXmlName = videoXmlName.substring(periodIdx + 1);
					try {
						fwVideoIdFromVideoXml = videoDataBean
								.getData(videoXmlName);
						fwVideoId = prefix + fwVideoIdFromVideoXml + suffix;
						try {
							videoDataBean.setFreewheelId(fwVideoId);
						} catch (Exception e) {
						}
					} catch (Exception e) {
						// getData threw, so the ID ends up as the still-empty lookup result.
						fwVideoId = fwVideoIdFromVideoXml;
					}
				} else {
					// Without a placeholder the template is used literally as the ID.
					fwVideoId = fwVideoIdStr;
					videoDataBean.setFreewheelId(fwVideoId);
				}
				Log.v(TAG, "---------------------------fwVideoId=" + fwVideoId);
			}
			// The bean's total running time becomes both the asset duration and the postroll's
			// time position.
			trt = videoDataBean.getTrt();
		} else {
			fwVideoId = "";
			trt = 0;
		}

		// A nonzero adNetworkOverride replaces both the asset network ID and the video player
		// network ID.
		int fwNetworkId = adNetworkOverride != 0 ? adNetworkOverride : ConfigLoader.getFwAdNetworkId();
		int fallbackId = ConfigLoader.getFwSensitiveFallbackId();				
		int fwVideoNetworkId;
		if (adNetworkOverride != 0) {
			fwVideoNetworkId = adNetworkOverride;
		}
		else
		{
			fwVideoNetworkId = ConfigLoader.getFwAdVideoNetworkId();
		}
		
		Log.v(TAG, "fwVideoId=" + fwVideoId + "|networkId=" + fwNetworkId + "|fallbackId=" + fallbackId + "|videoNetworkId=" 
		        + fwVideoNetworkId);
	
		adContext.setVideoPlayer(fwVideoNetworkId);		
		// A fresh random value from 0 up to Integer.MAX_VALUE is passed on each request, with
		// channel 0 and the config's sensitive fallback ID.
		adContext.setVideoAsset(fwVideoId,trt, null,  true, (int) (Math.random() * Integer.MAX_VALUE), fwNetworkId, channelId, fallbackId);

		Log.v(TAG, "adding temporal-slot-preroll");

		// Preroll sits at time 0; for C4 videos a midroll slot goes at each window start, named by
		// index, so the window 600–660 gets temporal-slot-midroll-0 at 600.
		adContext.addTemporalSlot(FW_PREROLL, adConstants.ADUNIT_PREROLL(), 0, null, 0, 0, null, null, 0);
		if(videoDataBean != null) {
			 if(videoDataBean.isC4()){
				Log.v(TAG, "----C4 video|midrollAdsSize ="+midRollAds.size());
				 for(int idx = 0; idx < midRollAds.size(); idx++){
					 adContext.addTemporalSlot(FW_MIDROLL_PREFIX + idx, adConstants.ADUNIT_MIDROLL(), midRollAds.get(idx).startTime, null, 0, 0, null, null, 0);	 
				 }
			 }
		} 
		
		// _fw_ar is "1" when the video carries an auth token type, else "0"; _fw_ae is sent only
		// when an mvpdId hash exists; client key values follow.
		adContext.addKeyValue("_fw_ar", getFWar());
		String fwAe = getFWae();
		if(fwAe != null) {
			adContext.addKeyValue("_fw_ae", fwAe);
		}
		if(adKeyValues.isEmpty() == false) {
			for(String key: adKeyValues.keySet()){
				adContext.addKeyValue(key, adKeyValues.get(key));
			}
		}
		adContext.addTemporalSlot(FW_POSTROLL, adConstants.ADUNIT_POSTROLL(), trt, null, 0, 0, null, null, 0);
		Log.v(TAG, "adding temporal-slot-postroll");
		adContext.registerVideoDisplayBase(videoDisplayBase);
		// Without a bean the slots are added but nothing is submitted and false is returned, so
		// content starts directly.
		if (videoDataBean == null) {
			return false;
		}

		// No ID keys when the lookup failed; the empty ID stored under limited ad tracking gives
		// optout "1", any other ID "0".
		if(advertisingID != null) {
			adContext.addKeyValue("_fw_did_google_advertising_id", advertisingID);
			if(advertisingID == "") {
				adContext.addKeyValue("optout", "1");
			} else {
				adContext.addKeyValue("optout", "0");
			}
		}
		adContext.addKeyValue("osgrouping", "ANDROID");
		// When config's isOcrOn flag is set, platform, the app ID if present and a device group
		// from getTabletDevice are added: tablet gives TAB, phone gives PHN and anything else PMP.
		if(ConfigLoader.isOcrOn()){
			adContext.addKeyValue("platform", "MBL");
			String appId = ConfigLoader.getAppId();						
			if(appId != null){
				adContext.addKeyValue("_fw_nielsen_app_id", appId);
			}
			
			String tabletDevice = getTabletDevice();
			if(tabletDevice.equalsIgnoreCase("tablet")) {
	        	adContext.addKeyValue("devicegrouping", "TAB");
	        } else if(tabletDevice.equalsIgnoreCase("phone")) {
	        	adContext.addKeyValue("devicegrouping", "PHN");
	        } else {
	        	adContext.addKeyValue("devicegrouping", "PMP");
	        }
			
		}	
		adContext.submitRequest(AD_REQUEST_TIMEOUT);
		Log.v(TAG, "exiting-------------------submitRequestToFW");
		return true;
	}
	
	/**
	 * A large or xlarge screen layout counts as a tablet; otherwise any radio type other than
	 * PHONE_TYPE_NONE counts as a phone, and the rest are reported as player.
	 */
	protected String getTabletDevice(){
		 boolean isLarge = (activity.getApplicationContext().getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE;
	     boolean isXLarge = (activity.getApplicationContext().getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE;
	     boolean isTablet;
	     isTablet = isLarge || isXLarge; 
	     String device;
	     if(isTablet == true) {
	    	 device =  "tablet";
	     } else if(((TelephonyManager) activity.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE)).getPhoneType() != TelephonyManager.PHONE_TYPE_NONE) {
	    	 device =  "phone";
	     } else {
	    	 device =  "player";
	     }
	     return device;
	}
	
	
	/**
	 * Returns the lowercase hex MD5 of mvpdId lowercased in the US locale, or null when there is
	 * no mvpdId or the digest fails. Each byte becomes two digits; the padding keeps a byte such
	 * as 0x0a as "0a" rather than "a", so the 16-byte digest always gives 32 characters.
	 */
	protected String getFWae() {
		Log.v(TAG, "-----------------mvpdId===" + mvpdId);
		if (mvpdId != null) {
			try {				
				MessageDigest md = MessageDigest.getInstance("MD5");
				md.update(mvpdId.toLowerCase(Locale.US).getBytes());
				byte[] digest = md.digest();
				StringBuffer hexString = new StringBuffer();
				for (int i=0; i<digest.length; i++) {
					String hex = Integer.toHexString(0xFF & digest[i]);
					if (hex.length() == 1) {
						hexString.append('0');
					}
					hexString.append(hex);
				}
				return hexString.toString();
			} catch (Exception e) {
				Log.e(TAG, "no MD5", e);
			}
		}
		return null;
	}
	
	/**
	 * Example: authTokenType "abc" gives "1", while a missing, empty or all-blank value such as "
	 * " gives "0".
	 */
	protected String getFWar() {
		String userAuth = null;
		if (videoDataBean != null) {
			userAuth = videoDataBean.getData("authTokenType");
		}
		return (userAuth != null && !userAuth.trim().equals("")) ? "1" : "0";
	}

	/**
	 * Builds the shared ad analytics fields and the ad block number. Preroll is block 0 and sets
	 * prerollExist on start; midroll numbering is traced below; postroll is the midroll window
	 * count plus one when a preroll played. Width and height come from the content video's size.
	 */
	protected Map<String, Object> getAspenAdEventData(int adEvent, String adType, int adPosition) {
		Map<String, Object> data = new HashMap<String, Object>();
		data.put("adSection", adSection == null ?  ConfigLoader.getFwAdSection() : adSection);		
		data.put("adType", adType);		
		
		if(adType.equals("preroll")) {
			if (adEvent == PLAYER_ON_AD_STARTED) {
				data.put("adBlockId",Integer.toString(0));				
				prerollExist = true;
			} else if (adEvent == PLAYER_ON_AD_ENDED) {
				data.put("adBlockId",Integer.toString(0));
			}
		} else if(adType.equals("midroll")) {
			if (adEvent == PLAYER_ON_AD_STARTED) {	
				// Example: positions [300, 900], a preroll and adPosition 900 give 1, then 2 after
				// passing 300, stopping at the match with block 2. A position not in the list ends
				// at the offset plus the list size.
				int adBlockId = prerollExist ? 1 : 0;
				Iterator<Integer> iterator = midrollTimePositions.iterator();
				while (iterator.hasNext()) {
					int time = iterator.next();
					if (time == adPosition) {
						break;
					}
					adBlockId++;
				}
				
				Iterator<MidRollAd> iter = midRollAds.iterator();
				while (iter.hasNext()) {
					MidRollAd midroll = iter.next();
					if(midroll.getStartTime2() == adPosition){						
						// Window span in seconds, e.g. the window 600–660 gives "60".
						data.put("duration", Integer.toString(midroll.endTime - midroll.startTime)); 
						break;
					}
				}				
				data.put("adBlockId", Integer.toString(adBlockId));
				this.adBlockId = adBlockId;
			} else if(adEvent == PLAYER_ON_AD_ENDED){				
				// The end reuses the number saved at start, because a C3 end is reported at the
				// first second after the window.
				data.put("adBlockId", Integer.toString(this.adBlockId));
			}
		}else if(adType.equals("postroll")) {			
			if (prerollExist) {
				// Example: two midroll windows give postroll block 3 with a preroll and 2 without.
				data.put("adBlockId", Integer.toString(midRollAds.size() + 1));
			} else {
				data.put("adBlockId", Integer.toString( midRollAds.size()));
			}
		}
		data.put("width", Integer.toString(mVideoWidth));       
		data.put("height", Integer.toString(mVideoHeight));       
		return data;
	}
	
	/**
	 * One ad window in whole seconds that holds its start but not its end, e.g. 300–360 holds 359
	 * but not 360. Once marked done it stays done until midRollAds is cleared for the next video.
	 */
	protected final class MidRollAd {
		private boolean done;
		public boolean isDone() {
			return this.done;
		}

		public void setDone(boolean b) {
			this.done = true;
		}

		private int startTime;
		private int endTime;

		public MidRollAd(int startTime, int endTime) {
			this.startTime = startTime;
			this.endTime = endTime;
		}

		public int getStartTime2() {
			return startTime;
		}

		public int getEndTime2() {
			return endTime;
		}
	}
	
	/**
	 * Slot now playing, set by slotStartedListener and cleared when a slot ends or the player is
	 * destroyed; adTimer calls updateAdPlayhead every second while a slot plays.
	 */
	ISlot currentAdSlot;
	Timer adTimer;
	String currentAdSlotId;
	
	/**
	 * Runs on the Timer thread once a second during a slot, sending an ad playhead event with
	 * playhead, duration, a whole-second countdown and the tick count. Example: duration 30.0 and
	 * playhead 12.4 give floor(17.6) = 17, and a playhead past the end gives 0. A slot of another
	 * time class is skipped without counting, and a NullPointerException, such as the slot being
	 * cleared between ticks, drops that tick silently.
	 */
	private synchronized void updateAdPlayhead() {
		if (adTimer != null) {
			
			try {
				double playHeadTime = currentAdSlot.getPlayheadTime();				
				double videoDuration = currentAdSlot.getTotalDuration();
				String type;
				
				if(currentAdSlot.getTimePositionClass() == adConstants.TIME_POSITION_CLASS_PREROLL()){
					type = "preroll";
				}else if(currentAdSlot.getTimePositionClass() == adConstants.TIME_POSITION_CLASS_POSTROLL()){
					type = "postroll";
				}else if(currentAdSlot.getTimePositionClass() == adConstants.TIME_POSITION_CLASS_MIDROLL()){
					type = "midroll";
				}else{
					return;
				}
				
				adTimeSpentPlaying++;
				
				double countDown = (double) Math
						.floor(videoDuration - playHeadTime);
				
				if (countDown < 0) {
					countDown = 0;
				}
				
				Map<String, Object> data = new HashMap<String, Object>();
				data.put("playhead", playHeadTime);
				data.put("duration", videoDuration);
				data.put("countdown", countDown);
				data.put("adTimeSpentPlaying", adTimeSpentPlaying);
				data.put("adType", type);
				try {
					String slotCustomId = currentAdSlot.getCustomId();
					if (slotCustomId != null ){
						data.put("slotId", slotCustomId);
					}
				} catch (NullPointerException e) {
					data.put("slotId", "");
				}	
				// adAssetId is always present, empty when no override was given.
				if (adVideoAssetId != null) {
					data.put("adAssetId", adVideoAssetId);
				} else {
					data.put("adAssetId", "");
				}
				putPlayerEvent(PLAYER_ON_AD_PLAY_HEAD, data);
			} catch (NullPointerException e) {
				
			}
		}		
	}

	/**
	 * Get playhead event data
	 * 
	 * @param cur
	 * @param buffer
	 * @param duration
	 * @param seekableRangeStart
	 * @param seekableRangeEnd
	 * @param timeSpentPlaying
	 * @param timeSpentBuffering
	 * @return PlayHead event data
	 */
	public Map<String, Object> obtainPlayHeadMessage(int cur, int buffer,
			int duration, int seekableRangeStart, int seekableRangeEnd,
			long timeSpentPlaying, int timeSpentBuffering) {
		// Builds the map PLAYER_ON_PLAY_HEAD reads in fireCallback: timeSpentPlaying is a long, so
		// it boxes to Long and matches the cast there, while the rest box to Integer. The optional
		// qos map read there is added by callers.
		Map<String, Object> data = new HashMap<String, Object>();
		data.put("cur", cur);
		data.put("buffer", buffer);
		data.put("duration", duration);
		data.put("seekableRangeStart", seekableRangeStart);
		data.put("seekableRangeEnd", seekableRangeEnd);
		data.put("timeSpentPlaying", timeSpentPlaying);
		data.put("timeSpentBuffering", timeSpentBuffering);
		return data;
	}

	/**
	 * Get error data
	 * 
	 * @param errorType
	 * @param errorMsg
	 * @return Error data
	 */
	public Map<String, Object> obtainErrorMessage(PlayerError errorType,
			String errorMsg) {
		// PLAYER_ON_ERROR reads errorType and errorMsg from this map.
		Map<String, Object> data = new HashMap<String, Object>();
		data.put("errorType", errorType);
		data.put("errorMsg", errorMsg);
		return data;
	}
	
	protected Map<String, Object> obtainErrorMessage(PlayerError errorType,
			String errorSubType, String errorMsg) {
		// Same map as the two-argument form plus errorSubType.
		Map<String, Object> data = new HashMap<String, Object>();
		data.put("errorType", errorType);
		data.put("errorSubType", errorSubType);
		data.put("errorMsg", errorMsg);
		return data;
	}
	
	/**
	 * From initMedia's map; replaces the config's asset ID template and is reported as adAssetId
	 * in ad playheads.
	 */
	private String adVideoAssetId;
	
	/**
	 * Passed to the video XML download; null unless initMedia's map sets it.
	 */
	private String dataSrc;
	/**
	 * Replaces the bean's video source in downloadContent, right before the URL is built.
	 */
	protected String videoSrcOverride;
	 
	/**
	 * Hashed into _fw_ae, and passed to the token download and the begin analytics post.
	 */
	protected String mvpdId;

	protected int maxBitrate;
	protected int maxBitrateOverride;
	
	/**
	 * Last whole second handled by monitorMidroll; calls in the same second return early.
	 */
	private int lastMidrollSecond = 0;
	/**
	 * Set once content passes contentEndPosition; monitorMidroll then returns at once for the rest
	 * of the video.
	 */
	private boolean lastAdBlockPlayed = false;
	
	
	/**
	 * Per-second driver for ad windows on the content timeline; it does nothing unless playing,
	 * windows exist and content end has not been passed. Inside a window it reports C3 ad
	 * progress, starts the window's ads, or seeks past a window already played; outside windows it
	 * closes a C3 block or, once past contentEndPosition, ends content.
	 */
	public void monitorMidroll() {
		if (!isPlaying())
			return;

		if (lastAdBlockPlayed) {
			return;
		}

		if (midRollAds.size() <= 0) {
			return;
		}

		// Milliseconds to whole seconds, e.g. 125400 gives 125.
		int currentPlayHeadTime = currentPosition / 1000;
		
		if (currentPlayHeadTime == lastMidrollSecond) {
			return;
		}
		
		lastMidrollSecond = currentPlayHeadTime;
		
		if (isInAdPosition(currentPlayHeadTime) == true) {
			// Already inside a C3 block: send a tick with zero playhead, duration and countdown.
			if (inAds) {
				adTimeSpentPlaying++;
				Map<String, Object> data = new HashMap<String, Object>();
				data.put("playhead", 0.0);
				data.put("duration", 0.0);
				data.put("countdown", 0.0);
				data.put("adTimeSpentPlaying", adTimeSpentPlaying);
				data.put("adType", "midroll");
				data.put("slotId", currentAdSlotId);
				data.put("adAssetId", adVideoAssetId);
				putPlayerEvent(PLAYER_ON_AD_PLAY_HEAD, data);
				return;
			}
			
			boolean midrollPlayed = false;
			
			Iterator<MidRollAd> iter = midRollAds.iterator();
			while (iter.hasNext()) {
				MidRollAd midRollData = iter.next();				
				// A window counts as played only if it holds this second and is already marked
				// done.
				if (midRollData.isDone() && midRollData.getStartTime2() <= currentPlayHeadTime && currentPlayHeadTime < midRollData.getEndTime2() ) {
					midrollPlayed = true;
					break;
				}
			}
				
			if (midrollPlayed == false) {
				Log.v(TAG, "playing ADS");
				Iterator<MidRollAd> iterator = midRollAds.iterator();
				while (iterator.hasNext()) {
					MidRollAd midRollData = iterator.next();
					if (midRollData.getStartTime2() <= currentPlayHeadTime && currentPlayHeadTime < midRollData.getEndTime2()) {
						Log.v(TAG, "marking ad done for " + midRollData.getStartTime2());
						// Marked done before any ad plays, so coming back into this window takes
						// the skip branch.
						midRollData.setDone(true);
						break;
					}
				}
				// C4: plays the FreeWheel midroll slot for this second; if inAds is still false on
				// return, content seeks to the window's end in milliseconds, e.g. 660000 for the
				// window 600–660.
				if(videoDataBean != null && videoDataBean.isC4()){
					playMidroll(currentPlayHeadTime);
					if (inAds == false) {						
						int seekTo = getNextContentStart(currentPlayHeadTime) * 1000;
						Log.v(TAG,"#######skipping ADS since already played seekTo=" +seekTo+ "|Thread=" + Thread.currentThread().getName());
						seekToInternal(seekTo);						
					}
					 return;
				}
				// C3: only events are sent, PAUSED then AD_STARTED, to both analytics and the
				// listener.
				Log.v(TAG, "c3 ad started");
				inAds = true;
				Map<String, Object> data = getAspenAdEventData(PLAYER_ON_AD_STARTED, "midroll", currentPlayHeadTime);				
				if (analyticEventPoster != null) {
					analyticEventPoster.putEvent(PLAYER_ON_PAUSED, null);
					analyticEventPoster.putEvent(PLAYER_ON_AD_STARTED, data);
				}
				putPlayerEvent(PLAYER_ON_PAUSED, null);
				putPlayerEvent(PLAYER_ON_AD_STARTED, data);
				return;
			} else { // if we're re-entering an ad that already played
				// for a pod that has already been played completely, skip
				// playback, go to next content start.
				if (hasMidrollAt(currentPlayHeadTime)) {
					Log.v(TAG, "######skipping ADS since already played playHeadTime=" + currentPlayHeadTime);					
					// Only landing exactly on a window's start second skips; with the window
					// 300–360, second 300 seeks to 360000 ms while 301 plays on.
					int seekTo = getNextContentStart(currentPlayHeadTime) * 1000;
					Log.v(TAG,"#######skipping ADS since already played seekTo=" +seekTo+ "|Thread=" + Thread.currentThread().getName());
					seekToInternal(seekTo);
				}
			}
		} else {
			if (videoDataBean != null && videoDataBean.isC3() && inAds) {
				// for C3 content at end of ad block, then we send event of end of midroll
				Log.v(TAG, "was in ad, but it is done now");
				// AD_ENDED then RESUMED, the reverse of the start order.
				inAds = false;
				Map<String, Object> data = getAspenAdEventData(PLAYER_ON_AD_ENDED, "midroll", currentPlayHeadTime);
				if (analyticEventPoster != null) {
					analyticEventPoster.putEvent(PLAYER_ON_AD_ENDED, data);
					analyticEventPoster.putEvent(PLAYER_ON_RESUMED, null);
				}
					
				putPlayerEvent(PLAYER_ON_AD_ENDED, data);
				putPlayerEvent(PLAYER_ON_RESUMED, null);
			} else {				
				
				// Compared in whole seconds. Passing contentEndPosition sets lastAdBlockPlayed, so
				// this branch runs once per video and later calls return at the top.
				if (currentPosition / 1000 > contentEndPosition / 1000) {
					Log.v(TAG, "currentPosition="  + currentPosition + "|contentEndPosition=" + contentEndPosition);
					lastAdBlockPlayed = true;
					Log.v(TAG, "Last Ad block|seeking to " + contentDuration);			
					// C4 ends with stopPlayer; C3 opens the postroll block with STOPPED and
					// AD_STARTED and leaves inAds set.
					if(videoDataBean != null && videoDataBean.isC4()){						
						stopPlayer();
						
					} else if (videoDataBean != null && videoDataBean.isC3()) {					
						contentEnded = true;
						inAds = true;
						Map<String, Object> data = getAspenAdEventData(PLAYER_ON_AD_STARTED, "postroll", currentPlayHeadTime);
						if (analyticEventPoster != null) {
							analyticEventPoster.putEvent(PLAYER_ON_STOPPED, null);
							analyticEventPoster.putEvent(PLAYER_ON_AD_STARTED, data);
						}
						putPlayerEvent(PLAYER_ON_STOPPED, null);
						putPlayerEvent(PLAYER_ON_AD_STARTED, data);					
					}				
				}
			}
		}
	}

	/**
	 * Find midroll to play
	 * 
	 * @param playHeadTime
	 * @return start time of the midroll to play, or -1
	 */
	protected int findMidRollToPlay(int playHeadTime) {
		// Returns the start of the first unplayed window that began before playHeadTime and ended
		// less than 30 seconds before it, else -1; e.g. the window 300–360 is returned for seconds
		// 301 through 389.
		Iterator<MidRollAd> iter = midRollAds.iterator();
		while (iter.hasNext()) {
			MidRollAd midroll = iter.next();
			if (!midroll.isDone() && playHeadTime > midroll.getStartTime2()
					&& midroll.getEndTime2() + 30 > playHeadTime) {
				return midroll.getStartTime2();
			}
		}
		return -1;
	}

	/**
	 * Get next content start
	 * 
	 * @param playHeadTime
	 * @return next content start
	 */
	protected int getNextContentStart(int playHeadTime) {
		// Returns the end of the window holding playHeadTime, e.g. 360 for 320 in the window
		// 300–360, or playHeadTime itself when it is in no window, so a seek to it stays in place.
		Iterator<MidRollAd> iter = midRollAds.iterator();
		while (iter.hasNext()) {
			MidRollAd midroll = iter.next();

			if (midroll.getStartTime2() <= playHeadTime && playHeadTime < midroll.getEndTime2()) {
				Log.v(TAG, "getNextContentStart|endTime=" + midroll.getEndTime2());
				return midroll.getEndTime2();
			}

		}
		return playHeadTime;
	}

	/**
	 * Check if there is a midroll at the given playhead time
	 * 
	 * @param playHeadTime
	 * @return whether there is a midroll at the given playhead time
	 */
	private boolean hasMidrollAt(int playHeadTime) {
		// Exact match on a window's start second only.
		Iterator<MidRollAd> iter = midRollAds.iterator();
		while (iter.hasNext()) {
			MidRollAd midroll = iter.next();
			if (midroll.getStartTime2() == playHeadTime) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Check if it's an ad position
	 * 
	 * @param currentPlayHeadTime
	 *            the current playhead time
	 * @return whether or not the given playhead time is within an ad break
	 */
	public boolean isInAdPosition(int currentPlayHeadTime) {
		// Half-open test: with the window 300–360, second 360 already counts as content.
		Iterator<MidRollAd> iter = midRollAds.iterator();
		while (iter.hasNext()) {
			MidRollAd midroll = iter.next();
			if (midroll.getStartTime2() <= currentPlayHeadTime && currentPlayHeadTime < midroll.getEndTime2()) {
				return true;
			}
		}
		return false;
	}

	
	private void downloadContent() {
		if (videoDataBean != null && videoDataBean.getVideoSrc() != null) {
			Log.v(TAG, "-------------downloadContent-------------");
			if(videoSrcOverride != null) {
				videoDataBean.setVideoSrc(videoSrcOverride);
			}
			if (accessToken == null || accessToken.trim().isEmpty()) {
				if (URLUtil.isNetworkUrl(videoDataBean.getVideoSrc())) {
					mainVideoUrl = videoDataBean.getVideoSrc();
				} else {
					mainVideoUrl = ConfigLoader.getMediaSrc()
							+ videoDataBean.getVideoSrc();
				}
				if(videoDataBean.isC3()){
					putPlayerEvent(PLAYER_ON_BEGIN, null);
				}	
				playContent();
			} else {
				downloadTokenTask(videoDataBean.getVideoSrc(), accessToken);
			}
		} else {
			// The error message tells a missing bean apart from a bean without a video source.
			if (videoDataBean == null) {
				putPlayerEvent(PLAYER_ON_ERROR, obtainErrorMessage(
						new PlayerError(PlayerError.ErrorType.PLAYER_LOAD_ERROR , PlayerError.PLAYER_ERROR_CATEGORY_VIDEOXML_DOWNLOAD,videoId,mainVideoUrl,"Null videoDataBean"),
						    "Null videoDataBean"));
			} else {
				putPlayerEvent(PLAYER_ON_ERROR, obtainErrorMessage(
						new PlayerError(PlayerError.ErrorType.PLAYER_LOAD_ERROR , PlayerError.PLAYER_ERROR_CATEGORY_VIDEOXML_DOWNLOAD,videoId,mainVideoUrl,"Null Android video asset"),
						    "Null Android video asset"));
			}
		}
	}

	/**
	 * Get path from a url
	 * 
	 * @param url
	 * @return path
	 */
	private static String getUrlPath(String url) {
		try {
			return new URL(url).getPath();
		} catch (MalformedURLException ignore) {
		}
		return "";
	}

	protected void downloadTokenTask(String videoSrc, String serverUrl) {
		Log.v(TAG, "DownloadTokenTask|doInBackground=");
		try {
			int last = videoSrc.lastIndexOf('/');
			String path = videoSrc.substring(0, last + 1);
			path = URLUtil.isNetworkUrl(path) ? getUrlPath(path) + "*" : ConfigLoader.getMediaSrcPath() + path + "*";
			CvpDownloadUtils.downloadAkamaiToken(path, videoId, TOKEN_WINDOW, serverUrl, null, tokenCallback, videoDataBean, mvpdId);						
		} catch (Exception e) {
			Log.e(TAG, "Token download failed",e);
		}
	}
	protected static final String TOKEN_WINDOW = "300";
	/**
	 * A null parse result or a missing bean becomes a token error event; otherwise the URL is
	 * rebuilt from the bean, the token is appended as the hdnea query parameter, and playContent
	 * runs.
	 */
	private NetworkClientCallback tokenCallback = new NetworkClientCallback() {
		@Override
		public void onSuccess(String response) {
			String result = CvpDownloadUtils.parseResponse(response);
			if (result == null || videoDataBean == null) {
				putPlayerEvent(PLAYER_ON_ERROR, obtainErrorMessage(
						new PlayerError(PlayerError.ErrorType.PLAYER_LOAD_ERROR ,PlayerError.PLAYER_ERROR_CATEGORY_VIDEOTOKEN_DOWNLOAD ,videoId,mainVideoUrl,"Token Parsing failed"),
						     "Token Parsing failed"));
			} else {
				

				if(URLUtil.isNetworkUrl(videoDataBean.getVideoSrc())){
					mainVideoUrl = videoDataBean.getVideoSrc();
				} else {
					mainVideoUrl = ConfigLoader.getMediaSrc() + videoDataBean.getVideoSrc();
				}
				// add tokens to the mediaSrc
				mainVideoUrl = mainVideoUrl + "?hdnea="+result;
				if(videoDataBean.isC3())
					putPlayerEvent(PLAYER_ON_BEGIN, null);

				playContent();
			}
		}
		
		@Override
		public void onFailure(Throwable e, String response) {
			Log.v(TAG, "GetAkamaiToken failed",e);
			putPlayerEvent(PLAYER_ON_ERROR, obtainErrorMessage(
					new PlayerError(PlayerError.ErrorType.TOKEN_SERVICE_ERROR , PlayerError.PLAYER_ERROR_CATEGORY_VIDEOTOKEN_DOWNLOAD,videoId,mainVideoUrl,"Token download failed|"+e.toString()),
					     "Token download failed|"+e.toString()));
		}
	};

	
	/**
	 * Events are queued only while a listener is set; without one they are dropped, not held for a
	 * later listener.
	 */
	public void putPlayerEvent(int type, Map<String, Object> data) {
		if(playerCallbackListner != null){			
			eventQueue.add(new PlayerEvent(type, data));
		}
	}
	
	/**
	 * Blocks on the queue and delivers each event in order through fireCallback on this thread.
	 * The -1 event from onDestroy or an interrupt ends the loop, and clearing eventPostingThread
	 * releases onDestroy's wait.
	 */
	private Runnable eventPostingRunnable = new Runnable() {
		@Override
		public void run() {

			try {
				while (true) {
					PlayerEvent playerEvent = eventQueue.take();
					if (playerEvent == null || playerEvent.getType() == -1) {
						break;
					}
					fireCallback(playerEvent.getType(), playerEvent.getData());
				}
			} catch (InterruptedException ignore) {
			}

			eventPostingThread = null;
			Log.v(TAG, "exiting player posting thread");
		}
	};
	
	/**
	 * Event code paired with its data map; the map is null for events that carry no data.
	 */
	private static final class PlayerEvent {
		private int type;
		private Map<String, Object> data;
		
		public PlayerEvent(int type, Map<String, Object> data) {
			this.type = type;
			this.data = data;
		}
		
		public int getType() {
			return type;
		}

		public Map<String, Object> getData() {
			return data;
		}
	}
	
	/**
	 * Dispatches one event to the aspen poster and the client listener, naming the player by its
	 * hashCode as a string. It runs on the posting thread, so listener methods are called off the
	 * UI thread. Cases that read data expect the shapes built elsewhere: PLAYER_ON_PLAY needs an
	 * Integer joinTime, playhead events need obtainPlayHeadMessage's keys, errors need
	 * obtainErrorMessage's keys.
	 */
	protected void fireCallback(int what, Map<String, Object> data) {
		if (playerCallbackListner == null) {
			return;
		}

		switch (what) {
		case PLAYER_ON_INIT:
			Log.v(TAG, "PLAYER_ON_INIT " + what);
			
			if(playerCallbackListner != null) {
				playerCallbackListner.onPlayerInit(Integer.toString(hashCode()));
			}

            break;
            
		case PLAYER_ON_MEDIA_INIT:
			Log.v(TAG, "PLAYER_ON_MEDIA_INIT " + what);
			// The bean is posted to analytics before the listener is told.
			aspenEventPoster.postMediaInit(Integer.toString(hashCode()), this.videoDataBean);

			if (playerCallbackListner != null) {
				playerCallbackListner.onMediaInit(Integer.toString(hashCode()), this.videoId, videoDataBean);
			}
            break;
        
		case PLAYER_ON_BEGIN:
			Log.v(TAG, "PLAYER_ON_BEGIN " + what);
			aspenEventPoster.postBegin(Integer.toString(hashCode()), getPlayerType(), mvpdId, mainVideoUrl);

			if (playerCallbackListner != null) {
				playerCallbackListner.onCvpBegin(Integer.toString(hashCode()), this.videoId);
			}
            break;    
            
		case PLAYER_ON_PLAY:
			Log.v(TAG, "PLAYER_ON_PLAY "+ what+ "|Thread="+Thread.currentThread().getName());
			if (videoDataBean != null) {
				// A caption-track post follows only when the video has tracks, a track is selected
				// and captions are on.
				aspenEventPoster.postPlay(Integer.toString(hashCode()), (videoDataBean.getClosedCaptionTracks().size() > 0), getPlayerType(), (Integer)data.get("joinTime"), videoDataBean.getVideoSrc(), videoDataBean.getData("franchise"));
				if((videoDataBean.getClosedCaptionTracks().size() > 0) && closedCaptionTrack != null && isCaptionsEnabled()){
					aspenEventPoster.postCaptionTrack(videoDataBean.getVideoId(), closedCaptionTrack.getChannelId(), closedCaptionTrack.getLang(), closedCaptionTrack.getChannel(), closedCaptionTrack.getLabel());
				}
			}
			if (playerCallbackListner != null) { 
				playerCallbackListner.onCvpPlay(Integer.toString(hashCode()), this.videoId);
			}
			break;
			
		case PLAYER_ON_PAUSED:
			Log.v(TAG, "PLAYER_ON_PAUSED " + what+"|Thread="+Thread.currentThread().getName());			
			aspenEventPoster.postPaused(Integer.toString(hashCode()), true);
			
			if (playerCallbackListner != null) {
				playerCallbackListner.onCvpPaused(Integer.toString(hashCode()), this.videoId, true);
			}
            break;
           
		case PLAYER_ON_RESUMED:
			Log.v(TAG, "PLAYER_ON_RESUMED " + what +"|Thread="+Thread.currentThread().getName());
			aspenEventPoster.postPaused(Integer.toString(hashCode()), false);
			if (playerCallbackListner != null) {
				playerCallbackListner.onCvpPaused(Integer.toString(hashCode()), this.videoId, false);
			}
            break;   
                     
		case PLAYER_ON_STOPPED:
			Log.v(TAG, "PLAYER_ON_STOPPED " + what);			
			aspenEventPoster.postStopped(Integer.toString(hashCode()));
			if (playerCallbackListner != null) {
				playerCallbackListner.onCvpStop(Integer.toString(hashCode()), this.videoId);
			}
			if(destroyed) {
				playerCallbackListner = null;
			}
            break;
                
		case PLAYER_ON_COMPLETED:
			Log.v(TAG, "PLAYER_ON_COMPLETED " + what);
			aspenEventPoster.postCompleted(Integer.toString(hashCode()));
			if (playerCallbackListner != null) { 
				playerCallbackListner.onCvpCompleted(Integer.toString(hashCode()), this.videoId);
			}
            break; 
            
		case PLAYER_ON_PLAY_HEAD:
			// Needs a non-null bean and the Long and Integer values from obtainPlayHeadMessage;
			// qos may be absent.
			aspenEventPoster.postPlayhead(Integer.toString(hashCode()), (Integer)data.get("cur"), videoDataBean.getClosedCaptionTracks().size() > 0, isCaptionsEnabled(), closedCaptionTrack != null ? closedCaptionTrack.getLang() : null, (Long)data.get("timeSpentPlaying"), (Integer)data.get("timeSpentBuffering"), (Integer)data.get("seekableRangeStart"), (Integer)data.get("seekableRangeEnd"), (Map<String,Object>)data.get("qos"));
			if (playerCallbackListner != null) {
        	    playerCallbackListner.onCvpPlayhead(Integer.toString(hashCode()), (Integer)data.get("cur"), (Integer)data.get("buffer"), (Integer)data.get("duration"), (Integer)data.get("seekableRangeStart"), (Integer)data.get("seekableRangeEnd"));
            }
            break;

		case PLAYER_ON_AD_STARTED:
			Log.v(TAG, "PLAYER_ON_AD_STARTED " + what);
			// Each new block restarts creative numbering, so its first creative gets
			// adImpressionId 1.
			adCreativeCount = 0;
			aspenEventPoster.postAdStarted(Integer.toString(hashCode()), data);
			if (playerCallbackListner != null) {
				playerCallbackListner.onCvpAdStarted(Integer.toString(hashCode()));		
			}
			blinkCaption();
            break;
            
		case PLAYER_ON_AD_ENDED:
			Log.v(TAG, "PLAYER_ON_AD_ENDED " + what);			
			aspenEventPoster.postAdEnded(Integer.toString(hashCode()), data);
			
			if (playerCallbackListner != null) {
				playerCallbackListner.onCvpAdEnded(Integer.toString(hashCode()));
			}
			blinkCaption();
            break;
                
		case PLAYER_ON_MIDROLL_LIST:
			Log.v(TAG, "PLAYER_ON_MIDROLL_LIST " + what);
			if (playerCallbackListner != null) {
				playerCallbackListner.onCvpMidrollList(Integer.toString(hashCode()), midrollsPoints);						
			}
            break;
            
		case PLAYER_ON_BUFFERING_BEGIN:
			Log.v(TAG, "PLAYER_ON_BUFFERING_BEGIN " + what);
			if (playerCallbackListner != null) {
				playerCallbackListner.onCvpBuffering(Integer.toString(hashCode()), this.videoId, 5);		
			}
            break;		
		
		case PLAYER_ON_BUFFERING_END:
			Log.v(TAG, "PLAYER_STATE_BUFFERING_END " + what);
			if (playerCallbackListner != null) {
				playerCallbackListner.onCvpBuffering(Integer.toString(hashCode()), this.videoId, 6);		
			}	
            break;
		
		case PLAYER_ON_CLOSED_CAPTION_DATA:
			Log.v(TAG, "PLAYER_ON_CLOSED_CAPTION_DATA " + what);			
			if (playerCallbackListner != null) {
				playerCallbackListner.onClosedCaptionData(Integer.toString(hashCode()), videoDataBean.getClosedCaptionTracks());
			}
			break;
		
		case PLAYER_ON_INTERRUPTED:
			Log.v(TAG, "PLAYER_ON_INTERRUPTED " + what);
			aspenEventPoster.postInterrupted(Integer.toString(hashCode()));
			if (playerCallbackListner != null) {
				playerCallbackListner.onCvpStop(Integer.toString(hashCode()), this.videoId);
			}
			if(destroyed) {
				playerCallbackListner = null;
			}
			break;
		
		case PLAYER_ON_AD_PLAY_HEAD:
			Log.v(TAG, "PLAYER_ON_AD_PLAY_HEAD " + what);
			// Adds block number, creative number and franchise to the caller's map, so the map
			// must be mutable and the bean set.
			data.put("adBlockId", adBlockId);
			data.put("adImpressionId", adCreativeCount);
			data.put("franchise", videoDataBean.getData("franchise"));
			aspenEventPoster.postAdPlayhead(Integer.toString(hashCode()), data);
			if (playerCallbackListner != null) {
				playerCallbackListner.onCvpAdPlayhead(Integer.toString(hashCode()), (Double)data.get("playhead"), (Double)data.get("duration"), (Double) data.get("countdown"), (String) data.get("adType"));		
			}	
            break;
         
		case PLAYER_ON_AUDIO_ONLY_BEGIN:
			Log.v(TAG, "PLAYER_ON_AUDIO_ONLY_BEGIN " + what);
			if (playerCallbackListner != null) {
				playerCallbackListner.onAudioOnly(true);
			}	
            break;	
			
		case PLAYER_ON_AUDIO_ONLY_END:
			Log.v(TAG, "PLAYER_ON_AUDIO_ONLY_END " + what);
			if (playerCallbackListner != null) {
				playerCallbackListner.onAudioOnly(false);		
			}
            break;
            
		case PLAYER_ON_AD_CREATIVE_STARTED:	
			Log.v(TAG, "PLAYER_ON_AD_CREATIVE_STARTED " + what);
			// Raised before use, so IDs run 1, 2, 3 after the reset at AD_STARTED.
			adCreativeCount++;
			data.put("adImpressionId", adCreativeCount);
			data.put("franchise", videoDataBean.getData("franchise"));
			aspenEventPoster.postAdCreativeStarted(Integer.toString(hashCode()), data);
			if (analyticEventPoster != null) {
				analyticEventPoster.putEvent(PLAYER_ON_AD_CREATIVE_STARTED, data);
			}
			break;
			
		case PLAYER_ON_AD_CREATIVE_ENDED:
			Log.v(TAG, "PLAYER_ON_AD_CREATIVE_ENDED " + what);
			data.put("adImpressionId", adCreativeCount);
			data.put("franchise", videoDataBean.getData("franchise"));
			aspenEventPoster.postAdCreativeEnded(Integer.toString(hashCode()), data);
			if (analyticEventPoster != null) {
				analyticEventPoster.putEvent(PLAYER_ON_AD_CREATIVE_ENDED, data);
			}
			break;
		
		case PLAYER_ON_BITRATE_INIT:
			Log.v(TAG, "PLAYER_ON_BITRATE_INIT " + what);
			// Bitrate events go only to the aspen poster and expect Integer maxIndex, currentIndex
			// and currentBitrate.
			aspenEventPoster.postBitrateInit(Integer.toString(hashCode()), (Integer) data.get("maxIndex"), (Integer) data.get("currentIndex"), (Integer) data.get("currentBitrate"));
			break;
			
		case PLAYER_ON_BITRATE_SWITCH_START:
			Log.v(TAG, "PLAYER_ON_BITRATE_SWITCH_START " + what);
			aspenEventPoster.postBitrateSwitchStart(Integer.toString(hashCode()), (Integer) data.get("maxIndex"), (Integer) data.get("currentIndex"), (Integer) data.get("currentBitrate"));
			break;
			
		case PLAYER_ON_BITRATE_SWITCH_STOP:
			Log.v(TAG, "PLAYER_ON_BITRATE_SWITCH_STOP " + what);
			aspenEventPoster.postBitrateSwitchStop(Integer.toString(hashCode()), (Integer) data.get("maxIndex"), (Integer) data.get("currentIndex"), (Integer) data.get("currentBitrate"));
			break;
			
		case PLAYER_ON_ERROR:
			Log.v(TAG, "PLAYER_ON_ERROR " + what);
			aspenEventPoster.postError(Integer.toString(hashCode()),
							   (PlayerError)data.get("errorType"));
			if (playerCallbackListner != null) {
				playerCallbackListner.onCvpError(Integer.toString(hashCode()), (PlayerError)data.get("errorType"), this.videoId, (String)data.get("errorMsg"));
			}
            break;
                
		default:
			Log.e(TAG, "Unknown message type " + what);
			break;
		}
	}
	
	/**
	 * Copies each C3 window start into midrollTimePositions and its playerPosToSeek value into
	 * midrollsPoints, then queues the midroll list event, which hands the listener the
	 * midrollsPoints list itself.
	 */
	protected void prepareMidRollForC3() {
		if (videoDataBean == null) {
			return;
		}
		
		Iterator<MidRollAd> iter = midRollAds.iterator();
		while (iter.hasNext()) {
			MidRollAd midroll = iter.next();
			midrollTimePositions.add(midroll.getStartTime2());
			midrollsPoints.add(videoDataBean.playerPosToSeek(midroll.getStartTime2()));
		}
		putPlayerEvent(PLAYER_ON_MIDROLL_LIST, null);
	}
	
	/**
	 * Same bookkeeping from the ad context's midroll slots after the request completes, also
	 * mapping each whole-second position to its slot's custom ID for playMidroll's fallback; needs
	 * a non-null ad context.
	 */
	protected void prepareMidRoll() {
		if (videoDataBean == null ) {
			return;
		}
	
		ArrayList<ISlot> adList = adContext.getSlotsByTimePositionClass(adConstants.TIME_POSITION_CLASS_MIDROLL());		
		Iterator<ISlot> iter = adList.iterator();
		while(iter.hasNext()) {			 
			ISlot freewheelM = iter.next();
			int timePosition = (int) freewheelM.getTimePosition(); 
			Log.v(TAG, "at "+ timePosition +" has midroll");
			midrolls.put( timePosition,  freewheelM.getCustomId());
			midrollTimePositions.add(timePosition);			
			midrollsPoints.add(videoDataBean.playerPosToSeek(timePosition));
		}
		Log.v(TAG, "prepareMidRoll, got " + midrollsPoints.size() + " midroll slots");
		putPlayerEvent(PLAYER_ON_MIDROLL_LIST, null);
		
	}
	
	/**
	 * Finds midroll slots whose time position truncates to playHeadTime, falling back to the
	 * custom ID recorded by prepareMidRoll; if several match, the last is used. When one is found
	 * the subclass pauses content first and play() is posted to mHandler; with none, nothing
	 * happens here.
	 */
	protected void playMidroll(final int playHeadTime) {
		Log.v(TAG, "-------------playMidroll|playHeadTime=" + playHeadTime + "-----------");
		ArrayList<ISlot> allMidrolls = adContext.getSlotsByTimePositionClass(adConstants.TIME_POSITION_CLASS_MIDROLL());
		Log.v(TAG, "allMidrolls.size()======="+allMidrolls.size());
		ArrayList<ISlot> midrollSlots = new ArrayList<ISlot>();  
		 
		for (ISlot freewheelM : allMidrolls){ 
			int timePositionTmp = (int)freewheelM.getTimePosition();
			if (timePositionTmp == playHeadTime) {
				midrollSlots.add(freewheelM);
 
			}
		}
		if (midrollSlots.size() == 0) {
			String midrollCustomId = midrolls.get(playHeadTime);
			Log.v(TAG, "no midroll for the time-position, so getting slot by customeId=" + midrollCustomId);
			if (midrollCustomId != null) {				
				ISlot midrollSlott = adContext.getSlotByCustomId(midrollCustomId);
				if (midrollSlott != null) {
					midrollSlots.add(midrollSlott);
				}
			}
		}
		if (midrollSlots.size() > 0) {
			final ISlot midrollSlot = midrollSlots.get(midrollSlots.size() -1);
			Log.v(TAG, "will play midroll: " + midrollSlot.getCustomId() + "|midrolls.size()="+ midrolls.size());
			onRequestContentVideoPauseByFW();
			mHandler.post(new Runnable() {
				@Override
				public void run() {
					midrollSlot.play();
				}
				
			});
		}
	}
	
	/**
	 * Acquires a screen-bright wake lock once; it is not reference-counted, so one release frees
	 * it however often this ran, and ON_AFTER_RELEASE keeps the screen on a little after release.
	 */
	public void requestWakeMode() {
		if (wakeLock == null) {
			wakeLock = ((PowerManager) activity.getSystemService(Context.POWER_SERVICE))
					.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, activity.getClass().getName());
			wakeLock.setReferenceCounted(false);
			wakeLock.acquire();
		}
	}
	
	public void releaseWakeMode(Context context) {
		// Releases only if held and always drops the lock, so the next requestWakeMode creates a
		// new one.
		if (wakeLock != null) {
			if (wakeLock.isHeld()) {
				wakeLock.release();
			}
			wakeLock = null;
		}
	}
	
	@Deprecated
	public boolean canSeekForward() {
		return true;
	}
	
	@Deprecated
	public boolean canSeekBackward() {
		return true;
	}
	
	/**
	 * Runs when the ad request completes: builds mainVideoUrl, emits BEGIN and records midroll
	 * positions. The first preroll slot is then posted to mHandler and the rest kept in adSlotIter
	 * for slotEndedListener; with no ad context or no preroll slots, content starts at once
	 * through downloadContent.
	 */
	private IEventListener adRequestListener = new IEventListener() {
		public void run(final IEvent e) {
			Log.v(TAG,
			        "adRequest completed, msg:"
			                + (String) e.getData().get(
			                        adConstants.INFO_KEY_MESSAGE()));
			if (videoDataBean != null) {
				if (URLUtil.isNetworkUrl(videoDataBean.getVideoSrc())) {
					
					mainVideoUrl = videoDataBean.getVideoSrc();	
					
				} else {
					mainVideoUrl = ConfigLoader.getMediaSrc() + videoDataBean.getVideoSrc();			
					
				}
			}
			putPlayerEvent(PLAYER_ON_BEGIN, null);	
			prepareMidRoll();		
						
			
			if (adDisplaySlots != null) {	
				Iterator<AdDisplaySlot>  iter = adDisplaySlots.iterator();
				int companionSlotIdx = 0;
				while ( iter != null && iter.hasNext()) {					
					AdDisplaySlot slot = iter.next();
					if(adContext != null) {
						final ISlot companionSlot = ((IAdContext) adContext).getSlotByCustomId("companion-slot" + companionSlotIdx);
						if(companionSlot != null) {
							final RelativeLayout container = null;
							container.post(new Runnable(){

								@Override
								public void run() {
									container.addView(companionSlot.getBase());
									companionSlot.play();
								}							
							});
						}
						companionSlotIdx++;
					}
				}
			}
			
			ArrayList<ISlot> arr = adContext != null ? adContext.getSlotsByTimePositionClass(adConstants.TIME_POSITION_CLASS_PREROLL()) : null;
			if (arr == null) {
				downloadContent();
				return;
			}
			Log.v(TAG, "onRequestComplete(), total preroll slots: " + arr.size());
			Iterator<ISlot> iter = arr.iterator();			
			if (iter == null || iter.hasNext() == false) {
				downloadContent();
				return;
			}
			final ISlot slot = iter.next();
			// Kept so slotEndedListener can play the remaining prerolls in order.
			adSlotIter = iter;
			
			Log.v(TAG, "onRequestComplete(), playing slot: " + slot.toString() + "|timePosition="+ slot.getCustomId() 
					+"|width" + slot.getWidth() + "|height=" + slot.getHeight());
			
			mHandler.post(new Runnable() {
				public void run() {
					slot.play();
				}
			});
			
		}
	};
	
	/**
	 * Tracks the started slot and replaces any running Timer with one that calls updateAdPlayhead
	 * at once and then every 1000 ms; the tick count restarts for each slot. A custom ID that
	 * resolves to no slot leaves the previous slot and timer in place.
	 */
	private IEventListener slotStartedListener = new IEventListener() {
		public void run(final IEvent e) {
			Log.v(TAG,
					"-----------------------onSlotStarted--------------"
			                + (String) e.getData().get(
			                        adConstants.INFO_KEY_CUSTOM_ID()));
			
			String customId = (String) e.getData().get(adConstants.INFO_KEY_CUSTOM_ID());
			ISlot slot = adContext.getSlotByCustomId(customId);
			if(slot != null) {
				currentAdSlot = slot;	
				currentAdSlotId = slot.getCustomId();				
				if (adTimer != null) {
					adTimer.cancel();
				}
				adTimer = new Timer();
				adTimeSpentPlaying = 0;
				adTimer.scheduleAtFixedRate(new TimerTask() {
					@Override
					public void run() {	
						updateAdPlayhead();					
					}
				}, 0, 1000);
			}
		}
	};
	
	/**
	 * While prerolls remain, plays the next one and leaves the timer for slotStartedListener to
	 * replace. After the last, the timer stops and the ended slot's class decides what follows: a
	 * midroll closes its block and resumes content, a postroll closes its block and reports
	 * completion, and a preroll closes its block and starts content. AD_ENDED is sent only if a
	 * block was open.
	 */
	private IEventListener slotEndedListener = new IEventListener() {
		public void run(IEvent e) {
			Log.v(TAG,
					"-----------------------------onSlotEnded---------------"
					);
			if(adSlotIter != null && adSlotIter.hasNext()) {
				final ISlot slot = (ISlot)adSlotIter.next();
				Log.v(TAG, "onSlotEnded(), but have a more slot to play, playing slot: "
						+ slot.toString());
				mHandler.post(new Runnable() {
					public void run() {
						slot.play();
					}
				});
				return;
			}
			
			
			if (adTimer != null) {
				adTimer.cancel();
				adTimer = null;
			}
			adSlotIter = null;			
			String slotCustomId = null;
			if (e != null) {
				slotCustomId = (String)e.getData().get(adConstants.INFO_KEY_CUSTOM_ID());
			}
			ISlot slot = adContext != null && slotCustomId != null ? adContext.getSlotByCustomId(slotCustomId): null;
			
			if (slot != null && slot.getTimePositionClass()  == adConstants.TIME_POSITION_CLASS_MIDROLL()) {
				Log.v(TAG, "midroll ended");
				if (inAds) {
					Map<String, Object> data = buildAdEventData(CvpPlayer.this, PLAYER_ON_AD_ENDED, e); 
					if (analyticEventPoster != null) {			
						analyticEventPoster.putEvent(PLAYER_ON_AD_ENDED, data);
					}
					inAds = false;
					putPlayerEvent(PLAYER_ON_AD_ENDED, data);
				}
				// since midroll can happen in the middle of the content, need
				// to tell player to resume
				onRequestContentVideoResumeByFW();	
			} else if (slot != null && slot.getTimePositionClass() == adConstants.TIME_POSITION_CLASS_POSTROLL()) {
				Log.v(TAG, "Post roll ended");
				if (inAds) {
					Map<String, Object> data = buildAdEventData(CvpPlayer.this, PLAYER_ON_AD_ENDED, e); 
					if (analyticEventPoster != null) {			
						analyticEventPoster.putEvent(PLAYER_ON_AD_ENDED, data);
					}
					inAds = false;
					putPlayerEvent(PLAYER_ON_AD_ENDED, data);
				}
				if (analyticEventPoster != null) { 
					analyticEventPoster.putEvent(PLAYER_ON_COMPLETED, null);	
					Log.v(TAG, "###########PLAYER_ON_COMPLETED#######");	
				}
				putPlayerEvent(PLAYER_ON_COMPLETED, null);
			} else if (slot != null && slot.getTimePositionClass() == adConstants.TIME_POSITION_CLASS_PREROLL()) {
				Log.v(TAG, "onSlotEnded|adConstants.TIME_POSITION_CLASS_PREROLL");
				if (inAds) {
					Map<String, Object> data = buildAdEventData(CvpPlayer.this, PLAYER_ON_AD_ENDED, e); 
					if (analyticEventPoster != null) {			
						analyticEventPoster.putEvent(PLAYER_ON_AD_ENDED, data);
					}
					inAds = false;
					putPlayerEvent(PLAYER_ON_AD_ENDED, data);					
				}	
				downloadContent();
			}
			currentAdSlot = null;
			currentAdSlotId = null;
		}
	};
	
	/**
	 * The first impression of a block opens it with inAds and AD_STARTED; each impression, the
	 * first included, also sends AD_CREATIVE_STARTED with the creative ID. That event is queued
	 * after AD_STARTED, so numbering restarts before the increment.
	 */
	private IEventListener impressionListener = new IEventListener() {
		@Override
		public void run(IEvent event) {
			Log.v(TAG, "-----------------------------------onFWAdImpression---------------");
			if (!inAds) {
				inAds = true;
				Map<String, Object> data = buildAdEventData(CvpPlayer.this, PLAYER_ON_AD_STARTED, event);				
				if (analyticEventPoster != null) {
					analyticEventPoster.putEvent(PLAYER_ON_AD_STARTED, data);
				}
				putPlayerEvent(PLAYER_ON_AD_STARTED, data);
			}	
			Map<String, Object> adEventData = buildAdEventData(CvpPlayer.this, PLAYER_ON_AD_CREATIVE_STARTED, event);
			adEventData.put("creativeAdId", event.getData().get(adConstants.INFO_KEY_CREATIVE_ID()));
			putPlayerEvent(PLAYER_ON_AD_CREATIVE_STARTED, adEventData);	
		}
	};
	
	/**
	 * Sends AD_CREATIVE_ENDED with the creative ID; fireCallback adds the current creative number.
	 */
	private IEventListener impressionEndedListener = new IEventListener() {
		@Override
		public void run(IEvent event) {
			Log.v(TAG, "-----------------------------onFWAdImpressionEnded------------------------");
			Map adEventData = buildAdEventData(CvpPlayer.this, PLAYER_ON_AD_CREATIVE_ENDED, event);
			adEventData.put("creativeAdId", event.getData().get(adConstants.INFO_KEY_CREATIVE_ID()));
			putPlayerEvent(PLAYER_ON_AD_CREATIVE_ENDED, adEventData);		
		}
	};

	/**
	 * True while focus granted in onStart or onResume is held.
	 */
	protected boolean audioFocusOn = false;
	
	/**
	 * Focus changes are only logged; playback is not paused or lowered here.
	 */
	protected AudioManager.OnAudioFocusChangeListener afChangeListener = new AudioManager.OnAudioFocusChangeListener() {
        public void onAudioFocusChange(int focusChange) {
            Log.d(TAG, "onAudioFocusChange|focusChange=" + focusChange);
        }
    };
    
    /**
     * Refreshes the shared advertising ID with the same fallbacks as AdvertisingIdTask, on a new
     * max-priority thread, and only when config's isOcrOn flag is set. Nothing waits for it; the
     * next submitRequestToFW reads whatever value is stored by then.
     */
    protected void updateAdvertisingId(){
    	if(ConfigLoader.isOcrOn()){
    		Thread thread = new Thread(new Runnable(){

    			public void run() {
    				
    				final Context context = activity.getApplicationContext();
    	    		
    	    		try {
    					final AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(context);    				
    					if (!info.isLimitAdTrackingEnabled()) {
    						advertisingID = info.getId();
    					} else {
    						advertisingID = "";
    					}
    				} catch (IOException | GooglePlayServicesRepairableException e) {
    					advertisingID = Secure.getString(context.getContentResolver(), Secure.ANDROID_ID);
    				} catch (Exception e) {					
    					advertisingID=null;
    				}
    			}
    		});
    		 
    		thread.setPriority(Thread.MAX_PRIORITY);
    		thread.start();
    	}	
    }
}
