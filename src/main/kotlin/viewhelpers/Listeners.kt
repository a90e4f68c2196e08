package viewhelpers

import android.app.Activity
import android.view.View

/** The listener that the screen hands to an ActionBinder. */
class ViewListener(val activity: Activity, val index: Int)

/** The callback that the screen hands to an ActionBinder. */
class ToggleListener(val activity: Activity, val index: Int)

/** Follows the layout changes of the view that the screen watches. */
class LayoutListener(val activity: Activity, val index: Int) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        // Nothing more is known of what a layout change of the watched view does.
    }
}
