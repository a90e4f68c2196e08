/*
 * Robolectric tests for a screen of switches and buttons and for a working-radius screen that pads
 * its map around two note panels. They reach views through R ids and synthetic view properties,
 * and flush posted work with runToEndOfTasks so that layout and map readiness have happened before
 * the asserts. The working-radius tests step the activity from create to visible by hand, so the
 * state before and after the map appears can both be checked.
 */
package com.lanviren.taxi.newdriver.view

import android.os.Looper
import android.view.View
import com.lanviren.taxi.newdriver.R
import map.MapPresenter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MapScreensTest {
    /**
     * Runs all tasks queued on the main looper, including delayed ones, which the layout passes
     * and ready callbacks below depend on.
     */
    private fun runLooper() = shadowOf(Looper.getMainLooper()).runToEndOfTasks()

    @Test
    fun turnOnBindsItsControlsAndIgnoresBack() {
        val activity = Robolectric.buildActivity(TurnOnActivity::class.java).setup().get()
        assertSame(activity.findViewById(R.id.button_turnon_primary), activity.primaryButton.view)
        assertSame(activity.findViewById(R.id.button_turnon_secondary), activity.secondaryButton.view)
        assertSame(activity.findViewById(R.id.switch_turnon_one), activity.firstSwitch.view)
        assertSame(activity.findViewById(R.id.switch_turnon_two), activity.secondSwitch.view)
        assertSame(activity.findViewById(R.id.view_turnon_status), activity.statusView.view)
        // Back must not start finishing the activity.
        activity.onBackPressed()
        assertFalse(activity.isFinishing)
    }

    @Test
    fun workingRadiusPlacesTheMapBetweenTheNotes() {
        // Only create runs here, so the map can be checked before the screen is shown.
        val controller = Robolectric.buildActivity(DriverWorkingRadiusActivity::class.java).create()
        val activity = controller.get()
        val map = activity.mapview_working_radius_map
        assertEquals(View.INVISIBLE, map.visibility)
        controller.start().resume().visible()
        runLooper()
        // The expected top padding is the top note's bottom plus this step; with the note ending
        // at 200 px and a 12 px step, paddingTop is 212.
        val step = activity.resources.getDimensionPixelSize(R.dimen.seek_discrete_tick_radius)
        val top = activity.scrollview_working_radius_top_note_container
        val bottom = activity.scrollview_working_radius_bottom_note_container
        assertEquals(View.VISIBLE, map.visibility)
        // Keeps the padding check from passing trivially against a note that was never laid out
        // and sits at 0.
        assertTrue(top.bottom > 0)
        assertEquals(top.bottom + step, map.paddingTop)
        // The bottom padding covers the part of the map below the bottom note's top, plus the
        // step.
        assertEquals(map.height - bottom.top + step, map.paddingBottom)

        val note = activity.cardview_working_radius_top_note.textview_working_radius_smaller
        // Growing the note past its old bottom and laying out again must move the map's top
        // padding with it, so padding follows each layout rather than being set once.
        note.layoutParams.height = top.bottom + 100
        note.requestLayout()
        runLooper()
        assertEquals(top.bottom + step, map.paddingTop)
        assertTrue(map.paddingTop > 100 + step)
    }

    @Test
    fun workingRadiusCallsBackWhenTheMapIsReady() {
        val controller = Robolectric.buildActivity(DriverWorkingRadiusActivity::class.java).create()
        val activity = controller.get()
        val ready = mutableListOf<MapPresenter>()
        // A callback added before the map is ready must be held, not called.
        activity.addReadyCallback { ready += it }
        assertTrue(ready.isEmpty())
        controller.start().resume().visible()
        runLooper()
        // Once ready, the held callback runs once and a callback added later runs at once, both
        // receiving the same presenter.
        assertEquals(1, ready.size)
        activity.addReadyCallback { ready += it }
        assertEquals(2, ready.size)
        assertSame(ready[0], ready[1])
    }
}
