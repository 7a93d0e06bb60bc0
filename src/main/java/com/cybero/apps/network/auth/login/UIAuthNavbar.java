/*
 * Draws the auth dialog's top bar: a Back button, a Help button and a three-step indicator.
 * setBackVisibility shows Back and Help one at a time. setStep highlights the indicator entry for
 * the step, hides both buttons on step 3 and restores them when the bar leaves it. init inflates
 * the layout and starts the bar at step 1.
 */
package com.cybero.apps.network.auth.login;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.cybero.apps.network.R;
import com.jalsator.widget.UIComponent;

public class UIAuthNavbar extends UIComponent {
    /**
     * Starts at 0, so the setStep(1) call in init always applies.
     */
    protected int m_step;

    protected View m_uiBackBtn;
    protected View m_uiHelpBtn;
    protected UIAuthStepIndicator m_uiStepIndicator;

    /**
     * Button visibilities saved on entering step 3 and put back on leaving it.
     */
    private int m_savedBackVisibility;
    private int m_savedHelpVisibility;

    public UIAuthNavbar(Context p_context) {
        super(p_context);
    }

    public UIAuthNavbar(Context p_context, AttributeSet p_attrs) {
        this(p_context, p_attrs, 0);
    }

    public UIAuthNavbar(Context p_context, AttributeSet p_attrs, int p_defStyle) {
        super(p_context, p_attrs, p_defStyle);
    }

    // /////////////////////////////////////////////////////////////////////////////////////////
    // Public Methods
    // /////////////////////////////////////////////////////////////////////////////////////////

    public void setBackClickedHandler(OnClickListener p_value) {
        m_uiBackBtn.setOnClickListener(p_value);
    }

    public void setBackVisibility(boolean p_value) {
        // Back and Help are mutually exclusive: true shows Back and hides Help, and false does the
        // reverse.
        m_uiBackBtn.setVisibility(p_value ? VISIBLE : GONE);
        m_uiHelpBtn.setVisibility(!p_value ? VISIBLE : GONE);
    }

    public void setHelpClickedHandler(OnClickListener p_value) {
        m_uiHelpBtn.setOnClickListener(p_value);
    }

    public void setStep(int p_value) {
        if (p_value != m_step) {
            int previousStep = m_step;
            m_step = p_value;

            // Steps are 1-based and indicator indexes 0-based, so step 2 selects index 1. Values
            // outside 1 to 3 make the indicator's list lookup throw.
            m_uiStepIndicator.selectStep(m_step - 1);

            // Hide the help and back buttons when the user is at the final step
            if (m_step == 3) {
                // For example, with Help visible and Back gone, entering step 3 saves VISIBLE and
                // GONE, and moving to step 2 restores exactly those.
                m_savedHelpVisibility = m_uiHelpBtn.getVisibility();
                m_savedBackVisibility = m_uiBackBtn.getVisibility();
                m_uiHelpBtn.setVisibility(GONE);
                m_uiBackBtn.setVisibility(GONE);
            } else if (previousStep == 3) {
                // Restore the buttons as they were before the final step
                m_uiHelpBtn.setVisibility(m_savedHelpVisibility);
                m_uiBackBtn.setVisibility(m_savedBackVisibility);
            }
        }
    }

    // /////////////////////////////////////////////////////////////////////////////////////////
    // Event Methods
    // /////////////////////////////////////////////////////////////////////////////////////////

    @Override
    protected void init() {
        super.init();

        setContentView(R.layout.auth_dialog_navbar);

        // Setup child components
        m_uiBackBtn = findViewById(R.id.backBtn);
        m_uiHelpBtn = findViewById(R.id.helpBtn);
        m_uiStepIndicator = (UIAuthStepIndicator) findViewById(R.id.stepIndicator);

        setStep(1);
    }
}
