/*
 * Switches the TV provider picker between its panels: a loader, the primary logo grid, the full
 * searchable list, a not-listed panel and a dark phase message. init builds each panel and wires
 * its buttons to setListType. setListType swaps the attached panel, remembers the previous type
 * and tracks a page view. setData fills both lists once and opens either the primary grid or, when
 * the previous provider is in its dark phase, the message panel.
 */
package com.cybero.apps.network.controllers.tve.auth.providers;

import android.content.Context;

import com.cybero.apps.network.R;
import com.cybero.apps.network.analytics.tracks.PageViewedTrack;
import com.cybero.apps.network.analytics.tracks.TVEProviderSelectedTrack;
import com.jalsator.analytics.TrackingManager;
import com.jalsator.ioc.Injection;
import com.jalsator.widget.UIComponent;
import com.valdano.android.adobe.Provider;
import com.valdano.tve.providers.data.ProviderManifest;

import javax.inject.Inject;

public class UIProviderList extends UIComponent
{
	//----------------------------------------
	// Types and Enums
	//----------------------------------------

	public enum ListType
	{
		/**
		 * Each value string becomes the suffix of the tracked page name; for example, ALL is
		 * recorded as "tve:picker:list".
		 */
		ALL("list"), DARK_STATE("dark phase"), NONE("provider not available"), PRIMARY("icon"), SAVED("savedProvider");

		protected String m_value;

		ListType(String value)
		{
			m_value = value;
		}

		public String value()
		{
			return m_value;
		}
	}

	//----------------------------------------
	// Properties
	//----------------------------------------

	protected ProviderManifest m_data;
	protected Handler m_handler;
	protected ListType m_listType;
	protected ListType m_prevType;
	protected UIProviderDarkState m_uiDarkState;
	protected UIComponent m_uiLoader;
	protected UIProviderMissing m_uiMissing;
	protected UIProviderPrimaryList m_uiPrimaryList;
	protected UIProviderSearchList m_uiSearchList;
	/**
	 * Counts panel switches; setToPreviousListType subtracts two for each step it undoes.
	 */
	protected int m_clickCount = 0;

	@Inject
	protected TrackingManager m_trackingMgr;
	//----------------------------------------
	// Getters & Setters
	//----------------------------------------

	public void setData(ProviderManifest data)
	{
		// Only the first manifest is applied; later calls are ignored.
		if (m_data == null) {
			m_data = data;

			m_uiPrimaryList.setData(m_data.primary);
			m_uiSearchList.setData(m_data.all);

			if (m_data.previous != null && m_data.previous.isInDarkPhase()) {
				m_uiDarkState.setText(m_data.previous.getDarkPhaseMessage());
				setListType(ListType.DARK_STATE, true);
			} else {
				setListType(ListType.PRIMARY, true);
			}
		}
	}

	public void setHandler(Handler handler)
	{
		m_handler = handler;
	}

	public ListType getListType()
	{
		return m_listType;
	}

	//----------------------------------------
	// Constructor
	//----------------------------------------

	public UIProviderList(Context context)
	{
		super(context);
	}

	//----------------------------------------
	// Public
	//----------------------------------------

	public void reset()
	{
		setListType(ListType.PRIMARY, true);
	}

	//----------------------------------------
	// UIComponent Methods
	//----------------------------------------

	@Override
	protected void init()
	{
		super.init();

		Context context = getContext();

		Injection.inject(context, this);

		// SAVED starts as the current type and has no panel, so the first switch to any panel goes
		// ahead and replaces the loader.
		m_listType = ListType.SAVED;

		m_uiDarkState = new UIProviderDarkState(context);
		m_uiDarkState.setCloseAction(() -> {
			// Closing the message returns to the panel shown before it, or to the full list when
			// there was none or only the initial SAVED state.
			setListType(m_prevType == null || m_prevType == ListType.SAVED
				? ListType.ALL
				: m_prevType, false);
		});

		m_uiLoader = (UIComponent) getInflater().inflate(R.layout.tve_auth_loader, null);

		m_uiMissing = new UIProviderMissing(context);
		m_uiMissing.setCloseAction(() -> setListType(ListType.ALL, false));

		m_uiPrimaryList = new UIProviderPrimaryList(context);
		m_uiPrimaryList.setProviderConsumer(this::onProviderSelected);
		m_uiPrimaryList.setViewAllAction(() -> setListType(ListType.ALL, false));

		m_uiSearchList = new UIProviderSearchList(context);
		m_uiSearchList.setViewMissingAction(() -> setListType(ListType.NONE, false));
		m_uiSearchList.setViewPrimaryAction(() -> setListType(ListType.PRIMARY, false));
		m_uiSearchList.setProviderConsumer(this::onProviderSelected);

		addView(m_uiLoader);
	}

	//----------------------------------------
	// Protected
	//----------------------------------------

	public boolean setToPreviousListType()
	{
		// Goes back only to the primary grid or the full list, and only after at least two
		// switches. For example, SAVED to PRIMARY gives a count of 1, then ALL gives 2 with
		// PRIMARY as previous. Going back switches to PRIMARY (count 3) and subtracts 2, leaving
		// 1, so the next call returns false.
		if (m_prevType == ListType.ALL || m_prevType == ListType.PRIMARY) {
			if (m_prevType != null && m_prevType != m_listType && m_clickCount > 1) {
				setListType(m_prevType, false);
				m_clickCount -= 2;
				return true;
			}
		}

		return false;
	}
	protected void setListType(ListType type, boolean initial)
	{
		if (type != m_listType) {
			// Setting the type that is already current does nothing, and no page view is tracked.
			m_prevType = m_listType;
			m_listType = type;
			m_clickCount += 1;

			// All panels are detached before the one for the new type is added; SAVED adds none.
			m_uiDarkState.remove();
			m_uiMissing.remove();
			m_uiSearchList.remove();
			m_uiPrimaryList.remove();
			m_uiLoader.remove();

			switch (m_listType) {
				case PRIMARY:
					addView(m_uiPrimaryList);
					break;

				case ALL:
					addView(m_uiSearchList);
					break;

				case NONE:
					addView(m_uiMissing);
					break;

				case DARK_STATE:
					addView(m_uiDarkState);
					break;

				default:
					break;
			}

			m_trackingMgr.track(new PageViewedTrack("tve:picker:" + m_listType.value(), "tve", "picker"));
		}
	}

	protected void onProviderSelected(Provider provider)
	{
		// The flag is true when the primary grid is currently attached, meaning the pick came from
		// that grid.
		TVEProviderSelectedTrack track = new TVEProviderSelectedTrack(provider, (m_uiPrimaryList.getParent() != null));
		m_trackingMgr.track(track);

		// A provider in its dark phase never reaches the handler; its message is shown instead.
		if (provider.isInDarkPhase()) {
			m_uiDarkState.setText(provider.getDarkPhaseMessage());
			setListType(ListType.DARK_STATE, true);
		} else if (m_handler != null) {
			m_handler.onProviderSelected(provider);
		}
	}

	//----------------------------------------
	// Interfaces
	//----------------------------------------

	public interface Handler
	{
		void onProviderSelected(Provider provider);
	}
}
