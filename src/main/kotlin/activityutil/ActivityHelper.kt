package activityutil

import android.app.Activity
import base.BaseActivity
import events.UiComponent

object ActivityHelper {
    fun setContentLayout(activity: Activity, layoutId: Int) = activity.setContentView(layoutId)

    /** Keeps [component] with [activity], so that the events the activity dispatches reach it. */
    fun register(activity: BaseActivity, component: UiComponent) {
        activity.components += component
    }
}
