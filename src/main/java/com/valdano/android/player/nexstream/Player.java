/*
 * Wraps the NexPlayer engine as a CvpPlayer. It builds the engine and a video surface, drives
 * opening, starting, pausing, seeking and closing of content, and keeps a caption view's area
 * aligned with the video's output rectangle. Setup runs the static init for the pixel format, then
 * initPlayer, which picks a GLRenderer or a plain SurfaceView from the engine's render mode.
 * playContent opens the URL, and the engine's asynchronous callbacks in nexPlayerListener call
 * start() once the open succeeds; they also report position, errors, bitrate changes and end of
 * content. The surface callbacks, the GL size callback and the resize methods share
 * surfaceWidth/surfaceHeight, surfaceAvailable, surfaceSized and displayMode, and most view work
 * is posted to mHandler.
 */
package com.valdano.android.player.nexstream;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.nexstreaming.nexplayerengine.GLRenderer;
import com.nexstreaming.nexplayerengine.NexALFactory;
import com.nexstreaming.nexplayerengine.NexClosedCaption;
import com.nexstreaming.nexplayerengine.NexContentInformation;
import com.nexstreaming.nexplayerengine.NexID3TagInformation;
import com.nexstreaming.nexplayerengine.NexPlayer;
import com.nexstreaming.nexplayerengine.NexStreamInformation;
import com.nexstreaming.nexplayerengine.NexSystemInfo;
import com.nexstreaming.nexplayerengine.NexTrackInformation;
import com.valdano.android.PlayerConstants;
import com.valdano.android.PlayerError;
import com.valdano.android.commons.beans.ClosedCaptionTrack;
import com.valdano.android.commons.beans.VideoXmlBean;
import com.valdano.android.player.CvpPlayer;
import com.valdano.android.player.PlayerContainer;
import com.valdano.android.regionalBlackout.BlackoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import tv.freewheel.ad.interfaces.ISlot;

/**
 * Nexstreaming implementation.
 */
public class Player extends CvpPlayer
		implements BlackoutManager.OnBlackoutManagerResult, BlackoutManager.OnPlayerEnteredBlackoutRegion {

	/**
	 * Sentinel meaning init has not yet chosen SCREEN_PIXEL_FORMAT. Once the format differs from
	 * this value, init returns early and initPlayer skips calling init.
	 */
	private static int PIXEL_FORMAT_UNSET = -100;
	/**
	 * Width-to-height ratio of the caption box built in setCaptionRenderArea. For example, a
	 * 1280x720 area (ratio 1.78) gets a caption box 959 wide and 720 high.
	 */
	private static double CAPTION_ASPECT_RATIO = 1.3333;
	/**
	 * Static, so every Player shares the value chosen by the first init. After init it holds
	 * RGB_565 or RGBA_8888, and initPlayer passes it to surfaceHolder.setFormat.
	 */
	private static int SCREEN_PIXEL_FORMAT = PIXEL_FORMAT_UNSET;
	/**
	 * Passed to NexALFactory.init and to the GLRenderer constructor. init only ever lowers it from
	 * 4 to 1, and only when the chosen format is RGBA_8888.
	 */
	static int COLOR_DEPTH = 4;
	/**
	 * Reset to false by init and then set by initPlayer from the engine's render mode (true for
	 * mode 32). The resize methods use it to choose between asking the GLRenderer to clear and
	 * clearing the SurfaceHolder canvas directly.
	 */
	static boolean USE_OPEN_GL = false;

	/**
	 * Host layout that receives playerContainer in the constructor; its parent receives
	 * captionView in initPlayer, and onDestroy removes all of its children.
	 */
	FrameLayout videoBase;
	/**
	 * Created only by a successful initPlayer; it stays null before that or if the factory init
	 * fails.
	 */
	CaptionView captionView = null;

	/**
	 * Null until initPlayer, and set back to null if factory init fails. Many methods call it
	 * without a null check, so they rely on initPlayer having succeeded first.
	 */
	NexPlayer nexPlayer;
	private NexALFactory alFactory;
	private PlayerContainer playerContainer;

	/**
	 * Assigned only on the non-GL path in initPlayer; the resize methods lock its canvas only
	 * while USE_OPEN_GL is false.
	 */
	SurfaceHolder surfaceHolder;

	/**
	 * Pixel size of the rendering surface, written by surfaceChanged or onGLChangeSurfaceSize and
	 * used to centre every output rectangle.
	 */
	int surfaceWidth;
	int surfaceHeight;

	boolean isPrepared;
	/**
	 * True from surfaceCreated (non-GL render modes only) until surfaceDestroyed. Together with
	 * surfaceSized it gates the output-position math in the resize methods.
	 */
	boolean surfaceAvailable;
	/**
	 * Set once the GL renderer reports a size, so GL playback can be resized even though
	 * surfaceAvailable is never set on that path.
	 */
	boolean surfaceSized = false;
	/**
	 * Set when a start command completes or when the ad framework resumes content. surfaceCreated
	 * hands a new surface back to the engine only when this is true.
	 */
	boolean playStarted;
	/**
	 * Set true on every successful open; pause() and the pause branch of onPause do nothing until
	 * then.
	 */
	boolean pauseAllowed;
	/**
	 * Set true on every successful open; seekTo ignores requests until then.
	 */
	boolean isMediaSeekable;
	boolean mediaReady;
	boolean cueActive = false;
	boolean bitrateSwitchPending = false;
	boolean captionsVisible = true;
	boolean autoBitrate = true;
	boolean customSizing = false;
	boolean hasCaptionData = false;

	/**
	 * playbackTimestamp, initialPosition, retryCount and mediaReady are reset for each media by
	 * updateAdPlayhead. currentBitrate 0 means updateBitrate has not yet reported a bitrate.
	 */
	long playbackTimestamp;
	int currentBitrateIndex;
	int currentBitrate;
	String pendingMediaUrl;
	long initialPosition;
	int retryCount;
	/**
	 * Copied as they stand into every PlayerError built by buildPlayerError; -1 is their starting
	 * value.
	 */
	int lastErrorCode = -1;
	int lastErrorDetail = -1;
	/**
	 * Selects the clamped seekable-range path in seekTo instead of the midroll-aware path.
	 */
	boolean useSeekableRange = false;

	public Player(Activity activity, FrameLayout videoBase) {
		super(activity);
		this.videoBase = videoBase;
		BlackoutManager.setOnPlayerEnteredBlackoutRegionListener(this);
		// The container fills videoBase and later hosts mSurfaceView, so removing videoBase's
		// children also removes the video surface.
		playerContainer = new PlayerContainer(activity);
		videoBase.addView(playerContainer, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
		// On each container redraw, non-GL playback resizes mSurfaceView's layout through
		// hwRendererDisplayedScreenChanged. GL output is sized in onGLChangeSurfaceSize instead.
		playerContainer.setOnRedrawListener(new PlayerContainer.OnRedrawListener() {
			@Override
			public void onRedraw() {
				if (USE_OPEN_GL == false) {
					hwRendererDisplayedScreenChanged();
				}
			}
		});
	}

	/**
	 * Called when the size of the OpenGL surface changes.
	 */
	GLRenderer.IListener glRendererListener = new GLRenderer.IListener() {
		// Records the GL surface size and sets surfaceSized so the resize methods may proceed,
		// then reapplies the current displayMode. Mode 2 means fill, mode 1 means fit, and any
		// other value means original size, matching the value each resize method stores.
		@Override
		public final void onGLChangeSurfaceSize(int width, int height) {
			Log.v("CVP_CvpPlayer",
					"------------onGLChangeSurfaceSize---------" + "width=" + width + "|height=" + height);
			// Assign the actual surface size
			surfaceWidth = width;
			surfaceHeight = height;
			surfaceSized = true;
			if (displayMode == 2)
				resizeToAspectFill();
			else if (displayMode == 1)
				resizeToAspectFit();
			else
				resizeToOriginal();
		}
	};

	/**
	 * Surface callbacks used when OpenGL rendering is not in use.
	 */
	private SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
		// Records the new surface size and then always calls resizeToAspectFit. That call sets
		// displayMode to 1 whenever the engine is in state 3 or 4, whatever mode was in use
		// before.
		@Override
		public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

			surfaceWidth = width;
			surfaceHeight = height;

			resizeToAspectFit();

			Log.v("CVP_CvpPlayer", "surfaceChanged|width=" + width + "|height=" + height);
		}

		@Override
		public final void surfaceCreated(SurfaceHolder holder) {
			// This callback is registered only after nexPlayer is created, so nexPlayer is
			// non-null here.
			Log.d("CVP_CvpPlayer", "surfaceCreated called|playerState=" + nexPlayer.getState() + "|mPlayStarted="
					+ playStarted);

			// render mode 32 is OpenGL, which does not use this surface
			if (nexPlayer.GetRenderMode() != 32) {
				// A surface created after playback has already started is attached at once.
				// onResume can set playStarted so that a surface recreated while paused is
				// reattached here.
				surfaceAvailable = true;
				if (playStarted == true) {
					nexPlayer.setDisplay(surfaceHolder, 0);
				}
			}
		}

		@Override
		public final void surfaceDestroyed(SurfaceHolder holder) {
			Log.d("CVP_CvpPlayer", "surfaceDestroyed");

			// Clears the flag first so that resize tasks stop touching the surface. The engine is
			// paused if in state 3, then detached with a null display before the surface goes
			// away.
			surfaceAvailable = false;
			if (nexPlayer.getState() == 3)
				nexPlayer.pause();
			nexPlayer.setDisplay(null, 0);
		}
	};

	/**
	 * Attempts to calculate the proper pixel format, color depth and renderer
	 * type
	 * 
	 * @param context
	 */
	public static void init(Context context) {

		// Runs once per process, because SCREEN_PIXEL_FORMAT is static and leaves the sentinel
		// value after the first call.
		if (SCREEN_PIXEL_FORMAT != PIXEL_FORMAT_UNSET) {
			Log.d("CVP_CvpPlayer", "init|already done...returning");
			return;
		}
		// The CPU query runs on its own thread so init does not wait for it; its result is not
		// read here.
		new Thread() {
			@Override
			public final void run() {
				Log.d("CVP_CvpPlayer", "init|start NexSystemInfo.getCPUInfo");
				NexSystemInfo.getCPUInfo();
				Log.d("CVP_CvpPlayer", "init|done NexSystemInfo.getCPUInfo");
			}
		}.start();

		// get system screen information to set color depth.
		WindowManager windowManager = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE));
		Display display = windowManager.getDefaultDisplay();
		int pixelFormat = display.getPixelFormat();
		Log.d("CVP_CvpPlayer", "init|Device Pixel Format :  " + pixelFormat);

		// 32-bit and 24-bit screens use RGBA_8888, everything else RGB_565
		if (pixelFormat != PixelFormat.RGBA_8888 && pixelFormat != PixelFormat.RGBX_8888
				&& pixelFormat != PixelFormat.RGB_888 && pixelFormat != 5) {
			// Any other reported format falls back to RGB_565, which keeps COLOR_DEPTH at its
			// default.
			SCREEN_PIXEL_FORMAT = PixelFormat.RGB_565;
		} else
			SCREEN_PIXEL_FORMAT = PixelFormat.RGBA_8888;

		String SDKBuildModel = Build.MODEL;
		// One exact model string is forced to RGB_565, whatever the display reports.
		if (SDKBuildModel.equals("Milestone")) {
			Log.d("CVP_CvpPlayer", "THIS IS Motorola DROID.");
			SCREEN_PIXEL_FORMAT = PixelFormat.RGB_565;
		}

		// Only the RGBA_8888 choice changes the color depth passed to the factory and the GL
		// renderer.
		if (SCREEN_PIXEL_FORMAT == PixelFormat.RGBA_8888)
			COLOR_DEPTH = 1;

		String SDKBuildVersion = Build.VERSION.RELEASE;

		// Only a default: initPlayer overwrites it once the engine reports its render mode.
		USE_OPEN_GL = false;

		Log.v("CVP_CvpPlayer",
				"init|DeviceInfo|" + "android.os.Build.MODEL=" + Build.MODEL
						+ "|android.os.Build.VERSION.RELEASE=" + SDKBuildVersion);

		Log.v("CVP_CvpPlayer", "init|NexPlayerSetting|" + "mScreenPixelFormat=" + SCREEN_PIXEL_FORMAT + "|colorDepth="
				+ COLOR_DEPTH + "|UseOpenGL=" + USE_OPEN_GL);
	}

	/**
	 * Idempotent: returns at once if an engine already exists, and runs init lazily if the pixel
	 * format is still unset. The factory must initialise before the engine is given the factory
	 * and initialised. On failure, nexPlayer is nulled, an error event built by loadVideoId is
	 * posted, and super.initPlayer is not called.
	 */
	@Override
	public void initPlayer() {
		if (nexPlayer != null)
			return;
		if (SCREEN_PIXEL_FORMAT == PIXEL_FORMAT_UNSET) {
			Player.init(activity);
		}

		nexPlayer = new NexPlayer();

		alFactory = new NexALFactory();

		boolean isInitialized;
		// Model strings containing this text get the "OPENGL" renderer option; every other device
		// lets the factory pick with "Auto".
		if (Build.MODEL.contains("Galaxy Nexus")) {
			isInitialized = alFactory.init(activity, Build.MODEL, "OPENGL", logLevel, COLOR_DEPTH);
		} else {
			isInitialized = alFactory.init(activity, Build.MODEL, "Auto", logLevel, COLOR_DEPTH);
		}

		if (!isInitialized) {
			Log.d("CVP_CvpPlayer", "NexPlayerSDK Initiaization Failed");
			nexPlayer = null;
			PlayerError playerError = loadVideoId(PlayerError.PLAYER_ERROR_CATEGORY_INITIALIZATION,
					"NexPlayer Initiaize Failed");
			putPlayerEvent(100, obtainErrorMessage(playerError, playerError.toString()));
		} else {
			nexPlayer.setNexALFactory(alFactory);

			// Initialize the player
			nexPlayer.init(activity, logLevel);

			// The render mode is read only after nexPlayer.init, because it decides which view
			// type is built. Mode 32 gets a GLRenderer wired to glRendererListener; any other mode
			// gets a SurfaceView, using a normal holder for mode 2 and push buffers otherwise.
			int rendererType = nexPlayer.GetRenderMode();
			if (rendererType == 32) {
				USE_OPEN_GL = true;
				mSurfaceView = new GLRenderer(activity, nexPlayer, glRendererListener, COLOR_DEPTH);
			} else {
				USE_OPEN_GL = false;
				mSurfaceView = new SurfaceView(activity);
				surfaceHolder = mSurfaceView.getHolder();
				if (nexPlayer.GetRenderMode() == 2) {
					surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_NORMAL);
				} else {
					surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
				}

				surfaceHolder.setFormat(SCREEN_PIXEL_FORMAT);
				surfaceHolder.addCallback(surfaceCallback);
			}
			// Starts invisible; playContent makes it visible, and the resume path makes it visible
			// again after ads.
			mSurfaceView.setVisibility(View.INVISIBLE);
			playerContainer.addView(mSurfaceView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
					FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));

			// These properties and the listener are set before any open, which happens later in
			// playContent.
			nexPlayer.setProperty(NexPlayer.NexProperty.HLS_RUNMODE, 1);

			// Enable the track down function
			nexPlayer.setProperty(NexPlayer.NexProperty.ENABLE_TRACKDOWN, 1);

			nexPlayer.setListener(nexPlayerListener);

			// Added to videoBase's parent rather than to videoBase, so videoBase.removeAllViews in
			// onDestroy does not remove it. The parent must be a ViewGroup. It stays hidden until
			// shown elsewhere.
			captionView = new CaptionView(activity);
			((ViewGroup) videoBase.getParent()).addView(captionView, ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT);
			captionView.setVisibility(View.GONE);

			// Reached only when the engine and view setup succeeded.
			super.initPlayer();
		}
	}

	@Override
	public PlayerConstants.PlayerType getPlayerType() {
		return PlayerConstants.PlayerType.NEXSTREAM;
	}

	/**
	 * Each of the five initMedia overloads delegates to the base class and then calls
	 * updateAdPlayhead, so every entry point clears the per-media state.
	 */
	@Override
	public void initMedia(String videoId, String videoURL, String str) {
		super.initMedia(videoId, videoURL, str);
        updateAdPlayhead();
	}

	@Override
	public void initMedia(String videoId, String videoURL, Map<String, String> meta) {
		super.initMedia(videoId, videoURL, meta);
        updateAdPlayhead();

	}

  @Override
  public void initMedia(String mediaId,  String streamUrl){
      super.initMedia(mediaId,streamUrl);
      updateAdPlayhead();

  }

    @Override
    public void initMedia(VideoXmlBean aVideoXmlBean,String streamUrl){
        super.initMedia(aVideoXmlBean,streamUrl);
        updateAdPlayhead();
    }

    @Override
    public void initMedia(VideoXmlBean aVideoXmlBean,String streamUrl, Map<String,String> aStringMap){
        super.initMedia(aVideoXmlBean,streamUrl,aStringMap);
        updateAdPlayhead();
    }

    // Hides the video surface and resets the per-media state
    private void updateAdPlayhead(){

        // Only the view change is posted to mHandler; the field resets below happen at once on the
        // caller's thread.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if(mSurfaceView != null)
                   mSurfaceView.setVisibility(View.GONE);
            }
        });
        initialPosition = 0;
        retryCount = 0;
        playbackTimestamp = 0;
        mediaReady = false;
    }

	/**
	 * Passes engine states 1 to 4 through unchanged and maps anything else to 0, as well as a null
	 * or uninitialised engine. Callers can therefore test for 3 or 4 without their own null
	 * checks.
	 */
	@Override
	public int getState() {
		int ret = 0;
		if (nexPlayer != null) {
			if (nexPlayer.isInitialized()) {
				switch (nexPlayer.getState()) {
					case 1:
						ret = 1;
						break;
					case 2:
						ret = 2;
						break;
					case 3:
						ret = 3;
						break;
					case 4:
						ret = 4;
						break;
					default:
						ret = 0;
						break;
				}
			} else {
				ret = 0;
			}
		} else {
			ret = 0;
		}
		return ret;
	}

	/**
	 * Duration comes from videoDataBean, not from the engine. It is 0 until both the engine and
	 * videoDataBean exist.
	 */
	@Override
	public int getDuration() {
		int ret = 0;
		if (nexPlayer != null) {
			if (videoDataBean != null) {
				ret = videoDataBean.getContentDurationActual();
			}
		}
		return ret;
	}

	/**
	 * currentPosition holds milliseconds from onTime and is truncated to whole seconds before
	 * playerPosToSeek maps it. For example, 65400 ms becomes 65.
	 */
	@Override
	public int getCurrentPosition() {
		int ret = 0;
		if (nexPlayer != null) {
			if (videoDataBean != null) {
				ret = videoDataBean.playerPosToSeek(currentPosition / 1000);
			}
		}
		return ret;
	}

	/**
	 * Counts state 4 as playing as well, so a paused player still reports true here.
	 */
	@Override
	public boolean isPlaying() {
		int st = getState();
		return (st == 3 || st == 4);
	}

	/**
	 * seekTime is in seconds. The seek is ignored during ads, before a successful open, without
	 * videoDataBean, or outside states 3 and 4.
	 */
	@Override
	public void seekTo(int seekTime) {
		if (inAds == false) {
			if (isMediaSeekable) {
				Log.v("CVP_CvpPlayer", "seekTo|isMediaSeekable=" + isMediaSeekable + "|seek able media");
				int st = getState();
				if (videoDataBean != null && (st == 3 || st == 4)) {
					if (useSeekableRange)
                    {
                        // A target outside the engine's seekable range is clamped to the nearer
                        // end. With a range of [10000, 50000] and seekTime 60, seekPos 60000 is
                        // above the end, so the seek goes to 50000.
                        long[] seekableRange = nexPlayer.getSeekableRangeInfo();
                        long seekPos = seekTime * 1000;
                        if(seekPos >= seekableRange[0] && seekPos <= seekableRange[1])
                        {
                            nexPlayer.seek(seekTime * 1000);
                        }
                        else
                        {
                            if(seekPos < seekableRange[0])
                            {
                                nexPlayer.seek((int) seekableRange[0]);
                            }
                            else
                            {
                                nexPlayer.seek((int) seekableRange[1]);
                            }
                        }
                    }
                    else
                    {

                        // The target is mapped through seekToPlayerPos and, when findMidRollToPlay
                        // returns a non-negative start, the seek goes there instead. For example,
                        // a mapped 330 s with a midroll at 240 seeks to 240000 ms.
                        int newPosition = videoDataBean.seekToPlayerPos(seekTime) * 1000;
                        int midrollStartTime = findMidRollToPlay(newPosition / 1000);
                        if (midrollStartTime >= 0) {
                            nexPlayer.seek(midrollStartTime * 1000);
                        } else {
                            nexPlayer.seek(newPosition);
                        }
                    }
					// Runs only after a seek has been requested in state 3 or 4.
					blinkCaption();
				}
			}
		}
	}

	/**
	 * In state 4 playback resumes. In engine state 2 with media data, playback starts at the
	 * player position mapped from content second 0, in milliseconds. onAsyncCmdComplete calls this
	 * after a successful open.
	 */
	public void start() {
		int st = getState();
		if( st == 4) {
			nexPlayer.resume();
		}
		else if(nexPlayer.getState() == 2 && videoDataBean != null) {
			nexPlayer.start(videoDataBean.seekToPlayerPos(0) * 1000);
		}
	}

	/**
	 * Requires state 3 and a completed open. The same event code goes to the analytics poster and
	 * to putPlayerEvent.
	 */
	@Override
	public void pause() {
		if (getState() == 3 && pauseAllowed) {
			nexPlayer.pause();
			if (analyticEventPoster != null)
				analyticEventPoster.putEvent(5, null);

			putPlayerEvent(5, null);
		}
	}

	/**
	 * Acts only in state 4 and, like pause, reports one event code to both the analytics poster
	 * and putPlayerEvent.
	 */
	@Override
	public void resume() {
		if (getState() == 4) {
			nexPlayer.resume();
			if (analyticEventPoster != null)
				analyticEventPoster.putEvent(6, null);

			putPlayerEvent(6, null);
		}
	}

	/**
	 * Does nothing unless the engine is in state 3 or 4; after stopping, downloadContent clears
	 * the cue, bitrate and caption flags.
	 */
	@Override
	public void stop() {
		int st = getState();
		if ((st == 3 || st == 4)) {
			captionView.setVisibility(View.GONE);
			nexPlayer.stop();
			downloadContent();
		}
	}

	/**
	 * Outside states 3 and 4 the track is ignored entirely, including the base-class call, so the
	 * selection is not recorded.
	 */
	@Override
	public void setClosedCaptionTrack(ClosedCaptionTrack cct) {
		int st = getState();
		if (st == 3 || st == 4) {
			nexPlayer.setCEA608CaptionChannel(cct.getChannelId());
			blinkCaption();
			super.setClosedCaptionTrack(cct);
		}
	}

	/**
	 * Stops active playback, then polls for engine state 1 for up to 20 rounds of 100 ms (about 2
	 * s). Exceptions are logged and swallowed, and currentVideoId is cleared in every case.
	 */
	@Override
	public void close() {
		int st = getState();
		Log.v("CVP_CvpPlayer", "close|state=" + st);
		try {
			if ((st == 3 || st == 4)) {
				captionView.setVisibility(View.GONE);
				stop();
			}
			int sleepCnt = 20;
			// Each round closes the engine if it is in state 2, 3 or 4, and stops waiting early on
			// state 0 or -1.
			while (nexPlayer.getState() != 1 && sleepCnt > 0) {
				Log.d("CVP_CvpPlayer", "NexPlayer Thread sleep cs=" + nexPlayer.getState());
				if (nexPlayer.getState() == 2 ||
						nexPlayer.getState() == 3 ||
						nexPlayer.getState() == 4) {
					nexPlayer.close();
				}

				if (nexPlayer.getState() == 0 ||
						nexPlayer.getState() == -1) {
					break;
				}

				sleepCnt--;
				Thread.sleep(100);
			}
		} catch (Exception ex) {
			Log.v("CVP_CvpPlayer", "close failed", ex);
		}

		currentVideoId = null;
	}

	/**
	 * Resets the cue, bitrate and caption state.
	 */
	final void downloadContent() {
		// pendingMediaUrl is reset to an empty string rather than null.
		cueActive = false;
		bitrateSwitchPending = false;
		captionsVisible = true;
		autoBitrate = true;
		customSizing = false;
		pendingMediaUrl = "";
	}

	/**
	 * Captures videoId and mainVideoUrl as they are when the error is built.
	 */
	private PlayerError loadVideoId(String category, String message) {
		return new PlayerError(PlayerError.ErrorType.CONTENT_ENTRY_LOAD_ERROR, category, videoId, mainVideoUrl,
				message);
	}

	/**
	 * The bandwidth cap is the override when it is non-zero, otherwise maxBitrate, scaled by 1000;
	 * for example, an override of 0 and a maxBitrate of 1500 give 1500000. The view and engine
	 * steps are posted to mHandler.
	 */
	@Override
	protected void playContent() {

		Log.v("CVP_CvpPlayer", "---------------------maxBitrate " + maxBitrate);
		Log.v("CVP_CvpPlayer", "---------------------maxBitrateOverride " + maxBitrateOverride);

		if (maxBitrateOverride != 0) {
			nexPlayer.setProperty(NexPlayer.NexProperty.MAX_BW, maxBitrateOverride * 1000);
		} else {
			nexPlayer.setProperty(NexPlayer.NexProperty.MAX_BW, maxBitrate * 1000);
		}

		mHandler.post(new Runnable() {

			@Override
			public void run() {
				mSurfaceView.setVisibility(View.VISIBLE);
				mSurfaceView.bringToFront();
				mSurfaceView.requestFocus();
				if (nexPlayer != null) {
					int playerState = nexPlayer.getState();
					// From state 1 the content is opened, and the asynchronous open result later
					// triggers start(). Any other state restarts at the stored currentPosition.
					// The ad context is told playback is running after either branch.
					if (playerState == 1) {
						// Call open to open the content
						if (nexPlayer.open(mainVideoUrl, null, null, 1, 0, 0) != 0) {

							PlayerError playerError = loadVideoId("STREAM_OPEN_FAlLED", "stream open failed");
							// A non-zero return from open is reported as an error event and no
							// start follows.
							putPlayerEvent(100,
									obtainErrorMessage(playerError, playerError.toString()));
						}

					} else {
						Log.d("CVP_CvpPlayer", "playContent|Resume|seekTo=" + currentPosition + "|and resuming");
						nexPlayer.start(currentPosition);
					}
					if (adContext != null)
						adContext.setVideoState(adConstants.VIDEO_STATE_PLAYING());
				}
			}
		});
	}

	/**
	 * Called when the ad framework needs the content paused. adContext must be set. The engine is
	 * paused whatever its state, the surface is hidden on the handler, and the usual pause events
	 * are sent.
	 */
	@Override
	protected void onRequestContentVideoPauseByFW()
	{
		adContext.setVideoState(adConstants.VIDEO_STATE_PAUSED());
		nexPlayer.pause();

		// stop client-side playhead
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				mSurfaceView.setVisibility(View.GONE);
			}
		});

		if (analyticEventPoster != null)
			analyticEventPoster.putEvent(5, null);

		putPlayerEvent(5, null);
	}

	@Override
	protected void onRequestContentVideoResumeByFW()
	{
		// Moves to the next content start after the current second, in milliseconds. For example,
		// 125700 ms gives 125, and a next start of 126 gives 126000.
		currentPosition = getNextContentStart(currentPosition / 1000) * 1000;
		nexPlayer.seek(currentPosition);
		// Set so that a surface recreated later is reattached to the engine.
		playStarted = true;
		Log.v("CVP_CvpPlayer", "onRequestContentVideoResumeByFW|seekTo=" + currentPosition);

		mHandler.post(new Runnable() {

			@Override
			public void run() {
				mSurfaceView.setVisibility(View.VISIBLE);
				mSurfaceView.bringToFront();
				// Render mode 64 is not resumed here; onResume handles that mode separately.
				if (nexPlayer.GetRenderMode() != 64)
					nexPlayer.resume();
			}

		});

		if (analyticEventPoster != null)
			analyticEventPoster.putEvent(6, null);

		putPlayerEvent(6, null);

		// Cleared last, after the seek, the resume request and the events.
		inAds = false;
	}

	/**
	 * msecs is in milliseconds. The seek is posted, but blinkCaption runs at once on the caller's
	 * thread, so the blink can happen before the seek.
	 */
	@Override
	protected void seekToInternal(final int msecs) {
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				Log.d("CVP_CvpPlayer", "seekToInternal|seekTo=" + msecs + "|Thread="
						+ Thread.currentThread().getName());
				nexPlayer.seek(msecs);
			}
		});
		blinkCaption();

	}

	/**
	 * Always true, independent of pauseAllowed, which pause() checks itself.
	 */
	@Override
	public boolean canPause() {
		return (true);
	}

	/**
	 * In state 3 with a completed open, isC3 content in ads gets only an engine pause with no
	 * events. Otherwise isOnSaveInstanceStatePaused is set and pause() sends events, so onResume
	 * knows to resume. A finishing activity also pauses state 3 or stops any state other than 0.
	 */
	@Override
	public void onPause() {
		BlackoutManager.cancelBlackoutManager(this.videoDataBean, activity.getApplicationContext());
		Log.d("CVP_CvpPlayer", "onPause - " + activity.isFinishing());

		super.onPause();

		if (getState() == 3) {
			if (pauseAllowed) {
				if (videoDataBean.isC3() && inAds) {
					nexPlayer.pause();
				} else {
					isOnSaveInstanceStatePaused = true;
					pause();
				}
			}
		}

		Log.v("CVP_CvpPlayer", "onPause|onSaveInstanceStatePaused=" + isOnSaveInstanceStatePaused);

		if (activity.isFinishing()) {
			if (nexPlayer.getState() == 3) {
				nexPlayer.pause();
			}

			else if (nexPlayer.getState() == 0) {
				// do nothing
			} else {
				nexPlayer.stop();
			}
		}

		// A zero music volume lifts the mute on the way out; onResume mutes again when isMuted is
		// set.
		if (audMgr.getStreamVolume(AudioManager.STREAM_MUSIC) == 0)
		{
			audMgr.setStreamMute(AudioManager.STREAM_MUSIC, false);
		}
	}

	@Override
	public void onSaveInstanceState() {
		Log.v("CVP_CvpPlayer", "onSaveInstanceState");
		super.onSaveInstanceState();
	}

	/**
	 * Registers for blackout results, restores mute, and resumes only what onPause paused. For
	 * render mode 64, nothing is resumed here; a paused player without a surface gets playStarted
	 * set, so surfaceCreated reattaches the display.
	 */
	@Override
	public void onResume() {
		BlackoutManager.setOnBlackoutManagerResultListener(this);
		super.onResume();

		if (isMuted) {
			audMgr.setStreamMute(AudioManager.STREAM_MUSIC, true);
		}

		if (nexPlayer == null || nexPlayer.GetRenderMode() != 64) {
			if (isOnSaveInstanceStatePaused) {
				resume();
				isOnSaveInstanceStatePaused = false;
			} else {
				// This branch undoes the engine-only pause that onPause applies to isC3 content
				// during ads.
				if (videoDataBean != null && videoDataBean.isC3() && inAds
						&& getState() == 4) {
					if (nexPlayer != null)
						nexPlayer.resume();
				}
			}
		} else {
			if (!surfaceAvailable && getState() == 4) {
				playStarted = true;
			}
		}
	}

	@Override
	public void onStop() {
		Log.d("CVP_CvpPlayer", "onStop");
		super.onStop();
	}

	/**
	 * Stops and closes first, and reports an event if content had not ended. The engine and
	 * factory are released only when an engine exists. The views are then cleared and caption
	 * resources are freed on the handler.
	 */
	@Override
	public void onDestroy() {
		Log.d("CVP_CvpPlayer", "Entering dispose");

		stop();
		close();

		if (contentEnded == false) {
			if (analyticEventPoster != null)
				analyticEventPoster.putEvent(16, null);

			putPlayerEvent(16, null);
		}

		if (nexPlayer != null) {
			nexPlayer.release();
			alFactory.release();
			Log.v("CVP_CvpPlayer", "@@@@@@@@@@@@@mNexPlayer is now released@@@@@@@@@@@");
		}
		videoBase.removeAllViews();
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				if (captionView != null) {
					captionView.freeCC();
				}
			}
		});

		Log.d("CVP_CvpPlayer", "super.onDestroy()");

		super.onDestroy();
	}

	/**
	 * Returns a map containing the current playback stats.
	 */
	final Map<String, Object> getPlaybackStats() {
        double encodedBPP = 0.0;
        double displayBPP = 0.0;

		if (nexPlayer != null) {
			Map<String, Object> map = new HashMap<String, Object>();

			int totalfps = nexPlayer.getContentInfoInt(1000) / 10;
			int currentfps = nexPlayer.getContentInfoInt(1001) / 10;

            map.put("currentFps", currentfps);
            map.put("droppedFps", totalfps - currentfps);
			map.put("bufferTime", nexPlayer.getBufferInfo(1, 2) / 1000);
			map.put("bufferLength", nexPlayer.getBufferInfo(1, 7) / 1000);

			int bitrate = currentBitrate;
			int contentWidth = nexPlayer.getContentInfoInt(3);
			int contentHeight = nexPlayer.getContentInfoInt(4);

            // integer division; a zero divisor leaves both values at 0
            try{
                // All operands are int, so each quotient is truncated before widening to double.
                // For example, a bitrate of 1000000, 640x360 and 30 fps give 1000000000 / 6912000
                // = 144. displayBPP is tried only if encodedBPP succeeds.
                encodedBPP =  (bitrate * 1000) / (contentWidth * totalfps * contentHeight);

                try{
                    displayBPP =  (bitrate * 1000) / (totalfps * surfaceWidth * surfaceHeight);
                }
                catch(Exception e){

                }
            }
            catch(Exception e){

            }

            map.put("encodedBPP", encodedBPP);
            map.put("displayBPP", displayBPP);
            map.put("bandwidth", bitrate);
			// Always reported as an empty string.
			map.put("streamUrl", "");

			Log.d("CVP_CvpPlayer", "Current Bitrate: " + bitrate);

			return map;
		}

		return null;
	}

	/**
	 * Reached from the engine's end-of-content callback. Flags are reset at once; the rest runs on
	 * the handler, and contentEnded makes the end event fire at most once.
	 */
	@Override
	protected void stopPlayer() {
		Log.d("CVP_CvpPlayer", "stopPlayer");
		downloadContent();
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				Log.d("CVP_CvpPlayer", "onEndOfContent-in Runnable|thread-name:"
						+ Thread.currentThread().getName());
				if (contentEnded == false) {
					contentEnded = true;
					if (analyticEventPoster != null)
						analyticEventPoster.putEvent(7, null);

					putPlayerEvent(7, null);
				}

				captionView.setVisibility(View.GONE);
				nexPlayer.stop();
				mSurfaceView.setVisibility(View.GONE);

				// With an ad context, the first postroll slot is played and its iterator is kept
				// in adSlotIter for the remaining slots; with no postroll, the final event is sent
				// at once.
				if (adContext != null) {
					adContext.setVideoState(adConstants.VIDEO_STATE_COMPLETED());

					ArrayList<ISlot> adSlotList = adContext.getSlotsByTimePositionClass(adConstants
							.TIME_POSITION_CLASS_POSTROLL());
					Log.d("CVP_CvpPlayer", "#####onEndOfContent|# of post roll=" + adSlotList.size());
					Iterator<ISlot> slotIterator = adSlotList.iterator();

					if (slotIterator.hasNext()) {
						Log.d("CVP_CvpPlayer", "####onEndOfContent|playing post roll");
						ISlot slot = slotIterator.next();
						adSlotIter = slotIterator;
						slot.play();
					} else {
						if (analyticEventPoster != null) {
							analyticEventPoster.putEvent(8, null);
						}
						putPlayerEvent(8, null);
					}
				} else {
					// Without an ad context, an ad still marked active is closed out with postroll
					// data before the final event.
					if (inAds) {
						if (analyticEventPoster != null) {
							analyticEventPoster.putEvent(11, null);
						}
						putPlayerEvent(11, getAspenAdEventData(11,
								"postroll", -1));
						inAds = false;
					}
					if (analyticEventPoster != null) {
						analyticEventPoster.putEvent(8, null);
					}
					putPlayerEvent(8, null);
				}
			}

		});
	}

	/**
	 * isShown is true only when the caption view and all its ancestors are visible, so hidden
	 * captions are never blinked.
	 */
	@Override
	protected void blinkCaption() {
		Log.v("CVP_CvpPlayer", "blinkCaption request");
		if (captionView != null && captionView.isShown()) {
			captionView.blink();
			Log.v("CVP_CvpPlayer", "blinkCaption done");
		}
	}

	/**
	 * Builds a player error from a NexPlayer error code.
	 */
	private PlayerError buildPlayerError(NexPlayer.NexErrorCode code) {
		// The code text is "0x000" followed by the hex value; for example, an integer code of 18
		// gives "0x00012".
		return new PlayerError(PlayerError.ErrorType.CONTENT_ENTRY_LOAD_ERROR,
				"0x000" + Integer.toHexString(code.getIntegerCode()), code.getCategory().toString(), lastErrorCode,
				lastErrorDetail, videoId, mainVideoUrl, code.getDesc());
	}

	/**
	 * Logs the result of an asynchronous NexPlayer command.
	 */
	private void logAsyncCommand(int command, int result) {
		// Logging only: the command numbers match the open, start, stop, pause, resume and seek
		// labels in the messages.
		switch (command) {
			case 1:
				Log.d("CVP_CvpPlayer", "@@@@@@NEXPLAYER_ASYNC_CMD_OPEN_LOCAL request - result=" + result);
				break;
			case 2:
				Log.d("CVP_CvpPlayer", "@@@@@@NEXPLAYER_ASYNC_CMD_OPEN_STREAMING request - result=" + result);
				break;
			case 5:
				Log.d("CVP_CvpPlayer", "@@@@@@NEXPLAYER_ASYNC_CMD_START_LOCAL request - result=" + result);
				break;
			case 6:
				Log.d("CVP_CvpPlayer", "@@@@@@NEXPLAYER_ASYNC_CMD_START_STREAMING - result=" + result);
				break;
			case 8:
				Log.d("CVP_CvpPlayer", "@@@@@@NEXPLAYER_ASYNC_CMD_STOP - result=" + result);
				break;
			case 9:
				Log.d("CVP_CvpPlayer", "@@@@@@NEXPLAYER_ASYNC_CMD_PAUSE - result=" + result + "|Thread="
						+ Thread.currentThread().getName());
				break;
			case 10:
				Log.d("CVP_CvpPlayer", "@@@@@@NEXPLAYER_ASYNC_CMD_RESUME - result=" + result);
				break;
			case 11:
				Log.d("CVP_CvpPlayer", "@@@@@@NEXPLAYER_ASYNC_CMD_SEEK - result=" + result);
				break;
			default:
				Log.d("CVP_CvpPlayer", "@@@@@@NO REGISTERED COMMAND id=" + command + "  - result=" + result);
				break;
		}
	}

	/**
	 * Reports the bitrate of the video track that is currently playing when it changes.
	 */
	private void updateBitrate() {
		// Runs on every status report. Any exception while locating the current video stream
		// leaves streamInfo null, so nothing is reported.
		int defaultBitrate = 0;
		if (nexPlayer != null && nexPlayer.getContentInfo() != null) {
			NexStreamInformation streamInfo = null;
			try {
				NexContentInformation contentInfo = nexPlayer.getContentInfo();
				streamInfo = contentInfo.mArrStreamInformation[contentInfo.mCurrVideoStreamID];
			} catch (Exception e) {
			}
			if (streamInfo != null) {
				NexTrackInformation[] tracks = streamInfo.mArrTrackInformation;
				for (int index = 0; index < tracks.length; index++) {
					NexTrackInformation track = tracks[index];
					if (track != null && track.mTrackID == streamInfo.mCurrTrackID) {
						// A change is reported only when the current track's bandwidth differs
						// from currentBitrate. The first report posts one event with the new
						// values; later changes post the previous values, then the new ones.
						if (currentBitrate != track.mBandWidth) {
							boolean firstBitrate;
							if (currentBitrate == 0) {
								firstBitrate = true;
							} else {
								Map<String, Object> previous = new HashMap<String, Object>();
								// maxIndex is the track count, not the highest index. For example,
								// switching from index 0 at 800000 to index 2 at 2400000 among 3
								// tracks posts {3, 0, 800000}, then {3, 2, 2400000}.
								previous.put("maxIndex", tracks.length);
								previous.put("currentIndex", currentBitrateIndex);
								previous.put("currentBitrate", currentBitrate);
								putPlayerEvent(25, previous);
								firstBitrate = false;
							}
							currentBitrateIndex = index;
							// A zero or negative bandwidth is stored as 0, the same value that
							// marks the first report.
							currentBitrate = track.mBandWidth > 0 ? track.mBandWidth : defaultBitrate;
							Map<String, Object> current = new HashMap<String, Object>();
							current.put("maxIndex", tracks.length);
							current.put("currentIndex", currentBitrateIndex);
							current.put("currentBitrate", currentBitrate);
							if (firstBitrate) {
								putPlayerEvent(24, current);
								return;
							}
							putPlayerEvent(26, current);
						}
						return;
					}
				}
			}
		}
	}

	/**
	 * Logs the information of the opened content.
	 */
	private void logContentInfo() {
		// Called only after a successful open, when content information is available.
		NexContentInformation contentInfo = nexPlayer.getContentInfo();
		Log.d("CVP_CvpPlayer", "------------------- CONTENTS INFORMATION -------------------");
		Log.d("CVP_CvpPlayer", "MEDIA TYPE\t\t\t\t: " + contentInfo.mMediaType);
		Log.d("CVP_CvpPlayer", "MEDIA DURATION\t\t\t: " + contentInfo.mMediaDuration);
		Log.d("CVP_CvpPlayer", "VIDEO CODEC\t\t\t\t: " + contentInfo.mVideoCodec);
		Log.d("CVP_CvpPlayer", "VIDEO WIDTH\t\t\t\t: " + contentInfo.mVideoWidth);
		Log.d("CVP_CvpPlayer", "VIDEO HEIGHT\t\t\t: " + contentInfo.mVideoHeight);
		Log.d("CVP_CvpPlayer", "VIDEO FRAMERATE\t\t\t: " + contentInfo.mVideoFrameRate);
		Log.d("CVP_CvpPlayer", "VIDEO BITRATE\t\t\t: " + contentInfo.mVideoBitRate);
		Log.d("CVP_CvpPlayer", "AUDIO CODEC\t\t\t\t: " + contentInfo.mAudioCodec);
		Log.d("CVP_CvpPlayer", "AUDIO SAMPLINGRATE\t\t: " + contentInfo.mAudioSamplingRate);
		Log.d("CVP_CvpPlayer", "AUDIO NUMOFCHANNEL\t\t: " + contentInfo.mAudioNumOfChannel);
		Log.d("CVP_CvpPlayer", "AUDIO BITRATE\t\t\t: " + contentInfo.mAudioBitRate);
		Log.d("CVP_CvpPlayer", "MEDIA IS SEEKABLE\t\t: " + contentInfo.mIsSeekable);
		Log.d("CVP_CvpPlayer", "MEDIA IS PAUSABLE\t\t: " + contentInfo.mIsPausable);
		Log.d("CVP_CvpPlayer", "mCaptionLanguages\t\t: " + contentInfo.mCaptionLanguages.length);
		Log.d("CVP_CvpPlayer", "------------------------------------------------------------");
	}

	/**
	 * Only end of content, time, error, async completion and status report do any work; every
	 * other callback is empty.
	 */
	private NexPlayer.IListener nexPlayerListener = new NexPlayer.IListener() {
		@Override
		public void onEndOfContent(NexPlayer mp) {
			stopPlayer();
		}

		@Override
		public void onStartVideoTask(NexPlayer mp) {
		}

		@Override
		public void onStartAudioTask(NexPlayer mp) {
		}

		@Override
		public void onTime(NexPlayer mp, int millisec) {
			// Stored in milliseconds; getCurrentPosition, playContent and the ad resume path read
			// it.
			currentPosition = millisec;
		}

		@Override
		public void onError(NexPlayer mp, NexPlayer.NexErrorCode errorcode) {
			PlayerError playerError = buildPlayerError(errorcode);
			// Engine errors use the same event code as the initialisation and open failures in
			// this class.
			putPlayerEvent(100, obtainErrorMessage(playerError, playerError.toString()));
		}

		@Override
		public void onSignalStatusChanged(NexPlayer mp, int pre, int now) {
		}

		@Override
		public void onStateChanged(NexPlayer mp, int pre, int now) {
		}

		@Override
		public void onRecordingErr(NexPlayer mp, int err) {
		}

		@Override
		public void onRecordingEnd(NexPlayer mp, int success) {
		}

		@Override
		public void onRecording(NexPlayer mp, int recDuration, int recSize) {
		}

		@Override
		public void onTimeshiftErr(NexPlayer mp, int err) {
		}

		@Override
		public void onTimeshift(NexPlayer mp, int currTime, int totalTime) {
		}

		@Override
		public void onAsyncCmdComplete(NexPlayer mp, int command, int result, int param1, int param2) {
			logAsyncCommand(command, result);
			switch (command) {
				case 1:
				case 2:
					// A failed open is only logged. A successful one resets retries, allows pause
					// and seek, and starts playback.
					if (result == 0) {
						logContentInfo();
						retryCount = 0;
						pauseAllowed = true;
						isMediaSeekable = true;
						start();
					}
					break;
				case 5:
				case 6:
					if (result == 0) {
						// Start-command success (commands 5 and 6) is what allows surfaceCreated
						// to reattach a new surface.
						playStarted = true;
					}
					break;
				default:
					break;
			}
		}

		@Override
		public void onRTSPCommandTimeOut(NexPlayer mp) {
		}

		@Override
		public void onPauseSupervisionTimeOut(NexPlayer mp) {
		}

		@Override
		public void onDataInactivityTimeOut(NexPlayer mp) {
		}

		@Override
		public void onBufferingBegin(NexPlayer mp) {
		}

		@Override
		public void onBufferingEnd(NexPlayer mp) {
		}

		@Override
		public void onBuffering(NexPlayer mp, int progressInPercent) {
		}

		@Override
		public void onAudioRenderPrepared(NexPlayer mp) {
		}

		@Override
		public void onAudioRenderCreate(NexPlayer mp, int samplingRate, int channelNum) {
		}

		@Override
		public void onAudioRenderDelete(NexPlayer mp) {
		}

		@Override
		public void onVideoRenderPrepared(NexPlayer mp) {
		}

		@Override
		public void onVideoRenderCreate(NexPlayer mp, int width, int height, Object rgbBuffer) {
		}

		@Override
		public void onVideoRenderDelete(NexPlayer mp) {
		}

		@Override
		public void onVideoRenderRender(NexPlayer mp) {
		}

		@Override
		public void onVideoRenderCapture(NexPlayer mp, int width, int height, int pixelbyte, Object bitmap) {
		}

		@Override
		public void onTextRenderInit(NexPlayer mp, int numTracks) {
		}

		@Override
		public void onTextRenderRender(NexPlayer mp, int trackIndex, NexClosedCaption textInfo) {
		}

		@Override
		public void onTimedMetaRenderRender(NexPlayer mp, NexID3TagInformation timedMeta) {
		}

		@Override
		public void onStatusReport(NexPlayer mp, int msg, int param1) {
			// Every status message, whatever its type, triggers a bitrate check.
			updateBitrate();
		}

		@Override
		public void onDownloaderError(NexPlayer mp, int msg, int param1) {
		}

		@Override
		public void onDownloaderAsyncCmdComplete(NexPlayer mp, int msg, int param1, int param2) {
		}

		@Override
		public void onDownloaderEventBegin(NexPlayer mp, int param1, int param2) {
		}

		@Override
		public void onDownloaderEventProgress(NexPlayer mp, int param1, int param2, long param3, long param4) {
		}

		@Override
		public void onDownloaderEventComplete(NexPlayer mp, int param1) {
		}

		@Override
		public void onDownloaderEventState(NexPlayer mp, int param1, int param2) {
		}

		@Override
		public void onHTTPRequest(NexPlayer mp, String strRequest) {
		}

		@Override
		public void onHTTPResponse(NexPlayer mp, String strResponse) {
		}
	};

	@Override
	public void resizeToAspectFill() {
		// Skipped for render mode 64 and outside states 3 and 4. Render mode 16 first clears the
		// surface to black. For a 1920x1080 surface and 640x480 video, the larger ratio 3.0 gives
		// 1920x1440 at top -180, cropping the top and bottom.
		mHandler.post(new Runnable() {
			@Override
			public void run() {

				if (nexPlayer.GetRenderMode() != 64) {
					int st = getState();
					if (st == 3 || st == 4) {
						displayMode = 2;

						int renderMode = nexPlayer.GetRenderMode();
						if (renderMode == 16) {
							if (USE_OPEN_GL == false) {
								// first clear the surface
								if (nexPlayer.GetRenderMode() != 64) {
									Canvas canvas = surfaceHolder.lockCanvas();
									if (canvas != null) {
										Paint paint = new Paint();
										paint.setColor(Color.BLACK);
										canvas.drawRect(0, 0, canvas.getWidth(), canvas.getHeight(), paint);
										surfaceHolder.unlockCanvasAndPost(canvas);
									}
								}
							} else {
								((GLRenderer) mSurfaceView).mClearScreen = true;
								((GLRenderer) mSurfaceView).requestRender();
							}
						}

						if ((surfaceAvailable) || surfaceSized) {
							float wRatio = (float) surfaceWidth / mVideoWidth;
							float hRatio = (float) surfaceHeight / mVideoHeight;
							float ratio = Math.max(wRatio, hRatio);

							// On a portrait surface the smaller ratio is used instead, so fill
							// behaves like fit.
							if (surfaceWidth < surfaceHeight) {
								wRatio = (float) surfaceWidth / mVideoWidth;
								hRatio = (float) surfaceHeight / mVideoHeight;
								ratio = Math.min(wRatio, hRatio);
							}
							int width = (int) (mVideoWidth * ratio);
							int height = (int) (mVideoHeight * ratio);
							int top = (surfaceHeight - height) / 2;
							int left = (surfaceWidth - width) / 2;
							Log.d("CVP_CvpPlayer", "resizeToAspectFillwidth=" + width + "|height=" + height
									+ "|left=" + left + "|top=" + top + "|scale=" + ratio);
							nexPlayer.setOutputPos(left, top, width, height);
							// captions use the aspect-fit area
							wRatio = (float) surfaceWidth / mVideoWidth;
							hRatio = (float) surfaceHeight / mVideoHeight;
							ratio = Math.min(wRatio, hRatio);

							width = (int) (mVideoWidth * ratio);
							height = (int) (mVideoHeight * ratio);
							top = (surfaceHeight - height) / 2;
							left = (surfaceWidth - width) / 2;
							setCaptionRenderArea(left, top, width, height);
							if (USE_OPEN_GL) {
								((GLRenderer) mSurfaceView).requestRender();
							}
						}
					}
				}
			}
		});
	}

	@Override
	public void resizeToOriginal() {
		// Unlike the other resize methods, this one has no render-mode-64 check. The size comes
		// from resize() when positive, otherwise from the native video size, centred on the
		// surface; for example, 640x360 on 1280x720 is placed at left 320, top 180.
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				int st = getState();
				if (st == 3 || st == 4) {
					displayMode = 0;

					int renderMode = nexPlayer.GetRenderMode();
					if (renderMode == 16) {
						if (USE_OPEN_GL == false) {
							// first clear the surface
							if (nexPlayer.GetRenderMode() != 64) {
								Canvas canvas = surfaceHolder.lockCanvas();
								if (canvas != null) {
									Paint paint = new Paint();
									paint.setColor(Color.BLACK);
									canvas.drawRect(0, 0, canvas.getWidth(), canvas.getHeight(), paint);
									surfaceHolder.unlockCanvasAndPost(canvas);
								}
							}
						} else {
							((GLRenderer) mSurfaceView).mClearScreen = true;
							((GLRenderer) mSurfaceView).requestRender();
						}
					}

					if ((surfaceAvailable) || surfaceSized) {
						int width = uVideoWidth > 0 ? uVideoWidth : mVideoWidth;
						int height = uVideoHeight > 0 ? uVideoHeight : mVideoHeight;
						int top = (surfaceHeight - height) / 2;
						int left = (surfaceWidth - width) / 2;

						nexPlayer.setOutputPos(left, top, width, height);

						setCaptionRenderArea(left, top, width, height);
						if (USE_OPEN_GL) {
							((GLRenderer) mSurfaceView).requestRender();
						}

						Log.d("CVP_CvpPlayer", "resizeToOriginal|width=" + width + "|height=" + height
								+ "|left=" + left + "|top=" + top);
					}
				}
			}
		});
	}

	/*
	 * Scales the video to fit inside the surface while keeping its aspect ratio.
	 */
	@Override
	public void resizeToAspectFit() {
		// For a 1280x800 surface and 1280x720 video, the smaller ratio 1.0 keeps 1280x720, centred
		// at top 40, left 0.
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				if (nexPlayer.GetRenderMode() != 64) {
					int st = getState();
					if (st == 3 || st == 4) {
						displayMode = 1;

						int renderMode = nexPlayer.GetRenderMode();
						if (renderMode == 16) {
							if (USE_OPEN_GL == false) {
								// first clear the surface
								if (nexPlayer.GetRenderMode() != 64) {
									Canvas canvas = surfaceHolder.lockCanvas();
									if (canvas != null) {
										Paint paint = new Paint();
										paint.setColor(Color.BLACK);
										canvas.drawRect(0, 0, canvas.getWidth(), canvas.getHeight(), paint);
										surfaceHolder.unlockCanvasAndPost(canvas);
									}
								}
							} else {
								((GLRenderer) mSurfaceView).mClearScreen = true;
								((GLRenderer) mSurfaceView).requestRender();
							}
						}

						if ((surfaceAvailable) || surfaceSized) {
							float wRatio = (float) surfaceWidth / mVideoWidth;
							float hRatio = (float) surfaceHeight / mVideoHeight;
							float ratio = Math.min(wRatio, hRatio);
							int width = (int) (mVideoWidth * ratio);
							int height = (int) (mVideoHeight * ratio);
							int top = (surfaceHeight - height) / 2;
							int left = (surfaceWidth - width) / 2;
							nexPlayer.setOutputPos(left, top, width, height);
							setCaptionRenderArea(left, top, width, height);
							Log.v("CVP_CvpPlayer", "resizeToAspectFit|(" + left + "," + top + "," + width + ","
									+ height + ")");
							if (USE_OPEN_GL) {
								((GLRenderer) mSurfaceView).requestRender();
							}
						}
					}
				}
			}
		});
	}

	/**
	 * Resizes mSurfaceView's layout params instead of calling setOutputPos, and only once the
	 * video width is known. Modes 1 and 2 scale against videoBase's size. Any other mode uses the
	 * resize() size or the native size, centred against the stored surface size.
	 */
	public void hwRendererDisplayedScreenChanged() {
		Log.v("CVP_CvpPlayer", "hwRendererDisplayedScreenChanged: videoBase.width="
				+ videoBase.getWidth() + "|videoBase.height=" + videoBase.getHeight() + "|videoWidth="
				+ mVideoWidth);
		if (mVideoWidth > 0) {
			int width = 0;
			int height = 0;
			float wRatio;
			float hRatio;
			float ratio;

			if (displayMode == 1) {
				width = videoBase.getWidth();
				height = videoBase.getHeight();

				wRatio = width / (float) mVideoWidth;
				hRatio = height / (float) mVideoHeight;
				ratio = Math.min(wRatio, hRatio);

				width = (int) (mVideoWidth * ratio);
				height = (int) (mVideoHeight * ratio);
				int top = (videoBase.getHeight() - height) / 2;
				int left = (videoBase.getWidth() - width) / 2;
				setCaptionRenderArea(left, top, width, height);
			} else if (displayMode == 2) {
				width = videoBase.getWidth();
				height = videoBase.getHeight();
				wRatio = width / (float) mVideoWidth;
				hRatio = height / (float) mVideoHeight;
				ratio = Math.max(wRatio, hRatio);

				if (width < height) {
					wRatio = (float) width / mVideoWidth;
					hRatio = (float) height / mVideoHeight;
					ratio = Math.min(wRatio, hRatio);
				}
				width = (int) (mVideoWidth * ratio);
				height = (int) (mVideoHeight * ratio);
				int top = (videoBase.getHeight() - height) / 2;
				int left = (videoBase.getWidth() - width) / 2;
				setCaptionRenderArea(left, top, width, height);
			} else {
				height = uVideoHeight > 0 ? uVideoHeight : mVideoHeight;
				width = uVideoWidth > 0 ? uVideoWidth : mVideoWidth;
				int top = (surfaceHeight - height) / 2;
				int left = (surfaceWidth - width) / 2;
				setCaptionRenderArea(left, top, width, height);
			}
			Log.v("CVP_CvpPlayer", "width=" + width + "|height=" + height);
			ViewGroup.LayoutParams vgp = mSurfaceView.getLayoutParams();
			vgp.width = width;
			vgp.height = height;
			mSurfaceView.setLayoutParams(vgp);
		}
	}

	final void setCaptionRenderArea(int left, int top, int width, int height) {
		// Fits a 4:3 box inside the video area and passes its centre point and size. For example,
		// left 240, top 0 and 1440x1080 give a centre of (960, 540) and a 1439x1080 box. The
		// display metrics are read only for logging.
		if (captionView != null) {

			// captions are laid out in a 4:3 box centered on the video
			int ccWidth, ccHeight;
			if ((double) width / (double) height > CAPTION_ASPECT_RATIO) {
				ccHeight = height;
				ccWidth = (int) (CAPTION_ASPECT_RATIO * (double) height);
			} else {
				ccWidth = width;
				ccHeight = (int) (height / CAPTION_ASPECT_RATIO);
			}

			Log.v("CVP_CvpPlayer", "setCaptionRendererRenderArea|left=" + left + "|top=" + top
					+ "|playerWidth=" + width + "|playerHeight=" + height);
			Log.v("CVP_CvpPlayer", "setCaptionRendererRenderArea|midX=" + (width / 2 + left)
					+ "|midY=" + (height / 2 + top) + "|ccWidth=" + ccWidth + "|ccHeight=" + ccHeight);

			WindowManager mWinMgr = (WindowManager) activity.getApplicationContext().getSystemService(
					Context.WINDOW_SERVICE);
			Display display = mWinMgr.getDefaultDisplay();
			DisplayMetrics metrics = new DisplayMetrics();
			display.getMetrics(metrics);
			Log.v("CVP_CvpPlayer", "setCaptionRendererRenderArea|displayWidth=" + metrics.widthPixels
					+ "|displayHeight=" + metrics.heightPixels);

			captionView.setRenderArea(width / 2 + left, height / 2 + top, ccWidth, ccHeight);
		}
	}

	@Override
	public void resize(final int width, final int height) {
		// Stored at once so that resizeToOriginal and hwRendererDisplayedScreenChanged can use
		// them later; displayMode is not changed.
		uVideoWidth = width;
		uVideoHeight = height;

		mHandler.post(new Runnable() {
			@Override
			public void run() {
				int st = getState();
				if (st == 3 || st == 4) {
					int renderMode = nexPlayer.GetRenderMode();
					if (renderMode == 16) {
						if (USE_OPEN_GL == false) {
							// first clear the surface
							if (nexPlayer.GetRenderMode() != 64) {
								Canvas canvas = surfaceHolder.lockCanvas();
								if (canvas != null) {
									Paint paint = new Paint();
									paint.setColor(Color.BLACK);
									canvas.drawRect(0, 0, canvas.getWidth(), canvas.getHeight(), paint);
									surfaceHolder.unlockCanvasAndPost(canvas);
								}
							}
						} else {
							((GLRenderer) mSurfaceView).mClearScreen = true;
							((GLRenderer) mSurfaceView).requestRender();
						}
					}

					// Requires surfaceAvailable; surfaceSized alone does not qualify here. For a
					// request of 800x600, 1280x720 video and a 1280x720 surface, the ratio 0.625
					// gives 800x450 at left 240, top 135.
					if (surfaceAvailable == true) {
						float wRatio = (float) uVideoWidth / mVideoWidth;
						float hRatio = (float) uVideoHeight / mVideoHeight;
						float ratio = Math.min(wRatio, hRatio);
						int dstWidth = (int) (mVideoWidth * ratio);
						int dstHeight = (int) (mVideoHeight * ratio);
						int top = (surfaceHeight - dstHeight) / 2;
						int left = (surfaceWidth - dstWidth) / 2;

						Log.d("CVP_CvpPlayer", "width=" + dstWidth + "|height=" + dstHeight + "|left=" + left
								+ "|top=" + top + "|scale=" + ratio);

						nexPlayer.setOutputPos(left, top, dstWidth, dstHeight);
						setCaptionRenderArea(left, top, dstWidth, dstHeight);
						if (USE_OPEN_GL) {
							((GLRenderer) mSurfaceView).requestRender();
						}
					}
				}
			}
		});
	}

    /**
     * Empty handler; the listener is registered in onResume, and onPause cancels the blackout
     * manager.
     */
    @Override
    public void onBlackoutManagerResult(int err, BlackoutManager.ErrorResult list) {
    }

	/**
	 * Empty handler; the constructor registers this listener.
	 */
	@Override
	public void onPlayerEnteredBlackoutRegion(BlackoutManager.ErrorResult errorResult) {
	}
}
