/*
 * One row of the quality list: shows a bitrate range's label, and a tap passes the row's current
 * range to a consumer.
 */
package com.cybero.apps.network.widgets.video.quality;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.cybero.apps.network.R;
import com.cybero.videos.data.VideoBitrateRange;
import com.jalsator.utils.function.Consumer;
import com.jalsator.widget.UIComponent;

public class UIVideoQualityItem extends UIComponent {

    protected VideoBitrateRange m_data;
    protected TextView m_uiLabelTxt;

    public UIVideoQualityItem(Context context) {
        super(context);
    }

    public UIVideoQualityItem(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public UIVideoQualityItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public UIVideoQualityItem setConsumer(Consumer<VideoBitrateRange> value) {

        // The listener reads m_data when clicked, so a later setData changes which range is
        // delivered.
        setOnClickListener(v -> value.accept(m_data));

        return this;
    }

    /**
     * Needs a non-null range, since its label is read at once.
     */
    public void setData(VideoBitrateRange data) {

        m_data = data;

        m_uiLabelTxt.setText(data.getLabel());
    }

    @Override
    protected void init() {
        super.init();

        setContentView(R.layout.video_player_quality_item);

        m_uiLabelTxt = findViewById(R.id.label_txt);

    }

}
