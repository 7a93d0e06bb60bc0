/*
 * Keeps the flagged and rated state of each bump the user has touched. The states are loaded once
 * from a private preferences file as a JSON list and held in memory as a list plus an ID lookup
 * map. get creates a blank state on first request, remove drops one, and flush writes the whole
 * list back, so changes persist only once flush is called.
 */
package com.cybero.apps.network.sections.bumps.io;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class BumpStateManager
{

	/* PROPERTIES */

	protected static final String k_DATA_KEY = "data";
	protected static final String k_PREFS_KEY = "cybero_bump_interactions";

	protected static final Gson k_DATA_BROKER = new Gson();

	protected ArrayList<BumpState> m_states;
	protected HashMap<String, BumpState> m_statesLookup;
	
	protected SharedPreferences m_prefs; 
	

	public BumpStateManager(Context p_context)
	{
		m_prefs = p_context.getApplicationContext().getSharedPreferences(k_PREFS_KEY, Context.MODE_PRIVATE);

		String data = m_prefs.getString(k_DATA_KEY, null);

		if (data != null)
		{
			try
			{	
			    Type list = new TypeToken<ArrayList<BumpState>>(){}.getType();
			    
				m_states = k_DATA_BROKER.fromJson(data, list);
			}
			catch (Exception ex)
			{
				// unreadable stored data falls back to an empty list below
			}
		}
		
		if (m_states == null)
		{
			m_states = new ArrayList<BumpState>();
		}
		
		// The map holds the same BumpState objects as the list, so edits made through get are
		// written by flush. If the stored list has duplicate IDs, the later entry wins in the map.
		m_statesLookup = new HashMap<String, BumpState>();
		
		for(BumpState state : m_states)
		{
			m_statesLookup.put(state.ID, state);
		}
	}
	
	public void flush()
	{
		SharedPreferences.Editor editor = m_prefs.edit();
		
		String data = k_DATA_BROKER.toJson(m_states);

		editor.putString(k_DATA_KEY, data);
		editor.commit();
	}
	
	public BumpState get(String p_ID)
	{
		if (!m_statesLookup.containsKey(p_ID))
		{
			// An unknown ID gets a new unflagged, unrated state that is stored at once, so has
			// returns true afterwards.
			BumpState state = new BumpState(p_ID, false, false);
			
			m_states.add(state);
			m_statesLookup.put(p_ID, state);
		}
		
		return m_statesLookup.get(p_ID);
	}
	
	public boolean has(String p_ID)
	{
		return m_statesLookup.containsKey(p_ID);
	}
	
	public boolean remove(String p_ID)
	{
		boolean removed = false;
		
		if (this.has(p_ID))
		{
			BumpState state = m_statesLookup.get(p_ID);

			m_states.remove(state);
			m_statesLookup.remove(p_ID);
			removed = true;
		}
		
		return removed;
	}

}
