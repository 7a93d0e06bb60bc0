package com.jalsator.widget

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatEditText

/**
 * EditText that reports when its editor is closed (back key while typing, or the done action)
 * and can refuse input that would not fit its width.
 */
open class UIEditText : AppCompatEditText
{
    private var closeEditorHandler: CloseEditorHandler? = null
    private var keyPreImeListener: OnKeyPreImeListener? = null

    /**
     * Refuses an edit whose resulting text is wider than the space inside the padding. Before
     * the view has a width every edit is accepted.
     */
    private val sizeFilter = InputFilter { p_source, p_start, p_end, p_dest, p_destStart, p_destEnd ->

        val available = width - totalPaddingLeft - totalPaddingRight

        if (available <= 0) return@InputFilter null

        val result = StringBuilder(p_dest).replace(p_destStart, p_destEnd, p_source.subSequence(p_start, p_end).toString())

        if (paint.measureText(result, 0, result.length) <= available) null else ""
    }

    constructor(p_context: Context) : super(p_context)

    constructor(p_context: Context, p_attrs: AttributeSet?) : super(p_context, p_attrs)

    constructor(p_context: Context, p_attrs: AttributeSet?, p_defStyle: Int) : super(p_context, p_attrs, p_defStyle)

    fun setCloseEditorHandler(p_value: CloseEditorHandler?)
    {
        closeEditorHandler = p_value
    }

    /**
     * Hears each key before the input method does; a listener that returns true has handled it.
     */
    fun setOnKeyPreImeListener(p_value: OnKeyPreImeListener?)
    {
        keyPreImeListener = p_value
    }

    fun setAutoCorrectEnabled(p_value: Boolean)
    {
        val flag = InputType.TYPE_TEXT_FLAG_AUTO_CORRECT

        inputType = if (p_value) inputType or flag else inputType and flag.inv()
    }

    /**
     * Other input filters, such as a maximum length, are kept.
     */
    fun setRestrictTextLengthToSize(p_value: Boolean)
    {
        val others = filters.filter { it !== sizeFilter }

        filters = (if (p_value) others + sizeFilter else others).toTypedArray()
    }

    /**
     * The back key reaches this view before the input method hides the keyboard, so the handler
     * learns that editing ended. The key itself is handled as usual.
     */
    override fun onKeyPreIme(p_keyCode: Int, p_event: KeyEvent): Boolean
    {
        if (p_keyCode == KeyEvent.KEYCODE_BACK && p_event.action == KeyEvent.ACTION_UP)
            closeEditorHandler?.onKeyboardClosed(this, text.toString())

        if (keyPreImeListener?.onKeyPreIme(this, p_event) == true) return true

        return super.onKeyPreIme(p_keyCode, p_event)
    }

    override fun onEditorAction(p_actionCode: Int)
    {
        super.onEditorAction(p_actionCode)

        if (p_actionCode == EditorInfo.IME_ACTION_DONE)
            closeEditorHandler?.onKeyboardClosed(this, text.toString())
    }

    fun interface OnKeyPreImeListener
    {
        fun onKeyPreIme(p_view: UIEditText, p_event: KeyEvent): Boolean
    }

    interface CloseEditorHandler
    {
        fun onKeyboardClosed(p_view: UIEditText, p_text: String)
    }
}
