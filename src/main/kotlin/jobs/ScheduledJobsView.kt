package jobs

import com.google.android.material.appbar.AppBarLayout

/** The scheduled jobs screen, as its presenter sees it. */
interface ScheduledJobsView {
    fun getAppBar(): AppBarLayout
}
