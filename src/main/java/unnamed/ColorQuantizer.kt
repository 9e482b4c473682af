/*
 * Combines several unrelated roles in one class, and the `kind` byte records which constructor
 * built each object. The roles are a median-cut colour quantizer that reduces pixels to
 * 5-bit-per-channel colours and groups them into at most 16 swatches, a frame-awaiter registry
 * built from a lock object, an atomic counter and two buffers that are swapped, a keyed state map
 * that pushes each write into registered holders, mutable copies of component registries, and
 * plain holders for requirement and TLS-related values. The five untyped slots mean something
 * different for each kind, so every method casts them and only works on an object built by the
 * matching constructor. toString formats kinds 4 and 7 and falls back to the default for the
 * others.
 */
package unnamed

import android.graphics.Color
import android.util.Log
import com.norteren.doevstream.core.database.entity.WatchHistoryEntity
import com.norteren.doevstream.core.network.model.Episode
import com.norteren.doevstream.core.network.model.MetaFull
import com.norteren.doevstream.core.network.model.TraktProgressEpisode
import com.norteren.doevstream.core.network.model.TraktShowProgressResponse
import com.norteren.doevstream.core.ui.model.ContentItem
import java.security.SecureRandom
import java.time.Instant
import java.time.OffsetDateTime
import java.util.ArrayList
import java.util.Arrays
import java.util.LinkedHashMap
import java.util.PriorityQueue
import java.util.concurrent.atomic.AtomicInteger
import javax.net.ssl.X509TrustManager
import kotlin.math.min
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import androidx.compose.runtime.MutableState

class ColorQuantizer {
    /**
     * Set once by each constructor (0, 2, 5, 6, 7 or the given tag); toString branches on it to
     * decide how to read the five slots.
     */
    @JvmField
    val kind: Byte

    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    @JvmField
    var third: Any? = null

    @JvmField
    var fourth: Any? = null

    @JvmField
    var fifth: Any? = null

    /**
     * Quantizes the pixels in place: afterwards each array element holds a 15-bit colour index
     * rather than an ARGB value. `first` holds the surviving distinct colours, `second` the
     * 32768-entry histogram, `third` the resulting swatch list, `fourth` the filters and `fifth` a
     * scratch array for HSL conversion.
     */
    constructor(pixels: IntArray, filters: Array<PaletteFilter?>?) {
        this.kind = 0
        var colorIndex: MutableList<ColorSwatch?>
        this.fifth = FloatArray(3)
        this.fourth = filters
        val histogram = IntArray(32768)
        this.second = histogram
        for (i: Int in pixels.indices) {
            val pixel: Int = pixels[i]
            // Keeps the top 5 bits of each channel and packs them red-high, green-middle,
            // blue-low; for example, rgb(255, 128, 7) becomes (31 shl 10) or (16 shl 5) or 0 =
            // 32256.
            val reduced: Int = (Color.red(pixel) shr 3 shl 10) or
                (Color.green(pixel) shr 3 shl 5) or (Color.blue(pixel) shr 3)
            pixels[i] = reduced
            histogram[reduced]++
        }
        var distinctColors: Int = 0
        for (color: Int in 0..<32768) {
            if (histogram[color] > 0) {
                // Expands the 5-bit fields back to 8 bits with zeroed low bits; for example, 32256
                // becomes rgb(248, 128, 0).
                val argb: Int = Color.rgb(
                    (color shr 10 and 31) shl 3,
                    (color shr 5 and 31) shl 3,
                    (color and 31) shl 3
                )
                // The scratch array is reused for every colour, so its values are only valid until
                // the next conversion.
                val hsv = fifth as FloatArray
                ColorMath.rgbToHsl(
                    hsv,
                    Color.red(argb),
                    Color.green(argb),
                    Color.blue(argb)
                )

                // Exclude near-white and near-black colors
                if (isExcludedColor(hsv)) {
                    // Zeroing the count removes the colour from every later step, because each
                    // later loop skips zero entries.
                    histogram[color] = 0
                }
            }

            if (histogram[color] > 0) {
                distinctColors++
            }
        }
        // The colours are collected in ascending index order, which is the order the median cut
        // later sorts within each box.
        val colors = IntArray(distinctColors)
        this.first = colors
        var distinctColorIndex: Int = 0
        for (color: Int in 0..<32768) {
            if (histogram[color] > 0) {
                colors[distinctColorIndex++] = color
            }
        }
        if (distinctColors <= 16) {
            // Few enough colors: every distinct color becomes a swatch
            colorIndex = ArrayList<ColorSwatch?>()

            for (i: Int in 0..<distinctColors) {
                val indexedColor: Int = colors[i]
                val argb: Int = Color.rgb(
                    (indexedColor shr 10 and 31) shl 3,
                    (indexedColor shr 5 and 31) shl 3,
                    (indexedColor and 31) shl 3
                )
                val count: Int = histogram[indexedColor]
                colorIndex.add(ColorSwatch(argb, count))
            }
        } else {
            // Median cut: split the largest boxes until there are 16
            val volumeQueue: PriorityQueue<ColorBox> =
                PriorityQueue<ColorBox>(16, volumeComparator as Comparator<ColorBox>)
            volumeQueue.offer(ColorBox(this, 0, colors.size - 1))
            while (volumeQueue.size < 16) {
                val colorBox: ColorBox = volumeQueue.poll() ?: break
                // Only a box that holds one colour can stop the loop here; a queue with fewer than
                // 16 boxes then ends up with fewer swatches.
                if (colorBox.upperIndex + 1 - colorBox.lowerIndex <= 1) {
                    break
                }
                check(colorBox.upperIndex + 1 - colorBox.lowerIndex > 1) { "Can not split a box with only 1 color" }
                val lowerIndex: Int = colorBox.lowerIndex

                // The channel with the widest range in the box is chosen as the sort key; a tie
                // favours red, then green.
                val range0: Int = colorBox.maxRed - colorBox.minRed
                val range1: Int = colorBox.maxGreen - colorBox.minGreen
                val range2: Int = colorBox.maxBlue - colorBox.minBlue
                var modifier: Int
                if (range0 >= range1 && range0 >= range2) {
                    // -3 matches no branch in rotateChannels, so red, which is already in the high
                    // bits, stays there.
                    modifier = -3
                } else if (range1 >= range0 && range1 >= range2) {
                    modifier = -2
                } else {
                    modifier = -1
                }

                // Moves the chosen channel into the high bits so that a plain integer sort orders
                // the box by that channel first. The second call swaps the channels back, because
                // each rotation is its own inverse.
                rotateChannels(modifier, lowerIndex, colorBox.upperIndex, colors)

                Arrays.sort(colors, lowerIndex, colorBox.upperIndex + 1)

                rotateChannels(modifier, lowerIndex, colorBox.upperIndex, colors)

                // Splits at the median by pixel count rather than by number of distinct colours.
                val midPopulation: Int = colorBox.population / 2

                var population = 0
                var splitPoint: Int = lowerIndex
                var withinWeight: Int = lowerIndex
                while (withinWeight <= colorBox.upperIndex) {
                    population += histogram[colors[withinWeight]]
                    if (population >= midPopulation) {
                        // Capping at upperIndex - 1 keeps the right box non-empty. For example,
                        // with counts 1, 1, 1 and 10 at indices 0 to 3, the population is 13 and
                        // the midpoint 6, the running total first reaches 6 at index 3, and the
                        // split is capped to 2, giving the boxes 0..2 and 3..3.
                        splitPoint = min(colorBox.upperIndex - 1, withinWeight)
                        break
                    }
                    withinWeight++
                }

                val rightBox: ColorBox = ColorBox(colorBox.quantizer, splitPoint + 1, colorBox.upperIndex)

                // The polled box is shrunk in place to the left half, and fitBox is called on it
                // before both halves are requeued.
                colorBox.upperIndex = splitPoint
                colorBox.fitBox()

                volumeQueue.offer(rightBox)
                volumeQueue.offer(colorBox)
            }

            colorIndex = ArrayList<ColorSwatch?>(volumeQueue.size)
            // The queue is iterated in its internal order, so the order of the swatches does not
            // follow the comparator.
            for (colorBox in volumeQueue) {
                val owner: ColorQuantizer = colorBox.quantizer
                val colors = owner.first as IntArray
                val histogram = owner.second as IntArray
                var redSum = 0
                var greenSum = 0
                var blueSum = 0
                var totalPopulation = 0
                var index: Int = colorBox.lowerIndex
                while (index <= colorBox.upperIndex) {
                    val color: Int = colors[index]
                    val pixelCount: Int = histogram[color]
                    totalPopulation += pixelCount
                    // Each 5-bit channel is weighted by its pixel count, so the swatch colour is
                    // the population-weighted mean. The mean is rounded and then shifted back to 8
                    // bits.
                    redSum += (color shr 10 and 31) * pixelCount
                    greenSum += (color shr 5 and 31) * pixelCount
                    blueSum += (color and 31) * pixelCount
                    index++
                }

                val total: Float = totalPopulation.toFloat()
                val redMean: Int = Math.round(redSum / total)
                val greenMean: Int = Math.round(greenSum / total)
                val blueMean: Int = Math.round(blueSum / total)
                val color: Int = Color.rgb(redMean shl 3, greenMean shl 3, blueMean shl 3)

                val swatch: ColorSwatch = ColorSwatch(color, totalPopulation)

                // Final post-filter to remove things like #010101
                if (!isExcludedColor(swatch.hsl)) {
                    colorIndex.add(swatch)
                }
            }
        }
        this.third = colorIndex
    }

    /**
     * Stores the version, requirement kind, level, error code and message for the kind-7 branch of
     * toString.
     */
    constructor(
        version: SinceVersion?,
        requirementKind: SinceKind,
        level: SinceLevel?,
        errorCode: Int?,
        message: String?
    ) {
        this.kind = 7
        this.first = version
        this.second = requirementKind
        this.third = level
        this.fourth = errorCode
        this.fifth = message
    }

    /**
     * Copies the initial state so that later writes through set never touch the caller's map. The
     * second, third and fourth maps start empty.
     */
    constructor(initialState: Map<String, Any?>) {
        this.kind = 5
        this.first = LinkedHashMap<String, Any?>(initialState)
        this.second = LinkedHashMap<String, Any?>()
        this.third = LinkedHashMap<String, Any?>()
        this.fourth = LinkedHashMap<String, Any?>()
        this.fifth = StateSnapshotProvider(this, 4)
    }

    /**
     * Tag 4 leaves every slot null. Any other tag sets up the lock object, the counter and the two
     * awaiter buffers used by registerAwaiter and sendFrame.
     */
    constructor(tag: Byte) {
        this.kind = tag
        when (tag.toInt()) {
            4 -> {}
            else -> {
                this.first = Any()
                this.third = AtomicCounter(0)
                this.fourth = ObjectListBuffer()
                this.fifth = ObjectListBuffer()
            }
        }
    }

    constructor(
        random: SecureRandom?,
        items: ArrayList<*>?,
        trustManager: X509TrustManager,
        entries: List<*>,
        name: String?
    ) {
        this.kind = 6
        this.first = random
        this.third = items
        this.second = trustManager
        this.fourth = entries
        this.fifth = name
    }

    /**
     * Copies the snapshot's lists into new mutable lists, so addMapper and addFactory change only
     * this object. Each factory and decoder is wrapped in an entry.
     */
    constructor(snapshot: ComponentSnapshot) {
        this.kind = 2
        this.third = snapshot.chain.toMutableList()
        this.first = snapshot.mappers.toMutableList()
        this.second = snapshot.keyers.toMutableList()
        val factories = snapshot.factories.value
        val factoryEntries = ArrayList<Any?>()
        for (pair in factories) {
            factoryEntries.add(FactoryEntry(pair, 4))
        }
        this.fourth = factoryEntries
        val decoders = snapshot.decoders.value
        val decoderEntries = ArrayList<Any?>()
        for (decoder in decoders) {
            decoderEntries.add(DecoderEntry(decoder, 0))
        }
        this.fifth = decoderEntries
    }

    fun addMapper(mapper: ComponentMapper, type: ComponentType) {
        (first as ArrayList<Any?>).add(Pair(mapper, type))
    }

    fun addFactory(factory: ComponentFactory, type: ComponentType) {
        (fourth as ArrayList<Any?>).add(TypedComponent(factory, type, 4))
    }

    /**
     * Counts the awaiter and adds it to the current buffer under the lock. If a failure was
     * already recorded, the awaiter fails at once and a no-op handle is returned. The returned
     * handle captures the generation seen at registration.
     */
    fun registerAwaiter(awaiter: FrameAwaiter, onNewAwaiters: () -> Unit): AwaiterHandle {
        val generation = IntBox()
        generation.value = -1
        var hasNewAwaiters = false
        synchronized(first!!) {
            val failure = second as Throwable?
            if (failure != null) {
                awaiter.fail(failure)
                return EmptyAwaiterHandle
            }
            // Low 27 bits count pending awaiters, bits 27-30 hold the frame generation
            val counter = third as AtomicInteger
            var current: Int
            var next: Int
            do {
                current = counter.get()
                next = current + 1
            } while (!counter.compareAndSet(current, next))
            // Only the registration that takes the pending count from 0 to 1 calls onNewAwaiters.
            // For example, next = (2 shl 27) or 1 gives true and generation 2.
            hasNewAwaiters = (next and 0x7ffffff) == 1
            generation.value = next ushr 27 and 0xf
            (fourth as ObjectListBuffer).add(awaiter)
        }
        if (hasNewAwaiters) {
            try {
                onNewAwaiters()
            } catch (e: Throwable) {
                // If onNewAwaiters throws, the first failure is recorded, every waiting awaiter is
                // failed with it, the buffer is cleared, and the counter is reset to zero pending
                // with the generation advanced.
                synchronized(first!!) {
                    if (second as Throwable? == null) {
                        second = e
                        val awaiters = fourth as ObjectListBuffer
                        val content = awaiters.content
                        val size = awaiters.size
                        for (i in 0 until size) {
                            (content[i] as FrameAwaiter).fail(e)
                        }
                        (fourth as ObjectListBuffer).clear()
                        val counter = third as AtomicInteger
                        var current: Int
                        do {
                            current = counter.get()
                        } while (!counter.compareAndSet(current, ((current ushr 27 and 0xf) + 1 and 0xf) shl 27))
                    }
                }
            }
        }
        return HandleAdapter(AwaiterRemoval(awaiter, this, generation, 0))
    }

    /**
     * Swaps the two buffers under the lock, so the batch being delivered is detached from the
     * buffer that receives new registrations. The spare buffer is cleared before it is reused.
     */
    fun sendFrame(onAwaiter: (Any?) -> Unit) {
        synchronized(first!!) {
            val awaiters = fourth as ObjectListBuffer
            fourth = fifth as ObjectListBuffer
            fifth = awaiters
            val counter = third as AtomicInteger
            var current: Int
            do {
                current = counter.get()
            } while (!counter.compareAndSet(current, ((current ushr 27 and 0xf) + 1 and 0xf) shl 27))
            val size = awaiters.size
            for (i in 0 until size) {
                onAwaiter(awaiters.get(i))
            }
            awaiters.clear()
        }
    }

    /**
     * Writes the value to the state map first, then pushes it into any holder registered for the
     * key in the third or fourth map. Keys with no holder are only stored.
     */
    fun set(value: Any?, key: String) {
        (first as LinkedHashMap<String, Any?>).put(key, value)
        val holder = (third as LinkedHashMap<String, MutableState<Any?>?>).get(key)
        if (holder != null) {
            (holder as MutableValueImpl).update(value)
        }
        val flowHolder = (fourth as LinkedHashMap<String, MutableState<Any?>?>).get(key)
        if (flowHolder != null) {
            (flowHolder as MutableValueImpl).update(value)
        }
    }

    /**
     * Runs the exclusion test once for each filter entry, without reading the entry, and only when
     * the array is non-empty. Its index 2 is lightness, as filled by rgbToHsl. With null or empty
     * filters, no colour is excluded.
     */
    fun isExcludedColor(hsv: FloatArray): Boolean {
        val filters = fourth as Array<PaletteFilter?>?
        if (filters != null && filters.size > 0) {
            for (filter: PaletteFilter? in filters) {
                if (hsv[2] >= 0.95f ||  // Lightness >= 95%
                    hsv[2] <= 0.05f
                ) {  // Lightness <= 5%
                    return true
                }
                // Hue 10-37 (oranges/browns) with saturation at most 0.82
                if (hsv[0] >= 10f && hsv[0] <= 37f && hsv[1] <= 0.82f) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * For kind 4, a null in the first, second or fifth slot throws an
     * UninitializedPropertyAccessException. Kind 7 produces text such as "since V L error 5: msg",
     * leaving out the error and message parts when they are null.
     */
    override fun toString(): String {
        when (kind.toInt()) {
            4 -> {
                val builder = StringBuilder("KmVersionRequirement(kind=")
                val requirementKind = first as RequirementKind?
                    ?: throw UninitializedPropertyAccessException("lateinit property kind has not been initialized")
                builder.append(requirementKind).append(", level=")
                val level = second as RequirementLevel?
                    ?: throw UninitializedPropertyAccessException("lateinit property level has not been initialized")
                builder.append(level).append(", version=")
                val version = fifth as RequirementVersion?
                    ?: throw UninitializedPropertyAccessException("lateinit property version has not been initialized")
                builder.append(version).append(", errorCode=").append(third as Int?).append(", message=")
                return builder.append(fourth as String?).append(')').toString()
            }

            7 -> {
                val message = fifth as String?
                val builder = StringBuilder("since ").append(first as SinceVersion?).append(' ')
                    .append(third as SinceLevel?)
                val errorCode = fourth as Int?
                return builder.append(if (errorCode != null) " error " + errorCode else "")
                    .append(if (message != null) ": " + message else "").toString()
            }

            else -> return super.toString()
        }
    }

    companion object {
        /**
         * Orders the queue used by the median cut, with an initial capacity of 16.
         */
        @JvmField
        val volumeComparator: BoxComparator = BoxComparator(1)

        @JvmStatic
        fun rotateChannels(componentIndex: Int, offset: Int, endOffset: Int, bits: IntArray) {
            when (componentIndex) {
                -2 -> {
                    // green to the high bits, red to the middle
                    var i: Int = offset
                    while (i <= endOffset) {
                        val bit: Int = bits[i]
                        bits[i] = (bit shr 5 and 31 shl 10) or (bit shr 10 and 31 shl 5) or (bit and 31)
                        i++
                    }
                }

                -1 -> {
                    // blue to the high bits, red to the low bits
                    var i: Int = offset
                    while (i <= endOffset) {
                        val bit: Int = bits[i]
                        bits[i] = (bit and 31 shl 10) or (bit shr 5 and 31 shl 5) or (bit shr 10 and 31)
                        i++
                    }
                }
            }
        }

        /**
         * Scale a number of significantBits to a higher or lower number of bits.
         */
        @JvmStatic
        fun scaleBits(value: Int, significantBits: Int, desiredBits: Int): Int {
            // Shifts left to widen and right to narrow, then masks the result to the desired
            // width; for example, 31 from 5 to 8 bits gives 248, and 200 from 8 to 5 bits gives
            // 25.
            val valuePadding: Int =
                if (desiredBits > significantBits) value shl desiredBits - significantBits else value shr significantBits - desiredBits
            return valuePadding and ((1 shl desiredBits) - 1)
        }
    }
}
