/*
 * Builds the scheduled-job screen, which can appear over the lock screen and keeps the display on.
 * onCreate sets window flags, inflates the layout, binds the DriverMapFragment to a marker view,
 * connects a RecyclerView to a ListAdapter, and wraps many views in labels and rows that take the
 * activity as owner. Two SlideToActionView sliders share one color, are joined by a SlideLinker
 * registered with the activity, and receive touches from an optional extra view. Map states go to
 * the fragment through bindMapState, each window touch is reported as a UiEvent, and onStart and
 * onStop maintain isVisible.
 */
package com.lanviren.taxi.newdriver.view

import activityutil.ActivityHelper
import adapters.ListAdapter
import adapters.SlideRow
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseActivity
import colors.ColorHelper
import com.lanviren.taxi.driver.widget.UserAvatarView
import com.lanviren.taxi.newdriver.view.map.DriverMapFragment
import com.lanviren.taxi.newdriver.widget.SlideToActionView
import events.UiEvent
import items.ItemBinder
import mapstate.MapState
import panels.AvatarHelper
import rows.ActivityRow
import rows.MenuRow
import rows.TextRow
import runners.ViewRunner
import scheduled.ScheduledMapStateListener
import viewhelpers.CreatorFactory
import viewhelpers.LabelHelper
import viewhelpers.ScheduleHelper
import viewhelpers.SlideLinker
import viewhelpers.SlideToggle
import viewhelpers.SlideTouch
import viewhelpers.TapRow
import viewutil.ViewHelper

open class DriverScheduledJobActivity : BaseActivity(), ScheduledMapStateListener {
    companion object {
        @JvmField
        val UNSET_MODE = 0
    }

    /**
     * Set in onCreate by casting the fragment from the layout; bindMapState throws
     * UninitializedPropertyAccessException if it runs before that or after an early return.
     */
    lateinit var mapFragment: DriverMapFragment

    lateinit var menuRow: MenuRow

    lateinit var subtitleLabel: LabelHelper

    lateinit var titleLabel: LabelHelper

    lateinit var timeLabel: LabelHelper

    lateinit var pickupRow: TextRow

    lateinit var dropoffRow: TextRow

    lateinit var passengerRow: TextRow

    lateinit var noteRow: TextRow

    lateinit var fareRow: TextRow

    lateinit var tipRow: TextRow

    lateinit var slideHelper: ActivityRow

    lateinit var startSlider: SlideToggle

    lateinit var sheetHelper: SlideRow

    lateinit var cancelSlider: SlideToggle

    lateinit var scheduleAdapter: ListAdapter

    lateinit var actionRow: TapRow

    lateinit var scheduleHelper: ScheduleHelper

    lateinit var driverAvatarHelper: AvatarHelper

    lateinit var scheduleRow: TextRow

    lateinit var rideRow: TextRow

    lateinit var dateRow: TextRow

    /**
     * Read from an integer resource in onCreate; it is 0 until then.
     */
    var mapPadding = 0

    /**
     * The setter is named setIsVisible for Java callers; the flag is true from onStart until
     * onStop.
     */
    @set:JvmName("setIsVisible") var isVisible = false

    final override fun bindMapState(state: MapState) {
        mapFragment.showMapState(state)
    }

    final override fun onCreate(instance: Bundle?) {
        super.onCreate(instance)
        // Returning here leaves the window flags unset and every lateinit field uninitialized.
        if (isFinishing) {
            return
        }
        // Keep the screen on, show over the lock screen, turn the screen on and dismiss the keyguard
        window.addFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON or WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
        )
        // The layout is set after the window flags and before any findViewById below, which would
        // otherwise find nothing.
        ActivityHelper.setContentLayout(this, 2131493001)
        mapPadding = resources.getInteger(2131361806)
        // Throws if the fragment under that id is missing or of another type, ending onCreate
        // before anything below is built.
        mapFragment = supportFragmentManager.findFragmentById(2131296967) as DriverMapFragment
        val mapView = findViewById<ImageView>(2131296779)
        mapFragment.bindMarkerView(mapView)
        scheduleAdapter = ListAdapter(ItemBinder(this, 11))
        val listView = findViewById<RecyclerView>(2131296768)
        listView.layoutManager = LinearLayoutManager(this)
        listView.adapter = scheduleAdapter
        actionRow = TapRow(this, this, 2131296665, 5)
        rideRow = TextRow(this, 2131296667, 0)
        val scheduledJobAvatar = findViewById<UserAvatarView>(2131296666)
        driverAvatarHelper = AvatarHelper(scheduledJobAvatar)
        val title = findViewById<TextView>(2131296660)
        titleLabel = LabelHelper(this, this, 2131296659, title, 0)
        val subtitle = findViewById<TextView>(2131296664)
        subtitleLabel = LabelHelper(this, this, 2131296663, subtitle, 1)
        dateRow = TextRow(this, 2131296778, 0)
        val time = findViewById<TextView>(2131296662)
        timeLabel = LabelHelper(this, this, 2131296661, time, 2)
        pickupRow = TextRow(this, 2131296769, 0)
        dropoffRow = TextRow(this, 2131296777, 0)
        passengerRow = TextRow(this, 2131296776, 0)
        noteRow = TextRow(this, 2131296770, 0)
        fareRow = TextRow(this, 2131296771, 0)
        tipRow = TextRow(this, 2131296772, 0)
        val sheetView = findViewById<View>(2131296774)
        slideHelper = ActivityRow(this, 2131296775)
        // sheetHelper is given sheetView, which is looked up just above.
        sheetHelper = SlideRow(this, 2131296773, sheetView, 2)
        scheduleHelper = ScheduleHelper(this, 2131296783, 1)
        menuRow = MenuRow(this, 2131296781, 0)
        val color = ColorHelper.getColor(this, 2131034317)
        val slider = findViewById<SlideToActionView>(2131296767)
        // Both sliders get the same color, read once from the color resource above.
        slider.setColor(color)
        // startSlider wraps the first slider with index 0, and cancelSlider wraps the second with
        // index 1.
        startSlider = SlideToggle(slider, 0)
        val secondSlider = findViewById<SlideToActionView>(2131296782)
        secondSlider.setColor(color)
        cancelSlider = SlideToggle(secondSlider, 1)
        scheduleRow = TextRow(this, 2131296780, 0)
        // SlideLinker takes the second slider first, while SlideTouch below takes the first slider
        // first; keep both argument orders in mind when changing either call.
        val linker = SlideLinker(secondSlider, slider)
        ActivityHelper.register(this, linker)
        val sliderView = findViewById<View>(2131296669)
        // findViewById returns null when the layout has no such view, in which case neither the
        // touch listener nor the pre-draw action is installed.
        if (sliderView != null) {
            sliderView.setOnTouchListener(SlideTouch(slider, secondSlider))
            val runner = ViewRunner(CreatorFactory(2), sliderView, 4)
            ViewHelper.addPreDrawAction(sliderView, runner)
        }
    }

    /**
     * For every touch on the window, a TOUCH UiEvent is sent before normal dispatch. This
     * happens even if no view consumes the touch. The dispatch result is returned unchanged.
     */
    final override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        dispatchUiEvent(UiEvent(UiEvent.TOUCH))
        return super.dispatchTouchEvent(event)
    }

    final override fun onStart() {
        super.onStart()
        isVisible = true
    }

    /**
     * onStop only clears isVisible; no other cleanup happens here.
     */
    final override fun onStop() {
        super.onStop()
        isVisible = false
    }
}
