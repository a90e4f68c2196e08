/*
 * Tints an indicator-capable image view with the default tint provider's color list at creation.
 * Either setTint overload then replaces that list, and the Int form applies one color to every
 * state.
 */
package com.lanviren.taxi.design.customviews

import theme.TintProvider
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet

class ImageViewForTextButton(
    context: Context,
    attrs: AttributeSet?
) : ImageViewWithIndicator(context, attrs, 0) {

    init {
        val tintProvider = TintProvider.DEFAULT
        imageTintList = tintProvider.resolve(context)
    }

    fun setTint(tint: Int) {
        imageTintList = ColorStateList.valueOf(tint)
    }

    fun setTint(tint: ColorStateList) {
        imageTintList = tint
    }
}
