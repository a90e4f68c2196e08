/*
 * Robolectric tests build two job screens through their lifecycle and check what the view layer
 * wires up. Each test finds views by raw resource ids and compares them by identity with the
 * helper objects the activity holds, so a wrong binding fails on assertSame rather than on a
 * value. The scheduled-job tests send hand-made MotionEvents to the container's touch listener and
 * to the activity, to check that only one slider can be worked at a time. The on-the-way tests
 * check icon layout in density-scaled pixels and that progress work queued on the main looper does
 * not run once the activity stops.
 */
package com.lanviren.taxi.newdriver.view

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.lanviren.taxi.newdriver.widget.SlideToActionView
import mapstate.MapState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class JobScreensTest {
    /**
     * Reads each field declared on the activity's own class by reflection and fails on the first
     * one still null after setup, naming that field; inherited fields are not checked, since
     * declaredFields covers only this class.
     */
    private fun assertEveryFieldSet(activity: Activity) = activity.javaClass.declaredFields.forEach {
        // Without this, get throws IllegalAccessException on private fields.
        it.isAccessible = true
        assertNotNull(it.name, it.get(activity))
    }

    /**
     * Down and event times are both zero and there is no meta state; x and y are taken in the
     * receiving view's coordinates, so the y values below are offset from each slider's top.
     */
    private fun touch(action: Int, x: Float, y: Float) = MotionEvent.obtain(0, 0, action, x, y, 0)

    @Test
    fun scheduledJobOpensWithItsSlidersAndMap() {
        val activity = Robolectric.buildActivity(DriverScheduledJobActivity::class.java).setup().get()
        // Masking with the same value passes only when all of those bits are set on the window,
        // whatever other flags it carries.
        assertEquals(6815872, activity.window.attributes.flags and 6815872)
        assertEveryFieldSet(activity)
        val start = activity.findViewById<SlideToActionView>(2131296767)
        val cancel = activity.findViewById<SlideToActionView>(2131296782)
        // The helper must wrap the very view found in the layout, not a separately inflated copy.
        assertSame(start, activity.startSlider.slider)
        assertSame(cancel, activity.cancelSlider.slider)
        // Both sliders must use one color from the same resource; the cast fails if either
        // background is not a plain ColorDrawable.
        val color = activity.getColor(2131034317)
        assertEquals(color, (start.background as ColorDrawable).color)
        assertEquals(color, (cancel.background as ColorDrawable).color)
        assertSame(activity.findViewById(2131296779), activity.mapFragment.markerView)
        val state = MapState()
        activity.bindMapState(state)
        assertSame(state, activity.mapFragment.mapState)
    }

    @Test
    fun scheduledJobSlidersAreNeverWorkedAtOnce() {
        val activity = Robolectric.buildActivity(DriverScheduledJobActivity::class.java).setup().get()
        val container = activity.findViewById<View>(2131296669)
        val start = activity.findViewById<SlideToActionView>(2131296767)
        val cancel = activity.findViewById<SlideToActionView>(2131296782)
        // The listener is taken from the container's shadow so touches reach it directly, without
        // hit-testing.
        val slideTouch = shadowOf(container).onTouchListener
        // A press 5 px below the start slider's top lands on that slider, so the listener must
        // claim it and mark only that slider pressed.
        assertTrue(slideTouch.onTouch(container, touch(MotionEvent.ACTION_DOWN, 5f, start.top + 5f)))
        assertTrue(start.isPressed)
        assertFalse(cancel.isPressed)

        // The enabled states are checked only after an event has gone through the activity's
        // dispatch, so a throwaway move at 0,0 is sent first.
        activity.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 0f, 0f))
        assertFalse(cancel.isEnabled)
        assertTrue(start.isEnabled)
        // A disabled slider is not worked, even through the container.
        slideTouch.onTouch(container, touch(MotionEvent.ACTION_DOWN, 5f, cancel.top + 5f))
        assertFalse(cancel.isPressed)

        // Releasing the start slider and dispatching once more must enable the cancel slider
        // again, so the lock holds only while one slider is held.
        slideTouch.onTouch(container, touch(MotionEvent.ACTION_UP, 5f, start.top + 5f))
        activity.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 0f, 0f))
        assertTrue(cancel.isEnabled)
    }

    @Test
    fun onTheWayOpensWithMenuIconMapAndJobList() {
        val activity = Robolectric.buildActivity(DriverOnTheWayActivity::class.java).setup().get()
        assertEveryFieldSet(activity)
        // Sizes are compared in pixels as dp times density, truncated to Int; at density 1.5, 12
        // dp is 18 px and 8 dp is 12 px.
        val density = activity.resources.displayMetrics.density
        // The menu icon must be the first child of its frame; the cast fails if another view comes
        // before it.
        val icon = activity.findViewById<FrameLayout>(2131297435).getChildAt(0) as ImageView
        assertSame(icon, activity.menuHelper.view)
        // Checks the drawable's source resource, not its pixels.
        assertEquals(2131165785, shadowOf(icon.drawable).createdFromResId)
        val params = icon.layoutParams as FrameLayout.LayoutParams
        assertEquals((density * 12).toInt(), params.width)
        assertEquals((density * 12).toInt(), params.height)
        assertEquals(Gravity.TOP or Gravity.RIGHT, params.gravity)
        assertEquals((density * 8).toInt(), params.topMargin)
        assertEquals((density * 8).toInt(), params.rightMargin)
        assertSame(activity.findViewById(2131296697), activity.mapFragment.markerView)

        val jobs = activity.findViewById<RecyclerView>(2131296673)
        // Creates one row through the adapter with view type 0, without laying the list out, and
        // compares it with a direct inflation of the row layout by class and top padding.
        val item = jobs.adapter!!.createViewHolder(jobs, 0).itemView
        val expected = activity.layoutInflater.inflate(2131493012, jobs, false)
        assertEquals(expected.javaClass, item.javaClass)
        assertEquals(expected.paddingTop, item.paddingTop)

        val state = MapState()
        activity.bindMapState(state)
        assertSame(state, activity.mapFragment.mapState)
    }

    @Test
    fun onTheWayDropsQueuedProgressOnStop() {
        // The controller is kept so the activity can later be moved to pause and stop.
        val controller = Robolectric.buildActivity(DriverOnTheWayActivity::class.java).setup()
        val activity = controller.get()
        val target = activity.findViewById<View>(2131296699)
        val handler = activity.uiHandler!!
        // Posting the runnable and idling the main looper runs it, which must leave the target
        // visible.
        handler.post(activity.progressRunnable!!)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, target.visibility)

        // Hiding the target first makes a late run visible: if the runnable still ran after stop,
        // the view would be shown again.
        target.visibility = View.INVISIBLE
        handler.post(activity.progressRunnable!!)
        // The runnable is queued but not yet run when pause and stop happen; idling afterwards
        // must leave the view unchanged.
        controller.pause().stop()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.INVISIBLE, target.visibility)
    }
}
