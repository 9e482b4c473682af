package unnamed

/**
 * The singleton BootReceiver is given (SingletonComponentImpl.bootComponentProvider, case 83): what
 * the boot's work (CatalogFetcher) reaches, the add-on catalogs and their cache.
 */
class ReceiverComponent(@JvmField val catalogRepository: CatalogRepository)
