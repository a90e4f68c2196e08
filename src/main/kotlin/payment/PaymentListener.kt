package payment

/** What DriverPaymentActivity is to its presenter. */
interface PaymentListener
