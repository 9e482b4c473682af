package unnamed

import com.norteren.doevstream.core.network.model.TmdbPerson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.withLock

/**
 * Records [BuildProgress] as the most recent entry for the current user.
 * The local list is capped per group; entries dropped by the cap are
 * collected so they can be deleted remotely. IPTV entries only trigger
 * [RecentsRepository.pendingChannel]; every other entry is upserted
 * remotely right away.
 */
internal class RecentHistorySync(
    private val channel: RecentsRepository,
    internal val BuildProgress: AddonPlaybackRequest,
) {
    suspend fun run() {
        // With no current or signed-in user id the entry is neither stored nor synced.
        val uid = channel.currentUserId ?: channel.auth.userId.first() ?: return

        val label = BuildProgress.addonId
        val displayTitle = BuildProgress.title
        val tmdbId = BuildProgress.key
        val now = System.currentTimeMillis()
        val entry = TimedValue(label, displayTitle, tmdbId, now)
        var removedFromGroup: List<String> = emptyList()
        channel.mutex.withLock {
            val newEntry: List<TimedValue> = listOf(entry)
            // Any existing entry for the same addon id is dropped, so each id appears once and the
            // new entry always ends up last.
            val updated: List<TimedValue> = channel.recentsState.value
                .filter { it.addonId != label } + newEntry
            val capped = channel.capPerGroup(updated)
            // This is computed inside the lock from the same lists that are saved, so the remote
            // deletions match the capped state. An entry is kept if any capped entry shares its
            // addon id.
            removedFromGroup = updated
                .filterNot { entry ->
                    capped.any { it.addonId == entry.addonId }
                }
                .map { it.addonId }
            channel.recentsState.value = capped
            // The local save happens under the lock, so overlapping runs write their states in
            // order.
            channel.saveMarks(uid, "rec", capped)
        }

        // This return also skips the remote deletion of entries dropped by the cap.
        if (BuildProgress.addonId.startsWith("iptv:")) {
            // IPTV entries are not upserted remotely here.
            channel.pendingChannel.trySend(Unit)
            return
        }

        channel.upsertMarks(uid, "recent", listOf(entry))
        // The delete call is made only when the cap actually removed something.
        if (removedFromGroup.isNotEmpty()) {
            channel.deleteMarks(uid, "recent", removedFromGroup)
        }
    }
}

/**
 * Builds the featured people list: popular people with a profile image,
 * people loaded per language, people looked up by name and the curated
 * names. Everything but the curated part is de-duplicated by id, shuffled
 * and limited to 60; the shuffled curated people are appended.
 */
internal class FeaturedPeopleLoad(
    private val viewModel: PeopleViewModel,
) {
    suspend fun run(scope: CoroutineScope) {
        val languages = listOf("hi", "ko", "ja", "es", "zh", "ar")
        val names = listOf(
            "Denzel Washington", "Viola Davis",
            "Lupita Nyong'o", "Idris Elba", "Will Smith", "Halle Berry",
            "Michael B. Jordan", "Zendaya", "Mahershala Ali", "Octavia Spencer",
            "Daniel Kaluuya", "Tessa Thompson", "John Boyega", "Letitia Wright",
            "Janelle Monae", "Sterling K. Brown", "Regina King", "Kerry Washington",
            "Don Cheadle", "Naomie Harris", "Donald Glover", "Issa Rae",
            "Anthony Mackie", "Lashana Lynch", "Eddie Murphy", "Whoopi Goldberg",
            "Samuel L. Jackson", "Cynthia Erivo", "Forest Whitaker", "Angela Bassett",
            "Yahya Abdul-Mateen II", "Gugu Mbatha-Raw", "Storm Reid",
            "Lakeith Stanfield", "Yara Shahidi", "Quinta Brunson", "Jamie Foxx",
            "Morgan Freeman", "Chiwetel Ejiofor", "Taraji P. Henson",
        )
        val preferredLanguage = viewModel.settings.state.language.value
        // Every request is started before anything is awaited, so all lookups run concurrently.
        val popular = scope.async { viewModel.fetchPopularPeople(preferredLanguage) }
        val byLanguage = languages.map { language ->
            scope.async { viewModel.fetchCastByLanguage(language) }
        }
        val byName = names.map { name ->
            scope.async { viewModel.findPerson(name, preferredLanguage) }
        }
        val curated = curatedPersonNames.map { name ->
            scope.async { viewModel.findPerson(name) }
        }

        val popularPeople = popular.await()?.results.orEmpty()
            .filter { !it.profilePath.isNullOrBlank() }
        val languagePeople = byLanguage.awaitAll().flatten()
            .map { TmdbPerson(it.id, it.name, it.profilePath) }
        val namedPeople = byName.awaitAll().filterNotNull()
        val curatedPeople = curated.awaitAll().filterNotNull().toMutableList()
        curatedPeople.shuffle()

        // distinctBy keeps the first occurrence, so a named person wins over language or popular
        // results with the same id.
        val mixed = (namedPeople + (languagePeople + popularPeople))
            .distinctBy { it.id }
            .toMutableList()
        mixed.shuffle()
        // Curated people are not counted in the 60 and are not de-duplicated against the mixed
        // list.
        val people = mixed.take(60) + curatedPeople
        // An empty result leaves the featured list that is already shown unchanged.
        if (people.isNotEmpty()) {
            viewModel.uiState.update { it.copy(featuredPeople = people) }
        }
    }
}
