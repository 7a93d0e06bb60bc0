/*
 * A view showing the casting video's poster and upper-cased title, with close and disconnect
 * buttons whose handlers come from the owner. init inflates cast_connection and binds the child
 * views, and the setters use those bound views.
 */
package com.cybero.apps.network.controllers.cast;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.cybero.apps.network.R;
import com.cybero.videos.data.Video;
import com.jalsator.utils.function.Action;
import com.jalsator.widget.UIComponent;
import com.jalsator.widget.UIRemoteImage;

public class UICastConnection extends UIComponent
{
    protected Video m_data;

    protected View m_uiCloseBtn;
    protected View m_uiDisconnectBtn;
    protected UIRemoteImage m_uiImage;
    protected TextView m_uiTitleTxt;

    public UICastConnection(Context context)
    {
        super(context);
    }

    public UICastConnection(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public UICastConnection(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    /**
     * Wraps the Action in a click listener; a later call replaces the earlier listener.
     */
    public void setCloseAction(Action action)
    {
        m_uiCloseBtn.setOnClickListener(view -> action.perform());
    }

    /**
     * Does nothing when the same Video instance is passed again. Passing null clears m_data but
     * leaves the previous poster and title on screen.
     */
    public void setData(Video data)
    {
        if (data != m_data)
        {
            m_data = data;

            if (data != null)
            {
                m_uiImage.setUrl(data.getPoster());
                // A null title would throw here; toUpperCase uses the default locale.
                m_uiTitleTxt.setText(m_data.getTitle().toUpperCase());
            }
        }
    }

    /**
     * Like setCloseAction, each call replaces the previous listener on the disconnect button.
     */
    public void setDisconnectAction(Action action)
    {
        m_uiDisconnectBtn.setOnClickListener(view -> action.perform());
    }

    @Override
    protected void init()
    {
        super.init();

        setContentView(R.layout.cast_connection);

        m_uiCloseBtn = findViewById(R.id.close_btn);
        m_uiDisconnectBtn = findViewById(R.id.disconnect_btn);
        m_uiImage = findViewById(R.id.image);
        m_uiTitleTxt = findViewById(R.id.title_txt);
    }
}
