/*
 * Shows the panel for a viewer whose provider is not listed, with a close button. init inflates
 * the layout and finds the button, and setCloseClickHandler attaches a listener to it, so that
 * setter depends on init having run.
 */
package com.cybero.apps.network.auth.login.providerlist;

import android.content.Context;
import android.view.View;

import com.cybero.apps.network.R;
import com.jalsator.widget.UIComponent;

public class UIProviderMissing extends UIComponent {
    // **********************************************************************************************
    // PROTECTED PROPERTIES
    // **********************************************************************************************
    protected View m_uiCloseBtn;
    
    // **********************************************************************************************
    // PUBLIC METHODS
    // **********************************************************************************************
    /** **********************************************************************
     * Sets the click handler for closing the component
     * 
     * @param p_value handler for when close button is clicked
     * **********************************************************************/
    public void setCloseClickHandler(View.OnClickListener p_value) {
        // Replaces any earlier listener; UIProviderList sets one that moves to the full list.
        m_uiCloseBtn.setOnClickListener(p_value);
    }
    
    /** **********************************************************************
     * Called by Constructor
     * **********************************************************************/
    @Override
    protected void init() {
        super.init();
        // Inflation must come before the lookup below; without a closeBtn id in the layout the
        // field stays null and setCloseClickHandler throws.
        setContentView(R.layout.auth_provider_missing);
        
        m_uiCloseBtn = findViewById(R.id.closeBtn);
    }
    
    /** **********************************************************************
     * Constructor
     * 
     * @param p_context the context
     * **********************************************************************/
    public UIProviderMissing(Context p_context) {
        super(p_context);
    }
}
