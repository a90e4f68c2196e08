/*
 * Opens four screens through Robolectric's full lifecycle. For each lazy view field, it checks
 * that the value, once read, is the very instance findViewById returns for its id. This ties the
 * index each screen gives its initializer to the intended id, so a shifted index fails here.
 */
package com.lanviren.taxi.newdriver.view

import com.lanviren.taxi.newdriver.R
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The first four screens open with their layouts, and each lazy field gives the view of its index. */
@RunWith(RobolectricTestRunner::class)
class FirstScreensTest {
    /**
     * assertSame checks identity. Reading lazy.value runs the initializer at this point, after the
     * layout is set.
     */
    private fun assertViews(activity: android.app.Activity, vararg pairs: Pair<Lazy<android.view.View>, Int>) =
        pairs.forEach { (lazy, id) -> assertSame(activity.findViewById(id), lazy.value) }

    @Test
    fun profileOpensWithItsViews() {
        // setup() drives create, start, postCreate, resume and visible, so the layout exists
        // before any lazy is read.
        val activity = Robolectric.buildActivity(DriverProfileActivity::class.java).setup().get()
        // The pairs can come in any order, since each lazy is matched to its own id rather than to
        // its index.
        assertViews(
            activity, activity.nameLazy to R.id.profile_name, activity.ratingLazy to R.id.profile_rating,
            activity.profileLazy to R.id.profile_details
        )
    }

    @Test
    fun registrationCompletedOpensWithItsViews() {
        // Four pairs, one for each id in CompletedInit's table.
        val activity = Robolectric.buildActivity(DriverRegistrationCompletedActivity::class.java).setup().get()
        assertViews(
            activity, activity.iconLazy to R.id.registration_completed_icon,
            activity.titleLazy to R.id.registration_completed_title,
            activity.messageLazy to R.id.registration_completed_message,
            activity.buttonLazy to R.id.registration_completed_button
        )
    }

    @Test
    fun recentJobsOpensWithItsViews() {
        // Four pairs, one for each recent_jobs id.
        val activity = Robolectric.buildActivity(DriverRecentJobsActivity::class.java).setup().get()
        assertViews(
            activity, activity.headerLazy to R.id.recent_jobs_header, activity.emptyLazy to R.id.recent_jobs_empty,
            activity.filterLazy to R.id.recent_jobs_filter, activity.jobsLazy to R.id.recent_jobs_list
        )
    }

    /**
     * Twelve pairs, one for each recent_order id, so a swap between any two of them shows here.
     */
    @Test
    fun recentOrderOpensWithItsTwelveViews() {
        val activity = Robolectric.buildActivity(DriverRecentOrderActivity::class.java).setup().get()
        assertViews(
            activity, activity.orderDateLazy to R.id.recent_order_date, activity.orderCardLazy to R.id.recent_order_card,
            activity.orderNameLazy to R.id.recent_order_name, activity.orderPriceLazy to R.id.recent_order_price,
            activity.orderDistanceLazy to R.id.recent_order_distance,
            activity.orderDurationLazy to R.id.recent_order_duration, activity.orderRouteLazy to R.id.recent_order_route,
            activity.orderNoteLazy to R.id.recent_order_note, activity.orderRatingLazy to R.id.recent_order_rating,
            activity.orderLazy to R.id.recent_order_summary, activity.orderTaxLazy to R.id.recent_order_tax,
            activity.orderTipLazy to R.id.recent_order_tip
        )
    }
}
