/*
 * Countdown that splits a number of seconds into hours, minutes and seconds fields, hiding leading
 * units that are zero. update does the arithmetic and formatting on each call. init inflates the
 * layout and binds the three text views, so it must run before update.
 */
package com.cybero.apps.network.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.cybero.apps.network.R;
import com.jalsator.utils.NumericStringUtil;
import com.jalsator.widget.UIComponent;
import com.jalsator.widget.UIText;

import java.util.concurrent.TimeUnit;

public class UISimulcastCountdown extends UIComponent
{
    protected UIText m_uiHoursTxt;
    protected UIText m_uiMinutesTxt;
    protected UIText m_uiSecondsTxt;

    public UISimulcastCountdown(Context context)
    {
        this(context, null, 0);
    }

    public UISimulcastCountdown(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public UISimulcastCountdown(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    public void update(long seconds)
    {
        if (seconds > 0)
        {
            // time remaining
            long hours   = TimeUnit.SECONDS.toHours(seconds);
            // Minutes and seconds are remainders within the hour and the minute, e.g. 3725 seconds
            // gives 1 hour, 62 - 60 = 2 minutes and 3725 - 62 * 60 = 5 seconds.
            long minutes = TimeUnit.SECONDS.toMinutes(seconds) - (TimeUnit.SECONDS.toHours(seconds) * 60);
            long secs    = TimeUnit.SECONDS.toSeconds(seconds) - (TimeUnit.SECONDS.toMinutes(seconds) * 60);

            // visibility
            boolean renderHours       = hours > 0;
            // Minutes stay visible whenever hours are shown, even at zero, so 3605 seconds still
            // shows a minutes field.
            boolean renderMinutes     = renderHours || minutes > 0;

            // display remaining time in countdown fields
            if (renderHours)
            {
                m_uiHoursTxt.setText(hours + "H");
                m_uiHoursTxt.setVisibility(View.VISIBLE);
                m_uiHoursTxt.setContentDescription(hours + " hours");
            }
            else
            {
                m_uiHoursTxt.setVisibility(View.GONE);
                // The spoken description is still reset while the field is hidden.
                m_uiHoursTxt.setContentDescription("0 hours");
            }

            if (renderMinutes)
            {

                // The pad string is "0" only when hours are shown, so a leading minutes value is
                // given an empty pad string.
                m_uiMinutesTxt.setText(NumericStringUtil.pad((int)minutes, 2, renderHours ? "0" : "") + "M");
                m_uiMinutesTxt.setVisibility(View.VISIBLE);
                m_uiMinutesTxt.setContentDescription(minutes + " minutes");
            }
            else
            {
                m_uiMinutesTxt.setVisibility(View.GONE);
                m_uiMinutesTxt.setContentDescription("0 minutes");
            }

            m_uiSecondsTxt.setText(NumericStringUtil.pad((int)secs, 2, renderMinutes ? "0" : "") + "S");
            m_uiSecondsTxt.setContentDescription(secs + " seconds");
        }
        else
        {
            // Zero or negative input hides hours and minutes and shows 0S, leaving the seconds
            // field's visibility unchanged.
            m_uiHoursTxt.setVisibility(View.GONE);
            m_uiMinutesTxt.setVisibility(View.GONE);
            m_uiSecondsTxt.setText( "0S");
            m_uiSecondsTxt.setContentDescription("0 seconds");
        }
    }

    @Override
    protected void init()
    {
        super.init();
        setContentView(R.layout.simulcast_countdown);

        m_uiHoursTxt   = findViewById(R.id.hoursTxt);
        m_uiMinutesTxt = findViewById(R.id.minutesTxt);
        m_uiSecondsTxt = findViewById(R.id.secondsTxt);

    }
}
