package com.jalsator.dependencies.google.exoplayer.utils;

import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.FixedTrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;

import java.net.CookieManager;
import java.net.CookiePolicy;

/**
 * Process-wide ExoPlayer objects: every player built from these shares one bandwidth estimate, one
 * cookie store and the same track selection factories.
 */
public class ExoPlayerDefaults {

	public static final DefaultBandwidthMeter BANDWIDTH_METER = new DefaultBandwidthMeter();
	public static final CookieManager COOKIE_MANAGER = new CookieManager();
	public static final TrackSelection.Factory TRACK_SELECTOR_ADAPTIVE = new AdaptiveTrackSelection.Factory();
	public static final TrackSelection.Factory TRACK_SELECTOR_FIXED = new FixedTrackSelection.Factory();

	static {

		// Accepts cookies only from the server that answered the request; third-party cookies are
		// rejected.
		COOKIE_MANAGER.setCookiePolicy( CookiePolicy.ACCEPT_ORIGINAL_SERVER );
	}

}
