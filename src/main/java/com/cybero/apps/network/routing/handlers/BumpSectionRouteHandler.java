/*
 * Routes to a page inside the bumps section. It finds or creates the BUMPS tab stack, selects it,
 * and calls remove(1) when the stack holds more than one entry. It then pushes the gallery,
 * builder or profile controller picked by the section param. The menu always marks BUMPS, while
 * the nav bar shows the label of the requested sub-section.
 */
package com.cybero.apps.network.routing.handlers;

import android.os.Bundle;

import com.cybero.apps.network.constants.Section;
import com.cybero.apps.network.nav.UIMenu;
import com.cybero.apps.network.nav.UINavBar;
import com.cybero.apps.network.sections.bumps.controllers.BumpBuilderController;
import com.cybero.apps.network.sections.bumps.controllers.BumpGalleryController;
import com.cybero.apps.network.sections.bumps.controllers.BumpsProfileController;
import com.jalsator.widget.FragmentStack;
import com.jalsator.widget.FragmentStackDefaults;
import com.jalsator.widget.TabbedFragmentStack;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class BumpSectionRouteHandler extends AbstractRouteHandler {

    public BumpSectionRouteHandler(TabbedFragmentStack navigator,
                                   SlidingUpPanelLayout navDrawer,
                                   UINavBar navBar,
                                   UIMenu menu) {
        super(navigator, navDrawer, navBar, menu);
    }

    @Override
    public void run(Bundle params) {

        Section section = Section.create(params.getString("section"));

        TabbedFragmentStack nav = m_navigator;
        FragmentStack view;
        boolean viewNeeded;

        if (nav.has(Section.BUMPS.route())) {

            view = nav.get(Section.BUMPS.route());

        } else {

            view = nav.add(Section.BUMPS.route());

        }

        // Captured before the trim and the push, since both change the length; an empty stack here
        // means the tab was just created or held nothing.
        viewNeeded = (view.length() == 0);
        nav.selectID(Section.BUMPS.route());

        if (view.length() > 1) {

            view.remove(1, FragmentStackDefaults.noTransition);

        }

        // Any other section adds nothing, yet the menu, drawer and title below are still updated.
        switch (section) {

            case BUMPS_GALLERY:
                view.add(BumpGalleryController.newInstance()).next();
                break;
            case BUMPS_BUILDER:
                view.add(BumpBuilderController.newInstance()).next();
                break;
            case BUMPS_PROFILE:
                view.add(BumpsProfileController.newInstance()).next();
                break;
            default:
                break;

        }

        // Only a stack that started empty is moved to index 0 here, without a transition.
        if (viewNeeded) {

            FragmentStack item = nav.getSelected();
            item.to(0, FragmentStackDefaults.noTransition);

        }

        m_uiMenu.setSelection(Section.BUMPS);
        m_uiNavDrawer.collapsePanel();

        m_uiNavbar.setTitle(section.label());

    }

}
