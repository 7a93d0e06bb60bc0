/*
 * A text input whose background switches between the default and error drawables whenever its
 * error flag changes.
 */
package com.cybero.apps.network.controllers.account.common;

import android.content.Context;
import android.util.AttributeSet;

import com.cybero.apps.network.R;
import com.jalsator.widget.UIEditText;

public class UIInputText extends UIEditText
{
	protected boolean m_hasErrors;
	
	
	/* Constructors */
	public UIInputText(Context context)
	{
		super(context);
	}
	
	public UIInputText(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}
	
	public UIInputText(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
	}
	
	
	/* Public Methods */
	public void setHasErrors(boolean val)
	{
		// Returns early on an unchanged flag; the flag starts false, so setHasErrors(false) on a
		// new input leaves whatever background it already has.
		if (val == m_hasErrors)
		{
			return;
		}
		
		m_hasErrors = val;
		setBackgroundResource(m_hasErrors ? R.drawable.account_input_bgrnd_error : R.drawable.account_input_bgrnd_default);
	}
}
