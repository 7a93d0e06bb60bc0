package com.cybero.apps.network.controllers.schedule.blocks.menu;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.cybero.schedule.data.Block;
import com.jalsator.utils.function.Consumer;
import com.jalsator.utils.function.NestedConsumer;
import com.jalsator.widget.recyclerView.ArrayListRecycleViewAdapter;
import com.jalsator.widget.recyclerView.SimpleViewHolder;

/**
 * One UIScheduleBlockItem per block; the item at the selected index is drawn selected. Taps go to
 * the block consumer, which can be replaced at any time.
 */
public class ScheduleBlocksAdapter extends ArrayListRecycleViewAdapter<Block> {

    protected NestedConsumer<Block> m_blockConsumer = new NestedConsumer<>();


    public ScheduleBlocksAdapter(Context context) {
        super(context);
    }


    public void setBlockConsumer(Consumer<Block> consumer) { m_blockConsumer.consumer = consumer; }


    /* RecyclerView Overrides */

    @Override
    public void onBindViewHolder(@NonNull SimpleViewHolder holder, int index) {
        UIScheduleBlockItem item = (UIScheduleBlockItem)holder.itemView;
        item.setData(m_items.get(index));
        item.setSelected(index == m_selectedIndex);
    }

    @NonNull
    @Override
    public SimpleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        UIScheduleBlockItem item = new UIScheduleBlockItem(m_context);
        item.setBlockConsumer(m_blockConsumer);
        return new SimpleViewHolder(item);
    }
}
