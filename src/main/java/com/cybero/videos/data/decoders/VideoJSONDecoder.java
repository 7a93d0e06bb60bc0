/*
 * Turns a video JSON object into a Video. The collection ID and title come from the object when
 * present, otherwise from the two public fields that a collection decoder sets as fallbacks. A
 * nested stream object is decoded recursively and added to the video's list, and clips are decoded
 * as child videos only when no stream was added. Timestamps in seconds become Dates, and zero or
 * absent values become null.
 */
package com.cybero.videos.data.decoders;

import com.cybero.videos.constants.VideoContentType;
import com.cybero.videos.data.Video;
import com.jalsator.net.json.AbstractJSONDecoder;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONObject;

public class VideoJSONDecoder extends AbstractJSONDecoder<Video>
{
    /**
     * Fallbacks for objects that carry no collection title or id of their own. They persist across
     * calls until the caller changes them.
     */
    public String collectionTitle;
    public String collectionID;

    @Override
    public Video decode(JSONObject p_input) throws RuntimeException
    {
        // Title precedence is showTitle, then collection_title, then the collectionTitle field,
        // then an empty string. For example, an object with only collection_title X gets X even
        // when the field is set.
        try
        {
            // declare return object
            Video data = new Video();

            // declare local variables
            String showTitle = this.collectionTitle;

            // parse show title
            if (p_input.has("showTitle"))
                showTitle = p_input.optString("showTitle");
            else if (p_input.has("collection_title"))
                showTitle = p_input.optString("collection_title");
            else if (showTitle == null)
                showTitle = "";

            // handle id
            data.collectionID = p_input.has("collection_id") ? p_input.optString("collection_id")
                    : this.collectionID;

            // handle title
            data.collectionTitle = showTitle;

            // get data from json
            data.contentType = VideoContentType.create(p_input.optString("contentType", ""));
            data.description = p_input.optString("description");
            // Missing numeric fields default to zero and missing strings to empty, through the opt
            // getters.
            data.duration = p_input.optLong("duration");
            data.episodeNumber = p_input.optInt("episode_number");
            // Epoch seconds are multiplied by 1000 for Date's milliseconds, so 1500000000 becomes
            // 1500000000000 ms. Zero, absent or non-numeric values give null.
            data.expirationDate = p_input.optLong("expiration_date") == 0 ? null : new Date(
                    p_input.optLong("expiration_date") * 1000);
            data.ID = p_input.optString("id");
            data.imageURL = p_input.optString("imageURL");
            data.launchDate = p_input.optLong("launch_date") == 0 ? null : new Date(
                    p_input.optLong("launch_date") * 1000);
            data.linkURL = p_input.optString("linkURL");
            // A videoPlaybackID that is present is used even when empty; only its absence falls
            // back to id.
            data.playbackID = p_input.has("videoPlaybackID") ? p_input
                    .optString("videoPlaybackID") : p_input.optString("id");
            data.publishedDate = p_input.optLong("published") != 0 ? new Date(
                    p_input.optLong("published") * 1000) : null;
            // An absent auth field reads as false.
            data.requiresAuth = p_input.optBoolean("auth");
            data.seasonNumber = p_input.optInt("season_number");
            data.title = p_input.optString("title");
            data.totalEpisodes = p_input.optInt("total_episodes");
            data.tvRating = p_input.optString("tv_rating");

            // check for stream
            if (p_input.has("stream"))
            {
                // The stream is decoded with this same method, then takes the parent's duration,
                // title and content type. It keeps its own playbackID only when non-empty,
                // otherwise it takes the parent's. A stream that fails to decode is left out
                // silently instead of failing the video.
                try
                {
                    // normalize data
                    Video stream = decode(p_input.optJSONObject("stream"));

                    // update data
                    stream.duration = data.duration;
                    stream.title = data.title;
                    stream.contentType = data.contentType;
                    stream.playbackID = stream.playbackID != null && stream.playbackID.length() != 0 ? stream.playbackID
                            : data.playbackID;

                    // add to videos
                    data.videos.add(stream);
                }
                catch (final Throwable e)
                {
                }
            }

            // get videos
            if (data.videos.size() == 0 && p_input.has("clips"))
                data.videos = (ArrayList<Video>) decode(p_input.optJSONArray("clips"));

            // get view count
            data.views = p_input.optLong("views");

            // return data
            return data;
        }
        catch (final Throwable e)
        {
            // Every failure becomes a RuntimeException carrying the original message; the
            // collection decoder wraps it again the same way.
            throw new RuntimeException(e.getMessage());
        }
    }
}
