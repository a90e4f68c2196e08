package profile

/** What DriverProfileActivity is to its presenter. */
interface ProfileListener
