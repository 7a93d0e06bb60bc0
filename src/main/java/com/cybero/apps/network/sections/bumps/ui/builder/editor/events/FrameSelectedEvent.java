package com.cybero.apps.network.sections.bumps.ui.builder.editor.events;

import com.cybero.bumps.data.Track;

/**
 * Carries the position and Track of a selected frame; UIFrameProperties refreshes without reading
 * them.
 */
public class FrameSelectedEvent {

	public int index;
	public Track data;
	
	public FrameSelectedEvent() {
		
	}
	
	public FrameSelectedEvent(int p_index, Track p_data) {
		
		this.index = p_index;
		this.data = p_data;
	}
}
