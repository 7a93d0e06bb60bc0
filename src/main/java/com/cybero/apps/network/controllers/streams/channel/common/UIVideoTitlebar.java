package com.cybero.apps.network.controllers.streams.channel.common;

import android.content.Context;
import android.util.AttributeSet;

import com.cybero.apps.network.databinding.VideoTitlebarBinding;
import com.cybero.apps.network.widgets.AbstractUITitlebar;

/**
 * Titlebar of a stream's channel panel: only the stream's title (video_titlebar has no back or
 * close button, so their setters must not be used).
 */
public class UIVideoTitlebar extends AbstractUITitlebar
{
    public UIVideoTitlebar(Context context)
    {
        super(context);
    }

    public UIVideoTitlebar(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public UIVideoTitlebar(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A null title clears the text.
     */
    public UIVideoTitlebar setTitle(String title)
    {
        m_uiTitleTxt.setText(title);
        return this;
    }

    @Override
    protected void setContentView()
    {
        VideoTitlebarBinding.inflate(getInflater(), this, true);
    }
}
