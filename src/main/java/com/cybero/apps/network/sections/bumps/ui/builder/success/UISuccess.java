/*
 * Shows the success screen for a bump, with a close button and Facebook and Twitter share buttons.
 * init() finds the three buttons in the layout and wires the two share buttons to share(). share()
 * takes the matching URL template from the BumpShareConfig, fills in the bump's URL, title and
 * author, records a BumpSharedTrack and opens the resulting URL. setBump and setConfig must be
 * called before a share button is pressed: with no config a press does nothing, and share() reads
 * the bump's fields directly.
 */
package com.cybero.apps.network.sections.bumps.ui.builder.success;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;

import com.cybero.apps.network.R;
import com.cybero.apps.network.analytics.tracks.BumpSharedTrack;
import com.cybero.bumps.config.BumpShareConfig;
import com.cybero.bumps.data.Bump;
import com.jalsator.analytics.TrackingManager;
import com.jalsator.intents.URLIntent;
import com.jalsator.widget.UIComponent;
import com.google.inject.Inject;

public class UISuccess extends UIComponent {

    //--------------------------------------------------------------------------
    //
    //  Private Properties
    //
    //--------------------------------------------------------------------------

    protected Bump m_bump;
    /**
     * Holds one URL template per network. It is read on each click, so it can be set or replaced
     * after init().
     */
    protected BumpShareConfig m_config;

    @Inject()
    protected TrackingManager m_trackingMgr;

    protected View m_uiCloseBtn;
    protected View m_uiFacebookBtn;
    protected View m_uiTwitterBtn;

    //--------------------------------------------------------------------------
    //
    //  Constructor
    //
    //--------------------------------------------------------------------------

    /**
     * Constructor
     *
     * @param p_context
     */
    public UISuccess(Context p_context) {

        this(p_context, null, 0);

    }

    /**
     * Constructor
     *
     * @param p_context
     * @param p_attrs
     */
    public UISuccess(Context p_context, AttributeSet p_attrs) {

        this(p_context, p_attrs, 0);

    }

    /**
     * Constructor
     *
     * @param p_context
     * @param p_attrs
     * @param p_defStyle
     */
    public UISuccess(Context p_context, AttributeSet p_attrs, int p_defStyle) {

        super(p_context, p_attrs, p_defStyle);

    }

    //--------------------------------------------------------------------------
    //
    //  Accessor / Mutator Methods
    //
    //--------------------------------------------------------------------------

    public void setBump(Bump p_value) { m_bump = p_value;}

    /**
     * Attaches the listener directly to the close button found in init(), so this depends on
     * init() having run, and the caller decides what closing does.
     */
    public void setCloseClickedHandler(OnClickListener p_value) {

        m_uiCloseBtn.setOnClickListener(p_value);

    }

    public void setConfig(BumpShareConfig p_value) { m_config = p_value; }

    //--------------------------------------------------------------------------
    //
    //  Private Methods
    //
    //--------------------------------------------------------------------------

    /**
     * init
     *
     * This method sets up the initial display state for the component. The
     * base implementation loads the view layout by resource ID.
     */
    @Override()
    protected void init() {

        // init parent
        super.init();

        // layout
        setContentView(R.layout.bumps_builder_success);

        // m_uiCloseBtn
        m_uiCloseBtn = findViewById(R.id.closeBtn);

        // m_uiFacebookBtn
        m_uiFacebookBtn = findViewById(R.id.facebookBtn);

        m_uiFacebookBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a config the press is ignored and nothing is tracked or opened.
                if (m_config != null) {
                    share(m_config.facebook);
                }
            }
        });

        // m_uiTwitterBtn
        m_uiTwitterBtn = findViewById(R.id.twitterBtn);

        m_uiTwitterBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (m_config != null) {
                    share(m_config.twitter);
                }
            }
        });

    }

    /**
     * share
     */
    protected void share(String p_url) {

        // A network whose template is null is skipped entirely: no tokens are replaced, nothing is
        // tracked and no URL is opened.
        if (p_url != null) {

            // replace tokens
            p_url = p_url.replace("${BUMP_URL}", Uri.encode(m_bump.URL));
            // Each value goes through Uri.encode before substitution so it can sit inside a query
            // string; for example a title of A & B is inserted as A%20%26%20B. String.replace
            // swaps every occurrence of a token, and a token missing from the template leaves the
            // string unchanged.
            p_url = p_url.replace("${BUMP_TITLE}", Uri.encode(m_bump.title));
            p_url = p_url.replace("${BUMP_AUTHOR}", Uri.encode(m_bump.author));

            // tracking
            m_trackingMgr.track(new BumpSharedTrack());

            // open the share URL
            URLIntent.createAndStart(getContext(), p_url);

        }

    }

}
