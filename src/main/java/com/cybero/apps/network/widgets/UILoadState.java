/*
 * Load-state overlay whose background colour and loader drawable follow a chosen theme, with dark
 * mode forcing the black theme. init inflates the layout and binds the background, indicator and
 * status views. It then prepares a hidden error status with a visible button and applies the
 * initial theme.
 */
package com.cybero.apps.network.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import com.cybero.apps.network.R;
import com.jalsator.utils.ConfigurationUtil;
import com.jalsator.widget.UIAnimation;

public class UILoadState extends AbstractUILoadState
{
    protected Theme m_theme;
    protected View  m_uiBgrnd;

    public enum Theme
    {
        BLACK, WHITE, TRANSPARENT
    }

    public UILoadState(Context context)
    {
        super(context);
    }

    public UILoadState(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public UILoadState(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    public void setTheme(Theme theme)
    {
        // Skips repeated calls only by the requested value. In dark mode m_theme is BLACK, so a
        // later request for WHITE still passes this check and is turned into BLACK again.
        if (theme != m_theme)
        {
            m_theme = ConfigurationUtil.isDarkMode(getContext()) ? Theme.BLACK : theme;

            // Colors follow the stored theme. WHITE and TRANSPARENT use the default loader, and
            // any other value gets a black background with the white loader.
            if (m_theme == Theme.WHITE)
            {
                m_uiBgrnd.setBackgroundColor(Color.WHITE);
                m_uiLoadIndicator.setImageResource(R.drawable.loader_animation);
            }
            else if (m_theme == Theme.TRANSPARENT)
            {
                m_uiBgrnd.setBackgroundColor(Color.TRANSPARENT);
                m_uiLoadIndicator.setImageResource(R.drawable.loader_animation);

            }
            else
            {
                m_uiBgrnd.setBackgroundColor(Color.BLACK);
                m_uiLoadIndicator.setImageResource(R.drawable.loader_animation_white);
            }
        }
    }

    @Override
    protected void init()
    {
        super.init();
        setContentView(R.layout.common_loadstate);

        m_uiBgrnd         = findViewById(R.id.bgrnd);
        m_uiLoadIndicator = (UIAnimation) findViewById(R.id.loading_indicator);
        m_uiStatus        = findViewById(R.id.status);

        m_uiStatus
                .setPositive(false)
                .setText(R.string.common_error_generic)
                .setButtonVisible(true);

        // The error status is fully prepared but starts hidden.
        m_uiStatus.setVisibility(View.GONE);

        // m_theme is still null here, so this first call always passes the equality check and sets
        // the colours.
        setTheme(ConfigurationUtil.isDarkMode(getContext()) ? Theme.BLACK : Theme.WHITE);
    }
}
