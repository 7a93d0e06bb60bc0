/*
 * Holds one provider ID in memory and in the app's default shared preferences under the "provider"
 * key. It reads the value once at construction and writes it back every time it is set.
 */
package com.valdano.tve;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class ProviderCookie
{
	protected final static String k_PREFS_KEY = "provider";
	
	protected SharedPreferences m_prefs;
	protected String m_providerID;
	
	public ProviderCookie()
	{
		
	}
	
	public ProviderCookie(Context p_context)
	{
		m_prefs = PreferenceManager.getDefaultSharedPreferences(p_context);
		// Null if nothing has been stored yet, since null is the default passed to getString.
		m_providerID = m_prefs.getString(k_PREFS_KEY, null);
	}
	
	public String getProviderID()
	{
		return m_providerID;
	}
	
	public void setProviderID(String p_value)
	{
		m_providerID = p_value;
		this.flush();
	}
	
	protected void flush()
	{
		SharedPreferences.Editor editor = m_prefs.edit();
		editor.putString(k_PREFS_KEY, m_providerID);
		// commit writes synchronously. A null ID removes the stored key rather than storing a
		// value.
		editor.commit();
	}
}
