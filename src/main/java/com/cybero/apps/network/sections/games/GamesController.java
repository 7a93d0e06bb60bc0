/*
 * Fragment for the games section. The first onCreateView builds a container holding a status
 * message and asks GetGamesService for games for the platform string. A non-empty result gets a
 * "GAMES" header string inserted at position 0 and goes to UIGames, which replaces the status. An
 * empty result shows a message, and a failed or null result shows a retry button that reloads.
 * Later onCreateView calls reuse the same container. Timers in UIGames stop on pause, and a page
 * view is tracked on resume.
 */
package com.cybero.apps.network.sections.games;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cybero.apps.network.R;
import com.cybero.apps.network.analytics.tracks.PageViewedTrack;
import com.cybero.apps.network.common.ui.UIMessage;
import com.cybero.apps.network.sections.games.list.UIGames;
import com.cybero.games.services.GetGamesService;
import com.jalsator.analytics.TrackingManager;
import com.jalsator.app.BaseFragment;
import com.jalsator.data.AsyncDataHandler;
import com.jalsator.widget.UIComponent;
import com.google.inject.Inject;

import java.util.ArrayList;

public class GamesController extends BaseFragment {

    @Inject
    protected GetGamesService m_service;

    @Inject
    protected TrackingManager m_trackingMgr;

    protected UIGames        m_uiGames;
    protected UIComponent    m_uiContainer;
    protected UIMessage      m_uiStatus;

    public static GamesController newInstance() {
        return new GamesController();
    }

    protected void init() {
        Context ctx;

        // The activity is the context for every view built here.
        ctx = getActivity();

        m_uiGames = new UIGames(ctx);
        m_uiStatus = new UIMessage(ctx);
        m_uiStatus.setButtonClickedHandler(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadGames();
            }
        });

        m_uiContainer = new UIComponent(ctx);
        m_uiContainer.addView(m_uiStatus);
    }

    protected void loadGames() {
        m_uiStatus.showLoading();

        m_service.send(getString(R.string.platform), new AsyncDataHandler() {
            @Override
            public void onFinished() {
                onGamesLoaded(this);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater p_inflater, ViewGroup p_container, Bundle p_savedInstanceState) {
        super.onCreateView(p_inflater, p_container, p_savedInstanceState);

        // A null container marks the first creation, so building the views and the network request
        // happen once per fragment instance, not on every view recreation.
        if (m_uiContainer == null) {
            init();
            loadGames();
        }

        // The kept container is removed from its previous parent before it is returned, so it can
        // be attached again when the fragment's view is recreated.
        m_uiContainer.remove();

        return m_uiContainer;
    }

    protected void onGamesLoaded(AsyncDataHandler p_dataHandler) {
        // Null data counts as a failure and shows retry, the same as an unsuccessful request.
        if (p_dataHandler.succeeded && p_dataHandler.data != null) {
            ArrayList<Object> games = (ArrayList<Object>) p_dataHandler.data;
            if (games.size() == 0) {
                m_uiStatus.showMessage("no results found");
            } else {
                // The leading string becomes the header row: GameListAdapter renders wrapped index
                // 0 as a UIGameListHeader and every other index as a Game. This inserts into the
                // list the service returned.
                games.add(0, "GAMES");
                m_uiGames.setData(games);
                m_uiStatus.remove();
                m_uiContainer.addView(m_uiGames);
            }
        } else {
            m_uiStatus.showRetry();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // m_uiGames is created in init during the first onCreateView, and timers are stopped here
        // so the slideshow and snapping stop while the fragment is paused.
        m_uiGames.killTimers();
    }

    @Override
    public void onResume() {
        super.onResume();

        m_trackingMgr.track(new PageViewedTrack("games", "home", "games"));
    }
}
