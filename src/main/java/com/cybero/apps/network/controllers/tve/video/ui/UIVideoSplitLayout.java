/*
 * Places a player view either full-size or over the bounds of a portrait placeholder, depending on
 * the current configuration orientation. In landscape it also hides the companion container.
 * update posts a check of the orientation and, on a change or when forced, calls setupLayout.
 * setupLayout sets the container's visibility and calls performLayout. onLayout calls
 * performLayout again whenever the placeholder's size changes, or once after an orientation is
 * applied. onFinishInflate must find the container and placeholder, and setPlayer must supply the
 * player; until the player is set, update does nothing.
 */
package com.cybero.apps.network.controllers.tve.video.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.cybero.apps.network.R;
import com.jalsator.widget.UIComponent;

public class UIVideoSplitLayout extends UIComponent {

    /**
     * Set after an orientation is applied so the next onLayout runs performLayout even if the
     * placeholder size is unchanged; onLayout clears it.
     */
    protected boolean m_invalidOrientation;

    /**
     * Placeholder size recorded in onLayout and given to the player in portrait; both are 0 until
     * the first layout pass.
     */
    protected int m_playerHeight;
    protected int m_playerWidth;

    /**
     * Last applied Configuration orientation, compared against the live value in update.
     */
    protected int m_orientation;

    protected View m_uiContainer;

    protected UIComponent m_uiPlayerPortraitContainer;
    protected View m_uiPlayer;


    public UIVideoSplitLayout(Context context) {
        this(context, null);
    }

    public UIVideoSplitLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UIVideoSplitLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public void setPlayer(View uiPlayer) {
        m_uiPlayer = uiPlayer;
        // Index 0 puts the player first among the children, so it is drawn beneath the views added
        // after it.
        this.addView(uiPlayer, 0);
    }

    public void update() {
        update(true);
    }


    protected void setupLayout() {

        if (m_uiContainer == null) {
            return;
        }

        // Orientations other than landscape and portrait leave the visibility as it is, but the
        // layout is still performed.
        switch (m_orientation) {

            case Configuration.ORIENTATION_LANDSCAPE:
                m_uiContainer.setVisibility(GONE);

                break;
            case Configuration.ORIENTATION_PORTRAIT:
                m_uiContainer.setVisibility(VISIBLE);

                break;
        }

        performLayout();
    }

    protected void performLayout() {
        ViewGroup.LayoutParams playerLayoutParams = m_uiPlayer.getLayoutParams();
        UIComponent uiPlayerPortraitContainer = m_uiPlayerPortraitContainer;

        switch (m_orientation) {
            case Configuration.ORIENTATION_LANDSCAPE: {
                playerLayoutParams.height = LayoutParams.MATCH_PARENT;
                playerLayoutParams.width = LayoutParams.MATCH_PARENT;

                m_uiPlayer.setX(0);
                m_uiPlayer.setY(0);
                m_uiPlayer.setLayoutParams(playerLayoutParams);

                break;
            }
            case Configuration.ORIENTATION_PORTRAIT: {
                playerLayoutParams.height = m_playerHeight;
                playerLayoutParams.width = m_playerWidth;

                // Copying the placeholder's x and y lays the player over it; the size comes from
                // the values onLayout recorded.
                m_uiPlayer.setX(uiPlayerPortraitContainer.getX());
                m_uiPlayer.setY(uiPlayerPortraitContainer.getY());

                m_uiPlayer.setLayoutParams(playerLayoutParams);

                break;
            }
        }
    }


    protected void update(boolean force) {
        // The configuration is read when the posted action runs, not when update is called. force
        // true always re-applies the layout; false applies it only when the orientation changed.
        post(() -> {
            int configurationOrientation = getResources().getConfiguration().orientation;

            if (force || configurationOrientation != m_orientation) {
                // With no player set, m_orientation is not updated, so a later non-forced update
                // still sees the orientation change.
                if (m_uiPlayer != null) {
                    m_orientation = configurationOrientation;

                    setupLayout();

                    // The visibility change in setupLayout causes a new layout pass, and this flag
                    // makes it re-place the player with the placeholder's fresh size.
                    m_invalidOrientation = true;
                }
            }
        });

    }


    @Override
    protected void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);

        // Non-forced, so the layout is redone only if the orientation actually differs from
        // m_orientation.
        update(false);
    }

    @Override
    protected void onFinishInflate() {

        super.onFinishInflate();

        // -1 matches no Configuration orientation value, so the first update after inflation
        // always counts as a change.
        m_orientation = -1;

        m_uiContainer = findViewById(R.id.container);
        m_uiPlayerPortraitContainer = (UIComponent) findViewById(R.id.player);
    }


    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        int height = (m_uiPlayerPortraitContainer.getHeight());
        int width = (m_uiPlayerPortraitContainer.getWidth());

        // Example: the placeholder goes from 360x203 to 360x240, so both sizes are stored and a
        // portrait player is resized to 360x240.
        if (m_invalidOrientation || width != m_playerWidth || height != m_playerHeight) {

            m_invalidOrientation = false;
            m_playerHeight = height;
            m_playerWidth = width;

            performLayout();

        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Forced, so the layout is re-applied on resume even when the orientation has not changed.
        update(true);
    }
}
