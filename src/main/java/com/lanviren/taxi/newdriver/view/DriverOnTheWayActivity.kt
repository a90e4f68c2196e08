/*
 * Builds the driver's on-the-way screen and keeps it tied to map updates and the activity
 * lifecycle. onCreate inflates the layout, wires a RecyclerView to a ListAdapter, pins a small
 * icon in the top-right of a frame, takes the DriverMapFragment from the fragment manager, and
 * wraps many views in row, label and panel helpers that get this activity as owner. Map state
 * reaches the screen through bindMapState, which hands it straight to the fragment, so it depends
 * on onCreate having run. onStart and onStop flip isVisible, and onStop also removes any pending
 * progressRunnable from the main-thread handler.
 */
package com.lanviren.taxi.newdriver.view

import activityutil.ActivityHelper
import adapters.ListAdapter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseActivity
import com.lanviren.taxi.driver.widget.UserAvatarView
import com.lanviren.taxi.newdriver.view.map.DriverMapFragment
import com.lanviren.taxi.newdriver.widget.SlideToActionView
import items.ItemBinder
import listconfig.ListConfig
import lists.ListHelper
import mapstate.MapState
import ontheway.MapStateListener
import panels.AvatarHelper
import progress.ProgressRunnable
import rows.ActionBinder
import rows.IconRow
import rows.MenuRow
import rows.TextRow
import viewhelpers.CreatorFactory
import viewhelpers.EtaPanel
import viewhelpers.LabelHelper
import viewhelpers.LayoutListener
import viewhelpers.PanelHelper
import viewhelpers.PriceRow
import viewhelpers.RuntimeHelper
import viewhelpers.SlideStateHelper
import viewhelpers.TapRow
import viewhelpers.TextHelper
import viewhelpers.ToggleListener
import viewhelpers.TouchHelper
import viewhelpers.ViewListener

open class DriverOnTheWayActivity : BaseActivity(), MapStateListener {
    companion object {
        @JvmField
        val UNSET_MODE = 0
    }

    /**
     * Assigned in onCreate by casting the fragment found in the layout; reading it earlier, or
     * after an early return for a finishing activity, throws UninitializedPropertyAccessException.
     */
    lateinit var mapFragment: DriverMapFragment

    lateinit var menuHelper: IconRow

    lateinit var cancelButtonHelper: TouchHelper

    lateinit var receiptHelper: PanelHelper

    lateinit var statusLabel: TextHelper

    lateinit var closeHelper: MenuRow

    lateinit var ratingHelper: PanelHelper

    lateinit var messageHelper: TapRow

    lateinit var driverAvatar: AvatarHelper

    lateinit var driverNameRow: TextRow

    lateinit var vehicleHelper: TapRow

    lateinit var vehicleRow: TextRow

    lateinit var otherAvatar: AvatarHelper

    lateinit var etaLabel: TextHelper

    lateinit var timeRow: TextRow

    lateinit var statusRow: IconRow

    lateinit var distanceLabel: TextHelper

    lateinit var durationLabel: TextHelper

    lateinit var pickupAddressRow: TapRow

    lateinit var pickupRow: TextRow

    lateinit var dropoffRow: TextRow

    lateinit var etaPanel: EtaPanel

    lateinit var passengerAvatar: AvatarHelper

    lateinit var priceRow: PriceRow

    lateinit var fareRow: TextRow

    lateinit var noteRow: TapRow

    lateinit var callButtonHelper: PanelHelper

    lateinit var extraHelper: IconRow

    lateinit var tripLabel: TextHelper

    lateinit var jobListHelper: ListHelper

    lateinit var stopRow: TapRow

    lateinit var zoneRow: TextRow

    lateinit var titleLabel: TextHelper

    lateinit var footerRow: TextRow

    lateinit var footerLabel: TextHelper

    lateinit var progressLabel: LabelHelper

    lateinit var slideStateHelper: SlideStateHelper

    lateinit var slideActionHelper: TouchHelper

    lateinit var slideBinder: SlideStateHelper

    lateinit var sheetHelper: MenuRow

    /**
     * Built together with the object, so it exists before onCreate; onCreate attaches it, and
     * secondLayoutListener, to the two ActionBinder instances.
     */
    val layoutListener = ViewListener(this, 0)

    val secondLayoutListener = ViewListener(this, 1)

    lateinit var adapter: ListAdapter

    /**
     * Stays null if onCreate returned early because the activity was finishing; onStop checks for
     * that before removing callbacks.
     */
    var uiHandler: Handler? = null

    var progressRunnable: ProgressRunnable? = null

    /**
     * Holds the untyped fragment found under the map container; mapFragment is the same object
     * after the cast.
     */
    var mapFragmentHolder: Fragment? = null

    /**
     * Read from an integer resource in onCreate; it is 0 until then.
     */
    var mapPadding = 0

    /**
     * The setter gets the Java name setIsVisible; the flag is true from onStart until onStop.
     */
    @set:JvmName("setIsVisible") var isVisible = false

    final override fun bindMapState(state: MapState) {
        mapFragment.showMapState(state)
    }

    /**
     * When isFinishing is true, no view or helper is created and every lateinit field stays unset.
     */
    final override fun onCreate(instance: Bundle?) {
        super.onCreate(instance)
        if (isFinishing) {
            return
        }
        // The layout must be set first, since every findViewById below searches it and would
        // return null otherwise.
        ActivityHelper.setContentLayout(this, 2131492989)
        uiHandler = Handler(Looper.getMainLooper())
        adapter = ListAdapter(ItemBinder(this, 10))
        val listView = findViewById<RecyclerView>(2131296672)
        listView.layoutManager = LinearLayoutManager(this)
        listView.adapter = adapter
        val menuFrame = findViewById<FrameLayout>(2131297435)
        val density = resources.displayMetrics.density
        // Converts dp to pixels and truncates: density 2.0 gives a 24 px icon with 16 px margins,
        // and density 1.5 gives 18 px and 12 px.
        val size = (density * 12.0f).toInt()
        val padding = (density * 8.0f).toInt()
        val iconView = ImageView(this)
        // Not clickable, so the icon itself takes no clicks.
        iconView.isClickable = false
        iconView.setImageResource(2131165785)
        val params = FrameLayout.LayoutParams(size, size)
        // Pins the icon to the top-right corner, inset by padding from the top and right edges
        // only.
        params.gravity = Gravity.TOP or Gravity.RIGHT
        params.setMargins(0, padding, padding, 0)
        iconView.layoutParams = params
        menuFrame.addView(iconView)
        menuHelper = IconRow(iconView)
        mapFragmentHolder = supportFragmentManager.findFragmentById(2131296967)
        // Throws if the fragment is missing or is not a DriverMapFragment, which stops onCreate
        // before any helper below is built.
        mapFragment = mapFragmentHolder as DriverMapFragment
        val mapView = findViewById<ImageView>(2131296697)
        mapFragment.bindMarkerView(mapView)
        mapPadding = resources.getInteger(2131361806)
        findViewById<View>(2131296682).addOnLayoutChangeListener(LayoutListener(this, 0))
        cancelButtonHelper = TouchHelper(this, this)
        val receiptView = findViewById<View>(2131296711)
        receiptHelper = PanelHelper(this, this, 2131296710, receiptView, 1)
        val statusView = findViewById<TextView>(2131296680)
        statusLabel = TextHelper(this, this, 2131296678, statusView, 5)
        closeHelper = MenuRow(this, 2131296684, 0)
        val ratingView = findViewById<View>(2131296714)
        ratingHelper = PanelHelper(this, this, 2131296715, ratingView, 2)
        messageHelper = TapRow(this, this, 2131296691, 3)
        val userAvatarView = findViewById<UserAvatarView>(2131296709)
        driverAvatar = AvatarHelper(userAvatarView)
        driverNameRow = TextRow(this, 2131296694, 0)
        vehicleHelper = TapRow(this, this, 2131296701, 4)
        vehicleRow = TextRow(this, 2131296707, 0)
        val otherAvatarView = findViewById<UserAvatarView>(2131296703)
        otherAvatar = AvatarHelper(otherAvatarView)
        val etaView = findViewById<TextView>(2131296676)
        etaLabel = TextHelper(this, this, 2131296674, etaView, 6)
        val tripView = findViewById<TextView>(2131296689)
        tripLabel = TextHelper(this, this, 2131296687, tripView, 0)
        statusRow = IconRow(this, 2131296692)
        timeRow = TextRow(this, 2131296705, 0)
        pickupAddressRow = TapRow(this, this, 2131296717, 0)
        pickupRow = TextRow(this, 2131296683, 0)
        priceRow = PriceRow(this, 2131296718)
        val etaPanelView = findViewById<View>(2131296696)
        etaPanel = EtaPanel(this, etaPanelView)
        fareRow = TextRow(this, 2131296700, 0)
        noteRow = TapRow(this, this, 2131296671, 1)
        val callPanelView = findViewById<View>(2131296712)
        callButtonHelper = PanelHelper(this, this, 2131296713, callPanelView, 0)
        val jobList = findViewById<RecyclerView>(2131296673)
        jobListHelper = ListHelper(jobList, ListConfig(2131493012, CreatorFactory(1)), LinearLayoutManager(this))
        val distanceView = findViewById<TextView>(2131296681)
        distanceLabel = TextHelper(this, this, 2131296679, distanceView, 1)
        sheetHelper = MenuRow(this, 2131296685, 0)
        stopRow = TapRow(this, this, 2131296702, 2)
        zoneRow = TextRow(this, 2131296708, 0)
        val passengerAvatarView = findViewById<UserAvatarView>(2131296704)
        passengerAvatar = AvatarHelper(passengerAvatarView)
        val durationView = findViewById<TextView>(2131296677)
        durationLabel = TextHelper(this, this, 2131296675, durationView, 2)
        val titleView = findViewById<TextView>(2131296690)
        titleLabel = TextHelper(this, this, 2131296688, titleView, 3)
        extraHelper = IconRow(this, 2131296693)
        dropoffRow = TextRow(this, 2131296706, 0)
        footerRow = TextRow(this, 2131296720, 0)
        val progressView = findViewById<View>(2131296698)
        val progressTarget = findViewById<View>(2131296699)
        // progressLabel is keyed by the id of progressView but given progressTarget as its view,
        // and progressRunnable receives both views; the runnable is created here but not posted,
        // and onStop removes it from uiHandler in case it has been queued.
        progressLabel = LabelHelper(this, this, 2131296698, progressTarget, 3)
        progressRunnable = ProgressRunnable(2, progressTarget, progressView)
        slideStateHelper = SlideStateHelper(this, this)
        // The two ActionBinder objects are local and not kept in a field; each gets its own
        // ViewListener and a ToggleListener with a matching index, 0 for the first and 1 for the
        // second.
        val firstActionBinder = ActionBinder(this, 2131296722)
        firstActionBinder.listener = layoutListener
        firstActionBinder.callback = ToggleListener(this, 0)
        val secondActionBinder = ActionBinder(this, 2131296723)
        secondActionBinder.listener = secondLayoutListener
        secondActionBinder.callback = ToggleListener(this, 1)
        val sliderView = findViewById<SlideToActionView>(2131296716)
        // slideActionHelper and slideBinder both wrap the same SlideToActionView.
        slideActionHelper = TouchHelper(this, sliderView)
        slideBinder = SlideStateHelper(this, sliderView)
        footerLabel = TextHelper(this, this)
        ActivityHelper.register(this, RuntimeHelper(sliderView, 1))
    }

    final override fun onStart() {
        super.onStart()
        isVisible = true
    }

    /**
     * Local copies of the nullable properties let Kotlin smart-cast them; if either is null
     * because onCreate exited early, nothing is removed. removeCallbacks drops queued posts of
     * that runnable so it does not run while the screen is stopped.
     */
    final override fun onStop() {
        super.onStop()
        isVisible = false
        val uiHandler = uiHandler
        if (uiHandler != null) {
            val progressRunnable = progressRunnable
            if (progressRunnable != null) {
                uiHandler.removeCallbacks(progressRunnable)
            }
        }
    }
}
