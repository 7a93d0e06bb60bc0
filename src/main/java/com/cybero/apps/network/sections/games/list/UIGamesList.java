/*
 * A ListView for a games list that changes its rows as the user scrolls, by fading and collapsing
 * the top item and expanding the next one in its place. dispatchDraw watches the integer y of the
 * first child and calls updateItems only when that value changes. updateItems turns the top
 * child's offset into a scroll fraction. The top item gets 1 minus that fraction, and the next
 * non-header item gets the fraction, or full size when the top is a header. Every later item is
 * opaque and collapsed.
 */
package com.cybero.apps.network.sections.games.list;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

public class UIGamesList extends ListView
{
    private static final String TAG = UIGamesList.class.getName();

    /**
     * Last integer y of child 0 seen by dispatchDraw. It starts at -1, so the first draw with a
     * child at any other offset runs updateItems.
     */
    protected int m_scrollY = -1;

    public UIGamesList(Context context)
    {
        super(context);
    }
    public UIGamesList(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }
    public UIGamesList(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    // Fades/collapses the top item as it scrolls away and expands the next one in its place
    public void updateItems()
    {
        View item;
        IUIGameListItem itemUI;
        boolean firstItemIsHeader = false;

        int index = 0;

        // Child 0 exists here because dispatchDraw only calls this when getChildCount() > 0.
        item = getChildAt(0);
        float top = item.getY();
        // This is the share of the top item's height scrolled above the list, floored at 0. For
        // example, y = -30 and height 120 give 0.25, so the top item fades and expands to 0.75.
        float scroll = Math.max(-top / item.getHeight(), 0);

        firstItemIsHeader = (item instanceof UIGameListHeader);

        if(item instanceof IUIGameListItem)
        {
            itemUI = (IUIGameListItem)item;
            itemUI.fade(1 - scroll);
            itemUI.expand(1 - scroll);
        }

        index++;

        // Child 1 is cast without a type check, so each child here must implement IUIGameListItem.
        // A null past the end passes the cast and is caught below.
        itemUI = (IUIGameListItem)getChildAt(index);

        // A header below the top item stays opaque, and the item after it becomes the one that
        // expands.
        if(itemUI instanceof UIGameListHeader)
        {
            itemUI.fade(1);

            index++;

            itemUI = (IUIGameListItem)getChildAt(index);
        }

        if(itemUI == null)
        {
            return;
        }

        // When the top child is a header, the item below is shown fully expanded whatever the
        // scroll.
        if(firstItemIsHeader)
        {
            itemUI.fade(1);
            itemUI.expand(1);
        }
        else
        {
            itemUI.fade(1);
            itemUI.expand(scroll);
        }

        for( int i = index+1; i < getChildCount(); i++ )
        {
            item = getChildAt(i);

            if(item instanceof IUIGameListItem)
            {
                itemUI = (IUIGameListItem)item;
                itemUI.fade(1);
                itemUI.expand(0);
            }
        }

    }

    @Override
    protected void dispatchDraw(Canvas canvas)
    {
        super.dispatchDraw(canvas);

        // This skips updateItems on redraws where the first child has not moved by a whole pixel.
        if(getChildCount() > 0 && m_scrollY != (int) getChildAt(0).getY())
        {
            m_scrollY = (int) getChildAt(0).getY();
            updateItems();
        }
    }
}
