package state

/** The working radius screen's state, shared by its layout listeners. */
class WorkingRadiusState(var value: Int)
