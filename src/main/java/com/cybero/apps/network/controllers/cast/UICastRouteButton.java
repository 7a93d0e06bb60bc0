/*
 * A media route button that hides itself, while keeping its layout space, whenever it is disabled.
 */
package com.cybero.apps.network.controllers.cast;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.mediarouter.app.MediaRouteButton;

public class UICastRouteButton extends MediaRouteButton
{
    public UICastRouteButton(Context context)
    {
        super(context);
    }

    public UICastRouteButton(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public UICastRouteButton(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    @Override
    public void setEnabled(boolean enabled)
    {
        super.setEnabled(enabled);

        // INVISIBLE rather than GONE keeps the button's space, so the surrounding layout does not
        // shift when it toggles.
        setVisibility(enabled ? View.VISIBLE : View.INVISIBLE);
    }
}
