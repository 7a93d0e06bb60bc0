/*
 * Builds the playlist screen as a split layout that holds an inflated selector panel and an
 * embedded, looping video player. The selector's list area shows either the collection list or the
 * current playlist's videos, toggled by the header's expand switch. configure must run before
 * loadPlaylist, since it supplies the service used to fetch. A fetched playlist fills the video
 * list and header and starts its first video. Later selections, from the list or from the player,
 * keep the header text and the list selection in step.
 */
package com.cybero.apps.network.sections.playlists;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;

import com.cybero.apps.network.R;
import com.cybero.apps.network.constants.Section;
import com.cybero.apps.network.sections.playlists.collections.UIPlaylistCollectionList;
import com.cybero.apps.network.sections.playlists.playlist.UIPlaylistList;
import com.cybero.apps.network.sections.playlists.playlist.UIPlaylistListHeader;
import com.cybero.apps.network.video.ui.UIVideoPlayer;
import com.cybero.apps.network.video.ui.UIVideoSplitLayout;
import com.cybero.playlists.data.Playlist;
import com.cybero.playlists.delegates.PlaylistCollectionSelectedHandler;
import com.cybero.playlists.delegates.PlaylistSelectedHandler;
import com.cybero.playlists.services.GetPlaylistService;
import com.cybero.videos.data.Video;
import com.cybero.videos.data.VideoCollection;
import com.cybero.videos.playlist.VideoPlaylistSelectionEvent;
import com.jalsator.app.ActivityLifeCycleState;
import com.jalsator.app.FragmentLifeCycleState;
import com.jalsator.data.AsyncDataHandler;
import com.jalsator.widget.UIComponent;
import com.squareup.otto.Subscribe;
import com.valdano.tve.AuthManager;
import com.valdano.tve.IAuthLoginHandler;
import com.valdano.video.analytics.Referrer;
import com.valdano.video.cvp.CVPConfig;

import java.util.ArrayList;

public class UIPlaylistViewer extends UIComponent implements PlaylistSelectedHandler {

	protected View m_uiContainer;
	protected UIVideoPlayer m_uiPlayer;
	protected UIVideoSplitLayout m_uiViewer;
	protected UIPlaylistList m_uiPlaylist;
	protected UIPlaylistListHeader m_uiPlaylistHeader;
	protected UIPlaylistCollectionList m_uiCollectionList;
	protected UIComponent m_uiListContainer;
	protected Playlist m_playlist;
    protected GetPlaylistService m_playlistService;

	public UIPlaylistViewer(Context p_context) {
		super(p_context);
	}

    /**
     * Like the other setters here, this delegates to child views that init creates, so it assumes
     * init has already run.
     */
    public void setAuthLoginHandler(IAuthLoginHandler p_value)
	{
		m_uiPlayer.setAuthLoginHandler(p_value);
	}

	public void setData(ArrayList<VideoCollection> p_value)
	{
		m_uiCollectionList.setData(p_value);
	}

	public void setLifeCycleState(ActivityLifeCycleState p_value)
	{
		m_uiPlayer.setLifeCycleState(p_value);
	}

	public void setLifeCycleState(FragmentLifeCycleState p_value)
	{
		m_uiPlayer.setLifeCycleState(p_value);
	}

	public void setPlaylistCollectionSelectedHandler(PlaylistCollectionSelectedHandler p_value)
	{
		m_uiCollectionList.setSelectedHandler(p_value);
	}

    public void configure(Activity p_activity, AuthManager p_authMgr, CVPConfig p_cvpConfig, GetPlaylistService p_playlistService)
	{
        m_uiPlayer.configure(p_activity, p_authMgr, p_cvpConfig);
        m_playlistService = p_playlistService;
	}

	public void loadPlaylist(String p_playlistID)
	{
		// Only the success callback is overridden, so nothing in this class reacts to a failed
		// fetch.
		m_playlistService.send(p_playlistID, new AsyncDataHandler() {

            @Override
            public void onSucceeded(Object p_response) {
                onPlaylistLoaded((Playlist)p_response);
            }

        });
	}

	public void stopVideo()
	{
        m_uiPlayer.stop();
    }

    public void update()
    {
        m_uiPlayer.update();
        m_uiViewer.update();
    }

	@Override
	protected void init() {
		super.init();

		// The inflated selector panel is not added to this view directly. It becomes one side of
		// the split layout built at the end of init.
		View c = m_inflater.inflate(R.layout.playlist_selector, null, false);
		m_uiContainer = c;

		Context ctx = getContext();

		m_uiCollectionList = new UIPlaylistCollectionList(ctx);
		m_uiListContainer = (UIComponent)c.findViewById(R.id.listContainer);

		m_uiPlayer = new UIVideoPlayer(ctx);
		m_uiPlayer.setLoop(true);
		m_uiPlayer.setMode(UIVideoPlayer.Mode.EMBEDDED);
        m_uiPlayer.setReferrer(new Referrer(Section.PLAYLISTS.analyticsLabel(), "home", Section.PLAYLISTS.analyticsLabel()));
        // Registers the viewer with the player. onVideoSelected carries Otto's @Subscribe, so it
        // is the method that takes VideoPlaylistSelectionEvent posts.
        m_uiPlayer.addListener(this);

		m_uiPlaylist = new UIPlaylistList(ctx);
		m_uiPlaylist.setSelectedHandler(this);

		m_uiPlaylistHeader = (UIPlaylistListHeader)c.findViewById(R.id.header);
		m_uiPlaylistHeader.setExpandOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                showPlaylist(b);
            }

        });

		// The collection list is what the list area shows first, and showPlaylist swaps it out
		// later.
		m_uiListContainer.addView(m_uiCollectionList);

		m_uiViewer = new UIVideoSplitLayout(ctx, R.layout.playlist_viewer);
		m_uiViewer.setViews(c, m_uiPlayer);
		addView(m_uiViewer);
	}

	protected void loadVideo(Video p_video)
	{
		// The header index comes from indexOf on the loaded playlist. The third of ten videos
		// gives index 2 and size 10, and a video absent from m_playlist gives -1.
		m_uiPlaylistHeader.setVideoInfo(p_video.title, m_playlist.videos.indexOf(p_video), m_playlist.videos.size());
		// The player receives the whole current list along with the chosen video.
		m_uiPlayer.load(p_video, m_uiPlaylist.getData());
	}

	// Swaps the list area between the current playlist's videos and the collection list
	protected void showPlaylist(boolean p_value)
	{
		m_uiListContainer.removeAllViews();
		m_uiListContainer.addView(p_value ? m_uiPlaylist : m_uiCollectionList);
	}

	@Override
	public void onPlaylistSelected(Video  p_video, int p_playlistIndex, int p_playlistSize) {
		loadVideo(p_video);
	}

	public void onPlaylistLoaded(Playlist p_playlist)
	{
        m_playlist = p_playlist;
		m_uiPlaylist.setData(m_playlist.videos);
		m_uiPlaylistHeader.setTitle(m_playlist.title);
		// Expects at least one video, since get(0) on an empty list throws
		// IndexOutOfBoundsException.
		loadVideo(m_playlist.videos.get(0));
	}

    @Subscribe public void onVideoSelected(VideoPlaylistSelectionEvent p_event)
    {
        // Reads m_playlist for the total, so it relies on a playlist having been loaded. It also
        // moves the list selection to the playing video's index.
        m_uiPlaylistHeader.setVideoInfo(p_event.video.title, p_event.position.videoIndex, m_playlist.videos.size());
        m_uiPlaylist.setSelection(p_event.position.videoIndex);
    }

}
