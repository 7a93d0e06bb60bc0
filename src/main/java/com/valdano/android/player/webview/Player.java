/*
 * Wraps a WebView that hosts a web player page and drives it by loading javascript: URLs into it.
 * The constructor installs the page clients, a script bridge, the web settings and two screen wake
 * locks. initPlayer loads the page and takes the locks, initMedia calls the page's startPlay
 * function, stop and resume call stopPlay and resumePlay and drop or retake the locks, and finish
 * ends the object's life. When a page finishes loading with a title other than "CVP" (ignoring
 * case), every registered listener receives a CONTENT_ENTRY_LOAD_ERROR.
 */
package com.valdano.android.player.webview;

import android.app.Activity;
import android.content.Context;
import android.os.PowerManager;
import android.os.PowerManager.WakeLock;
import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valdano.android.PlayerError;
import com.valdano.android.PlayerError.ErrorType;
import com.valdano.android.player.CvpPlayerCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

/**
* 
* WebView CVP flash player
* 
*
*/
public class Player{
	public static final String TAG = "CVP_CvpFlashPlayer";
	public static final String PAGE_TO_ANDROID_INTERFACE_NAME = "Android";
	public static final String PAGE_TITLE =  "CVP";
	private WebView webView;
    /**
     * The list is synchronized, and add and remove also lock on it, so the index lookup and the
     * removal in removePlayerListener happen as one step.
     */
    protected List<CvpPlayerCallback> playerCallbackListners = Collections.synchronizedList(new ArrayList<CvpPlayerCallback>());
	/**
	 * Each wake lock is acquired only when it is not held, and released only when held, so
	 * repeated initPlayer or resume calls leave each lock acquired once.
	 */
	private WakeLock wakeLock = null;
	private WakeLock dimWakeLock = null;
	
	public Player(Activity activity, WebView webView){
		this.webView = webView;
		final Player owner = this;
		this.webView.setWebChromeClient(new WebChromeClient(){
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
	            // Only a fully loaded page (progress 100) has its title checked.
	            if (newProgress == 100) {
	            	String title = view.getTitle();
					// The list is null after finish, which skips the check for pages that finish
					// loading later.
					if(owner.playerCallbackListners!=null){		
						// A null title raises no error; only a non-null title that differs from
						// PAGE_TITLE does.
						if(title!=null && title.equalsIgnoreCase(PAGE_TITLE)==false){
							//---------js not load correctly, callback to interface---------
							final List<CvpPlayerCallback> listners = owner.playerCallbackListners;
							int len = listners.size();
							//--------send event-------
							final String legacyEventType = "";
							for(int i=0;i<len;i++){
								final PlayerError playerError = new PlayerError(ErrorType.CONTENT_ENTRY_LOAD_ERROR, PlayerError.PLAYER_ERROR_CATEGORY_VIEW_PLAYER, "player.onError");
								final CvpPlayerCallback listener = listners.get(i);
								listener.onCvpError(null,playerError, legacyEventType, playerError.toString());
							}
						}
					}
	            }

	        }
		});
		this.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description,String failingUrl) {
            	Log.v(TAG, "error code:" + errorCode);
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
             
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
            	// Returning true after loading the URL here keeps every navigation inside this
            	// same WebView.
            	view.loadUrl(url);
            	return true;
            }

        });
		// The page's scripts reach the bridge as the global object named Android.
		this.webView.addJavascriptInterface(new JavascriptBridge(), PAGE_TO_ANDROID_INTERFACE_NAME);
		
		final WebSettings webSettings = this.webView.getSettings();
		webSettings.setBuiltInZoomControls(true);
		webSettings.setJavaScriptEnabled(true);
		// disable cache
		webSettings.setAppCacheEnabled(false);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        PowerManager pm = (PowerManager) activity.getSystemService(Context.POWER_SERVICE);
		// The bright lock also turns the screen on when acquired and keeps it lit briefly after
		// release.
		wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE,"CvpPlayer");
		dimWakeLock =pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK,"CvpPlayer");
	}
	
	public void addPlayerListener(CvpPlayerCallback callback){
		synchronized(playerCallbackListners){
			playerCallbackListners.add(callback);
		}
	}
	
	public void removePlayerListener(CvpPlayerCallback callback){
		synchronized(playerCallbackListners){
			int index = playerCallbackListners.indexOf(callback);
			if(index>=0){
				playerCallbackListners.remove(index);
			}
		}
	}
	
	public void initPlayer(String str)
	{
		webView.loadUrl(str);
		Log.v(TAG, "############initPlayer="+Thread.currentThread().getName()+"|url="+str);
		if(!wakeLock.isHeld()){
			wakeLock.acquire();
		}
		if(!dimWakeLock.isHeld()){
			dimWakeLock.acquire();
		}
		Log.v(TAG, "-------initPlayer|mWakeLock.acquire()--------");
	}
	
	public void initMedia(final String videoId, final String accessToken, final String accessTokenType) {
		Log.v(TAG, "initMedia|videoId="+videoId+"|accessToken=***|accessTokenType="+accessTokenType);
		final String jsFunctionName = "startPlay";
		Log.v(TAG, "javascript:"+jsFunctionName+"("+videoId+" ,*** ,"+accessTokenType+");");
		// JSONObject.quote turns each argument into a quoted, escaped script string literal, so a
		// videoId of ab"c becomes "ab\"c" and cannot break the call; the log line above masks the
		// token.
		webView.loadUrl("javascript:"+jsFunctionName+"("+JSONObject.quote(videoId)+","+JSONObject.quote(accessToken)+","+JSONObject.quote(accessTokenType)+");");
	}
	
	public void stop()
	{
		if(webView!=null){
			// The wake locks are released even when the view is already null.
			webView.loadUrl("javascript:stopPlay();");
		}
		if(wakeLock.isHeld()){
			wakeLock.release();
		}
		if(dimWakeLock.isHeld()){
			dimWakeLock.release();
		}
		Log.v(TAG, "-------stop|mWakeLock.release()--------");
	}
	
	public void resume()
	{
		if(webView!=null){
			webView.loadUrl("javascript:resumePlay();");
		}
		if(!wakeLock.isHeld()){
			wakeLock.acquire();
		}
		if(!dimWakeLock.isHeld()){
			dimWakeLock.acquire();
		}
		Log.v(TAG, "-------resume|mWakeLock.acquire()--------");
	}
	
	public double getPlayHead()
	{
		return 0;
	}
	
	public double getDuration()
	{
		return 0;
	}
	
	public void setAdSection(String str)
	{
		webView.loadUrl("javascript:player.setAdSection("+JSONObject.quote(str)+");");
	}
	
	public void finish(){
		// stop runs first, while webView is still set, so stopPlay reaches the page before the
		// reference is dropped.
		stop();
		webView = null;
		playerCallbackListners.clear();
		// The chrome client's null check reads this field, so page loads after finish raise no
		// callbacks.
		playerCallbackListners = null;
	}
	
    /**
    * This class encapsulates page to android interface
    */
    private final class JavascriptBridge{
    	public JavascriptBridge(){
    		
    	}
 
    }
    
}
