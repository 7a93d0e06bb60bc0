/*
 * Plays main content and ads through a CvpView for a CvpPlayer subclass, reading and writing
 * inherited state such as currentPosition, inAds, videoDataBean, adContext and mainVideoUrl. Each
 * initMedia overload lets the superclass load the media, then starts a daemon thread that runs
 * playbackRunnable. View work is posted to a Handler: starting, pausing, resizing, hiding and
 * ending content. State changes are reported as numeric putPlayerEvent codes. The ad framework
 * hooks pause content by saving the view position and stopping it, and resume it by advancing that
 * position and calling playContent.
 */
package com.valdano.android.player.videoView;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.MediaController;

import com.valdano.android.PlayerConstants;
import com.valdano.android.PlayerError;
import com.valdano.android.commons.beans.VideoXmlBean;
import com.valdano.android.player.CvpPlayer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import tv.freewheel.ad.interfaces.ISlot;

/*
 * Player for playing back main content/ads through a videoView.
 */
public class Player extends CvpPlayer{
	
	/**
	 * Target of every playback and resize call. onDestroy sets it to null, and several methods,
	 * such as canPause, the resize posts and playContent, dereference it without a check, so the
	 * player must not be used after onDestroy.
	 */
	CvpView videoView;
	/**
	 * Bound to the looper of the thread that constructs the Player, so posted runnables run on
	 * that thread, and construction needs a thread with a looper.
	 */
	private Handler handler = new Handler();
    /**
     * Replaced on every startPlayback call; a previous thread is neither joined nor stopped.
     */
    private Thread playbackThread = null;
    /**
     * While false, playContent sets the URI and resets currentPosition; in this file only
     * stopPlayer writes it, setting it back to false.
     */
    boolean contentLoaded = false;
    /**
     * Set true when content restarts after an ad break in onRequestContentVideoResumeByFW.
     */
    boolean resumingFromAd = false;
    private FrameLayout container;
    
    public void setMediaController(MediaController mediaController) {
        videoView.setMediaController(mediaController);
    }

	/**
	 * Creates its own view, centred and filling the container, and adds it before createAdContext
	 * wires its callback.
	 */
	public Player(Activity act,FrameLayout container) {
		super(act);
		videoView = new CvpView(activity);
		FrameLayout.LayoutParams videoViewLayout = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT, Gravity.CENTER);
		container.addView(videoView, videoViewLayout);
		this.container=container;
		createAdContext();
	}
	
	/**
	 * Unlike the other constructor, it does not add the view to the container, so the caller must
	 * have placed it.
	 */
	public Player(Activity act, CvpView vv,FrameLayout container) {
		super(act);
		this.container=container;
		videoView = vv;
		createAdContext();
	}
    
	@Override
	protected void blinkCaption() {
		// no-op for Android
		
	}
	@Override
	public PlayerConstants.PlayerType getPlayerType() {
		return null;
	}
	
	/**
	 * The view stores 2 as fill mode and turns every other value into 1 (fit).
	 */
	@Override
	public void setDisplayMode(int mode) {
		super.setDisplayMode(mode);
		videoView.setDisplayMode(mode);
	}	
	
	/**
	 * Routes the view's pause, resume and start calls into events 5 and 6 through
	 * videoViewCallback.
	 */
	private void createAdContext() {
		
		videoView.setVideoViewCallback(videoViewCallback);
	
	}
	
	/**
	 * Keeps the view hidden until playContent shows it, registers completion and error handling,
	 * emits event 1 and exposes the view as mSurfaceView.
	 */
	@Override
	public void initPlayer() {
		videoView.setVisibility(View.GONE);
		videoView.setOnCompletionListener(completionListener);
		videoView.setOnErrorListener(errorListener);

		putPlayerEvent(1, null);
		
		mSurfaceView = videoView;
	}

	@Override
	public void initMedia(String headLine, String url_str,
			Map<String, String> costamData) {
		super.initMedia(headLine, url_str, costamData);
		startPlayback();
	}
	
	@Override
	public void initMedia(String headLine, String url_str) {
		super.initMedia(headLine, url_str);
		startPlayback();
	}

	@Override
	public void initMedia(String headLine, String url_str,
			String headLineSummary) {
		super.initMedia(headLine, url_str, headLineSummary);
		startPlayback();
	}
	
	@Override
	public void initMedia(final VideoXmlBean videoDataBean, String shareURL) {
		super.initMedia(videoDataBean, shareURL);
		startPlayback();
	}
	
	@Override
	public void initMedia(final VideoXmlBean videoDataBean, String shareURL,Map<String, String> costamData) {
		super.initMedia(videoDataBean, shareURL, costamData);
		startPlayback();
	}
	
	/**
	 * Each call starts a new daemon thread, so a pending playback thread never keeps the process
	 * alive.
	 */
	private void startPlayback(){
		playbackThread = new Thread(playbackRunnable);
		playbackThread.setDaemon(true);
        playbackThread.start();		
	}

	@Override
	public int getState() {
		return -1;
	}
	
	@Override
	public void stop() {
		if (videoView != null) {
			if (videoView.isPlaying())
				videoView.stopPlayback();
		}
	}

	@Override
	public boolean canPause() {
		return videoView.canPause();
	}

	@Override
	public boolean isPlaying() {
		if(videoView!=null){
			return videoView.isPlaying();
		}else{
			return false;
		}
	}
	

	/**
	 * Reports the stored currentPosition, not the live view position, converting milliseconds to
	 * whole seconds before videoDataBean maps them to content time; for example, 12345 ms becomes
	 * 12 s.
	 */
	@Override
	public int getCurrentPosition() {
		if(videoView==null | videoDataBean==null)
			return 0;
		else
			return videoDataBean.playerPosToSeek((this.currentPosition /1000));
	}

	@Override
	public int getDuration() {
		if(videoView==null | videoDataBean==null)
			return 0;
		else
			return videoDataBean.getContentDurationActual();
	}

	/**
	 * Ignored during ads, while not playing, or when the view cannot seek in both directions.
	 */
	@Override
	public void seekTo(final int pos/*in content terms*/) {
		if (!inAds && videoView != null && videoDataBean!=null) {
			if(videoView.isPlaying())
			{
				
				if(videoView.canSeekBackward() && videoView.canSeekForward()){
					handler.post(new Runnable() {
		                
						public void run() {
							// Maps content seconds to player seconds, then to milliseconds.
							int playerPosition = videoDataBean.seekToPlayerPos(pos) *1000;
							
							Log.v("CVP_CvpPlayer", "seekTo|playerPosition="+playerPosition+"|seekPos="+pos);		
							
							// A non-negative result makes the view seek to that mid-roll second
							// instead of the target; for example, a target of 300 s with a
							// mid-roll at 120 s seeks to 120000 ms.
							int midRollSecond = findMidRollToPlay(playerPosition/1000);
							Log.v("CVP_CvpPlayer","possibleSeekTo========="+midRollSecond);
							if(midRollSecond>=0)
								videoView.seekTo(midRollSecond * 1000);
							else{
								Log.v("CVP_CvpPlayer", "greater than 30sec| seeking to "+playerPosition);
								videoView.seekTo(playerPosition);	
							}
						}
					});
				}
			}
		}
	}

	/**
	 * Acts only when the view is shown, pausable and playing. CvpView.pause already emits event 5
	 * through the callback, so listeners get event 5 twice.
	 */
	@Override
	public void pause() {
		if (videoView != null && videoView.isShown()) {
			if (videoView.canPause() && this.videoView.isPlaying()) {
				handler.post(new Runnable() {
	                public void run() {
	                	Log.v("CVP_CvpPlayer", "------------calling videoPlayer.pause()----------");
	                    videoView.pause();
	                    putPlayerEvent(5, null);
	                }});
				
				Log.v("CVP_CvpPlayer", "paused");
			}
		}
	}

	/**
	 * Has no playing check; the view's start emits event 6 through the callback, followed by the
	 * explicit event 6.
	 */
	@Override
	public void resume() {
		if (videoView != null && videoView.isShown()) {

			handler.post(new Runnable() {
                public void run() {
                	Log.v("CVP_CvpPlayer", "------------calling videoPlayer.resume()----------");
                	videoView.start();	
                	putPlayerEvent(6, null);
                }});		
			
			Log.v("CVP_CvpPlayer", "resumed");
		}
	}

	/**
	 * Mutes only while playing and when the music stream volume is above 0; isMuted lets onResume
	 * reapply the mute.
	 */
	@Override
	public void muteVideo() {
		if (videoView != null && videoView.isPlaying()) {
			Log.v("CVP_CvpPlayer", "------------calling mute video----------");
			AudioManager mgr = (AudioManager)activity.getSystemService(Context.AUDIO_SERVICE);
			int streamVolume = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);
			if(streamVolume>0){
				mgr.setStreamMute(AudioManager.STREAM_MUSIC, true);
				this.isMuted=true;
			}
		}
	}

	/**
	 * Unmutes only while playing and when getStreamVolume reports 0.
	 */
	@Override
	public void unmuteVideo() {
		if (videoView != null && videoView.isPlaying()) {
			Log.v("CVP_CvpPlayer", "------------calling unmute video----------");
			AudioManager mgr = (AudioManager)activity.getSystemService(Context.AUDIO_SERVICE);
			int streamVolume = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);
			if(streamVolume==0){
				mgr.setStreamMute(AudioManager.STREAM_MUSIC, false);
				this.isMuted=false;
			}
		}
	}

	/**
	 * The view applies the size only while it is shown, and it resets display mode to fit.
	 */
	@Override
	public void resize(int width, int height) {
		final int w = width;
		final int h = height;
    	handler.post(new Runnable() {
            public void run() {
            	Log.v("CVP_CvpPlayer", "resize|width=" + w + "|height=" + h);
            	videoView.resizeTo(w, h);
            }});			
		
	}

	@Override
	public void resizeToAspectFit() {
    	handler.post(new Runnable() {
            public void run() {
            	Log.v("CVP_CvpPlayer", "---------------------resizeToAspectFit-----------------");  
            	videoView.resizeToAspectFit();
            }}); 
	}

	/**
	 * Calls the view's resizeToOriginalSize, which sets fill mode and sizes the view to the
	 * dimensions captured when its first surface was created.
	 */
	@Override
	public void resizeToAspectFill() {
		handler.post(new Runnable() {
            public void run() {
            	Log.v("CVP_CvpPlayer","------------------------------resizeToAspectFill-----------------");
                videoView.resizeToOriginalSize(); 
            }});		
	}	
	/**
	 * Calls the view's aspect-fit sizing, which fills the parent.
	 */
	@Override
	public void resizeToOriginal() {
		handler.post(new Runnable() {
            public void run() {
            	Log.v("CVP_CvpPlayer","---------------------resizeToOriginal-----------------");
                videoView.resizeToAspectFit(); 
            }});		
	}	
	

	

	/**
	 * Lifts a mute on the music stream while leaving isMuted set, so onResume can restore it; then
	 * pauses playback before the superclass runs.
	 */
	@Override
	public void onPause() {
		
		AudioManager mgr = (AudioManager)activity.getSystemService(Context.AUDIO_SERVICE);
		int streamVolume = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);
		if(streamVolume==0){
			mgr.setStreamMute(AudioManager.STREAM_MUSIC, false);
		}		
		pause();
		super.onPause();
	}

	@Override
	public void onStop() {
		super.onStop();
		
	}

	/**
	 * Resumes playback, then reapplies the stream mute if muteVideo had set isMuted.
	 */
	@Override
	public void onResume() {
		super.onResume();
		resume();	
		if(this.isMuted){
			AudioManager mgr = (AudioManager)activity.getSystemService(Context.AUDIO_SERVICE); 
			mgr.setStreamMute(AudioManager.STREAM_MUSIC, true);
		}
	}

	/**
	 * Stops playback before hiding and dropping the view, since stop needs the view.
	 */
	@Override
	public void onDestroy() {
		stop();
		Log.d("CVP_CvpPlayer", "Leaving onDestroy");
		if (videoView != null) {
			videoView.setVisibility(View.GONE); 
			videoView = null;
		}
		
		super.onDestroy();
	}	
	
	/**
	 * Posts through a Handler on the main looper, so the playback thread can call it.
	 */
	@Override
	protected void playContent() {
		Handler handler = new Handler(activity.getMainLooper());
		handler.post(new Runnable() {
			 
			@Override
			public void run() {
				Log.v("CVP_CvpPlayer", "###########in playContent=count="+container.getChildCount());
				videoView.setVisibility(View.VISIBLE);
		        videoView.bringToFront();
				videoView.requestFocus();
				// On first load, sets the URI and starts at the player position of content second
				// 0; for example, a mapping that returns 15 gives 15000 ms. Otherwise start
				// resumes the loaded content without seeking here.
				if(!contentLoaded){
					Log.v("CVP_CvpPlayer", "playContent|videoPlayer.setVideoURI|mainVideoUrl="+mainVideoUrl);	
					videoView.setVideoURI(Uri.parse(mainVideoUrl));
					currentPosition = videoDataBean.seekToPlayerPos(0)*1000;
				}
				Log.v("CVP_CvpPlayer", "playContent|currentPosition="+currentPosition);		
				videoView.start();
				if(adContext!=null){
					adContext.setVideoState(adConstants.VIDEO_STATE_PLAYING());
				}					
			}
		});
	
	}	
	
	/**
	 * Reached from onCompletion. Clearing contentLoaded makes the next playContent reload the URI.
	 */
	@Override
	protected void stopPlayer(){
		contentLoaded=false;
		Log.v("CVP_CvpPlayer", "onCompletion|thread-name:"+Thread.currentThread().getName());
        handler.post(new Runnable() {

            public void run() {
            	Log.v("CVP_CvpPlayer", "onEndOfContent-in Runnable|thread-name:"+Thread.currentThread().getName());
            	videoView.stopPlayback();
            	videoView.setVisibility(View.GONE);
                putPlayerEvent(7,null);
                //postRoll-ContentVideoComplete
	    		if(adContext!=null){
	    			adContext.setVideoState(adConstants.VIDEO_STATE_COMPLETED());
					ArrayList<ISlot> slots = adContext.getSlotsByTimePositionClass(adConstants.TIME_POSITION_CLASS_POSTROLL());
					Log.v("CVP_CvpPlayer", "#####onEndOfContent|# of post roll="+slots.size());
					Iterator<ISlot> iter = slots.iterator();
					// Only the first post-roll slot plays here, with event 10; the remaining slots
					// stay in adSlotIter. With no slots, or no ad context, event 8 is sent
					// instead.
					if(iter.hasNext()){
						Log.v("CVP_CvpPlayer", "####onEndOfContent|playing post roll");
						ISlot  slot = iter.next();
						adSlotIter = iter;
						putPlayerEvent(10,null);
						slot.play();
					}else{
						putPlayerEvent(8, null);
					}
	    		}else{
					putPlayerEvent(8, null);
				}                
            }
        });			 
	}
    
    /**
     * Holds this player so it can reach its state from the daemon thread.
     */
    private Runnable playbackRunnable = new Player$2(this);
    
	private MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
		public void onCompletion(MediaPlayer mp) {
			stopPlayer();
			
		}
	};
	
	private MediaPlayer.OnErrorListener errorListener = new MediaPlayer.OnErrorListener(){

		// Builds a load error from what, extra, videoId and the URL, emits it as event 100, and
		// returns false so the error is reported as not handled.
		@Override
		public boolean onError(MediaPlayer mp, int what, int extra) {
			Log.v("CVP_CvpPlayer", "VideoView.onError|what="+what+"|extra="+extra);
			PlayerError error = new PlayerError(PlayerError.ErrorType.CONTENT_ENTRY_LOAD_ERROR, "0x000)", 
					PlayerError.PLAYER_ERROR_CATEGORY_ANDROID_PLAYER,
					what, extra, videoId, mainVideoUrl, "player.onError");
			putPlayerEvent(100,obtainErrorMessage(error, error.toString()));
			return false;
		}
		
	};	
	
	
	/**
	 * Converts the view's pause flag into event 5, and its resume or start into event 6.
	 */
	private VideoViewCallback videoViewCallback = new VideoViewCallback(){

		@Override
		public void onVideoViewPaused(boolean flag) {
			if (flag)
				putPlayerEvent(5, null);
			else
				putPlayerEvent(6, null);
		}
		
	};
	
	/**
	 * Clears inAds and, if the view still exists, emits event 6 and advances the saved position by
	 * 10000 ms before replaying; for example, 120000 becomes 130000.
	 */
	@Override
	protected void onRequestContentVideoResumeByFW(){
		Log.v("CVP_CvpPlayer","==============FW.onRequestContentVideoResume");
		inAds = false;
		if (videoView != null) {
			putPlayerEvent(6, null);	
			this.currentPosition+=10000;
			Log.v("CVP_CvpPlayer","==============FW.onRequestContentVideoResume|currentPosition="+this.currentPosition);
			resumingFromAd=true;
			playContent();
		}	
	}
	

	/**
	 * Dereferences videoView and adContext without checks, so both must exist. The position is
	 * read before stopPlayback releases the player.
	 */
	@Override
	protected void onRequestContentVideoPauseByFW(){
		Log.v("CVP_CvpPlayer","==============Entering|FW.onRequestContentVideoPause|currentPosition="+this.videoView.getCurrentPosition());
		this.currentPosition=this.videoView.getCurrentPosition();
		adContext.setVideoState(adConstants.VIDEO_STATE_PAUSED());
		this.videoView.stopPlayback();
		handler.post(new Runnable() {

            public void run() {
            	videoView.setVisibility(View.GONE);
            }
        });
		putPlayerEvent(5, null);
	}	
	
	/**
	 * Passes the position straight to the view in milliseconds, with none of seekTo's content
	 * mapping or mid-roll check.
	 */
	@Override
	protected void seekToInternal(final int position){
		
		handler.post(new Runnable() {

            public void run() {
            	Log.v("CVP_CvpPlayer", "skipping ADS since already played seekTo="+position+"|Thread="+Thread.currentThread().getName());
        		videoView.seekTo(position);
            }
        });		
	}
	
	/**
	 * Same as stop: the view remains and is not hidden.
	 */
	@Override
	public void close(){
		stop();
	}


}
