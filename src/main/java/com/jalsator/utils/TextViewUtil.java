package com.jalsator.utils;

import android.text.Spannable;
import android.text.TextPaint;
import android.text.style.URLSpan;

/**
 * TextView text helpers.
 */
public final class TextViewUtil
{
    private TextViewUtil()
    {
    }

    /**
     * Replaces each link span with one that draws without an underline; the links still work.
     * Returns the same spannable.
     */
    public static Spannable removeURLUnderlines(Spannable spannable)
    {
        for (URLSpan span : spannable.getSpans(0, spannable.length(), URLSpan.class)) {
            int start = spannable.getSpanStart(span);
            int end = spannable.getSpanEnd(span);
            int flags = spannable.getSpanFlags(span);

            spannable.removeSpan(span);
            spannable.setSpan(new URLSpanNoUnderline(span.getURL()), start, end, flags);
        }

        return spannable;
    }

    private static class URLSpanNoUnderline extends URLSpan
    {
        URLSpanNoUnderline(String url)
        {
            super(url);
        }

        @Override
        public void updateDrawState(TextPaint paint)
        {
            super.updateDrawState(paint);
            paint.setUnderlineText(false);
        }
    }
}
