/*
 * Playback helpers: one finds a closed caption track by language, and the other maps an error type
 * and message to user-facing text.
 */
package com.valdano.video.cvp;

import com.valdano.android.commons.beans.ClosedCaptionTrack;

import java.util.List;

public class CVPUtil
{
	public static ClosedCaptionTrack getClosedCaptionTrackByLang(String p_lang, List<ClosedCaptionTrack> p_tracks)
	{
		for (ClosedCaptionTrack track : p_tracks)
		{
			// The match is case-sensitive and the first matching track wins. Null is returned when
			// no track matches or the list is empty.
			if (track.getLang().equals(p_lang))
			{
				return track;
			}
		}
		
		return null;
	}
	
	public static String getErrorMessage(String p_type, String p_message)
	{
		// A null type throws NullPointerException. For this type, a null message throws as well.
		if (p_type.equals("PLPChi1001-AMRC2343"))
		{
			// This check is case-sensitive while the others ignore case. A message matching none
			// of them falls through to the generic text at the end.
			if (p_message.equals("CVP tempered"))
			{
				return "This content is not available.";
			}
			else if (p_message.equalsIgnoreCase("Device not supported"))
			{
				return "This content is not available on your device.";
			}
			else if (p_message.equalsIgnoreCase("CVP upgrade required"))
			{
				return "We have updated our application.  Please go to Google Play to update or install the latest version to view this content.";
			}
			else if (p_message.equalsIgnoreCase("HDMI mirroring not supported"))
			{
				return "Please unplug the HDMI cable to watch this content on your device.";
			}
			else if (p_message.equalsIgnoreCase("Rooted device not supported"))
			{
				return "This content is not available on your device.";
			}
		}
		else if (p_type.equals("PLPChi1001"))
		{
			return "This video is not available.";
		}
		else if (p_type.equals("CTVAmd2024"))
		{
			return "You are experiencing technical difficulties. Please try again.";
		}
		
		return "Unknown error occurred";
	}
}
