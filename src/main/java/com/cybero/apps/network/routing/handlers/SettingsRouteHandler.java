package com.cybero.apps.network.routing.handlers;

import android.os.Bundle;

import com.cybero.apps.network.constants.Section;
import com.cybero.apps.network.nav.UIMenu;
import com.cybero.apps.network.nav.UINavBar;
import com.cybero.apps.network.sections.settings.AccountsController;
import com.cybero.apps.network.sections.settings.ClosedCaptionsController;
import com.cybero.apps.network.sections.settings.CopyrightController;
import com.cybero.apps.network.sections.settings.PrivacyController;
import com.cybero.apps.network.sections.settings.TermsController;
import com.jalsator.widget.FragmentStack;
import com.jalsator.widget.FragmentStackDefaults;
import com.jalsator.widget.TabbedFragmentStack;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class SettingsRouteHandler extends AbstractRouteHandler {

    public SettingsRouteHandler(TabbedFragmentStack navigator,
                                SlidingUpPanelLayout navDrawer,
                                UINavBar navBar,
                                UIMenu menu) {
        super(navigator, navDrawer, navBar, menu);
    }

    @Override
    public void run(Bundle params) {

        String sectionParam = params.getString("section");
        Section section = Section.create(sectionParam);

        FragmentStack stack;
        TabbedFragmentStack nav = m_navigator;

        // The page lands on whatever tab is selected when run is called, so routing here while
        // another tab is showing pushes onto that tab.
        stack = nav.getSelected();
        if (stack.length() > 1) {
            stack.remove(1, FragmentStackDefaults.noTransition);
        }

        switch (section) {

            case ACCOUNTS:
                stack.add(AccountsController.newInstance()).next();
                break;

            case CLOSED_CAPTIONS:
                stack.add(ClosedCaptionsController.newInstance()).next();
                break;

            case COPYRIGHT:
                stack.add(CopyrightController.newInstance()).next();
                break;

            case PRIVACY:
                stack.add(PrivacyController.newInstance()).next();
                break;

            case TERMS_OF_USE:
                stack.add(TermsController.newInstance()).next();
                break;

            // An unknown section still trims the stack and changes the title, but pushes nothing.
            default:
                break;

        }

        m_uiNavDrawer.collapsePanel();
        m_uiNavbar.setTitle(section.label());

    }

}
