/*
 * Row for one show: holds the Show and displays its title upper-cased.
 */
package com.cybero.apps.network.sections.shows.list;

import android.content.Context;
import android.widget.TextView;

import com.cybero.apps.network.R;
import com.cybero.shows.data.Show;
import com.jalsator.widget.UIComponent;

public class UIShowListItem extends UIComponent implements IShowListItem
{
    protected Show m_data;
    protected TextView m_uiTitleTxt;

    public UIShowListItem(Context p_context)
    {
        super(p_context);
    }

    /**
     * Lets the list's click handler recover the tapped Show through IShowListItem.
     */
    public Show getData()
    {
        return m_data;
    }

    public void setData(Show p_value)
    {
        m_data = p_value;
        // The title must be non-null.
        m_uiTitleTxt.setText(p_value.title.toUpperCase());
    }

    @Override
    protected void init()
    {
        super.init();
        
        setContentView(R.layout.show_list_item);

        m_uiTitleTxt = (TextView)findViewById(R.id.titleTxt);
    }
}
