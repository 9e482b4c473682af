/*
 * Three-part version number whose components, each 0–255, are packed into one int code. That code
 * alone drives compareTo, equals and hashCode. toString unpacks the stored bytes with & 0xFF so
 * values from 128 to 255 print unsigned.
 */
package unnamed;

public final class Version implements Comparable {
  public final byte major;
  public final byte minor;
  public final byte patch;
  public final int code;

  static {
    new Version(2, 3, 21);
  }

  public Version(int major, int minor, int patch) {
    // The bytes are assigned before the range check, but an out-of-range component throws before
    // the constructor returns, so no instance ever holds a wrapped byte.
    this.major = (byte) major;
    this.minor = (byte) minor;
    this.patch = (byte) patch;
    if (major < 0 || major >= 256 || minor < 0 || minor >= 256 || patch < 0 || patch >= 256) {
      String message =
          "Version components are out of range: " + major + "." + minor + "." + patch;
      throw new IllegalArgumentException(message.toString());
    }
    // Packs the three components into one int so versions compare numerically.
    this.code = (major << 16) + (minor << 8) + patch;
  }

  @Override
  public final int compareTo(Object other) {
    Version v = (Version) other;
    v.getClass();
    // The subtraction cannot overflow because both codes lie between 0 and 16777215.
    return this.code - v.code;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    Version v = null;
    if (other instanceof Version) v = (Version) other;
    if (v == null) return false;
    return this.code == v.code;
  }

  @Override
  public final int hashCode() {
    return this.code;
  }

  @Override
  public final String toString() {
    int i = this.major & 0xFF;
    int i2 = this.minor & 0xFF;
    int i3 = this.patch & 0xFF;
    StringBuilder sb = new StringBuilder();
    sb.append(i);
    sb.append('.');
    sb.append(i2);
    sb.append('.');
    sb.append(i3);
    return sb.toString();
  }
}
