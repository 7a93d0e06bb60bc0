/*
 * Uploads a bump to the bump service as a multipart form POST and turns the service's XML reply
 * into the saved bump's URL. send cleans the bump's messages and builds form parts from its
 * author, title, categories, XML-encoded data and poster bytes. It then enqueues the request on
 * the OkHttpClient given to the constructor, handing the caller's handler and a new
 * ResponseDecoder to OkHTTPCallback for the asynchronous reply. The target url is a public field
 * read at each send, so a change to it affects the next call.
 */
package com.cybero.bumps.services;

import android.sax.EndTextElementListener;
import android.sax.RootElement;
import android.sax.StartElementListener;
import android.util.Xml;

import com.cybero.bumps.data.Bump;
import com.cybero.bumps.data.encoders.BumpDataXMLEncoder;
import com.cybero.bumps.data.utils.BumpDataUtil;
import com.jalsator.data.AsyncDataHandler;
import com.jalsator.net.IStringDecoder;
import com.jalsator.net.okhttp.OkHTTPCallback;
import com.jalsator.utils.StringUtil;
import com.jalsator.utils.URIEncodingUtil;
import com.squareup.okhttp.Headers;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.util.HashMap;

import org.xml.sax.Attributes;

public class SaveBumpService {

	/**
	 * Defaults the bump url to the production environments
	 */

	public String url = "http://bumps.example/bump";

	/**
	 * The client to send requests from
	 */

	OkHttpClient m_client;

	/**
	 * Contructs a new SaveBumpService
	 * @param p_client the client to send requests from
	 * @param p_URL the URL of the Bump service
	 */

	public SaveBumpService( OkHttpClient p_client, String p_URL )
	{
		m_client = p_client;
		// Replaces the default service url; the one-argument constructor keeps the default.
		url = p_URL;
	}

	/**
	 * Contructs a new SaveBumpService
	 * @param p_client the client to send requests from
	 */

	public SaveBumpService( OkHttpClient p_client )
	{
		// url keeps its default value here.
		m_client = p_client;
	}

	/**
	 * Sends the data corresponding to the bump passed
	 * @param p_bump the bump to data send over
	 * @param p_handler the handler to send callback events to
	 */

	public void send( Bump p_bump, AsyncDataHandler p_handler )
	{
		try
		{

			// Runs before the XML encoding below, so the encoded bump_data reflects whatever this
			// changes in the message list.
			BumpDataUtil.cleanMessages( p_bump.messages );

			// Text parts are created with a null media type. bump_data is the bump's XML passed
			// through encodeURIComponent twice. Categories are joined with commas into one field.
			// The thumbnail part carries the poster bytes as application/octet-stream under the
			// file name img.jpg.
			RequestBody params =
					new MultipartBuilder()
							.type( MultipartBuilder.FORM )
							.addPart(
									Headers.of("Content-Disposition", "form-data; name=\"author_name\""),
									RequestBody.create( null, p_bump.author )
							)
							.addPart(
									Headers.of( "Content-Disposition", "form-data; name=\"app\"" ),
									RequestBody.create( null, "bumpbuilder_mobile_app" )
							)
							.addPart(
									Headers.of( "Content-Disposition", "form-data; name=\"Filename\"" ),
									RequestBody.create( null, "img.jpg" )
							)
							.addPart(
									Headers.of( "Content-Disposition", "form-data; name=\"bump_data\"" ),
									RequestBody.create(
											null,
											URIEncodingUtil.encodeURIComponent(
													URIEncodingUtil.encodeURIComponent(
															new BumpDataXMLEncoder()
																	.encode( p_bump )
													)
											)
									)
							)
							.addPart(
									Headers.of( "Content-Disposition", "form-data; name=\"title\"" ),
									RequestBody.create( null, p_bump.title )
							)
							.addPart(
									Headers.of( "Content-Disposition", "form-data; name=\"bump_category_id\"" ),
									RequestBody.create( null, StringUtil.join( p_bump.categories, "," ) )
							)
							.addPart(
									Headers.of( "Content-Disposition", "form-data; name=\"thumbnail\"; filename=\"img.jpg\"" ),
									RequestBody.create(
											MediaType.parse( "application/octet-stream" ),
											p_bump.poster
									)
							)
							.build();

			Request request = new Request.Builder()
					.url( url )
					.post( params )
					.build();

			// enqueue is asynchronous, so send returns before any response arrives and the reply
			// reaches the handler through OkHTTPCallback.
			m_client.newCall( request ).enqueue(
					new OkHTTPCallback(
							p_handler,
							new ResponseDecoder()
					)
			);

		}
		catch ( Exception error )
		{
			// Any exception while building the body or request is reported straight to the
			// handler, and no request is sent.
			p_handler.dispatchErrorAndFinished( error );
		}
	}

	/**
	 * Handles decoding the XML response into the URL of the saved bump
	 */

	private class ResponseDecoder implements IStringDecoder
	{

		/**
		 * Set true at the start of each decode and cleared by the root start listener, so one
		 * decoder instance can be reused across replies.
		 */
		protected boolean m_success;

		@Override
		public Object decode( String p_input )
		{
			m_success = true;
			// Final so the anonymous text listener can write the URL into it.
			final HashMap<String,String> vals = new HashMap<String,String>();

			try
			{
				RootElement root = new RootElement( "result" );

				root.setStartElementListener(
						new StartElementListener()
						{
							@Override
							public void start(Attributes attributes )
							{
								// Any result element whose value attribute is not exactly
								// "success" marks the reply as failed.
								if ( !attributes.getValue( "", "value" ).equals( "success" ) )
								{
									m_success = false;
								}
							}
						}
				);

				// Only the text of a bump_url child directly under result is kept, trimmed of
				// surrounding whitespace.
				root.getChild( "bump_url" ).setEndTextElementListener(
						new EndTextElementListener()
						{
							@Override
							public void end( String body )
							{
								vals.put( "url", body.trim() );
							}
						}
				);

				Xml.parse( p_input, root.getContentHandler() );

				// The listeners only record state, so the failure check has to wait until parsing
				// has finished.
				if ( !m_success )
				{
					throw new Exception( "failed" );
				}

			}

			catch ( Exception error )
			{
				// Parse errors and the failed result both leave as a RuntimeException that keeps
				// only the original message.
				throw new RuntimeException( error.getMessage() );
			}

			// Returns null when the reply succeeded but had no bump_url element.
			return vals.get( "url" );
		}
	}
}
