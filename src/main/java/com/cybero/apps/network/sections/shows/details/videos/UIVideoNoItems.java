/*
 * Placeholder view shown when a show has no videos. It inflates a layout with a single title and
 * recolors that title from one color tween, either when the tween is replaced or when
 * setTweenValue advances it. The three constructors let it be created in code or from XML with
 * attributes and an optional default style.
 */
package com.cybero.apps.network.sections.shows.details.videos;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.cybero.apps.network.R;
import com.cybero.apps.network.sections.shows.details.utils.ITweenable;
import com.jalsator.utils.ColorTween;
import com.jalsator.widget.UIComponent;

public class UIVideoNoItems extends UIComponent implements ITweenable {

    // State -------------------------------------------------------------------------------------------------------------------------------------------------------

    protected ColorTween m_colorTween;

    // Display Objects.

    protected TextView m_uiTitleTxt;

    public UIVideoNoItems(Context a_context) {
        super(a_context);
    }

    /**
     * This is the constructor used for XML inflation, and it passes a default style of 0.
     */
    public UIVideoNoItems(Context a_context, AttributeSet a_attrs) {
        super(a_context, a_attrs, 0);
    }

    public UIVideoNoItems(Context a_context, AttributeSet a_attrs, int a_defStyle) {
        super(a_context, a_attrs, a_defStyle);
    }

    // Methods -----------------------------------------------------------------------------------------------------------------------------------------------------

    public void setColorTween(ColorTween a_value) {
        // Repaints at once with the new tween's current color.
        m_colorTween =  a_value;

        setColor();
    }

    // ITweenable --------------------------------------------------------------------------------------------------------------------------------------------------

    @Override
    public void setTweenValue(float a_value) {
        // Tween updates are ignored until setColorTween supplies a tween.
        if (m_colorTween == null) return;

        m_colorTween.setValue(a_value);

        setColor();
    }

    // Protected Methods -------------------------------------------------------------------------------------------------------------------------------------------

    @Override
    protected void init () {
        super.init();

        // Content has to be inflated before the title below can be found.
        setContentView(R.layout.show_details_video_noitems);

        // Wire Up UI Members.

        m_uiTitleTxt = (TextView) findViewById(R.id.titleTxt);
    }

    /**
     * There is no null check here, so this depends on a tween having been set, as setColorTween
     * and the guarded setTweenValue ensure.
     */
    protected void setColor() {
        m_uiTitleTxt.setTextColor(m_colorTween.getColor());
    }
}
