package unnamed

public open class ForwardingResolver(
    private val delegate: Lambda1,
    private val onResult: SuspendFunction2?,
    private val resolverDelegate: BaseResolver
) : BaseResolver() {

    override suspend fun resolve(
        input: String,
        transform: Lambda1
    ): Any? {
        // The delegate must return a String, or the cast throws.
        return resolveWith(delegate.invoke(input) as String, transform)
    }

    // Unless the produced value passes the check, the result handler supplies an error that is thrown.
    public open suspend fun resolveWith(
        input: String,
        transform: Lambda1
    ): Any? {
        val result = resolverDelegate.resolve(input, transform)
        // The cast fails unless the resolver returns a ChannelProducer, even when no handler is
        // set.
        val producer = result as ChannelProducer
        val handler = onResult
        if (Invalidator.shouldSkip(producer.current()) || handler == null) return result
        throw handler.invoke(producer)
    }
}
