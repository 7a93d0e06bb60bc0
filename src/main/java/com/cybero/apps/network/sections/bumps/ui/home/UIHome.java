/*
 * A home screen for the bumps section, with a banner ad and three buttons for the builder, profile
 * and gallery sections. Each button reports its Section constant to one optional listener instead
 * of navigating itself, so the host decides what a click opens. Ad loading and fragment lifecycle
 * state pass straight through to the banner view, so both need init to have run first.
 */
package com.cybero.apps.network.sections.bumps.ui.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.cybero.apps.network.R;
import com.cybero.apps.network.constants.Section;
import com.jalsator.ads.common.data.Ad;
import com.jalsator.ads.freewheel.FreeWheelAdManager;
import com.jalsator.ads.google.dfp.UIBannerAd;
import com.jalsator.app.FragmentLifeCycleState;
import com.jalsator.widget.UIComponent;
import com.google.inject.Inject;
import com.squareup.otto.Bus;

public class UIHome extends UIComponent
{
    // Declare Fields
    protected Bus           m_dispatcher;
     @Inject
    protected FreeWheelAdManager m_adMgr;

    protected UIBannerAd          m_uiAd;
    protected View                m_uiBuildBtn;
    protected View                m_uiProfileBtn;
    protected View                m_uiWatchBtn;
    /**
     * Set by setSectionOnClickListener; while it is null, button clicks are dropped.
     */
    protected OnSectionClickListener m_sectionOnClickListener;

    // Construction
    public UIHome(Context p_context) { this(p_context, null, 0); }
    public UIHome(Context p_context, AttributeSet p_attrs) { this(p_context, p_attrs, 0); }
    public UIHome(Context p_context, AttributeSet p_attrs, int p_defStyle) { super(p_context, p_attrs, p_defStyle); }

    // Define Properties
    public void setLifeCycleState(FragmentLifeCycleState p_value) { m_uiAd.setLifeCycleState(p_value); }
    public void setSectionOnClickListener(OnSectionClickListener p_value) { m_sectionOnClickListener = p_value; }

    // Define Methods
    public void loadAd(Ad p_ad) { m_uiAd.load(p_ad); }

    @Override
    protected void init()
    {
        super.init();

        this.setContentView(R.layout.bumps_home);

        m_dispatcher = new Bus();
        m_uiAd = (UIBannerAd)this.findViewById(R.id.ad);
        m_uiBuildBtn = this.findViewById(R.id.builderBtn);

        m_uiBuildBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View p_view)
            {
                // The null check lets the buttons be tapped before a listener is attached without
                // throwing; with a listener set, a tap on the builder button calls
                // onSectionClicked(Section.BUMPS_BUILDER).
                if (m_sectionOnClickListener != null)
                    m_sectionOnClickListener.onSectionClicked(Section.BUMPS_BUILDER);
            }
        });

        m_uiProfileBtn = this.findViewById(R.id.profileBtn);

        m_uiProfileBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View p_view)
            {
                if (m_sectionOnClickListener != null)
                    m_sectionOnClickListener.onSectionClicked(Section.BUMPS_PROFILE);
            }
        });

        m_uiWatchBtn = this.findViewById(R.id.watchBtn);

        m_uiWatchBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View p_view)
            {
                if (m_sectionOnClickListener != null)
                    m_sectionOnClickListener.onSectionClicked(Section.BUMPS_GALLERY);
            }
        });
    }

    /**
     * Implemented by the host to learn which section the user picked; one callback serves all
     * three buttons.
     */
    public static interface OnSectionClickListener
    {
        public void onSectionClicked(Section p_value);
    }
}
