/*
 * Small view that shows the current frame as "position of count" text; for example, setPosition(2,
 * 5) shows "2 of 5". The text view is found in init, so setPosition works only after init has run.
 */
package com.cybero.apps.network.sections.bumps.ui.builder.editor;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.cybero.apps.network.R;
import com.jalsator.widget.UIComponent;

public class UIFrameIndicator extends UIComponent
{

	protected TextView m_uiIndexTxt;
	
	public UIFrameIndicator(Context p_context)
	{
		this(p_context, null);
	}

	public UIFrameIndicator(Context p_context, AttributeSet p_attrs)
	{
		this(p_context, p_attrs, 0);
	}

	public UIFrameIndicator(Context p_context, AttributeSet p_attrs, int p_defStyle)
	{
		super(p_context, p_attrs, p_defStyle);
	}
	
	public void setPosition(int p_index, int p_count)
	{
		m_uiIndexTxt.setText(p_index + " of " + p_count);
	}
	
	/* SYSTEM */
	
	@Override
	protected void init()
	{
		super.init();

		this.setContentView(R.layout.bumps_builder_editor_frameindicator);
		
		m_uiIndexTxt = (TextView)this.findViewById(R.id.indexTxt);
	}

}
