/*
 * A single color swatch. setData paints the swatch with the color's value, writes an accessibility
 * description from its key and tints the selection marker. setSelected shows or hides that marker,
 * and a click passes the currently bound Color to the consumer.
 */
package com.cybero.apps.network.controllers.settings.sections.chat.preferences.colors;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.cybero.apps.network.R;
import com.cybero.chat.config.data.Color;
import com.jalsator.utils.function.Consumer;
import com.jalsator.widget.UIComponent;

public class UIColorItem extends UIComponent
{
    protected Color m_data;

    protected GradientDrawable m_drawable;

    protected View m_uiColor;

    protected View m_uiSelected;

    public UIColorItem(Context context)
    {
        super(context);
    }

    public UIColorItem(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public UIColorItem(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    public void setData(Color data)
    {
        // All work is skipped when the same Color object is bound again. A different object with
        // equal values is still repainted.
        if (data != m_data)
        {
            // data.value must be a string that Color.parseColor accepts, such as "#RRGGBB", or
            // parseColor throws IllegalArgumentException. The view's background must also be a
            // GradientDrawable for the cast to succeed.
            m_data = data;

            ((GradientDrawable) m_uiColor.getBackground()).setColor(android.graphics.Color.parseColor(data.value));

            Resources res = getResources();

            // Underscores in the key become spaces, so a key like dark_blue reads as "dark blue"
            // between the two helper strings.
            m_uiColor.setContentDescription(res.getString(R.string.color_helper_text_0) + m_data.key.replace("_"," ") + res.getString(R.string.color_helper_text_1));

            ((GradientDrawable) m_uiSelected.getBackground()).setColor(getResources().getColor(R.color.settings_chat_color_selected));
        }
    }

    public void setColorConsumer(Consumer<Color> consumer)
    {
        // m_data is read when the click happens, so the most recently bound color is sent, and a
        // click before any setData sends null.
        setOnClickListener(view -> consumer.accept(m_data));
    }

    @Override
    public void setSelected(boolean selected)
    {
        super.setSelected(selected);

        // INVISIBLE rather than GONE keeps the marker's space, so the swatch layout does not shift
        // when the selection changes.
        m_uiSelected.setVisibility(selected ? VISIBLE : INVISIBLE);
    }

    @Override
    protected void init()
    {
        super.init();

        setContentView(R.layout.settings_chat_color_item);

        m_uiColor = findViewById(R.id.color);

        m_uiSelected = findViewById(R.id.selected);
        m_uiSelected.setVisibility(INVISIBLE);
    }
}
