/*
 * A full-screen dialog that lists video bitrate ranges, fades the list in on open and out on
 * close, and saves the chosen range's max as the preferred bitrate. open sets m_showing, shows the
 * dialog and starts the fade; close clears the flag and reverses the same animator. The animator's
 * end listener dismisses the dialog only when the flag is false, so one animator serves both
 * directions. Picking a range saves its max, forwards it to the consumer and closes; the back key
 * and the list's cancel action also close with a fade.
 */
package com.cybero.apps.network.widgets.video.quality;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.cybero.apps.network.R;
import com.cybero.videos.data.VideoBitrateRange;
import com.cybero.videos.utils.VideoBitrateRangeUtil;
import com.jalsator.animation.AnimatorListener;
import com.jalsator.media.players.preferences.VideoPreferences;
import com.jalsator.utils.function.Consumer;
import com.jalsator.utils.function.NestedConsumer;

import java.util.ArrayList;

public class UIVideoQualityDialog extends Dialog {

    protected NestedConsumer<VideoBitrateRange> m_consumer;
    protected VideoPreferences m_preferences;
    /**
     * Tells the end of the fade-in, when this is true, from the end of the fade-out, when it is
     * false.
     */
    protected boolean m_showing;
    protected UIVideoQualityList m_uiList;
    protected ObjectAnimator m_animator;

    public UIVideoQualityDialog(@NonNull Context context) {

        super(context, R.style.modal_theme);

        init();
    }

    public UIVideoQualityDialog setConsumer(Consumer<VideoBitrateRange> value) {

        m_consumer.consumer = value;

        return this;
    }

    /**
     * Preselects the row found by findRangeForMax for the max bitrate stored in preferences.
     */
    public UIVideoQualityDialog setData(ArrayList<VideoBitrateRange> data) {

        m_uiList.setData(data);

        int defaultBitrate = m_preferences.getBitrateMax();

        int selectedIndex = VideoBitrateRangeUtil.findRangeForMax(data, defaultBitrate);

        m_uiList.setSelectedIndex(selectedIndex);

        return this;
    }

    public UIVideoQualityDialog close() {

        m_showing = false;

        m_animator.reverse();

        return this;
    }

    public UIVideoQualityDialog open() {

        m_showing = true;

        show();

        m_animator.start();

        return this;
    }

    protected void init() {

        Context context = getContext();

        m_consumer = new NestedConsumer<>();

        m_preferences = new VideoPreferences(context);

        m_uiList = new UIVideoQualityList(context);
        // Starts the list fully transparent so the first open fades it from 0 to 1.
        m_uiList.setAlpha(0);
        m_uiList.setCancelAction(this::close);
        // The preference is saved before the consumer hears of the choice, and the dialog closes
        // last.
        m_uiList.setConsumer(range -> {

            m_preferences.setBitrateMax(range.getMax());

            m_consumer.accept(range);

            this.close();
        });

        // Given one value, ObjectAnimator animates from the current alpha to 1 over 250; reverse
        // plays it back toward the start value.
        m_animator = ObjectAnimator.ofFloat(m_uiList, "alpha", 1.0f).setDuration(250);
        m_animator.addListener(new AnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                onCloseAnimationCompleted();
            }
        });

        setContentView(m_uiList, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));


    }

    /**
     * Fades out through close instead of dismissing at once.
     */
    @Override
    public void onBackPressed() {
        this.close();
    }

    protected void onCloseAnimationCompleted() {

        // The same animator fades in and out; dismiss only after the fade-out
        if (!m_showing) {
            super.dismiss();
        }
    }

}
