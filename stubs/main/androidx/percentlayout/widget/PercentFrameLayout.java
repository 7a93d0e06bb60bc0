package androidx.percentlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for androidx.percentlayout's PercentFrameLayout (the library is not served): a plain
 * FrameLayout, inflated from layouts and bound by the schedule airing's view binding.
 */
public class PercentFrameLayout extends FrameLayout
{
    public PercentFrameLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
}
