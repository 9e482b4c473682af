package unnamed

/**
 * Unpacks the ids held by a [BitmaskSource].
 */
internal object BitmaskScanner {

    /**
     * Emits the [BitmaskSource.longs] ids as they are, then the set bits of
     * [lowBits] as base+i, then the set bits of [highBits] as base+64+i.
     */
    suspend fun scan(
        collector: FeedSource,
        source: BitmaskSource
    ) {
        // Ids stored as a plain array, no unpacking needed.
        source.longs?.forEach { collector.emit(it) }

        // A zero word is skipped because it has no set bits.
        if (source.lowBits != 0L) {
            for (i in 0..63) {
                // Infix `and` binds tighter than `!=`. Bit 63 gives a negative mask but still
                // tests correctly.
                if (source.lowBits and (1L shl i) != 0L) {
                    collector.emit(source.base + i)
                }
            }
        }
        if (source.highBits != 0L) {
            for (i in 0..63) {
                if (source.highBits and (1L shl i) != 0L) {
                    // Example: base 100 with bit 0 set emits 164.
                    collector.emit(source.base + i + 64L)
                }
            }
        }
    }
}
