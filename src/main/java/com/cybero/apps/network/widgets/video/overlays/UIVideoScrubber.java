/*
 * A seek bar that paints highlighted marker segments along its track and then paints the thumb
 * itself on top. setMarkers stores the ranges and requests a redraw; onDraw maps each range onto
 * the track using getMax()/1000 as the scale and draws it as a line in the accent colour, as thick
 * as the video_marker_size dimension. setThumb keeps its own reference to the thumb so drawThumb
 * can paint it after the markers.
 */
package com.cybero.apps.network.widgets.video.overlays;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.cybero.apps.network.R;
import com.jalsator.data.Range;
import com.jalsator.utils.ResourceUtil;

import java.util.ArrayList;

public class UIVideoScrubber extends AppCompatSeekBar {

    /**
     * Same drawable passed to the superclass; held here so drawThumb can paint it last.
     */
    private Drawable m_thumb;

    private ArrayList<Range<Integer>> m_markers;

    /**
     * Used as the paint's stroke width, so it sets the thickness of each marker line.
     */
    private float m_markerSize;
    private Paint m_markerPaint;

    public UIVideoScrubber(Context context) {
        super(context);
        this.init();
    }

    public UIVideoScrubber(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init();
    }

    public UIVideoScrubber(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.init();
    }

    /**
     * Redraws and re-measures so the change in enabled state shows at once.
     */
    @Override
    public void setEnabled(boolean enabled) {

        super.setEnabled(enabled);

        invalidate();
        requestLayout();

    }

    /**
     * Stores the list reference as given, without a copy, and schedules onDraw to repaint the
     * markers.
     */
    public void setMarkers(ArrayList<Range<Integer>> value) {

        m_markers = value;

        invalidate();

    }

    @Override
    public void setThumb(Drawable thumb) {

        m_thumb = thumb;

        super.setThumb(thumb);

    }

    /**
     * Shifts the canvas by the left padding minus the thumb offset and the top padding, then
     * restores it so later drawing is not shifted.
     */
    protected void drawThumb(Canvas canvas) {

        if (m_thumb != null){

            int save = canvas.save();

            final int paddingLeft = getPaddingLeft();
            final int paddingTop = getPaddingTop();

            final int xOffset = paddingLeft - getThumbOffset();

            canvas.translate(xOffset, paddingTop);

            m_thumb.draw(canvas);

            canvas.restoreToCount(save);
        }

    }

    protected void init() {
        m_markers = new ArrayList<>();

        m_markerSize = ResourceUtil.getDimenAsFloat(R.dimen.video_marker_size, getContext());

        m_markerPaint = new Paint();
        m_markerPaint.setColor(getResources().getColor(R.color.accent_color));
        m_markerPaint.setStrokeWidth(m_markerSize);

    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        // With a max of zero the scale below would be zero, so markers are skipped and only the
        // thumb is drawn.
        if (getMax() > 0) {

            Drawable thumb = getThumb();

            final float thumbWidth = thumb.getIntrinsicWidth();

            // One thumb width is left clear at each end; every marker position is offset by
            // thumbWidth from the left edge.
            final float trackWidth = getWidth() - (2 * thumbWidth);

            final float centerY = getHeight() / 2;

            // Marker bounds are compared against getMax()/1000f, kept as a float. For
            // example, getMax() of 120000 gives 120, and a marker whose lower bound
            // is 30 starts at 30/120, a quarter of trackWidth, past thumbWidth.
            final float max = getMax() / 1000f;

            Paint paint = m_markerPaint;

            for (Range<Integer> marker : m_markers) {

                float startX = (marker.getLower() / max) * trackWidth + thumbWidth;
                float endX = (marker.getUpper() / max) * trackWidth + thumbWidth;

                // For a reversed range, where the lower bound maps right of the upper, the start
                // is pulled left by half a thumb width.
                if (startX > endX) {
                    startX  = startX - (thumbWidth / 2);
                }

                canvas.drawLine(startX, centerY, endX, centerY, paint);
            }

        }

        // Drawn after the markers so the thumb sits above them.
        drawThumb(canvas);

    }

}
