/*
 * Shows a confirmation panel that fills its FrameLayout parent and offers an OK button and a
 * cancel button. The caller supplies both click handlers through the setters. The setters attach
 * to buttons found in init, so they need init to have run first.
 */
package com.cybero.apps.network.sections.bumps.ui.builder.submit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.cybero.apps.network.R;
import com.jalsator.widget.UIComponent;

public class UISubmitPending extends UIComponent
{

	/**
	 * Holds the view with id cancelBtn.
	 */
	protected View m_uiCloseBtn;
	/**
	 * Holds the view with id okBtn, not a view named submit.
	 */
	protected View m_uiSubmitBtn;
	
	public UISubmitPending(Context p_context)
	{
		this(p_context, null, 0);
	}

	public UISubmitPending(Context p_context, AttributeSet p_attrs)
	{
		this(p_context, p_attrs, 0);
	}

	public UISubmitPending(Context p_context, AttributeSet p_attrs, int p_defStyle)
	{
		super(p_context, p_attrs, p_defStyle);
	}

	// ============================================================================================
	// API
	// --------------------------------------------------------------------------------------------
	public void setCloseClickedHandler(View.OnClickListener p_value)
	{
		this.m_uiCloseBtn.setOnClickListener(p_value);
	}
	
	public void setSubmitClickedHandler(View.OnClickListener p_value)
	{
		this.m_uiSubmitBtn.setOnClickListener(p_value);
	}

	// ============================================================================================
	// INTERNALS
	// --------------------------------------------------------------------------------------------
	@Override
	protected void init()
	{
		super.init();
		
		this.setContentView(R.layout.bumps_builder_submit_pending);

		// Match-parent in both directions makes the panel cover the whole frame it is added to.
		this.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		
		// The submit handler goes to okBtn and the close handler to cancelBtn.
		this.m_uiSubmitBtn = this.findViewById(R.id.okBtn);
		this.m_uiCloseBtn = this.findViewById(R.id.cancelBtn);
	}

}
