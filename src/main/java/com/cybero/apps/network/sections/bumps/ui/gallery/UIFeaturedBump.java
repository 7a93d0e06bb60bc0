/*
 * A featured-bump card that pairs a UIBumpPlayer with uppercase author and title labels and a
 * replay button. Playback calls are forwarded straight to the player. The player's handler drives
 * the replay button: the button appears when a run completes and hides once playing resumes, and
 * tapping it restarts play and hides the button.
 */
package com.cybero.apps.network.sections.bumps.ui.gallery;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.cybero.apps.network.R;
import com.cybero.apps.network.sections.bumps.ui.player.UIBumpPlayer;
import com.cybero.bumps.data.Bump;
import com.jalsator.widget.UIComponent;

public class UIFeaturedBump extends UIComponent
{
    // Declare Fields
    protected TextView      m_uiAuthorTxt;
    protected TextView      m_uiTitleTxt;
    protected UIBumpPlayer  m_uiPlayer;
    protected View          m_uiReplayBtn;

    // Construction
    public UIFeaturedBump(Context p_context) { this(p_context, null, 0); }
    public UIFeaturedBump(Context p_context, AttributeSet p_attrs) { this(p_context, p_attrs, 0); }
    public UIFeaturedBump(Context p_context, AttributeSet p_attrs, int p_defStyle) { super(p_context, p_attrs, p_defStyle); }

    // Define Properties
    public void setData(Bump p_value)
    {
        // Author and title must both be non-null because they are uppercased before display; the
        // bump itself goes to the player, which needs load() before it can play.
        m_uiAuthorTxt.setText(p_value.author.toUpperCase());
        m_uiTitleTxt.setText(p_value.title.toUpperCase());
        m_uiPlayer.setData(p_value);
    }

    public void setRetryOnClickListener(OnClickListener p_value)
    {
        m_uiPlayer.setRetryOnClickListener(p_value);
    }

    // Define Methods
    public void load()
    {
        m_uiPlayer.load();
    }

    public void pause()
    {
        m_uiPlayer.pause();
    }

    public void play()
    {
        m_uiPlayer.play();
    }

    public void showError()
    {
        m_uiPlayer.showError();
    }

    public void showLoader()
    {
        m_uiPlayer.showLoader();
    }

    @Override
    protected void init()
    {
        super.init();

        this.setContentView(R.layout.bumps_browser_list_featured);

        m_uiAuthorTxt = (TextView)this.findViewById(R.id.creatorTxt);
        m_uiTitleTxt = (TextView)this.findViewById(R.id.titleTxt);
        m_uiPlayer = (UIBumpPlayer)this.findViewById(R.id.player);

        // The handler is only stored here, so its callbacks run after init returns, by which time
        // m_uiReplayBtn has been looked up below.
        m_uiPlayer.setHandler(new UIBumpPlayer.BumpHandler() {
            @Override
            public void onCompleted(UIBumpPlayer p_player)
            {
                m_uiReplayBtn.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPlaying(UIBumpPlayer p_player)
            {
                m_uiReplayBtn.setVisibility(View.GONE);
            }
        });

        m_uiReplayBtn = this.findViewById(R.id.replayBtn);

        m_uiReplayBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View p_view)
            {
                // The button hides even when play() does nothing, which happens if the player is
                // not loaded or the bump has no messages.
                play();
                p_view.setVisibility(View.GONE);
            }
        });
    }
}
