/*
 * Status banner with a message and an optional button, coloured green or red by setPositive. init
 * inflates the layout, binds the button and text, and hides the button until setButtonVisible
 * shows it. Every setter returns this so that calls can be chained, as UILoadState does.
 */
package com.cybero.apps.network.widgets;

import android.content.Context;
import android.text.util.Linkify;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cybero.apps.network.R;
import com.jalsator.utils.function.Action;
import com.jalsator.widget.UIComponent;

public class UIStatus extends UIComponent
{
    protected Button   m_uiButton;
    protected TextView m_uiText;

    public UIStatus(Context context)
    {
        super(context);
    }

    public UIStatus(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public UIStatus(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    public UIStatus setButtonAction(Action action)
    {
        m_uiButton.setOnClickListener(view -> action.perform());
        return this;
    }

    public UIStatus setButtonText(int res)
    {
        m_uiButton.setText(res);
        return this;
    }

    public UIStatus setButtonVisible(boolean visible)
    {
        m_uiButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public UIStatus setPositive(boolean positive)
    {
        // Colours the whole component's background, not just the text.
        setBackgroundColor(getResources().getColor(positive ? R.color.success_green : R.color.error_red));
        return this;
    }

    public UIStatus setText(int res)
    {
        m_uiText.setText(res);
        return this;
    }

    public UIStatus setText(String text)
    {
        m_uiText.setText(text);

        // Only this String overload adds links, turning web addresses, email addresses, phone
        // numbers and map addresses in the text into clickable links. The resource overload does
        // not.
        Linkify.addLinks(m_uiText, Linkify.ALL);

        return this;
    }

    @Override
    protected void init()
    {
        super.init();
        setContentView(R.layout.common_status);

        m_uiButton = findViewById(R.id.ok_btn);
        m_uiButton.setVisibility(View.GONE);

        m_uiText = findViewById(R.id.text_txt);
    }
}
