/*
 * Decodes a possibly nested collection of videos. Each collection takes its id, title, image, link
 * and rating, decodes child collections through the array form of decode, and hands its videos
 * array to one shared video decoder. The first collection decoded sets that video decoder's
 * collection ID and title. These stay as the fallback for videos in nested and later collections
 * until reset is called.
 */
package com.cybero.videos.data.decoders;

import com.cybero.videos.data.Video;
import com.cybero.videos.data.VideoCollection;
import com.jalsator.net.json.AbstractJSONDecoder;

import java.util.ArrayList;

import org.json.JSONObject;

public class VideoCollectionJSONDecoder extends AbstractJSONDecoder<Video>
{

    /**
     * Shared by every decode on this instance; its collectionID and collectionTitle carry state
     * from one call to the next.
     */
    protected VideoJSONDecoder m_videoDecoder = new VideoJSONDecoder();

    public VideoCollectionJSONDecoder()
    {
        m_videoDecoder = new VideoJSONDecoder();
    }

    @Override
    public VideoCollection decode(JSONObject p_input) throws RuntimeException
    {
        try
        {
            // declare return object
            VideoCollection data = new VideoCollection();

            // decode input
            decode(data, p_input);

            // return data
            return data;
        }
        catch (final Throwable e)
        {
            throw new RuntimeException(e.getMessage());
        }
    }

    /**
     * Clears the inherited collection ID and title so the next decode takes its own id and title.
     */
    public VideoCollectionJSONDecoder reset()
    {
        m_videoDecoder.collectionID = null;
        m_videoDecoder.collectionTitle = null;
        return this;
    }

    protected void decode(VideoCollection p_data, JSONObject p_input) throws Throwable
    {
        p_data.ID = p_input.optString("id");
        p_data.title = p_input.optString("title");

        // Only the first collection decoded sets these, so videos in a nested collection inherit
        // the top-level values. For example, parent A with child B gives the child's videos
        // collectionID A unless they carry their own collection_id.
        if (m_videoDecoder.collectionID == null) m_videoDecoder.collectionID = p_data.ID;
        if (m_videoDecoder.collectionTitle == null) m_videoDecoder.collectionTitle = p_data.title;

        // Child collections are decoded before this collection's own videos, and by then the video
        // decoder's fallback is already fixed.
        if (p_input.has("collections")) p_data.collections = (ArrayList<VideoCollection>) decode(p_input
                .optJSONArray("collections"));

        p_data.imageURL = p_input.optString("imageURL");
        p_data.linkURL = p_input.optString("linkURL");
        p_data.tvRating = p_input.optString("tvRating");

        // A missing videos key yields an empty list rather than null.
        p_data.videos = p_input.has("videos") ? (ArrayList<Video>) m_videoDecoder.decode(p_input
                .optJSONArray("videos")) : new ArrayList<Video>();
    }
}
