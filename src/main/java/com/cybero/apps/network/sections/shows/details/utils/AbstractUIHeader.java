/*
 * Shared base for the section header views. It holds one color tween and a title TextView that
 * each subclass binds in its own init, and it repaints the title's text color whenever the tween
 * is replaced or advanced. setColor skips painting until a tween exists.
 */
package com.cybero.apps.network.sections.shows.details.utils;

import android.content.Context;
import android.widget.TextView;

import com.jalsator.utils.ColorTween;
import com.jalsator.widget.UIComponent;

public abstract class AbstractUIHeader extends UIComponent implements ITweenable {

    // State -------------------------------------------------------------------------------------------------------------------------------------------------------

    protected ColorTween m_colorTween;

    // Display Objects.

    protected TextView m_uiTitleTxt;

    public AbstractUIHeader(Context a_context) {
        super(a_context);
    }

    // Methods -----------------------------------------------------------------------------------------------------------------------------------------------------

    public void setColorTween(ColorTween a_value) {
        // Replacing the tween repaints right away, so the header shows the new tween's current
        // color without waiting for a tween step.
        m_colorTween =  a_value;

        setColor();
    }
    
    // ITweenable --------------------------------------------------------------------------------------------------------------------------------------------------

    public void setTweenValue(float a_value) {

        // Pushes the shared tween value into this header's own tween and then repaints the title
        // from the result.
        m_colorTween.setValue(a_value);

        setColor();
    }

    // Protected Methods -------------------------------------------------------------------------------------------------------------------------------------------

    protected void setColor() {
        // Lets setColor run before any tween is set, for example from a subclass, without touching
        // the title.
        if (m_colorTween == null) return;

        m_uiTitleTxt.setTextColor(m_colorTween.getColor());
    }
}
