/*
 * Base title bar that binds a back button, a close button and a title text by fixed IDs from a
 * layout that each subclass supplies through setContentView. init calls setContentView before the
 * lookups so that the views exist when they are searched for. The setters return this for chaining
 * and rely on init having already run.
 */
package com.cybero.apps.network.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.cybero.apps.network.R;
import com.jalsator.utils.function.Action;
import com.jalsator.widget.UIComponent;

public abstract class AbstractUITitlebar extends UIComponent
{
    protected View     m_uiBackBtn;
    protected View     m_uiCloseBtn;
    protected TextView m_uiTitleTxt;

    public AbstractUITitlebar(Context context)
    {
        super(context);
    }

    public AbstractUITitlebar(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public AbstractUITitlebar(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    public AbstractUITitlebar setBackAction(Action action)
    {
        m_uiBackBtn.setOnClickListener(view -> action.perform());
        return this;
    }

    public AbstractUITitlebar setBackVisible(boolean visible)
    {
        m_uiBackBtn.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public AbstractUITitlebar setCloseAction(Action action)
    {
        m_uiCloseBtn.setOnClickListener(view -> action.perform());
        return this;
    }

    public AbstractUITitlebar setTitle(int res)
    {
        m_uiTitleTxt.setText(res);
        return this;
    }

    @Override
    protected void init()
    {
        super.init();
        setContentView();

        m_uiBackBtn  = findViewById(R.id.back_btn);
        m_uiCloseBtn = findViewById(R.id.close_btn);
        m_uiTitleTxt = findViewById(R.id.title_txt);
    }

    /**
     * Must inflate a layout containing back_btn, close_btn and title_txt, otherwise the three
     * fields stay null.
     */
    protected abstract void setContentView();
}
