/*
 * Draws a band of one color that sweeps across its width without end, as an indeterminate progress
 * bar. The color comes from XML, and the gradient is rebuilt on every size change. A repeating
 * linear animator and a fade animator report updates through listeners that are added on attach
 * and removed on detach. Visibility changes start or cancel the sweep animator.
 */
package com.lanviren.taxi.design.customviews

import com.lanviren.taxi.design.R
import styleable.Styleables
import animation.FadeAnimator
import views.UpdateListener
import androidx.core.graphics.ColorUtils
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

class InfinityProgress : View {

    private var gradient: LinearGradient? = null
    private val animator = ValueAnimator.ofFloat(0f, 1f)
    private val matrix = Matrix()
    private val paint = Paint()
    private val drawingRect = Rect()
    private val fadeAnimator: FadeAnimator
    private var visibility: Int
    private val color: Int

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        fadeAnimator = FadeAnimator().apply {
            isReversed = true
            setFloatValues(0f, 1f)
        }

        visibility = getVisibility()

        // Index 0 of the styleable gives the band color, and black is used when it is unset.
        val a = context.obtainStyledAttributes(attrs, Styleables.INFINITY_PROGRESS, 0, 0)
        color = a.getColor(0, Color.BLACK)
        a.recycle()
        animator.duration = resources.getInteger(R.integer.progress_animation_duration).toLong()

        animator.repeatCount = ValueAnimator.INFINITE
        animator.repeatMode = ValueAnimator.RESTART
        animator.interpolator = LinearInterpolator()

        fadeAnimator.duration = resources.getInteger(R.integer.fade_animation_duration).toLong()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Detach removes all update listeners, so these do not pile up over repeated attach and
        // detach cycles.
        animator.addUpdateListener(UpdateListener(this, 0))
        fadeAnimator.addUpdateListener(UpdateListener(this, 1))
        // Recomputed from the current visibility on every attach, which replaces the true value
        // set in the constructor.
        fadeAnimator.isReversed = getVisibility() != View.VISIBLE
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        animator.cancel()
        animator.removeAllUpdateListeners()
        fadeAnimator.removeAllUpdateListeners()
    }

    override fun onDraw(canvas: Canvas) {
        val rect = drawingRect
        getDrawingRect(rect)
        canvas.drawRect(rect, paint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // Example: for width 400 the color fades in from transparent over the first 100 px. At the
        // 0.25 stop it drops straight to transparent and stays clear to 400. REPEAT tiles that
        // pattern beyond the width.
        val noAlphaColor = ColorUtils.setAlphaComponent(color, 0)
        val colors = intArrayOf(noAlphaColor, color, noAlphaColor, noAlphaColor)
        val stops = floatArrayOf(0f, 0.25f, 0.25f, 1f)
        gradient = LinearGradient(0f, 0f, width.toFloat(), 0f, colors, stops, Shader.TileMode.REPEAT)
        gradient!!.setLocalMatrix(matrix)
        paint.shader = gradient
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        // Ignored while detached, when no update listeners are registered.
        if (!isAttachedToWindow) return

        if (visibility == View.VISIBLE) {
            animator.start()
        } else {
            animator.cancel()
        }
    }

    companion object {
        private val DEFAULT_VALUE = 0
    }
}
