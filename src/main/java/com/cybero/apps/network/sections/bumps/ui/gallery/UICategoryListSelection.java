/*
 * A list row that shows one category: init inflates the row layout and caches its label view, and
 * setData keeps the category for getData and copies its title into that label.
 */
package com.cybero.apps.network.sections.bumps.ui.gallery;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.cybero.apps.network.R;
import com.cybero.bumps.data.Category;
import com.jalsator.widget.UIComponent;

public class UICategoryListSelection extends UIComponent
{
    // Declare Fields
    protected TextView   m_uiLabelTxt;
    protected Category   m_data;
    
    // Construction
    public UICategoryListSelection(Context p_context) { this(p_context, null, 0); }
    public UICategoryListSelection(Context p_context, AttributeSet p_attrs) { this(p_context, p_attrs, 0); }
    public UICategoryListSelection(Context p_context, AttributeSet p_attrs, int p_defStyle) { super(p_context, p_attrs, p_defStyle); }

    // Define Properties
    public Category getData() { return m_data; }

    /**
     * Needs init to have run so the label exists; a null value is stored first and then throws on
     * the title read.
     */
    public void setData(Category p_value)
    {
        m_data = p_value;
        m_uiLabelTxt.setText(p_value.title);
    }

    @Override
    protected void init()
    {
        super.init();

        this.setContentView(R.layout.bumps_browser_list_categorylist_selection);

        m_uiLabelTxt = (TextView)this.findViewById(R.id.labelTxt);
    }
}
