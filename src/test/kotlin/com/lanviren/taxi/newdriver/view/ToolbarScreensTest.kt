/*
 * Robolectric tests for list screens that share a toolbar and a content list. The top-level fill
 * helper gives a list a stock manager and adapter and lays it out at a fixed size, so item spacing
 * and scroll range can be checked without the screen's own data. The tests check titles and that
 * views exist, the gaps in the settings list, and that the scheduled-jobs app bar can be dragged
 * only after the list holds enough items to scroll.
 */
package com.lanviren.taxi.newdriver.view

import adapters.ListAdapter
import android.util.TypedValue
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.lanviren.taxi.newdriver.R
import decoration.SpacingItemDecoration
import items.ItemBinder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Gives [list] [count] items and lays it out in [height] pixels. */
fun fill(list: RecyclerView, count: Int, height: Int = 400) {
    // Replaces whatever manager and adapter the screen set, so later checks see only the items
    // added here.
    list.layoutManager = LinearLayoutManager(list.context)
    // Items are the numbers 1 to count; the context is cast to Activity, which throws if the list
    // was built with another kind of context.
    list.adapter = ListAdapter(ItemBinder(list.context as android.app.Activity, 0)).apply { items.addAll(1..count) }
    // An exact 300 by height measure followed by a layout at the origin makes the list place its
    // children now, so whether the content overflows depends only on count and height.
    list.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
    list.layout(0, 0, 300, height)
}

@RunWith(RobolectricTestRunner::class)
class ToolbarScreensTest {
    @Test
    fun selectItemOpensWithToolbarAndList() {
        val activity = Robolectric.buildActivity(SelectItemActivity::class.java).setup().get()
        assertNotNull(activity.toolbarHelper())
        assertNotNull(activity.recyclerview_content_recycler)
    }

    @Test
    fun selectChannelsOpensWithListAndEmptyView() {
        val activity = Robolectric.buildActivity(DriverSelectChannelsActivity::class.java).setup().get()
        assertNotNull(activity.recyclerview_content_recycler)
        assertNotNull(activity.view_content_empty)
    }

    @Test
    fun settingsSpacesItsItemsBy24Dp() {
        val activity = Robolectric.buildActivity(DriverSettingsActivity::class.java).setup().get()
        assertEquals(activity.getString(R.string.settings_screen_title), activity.toolbarHelper().title)
        val list = activity.recyclerview_content_recycler
        val decoration = list.getItemDecorationAt(0) as SpacingItemDecoration
        // 24 dp converted to pixels with the screen's display metrics and truncated; at density 2
        // that is 48 px.
        val expected = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, activity.resources.displayMetrics).toInt()
        assertEquals(expected, decoration.spacing)
        fill(list, 3)
        val manager = list.layoutManager!!
        // The first child gets the full spacing below it.
        assertEquals(expected, manager.getBottomDecorationHeight(list.getChildAt(0)))
        // The space stands between items: the last one gets none.
        assertEquals(0, manager.getBottomDecorationHeight(list.getChildAt(2)))
    }

    @Test
    fun subscriptionDetailsOpensWithItsViewsAndTitle() {
        val activity = Robolectric.buildActivity(DriverSubscriptionDetailsActivity::class.java).setup().get()
        assertEquals(activity.getString(R.string.subscription_details_toolbar_title), activity.toolbarHelper().title)
        listOf(
            activity.textview_subscription_title, activity.textview_subscription_description,
            activity.textview_subscription_valid_till, activity.textview_subscription_status,
            activity.button_subscription_renew, activity.textview_subscription_details,
            activity.footer_details_subscription_footer, activity.header_details_subscription_header,
            activity.footer_details_subscription_summary
        ).forEach { assertNotNull(it) }
    }

    @Test
    fun scheduledJobsAppBarDragsOnlyWhileTheListCanScroll() {
        val activity = Robolectric.buildActivity(DriverScheduledJobsActivity::class.java).setup().get()
        assertEquals(activity.getString(R.string.scheduled_jobs_screen_title), activity.toolbarHelper().title)
        val appBar = activity.getAppBar()
        val behavior = (appBar.layoutParams as CoordinatorLayout.LayoutParams).behavior as AppBarLayout.Behavior
        // The callback is read by reflection from a field declared on the behavior's superclass,
        // so this fails if that field is renamed or moved.
        val field = behavior.javaClass.superclass.getDeclaredField("onDragCallback")
        field.isAccessible = true
        val callback = field.get(behavior) as ScheduledJobsDragAndTouch
        // With the list still empty, drag is refused; after 100 items are laid out in 400 px the
        // list can scroll and drag must be allowed.
        assertFalse(callback.canDrag(appBar))
        fill(activity.recyclerview_content_recycler, 100)
        assertTrue(callback.canDrag(appBar))
    }
}
