/*
 * Presents companion-app storage as a java.util.Map: each Map operation packs its arguments into a
 * Bundle, sends it with a numeric code through CompanionAppCommunicator, then spins until
 * StorageMsgHandler sees the reply or a timeout. The handler runs on its own HandlerThread and
 * writes replies into shared fields (storageSize, result, and the element cache) before setting
 * the ready flag that releases the caller. Calls must not overlap, because one ready flag and one
 * result field serve every request. keySet, values and entrySet read only the local cache, never
 * the companion app.
 */
package com.adobe.adobepass.accessenabler.storage;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.util.Log;

import com.adobe.adobepass.accessenabler.aftv.CompanionAppCommunicator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Map whose data is kept by the companion app. Each operation is sent as a message
 * through CompanionAppCommunicator and blocks until the reply has been handled.
 */
public class AFTVAuthStorage implements Map {

	static final String LOG_TAG = "AFTVAuthStorage";
	/**
	 * Set to true by the handler thread when a reply or the timeout arrives, and reset to false by
	 * the waiting caller, so each wait starts unreleased.
	 */
	AtomicBoolean ready = new AtomicBoolean(false);
	private int storageSize = 0;
	/**
	 * Local cache filled by replies to get, put and remove; the Map methods read their return
	 * values from it after the reply has been stored.
	 */
	private HashMap<String, Serializable> element;
	private StorageMsgHandler hnd;
	private Messenger response;
	/**
	 * Holds the boolean from the latest reply to isEmpty, containsKey or containsValue.
	 */
	private Boolean result = new Boolean(false);
	private CompanionAppCommunicator link;
	/**
	 * Milliseconds before message 0 releases a waiting call even if no reply came.
	 */
	private int operationtimeout = 1000;

	public AFTVAuthStorage(Context ctx) {

		// Replies and the timeout message are handled on a thread of their own, so a call that
		// waits for them never blocks their delivery, whichever thread it is made on.
		HandlerThread replyThread = new HandlerThread(LOG_TAG);
		// The thread must be started before getLooper returns its looper.
		replyThread.start();
		ready.set(false);
		element = new HashMap<String, Serializable>();
		hnd = new StorageMsgHandler(replyThread.getLooper());
		// Wraps hnd, so replies sent to this Messenger are handled by StorageMsgHandler.
		response = new Messenger(hnd);
		link = CompanionAppCommunicator.getInstance(ctx, null);
	}


	@Override
	public int size() {
		Bundle data = new Bundle();
		link.sendMessage(5, data, response);
		waitForHandlerAndReady(hnd, 5);

		return this.storageSize;
	}

	@Override
	public boolean isEmpty() {
		Bundle data = new Bundle();
		link.sendMessage(19, data, response);
		waitForHandlerAndReady(hnd, 5);

		return this.result;
	}

	@Override
	public boolean containsKey(Object key) {
		Bundle data = new Bundle();
		data.putString("key", (String) key);
		link.sendMessage(18, data, response);
		waitForHandlerAndReady(hnd, 18);

		return this.result;
	}


	@Override
	public boolean containsValue(Object v) {
		Bundle data = new Bundle();
		data.putSerializable("value", (Serializable) v);
		link.sendMessage(7, data, response);
		waitForHandlerAndReady(hnd, 7);

		return this.result;
	}


	@Override
	public Object get(Object key) {
		Bundle data = new Bundle();
		data.putSerializable("key", (Serializable) key);
		link.sendMessage(6, data, response);
		waitForHandlerAndReady(hnd, 6);
		// Reads the cache entry that the code 6 reply just stored; after a timeout this is
		// whatever the cache already held for the key.
		return element.get(key);
	}


	@Override
	public Object put(Object key, Object value) {
		Bundle data = new Bundle();
		data.putString("key", (String) key);
		data.putSerializable("value", (Serializable) value);
		link.sendMessage(8, data, response);
		waitForHandlerAndReady(hnd, 8);
		// Returns the value the code 8 reply put into the cache for this key.
		return this.element.get(key);
	}


	@Override
	public Object remove(Object key) {
		Bundle bnd = new Bundle();
		bnd.putString("key", (String) key);

		link.sendMessage(9, bnd, response);
		waitForHandlerAndReady(hnd, 9);

		// The code 9 reply stores the removed key and value in the cache, so removing it here
		// yields that value and leaves the cache without the key.
		return this.element.remove(key);
	}

	@Override
	public void putAll(Map t) {
		Bundle bnd = new Bundle();
		// Copied into a HashMap because Bundle.putSerializable needs a Serializable and HashMap is
		// one.
		bnd.putSerializable("allEntries", new HashMap<String, Serializable>(t));

		link.sendMessage(10, bnd, response);
		waitForHandlerAndReady(hnd, 10);
	}

	@Override
	public void clear() {
		Log.d(LOG_TAG, "Clear storage");
		Bundle bnd = new Bundle();
		link.sendMessage(11, bnd, response);
		waitForHandlerAndReady(hnd, 11);
	}


	@Override
	public Set keySet() {
		// Only keys cached from earlier get, put or remove replies are shown.
		return this.element.keySet();
	}

	@Override
	public Collection values() {

		Log.d(LOG_TAG, "TODO : implement Collection values()");
		return element.values();
	}

	@Override
	public Set<Entry<String, Serializable>> entrySet() {
		Log.d(LOG_TAG, "TODO: implement entrySet()");
		return this.element.entrySet();
	}

	private void updateGet(String key, Serializable value) {
		element.put(key, value);
		ready.set(true);
	}

	private void updatePut(String key, Serializable value) {
		element.put(key, value);
		ready.set(true);
	}


	private void updatePutAll(ArrayList list) {

		ready.set(true);
	}

	private void updatePutAllValues(Serializable list) {

		Log.d(LOG_TAG, "TODO : updated all values");
		ready.set(true);
	}


	/**
	 * Posts timeout message 0, spins until ready, then cancels any pending timeout so it cannot
	 * release a later call early, and clears ready for the next request.
	 */
	private void waitForHandlerAndReady(Handler hnd, int msg) {
		hnd.sendEmptyMessageDelayed(0, operationtimeout);
		while (ready.get() == false) {
		}
		hnd.removeMessages(0);
		ready.set(false);
	}


	private class StorageMsgHandler extends Handler {
		private Bundle data;

		StorageMsgHandler(Looper looper) {
			super(looper);
		}

		@Override
		public void handleMessage(Message msg) {
			data = msg.getData();
			Log.d(LOG_TAG, "Storage OttSsoService reply msgID : [" + msg.what + " : " + data + "]");

			switch (msg.what) {

				case 19:
					AFTVAuthStorage.this.result = data.getBoolean("result");
					AFTVAuthStorage.this.ready.set(true);
					break;
				case 18:
					data.getString("key");
					AFTVAuthStorage.this.result = data.getBoolean("result");
					AFTVAuthStorage.this.ready.set(true);
					break;
				case 7:
					data.getSerializable("value");
					AFTVAuthStorage.this.result = data.getBoolean("result");
					AFTVAuthStorage.this.ready.set(true);
					break;

				case 6:
					// The reply carries the key and value; storing them lets get read the result
					// from the cache.
					String key = data.getString("key");
					Serializable vs = data.getSerializable("value");
					updateGet(key, vs);
					break;

				case 5:
					AFTVAuthStorage.this.storageSize = data.getInt("storageSize");
					AFTVAuthStorage.this.ready.set(true);
					break;

				case 8:
					key = data.getString("key");
					vs = data.getSerializable("value");
					updatePut(key, vs);
					break;

				// The removed pair goes into the cache so remove can take it back out as its
				// return value.
				case 9:
					key = data.getString("key");
					vs = data.getSerializable("value");
					updatePut(key, vs);
					break;

				case 10:
					AFTVAuthStorage.this.ready.set(true);
					break;

				case 11:
					AFTVAuthStorage.this.ready.set(true);
					break;

				case 12:
					ArrayList<String> s12 = data.getStringArrayList("allKeys");
					updatePutAll(s12);
					break;

				case 13:
					Serializable s13 = data.getSerializable("allValues");
					updatePutAllValues(s13);
					break;

				case 14:
					break;

				// Delayed timeout posted by waitForHandlerAndReady; releasing the caller here
				// keeps it from spinning forever.
				case 0:
					AFTVAuthStorage.this.ready.set(true);
					break;

				case 1:
					break;

				default:
					super.handleMessage(msg);
			}
		}
	}

}
