/*
 * A chip view that inflates item_image_text_chip into itself and exposes its text and image
 * children for callers to fill. Construction sets the frame background from BackgroundFactory and
 * colors the text from the chip palette. The image gets an oval backdrop whose color depends on
 * night mode and on the view's drawable state, and the chip is raised by cardElevation.
 */
package com.lanviren.taxi.design.customviews.chip

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import background.BackgroundFactory
import colors.ColorStateLists
import com.lanviren.taxi.design.R
import states.StateSetBuilder
import theme.DefaultStateSetBuilder
import theme.TextColors
import theme.Themes

class ImageTextChip(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    val textView: TextView
    val imageView: ImageView

    init {
        background = BackgroundFactory.create(context)
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = layoutInflater.inflate(R.layout.item_image_text_chip, this)
        val container = view.findViewById<LinearLayout>(R.id.chip)
        textView = view.findViewById(R.id.text)
        textView.setTextColor(TextColors.palette.chipText(context))
        imageView = view.findViewById(R.id.image)

        // Night mode is read from the masked uiMode bits once, at construction, so the backdrop
        // colors are fixed for this instance.
        val isNightMode = (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

        // The oval takes a color state list rather than a single color, so the backdrop color
        // follows the image view's drawable state.
        val gradientBackdrop = GradientDrawable()
        gradientBackdrop.shape = GradientDrawable.OVAL
        gradientBackdrop.setColor(
            if (isNightMode) {
                // Night mode adds two state entries, using neutral shades 4 and 7, over a neutral
                // shade 4 default. Day mode uses neutral 7 and secondary 1 over a neutral 6
                // default.
                val states = DefaultStateSetBuilder(0)
                StateSetBuilder.addState(states, Themes.provider.of(context).neutral.shade(4), false, null, 252)
                StateSetBuilder.addState(states, Themes.provider.of(context).neutral.shade(7), null, null, 190)

                ColorStateLists.build(Themes.provider.of(context).neutral.shade(4), states, null, null, 254) as ColorStateList
            } else {
                val states = DefaultStateSetBuilder(0)
                StateSetBuilder.addState(states, Themes.provider.of(context).neutral.shade(7), false, null, 252)
                StateSetBuilder.addState(states, Themes.provider.of(context).secondary().shade(1), null, null, 190)

                ColorStateLists.build(Themes.provider.of(context).neutral.shade(6), states, null, null, 254) as ColorStateList
            }
        )

        // The oval is wrapped in a LayerDrawable and added as the only entry of a second builder.
        // Its build result becomes the image view's background.
        val backdrop2 = DefaultStateSetBuilder(1)
        StateSetBuilder.addState(
            backdrop2,
            LayerDrawable(
                arrayOf(gradientBackdrop)
            ),
            null,
            null,
            254
        )

        imageView.background = backdrop2.build() as Drawable

        elevation = resources.getDimension(R.dimen.cardElevation)
    }
}
