package unnamed

import android.util.Log
import com.norteren.doevstream.MainActivity
import java.util.concurrent.CancellationException
import unnamed.CoroutineState.COROUTINE_SUSPENDED

// One class serves several coroutine bodies: label selects the body and target is the object it works on.
class ProfileCollectorContinuation(
    val label: Byte,
    completion: Completion?,
    val target: Any?
) : SuspendBlock(2, completion),
    BinaryFunction
{
    // started records whether this body has already made its suspending call; when true, the next
    // invokeSuspend takes the resume path instead of starting the work again. For label 11 it is
    // instead an input flag that create copies along.
    var started: Boolean = false

    // Used only for body 11. Here started is a flag supplied by the caller, not a resume marker.
    constructor(
        started: Boolean,
        activity: MainActivity,
        completion: Completion?
    ) : this(11, completion, activity) {
        this.started = started
    }

    // Builds a fresh instance for the same body and target, bound to the given completion; value
    // is not used. Each cast throws ClassCastException if target is not the type that label
    // expects, and any label outside 0..14 is treated as 15 and needs a SignOutHolder.
    override fun create(value: Any?, completion: Completion?): Completion =
        when (label.toInt()) {
            0 -> ProfileCollectorContinuation(0, completion, target as LastActivityHolder)
            1 -> ProfileCollectorContinuation(1, completion, target as ReaderHolder)
            2 -> ProfileCollectorContinuation(2, completion, target as AddonSyncHolder)
            3 -> ProfileCollectorContinuation(3, completion, target as CatalogHolder)
            4 -> ProfileCollectorContinuation(4, completion, target as AuthStateRepository)
            5 -> ProfileCollectorContinuation(5, completion, target as AuthStateViewModel)
            6 -> ProfileCollectorContinuation(6, completion, target as CertificationRepository)
            7 -> ProfileCollectorContinuation(7, completion, target as ProfileSyncHolder)
            8 -> ProfileCollectorContinuation(8, completion, target as DeviceRegistrar)
            9 -> ProfileCollectorContinuation(9, completion, target as QueueHolder)
            10 -> ProfileCollectorContinuation(10, completion, target as CloudMigration)
            // Passes started through so the new body-11 instance keeps the caller's flag rather
            // than starting at false.
            11 -> ProfileCollectorContinuation(started, target as MainActivity, completion)
            12 -> ProfileCollectorContinuation(12, completion, target as TvHolder)
            13 -> ProfileCollectorContinuation(13, completion, target as HostScope)
            14 -> ProfileCollectorContinuation(14, completion, target as SyncQueue)
            else -> ProfileCollectorContinuation(15, completion, target as SignOutHolder)
        }

    // Every branch runs a new instance from create, so this instance's own started flag is never
    // changed here.
    override fun invoke(scope: Any?, completion: Any?): Any? =
        when (label.toInt()) {
            // Body 11 has no suspension point, so its result is dropped and Unit is returned
            // directly.
            11 -> {
                (create(scope, completion as Completion) as ProfileCollectorContinuation).invokeSuspend(UnitValue.INSTANCE)
                UnitValue.INSTANCE
            }
            // Bodies 4, 5 and 12 collect a flow that is not expected to finish, so their result is
            // dropped and the caller is always told the coroutine is suspended.
            4, 5, 12 -> {
                (create(scope, completion as Completion) as ProfileCollectorContinuation).invokeSuspend(UnitValue.INSTANCE)
                COROUTINE_SUSPENDED
            }
            else -> {
                (create(scope, completion as Completion) as ProfileCollectorContinuation).invokeSuspend(UnitValue.INSTANCE)
            }
        }

    // Dispatches on label. Every body except 11 has the same two-step shape. On first entry it
    // checks result, sets started and makes one suspending call, returning COROUTINE_SUSPENDED if
    // that call suspends. On the next entry, with started true, it only rethrows a failed result
    // and then finishes.
    override fun invokeSuspend(result: Any?): Any? {
        return when (label.toInt()) {
            0 -> {
                val holder = target as LastActivityHolder
                // Set when the resumed result carries a failure. The wait loop is then skipped,
                // but the cleanup after it still runs.
                var failed = false
                if (started) {
                    if (!started) {
                        Assertions.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        ResultChecks.throwOnFailure(result)
                    } catch (err: Throwable) {
                        failed = true
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                }
                if (!failed) {
                    try {
                        // Wait until the idle deadline has passed, re-checking after each delay.
                        while (true) {
                            // Recomputed on every pass because lastActivity may move during the
                            // delay. Example: lastActivity 10_000, timeout 5_000 and now 12_000
                            // give a 3_000 ms wait. If activity is recorded at 14_000 during that
                            // wait, the next pass at 15_000 waits another 4_000 ms.
                            val deadline = holder.lastActivity + holder.timeout
                            val remaining = deadline - System.currentTimeMillis()
                            if (remaining <= 0L) {
                                break
                            }
                            // Set before each delay so that a resume comes back through the
                            // failure check above and then re-enters the loop.
                            started = true
                            if (ChannelUtils.delay(remaining, this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                    } catch (err: Throwable) {
                        // failures still run the cleanup below
                    }
                }
                // Reached once the deadline has passed or the wait failed; clears tick and invokes
                // stop.
                holder.tick.clear(null)
                holder.stop.invoke()
                UnitValue.INSTANCE
            }
            1 -> {
                if (started) {
                    if (!started) {
                        Assertions.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    // Joins the reader job, if there is one, before the writer is cancelled.
                    // Without a reader job the cancel happens at once.
                    val readerJob = (target as ReaderHolder).readerJob as ReaderTask?
                    if (readerJob != null) {
                        started = true
                        if (readerJob.join(this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                }
                // finish is called whether or not a writer job exists.
                val writerJob = (target as ReaderHolder).writerJob as WriterTask?
                if (writerJob != null) {
                    FeedCollector.cancel(writerJob)
                }
                (target as ReaderHolder).finish()
                UnitValue.INSTANCE
            }
            2 -> {
                if (started) {
                    if (!started) {
                        Assertions.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val source = (target as AddonSyncHolder).source
                    started = true
                    if (source.syncAddons(this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                UnitValue.INSTANCE
            }
            3 -> {
                val holder = target as CatalogHolder
                if (started) {
                    if (!started) {
                        Assertions.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val combined = FlowOps.combine(holder.repo.source(), holder.settings.flow, holder.profile.flow, CatalogTransform(4, null))
                    val collector = CatalogCollector(0, null, holder)
                    started = true
                    if (BaseCallbacks.collectLatest(combined, collector, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                UnitValue.INSTANCE
            }
            4 -> {
                val repo = target as AuthStateRepository
                if (started) {
                    if (!started) {
                        Assertions.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val viewModelStateFlow = (FlowOps.get(repo.state) as FlowHolder).flow
                    val collector = AuthStateCollector(repo, 0)
                    started = true
                    if (viewModelStateFlow.upstream.collect(collector, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // Collection here is not expected to finish; a normal return from collect ends in
                // Assertions.unreachable.
                Assertions.unreachable()
                null
            }
            5 -> {
                if (started) {
                    if (!started) {
                        Assertions.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val repo = target as AuthStateViewModel
                    val flow = repo.flow
                    val collector = AuthStateCollector(repo, 1)
                    started = true
                    if (flow.upstream.collect(collector, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                Assertions.unreachable()
                null
            }
            6 -> {
                val repo = target as CertificationRepository
                // Starts as the resumed result, so the resume path uses result directly as the
                // loaded list.
                var loaded: Any? = result
                var failure: Exception? = null
                // CancellationException is rethrown so that cancellation still propagates. Any
                // other Exception is kept in failure and only logged.
                if (started) {
                    if (!started) {
                        Assertions.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        ResultChecks.throwOnFailure(result)
                    } catch (err: CancellationException) {
                        throw err
                    } catch (err: Exception) {
                        failure = err
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    try {
                        val dao = repo.database
                        started = true
                        loaded = dao.getRecentRatings(this)
                        if (loaded === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } catch (err: CancellationException) {
                        throw err
                    } catch (err: Exception) {
                        failure = err
                    }
                }
                if (failure == null) {
                    try {
                        val list = loaded as List<CertificationEntity>
                        for (entity in list) {
                            val ageRating = entity.ageRating()
                            val label = entity.label()
                            // A RatingInfo is stored only when both ageRating and label are
                            // non-null; otherwise UNRATED is stored for that id.
                            repo.ratings.put(entity.id(), if (ageRating != null && label != null) RatingInfo(ageRating, label) else CertificationRepository.UNRATED)
                            repo.certifications.put(entity.id(), entity.certification())
                        }
                        // Only entities with a non-blank certification can be examples, and at
                        // most five appear. Example: with 12 loaded and 3 blank, the log counts 12
                        // and shows 5 of the other 9.
                        val filtered = ArrayList<Any?>()
                        for (entity in list) {
                            if (!TextOps.isBlank(entity.certification())) {
                                filtered.add(entity)
                            }
                        }
                        val examples = CollectionOps.joinToString(CollectionOps.take(filtered, 5), null, null, null, EntryFormatter(18), 31)
                        Log.d("ContentRatingRepo",
                                LogText.format("warmed " + list.size
                                + " certifications from the persisted cache; e.g. " + examples))
                    } catch (err: CancellationException) {
                        throw err
                    } catch (err: Exception) {
                        failure = err
                    }
                }
                // Any failure during the load, the cast or the map filling is logged as a warning.
                // The body still completes with Unit, leaving the maps as filled so far.
                if (failure != null) {
                    AppLog.logWarning("persisted cache load failed, starting cold: ", failure.message, "ContentRatingRepo")
                }
                UnitValue.INSTANCE
            }
            7 -> {
                if (started) {
                    if (!started) {
                        Assertions.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val holder = target as ProfileSyncHolder
                    started = true
                    if (holder.run(this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                UnitValue.INSTANCE
            }
            8 -> {
                val reg = target as DeviceRegistrar
                if (started) {
                    if (!started) {
                        Assertions.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val flow = reg.prefs.data
                    val mapped = MappedSource(flow, 1)
                    val source = FlowBuilders.flowOf(MappedFlow(mapped, reg, 0))
                    val collector = AuthStateCollector(reg, 3)
                    started = true
                    if (source.collect(collector, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                UnitValue.INSTANCE
            }
            9 -> {
                if (started) {
                    if (!started) {
                        Assertions.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val holder = target as QueueHolder
                    val task = QueueTask(holder)
                    started = true
                    if (ContextLookup.current(context).run(this, task) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                UnitValue.INSTANCE
            }
            10 -> {
                val cloud = target as CloudMigration
                if (started) {
                    if (!started) {
                        Assertions.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val flow1 = cloud.database.flow
                    val flow2 = cloud.addonSource.flow
                    val combiner = PairCombiner(3, null, 4)
                    val collector = AuthStateCollector(cloud, 9)
                    started = true
                    val flows = arrayOf<FlowSource>(flow1, flow2)
                    if (StateFlowFactory.merge(this, collector, EmptyArrays.factory, CombineStep(4, null, combiner), flows) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                UnitValue.INSTANCE
            }
            11 -> {
                // Body 11 never suspends, so started here is only the caller's flag; when it is
                // false, nothing happens.
                ResultChecks.throwOnFailure(result)
                if (started) {
                    val model = (target as MainActivity).activeProfileFlags
                    if (model == null) {
                        // Missing activeProfileFlags is reported through throwUninitialized; the
                        // NullPointerException is thrown only if that call returns.
                        ChannelUtils.throwUninitialized("activeProfileFlags")
                        throw NullPointerException()
                    }
                    val jobRef = model.job
                    // The previous job is cancelled before a new ProfileFlagsJob is launched, so
                    // model.job always refers to the newest launch.
                    jobRef?.cancel(null)
                    model.job = EventLogger.launch(model.scope, null, null, ProfileFlagsJob(model, null), 3)
                }
                UnitValue.INSTANCE
            }
            12 -> {
                if (started) {
                    if (!started) {
                        Assertions.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val holder = target as TvHolder
                    val flow = holder.source.flow
                    val collector = AuthStateCollector(holder, 11)
                    started = true
                    if (flow.upstream.collect(collector, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                Assertions.unreachable()
                null
            }
            13 -> {
                val holder = target as HostScope
                // Tests started the other way round from the other bodies, with the same meaning.
                if (!started) {
                    ResultChecks.throwOnFailure(result)
                    val index = (holder.host as Owner).index
                    // With no AuthApi under KEY, or a null flow, the body finishes at once without
                    // suspending.
                    val entry = index.map.get(AuthApiKey.KEY)
                    val existing = entry as? AuthApi
                    if (existing == null) {
                        return UnitValue.INSTANCE
                    }
                    val flow = (existing as FlowHolder).flow
                    if (flow == null) {
                        return UnitValue.INSTANCE
                    }
                    val collector = AuthStateCollector(holder, 12)
                    started = true
                    if (flow.upstream.collect(collector, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                } else {
                    if (!started) {
                        Assertions.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                }
                Assertions.unreachable()
                null
            }
            14 -> {
                if (started) {
                    if (!started) {
                        Assertions.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val queue = target as SyncQueue
                    started = true
                    if (queue.drainQueue(this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                UnitValue.INSTANCE
            }
            else -> {
                if (started) {
                    if (!started) {
                        Assertions.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val holder = target as SignOutHolder
                    started = true
                    if (holder.signOut(this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                UnitValue.INSTANCE
            }
        }
    }
}
