/*
 * Checks that four screens, finished before onCreate, hold no view with the given id. The screen's
 * simple name is the failure message.
 */
package com.lanviren.taxi.newdriver.view

import android.app.Activity
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A screen that is already finishing when it is created sets no layout. */
@RunWith(RobolectricTestRunner::class)
class FinishingTest {
    @Test
    fun finishingScreensSetNoLayout() {
        // Each entry pairs a screen with an id that its layout would hold.
        mapOf(
            DriverRecentJobsActivity::class.java to com.lanviren.taxi.newdriver.R.id.recent_jobs_list,
            DriverSelectChannelsActivity::class.java to com.lanviren.taxi.newdriver.R.id.recyclerview_content_recycler,
            DriverScheduledJobActivity::class.java to 2131296768,
            DriverOnTheWayActivity::class.java to 2131296672
        ).forEach { (screen, id) ->
            val controller = Robolectric.buildActivity(screen as Class<out Activity>)
            // finish() is called before create(), so the screen is already finishing when onCreate
            // runs.
            controller.get().finish()
            val activity = controller.create().get()
            // Null means no layout holding that id was set.
            assertNull(screen.simpleName, activity.findViewById(id))
        }
    }
}
