/*
 * Reports a completed login. For an authenticated track it adds the login-type label plus fixed
 * content and event flags to the base parameters, then fires the login action.
 */
package com.cybero.apps.network.analytics.handlers.omniture;

import android.content.Context;

import com.cybero.account.constants.UserLoginType;
import com.cybero.account.data.User;
import com.cybero.apps.network.analytics.tracks.AuthStateChangedTrack;
import com.jalsator.analytics.ITrack;

import java.util.Hashtable;

public class AuthStateChangedHandler extends AbstractOmnitureHandler
{

	public AuthStateChangedHandler(Context context) {
		super(context);
	}

	@Override
	public void track(ITrack track)
	{
		// Any other track type passed here throws ClassCastException.
		AuthStateChangedTrack trk = (AuthStateChangedTrack)track;

		Hashtable<String, String> params = getBaseParams();

		/*
		 * if not logged in, nothing is tracked here.
		 * if logged in, omniture fires the following.
		 */

		if (!trk.authenticated) return;


		params.put("streams_login_type", getProvider(trk.user));
		params.put("ContentType", "adbp:none");
		params.put("event_streams_login", "1");

		trackAction("event_streams_login", params);
	}


	/**
	 * SITE maps to a fixed provider label; other types use their enum name lowercased, so a
	 * constant named ABC gives "abc".
	 */
	protected String getProvider(User user)
	{
		if(user.loginType == UserLoginType.SITE){
			return "gigya";
		}
		return user.loginType.name().toLowerCase();
	}

}
