/*
 * Shows one category row inside the picker's spinner. It holds a Category and displays its title
 * in a label taken from its own layout. The adapter refills a reused row through setData, and the
 * picker reads the chosen category back through getData.
 */
package com.cybero.apps.network.sections.bumps.ui.builder.submit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.cybero.apps.network.R;
import com.cybero.bumps.data.Category;
import com.jalsator.widget.UIComponent;

public class UICategoryListItem extends UIComponent
{

	/**
	 * Kept so the selected row can report its category without looking up the adapter.
	 */
	protected Category m_data;
	protected TextView m_uiLabelTxt;

	public UICategoryListItem(Context p_context)
	{
		this(p_context, null, 0);
	}

	public UICategoryListItem(Context p_context, AttributeSet p_attrs)
	{
		this(p_context, p_attrs, 0);
	}

	public UICategoryListItem(Context p_context, AttributeSet p_attrs, int p_defStyle)
	{
		super(p_context, p_attrs, p_defStyle);
	}

	// ============================================================================================
	// API
	// --------------------------------------------------------------------------------------------
	public Category getData()
	{
		return this.m_data;
	}

	public void setData(Category p_value)
	{
		this.m_data = p_value;
		// The label is found in init, so this needs init to have run. A null category throws here
		// because its title is read.
		this.m_uiLabelTxt.setText(p_value.title);
	}

	// ============================================================================================
	// INTERNALS
	// --------------------------------------------------------------------------------------------
	@Override
	protected void init()
	{
		// The base init runs before this row inflates its own layout.
		super.init();
		this.setContentView(R.layout.bumps_builder_submit_categorylist_item);

		this.m_uiLabelTxt = (TextView) this.findViewById(R.id.labelTxt);
	}

}
