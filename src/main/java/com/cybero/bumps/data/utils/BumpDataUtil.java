/*
 * Static helpers over a list of tracks, mostly acting on items whose ID is "3002": summing their
 * text length, reading the total duration, dropping empty entries and laying them end to end in
 * time. cleanMessages finishes by calling resolveMessageTimes, so the remaining messages are
 * retimed after any removals.
 */
package com.cybero.bumps.data.utils;

import com.cybero.bumps.data.Track;

import java.util.ArrayList;
import java.util.Iterator;

public class BumpDataUtil {

    private BumpDataUtil() {
    }


    /**
     * Finds the index of the track that contains a specific time.
     *
     * @param p_time time which we are looking for.
     * @return index of the matching track, or 0 if none matches
     */
    public static int findTrackAtTime(int p_time, ArrayList<Track> p_tracks) {
        int i = 0;
        for (int len = p_tracks.size(); i < len; i++) {
            if (p_tracks.get(i).containsValue(p_time)) {
                return i;
            }
        }
        return 0;
    }


    public static int getTrackListCharacterCount(ArrayList<Track> p_tracks) {
        int ct = 0;
        for (int i = 0, len = p_tracks.size(); i < len; i++) {
            // Only "3002" items are counted; other tracks add nothing regardless of their data.
            if (p_tracks.get(i).ID.equals("3002")) {
                String message = p_tracks.get(i).data;
                if (message != null && message instanceof String) {
                    ct += message.length();
                }
            }
        }
        return ct;
    }


    public static int getTrackListDuration(ArrayList<Track> p_tracks) {
        // Uses the last item's end rather than the largest end. An empty list gives 0.
        return p_tracks.size() != 0
                ? p_tracks.get(p_tracks.size() - 1).end
                : 0;
    }

    public static void cleanMessages (ArrayList<Track> p_tracks) {
        // An iterator allows removal while looping; removing through the list itself would throw
        // ConcurrentModificationException.
        for (Iterator<Track> it = p_tracks.iterator(); it.hasNext(); ) {
            Track track = it.next();
            if (track.ID.equals("3002")) {
                if (track.data == null) {
                    it.remove();
                } else if (track.data.length() == 0) {
                    track.data = " ";
                }
            }
        }
        resolveMessageTimes(p_tracks);
    }

    public static void resolveMessageTimes(ArrayList<Track> p_tracks) {
        int trackStart = 0;
        for (Track track : p_tracks) {
            if (track.ID.equals("3002")) {
                int trackLen = track.length();
                track.start = trackStart;
                // Each message starts where the previous one ended, beginning at 0: lengths 3 and
                // 5 give spans 0–3 and 3–8. Non-"3002" tracks keep their times.
                track.end = trackStart + trackLen;

                trackStart = track.end;
            }
        }
    }
}
