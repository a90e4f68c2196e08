/*
 * Lets the driver set a working radius on a map with a slider, with note cards above and below the
 * map. onCreate sets the map layout and an insets listener and marks the presenter invisible. It
 * then wires a WorkingRadiusUpdater, built from the map, a tick radius in pixels and the top and
 * bottom limits, to a shared WorkingRadiusState. Layout changes of the map and of every observed
 * note view feed the same main-thread handler and updater, and one run of the updater is posted at
 * the end. addReadyCallback hands the presenter to a callback at once if it is ready, and
 * otherwise stores the callback.
 */
package com.lanviren.taxi.newdriver.view

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import base.BaseMapActivity
import com.lanviren.taxi.newdriver.R
import helpers.ActivityHelper
import limits.WorkingRadiusLayoutListener
import limits.WorkingRadiusLimits
import limits.WorkingRadiusWatcher
import map.MapReadyCallback
import state.WorkingRadiusState
import updater.WorkingRadiusUpdater
import visibility.Visibility
import workingradius.WorkingRadiusView

class DriverWorkingRadiusActivity : BaseMapActivity(), WorkingRadiusView {

//------------------------------------------------------------------------------------------------------------------ INSTANCE

    private val presenterLazy = presenter(DriverWorkingRadiusMapPresenterCreator)
    private val topLimitLazy = found { cardview_working_radius_top_note }
    private val bottomLimitLazy = found { cardview_working_radius_bottom_note }
    private val mapLazy by found { mapview_working_radius_map }
    private val sliderLazy by found { seek_working_radius_seekbar }
    private val topScrollLazy by found { scrollview_working_radius_top_note_container }

//------------------------------------------------------------------------------------------------------------------ MAP VIEW

    override fun addReadyCallback(callback: MapReadyCallback) {
        val presenter = presenterLazy.value

        // A callback that arrives before the presenter is ready goes into a single field, so a
        // second early call replaces the first rather than queueing behind it.
        when (presenter.isReady) {
            true -> callback.accept(presenter)
            false -> presenter.readyCallback = callback
        }
    }

//------------------------------------------------------------------------------------------------------------------ LIFECYCLE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityHelper.setMapContentView(this, R.layout.activity_working_radius_map)
        ActivityHelper.setOnApplyWindowInsetsListener(this, WorkingRadiusInsetsListener(this))
        presenterLazy.value.setVisibility(Visibility.INVISIBLE)

        val radiusStep = resources.getDimensionPixelSize(R.dimen.seek_discrete_tick_radius)
        val map = presenterLazy.value
        // The state starts at 0 and is shared by the layout listener and the map watcher, so both
        // see the same value.
        val state = WorkingRadiusState(0)
        val setupTopLimits: (WorkingRadiusLimits) -> Unit = {
            it.card = topLimitLazy.value
            it.note = topLimitLazy.value.textview_working_radius_smaller
            it.scroll = topScrollLazy
        }
        val setupBottomLimits: (WorkingRadiusLimits) -> Unit = {
            it.card = bottomLimitLazy.value
            it.note = bottomLimitLazy.value.textview_working_radius_smaller
            it.scroll = scrollview_working_radius_bottom_note_container
        }
        // The boolean marks which side each limits object serves; each one is filled by its setup
        // lambda with that side's card, note and scroll container.
        val topLimits = WorkingRadiusLimits(true).also(setupTopLimits)
        val bottomLimits = WorkingRadiusLimits(false).also(setupBottomLimits)
        val updater =
            WorkingRadiusUpdater(map, radiusStep, topLimits, bottomLimits)
        val handler = Handler(Looper.getMainLooper())
        val watcher =
            WorkingRadiusLayoutListener(handler, updater, state)
        val topViews = topLimits.collectViews()
        // Bottom views come first; duplicates are dropped while keeping order
        val observedViews = (bottomLimits.collectViews() + topViews).distinct()
        // The distinct list keeps first occurrences: bottom [a, b] plus top [b, c] becomes [a, b,
        // c], so no view registers the global layout listener below twice.
        val mapLayoutWatcher = WorkingRadiusWatcher(state, handler, updater, observedViews, watcher)

        // Layout changes of the map itself go through mapLayoutWatcher, which also holds the
        // observed views and the view-level listener.
        map.layoutListeners.addListener(mapLayoutWatcher)
        observedViews.forEach { it.viewTreeObserver.addOnGlobalLayoutListener(watcher) }
        // The update is posted rather than called directly, so the first run happens on a later
        // pass of the main loop, after onCreate has returned.
        handler.post(updater)
    }

}
