package paymentstatus

/** What DriverPaymentStatusActivity is to its presenter. */
interface StatusListener
