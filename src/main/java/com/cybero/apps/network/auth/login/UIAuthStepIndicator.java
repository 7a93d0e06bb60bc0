/*
 * Shows the three auth steps as text labels and highlights one of them. init inflates the layout
 * and collects the labels in step order. selectStep sets every label to white text on a
 * transparent background, then marks the chosen one black on yellow, so only that label stays
 * highlighted.
 */
package com.cybero.apps.network.auth.login;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import com.cybero.apps.network.R;
import com.jalsator.widget.UIComponent;
import com.jalsator.widget.UIText;

import java.util.ArrayList;

public class UIAuthStepIndicator extends UIComponent {
    /**
     * Labels in step order: index 0 is step 1 and index 2 is step 3.
     */
    protected ArrayList<UIText> m_steps;

    public UIAuthStepIndicator(Context context) {
        super(context);
    }

    public UIAuthStepIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UIAuthStepIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    // /////////////////////////////////////////////////////////////////////////////////////////
    // Event Methods
    // /////////////////////////////////////////////////////////////////////////////////////////

    @Override
    protected void init() {
        super.init();

        setContentView(R.layout.auth_step_indicator);

        // Setup child components
        m_steps = new ArrayList<UIText>();
        // Added in this order so each list index equals the step number minus one.
        m_steps.add((UIText) findViewById(R.id.auth_step_1));
        m_steps.add((UIText) findViewById(R.id.auth_step_2));
        m_steps.add((UIText) findViewById(R.id.auth_step_3));
    }

    // /////////////////////////////////////////////////////////////////////////////////////////
    // Public Methods
    // /////////////////////////////////////////////////////////////////////////////////////////

    public void selectStep(int step) {
        // Clearing first keeps the previous highlight from lingering; for example, selectStep(2)
        // after selectStep(0) leaves only the third label yellow.
        unselectAll();

        // The index must be 0 to 2; any other value makes ArrayList.get throw
        // IndexOutOfBoundsException after all labels have already been cleared.
        UIText stepText = m_steps.get(step);
        stepText.setBackgroundColor(Color.YELLOW);
        stepText.setTextColor(Color.BLACK);
    }

    // /////////////////////////////////////////////////////////////////////////////////////////
    // Protected Methods
    // /////////////////////////////////////////////////////////////////////////////////////////

    protected void unselectAll() {
        for (int i = 0; i < m_steps.size(); i++) {
            UIText stepText = m_steps.get(i);
            stepText.setBackgroundColor(Color.TRANSPARENT);
            stepText.setTextColor(Color.WHITE);
        }
    }
}
