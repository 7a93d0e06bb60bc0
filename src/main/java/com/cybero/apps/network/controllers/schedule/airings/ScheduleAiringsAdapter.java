/*
 * Shows the airings of one schedule block as a list, with one UIScheduleLinearAiring row for each
 * airing. setBlock loads the block's airings as the list data, and rows are filled from the stored
 * items when they are bound.
 */
package com.cybero.apps.network.controllers.schedule.airings;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.cybero.schedule.constants.ScheduleType;
import com.cybero.schedule.data.Block;
import com.cybero.schedule.data.IAiring;
import com.jalsator.widget.recyclerView.ArrayListRecycleViewAdapter;
import com.jalsator.widget.recyclerView.SimpleViewHolder;

public class ScheduleAiringsAdapter extends ArrayListRecycleViewAdapter<IAiring> {

    protected Block m_block;
    protected ScheduleType m_type;




    public ScheduleAiringsAdapter(Context context) {
        super(context);
    }




    public void setBlock(Block block) {
        // Compared by reference, so passing the same Block object again does not reload its
        // schedule.
        if (block != m_block) {
            m_block = block;
            setData(block.getSchedule());
        }
    }

    public void setType(ScheduleType type) {
        m_type = type;

    }


    /* RecyclerView Overrides */

    @Override
    public void onBindViewHolder(@NonNull SimpleViewHolder holder, int index) {
        ((UIScheduleLinearAiring)holder.itemView).setData(m_items.get(index));
    }

    @NonNull
    @Override
    public SimpleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row is created as a UIScheduleLinearAiring, which is why the binding step can cast
        // itemView to that type.
        return new SimpleViewHolder(new UIScheduleLinearAiring(m_context));
    }
}
