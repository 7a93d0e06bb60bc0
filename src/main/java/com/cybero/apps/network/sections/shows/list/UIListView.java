/*
 * ListView that inflates under the FastScrollListView style, so its fast-scroll look comes from
 * that style rather than the surrounding theme.
 */
package com.cybero.apps.network.sections.shows.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.widget.ListView;

import com.cybero.apps.network.R;

public class UIListView extends ListView
{    
    public UIListView(Context p_context, AttributeSet p_attrs)
    {
        super(new ContextThemeWrapper(p_context, R.style.FastScrollListView), p_attrs);
    }
}
