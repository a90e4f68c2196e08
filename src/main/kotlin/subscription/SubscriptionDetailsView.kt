package subscription

/** The subscription details screen, as its presenter sees it. */
interface SubscriptionDetailsView
