/*
 * Section header row that shows a single label such as FEATURED, # or a letter; setLabel writes it
 * into the text view that init looks up from the header layout.
 */
package com.cybero.apps.network.sections.shows.list;

import android.content.Context;
import android.widget.TextView;

import com.cybero.apps.network.R;
import com.cybero.shows.data.Show;
import com.jalsator.widget.UIComponent;

public class UIShowListHeader extends UIComponent
{
    protected Show m_data;
    protected TextView m_uiLabelTxt;    

    public UIShowListHeader(Context p_context)
    {
        super(p_context);
    }

    public void setLabel(String p_value)
    {
        m_uiLabelTxt.setText(p_value);
    }

    @Override
    protected void init()
    {
        super.init();
        
        setContentView(R.layout.show_list_header);
        
        m_uiLabelTxt = (TextView)findViewById(R.id.labelTxt);    
    }
}
