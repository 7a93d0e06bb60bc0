/*
 * Adapts a list of bitrate ranges for a RecyclerView. setData and setSelectedIndex replace their
 * state and rebind every row. onBindViewHolder fills each UIVideoQualityItem with its range and
 * marks the row whose position equals the selected index. Each row's tap goes through a lambda
 * made in onCreateViewHolder to the consumer that is set at tap time.
 */
package com.cybero.apps.network.widgets.video.quality;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cybero.videos.data.VideoBitrateRange;
import com.jalsator.utils.function.Consumer;

import java.util.ArrayList;

/**
 * Bitrate ranges as UIVideoQualityItem rows; the row at the selected index shows as selected, and
 * a tapped row's range goes to the consumer.
 */
public class VideoQualityListAdapter extends RecyclerView.Adapter<VideoQualityListAdapter.ViewHolder>
{
    protected Consumer<VideoBitrateRange> m_consumer;
    protected Context m_context;
    protected ArrayList<VideoBitrateRange> m_data;
    protected int m_selectedIndex;

    public VideoQualityListAdapter(Context context)
    {
        m_context = context;
        m_data = new ArrayList<>();
        // No position equals -1, so no row is selected until setSelectedIndex is called.
        m_selectedIndex = -1;
    }

    public void setConsumer(Consumer<VideoBitrateRange> value)
    {
        m_consumer = value;
    }

    public void setData(ArrayList<VideoBitrateRange> data)
    {
        // The list is kept as given, not copied. It must not be null, since getItemCount reads its
        // size.
        m_data = data;

        notifyDataSetChanged();
    }

    /**
     * -1 selects no row.
     */
    public void setSelectedIndex(int index)
    {
        // The index is not range-checked. A value past the last row simply matches no position, so
        // no row shows as selected.
        m_selectedIndex = index;

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount()
    {
        return m_data.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position)
    {
        holder.item.setData(m_data.get(position));
        holder.item.setSelected(position == m_selectedIndex);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        UIVideoQualityItem item = new UIVideoQualityItem(m_context);
        // Rows fill the list's width, and their height follows the item's content.
        item.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Read at tap time, so a consumer set after the rows were made still gets the tap.
        item.setConsumer(range -> {
            if (m_consumer != null) m_consumer.accept(range);
        });

        return new ViewHolder(item);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder
    {
        public final UIVideoQualityItem item;

        public ViewHolder(UIVideoQualityItem item)
        {
            super(item);

            this.item = item;
        }
    }
}
