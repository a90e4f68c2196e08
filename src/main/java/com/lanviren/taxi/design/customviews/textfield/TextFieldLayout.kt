/*
 * A ConstraintLayout that turns one EditText child plus optional label views into a themed text
 * field. addView sorts children as they are inflated: the single EditText gets hint and text
 * colors, inputLabel and inputLoweredLabel are handed to the two label animators, and editLayout
 * gets a state-driven fill. onCreateDrawableState copies the EditText's drawable state and adds
 * error and assistive states. drawableStateChanged then pushes that state to every other child.
 * EditText focus or state changes arrive in childDrawableStateChanged, which updates both
 * animators.
 */
package com.lanviren.taxi.design.customviews.textfield

import labels.LabelAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.addTextChangedListener
import colors.ColorStateLists
import com.lanviren.taxi.design.R
import property.TextFieldProperty
import states.StateSetBuilder
import theme.DefaultStateSetBuilder
import theme.TextColors
import theme.Themes

class TextFieldLayout(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    /**
     * The animator built with 1 drives the inputLabel view, and the one built with 0 drives the
     * inputLoweredLabel view.
     */
    private val hintAnimator = LabelAnimator(this, 1)
    private val labelAnimator = LabelAnimator(this, 0)

    /**
     * Setting this rebuilds the drawable state so errorState is added or removed, which selects
     * the error fill in the editLayout background.
     */
    var error: Boolean = false
        set(value) {
            field = value
            refreshDrawableState()
        }

    /**
     * Holds the first EditText added. It is assigned only in addView.
     */
    var editText: EditText? = null
        private set

    private var labelView: TextView? = null

    /**
     * Besides refreshing state, setting this updates the lowered-label animator with true, the
     * same argument childDrawableStateChanged uses.
     */
    var showAssistiveText: Boolean = false
        set(value) {
            field = value
            refreshDrawableState()
            labelAnimator.update(true)
        }

    init {
        // Makes state changes of children reach childDrawableStateChanged. onCreateDrawableState
        // uses the default merge of child states only while no EditText has been added.
        setAddStatesFromChildren(true)
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        when {
            child is EditText -> {
                // A second EditText throws, so the layout holds at most one.
                if (editText == null) {
                    editText = child
                    val isNightMode = (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
                    // The hint color comes from a state list: in night mode the default is neutral
                    // 6 with one entry on neutral 5, and in day mode the two shades are swapped.
                    child.setHintTextColor(
                        if (isNightMode) {
                            val states = DefaultStateSetBuilder(0)
                            StateSetBuilder.addState(states, Themes.provider.of(context).neutral.shade(5), false, null, 252)
                            ColorStateLists.build(Themes.provider.of(context).neutral.shade(6), states, null, null, 254) as ColorStateList
                        } else {
                            val states = DefaultStateSetBuilder(0)
                            StateSetBuilder.addState(states, Themes.provider.of(context).neutral.shade(6), false, null, 252)
                            ColorStateLists.build(Themes.provider.of(context).neutral.shade(5), states, null, null, 254) as ColorStateList
                        }
                    )
                    child.setTextColor(TextColors.palette.inputText(context))
                } else throw IllegalStateException("EditText added second time to TextFieldLayout. Check layout")
            }
            else -> {
                // Every other child duplicates this layout's drawable state, so the added
                // errorState and showAssistiveText states reach labels and the edit frame.
                child.isDuplicateParentStateEnabled = true
                when (child.id) {
                    // The cast throws ClassCastException if the view with this id is not a
                    // TextView.
                    R.id.inputLabel -> (child as TextView).let { label ->
                        hintAnimator.label = label
                        label.setTextColor(TextColors.palette.labelText(context))
                        // The pivot is set to the top-left corner so the two-thirds scale shrinks
                        // the label toward its start edge rather than its centre.
                        label.pivotX = 0f
                        label.pivotY = 0f
                        label.scaleX = 0.6666667f
                        label.scaleY = 0.6666667f
                    }
                    R.id.inputLoweredLabel -> (child as TextView).also { label ->
                        this.labelView = label
                        labelAnimator.label = label
                        label.setTextColor(TextColors.palette.assistiveText(context))
                        // Each text change redraws this layout, so new assistive text shows at
                        // once.
                        label.addTextChangedListener(
                            afterTextChanged = {
                                invalidate()
                            }
                        )
                    }
                    R.id.editLayout -> {
                        val error = context.getColor(R.color.error)

                        val stateBase = Themes.provider.of(context).neutral.shade(7)
                        val fillBase = ColorDrawable(stateBase)

                        val fillError = ColorDrawable(error)

                        val stateFocused = Themes.provider.of(context).primary().shade(2)
                        val fillFocused = ColorDrawable(stateFocused)

                        val stateIdle = Themes.provider.of(context).neutral.shade(5)
                        val fillIdle = ColorDrawable(stateIdle)

                        // The fills are added in this order: base, error (under errorState),
                        // focused and idle. The error entry is the only one with an explicit state
                        // array.
                        DefaultStateSetBuilder(1).also { stateListDrawable ->
                            StateSetBuilder.addState(stateListDrawable, fillBase, false, null, 252)
                            stateListDrawable.addWithStates(fillError, intArrayOf(R.attr.errorState))
                            StateSetBuilder.addState(stateListDrawable, fillFocused, null, null, 238)
                            StateSetBuilder.addState(stateListDrawable, fillIdle, null, null, 254)
                        }.build().let { it as StateListDrawable }.also {
                            // A new state shows immediately, while the outgoing fill fades over
                            // 200 ms.
                            it.setEnterFadeDuration(0)
                            it.setExitFadeDuration(200)
                            child.background = it
                        }
                    }
                }
            }
        }
        super.addView(child, index, params)
    }

    /**
     * Only the EditText's changes update the animators and reach super, which, with
     * addStatesFromChildren set, refreshes this layout's own state.
     */
    override fun childDrawableStateChanged(child: View) {
        val editText = editText
        if (child == editText) {
            hintAnimator.update(true)
            labelAnimator.update(true)

            super.childDrawableStateChanged(child)
        }
    }

    /**
     * Each child except the EditText is refreshed, since the EditText's state is the source of
     * this layout's state and the other children duplicate it.
     */
    override fun drawableStateChanged() {
        repeat(childCount) {
            getChildAt(it)
                .takeIf { it != editText }
                ?.refreshDrawableState()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Both animators are synced once the view has a window, passing false, whereas state
        // changes pass true.
        hintAnimator.update(false)
        labelAnimator.update(false)
    }

    /**
     * Example: a focused EditText with error set yields its own states plus errorState plus
     * showAssistiveText, followed by extraSpace empty slots.
     */
    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        val editText = editText ?: return super.onCreateDrawableState(extraSpace)
        var result = editText.drawableState.copyOf()
        if (error) {
            result += R.attr.errorState
        }
        // The raised-label state is added when showAssistiveText is set, else unless the field is
        // unfocused and empty
        val currentEditText = this.editText
        if (showAssistiveText || currentEditText == null || currentEditText.isFocused || !currentEditText.text.isNullOrEmpty()) {
            result += R.attr.showAssistiveText
        }
        // The trailing extraSpace zero slots are the room the View contract expects callers to
        // fill with merged states.
        return result.copyOf(result.size + extraSpace)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Animators still running are stopped on detach. A null animator means none has started.
        hintAnimator.animator?.cancel()
        labelAnimator.animator?.cancel()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Each touch is shifted up by its own y, so the EditText receives it at its top edge with
        // the same x. Touches return false when no EditText exists.
        event.offsetLocation(0f, -event.y)
        return editText?.onTouchEvent(event) ?: false
    }

    companion object {
        @JvmField
        val DEFAULT_PROPERTY = TextFieldProperty(1)
    }
}
