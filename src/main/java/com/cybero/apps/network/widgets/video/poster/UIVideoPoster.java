/*
 * Shows a video's poster image and runs a given action when tapped. setData stores a new video and
 * calls draw, which makes the image visible and loads the video's poster URL into it.
 */
package com.cybero.apps.network.widgets.video.poster;

import android.content.Context;
import android.util.AttributeSet;

import com.cybero.apps.network.R;
import com.cybero.videos.data.Video;
import com.jalsator.utils.ObjectUtil;
import com.jalsator.utils.function.Action;
import com.jalsator.widget.UIComponent;
import com.jalsator.widget.UIRemoteImage;

public class UIVideoPoster extends UIComponent {

    protected UIRemoteImage m_uiImage;

    protected Video m_video;

    public UIVideoPoster(Context context) {
        super(context);
    }

    public UIVideoPoster(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public UIVideoPoster(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Replaces any earlier click listener; returns this so calls can be chained.
     */
    public UIVideoPoster setAction(Action action) {

        setOnClickListener(v -> action.perform());

        return this;
    }

    /**
     * A value equal to the current video, by ObjectUtil.equals, is ignored, so setting the same
     * video again does not reload the image.
     */
    public UIVideoPoster setData(Video value) {

        if (!ObjectUtil.equals(value, m_video)) {

            m_video = value;

            draw();
        }

        return this;
    }

    protected void draw() {

        m_uiImage.setVisibility(VISIBLE);
        m_uiImage.setUrl(m_video.getPoster());

    }

    @Override
    protected void init() {
        super.init();

        setContentView(R.layout.video_player_poster);

        m_uiImage = findViewById(R.id.image);

    }

}
