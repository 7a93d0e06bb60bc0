/*
 * Shows one user's bumps. load stores the username and calls loadUser, which makes a loading
 * status the only child and asks GetBumpsByUserService for that user's bumps. On success
 * onDataLoaded swaps in the inflated content: a titled list with a build-button footer and a
 * spacer footer. On failure the status shows a retry button that runs loadUser again. Tapping a
 * bump opens the playlist route with the whole list and the tapped position. A successful banner
 * ad load grows the spacer footer once. load, loadAd and setLifeCycleState all use views that init
 * creates.
 */
package com.cybero.apps.network.sections.bumps.ui.profile;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.cybero.apps.network.R;
import com.cybero.apps.network.common.ui.UIContentFooter;
import com.cybero.apps.network.common.ui.UIMessage;
import com.cybero.apps.network.constants.Section;
import com.cybero.apps.network.sections.bumps.ui.common.UIBumpListItem;
import com.cybero.bumps.data.Bump;
import com.cybero.bumps.services.GetBumpsByUserService;
import com.jalsator.ads.common.data.Ad;
import com.jalsator.ads.common.delegates.AdHandler;
import com.jalsator.ads.google.dfp.UIBannerAd;
import com.jalsator.app.FragmentLifeCycleState;
import com.jalsator.data.AsyncDataHandler;
import com.jalsator.routing.Router;
import com.jalsator.widget.UIComponent;
import com.google.inject.Inject;

import java.util.ArrayList;

public class UIBumpProfile extends UIComponent
{
	@Inject
	protected Router m_router;
	
	@Inject
	protected GetBumpsByUserService m_service;
	
	// UI
	protected UIBannerAd				m_uiAd;
	protected View						m_uiBuildBtn;
	protected ListView					m_uiBumps;
	protected View						m_uiContent;
	protected UIContentFooter			m_uiContentFooter;
    protected UIMessage					m_uiStatus;
    protected TextView					m_uiTitleTxt;
    
    /**
     * Last successful result, handed whole to the playlist route on item click; it is only read
     * once a load has succeeded, because the list is shown only then.
     */
    protected ArrayList<Bump>	m_bumps;
    protected String			m_username;

    // flag to track if we've modified footer
    protected boolean			m_footerModified;
	
	public UIBumpProfile(Context p_context)
	{
		super(p_context);
	}
	
	public UIBumpProfile(Context p_context, AttributeSet p_attrs)
	{
		this(p_context, p_attrs, 0);
	}
	
	public UIBumpProfile(Context p_context, AttributeSet p_attrs, int p_defStyle)
	{
		super(p_context, p_attrs, p_defStyle);
	}
	
	public void setLifeCycleState(FragmentLifeCycleState p_value)
	{
		m_uiAd.setLifeCycleState(p_value);
	}
	
	public void load(String p_username)
	{
		m_username = p_username;
		
		loadUser();
	}
	
	public void loadAd(Ad p_value)
	{
		m_uiAd.load(p_value);
	}

    @Override
	protected void init()
	{
		super.init();
		
		Context			ctx;
		LayoutInflater	inflater;
		View 			v;
		
		ctx		= getContext();
		inflater = m_inflater;
		
		// The content is inflated without a parent and stays detached until onDataLoaded adds it
		// after a successful load.
		v		= inflater.inflate(R.layout.bumps_profile_bumps, null, false);
		m_uiContent = v;
		
		m_uiAd = (UIBannerAd)v.findViewById(R.id.ad);
        m_uiAd.setHandler(new AdHandler()
        {
			@Override
			public void onAdsLoaded(boolean p_succeeded, boolean p_hasAds)
			{
				// Checking m_footerModified makes each later ad load leave the footer alone;
				// otherwise it would grow again on every load.
				if(p_succeeded && !m_footerModified)
				{
					m_footerModified = true;
					
					// The new height is the footer's current height plus twice the ad height, e.g.
					// a 40px footer with a 50px ad becomes 140px; AbsListView.LayoutParams is used
					// because the footer lives inside a ListView.
					m_uiContentFooter.setLayoutParams(new AbsListView.LayoutParams(m_uiContentFooter.getWidth(), m_uiAd.getHeight() * 2 + m_uiContentFooter.getHeight()));
				}
			}
        });

		m_uiBuildBtn = new UIBumpProfileFooter(ctx);
		m_uiBuildBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
                m_router.open("bumps/" + Section.BUMPS_BUILDER.route());
			}
		});
		
		m_uiContentFooter = new UIContentFooter(ctx);
		
		m_uiBumps = (ListView)v.findViewById(R.id.list);
		// Both footers are added here, before any adapter is set in onDataLoaded, so they trail
		// every list that loads; the build button comes first and the spacer last.
		m_uiBumps.addFooterView(m_uiBuildBtn);
		m_uiBumps.addFooterView(m_uiContentFooter);
		m_uiBumps.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> p_adapterView, View p_view, int p_index, long p_l)
			{
				// Footer rows are not UIBumpListItem, so taps on them do nothing here. The
				// position sent is found with indexOf, which returns the first equal entry, so
				// duplicate bumps map to the first one.
				if (p_view instanceof UIBumpListItem) {
                    Bump bump = ((UIBumpListItem) p_view).getData();
                    Bundle params = new Bundle();
                    params.putParcelableArrayList("data", m_bumps);
                    params.putInt("index", m_bumps.indexOf(bump));
                    m_router.open("bumps/playlist", params);
				}
			}
		});
        
        m_uiStatus = new UIMessage(ctx);
        m_uiStatus.setButtonClickedHandler(new OnClickListener()
        {
			@Override
			public void onClick(View view)
			{
				loadUser();
			}
        });
        
        m_uiTitleTxt = (TextView)v.findViewById(R.id.titleTxt);
	}
	
	protected void loadUser()
	{
		// Removes whatever was showing, content or an older status, so only the loading message is
		// visible while the request runs.
		removeAllViews();
		m_uiStatus.showLoading();
        addView(m_uiStatus);

		m_service.send(m_username, new AsyncDataHandler() 
		{
			@Override
			public void onFinished()
			{
				// The handler passes itself so onDataLoaded can read its succeeded flag and data.
				onDataLoaded(this);
			}
		});
	}
	
	protected void onDataLoaded(AsyncDataHandler p_handler)
	{
		if(p_handler.succeeded)
		{
			m_bumps	= (ArrayList<Bump>)p_handler.data;
			
			removeAllViews();
			m_uiBumps.setAdapter(new BumpListAdapter(getContext(), m_bumps));
			// The title shows the count, e.g. three bumps give "MY BUMPS (3)".
			m_uiTitleTxt.setText("MY BUMPS (" + m_bumps.size() + ")");
			addView(m_uiContent);
		}
		else
		{
			// On failure the status view that loadUser added stays the only child, and the list
			// drops its old adapter before the retry button is offered.
			m_uiBumps.setAdapter(null);
			m_uiStatus.showRetry();
		}
	}
}
