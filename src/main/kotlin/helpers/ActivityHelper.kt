package helpers

import android.app.Activity
import android.view.View

object ActivityHelper {
    /** Sets a layout that holds the toolbar (R.id.toolbar). */
    fun setToolbarContentView(activity: Activity, layoutId: Int) =
        activityutil.ActivityHelper.setContentLayout(activity, layoutId)

    /** Sets a layout that holds the map. */
    fun setMapContentView(activity: Activity, layoutId: Int) =
        activityutil.ActivityHelper.setContentLayout(activity, layoutId)

    fun setOnApplyWindowInsetsListener(activity: Activity, listener: View.OnApplyWindowInsetsListener) =
        activity.findViewById<View>(android.R.id.content).setOnApplyWindowInsetsListener(listener)
}
