package com.cybero.videos.playlist;

import com.cybero.videos.data.Video;
import com.jalsator.events.RxBus;
import com.valdano.tve.managers.AuthManager;

import java.util.ArrayList;

/**
 * The player's playlist: holds the videos and the selected one, and posts VideoPlaylistItemChanged
 * on every selection. Moving on skips videos that need a TV-provider sign-in while signed out.
 */
public class VideoPlaylistManager extends RxBus
{
    protected AuthManager m_authMgr;
    protected int m_index;
    protected boolean m_loop;
    protected ArrayList<Video> m_videos;

    public VideoPlaylistManager(AuthManager authMgr)
    {
        m_authMgr = authMgr;
        m_index = -1;
        m_videos = new ArrayList<>();
    }

    /**
     * When looping, moving on past the last video starts over from the first.
     */
    public void setLoop(boolean value)
    {
        m_loop = value;
    }

    /**
     * Replaces the list; nothing is selected until setById.
     */
    public void setVideos(ArrayList<Video> videos)
    {
        m_videos = new ArrayList<>(videos);
        m_index = -1;
    }

    /**
     * Selects the video with that id; an id not in the list changes nothing.
     */
    public void setById(String id)
    {
        for (int i = 0; i < m_videos.size(); i++)
        {
            if (m_videos.get(i).getId() != null && m_videos.get(i).getId().equals(id))
            {
                select(i);
                return;
            }
        }
    }

    /**
     * Selects the next playable video after the selected one and returns true, or returns false
     * when there is none (the selected video itself never counts as next).
     */
    public boolean next()
    {
        int count = m_videos.size();

        for (int step = 1; step <= count; step++)
        {
            int candidate = m_index + step;

            if (candidate >= count && !m_loop) break;

            int position = candidate % count;

            if (position == m_index) break;

            if (isPlayable(m_videos.get(position)))
            {
                select(position);
                return true;
            }
        }

        return false;
    }

    protected boolean isPlayable(Video video)
    {
        return !video.getAuth() || m_authMgr.isAuthenticated();
    }

    protected void select(int index)
    {
        m_index = index;
        post(new VideoPlaylistItemChanged(m_videos.get(index)));
    }
}
