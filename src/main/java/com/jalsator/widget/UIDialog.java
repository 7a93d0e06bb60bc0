package com.jalsator.widget;

import android.app.Dialog;
import android.content.Context;

/**
 * Dialog that builds itself in init(), called from the constructor, and has an onResume/onPause
 * pair: onResume follows each start (show), onPause comes first on each stop (dismiss or hide).
 */
public class UIDialog extends Dialog
{
	public UIDialog(Context p_context, int p_themeResID)
	{
		super(p_context, p_themeResID);
		
		init();
	}
	
	protected void init()
	{
		
	}
	
	@Override
	protected void onStart()
	{
		super.onStart();
		
		onResume();
	}
	
	@Override
	protected void onStop()
	{
		onPause();
		
		super.onStop();
	}
	
	protected void onResume()
	{
		
	}
	
	protected void onPause()
	{
		
	}
}
