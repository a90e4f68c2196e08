/*
 * Builds a switch without on/off text whose track and thumb are state-list drawables assembled in
 * code from the current theme's shapes and palette. Dark and light mode get separate sets. Two
 * action objects are called like factories: one holds the corner radii for the track and the other
 * the thumb size. Each is called with a theme entry, and the result goes into a state list.
 */
package com.lanviren.taxi.design.customviews

import com.lanviren.taxi.design.R
import actions.ValueAction
import drawables.StateListBuilder
import theme.DrawableStateListBuilder
import theme.Theme
import views.IntAction
import android.content.Context
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat

class Toggle : SwitchCompat {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        textOn = ""
        textOff = ""
        showText = false
        switchMinWidth = resources.getDimensionPixelSize(R.dimen.min_touch_size)

        val thumbSize = resources.getDimensionPixelSize(R.dimen.default_padding_x3)

        val theme = Theme.resolver.resolve(context)

        // Same corner radius for all eight radii values
        val cornerRadius = context.resources.getDimension(R.dimen.default_radius)
        // Corner radii come as an x and y value for each of four corners, hence eight equal
        // entries.
        val radii = FloatArray(8) { cornerRadius }

        val shapeDrawable = ValueAction(radii, 11)
        val roundDrawable = IntAction(thumbSize, 4)

        val isDarkTheme = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

        val palette = theme.palette

        // Dark mode uses four track entries, with one disabled entry covering both checked states.
        // Light mode splits the disabled state into unchecked, checked-pressed and checked.
        val trackDrawable = if (isDarkTheme) {
            val builder: StateListBuilder = DrawableStateListBuilder(1)
            builder.add(shapeDrawable(theme.shapes()[4]), checked = false, enabled = true)
            // A StateListDrawable uses the first entry whose states match. This
            // checked-and-pressed entry must therefore stay above the plain checked one, or the
            // pressed look never shows.
            builder.add(shapeDrawable(theme.shapes()[3]) as GradientDrawable, checked = true, pressed = true, enabled = true)
            builder.add(shapeDrawable(theme.shapes()[2]), checked = true, enabled = true)
            builder.add(shapeDrawable(palette[3]), enabled = false)
            builder.build() as StateListDrawable
        } else {
            val builder: StateListBuilder = DrawableStateListBuilder(1)
            builder.add(shapeDrawable(theme.shapes()[4]), checked = false, enabled = true)
            builder.add(shapeDrawable(theme.shapes()[1]) as GradientDrawable, checked = true, pressed = true, enabled = true)
            builder.add(shapeDrawable(theme.shapes()[2]), checked = true, enabled = true)
            builder.add(shapeDrawable(palette[7]), checked = false, enabled = false)
            builder.add(shapeDrawable(palette[5]) as GradientDrawable, checked = true, pressed = true, enabled = false)
            builder.add(shapeDrawable(palette[6]), checked = true, enabled = false)
            builder.build() as StateListDrawable
        }

        val thumbDrawable = if (isDarkTheme) {
            val builder: StateListBuilder = DrawableStateListBuilder(1)
            // In dark mode three entries cover disabled states and one covers enabled, so an
            // enabled thumb always takes the palette[8] drawable. Light mode uses one thumb for
            // every state.
            builder.add(roundDrawable(palette[5]) as GradientDrawable, checked = false, enabled = false)
            builder.add(roundDrawable(palette[6]) as GradientDrawable, pressed = true, enabled = false)
            builder.add(roundDrawable(palette[9]), enabled = false)
            builder.add(roundDrawable(palette[8]), enabled = true)
            builder.build() as Drawable
        } else {
            roundDrawable(palette[9]) as Drawable
        }

        setTrackDrawable(trackDrawable)
        setThumbDrawable(thumbDrawable)
    }

    companion object {
        private val DEFAULT_VALUE = 0
    }
}
