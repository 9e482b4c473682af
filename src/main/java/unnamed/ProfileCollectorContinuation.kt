/*
 * Runs one of several suspend bodies against a target object, either for a coroutine launched with
 * this block or through invoke. Each invoke builds a fresh copy through create, which casts target
 * to the type its label expects, and then runs invokeSuspend on that copy. invokeSuspend
 * dispatches on label. Bodies either call one method on the target, collect one or more flows into
 * a collector, warm a certification cache from the database, or restart an activity's
 * profile-flags job. Apart from the repository maps filled by label 6 and the job replaced by
 * label 11, the bodies share no state.
 */
package unnamed

import android.util.Log
import com.norteren.doevstream.MainActivity
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

// One class serves several coroutine bodies: label selects the body and target is the object it works on
// (the library bodies 0, 1 and 13 moved to ProfileCollectorContinuationLibraryCases).
class ProfileCollectorContinuation(
    val label: Byte,
    completion: Continuation<*>?,
    val target: Any?
) : suspend (CoroutineScope) -> Unit
{
    // For label 11, started is an input flag that create copies along.
    var started: Boolean = false

    // Used only for body 11. Here started is a flag supplied by the caller.
    constructor(
        started: Boolean,
        activity: MainActivity,
        completion: Continuation<*>?
    ) : this(11, completion, activity) {
        // The primary constructor leaves started false, so only this constructor can set it to
        // true.
        this.started = started
    }

    // Builds a fresh instance for the same body and target, bound to the given completion; value
    // is not used. Each cast throws ClassCastException if target is not the type that label
    // expects, and any other label is treated as 15 and needs a SignOutHolder.
    fun create(value: Any?, completion: Continuation<*>?): ProfileCollectorContinuation =
        when (label.toInt()) {
            2 -> ProfileCollectorContinuation(2, completion, target as AddonSyncHolder)
            3 -> ProfileCollectorContinuation(3, completion, target as CatalogHolder)
            4 -> ProfileCollectorContinuation(4, completion, target as AuthStateRepository)
            5 -> ProfileCollectorContinuation(5, completion, target as AuthStateViewModel)
            6 -> ProfileCollectorContinuation(6, completion, target as CertificationRepository)
            7 -> ProfileCollectorContinuation(7, completion, target as ProfileSyncHolder)
            8 -> ProfileCollectorContinuation(8, completion, target as DeviceRegistrar)
            9 -> ProfileCollectorContinuation(9, completion, target as QueueHolder)
            10 -> ProfileCollectorContinuation(10, completion, target as CloudMigration)
            11 -> ProfileCollectorContinuation(started, target as MainActivity, completion)
            12 -> ProfileCollectorContinuation(12, completion, target as TvHolder)
            14 -> ProfileCollectorContinuation(14, completion, target as SyncQueue)
            else -> ProfileCollectorContinuation(15, completion, target as SignOutHolder)
        }

    // Each run uses a new instance from create, so this instance's own started flag is never
    // changed here. Bodies 4, 5 and 12 collect a flow that is not expected to finish.
    override suspend fun invoke(scope: CoroutineScope) {
        // The scope is passed as create's unused value with no completion, and the body's return
        // value is discarded.
        create(scope, null).invokeSuspend(Unit)
    }

    // Dispatches on label.
    suspend fun invokeSuspend(result: Any?): Any? {
        // A label without its own branch runs the sign-out body and casts target to SignOutHolder.
        return when (label.toInt()) {
            2 -> {
                val source = (target as AddonSyncHolder).source
                source.syncAddons()
                Unit
            }
            3 -> {
                val holder = target as CatalogHolder
                // combine emits only after all three flows have produced a value and then on each
                // new value from any of them; collectLatest cancels the collector's previous run
                // when a newer combined value arrives.
                val combined = combine(holder.repo.source(), holder.settings.flow, holder.profile.flow, CatalogTransform(4, null))
                val collector = CatalogCollector(0, null, holder)
                combined.collectLatest(collector)
                Unit
            }
            4 -> {
                val repo = target as AuthStateRepository
                val viewModelStateFlow = (FlowOps.get(repo.state) as FlowHolder).flow
                val collector = AuthStateCollector(repo, 0)
                viewModelStateFlow.upstream.collect(collector)
                // Collection here is not expected to finish.
                null
            }
            5 -> {
                val repo = target as AuthStateViewModel
                val flow = repo.flow
                val collector = AuthStateCollector(repo, 1)
                flow.upstream.collect(collector)
                null
            }
            6 -> {
                val repo = target as CertificationRepository
                var loaded: Any? = null
                var failure: Exception? = null
                // A database failure and a processing failure both end up in failure, so either
                // one is logged the same way; CancellationException is rethrown so a cancelled
                // coroutine is not reported as a cache failure.
                try {
                    val dao = repo.database
                    loaded = dao.getRecentRatings()
                } catch (err: CancellationException) {
                    throw err
                } catch (err: Exception) {
                    failure = err
                }
                if (failure == null) {
                    try {
                        val list = loaded as List<CertificationEntity>
                        for (entity in list) {
                            val ageRating = entity.ageRating()
                            val label = entity.label()
                            // An entry gets a RatingInfo only when both ageRating and label are
                            // present; if either is null, it is stored as UNRATED.
                            repo.ratings.put(entity.id(), if (ageRating != null && label != null) RatingInfo(ageRating, label) else CertificationRepository.UNRATED)
                            repo.certifications.put(entity.id(), entity.certification())
                        }
                        // Only entries with a non-blank certification are used as log examples.
                        val filtered = ArrayList<Any?>()
                        for (entity in list) {
                            if (!entity.certification().isBlank()) {
                                filtered.add(entity)
                            }
                        }
                        // take(5) caps the sample, so a list with two such entries logs both and
                        // one with nine logs five.
                        val examples = filtered.take(5).joinToString(transform = EntryFormatter(18))
                        Log.d("ContentRatingRepo",
                                LogRedactor.redact("warmed " + list.size
                                + " certifications from the persisted cache; e.g. " + examples))
                    } catch (err: CancellationException) {
                        throw err
                    } catch (err: Exception) {
                        failure = err
                    }
                }
                if (failure != null) {
                    // A failure is only logged and the body still returns Unit; if it happened
                    // partway through the loop, the maps keep the entries written before it.
                    LogRedactor.logFailure("persisted cache load failed, starting cold: ", failure.message, "ContentRatingRepo")
                }
                Unit
            }
            7 -> {
                val holder = target as ProfileSyncHolder
                holder.run()
                Unit
            }
            8 -> {
                val reg = target as DeviceRegistrar
                val flow = reg.prefs.data
                val mapped = MappedSource(flow, 1)
                val source = FlowBuilders.flowOf(MappedFlow(mapped, reg, 0))
                val collector = AuthStateCollector(reg, 3)
                source.collect(collector)
                Unit
            }
            9 -> {
                val holder = target as QueueHolder
                val task = QueueTask(holder)
                ContextLookup.current(coroutineContext).run(task)
                Unit
            }
            10 -> {
                val cloud = target as CloudMigration
                val flow1 = cloud.database.flow
                val flow2 = cloud.addonSource.flow
                val combiner = PairCombiner(3, null, 4)
                val collector = AuthStateCollector(cloud, 9)
                combine(flow1, flow2, combiner).collect(collector)
                Unit
            }
            11 -> {
                // When started is false, this body does nothing.
                if (started) {
                    val model = (target as MainActivity).activeProfileFlags
                    if (model == null) {
                        ChannelUtils.throwUninitialized("activeProfileFlags")
                        // Reached only if throwUninitialized returns, so a null model never gets
                        // past this point.
                        throw NullPointerException()
                    }
                    val jobRef = model.job
                    // The previous job stored on the model is cancelled before the new
                    // ProfileFlagsJob is launched into the model's scope and replaces it in
                    // model.job.
                    jobRef?.cancel(null)
                    model.job = model.scope.launch(block = ProfileFlagsJob(model, null))
                }
                Unit
            }
            12 -> {
                val holder = target as TvHolder
                val flow = holder.source.flow
                val collector = AuthStateCollector(holder, 11)
                flow.upstream.collect(collector)
                null
            }
            14 -> {
                val queue = target as SyncQueue
                queue.drainQueue()
                Unit
            }
            else -> {
                val holder = target as SignOutHolder
                holder.signOut()
                Unit
            }
        }
    }
}
