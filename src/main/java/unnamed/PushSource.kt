package unnamed

/** The graph's TraktSyncManager dependency built without arguments; TraktSyncManager keeps it and reads nothing from it. */
class PushSource
