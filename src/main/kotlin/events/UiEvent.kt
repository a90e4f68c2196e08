package events

/** An event of the screen, sent through BaseActivity.dispatchUiEvent; [code] tells what happened. */
class UiEvent(val code: Int) {
    companion object {
        /** A touch on the window (DriverScheduledJobActivity.dispatchTouchEvent). */
        const val TOUCH = 18
    }
}

/** A part of a screen that takes the screen's UI events. */
fun interface UiComponent {
    fun onUiEvent(event: UiEvent)
}
