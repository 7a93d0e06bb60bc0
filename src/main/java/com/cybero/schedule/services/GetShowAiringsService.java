/*
 * Fetches every airing of one show as XML over OkHttp, and loadNextAiring narrows that same list
 * to the next airing before handing it on.
 */
package com.cybero.schedule.services;

import com.cybero.schedule.data.decoders.ShowAiringListXMLDecoder;
import com.cybero.schedule.services.params.GetShowAiringsParams;
import com.cybero.schedule.utils.ScheduleUtil;
import com.jalsator.data.AsyncDataHandler;
import com.jalsator.net.okhttp.OkHTTPCallback;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;

import java.util.ArrayList;

public class GetShowAiringsService
{
	public String url;
	OkHttpClient m_client;

	public GetShowAiringsService(OkHttpClient p_client)
	{
		this(p_client, "http://www.cybero.com/adultswimdynsched/xmlServices/ScheduleServices?methodName=getAllShowingsByID&showId=${SHOW_ID}&timezone=${TIMEZONE}");
	}

	public GetShowAiringsService(OkHttpClient p_client, String p_URL)
	{
		m_client = p_client;
		url = p_URL;
	}

	public void loadAllAirings(GetShowAiringsParams p_params, AsyncDataHandler p_handler)
	{
		String url =  this.url;

		// showID must be set, since String.replace throws NullPointerException on a null
		// replacement.
		url = url.replace("${SHOW_ID}", p_params.showID);
		url = url.replace("${TIMEZONE}", p_params.timezone.getValue());

		Request request = new Request.Builder()
			.url(url)
			.build();

		m_client.newCall(request).enqueue(new OkHTTPCallback(p_handler, new ShowAiringListXMLDecoder()));
	}

	public void loadNextAiring(GetShowAiringsParams p_params, final AsyncDataHandler p_handler)
	{
		// Wraps the caller's handler: on success the decoded list is reduced by
		// ScheduleUtil.getNextAiring, and otherwise the stored data is forwarded as the error, so
		// each finish gives the caller one success or one error dispatch.
		loadAllAirings(p_params, new AsyncDataHandler() {
			public void onFinished()
			{
				if (succeeded == true)
					p_handler.dispatchSuccessAndFinished(ScheduleUtil.getNextAiring((ArrayList)data));
				else
					p_handler.dispatchErrorAndFinished((Throwable)data);
			}
		});
	}
}
