/*
 * A fragment that shows one video as a details panel beside an embedded player, built from the
 * arguments one of the two factory methods stores. onCreateView reads those arguments and, on the
 * first build, calls init to create every view. It then either fetches the video by ID through the
 * video service, showing a loading or error message meanwhile, or hands a video and list it
 * already has straight to the player. The player receives the fragment's life-cycle changes and
 * saves its state on back. The details panel and nav bar title are filled from playlist selection
 * events on the bus.
 */
package com.cybero.apps.network.video;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cybero.apps.network.MainController;
import com.cybero.apps.network.Model;
import com.cybero.apps.network.R;
import com.cybero.apps.network.common.ui.UIMessage;
import com.cybero.apps.network.video.ui.UIVideoDetails;
import com.cybero.apps.network.video.ui.UIVideoPlayer;
import com.cybero.apps.network.video.ui.UIVideoSplitLayout;
import com.cybero.videos.data.Video;
import com.cybero.videos.playlist.VideoPlaylistSelectionEvent;
import com.cybero.videos.services.GetVideoService;
import com.jalsator.app.BaseFragment;
import com.jalsator.app.FragmentLifeCycleState;
import com.jalsator.data.AsyncDataHandler;
import com.jalsator.routing.Router;
import com.jalsator.widget.UIComponent;
import com.google.inject.Inject;
import com.squareup.otto.Subscribe;
import com.valdano.tve.AuthManager;
import com.valdano.video.analytics.Referrer;
import com.valdano.video.deeplink.DeeplinkManager;

import java.util.ArrayList;

public class VideoController extends BaseFragment
{
	@Inject protected AuthManager m_authMgr;
	@Inject protected DeeplinkManager m_deeplinkMgr;
	@Inject protected Model m_model;
	@Inject protected Router m_router;
	@Inject protected GetVideoService m_videoService;

    protected UIComponent m_uiContainer;
    protected UIVideoDetails m_uiDetails;
    protected UIVideoPlayer m_uiPlayer;
    protected UIMessage m_uiStatus;
    protected UIVideoSplitLayout m_uiViewer;

	/**
	 * Builds a fragment that fetches its video; because "videoID" is set, onCreateView takes the
	 * fetch path and ignores any video list.
	 */
	public static VideoController newInstance(String p_videoID, Referrer p_referrer, boolean p_isDeeplink)
	{
		VideoController fragment = new VideoController();
		Bundle args = new Bundle();

		args.putBoolean("deeplink", p_isDeeplink);
		args.putParcelable("referrer", p_referrer);
		args.putString("videoID", p_videoID);

		fragment.setArguments(args);

		return fragment;
	}

	/**
	 * Builds a fragment for a video already in hand; with no "videoID" entry, onCreateView passes
	 * both to loadVideo, but only when p_videos is non-null.
	 */
	public static VideoController newInstance(Video p_video, ArrayList<Video> p_videos, Referrer p_referrer, boolean p_isDeeplink)
	{
		VideoController fragment = new VideoController();
		Bundle args = new Bundle();

		args.putBoolean("deeplink", p_isDeeplink);
		args.putParcelable("referrer", p_referrer);
		args.putParcelable("video", p_video);
		args.putParcelableArrayList("videos", p_videos);

		fragment.setArguments(args);

		return fragment;
	}

	/**
	 * Before init has run m_uiPlayer is null, so only the base class sees the state; afterwards
	 * every change is forwarded to the player too.
	 */
	@Override
	protected void setLifeCycleState(FragmentLifeCycleState p_state)
	{
		super.setLifeCycleState(p_state);

		if (m_uiPlayer != null)
		{
			m_uiPlayer.setLifeCycleState(p_state);
		}
	}

	/**
	 * Creates every view exactly once; loadVideo, loadVideoData, onResume and the selection
	 * handler all dereference these fields, so this must run first.
	 */
	protected void init(Referrer p_referrer, boolean p_deeplink)
    {
        String deeplinkCollectionID = p_deeplink ? m_deeplinkMgr.getData().getVideoCollectionSlug() : null;
		Activity ctx = getActivity();

        m_uiContainer = new UIComponent(ctx);
        m_uiDetails = new UIVideoDetails(ctx);
        m_uiDetails.setMoreOnClickListener(new View.OnClickListener()
        {
            // The deeplink slug captured here wins over the collection of the video currently in
            // the details panel, e.g. slug "abc" always opens "shows/abc".
            final String collectionID = deeplinkCollectionID;

            public void onClick(View view)
            {
                m_router.open("shows/" + (collectionID != null ? collectionID : m_uiDetails.getData().collectionID));
            }
        });
        m_uiPlayer = new UIVideoPlayer(ctx);
        m_uiPlayer.configure(ctx, m_authMgr, m_model.config.video.cvp);
        m_uiPlayer.setMode(UIVideoPlayer.Mode.EMBEDDED);
        m_uiPlayer.setReferrer(p_referrer);

		// The close button and dialog cancel fall back to the activity's back handling only for
		// normal openings; a deeplinked player gets neither listener.
		if (!p_deeplink)
		{
			m_uiPlayer.setCloseOnClickListener(new View.OnClickListener()
			{
				public void onClick(View v)
				{
					getActivity().onBackPressed();
				}
			});
			m_uiPlayer.setDialogCancelListener(new DialogInterface.OnCancelListener()
			{
				public void onCancel(DialogInterface p_dialog)
				{
					getActivity().onBackPressed();
				}
			});
		}

        m_uiPlayer.addListener(this);
        m_uiStatus = new UIMessage(ctx);
        m_uiViewer = new UIVideoSplitLayout(ctx, R.layout.video_viewer);
        m_uiViewer.setViews(m_uiDetails, m_uiPlayer);
    }

    protected void loadVideo(Video p_video, ArrayList<Video> p_videos)
    {
        m_uiPlayer.load(p_video, p_videos);
        m_uiContainer.removeAllViews();
        m_uiContainer.addView(m_uiViewer);
    }

    /**
     * The status view fills the container until the service answers. On success the single video
     * is wrapped in a one-element list as its playlist. On failure the status view switches to its
     * error state and the viewer is never attached.
     */
    protected void loadVideoData(String p_ID)
    {
        m_uiStatus.showLoading();
		m_uiContainer.removeAllViews();
		m_uiContainer.addView(m_uiStatus);
        m_videoService.send(p_ID, new AsyncDataHandler()
        {
            public void onSucceeded(Object p_response)
            {
                Video video = (Video)p_response;
                ArrayList<Video> videos = new ArrayList<Video>();

                videos.add(video);
                loadVideo(video, videos);
            }

            public void onFailed(Throwable p_error)
            {
                m_uiStatus.showError();
            }
        });
    }

	@Override
	public boolean onBackPressed()
	{
        if (m_uiPlayer != null)
        {
            // State is saved before delegating, and the base class's result is returned unchanged.
            m_uiPlayer.saveState();
        }

		return super.onBackPressed();
	}

	@Override
	public View onCreateView(LayoutInflater p_inflater, ViewGroup p_container, Bundle p_savedInstanceState)
	{
		super.onCreateView(p_inflater, p_container, p_savedInstanceState);

        // The arguments are kept by the framework across recreation, so they are always read.
        Bundle args = getArguments();
        Video video = args.getParcelable("video");
        ArrayList<Video> videos = args.getParcelableArrayList("videos");
        String videoID = args.getString("videoID");

        // A null container marks the first build; when the same instance builds its view again,
        // the existing views are reused and no new load starts.
        if (m_uiContainer == null)
        {
            init(args.<Referrer>getParcelable("referrer"), args.getBoolean("deeplink", false));

            // An ID takes precedence over a passed list; with neither, the container stays empty.
            if (videoID != null)
            {
                loadVideoData(videoID);
            }
            else if (videos != null)
            {
                loadVideo(video, videos);
            }
        }

		m_uiContainer.remove();

		return m_uiContainer;
	}

	@Override
	public void onPause()
	{
		super.onPause();

		// Portrait is forced while paused, and onResume hands the choice back to the system before
		// refreshing the player and viewer.
		getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}

	@Override
	public void onResume()
	{
		super.onResume();

		getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
		m_uiPlayer.update();
        m_uiViewer.update();
	}

	/**
	 * Bus handler: the activity is cast to MainController, and collectionTitle must be non-null
	 * because it is upper-cased.
	 */
	@Subscribe
	public void onVideoPlaylistSelectionChanged(VideoPlaylistSelectionEvent p_event)
	{
		m_uiDetails.setData(p_event.video);
		((MainController)getActivity()).setNavBarTitle(p_event.video.collectionTitle.toUpperCase());
	}
}
