/*
 * Plays a list of bumps from a chosen position. newInstance packs the list and start index into
 * the fragment arguments under "data" and "index", and onCreateView reads them, or saved state
 * holding "data", to build the playlist view once.
 */
package com.cybero.apps.network.sections.bumps.controllers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cybero.apps.network.sections.bumps.ui.playlist.UIBumpPlaylist;
import com.cybero.bumps.data.Bump;
import com.jalsator.app.BaseFragment;

import java.util.ArrayList;

public class BumpPlaylistController extends BaseFragment {

	protected UIBumpPlaylist m_uiView;
	
	public static BumpPlaylistController newInstance(ArrayList<Bump> p_bumps) {
		// Starts at the first bump.
		return newInstance(p_bumps, 0);
	}
	
	public static BumpPlaylistController newInstance(ArrayList<Bump> p_bumps, int p_index) {
		BumpPlaylistController controller = new BumpPlaylistController();
		Bundle args = new Bundle();
		args.putParcelableArrayList("data", p_bumps);
		args.putInt("index", p_index);
		controller.setArguments(args);
		return controller;
	}
	
	@Override
	public View onCreateView(LayoutInflater p_inflater, ViewGroup p_container, Bundle p_savedInstanceState) {
		super.onCreateView(p_inflater, p_container, p_savedInstanceState);
		
		// Saved state holding the bumps is read instead of the arguments.
		Bundle state = p_savedInstanceState == null || !p_savedInstanceState.containsKey("data") ? getArguments() : p_savedInstanceState;
		
		// Only the first creation reads the bundle; later view recreations reuse m_uiView.
		if (m_uiView == null) {
			ArrayList<Bump> data = state.getParcelableArrayList("data");
			// A missing index reads as 0.
			int index = state.getInt("index");
			
			m_uiView = new UIBumpPlaylist(getActivity());
			m_uiView.setData(data);
			m_uiView.setCurrentItem(index);
		}
		
		m_uiView.remove();
		
		return m_uiView;
	}
	
	@Override
	public void onPause() {
		super.onPause();
		
		// The playlist is paused with the fragment.
		m_uiView.pause();
	}
	
	@Override
    public void onSaveInstanceState(Bundle p_state) {
        super.onSaveInstanceState(p_state);
    }
	
}
