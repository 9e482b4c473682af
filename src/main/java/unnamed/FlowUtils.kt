/*
 * Holds shared top-level instances plus two helpers: one builds a NodeElement2 modifier from swipe
 * settings, the other runs a RebuildCoroutine through host and wraps the result.
 */
package unnamed

val identityFunction = IdentityFloatFunction()

fun createFlow(
    target: SwipeTarget,
    orientation: il5,
    enabled: Boolean,
    reversed: Boolean,
    useCase: LoginUseCase,
    flags: Int,
): Modifier3 {
    return NodeElement2(target, orientation, enabled, reversed, null, useCase)
}

val constantDensity: ConstantDensity = ConstantDensity()

val fixedDensity = FixedDensity()

/**
 * local is passed to RebuildCoroutine as endTime, so host.i reads whatever value it holds once
 * host.g returns.
 */
suspend fun measureTime(host: jy6, amount: Long): TimeoutMark {
    val local = ValueRef()
    host.g(
        DispatchKind.Default,
        RebuildCoroutine(event = host, start = amount, endTime = local, owner = null),
    )
    val result = host.i(local.value)
    return TimeoutMark(pointer = result)
}
