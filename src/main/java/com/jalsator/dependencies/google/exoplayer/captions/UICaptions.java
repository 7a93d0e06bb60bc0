/*
 * Hosts an ExoPlayer SubtitleView inside a UIComponent and forwards cue lists to it. init creates
 * the renderer and adds it as the child view. setCues, clear and onResume all dereference that
 * renderer, so they need init to have run first. Each onResume reads the user's caption font scale
 * and style again through CaptionsUtil, so changes made in system settings while the view was
 * paused apply when it resumes.
 */
package com.jalsator.dependencies.google.exoplayer.captions;

import android.content.Context;
import android.util.AttributeSet;
import android.view.accessibility.CaptioningManager;

import com.jalsator.widget.UIComponent;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.ui.SubtitleView;

import java.util.Collections;
import java.util.List;

public class UICaptions extends UIComponent {

    // //////////////////////
    // INITIALIZATION
    // //////////////////////
    public UICaptions(Context context) {
        this(context, null);
    }

    public UICaptions(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UICaptions(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    protected CaptioningManager m_captionsMgr;
    protected SubtitleView m_uiRenderer;


    /**
     * Sets the list of cues currently being displayed
     * @param cues A list of Cues
     */
    public UICaptions setCues(List<Cue> cues){
        // The list goes straight to the renderer, and returning this lets calls be chained.
        m_uiRenderer.onCues(cues);
        return this;
    }

    /**
     * Removes all displayed cues
     */
    public UICaptions clear(){
        // An empty list, rather than null, is what removes the cues on screen.
        m_uiRenderer.setCues(Collections.<Cue>emptyList());
        return this;
    }

    // LIFECYCLE
    @Override
    protected void init() {
        super.init();

        Context context = getContext();

        // references
        m_captionsMgr = (CaptioningManager)context.getSystemService(Context.CAPTIONING_SERVICE);

        // add renderer
        addView(m_uiRenderer = new SubtitleView(context));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The user's scale multiplies ExoPlayer's default fraction of the view height. For
        // example, a scale of 1.5 gives text 1.5 times the default size, and a missing
        // CaptioningManager gives a scale of 1 and so the default size.
        m_uiRenderer.setFractionalTextSize(CaptionsUtil.getUserCaptionFontScale(getContext()) * SubtitleView.DEFAULT_TEXT_SIZE_FRACTION);
        m_uiRenderer.setStyle(CaptionsUtil.getUserCaptionStyle(getContext()));
    }

}
