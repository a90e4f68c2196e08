/*
 * A bottom-bar view that shows one message line over a background tinted by setSuccess,
 * green-for-success or error color as chosen by the caller. animateIn slides the bar up from one
 * view height below to its resting place after the given delay. animateOut slides it back down by
 * the same distance with no delay. The text child is looked up lazily by id on first use.
 */
package com.lanviren.taxi.design.customviews.bottombar.layout

import bottombar.BaseBottomBarLayout
import android.content.Context
import android.util.AttributeSet
import android.view.animation.DecelerateInterpolator
import androidx.appcompat.widget.AppCompatTextView
import com.lanviren.taxi.design.R

class MessageBottomBarLayout(
    context: Context,
    attrs: AttributeSet?
) : BaseBottomBarLayout(context, attrs) {

    private val textView: AppCompatTextView by lazy { findViewById(R.id.bottom_bar_text) }

    override fun animateIn(delay: Int, duration: Int) {
        // The start offset is the current height, so the view must already be laid out; at height
        // 0 the slide has no visible travel.
        translationY = height.toFloat()

        animate()
            .translationY(0f)
            .setInterpolator(DecelerateInterpolator())
            .setDuration(duration.toLong())
            .setStartDelay(delay.toLong())
            .start()
    }

    override fun animateOut(duration: Int) {
        translationY = 0f

        animate()
            .translationY(height.toFloat())
            .setInterpolator(DecelerateInterpolator())
            .setDuration(duration.toLong())
            .start()
    }

    fun setSuccess(success: Boolean) {
        setBackgroundColor(context.getColor(if (success) R.color.success else R.color.error))
    }

    fun setText(text: String?) {
        textView.text = text
    }
}
