/*
 * Shows the dark-phase panel: a message label and a close button from the layout that init
 * inflates. Both setters act on views that init looks up, so they work only once construction has
 * run init. UIProviderList fills the text with a provider's dark-phase message and wires the close
 * button to leave the panel.
 */
package com.cybero.apps.network.auth.login.providerlist;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cybero.apps.network.R;
import com.jalsator.widget.UIComponent;

public class UIProviderDarkState extends UIComponent {
    // **********************************************************************************************
    // Protected Properties
    // **********************************************************************************************
    
    protected View m_uiCloseBtn;
    /**
     * The label that setText writes into; like the close button, it is found by init.
     */
    protected TextView m_uiText;
    
    // **********************************************************************************************
    // Public Methods
    // **********************************************************************************************
    
    /** **********************************************************************
     * Constructor
     *
     * @param p_context the context
     * **********************************************************************/
    public UIProviderDarkState(Context p_context) {
        super(p_context);
    }
    
    // **********************************************************************************************
    // MUTATORS
    // **********************************************************************************************

    /** **********************************************************************
     * Sets the close click handler of the component
     * 
     * @param p_value the new close click handler of the components
     * **********************************************************************/
    public void setCloseClickHandler(View.OnClickListener p_value) {
        // Replaces any listener set earlier, since a view holds only one click listener.
        m_uiCloseBtn.setOnClickListener(p_value);
    }

    /** **********************************************************************
     * Sets the text of the label
     * 
     * @param p_value the new text of the label
     * **********************************************************************/
    public void setText(String p_value) {
        // Passes the string through unchanged, unlike the list rows, which upper-case their text.
        m_uiText.setText(p_value);
    }

    /** **********************************************************************
     * Called by Constructor
     * **********************************************************************/
    @Override
    protected void init() {
        super.init();
        // Must come before the lookups below, which search this layout; an id absent from it would
        // leave the field null, and the matching setter would then throw.
        setContentView(R.layout.auth_provider_darkstate);

        m_uiCloseBtn = findViewById(R.id.closeBtn);
        m_uiText = (TextView) findViewById(R.id.text);
    }
}
