/*
 * Grid cell that shows a sound's 1-based position, e.g. index 0 shows "1", and holds the Sound and
 * index that setup bound to it.
 */
package com.cybero.apps.network.sections.bumps.ui.builder.preview;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.TextView;

import com.cybero.apps.network.R;
import com.cybero.bumps.data.Sound;
import com.jalsator.widget.UIComponent;

public class UISoundListItem extends UIComponent {
	
	/**
	 * Shared counter read and then incremented by each new instance, so the first instance gets -1
	 * and the next gets 0.
	 */
	protected static int created = -1;
    protected int m_instanceCt;
	
	protected int m_index;
	protected Sound m_data;
	
	protected TextView m_uiLabelTxt, m_uiTrackTxt;

	public UISoundListItem(Context p_context) {
		
		this(p_context, null, 0);
	}

	public UISoundListItem(Context p_context, AttributeSet p_attrs) {
		
		this(p_context, p_attrs, 0);
	}
	
	public UISoundListItem(Context p_context, AttributeSet p_attrs, int p_defStyle) {
		
		super(p_context, p_attrs, p_defStyle);
	}
	
	public Sound getData() {
		
		return this.m_data;
	}
	
	public int getIndex() {
		
		return this.m_index;
	}
	
	public void setup(Sound p_value, int p_index, final boolean p_selected) {
		
		this.m_data = p_value;
		this.m_index = p_index;
		
		this.m_uiLabelTxt.setText("" + (p_index + 1));
		// Clears state left from a recycled use first; the selected state comes from a Runnable
		// posted to the calling thread's Looper, so it applies only after the current binding pass
		// returns.
		this.setSelected(false); 
		
		if(p_selected) {
			
			new Handler().post(new Runnable() {
				
				@Override
				public void run() {
					
					UISoundListItem.this.setSelected(p_selected);
				}
			});
		}
	}
		
	@Override
	protected void init() {

		super.init();
		
		this.m_instanceCt = UISoundListItem.created++;
		this.m_index = -1;
		
		this.setContentView(R.layout.bumps_builder_preview_sounditem);
		
		this.m_uiLabelTxt = (TextView)this.findViewById(R.id.labelTxt);
		this.m_uiTrackTxt = (TextView)this.findViewById(R.id.trackTxt);
	}
}
