/*
 * A pager of bumps that plays them in sequence and moves to the next one on its own. setData wraps
 * the list in a new PlaylistAdapter and hands it the ad and completion handlers built in init. The
 * ad handler disables the pager from ad start until the ads are processed. The completion handler
 * moves to the next page, wrapping back to the first.
 */
package com.cybero.apps.network.sections.bumps.ui.playlist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.cybero.bumps.data.Bump;
import com.jalsator.ads.common.delegates.AdHandler;
import com.jalsator.delegates.CompletedHandler;
import com.jalsator.widget.UIViewPager;

import java.util.ArrayList;

public class UIBumpPlaylist extends UIViewPager {

	/* references */

	protected PlaylistAdapter m_data;

	/* properties */

	protected AdHandler m_adHandler;
	protected CompletedHandler m_completeHandler;

	/* accessors */

	public void setData(ArrayList<Bump> p_value) {

		// Relies on m_adHandler and m_completeHandler having been created in init. Each call
		// replaces the adapter.
		m_data = new PlaylistAdapter(getContext(), p_value);
		m_data.setItemAdHandler(m_adHandler);
		m_data.setItemCompletedHandler(m_completeHandler);
		setAdapter(m_data);

	}

	/* methods */

	public UIBumpPlaylist(Context p_context) {
		super(p_context, null);
	}

	public UIBumpPlaylist(Context p_context, AttributeSet p_attrs) {
		super(p_context, p_attrs);
	}

	public void pause() {

		// Does nothing before setData or while no page is selected.
		if (m_data == null || m_data.getSelectedItem() == null) {
			return;
		}
		
		m_data.getSelectedItem().pause();

	}

	public void remove() {

		if (getParent() != null) {
			((ViewGroup)getParent()).removeView(this);
		}

	}

	@Override
	protected void init() {
		super.init();

		m_adHandler = new AdHandler() {

			@Override
			public void onAdStarted() {
				
				// Stays disabled until onAdsProcessed re-enables it.
				UIBumpPlaylist.this.setEnabled(false);

			}

			@Override
			public void onAdsProcessed() {
	
				UIBumpPlaylist.this.setEnabled(true);

			}

		};

		m_completeHandler = new CompletedHandler() {

			@Override
			public void onCompleted() {

				// wrap around to the first bump after the last one
				if (getCurrentItem() == m_data.getCount() - 1) {
					setCurrentItem(0);
				}
				else {
					setCurrentItem(getCurrentItem() + 1);
				}

			}

		};

	}

}
