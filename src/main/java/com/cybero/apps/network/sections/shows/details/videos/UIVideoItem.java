/*
 * Row view for one video in a show's details. setData fills the episode number, title, auth icon
 * and watch progress. setAuthenticated toggles the lock icon, and setBaseColor tints the row and
 * its progress bar. Two color tweens drive the icon, text and separator colors through setColors,
 * which also runs on every press change, so a pressed row switches to a flat pressed color.
 */
package com.cybero.apps.network.sections.shows.details.videos;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cybero.apps.network.R;
import com.cybero.apps.network.sections.shows.details.utils.ITweenable;
import com.cybero.videos.constants.VideoContentType;
import com.cybero.videos.data.Video;
import com.jalsator.utils.ColorTween;
import com.jalsator.widget.UIComponent;

public class UIVideoItem extends UIComponent implements ITweenable {

    // State -------------------------------------------------------------------------------------------------------------------------------------------------------

    protected boolean m_authenticated;
    protected Video m_data;
    protected ColorTween m_highlightColor;
    protected ColorTween m_textColor;
    /**
     * Applied to every icon, text and separator while the row is pressed.
     */
    protected int m_pressedColor = Color.BLACK;

    // Display Objects.

    protected ImageView m_uiAuthIcon;
    protected View m_uiContainer;
    protected TextView m_uiNumberTxt;
    protected ImageView m_uiPlayIcon;
    protected ProgressBar m_uiProgressBar;
    protected View m_uiSeperator1;
    protected View m_uiSeperator2;
    protected View m_uiSeperator3;
    protected TextView m_uiTitleTxt;

    public UIVideoItem(Context a_context) {
        super(a_context);
    }

    // Methods -----------------------------------------------------------------------------------------------------------------------------------------------------

    public void setAuthenticated (boolean a_value) {

        // Calls with an unchanged value do nothing. Before setData there is no video yet, so
        // setData later applies the stored flag itself.
        if (a_value == m_authenticated) return;

        m_authenticated = a_value;

        if (m_data != null) {
            m_uiAuthIcon.setVisibility(m_data.requiresAuth && m_authenticated == false ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The progress color is the base color scaled to 75 percent per channel. For example, rgb(200,
     * 100, 40) becomes rgb(150, 75, 30). The alpha channel is not carried over.
     */
    public void setBaseColor(int a_color) {
        final float darkenAmount = 0.75F;

        int red = Color.red(a_color);
        int green = Color.green(a_color);
        int blue = Color.blue(a_color);

        int progressColor = Color.rgb((int)(red * darkenAmount), (int)(green * darkenAmount), (int)(blue * darkenAmount));

        // SRC mode replaces the drawable's own colors with the filter color. m_uiContainer is only
        // looked up in setData, so setBaseColor relies on setData having run first.
        m_uiProgressBar.getProgressDrawable ().setColorFilter(progressColor, PorterDuff.Mode.SRC);
        m_uiContainer.getBackground().setColorFilter(a_color, PorterDuff.Mode.SRC);
    }

    public Video getData() {
        return m_data;
    }

    public void setData(Video a_value) {

        // For example, 30 seconds viewed of a 120-second video gives 25.0. A duration of 0 gives
        // NaN or Infinity, which the int casts below turn into 0 or Integer.MAX_VALUE.
        final double percentViewed = ((double) a_value.lastViewedTime / a_value.duration) * 100;
        // Only TVE or EPI content with a non-zero episode number counts as an episode, so specials
        // numbered 0 hide their number.
        final boolean isEpisode = (a_value.contentType == VideoContentType.TVE || a_value.contentType == VideoContentType.EPI) && a_value.episodeNumber != 0;

        m_data = a_value;

        m_uiAuthIcon.setVisibility(a_value.requiresAuth && m_authenticated == false ? VISIBLE : GONE);
        m_uiContainer = findViewById(R.id.show_details_item_layout);
        // Concatenating with "" turns the int into text. setText with a bare int would be taken as
        // a string resource ID.
        m_uiNumberTxt.setText("" + a_value.episodeNumber);
        m_uiNumberTxt.setVisibility(isEpisode ? View.VISIBLE : View.GONE);
        m_uiTitleTxt.setText(a_value.title.toUpperCase());
        m_uiProgressBar.setProgress((int)percentViewed);
        // Almost-finished videos get a fainter bar. For example, 98 percent gives 0.3 alpha, while
        // 97 percent or less gives 0.5.
        m_uiProgressBar.setAlpha((int)percentViewed > 97 ? 0.3F : 0.5F);
        // The first separator appears only alongside the episode number.
        m_uiSeperator1.setVisibility(isEpisode ? View.VISIBLE : View.GONE);
    }

    // ITweenable --------------------------------------------------------------------------------------------------------------------------------------------------

    public void setTweenValue(float a_value) {
        // Tween updates are ignored until setColorTweens has supplied both tweens.
        if (m_highlightColor == null) return;

        m_highlightColor.setValue(a_value);
        m_textColor.setValue(a_value);

        setColors();
    }

    public void setColorTweens(ColorTween a_highlightTween, ColorTween a_txtTween) {

        m_highlightColor = a_highlightTween;
        // Only the highlight tween registers this row as a listener. The text tween is advanced in
        // step with it in setTweenValue.
        m_highlightColor.registerListener(this);

        m_textColor = a_txtTween;

        setColors();
    }

    // Protected Methods -------------------------------------------------------------------------------------------------------------------------------------------

    @Override
    protected void init () {
        super.init();

        setContentView(R.layout.show_details_video_item);

        // Wire Up UI Members.

        m_uiAuthIcon = (ImageView) findViewById(R.id.authIcon);
        m_uiNumberTxt = (TextView) findViewById(R.id.numberTxt);
        m_uiPlayIcon = (ImageView) findViewById(R.id.playIcon);
        m_uiProgressBar = (ProgressBar) findViewById(R.id.progressBar);
        m_uiSeperator1 = findViewById(R.id.separator1);
        m_uiSeperator2 = findViewById(R.id.separator2);
        m_uiSeperator3 = findViewById(R.id.separator3);
        m_uiTitleTxt = (TextView) findViewById(R.id.titleTxt);
    }

    // Override Methods --------------------------------------------------------------------------------------------------------------------------------------------

    @Override
    public void setPressed(boolean a_pressed) {
        // Repaints on every press change, so the row switches between the pressed color and the
        // tween colors.
        super.setPressed(a_pressed);

        setColors();
    }

    // Protected Methods -------------------------------------------------------------------------------------------------------------------------------------------

    protected void setColors() {
        // Pressed rows use one flat color. Otherwise the auth icon follows the highlight tween and
        // everything else follows the text tween, which must both be set by then.
        if (this.isPressed()) {
            m_uiAuthIcon.setColorFilter(m_pressedColor);
            m_uiNumberTxt.setTextColor(m_pressedColor);
            m_uiPlayIcon.setColorFilter(m_pressedColor);
            m_uiSeperator1.setBackgroundColor(m_pressedColor);
            m_uiSeperator2.setBackgroundColor(m_pressedColor);
            m_uiSeperator3.setBackgroundColor(m_pressedColor);
            m_uiTitleTxt.setTextColor(m_pressedColor);
        }
        else {
            m_uiAuthIcon.setColorFilter(m_highlightColor.getColor());
            m_uiNumberTxt.setTextColor(m_textColor.getColor());
            m_uiPlayIcon.setColorFilter(m_textColor.getColor());
            m_uiSeperator1.setBackgroundColor(m_textColor.getColor());
            m_uiSeperator2.setBackgroundColor(m_textColor.getColor());
            m_uiSeperator3.setBackgroundColor(m_textColor.getColor());
            m_uiTitleTxt.setTextColor(m_textColor.getColor());
        }
    }
}
