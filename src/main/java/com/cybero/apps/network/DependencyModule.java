/*
 * Builds the app's Guice bindings, so every listed type resolves to one object created here. One
 * OkHttpClient, given a disk cache when possible, is passed to every network service, so they all
 * share its connection pool and cache. A few services are also wired into each other: the
 * block-airings service goes into ScheduleBlockManager and the show-airings service into
 * GetShowSectionService. The Context is needed only while configure runs and is cleared at its
 * end, so configure works as intended only on its first call.
 */
package com.cybero.apps.network;

import android.content.Context;
import android.util.Log;

import com.cybero.apps.network.config.services.ConfigService;
import com.cybero.apps.network.preferences.AppPreferences;
import com.cybero.apps.network.sections.bumps.io.BumpStateManager;
import com.cybero.broadcasts.services.GetChannelGuideService;
import com.cybero.broadcasts.utils.SimulcastManager;
import com.cybero.bumps.services.CleanAndSaveBumpService;
import com.cybero.bumps.services.FlagInappropriateBumpService;
import com.cybero.bumps.services.GetBumpByIDService;
import com.cybero.bumps.services.GetBumpsByUserService;
import com.cybero.bumps.services.GetBumpsService;
import com.cybero.bumps.services.GetFeaturedBumpService;
import com.cybero.bumps.services.LikeBumpService;
import com.cybero.bumps.services.TrackBumpViewService;
import com.cybero.games.services.GetGamesService;
import com.cybero.latest.services.GetLatestService;
import com.cybero.playlists.services.GetPlaylistCollectionsService;
import com.cybero.playlists.services.GetPlaylistService;
import com.cybero.schedule.services.GetBlockAiringsService;
import com.cybero.schedule.services.GetShowAiringsService;
import com.cybero.schedule.utils.ScheduleBlockManager;
import com.cybero.shows.services.GetShowListService;
import com.cybero.shows.services.GetShowSectionService;
import com.cybero.time.services.GetTimeService;
import com.cybero.videos.services.GetVideoService;
import com.cybero.videos.utils.VideoHistory;
import com.jalsator.ads.freewheel.FreeWheelAdManager;
import com.jalsator.analytics.TrackingManager;
import com.jalsator.routing.Router;
import com.google.inject.AbstractModule;
import com.squareup.okhttp.Cache;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.otto.Bus;
import com.valdano.memberservices.services.LoginService;
import com.valdano.memberservices.services.RegisterService;
import com.valdano.memberservices.services.SendPasswordService;
import com.valdano.tve.AuthManager;
import com.valdano.video.deeplink.DeeplinkManager;

import java.io.File;

public class DependencyModule extends AbstractModule
{
	/**
	 * Keeps the context only so configure can build the context-dependent objects and the cache
	 * path.
	 */
	public DependencyModule(Context p_context)
	{
		m_context = p_context;
	}

	@Override
	protected void configure()
	{
		// Created once and handed to every service below, so their requests share one connection
		// pool and one response cache.
		OkHttpClient okHttpClient = new OkHttpClient();

		//configure cache
		try
		{
			// Cache files go in an "httpcache" folder under the app's cache directory, which the
			// system may clear when storage runs low.
			File cacheDirectory = new File(m_context.getCacheDir().getAbsolutePath(), "httpcache");
			// The maximum size is 10 * 1024 * 1024 = 10,485,760 bytes (10 MB).
			Cache cache = new Cache(cacheDirectory, 10 * 1024 * 1024);
			okHttpClient.setCache(cache);
		}
		catch(Exception e)
		{
			// On failure the client is still used, just without a disk cache; the error is only
			// logged.
			Log.i("DependencyModule", "failed to configure cache");
		}

		// toInstance gives every injection point this same Bus, so posts and subscriptions across
		// the app meet on one bus.
		final Bus bus = new Bus();
		bind(Bus.class).toInstance(bus);
		bind(AppPreferences.class).toInstance(new AppPreferences(m_context));
		bind(FreeWheelAdManager.class).toInstance(new FreeWheelAdManager());
		bind(AuthManager.class).toInstance(new AuthManager());
		bind(TrackingManager.class).toInstance(new TrackingManager());
		bind(Model.class).toInstance(new Model());
		bind(Router.class).toInstance(new Router(m_context));

		//general
		bind(ConfigService.class).toInstance(new ConfigService(okHttpClient));

		bind(BumpStateManager.class).toInstance(new BumpStateManager(m_context));

		//bumps
		bind(GetFeaturedBumpService.class).toInstance(new GetFeaturedBumpService(okHttpClient));
		bind(GetBumpByIDService.class).toInstance(new GetBumpByIDService(okHttpClient));
		bind(GetBumpsService.class).toInstance(new GetBumpsService(okHttpClient));
		bind(GetBumpsByUserService.class).toInstance(new GetBumpsByUserService(okHttpClient));
		bind(CleanAndSaveBumpService.class).toInstance(new CleanAndSaveBumpService(okHttpClient));
		bind(FlagInappropriateBumpService.class).toInstance(new FlagInappropriateBumpService(okHttpClient));
		bind(LikeBumpService.class).toInstance(new LikeBumpService(okHttpClient));
		bind(TrackBumpViewService.class).toInstance(new TrackBumpViewService(okHttpClient));


		//latest
		bind(GetGamesService.class).toInstance(new GetGamesService(okHttpClient));
		bind(GetLatestService.class).toInstance(new GetLatestService(okHttpClient));

		//broadcasts
		bind(GetChannelGuideService.class).toInstance(new GetChannelGuideService(okHttpClient));

		//playlists
		bind(GetPlaylistService.class).toInstance(new GetPlaylistService(okHttpClient));
		bind(GetPlaylistCollectionsService.class).toInstance(new GetPlaylistCollectionsService(okHttpClient));

		//schedule
		GetBlockAiringsService m_blockAiringsService = new GetBlockAiringsService(okHttpClient);
		GetShowAiringsService m_showAiringsService = new GetShowAiringsService(okHttpClient);
		bind(GetBlockAiringsService.class).toInstance(m_blockAiringsService);
		bind(GetShowAiringsService.class).toInstance(m_showAiringsService);
		bind(ScheduleBlockManager.class).toInstance(new ScheduleBlockManager(m_blockAiringsService));

		//shows
		bind(GetShowListService.class).toInstance(new GetShowListService(okHttpClient));
		// Receives the bound show-airings instance, so airings state is shared with anything that
		// injects GetShowAiringsService directly.
		bind(GetShowSectionService.class).toInstance(new GetShowSectionService(okHttpClient,m_showAiringsService));


		//auth
		bind(SendPasswordService.class).toInstance(new SendPasswordService(okHttpClient));
		bind(RegisterService.class).toInstance(new RegisterService(okHttpClient));
		bind(LoginService.class).toInstance(new LoginService(okHttpClient));

		//videos
		bind(GetVideoService.class).toInstance(new GetVideoService(okHttpClient));

		bind(VideoHistory.class).toInstance(new VideoHistory(m_context));

		//deep linking
		bind(DeeplinkManager.class).toInstance(new DeeplinkManager("cybero"));

		//broadcasts
		bind(SimulcastManager.class).toInstance(new SimulcastManager());

		//time
		bind(GetTimeService.class).toInstance(new GetTimeService(okHttpClient));

		//clear member vars
		m_context = null;
	}

	/**
	 * Non-null only between construction and the end of configure; a second configure call would
	 * hit a null context.
	 */
	protected Context m_context;
}
