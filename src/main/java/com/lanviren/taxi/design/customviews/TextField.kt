/*
 * Inflates one of three text layouts (normal, large or currency, picked by an XML attribute) into
 * this frame and forwards settings to it. Properties and setters do not touch child views. Instead
 * they add actions to two queues, one typed to a View and one to an EditText, and the inflation
 * callback is handed this frame and a self action. Getters read through the EditText queue's view
 * and return null or 0 while it has none.
 */
package com.lanviren.taxi.design.customviews

import com.lanviren.taxi.design.R
import actions.TextAction
import actions.ValueAction
import inflater.ViewInflater
import callbacks.InflateCallback
import styleable.Styleables
import views.BoolAction
import views.FilterAction
import views.IntAction
import views.SelfAction
import views.StringAction
import views.TextFieldStyle
import queue.ActionQueue
import android.content.Context
import android.graphics.Rect
import android.text.InputFilter
import android.text.method.TransformationMethod
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout

class TextField(context: Context, attrs: AttributeSet) :
    FrameLayout(context, attrs) {

    private val textActions = ActionQueue<View>(6)
    private val editTextActions = ActionQueue<EditText>(6)

    var hint: String? = null
        set(value) {
            field = value
            // Large fields put the hint on the EditText queue, and normal and currency fields send
            // it to the other queue. The setter branches on textStyle, so init must assign
            // textStyle before the first hint assignment.
            if (textStyle == TextFieldStyle.LARGE) {
                editTextActions.add(StringAction(value, 1))
            } else {
                textActions.add(StringAction(value, 2))
            }
        }

    var secondHint: String? = null
        set(value) {
            field = value
            // Only currency fields use the second hint. For other styles the value is stored and
            // nothing is queued.
            if (textStyle == TextFieldStyle.CURRENCY) {
                editTextActions.add(StringAction(value, 6))
            }
        }

    val selectionEnd: Int
        get() = editTextActions.view?.selectionEnd ?: 0

    var text: String?
        get() = editTextActions.view?.text?.toString()
        set(value) {
            editTextActions.add(TextAction(this, value, 6))
        }

    var errorText: String? = null
        set(value) {
            field = value
            textActions.add(StringAction(value, 0))
        }

    var assistiveText: String? = null
        set(value) {
            field = value
            textActions.add(StringAction(value, 7))
        }

    private val keyedValues = LinkedHashMap<Any, Any?>()

    var filters: Array<InputFilter>?
        get() = editTextActions.view?.filters
        set(value) {
            editTextActions.add(FilterAction(value, 1))
        }

    private val textStyle: TextFieldStyle

    init {
        val attributes = context.obtainStyledAttributes(attrs, Styleables.TEXT_FIELD, 0, 0)
        // Example: an attribute value of 2 selects LARGE and 3 selects CURRENCY. A value of 0, 1
        // or anything else falls back to NORMAL.
        textStyle = when (attributes.getInteger(8, 0)) {
            2 -> TextFieldStyle.LARGE
            3 -> TextFieldStyle.CURRENCY
            else -> TextFieldStyle.NORMAL
        }

        textActions.add(
            StringAction(
                attributes.getString(7),
                4
            )
        )
        // -1 marks the attribute as absent. Only values above 0 are queued, so 0 is skipped as
        // well.
        val hintTextColor = attributes.getInt(6, -1)
        if (hintTextColor > 0) {
            editTextActions.add(IntAction(hintTextColor, 2))
        }

        attributes.getString(5)?.let {
            editTextActions.add(StringAction(it, 3))
        }

        // Unlike the other ints, a max length of 0 passes this check and is queued. Only the -1
        // default is skipped.
        val maxLength = attributes.getInt(4, -1)
        if (maxLength >= 0) {
            editTextActions.add(FilterAction(arrayOf(InputFilter.LengthFilter(maxLength)), 0))
        }

        val singleLine = attributes.getBoolean(3, false)
        // Queued even when false, unlike the optional attributes above.
        editTextActions.add(BoolAction(singleLine, 2))

        val inputType = attributes.getInt(2, -1)
        if (inputType > 0) {
            editTextActions.add(IntAction(inputType, 3))
        }

        hint = attributes.getString(1)

        isEnabled = attributes.getBoolean(0, true)

        val onInflated = SelfAction(this, 0)

        val layout = when (textStyle) {
            TextFieldStyle.NORMAL -> R.layout.v_text_view
            TextFieldStyle.LARGE -> R.layout.v_text_view_large
            TextFieldStyle.CURRENCY -> R.layout.v_text_view_currency
        }

        ViewInflater(context).inflate(
            layout,
            this,
            InflateCallback(26, this, onInflated)
        )

        // Recycled last, after every attribute has been read for the queues and the layout choice.
        attributes.recycle()
    }

    override fun requestFocus(direction: Int, previouslyFocusedRect: Rect?): Boolean {
        editTextActions.add(
            SelfAction(
                this,
                1
            )
        )

        // The focus action is queued first, and the frame's own focus request then runs and its
        // result is returned unchanged.
        return super.requestFocus(direction, previouslyFocusedRect)
    }

    fun setCursorToPos(pos: Int) {
        editTextActions.add(IntAction(pos, 0))
    }

    fun setDigits(digitsString: String) {
        editTextActions.add(StringAction(digitsString, 5))
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        // The enabled state goes to both queues, so both child targets follow the frame's state.
        textActions.add(BoolAction(enabled, 3))
        editTextActions.add(BoolAction(enabled, 0))
    }

    fun setInputType(inputType: Int) {
        editTextActions.add(IntAction(inputType, 1))
    }

    override fun setOnFocusChangeListener(l: View.OnFocusChangeListener?) {
        // super is not called, so the listener is never set on this frame. It is queued for the
        // EditText instead.
        editTextActions.add(ValueAction(l, 10))
    }

    override fun setOnTouchListener(l: View.OnTouchListener) {
        // Likewise queued for the EditText, without calling super.
        editTextActions.add(ValueAction(l, 8))
    }

    fun setSingleLine(value: Boolean) {
        editTextActions.add(BoolAction(value, 1))
    }

    fun setTransformationMethod(method: TransformationMethod?) {
        editTextActions.add(ValueAction(method, 9))
    }

    companion object {
        private val DEFAULT_VALUE = 0
    }
}
