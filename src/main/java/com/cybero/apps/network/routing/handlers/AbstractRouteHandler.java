/*
 * Base for the app's route handlers. It extends the library route handler and holds the four UI
 * pieces that each shown subclass drives from run(Bundle): the tabbed navigator, the sliding
 * drawer panel, the nav bar and the menu.
 */
package com.cybero.apps.network.routing.handlers;

import com.cybero.apps.network.nav.UIMenu;
import com.cybero.apps.network.nav.UINavBar;
import com.jalsator.widget.TabbedFragmentStack;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public abstract class AbstractRouteHandler extends com.jalsator.routing.AbstractRouteHandler {

    protected UIMenu m_uiMenu;
    protected TabbedFragmentStack m_navigator;
    protected UINavBar m_uiNavbar;
    protected SlidingUpPanelLayout m_uiNavDrawer;

    public AbstractRouteHandler(TabbedFragmentStack navigator,
                                SlidingUpPanelLayout navDrawer,
                                UINavBar navBar,
                                UIMenu menu) {

        // pass args
        m_uiMenu = menu;
        m_navigator = navigator;
        m_uiNavbar = navBar;
        m_uiNavDrawer = navDrawer;

    }

}
