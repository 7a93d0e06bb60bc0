/*
 * Static helpers that turn an ad manifest into integer time ranges and choose a platform type from
 * the device's screen type.
 */
package com.valdano.video.manifest.utils;

import android.content.Context;

import com.jalsator.data.Range;
import com.jalsator.dependencies.auditude.ssai.tracking.ads.data.AdManifest;
import com.jalsator.dependencies.auditude.ssai.tracking.ads.data.AdPod;
import com.jalsator.screen.ScreenUtil;
import com.valdano.video.manifest.constants.PlatformType;

import java.util.ArrayList;

public class MediaManifestUtil 
{
	public static ArrayList<Range<Integer>> getAdPositions(final AdManifest adManifest)
	{
		ArrayList<Range<Integer>> adPositionList = new ArrayList<Range<Integer>>();

		ArrayList<AdPod> pods = adManifest.getPods();
		AdPod pod;

		for (int i = 0; i < pods.size(); i++)
		{
			pod = pods.get(i);
			
			// Start and duration are each cast to int before being added, and ranges keep the same
			// order as the pods.
			adPositionList.add(new Range<Integer>((int)pod.getStartTime(), (int)pod.getStartTime() + (int)pod.getDuration()));
		}

		return adPositionList;
	}

	public static PlatformType getPlatformType(final Context context)
	{
		// Both tablet sizes map to TABLET and TV maps to TV; any other screen type falls back to
		// PHONE.
		switch (ScreenUtil.getScreenType(context))
		{
			case TABLET_LARGE : 
			case TABLET_SMALL : return PlatformType.TABLET;
			case TV : return PlatformType.TV;
			default: return PlatformType.PHONE;
		}
	}
}
