/*
 * Adapter that turns a list of Link items into UILinkItem views, reusing recycled views when
 * possible and giving each item the same shared ColorTween.
 */
package com.cybero.apps.network.sections.shows.details.links;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.cybero.shows.data.Link;
import com.jalsator.utils.ColorTween;
import com.jalsator.widget.ArrayListAdapter;

import java.util.ArrayList;

public class LinksAdapter extends ArrayListAdapter<Link>
{
	// class: members
	protected ColorTween m_colorTween;


	// class: life cycle
	public LinksAdapter(final Context p_context, final ArrayList<Link> p_links, final ColorTween p_colorTween)
	{
		super(p_context, p_links);
		m_colorTween = p_colorTween;
	}


	// class: methods
	@Override
	public View getView(final int p_index, View p_existingView, ViewGroup p_parent)
	{
		UILinkItem view;
        if (p_existingView != null && p_existingView instanceof UILinkItem) {
			view = (UILinkItem) p_existingView;
		} else {
			view = new UILinkItem(m_context);
		}
		view.setData(m_items.get(p_index), m_colorTween);
		// The divider shows on every third item (indices 2, 5, 8…), and only when there is more
		// than one item; with 7 links, indices 2 and 5 get one.
		view.setDivVisible((p_index + 1) % 3 == 0 && this.getCount() > 1);
		return view;
	}
}
