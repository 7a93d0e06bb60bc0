/*
 * Shows a video's poster with either a cast indicator or a play button, depending on whether this
 * is the video currently being cast. setData and setCast each store their value and redraw only
 * when it differs from the one already stored. drawCastState compares the two videos, shows one of
 * the two views and hides the other. A tap runs the nested action only when this video is not the
 * one being cast. init creates the action holder, so setAction works only after init has run.
 */
package com.cybero.apps.network.controllers.cast;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.cybero.apps.network.R;
import com.cybero.videos.data.Video;
import com.jalsator.utils.ObjectUtil;
import com.jalsator.utils.function.Action;
import com.jalsator.utils.function.NestedAction;
import com.jalsator.widget.UIComponent;
import com.jalsator.widget.UIRemoteImage;

public class UICastVideo extends UIComponent
{
    /**
     * The click listener always calls this same holder, and setAction swaps only its inner action.
     */
    protected NestedAction m_action;
    /**
     * The video being cast, compared with m_data to decide which view is shown.
     */
    protected Video m_cast;
    protected Video m_data;

    protected View m_uiCast;
    protected View m_uiPlayBtn;
    protected UIRemoteImage m_uiImage;




    public UICastVideo(Context context)
    {
        super(context);
    }

    public UICastVideo(Context context, AttributeSet attributeSet)
    {
        super(context, attributeSet, 0);
    }

    public UICastVideo(Context context, AttributeSet attributeSet, int defStyle)
    {
        super(context, attributeSet, defStyle);
    }      





    public void setAction(Action action)
    {
        m_action.action = action;
    }

    public void setCast(Video cast)
    {
        if (!ObjectUtil.equals(cast, m_cast))
        {
            m_cast = cast;
            drawCastState();
        }
    }

    public void setData(Video data)
    {
        if (!ObjectUtil.equals(data, m_data))
        {
            m_data = data;
            // The poster is reloaded only when the video changes, and data must be non-null to
            // reach this call.
            m_uiImage.setUrl(data.getPoster());
            drawCastState();
        }
    }

    protected void drawCastState()
    {
        if (ObjectUtil.equals(m_cast, m_data))
        {
            m_uiCast.setVisibility(VISIBLE);
            m_uiPlayBtn.setVisibility(GONE);
        }
        else
        {
            m_uiCast.setVisibility(GONE);
            m_uiPlayBtn.setVisibility(VISIBLE);
        }                
    }

    @Override
    protected void init()
    {
        super.init();
        setContentView(R.layout.cast_video);
        m_action = new NestedAction();
        m_uiCast = findViewById(R.id.cast);
        // Both state views start hidden until the first setCast or setData call runs
        // drawCastState.
        m_uiCast.setVisibility(GONE);
        m_uiImage = (UIRemoteImage)findViewById(R.id.image);
        m_uiPlayBtn = findViewById(R.id.play_btn);
        m_uiPlayBtn.setVisibility(GONE);
        // The whole component is the tap target, not only the play button.
        setOnClickListener(v -> onClicked());
    }
    
    protected void onClicked()
    {
        if (!ObjectUtil.equals(m_cast, m_data))
        {
            m_action.perform();
        }               
    }


}
