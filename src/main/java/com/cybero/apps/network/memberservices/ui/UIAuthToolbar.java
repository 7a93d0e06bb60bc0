/*
 * Toolbar view for the auth dialog that shows a title and either a back or a cancel button, with
 * click handlers supplied by the dialog.
 */
package com.cybero.apps.network.memberservices.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.cybero.apps.network.R;
import com.jalsator.widget.UIComponent;
import com.jalsator.widget.UIText;

public class UIAuthToolbar extends UIComponent
{
    protected View m_uiBackBtn;
    protected View m_uiCancelBtn;
    protected UIText m_uiToolbarLabel;

    public UIAuthToolbar(Context context)
    {
        this(context, null, 0);
    }

    public UIAuthToolbar(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public UIAuthToolbar(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    public void setBackClickedHandler(View.OnClickListener clickHandler)
    {
        m_uiBackBtn.setOnClickListener(clickHandler);
    }

    /**
     * Back and cancel are exclusive, so exactly one is visible. Sub-screens pass true to show
     * back, and the root screen passes false to show cancel.
     */
    public void setBackVisibility(boolean visible)
    {
        if (visible)
        {
            m_uiBackBtn.setVisibility(View.VISIBLE);
            m_uiCancelBtn.setVisibility(View.GONE);
        }
        else
        {
            m_uiBackBtn.setVisibility(View.GONE);
            m_uiCancelBtn.setVisibility(View.VISIBLE);
        }
    }

    public void setCancelClickedHandler(View.OnClickListener clickHandler)
    {
        m_uiCancelBtn.setOnClickListener(clickHandler);
    }

    public void setTitle(String titleText)
    {
        m_uiToolbarLabel.setText(titleText);
    }

    /**
     * Looks up the buttons and the label that every setter dereferences, so the setters work only
     * after this has run.
     */
    @Override
    protected void init()
    {
        super.init();

        this.setContentView(R.layout.memberservices_toolbar);

        m_uiBackBtn = this.findViewById(R.id.backBtn);
        m_uiCancelBtn = this.findViewById(R.id.cancelBtn);
        m_uiToolbarLabel = (UIText) this.findViewById(R.id.toolbarLabel);
    }
}
