package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

/** The vault's "vpn" value (VpnVaultData): read, and the stored and pending copies merged (VaultExtrasMerge). */
object VpnHelper {
    @JvmField
    val json: Json = Json { ignoreUnknownKeys = true }

    /** The value as VpnVaultData, or null when there is none or it is not one. */
    @JvmStatic
    fun decode(element: JsonElement?): VpnVaultData? =
        if (element == null) null else runCatching { json.decodeFromJsonElement(VpnVaultData.Companion.serializer(), element) }.getOrNull()

    /**
     * One copy of every profile (by id), the later change winning and [incoming] on a tie; removed
     * (hidden) profiles go once older than 180 days. Null when neither side has a value.
     */
    @JvmStatic
    fun merge(incoming: VpnVaultData?, existing: VpnVaultData?, now: Long): VpnVaultData? {
        if (incoming == null && existing == null) return null
        val latest = LinkedHashMap<String, VpnProfile>()
        for (profile in (incoming?.configs.orEmpty() + existing?.configs.orEmpty()).filterIsInstance<VpnProfile>()) {
            val kept = latest[profile.id]
            if (kept == null || profile.updatedAt > kept.updatedAt) latest[profile.id] = profile
        }
        return VpnVaultData(latest.values.filter { !(it.hidden && now - it.updatedAt > 15552000000L) }.sortedBy { it.id })
    }
}

/** VpnVaultData.Companion: its serializer, as the plugin writes it ({v, configs}). */
class VpnVaultDataCompanion {
    fun serializer(): KSerializer<VpnVaultData> = VpnVaultDataSerializer
}

/** The lazily made child serializers of VpnVaultData (kind 4: its configs, a list of VpnProfile). */
class SerializerInitializer(private val kind: Byte) : () -> KSerializer<*> {
    override fun invoke(): KSerializer<*> = ListSerializer(VpnProfile.serializer())
}

object VpnVaultDataSerializer : KSerializer<VpnVaultData> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("unnamed.VpnVaultData") {
        element("v", Int.serializer().descriptor, isOptional = true)
        element("configs", ListSerializer(VpnProfile.serializer()).descriptor, isOptional = true)
    }

    @Suppress("UNCHECKED_CAST")
    private fun configsSerializer() = VpnVaultData.childSerializers[1].value as KSerializer<List<VpnProfile>>

    override fun serialize(encoder: Encoder, value: VpnVaultData) = encoder.encodeStructure(descriptor) {
        encodeIntElement(descriptor, 0, value.version)
        @Suppress("UNCHECKED_CAST")
        encodeSerializableElement(descriptor, 1, configsSerializer(), value.configs as List<VpnProfile>)
    }

    override fun deserialize(decoder: Decoder): VpnVaultData = decoder.decodeStructure(descriptor) {
        var seen = 0
        var version = 0
        var configs: List<VpnProfile>? = null
        while (true) {
            val index = decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> version = decodeIntElement(descriptor, 0)
                else -> configs = decodeSerializableElement(descriptor, 1, configsSerializer())
            }
            seen = seen or (1 shl index)
        }
        VpnVaultData(seen, version, configs)
    }
}
