/*
 * Builds a User from an account JSON object whose fields sit at the top level and in nested
 * "profile" and "stats" objects. Fields are read with org.json opt lookups, so a missing string
 * becomes "". Both timestamps go through formatTime and the shared UTC dateFormatter.
 */
package com.cybero.account.data.decoders;

import com.cybero.account.data.User;
import com.jalsator.json.IJSONObjectDecoder;
import com.jalsator.json.JSONObjectExtensionsKt;
import com.jalsator.json.StringArrayListDecoder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.json.JSONObject;

public class UserDecoder implements IJSONObjectDecoder<User>
{

	/**
	 * The quoted 'Z' is a literal, so the UTC zone set below decides how these times are read.
	 */
	private SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");

	{
		dateFormatter.setTimeZone(TimeZone.getTimeZone("UTC"));
	}

	@Override
	public User decode(JSONObject jsonObject) throws Throwable
	{
		JSONObject profile = jsonObject.optJSONObject("profile");
		JSONObject stats = jsonObject.optJSONObject("stats");

		StringArrayListDecoder arrayDecoder = new StringArrayListDecoder();


		User user = new User();

		user.color = stats.optString("color");
		user.joined = formatTime(JSONObjectExtensionsKt.optNullableString(jsonObject, "joined"));
		user.lastSeen = formatTime(JSONObjectExtensionsKt.optNullableString(stats, "lastSeen"));
		user.postCount = stats.optLong("postCount");
		user.postsPerDay = stats.optDouble("postsPerDay");
		user.favoriteShow = profile.optString("favoriteShow");
		user.poster = profile.optString("poster");
		user.sites = arrayDecoder.decode(profile.optJSONArray("sites"));
		user.bio = profile.optString("bio");
		user.email = profile.optString("email");
		user.firstName = profile.optString("firstName");
		user.hometown = profile.optString("hometown");
		user.lastName = profile.optString("lastName");
		user.username = jsonObject.optString("username");
		user.uid = jsonObject.optString("UID");

		return user;
	}

	/**
	 * Returns epoch milliseconds. A null time yields the current clock time, and text not matching
	 * the pattern makes parse throw ParseException.
	 */
	private long formatTime(String time) throws Throwable
	{
		if (time == null) {
			return new Date().getTime();
		} else {
			return dateFormatter.parse(time).getTime();
		}
	}
}
