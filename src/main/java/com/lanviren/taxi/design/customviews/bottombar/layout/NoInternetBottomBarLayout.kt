/*
 * A bottom-bar view that fades its message text, and an optional action label, in and out rather
 * than moving the bar. setAction decides whether the action label is visible. animateIn and
 * animateOut read that visibility, so setAction must run before animating for the label to take
 * part. Both child views are found lazily by id on first use.
 */
package com.lanviren.taxi.design.customviews.bottombar.layout

import bottombar.BaseBottomBarLayout
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.TextView
import androidx.core.view.isVisible
import com.lanviren.taxi.design.R

class NoInternetBottomBarLayout(
    context: Context,
    attrs: AttributeSet?
) : BaseBottomBarLayout(context, attrs) {

    private val textView: TextView by lazy { findViewById(R.id.bottom_bar_text) }
    private val actionView: TextView by lazy { findViewById(R.id.bottom_bar_action) }

    override fun animateIn(delay: Int, duration: Int) {
        textView.alpha = 0f

        textView
            .animate()
            .alpha(1f)
            .setDuration(duration.toLong())
            .setStartDelay(delay.toLong())
            .start()

        // A hidden action label is left alone, so its alpha keeps whatever value it last had.
        if (actionView.isVisible) {
            actionView.alpha = 0f

            actionView
                .animate()
                .alpha(1f)
                .setDuration(duration.toLong())
                .setStartDelay(delay.toLong())
                .start()
        }
    }

    override fun animateOut(duration: Int) {
        textView.alpha = 1f

        textView
            .animate()
            .alpha(0f)
            .setDuration(duration.toLong())
            .setStartDelay(0L)
            .start()


        if (actionView.isVisible) {
            actionView.alpha = 1f

            actionView
                .animate()
                .alpha(0f)
                .setDuration(duration.toLong())
                .setStartDelay(0L)
                .start()
        }
    }

    fun setAction(actionText: String?, clickListener: (() -> Unit)?) {
        // TextUtils.isEmpty treats null and "" alike, so either one hides the label and drops its
        // click listener. A non-empty text with a null listener still leaves the label clickable,
        // doing nothing.
        if (!TextUtils.isEmpty(actionText)) {
            actionView.isVisible = true
            actionView.text = actionText
            actionView.setOnClickListener { clickListener?.invoke() }
        } else {
            actionView.isVisible = false
            actionView.setOnClickListener(null)
        }
    }

    fun setText(text: String) {
        textView.text = text
    }

}
