package registration

/** What DriverRegistrationCompletedActivity is to its presenter. */
interface CompletedListener
