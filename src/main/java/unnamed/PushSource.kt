package unnamed

/**
 * The graph's no-argument provider (singleton case 70) handed to [TraktSyncManager], which keeps
 * it and calls none of its members.
 */
class PushSource
