package com.jalsator.text.filters;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Input filter that drops emoji (and other symbol characters outside the basic plane or of the
 * "other symbol" category) from entered text.
 */
public class EmojiExcludeFilter implements InputFilter
{
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend)
    {
        StringBuilder kept = null;

        for (int i = start; i < end; ) {
            int codePoint = Character.codePointAt(source, i);
            int length = Character.charCount(codePoint);
            boolean emoji = Character.getType(codePoint) == Character.OTHER_SYMBOL
                || Character.isSupplementaryCodePoint(codePoint)
                || codePoint == 0xFE0F
                || codePoint == 0x200D;

            if (emoji) {
                if (kept == null) kept = new StringBuilder(source.subSequence(start, i));
            }
            else if (kept != null) {
                kept.append(source, i, i + length);
            }

            i += length;
        }

        // null keeps the source unchanged
        return kept;
    }
}
