package com.cybero.apps.network.controllers.account.profile;

import android.content.Context;

import com.cybero.account.data.ManagedUser;
import com.cybero.account.services.GetUserProfileService;
import com.cybero.apps.network.AppData;
import com.cybero.chat.user.auth.AuthManager;
import com.jalsator.ioc.Injection;
import com.jalsator.rx.NestedDisposable;
import com.jalsator.screen.orientation.ScreenOrientation;
import com.jalsator.screen.orientation.ScreenOrientationManager;
import com.jalsator.utils.StringUtil;
import com.jalsator.utils.function.Action;
import com.jalsator.widget.UIComponent;

import javax.inject.Inject;

/**
 * Shows one user's profile and lets the signed-in owner edit it. The model's state decides which
 * view is shown and what the back key does.
 */
public class ProfileController extends UIComponent
{
	@Inject protected AppData m_appData;
	@Inject protected AuthManager m_authMgr;
	@Inject protected GetUserProfileService m_profileService;
	@Inject protected ScreenOrientationManager m_orientationMgr;
	
	protected NestedDisposable m_getDisposable;
	protected ProfileModel m_model;
	protected NestedDisposable m_saveDisposable;
	protected UIProfile m_uiView;
	protected String m_username;
	
	public ProfileController(Context context)
	{
		super(context);
	}
	
	public ProfileController setCloseAction(Action action)
	{
		//allows the profile viewer to close the parent
		m_uiView.setCloseAction(action);
		return this;
	}
	
	/**
	 * Returns true when back was handled here, and false to let the caller close. EDIT and
	 * SAVE_FAILED go back to VIEW. LOAD_PROCESSING and LOAD_FAILED dispose the load and let the
	 * caller close.
	 */
	public boolean goBack()
	{
		//dispose of the load request or save request depending on the state
		switch(m_model.state)
		{
			case EDIT:
			case SAVE_FAILED:
				m_uiView.setModel(m_model.setState(ProfileModel.State.VIEW));
				break;
			
			// Cancels the save in progress and returns to the viewer.
			case SAVE_PROCESSING:
				m_saveDisposable.dispose();
				m_uiView.setModel(m_model.setState(ProfileModel.State.VIEW));
				return true;
			
			case SAVE_SUCCEEDED:
			case VIEW:
				return false;
			
			case LOAD_PROCESSING:
			case LOAD_FAILED:
				m_getDisposable.dispose();
				return false;
		}
		
		m_getDisposable.dispose();
		return true;
	}
	
	public ProfileController load(String username)
	{
		// Only the signed-in user's own profile is editable, and usernames are compared ignoring
		// case.
		boolean editable = m_authMgr.isAuthenticated() && StringUtil.equalsIgnoreCase(m_authMgr.getUser().username, username);
		
		// Kept so the retry action can reload the same user.
		m_username = username;
		// Setting the profile to null makes UIProfile skip pushing data until the load completes.
		m_uiView.setModel(m_model.setState(ProfileModel.State.LOAD_PROCESSING)
																 .setEditable(editable)
																 .setProfile(null)
																 .setUser(editable ? m_authMgr.getUser() : null));
		
		m_getDisposable.setDisposable(m_profileService.execute(username)
																				  .subscribe(user -> m_uiView.setModel(m_model.setState(ProfileModel.State.VIEW)
																				  																						.setProfile(user))
																				  		, error -> m_uiView.setModel(m_model.setState(ProfileModel.State.LOAD_FAILED))));
		
		return this;
	}
	
	@Override 
	protected void init()
	{
		super.init();
		
		//inject
		Context context = getContext();
		// Must run before the model is built, because m_appData is read right after.
		Injection.inject(context, this);
		
		//initialize the model
		m_model = new ProfileModel().setBackgrounds(m_appData.getProfileBackgrounds())
																.setColors(m_appData.getChat().getColors())
																.setState(ProfileModel.State.LOAD_PROCESSING);
		
		//initialize disposables
		m_getDisposable = new NestedDisposable();
		m_saveDisposable = new NestedDisposable();
		
		//add the ui, binding a retry to ourselves and our save consumer
		addView(m_uiView = new UIProfile(context).setRetryAction(() -> load(m_username))
																						 .setSaveConsumer(this::saveProfile));
	}
	
	@Override 
	protected void onResume()
	{
		super.onResume();
		
		//lock the screen orientation
		m_orientationMgr.lock(this)
										.set(ScreenOrientation.PORTRAIT);
	}
	
	@Override 
	protected void onPause()
	{
		super.onPause();
		
		//release the screen orientation
		m_orientationMgr.release(this);
	}
	
	protected void saveProfile(ManagedUser user)
	{
		//go to save processing
		m_uiView.setModel(m_model.setState(ProfileModel.State.SAVE_PROCESSING));
		
		//save the profile
		m_saveDisposable.setDisposable(m_authMgr.setProfile(user)
																						.subscribe(result -> m_uiView.setModel(m_model.merge(m_authMgr.getUser(), user)
																																													.setUser(user)
																																													.setState(ProfileModel.State.SAVE_SUCCEEDED))
																								 , error -> m_uiView.setModel(m_model.setState(ProfileModel.State.SAVE_FAILED))));
	}
}
