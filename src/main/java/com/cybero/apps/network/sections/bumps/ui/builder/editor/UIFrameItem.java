/*
 * Row view for one frame: read-only text shown normally, and an edit field that replaces it while
 * editing. Typing writes the text straight into the bound Track and reports it to the adapter's
 * change handler. Losing focus or closing the keyboard switches back to the read-only text and
 * hides the keyboard.
 */
package com.cybero.apps.network.sections.bumps.ui.builder.editor;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.cybero.apps.network.R;
import com.cybero.bumps.data.Track;
import com.jalsator.widget.UIComponent;
import com.jalsator.widget.UIEditText;

public class UIFrameItem extends UIComponent implements TextWatcher
{
	
	protected UIEditText m_uiEditTxt;
	protected TextView m_uiMessageTxt;
	
	protected boolean m_editable;
	protected Track m_data;
	protected FrameListAdapter.FrameChangeHandler m_changeHandler;
	
	public UIFrameItem(Context p_context)
	{
		this(p_context, null);
	}
	
	public UIFrameItem(Context p_context, AttributeSet p_attrs)
	{
		this(p_context, p_attrs, 0);
	}
	
	public UIFrameItem(Context p_context, AttributeSet p_attrs, int p_defStyle)
	{
		super(p_context, p_attrs, p_defStyle);
	}

	public Track getData()
	{
		return m_data;
	}
	
	public void setData(Track p_value)
	{
		// Holds the Track by reference, so later edits in onTextChanged change the adapter's item
		// directly.
		m_data = p_value;
		
		if (p_value.data == null)
		{
			m_uiEditTxt.setText("");
			m_uiMessageTxt.setText("");
		}
		else
		{	
			m_uiEditTxt.setText(p_value.data);
			m_uiMessageTxt.setText(p_value.data);
		}
		
		this.setEnabled(false);
	}
	
	public void setChangeHandler(FrameListAdapter.FrameChangeHandler p_value)
	{
		m_changeHandler = p_value;
	}
	
	public void setEditable(boolean p_value)
	{
		if (p_value != m_editable)
		{
			m_uiMessageTxt.setVisibility(View.GONE);
			m_uiEditTxt.setVisibility(View.VISIBLE);
			
			// Taken whenever the argument differs from m_editable. Since m_editable stays false
			// after init, setEditable(true) comes here and setEditable(false) goes to the other
			// branch.
			InputMethodManager inputManager = (InputMethodManager) this.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
			
			inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);

			m_uiEditTxt.requestFocus();
		}
		else
		{
			m_uiMessageTxt.setVisibility(View.VISIBLE);
			m_uiEditTxt.setVisibility(View.GONE);
			
			m_uiEditTxt.clearFocus();

			InputMethodManager inputManager = (InputMethodManager) this.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
			inputManager.hideSoftInputFromWindow(m_uiEditTxt.getWindowToken(),0);
		}
	}

	@Override
	protected void init()
	{
		super.init();
		
		m_editable = false;
		
		this.setContentView(R.layout.bumps_builder_editor_framelist_item);
		
		m_uiEditTxt = (UIEditText)this.findViewById(R.id.editTxt);
		m_uiEditTxt.addTextChangedListener(this);
		m_uiEditTxt.setRestrictTextLengthToSize(true);
		// Closing the keyboard and losing focus both end editing, so the row returns to its
		// read-only text.
		m_uiEditTxt.setCloseEditorHandler(new UIEditText.CloseEditorHandler() {
			
			@Override
			public void onKeyboardClosed(UIEditText p_view, String p_text) {
				UIFrameItem.this.setEditable(false);
			}
		});
		m_uiEditTxt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View p_view, boolean p_focused) {
				
				if (!p_focused)
				{
					UIFrameItem.this.setEditable(false);
				}				
			}
		});
		
		m_uiMessageTxt = (TextView)this.findViewById(R.id.messageTxt);
	}
	

	@Override
	public void afterTextChanged(Editable p_editable)
	{

	}

	@Override
	public void beforeTextChanged(CharSequence p_charSequence, int p_startIndex, int p_count, int p_afterIndex)
	{		

	}

	@Override
	public void onTextChanged(CharSequence p_charSequence, int p_startIndex, int p_beforeIndex, int p_count)
	{
		String data = p_charSequence.toString();

		// Text is copied into the Track only once a change handler is attached, so edits made
		// before the adapter binds the row are not stored.
		if (m_changeHandler != null)
		{
			m_data.data = data;
			
			m_uiMessageTxt.setText(data); 
			
			// The adapter then adjusts the frame's timing, revalidates the whole list and posts a
			// change event.
			m_changeHandler.onFrameTextChanged(this, data);
		}
	}

}
