/*
 * Sets the text color from XML attributes at inflation, taking the night-mode value in dark mode
 * and the regular one otherwise. With no attrs, or with neither value set, the existing color
 * stays.
 */
package com.lanviren.taxi.design.customviews

import styleable.Styleables
import colors.ThemeColors
import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class TextView(
    context: Context,
    attrs: AttributeSet?
) : AppCompatTextView(context, attrs, 0) {

    init {
        if (attrs != null) {
            context.theme?.obtainStyledAttributes(attrs, Styleables.TEXT_VIEW, 0, 0)
                ?.apply {
                    try {
                        val uiMode = context.resources.configuration.uiMode
                        val isNightMode =
                            uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
                        var colorResId = 0
                        // Index 1 is tried only in night mode. A 0 there, or day mode, falls
                        // through to index 0.
                        if (isNightMode) colorResId = getInteger(1, 0)
                        if (colorResId == 0) colorResId = getInteger(0, 0)
                        if (colorResId != 0) setTextColor(
                            ThemeColors.resolve(
                                context,
                                colorResId
                            )
                        )
                    } finally {
                        // Runs in finally so the typed array is released even if color resolution
                        // throws.
                        recycle()
                    }
                }
        }
    }
}
