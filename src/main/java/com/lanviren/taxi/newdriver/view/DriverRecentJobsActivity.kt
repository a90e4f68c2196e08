/*
 * Sets the recent-jobs layout in onCreate and creates four values through LazyFactory.create from
 * JobsInit instances indexed 0 to 3.
 */
package com.lanviren.taxi.newdriver.view

import activityutil.ActivityHelper
import android.os.Bundle
import base.BaseActivity
import lazyutil.LazyFactory
import recentjobs.JobsListener
import viewhelpers.JobsInit

class DriverRecentJobsActivity : BaseActivity(), JobsListener {
    companion object {
        @JvmField
        val UNSET_MODE = 0
    }

    val headerLazy = LazyFactory.create(JobsInit(this, 3))

    val emptyLazy = LazyFactory.create(JobsInit(this, 2))

    val filterLazy = LazyFactory.create(JobsInit(this, 0))

    val jobsLazy = LazyFactory.create(JobsInit(this, 1))

    override fun onCreate(instance: Bundle?) {
        super.onCreate(instance)
        // A finishing activity skips setContentLayout, so no layout is set for it.
        if (isFinishing) {
            return
        }
        ActivityHelper.setContentLayout(this, 2131492998)
    }
}
