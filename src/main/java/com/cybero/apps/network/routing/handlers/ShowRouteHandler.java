/*
 * Pushes a ShowDetailsController for the show_id param onto the selected tab after trimming that
 * tab's stack, then collapses the drawer.
 */
package com.cybero.apps.network.routing.handlers;

import android.os.Bundle;

import com.cybero.apps.network.nav.UIMenu;
import com.cybero.apps.network.nav.UINavBar;
import com.cybero.apps.network.routing.utils.RoutingUtil;
import com.cybero.apps.network.sections.shows.details.ShowDetailsController;
import com.jalsator.widget.FragmentStack;
import com.jalsator.widget.FragmentStackDefaults;
import com.jalsator.widget.TabbedFragmentStack;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class ShowRouteHandler extends AbstractRouteHandler {

    public ShowRouteHandler(TabbedFragmentStack navigator,
                            SlidingUpPanelLayout navDrawer,
                            UINavBar navBar,
                            UIMenu menu) {
        super(navigator, navDrawer, navBar, menu);
    }

    @Override
    public void run(Bundle params) {

        String showID = params.getString("show_id");

        TabbedFragmentStack nav = m_navigator;

        // This runs before getSelected, so any tab change it makes decides which stack is trimmed
        // and receives the details page; the reset check runs after the push with the same params.
        RoutingUtil.checkDeeplinkAndModifyStackIfNeeded(params, nav, m_uiMenu);

        // remove any detail pages that were previously pushed onto the stack
        FragmentStack stack = nav.getSelected();

        if (stack.length() > 1) {
            stack.remove(1, FragmentStackDefaults.noTransition);
        }

        // showID is passed as read, so it is null when the params carry no show_id.
        stack.add(ShowDetailsController.newInstance(showID)).next();

        RoutingUtil.checkDeeplinkAndResetStackIfNeeded(params, m_navigator);

        m_uiNavDrawer.collapsePanel();

    }

}
