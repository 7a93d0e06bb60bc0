/*
 * Custom View that previews caption styling on a sample line of text. Each setter stores one style
 * value and calls postInvalidate, so it may be called off the UI thread, and the change takes
 * effect on the next onDraw. onDraw sets the layout height to two lines of the font and totals the
 * sample's width character by character. It then draws each character over its own background
 * rectangle, with optional shadow edges, and outlines the strip in gray.
 */
package com.valdano.android.player.closedCaption;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.valdano.android.ConfigLoader;
import com.valdano.android.player.closedCaption.Settings.CaptionBgOpacity;
import com.valdano.android.player.closedCaption.Settings.CaptionColor;
import com.valdano.android.player.closedCaption.Settings.CaptionEdge;
import com.valdano.android.player.closedCaption.Settings.CaptionFgOpacity;
import com.valdano.android.player.closedCaption.Settings.CaptionFont;
import com.valdano.android.player.closedCaption.Settings.CaptionFontSize;

public class Preview extends View {
	private static String logTag = "CVP_CaptionPreview";
    /**
     * previewCopy is static, so every instance shares one sample text, and each constructor may
     * replace it for all of them through loadPreviewCopy.
     */
    private static String previewCopy = " Lorem ipsum dolor sit amet. ";
	private CaptionFont font = CaptionFont.SERIF;
	private int fontSize = 26;
    private int fontColor = CaptionColor.WHITE.getValue();
    private int fontBackgroundColor = CaptionColor.BLACK.getValue();
    /**
     * Both opacities go to Paint.setAlpha, so their values must lie in 0 to 255.
     */
    private int fgOpacity = CaptionFgOpacity.PERCENT_100.getValue();
    private int bgOpacity = CaptionBgOpacity.PERCENT_100.getValue();
    private CaptionEdge edge = CaptionEdge.NONE;
    private CaptionColor edgeColor = CaptionColor.DEFAULT;
    private Paint paint = null;
    
	private static void loadPreviewCopy() {
        if (ConfigLoader.getCcPreviewCopy() != null) {
        	previewCopy = ConfigLoader.getCcPreviewCopy();
        }        
	}
	public Preview(Context context) {
		super(context);
		loadPreviewCopy();
	}

	public Preview(Context context, AttributeSet attrs) {
		super(context, attrs);
		loadPreviewCopy();
	}

	public Preview(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		loadPreviewCopy();
	}
    
    public void setTypefaceName(CaptionFont typefaceName) {
        this.font = typefaceName;
        postInvalidate();
    }
    
    public void setFontSize(CaptionFontSize fontSize) {
        this.fontSize = fontSize.getTextSize();
        postInvalidate();
    }
    
    public void setFontColor(CaptionColor fontColor) {
    	// DEFAULT falls back to white for the text here, and to black behind it in
    	// setFontBackgroundColor.
    	if (fontColor == CaptionColor.DEFAULT) {
    		this.fontColor = CaptionColor.WHITE.getValue();
    	}
    	else {
    		this.fontColor = fontColor.getValue();
    	}
        postInvalidate();
    }
    
    public void setFontBackgroundColor(CaptionColor fontBackgroundColor) {
    	if (fontBackgroundColor == CaptionColor.DEFAULT) {
    		this.fontBackgroundColor = CaptionColor.BLACK.getValue();
    	}
    	else {
    		this.fontBackgroundColor = fontBackgroundColor.getValue();
    	}
        postInvalidate();
    }
    
    public void setFgOpacity(CaptionFgOpacity fgOacity) {
        this.fgOpacity = fgOacity.getValue();
        postInvalidate();
    }
    
    public void setBgOpacity(CaptionBgOpacity bgOpacity) {
        this.bgOpacity = bgOpacity.getValue();
        postInvalidate();
    }
    
    public void setEdge(CaptionEdge edge) {
        this.edge = edge;
        postInvalidate();
    }

    /**
     * Unlike the two text colors, DEFAULT is kept as given, and its own value, darker and lighter
     * values are used for the shadows.
     */
    public void setEdgeColor(CaptionColor edgeColor) {
        this.edgeColor = edgeColor;
        postInvalidate();
    }
    
    /**
     * Takes the sizes from both specs whatever their mode; onDraw later changes the height through
     * the layout params.
     */
    @Override 
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
    }
    
    @Override 
    protected void onDraw (Canvas canvas) {
        // The Paint is created once and reset on each draw, which clears the shadow, stroke style
        // and width left by the previous frame.
        if (paint == null) {
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        }
        Rect rcMain = new Rect();
        Rect rcTextBounds = new Rect();
        Rect rcCharTextBounds = new Rect();
        Paint.FontMetricsInt fmi = new Paint.FontMetricsInt();
        
        //
        // Adjust view
        //
        rcMain.top = 0;
        int totalWidth = 0;

        paint.reset();
        paint.setTypeface(font.getCaptionTypeface(0));
        double kSpacingMultiplier = font.getSpacingX();
    	paint.setTextSize(fontSize);
    	Log.v(logTag, "textSize="+fontSize+"|typeface="+font);
        // calculate the height needed
        float spacing = paint.getFontSpacing(); 
        int lines = 2;
        // Two lines of font spacing set the strip height; for example, spacing 30.5 gives bottom
        // (int)61.0 = 61.
        rcMain.bottom = rcMain.top + (int)(lines * spacing);
        // adjust the height of the view to the two lines
        ViewGroup.LayoutParams pars = getLayoutParams();
        // getLayoutParams must not be null here, so the view has to be inside a parent before it
        // is drawn.
        pars.height = rcMain.height();
        setLayoutParams(pars);

        char space[] = {' '} ;
        paint.getTextBounds(space, 0, 1, rcTextBounds);
        // Shifting left by one doubles the space width; for example, 7 becomes 14.
        totalWidth += (rcTextBounds.width() << 1);  // add leading and trailing space
        // find total width
        for (int i = 0; i < previewCopy.length(); i++) {
            // Every whitespace character is measured as a plain space. Each character adds its
            // glyph width plus the space width times the font's spacing multiplier; for example,
            // 12 + (int)(7 × 0.5) = 15.
            char c = previewCopy.charAt(i);
            if (Character.isWhitespace(c)) {
                paint.getTextBounds(space, 0, 1, rcCharTextBounds);
            }
            else {
                paint.getTextBounds(new char[]{c}, 0, 1, rcCharTextBounds);
            }
            // for width we can use the space metrics since it is constant, though this will add extra space behind each character
        	totalWidth += rcCharTextBounds.width() + (int)(rcTextBounds.width() * kSpacingMultiplier);
        }
        
        // now draw each character individually so we can have a background color behind each one
        int centerX = this.getWidth()/2 - totalWidth/2;
        // Drawing starts half of totalWidth left of the view's middle; for example, width 400 and
        // totalWidth 200 give 100.
        int xLeft = centerX;
        for (int i = 0; i < previewCopy.length(); i++) {
            char c = previewCopy.charAt(i);
            rcMain.left = xLeft;

            char ch[] = new char[1];
            ch[0] = c;
            
            if (Character.isWhitespace(c)) {
                paint.getTextBounds(space, 0, 1, rcCharTextBounds);
            }
            else {
                paint.getTextBounds(ch, 0, 1, rcCharTextBounds);
            }
            
            paint.getFontMetricsInt(fmi);
            
            // draw background
            paint.setColor(fontBackgroundColor);
            // setColor also overwrites alpha with the color's own, so setAlpha must follow it for
            // the opacity to apply; the same holds for the text color below.
            paint.setAlpha(bgOpacity);
            paint.setStyle(Paint.Style.FILL);
            // for width we can use the space metrics since it is constant, though this will add extra space behind each character
            rcMain.right = rcMain.left + rcCharTextBounds.width() + (int)(rcTextBounds.width() * kSpacingMultiplier);
            // The rectangle is as wide as the step added to totalWidth, and its right edge becomes
            // the next left, so the backgrounds tile without gaps.
            canvas.drawRect(rcMain, paint);
            // draw character
            paint.setColor(fontColor);
            paint.setAlpha(fgOpacity);
            paint.getFontMetricsInt(fmi);

            // add the shadow(s)
	        if (edge == CaptionEdge.RAISED) {
        		// RAISED and DEPRESSED first draw with their own offsets in the darker edge color,
        		// then again with the other style's offsets in the lighter color. DROP_SHADOW and
        		// UNIFORM draw once in the plain edge color, and NONE gets no shadow.
        		paint.setShadowLayer(edge.getRadius(), edge.getDx(), edge.getDy(), edgeColor.getDarkerValue());
	        }
	        else if (edge == CaptionEdge.DEPRESSED) {
	    		paint.setShadowLayer(edge.getRadius(), edge.getDx(), edge.getDy(), edgeColor.getDarkerValue());	
	        }
	        else if (edge == CaptionEdge.DROP_SHADOW || edge == CaptionEdge.UNIFORM) {
	    		paint.setShadowLayer(edge.getRadius(), edge.getDx(), edge.getDy(), edgeColor.getValue());	
	        }
	        // draw the character
            canvas.drawText(ch, 0, 1, rcMain.left, rcMain.top+(rcMain.height() - fmi.ascent - fmi.descent)/2, paint);
	        // The drawText baseline centers the font's ascent-to-descent box in the strip. Ascent
	        // is negative, so height 61, ascent -24 and descent 6 give 61 + 24 - 6 = 79, halved to
	        // 39.
	        if (edge == CaptionEdge.RAISED) {
                // add the highlight
	    		paint.setShadowLayer(CaptionEdge.DEPRESSED.getRadius(), CaptionEdge.DEPRESSED.getDx(), CaptionEdge.DEPRESSED.getDy(), edgeColor.getLighterValue());
                canvas.drawText(ch, 0, 1, rcMain.left, rcMain.top+(rcMain.height() - fmi.ascent - fmi.descent)/2, paint);
	    	}
	    	else if (edge == CaptionEdge.DEPRESSED ) {
                // add the highlight
	    		paint.setShadowLayer(CaptionEdge.RAISED.getRadius(), CaptionEdge.RAISED.getDx(), CaptionEdge.RAISED.getDy(), edgeColor.getLighterValue());
                canvas.drawText(ch, 0, 1, rcMain.left, rcMain.top+(rcMain.height() - fmi.ascent - fmi.descent)/2, paint);
	    	}
            // Cleared so the next character's background rectangle is drawn without a shadow.
            paint.clearShadowLayer();
            xLeft = rcMain.right;
        }
        
        // now draw a gray rectangle around the background color to help user see the background
             rcMain.left = centerX;
             // rcMain.right still holds the last character's right edge and left is reset to
             // centerX, so the outline frames the drawn strip, with its bottom one pixel inside
             // the layout height.
             paint.setStyle(Paint.Style.STROKE);
             paint.setStrokeWidth(3);
             paint.setColor(0xFF7F7F7F);
             rcMain.bottom = pars.height-1;
             canvas.drawRect(rcMain, paint);
    }
    
}
