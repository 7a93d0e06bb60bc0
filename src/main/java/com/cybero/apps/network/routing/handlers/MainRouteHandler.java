/*
 * Opens a top-level section tab named by the section param. It finds or creates that section's
 * stack, optionally clears it, and adds the section's root controller when a root is needed. It
 * then updates the drawer, menu and nav bar, selects the tab, and can trim the stack back to the
 * root. Two optional flags steer the clearing: clearStackCompletely rebuilds the root, and
 * clearStackToRoot keeps the root and removes from index 1.
 */
package com.cybero.apps.network.routing.handlers;

import android.os.Bundle;

import com.cybero.apps.network.constants.Section;
import com.cybero.apps.network.nav.UIMenu;
import com.cybero.apps.network.nav.UINavBar;
import com.cybero.apps.network.sections.broadcasts.BroadcastsController;
import com.cybero.apps.network.sections.bumps.controllers.BumpsHomeController;
import com.cybero.apps.network.sections.games.GamesController;
import com.cybero.apps.network.sections.latest.LatestController;
import com.cybero.apps.network.sections.schedule.ScheduleController;
import com.cybero.apps.network.sections.settings.SettingsController;
import com.cybero.apps.network.sections.shows.list.ShowListController;
import com.jalsator.widget.FragmentStack;
import com.jalsator.widget.FragmentStackDefaults;
import com.jalsator.widget.TabbedFragmentStack;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class MainRouteHandler extends AbstractRouteHandler {

    public MainRouteHandler(TabbedFragmentStack navigator,
                            SlidingUpPanelLayout navDrawer,
                            UINavBar navBar,
                            UIMenu menu) {
        super(navigator, navDrawer, navBar, menu);
    }

    @Override
    public void run(Bundle params) {

        // The section param must be present, since equalsIgnoreCase is called on it directly; the
        // value open maps to LATEST instead of going through Section.create.
        String sectionParam = params.getString("section");
        Section section;

        if (sectionParam.equalsIgnoreCase("open")) {
            section = Section.LATEST;
        } else {
            section = Section.create(sectionParam);
        }


        boolean clearStackToRoot = params.getBoolean("clearStackToRoot", false);
        boolean clearStackCompletely = params.getBoolean("clearStackCompletely", false);
        FragmentStack stack;
        boolean viewNeeded;

        TabbedFragmentStack nav = m_navigator;

        if (nav.has(section.route())) {

            stack = nav.get(section.route());

        } else {

            stack = nav.add(section.route());

        }

        // A root is needed when the stack is new or empty, or when it is about to be cleared
        // completely. For example, an existing SHOWS stack of three entries with
        // clearStackCompletely true gives viewNeeded true, gets remove(0) and then a fresh
        // ShowListController.
        viewNeeded = stack.length() == 0 || clearStackCompletely;

        if (clearStackCompletely) {

            stack.remove(0, FragmentStackDefaults.noTransition);

        }

        switch (section) {

            case LATEST:
                // LATEST alone trims an existing stack even without clearStackToRoot: with three
                // entries and no flags, viewNeeded is false and remove(1) runs without the
                // no-transition argument.
                if (viewNeeded) {
                    stack.add(LatestController.newInstance());
                } else {
                    // clear and resume
                    if (stack.length() > 1) {
                        stack.remove(1);
                    }
                }
                break;
            case SCHEDULE:
                if (viewNeeded) {
                    stack.add(ScheduleController.newInstance());
                }
                break;
            case SHOWS:

                if (viewNeeded) {
                    stack.add(ShowListController.newInstance());
                }

                break;
            case BUMPS:
                if (viewNeeded) {
                    stack.add(BumpsHomeController.newInstance());
                }
                break;
            case GAMES:
                if (viewNeeded) {
                    stack.add(GamesController.newInstance());
                }
                break;
            case SETTINGS:
                if (viewNeeded) {
                    stack.add(SettingsController.newInstance());
                }
                break;
            case ASLIVE:
                if (viewNeeded) {
                    stack.add(BroadcastsController.newInstance());
                }
                break;
            default:
                break;

        }

        m_uiNavDrawer.collapsePanel();
        m_uiMenu.setSelection(section);
        m_uiNavbar.setTitle(section.label());

        nav.selectID(section.route());


        // clearStackToRoot does nothing on a stack holding one entry or none.
        if (clearStackToRoot && stack.length() > 1) {
            stack.remove(1, FragmentStackDefaults.noTransition);
        }

        // The move to index 0 with no transition happens only when a root was just added or
        // rebuilt; otherwise this handler leaves the stack's position as it is.
        if (viewNeeded) {

            FragmentStack item = nav.getSelected();
            item.to(0, FragmentStackDefaults.noTransition);

        }

    }

}
