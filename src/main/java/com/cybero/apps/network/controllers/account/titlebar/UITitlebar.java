/*
 * Supplies the account screen's title bar by overriding the setContentView() hook of
 * AbstractUITitlebar to load the account_titlebar layout. The three constructors only forward to
 * the matching parent constructors.
 */
package com.cybero.apps.network.controllers.account.titlebar;

import android.content.Context;
import android.util.AttributeSet;

import com.cybero.apps.network.R;
import com.cybero.apps.network.widgets.AbstractUITitlebar;

public class UITitlebar extends AbstractUITitlebar {

    public UITitlebar(Context context) {
        super(context);
    }

    public UITitlebar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UITitlebar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.account_titlebar);
    }

}
