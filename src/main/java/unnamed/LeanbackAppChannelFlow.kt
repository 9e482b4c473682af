/*
 * Wraps a flow collector and transforms each value before passing it on, with kind choosing the
 * transform. Kind 0 forces a Boolean to false whenever DeviceChecks matches the context. Any other
 * kind turns a channel config item into one ConfigureRefs per category of each crossref group
 * linked for this platform.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class LeanbackAppChannelFlow(
    val delegate: FlowCollector<Any?>,
    val config: RestClientConfiguration,
    // Selects which of the two transforms is applied to each emitted value
    val kind: Byte,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0.toByte() -> {
                delegate.emit((value as Boolean) && !DeviceChecks.matches(config.context))
            }
            else -> {
                val items = (value as ChannelConfignameItem?)
                    ?.crossrefs
                    ?.filter { group ->
                        val platformUrl = if (
                            config.context.packageManager.hasSystemFeature("android.software.leanback")
                        ) {
                            group.androidTvUrl
                        } else {
                            group.androidUrl
                        }
                        platformUrl != null
                    }
                    ?.flatMap { group ->
                        group.category.map { format ->
                            ConfigureRefs(
                                "app:${group.identifier}:${format.name.lowercase()}",
                                format.name,
                                "app:${group.identifier}",
                                null,
                                group.name,
                                AppChannelKey(group.identifier, format.name),
                                variant = format.variant,
                            )
                        }
                    }
                    .orEmpty()
                delegate.emit(items)
            }
        }
    }
}
