/*
 * Writes and reads KdfParams as a five-element structure: kdf is a required string at index 0, and
 * m, t, p and i are optional ints at indexes 1 to 4. deserialize accepts elements in any order and
 * records which indexes arrived in a bit mask. It then passes that mask, kdf and the four ints to
 * the KdfParams constructor. KdfParamsCompanion.serializer returns this same object.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/** The serializer of the Java @Serializable KdfParams ({kdf, m, t, p, i}), as the plugin writes it for a Kotlin class. */
object KdfParamsSerializer : KSerializer<KdfParams> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("unnamed.KdfParams") {
        element<String>("kdf")
        element<Int>("m", isOptional = true)
        element<Int>("t", isOptional = true)
        element<Int>("p", isOptional = true)
        element<Int>("i", isOptional = true)
    }

    fun descriptor(): SerialDescriptor = descriptor

    override fun serialize(encoder: Encoder, value: KdfParams) = encoder.encodeStructure(descriptor) {
        encodeStringElement(descriptor, 0, value.kdf)
        // Each int element is written whatever its value. isOptional in the descriptor matters
        // only when decoding.
        encodeIntElement(descriptor, 1, value.m)
        encodeIntElement(descriptor, 2, value.t)
        encodeIntElement(descriptor, 3, value.p)
        encodeIntElement(descriptor, 4, value.i)
    }

    override fun deserialize(decoder: Decoder): KdfParams = decoder.decodeStructure(descriptor) {
        var seen = 0
        var kdf: String? = null
        val ints = IntArray(4)
        while (true) {
            val index = decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> kdf = decodeStringElement(descriptor, 0)
                else -> ints[index - 1] = decodeIntElement(descriptor, index)
            }
            // Index n sets bit n. For example, input holding only kdf and t gives 0b101 = 5, and
            // m, p and i stay 0 in ints.
            seen = seen or (1 shl index)
        }
        KdfParams(seen, kdf, ints[0], ints[1], ints[2], ints[3])
    }
}

/** KdfParams.Companion: its serializer. */
class KdfParamsCompanion {
    fun serializer(): KSerializer<KdfParams> = KdfParamsSerializer
}
