/*
 * Control panel for the selected frame of a FrameListAdapter: it adds a frame after the selected
 * one, lengthens or shortens it, or deletes it. Each action changes the adapter and then calls
 * resolveFrameProperties. That method reads the selected frame, the frame count and the remaining
 * time, and refreshes both text fields and the enabled state of all four buttons. The same refresh
 * runs when a frame changed or frame selected event arrives. init builds an adapter over an empty
 * list so the view has data before setData supplies the real one.
 */
package com.cybero.apps.network.sections.bumps.ui.builder.editor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.cybero.apps.network.R;
import com.cybero.apps.network.sections.bumps.ui.builder.editor.events.FrameChangedEvent;
import com.cybero.apps.network.sections.bumps.ui.builder.editor.events.FrameSelectedEvent;
import com.cybero.bumps.data.Track;
import com.jalsator.utils.NumberStringUtil;
import com.jalsator.widget.UIComponent;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

public class UIFrameProperties extends UIComponent {

	protected FrameListAdapter m_data;
	
	protected View m_uiAddFrameBtn, m_uiIncreaseFrameTimeBtn, m_uiDecreaseFrameTimeBtn,
				   m_uiDeleteFrameBtn;
	
	protected TextView m_uiBumpTimeLeftTxt, m_uiFrameTimeTxt;
	
	public UIFrameProperties(Context p_context) {
		
		this(p_context, null, 0);
	}

	public UIFrameProperties(Context p_context, AttributeSet p_attrs) {
		
		this(p_context, p_attrs, 0);
	}
	
	public UIFrameProperties(Context p_context, AttributeSet p_attrs, int p_defStyle) {
		
		super(p_context, p_attrs, p_defStyle);
	}
	
	public void setData(FrameListAdapter p_value) {
		
		this.m_data = p_value;
		this.m_data.register(this);
		
		this.m_uiBumpTimeLeftTxt.setText("" + this.m_data.getTimeLimit());
		
		this.resolveFrameProperties();
	}
	
	public void update() {
		
		this.resolveFrameProperties();
	}
	
	@Override
	protected void init() {

		super.init();
		
		// Placeholder with no frames, so the time text and any refresh have an adapter to read
		// before setData is called.
		this.m_data = new FrameListAdapter(this.getContext(), new ArrayList<Track>());
		
		this.setContentView(R.layout.bumps_builder_editor_frameproperties);
		
		this.m_uiBumpTimeLeftTxt = (TextView)this.findViewById(R.id.bumpTimeLeftTxt);
		this.m_uiBumpTimeLeftTxt.setText("" + this.m_data.getTimeLimit());
		
		this.m_uiFrameTimeTxt = (TextView)this.findViewById(R.id.frameTimeTxt);
		
		this.m_uiAddFrameBtn = this.findViewById(R.id.addFrameBtn);		
		this.m_uiAddFrameBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				
				UIFrameProperties.this.onAddFrameClicked();
			}
		});
		
		this.m_uiDecreaseFrameTimeBtn = this.findViewById(R.id.decreaseFrameTimeBtn);
		this.m_uiDecreaseFrameTimeBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				
				UIFrameProperties.this.onDecreaseFrameTimeClicked();
			}
		});
		
		this.m_uiDeleteFrameBtn = this.findViewById(R.id.deleteFrameBtn);
		// Starts disabled; resolveFrameProperties enables it only while there is more than one
		// frame.
		this.m_uiDeleteFrameBtn.setEnabled(false);
		this.m_uiDeleteFrameBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				
				UIFrameProperties.this.onDeleteFrameClicked();
			}
		});
		
		this.m_uiIncreaseFrameTimeBtn = this.findViewById(R.id.increaseFrameTimeBtn);
		this.m_uiIncreaseFrameTimeBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				
				UIFrameProperties.this.onIncreaseFrameTimeClicked();
			}
		});
	}
	
	protected void resolveFrameProperties() {
		
		Track frame = this.m_data.getSelectedItem();
		String message = (frame == null)? null : frame.data;
		int messageCt = this.m_data.getCount();
		int timeRemaining = this.m_data.getTimeRemaining();
		int frameTime = (frame != null)? frame.length() : 0;
		
		this.m_uiFrameTimeTxt.setText(NumberStringUtil.prefixWithString(frameTime, 2, "0"));
		this.m_uiBumpTimeLeftTxt.setText("" + timeRemaining);
		
		// These rules keep the handlers in range: with a frame time of 1, decrease is off; with no
		// frame or no time left, increase is off; add needs a selected frame with text and time
		// left; delete needs at least two frames, so the button can never remove the last one.
		this.m_uiDecreaseFrameTimeBtn.setEnabled(frameTime > 1);
		this.m_uiIncreaseFrameTimeBtn.setEnabled(frame != null && timeRemaining > 0);
		this.m_uiAddFrameBtn.setEnabled(message != null && timeRemaining > 0);
		this.m_uiDeleteFrameBtn.setEnabled(messageCt > 1);
	}
		
	protected void onAddFrameClicked() {
		
		// The new frame begins where the selected one ends and runs one unit, e.g. a previous end
		// of 4 gives start 4 and end 5, and it is inserted right after the selected index; with no
		// selection nothing happens.
		Track previousFrame = this.m_data.getSelectedItem();
		Track newFrame = new Track();
		
		if(previousFrame != null) {
		
			newFrame.start = previousFrame.end;
			newFrame.end = newFrame.start + 1;
			
			this.m_data.add(this.m_data.getSelectedIndex() + 1, newFrame);
			
			this.resolveFrameProperties();
		}
	}
	
	protected void onDecreaseFrameTimeClicked() {
		
		// Assumes a selected frame; with none, frameTime is 0 and this button is disabled.
		this.m_data.getSelectedItem().end --;
		
		this.m_data.validate();
		this.resolveFrameProperties();
	}
	
	protected void onDeleteFrameClicked() {
		
		this.m_data.remove(this.m_data.getSelectedIndex());
		
		this.resolveFrameProperties();
	}
	
	@Subscribe
	public void onFrameChanged(FrameChangedEvent p_event) {
		
		this.resolveFrameProperties();
	}
	
	protected void onIncreaseFrameTimeClicked() {
		
		// Assumes a selected frame, which the enabled rule for this button requires.
		this.m_data.getSelectedItem().end ++;
		
		this.m_data.validate();
		this.resolveFrameProperties();
	}
	
	@Subscribe
	public void onSelectedIndexChanged(FrameSelectedEvent p_event) {
		
		this.resolveFrameProperties();
	}
}
