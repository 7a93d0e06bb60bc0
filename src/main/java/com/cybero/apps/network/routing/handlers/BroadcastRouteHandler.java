/*
 * Routes to the live broadcasts section. It finds or creates the ASLIVE tab stack and selects it.
 * It then either seeds that stack with a BroadcastsController or points the existing root
 * controller at the requested video. Finally it syncs the menu, drawer and nav bar and moves the
 * selected stack to index 0.
 */
package com.cybero.apps.network.routing.handlers;

import android.os.Bundle;

import com.cybero.apps.network.constants.Section;
import com.cybero.apps.network.nav.UIMenu;
import com.cybero.apps.network.nav.UINavBar;
import com.cybero.apps.network.sections.broadcasts.BroadcastsController;
import com.jalsator.widget.FragmentStack;
import com.jalsator.widget.FragmentStackDefaults;
import com.jalsator.widget.TabbedFragmentStack;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class BroadcastRouteHandler extends AbstractRouteHandler {

    public BroadcastRouteHandler(TabbedFragmentStack navigator,
                                 SlidingUpPanelLayout navDrawer,
                                 UINavBar navBar,
                                 UIMenu menu) {
        super(navigator, navDrawer, navBar, menu);
    }

    @Override
    public void run(Bundle params) {

        String videoID = params.getString("video_id");

        String section = Section.ASLIVE.route();

        TabbedFragmentStack nav = m_navigator;
        FragmentStack stack;

        if (nav.has(section)) {

            stack = nav.get(section);

        } else {

            stack = nav.add(section);

        }

        nav.selectID(section);

        // A new or empty stack gets a root built from videoID, which is null when the params carry
        // no video_id and is passed on as is.
        if (stack.length() == 0) {

            stack.add(BroadcastsController.newInstance(videoID));

        } else {

            if (videoID != null) {

                // The cast relies on index 0 of this stack holding a BroadcastsController, which
                // is what this handler and the ASLIVE case in MainRouteHandler put there; a null
                // videoID leaves the current broadcast unchanged.
                BroadcastsController controller = (BroadcastsController) stack.get(0);
                controller.loadBroadcast(videoID);

            }

        }

        m_uiMenu.setSelection(Section.ASLIVE);
        m_uiNavDrawer.collapsePanel();

        m_uiNavbar.setTitle(Section.ASLIVE.label());

        nav.getSelected().to(0, FragmentStackDefaults.noTransition);

    }

}
