/*
 * Extends FrameLayout with helpers shared by these widgets: sizing from code, re-parenting on
 * addView, an aspect ratio applied during measurement, directional focus that can defer to
 * FocusUtil, last-focused-child tracking, and key events offered to ancestor containers first.
 * Construction reads the dark-mode flag and styled attributes, then calls the open init() hook
 * outside edit mode. Window attach, detach and visibility events feed setShownAndAttached(), which
 * keeps one shown-and-attached flag. When that flag changes, it notifies subclasses through
 * onShownAndAttachedChanged() and rechecks dark mode, calling invalidateStyles() if dark mode has
 * flipped.
 */
package com.jalsator.widget

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import com.cybero.apps.network.R
import com.jalsator.data.Size
import com.jalsator.interfaces.IDestroyable
import com.jalsator.utils.ConfigurationUtil
import com.jalsator.utils.FocusUtil

open class UIContainer @JvmOverloads constructor(
    p_context: Context,
    p_attrs: AttributeSet? = null,
    p_defStyle: Int = 0
) :
    FrameLayout(p_context, p_attrs, p_defStyle), IDestroyable {

    /**
     * Setting a different value requests a new layout so that onMeasure applies it; 0f is the
     * value when the attribute is absent.
     */
    var aspectRatio: Float = 0f
        set(p_value) {
            if (p_value != field) {
                field = p_value
                requestLayout()
            }
        }
    /**
     * When true, requestChildFocus(view) also records the view as last focused. When no child
     * holds focus, requestChildFocus(child, focused) hands focus back to lastFocusedView through
     * requestRetainedFocus().
     */
    var isLastFocusRetained: Boolean = false
    /**
     * Each of these flags makes focusSearch in its direction try FocusUtil first, and all four are
     * false unless the XML sets them.
     */
    var useParentFocusDown: Boolean = false
    var useParentFocusLeft: Boolean = false
    var useParentFocusRight: Boolean = false
    var useParentFocusUp: Boolean = false

    val hasParent: Boolean
        get() = getParent() != null

    /**
     * Only setShownAndAttached() sets this value: it is true while the view is attached to a
     * window and isShown holds, that is, this view and all its ancestors are visible.
     */
    val isShownAndAttached: Boolean
        get() {
            return _isShownAndAttached
        }

    protected lateinit var inflater: LayoutInflater
    protected var isDarkMode = false
    protected var lastFocusedView: View? = null
    protected var _isAttachedToWindow = false

    private var _isShownAndAttached = false
    private val measuredSize = Size()

    init {

        inflater = p_context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        isDarkMode = ConfigurationUtil.isDarkMode(this.context)

        // Styles are read before init() so that overrides already see the aspect ratio and focus
        // flags from XML.
        setStyles(p_context, p_attrs, p_defStyle)

        // init() runs inside this constructor, before any subclass property initializer or init
        // block has run, so an override must not rely on fields the subclass declares; the layout
        // editor's edit mode skips it.
        if (!isInEditMode) {

            // Views built in code without attributes or a default style get a generated id, while
            // views created with attributes keep whatever id they have.
            if (p_attrs == null && p_defStyle == 0) {
                setId(ViewCompat.generateViewId())
            }

            init()
        }
    }

    fun setHeight(p_value: Int) {
        // This compares with the current laid-out height rather than the layout params;
        // reassigning layoutParams is what requests the new layout.
        if (p_value != height) {
            val params = layoutParams
            params.height = p_value
            layoutParams = params
        }
    }

    fun setWidth(p_value: Int) {
        if (p_value != width) {
            val params = layoutParams
            params.width = p_value
            layoutParams = params
        }
    }

    /**
     * Unlike setHeight and setWidth, this always reassigns the params, so a layout is requested
     * even when the size is unchanged.
     */
    fun setSize(p_width: Int, p_height: Int) {
        val params = layoutParams
        params.width = p_width
        params.height = p_height
        layoutParams = params
    }

    /**
     * Each addView overload first detaches the view from its current parent, so moving a view in
     * here does not hit ViewGroup's already-has-a-parent exception.
     */
    override fun addView(p_view: View) {
        removeViewFromParent(p_view)
        super.addView(p_view)
    }

    override fun addView(p_view: View, p_index: Int) {
        removeViewFromParent(p_view)
        super.addView(p_view, p_index)
    }

    override fun addView(p_view: View, p_width: Int, p_height: Int) {
        removeViewFromParent(p_view)
        super.addView(p_view, p_width, p_height)
    }

    override fun addView(p_view: View, p_params: ViewGroup.LayoutParams) {
        removeViewFromParent(p_view)
        super.addView(p_view, p_params)
    }

    override fun addView(p_view: View, p_index: Int, p_params: ViewGroup.LayoutParams) {
        removeViewFromParent(p_view)
        super.addView(p_view, p_index, p_params)
    }

    override fun destroy() {

    }

    /**
     * The view is reordered only when its parent is a ViewGroup; otherwise nothing happens.
     */
    override fun bringToFront() {

        val parent = this.parent

        if (parent is ViewGroup)
            super.bringToFront()
    }

    fun move(p_x: Float, p_y: Float): UIContainer {

        this.x = p_x
        this.y = p_y

        return this
    }

    /**
     * Returns this for chaining, and a view with no parent is returned unchanged.
     */
    fun remove(): UIContainer {

        if (parent != null) {
            (parent as ViewGroup).removeView(this)
        }

        return this
    }

    /**
     * A view whose parent is another ViewGroup, or that has no parent, is ignored rather than
     * passed on to FrameLayout.
     */
    override fun removeView(p_view: View) {

        if (p_view.parent == this) {
            super.removeView(p_view)
        }
    }

    /**
     * Because this is called from setShownAndAttached() on each change, a theme switch is picked
     * up the next time the view is shown, hidden, attached or detached.
     */
    private fun checkMode() {

        val darkMode = ConfigurationUtil.isDarkMode(this.context)

        if (darkMode != isDarkMode) {

            isDarkMode = darkMode

            invalidateStyles()

        }
    }

    /**
     * For example, FOCUS_LEFT with useParentFocusLeft set asks FocusUtil first and falls back to
     * FrameLayout's search only if FocusUtil returns null. FOCUS_FORWARD and FOCUS_BACKWARD always
     * go straight to the normal search.
     */
    override fun focusSearch(p_focused: View, p_direction: Int): View? {

        var nextFocus: View?

        when (p_direction) {
            FOCUS_DOWN -> {
                nextFocus = if (useParentFocusDown) FocusUtil.focusSearch(p_focused, p_direction) else null
                if (nextFocus == null) nextFocus = super.focusSearch(p_focused, p_direction)
            }
            FOCUS_LEFT -> {
                nextFocus = if (useParentFocusLeft) FocusUtil.focusSearch(p_focused, p_direction) else null
                if (nextFocus == null) nextFocus = super.focusSearch(p_focused, p_direction)
            }
            FOCUS_RIGHT -> {
                nextFocus = if (useParentFocusRight) FocusUtil.focusSearch(p_focused, p_direction) else null
                if (nextFocus == null) nextFocus = super.focusSearch(p_focused, p_direction)
            }
            FOCUS_UP -> {
                nextFocus = if (useParentFocusUp) FocusUtil.focusSearch(p_focused, p_direction) else null
                if (nextFocus == null) nextFocus = super.focusSearch(p_focused, p_direction)
            }
            else -> nextFocus = super.focusSearch(p_focused, p_direction)
        }

        return nextFocus
    }

    protected fun removeViewFromParent(p_view: View) {

        val parent = (p_view.parent as? ViewGroup)

        parent?.removeView(p_view)
    }

    override fun requestChildFocus(p_view: View, p_focused: View) {

        super.requestChildFocus(p_view, p_focused)

        // After super has run, if a child holds focus, p_focused is remembered. With no focused
        // child, a container that never recorded one asks for its default focus, and one that
        // retains focus hands it back to lastFocusedView.
        if (this.focusedChild != null) {
            lastFocusedView = p_focused
        } else if (lastFocusedView == null)
            requestDefaultFocus()
        else if (isLastFocusRetained)
            requestRetainedFocus()
    }

    /**
     * This is an empty hook for subclasses to pick a child when no last-focused view was recorded.
     */
    protected open fun requestDefaultFocus() {}

    protected open fun requestRetainedFocus() {
        lastFocusedView?.requestFocus()
    }

    protected fun requestChildFocus(p_view: View) {

        // Focus moves only when this container already holds it, but with isLastFocusRetained the
        // view is still recorded, so a later retained-focus request lands on it.
        if (this.hasFocus())
            p_view.requestFocus()

        if (isLastFocusRetained)
            lastFocusedView = p_view
    }

    protected fun setContentView(p_resourceID: Int): View {
        // With a root and attachToRoot set to true, inflate adds the layout's views to this
        // container and returns the container itself, not the inflated child.
        return inflater.inflate(p_resourceID, this, true)
    }

    protected open fun init() {

    }

    protected open fun invalidateStyles() {

    }

    /**
     * Descendants' onKeyDown calls this hook; return true to consume the key before the descendant
     * handles it.
     */
    protected open fun onKeyPressed(keyCode: Int, event: KeyEvent?): Boolean {
        return false
    }

    protected open fun onShownAndAttachedChanged(p_value: Boolean) {}

    protected open fun setShownAndAttached() {

        val isShownAndAttached = _isAttachedToWindow && isShown

        // Hooks fire only on a change; for example, hiding an already detached view leaves the
        // flag false and calls nothing.
        if (isShownAndAttached != _isShownAndAttached) {
            this._isShownAndAttached = isShownAndAttached
            this.onShownAndAttachedChanged(isShownAndAttached)

            checkMode()
        }
    }

    /**
     * Missing attributes give 0f or false. The TypedArray must be recycled after reading.
     */
    private fun setStyles(p_context: Context, p_attrs: AttributeSet?, p_defStyle: Int) {

        val array = p_context.obtainStyledAttributes(p_attrs, R.styleable.UIComponentAttrs, p_defStyle, 0)

        this.aspectRatio = array.getFloat(R.styleable.UIComponentAttrs_aspectRatio, 0f)
        this.useParentFocusDown = array.getBoolean(R.styleable.UIComponentAttrs_useParentFocusDown, false)
        this.useParentFocusLeft = array.getBoolean(R.styleable.UIComponentAttrs_useParentFocusLeft, false)
        this.useParentFocusRight = array.getBoolean(R.styleable.UIComponentAttrs_useParentFocusRight, false)
        this.useParentFocusUp = array.getBoolean(R.styleable.UIComponentAttrs_useParentFocusUp, false)

        array.recycle()
    }

    override fun onAttachedToWindow() {

        super.onAttachedToWindow()
        // The attached flag is set before setShownAndAttached() reads it, and detach clears it in
        // the same order.
        this._isAttachedToWindow = true

        setShownAndAttached()
    }

    override fun onDetachedFromWindow() {

        super.onDetachedFromWindow()
        this._isAttachedToWindow = false

        setShownAndAttached()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {

        // give each ancestor container a chance to consume the key first
        var parent: View? = if (this.parent is View) this.parent as View else null

        // The walk climbs until a parent is not a View, which ends it at the top of the hierarchy.
        // Ancestors that are not UIContainer are passed over, and this container's own
        // onKeyPressed is never asked.
        while (parent != null) {

            val consumed = if (parent is UIContainer) parent.onKeyPressed(keyCode, event) else false

            if (consumed) return true

            parent = if (parent.parent is View) parent.parent as View else null
        }

        return super.onKeyDown(keyCode, event)
    }

    override fun onMeasure(p_width: Int, p_height: Int) {

        // p_width and p_height are MeasureSpecs. measuredSize is reused on every pass and is
        // handed to AspectRatioMeasure together with the ratio, the layout params and the total
        // padding on each axis.
        measuredSize.set(p_width, p_height)

        AspectRatioMeasure.updateMeasureSpec(
            measuredSize, aspectRatio, layoutParams,
            paddingLeft + paddingRight,
            paddingTop + paddingBottom
        )

        // FrameLayout then measures with whatever specs measuredSize holds after that call.
        super.onMeasure(measuredSize.width, measuredSize.height)
    }

    /**
     * This runs for changes to this view's visibility and to any ancestor's, so hiding a parent
     * also updates the shown-and-attached flag.
     */
    override fun onVisibilityChanged(p_changedView: View, p_visibility: Int) {

        super.onVisibilityChanged(p_changedView, p_visibility)

        setShownAndAttached()
    }
}
