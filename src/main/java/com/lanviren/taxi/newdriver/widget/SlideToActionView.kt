package com.lanviren.taxi.newdriver.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/** The slide-to-act control. It is being worked (pressed) from a touch down until the finger lifts. */
class SlideToActionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    fun setColor(color: Int) = setBackgroundColor(color)

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> isPressed = true
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> isPressed = false
        }
        return true
    }
}
