package unnamed

/** The joinToString transform printing one byte as two lowercase hex digits (the SHA-256 strings). */
class HexByteFormatter(private val kind: Byte) : (Byte) -> CharSequence {
    override fun invoke(b: Byte): CharSequence = "%02x".format(b)
}
