/*
 * Turns a User into a ManagedUser that carries a display color and a poster background, taken from
 * tables given through the two chained setters. resolve picks both values first, stores the
 * background key in the user and applies an optional backup User. It then wraps the user and
 * attaches the picked values. If a table was never set, its value stays unset.
 */
package com.cybero.account.data.utils;

import android.text.TextUtils;

import com.cybero.account.data.ManagedUser;
import com.cybero.account.data.User;
import com.cybero.account.data.UserProfileBackground;
import com.cybero.chat.config.data.Color;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public class ManagedUserResolver
{

	protected Random m_randomGenerator;
	protected HashMap<String, UserProfileBackground> m_bgrndLookup;
	protected ArrayList<UserProfileBackground> m_bgrnds;
	protected HashMap<String, Color> m_colors;

	public ManagedUserResolver setBackgroundLookup(HashMap<String, UserProfileBackground> value)
	{
		m_bgrndLookup = value;
		// The ArrayList copies the values at call time, so later changes to the map are not seen
		// by the random pick.
		m_bgrnds = new ArrayList<>(m_bgrndLookup.values());
		m_randomGenerator = new Random(); //hold on to single instance so we don't seed each time
		return this;
	}

	public ManagedUserResolver setColors(HashMap<String, Color> value)
	{
		m_colors = value;
		return this;
	}

	public ManagedUser resolve(User user, User backup)
	{
		UserProfileBackground bgrnd = resolveBackground(user);
		Color color = resolveColor(user);

		if (bgrnd != null) {
			user.poster = bgrnd.key; //must use key vs value
		}

		// Backup fields overwrite the user's, including a non-null poster. posterValue below still comes from
		// the background resolved earlier.
		if (backup != null) {
			//copy backup values
			user.bio = backup.bio;
			user.email = backup.email;
			user.favoriteShow = backup.favoriteShow;
			user.firstName = backup.firstName;
			user.hometown = backup.hometown;
			user.lastName = backup.lastName;
			user.loginType = backup.loginType;
			user.poster = backup.poster != null ? backup.poster : user.poster;
			user.sites = backup.sites;
			user.email = backup.email;
			if(backup.poster != null){
				user.poster = backup.poster;
			}
		}

		ManagedUser managed = new ManagedUser(user);
		if (color != null) {
			managed.colorValue = color.value;
		}

		if (bgrnd != null) {
			managed.posterValue = bgrnd.value;
		}

		return managed;
	}

	protected UserProfileBackground resolveBackground(User user)
	{
		if (m_bgrndLookup != null) {
			// The poster is lowercased to match the keys, so "Beach" finds "beach"; an empty or
			// unknown poster falls through to a random pick.
			if (!TextUtils.isEmpty(user.poster) && m_bgrndLookup.containsKey(user.poster.toLowerCase())) {
				return m_bgrndLookup.get(user.poster.toLowerCase());
			} else if (m_bgrnds.size() > 0) {
				return m_bgrnds.get(m_randomGenerator.nextInt(m_bgrnds.size()));
			}
		}
		return null;
	}

	protected Color resolveColor(User user)
	{
		// An unknown user color falls back to the "RED" entry; if that entry is absent too,
		// resolve sets no colorValue.
		String colorKey = "RED";
		if (m_colors != null && m_colors.containsKey(user.color)) {
			colorKey = user.color;
		}
		return m_colors != null ? m_colors.get(colorKey) : null;
	}
}
