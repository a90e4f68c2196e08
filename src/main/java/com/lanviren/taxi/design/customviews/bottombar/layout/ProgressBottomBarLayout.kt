/*
 * A bottom-bar view that pairs a text with an InfinityProgress indicator and fades both together.
 * animateIn raises each child from alpha 0 to 1 after the given delay, and animateOut lowers each
 * from 1 to 0 at once. Both children are found lazily by id, so the inflated layout must contain
 * bottom_bar_text and bottom_bar_progress before the first animation or setText call.
 */
package com.lanviren.taxi.design.customviews.bottombar.layout

import bottombar.BaseBottomBarLayout
import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.lanviren.taxi.design.R
import com.lanviren.taxi.design.customviews.InfinityProgress

class ProgressBottomBarLayout(
    context: Context,
    attrs: AttributeSet?
) : BaseBottomBarLayout(context, attrs) {

    private val textView: TextView by lazy { findViewById(R.id.bottom_bar_text) }
    private val progressView: InfinityProgress by lazy { findViewById(R.id.bottom_bar_progress) }

    override fun animateIn(delay: Int, duration: Int) {
        textView.alpha = 0f

        textView
            .animate()
            .alpha(1f)
            .setDuration(duration.toLong())
            .setStartDelay(delay.toLong())
            .start()

        progressView.alpha = 0f

        progressView
            .animate()
            .alpha(1f)
            .setDuration(duration.toLong())
            .setStartDelay(delay.toLong())
            .start()
    }

    override fun animateOut(duration: Int) {
        textView.alpha = 1f
        textView
            .animate()
            .alpha(0f)
            .setDuration(duration.toLong())
            .setStartDelay(0L)
            .start()

        progressView.alpha = 1f
        progressView
            .animate()
            .alpha(0f)
            .setDuration(duration.toLong())
            .setStartDelay(0L)
            .start()
    }

    fun setText(text: String) {
        textView.text = text
    }

}
