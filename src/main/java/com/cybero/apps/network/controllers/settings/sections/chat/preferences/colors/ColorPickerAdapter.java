/*
 * Adapter for the color swatches: each row is a UIColorItem bound to one Color from m_items and
 * marked selected when its position equals m_selectedIndex. Selection is set by color key through
 * ColorUtil.findByKey. Every swatch gets the shared nested consumer when it is created, so later
 * setColorConsumer calls only replace the inner consumer.
 */
package com.cybero.apps.network.controllers.settings.sections.chat.preferences.colors;

import android.content.Context;
import android.view.ViewGroup;

import com.cybero.chat.config.data.Color;
import com.cybero.chat.config.data.utils.ColorUtil;
import com.jalsator.utils.function.Consumer;
import com.jalsator.utils.function.NestedConsumer;
import com.jalsator.widget.recyclerView.ArrayListRecycleViewAdapter;
import com.jalsator.widget.recyclerView.SimpleViewHolder;

public class ColorPickerAdapter extends ArrayListRecycleViewAdapter<Color>
{
    protected NestedConsumer<Color> m_colorConsumer = new NestedConsumer<>();

    public ColorPickerAdapter(Context context)
    {
        super(context);
    }

    public void setColorConsumer(Consumer<Color> consumer)
    {
        m_colorConsumer.consumer = consumer;
    }

    public void setSelectedKey(String selectedKey)
    {
        // The index found for the key becomes the selected index, and UIColorPicker treats -1 as
        // no selection.
        setSelectedIndex(ColorUtil.findByKey(selectedKey, m_items));
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, int position)
    {
        UIColorItem view = (UIColorItem) holder.itemView;

        view.setData(m_items.get(position));
        view.setSelected(position == m_selectedIndex);
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        UIColorItem view = new UIColorItem(m_context);
        view.setColorConsumer(m_colorConsumer);

        return new SimpleViewHolder(view);
    }
}
