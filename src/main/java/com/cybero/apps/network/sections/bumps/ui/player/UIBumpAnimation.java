/*
 * Plays a short bump animation: the fist slides in from the left and the paw from the right, then
 * the flare fades in, then the flare scales up while both fade out, and finally the flare fades
 * away before the completion handler fires. m_playing and m_animation are the shared state. start
 * marks the view as playing, but the animator is built only once the content view is inflated, so
 * a start before inflation is completed later by onContentViewInflated. reset and cancelAnimation
 * tear the animator down so the next start builds a fresh one.
 */
package com.cybero.apps.network.sections.bumps.ui.player;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.cybero.apps.network.R;
import com.jalsator.animation.AnimatorListener;
import com.jalsator.delegates.CompletedHandler;
import com.jalsator.utils.ViewUtil;
import com.jalsator.widget.UIComponent;
import com.jalsator.widget.UIImage;

public class UIBumpAnimation extends UIComponent
{
    // Declare Fields
    protected UIImage              m_uiFist;
    protected View                 m_uiFlare;
    protected UIImage              m_uiPaw;
    protected AnimatorSet          m_animation;
    protected CompletedHandler     m_completedHandler;
    protected boolean              m_playing;

    // Construction
    public UIBumpAnimation(Context p_context) { super(p_context); }
    public UIBumpAnimation(Context p_context, AttributeSet p_attrs) { super(p_context, p_attrs); }
    public UIBumpAnimation(Context p_context, AttributeSet p_attrs, int p_defStyle) { super(p_context, p_attrs, p_defStyle); }

    // Define Properties
    public void setCompleteHandler(CompletedHandler p_value) { m_completedHandler = p_value; }
    public boolean isPlaying() { return m_playing; }
    
    // Define Methods
    public void start()
    {
        // A start while already playing is ignored rather than restarting the sequence.
        if (!m_playing)
        {
            // reset discards the animator kept from a finished run, since createAnimation only
            // builds when m_animation is null.
            reset();
            createAnimation();

            m_playing = true;
        }
    }

    public void reset()
    {
        m_playing = false;

        if (m_contentViewInflated)
        {
            cancelAnimation();
            resetViews();
        }
    }
    
    protected void cancelAnimation()
    {
        if (m_animation != null)
        {
            // Listeners are removed first because cancelling a running AnimatorSet also delivers
            // onAnimationEnd, which would otherwise clear m_playing and call the completed handler
            // for a cancelled run.
            m_animation.removeAllListeners();
            m_animation.cancel();
            m_animation = null;
        }

        m_playing = false;
    }
    
    protected void createAnimation()
    {
        if (m_animation == null && m_contentViewInflated)
        {
            // The paw stops at the right edge but never left of centre: for a 400 px wide view and
            // a 100 px paw, pawEndPos is max(300, 200) = 300, and for a 150 px view it is max(50,
            // 75) = 75.
            int centerX = this.getWidth() / 2;
            int pawEndPos = Math.max(this.getWidth() - m_uiPaw.getWidth(), centerX);

            // Alpha is restored because the previous run left the fist and paw faded to 0.
            m_uiFist.setAlpha(1);
            m_uiPaw.setAlpha(1);

            ObjectAnimator flareFadeInAnimation = ObjectAnimator.ofFloat(m_uiFlare, "alpha", 0, 1);
                           flareFadeInAnimation.setDuration(100);
                           flareFadeInAnimation.setStartDelay(300);

            AnimatorSet bumpAnimation = new AnimatorSet();
                        // The fist's end x is pawEndPos plus 50 dp minus its width, capped at 0:
                        // with pawEndPos 300, 50 dp = 100 px and a 100 px fist, min(300, 0) gives
                        // 0.
                        bumpAnimation.playTogether(flareFadeInAnimation,
                                                   ObjectAnimator.ofFloat(m_uiFist, "x", -m_uiFist.getWidth(), Math.min((pawEndPos + ViewUtil.convertDpToPixels(this.getContext(), 50)) - m_uiFist.getWidth(), 0)),
                                                   ObjectAnimator.ofFloat(m_uiPaw, "x", m_uiPaw.getWidth() + this.getWidth(), pawEndPos));
                        // setDuration on the set overrides each child's duration, so the flare
                        // fade-in also runs 300 ms after its 300 ms delay, making this phase about
                        // 600 ms.
                        bumpAnimation.setDuration(300);

            AnimatorSet flareScaleAnimation = new AnimatorSet();
                        flareScaleAnimation.playTogether(ObjectAnimator.ofFloat(m_uiFlare, "scaleX", 0, 10),
                                                         ObjectAnimator.ofFloat(m_uiFlare, "scaleY", 0, 10),
                                                         ObjectAnimator.ofFloat(m_uiFist, "alpha", 1, 0),
                                                         ObjectAnimator.ofFloat(m_uiPaw, "alpha", 1, 0));
                        flareScaleAnimation.setDuration(200);

            // Create final animation
            AnimatorSet flareFadeOutAnimation = new AnimatorSet();
                        flareFadeOutAnimation.playTogether(ObjectAnimator.ofFloat(m_uiFlare, "alpha", 1, 0));
                        flareFadeOutAnimation.setDuration(300);

            m_animation = new AnimatorSet();
            m_animation.playSequentially(bumpAnimation, flareScaleAnimation, flareFadeOutAnimation);
            m_animation.addListener(new AnimatorListener() {
                @Override
                public void onAnimationEnd(Animator p_animation)
                {
                    // m_playing is cleared before the handler runs so the handler may call start()
                    // again.
                    m_playing = false;
                    if (m_completedHandler != null) m_completedHandler.onCompleted();
                }
            });
            m_animation.start();
        }
    }

    @Override
    protected void init()
    {
        super.init();

        this.setContentView(R.layout.bump_animation);

        m_playing = false;

        m_uiFist = (UIImage)this.findViewById(R.id.fist);
        m_uiFlare = this.findViewById(R.id.flare);
        m_uiPaw = (UIImage)this.findViewById(R.id.paw);
    }

    @Override
    protected void onContentViewInflated()
    {
        resetViews();

        // Completes a start() made before inflation, when createAnimation could not yet build
        // anything.
        if (m_playing && m_animation == null)
            createAnimation();
    }
    
    protected void resetViews()
    {
        m_uiFist.setX(-m_uiFist.getWidth());
        m_uiFlare.setAlpha(0);
        m_uiFlare.setScaleX(0);
        m_uiFlare.setScaleY(0);
        m_uiPaw.setX(this.getWidth() + m_uiPaw.getWidth());
    }    
}
