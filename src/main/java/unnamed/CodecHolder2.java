/*
 * Builds four shared codecs once, when the class initializes. If Platform.a is set, each of the
 * four is a FastCodec wrapper. Otherwise the two ValueCodec instances are wrapped in
 * MultiTypeHolder and the two StreamCodec instances in Mutex2.
 */
package unnamed;

public abstract class CodecHolder2 {
	public static final ServiceResolver codecA;
	public static final ServiceResolver codecB;
	public static final Codec codecC;
	public static final Codec codecD;

	static {
		final ValueCodec state = new ValueCodec((byte) 11);
		final boolean fast = Platform.a;
		codecA = fast ? new FastCodec(state) : new MultiTypeHolder(state);
		final ValueCodec state2 = new ValueCodec((byte) 12);
		codecB = fast ? new FastCodec(state2) : new MultiTypeHolder(state2);
		final StreamCodec stream = new StreamCodec((byte) 21);
		codecC = fast ? new FastCodec(stream) : new Mutex2(stream);
		final StreamCodec stream2 = new StreamCodec((byte) 22);
		codecD = fast ? new FastCodec(stream2) : new Mutex2(stream2);
	}
}
