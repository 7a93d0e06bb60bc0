/*
 * Titled grid of links. init inflates the layout and finds the grid and title. setData installs a
 * fresh LinksAdapter over the list, passing along the ColorTween. The same tween object is shared
 * by reference with the adapter's items, so setTweenValue here also changes the color those items
 * read when they next recolor; here it only recolors the title.
 */
package com.cybero.apps.network.sections.shows.details.links;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

import com.cybero.apps.network.R;
import com.cybero.apps.network.sections.shows.details.utils.ITweenable;
import com.cybero.shows.data.Link;
import com.jalsator.utils.ColorTween;
import com.jalsator.widget.UIComponent;
import com.jalsator.widget.UIText;

import java.util.ArrayList;

public class UILinks extends UIComponent implements ITweenable
{
	// class: members

	// - (protected)
	protected ColorTween m_colorTween;
	protected ArrayList<Link> m_data;
	protected GridView m_uiList;
	protected UIText m_uiTitleTxt;


	// class: life cycle
	public UILinks(final Context p_context)
	{
		super(p_context);
	}

	public UILinks(final Context p_context, final AttributeSet p_attrs)
	{
		super(p_context, p_attrs, 0);
	}

	public UILinks(final Context p_context, final AttributeSet p_attrs, final int p_defStyle)
	{
		super(p_context, p_attrs, p_defStyle);
	}


	// class: methods
	public ArrayList<Link> getData()
	{
		return m_data;
	}

	public void setData(final ArrayList<Link> p_value, final ColorTween p_colorTween)
	{
		m_data = p_value;
		m_colorTween = p_colorTween;
		// A new adapter on every call makes the grid rebuild all its cells.
		m_uiList.setAdapter(new LinksAdapter(getContext(), p_value, p_colorTween));
	}

	public void setTitle(final String p_title)
	{
		// The resource string, a space, then the upper-cased title; p_title must be non-null.
		m_uiTitleTxt.setText(getContext().getString(R.string.show_details_title) + " " + p_title.toUpperCase());
	}

	// - implements: ITweenable
	@Override
	public void setTweenValue(final float p_value)
	{
		if (m_colorTween != null) {
			m_colorTween.setValue(p_value);
			setColors();
		}
	}

    // - (protected)
    @Override
    protected void init()
    {
		super.init();

		// skin
		this.setContentView(R.layout.show_details_link_list);

		// references
		m_uiList = (GridView) this.findViewById(R.id.list);
		m_uiTitleTxt = (UIText) this.findViewById(R.id.titleTxt);
    }

    /**
     * Only reached when m_colorTween is non-null, as checked in setTweenValue.
     */
    protected void setColors()
    {
		m_uiTitleTxt.setTextColor(m_colorTween.getColor());
    }
}
