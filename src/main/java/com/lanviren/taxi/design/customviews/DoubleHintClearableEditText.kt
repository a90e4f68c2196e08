/*
 * Draws a second hint, right-aligned in a theme palette color, along the bottom edge of a
 * clearable edit text after its normal drawing, and moves it left past the clear icon while that
 * icon shows.
 */
package com.lanviren.taxi.design.customviews

import com.lanviren.taxi.design.R
import theme.Theme
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet

class DoubleHintClearableEditText(context: Context, attrs: AttributeSet) : ClearableEditText(context, attrs) {

    var secondHintText: String? = null
        set(value) {
            field = value
            invalidate()
        }

    private val hintSpacing: Float = resources.getDimension(R.dimen.default_padding_small)
    private val secondHintColor = Theme.resolver.resolve(getContext()).palette[5]

    private val fontMetrics = Paint.FontMetrics()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // This is the view's own text paint, so its color and alignment are restored after
        // drawing; otherwise the main text would use them on the next frame.
        val oldTextColor = paint.color
        val oldTextAlign = paint.textAlign

        paint.color = secondHintColor
        paint.textAlign = Paint.Align.RIGHT

        val drawable: Drawable? = compoundDrawables[2]

        val hasClearButton = isClearIconVisible
        val clearButtonWidth = if (hasClearButton) drawable!!.intrinsicWidth + hintSpacing else 0F

        paint.getFontMetrics(fontMetrics)
        // Example: height 120, paddingBottom 16 and font bottom 6 give baseline y = 98. Width 600,
        // paddingRight 24, a 48 px clear icon (compound drawable index 2, the right one) and 8 px
        // spacing give x = 520, where the right-aligned text ends.
        val y = canvas.height - paddingBottom - fontMetrics.bottom
        val x = canvas.width - paddingRight - clearButtonWidth

        canvas.drawText(secondHintText ?: "", x, y, paint)

        paint.color = oldTextColor
        paint.textAlign = oldTextAlign
    }
}
