package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * App-wide catalog state shared by the catalog view models (one instance in the singleton graph).
 * [sourceState] is a revision: each new value makes CatalogBuilder recompute its adult-catalog
 * flag; nothing in the app bumps it yet.
 */
class CatalogSettings {
    val sourceState = MutableStateFlow(0)
}
