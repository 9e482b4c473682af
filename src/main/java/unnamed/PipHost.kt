package unnamed

/** The main activity's picture-in-picture holder: the controller it hands the user-leave hint to. */
class PipHost(@JvmField val controller: PipController)
