/*
 * Pushes a BumpPlaylistController onto whichever tab is currently selected, handing it the whole
 * route Bundle as its fragment arguments.
 */
package com.cybero.apps.network.routing.handlers;

import android.os.Bundle;

import com.cybero.apps.network.nav.UIMenu;
import com.cybero.apps.network.nav.UINavBar;
import com.cybero.apps.network.routing.utils.RoutingUtil;
import com.cybero.apps.network.sections.bumps.controllers.BumpPlaylistController;
import com.jalsator.widget.TabbedFragmentStack;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class BumpPlaylistRouteHandler extends AbstractRouteHandler {

    public BumpPlaylistRouteHandler(TabbedFragmentStack navigator,
                                    SlidingUpPanelLayout navDrawer,
                                    UINavBar navBar,
                                    UIMenu menu) {
        super(navigator, navDrawer, navBar, menu);
    }

    @Override
    public void run(Bundle params) {

        BumpPlaylistController fragment = new BumpPlaylistController();
        fragment.setArguments(params);

        // The deeplink modify check runs before the push and the reset check runs after it, both
        // with the same params, so each check sees the stack on its own side of the push.
        RoutingUtil.checkDeeplinkAndModifyStackIfNeeded(params, m_navigator, m_uiMenu);

        m_navigator.getSelected().add(fragment).next();

        RoutingUtil.checkDeeplinkAndResetStackIfNeeded(params, m_navigator);
    }

}
