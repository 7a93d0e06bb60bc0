/*
 * Checks VideoPlaylistManager's selection over three free videos. Every selection, whether by
 * setById or by next, posts a VideoPlaylistItemChanged, which setUp records in m_selected. next
 * returns false at the end of the list unless looping is on, and a one-video list has no next even
 * when looping.
 */
package com.cybero.videos.playlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cybero.videos.constants.VideoType;
import com.cybero.videos.data.Video;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

public class VideoPlaylistManagerTest
{
    private final List<String> m_selected = new ArrayList<>();
    private VideoPlaylistManager m_playlist;

    private static Video video(String id)
    {
        return new Video(false, "c-1", "show", "Show", null, 600.0, 1, null, id, null, null, "m-" + id, null, 1, id, id, null, null, VideoType.EPISODE, 0, 0);
    }

    @Before
    public void setUp()
    {
        // Only free videos here, so the sign-in state is never asked for.
        m_playlist = new VideoPlaylistManager(null);
        // The subscription comes before setVideos, yet the expected lists start with the first
        // explicit selection, so setting the videos posts no event.
        m_playlist.on(VideoPlaylistItemChanged.class, this).subscribe(event -> m_selected.add(event.getVideo().getId()));
        m_playlist.setVideos(new ArrayList<>(Arrays.asList(video("a"), video("b"), video("c"))));
    }

    @Test
    public void selectingByIdAndMovingOnPostsEachSelection()
    {
        m_playlist.setById("b");
        assertTrue(m_playlist.next());

        assertEquals(Arrays.asList("b", "c"), m_selected);
    }

    @Test
    public void theEndStopsUnlessLoopingStartsOver()
    {
        m_playlist.setById("c");
        // At the last video, next returns false and posts nothing, as the later list c, a shows.
        assertFalse(m_playlist.next());

        m_playlist.setLoop(true);
        assertTrue(m_playlist.next());

        assertEquals(Arrays.asList("c", "a"), m_selected);
    }

    @Test
    public void aSingleVideoHasNoNextEvenWhenLooping()
    {
        m_playlist.setVideos(new ArrayList<>(Arrays.asList(video("a"))));
        m_playlist.setLoop(true);
        m_playlist.setById("a");

        assertFalse(m_playlist.next());
        // Only the setById selection is recorded; the failed next adds nothing.
        assertEquals(Arrays.asList("a"), m_selected);
    }
}
