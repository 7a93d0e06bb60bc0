package com.cybero.apps.network.sections.bumps.ui.builder.editor.events;

import com.cybero.bumps.data.Track;

/**
 * Carries the position and Track of an added frame; UIFrameList selects that position on receipt.
 */
public class FrameAddedEvent {

	public int index;
	public Track data;
	
	public FrameAddedEvent() {
		
	}
	
	public FrameAddedEvent(int p_index, Track p_data) {
		
		this.index = p_index;
		this.data = p_data;
	}
}
