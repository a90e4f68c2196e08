package selection

/** The select item screen, as its presenter sees it. */
interface SelectItemView
