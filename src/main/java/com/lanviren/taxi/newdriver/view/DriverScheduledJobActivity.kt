package com.lanviren.taxi.newdriver.view

import activityutil.ActivityHelper
import adapters.ListAdapter
import adapters.SlideRow
import android.app.Activity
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

/**
 * Shows a scheduled job on the map with start and cancel sliders. Every lateinit field is set in
 * onCreate, unless the activity is already finishing.
 */
open class DriverScheduledJobActivity : BaseActivity(), ScheduledMapStateListener {
    companion object {
        @JvmField
        val UNSET_MODE = 0
    }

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
     * mapPadding stays 0 until onCreate reads the resource.
     */
    var mapPadding = 0

    @set:JvmName("setIsVisible") var isVisible = false

    /**
     * If this runs before mapFragment is set in onCreate, or after onCreate returned early, the
     * lateinit access throws.
     */
    final override fun bindMapState(state: MapState) {
        mapFragment.showMapState(state)
    }

    final override fun onCreate(instance: Bundle?) {
        super.onCreate(instance)
        // A finishing activity skips everything below, including the window flags and the layout.
        val flag = isFinishing
        if (flag) {
            return
        }
        // Keep the screen on, show over the lock screen, turn the screen on and dismiss the keyguard
        window.addFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON or WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
        )
        ActivityHelper.setContentLayout(this, 2131493001)
        val resources = resources
        mapPadding = resources.getInteger(2131361806)
        // The cast throws ClassCastException if the fragment at that id is not a
        // DriverMapFragment.
        val schedule = supportFragmentManager.findFragmentById(2131296967) as DriverMapFragment
        mapFragment = schedule
        val mapView = findViewById<ImageView>(2131296779)
        mapFragment.bindMarkerView(mapView)
        val binder = ItemBinder(this, 11)
        scheduleAdapter = ListAdapter(binder)
        val listView = findViewById<RecyclerView>(2131296768)
        val manager = LinearLayoutManager(this)
        listView.layoutManager = manager
        listView.adapter = scheduleAdapter
        val source = TapRow(this, this, 2131296665, 5)
        actionRow = source
        val rideRow = TextRow(this, 2131296667, 0)
        this.rideRow = rideRow
        val scheduledJobAvatar = findViewById<UserAvatarView>(2131296666)
        val scheduledJobAvatarHelper = AvatarHelper(scheduledJobAvatar)
        driverAvatarHelper = scheduledJobAvatarHelper
        val title = findViewById<TextView>(2131296660)
        val titleHelper = LabelHelper(this, this, 2131296659, title, 0)
        titleLabel = titleHelper
        val subtitle = findViewById<TextView>(2131296664)
        val subtitleHelper = LabelHelper(this, this, 2131296663, subtitle, 1)
        subtitleLabel = subtitleHelper
        val scheduledJobDateValue = TextRow(this, 2131296778, 0)
        this.dateRow = scheduledJobDateValue
        val time = findViewById<TextView>(2131296662)
        val timeHelper = LabelHelper(this, this, 2131296661, time, 2)
        timeLabel = timeHelper
        val pickupRow = TextRow(this, 2131296769, 0)
        this.pickupRow = pickupRow
        val dropoffRow = TextRow(this, 2131296777, 0)
        this.dropoffRow = dropoffRow
        val passengerRow = TextRow(this, 2131296776, 0)
        this.passengerRow = passengerRow
        val noteRow = TextRow(this, 2131296770, 0)
        this.noteRow = noteRow
        val fareRow = TextRow(this, 2131296771, 0)
        this.fareRow = fareRow
        val tipRow = TextRow(this, 2131296772, 0)
        this.tipRow = tipRow
        val sheetView = findViewById<View>(2131296774)
        // The explicit Activity type decides which ActivityRow constructor is called.
        val slideRow = ActivityRow(this as Activity, 2131296775)
        this.slideHelper = slideRow
        val swipeRow = SlideRow(this, 2131296773, sheetView, 2)
        sheetHelper = swipeRow
        val scheduleHelper = ScheduleHelper(this, 2131296783, 1)
        this.scheduleHelper = scheduleHelper
        val menuRow = MenuRow(this, 2131296781, 0)
        this.menuRow = menuRow
        // Both sliders are given the same colour.
        val color = ColorHelper.getColor(this, 2131034317)
        val slider = findViewById<SlideToActionView>(2131296767)
        slider.setColor(color)
        startSlider = SlideToggle(slider, 0)
        val secondSlider = findViewById<SlideToActionView>(2131296782)
        secondSlider.setColor(color)
        cancelSlider = SlideToggle(secondSlider, 1)
        val secondTextRow = TextRow(this, 2131296780, 0)
        this.scheduleRow = secondTextRow
        // The arguments are the cancel slider first and the start slider second, the reverse of
        // the order in which they were created.
        val linker = SlideLinker(secondSlider, slider)
        ActivityHelper.register(this, linker)
        val sliderView = findViewById<View>(2131296669)
        // The touch listener and the pre-draw action are added only when the layout contains this
        // view. Without it, the two sliders get no shared touch handling.
        if (sliderView != null) {
            val slideTouch = SlideTouch(slider, secondSlider)
            sliderView.setOnTouchListener(slideTouch)
            val creator = CreatorFactory(2)
            val runner = ViewRunner(creator, sliderView, 4)
            // A pre-draw action runs once the view has been measured and laid out, so sizes are
            // already known.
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
        // isVisible is true only between onStart and onStop. Unlike DriverOnTheWayActivity, this
        // activity has no queued callbacks to cancel on stop.
        isVisible = true
    }

    final override fun onStop() {
        super.onStop()
        isVisible = false
    }
}
