/*
 * Static helpers that read and update the show and section data used by the show details screens.
 * They flatten a section's videos into one list, test which kinds of content a section holds,
 * choose a featured show, and copy lookup values and viewing history onto shows and videos.
 * Several helpers change the objects they are given and return those same objects.
 */
package com.cybero.apps.network.sections.shows.details.utils;

import com.cybero.shows.data.Link;
import com.cybero.shows.data.Show;
import com.cybero.shows.data.ShowSection;
import com.cybero.videos.data.Video;
import com.cybero.videos.data.VideoCollection;
import com.cybero.videos.utils.VideoHistory;

import java.util.ArrayList;
import java.util.HashMap;

public class ShowDataUtil {

    /**
     * Order matters for callers: the section's own videos come first, then each collection's
     * videos in collection order, then the online originals. Duplicates are kept.
     */
    public static ArrayList<Video> flattenVideos (ShowSection a_show) {
        ArrayList<Video> r_videos = new ArrayList<Video>();

        ArrayList<VideoCollection> collections = a_show.info.collections;

        r_videos.addAll(a_show.info.videos);

        for (VideoCollection collection : collections) {
            r_videos.addAll(collection.videos);
        }

        r_videos.addAll(a_show.onlineOriginals);

        return r_videos;
    }

    /**
     * True if any of playlists, online originals, collections or links is non-empty. The section's
     * loose info.videos are not counted.
     */
    public static boolean hasContent (ShowSection a_show) {
        return (a_show.playlists.size() > 0 || a_show.onlineOriginals.size() > 0 || a_show.info.collections.size() > 0 || a_show.links.size() > 0);
    }
    
    public static boolean hasEpisodes (ShowSection a_show) {
    	return (a_show.info.collections.size() > 0);
    }

    /**
     * Only videos inside collections are checked. The search stops at the first video that
     * requires auth.
     */
    public static boolean hasAuthContent (ShowSection a_show) {
        ArrayList<VideoCollection> collections = a_show.info.collections;

        if (collections.size() > 0) {
            for (VideoCollection collection : collections) {
                for (Video video : collection.videos) {
                    if (video.requiresAuth) return true;
                }
            }
        }

        return false;
    }

    /**
     * An empty list gives null. Otherwise the first show flagged featured wins, and with no flag
     * set the first show is returned.
     */
    public static Show getFeaturedShow (ArrayList<Show> a_data) {
        Show r_show = null;

        if (a_data.size() == 0) return null;

        r_show = a_data.get(0);

        // Find the featured show if available.

        for (Show show : a_data) {
            if (show.featured == true) {
                r_show = show;
                break;
            }
        }

        return r_show;
    }

    public static ArrayList<Link> removeLinksWithoutType(ArrayList<Link> a_links, HashMap<String, String> a_linkLookup) {


        // Walking backwards means removing index i never shifts an element that is still to be
        // checked. The list passed in is changed and returned.
        for (int i = a_links.size() - 1; i > -1; i--) {

            Link link = a_links.get(i);

            if (!a_linkLookup.containsKey(link.type)) {
                a_links.remove(i);
            }
        }

        return a_links;
    }

    /**
     * A rating missing from the lookup leaves the show's existing image URL as it was.
     */
    public static Show mixinTVRatingImageURL (Show a_show, HashMap<String, String> a_showLookup) {
        if (a_showLookup.containsKey(a_show.tvRating)) {
            a_show.tvRatingImageURL = a_showLookup.get(a_show.tvRating);
        }

        return a_show;
    }

    public static Show mixinVideoHistory(Show a_show, VideoHistory a_videoHistory) {

        // A null show is returned as null without querying the history.
        if (a_show != null) {
            a_show.totalEpisodesViewed = a_videoHistory.getTotalVideosViewedByCollectionID(a_show.ID);
        }

        return a_show;
    }

    public static ArrayList<Video> mixinVideoHistory(ShowSection a_show, ArrayList<Video> a_videos, VideoHistory a_videoHistory) {
        // Only videos found in the history get a lastViewedTime. Others keep their current value,
        // and the same list is returned.
        for (Video video : a_videos) {
            if (a_videoHistory.has(video.ID)) {
                video.lastViewedTime = a_videoHistory.get(video.ID).lastViewedTime;
            }
        }

        return a_videos;
    }
}
