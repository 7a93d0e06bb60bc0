/*
 * Pages through a list of bumps, building one playlist item view per page and keeping track of
 * which page is selected, so that only that item plays. Ad and completion events from every item
 * pass through two internal relay handlers. These forward to whatever outer handlers are set at
 * the moment the event fires. setPrimaryItem stops the old selection and starts the new one, and
 * destroyItem closes and detaches a page's view.
 */
package com.cybero.apps.network.sections.bumps.ui.playlist;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.cybero.bumps.data.Bump;
import com.jalsator.ads.common.delegates.AdHandler;
import com.jalsator.ads.common.delegates.IAdHandler;
import com.jalsator.delegates.CompletedHandler;
import com.jalsator.widget.ArrayListPagerAdapter;

import java.util.ArrayList;

public class PlaylistAdapter extends ArrayListPagerAdapter<Bump> {

	protected IAdHandler m_adHandler;
	protected CompletedHandler m_completedHandler;
	protected UIBumpPlaylistItem m_lastSelectedItem;
	protected int m_selectedIndex;
	protected UIBumpPlaylistItem m_selectedItem;

	/**
	 * One instance is shared by every item this adapter creates. It reads m_adHandler only when an
	 * event fires, so calling setItemAdHandler later still reaches items that already exist.
	 */
	protected IAdHandler m_internalAdHandler = new AdHandler() {

		@Override
		public void onAdEnded() {

			if (m_adHandler != null) {
				m_adHandler.onAdEnded();
			}

		}

		@Override
		public void onAdStarted() {

			if (m_adHandler != null) {
				m_adHandler.onAdStarted();
			}

		}

		@Override
		public void onAdsProcessed() {

			if (m_adHandler != null) {
				m_adHandler.onAdsProcessed();
			}

		}


	};

	/**
	 * Shared relay for every item's completion event. A null m_completedHandler makes completion a
	 * no-op.
	 */
	protected CompletedHandler m_internalCompletedHandler = new CompletedHandler() {

		@Override
		public void onCompleted() {

			if (m_completedHandler != null) {
				m_completedHandler.onCompleted();
			}

		}

	};

	/* accessors */

	public void setItemAdHandler(IAdHandler p_value) {
		m_adHandler = p_value;
	}

	public void setItemCompletedHandler(CompletedHandler p_value) {
		m_completedHandler = p_value;
	}

	/* methods */

	public PlaylistAdapter(Context p_context, ArrayList<Bump> p_items) {

		super(p_context, p_items);
	}

	@Override
	public void destroyItem(ViewGroup p_container, int p_position, Object p_object) {

		// The object is the view returned by instantiateItem, so the cast holds. close stops
		// playback and the ad before remove detaches the view.
		UIBumpPlaylistItem view = (UIBumpPlaylistItem)p_object;
		view.close();
		view.remove();
	}

	public UIBumpPlaylistItem getSelectedItem() {
		return m_selectedItem;
	}

	@Override
	public View instantiateItem(ViewGroup p_container, int p_index) {

		// Each page gets a fresh item wired to the shared relays rather than to the outer handlers
		// directly.
		UIBumpPlaylistItem view = new UIBumpPlaylistItem(m_context);
		view.setData((Bump)getItem(p_index));
		view.setAdHandler(m_internalAdHandler);
		view.setCompletedHandler(m_internalCompletedHandler);
		view.addTo(p_container);

		return view;
	}

	@Override
	public void setPrimaryItem(ViewGroup p_container, int p_index, Object p_object) {

		// A repeated call with the same object does nothing, so an item that is already playing is
		// not stopped and restarted.
		if (m_selectedItem != p_object) {

			/*
			 * stop the previously selected item
			 */
			if (m_selectedItem != null) {
				m_selectedItem.stop();
			}

			/*
			 * set last selected to current selected 
			 */
			m_lastSelectedItem = m_selectedItem;

			/*
			 * set new selected index / item
			 */
			m_selectedIndex = p_index;
			// p_object may be null, which the guard below allows for.
			m_selectedItem = (UIBumpPlaylistItem)p_object;

			/*
			 * start the newly selected item
			 */
			if (m_selectedItem != null) {
				m_selectedItem.start();
			}

		}

	}

}
