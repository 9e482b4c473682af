package unnamed

/**
 * The singleton BootReceiver is given (SingletonComponentImpl.bootComponentProvider, case 83). The
 * work the receiver starts on BOOT_COMPLETED (CatalogFetcher) is not in the sources.
 */
class ReceiverComponent
