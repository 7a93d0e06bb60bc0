package com.cybero.apps.network.controllers.tve.video.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.cybero.apps.network.databinding.TveVideoPlayerAuthenticateBinding;
import com.cybero.videos.data.Video;
import com.jalsator.utils.function.Action;
import com.jalsator.widget.UIComponent;

/**
 * Shown over the player for a video that needs a TV-provider sign-in while signed out: the video
 * title, upper-cased, and the login button.
 */
public class UIVideoAuthenticate extends UIComponent
{
    protected TveVideoPlayerAuthenticateBinding m_binding;

    public UIVideoAuthenticate(Context context)
    {
        super(context);
    }

    public UIVideoAuthenticate(Context context, AttributeSet attrs)
    {
        super(context, attrs, 0);
    }

    public UIVideoAuthenticate(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    public void setData(Video video)
    {
        m_binding.titleTxt.setText(video.getTitle() == null ? "" : video.getTitle().toUpperCase());
    }

    /**
     * Calling again replaces the previous action.
     */
    public void setLoginAction(Action action)
    {
        m_binding.loginBtn.setOnClickListener(v -> action.perform());
    }

    @Override
    protected void init()
    {
        super.init();

        m_binding = TveVideoPlayerAuthenticateBinding.inflate(getInflater(), this, true);
    }
}
