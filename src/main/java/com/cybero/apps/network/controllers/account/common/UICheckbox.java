/*
 * A clickable checkbox view that flips its selected state on each click and reports the new state
 * to a replaceable consumer, while its background swaps between default and error drawables. init
 * adds a child view whose selector drawable follows the selected state, sets the default
 * background and installs the click listener. setSelectedConsumer writes into the consumer holder
 * that init creates, so it can only be called after init has run.
 */
package com.cybero.apps.network.controllers.account.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.cybero.apps.network.R;
import com.jalsator.utils.function.Consumer;
import com.jalsator.utils.function.NestedConsumer;
import com.jalsator.widget.UIComponent;

public class UICheckbox extends UIComponent
{
	protected boolean m_hasErrors;
	protected NestedConsumer<Boolean> m_selectedConsumer;
	protected View m_uiCheck;
	
	
	/* Constructors */
	public UICheckbox(Context context)
	{
		super(context);
	}
	
	public UICheckbox(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}
	
	public UICheckbox(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
	}
	
	
	/* Public Methods */
	public void setHasErrors(boolean val)
	{
		// Repeated values return early, so the background is only reset on a real change; since
		// the flag starts false, setHasErrors(false) on a fresh checkbox does nothing.
		if (val == m_hasErrors)
		{
			return;
		}
		
		m_hasErrors = val;
		setBackgroundResource(m_hasErrors ? R.drawable.account_input_bgrnd_error : R.drawable.account_input_bgrnd_default);
	}
	
	@SuppressWarnings("unused")
	public void setSelectedConsumer(Consumer<Boolean> consumer)
	{
		// Only the inner consumer is swapped, not the holder, so the click path bound in init
		// reaches the new consumer.
		m_selectedConsumer.consumer = consumer;
	}
	
	
	/* Protected Methods */
	@Override
	protected void init()
	{
		super.init();
		m_selectedConsumer = new NestedConsumer<>();
		
		m_uiCheck = new View(getContext());
		m_uiCheck.setBackgroundResource(R.drawable.account_register_check_selector);
		addView(m_uiCheck);
		
		setBackgroundResource(R.drawable.account_input_bgrnd_default);
		setOnClickListener(v -> onClicked());
	}
	
	protected void onClicked()
	{
		// Toggle first, then report: a click on an unselected box passes true to the consumer.
		setSelected(!isSelected());
		m_selectedConsumer.accept(isSelected());
	}
}
