package recentjobs

/** What DriverRecentJobsActivity is to its presenter. */
interface JobsListener
