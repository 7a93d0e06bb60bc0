/*
 * Feeds a list of Bump records to a ListView as UIBumpListItem rows with the author hidden;
 * UIBumpProfile builds a new one each time a user's bumps finish loading.
 */
package com.cybero.apps.network.sections.bumps.ui.profile;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.cybero.apps.network.sections.bumps.ui.common.UIBumpListItem;
import com.cybero.bumps.data.Bump;
import com.jalsator.widget.ArrayListAdapter;

import java.util.ArrayList;

public class BumpListAdapter extends ArrayListAdapter<Bump>
{
	public BumpListAdapter(Context p_context, ArrayList<Bump> p_items)
	{
		super(p_context, p_items);
	}
	
	@Override
	public View getView(int p_index, View p_existingView, ViewGroup p_parent)
	{
		UIBumpListItem item;
		
		// A passed-in row is reused only when it is already a UIBumpListItem; null or any other
		// view type gets a fresh item, and either way it is rebound to the bump at this index.
		if(p_existingView != null && p_existingView instanceof UIBumpListItem)
		{
			item = (UIBumpListItem)p_existingView;
		}
		else
		{
			item = new UIBumpListItem(m_context);
		}

		item.setData((Bump)getItem(p_index));
		item.setAuthorVisible(false);
        
		return item;
	}
}
