package limits

import android.os.Handler
import android.view.View
import android.view.ViewTreeObserver
import state.WorkingRadiusState
import updater.WorkingRadiusUpdater

/** A note above ([isTop]) or below the map: its card, its text and the container it scrolls in. */
class WorkingRadiusLimits(val isTop: Boolean) {
    var card: View? = null

    var note: View? = null

    var scroll: View? = null

    fun collectViews() = listOfNotNull(card, note, scroll)
}

/** On a layout pass of a watched view, posts the updater again. */
class WorkingRadiusLayoutListener(
    private val handler: Handler,
    private val updater: WorkingRadiusUpdater,
    val state: WorkingRadiusState
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        handler.removeCallbacks(updater)
        handler.post(updater)
    }
}

/** On a layout change of the map, posts the updater again, through the notes' layout listener. */
class WorkingRadiusWatcher(
    val state: WorkingRadiusState,
    val handler: Handler,
    val updater: WorkingRadiusUpdater,
    val views: List<View>,
    val watcher: WorkingRadiusLayoutListener
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) = watcher.onGlobalLayout()
}
