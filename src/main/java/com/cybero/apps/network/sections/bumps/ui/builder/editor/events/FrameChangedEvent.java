package com.cybero.apps.network.sections.bumps.ui.builder.editor.events;

import com.cybero.bumps.data.Track;

/**
 * Carries the position and Track of a changed frame; UIFrameProperties refreshes without reading
 * them.
 */
public class FrameChangedEvent {

	public int index;
	public Track data;
	
	public FrameChangedEvent() {
		
	}
	
	public FrameChangedEvent(int p_index, Track p_data) {
		
		this.index = p_index;
		this.data = p_data;
	}
}
