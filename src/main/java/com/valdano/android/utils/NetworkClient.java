package com.valdano.android.utils;

import android.webkit.CookieManager;

import org.apache.http.HttpEntity;
import org.apache.http.util.EntityUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The player SDK's HTTP client: GET and POST requests sent in the background, whose body (or
 * error) is handed to a NetworkClientCallback.
 */
public class NetworkClient
{
	private static final int SOCKET_TIMEOUT = 10 * 1000;

	private final OkHttpClient m_client = new OkHttpClient.Builder()
			.readTimeout(SOCKET_TIMEOUT, TimeUnit.MILLISECONDS)
			.build();

	/**
	 * The read timeout of the requests, in milliseconds.
	 */
	public static int getSocketTimeout()
	{
		return SOCKET_TIMEOUT;
	}

	public void get(String url, NetworkClientCallback callback)
	{
		send(new Request.Builder().url(url).get().build(), callback);
	}

	public void post(String url, HttpEntity entity, String contentType, NetworkClientCallback callback)
	{
		post(url, entity, contentType, callback, false);
	}

	/**
	 * With useCookies the request carries the cookies the WebView cookie store (CookieManager, which
	 * the caller set up) holds for the URL, and the response's cookies are kept there.
	 */
	public void post(String url, HttpEntity entity, String contentType, NetworkClientCallback callback, boolean useCookies)
	{
		byte[] body = new byte[0];
		try
		{
			if (entity != null) body = EntityUtils.toByteArray(entity);
		}
		catch (IOException e)
		{
			callback.onFailure(e, e.getMessage());
			return;
		}
		Request.Builder request = new Request.Builder().url(url).post(RequestBody.create(body, MediaType.parse(contentType)));
		if (useCookies)
		{
			String cookies = CookieManager.getInstance().getCookie(url);
			if (cookies != null) request.header("Cookie", cookies);
		}
		send(request.build(), callback, useCookies);
	}

	private void send(Request request, NetworkClientCallback callback)
	{
		send(request, callback, false);
	}

	private void send(final Request request, final NetworkClientCallback callback, final boolean useCookies)
	{
		m_client.newCall(request).enqueue(new Callback()
		{
			@Override
			public void onFailure(Call call, IOException e)
			{
				callback.onFailure(e, e.getMessage());
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException
			{
				if (useCookies)
				{
					for (String cookie : response.headers("Set-Cookie"))
						CookieManager.getInstance().setCookie(request.url().toString(), cookie);
				}
				String content = response.body().string();
				if (response.isSuccessful()) callback.onSuccess(content);
				else callback.onFailure(new IOException("HTTP " + response.code()), content);
			}
		});
	}
}
