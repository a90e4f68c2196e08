/*
 * Shows the driver's scheduled jobs as a list under a toolbar. onCreate sets the recycler layout,
 * sets the screen title and then replaces the app bar's behavior so that drags on it pass through
 * ScheduledJobsDragAndTouch. The presenter and views are bound through lazy delegates. The app bar
 * is the one view kept as the lazy object itself rather than delegated, so getAppBar, which
 * overrides a base member, reads its value on demand.
 */
package com.lanviren.taxi.newdriver.view

import android.os.Bundle
import androidx.coordinatorlayout.widget.CoordinatorLayout
import base.BaseActivity
import callbacks.ScheduledJobsCallbacks
import com.google.android.material.appbar.AppBarLayout
import com.lanviren.taxi.newdriver.R
import helpers.ActivityHelper
import jobs.ScheduledJobsView

class DriverScheduledJobsActivity : BaseActivity(), ScheduledJobsView {

    companion object {
        const val DEFAULT_FLAGS = 0
    }

//---------------------------------------------------------------------------------------------------------------- INSTANCE FIELDS

    private val presenterLazy by presenter(CreateScheduledJobsPresenter)
    private val toolbarLazy by found { toolbar_layout_toolbar.toolbar }
    private val listLazy by found { recyclerview_content_recycler }
    private val emptyViewLazy by found { view_content_empty }
    private val appBarLazy = found { layout_toolbar_app_bar_layout }
    private val callbacks = ScheduledJobsCallbacks(this, 2)

    private var initialized = false

//------------------------------------------------------------------------------------------------------------------ LIFECYCLE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the base onCreate has already finished the activity, stop before any layout is set or
        // any views are touched.
        if (isFinishing) return

        ActivityHelper.setToolbarContentView(this, R.layout.activity_recycler_linear)

        toolbarHelper().setTitle(getString(R.string.scheduled_jobs_screen_title))
        // This must run after the layout is set, because it reads the app bar's layout params from
        // the inflated content.
        initializeDragAndTouch()
    }

    //-------------------------------------------------------------------------------------------------------- INITIALIZE DRAG AND TOUCH

    private fun initializeDragAndTouch() {
        // Without layout params there is nothing to attach a behavior to, so the app bar keeps its
        // default behavior. The cast below assumes the app bar sits directly inside a
        // CoordinatorLayout.
        if (getAppBar().layoutParams != null) {
            val toolbarLp = getAppBar().layoutParams as CoordinatorLayout.LayoutParams
            val appBarLayoutBehavior = AppBarLayout.Behavior()
            val dragCallback = ScheduledJobsDragAndTouch(this)
            // A new AppBarLayout.Behavior replaces any behavior the params held before. Its drag
            // callback decides whether the user may drag the app bar.
            appBarLayoutBehavior.setDragCallback(dragCallback)
            toolbarLp.behavior = appBarLayoutBehavior
        }
    }

//---------------------------------------------------------------------------------------------------------------- APP BAR LAZY

    override fun getAppBar() = appBarLazy.value

}
