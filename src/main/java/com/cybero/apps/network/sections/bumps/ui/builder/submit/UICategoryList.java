/*
 * Provides a category picker that pairs a button with a Spinner. Tapping the button opens the
 * spinner's list. Choosing any row but the placeholder stores that category, shows its title on
 * the button and passes it to an optional handler. setData and reset use the spinner directly, so
 * they need init to have run first; reset also relies on setData having supplied an adapter.
 */
package com.cybero.apps.network.sections.bumps.ui.builder.submit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Spinner;

import com.cybero.apps.network.R;
import com.cybero.bumps.data.Category;
import com.jalsator.widget.UIComponent;

import java.util.ArrayList;

public class UICategoryList extends UIComponent
{

	protected CategoryListAdapter m_data;
	protected Handler m_handler;
	/**
	 * Null until a real row is chosen, and again after reset.
	 */
	protected Category m_selectedItem;
	protected Spinner m_uiList;
	protected Button m_uiSelectionBtn;

	public UICategoryList(Context p_context)
	{
		this(p_context, null, 0);
	}

	public UICategoryList(Context p_context, AttributeSet p_attrs)
	{
		this(p_context, p_attrs, 0);
	}

	public UICategoryList(Context p_context, AttributeSet p_attrs, int p_defStyle)
	{
		super(p_context, p_attrs, p_defStyle);
	}

	// ============================================================================================
	// API
	// --------------------------------------------------------------------------------------------
	public void setData(ArrayList<Category> p_value)
	{
		// Each call builds a new adapter, and reset reattaches the latest one.
		this.m_data = new CategoryListAdapter(this.getContext(), p_value);
		this.m_uiList.setAdapter(this.m_data);
	}

	public void setHandler(Handler p_value)
	{
		this.m_handler = p_value;
	}
	
	public Category getSelectedItem()
	{
		return this.m_selectedItem;
	}
	
	public void reset()
	{
		this.m_selectedItem = null;
		this.m_uiSelectionBtn.setText("Select Category");
		
		// re-setting the adapter clears the spinner's selection
		this.m_uiList.setAdapter(null);
		this.m_uiList.setAdapter(this.m_data);
	}

	// ============================================================================================
	// INTERNALS
	// --------------------------------------------------------------------------------------------
	@Override
	protected void init()
	{
		this.setContentView(R.layout.bumps_builder_submit_categorylist);

		this.m_uiSelectionBtn = (Button) this.findViewById(R.id.selectionBtn);
		this.m_uiSelectionBtn.setOnClickListener(
			new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					// Forwards the tap so the spinner opens its dropdown instead of the button
					// doing the choosing.
					UICategoryList.this.m_uiList.performClick();
				}
			}
		);
		
		this.m_uiList = (Spinner) this.findViewById(R.id.selector);
		this.m_uiList.setOnItemSelectedListener(
			new AdapterView.OnItemSelectedListener()
			{
				@Override
				public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
				{
					// Position 0 holds the plain placeholder View, not a UICategoryListItem, so
					// the cast would fail there; skipping it also keeps the placeholder from
					// counting as a choice.
					if (position != 0)
						UICategoryList.this.setSelectedItem( ((UICategoryListItem)view).getData() );
				}

				@Override
				public void onNothingSelected(AdapterView<?> parent) { }
			}
		);
	}

	/**
	 * Stores the choice before updating the button and handler, so a handler calling
	 * getSelectedItem sees the new value.
	 */
	protected void setSelectedItem(Category p_value)
	{
		this.m_selectedItem = p_value;

		this.m_uiSelectionBtn.setText(this.m_selectedItem.title);

		if (this.m_handler != null)
			this.m_handler.onItemSelected(p_value);
	}
	
	/**
	 * Callback for each category the user chooses; it is never called for the placeholder or on
	 * reset.
	 */
	public static interface Handler
	{
		public abstract void onItemSelected(Category p_category);
	}

}
