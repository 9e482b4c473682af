/*
 * Runs, inside a suspend block, whichever body the block's variant picks, reading its inputs from
 * the receiver and arg1 to arg4 with casts that fail on any other type. Some variants start
 * concurrent loads and wait for all of them. Others choose a stream, poll until the controls can
 * hide, move focus, fetch a watch position or collect a player model. The last two resolve a link
 * through a cache, a five-minute block cooldown, a 500-request cap and a lock. Variants that catch
 * failures give null for them, and the rest return Unit or their result.
 */
package unnamed

import androidx.compose.ui.focus.FocusRequester
import android.view.View
import com.norteren.doevstream.core.network.api.StremioAddonService
import com.norteren.doevstream.core.network.model.CatalogDefinition
import com.norteren.doevstream.core.network.model.CatalogResponse
import com.norteren.doevstream.core.network.model.StreamResponse
import com.norteren.doevstream.core.network.model.TmdbDiscoverItem
import java.nio.charset.Charset
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import kotlin.coroutines.Continuation
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull

/**
 * The bodies of AddonSuspendBlock's variants that no built file constructs, moved out so its add-on
 * search (variant 11) builds: 3 TMDB discover items under a rate limiter, 4 the kids rows, 6 an
 * add-on's streams, 7 the automatic stream choice, 8 the controls' auto-hide, 9 the panel focus,
 * 10 the remote watch position, 12 the player model's collector, 16/17 the link and mirror resolvers.
 */
internal suspend fun AddonSuspendBlock<*>.invokeOtherVariants(result: Any?): Any? {
        // The variant decides which of arg1 to arg4 mean what, so callers must pass them in the
        // order that variant casts them.
        when (variant.toInt()) {
            3 -> {
                val scope = receiver as CoroutineScope?
                val results: Any?
                val items = arg1 as ArrayList<TmdbDiscoverItem>
                val limiter = arg2 as RateLimiter
                val row = arg3 as CachedRow
                val home = arg4 as HomeViewModel
                // One async job per item is started in the receiver scope, so all the items load
                // at once; the scope must not be null, or the !! throws.
                val jobs = ArrayList<Any?>(items.size)
                for (item in items) {
                    jobs.add(scope!!.async(block = MutexBlock(limiter, row, home, item, null)))
                }
                receiver = null
                // awaitAll waits for every job and throws if any job fails, so one failed item
                // fails the whole variant.
                results = (jobs as List<Deferred<Any?>>).awaitAll()
                return ListOps.toResultList(results as Iterable<*>)
            }
            4 -> {
                val scope = receiver as CoroutineScope?
                val results: Any?
                val keys = HomeKeys.KIDS_CATEGORIES as Iterable<*>
                val home = arg1 as HomeViewModel
                val page = arg2 as CatalogPage
                val limiter = arg3 as RateLimiter
                val rows = arg4 as ArrayList<*>
                // The job list is sized to the key collection, or to 10 when the keys are not a
                // Collection.
                val jobs = ArrayList<Any?>(if (keys is Collection<*>) keys.size else 10)
                for (key in keys) {
                    // One concurrent job per kids category; each gets the same page, limiter and
                    // row list.
                    jobs.add(scope!!.async(block = KidsRowBlock(home, key, page, limiter, rows, null)))
                }
                receiver = null
                results = (jobs as List<Deferred<Any?>>).awaitAll()
                return ListOps.toResultList(results as Iterable<*>)
            }
            6 -> {
                var error: Throwable? = null
                var response: Any? = null
                val viewModel = arg1 as ChannelsViewModel
                val type = arg2 as String
                val id = arg3 as String
                val extra = arg4 as String
                // A failed request and a failed getAllStreams are both caught, so this variant
                // gives null instead of throwing.
                try {
                    val service: StremioAddonService = viewModel.streamService
                    val url = UrlBuilder.streams(type, id, extra)
                    receiver = null
                    response = service.getStreams(url)
                } catch (e: Throwable) {
                    error = e
                }
                val streams: Result<Any?> = if (error == null) {
                    try {
                        Result.success((response as StreamResponse).getAllStreams())
                    } catch (e: Throwable) {
                        Result.failure(e)
                    }
                } else {
                    Result.failure(error)
                }
                return streams.getOrNull()
            }
            7 -> {
                val streams = arg2 as MutableState<Any?>
                val loaded = arg1 as MutableState<Any?>
                val model = receiver as StreamSelectionModel
                // Nothing is done when a choice was already made or there are no streams yet.
                if (loaded.value as Boolean || (streams.value as List<*>).isEmpty()) {
                    return Unit
                }
                val wait = WaitForStreamsBlock(model, null, 4)
                // Waits up to 8 seconds; on timeout withTimeoutOrNull gives null and the choice
                // goes on with whatever has loaded.
                withTimeoutOrNull(8000L, wait)
                // Marked as loaded even after a timeout, so a later run returns at once.
                loaded.value = true
                val addonStreams = model.addonStreams
                val localStreams = model.localStreams
                var chosen: StreamOption? = null
                // Only a ready model gets a choice; otherwise chosen stays null and no state below
                // changes.
                if (model.loadState.value == ReadyState.instance) {
                    val filter = StreamFilter(26)
                    val local = localStreams.state.value as Collection<*>
                    val grouped = ArrayList<Any?>()
                    for (group in (model.groups.value as Map<*, *>).values) {
                        MutableListOps.addAll((group as StreamGroup).streams, grouped)
                    }
                    // Grouped streams come before local ones, so for the same source id a grouped
                    // stream wins.
                    val candidates = ListOps.plus(grouped, local)
                    // Follow the preferred source order; "addon:" sources may also match addon streams.
                    for (entry in model.settings.sourceOrder.state.value as Iterable<*>) {
                        val source = entry as SourceEntry
                        chosen = candidates.firstOrNull {
                            (it as StreamOption).sourceId == source.id && filter.invoke(it) as Boolean
                        } as StreamOption?
                        if (chosen == null) {
                            chosen = if (StringOps.startsWith(source.id, "addon:", false)) {
                                (addonStreams.state.value as Iterable<*>).firstOrNull {
                                    (it as StreamOption).sourceId == source.id && filter.invoke(it) as Boolean
                                } as StreamOption?
                            } else {
                                null
                            }
                        }
                        if (chosen != null) {
                            break
                        }
                    }
                    // With no source in the order matching, the first add-on stream that passes
                    // the filter is taken, then the first local stream, which is not filtered.
                    if (chosen == null) {
                        chosen = (addonStreams.state.value as Iterable<*>).firstOrNull {
                            filter.invoke(it) as Boolean
                        } as StreamOption?
                        if (chosen == null) {
                            chosen = ListOps.firstOrNull(localStreams.state.value as List<*>) as StreamOption?
                        }
                    }
                    if (chosen != null) {
                        model.select(chosen, StreamFilter(27))
                    }
                }
                if (chosen != null) {
                    val rows = arg3 as MutableState<Any?>
                    val current = arg4 as MutableState<Any?>
                    val list = model.streamsFor(chosen)
                    // The rows show the chosen stream's list, or keep the current streams when
                    // that list is null.
                    rows.value = list ?: streams.value
                    // The current selection is set only for a playable source and cleared
                    // otherwise.
                    current.value = if (chosen.source is PlayableSource) chosen else null
                }
                return Unit
            }
            8 -> {
                val controls = arg3 as MutableState<Any?>
                // Controls that are already hidden need no timer, so the loop never starts.
                if (!(controls.value as ControlsState).visible) {
                    return Unit
                }
                delay(500L)
                // Checks every 500 ms; hides once idle for at least 5 s.
                do {
                    val panel = arg4 as MutableState<Any?>
                    // Example: the last activity stamp was 5.2 s ago and the panel is None, so the
                    // controls hide; with a panel open and the flag true, they stay however long
                    // it has been idle.
                    if ((panel.value as LoadState == LoadState.None || !(receiver as AtomicBoolean).get())
                        && System.currentTimeMillis() - (arg1 as AtomicLong).get() >= 5000L
                    ) {
                        (arg2 as ControlsController).hide()
                        return Unit
                    }
                    delay(500L)
                } while (true)
            }
            9 -> {
                val target = arg4 as MutableState<Any?>
                val state = receiver as LoadState
                val none = LoadState.None
                // A state other than None is copied into target, and no focus is requested on this
                // run.
                if (state != none) {
                    target.value = state
                    return Unit
                }
                // With both None there is nothing to focus.
                if (target.value as LoadState == none) {
                    return Unit
                }
                // Reached only when this state is None but target is not; target is left as it is.
                delay(50L)
                try {
                    // The ordinal is read after the delay, so it reflects target at that moment.
                    // Ordinals 1, 2 and 3 to 5 each focus a different FocusRequester, and any other
                    // ordinal does nothing. Exceptions from requestFocus are dropped, but other
                    // Throwables still propagate.
                    when ((target.value as LoadState).ordinal) {
                        1 -> (arg1 as FocusRequester).requestFocus()
                        2 -> (arg2 as FocusRequester).requestFocus()
                        3, 4, 5 -> (arg3 as FocusRequester).requestFocus()
                    }
                } catch (e: Exception) {
                }
                return Unit
            }
            10 -> {
                val position: Any?
                val remote = (receiver as WatchPositionRepository).remote
                val first = arg1 as String
                val second = arg2 as String
                val third = arg3 as Int?
                val fourth = arg4 as Int?
                position = remote.fetch(first, second, third, fourth)
                return (position as Result<*>).getOrNull()
            }
            12 -> {
                val model = receiver as PlayerModel
                // The model is observed through a reader and passed through FlowOps.distinct
                // before the collector sees it.
                val source = FlowOps.distinct(FlowUtils.observe(ModelReader(model, 2)))
                val collector = StateCollector(
                    arg1 as MutableState<Any?>, arg2 as MutableState<Any?>, arg3 as MutableState<Any?>, arg4 as SeekHandler, 2
                )
                // collect suspends while the source keeps emitting, so Unit is returned only once
                // the flow completes.
                source.collect(CollectorAdapter(collector, 21))
                return Unit
            }
            16 -> {
                val url: String
                val resolver: LinkResolver
                val lock: AsyncLock
                // A cache hit by URL returns the stored pair at once, without touching the
                // cooldown, the counter or the lock.
                val cached = (arg3 as LinkResolver).cache.get(arg4 as String) as ValuePair?
                if (cached != null) {
                    val first = cached.first as String
                    val second = cached.second as String
                    return Resolved(first, second)
                }
                val current = arg3 as LinkResolver
                // A bot block pauses resolving for five minutes.
                if (current.blockedAt > 0L && System.currentTimeMillis() - current.blockedAt < 300000L) {
                    val blocked = arg3 as LinkResolver
                    // The minutes left round down: a block set 120,500 ms ago leaves 179,500 ms,
                    // which gives 2.
                    return ResolveError(
                        TextFormat.wrap(
                            Math.max(0L, (300000L - (System.currentTimeMillis() - blocked.blockedAt)) / 60000L),
                            "bot-block cooldown ", "m left"
                        )
                    )
                }
                resolver = arg3 as LinkResolver
                val count = resolver.requestCount
                // Once 500 requests have been counted, every further call fails here without
                // resolving.
                if (count >= 500) {
                    return ResolveError(TextFormat.prefixed(count, "session limit sc="))
                }
                lock = resolver.lock
                url = arg4 as String
                // The lock lets one resolve run at a time per resolver, and finally releases it
                // even when resolve throws.
                lock.lock()
                try {
                    return resolver.resolve(url)
                } finally {
                    lock.unlock(null)
                }
            }
            else -> {
                // Variant 17 and any variant not listed take this path: the same steps as 16, but
                // over a MirrorResolver and its own result types.
                val url: String
                val resolver: MirrorResolver
                val lock: AsyncLock
                val cached = (arg3 as MirrorResolver).cache.get(arg4 as String) as ValuePair?
                if (cached != null) {
                    val first = cached.first as String
                    val second = cached.second as String
                    return MirrorResolved(first, second)
                }
                val current = arg3 as MirrorResolver
                // A bot block pauses resolving for five minutes.
                if (current.blockedAt > 0L && System.currentTimeMillis() - current.blockedAt < 300000L) {
                    val blocked = arg3 as MirrorResolver
                    return MirrorError(
                        TextFormat.wrap(
                            Math.max(0L, (300000L - (System.currentTimeMillis() - blocked.blockedAt)) / 60000L),
                            "bot-block cooldown ", "m left"
                        )
                    )
                }
                resolver = arg3 as MirrorResolver
                val count = resolver.requestCount
                if (count >= 500) {
                    return MirrorError(TextFormat.prefixed(count, "session limit sc="))
                }
                lock = resolver.lock
                url = arg4 as String
                // As with the link resolver, the lock is released in finally, so a failing resolve
                // does not leave it held.
                lock.lock()
                try {
                    return resolver.resolve(url)
                } finally {
                    lock.unlock(null)
                }
            }
        }
}
