package com.jalsator.ads.simple.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.cybero.apps.network.R;
import com.jalsator.ads.simple.data.SimpleAd;
import com.jalsator.utils.function.Consumer;
import com.jalsator.widget.UIComponent;
import com.jalsator.widget.UIRemoteImage;

/**
 * Shows a house ad's image and hands the ad to the consumer when clicked. The image is the child
 * with id "image" of the layout this view is the root of (menu_item_ad).
 */
public class UISimpleBannerAd extends UIComponent
{
    protected Consumer<SimpleAd> m_consumer;
    protected SimpleAd m_data;
    protected UIRemoteImage m_uiImage;

    public UISimpleBannerAd(Context context)
    {
        super(context);
    }

    public UISimpleBannerAd(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public UISimpleBannerAd(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    /**
     * A null ad clears the image.
     */
    public void setData(SimpleAd value)
    {
        m_data = value;

        drawImage();
    }

    /**
     * Returns this view, so it can be handed on as it is created.
     */
    public UISimpleBannerAd setSimpleAdConsumer(Consumer<SimpleAd> value)
    {
        m_consumer = value;

        return this;
    }

    protected void drawImage()
    {
        if (m_uiImage != null)
            m_uiImage.setUrl(m_data == null ? null : m_data.image);
    }

    @Override
    protected void init()
    {
        super.init();

        // Clicks before any data is set are ignored.
        setOnClickListener(view -> {
            if (m_consumer != null && m_data != null)
                m_consumer.accept(m_data);
        });
    }

    @Override
    protected void onFinishInflate()
    {
        super.onFinishInflate();

        m_uiImage = findViewById(R.id.image);

        drawImage();
    }
}
