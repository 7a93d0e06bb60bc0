/*
 * Shows one greeting chosen by how long the app has gone unused, fades it out, and then reports
 * completion through a CompletedHandler. start asks getMessage for text. With a message it runs
 * the fade; without one it hides at once and completes immediately, so the handler is called on
 * both paths. stop serves both paths and the animation end, and resets the view so it can be
 * started again.
 */
package com.cybero.apps.network.preloader;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.cybero.apps.network.R;
import com.cybero.apps.network.preferences.AppPreferences;
import com.jalsator.animation.AnimatorListener;
import com.jalsator.delegates.CompletedHandler;
import com.jalsator.utils.AssetUtil;
import com.jalsator.widget.UIComponent;
import com.google.inject.Inject;

import java.util.ArrayList;
import java.util.Random;

public class UIGreeting extends UIComponent {
    

    /***********************
     * [SECTION] Fields ****
     ***********************/
    protected ObjectAnimator    m_animation;
    @Inject protected            AppPreferences    m_prefs;
    protected TextView          m_uiLabelTxt;
    
    
    
    
    /**************************
     * [SECTION] Constructors *
     **************************/
    public UIGreeting(Context p_context) {
        this(p_context, null, 0);
    }

    public UIGreeting(Context p_context, AttributeSet p_attrs) {
        this(p_context, p_attrs, 0);
    }

    public UIGreeting(Context p_context, AttributeSet p_attrs, int p_defStyle) {
        super(p_context, p_attrs, p_defStyle);
    }
    
    
    
    
    /**********************
     * [SECTION] Methods **
     **********************/
    public void start(final CompletedHandler p_value) {
        String message = getMessage();
        
        if(message != null) {
            m_uiLabelTxt.setText(message);
            doAnimation(p_value);
        }
        else {
            stop();
            
            p_value.onCompleted();         
        }
    }
    
    public void stop() {
        setVisibility(View.GONE);
        setAlpha(1f);
        
        if (m_animation != null) {
            // Listeners are removed before cancel because cancelling an ObjectAnimator also
            // delivers onAnimationEnd, which would otherwise call the handler for an animation
            // that was stopped.
            m_animation.removeAllListeners();
            m_animation.cancel();
            m_animation = null;
        }
    }
    
    protected void doAnimation(final CompletedHandler p_value) {
        // Stopping first drops any earlier animation and its listener, so only the newest handler
        // is called.
        stop();
        setVisibility(View.VISIBLE);
        
        // Alpha fades from 1 to 0 after a 500 ms delay and over 500 ms, so the text stays visible
        // for about one second in all; stop then hides the view and puts alpha back to 1.
        m_animation = ObjectAnimator.ofFloat(this, "alpha", 1f, 0f);
        m_animation.setStartDelay(500l);
        m_animation.setDuration(500l);
        m_animation.addListener(new AnimatorListener() {
            @Override
            public void onAnimationEnd(Animator p_animation) {
                stop();
                p_value.onCompleted();
            }
        });
        m_animation.start();
    }
    
    protected String getMessage() {         
        String output = null;
        
        try {
            Context ctx = getContext();
            String data = AssetUtil.getFileAsString(ctx, ctx.getString(R.string.intro_greetings_path));
            ArrayList<GreetingSet> sets = (ArrayList<GreetingSet>) new GreetingSetJSONDecoder().decode(data);
            // seconds since the app was last used
            long timeElapsed = (System.currentTimeMillis() - m_prefs.getLastTimeUsed()) / 1000;

            // Sets are checked in file order and the first whose interval is at most the elapsed
            // seconds wins. For example, after 7200 seconds away, a set with interval 3600 listed
            // before one with interval 0 is picked.
            for(GreetingSet set : sets) {
                if (timeElapsed >= set.interval) {         
                    String[] messages = set.messages;
                    // An empty messages array makes nextInt throw, which the catch below turns
                    // into a null result, and start then completes without a greeting.
                    int i = new Random().nextInt(messages.length);

                    output = set.messages[i];
                    break;
                }
            }
        } catch (Throwable e) {
        }
        
        return output;
    }
    
    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.preloader_greeting);
        m_uiLabelTxt = (TextView) findViewById(R.id.labelTxt);
    }
}
