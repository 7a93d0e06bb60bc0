/*
 * Runs one bump's sequence: start shows a loader and loads a pre-roll ad, with the item itself
 * acting as the ad's handler. When the ad starts, ends or finishes processing, the item removes
 * the overlays and loads the player. Player events feed back into the ad's video state. A
 * successful completion is passed to the outer completed handler. m_adProcessing keeps start from
 * loading again until stop or onAdsProcessed clears it.
 */
package com.cybero.apps.network.sections.bumps.ui.playlist;

import android.content.Context;
import android.util.AttributeSet;

import com.cybero.apps.network.R;
import com.cybero.apps.network.analytics.tracks.PageViewedTrack;
import com.cybero.apps.network.common.ui.UIMessage;
import com.cybero.apps.network.constants.Section;
import com.cybero.apps.network.sections.bumps.ui.player.UIBumpPlayer;
import com.cybero.bumps.data.Bump;
import com.jalsator.ads.common.delegates.IAdHandler;
import com.jalsator.ads.freewheel.FreeWheelAdManager;
import com.jalsator.ads.freewheel.UIFreeWheelVideoAd;
import com.jalsator.analytics.TrackingManager;
import com.jalsator.delegates.CompletedHandler;
import com.jalsator.widget.UIComponent;
import com.google.inject.Inject;

/**
 * 
 * Represents an individual bump item as it's shown in the 
 * bump player.  It consists of a video player, 
 * an info panel and a pre-roll ad.
 * 
 *
 */

public class UIBumpPlaylistItem extends UIComponent implements IAdHandler {

	/* references */

	protected UIBumpInfo m_uiInfo;
	protected UIBumpPlayer m_uiPlayer;
	
	protected UIMessage m_uiLoader;
	protected UIFreeWheelVideoAd m_uiAd;

	/*  properties */

	protected boolean m_adProcessing;
	protected Bump m_data;
	protected IAdHandler m_adHandler;
	protected CompletedHandler m_completedHandler;
	protected UIBumpPlayer.IBumpHandler m_bumpHandler;

	/* services */
	
	@Inject
	protected FreeWheelAdManager m_adMgr;

	@Inject
	protected TrackingManager m_trackingMgr;

	/* accessors */

	public void setAdHandler(IAdHandler p_value) {
		m_adHandler = p_value;
	}

	public void setCompletedHandler(CompletedHandler p_value) {
		m_completedHandler = p_value;
	}

	public Bump getData() {
		return m_data;
	}

	public void setData(Bump p_value) {

		// The identity check avoids resetting the info panel and player when the same bump is set
		// again.
		if (p_value != m_data) {

			m_data = p_value;
			m_uiInfo.setData(p_value);
			m_uiPlayer.setData(m_data);

		}

	}

	/* methods */

	public UIBumpPlaylistItem(Context p_context) {
		super(p_context);
	}

	public UIBumpPlaylistItem(Context p_context, AttributeSet p_attrs) {
		this(p_context, p_attrs, 0);
	}

	public UIBumpPlaylistItem(Context p_context, AttributeSet p_attrs, int p_defStyle) {
		super(p_context, p_attrs, p_defStyle);	
	}

	/**
	 * Used by the adapter when a page is destroyed. It stops first, then releases the player.
	 */
	public void close() {

		stop();
		m_uiPlayer.close();

	}

	public void pause() {

		m_uiPlayer.pause();

	}

	public void start() {

		// Guards against a second ad load while one is in progress.
		if (!m_adProcessing) {

			m_adProcessing = true;
			m_uiLoader.showLoading("loading...");
			
			// The ad callbacks remove these views, so they are added again before each load.
			addView(m_uiAd);
			addView(m_uiLoader);
			
			m_uiAd.load("as-dummy-sync-app-allbumps", 100.0, Section.BUMPS_PLAYER.adPlacement());

		}

	}

	public void stop() {

        // Clearing the flag lets the next start load an ad again.
        m_adProcessing = false;
        
        addView(m_uiAd);
        m_uiAd.dispose();
        m_uiLoader.remove();

	    m_uiPlayer.stop();

	}

	@Override
	protected void init() {
		super.init();

		Context ctx = getContext();

		setContentView(R.layout.bumps_playlist_item);
		// Starts cleared so that the first start loads an ad.
		m_adProcessing = false;

		m_uiAd = new UIFreeWheelVideoAd(ctx);
		m_uiAd.setAdManager(m_adMgr);
		m_uiAd.setAllowMultipleAds(false);
		// The item receives the ad callbacks itself and relays them through m_adHandler.
		m_uiAd.setHandler(this);

		m_uiInfo = (UIBumpInfo)findViewById(R.id.info);

		m_uiLoader = new UIMessage(ctx);

		m_uiPlayer = (UIBumpPlayer)findViewById(R.id.player);
		m_uiPlayer.setHandler(new UIBumpPlayer.IBumpHandler() {

			@Override
			public void onCompleted(UIBumpPlayer p_player) {

				// Failure is also reported to the ad as COMPLETED, so either way the ad side sees
				// the content as ended.
				m_uiAd.setVideoState(UIFreeWheelVideoAd.VideoState.COMPLETED);

				m_uiInfo.refreshViews();
				// Only successful completion is passed on, so the playlist advances only from here
				// and not from onFailed.
				if (m_completedHandler != null) { m_completedHandler.onCompleted(); }

			}

			@Override
			public void onFailed(UIBumpPlayer p_player) {
				m_uiAd.setVideoState(UIFreeWheelVideoAd.VideoState.COMPLETED);
			}

			@Override
			public void onPlaying(UIBumpPlayer p_player) {
				m_uiAd.setVideoState(UIFreeWheelVideoAd.VideoState.PLAYING);
			}

			@Override
			public void onPaused(UIBumpPlayer p_player) {
				m_uiAd.setVideoState(UIFreeWheelVideoAd.VideoState.PAUSED);
			}

		});

		// Attaches the ad and loader over the layout from the start.
		addView(m_uiAd);
		addView(m_uiLoader);

	}

	/* IAdHandler implementation */

	@Override
	public void onAdEnded() {

		// The outer handler is told first, then the ad view is dropped, the player loads and a
		// page view is tracked.
		if (m_adHandler != null) {
			m_adHandler.onAdEnded();
		}

		m_uiAd.remove();
		m_uiPlayer.load();

        m_trackingMgr.track(
                new PageViewedTrack(
                        Section.BUMPS.analyticsLabel(),
                        "watch bumps",
                        "sponsor",
                        "bumps"
                )
        );
		
	}

	/**
	 * The load outcome is ignored here. Continuation relies on onAdsProcessed or onAdEnded.
	 */
	@Override
	public void onAdsLoaded(boolean p_success, boolean p_hasAds) {
	}

	@Override
	public void onAdsProcessed() {

		if (m_adHandler != null) {
			m_adHandler.onAdsProcessed();
		}

		// Removes both overlays and loads the player.
		m_uiLoader.remove();
		m_uiAd.remove();
        m_uiPlayer.load();

		// Clearing the flag allows a later start to load an ad again.
		m_adProcessing = false;

	}

	@Override
	public void onAdStarted() {

		if (m_adHandler != null) {
			m_adHandler.onAdStarted();
		}

		// The loader is hidden once the ad is playing, and the player receives the bump data
		// meanwhile.
		m_uiLoader.remove();
		m_uiPlayer.setData(m_data);

	}

}
