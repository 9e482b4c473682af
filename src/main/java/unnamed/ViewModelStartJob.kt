package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The Live TV channel screen's start effect (variant 1): loads the channel guide when none is loaded yet. */
class ViewModelStartJob(val variant: Byte, completion: Continuation<*>?, val vm: IptvChannelViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        vm.loadGuide()
    }
}
