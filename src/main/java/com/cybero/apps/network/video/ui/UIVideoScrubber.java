/*
 * SeekBar that draws small dark gray triangles along its bottom edge at the positions given to
 * setMarkers. Marker positions share the seek bar's value range and are drawn after the normal bar
 * on each onDraw.
 */
package com.cybero.apps.network.video.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

import java.util.ArrayList;

public class UIVideoScrubber extends SeekBar {
    
    /*** DATA ***/
    
    private Paint m_markerPaint;
    private Drawable m_uiThumb;
    
    private ArrayList<Integer> m_markers = new ArrayList<Integer>();
    
    public UIVideoScrubber(Context context) {
        super(context);
        
        initUI();
    }

    public UIVideoScrubber(Context context, AttributeSet attrs) {
        super(context, attrs);
        
        initUI();
    }

    public UIVideoScrubber(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        
        initUI();
    }
    
    /*** METHODS ***/
    
    public void setMarkers(ArrayList<Integer> p_value) {
        // The list is kept by reference, not copied, and invalidate schedules onDraw to show the
        // new markers.
        m_markers = p_value;
        invalidate();
    }
    
    @Override
    public void setThumb(Drawable p_value) {
        super.setThumb(p_value);
        m_uiThumb = p_value;
    }
    
    /*** PROTECTED METHODS ***/
    
    protected void initUI() {
        m_markerPaint = new Paint();
        m_markerPaint.setColor(Color.DKGRAY);
    }
    
    /*** OVERRIDES ***/
    
    @Override
    protected synchronized void onDraw(Canvas p_canvas) {
        super.onDraw(p_canvas);
        
        int w = getWidth();
        int ts = getHeight() / 6;
        int y = getHeight();
        int max = getMax();
        Paint p = m_markerPaint;
        
        for (int marker : m_markers) {
            Path path = new Path();
            // The position is scaled into the width with integer math before becoming a float:
            // width 600, max 1200 and marker 300 give x = 150.
            float x = marker * w / max;
            
            // The triangle's base spans ts either side of x on the bottom edge, with its apex 0.75
            // ts above it; a height of 48 gives ts = 8 and an apex 6 pixels up.
            path.moveTo(x - ts, y);
            path.lineTo(x, y - (ts * .75f));
            path.lineTo(x + ts, y);
            
            p_canvas.drawPath(path, p);
        }
    }
}
