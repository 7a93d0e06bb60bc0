/*
 * Exercises VideoMementoManager's stored resume points under Robolectric's plain Application. A
 * point saved by one manager is read back by a new one. VideoMementoUtil.mixinVideoHistory copies
 * stored points onto the matching videos of a list. getResumeList returns only unfinished videos,
 * newest first, up to a limit.
 */
package com.cybero.videos.mementos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.cybero.videos.constants.VideoType;
import com.cybero.videos.data.Video;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
// The app's own Application needs the whole dependency graph; these rules need none of it.
@Config(application = Application.class)
public class VideoMementoManagerTest
{
    private static Video video(String id, VideoType type)
    {
        // Only id and type vary between videos; id fills several fields, and an "m-" prefixed copy
        // fills another.
        return new Video(false, "c-1", "show", "Show", null, 600.0, 1, null, id, null, null, "m-" + id, null, 1, id, id, null, null, type, 0, 0);
    }

    private static Application app()
    {
        return RuntimeEnvironment.getApplication();
    }

    @Test
    public void aSavedResumePointOutlivesTheManagerAndIsMixedIntoLaterLists()
    {
        Video watched = video("a", VideoType.EPISODE);
        new VideoMementoManager(app()).setVideoLastViewedTime(watched, 95);

        // A new manager (as after a restart) reads the same history.
        VideoMementoManager mementos = new VideoMementoManager(app());
        assertEquals(95, mementos.get("a").getLastViewedTime());

        ArrayList<Video> playlist = new ArrayList<>(Arrays.asList(video("a", VideoType.EPISODE), video("b", VideoType.EPISODE)));
        // The same list comes back; only the video whose id has a stored point gets 95, and b
        // keeps 0.
        assertEquals(playlist, VideoMementoUtil.mixinVideoHistory(playlist, mementos));
        assertEquals(95, playlist.get(0).getLastViewedTime());
        assertEquals(0, playlist.get(1).getLastViewedTime());

        mementos.remove("a");
        assertNull(mementos.get("a"));
    }

    @Test
    public void theResumeListHoldsUnfinishedVideosNewestFirst() throws InterruptedException
    {
        VideoMementoManager mementos = new VideoMementoManager(app());

        mementos.setVideoLastViewedTime(video("old", VideoType.EPISODE), 30);
        // The pauses keep the three save times apart, so newest-first order cannot rest on equal
        // timestamps.
        Thread.sleep(5);
        mementos.setVideoLastViewedTime(video("finished", VideoType.EPISODE), 600);
        Thread.sleep(5);
        mementos.setVideoLastViewedTime(video("new", VideoType.CLIP), 12);

        // A limit of 10 still yields two entries: the video saved at 600 is left out as finished.
        ArrayList<Video> list = mementos.getResumeList(10);
        assertEquals(Arrays.asList("new", "old"), Arrays.asList(list.get(0).getId(), list.get(1).getId()));
        assertEquals(2, list.size());
        assertEquals(VideoType.CLIP, list.get(0).getType());

        // The limit caps the count: the two unfinished entries are cut to one.
        assertEquals(1, mementos.getResumeList(1).size());
    }
}
