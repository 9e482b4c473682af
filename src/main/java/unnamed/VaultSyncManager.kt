/*
 * Keeps an encrypted snapshot bundle in step with a remote copy that carries a revision number.
 * mergeSnapshots combines stored and pending bundles record by record and bucket by bucket, then
 * applies the resolver held in state to the extras. syncSnapshot fetches, decrypts, merges and
 * uploads against the fetched revision, fetching again whenever the upload returns null.
 * unlockVaultKey re-encrypts the remote payload under a new key in the same loop, and
 * initializeVault creates the first copy at revision 1.
 */
package unnamed

import java.security.GeneralSecurityException
import java.util.Base64
import kotlinx.serialization.json.JsonElement

/**
 * The app body of ViewGroupManager (moved out of it: the library bodies there stay a library copy): kind 5, the
 * encrypted vault snapshot sync (merge, unlock/re-key, upload with revision checks, first upload).
 */
@Suppress("UNCHECKED_CAST")
class VaultSyncManager {
    @JvmField
    val kind: Byte

    @JvmField
    var state: Any?

    @JvmField
    val primary: Any?

    @JvmField
    val secondary: Any?

    constructor(
        client: PlaylistSource,
        vaultId: String,
        resolver: (Map<String, JsonElement>, Map<String, JsonElement>, Long) -> Map<String, JsonElement?>,
    ) {
        // Every method casts primary to PlaylistSource, secondary to String and state to the
        // resolver function, so these assignments must match those casts.
        kind = 5
        primary = client
        secondary = vaultId
        state = resolver
    }

    fun mergeSnapshots(stored: SnapshotBundle, pending: SnapshotBundle): SnapshotBundle {
        val now = System.currentTimeMillis()
        val storedHistory = stored.extras
        val storedBuckets = stored.marks
        val pendingHistory = pending.extras
        val pendingBuckets = pending.marks
        val latestRecords = LinkedHashMap<String, SectionDefaults>()
        // Pending records come first, and a record replaces the kept one only when it is later, or
        // equally timed and deleted while the kept one is live. So pending at=100 live against
        // stored at=100 deleted keeps the deleted stored record, while two live records at 100
        // keep the pending one.
        for (record in pending.sections + stored.sections) {
            val existing = latestRecords[record.id]
            var chosen = record
            if (existing != null) {
                if (record.at <= existing.at &&
                    (record.at != existing.at || !record.deleted || existing.deleted)
                ) {
                    chosen = existing
                }
            }
            latestRecords[record.id] = chosen
        }
        // Deleted records are dropped once they are older than 180 days.
        val records = latestRecords.values
            .filter { !(it.deleted && now - it.at > 15552000000L) }
            .sortedBy { it.id }
        // Keys from both sides are visited in sorted order, and associateWith keeps that order in
        // the resulting map.
        val buckets = (storedBuckets.keys + pendingBuckets.keys).sorted().associateWith { key ->
            val storedBucket = storedBuckets[key]
            val pendingBucket = pendingBuckets[key]
            val latestEntries = HashMap<String, Channel>()
            val latestDeletions = HashMap<String, Long>()
            // The stored bucket is read before the pending one and replacing needs a strictly
            // later markedAtMs, so on an equal mark the stored entry stays. Each name keeps only
            // its latest deletion time.
            for (bucket in listOfNotNull(storedBucket, pendingBucket)) {
                for (entry in bucket.favorites) {
                    if ((latestEntries[entry.key]?.markedAtMs ?: Long.MIN_VALUE) < entry.markedAtMs) {
                        latestEntries[entry.key] = entry
                    }
                }
                for ((name, deletedAt) in bucket.deleted) {
                    if ((latestDeletions[name] ?: Long.MIN_VALUE) < deletedAt) {
                        latestDeletions[name] = deletedAt
                    }
                }
            }
            // An entry survives only when marked after its name's latest deletion, so on equal
            // times the deletion wins. For example, an entry marked at 500 and deleted at 500 is
            // dropped while the deletion is kept.
            val entries = latestEntries.values
                .filter { (latestDeletions[it.key] ?: Long.MIN_VALUE) < it.markedAtMs }
                .sortedWith(compareBy({ it.markedAtMs }, { it.key }))
            // Deletions are kept while they are newer than the entry and younger than 180 days.
            val deletions = latestDeletions.filter { (name, deletedAt) ->
                (latestEntries[name]?.markedAtMs ?: Long.MIN_VALUE) <= deletedAt && now - deletedAt <= 15552000000L
            }.toSortedMap()
            // Recents are listed pending first and the descending sort is stable, so distinctBy
            // keeps each key's newest mark, the pending one on a tie. At most 20 remain.
            val recent = ((pendingBucket?.recents ?: emptyList()) + (storedBucket?.recents ?: emptyList()))
                .sortedByDescending { it.markedAtMs }
                .distinctBy { it.key }
                .take(20)
            ChannelMarks(entries, deletions, recent)
        }
        // Buckets left with no favorites, deletions or recents are dropped, so a key emptied on
        // both sides disappears from marks.
        val nonEmptyBuckets = buckets.filter { (_, bucket) ->
            !(bucket.favorites.isEmpty() && bucket.deleted.isEmpty() && bucket.recents.isEmpty())
        }
        // In map addition the right side wins, so stored extras override pending ones for a shared
        // key before the resolver runs.
        val merged = SnapshotBundle(sections = records, marks = nonEmptyBuckets, extras = pendingHistory + storedHistory)
        val resolver = state as (Map<String, JsonElement>, Map<String, JsonElement>, Long) -> Map<String, JsonElement?>
        // The resolver gets the stored extras first. Its entries override the merged extras, with
        // a null value removing the key, and an empty result returns the merge unchanged.
        val resolved = resolver.invoke(storedHistory, pendingHistory, now)
        if (resolved.isEmpty()) {
            return merged
        }
        val history = merged.extras.toMutableMap()
        for ((key, value) in resolved) {
            if (value == null) {
                history.remove(key)
                continue
            }
            history[key] = value
        }
        return merged.copy(extras = history)
    }

    @Throws(GeneralSecurityException::class, VaultKeyMismatchException::class, VaultSyncException::class)
    suspend fun unlockVaultKey(
        currentKey: ByteArray,
        newKey: ByteArray,
        wrappedKey: ByteArray,
        cipherKey: KdfParams,
        attempts: Int,
    ): Long {
        val vaultId = secondary as String
        val client = primary as PlaylistSource
        var attempt = 0
        while (attempt < attempts) {
            // A null fetch ends the call through error with IllegalStateException instead of using
            // up an attempt.
            val remote = client.fetch() ?: error("no synced copy")
            val revision = remote.revision
            // The key check is tested before any decryption, so a key that no longer matches stops
            // the call at once rather than retrying.
            if (!VaultCrypto.verifyKeyCheck(vaultId, remote.keyCheck, currentKey)) {
                throw VaultKeyMismatchException()
            }
            // The payload is decrypted under the current key at the fetched revision and encrypted
            // under the new key with revision + 1, as syncSnapshot does for its own uploads.
            val payload = VaultCrypto.encryptPayload(newKey, vaultId, revision + 1L, VaultCrypto.decryptPayload(currentKey, vaultId, revision, remote.payload))
            val encodedKey = Base64.getEncoder().encodeToString(wrappedKey)
            val checkInput = "doevstream-vault-check|2|".plus(vaultId).toByteArray()
            val checkLabel = "doevstream-vault-key-check".toByteArray()
            // The key check is built from the same input and label as in initializeVault.
            val keyCheck = VaultCrypto.aesGcmEncrypt(newKey, checkInput, checkLabel)
            // A null upload result sends the loop round with a fresh fetch. After attempts rounds,
            // or at once when attempts is zero or less, VaultSyncException(9) is thrown.
            val uploaded = client.upload(remote.revision, payload, encodedKey, keyCheck, cipherKey)
            if (uploaded != null) {
                return uploaded.revision
            }
            attempt++
        }
        throw VaultSyncException(9)
    }

    @Throws(GeneralSecurityException::class, VaultKeyMismatchException::class, VaultSyncException::class)
    suspend fun syncSnapshot(key: ByteArray, pending: SnapshotBundle, attempts: Int): Pair<SnapshotBundle, Long> {
        val vaultId = secondary as String
        val client = primary as PlaylistSource
        var attempt = 0
        while (attempt < attempts) {
            val remote = client.fetch() ?: error("no synced copy")
            val revision = remote.revision
            if (!VaultCrypto.verifyKeyCheck(vaultId, remote.keyCheck, key)) {
                throw VaultKeyMismatchException()
            }
            val stored = VaultCrypto.decryptPayload(key, vaultId, revision, remote.payload)
            // Comparing against a merge of stored with an empty bundle, not against stored itself,
            // keeps pruning and reordering alone from causing an upload.
            val merged = mergeSnapshots(stored, pending)
            // Nothing to upload when the pending changes add nothing to the stored copy.
            if (merged == mergeSnapshots(stored, SnapshotBundle())) {
                return merged to revision
            }
            val payload = VaultCrypto.encryptPayload(key, vaultId, revision + 1L, merged)
            // Unlike unlockVaultKey, no key, key check or parameters are sent, only the new
            // payload with the fetched revision.
            val uploaded = client.upload(remote.revision, payload, null, null, null)
            if (uploaded != null) {
                return merged to uploaded.revision
            }
            attempt++
        }
        throw VaultSyncException(9)
    }

    suspend fun initializeVault(key: ByteArray, wrappedKey: ByteArray, cipherKey: KdfParams, initial: SnapshotBundle): Boolean {
        val vaultId = secondary as String
        // The first payload is encrypted for revision 1 and passed to create without any fetch or
        // revision loop. The result only tells whether create returned anything.
        val payload = VaultCrypto.encryptPayload(key, vaultId, 1L, initial)
        val encoder = Base64.getEncoder()
        val client = primary as PlaylistSource
        val encodedKey = encoder.encodeToString(wrappedKey)
        val checkInput = "doevstream-vault-check|2|".plus(vaultId).toByteArray()
        val checkLabel = "doevstream-vault-key-check".toByteArray()
        val keyCheck = VaultCrypto.aesGcmEncrypt(key, checkInput, checkLabel)
        val created = client.create(cipherKey, encodedKey, keyCheck, payload)
        return created != null
    }
}
