package unnamed

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Provider

/**
 * Entry point through which the start-up warm-up reaches the app's graph (it reads the EPG snapshot
 * loader's provider).
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface WarmupEntryPoint {
    val epgSnapshotLoaderProvider: Provider<EpgSnapshotLoader>
}
