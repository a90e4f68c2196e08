/*
 * Applies an image tint chosen from XML attributes when the view is inflated, and prefers a
 * night-mode color in dark mode. Code can later replace the tint with one fixed color.
 */
package com.lanviren.taxi.design.customviews

import styleable.Styleables
import colors.ThemeColors
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class ImageView(
    context: Context,
    attrs: AttributeSet?
) : AppCompatImageView(context, attrs, 0) {

    init {
        if (attrs != null) {
            context.theme?.obtainStyledAttributes(attrs, Styleables.IMAGE_VIEW, 0, 0)
                ?.apply {
                    try {
                        val uiMode = context.resources.configuration.uiMode
                        val isNightMode = uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
                        var colorResId = 0
                        // Index 1 is read only in night mode. A 0 result there, or day mode, falls
                        // back to index 0. If both are 0, the tint the view already has stays.
                        if (isNightMode) colorResId = getInteger(1, 0)
                        if (colorResId == 0) colorResId = getInteger(0, 0)
                        if (colorResId != 0) {
                            setImageTintList(
                                ColorStateList.valueOf(
                                    ThemeColors.resolve(context, colorResId)
                                )
                            )
                        }
                    } finally {
                        // Runs in finally so the typed array is released even when resolving the
                        // color throws.
                        recycle()
                    }
                }
        }
    }

    fun setTint(tint: Int) {
        setImageTintList(ColorStateList.valueOf(tint))
    }
}
