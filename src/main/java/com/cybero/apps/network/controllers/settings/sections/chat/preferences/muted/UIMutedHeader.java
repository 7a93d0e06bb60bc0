/*
 * A fixed header row for the muted-users settings list. init inflates its one layout, and the view
 * keeps no data or listeners, so each constructor only passes its arguments on to the base
 * component.
 */
package com.cybero.apps.network.controllers.settings.sections.chat.preferences.muted;

import android.content.Context;
import android.util.AttributeSet;

import com.cybero.apps.network.R;
import com.jalsator.widget.UIComponent;

public class UIMutedHeader extends UIComponent {

    public UIMutedHeader(Context context) {
        super(context);
    }

    public UIMutedHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UIMutedHeader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();

        setContentView(R.layout.settings_chat_muted_header);
    }
}
