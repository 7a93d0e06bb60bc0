package com.jalsator.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AnimationUtils

/**
 * Keeps an ordered list of views and shows one of them, the current one, at a time.
 *
 * Views can be used two ways. add(view) appends a page that stays in the list: to, next and prev
 * move between pages. add(view, true) pushes the view: it is appended and shown at once, and
 * prev() pops it off the list again, so length() counts the views still stacked. Changes between
 * views play a Transition: next and a push use the default push transition, prev the default pop
 * transition (both without animation until set).
 *
 * Other children added with addView (for example an overlay) are not part of the list.
 */
class UIViewStack @JvmOverloads constructor(
    p_context: Context,
    p_attrs: AttributeSet? = null,
    p_defStyle: Int = 0
) :
    UIContainer(p_context, p_attrs, p_defStyle)
{
    private val views = ArrayList<View>()
    private val pushedViews = HashSet<View>()

    /**
     * -1 while nothing is shown.
     */
    private var currentIndex = -1
    private var pushTransition = Transition()
    private var popTransition = Transition()

    fun defaultPushTransition(p_value: Transition): UIViewStack
    {
        pushTransition = p_value

        return this
    }

    fun defaultPopTransition(p_value: Transition): UIViewStack
    {
        popTransition = p_value

        return this
    }

    /**
     * Appends a page without showing it.
     */
    fun add(p_view: View): UIViewStack
    {
        return add(p_view, false)
    }

    /**
     * With p_push true, the view is appended and shown with the push transition, and the next
     * prev() removes it from the list again. With false it is only appended as a page.
     */
    fun add(p_view: View, p_push: Boolean): UIViewStack
    {
        views.add(p_view)

        if (p_push)
        {
            pushedViews.add(p_view)

            to(views.size - 1, pushTransition)
        }

        return this
    }

    /**
     * The view shown, or null when nothing is.
     */
    fun current(): View?
    {
        return views.getOrNull(currentIndex)
    }

    fun index(): Int
    {
        return currentIndex
    }

    fun length(): Int
    {
        return views.size
    }

    /**
     * Shows the view after the current one with the push transition. Does nothing on the last
     * view.
     */
    fun next(): UIViewStack
    {
        return to(currentIndex + 1, pushTransition)
    }

    /**
     * Shows the view before the current one with the pop transition, and removes the view left
     * if it was pushed. Does nothing on the first view.
     */
    fun prev(): UIViewStack
    {
        val leftIndex = currentIndex

        if (leftIndex > 0)
        {
            val left = views[leftIndex]

            to(leftIndex - 1, popTransition)

            if (pushedViews.remove(left))
                views.removeAt(leftIndex)
        }

        return this
    }

    /**
     * Shows the view at p_index. The old view plays the exit animation while it is removed, the
     * new one the enter animation. An index outside the list does nothing.
     */
    fun to(p_index: Int, p_transition: Transition): UIViewStack
    {
        if (p_index < 0 || p_index >= views.size) return this

        val previous = current()
        val next = views[p_index]

        currentIndex = p_index

        if (next !== previous)
        {
            // UIContainer.addView first detaches the view from any other parent.
            addView(next)

            if (p_transition.enterAnimation != 0)
                next.startAnimation(AnimationUtils.loadAnimation(context, p_transition.enterAnimation))

            if (previous != null)
            {
                if (p_transition.exitAnimation != 0)
                    previous.startAnimation(AnimationUtils.loadAnimation(context, p_transition.exitAnimation))

                // A removed child with a running animation is drawn until the animation ends.
                removeView(previous)
            }
        }

        return this
    }

    /**
     * Puts the current view back on top of this container, without a transition.
     */
    fun refresh(): UIViewStack
    {
        current()?.let { addView(it) }

        return this
    }

    /**
     * Removes every view of the list from this container and empties the list. Other children
     * stay.
     */
    fun clear(): UIViewStack
    {
        for (view in views)
            removeView(view)

        views.clear()
        pushedViews.clear()
        currentIndex = -1

        return this
    }
}
