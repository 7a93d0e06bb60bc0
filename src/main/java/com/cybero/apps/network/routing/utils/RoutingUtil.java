/*
 * Turns the activity's launch intent into an in-app route and adjusts the tabbed fragment stack
 * for screens reached that way. routeDeeplink puts an "external_route" flag in the arguments
 * bundle of video routes. The two check methods read that flag from a fragment's arguments. One
 * brings the deeplink tab into view and the other rewinds the selected tab to its first entry.
 */
package com.cybero.apps.network.routing.utils;

import android.app.Activity;
import android.os.Bundle;

import com.cybero.apps.network.constants.Section;
import com.cybero.apps.network.nav.UIMenu;
import com.jalsator.routing.Router;
import com.jalsator.widget.FragmentStackDefaults;
import com.jalsator.widget.TabbedFragmentStack;
import com.valdano.video.deeplink.Deeplink;
import com.valdano.video.deeplink.DeeplinkManager;

public class RoutingUtil
{
	public static void checkDeeplinkAndModifyStackIfNeeded(Bundle p_args, TabbedFragmentStack p_stack, UIMenu p_menu)
	{
		boolean external = p_args.getBoolean("external_route");
		if (external)
		{
			String id = Section.DEEPLINK.route();
			p_menu.setSelection(Section.DEEPLINK);
			// An existing deeplink tab is reused: remove(0, ...) is called on it without a
			// transition. A missing tab is added first, so selectID always finds it.
			if (p_stack.has(id)) p_stack.get(id).remove(0, FragmentStackDefaults.noTransition);
			else p_stack.add(id);
			p_stack.selectID(id);
		}
	}

	public static void checkDeeplinkAndResetStackIfNeeded(Bundle p_args, TabbedFragmentStack p_stack)
	{
		// Moves the selected tab to index 0 without animation, but only for fragments opened with
		// the flag.
		if (p_args.getBoolean("external_route")) p_stack.getSelected().to(0, FragmentStackDefaults.noTransition);
	}

	public static void routeDeeplink(Activity p_activity, Router p_router, DeeplinkManager p_deeplinkMgr)
	{
		Deeplink d = p_deeplinkMgr.parse(p_activity.getIntent());
		if (d != null)
		{
			Bundle args = new Bundle();
			args.putBoolean("external_route", true);
			// The livestream case opens the simulcast route without the args bundle, so only video
			// routes carry "external_route".
			if (d.getSection().equalsIgnoreCase("livestream")) p_router.open(Section.ASLIVE.route() + "/simulcast");
			else p_router.open("video/" + d.getVideoSlug(), args);
		}
		else p_router.openFromExternal(p_activity.getIntent());
		// The intent is cleared after routing, whether or not a deeplink was parsed.
		p_activity.setIntent(null);
	}
}
