/*
 * Runs one of two detail-loading jobs as a hand-driven coroutine state machine. Mode 0 runs
 * DetailFetchTask on the background dispatcher through withContext, and any other mode calls
 * repository.loadStreams with the repository's current streamList. invoke builds a fresh instance
 * on each call, so started begins false for every run. The first invokeSuspend pass sets started
 * and starts the call with this object as its continuation. A later resume with the result takes
 * the started branch, rethrows any failure in it and returns Unit.
 */
package unnamed

class FetchDataCoroutine : CoroutineLambda, BinaryCallback {

    val repository: DetailViewModel
    val mode: Byte
    val name: String
    val extra: String
    var started: Boolean = false

    constructor(repository: DetailViewModel, name: String, extra: String, completion: TaskContinuation?, mode: Byte) : super(2, completion) {
        this.mode = mode
        this.repository = repository
        this.name = name
        this.extra = extra
    }

    override fun create(value: Any?, completion: TaskContinuation?): TaskContinuation {
        return FetchDataCoroutine(repository, name, extra, completion, mode)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScope3, p2 as TaskContinuation) as FetchDataCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val marker = CoroutineState.COROUTINE_SUSPENDED
        when (mode.toInt()) {
            0 -> {
                if (started) {
                    if (started) {
                        KtUtils.throwOnFailure(result)
                    } else {
                        ErrorHelpers.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    KtUtils.throwOnFailure(result)
                    // started is set before the suspending call so that a resume re-entering
                    // invokeSuspend is handled as the second step, not as a new start.
                    started = true
                    val outcome = SharedUtils.withContext(DispatcherHolder.background, DetailFetchTask(repository, name, extra, null), this)
                    // If the call suspends, the marker is passed back so the caller suspends too;
                    // otherwise control falls through to return Unit.
                    if (outcome == marker) return marker
                }
            }
            else -> {
                if (started) {
                    if (started) {
                        KtUtils.throwOnFailure(result)
                    } else {
                        ErrorHelpers.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    KtUtils.throwOnFailure(result)
                    // streamList is read before started is set and is handed to loadStreams
                    // together with name and extra.
                    val streams = repository.streamList
                    started = true
                    if (repository.loadStreams(name, extra, streams, this) == marker) return marker
                }
            }
        }
        return Unit
    }
}
