package com.lanviren.taxi.newdriver.view

import com.google.android.material.appbar.AppBarLayout

/** Lets the scheduled jobs' app bar be dragged only while the job list can scroll. */
class ScheduledJobsDragAndTouch(private val activity: DriverScheduledJobsActivity) : AppBarLayout.Behavior.DragCallback() {
    override fun canDrag(appBarLayout: AppBarLayout): Boolean {
        val list = activity.recyclerview_content_recycler
        return list.canScrollVertically(-1) || list.canScrollVertically(1)
    }
}
