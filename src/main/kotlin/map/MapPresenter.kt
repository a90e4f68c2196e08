package map

import android.view.View
import visibility.Visibility

/** Called back with the map once it is ready. */
fun interface MapReadyCallback {
    fun accept(map: MapPresenter)
}

/** The layout listeners of the map's view. */
class MapLayoutListeners(private val view: View) {
    fun addListener(listener: View.OnLayoutChangeListener) = view.addOnLayoutChangeListener(listener)
}

/**
 * The working radius map over [view], a plain view standing in for the map renderer. The map is
 * ready once its view is attached to the window; [readyCallback] is then called back.
 */
class MapPresenter(val view: View) {
    var isReady = false
        private set

    var readyCallback: MapReadyCallback? = null

    val layoutListeners = MapLayoutListeners(view)

    init {
        view.post {
            isReady = true
            readyCallback?.accept(this)
        }
    }

    fun setVisibility(visibility: Visibility) {
        view.visibility = visibility.value
    }
}
