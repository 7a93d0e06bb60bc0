/*
 * Wraps a RecyclerView driven by a quality list adapter, plus a modal backdrop view. Data, the
 * selected index and the selection consumer are passed straight to the adapter, and the cancel
 * action is bound to taps on the backdrop. The adapter and views exist only after init, so the
 * setters depend on it having run.
 */
package com.cybero.apps.network.widgets.video.quality;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cybero.apps.network.R;
import com.cybero.videos.data.VideoBitrateRange;
import com.jalsator.utils.function.Action;
import com.jalsator.utils.function.Consumer;
import com.jalsator.widget.UIComponent;

import java.util.ArrayList;

public class UIVideoQualityList extends UIComponent {

    protected VideoQualityListAdapter m_adapter;
    protected RecyclerView m_uiList;
    protected View m_uiModal;

    public UIVideoQualityList(Context context) {
        super(context);
    }

    public UIVideoQualityList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UIVideoQualityList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Each call replaces the backdrop's click listener with the new action.
     */
    public void setCancelAction(Action action) {

        m_uiModal.setOnClickListener(v -> action.perform());
    }

    public void setConsumer(Consumer<VideoBitrateRange> value) {

        m_adapter.setConsumer(value);
    }

    public void setData(ArrayList<VideoBitrateRange> data) {

        m_adapter.setData(data);
    }

    public void setSelectedIndex(int index) {
        m_adapter.setSelectedIndex(index);
    }

    @Override
    protected void init() {
        super.init();

        setContentView(R.layout.video_player_quality_list);

        // Created before it is attached to the list, so the setters always have an adapter to
        // forward to.
        m_adapter = new VideoQualityListAdapter(getContext());

        m_uiList = findViewById(R.id.list);
        m_uiList.setAdapter(m_adapter);

        m_uiModal = findViewById(R.id.modal);

    }

}
