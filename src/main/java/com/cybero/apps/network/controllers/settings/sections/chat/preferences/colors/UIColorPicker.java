/*
 * Wraps a RecyclerView of color swatches and forwards the colors, the selection key and the click
 * consumer to its ColorPickerAdapter. The adapter is created and attached to the list in init, so
 * the setters depend on init having run. scrollToSelection reads the selection back from the
 * adapter after setSelectedKey.
 */
package com.cybero.apps.network.controllers.settings.sections.chat.preferences.colors;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.cybero.apps.network.R;
import com.cybero.chat.config.data.Color;
import com.jalsator.utils.function.Consumer;
import com.jalsator.widget.UIComponent;

import java.util.ArrayList;

public class UIColorPicker extends UIComponent
{
    protected ColorPickerAdapter m_adapter;

    protected RecyclerView m_uiList;

    public UIColorPicker(Context context)
    {
        super(context);
    }

    public UIColorPicker(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public UIColorPicker(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    public void setColorConsumer(Consumer<Color> consumer)
    {
        m_adapter.setColorConsumer(consumer);
    }

    public void setData(ArrayList<Color> colors)
    {
        m_adapter.setData(colors);
    }

    public void setSelectedKey(String selectedKey)
    {
        m_adapter.setSelectedKey(selectedKey);
    }

    public void scrollToSelection()
    {
        // An unknown key gives -1, which leaves the scroll position unchanged instead of passing
        // an invalid position to the list.
        int index = m_adapter.getSelectedIndex();

        if (index != -1)
        {
            m_uiList.scrollToPosition(index);
        }
    }

    @Override
    protected void init()
    {
        super.init();

        setContentView(R.layout.settings_chat_colorpicker);

        // The adapter is built with this view's own context.
        m_adapter = new ColorPickerAdapter(getContext());

        m_uiList = findViewById(R.id.picker);
        m_uiList.setAdapter(m_adapter);
    }
}
