/*
 * Moves player analytic events off the caller's thread and reports them to a listener, using
 * attribute definitions from AnalyticsConfigLoader. Setting a non-null listener starts one
 * background thread that takes events from a blocking queue in order and hands them to
 * dispatchEvent. putEvent feeds the queue, thinning progress ticks by the configured interval, and
 * destroy stops the thread with a sentinel event. dispatchEvent maps each numeric type to an event
 * name, fills a data map from config defaults, video metadata and the event's values, and calls
 * the listener only when that map is non-empty.
 */
package com.valdano.android.analytics;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class AnalyticEventPoster{
	
	private volatile Thread postingThread;
	
	/**
	 * Static, so it is shared by every poster. It holds whatever setAnalyticName last copied from
	 * AnalyticsConfigLoader and is passed as the first listener argument.
	 */
	private static String analyticName;
	
	private AnalyticEventListener eventListener;
	private Map<String, String> videoData;
	
	/**
	 * Progress ticks counted since the last forwarded progress event or the last video_play. Both
	 * the caller and the posting thread touch it, always under this object's lock.
	 */
	private int curProgress=0;
	
	private BlockingQueue<AnalyticEvent> eventQueue = new LinkedBlockingQueue<AnalyticEvent>();
	
	public static void setAnalyticName(){
		AnalyticEventPoster.analyticName = AnalyticsConfigLoader.getTrackingAnalytic();
	}
	
	public void setEventListener(AnalyticEventListener listener){
		// Only the first non-null listener starts the thread; later calls just swap the listener
		// that the running thread reads.
		if(listener != null && postingThread == null){
			postingThread = new Thread(postingRunnable);
			postingThread.setName("AnalyticPostingThread");
			postingThread.start();
		}
		this.eventListener = listener;
	}
	
	public void destroy(){
		Log.v("CVP_Analytics", "entering  destroy"+"|Thread=" + Thread.currentThread().getName());
		if(postingThread != null){
			Log.v("CVP_Analytics", "entering  destroy");
			// The -1 sentinel sits behind any pending events, so those are dispatched before the
			// thread exits. The loop then polls every 100 ms until the thread clears
			// postingThread, so destroy blocks and would never return if run on the posting thread
			// itself.
			eventQueue.add(new AnalyticEvent(-1, null));
			while(postingThread != null){
				Log.d("CVP_Analytics","wait for AnalyticPostingThread to exit");
				try{
					Thread.sleep(100);
				}catch (InterruptedException e) {
				}
			}
			Log.v("CVP_Analytics", "leaving destroy|Analytic posting thread stopped");
		}
	}
	
	public void putVideoData(Map<String, String> videoData){
		this.videoData = videoData;
	}
	
	public synchronized void putEvent(int type, Map<String, Object> valueMap){
		// Events are ignored while no posting thread exists, which is before a listener is set or
		// after destroy.
		if(postingThread != null){
			// 9: video progress
			if(type == 9){
				curProgress++;
				if (AnalyticsConfigLoader.getProgressIntevalFormat()!=AnalyticsConstants.ANALYTIC_EVENT_VIDEO_PROGRESS_INTEVAL_FORMAT.SEC
						|| curProgress<AnalyticsConfigLoader.getProgressInteval())
				{
					return;
				}
				curProgress=0;
			}
			eventQueue.add(new AnalyticEvent(type, valueMap));	
		}
	}

	private Runnable postingRunnable = new Runnable() {
		public void run() {
			try {
				while(true){
					AnalyticEvent event = eventQueue.take();
					// A -1 type ends the loop, and an interrupt ends it too. In both cases
					// postingThread is then cleared, which lets destroy return.
					if(event == null || event.getType() == -1){
						break;
					}
					dispatchEvent(event.getType(), event.getValueMap());
				}
			} catch (InterruptedException e) {
			}
			Log.v("CVP_Analytics", "exiting thread");
			postingThread = null;
		}
	};
    
    public void dispatchEvent(int type, Map<String, Object> valueMap){
    	if(eventListener != null){
    		String eventName = null;
    		// Types not listed leave eventName null and are ignored.
    		switch (type) {
	    		case 10:
	    			eventName="ad_play";
	    			break;
	    		case 11:
	    			eventName="ad_stop";
	    			break;
	    		case 4:
	    			// Runs on the posting thread, so the reset takes the same lock putEvent holds;
	    			// a new play restarts the progress count.
	    			synchronized (this) {
	    				curProgress=0;
	    			}
	    			Log.v("CVP_Analytics", "resetting curProgress = 0");
	    			eventName="video_play";
	    			break;
	    		case 5:
	    			eventName="video_pause";
	    			break;
	    		case 6:
	    			eventName="video_resume";
	    			break;
	    		case 16:
	    			eventName="video_interrupt";
	    			break;
	    		case 7:
	    			eventName="video_stop";
	    			break;
	    		case 9:
	    			eventName="video_progress";
	    			break;
	    		case 8:
	    			eventName="video_complete";
	    			break;
			}

			if(eventName!=null){
	    		try{
		    		Map<String, String> eventDataMap = new HashMap<String, String>();
		    		Map<String, Map<String, Map<String, String>>> analyticEventAttributeMap =
							AnalyticsConfigLoader.getAnalyticBrandMap();
					if(analyticEventAttributeMap != null){
						Map<String, String> temp;
						Map<String, String> temp1;
						String value;
						String defaultValue;
						String name;

                        if(null != analyticEventAttributeMap.get(eventName)) {
                            Set<String> keyItr = analyticEventAttributeMap.get(eventName).keySet();
                            if (null != keyItr) {

                                // Each definition adds one entry keyed by its value attribute,
                                // starting from its configured default.
                                for (String key : keyItr) {
                                    if ((temp = analyticEventAttributeMap.get(eventName).get(key)) != null) {
                                        value = temp.get("value");
                                        defaultValue = temp.get("default");

                                        name = temp.get("name");

                                        // VIDEO_META names take their value from the map given to
                                        // putVideoData when that value is non-blank; otherwise the
                                        // configured default stays.
                                        if (name.startsWith("VIDEO_META.") && videoData != null) {
                                            String videoMetaKey = name.substring(name.indexOf(11) + 1).substring(11);
                                            temp1 = videoData;
                                            String videoMetaValue = temp1.get(videoMetaKey);

                                            if (null != videoMetaValue && videoMetaValue.trim().length() > 0) {
                                                defaultValue = videoMetaValue;
                                            }
                                        } else if (name.equalsIgnoreCase("ad.type")) {
                                            // Ad fields come from the event's valueMap. For
                                            // duration, blockId and impressionId, an absent key
                                            // yields an empty string.
                                            defaultValue = (String) valueMap.get("adType");
                                        } else if (name.equalsIgnoreCase("ad.duration")) {
                                            defaultValue = valueMap.containsKey("duration") ? valueMap.get("duration").toString() : "";
                                        } else if (name.equalsIgnoreCase("ad.blockId")) {
                                            defaultValue = valueMap.containsKey("adBlockId") ? valueMap.get("adBlockId").toString() : "";
                                        } else if (name.equalsIgnoreCase("ad.impressionId")) {
                                            defaultValue = valueMap.containsKey("adImpressionId") ? valueMap.get("adImpressionId").toString() : "";
                                        }

                                        eventDataMap.put(value, defaultValue);
                                    }
                                }
                            }
                        }
					}
					// An event with no configured attributes is never reported.
					if(eventDataMap.size() > 0){
						eventListener.onAnalyticEvent(analyticName, eventName, eventDataMap);
					}
				}
				catch (Exception e) {
					// Any failure while building or reporting drops only this event after a log
					// line; the posting thread keeps running.
					Log.e("CVP_Analytics", "error calling onAnalyticEvent on eventListener");
				}
			}
    	}
    }
    
    private static class AnalyticEvent{
    	
    	private int type;
		private Map<String, Object> valueMap;
    	
    	public AnalyticEvent(int type, Map<String, Object> valueMap){
    		this.type = type;
    		this.valueMap = valueMap;
    	}
    	
    	public int getType(){
    		return type;
    	}
    	
    	public Map<String, Object> getValueMap() {
			return valueMap;
		}
    }
}
