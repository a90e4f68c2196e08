package recentorder

/** What DriverRecentOrderActivity is to its presenter. */
interface OrderListener
