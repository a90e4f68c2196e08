package viewhelpers

import android.view.MotionEvent
import android.view.View
import com.lanviren.taxi.newdriver.widget.SlideToActionView
import events.UiComponent
import events.UiEvent

/** Keeps its slider: 0 the start slider, 1 the cancel slider. */
class SlideToggle(val slider: SlideToActionView, val index: Int)

/** The sliders' container's touch listener: hands each touch to the slider under it. */
class SlideTouch(private val first: SlideToActionView, private val second: SlideToActionView) : View.OnTouchListener {
    override fun onTouch(container: View, event: MotionEvent): Boolean {
        val x = event.x.toInt()
        val y = event.y.toInt()
        val slider = listOf(first, second).firstOrNull { x in it.left until it.right && y in it.top until it.bottom }
            ?: return false
        val local = MotionEvent.obtain(event)
        local.offsetLocation(-slider.left.toFloat(), -slider.top.toFloat())
        val handled = slider.dispatchTouchEvent(local)
        local.recycle()
        return handled
    }
}

/** On each touch of the screen, lets neither slider be worked while the other one is. */
class SlideLinker(private val cancel: SlideToActionView, private val start: SlideToActionView) : UiComponent {
    override fun onUiEvent(event: UiEvent) {
        if (event.code != UiEvent.TOUCH) return
        cancel.isEnabled = !start.isPressed
        start.isEnabled = !cancel.isPressed
    }
}

/** A component registered with the screen that keeps its slider. */
class RuntimeHelper(val slider: SlideToActionView, val index: Int) : UiComponent {
    override fun onUiEvent(event: UiEvent) {
        // Nothing more is known of what the slider's runtime does with the screen's events.
    }
}
