package callbacks

import android.app.Activity

/** The scheduled jobs screen's callbacks; it keeps what it is given. */
class ScheduledJobsCallbacks(val activity: Activity, val index: Int)
