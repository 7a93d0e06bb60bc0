/*
 * Gives AbstractUITitlebar the settings_titlebar layout through its setContentView hook. The three
 * constructors pass their arguments through unchanged, so the titlebar can be built in code or
 * from XML.
 */
package com.cybero.apps.network.controllers.settings.titlebar;

import android.content.Context;
import android.util.AttributeSet;

import com.cybero.apps.network.R;
import com.cybero.apps.network.widgets.AbstractUITitlebar;

/**
 * Settings titlebar: back and close buttons and the section title.
 */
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
        setContentView(R.layout.settings_titlebar);
    }

}
