/*
 * Clickable footer row for the bumps list, built from the bumps_profile_footer layout;
 * UIBumpProfile attaches it and routes its clicks to the builder.
 */
package com.cybero.apps.network.sections.bumps.ui.profile;

import android.content.Context;

import com.cybero.apps.network.R;
import com.jalsator.widget.UIComponent;

public class UIBumpProfileFooter extends UIComponent
{
	public UIBumpProfileFooter(Context p_context)
	{
		super(p_context);
	}
	
	@Override
	protected void init()
	{
		super.init();
		
		setContentView(R.layout.bumps_profile_footer);
	}
}
