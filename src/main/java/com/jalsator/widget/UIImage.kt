/*
 * Gives an AppCompatImageView the same sizing from code, aspect-ratio measurement and
 * shown-and-attached tracking as UIContainer, without its focus, key and dark-mode handling. The
 * constructor reads the aspect-ratio attribute, generates an id for views built without attributes
 * and calls the open init() hook outside edit mode. Attach, detach and visibility events update a
 * single flag through setShownAndAttached(), which calls onShownAndAttachedChanged() only when the
 * flag changes.
 */
package com.jalsator.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.ViewCompat
import com.cybero.apps.network.R
import com.jalsator.data.Size

open class UIImage @JvmOverloads constructor(
    p_context: Context,
    p_attrs: AttributeSet? = null,
    p_defStyle: Int = 0
) :
    AppCompatImageView(p_context, p_attrs, p_defStyle) {

    var aspectRatio: Float = 0f
        // Renamed on the JVM so that setAspectRatio below, which Kotlin callers call, can exist.
        @JvmName("assignAspectRatio")
        set(p_value) {
            if (p_value != field) {
                field = p_value
                requestLayout()
            }
        }

    /**
     * Kotlin callers reach the setter through the property, and this function simply assigns to
     * it, so the same no-change check and requestLayout apply.
     */
    fun setAspectRatio(p_value: Float) {
        aspectRatio = p_value
    }

    val hasParent: Boolean
        get() = getParent() != null

    val isShownAndAttached: Boolean
        get() {
            return _isShownAndAttached
        }

    protected var _isAttachedToWindow = false

    private var _isShownAndAttached = false
    private val measuredSize = Size()

    init {

        // If the attribute is missing, aspectRatio is assigned 0f, which equals the initial value,
        // so the setter requests no layout.
        setStyles(p_context, p_attrs, 0)

        if (!isInEditMode) {

            if (p_attrs == null && p_defStyle == 0) {
                setId(ViewCompat.generateViewId())
            }

            // This runs inside the constructor, before any subclass initializer, so an override
            // must not rely on fields the subclass declares.
            init()
        }
    }

    fun setHeight(p_value: Int) {
        // This compares with the laid-out height, and reassigning layoutParams is what requests
        // the new layout.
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
     * This always reassigns the params, so a layout is requested even when the size is unchanged.
     */
    fun setSize(p_width: Int, p_height: Int) {
        val params = layoutParams
        params.width = p_width
        params.height = p_height
        layoutParams = params
    }

    fun remove(): UIImage {

        if (parent != null) {
            (parent as ViewGroup).removeView(this)
        }

        return this
    }

    protected open fun init() {

    }

    protected open fun onShownAndAttachedChanged(p_value: Boolean) {}

    protected open fun setShownAndAttached() {

        val isShownAndAttached = _isAttachedToWindow && isShown

        // Only a change calls the hook, and unlike UIContainer there is no dark-mode recheck here.
        if (isShownAndAttached != _isShownAndAttached) {
            this._isShownAndAttached = isShownAndAttached
            this.onShownAndAttachedChanged(isShownAndAttached)
        }
    }

    private fun setStyles(p_context: Context, p_attrs: AttributeSet?, p_defStyle: Int) {

        val array = p_context.obtainStyledAttributes(p_attrs, R.styleable.UIImageAttrs, p_defStyle, 0)

        this.aspectRatio = array.getFloat(R.styleable.UIImageAttrs_aspectRatio, 0f)

        array.recycle()
    }

    override fun onAttachedToWindow() {

        super.onAttachedToWindow()
        this._isAttachedToWindow = true

        setShownAndAttached()
    }

    override fun onDetachedFromWindow() {

        super.onDetachedFromWindow()
        this._isAttachedToWindow = false

        setShownAndAttached()
    }

    override fun onMeasure(p_width: Int, p_height: Int) {

        // Both MeasureSpecs are stored in the reused measuredSize, which AspectRatioMeasure may
        // rewrite before AppCompatImageView measures with whatever it then holds.
        measuredSize.width = p_width
        measuredSize.height = p_height

        AspectRatioMeasure.updateMeasureSpec(
            measuredSize, aspectRatio, layoutParams,
            paddingLeft + paddingRight,
            paddingTop + paddingBottom
        )

        super.onMeasure(measuredSize.width, measuredSize.height)
    }

    /**
     * This also runs when an ancestor's visibility changes, which keeps the flag in step with
     * isShown.
     */
    override fun onVisibilityChanged(p_changedView: View, p_visibility: Int) {

        super.onVisibilityChanged(p_changedView, p_visibility)

        setShownAndAttached()
    }
}
