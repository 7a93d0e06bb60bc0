/*
 * Shows and hides the control layer over a video player in response to taps, an auto-hide timer,
 * the accessibility state and player events. init inflates the layout, sends hit-area taps to
 * onClicked, and hides the controls unless accessibility is enabled, in which case they stay
 * visible. setPlayer moves this overlay's event subscriptions from the old player to the new one
 * and hands the player to the buffer indicator and content controls. A tap toggles the controls
 * animation, reports the new visibility through the toggled consumer and, when showing, starts the
 * timer. When the timer completes it hides the controls only while the player is playing and no
 * seek is in progress. The setters dereference views assigned in init, so init must have run
 * first.
 */
package com.cybero.apps.network.widgets.video.overlays;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.accessibility.AccessibilityManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cybero.apps.network.R;
import com.jalsator.ads.common.data.ClickThrough;
import com.jalsator.ads.common.events.AdBreakEndedEvent;
import com.jalsator.ads.common.events.AdBreakStartedEvent;
import com.jalsator.data.Range;
import com.jalsator.media.players.constants.PlaybackState;
import com.jalsator.media.players.events.PlayResumedEvent;
import com.jalsator.media.players.events.PlayStartedEvent;
import com.jalsator.media.players.events.PlaybackStateChangedEvent;
import com.jalsator.media.players.player.IUIVideo;
import com.jalsator.screen.orientation.ScreenOrientationManager;
import com.jalsator.time.Timer;
import com.jalsator.time.events.TimerCompletedEvent;
import com.jalsator.utils.function.Action;
import com.jalsator.utils.function.Consumer;
import com.jalsator.utils.function.NestedConsumer;
import com.jalsator.widget.UIComponent;

import java.util.ArrayList;

public class UIVideoOverlay extends UIComponent {

    /**
     * Checked at each automatic hide decision; while it reports enabled, neither the timer nor the
     * IDLE/PREPARING states hide the controls, though a tap still can.
     */
    protected AccessibilityManager m_accessibilityManager;
    /**
     * Reset before each hide or toggle so a countdown left over from an earlier show cannot hide
     * controls the user just reopened.
     */
    protected Timer m_hideControlsTimer;
    protected IUIVideo m_player;
    protected View m_uiControls;
    protected UIVideoControls m_uiContentControls;
    protected UIVideoBufferState m_uiBufferState;
    protected View m_uiHitArea;
    protected VideoControlsAnimation m_stateAnimation;
    /**
     * Holder whose inner consumer is swapped by setToggledConsumer, so listeners can change
     * without rewiring; it receives true when controls are shown and false when hidden by tap or
     * timer.
     */
    protected NestedConsumer<Boolean> m_toggledConsumer;

    public UIVideoOverlay(@NonNull Context context) {
        this(context, null);
    }

    public UIVideoOverlay(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UIVideoOverlay(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdClickThroughConsumer(Consumer<ClickThrough> consumer) {
        m_uiContentControls.setAdClickThroughConsumer(consumer);
    }

    public void setAdActionVisible(boolean adActionVisible) {
        m_uiContentControls.setAdActionVisible(adActionVisible);
    }

    public void setControlsEnabled(boolean enabled) {

        m_stateAnimation.setEnabled(enabled);
    }

    public void setMarkers(ArrayList<Range<Integer>> markers) {

        m_uiContentControls.setMarkers(markers);

    }

    /**
     * off(this) drops every subscription this overlay made on the previous player, so its events
     * stop arriving here; passing null clears the player in the children and subscribes to
     * nothing.
     */
    public void setPlayer(IUIVideo player) {

        if (m_player != null) {
            m_player.off(this);
        }

        m_player = player;
        m_uiBufferState.setPlayer(m_player);
        m_uiContentControls.setPlayer(m_player);

        if (m_player != null) {

            m_player.on(AdBreakEndedEvent.class, this).subscribe(this::onAdBreakEnded);
            m_player.on(AdBreakEndedEvent.class, this).subscribe(this::onAdBreakEnded);
            m_player.on(AdBreakStartedEvent.class, this).subscribe(this::onAdBreakStarted);

            m_player.on(PlayResumedEvent.class, this).subscribe(this::onMediaResumed);
            m_player.on(PlayStartedEvent.class, this).subscribe(this::onMediaStarted);

            m_player.on(PlaybackStateChangedEvent.class, this).subscribe(this::onPlaybackStateChanged);
        }

    }

    public void setScreenOrientationManager(ScreenOrientationManager orientationManager) {

        m_uiContentControls.setScreenOrientationManager(orientationManager);

    }

    public void setShareAction(Action shareAction) {
        m_uiContentControls.setShareAction(shareAction);
    }

    public void setShareVisible(boolean shareVisible) {
        m_uiContentControls.setShareVisible(shareVisible);
    }

    public void setToggledConsumer(Consumer<Boolean> toggledConsumer) {
        m_toggledConsumer.consumer = toggledConsumer;
    }

    /**
     * Also cancels any pending auto-hide; unlike a tap or the timer, it does not notify the
     * toggled consumer.
     */
    protected void hideControls() {

        m_hideControlsTimer.reset();
        m_stateAnimation.show(false, false);
        m_uiContentControls.setVisibility(GONE);

    }

    @Override
    protected void init() {
        super.init();

        m_hideControlsTimer = new Timer(3000L, 1);
        // The completion handler runs the auto-hide checks in onHideControlsTimerCompleted.
        m_hideControlsTimer.on(TimerCompletedEvent.class, this).subscribe(this::onHideControlsTimerCompleted);

        m_toggledConsumer = new NestedConsumer<>();

        setContentView(R.layout.video_player_overlay);

        m_uiBufferState = findViewById(R.id.loader);
        m_uiControls = findViewById(R.id.controls);
        m_uiContentControls = findViewById(R.id.contentcontrols);

        m_uiHitArea = findViewById(R.id.hitArea);
        m_uiHitArea.setOnClickListener(v -> this.onClicked());

        m_stateAnimation = new VideoControlsAnimation(m_uiControls);

        m_accessibilityManager = (AccessibilityManager)getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
        // With accessibility off the controls start hidden; otherwise the content controls are
        // forced visible and stay so.
        if (!m_accessibilityManager.isEnabled()) {

            hideControls();

        } else {

            m_uiContentControls.setVisibility(VISIBLE);
        }

    }

    /**
     * Both the start and the end of an ad break make the content controls visible.
     */
    protected void onAdBreakEnded(AdBreakEndedEvent event) {
        m_uiContentControls.setVisibility(VISIBLE);
    }

    protected void onAdBreakStarted(AdBreakStartedEvent event) {
        m_uiContentControls.setVisibility(VISIBLE);
    }

    /**
     * Needs a non-null player from setPlayer; taps are ignored while playback is IDLE.
     */
    protected void onClicked() {

        if (m_player.getPlaybackState() == PlaybackState.IDLE) {
            return;
        }

        // Cleared before toggling, so hiding by tap leaves no countdown running, and showing
        // starts a fresh full countdown below.
        m_hideControlsTimer.reset();

        if (m_stateAnimation.isShowing()) {

            m_stateAnimation.show(false, false);
            m_toggledConsumer.accept(false);

        } else {

            m_stateAnimation.show(true, false);
            m_toggledConsumer.accept(true);
            m_hideControlsTimer.start();

        }

    }

    /**
     * While the user is seeking, the countdown restarts instead of hiding; when paused, the
     * controls simply stay shown.
     */
    protected void onHideControlsTimerCompleted(TimerCompletedEvent event) {

        if (m_accessibilityManager.isEnabled()) {
            return;
        }

        if (m_uiContentControls.isSeeking()) {

            m_hideControlsTimer.reset();
            m_hideControlsTimer.start();

        } else if (m_player.isPlaying()) {

            m_stateAnimation.show(false, false);
            m_toggledConsumer.accept(false);

        }

    }

    /**
     * Resuming playback begins a countdown so the controls shown during the pause fade away on
     * their own.
     */
    protected void onMediaResumed(PlayResumedEvent event) {
        m_hideControlsTimer.start();
    }

    protected void onMediaStarted(PlayStartedEvent event) {
        m_uiContentControls.setVisibility(VISIBLE);
    }

    protected void onPlaybackStateChanged(PlaybackStateChangedEvent event) {

        // PREPARING and IDLE hide the controls unless accessibility is on; every other state shows
        // the content controls.
        switch (event.getState()) {
            case PREPARING:
            case IDLE:
                if (!m_accessibilityManager.isEnabled()) {
                    hideControls();
                }

                break;

            default:
                m_uiContentControls.setVisibility(VISIBLE);
                break;
        }

    }

    /**
     * Stops a pending auto-hide from firing after the component has stopped.
     */
    @Override
    protected void onStop() {
        super.onStop();
        m_hideControlsTimer.reset();
    }

}
