package updater

import android.view.View
import limits.WorkingRadiusLimits
import map.MapPresenter
import visibility.Visibility

/**
 * Places the map between the two note containers: the space each takes of the map, plus [step],
 * is the map's top and bottom padding. Then it makes the map visible.
 */
class WorkingRadiusUpdater(
    private val map: MapPresenter,
    private val step: Int,
    private val top: WorkingRadiusLimits,
    private val bottom: WorkingRadiusLimits
) : Runnable {
    override fun run() {
        val view = map.view
        view.setPadding(view.paddingLeft, extent(top) + step, view.paddingRight, extent(bottom) + step)
        map.setVisibility(Visibility.VISIBLE)
    }

    /** How far the note's container reaches into the map from its edge. */
    private fun extent(limits: WorkingRadiusLimits): Int {
        val container = limits.scroll ?: limits.card ?: return 0
        return if (limits.isTop) container.bottom else map.view.height - container.top
    }
}
