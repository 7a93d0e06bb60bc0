/*
 * Pushes a VideoController onto the currently selected tab. The controller is built from a full
 * Video parcelable when one is supplied and from the video ID otherwise. The deeplink modify and
 * reset checks from RoutingUtil run before and after the push.
 */
package com.cybero.apps.network.routing.handlers;

import android.os.Bundle;

import com.cybero.apps.network.nav.UIMenu;
import com.cybero.apps.network.nav.UINavBar;
import com.cybero.apps.network.routing.utils.RoutingUtil;
import com.cybero.apps.network.video.VideoController;
import com.cybero.videos.data.Video;
import com.jalsator.widget.FragmentStack;
import com.jalsator.widget.TabbedFragmentStack;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.valdano.video.analytics.Referrer;

import java.util.ArrayList;

public class VideoRouteHandler extends AbstractRouteHandler {

    public VideoRouteHandler(TabbedFragmentStack navigator,
                             SlidingUpPanelLayout navDrawer,
                             UINavBar navBar,
                             UIMenu menu) {

        super(navigator, navDrawer, navBar, menu);

    }

    @Override
    public void run(Bundle params) {

        String videoID = params.getString("video_id");
        Video video = params.getParcelable("video");
        ArrayList<Video> videos = params.getParcelableArrayList("videos");
        Referrer referrer = params.getParcelable("referrer");
        // A missing external_route flag yields false, and that value reaches newInstance as
        // isDeeplink.
        boolean isDeeplink = params.getBoolean("external_route", false);

        RoutingUtil.checkDeeplinkAndModifyStackIfNeeded(params, m_navigator, m_uiMenu);

        FragmentStack stack = m_navigator.getSelected();
        // A non-null video takes precedence and videoID is then unused; the videos list goes only
        // to that overload, while referrer and isDeeplink are passed in both cases.
        stack.add(video == null ?
                VideoController.newInstance(videoID, referrer, isDeeplink) :
                VideoController.newInstance(video, videos, referrer, isDeeplink)
        ).next();

        RoutingUtil.checkDeeplinkAndResetStackIfNeeded(params, m_navigator);

        m_uiNavDrawer.collapsePanel();

    }

}
