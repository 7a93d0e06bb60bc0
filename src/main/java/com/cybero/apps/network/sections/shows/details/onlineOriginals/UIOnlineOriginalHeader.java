/*
 * Header for the online originals section: after the base init it inflates its own layout and
 * binds the inherited title text view.
 */
package com.cybero.apps.network.sections.shows.details.onlineOriginals;

import android.content.Context;
import android.widget.TextView;

import com.cybero.apps.network.R;
import com.cybero.apps.network.sections.shows.details.utils.AbstractUIHeader;

public class UIOnlineOriginalHeader extends AbstractUIHeader {

	// Constructors
	public UIOnlineOriginalHeader(final Context p_context) {
		super(p_context);
	}

	@Override
	protected void init()
	{
		super.init();

		// skin
		this.setContentView(R.layout.show_details_onlineoriginal_header);

		// references
		m_uiTitleTxt = (TextView) this.findViewById(R.id.titleTxt);
	}

}
