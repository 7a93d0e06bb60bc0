/*
 * Decodes one channel JSON object into a Channel and adjusts the embedded video so it plays as the
 * channel's stream. The video comes from the "video" object and the schedule from the "schedule"
 * array, each through a shared static decoder. Several channel fields are written onto both the
 * Channel and its Video.
 */
package com.cybero.broadcasts.data.decoders;

import com.cybero.broadcasts.data.Broadcast;
import com.cybero.broadcasts.data.Channel;
import com.cybero.videos.constants.VideoContentType;
import com.cybero.videos.data.Video;
import com.cybero.videos.data.decoders.VideoJSONDecoder;
import com.jalsator.net.json.AbstractJSONDecoder;

import java.util.ArrayList;

import org.json.JSONObject;

public class ChannelJSONDecoder extends AbstractJSONDecoder<Channel>
{
    protected static final BroadcastJSONDecoder k_BROADCAST_DECODER = new BroadcastJSONDecoder();
    protected static final VideoJSONDecoder k_VIDEO_DECODER = new VideoJSONDecoder();

    public ChannelJSONDecoder()
    {
        
    }

    public Channel decode(JSONObject p_input) throws RuntimeException
    {
        try
        {
            Channel data = new Channel();

            Video video = k_VIDEO_DECODER.decode(p_input.getJSONObject("video"));
            
            // A video decoded as TVE becomes SIMULCAST and is marked as requiring auth. Any other
            // decoded type becomes LIVE_STREAM, and its requiresAuth value stays as decoded.
            if(video.contentType == VideoContentType.TVE){
                video.contentType = VideoContentType.SIMULCAST;
                video.requiresAuth = true;
            }else{
                video.contentType = VideoContentType.LIVE_STREAM;
            }

            data.video = video;
            data.imageURL = p_input.optString("appImageURL");
            // The chained assignment puts the channel's "title" into both Channel.description and
            // Video.description.
            data.description = data.video.description = p_input.optString("title");
            data.ID = data.video.ID = p_input.optString("id");
            // The "name" value is lowercased for the collection title, and an absent name gives
            // "".
            data.video.collectionTitle = p_input.optString("name", "").toLowerCase();
            data.video.imageURL = p_input.optString("appImageURL");
            data.title = data.video.title = p_input.optString("title");
            // getJSONArray throws when "schedule" is missing, so a channel without a schedule
            // fails the whole decode.
            data.broadcasts = (ArrayList<Broadcast>)k_BROADCAST_DECODER.decode(p_input.getJSONArray("schedule"));
            data.name = p_input.optString("name");
            
            return data;
        }
        catch(Throwable e)
        {
            throw new RuntimeException(e.getMessage());
        }
    }

}
