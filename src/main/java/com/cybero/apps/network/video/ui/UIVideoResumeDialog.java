/*
 * Translucent dialog offering to restart a video or resume it from the time stored in the Video
 * passed to setData. Either button hides the dialog and reports the chosen start time through
 * VideoStartHandler. Hiding rather than dismissing leaves the instance ready to be shown again
 * with new data.
 */
package com.cybero.apps.network.video.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.cybero.apps.network.R;
import com.cybero.videos.data.Video;

public class UIVideoResumeDialog extends Dialog {
    
    /*** EVENTS ***/
    
    public static interface VideoStartHandler {
        public void onVideoStartRequested(int p_value);
    }
    
    /*** DATA ***/
    
    protected Video m_data;
    protected VideoStartHandler m_startHandler;
    
    /*** VIEWS ***/
    
    protected View m_uiRestartBtn;
    protected View m_uiResumeBtn;
    
    public UIVideoResumeDialog(Context p_context) {
        super(p_context, android.R.style.Theme_Translucent_NoTitleBar);
    }
    
    /*** METHODS ***/
    
    public void setData(Video p_value) {
        m_data = p_value;
    }
    
    public void setStartHandler(VideoStartHandler p_value) {
        m_startHandler = p_value;
    }
    
    protected void setTimeAndClose(int p_value) {
        // Hides first; the handler is called only when data was set, so it must be set before the
        // dialog is shown with data.
        hide();
        
        if (m_data != null) {
            m_startHandler.onVideoStartRequested(p_value);
        }
    }
    
    /*** OVERRIDES ***/
    
    @Override
    public void onCreate(Bundle p_saveState) {
        super.onCreate(p_saveState);
        
        setContentView(R.layout.video_player_resume);

        m_uiRestartBtn = findViewById(R.id.restartBtn);
        m_uiRestartBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTimeAndClose(0);
            }
        });
        
        m_uiResumeBtn = findViewById(R.id.resumeBtn);
        m_uiResumeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resume passes the stored last viewed time, falling back to 0, the same as
                // Restart, when no data is set.
                setTimeAndClose(m_data != null ? m_data.lastViewedTime : 0);
            }
        });
    }

}
