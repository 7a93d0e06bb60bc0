/*
 * Routes to the playlists section. It finds or creates the PLAYLISTS tab stack and selects it. It
 * then seeds an empty stack with a PlaylistsController for the given playlist ID, or asks the
 * existing root controller to load that playlist. Last, it updates the menu, drawer and nav bar
 * and moves the selected stack to index 0.
 */
package com.cybero.apps.network.routing.handlers;

import android.os.Bundle;

import com.cybero.apps.network.constants.Section;
import com.cybero.apps.network.nav.UIMenu;
import com.cybero.apps.network.nav.UINavBar;
import com.cybero.apps.network.sections.playlists.PlaylistsController;
import com.jalsator.widget.FragmentStack;
import com.jalsator.widget.FragmentStackDefaults;
import com.jalsator.widget.TabbedFragmentStack;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class PlaylistRouteHandler extends AbstractRouteHandler {

    public PlaylistRouteHandler(TabbedFragmentStack navigator,
                                SlidingUpPanelLayout navDrawer,
                                UINavBar navBar,
                                UIMenu menu) {

        super(navigator, navDrawer, navBar, menu);

    }

    @Override
    public void run(Bundle params) {

        String playlistID = params.getString("playlist_id");

        String section = Section.PLAYLISTS.route();

        TabbedFragmentStack nav = m_navigator;
        FragmentStack stack;

        if (nav.has(section)) {

            stack = nav.get(section);

        } else {

            stack = nav.add(section);

        }

        nav.selectID(section);

        // playlist_id may be absent, so playlistID can be null and is passed to newInstance as is.
        if (stack.length() == 0) {

            stack.add(PlaylistsController.newInstance(playlistID));

        } else {

            if (playlistID != null) {

                // The cast needs index 0 of this stack to be a PlaylistsController; with a null
                // playlistID the loaded playlist is left alone.
                PlaylistsController controller = (PlaylistsController) stack.get(0);
                controller.loadPlaylist(playlistID);

            }

        }

        m_uiMenu.setSelection(Section.PLAYLISTS);
        m_uiNavDrawer.collapsePanel();

        m_uiNavbar.setTitle(Section.PLAYLISTS.label());

        nav.getSelected().to(0, FragmentStackDefaults.noTransition);

    }

}
