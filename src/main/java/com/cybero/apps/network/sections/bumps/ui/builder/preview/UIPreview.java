/*
 * Preview panel where the user picks a sound for a Bump from a grid and hears the bump played with
 * it. setBump and setSounds must be called before any pick, since selectItem writes into the bump
 * and into the adapter made by setSounds. Picking an enabled item marks it in the adapter, hides
 * the prompt and copies the sound's url and ID into the bump. It then reloads the player with the
 * bump, reports validity to the optional handler and records an analytics track. reset clears the
 * marked item and shows the prompt again, leaving the bump and m_selectedItem as they were.
 */
package com.cybero.apps.network.sections.bumps.ui.builder.preview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.cybero.apps.network.R;
import com.cybero.apps.network.analytics.tracks.BumpSoundSelectedTrack;
import com.cybero.apps.network.sections.bumps.ui.player.UIBumpPlayer;
import com.cybero.bumps.data.Bump;
import com.cybero.bumps.data.Sound;
import com.jalsator.analytics.TrackingManager;
import com.jalsator.validators.ValidationChangedHandler;
import com.jalsator.widget.UIComponent;
import com.google.inject.Inject;
import com.jess.ui.TwoWayAdapterView;
import com.jess.ui.TwoWayGridView;

import java.util.ArrayList;

public class UIPreview extends UIComponent {
	
	protected Bump m_bump;
	
	protected Sound m_selectedItem;
	protected ArrayList<Sound> m_sounds;
	
	protected SoundListAdapter m_soundsAdapter;
	protected ValidationChangedHandler m_validationHandler;
	
	protected TwoWayGridView m_uiAudioList;
	protected UIBumpPlayer m_uiPlayer;
	protected View m_uiPrompt;
	
	@Inject
	protected TrackingManager m_trackingMgr;
	
	public UIPreview(Context p_context) {
		
		this(p_context, null, 0);
	}

	public UIPreview(Context p_context, AttributeSet p_attrs) {
		
		this(p_context, p_attrs, 0);
	}
	
	public UIPreview(Context p_context, AttributeSet p_attrs, int p_defStyle) {
		
		super(p_context, p_attrs, p_defStyle);
	}
	
	public Bump getBump() {
		
		return this.m_bump;
	}
	
	public void setBump(Bump p_value) {
		
		this.m_bump = p_value;
	}
	
	public Sound getSelectedItem() {
		
		return this.m_selectedItem;
	}
	
	public ArrayList<Sound> getSounds() {
		
		return this.m_sounds;
	}
	
	/**
	 * True once a sound has been picked, because selectItem sets the bump's sound data from the
	 * sound's url.
	 */
	public boolean isValid() {
		
		return this.m_bump.sound.data != null;
	}
	
	public void setSounds(ArrayList<Sound> p_value) {
		
		this.m_sounds = p_value;
		this.m_soundsAdapter = new SoundListAdapter(this.getContext(), p_value);
		
		this.m_uiAudioList.setAdapter(this.m_soundsAdapter);
	}
	
	public void setValidationChangedHandler(ValidationChangedHandler p_value) {
		
		this.m_validationHandler = p_value;
	}
		
	public void pause() {
		
		this.m_uiPlayer.pause();
	}
	
	public void reset() {
		
		this.m_soundsAdapter.setSelectedIndex(-1);
		this.m_uiPrompt.setVisibility(View.VISIBLE);
		this.m_uiAudioList.scrollTo(0, 0);
		
		this.m_uiPlayer.stop();
	}
	
	@Override
	protected void init() {
		
		super.init();
		
		this.setContentView(R.layout.bumps_builder_preview);
		
		this.m_uiPlayer = (UIBumpPlayer)this.findViewById(R.id.player);
		// The preview player records nothing itself; sound choices are tracked through
		// m_trackingMgr in selectItem.
		this.m_uiPlayer.setTrackingEnabled(false);
		
		this.m_uiAudioList = (TwoWayGridView)this.findViewById(R.id.soundList);
		this.m_uiAudioList.setOnItemClickListener(new TwoWayAdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(TwoWayAdapterView<?> p_parent, View p_view, int p_position, long p_id) {	
				
				// The cast holds because SoundListAdapter.getView only returns UISoundListItem
				// views.
				UIPreview.this.selectItem(p_position, (UISoundListItem)p_view);
			}
		});
		
		this.m_uiPrompt = this.findViewById(R.id.prompt);
	}
	
	protected void selectItem(int p_index, UISoundListItem p_item) {
		
		if(p_item.isEnabled()) {
			
			this.m_selectedItem = p_item.getData();
		 
			this.m_soundsAdapter.setSelectedIndex(p_index);
			this.m_uiPrompt.setVisibility(View.GONE);
			
			this.m_bump.sound.data = this.m_selectedItem.url;
			this.m_bump.sound.ID = this.m_selectedItem.ID;
			
			// Stops current playback before the player gets the updated bump and loads it again.
			this.m_uiPlayer.stop();
			this.m_uiPlayer.setData(this.m_bump);
			this.m_uiPlayer.load();
			
			if(this.m_validationHandler != null) {
				
				this.m_validationHandler.onValidationChanged(true);
			}
			
			this.m_trackingMgr.track(new BumpSoundSelectedTrack(p_item.getData()));
		}
	}
}
