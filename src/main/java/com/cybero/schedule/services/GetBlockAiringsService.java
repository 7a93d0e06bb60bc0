/*
 * Fetches the airings of one schedule day as XML over OkHttp by filling a URL template, then
 * decodes the response asynchronously with ScheduleBlockXMLDecoder.
 */
package com.cybero.schedule.services;

import com.cybero.schedule.data.decoders.ScheduleBlockXMLDecoder;
import com.cybero.schedule.services.params.GetBlockAiringsParams;
import com.jalsator.data.AsyncDataHandler;
import com.jalsator.net.okhttp.OkHTTPCallback;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;

public class GetBlockAiringsService
{
	public String url;
	OkHttpClient m_client;

	public GetBlockAiringsService(OkHttpClient p_client)
	{
		this(p_client, "http://schedule.cybero.com/asXml/${DAY}.${TIMEZONE}.xml");
	}

	public GetBlockAiringsService(OkHttpClient p_client, String p_URL)
	{
		m_client = p_client;
		url = p_URL;
	}

	public void loadBlock(GetBlockAiringsParams p_params, AsyncDataHandler p_handler)
	{
		String url =  this.url;

		// String.replace swaps every occurrence, so with day 14 and a zone value of EST the
		// template gets 14 and EST in place of its two placeholders.
		url = url.replace("${DAY}", Integer.toString(p_params.day));
		url = url.replace("${TIMEZONE}", p_params.timezone.getValue());

		Request request = new Request.Builder()
			.url(url)
			.build();

		m_client.newCall(request).enqueue(new OkHTTPCallback(p_handler, new ScheduleBlockXMLDecoder()));
	}
}
