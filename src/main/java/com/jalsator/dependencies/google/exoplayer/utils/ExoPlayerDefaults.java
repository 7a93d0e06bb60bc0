/*
 * Holds process-wide ExoPlayer helpers as static singletons: one bandwidth meter, one cookie
 * manager and two track-selection factories, one adaptive and one that pins each definition to a
 * fixed track. The static block sets the cookie policy when the class loads, before any caller can
 * read COOKIE_MANAGER.
 */
package com.jalsator.dependencies.google.exoplayer.utils;

import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.FixedTrackSelection;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionUtil;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;

import java.net.CookieManager;
import java.net.CookiePolicy;

public class ExoPlayerDefaults {

	/**
	 * A single instance for the whole process, so every player given this meter shares one
	 * bandwidth estimate.
	 */
	public static final DefaultBandwidthMeter BANDWIDTH_METER = new DefaultBandwidthMeter();
	public static final CookieManager COOKIE_MANAGER = new CookieManager();
	public static final ExoTrackSelection.Factory TRACK_SELECTOR_ADAPTIVE = new AdaptiveTrackSelection.Factory();
	// ExoPlayer 2.14 has no FixedTrackSelection.Factory: each definition gets a FixedTrackSelection of its first track.
	public static final ExoTrackSelection.Factory TRACK_SELECTOR_FIXED = (definitions, bandwidthMeter, mediaPeriodId, timeline) ->
			TrackSelectionUtil.createTrackSelectionsForDefinitions(definitions, definition -> new FixedTrackSelection(definition.group, definition.tracks[0], definition.type));

	static {

		COOKIE_MANAGER.setCookiePolicy( CookiePolicy.ACCEPT_ORIGINAL_SERVER );
	}

}
