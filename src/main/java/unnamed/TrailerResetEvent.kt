package unnamed

/** Asks the trailer preview to reset; the home screen's trailer collector reacts to each one. */
class TrailerResetEvent
