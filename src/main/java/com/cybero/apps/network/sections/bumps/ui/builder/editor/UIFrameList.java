/*
 * Horizontal Gallery of frame items backed by a FrameListAdapter and kept in step with the user's
 * choice. init installs the internal click and selection listeners once; the public setters only
 * store outside listeners, which are called after the internal handling. A selection writes the
 * index into the adapter and ends editing on the last edited item. A click on a UIFrameItem makes
 * it editable when the frame has text or the bump has time left. Key events reach the focused
 * child first, and a FrameAddedEvent moves the selection to the new frame.
 */
package com.cybero.apps.network.sections.bumps.ui.builder.editor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Gallery;

import com.cybero.apps.network.sections.bumps.ui.builder.editor.events.FrameAddedEvent;
import com.squareup.otto.Subscribe;

public class UIFrameList extends Gallery {

	protected FrameListAdapter m_data;
	protected OnItemClickListener m_itemClickedHandler;
	protected OnItemSelectedListener m_itemSelectedHandler;
	protected UIFrameItem m_lastSelectedItem;
	
	public UIFrameList(Context p_context) {
		
		super(p_context, null, 0);
		
		this.init();		
	}
	
	public UIFrameList(Context p_context, AttributeSet p_attrs) {
		
		super(p_context, p_attrs, 0);
		
		this.init();
	}

	public UIFrameList(Context p_context, AttributeSet p_attrs, int p_defStyle) {
		
		super(p_context, p_attrs, p_defStyle);
		
		this.init();
	}
		
	/**
	 * Unregisters this view from the previous adapter before registering with the new one, so the
	 * old adapter is left without it; the new value must not be null, since register is called on
	 * it directly.
	 */
	public void setData(FrameListAdapter p_value) {
				
		if(this.m_data != null) {
			
			this.m_data.unregister(this);
		}
		
		this.m_data = p_value;
		this.m_data.register(this);
		
		this.setAdapter(this.m_data);
	}
	
	@Override
	public void setOnItemClickListener(OnItemClickListener p_value) {
				
		this.m_itemClickedHandler = p_value;
	}
	
	@Override
	public void setOnItemSelectedListener(OnItemSelectedListener p_value) {
				
		this.m_itemSelectedHandler = p_value;
	}

	@Override
	public void clearFocus() {

		if(this.m_lastSelectedItem != null) {
			
			this.m_lastSelectedItem.setEditable(false);
		}
	}
	
	@Override
	public boolean dispatchKeyEvent(KeyEvent p_event) {
				
		boolean handled = false;
		
		if(this.getFocusedChild() != null) {
			
			handled = this.getFocusedChild().dispatchKeyEvent(p_event);
		}
		
		if(!handled) {
			
			handled = p_event.dispatch(this, null, null);
		}
		
		return handled;
	}
		
	protected void init() {
		
		super.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

				UIFrameList.this.m_data.setSelectedIndex(position);
				
				UIFrameList.this.clearFocus();
				
				if(UIFrameList.this.m_itemSelectedHandler != null) {
					
					UIFrameList.this.m_itemSelectedHandler.onItemSelected(adapterView, view, position, id);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {

				if(UIFrameList.this.m_itemSelectedHandler != null) {
					
					UIFrameList.this.m_itemSelectedHandler.onNothingSelected(adapterView);
				}				
			}
		});
		
		super.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> adapterView, View p_view, int position, long id) {
								
				if(p_view instanceof UIFrameItem) {
					
					UIFrameList.this.selectItem((UIFrameItem)p_view);
				}
				
				if(UIFrameList.this.m_itemClickedHandler != null) {
					
					UIFrameList.this.m_itemClickedHandler.onItemClick(adapterView, p_view, position, id);
				}
			}
		});
	}
	
	protected void selectItem(UIFrameItem p_view) {
		
		// only allow editing if the frame already has text or there is time left in the bump
		
		if(p_view.getData().data != null || this.m_data.getTimeRemaining() > 0) {
			
			this.m_lastSelectedItem = p_view;
			this.m_lastSelectedItem.setEditable(true);
		}
	}	
		
	@Subscribe
	public void onFrameAdded(FrameAddedEvent p_event) {
		
		this.setSelection(p_event.index, true);
	}
}
