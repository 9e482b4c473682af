package unnamed

import kotlinx.coroutines.CoroutineScope

// Settles the controller on the target, then reports the target to the listener provided for its node.
fun settleJob(
    controller: SettleController,
    target: SettleTarget,
    fling: FlingInfo,
): suspend CoroutineScope.() -> Unit = {
    controller.settle(target, fling.velocity)
    lookupLocal(controller.node, LocalSettleListener).onSettled(target)
}

// Same as settleJob; afterwards the node is also invalidated when the controller asks for it.
fun settleAndInvalidateJob(
    controller: SettleController,
    target: SettleTarget,
    fling: FlingInfo,
): suspend CoroutineScope.() -> Unit = {
    controller.settle(target, fling.velocity)
    lookupLocal(controller.node, LocalSettleListener).onSettled(target)
    if (controller.invalidateOnSettle) {
        // Runs only after the listener has been told, and only when the controller's flag is set.
        invalidateNode(controller.node)
    }
}
