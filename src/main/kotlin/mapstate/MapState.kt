package mapstate

/** What the map shows. */
open class MapState
