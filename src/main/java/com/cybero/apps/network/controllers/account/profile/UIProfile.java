package com.cybero.apps.network.controllers.account.profile;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.cybero.account.data.ManagedUser;
import com.cybero.apps.network.R;
import com.cybero.apps.network.controllers.account.profile.editor.UIProfileEditor;
import com.cybero.apps.network.controllers.account.profile.viewer.UIProfileViewer;
import com.cybero.apps.network.widgets.UILoadState;
import com.cybero.apps.network.widgets.UIStatus;
import com.jalsator.net.LoadState;
import com.jalsator.utils.function.Action;
import com.jalsator.utils.function.Consumer;
import com.jalsator.widget.UIComponent;

/**
 * Swaps the content area between editor, viewer and load indicator to match the model state. The
 * status bar has a fixed place in the layout.
 */
public class UIProfile extends UIComponent
{
	protected View m_uiCloseBtn;
	protected ViewGroup m_uiContent;
	protected UIProfileEditor m_uiEditor;
	protected UILoadState m_uiLoadState;
	protected UIStatus m_uiStatus;
	protected UIProfileViewer m_uiViewer;
	
	protected ProfileModel.State m_state;
	protected ProfileModel m_model;
	
	public UIProfile(Context context)
	{
		super(context);
	}
	
	public UIProfile(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}
	
	public UIProfile(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}
	
	/**
	 * m_uiCloseBtn is only found in init(), so this must be called after init().
	 */
	public UIProfile setCloseAction(Action action)
	{
		m_uiCloseBtn.setOnClickListener(view -> action.perform());
		return this;
	}
	
	public UIProfile setModel(ProfileModel model)
	{
		// The backgrounds and the editable flag are pushed on every call, even when the state is
		// unchanged.
		m_uiEditor.setBackgrounds(model.backgrounds);
		m_uiViewer.setEditable(model.editable);
		
		//only push profile data once a profile has been loaded
		if(model.profile != null)
		{
			// Each call asks the model to resolve again, so the editor and the viewer get separate
			// results.
			m_uiEditor.setData(model.resolve());
			m_uiViewer.setData(model.resolve());
		}
		
		//change the view based on the model state
		drawState(model.state);
		
		//store the model and state as reference
		m_model = model;
		// m_state is updated only after drawState, because drawState compares the new state
		// against this stored one. Before the first setModel it is null, so the first call always
		// draws.
		m_state = model.state;
		
		return this;
	}
	
	public UIProfile setRetryAction(Action action)
	{
		m_uiLoadState.setAction(action);
		return this;
	}
	
	public UIProfile setSaveConsumer(Consumer<ManagedUser> consumer)
	{
		m_uiEditor.setConsumer(consumer);
		return this;
	}
	
	protected void drawState(ProfileModel.State state)
	{
		//if the state has not changed then do nothing
		if(m_state == state) return;
		
		//remove all views from the content area
		m_uiContent.removeAllViews();
		
		//add the relevant state view to the root
		switch(state)
		{
			case EDIT:
				// Entering EDIT resets the editor. SAVE_FAILED below adds the editor without a
				// reset, so what the user typed is kept.
				m_uiContent.addView(m_uiEditor.reset());
				m_uiStatus.setVisibility(View.GONE);
				break;
				
			case SAVE_FAILED:
				//add the editor back in case the user wants to edit
				m_uiContent.addView(m_uiEditor);
				m_uiStatus.setText(R.string.account_error_generic)
									.setPositive(false)
									.setVisibility(View.VISIBLE);
				break;
				
			case LOAD_FAILED:
				//show the load state in a failed state
				m_uiContent.addView(m_uiLoadState.setLoadState(LoadState.FAILED));
				break;
				
			case LOAD_PROCESSING:
			// Saving reuses the same loading view as the first load.
			case SAVE_PROCESSING:
				//show the load state in a processing state
				m_uiContent.addView(m_uiLoadState.setLoadState(LoadState.LOADING));
				break;
				
			case SAVE_SUCCEEDED:
				//show the viewer
				m_uiContent.addView(m_uiViewer.reset());
				m_uiStatus.setText(R.string.account_profile_saved)
									.setPositive(true)
									.setVisibility(View.VISIBLE);
				break;
				
			case VIEW:
				//show the viewer
				m_uiContent.addView(m_uiViewer.reset());
				m_uiStatus.setVisibility(View.GONE);
				break;
		}
	}
	
	@Override 
	protected void init()
	{
		super.init();
		Context context = getContext();
		
		//initialize the content view
		setContentView(R.layout.account_profile);
		
		//find the relevant views in the hierarchy
		m_uiCloseBtn = findViewById(R.id.close_btn);
		m_uiContent = (ViewGroup) findViewById(R.id.content);
		// The editor, viewer and load state are made in code and only added to the content area
		// when their state is drawn.
		m_uiEditor = new UIProfileEditor(context);
		
		//initialize and config the load state for re-use
		m_uiLoadState = new UILoadState(context);
		m_uiLoadState.setTheme(UILoadState.Theme.BLACK);
		
		//the status has a fixed placement in the layout
		m_uiStatus = (UIStatus) findViewById(R.id.status);
	
		//bind the viewer to edit action
		m_uiViewer = new UIProfileViewer(context);
		// The edit action changes the stored model in place, so it needs setModel to have run once
		// first.
		m_uiViewer.setEditAction(() -> setModel(m_model.setState(ProfileModel.State.EDIT)));
	}
}
