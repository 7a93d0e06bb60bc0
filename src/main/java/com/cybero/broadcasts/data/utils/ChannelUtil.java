/*
 * Finds channels in a list by ID, comparing case-insensitively. getChannel returns null when
 * nothing matches. getDeeplinkedChannel also accepts the video's playbackID and falls back to the
 * first channel.
 */
package com.cybero.broadcasts.data.utils;

import com.cybero.broadcasts.data.Channel;
import com.cybero.videos.data.Video;

import java.util.ArrayList;

public class ChannelUtil
{    
    public static Channel getChannel(String p_ID, ArrayList<Channel> p_channels)
    {
        Channel data;

        for(Channel channel:p_channels)
        {
            // If IDs repeat, the first match in list order wins.
            if(channel.ID.equalsIgnoreCase(p_ID))
            {
                return channel;
            }
        }

        data = null;

        return data;
    }

    public static Video getChannelVideo(String p_ID, ArrayList<Channel> p_channels)
    {
        Channel channel = getChannel(p_ID, p_channels);
        
        return channel != null ? channel.video : null;
    }

    public static Channel getDeeplinkedChannel(String p_ID, ArrayList<Channel> p_channels)
    {
        Channel data;

        for(Channel channel:p_channels)
        {
            if(channel.ID.equalsIgnoreCase(p_ID) || channel.video.playbackID.equalsIgnoreCase(p_ID))
            {
                return channel;
            }
        }

        // With no match the first channel is returned; an empty list makes get(0) throw
        // IndexOutOfBoundsException.
        data = p_channels.get(0);

        return data;
    }

    public static boolean hasChannel(String p_ID, ArrayList<Channel> p_channels)
    {
        return getChannel(p_ID, p_channels) != null;
    }
}
