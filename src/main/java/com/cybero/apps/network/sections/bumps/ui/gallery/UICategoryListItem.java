package com.cybero.apps.network.sections.bumps.ui.gallery;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.cybero.apps.network.R;
import com.cybero.bumps.data.Category;
import com.jalsator.widget.UIComponent;

/**
 * One row of the category drop-down list, showing the category title.
 */
public class UICategoryListItem extends UIComponent {
    
    //--------------------------------------------------------------------------
    //
    //  Private Properties
    //
    //--------------------------------------------------------------------------
    
    protected Category m_data;
    
    /**
     * Found in init, so setData must not run before it.
     */
    protected TextView m_uiLabelTxt;
    
    //--------------------------------------------------------------------------
    //
    //  Constructor
    //
    //--------------------------------------------------------------------------

    /**
     * Constructor
     *
     * @param p_context
     */
    public UICategoryListItem(Context p_context) {

        // Passes null attributes and a zero style through to the three-argument constructor.
        this(p_context, null, 0);

    }
    
    /**
     * Constructor
     * 
     * @param p_context
     * @param p_attrs
     */
    public UICategoryListItem(Context p_context, AttributeSet p_attrs) {
        
        this(p_context, p_attrs, 0);
        
    }
    
    /**
     * Constructor
     * 
     * @param p_context
     * @param p_attrs
     * @param p_defStyle
     */
    public UICategoryListItem(Context p_context, AttributeSet p_attrs, int p_defStyle) {
        
        super(p_context, p_attrs, p_defStyle);
        
    }
    
    //--------------------------------------------------------------------------
    //
    //  Accessor / Mutator Methods
    //
    //--------------------------------------------------------------------------

    //region getData()

    /**
     * getData
     *
     * @return
     */
    public Category getData() { return m_data; }

    //endregion

    //region setData(Category p_value)

    /**
     * setData
     *
     * @param p_value
     */
    public void setData(Category p_value) {
        
        // Unlike the bump row there is no identity check, so the label is rewritten on every call.
        m_data = p_value;
        
        // The title is shown as given, without upper-casing.
        m_uiLabelTxt.setText(p_value.title);
        
    }

    //endregion
    
    //--------------------------------------------------------------------------
    //
    //  Private Methods
    //
    //--------------------------------------------------------------------------

    //region init()

    /**
     * init
     *
     * This method sets up the initial display state for the component. The
     * base implementation loads the view layout by resource ID.
     */
    @Override()
    protected void init() {

        // init parent
        super.init();

        // layout
        setContentView(R.layout.bumps_browser_list_categorylist_item);

        // m_uiLabelTxt
        m_uiLabelTxt = (TextView) findViewById(R.id.labelTxt);

    }

    //endregion

    
}
