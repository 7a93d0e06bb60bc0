/*
 * Mutable state passed between the profile controller and its view: screen state, editability, the
 * loaded profile, the signed-in user, and background and color data. Setters return this so calls
 * chain. setBackgrounds and setColors also feed the ManagedUserResolver, which resolve uses to
 * combine profile and user into a ManagedUser. State starts as VIEW.
 */
package com.cybero.apps.network.controllers.account.profile;

import com.cybero.account.data.ManagedUser;
import com.cybero.account.data.User;
import com.cybero.account.data.UserProfileBackground;
import com.cybero.account.data.utils.ManagedUserResolver;
import com.cybero.chat.config.data.Color;

import java.util.ArrayList;
import java.util.HashMap;

public class ProfileModel
{
	public ArrayList<UserProfileBackground> backgrounds;
	public HashMap<String, Color> colors;
	public boolean editable;
	public User profile;
	public User user;
	public State state;
	
	protected ManagedUserResolver m_resolver;
	
	public ProfileModel()
	{
		m_resolver = new ManagedUserResolver();
		state = State.VIEW;
	}
	
	public ProfileModel setBackgrounds(HashMap<String, UserProfileBackground> backgrounds)
	{
		// The list copy serves the editor, while the resolver keeps the map itself for lookups by
		// key.
		this.backgrounds = new ArrayList<>(backgrounds.values());
		m_resolver.setBackgroundLookup(backgrounds);
		return this;
	}

	public ProfileModel setColors(HashMap<String, Color> colors) {
		this.colors = colors;
		m_resolver.setColors(colors);
		return this;
	}

	public ProfileModel setEditable(boolean editable)
	{
		this.editable = editable;
		return this;
	}
	
	public ProfileModel setState(State state)
	{
		this.state = state;
		return this;
	}
	
	public ProfileModel setProfile(User profile)
	{
		this.profile = profile;
		return this;
	}
	
	public ProfileModel setUser(User user)
	{
		this.user = user;
		return this;
	}
	
	public ProfileModel merge(User user, User updated)
	{
		// The value resolve returns is not kept here; the method returns this for chaining.
		m_resolver.resolve(user, updated);
		return this;
	}
	
	public ManagedUser resolve()
	{
		// Combines the loaded profile with the signed-in user, which stays null when the profile
		// is not editable.
		return m_resolver.resolve(profile, user);
	}
	
	public enum State
	{
		EDIT, LOAD_PROCESSING, LOAD_FAILED, SAVE_FAILED, SAVE_PROCESSING, SAVE_SUCCEEDED, VIEW
	}
}
