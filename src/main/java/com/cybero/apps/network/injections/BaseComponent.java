/*
 * Declares an interface, extending IInjector, with one void inject method per target type: the app
 * controller, analytics handlers, the Configurator, screen controllers, dialogs and video players.
 * Each method takes one target and returns nothing, so any effect must be on the object passed in.
 * Java picks the overload from the argument's declared type at compile time, so a caller must hold
 * the target as one of the listed types or a subtype of one.
 */
package com.cybero.apps.network.injections;

import com.cybero.apps.network.AppController;
import com.cybero.apps.network.analytics.handlers.omniture.AdClickedHandler;
import com.cybero.apps.network.analytics.handlers.omniture.ItemClickedHandler;
import com.cybero.apps.network.analytics.handlers.omniture.PageViewedHandler;
import com.cybero.apps.network.analytics.handlers.omniture.SearchRequestedHandler;
import com.cybero.apps.network.analytics.handlers.omniture.SearchViewedHandler;
import com.cybero.apps.network.analytics.handlers.omniture.TVELoginHandler;
import com.cybero.apps.network.analytics.handlers.omniture.TVELogoutHandler;
import com.cybero.apps.network.analytics.handlers.omniture.TVEProviderSelectedHandler;
import com.cybero.apps.network.analytics.handlers.omniture.VideoHandler;
import com.cybero.apps.network.config.Configurator;
import com.cybero.apps.network.controllers.cast.UICastConnectionDialog;
import com.cybero.apps.network.controllers.comics.ComicsController;
import com.cybero.apps.network.controllers.menu.MenuController;
import com.cybero.apps.network.controllers.schedule.ScheduleController;
import com.cybero.apps.network.controllers.search.SearchController;
import com.cybero.apps.network.controllers.settings.UISettingsDialog;
import com.cybero.apps.network.controllers.settings.menu.SettingsMenuController;
import com.cybero.apps.network.controllers.settings.sections.info.AdsController;
import com.cybero.apps.network.controllers.settings.sections.info.ClosedCaptionsController;
import com.cybero.apps.network.controllers.settings.sections.info.CopyrightController;
import com.cybero.apps.network.controllers.settings.sections.info.FAQController;
import com.cybero.apps.network.controllers.settings.sections.info.PrivacyController;
import com.cybero.apps.network.controllers.settings.sections.info.TermsController;
import com.cybero.apps.network.controllers.settings.sections.privacy.PrivacyCenterController;
import com.cybero.apps.network.controllers.shows.info.ShowInfoController;
import com.cybero.apps.network.controllers.shows.list.ShowListController;
import com.cybero.apps.network.controllers.shows.page.ShowPageController;
import com.cybero.apps.network.controllers.start.StartController;
import com.cybero.apps.network.controllers.streams.StreamsController;
import com.cybero.apps.network.controllers.streams.channel.stream.StreamController;
import com.cybero.apps.network.controllers.streams.channel.stream.sections.info.StreamInfoController;
import com.cybero.apps.network.controllers.streams.video.VideoController;
import com.cybero.apps.network.controllers.streams.video.player.UIVideoPlayer;
import com.cybero.apps.network.controllers.tve.auth.UIAuthDialog;
import com.cybero.apps.network.controllers.tve.auth.providers.UIProviderList;
import com.cybero.apps.network.controllers.tve.simulcast.SimulcastController;
import com.cybero.apps.network.controllers.update.UpdateController;
import com.cybero.apps.network.widgets.video.AbstractUIVideo;
import com.jalsator.ioc.IInjector;

/**
 * Because BaseComponent extends IInjector, any implementation can be passed to code that only
 * knows IInjector, while callers that see BaseComponent keep the typed inject overloads.
 */
public interface BaseComponent extends IInjector {

    void inject(AppController target);

    /**
     * The handler overloads are separate methods, not one generic method. A new handler type
     * therefore needs its own inject declaration here; otherwise a call with that type will not
     * compile unless it matches a listed supertype.
     */
    void inject(AdClickedHandler target);

    void inject(ItemClickedHandler target);

    void inject(PageViewedHandler target);

    void inject(SearchRequestedHandler target);

    void inject(SearchViewedHandler target);

    void inject(TVELoginHandler target);

    void inject(TVELogoutHandler target);

    void inject(TVEProviderSelectedHandler target);

    void inject(VideoHandler target);

    void inject(Configurator target);

    void inject(UICastConnectionDialog target);

    void inject(ComicsController target);

    void inject(MenuController target);

    void inject(ScheduleController target);

    void inject(SearchController target);

    void inject(UISettingsDialog target);

    void inject(SettingsMenuController target);

    void inject(AdsController target);

    void inject(ClosedCaptionsController target);

    void inject(CopyrightController target);

    void inject(FAQController target);

    void inject(PrivacyController target);

    void inject(TermsController target);

    void inject(PrivacyCenterController target);

    void inject(ShowInfoController target);

    void inject(ShowListController target);

    void inject(ShowPageController target);

    void inject(StartController target);

    void inject(StreamsController target);

    void inject(StreamController target);

    void inject(StreamInfoController target);

    /**
     * This overload takes the streams.video VideoController imported above; the tve.video class
     * with the same simple name has its own overload further down.
     */
    void inject(VideoController target);

    void inject(UIVideoPlayer target);

    void inject(UIAuthDialog target);

    void inject(UIProviderList target);

    void inject(SimulcastController target);

    // VIDEOS
    void inject(com.cybero.apps.network.controllers.tve.video.VideoController target);

    /**
     * Fully qualified names are needed because the simple names VideoController and UIVideoPlayer
     * already refer to the imported streams types. These overloads take the tve.video classes,
     * which are different types, so a call resolves by the argument's declared package.
     */
    void inject(com.cybero.apps.network.controllers.tve.video.ui.UIVideoPlayer target);

    void inject(UpdateController target);

    /**
     * A subclass of AbstractUIVideo with no overload of its own resolves to this method, since
     * overload resolution accepts a supertype parameter when no closer match exists.
     */
    void inject(AbstractUIVideo target);

}
