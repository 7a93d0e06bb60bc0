/*
 * Stores a single Bump as JSON under one key in a private preferences file, with static methods to
 * write, read and delete it. get returns null when nothing is stored, and set replaces any earlier
 * value.
 */
package com.cybero.apps.network.sections.bumps.io;

import android.content.Context;
import android.content.SharedPreferences;

import com.cybero.bumps.data.Bump;
import com.google.gson.Gson;

public class BumpCookie
{

	/* PROPERTIES */

	protected static final String k_DATA_KEY = "data";
	protected static final String k_PREFS_KEY = "cybero_sync_bump";

	protected static final Gson k_DATA_BROKER = new Gson();


	/* HELPERS */

	public static void delete(Context p_context)
	{
		SharedPreferences prefs = p_context.getSharedPreferences(k_PREFS_KEY, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();

		editor.remove(k_DATA_KEY);

		// commit writes synchronously before returning, so the removal is persisted by the time
		// delete ends.
		editor.commit();
	}

	public static Bump get(Context p_context)
	{
		SharedPreferences prefs = p_context.getSharedPreferences(k_PREFS_KEY, Context.MODE_PRIVATE);

		String cookie = prefs.getString(k_DATA_KEY, null);
		
		Bump bump = null;

		if (cookie != null)
		{
			// Gson rebuilds the Bump from the JSON written by set.
			bump = k_DATA_BROKER.fromJson(cookie, Bump.class);
		}

		return bump;
	}

	public static void set(Context p_context, Bump p_data)
	{
		SharedPreferences prefs = p_context.getSharedPreferences(k_PREFS_KEY, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit(); 
		
		String cookie = k_DATA_BROKER.toJson(p_data);
		
		editor.putString(k_DATA_KEY, cookie);

		editor.commit();
	}

}
