package com.valdano.android.player.videoView;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.widget.FrameLayout;
import android.widget.VideoView;

/*
 * Custom VideoView with additional callbacks capturing video view events.
 */
public class CvpView extends VideoView {

	protected static final String TAG = "CVP_CvpView";
	private MediaPlayer mediaPlayer;
	/*
	 * Display mode: 1 = aspect fit, 2 = aspect fill.
	 */
	private int displayMode = 1;
	
	/**
	 * videoWidth/videoHeight take the surface size from surfaceChanged, and the stream size from
	 * onPrepared when that is non-zero. displayWidth/displayHeight are the view size captured at
	 * the first surface creation.
	 */
	private int videoWidth, videoHeight, displayWidth, displayHeight;
	
	private VideoViewCallback videoViewCallback;
	
	public CvpView(Context context) {
		super(context);
		// Both constructor paths register these listeners; the two-argument constructor delegates
		// to the three-argument one.
		getHolder().addCallback(surfaceCallback);
		setOnPreparedListener(preparedListener);
	}
	
	public void setVideoViewCallback(VideoViewCallback cb){
		videoViewCallback = cb;
	}

	public CvpView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CvpView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		getHolder().addCallback(surfaceCallback);
		setOnPreparedListener(preparedListener);	
	}

	public void setDisplayMode(int mode) {
		if (mode == 2)
			displayMode = 2;
		else
			displayMode = 1;
	}

	final void resizeTo(int width, int height) {
		if (isShown()) {
			// An explicit size goes with mode 1, so onMeasure leaves measuring to VideoView.
			displayMode = 1;
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
					width, height, Gravity.CENTER);
			setLayoutParams(params);
		}
	}

	final void resizeToAspectFit() {
		if (isShown()) {
			displayMode = 1;
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.FILL_PARENT,
					FrameLayout.LayoutParams.FILL_PARENT, Gravity.CENTER);
			setLayoutParams(params);
		} else {
			Log.v(TAG,"resizeToAspectFit|video not shown");
		}
	}

	final void resizeToOriginalSize() {
		if (isShown()) {
			// Mode 2 sizes the view to the size recorded when the first surface was created, and
			// onMeasure then applies fill sizing until another mode is set.
			displayMode = 2;
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
					displayWidth, displayHeight, Gravity.CENTER);
			setLayoutParams(params);
		}
	}

	@Override
	public void pause() {
		// The callback runs only after the state change, reporting true for pause; start and
		// resume report false.
		super.pause();
		if(videoViewCallback!=null){
			videoViewCallback.onVideoViewPaused(true);
		}
	}

	
	@Override
	public void resume() {
		super.resume();
		if(videoViewCallback!=null){
			videoViewCallback.onVideoViewPaused(false);
		}
	}	
	
	@Override
	public void start() {
		super.start();
		if(videoViewCallback!=null){
			videoViewCallback.onVideoViewPaused(false);
		}		
	}


	@Override
	public void seekTo(int msec) {
			super.seekTo(msec);
	}

	/*
	 * If it is aspect fit mode default to onMeasure of parent. If it is aspect
	 * fill mode then determine the best width or height based on
	 * width/height/videoWidth/videoHeight, then determine the best fit for the
	 * rest.
	 * 
	 * @see android.widget.VideoView#onMeasure(int, int)
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (displayMode == 1) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		} else {
			int width = getDefaultSize(videoWidth, widthMeasureSpec);
			int height = getDefaultSize(videoHeight, heightMeasureSpec);

			/*
			 * Formulas for getting exact width when trying to blow out width if
			 * music then videoWidth and videoHeight will be 0
			 */
			if (videoWidth > 0 && videoHeight > 0) {

				if (videoWidth > 0 && videoHeight > 0) {
					// This enlarges one side to keep the video ratio. For example, a 1280x720
					// video in a 1000x1000 spec gives 1280*1000 > 720*1000, so width becomes
					// 1280*1000/720 = 1777.
					if (videoWidth * height > videoHeight * width) {
						width = videoWidth * height / videoHeight;
					} else if (videoWidth * height < videoHeight * width) {
						/*
						 * Keep the video's proportions and derive the new
						 * height from the width.
						 */
						height = videoHeight * width / videoWidth;
					}
				}
			}
			Log.v(TAG, "width=" + width + "|height=" + height);
			setMeasuredDimension(width, height);
		}
	}
	
	private SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
		@Override
		public void surfaceChanged(SurfaceHolder holder, int format, int w,
				int h) {
			Log.v(TAG, "surfaceChanged|w=" + w + "|h=" + h);
			videoWidth = w;
			videoHeight = h;
		}

		@Override
		public void surfaceCreated(SurfaceHolder holder) {
			Log.d(TAG, "surfaceCreated|width=" + getWidth() + "|height="
					+ getHeight());
			// Only the first surface's size is kept; recreated surfaces leave
			// displayWidth/displayHeight unchanged.
			if (displayWidth == 0 && displayHeight == 0) {
				displayWidth = getWidth();
				displayHeight = getHeight();
			}
		}

		@Override
		public void surfaceDestroyed(SurfaceHolder holder) {
			Log.d(TAG, "surfaceDestroyed");
		}
	};
	
	private MediaPlayer.OnPreparedListener preparedListener = new MediaPlayer.OnPreparedListener() {
		@Override
		public void onPrepared(MediaPlayer mp) {
			Log.v(TAG, "VideoView.onPrepared|duration=" + mp.getDuration()
					+ "|position" + mp.getCurrentPosition() + "|videoHeight="
					+ mp.getVideoHeight() + "|width=" + mp.getVideoWidth()+ "|thread="+Thread.currentThread().getName());

			// Audio-only streams report 0x0, so the surface size from surfaceChanged stays in
			// place.
			if (mp.getVideoWidth() != 0 && mp.getVideoHeight() != 0) {
				videoWidth = mp.getVideoWidth();
				videoHeight = mp.getVideoHeight();
			}
			mediaPlayer = mp;
			Log.v(TAG, "------------------onPrepared|setOnInfoListener");
			mediaPlayer.setOnInfoListener(infoListener);
			
		}

	};

	   
	private MediaPlayer.OnInfoListener infoListener = new MediaPlayer.OnInfoListener() {

		@Override
		public boolean onInfo(MediaPlayer mp, int what, int extra) {
			Log.v(TAG, "------------------onInfoListener|onInfo="+what);
			// Returning true marks every info event as handled.
			return true;
		}

	};	
	

}
