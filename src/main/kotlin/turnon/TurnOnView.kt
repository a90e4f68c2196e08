package turnon

/** The turn-on screen, as its presenter sees it. */
interface TurnOnView
