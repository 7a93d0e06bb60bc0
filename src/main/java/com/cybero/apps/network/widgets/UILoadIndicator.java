package com.cybero.apps.network.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.cybero.apps.network.R;
import com.jalsator.widget.UIComponent;

/**
 * A spinning progress indicator, shown over a view while it waits for a request. Callers add it
 * and take it off again with remove().
 */
public class UILoadIndicator extends UIComponent
{
    public UILoadIndicator(Context context)
    {
        super(context);
    }

    public UILoadIndicator(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public UILoadIndicator(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init()
    {
        super.init();
        setContentView(R.layout.common_loadindicator_white);
    }
}
